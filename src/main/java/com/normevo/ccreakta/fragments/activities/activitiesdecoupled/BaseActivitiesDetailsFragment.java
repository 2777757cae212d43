/*
 * Drives a reservation-details screen: it binds the layout, reads the activity and its properties
 * from JSON arguments, and builds a presenter that calls back into the view methods here. A
 * top-bar countdown tracks the hold, kept in the time and seconds fields that startTimer, the
 * extension dialog and the lifecycle methods share. On expiry it pops back twice or calls
 * handleLeftNevigation, deferred to onResume while stopped. onCreate loads animations and
 * managers, onCreateView binds views, then onViewCreated reads arguments before building the
 * presenter. Touching the scroll view closes open pickers, dialogs and the keyboard.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnFragmentOverlaped;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sports.SportsManager;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.activities.ActivityMemberSearchFragment;
import com.normevo.ccreakta.fragments.events.EventWaiverFragment;
import com.normevo.ccreakta.model.event.Waiver;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

@Instrumented
public class BaseActivitiesDetailsFragment extends BaseFragment implements BaseActivitiesViewOperations, View.OnClickListener, View.OnTouchListener {

    /**
     * Upper bound on guests; the add-guest button's visibility only follows this value through
     * setMaxGuests, which hides the button below 2.
     */
    public int maxGuests = 4;
    public Drawable drawableTrainer;
    protected Drawable drawableTypes;
    protected Drawable drawableDuration;
    protected Drawable drawable;
    protected static final int WARNING = 1;
    protected static final int INFORMATION = 4;
    protected ActivityReservation reservation;
    /**
     * Set when the waiver text is tapped and the waiver screen opened; onPause uses it to pop that
     * screen, and onResume clears it.
     */
    protected boolean fragmentWaiverLoaded;
    /**
     * Set to true by showWaivers when the waiver list is null or empty; nothing in this class sets
     * it back to false.
     */
    protected boolean waiverNotRequired;
    public Animation animSlideInBottom;
    public Animation animSlideOutBottom;
    protected Animation blinkAnimation;
    /**
     * Minutes counted when startTimer receives 0; that case also keeps the countdown off the top
     * bar through viewTime.
     */
    protected int DEFAULT_TIME = 15;
    /**
     * Whole minutes left after the minute in progress; startTimer stores startTime minus one, and
     * -1 marks an expired hold.
     */
    int time = 1;
    /**
     * Seconds left in the current minute, decremented once per tick; 59 at creation, and
     * startTimer does not reset it.
     */
    int seconds = 59;
    /**
     * Set once the countdown passes 00:00; it stops the runnable from re-posting and lets onResume
     * run a deferred timeout.
     */
    protected boolean timeOut;
    Activity selectedActivity;
    View view;
    ActivitiesManager activitiesManager;
    SportsManager sportsManager;
    MemberManager memberManager;
    BaseActivitiesPresenterOperationsImp basePresenter;
    @BindView(R.id.txtArea)
    AnyTextView txtArea;
    @BindView(R.id.txt_type_value)
    AnyTextView txtTypeValue;
    @BindView(R.id.txtReservationDetails)
    AnyTextView txtReservationDetails;
    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.txtDateValue)
    AnyTextView txtDateValue;
    @BindView(R.id.txtTrainerDurationValue)
    AnyTextView txtTrainerDurationValue;
    @BindView(R.id.txtTrainerNameValue)
    AnyTextView txtTrainerNameValue;
    @BindView(R.id.txtTrainerFromValue)
    AnyTextView txtTrainerFromValue;
    @BindView(R.id.txtStartTimeValue)
    AnyTextView txtStartTimeValue;
    @BindView(R.id.txtDurationValue)
    AnyTextView txtDurationValue;
    @BindView(R.id.lblDate)
    AnyTextView lblDate;
    @BindView(R.id.lblTrainerDuration)
    AnyTextView lblTrainerDuration;
    @BindView(R.id.lblTrainers)
    AnyTextView lblTrainers;
    @BindView(R.id.lblLocation)
    AnyTextView lblLocation;
    @BindView(R.id.lblDuration)
    AnyTextView lblDuration;
    @BindView(R.id.lblTrainerFrom)
    AnyTextView lblTrainerFrom;
    @BindView(R.id.lblStartTime)
    AnyTextView lblStartTime;
    @BindView(R.id.lblTrainerName)
    AnyTextView lblTrainerName;
    @BindView(R.id.lblType)
    AnyTextView lblType;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.lblLookingForPartner)
    AnyTextView lblLookingForPartner;
    @BindView(R.id.txtWaiverContent)
    AnyTextView txtWaiverContent;
    @BindView(R.id.linReservationType)
    LinearLayout linReservationType;
    @BindView(R.id.linLookingForPartner)
    LinearLayout linLookingForPartner;
    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.linContent3)
    LinearLayout linContent3;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.checkBoxAgree)
    CheckBox checkBoxAgree;
    NextGenPicker nextGenPicker;
    private ActivityArea activityArea;
    ActivityProperties activityProperties;
    ArrayList<ActivityResourceType> activityResourceType;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;
    @BindView(R.id.pickerGeneric)
    CustomNumberPicker pickerGeneric;
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    @BindView(R.id.linGuestFields)
    LinearLayout linGuestFields;
    @BindView(R.id.pickerRoot)
    LinearLayout pickerRoot;
    @BindView(R.id.linResourcePicker)
    LinearLayout linResourcePicker;
    @BindView(R.id.linOne1Content)
    LinearLayout linOne1Content;
    @BindView(R.id.linOne1H1)
    LinearLayout linOne1H1;
    @BindView(R.id.linOneH1)
    LinearLayout linOneH1;
    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;
    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;
    @BindView(R.id.scrollParent)
    ScrollView scrollParent;
    @BindView(R.id.switchLookingForPartner)
    SwitchPlus switchLookingForPartner;
    private boolean lookingForPartner = false;
    /**
     * Set when the user declines or closes the extension dialog, so showExtensionTimeDialog does
     * not offer it again.
     */
    private boolean dontShowAgain;
    /**
     * Whether the countdown is drawn on the top bar; false after startTimer(0), and together with
     * the hold time it selects the timeout path in handleTimeOut and onPause.
     */
    private boolean viewTime = true;
    /**
     * Created at construction, so it posts to that thread's looper; onDestroyView and cleanDetails
     * remove every pending post from it.
     */
    private Handler handlerCountDown = new Handler();
    private GenericConfirmationDialog warningDialog;
    private Runnable runnable;
    /**
     * True while the extension dialog is up; it blocks a second dialog on later ticks and tells
     * removeViews to dismiss it.
     */
    private boolean showingDialog = false;
    /**
     * Passed to isFragmentAlive before the extension dialog is shown; empty unless setFragmentTag
     * was called.
     */
    private String fragmentTag = "";
    private OnFragmentOverlaped onFragmentOverlapped;
    /**
     * Receives each final-seconds warning text from the countdown; once the extension dialog is
     * shown it points at that dialog, which then gets each tick's message.
     */
    private OnItemClickCallback callBackCounter;
    private boolean editReservation;
    private boolean editForSecondaryMember;
    /**
     * Set from outside through setOnStop; while true, a timeout skips handleTimeOut so that
     * onResume can run it later.
     */
    private boolean onStop;
    /**
     * In the final minute, a seconds value below this starts the blink and the warning callbacks.
     */
    private int MAX_DELAY_TO_SHOW_BLINKS = 15;
    /**
     * Once seconds falls to this or below in the final minute, the extension dialog may be
     * offered.
     */
    private int MAX_DELAY_TO_SHOW_DIALOG = 10;
    /**
     * Equipment labels, each tagged with the PlayerActivity whose resource it shows; the resource
     * methods cast every tag to PlayerActivity.
     */
    private ArrayList<TextView> textViewsResources = new ArrayList<>();


    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    public void getArgumentsData() {
        // getArguments must not be null here; Gson yields null for a missing key, and the later
        // null checks on getActivityProperties allow for that.
        String strActivity = getArguments().getString("key_activity");
        Activity activity = gson.fromJson(strActivity, Activity.class);
        setSelectedActivity(activity);
        String strProperties = getArguments().getString("key_activity_propertie");
        ActivityProperties activityProperties = gson.fromJson(strProperties, ActivityProperties.class);
        setActivityProperties(activityProperties);
    }

    @Override
    public void initPresenters() {
        // The managers passed here were built in onCreate, which runs before onViewCreated calls
        // this method.
        basePresenter = new BaseActivitiesPresenterOperationsImp(this, activitiesManager, sportsManager);
    }

    public void startTimer(int startTime) {
        // Counts the hold time down once per second, blinking and offering an extension near the end.
        try {
            // A start of 0 means no hold length was given: the default 15 minutes is counted, but
            // the countdown stays off the top bar.
            if (startTime == 0) {
                viewTime = false;
                startTime = DEFAULT_TIME;
            }
            // Minutes are stored one lower because seconds counts down the minute in progress;
            // with startTime 2 and a fresh fragment, time is 1 and the first tick shows 01:59.
            time = startTime;
            time--;
            runnable = new Runnable() {
                @Override
                public void run() {

                    // Final-minute branch: with time 0 and seconds under 15, the timer blinks and
                    // the warning message goes to callBackCounter on every tick.
                    if (time == 0 && seconds < MAX_DELAY_TO_SHOW_BLINKS) {
                        if (callBackCounter != null) {
                            callBackCounter.onItemClicked("Reservation hold time is ending in " + seconds + " seconds Do you want to extend it");
                        }
                        if (viewTime) {
                            // Starts the blink only if no animation is attached, so ticks do not
                            // restart it; the dialog's Yes handler and onDestroyView clear it.
                            if (getCustomTopBar().getCountDownTimer().getAnimation() == null) {
                                getCustomTopBar().getCountDownTimer().startAnimation(blinkAnimation);
                            }
                            getCustomTopBar().showCountDownTimer(String.format("%02d", time) + ":" + String.format("%02d", seconds));
                        }
                        // The dialog is offered only while extensions remain and at most 10
                        // seconds are left; showExtensionTimeDialog itself drops repeat calls.
                        if (getActivityProperties() != null && getActivityProperties().getExtendTime() > 0 && seconds <= MAX_DELAY_TO_SHOW_DIALOG) {
                            showExtensionTimeDialog();
                        }
                    } else {
                        if (viewTime) {
                            getCustomTopBar().showCountDownTimer(String.format("%02d", time) + ":" + String.format("%02d", seconds));
                        }
                    }
                    // At 00 seconds the minute rolls over: with time 1 it becomes 0 and seconds is
                    // set to 60, which the decrement below turns into 59, so 01:00 is followed by
                    // 00:59.
                    if (seconds == 0) {
                        --time;
                        // Reaching -1 means 00:00 was just shown: the timeout is handled now
                        // unless the screen is stopped, in which case onResume handles it, and
                        // cleanDetails closes any overlays.
                        if (time == -1) {
                            timeOut = true;
                            Utilities.logSystem("Time up");
                            seconds = 0;

                            if (!isOnStop()) {
                                handleTimeOut();
                            }
                            cleanDetails();

                        } else {
                            seconds = 60;
                        }
                    }
                    if (seconds > 0) {
                        --seconds;
                    } else {
                        seconds = 0;
                    }
                    // Re-posts itself each second until timeOut is set, so a single startTimer
                    // call keeps the whole countdown running.
                    if (!timeOut) {
                        handlerCountDown.postDelayed(runnable, 1000);
                    }
                }
            };
            handlerCountDown.postDelayed(runnable, 1000);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handleTimeOut() {
        // When no timer is shown and the hold time is nonzero or unknown, onBackPressed is called
        // twice; otherwise handleLeftNevigation takes over.
        if (!isViewTime() && (getActivityProperties() == null || getActivityProperties().getHoldTime() != 0)) {
            onBackPressed();
            onBackPressed();
        } else {
            handleLeftNevigation();
        }
    }

    /**
     * Closes every overlay this screen may show: the resource picker with its slide-out, the
     * NextGenPicker, the main activity's info dialog, the extension dialog and the soft keyboard.
     * Runs on each touch-down in the scroll view and at timeout.
     */
    private void removeViews() {
        if (linResourcePicker != null && linResourcePicker.getVisibility() == View.VISIBLE) {
            hidePicker(linResourcePicker, animSlideOutBottom);
        }
        if (nextGenPicker != null && nextGenPicker.getVisibility() == View.VISIBLE) {
            nextGenPicker.hidePicker();
        }
        getMainActivity().hideInfoDialog();
        if (showingDialog) {
            if (warningDialog != null) {
                warningDialog.dismiss();
            }
        }
        Utilities.hideKeyboard(getActivity());
    }

    private void showExtensionTimeDialog() {
        // Shows at most one extension dialog at a time, and none after the user has declined one
        // or while the screen is stopped.
        if (!showingDialog && !dontShowAgain) {
            if (!isOnStop()) {
                showingDialog = true;
                warningDialog = new GenericConfirmationDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Confirmation");
                bundle.putString("info", "Reservation hold time is ending in 10 seconds Do you want to extend it");
                bundle.putString("cancel_info", "No");
                bundle.putString("okay_info", "Yes ");
                warningDialog.setArguments(bundle);
                warningDialog.setCallBack(new OnClickListener() {
                    @Override
                    public void onOkayPressed() {
                        // Adds one minute: in the final minute time is 0, so if the last tick
                        // showed 00:08 the next shows 01:07. Properties are non-null here, because
                        // the dialog is only offered when they exist, and one extension is used
                        // up.
                        time = (time + 1);
                        getActivityProperties().setExtendTime(getActivityProperties().getExtendTime() - 1);
                        getMainActivity().hideInfoDialog();
                        showingDialog = false;
                        getCustomTopBar().getCountDownTimer().clearAnimation();
                    }

                    @Override
                    public void onCancelledPressed() {
                        // Declining stops further offers unless setDontShowAgain resets the flag;
                        // the countdown itself keeps running to timeout.
                        setDontShowAgain(true);
                        showingDialog = false;

                    }

                    @Override
                    public void onCrossClicked() {
                        setDontShowAgain(true);
                        showingDialog = false;

                    }
                });
                // The dialog is shown and wired as callBackCounter only while the fragment under
                // fragmentTag is alive; otherwise showingDialog stays true and later ticks do not
                // retry.
                if (isFragmentAlive(fragmentTag)) {
                    warningDialog.show(getActivity().getSupportFragmentManager(), warningDialog.getClass().getSimpleName());
                    callBackCounter = warningDialog;
                }
            }
        }
    }


    public int getMaxGuests() {
        return maxGuests;
    }

    public void setMaxGuests(int maxGuests) {
        // Views must already be bound for the button to change; before binding, the failure is
        // caught and logged by handleAddGuestButton.
        this.maxGuests = maxGuests;
        handleAddGuestButton();
    }

    private void handleAddGuestButton() {
        try {
            // Below 2 the button is INVISIBLE rather than GONE, so it still keeps its place in the
            // layout.
            if (maxGuests < 2) {
                imgBtnAddGuests.setVisibility(View.INVISIBLE);
            } else {
                imgBtnAddGuests.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    @Override
    public void showWaivers(final ArrayList<Waiver> waivers) {
        try {
            // With no waivers the agreement row is hidden and waiverNotRequired is set; otherwise
            // the agreement sentence becomes a link to the waiver screen.
            if (waivers == null || waivers.isEmpty()) {
                txtWaiverContent.setVisibility(View.GONE);
                checkBoxAgree.setVisibility(View.GONE);
                waiverNotRequired = true;
            } else {
                SpannableString ss = new SpannableString("I agree with this waiver content");
                // Characters 18 to 32 of the 32-character sentence are "waiver content", so the
                // underline runs to the end of the text.
                ss.setSpan(new UnderlineSpan(), 18, 32, 0);
                txtWaiverContent.setVisibility(View.VISIBLE);
                checkBoxAgree.setVisibility(View.VISIBLE);
                txtWaiverContent.setText(ss);
                txtWaiverContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is set before replacing so that onPause knows to pop the waiver
                        // screen; the waivers travel as one JSON array under event_waivers.
                        fragmentWaiverLoaded = true;
                        Bundle bundle = new Bundle();
                        String strWaiver = gson.toJson(waivers);
                        bundle.putString("event_waivers", strWaiver);
                        EventWaiverFragment eventWaiverFragment = new EventWaiverFragment();
                        eventWaiverFragment.setArguments(bundle);
                        replaceFragment(eventWaiverFragment);
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadActivityResourceType(ArrayList<ActivityResourceType> activityResourceType) {
        // With a non-empty list and showResources set, each label shows its player's chosen
        // resource or the "Select Equipment" prompt; with showResources off nothing changes; with
        // a null or empty list every label is hidden and its player's resource cleared.
        this.activityResourceType = activityResourceType;
        if (activityResourceType != null && activityResourceType.size() > 0 && textViewsResources != null) {
            if (getActivityProperties() != null && getActivityProperties().isShowResources()) {
                for (TextView view : textViewsResources) {
                    if (view != null) {
                        PlayerActivity player = (PlayerActivity) view.getTag();
                        if (player != null)
                            view.setText(player.getResource() != null ? player.getResource().getResourceName() : "Select Equipment");
                        // A label is made visible even when it carries no PlayerActivity tag; only
                        // its text is left as it was.
                        view.setVisibility(View.VISIBLE);
                    }

                }

            }

        } else {
            if (textViewsResources != null && !textViewsResources.isEmpty()) {
                for (TextView view : textViewsResources
                        ) {
                    if (view != null) {
                        PlayerActivity player = (PlayerActivity) view.getTag();
                        if (player != null)
                            player.setResource(null);
                        view.setVisibility(View.GONE);
                    }

                }
            }


        }
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideResources() {

        // Clears each player's chosen resource as well as hiding the label, so hidden equipment
        // does not stay on the players; any exception, such as a tag of another type, is logged.
        try {
            if (textViewsResources != null && !textViewsResources.isEmpty()) {
                for (TextView view : textViewsResources) {
                    if (view != null) {
                        PlayerActivity player = (PlayerActivity) view.getTag();
                        if (player != null) {
                            player.setResource(null);
                        }
                        view.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            default:
                break;
        }
    }

    @Override
    protected void showUpArrow(TextView view) {
        // Colours the arrow with the theme's font background colour and places it in the
        // right-hand slot, passing null for the other three.
        Drawable dr = getDrawable(R.drawable.ic_up_arrow_white);
        themeManager.getColoredDrawable(dr, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(view, null, null, dr, null);
    }

    @Override
    protected void showDownArrow(TextView view) {
        // Same as showUpArrow, with the down-arrow drawable.
        Drawable dr = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(dr, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(view, null, null, dr, null);
    }

    private void applyActivityProperties() {
        // Only ever hides the partner row; when properties are null or allow the option, the
        // layout's own visibility stays.
        if (getActivityProperties() != null && !getActivityProperties().isShowLookingForPartner()) {
            linLookingForPartner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setEventListeners() {
        // The fragment itself is the scroll view's touch listener, so onTouch closes overlays on
        // every touch-down.
        scrollParent.setOnTouchListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Binding fills every @BindView field; any method that touches those views needs this to
        // have run first.
        view = inflater.inflate(R.layout.fragment_activities_info_details, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first so that applyActivityProperties sees the parsed properties; the
        // listeners rely on views bound in onCreateView.
        getArgumentsData();
        initPresenters();
        setEventListeners();
        applyActivityProperties();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The target fragment, if one is set, must implement OnFragmentOverlaped; it is told at
        // once that this screen now lies over it.
        onFragmentOverlapped = (OnFragmentOverlaped) getTargetFragment();
        if (onFragmentOverlapped != null) {
            onFragmentOverlapped.onFragmentOverLapped();
        }
        // Animations and managers are created here, before any view exists, so startTimer, the
        // pickers and initPresenters can use them.
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink_animation);
        sportsManager = new SportsManager(getMainActivity());
        activitiesManager = new ActivitiesManager(getMainActivity());
        memberManager = new MemberManager(getMainActivity());

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the event still reaches the scroll view and scrolling works; only
        // ACTION_DOWN closes overlays.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeViews();
                break;
        }
        return false;
    }


    public Activity getSelectedActivity() {
        return selectedActivity;
    }

    public void setSelectedActivity(Activity selectedActivity) {
        this.selectedActivity = selectedActivity;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public boolean isDontShowAgain() {
        return dontShowAgain;
    }

    public void setDontShowAgain(boolean dontShowAgain) {
        this.dontShowAgain = dontShowAgain;
    }

    public boolean isLookingForPartner() {
        return lookingForPartner;
    }

    public void setLookingForPartner(boolean lookingForPartner) {
        this.lookingForPartner = lookingForPartner;
    }

    public ActivityArea getActivityArea() {
        return activityArea;
    }

    public void setActivityArea(ActivityArea activityArea) {
        this.activityArea = activityArea;
    }

    public boolean isViewTime() {
        return viewTime;
    }

    public void setViewTime(boolean viewTime) {
        this.viewTime = viewTime;
    }

    public boolean isShowingDialog() {
        return showingDialog;
    }

    public void setShowingDialog(boolean showingDialog) {
        this.showingDialog = showingDialog;
    }

    public void setCallBackCounter(OnItemClickCallback callBackCounter) {
        this.callBackCounter = callBackCounter;
    }

    public Handler getHandlerCountDown() {
        return handlerCountDown;
    }

    public void setHandlerCountDown(Handler handlerCountDown) {
        this.handlerCountDown = handlerCountDown;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removing every pending post stops the countdown once the view is gone, so no later
            // tick reaches destroyed views; the top-bar blink is cleared too.
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            getCustomTopBar().getCountDownTimer().clearAnimation();
            Utilities.log(BaseActivitiesDetailsFragment.class.getSimpleName(), "ON Pause");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void cleanDetails() {
        // Stops the countdown first, then closes any open overlay.
        handlerCountDown.removeCallbacksAndMessages(null);
        removeViews();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Every screen using this top bar has its right-hand icons hidden.
        customTopBar.hideRightIcons();

    }


    /**
     * Returns an instance with no arguments; getArgumentsData reads them in onViewCreated, so
     * callers must set them first.
     */
    public static BaseFragment newInstance() {
        return (new BaseActivitiesDetailsFragment());
    }


    public ActivityProperties getActivityProperties() {
        return activityProperties;
    }

    public void setActivityProperties(ActivityProperties activityProperties) {
        this.activityProperties = activityProperties;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If time remains and no member-search screen is found, the timer display is restored
            // and the stopped flag cleared; if the hold expired while stopped, the skipped timeout
            // is handled now.
            fragmentWaiverLoaded = false;
            ActivityMemberSearchFragment baseFragmentGC = (ActivityMemberSearchFragment) getMainActivity().getFragmentByTag(ActivityMemberSearchFragment.class.getSimpleName());
            if (!isTimeOut() && baseFragmentGC == null) {
                setViewTime(true);
                onStop = false;
            } else {
                if (isTimeOut()) {
                    if (isOnStop()) {
                        cleanDetails();
                        handleTimeOut();
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Same condition as the double back-press branch of handleTimeOut: an open member-search
        // screen is closed unless it is picking a contact.
        if (!isViewTime() && (activityProperties == null || activityProperties.getHoldTime() != 0)) {
            ActivityMemberSearchFragment baseFragmentGD = (ActivityMemberSearchFragment) getMainActivity().getFragmentByTag(ActivityMemberSearchFragment.class.getSimpleName());
            if (baseFragmentGD != null && !baseFragmentGD.contactPick) {
                baseFragmentGD.goBack();
            }
        }

        // A waiver screen opened from this one is closed when this one pauses.
        if (fragmentWaiverLoaded) {
            EventWaiverFragment eventWaiverFragment = (EventWaiverFragment) getMainActivity().getFragmentByTag(EventWaiverFragment.class.getSimpleName());
            if (eventWaiverFragment != null) {
                eventWaiverFragment.goBack();

            }
        }

    }

    public boolean isEditReservation() {
        return editReservation;
    }

    public void setEditReservation(boolean editReservation) {
        this.editReservation = editReservation;
    }

    public ActivityReservation getReservation() {
        return reservation;
    }

    public void setReservation(ActivityReservation reservation) {
        this.reservation = reservation;
    }

    public boolean isEditForSecondaryMember() {
        return editForSecondaryMember;
    }

    public void setEditForSecondaryMember(boolean editForSecondaryMember) {
        this.editForSecondaryMember = editForSecondaryMember;
    }


    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public boolean isFragmentWaiverLoaded() {
        return fragmentWaiverLoaded;
    }

    public void setFragmentWaiverLoaded(boolean fragmentWaiverLoaded) {
        this.fragmentWaiverLoaded = fragmentWaiverLoaded;
    }

    public boolean isOnStop() {
        // Read by the countdown and by onResume to defer a timeout; set from outside and cleared
        // only by onResume.
        return onStop;
    }

    public void setOnStop(boolean onStop) {
        this.onStop = onStop;
    }

    public ArrayList<TextView> getTextViewsResources() {
        return textViewsResources;
    }

    public void setTextViewsResources(ArrayList<TextView> textViewsResources) {
        // Replaces the label list; loadActivityResourceType and hideResources then cast each
        // label's tag to PlayerActivity.
        this.textViewsResources = textViewsResources;
    }

    public ArrayList<ActivityResourceType> getActivityResourceType() {
        return activityResourceType;
    }

    public void setActivityResourceType(ArrayList<ActivityResourceType> activityResourceType) {
        this.activityResourceType = activityResourceType;
    }
}
