/*
 * A form view that lets a member build or edit one or more tee-time reservations and then book,
 * cancel or send lottery requests. Construction inflates the layout and wires the widgets, the row
 * adapter and a shared picker, then creates a TeeTimePOpsImplV2 presenter that immediately calls
 * back into the TeeTimeVOpsExtended methods here to fill the screen. User taps, checkbox changes,
 * picker values and member-search results are passed to that presenter. The presenter answers
 * through show/hide/refresh calls. State is shared through reservationViewables, which is the same
 * list the adapter renders and the presenter edits; through the players map of eight golfer
 * buttons; and through the activity's bookTeeTimeDataHolder and flags. Scrolling, loading,
 * client-id and navigation signals go out as WebSocketEvent posts on the default EventBus, and
 * lottery timings can come back the same way, so onDestroyView must run to unregister.
 */
package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.adapters.TeeTimeAdapter;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.CallBackLotteryTimings;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnClickListenerWithDataExtended;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPickerTeeTime;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPickerDefault;
import com.normevo.ccreakta.customviews.teetimemembersearch.MemberSearchTeeTimeView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.concierge.ConciergeManager;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.RefreshLocation;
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
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeFragment;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements many listener interfaces so that one instance can be handed to the adapter, the
 * picker, the member search view and the dialogs as their callback. Every event therefore arrives
 * at one of the methods here and is routed by view id, source number or picker type.
 */
@Instrumented
public class RTeeTimeFragmentView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TeeTimeVOpsExtended, TextWatcher, CallbackNextGenPicker, OnReceivedCallBack, CallBackLotteryTimings, View.OnTouchListener {
    /**
     * Static, so all instances share whatever drawable was assigned last. The main constructor
     * reloads it, and initViews hands the current one to the adapter before applyFragmentTheme
     * replaces the field with the result of getColoredDrawable.
     */
    public static Drawable shapeWhiteUnFilled;//unchecked background
    public static Drawable shapeWhiteFilled;//checked background
    /**
     * Passed to handleLastReservations by the top-level last-play button, while per-row buttons
     * pass their own reservation index. A value of -1 cannot collide with a list index.
     */
    private static final int LAST_PLAY_ALL = -1;
    /**
     * Picker source types. One of them is stored on nextGenPicker via setType before the picker is
     * shown, and the picker reports it back as sourceType so that onValueReceived knows which
     * field the chosen value belongs to.
     */
    private static final int PICKER_NONE = 0;
    private static final int PICKER_RESOURCES = 1;
    private static final int PICKER_EARLIEST = 2;
    private static final int PICKER_LATEST = 3;
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    /**
     * initViews overwrites the view found in this layout with mainActivity.pickerGeneral, so the
     * picker is hosted in the activity's container and not inside this form.
     */
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;
    @BindView(R.id.picker_generic)
    CustomNumberPickerTeeTime pickerGeneric;
    //holes
    TeeSheetNewTheme teeSheetNewTheme = new TeeSheetNewTheme();
    /**
     * Shared instance used to serialize RefreshLocation and SheetRequestHeader into EventBus
     * messages and to parse the JSON lottery timings that arrive in onMessageEvent.
     */
    Gson gson = new Gson();
    /**
     * Elapsed-realtime timestamp of the last accepted book tap. A tap less than 1000 ms later is
     * dropped: if one is accepted at 5000 ms, a tap at 5600 ms is ignored and a tap at 6100 ms is
     * accepted.
     */
    long lastClickTime = 0L;
    @BindView(R.id.txtLbGolfCourse)
    AnyTextView txtLbGolfCourse;
    @BindView(R.id.txtCourseTimingInfo)
    AnyTextView txtCourseTimingInfo;
    @BindView(R.id.txtLableSelectGolfers)
    AnyTextView txtLableSelectGolfers;
    @BindView(R.id.txtLableSelectHoles)
    AnyTextView txtLableSelectHoles;
    @BindView(R.id.txtHole9)
    AnyTextView txtHole9;
    @BindView(R.id.txtHole18)
    AnyTextView txtHole18;
    @BindView(R.id.txtLottery)
    AnyTextView txtLottery;
    @BindView(R.id.linH2Golfers)
    LinearLayout linH2Golfers;
    @BindView(R.id.linH2SelectLastPlay)
    LinearLayout linH2SelectLastPlay;
    @BindView(R.id.linH2SelectHoles)
    LinearLayout linH2SelectHoles;
    @BindView(R.id.linCrossOver)
    LinearLayout linCrossOver;
    @BindView(R.id.linBtnLastPlay)
    LinearLayout linBtnLastPlay;
    @BindView(R.id.linInviteBuddies)
    LinearLayout linInviteBuddies;
    @BindView(R.id.linAddMembersName)
    LinearLayout linAddMembersName;
    @BindView(R.id.linH2Members)
    LinearLayout linH2Members;
    @BindView(R.id.linComments)
    LinearLayout linComments;
    @BindView(R.id.txtHoles1To9)
    TextView txtHoles1To9;
    @BindView(R.id.txtHoles1To18)
    TextView txtHoles1To18;
    @BindView(R.id.txtCrossOverDetails)
    TextView txtCrossOverDetails;
    @BindView(R.id.txtLblHoles1To9)
    TextView txtLblHoles1To9;
    @BindView(R.id.txtLblHoles1To18)
    TextView txtLblHoles1To18;

    //player guest and running members
    @BindView(R.id.txtSelectPlayerPop)
    AnyButtonView btnLastReservations;
    @BindView(R.id.btnTbd)
    AnyButtonView btnTbd;
    @BindView(R.id.btnInviteBuddies)
    AnyButtonView btnInviteBuddies;
    @BindView(R.id.txtSelectPlayers)
    AnyTextView txtSelectPlayers;
    @BindView(R.id.txtAddMembers)
    AnyTextView txtAddMembers;
    @BindView(R.id.txtPlayer1)
    AnyTextView txtPlayer1;
    @BindView(R.id.txtPlayer2)
    AnyTextView txtPlayer2;
    @BindView(R.id.txtPlayer3)
    AnyTextView txtPlayer3;
    @BindView(R.id.txtPlayer4)
    AnyTextView txtPlayer4;
    @BindView(R.id.txtPlayer5)
    AnyTextView txtPlayer5;
    @BindView(R.id.txtPlayer6)
    AnyTextView txtPlayer6;
    @BindView(R.id.txtPlayer7)
    AnyTextView txtPlayer7;
    @BindView(R.id.txtPlayer8)
    AnyTextView txtPlayer8;
    @BindView(R.id.linGolfers)
    LinearLayout linGolfers;
    @BindView(R.id.recyclerPlayerTeeTimes)
    RecyclerView recyclerPlayerTeeTimes;

    //comments
    @BindView(R.id.txtLblComments)
    AnyTextView txtLblComments;
    @BindView(R.id.txtComments)
    EditText txtComments;
    @BindView(R.id.txtBookNow)
    Button txtBookNow;
    //alternate settings
    @BindView(R.id.checkLinkGroups)
    CheckBox checkLinkGroups;
    @BindView(R.id.checkBreakLinkAllow)
    CheckBox checkBreakLinkAllow;
    @BindView(R.id.linLinkBreak)
    LinearLayout linLinkBreak;
    @BindView(R.id.linLottery)
    LinearLayout linLottery;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.imgAddGuests)
    ImageView imgAddGuests;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Result of inflating with attachToRoot true, which returns the root it attached to, so this
     * holds this layout itself. It is used for lookups, for the theme background and as the anchor
     * of the popup.
     */
    View view;
    /**
     * Belongs to the earliest/latest popup and is reassigned each time showEarliestAndLatestDialog
     * builds that popup. onValueReceived writes PICKER_LATEST values into it, and the Done button
     * reads it back.
     */
    private TextView txtLatestTime;
    private TextView txtClose;
    @BindView(R.id.cardViewMemberSearch)
    CardView cardViewMemberSearch;
    private boolean tdbReservation;
    @BindView(R.id.linGolfInfo)
    LinearLayout linGolfInfo;
    /**
     * Card supplied by the activity. initViews points cardViewMemberSearch at it, so the member
     * search panel is shown and hidden outside this layout.
     */
    private CardView cardViewMemberSearchParent;
    /**
     * Stored by loadSheetRequestHeader. clearClientId reads its client id on pause to tell the
     * activity which client to remove.
     */
    private SheetRequestHeader sheetRequestHeader;
    /**
     * Source of the earliest and latest time lists that the popup's picker offers. It is replaced
     * whenever showEarliestAndLatestDialog is called.
     */
    private LotteryTime lotteryTime;

    HashMap<Integer, TextView> players = new HashMap<>();//this will store players1to8
    /**
     * Remembered from navigateToAlternateTimings so that lottery timings arriving later, through
     * onLotteryTimingsReceived or the EventBus, reach the presenter with the same global/per-row
     * flag.
     */
    private boolean globalAdd;
    /**
     * Created last in bindViews. The anonymous listeners in setEventListeners dereference it at
     * tap time, so it must exist before any of those taps can happen.
     */
    private TeeTimePOpsImplV2 presenter;
    private Context context;
    /**
     * Created in loadReservations and added to the shared search card. Methods that forward to it
     * rely on that call having happened first.
     */
    private MemberSearchTeeTimeView memberSearch;
    private int memberId;
    private Member member;
    /**
     * The very list instance handed to TeeTimeAdapter in initViews. showMultiReservations and
     * clearPlayers mutate it in place, so the adapter's notify calls always reflect the list the
     * presenter was given.
     */
    private ArrayList<MultiReservationViewable> reservationViewables = new ArrayList<>();
    private ArrayList<ReservationTeeTimeExtended> reservations;
    @BindView(R.id.linAllGolfers)
    RelativeLayout linAllGolfers;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    /**
     * Set together with groupBlockSlot by loadGroupInformations and read only when
     * loadReservations builds the member search view. Group data loaded after that call does not
     * reach the search view.
     */
    private ArrayList<ArrayList<Integer>> groupIds;
    private boolean groupBlockSlot;
    /**
     * Read only when loadReservations creates the member search view, so hideGuestView must be
     * called before loadReservations to have an effect.
     */
    private boolean hideGuestView;
    /**
     * Passed as the reservation index to presenter.onPlayersReceived when player results arrive
     * with source 3.
     */
    private int reservationIndex;
    TextView txtCourses;
    @BindView(R.id.viewDivider)
    View viewDivider;
    private View viewDividerSpace;
    private View linTopView;
    /**
     * Zero-based golfer button index, derived in onClick from which txtPlayer id was tapped:
     * txtPlayer1 gives 0 and txtPlayer8 gives 7.
     */
    int playerNo;
    private DockActivity mainActivity;
    /**
     * At most one popup exists at a time. It is dismissed and set to null before a new one is
     * built, and dismissPopUpEarliestAndLatest nulls it so the next request builds a fresh one.
     */
    private PopupWindow popUpEarliestAndLatest;
    private TextView txtEarliestTime;
    private ArrayList<Integer> invitations;
    private TeeTimeAdapter teeTimeReservationAdapter;
    private CustomTopBar topBar;
    private NextGenPickerDefault nextGenPicker;
    /**
     * Last hole count passed to mark9Holes or mark18Holes, either 9 or 18 through HOLES_9 and
     * HOLES_18.
     */
    private int selectedHoles;
    private final int HOLES_9 = 9;
    private final int HOLES_18 = 18;
    private boolean showTimer = true;
    /**
     * Index of the last resource chosen in the picker. The one-argument showResourcesPicker
     * reopens the picker at this index.
     */
    private int resourcesIndex = 0;
    private Drawable drawableDownArrow;
    private Drawable drawableUpArrow;
    /**
     * Gates showCountDownTimer. share sets it to false, after which countdown updates no longer
     * touch the top bar.
     */
    private boolean showingTime = true;
    /**
     * Only the value 1 changes clearClientId. With the default 2, the client is removed only when
     * a header exists and its client id is positive.
     */
    private int navigationFrom = 2;
    /**
     * The main constructor sets this to false so that the first onStart only arms it. Every later
     * onStart schedules a back press.
     */
    private boolean enableGoBack = true;
    private ThemeManager themeManager;
    private Theme theme;
    int position;
    /**
     * Copied from the activity at construction. initPresenters uses it to choose between edit and
     * new-reservation setup, and onDestroyView resets the activity flag.
     */
    private boolean editReservation;

    private ConciergeReservation conciergeReservation;
    /**
     * Created only in showCancelReservationButton. The non-lottery branch of cancelReservation
     * depends on that having run first.
     */
    private ConciergeManager conciergeManager;

    /**
     * Main entry point. All fields that initViews and initPresenters read (activity, member id,
     * member, search card, edit flag, concierge reservation, themeManager) are assigned before
     * initRTeeTimeView runs, because setup starts the presenter immediately.
     */
    public RTeeTimeFragmentView(Context context, DockActivity mainActivity, int memberId, Member member, CardView cardViewMemberSearchParent, int position) {
        super(context);
        this.enableGoBack = false;
        this.mainActivity = mainActivity;
        this.memberId = memberId;
        this.member = member;
        // Overwrites the static drawables shared by every instance with fresh copies. Rows that
        // other instances created earlier keep the drawables they were given.
        this.shapeWhiteUnFilled = Utilities.getDrawableForViews(context, R.drawable.ic_number_border);
        this.shapeWhiteFilled = Utilities.getDrawableForViews(context, R.drawable.ic_number_white_bg);
        this.cardViewMemberSearchParent = cardViewMemberSearchParent;
        // The shared search card is flattened to square corners whenever this view takes it over.
        cardViewMemberSearchParent.setRadius(0);
        this.position = position;
        // The activity flag is read once here. onDestroyView sets it back to false, so a later
        // instance only sees true if the activity sets it again.
        this.editReservation = mainActivity.editTeeTimeReservations;
        this.conciergeReservation = mainActivity.conciergeReservation;
        themeManager = BaseApplication.themeManager;
        // Called last because it inflates, binds and starts the presenter, and all of these use
        // the fields assigned above.
        initRTeeTimeView(context);
    }

    /**
     * These layout-inflation constructors go straight to initRTeeTimeView without an activity,
     * member or search card being set.
     */
    public RTeeTimeFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRTeeTimeView(context);
    }

    public RTeeTimeFragmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRTeeTimeView(context);
    }

    public RTeeTimeFragmentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initRTeeTimeView(context);
    }

    /**
     * Tints both the fill and the thin stroke of the golfer button's background with the theme's
     * disabled font color. Any exception, such as a null step in the theme chain, is logged and
     * the button keeps its current colors.
     */
    private void applyDisabledPlayersTheme(TextView txtPlayer) {
        try {
            themeManager.setShapeBackgroundColor(txtPlayer.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
            themeManager.setShapeBackgroundColorEditTextSmallStroke(txtPlayer.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * Order matters. initViews must create the adapter, the players map and the picker before the
     * theme is applied to those views. initPresenters goes last because the presenter starts
     * calling back into this view as soon as it is told to manage a reservation.
     */
    private void bindViews() {
        getArgumentsData();
        initViews();
        applyFragmentTheme();
        initPresenters();
    }

    /**
     * Chooses the cancellation route by lottery id. With a lottery id of 0 the reservation is
     * cancelled through ConciergeManager, which may come back with a warning to confirm or a
     * restriction. Any other id is cancelled as a lottery request by reservation id through a new
     * TeeTimeManager.
     */
    private void cancelReservation(final ConciergeReservation conciergeReservation) {
        try {
            if (conciergeReservation != null && conciergeReservation.getLotteryId() == 0) {
                mainActivity.showLoader();
                conciergeManager.cancelReservation(conciergeReservation, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        mainActivity.hideLoader();
                        try {
                            // An invalid response only shows its message and leaves the screen
                            // open. A valid one removes the device calendar event unless the
                            // body's message type is 1, the case that asks for confirmation and
                            // may call this method again.
                            if (response.isValid()) {
                                final TeeSheetReservationResponse teeSheetReservationResponse = (TeeSheetReservationResponse) response.getResponse();
                                if (teeSheetReservationResponse == null || teeSheetReservationResponse.getMessageType() != 1) {
                                    Utilities.deleteEvent(conciergeReservation, mainActivity, true);
                                }
                                if (teeSheetReservationResponse == null) {
                                    // Cancellation is valid. Show Message returned
                                    showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            navigateBack();
                                        }
                                    });
                                } else {
                                    if (teeSheetReservationResponse.getMessageType() == 1) {
                                        ///Understand that cancellation is valid. But with warning
                                        String strMessage = response.getResponseMessage();
                                        // A non-empty message list replaces the top-level text,
                                        // with each entry on its own line: ["A", "B"] becomes
                                        // "A\nB\n".
                                        if (teeSheetReservationResponse.getMessages() != null && !teeSheetReservationResponse.getMessages().isEmpty()) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            for (String message : teeSheetReservationResponse.getMessages()) {
                                                stringBuilder.append(message).append("\n");
                                            }
                                            strMessage = stringBuilder.toString();
                                        }
                                        // Yes marks the reservation to ignore warnings and sends
                                        // the same cancellation again through this method. No does
                                        // nothing, so the reservation stays as it was.
                                        showInfoDialogWithCallBack("", strMessage, "Yes", "No", new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                conciergeReservation.setIgnoreWarning(true);
                                                cancelReservation(conciergeReservation);
                                            }
                                        }, new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                            }
                                        }, null);
                                    }
                                    // Type 2 shows the joined messages and stays on the form. Any
                                    // type other than 1 or 2 shows the body's own message and
                                    // navigates back once it is acknowledged.
                                    if (teeSheetReservationResponse.getMessageType() == 2) {
                                        //understand that cancellation is restricted
                                        String strMessage = response.getResponseMessage();
                                        if (teeSheetReservationResponse.getMessages() != null && !teeSheetReservationResponse.getMessages().isEmpty()) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            for (String message : teeSheetReservationResponse.getMessages()) {
                                                stringBuilder.append(message).append("\n");
                                            }
                                            strMessage = stringBuilder.toString();
                                        }
                                        mainActivity.showDialog(strMessage);
                                    } else if (teeSheetReservationResponse.getMessageType() != 1) {
                                        showInformationDialogWithSingleButton(teeSheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                navigateBack();
                                            }
                                        });
                                    }
                                }
                            } else {
                                mainActivity.showDialog(response.getResponseMessage());
                            }
                        } catch (Exception exception) {
                            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                        }
                    }
                });
            } else {
                // Lottery branch. On success the calendar event is deleted before the confirmation
                // appears. On failure the message is shown with the two-button dialog, whose Ok
                // also navigates back.
                showLoaders();
                TeeTimeManager teeTimeManager = new TeeTimeManager(getMainActivity());
                teeTimeManager.cancelLotteryRequests(Integer.toString(conciergeReservation.getReservationId()), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoaders();
                        try {
                            if (response.isValid()) {
                                Utilities.deleteEvent(conciergeReservation, getMainActivity(), true);
                                showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        navigateBack();
                                    }
                                });
                            } else {
                                showInformationDialog(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        navigateBack();
                                    }
                                });
                            }
                        } catch (Exception exception) {
                            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                        }
                    }
                });
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * Called from onPause. With navigationFrom 1 the header is read without a null check, so a
     * missing header throws and the exception is only logged. Otherwise a client is removed only
     * when it has a positive id.
     */
    private void clearClientId() {
        try {
            if (getNavigationFrom() == 1) {
                mainActivity.removeClient(getSheetRequestHeader().getClientId(), 21);
            } else if (getSheetRequestHeader() != null && getSheetRequestHeader().getClientId() > 0) {
                mainActivity.removeClient(getSheetRequestHeader().getClientId(), 21);
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * This method can run twice for one popup: dismiss() fires the popup's dismiss listener, which
     * calls back in here. The inner call finds the popup no longer showing and nulls the field,
     * and the outer call nulls it again. The picker is hidden too, because it may still show
     * earliest/latest values.
     */
    private void dismissPopUpEarliestAndLatest() {
        try {
            if (popUpEarliestAndLatest != null) {
                if (popUpEarliestAndLatest.isShowing())
                    popUpEarliestAndLatest.dismiss();
                popUpEarliestAndLatest = null;
            }
            if (nextGenPicker != null) {
                nextGenPicker.hidePicker();
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * Resolves drawables through the context stored by initRTeeTimeView, so it only works once
     * that method has started.
     */
    private Drawable getDrawable(int drawable) {
        return Utilities.getDrawableForViews(context, drawable);
    }

    /**
     * Returns the activity typed as Context, for helpers and managers that only need a Context.
     */
    private Context getMainActivity() {
        return mainActivity;
    }

    private Member getMember() {
        return member;
    }

    private int getMemberId() {
        return memberId;
    }

    /**
     * The context is stored first because getDrawable and initViews use it. Listeners are attached
     * after bindViews, so hole buttons that the presenter already hid during initPresenters get no
     * listener. EventBus registration comes last, once the presenter exists to receive lottery
     * timings.
     */
    private void initRTeeTimeView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.fragment_tee_time_reservation_next_view, this, true);
        bindViews();
        setEventListeners();
        registerEventBus();
    }

    /**
     * Looks every widget up again by id. Everything runs in one try block, so an exception stops
     * the rest of the setup at that point and is only logged.
     */
    private void initViews() {
        try {
            topBar = mainActivity.getCustomTopBar();
            txtLbGolfCourse = (AnyTextView) view.findViewById(R.id.txtLbGolfCourse);
            txtCourseTimingInfo = (AnyTextView) view.findViewById(R.id.txtCourseTimingInfo);
            txtLableSelectGolfers = (AnyTextView) view.findViewById(R.id.txtLableSelectGolfers);
            linH2Golfers = (LinearLayout) view.findViewById(R.id.linH2Golfers);
            txtLableSelectHoles = (AnyTextView) view.findViewById(R.id.txtLableSelectHoles);
            txtHole9 = (AnyTextView) view.findViewById(R.id.txtHole9);
            txtHole18 = (AnyTextView) view.findViewById(R.id.txtHole18);
            linH2SelectHoles = (LinearLayout) view.findViewById(R.id.linH2SelectHoles);
            txtLottery = (AnyTextView) view.findViewById(R.id.txtLottery);
            txtSelectPlayers = (AnyTextView) view.findViewById(R.id.txtSelectPlayers);
            btnInviteBuddies = (AnyButtonView) view.findViewById(R.id.btnInviteBuddies);
            btnLastReservations = (AnyButtonView) view.findViewById(R.id.txtSelectPlayerPop);
            linBtnLastPlay = (LinearLayout) view.findViewById(R.id.linBtnLastPlay);
            linH2SelectLastPlay = (LinearLayout) view.findViewById(R.id.linH2SelectLastPlay);
            txtCrossOverDetails = (TextView) view.findViewById(R.id.txtCrossOverDetails);
            txtLblHoles1To9 = (TextView) view.findViewById(R.id.txtLblHoles1To9);
            txtHoles1To9 = (TextView) view.findViewById(R.id.txtHoles1To9);
            txtLblHoles1To18 = (TextView) view.findViewById(R.id.txtLblHoles1To18);
            txtHoles1To18 = (TextView) view.findViewById(R.id.txtHoles1To18);
            linCrossOver = (LinearLayout) view.findViewById(R.id.linCrossOver);
            txtAddMembers = (AnyTextView) view.findViewById(R.id.txtAddMembers);
            btnTbd = (AnyButtonView) view.findViewById(R.id.btnTbd);
            imgAddGuests = (ImageView) view.findViewById(R.id.imgAddGuests);
            linH2Members = (LinearLayout) view.findViewById(R.id.linH2Members);
            linAddMembersName=(LinearLayout) view.findViewById(R.id.linAddMembersName);
            txtLblComments = (AnyTextView) view.findViewById(R.id.txtLblComments);
            txtComments = (EditText) view.findViewById(R.id.txtComments);
            txtBookNow = (Button) view.findViewById(R.id.txtBookNow);
            linComments = (LinearLayout) view.findViewById(R.id.linComments);
            scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
            pickerGeneric = (CustomNumberPickerTeeTime) view.findViewById(R.id.picker_generic);
            genericSinglePicker = (LinearLayout) view.findViewById(R.id.genericSinglePicker);
            pickerGeneral = (LinearLayout) view.findViewById(R.id.pickerGeneral);

            // adding general picker
            pickerGeneral = mainActivity.pickerGeneral;

            recyclerPlayerTeeTimes = (RecyclerView) view.findViewById(R.id.recyclerPlayerTeeTimes);
            //players
            txtPlayer1 = (AnyTextView) view.findViewById(R.id.txtPlayer1);
            txtPlayer2 = (AnyTextView) view.findViewById(R.id.txtPlayer2);
            txtPlayer3 = (AnyTextView) view.findViewById(R.id.txtPlayer3);
            txtPlayer4 = (AnyTextView) view.findViewById(R.id.txtPlayer4);
            txtPlayer5 = (AnyTextView) view.findViewById(R.id.txtPlayer5);
            txtPlayer6 = (AnyTextView) view.findViewById(R.id.txtPlayer6);
            txtPlayer7 = (AnyTextView) view.findViewById(R.id.txtPlayer7);
            txtPlayer8 = (AnyTextView) view.findViewById(R.id.txtPlayer8);
            linGolfers = (LinearLayout) view.findViewById(R.id.linGolfers);
            viewDividerSpace = view.findViewById(R.id.viewDividerSpace);
            //alternate settings
            checkLinkGroups = (CheckBox) view.findViewById(R.id.checkLinkGroups);
            checkBreakLinkAllow = (CheckBox) view.findViewById(R.id.checkBreakLinkAllow);
            linLinkBreak = (LinearLayout) view.findViewById(R.id.linLinkBreak);
            btnCancel = (Button) view.findViewById(R.id.btnCancel);
            linAllGolfers = (RelativeLayout) view.findViewById(R.id.linAllGolfers);
            relRoot = (RelativeLayout) view.findViewById(R.id.relRoot);
            linGolfInfo = (LinearLayout) view.findViewById(R.id.linGolfInfo);
            linTopView = view.findViewById(R.id.linTopView);

            // Golf info starts hidden. Nothing in this class shows it again.
            linGolfInfo.setVisibility(GONE);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            cardViewMemberSearch = (CardView) view.findViewById(R.id.cardViewMemberSearch);
            txtCourses = (TextView) view.findViewById(R.id.txtCourses);

            // The card found in this layout is replaced by the activity's card, so member search,
            // showMemberSearch and hideMemberSearch all act on the activity's view.
            cardViewMemberSearch = cardViewMemberSearchParent;
            theme = BaseApplication.theme;
            themeManager = BaseApplication.themeManager;
            drawableDownArrow = getDrawable(R.drawable.ic_arrow_drop_down_white_24dp);
            themeManager.getColoredDrawable(drawableDownArrow, "#000000");
            drawableUpArrow = getDrawable(R.drawable.ic_arrow_drop_up_white_24dp);
            themeManager.getColoredDrawable(drawableUpArrow, "#000000");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerPlayerTeeTimes.setLayoutManager(mLayoutManager);
            // The adapter receives the shared list, this view in three callback roles, the theme
            // and arrow drawables, and the current static shapes. Row views the adapter wires up
            // carry their MultiReservationViewable as a tag, which onClick and onCheckedChanged
            // read back.
            teeTimeReservationAdapter = new TeeTimeAdapter(context, reservationViewables, this, BaseApplication.themeManager, this, this, getMemberId(), mainActivity.bookTeeTimeDataHolder.getTeeTimeProperties(), shapeWhiteUnFilled, shapeWhiteFilled, teeSheetNewTheme, drawableDownArrow, drawableUpArrow);
            recyclerPlayerTeeTimes.setAdapter(teeTimeReservationAdapter);
            // The course is set on the adapter only when the holder has a course view with a
            // course. Otherwise the adapter runs without one.
            if (mainActivity.bookTeeTimeDataHolder.getCourseViewTeeTime() != null) {
                CourseViewTeeTime courseViewTeeTime = mainActivity.bookTeeTimeDataHolder.getCourseViewTeeTime();
                if (courseViewTeeTime != null && courseViewTeeTime.getCourse() != null) {
                    teeTimeReservationAdapter.setCourse(courseViewTeeTime.getCourse());
                }


            }
            // Keys 0 to 7 map to txtPlayer1 to txtPlayer8. showDefaultNoOfGolfer, disablePlayer,
            // showMemberMinimumRule and the golfer click handling all index by these keys.
            players.put(0, txtPlayer1);
            players.put(1, txtPlayer2);
            players.put(2, txtPlayer3);
            players.put(3, txtPlayer4);
            players.put(4, txtPlayer5);
            players.put(5, txtPlayer6);
            players.put(6, txtPlayer7);
            players.put(7, txtPlayer8);

            // One picker is created per form with this view as its callback. The host's previous
            // children are removed first so that only this instance's picker sits in the shared
            // container.
            nextGenPicker = new NextGenPickerDefault(context, this, pickerGeneral);
            if (pickerGeneral != null)
                pickerGeneral.removeAllViews();
            pickerGeneral.addView(nextGenPicker);
            themeManager.applyBackgroundCustomColor(nextGenPicker.getChildAt(0), teeSheetNewTheme.getSheetBackgroundColor());
            // Touch-down on the scroll area or the row list hides the keyboard and the picker.
            // Nested scrolling is switched off on the scroll view.
            scrollView.setOnTouchListener(this);
            recyclerPlayerTeeTimes.setOnTouchListener(this);
            scrollView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Clears the selection on the first type-2 row whose player is marked selected and refreshes
     * only that row, then stops. A second selected row, if any, keeps its selection.
     */
    private void markPlayerUnselected() {
        try {
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable != null && multiReservationViewable.getPlayerTeeTime() != null && multiReservationViewable.getType() == 2) {
                    if (multiReservationViewable.getPlayerTeeTime().isSelected()) {
                        multiReservationViewable.getPlayerTeeTime().setSelected(false);
                        refreshGolfersAt(reservationViewables.indexOf(multiReservationViewable));
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * Routes a picker value by the type set on the picker. Earliest and latest values go into the
     * popup text fields. A resource choice records its index, so the picker reopens there, and is
     * passed to the presenter. Null values are ignored, so nothing changes in that case.
     */
    private void onValueReceived(int pickerIndex, String value, int sourceType) {
        switch (sourceType) {
            case PICKER_EARLIEST:
                if (value != null) {
                    txtEarliestTime.setText(value);
                }
                break;
            case PICKER_LATEST:
                if (value != null) {
                    txtLatestTime.setText(value);
                }
                break;
            case PICKER_RESOURCES:
                if (value != null) {
                    resourcesIndex = pickerIndex;
                    presenter.manageResourcePicker(pickerIndex, value);

                }
                break;
            case PICKER_NONE:
                break;
        }
    }

    /**
     * Posts the back press 200 ms later on the looper of the calling thread, so the current event
     * finishes before the activity navigates.
     */
    private void sendBackAfterHole() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainActivity.onBackPressed();
                }
            }, 200);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Cancellation dialog with a reason field. The hint becomes "Reason for cancellation*" when a
     * reason is mandatory. Only a String result from OK is stored on the reservation and leads to
     * cancelReservation; cancel and cross leave everything unchanged.
     */
    private void showWarningWithEditText(final ConciergeReservation conciergeReservation) {
        GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", conciergeReservation.getCancellationMessage());
        bundle.putString("cancel_info", "No");
        bundle.putString("okay_info", "Yes");
        bundle.putBoolean("reason_mendatory", conciergeReservation.isCancelReasonMandatory());
        StringBuilder stringBuilder = new StringBuilder("Reason for cancellation");
        if (conciergeReservation.isCancelReasonMandatory()) {
            stringBuilder.append("*");
        }
        bundle.putString("hint", stringBuilder.toString());
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new OnClickListenerWithData() {
            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onOkayPressed(Object object) {
                if (object != null && object instanceof String) {
                    conciergeReservation.setCancelReservationText(((String) object));
                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onCrossClicked() {

            }
        });
        genericConfirmationDialog.show(mainActivity.getSupportFragmentManager(), GenericConfirmationDialogWithText.class.getSimpleName());
    }

    /**
     * Variant used when partial cancellation is allowed. fiedlEnabled decides whether the reason
     * field is shown. onOkay1Pressed differs from onOkayPressed only by setting deleteForMeEnabled
     * on the reservation before the same cancelReservation call.
     */
    private void showWarningWithEditTextForMe(final ConciergeReservation conciergeReservation, boolean fiedlEnabled) {
        GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", conciergeReservation.getCancellationMessage());
        bundle.putString("cancel_info", "Remove Myself");
        bundle.putString("okay_info", "Cancel Reservation");
        bundle.putBoolean("reason_mendatory", conciergeReservation.isCancelReasonMandatory());
        bundle.putBoolean("delete_for_me_enabled", true);
        bundle.putBoolean("show_field", fiedlEnabled);
        // Whether the delete-for-everyone option appears is taken straight from the reservation.
        bundle.putBoolean("show_field_delete_for_every_one", conciergeReservation.isDeleteForEveryOneEnabled());
        StringBuilder stringBuilder = new StringBuilder("Reason for cancellation");
        if (conciergeReservation.isCancelReasonMandatory()) {
            stringBuilder.append("*");
        }
        bundle.putString("hint", stringBuilder.toString());
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBackExtended(new OnClickListenerWithDataExtended() {
            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onOkayPressed(Object object) {
                if (object != null && object instanceof String) {
                    conciergeReservation.setCancelReservationText(((String) object));
                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onCrossClicked() {

            }

            @Override
            public void onOkay1Pressed(Object object) {
                if (object != null && object instanceof String) {
                    conciergeReservation.setCancelReservationText(((String) object));
                    conciergeReservation.setDeleteForMeEnabled(true);
                    cancelReservation(conciergeReservation);
                }
            }
        });
        genericConfirmationDialog.show(mainActivity.getSupportFragmentManager(), GenericConfirmationDialogWithText.class.getSimpleName());
    }

    @Override
    public void addPlayer(MemberSearchHolder memberSearchHolder) {
        try {
            memberSearch.setMemberSearchHolder(memberSearchHolder);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void addTeeTimePlayers(int playerIndex, ArrayList<Member> members, int reservationIndex, TeeTimeProperties teeTimeProperties, ReservationTeeTimeExtended reservationTeeTimeExtended, boolean globalAdd) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Paints the sheet background and recolors the shared golfer shapes and several labels from
     * TeeSheetNewTheme and the global theme. It runs after initViews, so the adapter already holds
     * the shapes that existed before this recoloring.
     */
    protected void applyFragmentTheme() {
        view.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getSheetBackgroundColor()));
        // The static fields are replaced with the values getColoredDrawable returns, which
        // showDefaultNoOfGolfer and showOnGlobalGolferSelected use later.
        shapeWhiteUnFilled = themeManager.getColoredDrawable(shapeWhiteUnFilled, teeSheetNewTheme.getTeeSheetTopBarColor());
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_number_birder_cross), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        shapeWhiteFilled = themeManager.getColoredDrawable(shapeWhiteFilled, teeSheetNewTheme.getTeeSheetTopBarColor());
        Drawable drawableUnderline = getDrawable(R.drawable.ic_under_line_field);
        themeManager.getColoredDrawable(drawableUnderline, theme.getPalette().getDividerColor().getColorCode());
        themeManager.createBorderShape(txtLbGolfCourse);
        themeManager.applyH2TextStyle(txtLbGolfCourse);
        themeManager.applyBoldStyle(txtCourseTimingInfo);
        themeManager.applyBackgroundFontColor(txtLbGolfCourse);
        themeManager.applyIconsColorFilter(imgAddGuests, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        themeManager.applyNumberPickerBackground(genericSinglePicker);
        Drawable addButtonDrawable = getDrawable(R.drawable.ic_chevron_right_white_24dp);
        themeManager.getColoredDrawable(addButtonDrawable, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        // The last-reservations button uses the top-bar color for both of its first two colors and
        // the theme's disabled color for the third, with white text set on the next line.
        themeManager.setButtonBackground(btnLastReservations, teeSheetNewTheme.getTeeSheetTopBarColor(), teeSheetNewTheme.getTeeSheetTopBarColor(), theme.getFontDisabledColor());
        themeManager.applyCustomFontColor(btnLastReservations, "#ffffff");
        themeManager.applyH2TextStyle(txtDate);
        themeManager.applyPrimaryFontColor(txtLbGolfCourse);
        themeManager.applyBoldStyle(txtLableSelectGolfers);
        themeManager.applyCustomFontColor(txtLableSelectGolfers, teeSheetNewTheme.getTeeSheetTopBarColor());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Empties the list shared with the adapter and presenter in place and redraws every row.
     */
    @Override
    public void clearPlayers() {
        try {
            getReservationViewables().clear();
            teeTimeReservationAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void disableCommentBox() {
        try {
            txtComments.setEnabled(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only keys 0 to 7 exist in players, so any other index finds no button and nothing happens.
     */
    @Override
    public void disablePlayer(int playerIndex) {
        try {
            if (players.get(playerIndex) != null) {
                players.get(playerIndex).setEnabled(false);
                applyDisabledPlayersTheme(players.get(playerIndex));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void disableReserveButton() {
        try {
            txtBookNow.setEnabled(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void editExternalMember(MemberBuddy memberBuddy) {
        try {
            memberSearch.editExternalMember(memberBuddy);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void enableCommentsBox() {
        try {
            txtComments.setEnabled(true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void enableReserveButton() {
        try {
            txtBookNow.setEnabled(true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Slides the view vertically by its own height over 2000 ms. For a 300 px view, expanding runs
     * from -300 to 0 after making it visible. Collapsing runs from 0 to -300 and sets GONE only
     * when the animation ends, so the view keeps its space until then.
     */
    public void expandOrCollapse(final View v, boolean isExpanded) {
        TranslateAnimation anim = null;
        if (isExpanded) {
            anim = new TranslateAnimation(0.0f, 0.0f, -v.getHeight(), 0.0f);
            v.setVisibility(View.VISIBLE);
        } else {
            anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);
                }
            });
        }
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateInterpolator(0.5f));
        v.startAnimation(anim);
    }

    @Override
    public void getArgumentsData() {

    }

    public ConciergeReservation getConciergeReservation() {
        return conciergeReservation;
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public int getNavigationFrom() {
        return navigationFrom;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<MultiReservationViewable> getReservationViewables() {
        return reservationViewables;
    }

    public int getSelectedHoles() {
        return selectedHoles;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public CustomTopBar getTopBar() {
        return topBar;
    }

    /**
     * Decision table: with the reason popup on and partial cancellation off, the reason dialog
     * opens; with both off, the plain Yes/No dialog opens. With partial cancellation on, the
     * two-action dialog opens and shows its reason field only when the reason popup flag is also
     * on.
     */
    @Override
    public void handleCancellationDialog(final ConciergeReservation conciergeReservation) {
        boolean needToshowfield = false;
        if (conciergeReservation.isShowCancelReasonPopup()) {
            if (!conciergeReservation.isAllowPartialCancelReservation()) {
                showWarningWithEditText(conciergeReservation);
                return;
            } else {
                needToshowfield = true;
            }
        } else {
            if (!conciergeReservation.isAllowPartialCancelReservation()) {
                showDialog(conciergeReservation);
                return;
            } else {
                needToshowfield = false;
            }
        }
        showWarningWithEditTextForMe(conciergeReservation, needToshowfield);
    }

    @Override
    public void hide18Holes() {
        try {
            txtHole18.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void hide9Holes() {
        try {
            txtHole9.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideBreakLink() {
        try {
            checkBreakLinkAllow.setVisibility(GONE);
            checkBreakLinkAllow.setChecked(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideCourseTimingsInfo() {
        try {
            txtCourseTimingInfo.setVisibility(GONE);
            viewDivider.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideCrossOver() {
        try {
            linCrossOver.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void hideGlobalGolfers() {
        try {
            linAllGolfers.setVisibility(View.GONE);
            txtLableSelectHoles.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideGuestView(boolean guestView) {
        try {
            this.hideGuestView = guestView;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideHoleView() {
        try {
            relRoot.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideKeyBoard() {
        try {
            Utilities.hideKeyboard(getMainActivity());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void hideLastPlayButton() {
        try {
            linH2SelectLastPlay.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLinkGroupView() {
        try {
            linLinkBreak.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoaders() {

    }

    /**
     * This loader pair and the Local pair both use the activity's loader.
     */
    @Override
    public void hideLoadersForLotteryReservations() {
        mainActivity.hideLoader();
    }

    @Override
    public void hideLoadersLocal() {
        mainActivity.hideLoader();
    }

    @Override
    public void hideLottery() {
        try {
            if (linLottery != null) {
                linLottery.setVisibility(GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Animation, picker hide and the SCROLL_RESET post happen only when the card is visible.
     * Keyboard hiding, row unselection and popup dismissal run on every call.
     */
    @Override
    public void hideMemberSearch() {
        try {
            if (cardViewMemberSearch != null && cardViewMemberSearch.getVisibility() == View.VISIBLE) {
                cardViewMemberSearch.startAnimation(mainActivity.animSlideOutBottom);
                cardViewMemberSearch.setVisibility(GONE);
                nextGenPicker.hidePicker();
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SCROLL_TO_POSITION, "SCROLL_RESET"));
            }
            hideKeyBoard();
            markPlayerUnselected();
            dismissPopUpEarliestAndLatest();
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }

    }

    /**
     * Leaves the picker and the earliest/latest popup alone. showResourcesPicker calls this right
     * after showing the picker, so the picker must stay visible.
     */
    @Override
    public void hideMemberSearchOnly() {
        try {
            if (cardViewMemberSearch != null && cardViewMemberSearch.getVisibility() == View.VISIBLE) {
                cardViewMemberSearch.startAnimation(mainActivity.animSlideOutBottom);
                cardViewMemberSearch.setVisibility(GONE);
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SCROLL_TO_POSITION, "SCROLL_RESET"));
            }
            hideKeyBoard();
            markPlayerUnselected();
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void hideNoOfGolfers() {
        try {
            linH2Golfers.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideReserveButton() {
        try {
            txtBookNow.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideTopView() {
        try {
            linTopView.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Edit plus lottery request is checked first because it also satisfies the plain edit test.
     * Each manage call makes the presenter push data back through this view.
     */
    @Override
    public void initPresenters() {
        presenter = new TeeTimePOpsImplV2(getMainActivity(), mainActivity.bookTeeTimeDataHolder, getMemberId(), this, getMember(), editReservation, true);
        if (editReservation && mainActivity.bookTeeTimeDataHolder.isLotteryRequest()) {
            presenter.manageEditLotteryReservations(mainActivity.bookTeeTimeDataHolder);
        } else if (editReservation) {
            presenter.manageEditReservation(mainActivity.bookTeeTimeDataHolder);
        } else {
            presenter.manageNewReservation(mainActivity.bookTeeTimeDataHolder);
        }
    }

    public boolean isEditReservation() {
        return editReservation;
    }

    public boolean isEnableGoBack() {
        return enableGoBack;
    }

    public boolean isShowingTime() {
        return showingTime;
    }


    /**
     * Only stores the values. They take effect when loadReservations builds the member search
     * view.
     */
    @Override
    public void loadGroupInformations(ArrayList<ArrayList<Integer>> groupLinks, boolean addForAll) {
        this.groupIds = groupLinks;
        this.groupBlockSlot = addForAll;
    }

    @Override
    public void loadGuestSearched(ArrayList<MemberBuddy> memberBuddies) {
        if (memberBuddies != null) {
            presenter.setGuests(memberBuddies);

        }
    }

    /**
     * The member search view is built around the first reservation only. An empty list makes
     * get(0) throw, which is logged, and no search view is created. The group data and guest flag
     * stored earlier are passed in here.
     */
    @Override
    public void loadReservations(ArrayList<ReservationTeeTimeExtended> reservations) {
        try {
            this.reservations = reservations;
            ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearchMultiReservation = new ReservationTeeTimeMemberSearchMultiReservation(reservations.get(0), "", 20, 0);
            memberSearch = new MemberSearchTeeTimeView(getMainActivity(), this, this, getMemberId(), mainActivity.bookTeeTimeDataHolder.getTeeTimeProperties(), teeSheetNewTheme, 0, reservationTeeTimeMemberSearchMultiReservation, hideGuestView, groupBlockSlot, groupIds);
            cardViewMemberSearch.addView(memberSearch);
            memberSearch.setTheme(teeSheetNewTheme);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        try {
            setSheetRequestHeader(sheetRequestHeader);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadinvitations(ArrayList<Integer> invitations) {
        try {
            if (memberSearch != null) {
                memberSearch.setInvitations(invitations);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Swaps the two hole buttons' styles: 18 gets white text on a top-bar-colored fill, and 9 gets
     * top-bar-colored text on white. mark9Holes does the mirror image.
     */
    @Override
    public void mark18Holes(int holes) {
        try {
            selectedHoles = holes;
            themeManager.applyCustomFontColor(txtHole18, "#ffffff");
            themeManager.setShapeBackgroundColor(txtHole18.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.applyCustomFontColor(txtHole9, teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.setShapeBackgroundColor(txtHole9.getBackground(), "#ffffff");
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }


    @Override
    public void mark9Holes(int holes) {
        try {
            selectedHoles = holes;
            themeManager.applyCustomFontColor(txtHole9, "#ffffff");
            themeManager.setShapeBackgroundColor(txtHole9.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.applyCustomFontColor(txtHole18, teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.setShapeBackgroundColor(txtHole18.getBackground(), "#ffffff");
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void markPlayerSelected(int playerIndex) {

    }

    /**
     * Posts DELETE and then NAVIGATE_BACK for other subscribers, closes search and the popup, and
     * restores the top bar's left navigation. It clears the activity's booking holder last, so
     * code here that reads the holder must not run again on this instance.
     */
    @Override
    public void navigateBack() {
        try {
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.DELETE, "Delete"));
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.NAVIGATE_BACK, "Navigate_Back"));
            hideMemberSearch();
            topBar.showLeftNavigation();
            dismissPopUpEarliestAndLatest();
            mainActivity.bookTeeTimeDataHolder = null;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Arguments cross to LotteryTimeFragment as JSON strings under fixed keys. The timings key is
     * omitted when the list is null. globalAdd is kept so the timings chosen there are applied the
     * same way when they come back.
     */
    @Override
    public void navigateToAlternateTimings(ArrayList<LotteryTimeModel> lotteryTimeModels, LotteryTime lotteryTime, TimeSlotTeeTime timeSlotTeeTime, boolean globalAdd) {
        try {
            this.globalAdd = globalAdd;
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString("key_lottery_time", GsonInstrumentation.toJson(gson, lotteryTime));
            bundle.putString("key_time_slot_tee_time", GsonInstrumentation.toJson(gson, timeSlotTeeTime));
            if (lotteryTimeModels != null) {
                bundle.putString("key_lottery_timings", GsonInstrumentation.toJson(gson, lotteryTimeModels));
            }
            LotteryTimeFragment lotteryTimeFragment = new LotteryTimeFragment();
            lotteryTimeFragment.setArguments(bundle);
            mainActivity.replaceFragment(lotteryTimeFragment);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Same as the shorter overload, with tee-time data, courses and the lottery reservation added
     * as further optional JSON keys, each left out when null.
     */
    @Override
    public void navigateToAlternateTimings(ArrayList<LotteryTimeModel> timings, LotteryTime lotteryTime, TimeSlotTeeTime timeSlotTeeTime, boolean globalAdd, TeeTimeData teeTimeData, ArrayList<Course> courses, LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended) {
        try {
            this.globalAdd = globalAdd;
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString("key_lottery_time", GsonInstrumentation.toJson(gson, lotteryTime));
            bundle.putString("key_time_slot_tee_time", GsonInstrumentation.toJson(gson, timeSlotTeeTime));
            if (timings != null) {
                bundle.putString("key_lottery_timings", GsonInstrumentation.toJson(gson, timings));
            }
            if (teeTimeData != null) {
                bundle.putString("key_tee_time_data", GsonInstrumentation.toJson(gson, teeTimeData));
            }
            if (courses != null) {
                bundle.putString("key_tee_time_courses", GsonInstrumentation.toJson(gson, courses));
            }
            if (lotteryReservationTeeTimeExtended != null) {
                bundle.putString("key_lottery_reservation", GsonInstrumentation.toJson(gson, lotteryReservationTeeTimeExtended));
            }
            LotteryTimeFragment lotteryTimeFragment = new LotteryTimeFragment();
            lotteryTimeFragment.setArguments(bundle);
            mainActivity.replaceFragment(lotteryTimeFragment);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only switchGeneralSettings has its own branch. Any other checkbox id is treated as a hole
     * toggle. In both cases the tag must be a MultiReservationViewable, otherwise the cast throws
     * and the change is only logged.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        try {
            switch (button.getId()) {
                case R.id.switchGeneralSettings:
                    presenter.manageCaddyRequired((MultiReservationViewable) button.getTag(), isChecked);
                    break;
                //all the rest are holes
                default:
                    presenter.manageIndividualHoles((MultiReservationViewable) button.getTag(), isChecked);
                    break;

            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Every click hides the keyboard before the id is dispatched, even for ids that have no
        // case below.
        hideKeyBoard();
        switch (v.getId()) {
            case R.id.txtBack:
                try {
                    navigateBack();
                } catch (Exception exception) {
                    Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                }
                break;
            case R.id.btnIndividualLastPlay:
                try {
                    // The row's reservation index is passed, while the top-level button passes
                    // LAST_PLAY_ALL.
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    presenter.handleLastReservations(multiReservationViewable.getReservationIndex());
                } catch (Exception exception) {
                    Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                }
                break;
            // The delete-view tap and the delete-player icon both hand over the shared list and
            // the tapped row, but call different presenter methods.
            case R.id.linDeleteView:
                try {
                    presenter.deletePlayerTeeTime(reservationViewables, (MultiReservationViewable) v.getTag());
                } catch (Exception exception) {
                    Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                }
                break;
            case R.id.imgDeletePlayer:
                try {
                    presenter.deletePlayerTeeTimeWithoutDecrease(reservationViewables, (MultiReservationViewable) v.getTag());
                } catch (Exception exception) {
                    Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                }
                break;
            case R.id.imgAddGuests:
            case R.id.txtSelectPlayers:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);

//Get the x, y location and store it in the location[0] and location[1] respectively.
                    int x = location[0];
                    int y = location[1];
                    if (multiReservationViewable != null)
                        presenter.addPlayerTeeTime(multiReservationViewable);
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;
            // A TBD tap sends the tapped row to the presenter. A missing tag ends in an exception
            // that is only logged.
            case R.id.btnTbd:

                    try {
                        MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                        presenter.handleTbd(multiReservationViewable);
                    }catch (Exception ex){
                        Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                    }

                break;
            // Row-level hole buttons pass the numeric count, 9 or 18, to manageIndividualHoles.
            // This differs from the checkbox path in onCheckedChanged, which passes the checked
            // state.
            case R.id.txtHole9Individual:
                try {
                    presenter.manageIndividualHoles((MultiReservationViewable) v.getTag(), HOLES_9);
                } catch (Exception fx) {
                    Utilities.log(Constants.KEY_PACKAGE, fx.getMessage());
                }
                break;
            case R.id.txtHole18Individual:
                try {
                    presenter.manageIndividualHoles((MultiReservationViewable) v.getTag(), HOLES_18);
                } catch (Exception fx) {
                    Utilities.log(Constants.KEY_PACKAGE, fx.getMessage());
                }
                break;
            // These cases run only for views with this id whose listener is this object. The
            // top-level hole buttons get their own listeners in setEventListeners, which call
            // handleHoles instead.
            case R.id.txtHole9:
                try {
                    v.bringToFront();
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null)
                        presenter.handleHolesIndividual(HOLES_9, multiReservationViewable);
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;
            // The id gives the golfer index, and the tag decides the scope. A row tag goes to
            // onSelectGolfer. An Integer tag, set by showDefaultNoOfGolfer, goes to
            // onGlobalGolfer: txtPlayer3 tagged 2 calls onGlobalGolfer(2, 2).
            case R.id.txtPlayer1:
            case R.id.txtPlayer2:
            case R.id.txtPlayer3:
            case R.id.txtPlayer4:
            case R.id.txtPlayer5:
            case R.id.txtPlayer6:
            case R.id.txtPlayer7:
            case R.id.txtPlayer8:
                try {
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
                    if (v.getTag() instanceof MultiReservationViewable) {
                        presenter.onSelectGolfer((MultiReservationViewable) v.getTag(), playerNo);
                    } else {
                        presenter.onGlobalGolfer((Integer) v.getTag(), playerNo);
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;
            case R.id.txtHole18:
                try {
                    v.bringToFront();
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null)
                        presenter.handleHolesIndividual(HOLES_18, multiReservationViewable);
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;
            // The two execution-preference buttons differ only in the number passed: 2 for the
            // course-over-time button and 1 for the time-over-course button.
            case R.id.txtCourseOverTime:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null) {
                        presenter.manageExecutionPreference(multiReservationViewable, 2);
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case R.id.txtTimeOverCourse:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null) {
                        presenter.manageExecutionPreference(multiReservationViewable, 1);

                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            // The courses and lottery buttons call the same presenter method and differ only in
            // the courseSelection flag set first: true here, false for txtLottery. A row without
            // lottery data does nothing.
            case R.id.txtCourses:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                    if (lotteryReservationTeeTimeExtended != null) {
                        lotteryReservationTeeTimeExtended.setCourseSelection(true);
                        presenter.manageLotteryIndividual(multiReservationViewable);
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case R.id.txtLottery:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null) {
                        LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                        if (lotteryReservationTeeTimeExtended != null) {
                            lotteryReservationTeeTimeExtended.setCourseSelection(false);
                            presenter.manageLotteryIndividual(multiReservationViewable);
                        }
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case R.id.txtTryOtherCourse:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null) {
                        presenter.manageTryOtherCourses(multiReservationViewable);
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            // Resource picking starts in the presenter, which calls showResourcesPicker back with
            // the list.
            case R.id.txtLblAddResources:
                try {
                    presenter.handleResourcesPicker((MultiReservationViewable) v.getTag());

                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

                }
                break;
            case R.id.imgCross:
                try {
                    MultiReservationViewable multiReservationViewable = (MultiReservationViewable) v.getTag();
                    if (multiReservationViewable != null) {
                        presenter.deleteReservation(multiReservationViewable);
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
        }
    }

    /**
     * Picker taps and picker scrolls are routed the same way, so either one updates the target
     * field.
     */
    @Override
    public void onClickListener(int pickerIndex, String value, int sourceType) {
        onValueReceived(pickerIndex, value, sourceType);
    }

    /**
     * The presenter is cleaned up outside the try block, so a failure there skips the rest. After
     * that the bus is unregistered and the activity flags read by the constructor are reset, so
     * the next form starts from fresh values.
     */
    public void onDestroyView() {
        presenter.cleanDetails();
        try {
            unRegisterBus();
            mainActivity.editTeeTimeReservations = false;
            mainActivity.conciergeReservation = null;
            nextGenPicker.hidePicker();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void onHidePicker(int pickerType) {
        presenter.hidePickers();
    }

    /**
     * A null result is ignored. Anything else goes to the presenter with the globalAdd value
     * recorded when the timings screen opened.
     */
    @Override
    public void onLotteryTimingsReceived(Object object) {
        if (object != null) {
            try {
                presenter.onLotteryTimingsReceived(object, globalAdd);
            } catch (Exception exception) {
                Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
            }
        }

    }

    /**
     * Delivered on the main thread. Only LOTTERY_ALTERNATE_TIMINGS is acted on: its message is
     * parsed as a JSON array of LotteryTimeModel and passed on with the stored globalAdd. Parse
     * errors are logged and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent webSocketEvent) {
        try {
            if (webSocketEvent != null && webSocketEvent.getMessage() != null) {
                Utilities.log(AbstractChatPOpsImpl.class.getSimpleName(), String.valueOf(webSocketEvent.getMessageType()));
            }
            if (webSocketEvent.getMessage() != null) {
                switch (webSocketEvent.getMessageType()) {
                    case LOTTERY_ALTERNATE_TIMINGS:
                        try {
                            Type type = new TypeToken<ArrayList<LotteryTimeModel>>() {
                            }.getType();
                            ArrayList<LotteryTimeModel> lotteryTimings = gson.fromJson(webSocketEvent.getMessage(), type);
                            if (lotteryTimings != null) {
                                presenter.onLotteryTimingsReceived(lotteryTimings, globalAdd);
                            }
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                        break;
                }
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * The activity's pause hook is expected to call this, since this layout has no pause callback
     * of its own.
     */
    public void onPause() {
        clearClientId();
    }

    /**
     * Source 3 delivers a player list, 4 a chosen member, 7 a removed member, and 5 closes search,
     * first hiding the keyboard of the EditText passed in. Any other source is cast to a list of
     * invitation ids and stored before it goes to the presenter.
     */
    @Override
    public void onReceived(Object object, int source) {
        try {
            if (source == 3) {
                presenter.onPlayersReceived((ArrayList) object, reservationIndex, globalAdd);
            } else if (source == 4) {
                presenter.onMemberReceived((MemberSearchHolder) object);
            } else if (source == 7) {
                presenter.onMemberRemoved((MemberSearchHolder) object);
            } else if (source == 5) {
                if (object != null && object instanceof EditText) {
                    Utilities.hideKeyboardEditText(context, (EditText) object);
                }
                hideMemberSearch();
            } else {
                invitations = ((ArrayList<Integer>) object);
                presenter.setInvitationIds(invitations);
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }

    }

    @Override
    public void onShowPicker(int pickerType) {

    }

    /**
     * First call after the main constructor: enableGoBack is false and is only switched on. Every
     * later call, when the screen is shown again, schedules a back press through
     * sendBackAfterHole.
     */
    public void onStart() {
        if (!enableGoBack) {
            enableGoBack = true;
        } else {
            sendBackAfterHole();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Returns false so the scroll view and the list still receive the touch after the keyboard and
     * picker are hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getMainActivity());
            if (nextGenPicker != null) nextGenPicker.hidePicker();
        }
        return false;
    }

    @Override
    public void onValueChangedListener(int pickerIndex, String value, int sourceType) {
        onValueReceived(pickerIndex, value, sourceType);
    }

    /**
     * Posted to the list's queue so the redraw runs on its thread after the current pass, even
     * when the presenter calls this mid-update.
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
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }

    }

    /**
     * Focus is cleared first so that no field in this layout keeps focus while the row is rebound
     * one frame later.
     */
    @Override
    public void refreshGolfersAt(final int index) {
        try {
            view.clearFocus();
            recyclerPlayerTeeTimes.post(new Runnable() {
                @Override
                public void run() {
                    teeTimeReservationAdapter.notifyItemChanged(index);
                }
            });
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void refreshGolfersRange(int positionStart, int itemCount) {
        try {
            teeTimeReservationAdapter.notifyItemChanged(positionStart, itemCount);
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * The registration check avoids EventBus's exception for registering the same subscriber
     * twice.
     */
    public void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void removePlayerFromSelection(int positionStart) {

        try {
            memberSearch.refreshPlayers(positionStart);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    /**
     * Targets the row's txtSelectPlayers: the y is its screen y minus the pixel size of (its
     * bottom + 25) dp. With a bottom of 40 the offset is 65 dp. The result is posted as a REFRESH
     * event for the scrolling host to act on.
     */
    @Override
    public void scrollToPlayer(final View view) {
        try {
            if (view != null) {
                View textView = view.findViewById(R.id.txtSelectPlayers);
                if (textView != null) {
                    int[] location = new int[2];
                    textView.getLocationOnScreen(location);

//Get the x, y location and store it in the location[0] and location[1] respectively.
                    int x = location[0];
                    int y = location[1];
                    RefreshLocation refreshLocation = new RefreshLocation(location[0], (int) (location[1] - Utilities.dipToPixels(context, textView.getBottom() + 25)));
                    EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH, gson.toJson(refreshLocation)));
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Posts the given coordinates unchanged as a REFRESH event.
     */
    @Override
    public void scrollToPlayer(View view, int x, int y) {
        try {
            RefreshLocation refreshLocation = new RefreshLocation(x, y);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH, gson.toJson(refreshLocation)));

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Waits 700 ms so the list has laid out its rows, then takes position as an index among the
     * list's current child views. It posts the REFRESH location and scrolls the scroll view to
     * that row's bottom plus 20 px.
     */
    @Override
    public void scrollToPlayerPosition(final int position) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = recyclerPlayerTeeTimes.getChildAt(position);
                    final float height = view.getBottom() + 20;
                    scrollToPlayer(view);
                    scrollView.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fling(0);
                                    scrollView.smoothScrollTo(0, (int) height);
                                }
                            });

                }
            }, 700);
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    public void setConciergeReservation(ConciergeReservation conciergeReservation) {
        this.conciergeReservation = conciergeReservation;
    }

    public void setEditReservation(boolean editReservation) {
        this.editReservation = editReservation;
    }

    public void setEnableGoBack(boolean enableGoBack) {
        this.enableGoBack = enableGoBack;
    }

    /**
     * Hole listeners are attached only to buttons still visible when this runs, after
     * initPresenters. A book tap within 1000 ms of the last accepted one is dropped. Otherwise the
     * lottery validation runs when the first tee's slot type is 7 or the holder is a lottery
     * request, and a normal reserve runs in every other case.
     */
    protected void setEventListeners() {
        try {
            if (txtHole9.getVisibility() == View.VISIBLE) {
                txtHole9.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleHoles(HOLES_9);
                    }
                });
            }

            if (txtHole18.getVisibility() == View.VISIBLE) {
                txtHole18.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleHoles(HOLES_18);
                    }
                });
            }
            txtBookNow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                        // slot type 7 is a lottery slot
                        if (mainActivity.bookTeeTimeDataHolder.getTimeSlotTeeTime().getTees().get(0).getTeeSlotType() == 7 || mainActivity.bookTeeTimeDataHolder.isLotteryRequest()) {
                            presenter.validateLotteryReservation();
                        } else {
                            presenter.reserve();
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });

            imgAddGuests.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The top-level add icon always asks the presenter for global player adding
                    // with index 0. Per-row adds go through onClick.
                    presenter.manageAddPlayers(true, 0);

                }
            });

            btnLastReservations.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        presenter.handleLastReservations(LAST_PLAY_ALL);
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
            // Every change sends the full text to the presenter as the reservation note. This
            // includes text set by showReservationNote, because setText also fires this watcher.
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
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
            // The top-level lottery button works on all reservations. Per-row lottery buttons are
            // handled in onClick.
            txtLottery.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.manageLotteryGlobal();
                }
            });

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    @Override
    public void setMemberSearchType(int type) {
        try {
            memberSearch.setTab(type);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The presenter is told first, then the search view switches to its default tab. If
     * memberSearch does not exist yet, only the first step happens.
     */
    @Override
    public void setMembersLoaded(boolean membersLoaded) {
        try {
            presenter.setMembersLoaded(membersLoaded);
            memberSearch.loadDefaultTab();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    public void setNavigationFrom(int navigationFrom) {
        this.navigationFrom = navigationFrom;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReservationViewables(ArrayList<MultiReservationViewable> reservationViewables) {
        this.reservationViewables = reservationViewables;
    }

    @Override
    public void setReserveNowText(String text) {
        try {
            txtBookNow.setText(text);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setSelectedHoles(int selectedHoles) {
        this.selectedHoles = selectedHoles;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public void setShowingTime(boolean showingTime) {
        this.showingTime = showingTime;
    }

    public void setTopBar(CustomTopBar topBar) {
        this.topBar = topBar;
    }

    /**
     * Only turns off the countdown: later showCountDownTimer calls leave the top bar untouched.
     */
    @Override
    public void share(ConciergeReservation reservation) {
        try {
            setShowingTime(false);

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void show18Holes() {
        try {
            txtHole18.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void show9Holes() {
        txtHole9.setVisibility(View.VISIBLE);
    }

    /**
     * The box is unchecked before the listener is set. On a first call no presenter is notified,
     * and from then on each toggle reaches handleBreakLink.
     */
    @Override
    public void showBreakLink() {
        try {
            checkBreakLinkAllow.setVisibility(VISIBLE);
            checkBreakLinkAllow.setChecked(false);
            checkBreakLinkAllow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.handleBreakLink(isChecked);
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Creates the ConciergeManager that cancelReservation needs, shows the cancel button and
     * routes its tap through handleCancellationDialog. A null reservation leaves the button as it
     * was.
     */
    @Override
    public void showCancelReservationButton(final ConciergeReservation conciergeReservation) {
        if (conciergeReservation != null) {
            try {
                conciergeManager = new ConciergeManager(mainActivity);
                viewDividerSpace.setVisibility(View.VISIBLE);
                btnCancel.setText("Cancel Booking");
                btnCancel.setVisibility(VISIBLE);
                btnCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleCancellationDialog(conciergeReservation);
                    }
                });
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

            }
        }
    }

    @Override
    public void showCancellationButton() {
        try {
            btnCancel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void showCommentsLabel(String label) {
        try {
            txtComments.setHint(label);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    /**
     * Right-side icons are hidden so the countdown can take their place. Nothing changes once
     * share has turned showingTime off.
     */
    @Override
    public void showCountDownTimer(String timer) {
        try {
            if (isShowingTime()) {
                getTopBar().hideRightIcon();
                getTopBar().hideRightIcons();
                getTopBar().showCountDownTimer(timer);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showCourseName(String courseName) {
        try {
            txtLbGolfCourse.setText(courseName);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void showCourseTimingInfo(String message) {
        try {
            txtCourseTimingInfo.setText(message);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Each course name gets " Course" appended, so "North" is shown as "North Course".
     */
    @Override
    public void showCrossOver(String
                                      hole1To9, String hole10To18) {
        try {
            linCrossOver.setVisibility(VISIBLE);
            txtHoles1To9.setText(hole1To9 + " Course");
            txtHoles1To18.setText(hole10To18 + " Course");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void showDate(String time) {
        if (time != null) {
            try {
                txtDate.setText(time);
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

            }
        }
    }

    /**
     * Hides buttons from index golfers up to 7 and shows the first golfers buttons. Only the
     * selected one is styled as filled. Each shown button is tagged with its index, so onClick
     * routes it to onGlobalGolfer. Example: golfers 4, selected 1 hides txtPlayer5 to txtPlayer8
     * and fills txtPlayer2.
     */
    @Override
    public void showDefaultNoOfGolfer(int golfers, int selected) {
        try {
            for (int i = golfers; i < 8; i++) {
                players.get(i).setVisibility(GONE);
            }
            for (int i = 0; i < golfers; i++) {
                TextView textView = players.get(i);
                textView.setVisibility(View.VISIBLE);
                if (i == selected) {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteFilled);
                    themeManager.applyCustomFontColor(players.get(i), "#ffffff");
                } else {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteUnFilled);
                    themeManager.applyCustomFontColor(players.get(i), teeSheetNewTheme.getTeeSheetTopBarColor());
                }
                textView.setTag(i);
                textView.setOnClickListener(this);

            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    /**
     * Plain Yes/No confirmation. Yes cancels; No and the cross leave the reservation as it is.
     */
    public void showDialog(final ConciergeReservation conciergeReservation) {
        GenericConfirmationDialog genericConfirmationDialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", conciergeReservation.getCancellationMessage());
        bundle.putString("cancel_info", "No");
        bundle.putString("okay_info", "Yes");
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new com.normevo.ccreakta.callbacks.OnClickListener() {
            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onOkayPressed() {
                cancelReservation(conciergeReservation);
            }

            @Override
            public void onCrossClicked() {

            }
        });
        genericConfirmationDialog.show(mainActivity.getSupportFragmentManager(), GenericConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showDialogWithSingleCallBack(String title, String message, String label, final OnItemClickCallback onItemClickCallback) {
        // The presenter passes (message, first button, second button); the one callback learns
        // which button was pressed: true for the first, false for the second.
        mainActivity.showDialog("", title, message, label, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                onItemClickCallback.onItemClicked(true);
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                onItemClickCallback.onItemClicked(false);
            }
        });
    }

    /**
     * INVISIBLE, unlike GONE, keeps the book and cancel buttons' space, so the layout does not
     * shift. All eight golfer buttons are disabled.
     */
    @Override
    public void showDisabledView() {
        try {
            txtHole9.setEnabled(false);
            txtHole18.setEnabled(false);
            btnLastReservations.setEnabled(false);
            imgAddGuests.setEnabled(false);
            txtComments.setEnabled(false);
            txtBookNow.setVisibility(INVISIBLE);
            btnCancel.setVisibility(INVISIBLE);
            for (int i = 0; i < players.size(); i++) {
                players.get(i).setEnabled(false);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Builds a fresh 350 dp popup for choosing earliest and latest times. Booking stays disabled
     * while the popup is open and is re-enabled by its dismiss listener. Fields are prefilled only
     * when the matching list on lotteryTime is non-null. Done requires both fields to be non-empty
     * before it closes the popup and passes both values to the presenter.
     */
    @Override
    public void showEarliestAndLatestDialog(LotteryTime lotteryTime, int reservationLotteryIndex, final boolean globalAdd, final String earliesttime, final String latesttime) {
        try {
            this.lotteryTime = lotteryTime;
            if (popUpEarliestAndLatest != null) {
                popUpEarliestAndLatest.dismiss();
                popUpEarliestAndLatest = null;
            }
            if (popUpEarliestAndLatest == null) {
                txtBookNow.setEnabled(false);
                LayoutInflater layoutInflaterAndroid = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = layoutInflaterAndroid.inflate(R.layout.pop_up_earliest_and_latest, null);
                popUpEarliestAndLatest = new PopupWindow(dialogView, Utilities.dpToPx(350), ViewGroup.LayoutParams.WRAP_CONTENT);

                LinearLayout linTopPop = (LinearLayout) dialogView.findViewById(R.id.linTopPopUpH1);
                TextView txtBookTeeTimeLabel = (TextView) dialogView.findViewById(R.id.txtBookTeeTimeLable);
                TextView txtLabelEarliest = (TextView) dialogView.findViewById(R.id.txtLblEarliestTime);
                txtEarliestTime = (TextView) dialogView.findViewById(R.id.txtEarliestTime);
                TextView txtLabelLatest = (TextView) dialogView.findViewById(R.id.txtLblLatestTime);
                txtLatestTime = (TextView) dialogView.findViewById(R.id.txtLatestTime);
                Button btnDone = (Button) dialogView.findViewById(R.id.btnDone);
                Drawable drawableDropDownEarliest = Utilities.getDrawableForViews(mainActivity, R.drawable.ic_down_arrow);
                Drawable drawableDropDownLatest = Utilities.getDrawableForViews(mainActivity, R.drawable.ic_up_arrow);
                themeManager.getColoredDrawable(drawableDropDownEarliest, teeSheetNewTheme.getTeeSheetTopBarColor());
                themeManager.getColoredDrawable(drawableDropDownLatest, teeSheetNewTheme.getTeeSheetTopBarColor());

                ImageView imgDismiss = (ImageView) dialogView.findViewById(R.id.imgDismiss);
                imgDismiss.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopUpEarliestAndLatest();
                    }
                });

                if (getLotteryTime() != null) {
                    if (getLotteryTime().getEarliestTimings() != null) {
                        txtEarliestTime.setText(earliesttime);
                    }
                    if (getLotteryTime().getLatestTimings() != null) {
                        txtLatestTime.setText(latesttime);
                    }
                }
                txtEarliestTime.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the same field closes the picker. Otherwise the picker
                        // switches to earliest values and opens at the position of the time passed
                        // in.
                        if (nextGenPicker.getType() == PICKER_EARLIEST) {
                            nextGenPicker.hidePicker();
                        } else {
                            if (getLotteryTime() == null || getLotteryTime().getEarliestTimings() == null || getLotteryTime().getEarliestTimings().isEmpty()) {
                                return;
                            }
                            nextGenPicker.setType(PICKER_EARLIEST);
                            String[] values = new String[getLotteryTime().getEarliestTimings().size()];
                            for (int i = 0; i < getLotteryTime().getEarliestTimings().size(); i++) {
                                values[i] = getLotteryTime().getEarliestTimings().get(i);
                            }
                            nextGenPicker.setValuesWithIndex(values, getLotteryTime().getEarliestTimings().indexOf(earliesttime));
                            nextGenPicker.showPicker();
                        }

                    }
                });

                txtLatestTime.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nextGenPicker.getType() == PICKER_LATEST) {
                            nextGenPicker.hidePicker();
                        } else {
                            // With no latest timings, the tap does nothing.
                            if (getLotteryTime() == null || getLotteryTime().getLatestTimings() == null || getLotteryTime().getLatestTimings().isEmpty()) {
                                return;
                            }
                            nextGenPicker.setType(PICKER_LATEST);
                            String values[] = new String[getLotteryTime().getLatestTimings().size()];
                            for (int i = 0; i < getLotteryTime().getLatestTimings().size(); i++) {
                                values[i] = getLotteryTime().getLatestTimings().get(i);
                            }
                            nextGenPicker.setValuesWithIndex(values, getLotteryTime().getLatestTimings().indexOf(latesttime));
                            nextGenPicker.showPicker();
                        }
                    }
                });
                btnDone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation is a plain empty-text check; the text values are not compared
                        // with each other here.
                        if (txtEarliestTime.getText().toString().equalsIgnoreCase("")) {
                            mainActivity.showDialog(context.getString(R.string.str_select_earliest_time));
                        } else if (txtLatestTime.getText().toString().equalsIgnoreCase("")) {
                            mainActivity.showDialog(context.getString(R.string.str_select_latest_time));
                        } else {
                            popUpEarliestAndLatest.dismiss();
                            // Dismissing first fires the dismiss listener, which re-enables
                            // booking before the presenter handles the chosen times. globalAdd is
                            // the value captured when this popup was built.
                            presenter.handleEarliestAndLatestTimings(txtEarliestTime.getText().toString(), txtLatestTime.getText().toString(), globalAdd);

                        }
                    }
                });
                themeManager.applyIconsColorFilter(imgDismiss, "#000000");
                popUpEarliestAndLatest.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The popup is neither focusable nor outside-touchable, so touches outside it go
                // to the screen behind instead of closing it. It closes only through the dismiss
                // icon or Done.
                popUpEarliestAndLatest.setOutsideTouchable(false);
                popUpEarliestAndLatest.setFocusable(false);
                popUpEarliestAndLatest.update();
                popUpEarliestAndLatest.showAtLocation(view, Gravity.CENTER, 0, 0);
                popUpEarliestAndLatest.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        txtBookNow.setEnabled(true);
                        dismissPopUpEarliestAndLatest();
                    }
                });
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void showInfoDialogWithCallBack(String title, String message, String posLabel, String Neglabel, OnItemClickCallback okayBtcCallback, OnItemClickCallback cancelBtnCallback, OnItemClickCallback dismissCallBack) {
        mainActivity.showDialog(title, message, posLabel, Neglabel, okayBtcCallback, cancelBtnCallback, dismissCallBack);
    }

    /**
     * Buttons are passed as first "Cancel" with no callback, then "Ok" with okayBtnCallback, so
     * only Ok runs the caller's code.
     */
    @Override
    public void showInformationDialog(String message, OnItemClickCallback okayBtnCallback) {
        try {
            mainActivity.showDialog("", message, "Cancel", "Ok", null, okayBtnCallback);
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void showInformationDialogWithSingleButton(String message, OnItemClickCallback okayBtnCallback) {
        try {
            mainActivity.showDialog(message, okayBtnCallback);
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }

    }

    /**
     * The box is checked before its listener is attached. On a first call that initial state is
     * not reported, and later toggles go to handleLinkGroup.
     */
    @Override
    public void showLinkGroup() {
        try {
            checkLinkGroups.setVisibility(VISIBLE);
            checkLinkGroups.setChecked(true);
            checkLinkGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.handleLinkGroup(isChecked);
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLinkGroupView() {
        try {
            linLinkBreak.setVisibility(VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {

    }

    @Override
    public void showLoadersForLotteryReservations() {
        mainActivity.showLoader();
    }

    @Override
    public void showLoadersLocal() {
        mainActivity.showLoader();
    }

    @Override
    public void showLotteryTimings(String time) {
        try {
            txtLottery.setText(time);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLotteryView() {
        try {
            linLottery.setVisibility(VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Hides the first members - 1 golfer buttons. With members 3, txtPlayer1 and txtPlayer2 are
     * hidden and txtPlayer3 onward stay. With members 1 nothing is hidden.
     */
    @Override
    public void showMemberMinimumRule(int members) {
        if (members > 0) {
            try {

                for (int i = 0; i < members - 1; i++) {
                    players.get(i).setVisibility(GONE);
                }

            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Runs only when the card is GONE, so repeated calls do not replay the slide-in animation.
     */
    @Override
    public void showMemberSearch() {
        try {
            if (cardViewMemberSearch != null && cardViewMemberSearch.getVisibility() == GONE) {
                cardViewMemberSearch.startAnimation(mainActivity.animSlideInBottom);
                cardViewMemberSearch.setVisibility(VISIBLE);
                nextGenPicker.hidePicker();
                hideKeyBoard();
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        mainActivity.showDialog(message);
    }

    /**
     * The shared list is refilled in place instead of being replaced, so the adapter and the
     * presenter keep pointing at the same list before the full redraw.
     */
    @Override
    public void showMultiReservations(ArrayList<MultiReservationViewable> multiReservationViewables) {
        try {
            if (getReservationViewables() != null)
                getReservationViewables().clear();
            getReservationViewables().addAll(multiReservationViewables);
            presenter.setReservationViewables(getReservationViewables());
            teeTimeReservationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void showNoOfGolfers() {
        try {
            linH2Golfers.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only restyles the first golferIndex buttons so that the selected one is filled. Visibility
     * and tags stay as showDefaultNoOfGolfer left them.
     */
    @Override
    public void showOnGlobalGolferSelected(int golferIndex, int selected) {
        try {
            for (int i = 0; i < golferIndex; i++) {
                if (i == selected) {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteFilled);
                    themeManager.applyCustomFontColor(players.get(i), "#ffffff");
                } else {
                    themeManager.setBackgroundDrawable(players.get(i), shapeWhiteUnFilled);
                    themeManager.applyCustomFontColor(players.get(i), teeSheetNewTheme.getTeeSheetTopBarColor());
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showReservationButton() {
        try {
            txtBookNow.setVisibility(VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showReservationNote(String note) {
        try {
            txtComments.setText(note);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Opens at resourcesIndex, the last choice made. hideMemberSearchOnly is used so the picker
     * just shown stays up. An empty or null array does nothing.
     */
    @Override
    public void showResourcesPicker(String[] resources) {
        try {
            if (resources != null && resources.length > 0) {
                nextGenPicker.setType(PICKER_RESOURCES);
                nextGenPicker.setValuesWithIndex(resources, resourcesIndex);
                nextGenPicker.showPicker();
                hideMemberSearchOnly();
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    @Override
    public void showResourcesPicker(String[] resources, int index) {
        try {
            if (resources != null && resources.length > 0) {
                nextGenPicker.setType(PICKER_RESOURCES);
                // An index past the end falls back to setValues without a start position. Example:
                // index 5 with 3 resources uses setValues.
                if (index < resources.length) {
                    nextGenPicker.setValuesWithIndex(resources, index);
                } else {
                    nextGenPicker.setValues(resources);
                }
                nextGenPicker.showPicker();
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }

    }

    /**
     * The list is passed as JSON under key_players_list. The picked reservation is forwarded to
     * the given callback with source 0, and nothing happens for a null list.
     */
    @Override
    public void showTeeTimeLastReservationsDialog(ArrayList<ReservationTeeTimeExtended> reservationTeeTimeExtendeds, final OnReceivedCallBack callBack) {
        if (reservationTeeTimeExtendeds != null) {
            try {
                TeeTimeLastReservationsDialog teeTimeLastReservationsDialog = new TeeTimeLastReservationsDialog();
                Bundle bundle = new Bundle();
                bundle.putString("key_players_list", GsonInstrumentation.toJson(new Gson(), reservationTeeTimeExtendeds));
                teeTimeLastReservationsDialog.setArguments(bundle);
                teeTimeLastReservationsDialog.setCallback(new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        ReservationTeeTimeExtended reservationTeeTimeExtended = (ReservationTeeTimeExtended) object;
                        if (callBack != null) {
                            reservationTeeTimeExtended.getPlayers().size();
                            callBack.onReceived(reservationTeeTimeExtended, 0);
                        }
                    }
                });
                teeTimeLastReservationsDialog.show(mainActivity.getSupportFragmentManager(), teeTimeLastReservationsDialog.getClass().getSimpleName());
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public void showTitleText(String title) {
        try {
            topBar.setTitle(title);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showTopView() {
        try {
            linTopView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Shows the form, announces LOADED on the bus and hides the top bar's left navigation, which
     * navigateBack shows again.
     */
    @Override
    public void showWholeView() {
        try {
            relRoot.setVisibility(View.VISIBLE);

            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.LOADED, "Loaded"));
            if (topBar != null) {
                topBar.hideLeftNavigation();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    /**
     * Runs only when the calendar-sync preference is on. The download uses this member's id and
     * the configured client's site id.
     */
    @Override
    public void syncToCalendar() {
        try {
            if(mainActivity.getPrefHelper().getSyncCalendarStatus()) {
                mainActivity.downloadFile(getMemberId(), Configuration.getInstance().getClient().getSiteId(), true, true);
            }
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    /**
     * Must be called when the view goes away, or the default bus keeps a reference to this view.
     * onDestroyView does this.
     */
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Unlike loadSheetRequestHeader, which only stores the header, this posts it as JSON under
     * UPDATE_CLIENT_ID for other subscribers and leaves the local field unchanged.
     */
    @Override
    public void updateSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        try {
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.UPDATE_CLIENT_ID, gson.toJson(sheetRequestHeader)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
