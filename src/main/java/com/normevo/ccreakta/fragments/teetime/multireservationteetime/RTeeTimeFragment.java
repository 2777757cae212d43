/*
 * Runs the tee-time booking screen for new, edited and lottery reservations, with one or more
 * reservation rows, golfer count chips, hole choice, comments, cancellation and an earliest/latest
 * time popup. A TeeTimePOpsImplV2 presenter, built from the activity's bookTeeTimeDataHolder,
 * makes the decisions and drives this fragment back through the view methods it implements, such
 * as show/hide, refresh and navigate. Clicks, checkbox changes, picker values and results from
 * child screens (member search, lottery timings, last reservations) are forwarded to that
 * presenter. The fragment, its TeeTimeAdapter and the presenter share the reservationViewables
 * list. onViewCreated fixes the start-up order: read arguments, build views, create the presenter,
 * then attach listeners.
 */
package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.adapters.TeeTimeAdapter;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.CallBackLotteryTimings;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnClickListenerWithDataExtended;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPickerDefault;
import com.normevo.ccreakta.customviews.teetimemembersearch.MemberSearchTeeTimeView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.concierge.ConciergeManager;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeSheetReservationResponse;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialog;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialogWithText;
import com.normevo.ccreakta.dialogs.TeeTimeLastReservationsDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.share.ChatShareFragment;
import com.normevo.ccreakta.fragments.search.GeneralBuddiesSearchFragmentMulti;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeFragment;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import static com.normevo.ccreakta.dao.Constants.KEY_PACKAGE;

/**
 * The single fragment is the listener for many sources at once: row clicks and checkboxes from the
 * adapter, the picker, the member search view, the lottery timing screen and touch events on the
 * scrolling views. Because of this, each handler works out what to do from view ids, tags or a
 * type code rather than from which object called it.
 */
@Instrumented
public class RTeeTimeFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TeeTimeVOpsExtended, TextWatcher, CallbackNextGenPicker, OnReceivedCallBack,CallBackLotteryTimings, View.OnTouchListener{

    /**
     * Row of start-hole and start-nine course names, filled in by showCrossOver and removed by
     * hideCrossOver.
     */
    @BindView(R.id.linCrossOver)
    LinearLayout linCrossOver;
    /**
     * Passed to handleLastReservations by the global last-play button. Per-row buttons pass that
     * row's own reservation index instead, so -1 is how the presenter can tell that all
     * reservations are meant.
     */
    private static final int LAST_PLAY_ALL = -1;
    private static final int PICKER_NONE = 0;
    /**
     * Type codes stored on the shared nextGenPicker through setType. onValueReceived reads them
     * back to decide whether a picked value goes to the resource choice or to the earliest or
     * latest time field of the popup.
     */
    private static final int PICKER_RESOURCES = 1;
    private static final int PICKER_EARLIEST = 2;
    private static final int PICKER_LATEST = 3;
    /**
     * Container for the global golfer count chips; hideGlobalGolfers removes it together with the
     * hole selection label.
     */
    @BindView(R.id.linAllGolfers)
    RelativeLayout linAllGolfers;

    @BindView(R.id.linGolfers)
    LinearLayout linGolfers;

    /**
     * The eight golfer count chips txtPlayer1 to txtPlayer8 are put into the players map under
     * keys 0 to 7 in initViews. onClick turns their ids back into the same 0-based playerNo.
     */
    @BindView(R.id.txtPlayer1)
    TextView txtPlayer1;

    @BindView(R.id.txtPlayer2)
    TextView txtPlayer2;

    @BindView(R.id.txtPlayer3)
    TextView txtPlayer3;

    @BindView(R.id.txtPlayer4)
    TextView txtPlayer4;

    @BindView(R.id.txtPlayer5)
    TextView txtPlayer5;

    @BindView(R.id.txtPlayer6)
    TextView txtPlayer6;

    @BindView(R.id.txtPlayer7)
    TextView txtPlayer7;

    @BindView(R.id.txtPlayer8)
    TextView txtPlayer8;

    @BindView(R.id.linGolfInfo)
    LinearLayout linGolfInfo;

    /**
     * Global 9 and 18 hole toggles. mark9Holes and mark18Holes swap their filled and outlined
     * styles. Their click listeners are attached in setEventListeners only if the toggle is
     * visible at that moment.
     */
    @BindView(R.id.txtHole9)
    TextView txtHole9;

    @BindView(R.id.txtHole18)
    TextView txtHole18;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtLbGolfCourse)
    TextView txtLbGolfCourse;

    @BindView(R.id.linLottery)
    LinearLayout linLottery;

    @BindView(R.id.txtLottery)
    TextView txtLottery;

    @BindView(R.id.dividerlastPlay)
    View dividerlastPlay;

    @BindView(R.id.recyclerPlayerTeeTimes)
    RecyclerView recyclerPlayerTeeTimes;

    @BindView(R.id.linComments)
    LinearLayout linComments;

    @BindView(R.id.txtLblComments)
    TextView txtLblComments;

    /**
     * Each text change is pushed to the presenter as the reservation notes, and gaining focus
     * closes the earliest/latest popup. Both listeners are set up in setEventListeners.
     */
    @BindView(R.id.txtComments)
    EditText txtComments;

    /**
     * Book button. Its click goes either to lottery validation or to a normal reserve. It is
     * disabled while the earliest/latest popup is open and enabled again when that popup is
     * dismissed.
     */
    @BindView(R.id.txtBookNow)
    Button txtBookNow;

    @BindView(R.id.linBtnLastPlay)
    LinearLayout linBtnLastPlay;

    @BindView(R.id.btnLastReservations)
    Button btnLastReservations;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.linTopView)
    LinearLayout linTopView;

    @BindView(R.id.linH2Golfers)
    LinearLayout linH2Golfers;

    @BindView(R.id.linH2Members)
    LinearLayout linH2Members;

    @BindView(R.id.linInviteBuddies)
    LinearLayout linInviteBuddies;

    @BindView(R.id.linH2SelectLastPlay)
    LinearLayout linH2SelectLastPlay;

    @BindView(R.id.linH2SelectHoles)
    LinearLayout linH2SelectHoles;

    @BindView(R.id.linLinkBreak)
    LinearLayout linLinkBreak;

    @BindView(R.id.txtLblHoles1To9)
    TextView txtLblHoles1To9;

    @BindView(R.id.txtHoles1To9)
    TextView txtHoles1To9;

    @BindView(R.id.txtLblHoles1To18)
    TextView txtLblHoles1To18;

    @BindView(R.id.txtHoles1To18)
    TextView txtHoles1To18;

    @BindView(R.id.txtCrossOverDetails)
    TextView txtCrossOverDetails;

    /**
     * Link-groups checkbox. showLinkGroup expands it checked and then forwards later changes to
     * presenter.handleLinkGroup.
     */
    @BindView(R.id.checkLinkGroups)
    CheckBox checkLinkGroups;

    /**
     * Break-link checkbox. showBreakLink expands it unchecked and forwards changes to
     * presenter.handleBreakLink; hideBreakLink collapses it and clears it.
     */
    @BindView(R.id.checkBreakLinkAllow)
    CheckBox checkBreakLinkAllow;

    /**
     * Card that holds the MemberSearchTeeTimeView built in loadReservations. It slides in and out
     * with the activity's bottom animations, and the show/hide methods act only when its
     * visibility actually has to change.
     */
    @BindView(R.id.cardViewMemberSearch)
    CardView cardViewMemberSearch;

    @BindView(R.id.relRoot)
    RelativeLayout relRoot;

    @BindView(R.id.imgAddGuests)
    ImageView imgAddGuests;

    @BindView(R.id.btnTbd)
    AnyButtonView btnTbd;


    @BindView(R.id.txtSelectPlayers)
    TextView txtSelectPlayers;

    @BindView(R.id.txtCourseTimingInfo)
    TextView txtCourseTimingInfo;


    @BindView(R.id.btnInviteBuddies)
    AnyButtonView btnInviteBuddies;

    @BindView(R.id.txtLableSelectHoles)
    TextView txtLableSelectHoles;

    @BindView(R.id.txtLableSelectGolfers)
    TextView txtLableSelectGolfers;


    @BindView(R.id.viewDivider)
    View viewDivider;

    @BindView(R.id.txtAddMembers)
    TextView txtAddMembers;

    /**
     * Non-null only while an earliest/latest popup exists. showEarliestAndLatestDialog builds one
     * only when this is null, and dismissPopUpEarliestAndLatest sets it back to null so the next
     * request builds a fresh popup.
     */
    private PopupWindow popUpEarliestAndLatest;

    /**
     * Taken from the current popup's layout on each build. onValueReceived writes the picked
     * earliest time here, and the Done button reads it back.
     */
    private TextView txtEarliestTime;

    View view;

    /**
     * One picker reused for resources and for earliest and latest times. The type set on it just
     * before showPicker decides where onValueReceived sends the chosen value, so showing it for
     * one purpose replaces the other.
     */
    private NextGenPickerDefault nextGenPicker;

    @BindView(R.id.pickerGeneric)
    NumberPicker pickerGeneric;

    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.viewDividerSpace)
    View viewDividerSpace;

    /**
     * Latest-time field of the current popup, written by onValueReceived for PICKER_LATEST and
     * read when Done is pressed.
     */
    private TextView txtLatestTime;

    /**
     * The list instance handed to the adapter in initViews and to the presenter in
     * showMultiReservations. showMultiReservations and clearPlayers change it in place and then
     * notify the adapter.
     */
    private ArrayList<MultiReservationViewable> reservationViewables = new ArrayList<>();

    private TeeTimeAdapter teeTimeReservationAdapter;

    /**
     * Outlined and filled chip backgrounds, kept static so they are shared across instances of
     * this class. onCreate loads them, applyFragmentTheme tints them with the top-bar colour, and
     * they are handed to the adapter and used for unselected and selected golfer chips.
     */
    public static Drawable shapeWhiteUnFilled;

    public static Drawable shapeWhiteFilled;

    /**
     * Maps a 0-based chip index to its TextView. Loops such as showDisabledView and
     * showDefaultNoOfGolfer rely on the keys being exactly 0 to 7; any index outside that range
     * gets null.
     */
    HashMap<Integer, TextView> players=new HashMap<>();

    /**
     * Index of the golfer chip that was last tapped, set in onClick just before it is passed to
     * the presenter.
     */
    int playerNo;

    /**
     * Created only in loadReservations. Before that, every call that uses it throws inside its try
     * block and is only logged.
     */
    private MemberSearchTeeTimeView memberSearch;

    private TeeTimePOpsImplV2 presenter;

    /**
     * Set to true in getArgumentsData when KEY_FROM is 1. It is passed to the presenter and
     * chooses between the edit and new-reservation setup in initPresenters.
     */
    private boolean editReservation;

    /**
     * Group ids and the block-slot flag are stored by loadGroupInformations and read only once,
     * when loadReservations builds the member search view. They have to arrive before that call to
     * have any effect.
     */
    private ArrayList<ArrayList<Integer>> groupIds;

    private boolean groupBlockSlot;

    private Drawable drawableDownArrow;

    private Drawable drawableUpArrow;

    /**
     * Remembered when member search is opened in addTeeTimePlayers and passed back to the
     * presenter when that screen returns players through onReceived type 3.
     */
    private int reservationIndex;

    /**
     * Set from the invitation id list that onReceived gets for any type it does not otherwise
     * handle. It is forwarded to the presenter and serialised into the member search arguments.
     */
    private ArrayList<Integer> invitations;

    private ArrayList<ReservationTeeTimeExtended> reservations;

    /**
     * Hole count last marked by mark9Holes or mark18Holes.
     */
    private int selectedHoles;

    private LotteryTime lotteryTime;

    private ConciergeReservation conciergeReservation;

    private boolean tdbReservation;

    /**
     * Stored by hideGuestView and read only when loadReservations builds the member search view.
     */
    private boolean hideGuestView;

    /**
     * Defaults to 2 and is replaced by the KEY_FROM argument. With value 1, clearClientId removes
     * the client without checking its id, and the screen is treated as an edit.
     */
    private int navigationFrom=2;

    private SheetRequestHeader sheetRequestHeader;

    /**
     * Whether the pending member search or lottery timing request was started globally rather than
     * for one row. It is saved when that screen opens and passed back to the presenter with its
     * result.
     */
    private boolean globalAdd;

    private final int HOLES_9=9;

    private final int HOLES_18=18;

    private boolean showTimer=true;

    /**
     * Last resource index picked. showResourcesPicker(String[]) reopens the picker at this index.
     */
    private int resourcesIndex=0;

    /**
     * Gates showCountDownTimer. It is cleared when the screen hands off to member search or chat
     * sharing, so the top bar timer is not shown over those screens.
     */
    private boolean showingTime=true;

    /**
     * False from onCreate until the first onStart, which sets it back to true.
     */
    private boolean enableGoBack = true;

    TeeSheetNewTheme teeSheetNewTheme=new TeeSheetNewTheme();

    /**
     * Created only in showCancelReservationButton. The non-lottery branch of cancelReservation
     * uses it, so that button has to be set up before that path can run.
     */
    private ConciergeManager conciergeManager;

    /**
     * Locks the screen for viewing only. The book and cancel buttons become INVISIBLE, so they
     * keep their layout space. The chip loop depends on the players keys being 0 to size-1; if
     * initViews has not run yet, the map is empty and no chip is touched.
     */
    @Override
    public void showDisabledView() {
        try{
            txtHole9.setEnabled(false);
            txtHole18.setEnabled(false);
            btnLastReservations.setEnabled(false);
            imgAddGuests.setEnabled(false);
            txtComments.setEnabled(false);
            txtBookNow.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            for (int i=0;i<players.size();i++)
            {
                players.get(i).setEnabled(false);
            }
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Picks one of three presenter setups from the shared bookTeeTimeDataHolder: lottery edit when
     * editing and the holder is a lottery request, plain edit when only editing, otherwise a new
     * reservation. editReservation therefore has to be read from the arguments before this runs.
     */
    @Override
    public void initPresenters() {
        try{
            presenter=new TeeTimePOpsImplV2(getMainActivity(),((DockActivity)getMainActivity()).bookTeeTimeDataHolder,getMemberId(),this,getMember(),editReservation,false);
            if(editReservation && ((DockActivity)getMainActivity()).bookTeeTimeDataHolder.isLotteryRequest()){
                presenter.manageEditLotteryReservations(((DockActivity)getMainActivity()).bookTeeTimeDataHolder);
            }
            else if(editReservation){
                presenter.manageEditReservation(((DockActivity)getMainActivity()).bookTeeTimeDataHolder);
            }
            else{
                presenter.manageNewReservation(((DockActivity)getMainActivity()).bookTeeTimeDataHolder);
            }
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Sets the sheet background and tints the shared chip drawables and the last-reservations
     * button with the tee-sheet top-bar colour, giving that button white text. Because the chip
     * drawables are static, tinting them here affects every instance of this class.
     */
    @Override
    protected void applyFragmentTheme() {
        view.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getSheetBackgroundColor()));
        shapeWhiteUnFilled = themeManager.getColoredDrawable(shapeWhiteUnFilled, teeSheetNewTheme.getTeeSheetTopBarColor());
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_number_birder_cross),theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        shapeWhiteFilled = themeManager.getColoredDrawable(shapeWhiteFilled, teeSheetNewTheme.getTeeSheetTopBarColor());
        Drawable drawableDivider=getDrawable(R.drawable.ic_under_line_field);
        themeManager.getColoredDrawable(drawableDivider,theme.getPalette().getDividerColor().getColorCode());
        themeManager.applyIconsColorFilter(imgAddGuests,theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        themeManager.applyNumberPickerBackground(genericSinglePicker);
        Drawable drawAbleChevronRight=getDrawable(R.drawable.ic_chevron_right_white_24dp);
        themeManager.getColoredDrawable(drawAbleChevronRight,theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        themeManager.setButtonBackground(btnLastReservations, teeSheetNewTheme.getTeeSheetTopBarColor(),teeSheetNewTheme.getTeeSheetTopBarColor(), theme.getFontDisabledColor());
        themeManager.applyCustomFontColor(btnLastReservations,"#ffffff");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(RTeeTimeFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tee_time_reservation_next, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order matters. The arguments set editReservation, which initPresenters reads. initViews
     * builds the adapter and the players map that the presenter's callbacks use. Listeners are
     * attached last because setEventListeners checks the hole toggles' visibility, which the
     * presenter may already have changed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentsData();
        initViews();
        initPresenters();
        setEventListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!enableGoBack) {
            enableGoBack = true;
        }
    }

    /**
     * Clears the selection on the first row of type 2 whose player is selected and refreshes only
     * that row. It stops at the first match, so it undoes at most one selection per call.
     */
    private void markPlayerUnselected()
    {
        try{
            for (MultiReservationViewable reservationViewable:reservationViewables){
                if(reservationViewable!=null && reservationViewable.getPlayerTeeTime()!=null && reservationViewable.getType()==2){
                    if(reservationViewable.getPlayerTeeTime().isSelected())
                    {
                        reservationViewable.getPlayerTeeTime().setSelected(false);
                        refreshGolfersAt(reservationViewables.indexOf(reservationViewable));
                        break;
                    }
                }
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void markPlayerSelected(int position) {

    }

    /**
     * The box is reset to unchecked before a new listener is attached. On a repeated call, the
     * listener from the earlier call is still attached, so the reset reaches the presenter if the
     * box was checked.
     */
    @Override
    public void showBreakLink() {
        try{
            expand(checkBreakLinkAllow);
            checkBreakLinkAllow.setChecked(false);
            checkBreakLinkAllow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.handleBreakLink(isChecked);
                }
            });
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Clearing the box here fires whatever change listener showBreakLink attached. If the box was
     * checked, the presenter therefore gets handleBreakLink(false).
     */
    @Override
    public void hideBreakLink() {
        try{
            collapse(checkBreakLinkAllow);
            checkBreakLinkAllow.setChecked(false);
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * On the first touch of the scroll view or the list, closes the keyboard and the picker.
     * Returning false leaves the touch to the view, so scrolling and clicks still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            Utilities.hideKeyboard(getMainActivity());
            if (nextGenPicker!=null){
                nextGenPicker.hidePicker();
            }
        }
        return false;
    }

    /**
     * Same pattern as showBreakLink, but the box starts checked, and later changes go to
     * presenter.handleLinkGroup.
     */
    @Override
    public void showLinkGroup() {
        try{
            expand(checkLinkGroups);
            checkLinkGroups.setChecked(true);
            checkLinkGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.handleLinkGroup(isChecked);
                }
            });
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Animated reveal. The matching hide below sets GONE at once, with no animation.
     */
    @Override
    public void showLinkGroupView() {
        try{
            expand(linLinkBreak);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    @Override
    public void hideLinkGroupView() {
        try{
            linLinkBreak.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideCrossOver() {
        try {
            linCrossOver.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Hides the whole root section; showWholeView brings it back.
     */
    @Override
    public void hideHoleView() {
        try {
            relRoot.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void disableCommentBox() {
        try {
            txtComments.setEnabled(false);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void disableReserveButton() {
        try {
            txtBookNow.setEnabled(false);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Passes invitation ids to the member search view. If that view has not been built yet, the
     * call throws and is only logged.
     */
    @Override
    public void loadinvitations(ArrayList<Integer> tddBuddies) {
        try{
            memberSearch.setInvitations(tddBuddies);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void enableCommentsBox() {
        try{
            txtComments.setEnabled(true);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideLastPlayButton() {
        try {
            linH2SelectLastPlay.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void enableReserveButton() {
        try {
            txtBookNow.setEnabled(true);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Called from onPause. When opened with KEY_FROM 1 the header's client is removed whatever its
     * id; otherwise only a positive client id is removed. Nothing happens until a header has been
     * loaded.
     */
    private void clearClientId()
    {
        try{
            if(getSheetRequestHeader()!=null)
            {
                if(getNavigationFrom()==1)
                {
                    getMainActivity().removeClient(getSheetRequestHeader().getClientId(),21);
                }
                else if(getSheetRequestHeader()!=null && getSheetRequestHeader().getClientId()>0)
                {
                    getMainActivity().removeClient(getSheetRequestHeader().getClientId(),21);
                }
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showTitleText(String text) {
        try{
            getCustomTopBar().setTitle(text);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void show18Holes() {
        try{
            txtHole18.setVisibility(View.VISIBLE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void show9Holes() {
        txtHole9.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide18Holes() {
        try{
            txtHole18.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hide9Holes() {
        try {
            txtHole9.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    /**
     * Marks 18 holes as chosen: raises that toggle in its parent's drawing order, gives it the
     * filled background and white text, and sets the 9-hole toggle to outlined with top-bar
     * coloured text. mark9Holes does the mirror image.
     */
    @Override
    public void mark18Holes(int holes) {
        try{
            txtHole18.bringToFront();
            this.selectedHoles=holes;

            themeManager.applyCustomFontColor(txtHole18,"#ffffff");
            themeManager.applyCustomFontColor(txtHole9,teeSheetNewTheme.getTeeSheetTopBarColor());
            txtHole9.setBackgroundResource(R.drawable.shape_cornered_tee_time);
            txtHole18.setBackgroundResource(R.drawable.shape_cornered_tee_time_filled);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    /**
     * Like hideMemberSearch, except that it posts a SCROLL_RESET event on the bus instead of
     * hiding the picker. showResourcesPicker uses it so the picker it has just opened stays
     * visible.
     */
    @Override
    public void hideMemberSearchOnly() {
        try{
            if(cardViewMemberSearch!=null && cardViewMemberSearch.getVisibility()==View.VISIBLE){
                cardViewMemberSearch.startAnimation(((DockActivity)getMainActivity()).animSlideOutBottom);
                cardViewMemberSearch.setVisibility(View.GONE);
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SCROLL_TO_POSITION,"SCROLL_RESET"));
            }
            hideKeyBoard();
            this.markPlayerUnselected();
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Acts only when the card is GONE, so a repeated call does not restart the slide-in. It also
     * closes the picker and keyboard so they do not cover the search card.
     */
    @Override
    public void showMemberSearch() {
        try{
            if(cardViewMemberSearch!=null && cardViewMemberSearch.getVisibility()==View.GONE){
                cardViewMemberSearch.startAnimation(((DockActivity)getMainActivity()).animSlideInBottom);
                cardViewMemberSearch.setVisibility(View.VISIBLE);
                nextGenPicker.hidePicker();
                hideKeyBoard();
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Routes a picked value by picker type. Resources: the index is remembered for the next
     * opening and the presenter is told. Earliest or latest: the popup's field is updated. A null
     * value is ignored, and any other type does nothing.
     */
    private void onValueReceived(int selectionIndex,String data, int type) {
        switch (type) {
            case PICKER_RESOURCES:
                if (data != null) {
                    resourcesIndex=selectionIndex;
                    presenter.manageResourcePicker(selectionIndex,data);
                }
                break;
            case PICKER_EARLIEST:
                if (data != null)
                    txtEarliestTime.setText(data);
                break;
            case PICKER_LATEST:
                if (data != null)
                    txtLatestTime.setText(data);
                break;
        }
    }

    private void sendBackAfterHole() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 200);
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Slides the card out only if it is showing. The keyboard is hidden and any selected player
     * row is cleared either way, so the row highlight goes even when the card was already gone.
     */
    @Override
    public void hideMemberSearch() {
        try{
            if(cardViewMemberSearch!=null && cardViewMemberSearch.getVisibility()==View.VISIBLE){
                cardViewMemberSearch.startAnimation(((DockActivity)getMainActivity()).animSlideOutBottom);
                cardViewMemberSearch.setVisibility(View.GONE);
                nextGenPicker.hidePicker();
            }
            hideKeyBoard();
            this.markPlayerUnselected();
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideKeyBoard() {
        try{
            Utilities.hideKeyboard(getMainActivity());
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Same as mark18Holes with the roles of the two toggles swapped; stores the given hole count
     * as the selection.
     */
    @Override
    public void mark9Holes(int selectedHoles) {
        try{
            txtHole9.bringToFront();
            this.selectedHoles=selectedHoles;
            themeManager.applyCustomFontColor(txtHole9,"#ffffff");
            themeManager.applyCustomFontColor(txtHole18,teeSheetNewTheme.getTeeSheetTopBarColor());
            txtHole9.setBackgroundResource(R.drawable.shape_cornered_tee_time_filled);
            txtHole18.setBackgroundResource(R.drawable.shape_cornered_tee_time);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideGlobalGolfers() {
        try {
            linAllGolfers.setVisibility(View.GONE);
            txtLableSelectHoles.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Hides the first minimumMembers-1 chips. For example, a minimum of 3 hides indices 0 and 1,
     * so the smallest count left to tap is the chip at index 2. A value of 0 or less leaves every
     * chip alone.
     */
    @Override
    public void showMemberMinimumRule(int minimumMembers) {
        try
        {
            if(minimumMembers>0)
            {
                for (int i=0;i<minimumMembers-1;i++)
                {
                    players.get(i).setVisibility(View.GONE);
                }

            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void setMemberSearchType(int memberSearchType) {
        try{
            this.memberSearch.setTab(memberSearchType);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideCourseTimingsInfo() {
        try {
            txtCourseTimingInfo.setVisibility(View.GONE);
        }
        catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showCourseTimingInfo(String timingInfo) {
        try {
            txtCourseTimingInfo.setText(timingInfo);
        }
        catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideTopView() {
        try {
            linH2SelectHoles.setVisibility(View.GONE);
            txtCourseTimingInfo.setVisibility(View.GONE);
            linH2SelectHoles.setVisibility(View.GONE);
            linH2Golfers.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showNoOfGolfers()
    {
        try{
            linH2Golfers.setVisibility(View.VISIBLE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideNoOfGolfers()
    {
        try{
            linH2Golfers.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showCancellationButton() {
        try{
            btnCancel.setVisibility(View.VISIBLE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Puts the value in the hint, not the text, so it vanishes as soon as anything is typed.
     */
    @Override
    public void showCommentsLabel(String value) {
        try{
            txtComments.setHint(value);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showTopView() {
        try{
            linTopView.setVisibility(View.VISIBLE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showReservationButton() {
        try{
            txtBookNow.setVisibility(View.VISIBLE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Loads existing notes as real text. This fires the comments watcher, so the presenter
     * receives them back as reservation notes.
     */
    @Override
    public void showReservationNote(String preferences) {
        try{
            txtComments.setText(preferences);
        }catch (Exception ex) {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Only records the flag. It takes effect when loadReservations builds the member search view,
     * so it must be called before that.
     */
    @Override
    public void hideGuestView(boolean hideGuestView) {
        try{
            this.hideGuestView=hideGuestView;
        }catch (Exception ex) {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void setReserveNowText(String actionName) {
        try {
            txtBookNow.setText(actionName);
        }
        catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Sends the header to other listeners as JSON over the shared EventBus, tagged
     * UPDATE_CLIENT_ID.
     */
    @Override
    public void updateSheetRequestHeader(SheetRequestHeader header)
    {
        try{
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.UPDATE_CLIENT_ID,gson.toJson(header)));
        }catch (Exception ex) {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Leaves this screen, stops the countdown from being shown here, and opens chat sharing for
     * the reservation's id.
     */
    @Override
    public void share(ConciergeReservation reservation) {
        try{
            onBackPressed();
            setShowingTime(false);
            replaceFragment(ChatShareFragment.newInstance(new EventChat(0,reservation.getReservationId()),21));
        }catch (Exception ex) {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showCourseName(String courseName)
    {
        try{
            txtLbGolfCourse.setText(courseName);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Highlights the chosen count among the first numberOfPlayers chips. For example, 4 players
     * with index 2 fills chip 2 and outlines chips 0, 1 and 3, and leaves chips 4 to 7 as they
     * were. The first failure is logged and ends the loop.
     */
    @Override
    public void showOnGlobalGolferSelected(int numberOfPlayers,int selectedItemIndex) {
        for(int i=0;i<numberOfPlayers;i++){
            try{
                if(i==selectedItemIndex)
                {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteFilled);
                    themeManager.applyCustomFontColor(players.get(i), "#ffffff");
                }
                else {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteUnFilled);
                    themeManager.applyCustomFontColor(players.get(i), teeSheetNewTheme.getTeeSheetTopBarColor());
                }
            }catch (Exception ex)
            {
                Utilities.log(KEY_PACKAGE,ex.getMessage());
                break;
            }
        }
    }

    @Override
    public void showDate(String date) {
        try{
            if(date!=null){
                txtDate.setText(date);
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showLotteryTimings(String lotteryTime) {
        try{
            txtLottery.setText(lotteryTime);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showLotteryView() {
        try{
            expand(linLottery);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideLottery() {
        try{
            linLottery.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void hideReserveButton() {
        try{
            txtBookNow.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Appends " Course" to each name. For example, a start hole name Blue becomes "Blue Course".
     */
    @Override
    public void showCrossOver(String startHole,String startNine) {
        try{
            linCrossOver.setVisibility(View.VISIBLE);
            txtHoles1To9.setText(startHole+" Course");
            txtHoles1To18.setText(startNine+" Course");
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    /**
     * Hides chips noOfGolfers to 7, shows chips 0 to noOfGolfers-1 and fills the one at pos. For
     * example, 4 and 0 shows four chips with the first filled. Each shown chip is tagged with its
     * Integer index, which tells onClick to treat it as a global count. A count above 8 hits a
     * missing chip, so the rest is skipped and logged.
     */
    @Override
    public void showDefaultNoOfGolfer(int noOfGolfers,int pos) {

        try
        {
            for (int i = noOfGolfers; i < 8 ; i++) {
                players.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < noOfGolfers; i++) {
                TextView txtPlayer=players.get(i);
                txtPlayer.setVisibility(View.VISIBLE);
                if(i==pos)
                {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteFilled);
                    themeManager.applyCustomFontColor(players.get(i), "#ffffff");
                }
                else{
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteUnFilled);
                    themeManager.applyCustomFontColor(players.get(i), teeSheetNewTheme.getTeeSheetTopBarColor());
                }
                txtPlayer.setTag(i);
                txtPlayer.setOnClickListener(this);
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Builds the row adapter with this fragment as its click, check and callback listener, and
     * passes it the shared chip drawables and the course when the holder has one. Fills the chip
     * map, adds the reusable picker, and makes the scroll view and list report touches so the
     * keyboard and picker can close.
     */
    private void initViews() {
        try {
            drawableDownArrow=getDrawable(R.drawable.ic_arrow_drop_down_white_24dp);
            themeManager.getColoredDrawable(drawableDownArrow,"#000000");
            drawableUpArrow=getDrawable(R.drawable.ic_arrow_drop_up_white_24dp);
            themeManager.getColoredDrawable(drawableUpArrow,"#000000");
            recyclerPlayerTeeTimes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            teeTimeReservationAdapter = new TeeTimeAdapter(getActivity(),reservationViewables,this,themeManager,this,this,getMemberId(),((DockActivity)getMainActivity()).bookTeeTimeDataHolder.getTeeTimeProperties(),shapeWhiteUnFilled,shapeWhiteFilled,teeSheetNewTheme,drawableDownArrow,drawableUpArrow);
            recyclerPlayerTeeTimes.setAdapter(teeTimeReservationAdapter);
            if(((DockActivity)getMainActivity()).bookTeeTimeDataHolder.getCourseViewTeeTime()!=null) {
                CourseViewTeeTime courseViewTeeTime=((DockActivity)getMainActivity()).bookTeeTimeDataHolder.getCourseViewTeeTime();
                Course course;
                if(courseViewTeeTime!=null && courseViewTeeTime.getCourse()!=null){
                    course=courseViewTeeTime.getCourse();
                    teeTimeReservationAdapter.setCourse(course);
                }
            }
            recyclerPlayerTeeTimes.setNestedScrollingEnabled(false);

            players.put(0,txtPlayer1);
            players.put(1,txtPlayer2);
            players.put(2,txtPlayer3);
            players.put(3,txtPlayer4);
            players.put(4,txtPlayer5);
            players.put(5,txtPlayer6);
            players.put(6,txtPlayer7);
            players.put(7,txtPlayer8);

            nextGenPicker=new NextGenPickerDefault(getActivity(),this,pickerGeneral);
            pickerGeneral.addView(nextGenPicker);
            themeManager.applyBackgroundCustomColor(nextGenPicker.getChildAt(0),teeSheetNewTheme.getSheetBackgroundColor());

            scrollView.setOnTouchListener(this);
            recyclerPlayerTeeTimes.setOnTouchListener(this);
            scrollView.setNestedScrollingEnabled(true);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    /**
     * Reopens at the last resource index picked, then hides only the member search card.
     * hideMemberSearch would also close the picker that was just shown.
     */
    @Override
    public void showResourcesPicker(String[] values) {
        try{
            if(values!=null && values.length>0) {
                nextGenPicker.setType(RTeeTimeFragment.PICKER_RESOURCES);
                nextGenPicker.setValuesWithIndex(values,resourcesIndex);
                nextGenPicker.showPicker();
                this.hideMemberSearchOnly();
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showDialogWithSingleCallBack(String title, String info, String btnText, final OnItemClickCallback itemClickCallback) {
        // The presenter passes (message, first button, second button); the one callback learns
        // which button was pressed: true for the first, false for the second.
        getMainActivity().showDialog("", title, info, btnText, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                itemClickCallback.onItemClicked(true);
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                itemClickCallback.onItemClicked(false);
            }
        });
    }

    /**
     * Opens at pos when it lies inside the array; otherwise the picker is given the values without
     * a starting index. For example, pos 5 with 3 values uses setValues. An empty or null array
     * shows nothing.
     */
    @Override
    public void showResourcesPicker(String[] values, int pos) {
        try{
            if(values!=null && values.length>0){
                nextGenPicker.setType(RTeeTimeFragment.PICKER_RESOURCES);
                if(pos<values.length){
                    nextGenPicker.setValuesWithIndex(values,pos);
                }
                else {
                    nextGenPicker.setValues(values);
                }
                nextGenPicker.showPicker();
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Refills the shared list in place rather than replacing it, gives the presenter the same
     * list, and then redraws every row.
     */
    @Override
    public void showMultiReservations(ArrayList<MultiReservationViewable> multiReservationViewables) {
        try{
            if(getReservationViewables()!=null){
                getReservationViewables().clear();
            }
            getReservationViewables().addAll(multiReservationViewables);
            presenter.setReservationViewables(getReservationViewables());
            teeTimeReservationAdapter.notifyDataSetChanged();
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void clearPlayers() {
        try{
            getReservationViewables().clear();
            teeTimeReservationAdapter.notifyDataSetChanged();
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Opens multi-member search. The row index and globalAdd are saved so the presenter can match
     * the result that returns through onReceived type 3. The target fragment is set so the result
     * comes back here. The countdown and the top bar's right icon are turned off while away.
     */
    @Override
    public void addTeeTimePlayers(int type, ArrayList<Member> playersArrayList, int reservationIndex,TeeTimeProperties teeTimeProperties,ReservationTeeTimeExtended extended,boolean globalAdd) {
        try{
            this.reservationIndex=reservationIndex;
            this.globalAdd=globalAdd;

            GeneralBuddiesSearchFragmentMulti fragment=new GeneralBuddiesSearchFragmentMulti();
            Bundle bundle=new Bundle();
            bundle.putInt("no_of_members",type);
            try{
                // && binds tighter than ||. The first member is therefore locked when the list is
                // non-empty and an owner is required, or, on its own, when the current member does
                // not own the reservation. In the second case an empty list throws, which the
                // inner catch absorbs.
                if(playersArrayList.size()>0 && !teeTimeProperties.isAllowReservationWithoutOwner() || !extended.isReservationOwner()){
                    playersArrayList.get(0).setDeleteAble(false);
                }
            }catch (Exception ex){
                Utilities.log(KEY_PACKAGE,ex.getMessage());
            }
            bundle.putString("KEY_MEMBER",gson.toJson(playersArrayList));
            bundle.putString("key_tee_time_properties",gson.toJson(teeTimeProperties));
            bundle.putSerializable("teetime_reservation",new ReservationTeeTimeMemberSearchMultiReservation(extended,"",20,0));
            if(tdbReservation){
                bundle.putBoolean("KEY_FROM",true);
            }
            else{
                bundle.putBoolean("KEY_FROM",false);
            }
            fragment.setTargetFragment(RTeeTimeFragment.this,3);
            bundle.putString("invitation_ids",gson.toJson(invitations));
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            getCustomTopBar().hideRightIcon();
            setShowingTime(false);

        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Chooses the cancel dialog from two flags. With a reason popup: partial cancel allowed gives
     * the two-action dialog with a reason field; otherwise a reason-only dialog. Without a reason
     * popup: partial cancel allowed gives the two-action dialog without the field; otherwise a
     * plain Yes/No confirmation.
     */
    @Override
    public void handleCancellationDialog(final ConciergeReservation conciergeReservation) {
        try{
            if(conciergeReservation.isShowCancelReasonPopup()){
                if(conciergeReservation.isAllowPartialCancelReservation())
                {
                    showWarningWithEditTextForMe(conciergeReservation,true);
                }
                else
                {
                    showWarningWithEditText(conciergeReservation);
                }
            }
            else{
                if(conciergeReservation.isAllowPartialCancelReservation())
                {
                    showWarningWithEditTextForMe(conciergeReservation,false);
                }
                else
                {
                    showDialog(conciergeReservation);
                }

            }
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Reservations with lottery id 0 are cancelled through the concierge manager, and the rest as
     * lottery requests by reservation id. The loader is shown before either call and hidden first
     * in each response.
     */
    private void cancelReservation(final ConciergeReservation conciergeReservation)
    {
        try{
            if(conciergeReservation!=null && conciergeReservation.getLotteryId()==0){
                showLoader();
                conciergeManager.cancelReservation(conciergeReservation, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        try{
                            if(response.isValid()){
                                // On a valid response that is not a warning, the calendar event
                                // is removed before any message is shown, so it goes even if the
                                // user never dismisses the dialog.
                                TeeSheetReservationResponse teeSheetReservationResponse= (TeeSheetReservationResponse) response.getResponse();
                                if(teeSheetReservationResponse==null || teeSheetReservationResponse.getMessageType()!=1){
                                    Utilities.deleteEvent(conciergeReservation,getActivity(),true);
                                }
                                if(teeSheetReservationResponse!=null){
                                    // Message type 1 asks again. Yes sets ignoreWarning and calls
                                    // this method again with the same reservation, so the repeat
                                    // request carries the override. No does nothing and the screen
                                    // stays.
                                    if(teeSheetReservationResponse.getMessageType()==1){
                                        String message=response.getResponseMessage();
                                        if(teeSheetReservationResponse.getMessages()!=null && !teeSheetReservationResponse.getMessages().isEmpty()){
                                            // Server messages are joined with a newline after
                                            // each. For example, ["A","B"] becomes "A\nB\n" and
                                            // replaces the generic response message.
                                            StringBuilder  builder=new StringBuilder();
                                            for (String info:teeSheetReservationResponse.getMessages())
                                            {
                                                builder.append(info);
                                                builder.append("\n");
                                            }
                                            message=builder.toString();
                                        }
                                        showInfoDialogWithCallBack("", message, "Yes", "No", new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                conciergeReservation.setIgnoreWarning(true);
                                                cancelReservation(conciergeReservation);
                                            }
                                        }, new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {

                                            }
                                        },null);
                                    }
                                    else if(teeSheetReservationResponse.getMessageType()==2){
                                        String message=response.getResponseMessage();
                                        if(teeSheetReservationResponse.getMessages()!=null && !teeSheetReservationResponse.getMessages().isEmpty()){
                                            StringBuilder  builder=new StringBuilder();
                                            for (String info:teeSheetReservationResponse.getMessages())
                                            {
                                                builder.append(info);
                                                builder.append("\n");
                                            }
                                            message=builder.toString();
                                        }
                                        showInfoDialog(message);
                                    }
                                    else{
                                        showInformationDialogWithSingleButton(teeSheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                navigateBack();
                                            }
                                        });
                                    }
                                }
                                else{
                                    showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            navigateBack();
                                        }
                                    });
                                }


                            }
                            else{
                                showInfoDialog(response.getResponseMessage());
                            }
                        }catch (Exception ex){
                            Utilities.log(KEY_PACKAGE,ex.getMessage());
                        }
                    }
                });
            }
            else{
                showLoader();
                TeeTimeManager teeTimeManager=new TeeTimeManager(getMainActivity());
                // Unlike the concierge path, both the success and the failure dialog navigate
                // back. Only success removes the calendar event.
                teeTimeManager.cancelLotteryRequests(Integer.toString(conciergeReservation.getReservationId()), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        try{
                            if(response.isValid()){
                                Utilities.deleteEvent(conciergeReservation,getActivity(),true);
                                showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        navigateBack();
                                    }
                                });
                            }
                            else{
                                showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object itemObject) {
                                        navigateBack();
                                    }
                                });
                            }
                        }catch (Exception ex){
                            Utilities.log(ex);
                        }
                    }
                });
            }
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void scrollToPlayer(View view) {

    }

    @Override
    public void scrollToPlayer(View view, int position, int offset) {

    }

    /**
     * Waits 700 ms so the list can lay out its rows. It then scrolls to the top of the child at
     * that position plus 40 dp. fling(0) stops any fling in progress so smoothScrollTo is not
     * overridden. If there is no such child, the call fails and is logged without scrolling.
     */
    @Override
    public void scrollToPlayerPosition(final int position) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        final float scrollY = recyclerPlayerTeeTimes.getChildAt(position).getTop() + Utilities.dipToPixels(getMainActivity(), 40.0f);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fling(0);
                                scrollView.smoothScrollTo(0, (int) scrollY);
                            }
                        });
                    } catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                }
            }, 700);
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Expanding shows the view first and slides it down from one height above. Collapsing slides
     * it up by its height and sets GONE only when the 2000 ms animation ends, so the view keeps
     * its space until then.
     */
    public void expandOrCollapse(final View v, boolean expand) {
        TranslateAnimation animation;
        if (expand) {
            animation = new TranslateAnimation(0.0f, 0.0f, -v.getHeight(), 0.0f);
            v.setVisibility(View.VISIBLE);
        } else {
            animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        animation.setDuration(2000);
        animation.setInterpolator(new AccelerateInterpolator(0.5f));
        v.startAnimation(animation);
    }

    /**
     * Plain Yes/No confirmation using the reservation's cancellation message. Only Yes cancels; No
     * and the cross close without action.
     */
    public void showDialog(final ConciergeReservation conciergeReservation) {
        GenericConfirmationDialog genericConfirmationDialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", conciergeReservation.getCancellationMessage());
        bundle.putString("cancel_info", "No");
        bundle.putString("okay_info", "Yes");
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new OnClickListener() {
            @Override
            public void onOkayPressed() {
                cancelReservation(conciergeReservation);
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });
        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(), GenericConfirmationDialog.class.getSimpleName());
    }

    /**
     * The hint gains "*" when a reason is required, giving "Reason for cancellation*". The
     * reservation is cancelled only when the dialog returns a String, which is stored as the
     * cancel text first.
     */
    private void showWarningWithEditText(final ConciergeReservation conciergeReservation)
    {
        GenericConfirmationDialogWithText genericConfirmationDialog=new GenericConfirmationDialogWithText();
        Bundle bundle  =new Bundle();
        bundle.putString("title","Confirmation");
        bundle.putString("info",conciergeReservation.getCancellationMessage());
        bundle.putString("cancel_info","No");
        bundle.putString("okay_info","Yes");
        bundle.putBoolean("reason_mendatory",conciergeReservation.isCancelReasonMandatory());
        StringBuilder hintValue = new StringBuilder();
        hintValue.append("Reason for cancellation");
        if (conciergeReservation.isCancelReasonMandatory()) {
            hintValue.append("*");
        }
        bundle.putString("hint",hintValue.toString());
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object objectValue) {
                if(objectValue!=null && objectValue instanceof String){
                    conciergeReservation.setCancelReservationText((String) objectValue);
                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });
        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(),GenericConfirmationDialogWithText.class.getSimpleName());
    }

    /**
     * Two-action version. Both actions store the returned reason text and cancel, but
     * onOkay1Pressed also sets deleteForMeEnabled before the request. showField decides whether
     * the reason field is shown.
     */
    private void showWarningWithEditTextForMe(final ConciergeReservation conciergeReservation,boolean showField)
    {
        GenericConfirmationDialogWithText genericConfirmationDialog=new GenericConfirmationDialogWithText();
        Bundle bundle  =new Bundle();
        bundle.putString("title","Confirmation");
        bundle.putString("info",conciergeReservation.getCancellationMessage());
        bundle.putString("cancel_info","Remove Myself");
        bundle.putString("okay_info","Cancel Reservation");

        bundle.putBoolean("reason_mendatory",conciergeReservation.isCancelReasonMandatory());
        bundle.putBoolean("delete_for_me_enabled",true);

        bundle.putBoolean("show_field",showField);
        bundle.putBoolean("show_field_delete_for_every_one",conciergeReservation.isDeleteForEveryOneEnabled());

        StringBuilder hintValue = new StringBuilder();
        hintValue.append("Reason for cancellation");
        if (conciergeReservation.isCancelReasonMandatory()) {
            hintValue.append("*");
        }
        bundle.putString("hint",hintValue.toString());
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBackExtended(new OnClickListenerWithDataExtended() {
            @Override
            public void onOkayPressed(Object objectValue) {
                if(objectValue!=null && objectValue instanceof String){
                    conciergeReservation.setCancelReservationText((String) objectValue);
                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }

            @Override
            public void onOkay1Pressed(Object objectValue) {
                if(objectValue!=null && objectValue instanceof String){
                    conciergeReservation.setCancelReservationText((String) objectValue);
                    conciergeReservation.setDeleteForMeEnabled(true);
                    cancelReservation(conciergeReservation);
                }
            }
        });
        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(),GenericConfirmationDialogWithText.class.getSimpleName());
    }

    @Override
    public void addPlayer(MemberSearchHolder memberSearchHolder) {
        try {
            memberSearch.setMemberSearchHolder(memberSearchHolder);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void editExternalMember(MemberBuddy memberBuddy) {
        try {
            memberSearch.editExternalMember(memberBuddy);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Posted to the list's message queue, so the full redraw runs after the current layout or
     * event pass instead of during it.
     */
    @Override
    public void refreshGolfers() {
        try {
            recyclerPlayerTeeTimes.post(new Runnable() {
                @Override
                public void run() {
                    teeTimeReservationAdapter.notifyDataSetChanged();
                }
            });
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void refreshGolfersAt(final int position) {
        try
        {
            recyclerPlayerTeeTimes.post(new Runnable() {
                @Override
                public void run() {
                    teeTimeReservationAdapter.notifyItemChanged(position);
                }
            });
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Not posted, unlike the two methods above, so the range is redrawn right away on the calling
     * thread.
     */
    @Override
    public void refreshGolfersRange(int positionStart, int itemCount) {
        try{
            teeTimeReservationAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    @Override
    public void removePlayerFromSelection(int memberId)
    {
        try{
            memberSearch.refreshPlayers(memberId);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Closes the popup if showing, drops the reference so the next request builds a new one, and
     * hides the picker that may be holding earliest or latest values. The popup's dismiss listener
     * also calls this method.
     */
    private void dismissPopUpEarliestAndLatest()
    {
        try{
            if (popUpEarliestAndLatest != null) {
                if(popUpEarliestAndLatest.isShowing()){
                    popUpEarliestAndLatest.dismiss();
                }
                popUpEarliestAndLatest = null;
            }
            if(nextGenPicker!=null){
                nextGenPicker.hidePicker();
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    public int getNavigationFrom() {
        return navigationFrom;
    }

    public void setNavigationFrom(int navigationFrom) {
        this.navigationFrom = navigationFrom;
    }

    public ArrayList<MultiReservationViewable> getReservationViewables() {
        return reservationViewables;
    }

    public void setReservationViewables(ArrayList<MultiReservationViewable> reservationViewables) {
        this.reservationViewables = reservationViewables;
    }

    /**
     * Tells the presenter and makes the member search view load its default tab. That second step
     * needs loadReservations to have built the view.
     */
    @Override
    public void setMembersLoaded(boolean isLoaded) {
        try
        {
            presenter.setMembersLoaded(isLoaded);
            memberSearch.loadDefaultTab();
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Builds the member search view from the first reservation, using whatever guest, group and
     * block-slot values are stored at that moment. An empty list throws before the view is
     * created, so the later member search calls only log.
     */
    @Override
    public void loadReservations(ArrayList<ReservationTeeTimeExtended> reservations) {
        try{
            this.reservations=reservations;
            ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearchMultiReservation=new ReservationTeeTimeMemberSearchMultiReservation(reservations.get(0),"",20,0);
            memberSearch=new MemberSearchTeeTimeView(getMainActivity(),this,this,getMemberId(),((DockActivity)getMainActivity()).bookTeeTimeDataHolder.getTeeTimeProperties(),teeSheetNewTheme,0,reservationTeeTimeMemberSearchMultiReservation,hideGuestView,groupBlockSlot,groupIds);
            cardViewMemberSearch.addView(memberSearch);
            memberSearch.setTheme(teeSheetNewTheme);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void loadGroupInformations(ArrayList<ArrayList<Integer>> groupIds, boolean groupBlockSlot) {
        this.groupIds=groupIds;
        this.groupBlockSlot=groupBlockSlot;
    }

    @Override
    public void loadSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        try{
            setSheetRequestHeader(sheetRequestHeader);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * A null list is ignored; otherwise the guests go to the presenter.
     */
    @Override
    public void loadGuestSearched(ArrayList<MemberBuddy> members) {
        if(members!=null){
            try{
                presenter.setGuests(members);
            }catch (Exception ex){
                Utilities.log(KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    /**
     * The null check skips positions outside 0 to 7. The chip is disabled and its background shape
     * is tinted with the disabled font colour.
     */
    @Override
    public void disablePlayer(int position) {
        try{
            if (players.get(position)!=null){
                players.get(position).setEnabled(false);
                applyDisabledPlayersTheme(players.get(position));
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    private void applyDisabledPlayersTheme(TextView textView) {
        try{
            themeManager.setShapeBackgroundColor(textView.getBackground(),BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
            themeManager.setShapeBackgroundColorEditTextSmallStroke(textView.getBackground(),BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearClientId();
    }

    /**
     * globalAdd is saved so onLotteryTimingsReceived can hand it back to the presenter together
     * with the chosen timings. The timing list is sent only when present.
     */
    @Override
    public void navigateToAlternateTimings(ArrayList<LotteryTimeModel> models,LotteryTime lotteryTime,TimeSlotTeeTime timeSlotTeeTime,boolean globalAdd) {
        try {
            this.globalAdd = globalAdd;
            Bundle bundle = new Bundle();
            bundle.putString("key_lottery_time", gson.toJson(lotteryTime));
            bundle.putString("key_time_slot_tee_time", gson.toJson(timeSlotTeeTime));
            if (models != null) {
                bundle.putString("key_lottery_timings", gson.toJson(models));
            }
            LotteryTimeFragment lotteryTimeFragment = new LotteryTimeFragment();
            lotteryTimeFragment.setTargetFragment(this, 0);
            lotteryTimeFragment.setArguments(bundle);
            replaceFragment(lotteryTimeFragment);
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Same as the overload above. Course data, tee-time data and the lottery reservation are each
     * added to the arguments only when not null, and the lottery screen receives them as JSON
     * strings.
     */
    @Override
    public void navigateToAlternateTimings(ArrayList<LotteryTimeModel> models,LotteryTime lotteryTime,TimeSlotTeeTime timeSlotTeeTime,boolean globalAdd,TeeTimeData teeTimeData,ArrayList<Course> courses,LotteryReservationTeeTimeExtended lotteryReservation) {
        try {
            this.globalAdd = globalAdd;
            Bundle bundle = new Bundle();
            bundle.putString("key_lottery_time", new Gson().toJson(lotteryTime));
            bundle.putString("key_time_slot_tee_time", new Gson().toJson(timeSlotTeeTime));
            if (models != null) {
                bundle.putString("key_lottery_timings", new Gson().toJson(models));
            }
            if (teeTimeData != null) {
                bundle.putString("key_tee_time_data", new Gson().toJson(teeTimeData));
            }
            if (courses != null) {
                bundle.putString("key_tee_time_courses", new Gson().toJson(courses));
            }
            if (lotteryReservation != null) {
                bundle.putString("key_lottery_reservation", new Gson().toJson(lotteryReservation));
            }
            LotteryTimeFragment lotteryTimeFragment = new LotteryTimeFragment();
            lotteryTimeFragment.setTargetFragment(this, 0);
            lotteryTimeFragment.setArguments(bundle);
            replaceFragment(lotteryTimeFragment);
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime=lotteryTime;
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    /**
     * Announces the back navigation on the bus first, closes the search card, pops the screen, and
     * closes any open time popup so it does not stay over the next screen.
     */
    @Override
    public void navigateBack() {
        try{
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.NAVIGATE_BACK,"Navigate_Back"));
            hideMemberSearch();
            onBackPressed();
            dismissPopUpEarliestAndLatest();
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Central click router. The row views are identified by id and carry their
     * MultiReservationViewable as a tag. Each case has its own try block, so a missing or wrong
     * tag is logged and other cases still work.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Runs only for a view with this id whose listener is this fragment, such as a
                // row's hole toggle. The global toggle is given its own listener in
                // setEventListeners.
                case R.id.txtHole9:
                    try {
                        MultiReservationViewable reservationViewableTime = (MultiReservationViewable) v.getTag();
                        if (reservationViewableTime != null)
                            presenter.handleHolesIndividual(9, reservationViewableTime);
                    }catch (Exception ex)
                    {
                     Utilities.log(KEY_PACKAGE,ex.getMessage());
                    }
                    break;
                case R.id.txtHole18:
                    try {
                        MultiReservationViewable reservationViewableTime = (MultiReservationViewable) v.getTag();
                        if (reservationViewableTime != null)
                            presenter.handleHolesIndividual(18, reservationViewableTime);
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.txtHole9Individual:
                    try {
                        presenter.manageIndividualHoles((MultiReservationViewable) v.getTag(), 9);
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.txtHole18Individual:
                    try {
                        presenter.manageIndividualHoles((MultiReservationViewable) v.getTag(), 18);
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.imgAddGuests:
                case R.id.txtSelectPlayers:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        if (multiReservationViewable != null)
                            presenter.addPlayerTeeTime(multiReservationViewable);
                    } catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.btnTbd:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        presenter.handleTbd(multiReservationViewable);
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                // Per-row last-play button. It passes that row's reservation index where the
                // global button passes LAST_PLAY_ALL.
                case R.id.btnIndividualLastPlay:
                    try {
                        presenter.handleLastReservations(((MultiReservationViewable) v.getTag()).getReservationIndex());
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.imgCross:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        if (multiReservationViewable != null)
                            presenter.deleteReservation(multiReservationViewable);
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                // Two delete paths with different presenter calls: this one uses
                // deletePlayerTeeTimeWithoutDecrease, the next one deletePlayerTeeTime. Both
                // receive the shared list and the row.
                case R.id.imgDeletePlayer:
                    try {
                        presenter.deletePlayerTeeTimeWithoutDecrease(reservationViewables, (MultiReservationViewable) v.getTag());
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.linDeleteView:
                    try {
                        presenter.deletePlayerTeeTime(reservationViewables, (MultiReservationViewable) v.getTag());
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.txtLblAddResources:
                    try {
                        presenter.handleResourcesPicker((MultiReservationViewable) v.getTag());
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                case R.id.txtTryOtherCourse:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        if (multiReservationViewable != null)
                            presenter.manageTryOtherCourses(multiReservationViewable);
                    }catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                    break;
                // Same presenter call with preference 1 here and 2 in the next case.
                case R.id.txtTimeOverCourse:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        if (multiReservationViewable != null)
                            presenter.manageExecutionPreference(multiReservationViewable, 1);
                    }catch (Exception ex) {
                        Utilities.log(ex);
                    }
                    break;
                case R.id.txtCourseOverTime:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        if (multiReservationViewable != null)
                            presenter.manageExecutionPreference(multiReservationViewable, 2);
                    }catch (Exception ex) {
                        Utilities.log(ex);
                    }
                    break;
                // The course and lottery taps differ only in the courseSelection flag set on the
                // row's lottery reservation before the same presenter call. Rows without one are
                // ignored.
                case R.id.txtCourses:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        LotteryReservationTeeTimeExtended lotteryReservation = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                        if (lotteryReservation != null) {
                            lotteryReservation.setCourseSelection(true);
                            presenter.manageLotteryIndividual(multiReservationViewable);
                        }
                    }catch (Exception ex) {
                        Utilities.log(ex);
                    }
                    break;
                case R.id.txtLottery:
                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        if (multiReservationViewable != null) {
                            LotteryReservationTeeTimeExtended lotteryReservation = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                            if (lotteryReservation != null) {
                                lotteryReservation.setCourseSelection(false);
                                presenter.manageLotteryIndividual(multiReservationViewable);
                            }
                        }
                    }catch (Exception ex) {
                        Utilities.log(ex);
                    }
                    break;
                // Maps the chip id to its 0-based index. An Integer tag comes from
                // showDefaultNoOfGolfer and means a global count; a row tag means the count for
                // that reservation.
                case R.id.txtPlayer1:
                case R.id.txtPlayer2:
                case R.id.txtPlayer3:
                case R.id.txtPlayer4:
                case R.id.txtPlayer5:
                case R.id.txtPlayer6:
                case R.id.txtPlayer7:
                case R.id.txtPlayer8:
                    try{
                        switch (v.getId()) {
                            case R.id.txtPlayer1:
                                playerNo = 0;
                                break;
                            case R.id.txtPlayer2:
                                playerNo = 1;
                                break;
                            case R.id.txtPlayer3:
                                playerNo = 2;
                                break;
                            case R.id.txtPlayer4:
                                playerNo = 3;
                                break;
                            case R.id.txtPlayer5:
                                playerNo = 4;
                                break;
                            case R.id.txtPlayer6:
                                playerNo = 5;
                                break;
                            case R.id.txtPlayer7:
                                playerNo = 6;
                                break;
                            case R.id.txtPlayer8:
                                playerNo = 7;
                                break;
                        }
                        if(v.getTag() instanceof  MultiReservationViewable)
                        {
                            presenter.onSelectGolfer((MultiReservationViewable)v.getTag(),playerNo);
                        }
                        else{
                            presenter.onGlobalGolfer((Integer) v.getTag(),playerNo);
                        }
                    }catch (Exception ex)
                    {
                        Utilities.log(KEY_PACKAGE,ex.getMessage());
                    }
                    break;
            }
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * The general-settings switch means caddy required. Any other compound button that has this
     * fragment as its listener is treated as the row's individual hole toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try{
            switch (compoundButton.getId())
            {
                case R.id.switchGeneralSettings:
                    presenter.manageCaddyRequired((MultiReservationViewable) compoundButton.getTag(),b);
                    break;
                default:
                    presenter.manageIndividualHoles((MultiReservationViewable) compoundButton.getTag(),b);
                    break;
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Attaches the screen-level listeners once, after the presenter has set up the view. A hole
     * toggle that is hidden at this moment never gets a listener, even if it is shown later.
     */
    @Override
    protected void setEventListeners() {
        try {
            if (txtHole9.getVisibility() == View.VISIBLE) {
                txtHole9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleHoles(9);
                    }
                });
            }

            if (txtHole18.getVisibility() == View.VISIBLE) {
                txtHole18.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleHoles(18);
                    }
                });
            }

            txtBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // clickedAgain and setmLastClickTime together ignore repeated taps. The
                        // time is set only after the request starts, so a failure before that
                        // point leaves the next tap allowed.
                        if (clickedAgain())
                            return;
                        // Lottery validation is used when the first tee slot has type 7 or the
                        // holder is a lottery request; otherwise it is a normal reserve. A slot
                        // with no tees throws and nothing is sent.
                        if (((DockActivity) getMainActivity()).bookTeeTimeDataHolder.getTimeSlotTeeTime().getTees().get(0).getTeeSlotType() == 7 || ((DockActivity) getMainActivity()).bookTeeTimeDataHolder.isLotteryRequest()) {
                            presenter.validateLotteryReservation();
                        } else {
                            presenter.reserve();
                        }
                        setmLastClickTime(getSystemClockTime());
                    }catch (Exception ex)
                    {
                        Utilities.log(KEY_PACKAGE,ex.getMessage());
                    }
                }
            });

            imgAddGuests.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   presenter.manageAddPlayers(true,0);
                }
            });

            btnLastReservations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        presenter.handleLastReservations(LAST_PLAY_ALL);
                    } catch (Exception e) {
                        Utilities.log(KEY_PACKAGE, e.getMessage());
                    }
                }
            });

            txtComments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        presenter.setReservationNotes(s.toString());
                    } catch (Exception ex) {
                        Utilities.log(KEY_PACKAGE, ex.getMessage());
                    }
                }
            });

            txtComments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        dismissPopUpEarliestAndLatest();
                    }
                }
            });

            txtLottery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.manageLotteryGlobal();
                }
            });
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }

    }

    /**
     * Only when calendar sync is switched on in preferences, asks the activity to download the
     * member's reservations for the client site.
     */
    @Override
    public void syncToCalendar() {
        try{
            if(prefHelper.getSyncCalendarStatus()){
                getMainActivity().downloadFile(getMemberId(), Configuration.getInstance().getClient().getSiteId(),true,true);
            }
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static BaseFragment newInstance() {
        return new RTeeTimeFragment();
    }

    /**
     * Loads the shared chip drawables before the view is built, because initViews passes them to
     * the adapter and applyFragmentTheme tints them. Also registers for bus events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableGoBack = false;
        shapeWhiteUnFilled = getDrawable(R.drawable.ic_number_border);
        shapeWhiteFilled = getDrawable(R.drawable.ic_number_white_bg);
        registerEventBus();
    }

    /**
     * Lets the presenter release its data and unregisters from the bus when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cleanDetails();
        unRegisterBus();
    }

    /**
     * The isRegistered check keeps a repeat call from registering this fragment on the bus a
     * second time.
     */
    @Override
    public void registerEventBus() {
        try{
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }


    @Override
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    public boolean isEnableGoBack() {
        return enableGoBack;
    }

    public void setEnableGoBack(boolean isEnableGoBack) {
        this.enableGoBack = isEnableGoBack;
    }

    @Override
    public void onShowPicker(int pickerType) {

    }

    @Override
    public void onHidePicker(int pickerType) {

    }

    /**
     * Scrolling the picker and tapping a value both go through onValueReceived, so either one
     * applies the choice.
     */
    @Override
    public void onValueChangedListener(int index,String value,int type) {
        onValueReceived(index,value,type);
    }

    @Override
    public void onClickListener(int index,String value,int type) {
        onValueReceived(index,value,type);
    }

    /**
     * A null result is ignored. Otherwise the timings and the saved globalAdd go to the presenter.
     */
    @Override
    public void onLotteryTimingsReceived(Object o) {
        if(o!=null){
            try{
                presenter.onLotteryTimingsReceived(o,globalAdd);
            }catch (Exception ex){
                Utilities.log(KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    /**
     * Dispatches child-screen results by type: 3 is the picked member list for the saved row, 4 a
     * member added, 7 a member removed, 5 closes the search card. Any other type is taken as a
     * list of invitation ids.
     */
    @Override
    public void onReceived(Object data, int type) {
        try{
            if(type==3)
            {
                presenter.onPlayersReceived((ArrayList<Member>)data,reservationIndex,globalAdd);
            }
            else if(type==4)
            {
                presenter.onMemberReceived((MemberSearchHolder)data);
            }
            else if(type==7)
            {
                presenter.onMemberRemoved((MemberSearchHolder)data);
            }
            else if(type==5)
            {
                hideMemberSearch();
            }
            else{
                invitations =(ArrayList<Integer>)data;
                presenter.setInvitationIds(invitations);
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    /**
     * Missing arguments throw and are logged, which leaves navigationFrom at 2 and editReservation
     * false, so the screen sets up a new reservation.
     */
    @Override
    public void getArgumentsData() {
        try{
            if(getArguments().containsKey("key_concierge_reservation"))
            {
                String reservation=getArguments().getString("key_concierge_reservation");
                setConciergeReservation(gson.fromJson(reservation,ConciergeReservation.class));
            }
            if(getArguments().containsKey("KEY_FROM")){
                setNavigationFrom(getArguments().getInt("KEY_FROM"));
                if(getNavigationFrom()==1)
                {
                    this.editReservation=true;
                }
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    public ConciergeReservation getConciergeReservation() {
        return conciergeReservation;
    }

    public void setConciergeReservation(ConciergeReservation conciergeReservation) {
        this.conciergeReservation = conciergeReservation;
    }

    public int getSelectedHoles() {
        return selectedHoles;
    }

    public void setSelectedHoles(int selectedHoles) {
        this.selectedHoles = selectedHoles;
    }

    @Override
    public void showWholeView() {
        try{
            relRoot.setVisibility(View.VISIBLE);
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Hides the right-hand icons and sets the title. A GONE bar is shown at once, while a visible
     * bar shorter than 10 px is expanded with an animation.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try{
            customTopBar.hideRightIcons();
            customTopBar.setTitle("Book TeeTime");
            if(customTopBar.getVisibility() == View.GONE)
                customTopBar.setVisibility(View.VISIBLE);
            else if(customTopBar.getHeight() < 10)
                expand(customTopBar);
        }
        catch(Exception ex){
            Utilities.log(ex);
        }
    }

    /**
     * The local and lottery loader variants all end in the same showLoader or hideLoader of the
     * base fragment.
     */
    @Override
    public void hideLoadersLocal() {
        hideLoaders();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideLoadersForLotteryReservations() {
        hideLoaders();
    }

    @Override
    public void showMessage(String msg) {
        showInfoDialog(msg);
    }

    @Override
    public void showLoadersLocal() {
        showLoaders();
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showLoadersForLotteryReservations() {
        showLoaders();
    }

    public boolean isEditReservation() {
        return editReservation;
    }

    public void setEditReservation(boolean editReservation) {
        this.editReservation = editReservation;
    }

    public boolean isShowingTime() {
        return showingTime;
    }

    public void setShowingTime(boolean showingTime) {
        this.showingTime = showingTime;
    }

    /**
     * Builds the popup only if none exists, and disables booking until it is dismissed. It is 350
     * dp wide, centred on the root view, and neither focusable nor closed by outside taps. Tapping
     * a time field toggles the picker: if it already shows that list it is hidden; otherwise it
     * opens at the passed-in value's index.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void showEarliestAndLatestDialog(final LotteryTime lotteryTime, final int position, final boolean globalAdd,final String earliest,final String latest) {
        try {
            setLotteryTime(lotteryTime);
            if (popUpEarliestAndLatest == null) {
                txtBookNow.setEnabled(false);
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.pop_up_earliest_and_latest, null);
                popUpEarliestAndLatest = new PopupWindow(popupView, Utilities.dpToPx(350), ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout linTopView = (LinearLayout) popupView.findViewById(R.id.linTopPopUpH1);
                TextView txtBookTeeTimeLable = (TextView) popupView.findViewById(R.id.txtBookTeeTimeLable);
                TextView txtEarliestTimeLable = (TextView) popupView.findViewById(R.id.txtLblEarliestTime);
                txtEarliestTime = (TextView) popupView.findViewById(R.id.txtEarliestTime);
                TextView txtLatestLable = (TextView) popupView.findViewById(R.id.txtLblLatestTime);
                txtLatestTime = (TextView) popupView.findViewById(R.id.txtLatestTime);
                Button btnDonePopUp = (Button) popupView.findViewById(R.id.btnDone);
                Drawable drawableArrowDown=Utilities.getDrawableForViews(getActivity(),R.drawable.ic_down_arrow);
                themeManager.getColoredDrawable(drawableArrowDown, teeSheetNewTheme.getTeeSheetTopBarColor());
                themeManager.setShapeBackgroundColor(txtEarliestTimeLable.getBackground(),teeSheetNewTheme.getTeeSheetTopBarColor());
                themeManager.applyCustomFontColor(txtEarliestTimeLable,"#ffffff");
                themeManager.setShapeBackgroundColor(txtLatestLable.getBackground(),teeSheetNewTheme.getTeeSheetTopBarColor());
                themeManager.applyCustomFontColor(txtLatestLable,"#ffffff");
                themeManager.setShapeBackgroundColor(btnDonePopUp.getBackground(),teeSheetNewTheme.getTeeSheetTopBarColor());
                themeManager.applyCustomFontColor(btnDonePopUp,"#ffffff");
                final ImageView imgDismiss = (ImageView) popupView.findViewById(R.id.imgDismiss);
                imgDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public  void onClick(View v) {
                        dismissPopUpEarliestAndLatest();
                    }
                });
                // The starting earliest and latest values are shown only if the lottery time has
                // the matching timing list.
                if (getLotteryTime()!=null){
                    if (getLotteryTime().getEarliestTimings()!=null){
                        txtEarliestTime.setText(earliest);
                    }
                    if (getLotteryTime().getLatestTimings()!=null){
                        txtLatestTime.setText(latest);
                    }
                }
                txtEarliestTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nextGenPicker.getType()==RTeeTimeFragment.PICKER_EARLIEST){
                            nextGenPicker.hidePicker();
                        }
                        else{
                            if (getLotteryTime()!=null && getLotteryTime().getEarliestTimings()!=null && !getLotteryTime().getEarliestTimings().isEmpty()) {
                                nextGenPicker.setType(RTeeTimeFragment.PICKER_EARLIEST);
                                String[] timings=new String[getLotteryTime().getEarliestTimings().size()];
                                /*Convert ArrayList to Array*/
                                for (int i=0;i<getLotteryTime().getEarliestTimings().size();i++){
                                    timings[i]= getLotteryTime().getEarliestTimings().get(i);
                                }
                                nextGenPicker.setValuesWithIndex(timings,getLotteryTime().getEarliestTimings().indexOf(earliest));
                                nextGenPicker.showPicker();
                            }
                        }
                    }
                });
                txtLatestTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nextGenPicker.getType() == RTeeTimeFragment.PICKER_LATEST){
                            nextGenPicker.hidePicker();
                        }
                        else{
                            if (getLotteryTime()!=null && getLotteryTime().getLatestTimings()!=null && !getLotteryTime().getLatestTimings().isEmpty()) {
                                nextGenPicker.setType(RTeeTimeFragment.PICKER_LATEST);
                                String[] timings=new String[getLotteryTime().getLatestTimings().size()];
                                /*Convert ArrayList to Array*/
                                for (int i=0;i<getLotteryTime().getLatestTimings().size();i++){
                                    timings[i]= getLotteryTime().getLatestTimings().get(i);
                                }
                                nextGenPicker.setValuesWithIndex(timings,getLotteryTime().getLatestTimings().indexOf(latest));
                                nextGenPicker.showPicker();
                            }
                        }
                    }
                });
                btnDonePopUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Done needs both fields to have text and shows a prompt for the first
                        // empty one. Dismissing fires the dismiss listener, which re-enables
                        // booking and clears the popup, before the presenter receives the two
                        // times.
                        if(getText(txtEarliestTime).equalsIgnoreCase(""))
                        {
                            showInfoDialog(getString(R.string.str_select_earliest_time));
                        }
                        else if(getText(txtLatestTime).equalsIgnoreCase(""))
                        {
                            showInfoDialog(getString(R.string.str_select_latest_time));
                        }
                        else{
                            popUpEarliestAndLatest.dismiss();
                            presenter.handleEarliestAndLatestTimings(getText(txtEarliestTime),getText(txtLatestTime),globalAdd);
                        }
                    }
                });
                themeManager.applyIconsColorFilter(imgDismiss,"#000000");
                popUpEarliestAndLatest.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popUpEarliestAndLatest.setOutsideTouchable(false);
                popUpEarliestAndLatest.setFocusable(false);
                popUpEarliestAndLatest.update();
                popUpEarliestAndLatest.showAtLocation(view, Gravity.CENTER, 0, 0);
                popUpEarliestAndLatest.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public  void onDismiss() {
                        txtBookNow.setEnabled(true);
                        dismissPopUpEarliestAndLatest();
                    }
                });
            }
        }catch (Exception ex)
        {
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showInfoDialogWithCallBack(String title, String info, String positiveText, String negativeText, OnItemClickCallback positiveCallBack, OnItemClickCallback negativeCallBack,OnItemClickCallback itemClickCallback) {
        getMainActivity().showDialog(title,info,positiveText,negativeText,positiveCallBack,negativeCallBack,itemClickCallback);
    }

    /**
     * Of the two button callbacks, the first always navigates back and the caller's callback is
     * passed as the second.
     */
    @Override
    public void showInformationDialog(String message, OnItemClickCallback callback) {
        try{
            showInfoDialog("", message, "Cancel", "Ok", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object itemObject) {
                    navigateBack();
                }
            },callback);
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showInformationDialogWithSingleButton(final String message, OnItemClickCallback callback) {
        try{
            showInfoDialog(message,callback);
        }
        catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Sets up the concierge manager used by cancelReservation, then shows the cancel button and
     * its spacer. A null reservation leaves the button unchanged.
     */
    @Override
    public void showCancelReservationButton(final ConciergeReservation conciergeReservation) {
        if(conciergeReservation!=null){
            try{
                conciergeManager = new ConciergeManager(getActivity());
                viewDividerSpace.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleCancellationDialog(conciergeReservation);
                    }
                });
            }catch (Exception ex){
                Utilities.log(KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    /**
     * Shows the member's past reservations as JSON arguments. The chosen one is returned to the
     * caller with type 0, and a null callback makes a selection do nothing.
     */
    @Override
    public void showTeeTimeLastReservationsDialog(ArrayList<ReservationTeeTimeExtended> lastReservations, final OnReceivedCallBack callBack) {
        if(lastReservations!=null){
            try{
                TeeTimeLastReservationsDialog lastReservationsDialog = new TeeTimeLastReservationsDialog();
                Bundle bundle = new Bundle();
                bundle.putString("key_players_list", gson.toJson(lastReservations));
                lastReservationsDialog.setArguments(bundle);
                lastReservationsDialog.setCallback(new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object itemObject) {
                        ReservationTeeTimeExtended reservation = (ReservationTeeTimeExtended) itemObject;
                        if (callBack != null) {
                            reservation.getPlayers().size();
                            callBack.onReceived(reservation, 0);
                        }
                    }
                });
                lastReservationsDialog.show(getActivity().getSupportFragmentManager(), lastReservationsDialog.getClass().getSimpleName());
            }catch (Exception ex){
                Utilities.log(KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    /**
     * Shows the countdown only while showingTime is true, so it stays off after the screen has
     * handed off to another screen.
     */
    @Override
    public void showCountDownTimer(String preferences) {
        try{
            if(isShowingTime()){
                getCustomTopBar().showCountDownTimer(preferences);
            }
        }catch (Exception ex){
            Utilities.log(KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
