/*
 * Shows a paged, searchable member list. Once the member settings arrive it builds the adapter and
 * fetches page one, then appends pages when the list reaches its bottom. Searches start from the
 * text box after a two-second delay, at once from the search icon or the keyboard action, or from
 * an A–Z strip whose touch stores a letter in text. pageNo is the shared cursor: a search sets it
 * to 0, each fetch raises it before the request, and a response that finds it at 1 replaces the
 * list while later ones append.
 */
package com.normevo.ccreakta.fragments.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnDetectScrollListener;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.User;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.MyProfileFamilyBinder;

import java.util.ArrayList;

/**
 * Serves as click listener for the search icon and for row views (the row binder receives this
 * fragment), and as touch listener for every letter in the alphabet strip.
 */
public class MembersRoastersFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    private static final String DEBUG_TAG = MembersRoastersFragment.class.getSimpleName();
    public static final String KEY_EDIT = "key_edit";
    private static final String KEY_MEMBER = "member";
    public static final String KEY_MEMBER_PROPERTIES = "key_member_properties";

    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.listMenu)
    ScrollListenerListView listMembers;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.linAlphabets)
    LinearLayout linAlphabets;
    @BindView(R.id.txtSearchedAlphabet)
    AnyTextView txtSearchedAlphabet;
    @BindView(R.id.linSearchedAlphabet)
    LinearLayout linSearchedAlphabet;
    @BindView(R.id.imgResetSearch)
    ImageView imgResetSearch;

    View view;
    ArrayList<String> arrayListAlphabets;
    ArrayList<TextView> textViews;
    MemberRosterQuery memberRoasterQuery = null;
    /**
     * Mirrors the rows added to the adapter, and its size decides whether bottom-scroll paging may
     * fetch another page.
     */
    ArrayList<Member> members = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means the next fetch asks for page 1.
     */
    int pageNo = 0;
    private ArrayListAdapter<Member> adapterRosterMembers;
    private MemberProfileProperties memberRoasterProperties;
    private MemberManager memberManager;
    /**
     * Main-thread handler that holds at most one pending delayed search, because every new timer
     * removes all earlier callbacks first.
     */
    private Handler handlerCountDown = new Handler();
    private Runnable runnable;
    /**
     * Letter picked on the alphabet strip, or empty; when set, it wins over the box text for
     * paging queries.
     */
    private String text = "";

    private ArrayList<User> listData;
    /**
     * True only while resetAndSearch runs, so that its own edtSearch.setText("") does not make the
     * text watcher schedule another search.
     */
    private boolean loadingFastScrolling = false;

    public static BaseFragment newInstance() {
        BaseFragment fragment = new MembersRoastersFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MembersRoastersFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // Row views are tagged with their Member by the row binder, so each case reads the member
        // from the tag.
        switch (view.getId()) {
            case R.id.imgSearch:
                // Cancels any pending delayed search so it cannot fire a second time after this
                // immediate one, and restarts at page 1.
                handlerCountDown.removeCallbacksAndMessages(null);
                resetPageIndex();
                getMemberRoasters(edtSearch.getText().toString().trim());
                break;
            case R.id.profilePicture:
                loadRosterPicture((Member) view.getTag());
                break;
            case R.id.txtFamilyMemberEmail:
                openEmailApp(((Member) view.getTag()).getEmail());
                break;
            case R.id.txtPhone:
                Member member = (Member) view.getTag();
                // Dashes are stripped before dialing, e.g. "12-34-56" becomes "123456".
                String phone = member.getPhone().replaceAll("-", "").trim();
                dialPhone(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the query's order flag and the manager outlive
        // view recreation.
        memberRoasterQuery = new MemberRosterQuery();
        memberManager = new MemberManager(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_roaster, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed search so its runnable cannot touch views after the fragment is
        // gone.
        if (handlerCountDown != null) {
            handlerCountDown.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for every action, ACTION_DOWN included, keeps later MOVE and UP events of
        // the same gesture coming to this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Log.e(DEBUG_TAG, "Touch Event UP");
                // On release the letter under the finger is kept, the box is emptied, and a search
                // for that letter is scheduled; this timer call comes last so it replaces any
                // timer that clearing the box may have set through the text watcher.
                findAlphabet(event, textViews);
                resetPageIndex();
                resetEditText();
                startTimerForSearch(text, false);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e(DEBUG_TAG, "Touch Event MOVE");
                // While dragging, only the highlight follows the finger; no search is scheduled.
                findAlphabet(event, textViews);
                break;
            case MotionEvent.ACTION_DOWN:
                // NO ACTION;
                break;
        }
        return true;
    }

    /**
     * Uses raw screen coordinates because a drag that began on one letter's view reports local
     * coordinates relative to that view, not to the letter now under the finger. The first
     * matching letter wins, and nothing changes when the point is between letters.
     */
    private void findAlphabet(MotionEvent event, ArrayList<TextView> textViews) {
        try {
            for (TextView textView : textViews) {
                if (isPointInsideView(event.getRawX(), event.getRawY(), textView)) {
                    hideKeyboard();
                    text = (String) textView.getTag();
                    Log.e(DEBUG_TAG, "Touch Event Linear:" + text);
                    resetOthers(textViews, textView);
                    break;
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With KEY_FROM_GLANCE, its boolean value is passed to the query as the
        // order-by-new-member flag.
        if (getArguments() != null && getArguments().containsKey("KEY_FROM_GLANCE")) {
            memberRoasterQuery.setOrderByNewMember(getArguments().getBoolean("KEY_FROM_GLANCE"));
        }
        setEventListeners();
        // The list waits for the settings fetch, since the row binder needs those settings, while
        // the alphabet strip is built at once.
        getMemberRoasterProperties(getMemberId());
        loadAlphabets(getAlphabetList());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // Falls back to "Roster" when the activity supplies no title.
        customTopBar.setTitle(getMainActivity().getTitleText() != null ? getMainActivity().getTitleText() : "Roster");
        expand(customTopBar);
    }

    /**
     * Only a valid response with non-null settings builds the adapter and loads the unfiltered
     * page 1; otherwise no adapter is set and no list fetch happens.
     */
    private void getMemberRoasterProperties(int memberId) {
        showLoader();
        memberManager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                    if (memberRoasterProperties != null) {
                        initViews();
                        resetPageIndex();
                        getMemberRoasters("");
                    }
                }
            }
        });
    }

    private void getMemberRoasters(String query) {
        showLoader();
        // Null and empty queries both become "".
        if (query == null || query.isEmpty()) {
            memberRoasterQuery.setQuery("");
        } else {
            memberRoasterQuery.setQuery(query);
        }
        // Pre-increment, so after a reset to 0 the request is for page 1 and a later call asks for
        // page 2.
        memberRoasterQuery.setPageNumber(++pageNo);
        memberManager.loadMemberRosterItems(memberRoasterQuery, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    loadRoasterMembers((ArrayList<Member>) response.getResponse());
                }
            }
        });
    }

    private void initViews() {
        // The adapter starts empty and is filled by loadRoasterMembers; the binder gets this
        // fragment as click listener and the loaded settings.
        adapterRosterMembers = new ArrayListAdapter<>(getActivity(), new ArrayList<Member>(), new MyProfileFamilyBinder(getActivity(), this, false, memberRoasterProperties));
        listMembers.setAdapter(adapterRosterMembers);
    }

    @Override
    protected void setEventListeners() {
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores rapid repeat taps, then stamps the tap time for the next check.
                if (clickedAgain()) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                Member member = adapterRosterMembers.getItem(i);
                Bundle bundle = new Bundle();
                // Member and settings travel to the profile screen as JSON strings.
                bundle.putString("KEY_MEMBER", gson.toJson(member));
                bundle.putBoolean(KEY_EDIT, false);
                bundle.putBoolean("KEY_FROM_ROASTER", true);
                bundle.putString(KEY_MEMBER_PROPERTIES, gson.toJson(memberRoasterProperties));
                ProfileAbstractFragment fragment = new ProfileAbstractFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            }
        });
        listMembers.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onBottomScrollReached() {
                // Pages only when more than 20 members are held, e.g. 25 rows fetch the next page
                // but exactly 20 do not; a picked letter is used in place of the box text.
                if (members != null && members.size() > 20) {

                    String query = (text == null || text.isEmpty()) ? edtSearch.getText().toString() : text;
                    getMemberRoasters(query);
                }
            }

            @Override
            public void onDownScrolling() {
                viewScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUpScrolling() {
                viewScroll.setVisibility(View.INVISIBLE);
            }
        });
        imgSearch.setOnClickListener(this);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        setEditDoneListener();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts paging and empties members right away, so bottom-scroll
                // paging stays off until a new page arrives.
                try {
                    resetPageIndex();
                    if (members != null && !members.isEmpty()) {
                        members.clear();
                    }
                    // An emptied box schedules an unfiltered reload; typed text clears any picked
                    // letter and schedules a search for that text. Both are skipped while
                    // resetAndSearch is running.
                    if (s.toString() != null && s.toString().equalsIgnoreCase("")) {
                        if (!isLoadingFastScrolling())
                            startTimerForSearch(s.toString(), true);
                    } else if (s.toString().length() > 0) {
                        resetAllAlphabets(textViews);
                        if (!isLoadingFastScrolling())
                            startTimerForSearch(s.toString(), false);
                    }
                } catch (Exception ex) {
                    Utilities.log(ex);
                }
            }
        });

        imgResetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Letter state is cleared only when a letter or box text is active; the search
                    // after it always empties the box and reloads the unfiltered list.
                    if (!edtSearch.getText().toString().isEmpty() || (text != null && !text.isEmpty()))
                        resetAllAlphabets(textViews);
                    resetAndSearch(edtSearch.getText().toString().trim(), true);
                } catch (Exception ex) {
                    Utilities.log(ex);
                }
            }
        });

        themeManager.applyH2TextStyle(txtSearchedAlphabet);
        themeManager.applyBoldStyle(txtSearchedAlphabet);
        themeManager.applyCustomFontColor(txtSearchedAlphabet, "#ffffff");

    }

    private void setEditDoneListener() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts a hardware Enter key or the Done action, hides the keyboard, cancels any
                // delayed search and searches the box text at once.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    handlerCountDown.removeCallbacksAndMessages(null);
                    resetPageIndex();
                    resetAllAlphabets(textViews);
                    resetAndSearch(edtSearch.getText().toString().trim(), false);
                }
                // Returns false, so the edit box's default handling of the action still runs.
                return false;
            }
        });
    }

    /**
     * With clear true, it empties the box and loads the unfiltered page 1; otherwise it searches
     * the lowercased query, e.g. "Ann" becomes "ann", and relies on callers having reset pageNo.
     * The flag stays set across the setText call so the text watcher does not schedule another
     * search.
     */
    private void resetAndSearch(String query, boolean clear) {
        try {
            setLoadingFastScrolling(true);
            if (members != null && !members.isEmpty()) {
                members.clear();
            }
            // The adapter is only notified here, so its rows remain until a page-1 response
            // replaces them.
            adapterRosterMembers.notifyDataSetChanged();
            if (clear) {
                edtSearch.setText("");
                resetPageIndex();
                getMemberRoasters("");
            } else {
                getMemberRoasters(query.toLowerCase());
            }
            setLoadingFastScrolling(false);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void resetPageIndex() {
        pageNo = 0;
    }

    private void resetEditText() {
        try {
            edtSearch.setText("");
        } catch (Exception e) {
            Utilities.log(e);
        }
    }


    /**
     * Edges are excluded: a view at screen x 100 with width 40 matches only 100 < x < 140.
     */
    private boolean isPointInsideView(float x, float y, View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        // point is inside view bounds
        return x > viewX && x < viewX + view.getWidth() &&
                y > viewY && y < viewY + view.getHeight();
    }

    private void loadRoasterMembers(ArrayList<Member> memberArrayList) {
        try {
            if (memberArrayList != null && memberArrayList.size() > 0) {

                // Page 1 replaces all rows and scrolls to the top, and later pages append, e.g. 25
                // rows then a 10-row page 2 gives 35. An empty page 1 empties the list; an empty
                // later page leaves it unchanged.
                if (pageNo == 1) {
                    members.clear();
                    if (adapterRosterMembers != null) {
                        adapterRosterMembers.clearList();
                        adapterRosterMembers.notifyDataSetChanged();
                    }
                }
                members.addAll(memberArrayList);
                adapterRosterMembers.addAll(memberArrayList);
                if (pageNo == 1) {
                    listMembers.setSelection(0);
                    listMembers.resetScrolling();
                }
            } else {
                if (pageNo == 1) {
                    members.clear();
                    adapterRosterMembers.clearList();
                    adapterRosterMembers.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    private void loadAlphabets(ArrayList<String> arrayListAlphabets) {
        try {
            if (Utilities.isValidList(arrayListAlphabets)) {
                // Inflates one row per letter; its root and its label both carry the letter as tag
                // and share this touch listener, but only the labels are kept in textViews as
                // hit-test targets.
                textViews = new ArrayList<>();
                for (String string : arrayListAlphabets) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    View slidingView = inflater.inflate(R.layout.list_item_alphabets,
                            null, false);
                    linAlphabets.addView(slidingView);
                    LinearLayout linearLayout = (LinearLayout) slidingView.findViewById(R.id.linAlphabetsRoot);
                    TextView txtLblAlphabet = (TextView) slidingView.findViewById(R.id.txtLblAlphabet);
                    txtLblAlphabet.setText(string);
                    txtLblAlphabet.setTag(string);
                    linearLayout.setTag(string);
                    textViews.add(txtLblAlphabet);
                    txtLblAlphabet.setFocusableInTouchMode(true);
                    txtLblAlphabet.setOnTouchListener(this);
                    linearLayout.setOnTouchListener(this);
                }
                expand(linAlphabets);
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private ArrayList<String> getAlphabetList() {
        // Also stores the 26 letters A to Z in arrayListAlphabets.
        arrayListAlphabets = new ArrayList<>();
        arrayListAlphabets.add("A");
        arrayListAlphabets.add("B");
        arrayListAlphabets.add("C");
        arrayListAlphabets.add("D");
        arrayListAlphabets.add("E");
        arrayListAlphabets.add("F");
        arrayListAlphabets.add("G");
        arrayListAlphabets.add("H");
        arrayListAlphabets.add("I");
        arrayListAlphabets.add("J");
        arrayListAlphabets.add("K");
        arrayListAlphabets.add("L");
        arrayListAlphabets.add("M");
        arrayListAlphabets.add("N");
        arrayListAlphabets.add("O");
        arrayListAlphabets.add("P");
        arrayListAlphabets.add("Q");
        arrayListAlphabets.add("R");
        arrayListAlphabets.add("S");
        arrayListAlphabets.add("T");
        arrayListAlphabets.add("U");
        arrayListAlphabets.add("V");
        arrayListAlphabets.add("W");
        arrayListAlphabets.add("X");
        arrayListAlphabets.add("Y");
        arrayListAlphabets.add("Z");
        return arrayListAlphabets;
    }

    /**
     * The touched letter gets heading and bold styles and its text is shown in the letter banner;
     * all other letters return to body style.
     */
    private void resetOthers(ArrayList<TextView> textViews, TextView textViewSelected) {
        try {
            if (Utilities.isValidList(textViews)) {
                for (TextView textView : textViews) {
                    if (textView == textViewSelected) {
                        if (linSearchedAlphabet.getVisibility() == View.GONE)
                            linSearchedAlphabet.setVisibility(View.VISIBLE);
                        txtSearchedAlphabet.setText(textView.getText());
                        themeManager.applyH2TextStyle(textView);
                        themeManager.applyBoldStyle(textView);
                    } else {
                        themeManager.applyB1TextStyle(textView);
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Hides the banner, returns every letter to body style and forgets the picked letter; nothing
     * changes when textViews is null or invalid.
     */
    private void resetAllAlphabets(ArrayList<TextView> textViews) {
        try {
            if (Utilities.isValidList(textViews)) {
                if (linSearchedAlphabet != null && linSearchedAlphabet.getVisibility() == View.VISIBLE) {
                    linSearchedAlphabet.setVisibility(View.GONE);
                }
                for (TextView textView : textViews) {
                    themeManager.applyB1TextStyle(textView);
                }
                text = "";
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    private void setList(ArrayList<User> listData) {
        this.listData = listData;
    }

    @Override
    protected void applyFragmentTheme() {
        Drawable drawable = getDrawable(R.drawable.ic_under_line_field);
        // Tints the search underline and both icons with the typography's font background color.
        linSearch.setBackground(themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
        themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(imgResetSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    /**
     * Removing all callbacks first means only the latest call runs; it fires 2000 ms later, hides
     * the letter banner and runs resetAndSearch with the captured arguments.
     */
    public void startTimerForSearch(final String text, final boolean clear) {
        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    linSearchedAlphabet.setVisibility(View.GONE);
                    resetAndSearch(text, clear);
                }
            };
            handlerCountDown.postDelayed(runnable, 2000);
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    public ArrayList<User> getListData() {
        return listData;
    }

    public void loadRosterPicture(Member member) {
        try {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setImageUrl((memberRoasterProperties.isShowPicture() && member.getPicture() != null && member.getPicture().getImageInfo() != null) ? member.getPicture().getImageInfo() : "drawable://" + R.drawable.ic_small_member);
            imageInfo.setTitle(member.getOnlineName());
            imageInfo.setImageDescription("");
            getMainActivity().showImageView(imageInfo, false);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public boolean isLoadingFastScrolling() {
        return loadingFastScrolling;
    }

    public void setListData(ArrayList<User> listData) {
        this.listData = listData;
    }

    public void setLoadingFastScrolling(boolean loadingFastScrolling) {
        this.loadingFastScrolling = loadingFastScrolling;
    }
}
