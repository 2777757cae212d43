/*
 * Every screen extends this base. It has one loader dialog guarded by a loading flag, one alert
 * builder that all showDialog overloads feed into, and fragment replace and add into the frame
 * named by getContentFrameId. Its start steps show the loader, call a manager and hide the loader
 * in the callback before passing the response on. onResume registers the activity in
 * BaseApplication and marks it live, and onPause marks it not live. Static fields such as
 * useNewService, NSkey and encryptionEnabled are shared by all screens, so a value set on one is
 * seen by the next. Tee-time reservations open by filling a BookTeeTimeDataHolder with course,
 * slot and properties, then replacing the fragment with the booking form.
 */
package com.normevo.ccreakta.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequestExtended;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialog;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.RTeeTimeFragment;
import com.normevo.ccreakta.dialogs.LoadingDialog;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.theme.Font;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Base of every screen of the app: the loader, the app's alert dialogs, fragment replacement into the
 * screen's content frame with its back stack, and the start steps shared by the splash, club and login
 * screens (app info, app configurations, going on to login or the main screen).
 */
public abstract class DockActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Key the club's services use for their encrypted fields; SettingsConfiguration.getNskey returns it.
     */
    public static String NSkey = null;

    /**
     * The member's home properties (SSO parameters for club pages), once loaded.
     */
    public com.normevo.ccreakta.model.HomeInfo info;
    /**
     * When set, request URLs and bodies to the club's services are encrypted with NSkey and string
     * responses are decrypted.
     */
    public static boolean encryptionEnabled = false;
    /**
     * Set while a session time-out dialog is up, so other alerts wait behind it.
     */
    public static boolean showingTimeoutDialog = false;
    public static final String[] PERMISSIONS_LOCATIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Whether the club runs the new member services; the app info call answers it for the whole app.
     */
    public static boolean useNewService = false;
    /**
     * Slide-in and slide-out from the bottom, for the option panels the screens show and hide.
     */
    public Animation animSlideInBottom = slide(1f, 0f);
    /**
     * Ends one full view height below its place, the reverse of animSlideInBottom.
     */
    public Animation animSlideOutBottom = slide(0f, 1f);
    /**
     * Set true whenever a reservation or lottery request is opened for change.
     */
    public boolean editTeeTimeReservations = false;
    /**
     * The course courseViewOf puts into the booking form; when it is null the form's course view
     * gets only a date.
     */
    public Course course;
    /**
     * Replaced by each showTeeTimeReservation or showLotteryReservation call with the slot it was
     * given.
     */
    public TeeSlot teeSlot;
    /** The booking the tee-time screens work on: the tee sheet fills it, the booking form reads it. */
    public BookTeeTimeDataHolder bookTeeTimeDataHolder = new BookTeeTimeDataHolder();
    /** The reservation being changed, when a booking form was opened from the member's reservations. */
    public ConciergeReservation conciergeReservation;
    /** The activity's own picker at the foot of the screen, shared by dialogs that pick a value. */
    public LinearLayout pickerGeneral;
    public NextGenPicker nextGenPicker;
    /** The screen told when the side menu drawer opens (the pay statement screen closes its pop-ups). */
    public com.normevo.ccreakta.callbacks.OnDrawerOpen callBackOnDrawerOpen;
    /** Minutes the club server's clock is ahead of the device's; membership card codes count down by it. */
    private int diffMinutes;

    public int getDiffMinutes() {
        return diffMinutes;
    }

    public void setDiffMinutes(int diffMinutes) {
        this.diffMinutes = diffMinutes;
    }

    /**
     * The last alert built by showDialog; hideInfoDialog dismisses only this one, so an earlier
     * alert still up stays.
     */
    protected GenericConfirmationDialog warningDialog;
    /**
     * Created on the first showLoader and reused afterwards, so one dialog instance serves every
     * show and hide.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Makes a second showLoader before hideLoader return at once, so loaders never stack.
     */
    private boolean loading = false;
    /**
     * The club's app settings kept on the device, as they were when the screen was made (renewed by
     * getAppConfigurations), and the preferences they are kept in.
     */
    public SettingsConfiguration settingsConfiguration;
    /**
     * Made in onCreate, so it is null before then.
     */
    protected BasePreferenceHelper basePreferenceHelper;

    /**
     * The container fragments go into; 0 means the screen has none, and the fragment methods then
     * do nothing or return null.
     */
    public abstract int getContentFrameId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        basePreferenceHelper = new BasePreferenceHelper(this);
        // The field is a snapshot; isNewDesign and getLoginLogo read the preferences afresh
        // instead of using it.
        settingsConfiguration = basePreferenceHelper.getSettingsConfiguration();
        // DockActivity is abstract and leaves onBackStackChanged to its subclasses, which hear
        // every back stack change from here on.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last resumed screen becomes BaseApplication.dockActivity; onPause does not clear it,
        // so it points at a paused screen until another resumes.
        BaseApplication.dockActivity = this;
        ((BaseApplication) getApplication()).setIsActivityLive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((BaseApplication) getApplication()).setIsActivityLive(false);
    }

    // ----------------------------------------------------------------- loader

    public void showLoader() {
        try {
            // A finishing screen gets no loader and loading stays false, so a later hideLoader has
            // nothing to undo.
            if (loading || isFinishing()) {
                return;
            }
            loading = true;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
            }
            settlePendingLoader();
            // After the state is saved a show would throw IllegalStateException, so the dialog is
            // skipped; loading stays true, so later shows return early until hideLoader.
            if (!loadingDialog.isAdded() && !getSupportFragmentManager().isStateSaved()) {
                loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void hideLoader() {
        try {
            // The flag drops before the dismiss, so even if dismissing fails the next showLoader
            // can try again.
            loading = false;
            settlePendingLoader();
            if (loadingDialog != null && loadingDialog.isAdded()) {
                // dismissAllowingStateLoss also works after the state is saved, where a plain
                // dismiss would throw.
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * A loader shown a moment ago is added by a fragment transaction still pending: it is run first,
     * so hiding finds the loader and showing again does not add the same dialog twice. (Not
     * possible while the fragment manager is running transactions; then nothing is done.)
     */
    private void settlePendingLoader() {
        try {
            if (loadingDialog != null && !loadingDialog.isAdded()) {
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    // ----------------------------------------------------------------- dialogs

    public void showDialog(String message) {
        // A message-only alert with an empty title, no cancel button and an Ok button that runs
        // nothing.
        showDialog(null, message, "Ok", null, null, null, null);
    }

    public void showDialog(String message, OnItemClickCallback okayCallback) {
        showDialog(null, message, "Ok", null, okayCallback, null, null);
    }

    public void showDialogError(String message, OnItemClickCallback okayCallback) {
        // The same alert as showDialog(message, callback); errors get no look of their own.
        showDialog(message, okayCallback);
    }

    /** A question with two buttons: the callback is told true for the okay one, false for the cancel one. */
    public void showDialog(String message, String okayText, String cancelText, final OnItemClickCallback callback) {
        // The wrappers ignore the dialog's argument and pass true or false, so one callback tells
        // the two buttons apart; the cross runs nothing.
        showDialog(null, message, okayText, cancelText, callback == null ? null : o -> callback.onItemClicked(true),
                callback == null ? null : o -> callback.onItemClicked(false), null);
    }

    public void showDialog(String title, String message, String okayText, String cancelText, OnItemClickCallback okayCallback) {
        showDialog(title, message, okayText, cancelText, okayCallback, null, null);
    }

    public void showDialog(String title, String message, String okayText, String cancelText, OnItemClickCallback okayCallback, OnItemClickCallback cancelCallback) {
        showDialog(title, message, okayText, cancelText, okayCallback, cancelCallback, null);
    }

    /**
     * The one alert of the app: title (may be empty), message, an okay button and, when cancelText is
     * given, a cancel button; each button runs its callback (the cross runs crossCallback).
     */
    public void showDialog(String title, String message, String okayText, String cancelText,
                           final OnItemClickCallback okayCallback, final OnItemClickCallback cancelCallback,
                           final OnItemClickCallback crossCallback) {
        try {
            // With no message, on a finishing screen or after the state is saved, no alert appears
            // and none of the callbacks ever run.
            if (message == null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
                return;
            }
            GenericConfirmationDialog dialog = new GenericConfirmationDialog();
            Bundle bundle = new Bundle();
            // Nulls become empty strings, or Ok for the okay button, so the dialog gets a string
            // under every key.
            bundle.putString(GenericConfirmationDialog.KEY_TITLE, title == null ? "" : title);
            bundle.putString(GenericConfirmationDialog.KEY_INFO, message);
            bundle.putString(GenericConfirmationDialog.KEY_BTN_CANCEL_TEXT, cancelText == null ? "" : cancelText);
            bundle.putString(GenericConfirmationDialog.KEY_BTN_OKAY_TEXT, okayText == null ? "Ok" : okayText);
            dialog.setArguments(bundle);
            dialog.setCallBack(new OnClickListener() {
                @Override
                public void onOkayPressed() {
                    if (okayCallback != null) {
                        // Every callback is given null, so no caller can rely on the item
                        // argument.
                        okayCallback.onItemClicked(null);
                    }
                }

                @Override
                public void onCancelledPressed() {
                    if (cancelCallback != null) {
                        cancelCallback.onItemClicked(null);
                    }
                }

                @Override
                public void onCrossClicked() {
                    if (crossCallback != null) {
                        crossCallback.onItemClicked(null);
                    }
                }
            });
            warningDialog = dialog;
            dialog.show(getSupportFragmentManager(), GenericConfirmationDialog.class.getSimpleName());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void hideInfoDialog() {
        try {
            // isAdded skips an alert that was already closed or never shown.
            if (warningDialog != null && warningDialog.isAdded()) {
                warningDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    // ----------------------------------------------------------------- fragments

    /**
     * Puts the fragment into the content frame and on the back stack, under its class name.
     */
    public void replaceFragment(Fragment fragment) {
        // The tag and back stack name are the class's simple name, so getFragmentByTag can find
        // the fragment by that name.
        replaceFragment(fragment, fragment.getClass().getSimpleName(), true);
    }

    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        try {
            if (getContentFrameId() == 0) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(getContentFrameId(), fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            // commitAllowingStateLoss lets the change go through after the state is saved; the
            // change may then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Adds the fragment over the current one (the one below stays), on the back stack.
     */
    public void addFragment(Fragment fragment) {
        try {
            if (getContentFrameId() == 0) {
                return;
            }
            String tag = fragment.getClass().getSimpleName();
            // add keeps the current fragment in the frame; popping this entry removes only the
            // added one.
            getSupportFragmentManager().beginTransaction()
                    .add(getContentFrameId(), fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Empties the back stack, then shows the fragment as the first screen.
     */
    public void emptyBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Popping the first entry inclusively removes it and every entry above it, leaving the
            // stack empty, and Immediate finishes the pops before the method returns.
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Pops back until only `entry` entries stay on the back stack.
     */
    public void popBackStackTillEntry(int entry) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Example: with 5 entries and entry 2, the entry at index 2 and all above are popped,
            // leaving indexes 0 and 1, that is 2 entries; with 2 or fewer entries nothing happens.
            if (fragmentManager.getBackStackEntryCount() <= entry) {
                return;
            }
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(entry);
            fragmentManager.popBackStackImmediate(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public int getFragmentSizeOnStack() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public Fragment getTopFragment() {
        if (getContentFrameId() == 0) {
            return null;
        }
        // findFragmentById gives the fragment last added to the frame, so after addFragment it is
        // the one on top.
        return getSupportFragmentManager().findFragmentById(getContentFrameId());
    }

    // ----------------------------------------------------------------- fields

    public Drawable getDrawableForViews(int drawableId) {
        return Utilities.getDrawableForViews(this, drawableId);
    }

    public boolean validateField(EditText editText) {
        // Text of only spaces also counts as empty, since it is trimmed first; the error shows on
        // the field and focus moves there.
        if (editText.getText() == null || editText.getText().toString().trim().isEmpty()) {
            editText.setError("This field is required");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public String getText(EditText editText) {
        // Trimmed the same way as in validateField, so both agree on what is empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    // ----------------------------------------------------------------- start steps

    /**
     * Finds the club by the id the member typed, on the central server.
     */
    public void getClient(String clientCode) {
    }

    /**
     * Asks the club's services whether they run the new member services, then goes on.
     */
    public void getAppInfo(final OnItemClickCallback onItemClickCallback) {
        // Shown before the call and hidden first thing in the callback, so every answer clears it.
        showLoader();
        new MemberManager(this).getAppInfo(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // useNewService keeps its earlier value unless the answer is a valid Boolean.
                if (response.isValid() && response.getResponse() instanceof Boolean) {
                    useNewService = (Boolean) response.getResponse();
                }
                // The callback runs on every answer, valid or not, and gets the raw response
                // object, which may be null.
                onItemClickCallback.onItemClicked(response.getResponse());
            }
        });
    }

    /**
     * Loads the club's app settings (login type, sign-up, links) and keeps them in the preferences,
     * then goes on.
     */
    public void getAppConfigurations(final OnItemClickCallback onItemClickCallback) {
        showLoader();
        final BasePreferenceHelper preferenceHelper = new BasePreferenceHelper(this);
        new MemberManager(this).getAppSettingsConfigurations(0, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Only a valid non-null answer replaces the settings in memory and in the
                // preferences; otherwise the old ones stay and the callback still runs.
                if (response.isValid() && response.getResponse() != null) {
                    settingsConfiguration = (SettingsConfiguration) response.getResponse();
                    preferenceHelper.putSettingsConfiguration(settingsConfiguration);
                }
                onItemClickCallback.onItemClicked(response.getResponse());
            }
        });
    }

    /**
     * True when the font is in the list of the club's fonts kept on the device.
     */
    public boolean validateFonts(String fontName, ArrayList<Font> fonts) {
        if (fontName == null || fonts == null) {
            return false;
        }
        for (Font font : fonts) {
            // Case is ignored and null entries are skipped; an entry whose font name is null gives
            // false, since equalsIgnoreCase answers false for null.
            if (font != null && fontName.equalsIgnoreCase(font.getFontName())) {
                return true;
            }
        }
        return false;
    }

    public void redirectToMainActivity() {
        // isNewDesign picks which main screen class starts, and finish removes this screen so back
        // does not return to it.
        startActivity(new Intent(this, isNewDesign() ? com.normevo.ccreakta.newdesign.activities.MainActivity.class : MainActivity.class));
        finish();
    }

    public void startLoginActivity(boolean serverDown) {
        Intent intent = new Intent(this, isNewDesign() ? com.normevo.ccreakta.newdesign.activities.LoginActivityNewDesign.class : LoginActivity.class);
        if (serverDown) {
            // The extra is added only when true, so a reader that defaults to false sees the same
            // when it is absent.
            intent.putExtra("SERVER_DOWN", true);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Tells the club's services which device the member signed in on; the answer is not awaited.
     */
    public void updateDeviceUniqueId(String encryptedMemberId, String deviceUniqueId) {
        Member member = new Member();
        member.setEncryptedMemberId(encryptedMemberId);
        member.setDeviceUniqueId(deviceUniqueId);
        // The callback body is empty, so success and failure are treated alike.
        new MemberManager(this).updateDeviceUniqueId(member, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
            }
        });
    }

    /**
     * The settings icon (to switch clubs) shows only when more than one club is kept on the device.
     */
    public void validateSettingsIcon(ImageView imgSettings) {
        try {
            ArrayList<Client> clients = new ClientManager(this).listClient();
            // A null list or a single club hides the icon; an exception leaves the visibility as
            // it was.
            imgSettings.setVisibility(clients != null && clients.size() > 1 ? ImageView.VISIBLE : ImageView.GONE);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    // ----------------------------------------------------------------- tee time from a reservation

    /**
     * Opens a member's tee-time reservation (or lottery request): loads it, its course and its slot,
     * then shows it.
     */
    public void handleTeeTimeNavigation(final ConciergeReservation conciergeReservation, final boolean insideOpen) {
        final TeeTimeManager teeTimeManager = new TeeTimeManager(this);
        Member member = Configuration.getInstance().getMember();
        // The signed-in member's id wins; the reservation's member id is used only when
        // Configuration has no member.
        final int memberId = member != null ? member.getMemberId() : conciergeReservation.getMemberId();
        // A lottery request without its lottery reservation falls through to the regular path and
        // is loaded by reservation id.
        if (conciergeReservation.isLotteryRequest() && conciergeReservation.getLotteryReservation() != null) {
            final LotteryCallback lotteryCallback = new LotteryCallback(this, teeTimeManager, conciergeReservation.getLotteryReservation(), memberId, conciergeReservation, insideOpen);
            showLoader();
            teeTimeManager.loadCourses(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // An invalid course answer only hides the loader: no dialog and no navigation.
                    hideLoader();
                    if (response.isValid()) {
                        lotteryCallback.onReceived(response.getResponse(), 0);
                    }
                }
            });
        } else {
            showLoader();
            teeTimeManager.loadReservationByIdWithRequest(memberId, conciergeReservation.getReservationId(), new TeeTimeReservationCallback(this, teeTimeManager, memberId, conciergeReservation, insideOpen));
        }
    }

    /**
     * Free player places on a slot: the course maximum less the players already on it.
     */
    public int getAvailableSlots(int maxPlayers, int players) {
        // Example: a maximum of 4 with 3 players gives 1; 4 with 5 players gives -1, raised to 0.
        return Math.max(maxPlayers - players, 0);
    }

    /**
     * Opens the booking form on the member's tee-time reservation, to change or cancel it: the
     * reservation, its course and its slot go into bookTeeTimeDataHolder with the club's tee-time
     * properties.
     */
    public void showTeeTimeReservation(final ConciergeReservation conciergeReservation, TeeTimeManager teeTimeManager, TeeSlot teeSlot, TeeTimeReservationRequestExtended teeTimeReservationRequest, boolean insideOpen) {
        this.teeSlot = teeSlot;
        editTeeTimeReservations = true;
        Utilities.log(DockActivity.class.getSimpleName(), "tee-time reservation " + conciergeReservation.getReservationId());
        final BookTeeTimeDataHolder holder = new BookTeeTimeDataHolder();
        ReservationTeeTimeExtended reservation = teeTimeReservationRequest.getReservationTeeTime();
        holder.setReservationTeeTimeExtended(reservation);
        // The reservation date is preferred, with the plain date used when it is null.
        holder.setCourseViewTeeTime(courseViewOf(reservation.getReservationDate() != null ? reservation.getReservationDate() : reservation.getDate()));
        // The first of the request's time slots is reused when there is one, keeping its other
        // data; its time and tees are then overwritten.
        holder.setTimeSlotTeeTime(slotOf(reservation.getTime(), teeSlot, teeTimeReservationRequest.getTimeSlotsTeeTime()));
        holder.setParentRowTime(reservation.getTime());
        openTeeTimeReservation(teeTimeManager, holder, conciergeReservation);
    }

    /**
     * Opens the booking form on the member's lottery request, to change or withdraw it.
     */
    public void showLotteryReservation(ConciergeReservation conciergeReservation, TeeTimeManager teeTimeManager, TeeSlot teeSlot, LotteryReservationTeeTimeExtended lotteryReservationTeeTime, boolean insideOpen, ArrayList courses) {
        this.teeSlot = teeSlot;
        editTeeTimeReservations = true;
        Utilities.log(DockActivity.class.getSimpleName(), "lottery request " + conciergeReservation.getReservationId());
        BookTeeTimeDataHolder holder = new BookTeeTimeDataHolder();
        holder.setLotteryRequest(true);
        holder.setLotteryReservationTeeTimeExtended(lotteryReservationTeeTime);
        // The lottery reservation is stored both as itself and as the regular reservation, so
        // readers of either field find it.
        holder.setReservationTeeTimeExtended(lotteryReservationTeeTime);
        holder.setCourses(courses);
        holder.setCourseViewTeeTime(courseViewOf(lotteryReservationTeeTime.getReservationDate() != null ? lotteryReservationTeeTime.getReservationDate() : lotteryReservationTeeTime.getDate()));
        // No slot list is passed, so a fresh TimeSlotTeeTime holds only the time and the one tee.
        holder.setTimeSlotTeeTime(slotOf(lotteryReservationTeeTime.getTime(), teeSlot, null));
        holder.setParentRowTime(lotteryReservationTeeTime.getTime());
        openTeeTimeReservation(teeTimeManager, holder, conciergeReservation);
    }

    private CourseViewTeeTime courseViewOf(String date) {
        CourseViewTeeTime courseViewTeeTime = new CourseViewTeeTime();
        // With no course set, the view keeps only the date.
        if (course != null) {
            courseViewTeeTime.setCourse(course);
        }
        courseViewTeeTime.setDate(date);
        return courseViewTeeTime;
    }

    private TimeSlotTeeTime slotOf(String time, TeeSlot teeSlot, ArrayList<TimeSlotTeeTime> slots) {
        TimeSlotTeeTime timeSlotTeeTime = slots != null && !slots.isEmpty() ? slots.get(0) : new TimeSlotTeeTime();
        timeSlotTeeTime.setTime(time);
        ArrayList<TeeSlot> tees = new ArrayList<>();
        // The given tee becomes the slot's only tee, even when it is null.
        tees.add(teeSlot);
        timeSlotTeeTime.setTees(tees);
        return timeSlotTeeTime;
    }

    private void openTeeTimeReservation(TeeTimeManager teeTimeManager, final BookTeeTimeDataHolder holder, final ConciergeReservation reservation) {
        // The form opens only once the club's tee-time properties arrive, since the holder needs
        // them first.
        showLoader();
        teeTimeManager.loadProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && response.getResponse() instanceof TeeTimeProperties) {
                    holder.setTeeTimeProperties((TeeTimeProperties) response.getResponse());
                    holder.setBuddyEnabled(true);
                    // The holder becomes the activity's booking only on success; on failure the
                    // earlier booking and reservation stay.
                    bookTeeTimeDataHolder = holder;
                    conciergeReservation = reservation;
                    editTeeTimeReservations = true;
                    Fragment fragment = RTeeTimeFragment.newInstance();
                    Bundle bundle = new Bundle();
                    // The reservation goes to the fragment as JSON under
                    // key_concierge_reservation, besides the copy kept in conciergeReservation.
                    bundle.putString("key_concierge_reservation", new Gson().toJson(reservation));
                    // 1: opened on a reservation, to change or cancel it (RTeeTimeFragment's edit mode)
                    bundle.putInt("KEY_FROM", 1);
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                } else {
                    // Reached both for an invalid answer and for a valid one that is not
                    // TeeTimeProperties; showDialog shows nothing when the message is null.
                    showDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Writes the member's reservations into the device calendar; the main screen does it, other
     * screens have no calendar sync.
     */
    public void downloadFile(int memberId, int siteId, boolean sync, boolean subscribe) {
    }

    /**
     * Tells the club's server that the tee sheet or booking form of the given module (21 is tee
     * times) no longer listens with this client id.
     */
    public void removeClient(int clientId, int moduleId) {
        // The answer is only logged; nothing waits on it.
        new TeeTimeManager(this).removeClient(clientId, moduleId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Utilities.log(DockActivity.class.getSimpleName(), "client " + response.getResponseCode());
            }
        });
    }

    /**
     * The phone's contact picker, for filling a guest from the address book. This host has no
     * address book (a device stand-in): no contact is picked, so the callback gets null.
     */
    public void getContactFromAddressbook(OnItemClickCallback callback) {
        // A null callback is accepted and nothing happens.
        if (callback != null) {
            callback.onItemClicked(null);
        }
    }

    /**
     * The club's logo for the sign-in and home screens, from the club's app settings; "" when none.
     */
    public String getLoginLogo() {
        // Read from the preferences instead of the field, so it reflects the last saved settings.
        SettingsConfiguration settingsConfiguration = new BasePreferenceHelper(this).getSettingsConfiguration();
        if (settingsConfiguration != null && settingsConfiguration.getLoginLogo() != null) {
            return settingsConfiguration.getLoginLogo().getImageInfo();
        }
        return "";
    }

    /**
     * The screen's top bar; screens without one answer null.
     */
    public CustomTopBar getCustomTopBar() {
        return null;
    }

    public BasePreferenceHelper getPrefHelper() {
        return new BasePreferenceHelper(this);
    }

    public ClientManager getClientManager() {
        return new ClientManager(this);
    }

    // ----------------------------------------------------------------- newdesign part

    /**
     * Whether the club's app settings select the new design (sign-in, home with glances, feed and
     * menu tabs): any ClubNow version but CLUBNOW_10, which keeps the earlier screens, as the push
     * notifications choose their main screen.
     */
    public boolean isNewDesign() {
        SettingsConfiguration settings = new BasePreferenceHelper(this).getSettingsConfiguration();
        // With no saved settings the earlier design is used; any version other than CLUBNOW_10
        // selects the new one.
        return settings != null && settings.getClubNowVersion() != SettingsConfiguration.CLUBNOW_10;
    }

    /**
     * True when the club has the member signed in on another device: the device id it answers with
     * is not this device's.
     */
    public boolean isMultipleLogin(Member member) {
        // A member with an empty or missing device id counts as not signed in elsewhere.
        return member != null && Utilities.notNullOrEmpty(member.getDeviceUniqueId())
                && !member.getDeviceUniqueId().equals(Utilities.getAndroidUniqueId());
    }

    /**
     * Asks whether to go on signing in when the member is signed in elsewhere: "Yes" runs okay,
     * "No" and the cross run their callbacks.
     */
    public void showMultipleLoginDialog(String message, final OnClickListener listener) {
        // Empty title with Yes and No labels; each button maps to the listener's matching method.
        showDialog("", message, "Yes", "No", new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                listener.onOkayPressed();
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                listener.onCancelledPressed();
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                listener.onCrossClicked();
            }
        });
    }

    /**
     * Sets the screen's top bar up again, e.g. when a pop-up over it closes; screens without a top
     * bar (the sign-in screens) have none to set.
     */
    public void setCustomTopBar(CustomTopBar customTopBar) {
    }

    /**
     * The side menu's items; only the main screen has a side menu, so other screens have none.
     */
    public ArrayList<com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem> getSideMenuItems() {
        // A new empty list on each call, so callers may add to it without affecting later calls.
        return new ArrayList<>();
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF values are fractions of the view's own size: X stays at 0 and Y moves
        // from fromY to toY, so 1 to 0 slides in from one full height below.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // 300 ms in both directions.
        animation.setDuration(300);
        return animation;
    }
}
