/*
 * Shows the member's membership cards. The screen has a profile header, up to three text lines
 * from preferences, a horizontal strip of member names, the scan cards of the selected member, and
 * a countdown to the expiry carried in the first member's first scan card. Loading is a chain of
 * asynchronous calls: onViewCreated requests profile settings, and their arrival runs initViews.
 * initViews loads member preferences, fetching them first if the activity has none, builds the
 * card list adapter and requests the cards. Arriving cards become headers bound to the strip, the
 * strip is scrolled back to the last selected member after a short delay, and the countdown
 * starts; when it finishes, the cards are fetched again. The strip adapter, its scroll listener
 * and the delayed scroll share headerCards, selectedPosition and proceedToUpdateIndex.
 */
package com.normevo.ccreakta.fragments.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.customviews.SlowRecyclerView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberCard;
import com.normevo.ccreakta.dao.member.model.MemberCardHeader;
import com.normevo.ccreakta.dao.member.model.MemberCardInformation;
import com.normevo.ccreakta.dao.member.model.MemberPreferences;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.utils.CenterLockListener;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.MemberShipCardsBinder;
import com.normevo.ccreakta.viewbinders.recyclerviews.CustomLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.time.DateUtils;

public class MemberShipCardFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Argument key whose boolean value decides whether the check-in button is shown; onViewCreated
     * reads it before the views are initialised.
     */
    private static final String KEY_FROM_BEACON ="KEY_FROM_BEACON";
    @BindView(R.id.txtCheckInInfo)
    AnyTextView txtCheckInInfo;
    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.imgCross)
    ImageView imgCross;
    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;
    @BindView(R.id.txtLine1)
    AnyTextView txtLine1;
    @BindView(R.id.txtLine2)
    AnyTextView txtLine2;
    @BindView(R.id.txtLine3)
    AnyTextView txtLine3;
    @BindView(R.id.listMemberCards)
    ScrollListenerListView listMemberCards;
    @BindView(R.id.txtLine4)
    AnyTextView txtLine4;
    @BindView(R.id.txtLine5)
    AnyTextView txtLine5;
    @BindView
            (R.id.relPicture)
    RelativeLayout relPicture;


    @BindView(R.id.listViewMemberCards)
    SlowRecyclerView listViewMemberCards;

    @BindView(R.id.txtCenterIndicator)
    TextView centerIndicator;

    @BindView(R.id.linCards)
    LinearLayout linCards;
    @BindView(R.id.shadow)
    View imgShadow;
    @BindView(R.id.toptab)
    LinearLayout linTop;
    @BindView(R.id.content)
    LinearLayout linContent;
    @BindView(R.id.btnCheckIn)
    AnyButtonView btnCheckIn;

    @BindView(R.id.relRightSide)
    RelativeLayout relRightSide;

    @BindView(R.id.prgImage)
    ProgressBar prgImage;

    /**
     * Created in onCreate and used for every server call on this screen: settings, preferences,
     * cards and check-in.
     */
    MemberManager memberManager;
    /**
     * Runs the delayed scroll that restores the selected member. onPause sets it to null, and
     * handleMemberCardInfo creates it again when needed.
     */
    private Handler handler;

    /**
     * Root view inflated in onCreateView, kept for ButterKnife binding.
     */
    View view;
    Timer timer = null;

    /**
     * Adapter of the vertical scan card list. It stays null until initList finds member
     * preferences, and handleCardsTab does nothing while it is null.
     */
    private ArrayListAdapter<MemberCard> adapterMemberCards;
    /**
     * Adapter of the horizontal member strip. It reads the fragment's headerCards list directly
     * rather than a copy of its own.
     */
    private CardsAdapter cardsAdapter;
    private CountDownTimer countDownTimer;
    Thread timeUpdateThread;
    private MemberProfileProperties profileProperties;




    TimerTask timerTask = null;
    /**
     * Set from the KEY_FROM_BEACON argument; initViews uses it to show or hide the check-in
     * button.
     */
    private boolean showCheckInButton = false;
    private ArrayList<MemberCard> memberCardsList;
    /**
     * One header per member, in server order. The strip adapter, its scroll listener and
     * CenterLockListener all read this same list, so replacing it changes what they see.
     */
    ArrayList<MemberCardHeader> headerCards;





    /**
     * Binds each member header to a label in the horizontal strip. Headers come from the outer
     * headerCards field, so the constructor and setData both write that field rather than a
     * private list.
     */
    public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.AddressHolder> {
        String[] data;

        private final Animation animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_small);
        public CardsAdapter(ArrayList<MemberCardHeader> headerCards) {
            MemberShipCardFragment.this.headerCards = headerCards;
        }


        /**
         * Returns null while no headers exist. Otherwise it indexes the list directly, so the
         * position must be below getItemCount.
         */
        public MemberCardHeader getItem(int position) {
            if (headerCards == null)
                return null;
            return headerCards.get(position);
        }

        @Override
        public int getItemCount() {
            return headerCards.size();
        }


        @Override
        public void onBindViewHolder(final AddressHolder holder, final int position) {

            // The label shows the member name. Its colour follows the header's selected flag,
            // which the scroll listener moves to the centred item.
            holder.txtLbl.setText(headerCards.get(position).getName());

            // The selected header uses the theme's primary font colour, and every other header
            // uses the theme's disabled font colour.
            if(headerCards.get(position).isSelected()){
                themeManager.applyPrimaryFontColor(holder.txtLbl);
            } else{
                holder.txtLbl.setTextColor(Color.parseColor(theme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }

            holder.linParentContainer.setTag(headerCards.get(position));
            // A tap scrolls the strip so that the tapped member moves toward the centre. The
            // scroll listener then selects it, and the idle state reloads its cards.
            holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                        MemberCardHeader memberCardHeader = (MemberCardHeader) view.getTag();
                        // Uses the position captured at bind time, not the tag, as the scroll
                        // target.
                        listViewMemberCards.getLayoutManager().smoothScrollToPosition(listViewMemberCards,null,position);

                }
            });
        }



        /**
         * The int argument is the view type in RecyclerView's contract; every item uses the same
         * header layout, so it is ignored.
         */
        @Override
        public AddressHolder onCreateViewHolder(ViewGroup parent, int position) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_address_header, parent, false);
            return new AddressHolder(itemLayoutView);
        }


        /**
         * A null or empty list is ignored, so the strip keeps showing the previous headers instead
         * of going blank.
         */
        public void setData(ArrayList<MemberCardHeader> headerCards) {
            if (headerCards == null || headerCards.isEmpty())
                return;
            MemberShipCardFragment.this.headerCards = headerCards;
            notifyDataSetChanged();
        }

        public class AddressHolder extends RecyclerView.ViewHolder {
            TextView txtLbl;
            LinearLayout linParentContainer;

            public AddressHolder(View itemLayoutView) {
                super(itemLayoutView);

                txtLbl = (TextView) itemLayoutView.findViewById(R.id.txtLbl);
                linParentContainer = (LinearLayout) itemLayoutView.findViewById(R.id.linParentContainer);
            }


        }
    }



    /**
     * Sends a check-in for the member at the beacon id stored in preferences. On an invalid
     * response the loader is hidden and nothing else is shown.
     */
    private void checkIn() {
        showLoader();
        memberManager.checkInByMemberLocation(getMemberId(), getPrefHelper().getBeaconId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // The dialog's callback clears the pending check-in notification and leaves
                    // the screen, the same as the cross icon.
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            prefHelper.removeCheckInNotification();
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }




    /**
     * Drops any pending delayed scroll and sets the handler to null. An exception here is only
     * logged, so onPause always completes.
     */
    private void clearHandlers() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Builds one header per member with its id and name, all unselected, then selects the first.
     * For three members the strip starts with the first one highlighted. The result is also stored
     * in headerCards.
     */
    private ArrayList<MemberCardHeader> getHeaders(ArrayList<MemberCardInformation> memberCardInformations){

        headerCards = new ArrayList<>();

        for(MemberCardInformation cardInformation : memberCardInformations){
            headerCards.add(new MemberCardHeader(cardInformation.getMemberId(),
                    cardInformation.getMemberName(), false));
        }

        if(headerCards.size() > 0){
            headerCards.get(0).setSelected(true);
        }

        return headerCards;
    }


    private void getMemberCards() {
        // Requests the cards for the configured member. An invalid response leaves the current
        // cards and countdown as they are.
        memberManager.getMemberCard(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    ArrayList<MemberCardInformation> memberCardInformations = (ArrayList<MemberCardInformation>) response.getResponse();
                    handleMemberCardInfo(memberCardInformations);
                }
            }
        });
    }

    /**
     * Asks for the member profile settings. Only a valid, non-null result is stored and triggers
     * initViews, so the rest of the screen loads only after the settings arrive.
     */
    private void getMemberProperties(int memberId) {
        try {
            showLoader();
            int propertyType = Constants.MEMBER_PROFILE;
            memberManager.getMemberSettings(memberId, propertyType, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid() && response.getResponse() != null) {
                        profileProperties = (MemberProfileProperties) response.getResponse();
                        initViews();
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Counts down to the expiry carried in the first member's first scan card and shows the
     * remaining time in txtLine5. No members clears the label. A missing card, missing code, no
     * separator, or a split that does not give exactly two parts leaves the label as it is.
     */
    private void handleAutoRefresh(ArrayList<MemberCardInformation> memberCardInformations) {
        try {

            if (memberCardInformations == null || memberCardInformations.isEmpty()) {
                txtLine5.setText("");
                return;
            }
            MemberCardInformation memberCardInformation = memberCardInformations.get(0);
            if (memberCardInformation == null || Utilities.isObjectNullOrEmpty(memberCardInformation.getScanCards()))
                return;
            MemberCard scanCard = memberCardInformation.getScanCards().get(0);
            if (scanCard.getCardCode() == null)
                return;
            // The card code carries its expiry time in milliseconds after ";;;"
            if (scanCard.getCardCode().contains(";;;")) {
                String tempCode[] = scanCard.getCardCode().split(";;;");
                if ((tempCode.length != 2))
                    return;
                String temp = tempCode[1];
                if (temp == null || temp.isEmpty())
                    return;
                // A non-numeric suffix throws here and is caught and logged below, so no countdown
                // starts.
                long actualTime = Long.parseLong(tempCode[1]);
                Date actualDate = new Date(actualTime);
                // Now is shifted back by the minute offset kept by the dock activity before
                // comparing. With an offset of 5 and an expiry 60 000 ms after the real now,
                // dateDiff is 60 000 + 300 000 = 360 000 ms.
                Date currentDate = DateUtils.addMinutes(new Date(), -BaseApplication.dockActivity.getDiffMinutes());
                long dateDiff = actualDate.getTime() - currentDate.getTime();
                // The tick interval is 1 ms, so the label is rewritten as often as the timer can
                // tick. If dateDiff is zero or negative, the timer finishes at once and the cards
                // are fetched again.
                countDownTimer = new CountDownTimer(dateDiff, 1) {
                    @Override
                    public void onFinish() {
                        // When the timer finishes, it fetches the cards again;
                        // handleMemberCardInfo then starts a new countdown, so the label keeps
                        // refreshing as codes expire.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            getMemberCards();
                        }
                    }

                    @Override
                    public void onTick(long millis) {
                        // Hours, minutes and seconds are each derived from the remaining
                        // milliseconds by Utilities and padded to two digits before being joined
                        // with colons.
                        int seconds =  Utilities.getSecondsFromMilliSeconds(millis);
                        int minutes =  Utilities.getMinutesFromMilliSeconds(millis);
                        String h = Utilities.getFormmatedDecimals(2, Utilities.getHoursFromMilliSeconds(millis));
                        String m = Utilities.getFormmatedDecimals(2, minutes);
                        String s = Utilities.getFormmatedDecimals(2, seconds);
                        txtLine5.setText(h + " : " + m + " : " + s);

                    }
                }.start();
            }
        }catch (Exception e){
            Utilities.log(e);
        }
    }


    /**
     * Attaches a new layout manager and strip adapter, loads the selected member's cards, centres
     * the strip under the indicator, and installs a scroll listener that moves the selection. It
     * expects headerCards to be filled already, which handleMemberCardInfo does through
     * getHeaders.
     */
    private void handleCards(final ArrayList<MemberCardInformation> memberCardInformations)
    {

        try {
            // With more than one member the strip is set to 40 dp high; with a single member it
            // keeps its layout height.
            if(headerCards.size() > 1){
                listViewMemberCards.getLayoutParams().height = Utilities.dpToPx(40);
            }

            if (memberCardInformations == null || memberCardInformations.isEmpty())
                return;

            recyclerLayoutManager = new CustomLayoutManager(getActivity());
            recyclerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listViewMemberCards.setLayoutManager(recyclerLayoutManager);
            // Keeps the previous selection across refreshes unless the member list shrank. For
            // example, a selection of 3 with only 2 members resets to 0.
            if (selectedPosition >= memberCardInformations.size())
                selectedPosition = 0;
            // Until the delayed restore scroll runs, scroll events highlight headers but do not
            // move selectedPosition, so the initial scroll to 0 cannot overwrite the saved
            // selection.
            proceedToUpdateIndex = false;
            // The old adapter is dropped before the selected member's cards are loaded, so a scroll
            // callback from the previous list cannot read stale headers.
            cardsAdapter = null;
            handleCardsTab(memberCardInformations.get(selectedPosition).getScanCards());

            if (headerCards == null || headerCards.isEmpty())
                return;

            cardsAdapter = new CardsAdapter(headerCards);
            listViewMemberCards.setAdapter(cardsAdapter);

            centerIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Run only once
                    centerIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // Get the horizontal center of the indicator
                    int screenWidth = centerIndicator.getLeft() + centerIndicator.getRight();
                    // For an indicator with left 300 and right 420 the sum is 720, so the centre
                    // is 360 and the padding below is 320 on each side.
                    int screenCenterX = screenWidth / 2;

                    // Calculate the desired padding
                    int paddingX = screenCenterX - 40;
                    // Equal side padding lets the first and last headers scroll as far as the
                    // indicator's centre.
                    listViewMemberCards.setPadding(paddingX, 0, paddingX, 0);

                    int centerX = screenCenterX; // Lock the center point to the center of the indicator

                    // Add the CenterLockListener to the RecyclerView
                    listViewMemberCards.addOnScrollListener(new CenterLockListener(centerX, getActivity(), headerCards.size()));
                }
            });

            // The strip starts at the first member. The delayed runnable in handleMemberCardInfo
            // later scrolls back to selectedPosition.
            listViewMemberCards.getLayoutManager().smoothScrollToPosition(listViewMemberCards,null,0);

            listViewMemberCards.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // The card list is reloaded only when scrolling stops, not on every scroll
                    // step.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){

                        handleCardsTab(memberCardInformations.get(selectedPosition).getScanCards());
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    Utilities.log("scroll ", "X"+dx+" Y"+dy);


                    // The header nearest the middle of the visible range is treated as centred.
                    // Visible items 2 to 4 give a distance of 2, so index 2/2 + 2 = 3 is selected.
                    int firstVisibleItemPosition = recyclerLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = recyclerLayoutManager.findLastVisibleItemPosition();
                    int itemCount = Math.abs(lastVisibleItemPosition - firstVisibleItemPosition);
                    int scrolledIndex = ( itemCount/2) + firstVisibleItemPosition;

                    // Every header's flag is rewritten, so exactly one index is selected when
                    // scrolledIndex is in range, and none when it is out of range.
                    for(int i=0; i < cardsAdapter.getItemCount(); i++){
                        MemberCardHeader cardHeader = cardsAdapter.getItem(i);

                        if(i == scrolledIndex){
                            cardHeader.setSelected(true);

                            if(proceedToUpdateIndex){
                                selectedPosition = i;
                            }


                        } else{
                            cardHeader.setSelected(false);
                        }
                        cardsAdapter.notifyDataSetChanged();
                    }
                }

            });

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Replaces the list contents with the given cards. A null or empty list, or an adapter not yet
     * built, leaves the current cards shown.
     */
    private void handleCardsTab(ArrayList<MemberCard> memberCards) {
        try {
            if (adapterMemberCards != null && memberCards != null && !memberCards.isEmpty()) {
                adapterMemberCards.clearList();
                adapterMemberCards.addAll(memberCards);

            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Index of the member whose cards are shown; it defaults to 0 and survives card refreshes.
     */
    private int selectedPosition;
    private CustomLayoutManager recyclerLayoutManager;
    /**
     * Delay in milliseconds before the strip scrolls back to selectedPosition, giving the new
     * adapter time to lay out.
     */
    private long WAIT_TIME = 300;
    /**
     * Set true by the delayed restore scroll. From then on, the centred header also updates
     * selectedPosition.
     */
    private boolean proceedToUpdateIndex;


    /**
     * Handles a card response: builds headers, rebinds the strip and card list, schedules the
     * scroll back to the selected member, then restarts the countdown. A null or empty response
     * changes nothing.
     */
    private void handleMemberCardInfo(final ArrayList<MemberCardInformation> memberCardInformations) {
        try {

            if (memberCardInformations == null || memberCardInformations.isEmpty())
                return;

            headerCards = getHeaders(memberCardInformations);

            handleCards(memberCardInformations);

            Runnable runnable = new  Runnable()
            {
                public void run()
                {
                    // The view or its layout manager may be gone by the time the delay ends. In
                    // that case neither the scroll nor the flag change happens.
                    if(listViewMemberCards != null && listViewMemberCards.getLayoutManager() != null){
                        listViewMemberCards.getLayoutManager().smoothScrollToPosition(listViewMemberCards,null,selectedPosition);
                        proceedToUpdateIndex = true;
                    }

                }
            };

            // Only the latest restore scroll is kept. The handler is created again if onPause has
            // already run clearHandlers.
            if (handler == null)
                handler = new Handler();
            handler.removeCallbacksAndMessages( null );
            // The runnable reads selectedPosition when it runs, not when it is posted.
            handler.postDelayed(runnable, WAIT_TIME);


            // Any running countdown object is replaced by the new one assigned here.
            handleAutoRefresh(memberCardInformations);


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Builds the card list adapter with the code type from member preferences. Without
     * preferences, no adapter is created and card updates are skipped.
     */
    private void initList() {
        try {
            if (getMainActivity().getMemberPreferences() != null) {
                adapterMemberCards = new ArrayListAdapter<MemberCard>(getActivity(), new ArrayList(), new MemberShipCardsBinder(getActivity(), this, getMainActivity().getMemberPreferences().getCodeTypeId()));
                listMemberCards.setAdapter(adapterMemberCards);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Fills the header once profile settings have arrived. initList runs before or after
     * getMemberCards depending on whether preferences had to be fetched. Because the card request
     * is asynchronous, the adapter usually exists when the cards arrive.
     */
    private void initViews() {
        if (isShowCheckInButton()) {
            btnCheckIn.setVisibility(View.VISIBLE);
        } else {
            btnCheckIn.setVisibility(View.GONE);
        }
        // The picture and its tap handler are set only when the member has an image and the
        // settings allow it; otherwise the whole picture container is hidden.
        if (getMember().getPictureImage() != null && profileProperties != null && profileProperties.isShowPicture()) {
            Utilities.displayImage(getActivity(),  getMember().getPictureImage().getImageInfo(), profilePicture, R.drawable.image_placeholder);
            profilePicture.setOnClickListener(this);
        } else {
            relPicture.setVisibility(View.GONE);
        }
        txtUserName.setText(getMember().getOnlineName());
        String clientName = Configuration.getInstance().getClient().getClientName();
        txtCheckInInfo.setText(clientName);
        txtCheckInInfo.setVisibility(View.GONE);
        imgCross.setVisibility(View.GONE);
        // Current date shown as weekday, month, day and year.
        String date = Utilities.getCurrentDateInfRequireFormat("EEE, MMM dd yyyy");
        txtLine4.setText(date);
        if (getMainActivity().getMemberPreferences() == null) {
            getMainActivity().getMemberPreferenceFromServer(memberManager, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        getMainActivity().setMemberPreferences((MemberPreferences) response.getResponse());
                        loadInfo(getMainActivity().getMemberPreferences());
                        getMemberCards();
                        initList();
                    }
                }
            });
        } else {
            initList();
            loadInfo(getMainActivity().getMemberPreferences());
            getMemberCards();
        }
    }

    private void loadInfo(MemberPreferences memberPreferences) {
        // isAdded guards against the preference callback arriving after the fragment has been
        // detached.
        if (isAdded() && memberPreferences != null) {
            // Each line is shown only when its text is non-null and not empty; otherwise its view
            // is removed from the layout.
            if (memberPreferences.getLineOne() != null && !memberPreferences.getLineOne().equalsIgnoreCase("")) {
                txtLine1.setVisibility(View.VISIBLE);
                txtLine1.setText(memberPreferences.getLineOne());
            } else {
                txtLine1.setVisibility(View.GONE);
            }
            if (memberPreferences.getLineTwo() != null && !memberPreferences.getLineTwo().equalsIgnoreCase("")) {
                txtLine2.setVisibility(View.VISIBLE);
                txtLine2.setText(memberPreferences.getLineTwo());
            } else {
                txtLine2.setVisibility(View.GONE);
            }
            if (memberPreferences.getLineThree() != null && !memberPreferences.getLineThree().equalsIgnoreCase("")) {
                txtLine3.setVisibility(View.VISIBLE);
                txtLine3.setText(memberPreferences.getLineThree());
            } else {
                txtLine3.setVisibility(View.GONE);
            }
        }
    }

    public static BaseFragment newInstance(){
        return new MemberShipCardFragment();
    }


    /**
     * Applies theme colours and text styles to the header views. Any failure, such as a missing
     * theme value, is logged and the remaining styling is skipped.
     */
    @Override
    protected void applyFragmentTheme() {
        try {
            themeManager.applyIconsColorFilter(imgCross, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.setShapeBackgroundColor(profilePicture.getBackground());
            themeManager.applyH2TextStyle(txtUserName);
            themeManager.applyBackgroundFontColor(txtUserName);
            themeManager.applyB1FontSize(txtLine4);
            themeManager.applyB1FontSize(txtLine5);
            themeManager.applyPrimaryColor(linCards);
            themeManager.applyPrimaryColor(listViewMemberCards);
            themeManager.applyBoldStyle(txtLine5);
            themeManager.applyBackgroundFontColor(txtLine5);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * The shown code stores and returns this list only through these accessors.
     */
    public ArrayList<MemberCard> getMemberCardsList() {
        return memberCardsList;
    }

    public boolean isShowCheckInButton() {
        return showCheckInButton;
    }


    /**
     * Opens the member picture in the activity's image viewer with the online name as title. An
     * empty URL is passed when the member has no picture.
     */
    public void loadRosterListPicture() {
        ImageInfo imageInfo = new ImageInfo();

        imageInfo.setImageUrl(getMember().getPictureImage() != null  ?  getMember().getPictureImage().getImageInfo() : "");
        imageInfo.setTitle(getMember().getOnlineName());
        imageInfo.setImageDescription("");
        getMainActivity().showImageView(imageInfo, false);
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MemberShipCardFragment.class.getSimpleName());
    }

    /**
     * The profile picture opens the image viewer, the cross clears the check-in notification and
     * leaves, and the button performs the check-in. Other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.profilePicture:
                loadRosterListPicture();
                break;
            case R.id.imgCross:
                prefHelper.removeCheckInNotification();
                onBackPressed();
                break;
            case R.id.btnCheckIn:
                checkIn();
                break;

        }
    }

    /**
     * The handler and member manager are created before any view exists, so later callbacks can
     * use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created here, and again when cards arrive after onPause has set it to
        // null.
        handler = new Handler();
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.fragment_member_ship_card, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Interrupts the update thread if one was set, then clears the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeUpdateThread != null) {
            timeUpdateThread.interrupt();
            timeUpdateThread = null;
        }
    }

    /**
     * Stops the countdown so that its ticks no longer write to txtLine5 after the views are gone,
     * then makes the top bar visible again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimerTask();
        if (getCustomTopBar() != null) {
            getCustomTopBar().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the pending restore scroll while the screen is not visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearHandlers();
    }

    /**
     * Listeners and the check-in flag are set before the profile settings request, because
     * initViews reads the flag when the settings arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        if (getArguments() != null && getArguments().containsKey(KEY_FROM_BEACON)) {
            setShowCheckInButton(getArguments().getBoolean(KEY_FROM_BEACON));
        }
        getMemberProperties(getMemberId());
    }

    /**
     * Hides the right icons and sets the title, using "Membership cards" when the activity has no
     * title. A hidden bar is made visible, and a bar shorter than 10 pixels is expanded.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.hideRightIcons();
            customTopBar.setTitle(getMainActivity().getTitleText() != null ? getMainActivity().getTitleText() : "Membership cards");
            if (customTopBar.getVisibility() == View.GONE) {
                customTopBar.setVisibility(View.VISIBLE);
            } else if (customTopBar.getHeight() < 10) {
                expand(customTopBar);
            }
            if (customTopBar.getVisibility() == View.GONE) {
                customTopBar.setVisibility(View.VISIBLE);
            } else if (customTopBar.getHeight() < 10) {
                expand(customTopBar);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    protected void setEventListeners() {
        imgCross.setOnClickListener(this);
        btnCheckIn.setOnClickListener(this);
    }






    public void setMemberCardsList(ArrayList<MemberCard> memberCardsList) {
        this.memberCardsList = memberCardsList;
    }

    public void setShowCheckInButton(boolean showCheckInButton) {
        this.showCheckInButton = showCheckInButton;
    }

    /**
     * Shows a confirmation dialog tagged with its class name, using the activity's fragment
     * manager.
     */
    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(),
                ConfirmationDialog.class.getSimpleName());
    }

    /**
     * Cancels the java.util Timer and the CountDownTimer behind the countdown label.
     */
    public void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
