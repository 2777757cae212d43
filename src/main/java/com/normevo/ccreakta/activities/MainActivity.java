/*
 * Hosts every screen after sign-in. onCreate builds the top bar, the picker, the side menu and the
 * home screen. It then starts the background loads (chat configurations and socket, parking areas,
 * home info) and the beacon service. Menu choices arrive through update from the side menu
 * observable, or by direct calls, and pass through handleMenuNavigation to openScreen, which maps
 * item ids to fragments placed in the content frame. Screens read back the state kept here through
 * getters. Sign-out and forgetting the club clear the kept member, stop the beacon service, post a
 * socket disconnect and restart at a login screen.
 */
package com.normevo.ccreakta.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.HomeFragment;
import com.normevo.ccreakta.fragments.ReportBugFragment;
import com.normevo.ccreakta.fragments.SideMenuFragment;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The main screen after sign-in: the top bar, the content frame where each screen of the app is shown
 * (the home screen first), and the side menu drawer, whose items open the screens.
 */
public class MainActivity extends DockActivity implements Observer {

    /**
     * Menu item ids matched against getAppMenuItemId in handleMenuNavigation and openScreen.
     * openScreen also matches other screens by literal ids.
     */
    public static final int MENU_ITEM_PROFILE = 1;
    public static final int MENU_ITEM_SETTINGS = 8;
    public static final int MENU_ITEM_MEMBER_ROSTER = 111;
    public static final int MENU_ITEM_INTERESTS = 100;
    public static final int MENU_ITEM_LOGOUT = 9;
    public static final int MENU_ITEM_REPORT_PROBLEM = 116;
    public static final int MENU_ITEM_CHAT = 123;
    public static final int MENU_ITEM_UPCOMING_EVENTS = 23;
    public static final int MENU_ITEM_CALENDAR = 120;

    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;
    /**
     * Found by id in onCreate rather than bound, and every drawer method checks it for null.
     */
    DrawerLayout drawerLayout;
    CustomTopBar customTopBar;

    /**
     * Read by showImage. While it is null, or its picture switch is off, the member's picture is
     * replaced by the placeholder.
     */
    public MemberProfileProperties profileProperties;
    private ChatConfigurations chatConfigurations;
    private BasePreferenceHelper prefHelper;
    /**
     * Never null: it starts empty, and setSideMenuItems swaps a null list for an empty one.
     */
    private ArrayList<SideMenuItem> sideMenuItems = new ArrayList<>();
    private SideMenuFragment sideMenuFragment;
    /**
     * Set from the chosen menu item's name before its screen opens. checkForEventWebview reuses it
     * as the web page's title.
     */
    private String titleText;

    @Override
    public int getContentFrameId() {
        // The frame in which replaceFragment places every screen of this activity.
        return R.id.content_frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Stores this activity in a static field of the application class, where code outside this
        // activity can reach it.
        BaseApplication.dockActivity = this;
        prefHelper = new BasePreferenceHelper(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        customTopBar = findViewById(R.id.customTopBar);
        pickerGeneral = findViewById(R.id.pickerGeneral);
        // The general picker is created with no callback and added to its container on every
        // creation.
        nextGenPicker = new NextGenPicker(this, (CallbackNextGenPicker) null, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        ((BaseApplication) getApplication()).getSideMenuObserver().addObserver(this);
        // Only a fresh start adds the side menu and the home screen. After recreation the fragment
        // manager restores them, and the side menu is found again by its class-name tag.
        if (savedInstanceState == null) {
            sideMenuFragment = new SideMenuFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sideMenuContainer, sideMenuFragment, SideMenuFragment.class.getSimpleName())
                    .commitNow();
            // The home screen becomes the first content entry. onBackPressed treats it as the
            // bottom of the stack, and showHome pops back to it.
            replaceFragment(homeScreen());
            // A check-in notification left pending before the app opened leads straight to the
            // check-in screen.
            openCheckInIfPending();
        } else {
            sideMenuFragment = (SideMenuFragment) getSupportFragmentManager().findFragmentByTag(SideMenuFragment.class.getSimpleName());
        }
        // These run on every creation, recreation included. loadParkings and loadHomeInfo return
        // early when no member is signed in.
        connectChat();
        loadParkings();
        loadHomeInfo();
        ((BaseApplication) getApplication()).getIndentObservable().addObserver(this);
        // Writes the member and club to the preferences and starts the beacon service. Nothing
        // happens without a signed-in member.
        startBeaconService();
    }

    /**
     * Removes this activity from both application observables. The observer lists would otherwise
     * keep, and keep calling, the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ((BaseApplication) getApplication()).getSideMenuObserver().deleteObserver(this);
        ((BaseApplication) getApplication()).getIndentObservable().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * A side menu item chosen anywhere (the drawer, a home tile) comes here through the side menu
     * observable.
     */
    @Override
    public void update(Observable observable, Object item) {
        // One observer method serves both observables, so the payload type decides. A menu item
        // navigates, a front desk check-in intent opens the check-in screen, and any other payload
        // is ignored.
        if (item instanceof SideMenuItem) {
            handleMenuNavigation((SideMenuItem) item);
        } else if (item instanceof com.normevo.ccreakta.dao.member.model.Intend
                && com.normevo.ccreakta.dao.member.model.Intend.INTEND_FRONT_DESK_CHECK_IN.equals(((com.normevo.ccreakta.dao.member.model.Intend) item).getIntendId())) {
            // The beacon service found the member at the front desk while the app is open.
            replaceFragment(com.normevo.ccreakta.fragments.user.MemberCheckInFragment.newInstance());
        }
    }

    @Override
    public void onBackStackChanged() {
        // Keeps the side menu's record of the top screen in step with back navigation. An empty
        // stack leaves the last value in place.
        Fragment top = getTopFragment();
        if (top != null) {
            SideMenuFragment.currentTopFragment = top.getClass().getSimpleName();
        }
    }

    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer();
            return;
        }
        // With one entry or none left (the home screen), back closes the activity instead of
        // popping the home screen.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    // ----------------------------------------------------------------- drawer and top bar

    @Override
    public CustomTopBar getCustomTopBar() {
        return customTopBar;
    }

    public void openDrawer() {
        if (drawerLayout != null) {
            // Opens without animation, so the open callback runs at once, with the drawer already
            // in place.
            drawerLayout.openDrawer(GravityCompat.START, false);
            if (callBackOnDrawerOpen != null) {
                callBackOnDrawerOpen.onDrawerOpen();
            }
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    public boolean isDrawerOpen() {
        // False when the layout was not found, so onBackPressed falls through to normal back
        // handling.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Locks the drawer shut on screens that have a back button instead of the menu.
     */
    public void lockDrawer(boolean lock) {
        if (drawerLayout != null) {
            // LOCKED_CLOSED also blocks the edge swipe, not only the menu button.
            drawerLayout.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * The title of the screen chosen from the menu, for the screen to show in its top bar.
     */
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Marks the side menu item of the screen now shown.
     */
    public void handleBottomMenu(String fragmentName) {
        SideMenuFragment.currentTopFragment = fragmentName;
    }

    @Override
    public BasePreferenceHelper getPrefHelper() {
        return prefHelper;
    }

    public ArrayList<SideMenuItem> getSideMenuItems() {
        return sideMenuItems;
    }

    public void setSideMenuItems(ArrayList<SideMenuItem> sideMenuItems) {
        this.sideMenuItems = sideMenuItems == null ? new ArrayList<SideMenuItem>() : sideMenuItems;
    }

    public ChatConfigurations getChatConfigurations() {
        return chatConfigurations;
    }

    public void setChatConfigurations(ChatConfigurations chatConfigurations) {
        this.chatConfigurations = chatConfigurations;
    }

    // ----------------------------------------------------------------- menu navigation

    /**
     * Opens the screen of a side menu item: a web page item in the web view, the app's own items by
     * their id.
     */
    public void handleMenuNavigation(SideMenuItem item) {
        // Null items are ignored. The method is reached from the observer, from the new design's
        // menu and from direct calls.
        if (item == null) {
            return;
        }
        // The drawer closes and the title changes even when the item then turns out to be
        // disabled.
        closeDrawer();
        setTitleText(item.getAppMenuItemName());
        // A disabled item only shows a message naming it, even when it has a web page.
        if (!item.isStatus()) {
            showDialog("You are not allowed to use " + item.getAppMenuItemName());
            return;
        }
        // Any item with a web page opens in the web view whatever its id. The whole item is passed
        // as JSON under KEY_WEB_VIEW.
        if (item.getWebPage() != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(Constants.KEY_WEB_VIEW, GsonInstrumentation.toJson(new Gson(), item));
            startActivity(intent);
            return;
        }
        // Logout and problem reports are handled here, and every other id goes to openScreen.
        // Example: id 9 asks for confirmation, and the dialog's callback signs out. Id 116 opens
        // the report screen. An id openScreen does not know shows the not-available message.
        switch (item.getAppMenuItemId()) {
            case MENU_ITEM_LOGOUT:
                showDialog("", "Are you sure you want to log out?", "Yes", "No", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        logOutMemberFromServer();
                    }
                });
                break;
            case MENU_ITEM_REPORT_PROBLEM:
                replaceFragment(new ReportBugFragment());
                break;
            default:
                if (!openScreen(item)) {
                    showDialog(item.getAppMenuItemName() + " is not available in this version of the app.");
                }
                break;
        }
    }

    /**
     * Screens of the parts of the app, by menu item id; each part adds its own here. False when no
     * screen is known for the item.
     */
    protected boolean openScreen(SideMenuItem item) {
        // activities part: the activity sheet (new or earlier design, by the club's settings) and
        // the club activity screen (members at the club's venues)
        switch (item.getAppMenuItemId()) {
            case 2:
                // Without kept settings the new activity sheet is chosen. The earlier design
                // appears only when the settings exist and turn the new sheet off.
                if (prefHelper.getSettingsConfiguration() == null || prefHelper.getSettingsConfiguration().isShowNewActivitySheet()) {
                    replaceFragment(com.normevo.ccreakta.newdesign.front.activities.NewActivitiesInfoFragment.newInstance());
                } else {
                    replaceFragment(com.normevo.ccreakta.fragments.activities.ActivitiesInfoFragment.newInstance());
                }
                return true;
            case 210:
                replaceFragment(com.normevo.ccreakta.fragments.clubactivity.ClubActivityFragment.newInstance());
                return true;
        }
        // teetime part: the tee sheet (courses, dates, slots; booking, lottery requests)
        if (item.getAppMenuItemId() == 21) {
            replaceFragment(com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment.newInstance());
            return true;
        }
        // chat part: recent chats, buddies and groups
        if (item.getAppMenuItemId() == MENU_ITEM_CHAT) {
            replaceFragment(com.normevo.ccreakta.fragments.buddy.abstractchat.ChatAbstractFragment.newInstance());
            return true;
        }
        // venues part: dining, spa, my reservations, parking, valet, shuttle, concierge requests
        switch (item.getAppMenuItemId()) {
            case 32:
                replaceFragment(com.normevo.ccreakta.fragments.dining.DiningFragment.newInstance());
                return true;
            case 29:
                replaceFragment(com.normevo.ccreakta.fragments.spa.SpaDetailsFragment.newInstance());
                return true;
            case 31:
                replaceFragment(com.normevo.ccreakta.fragments.reservations.MyReservationsFragment.newInstance());
                return true;
            case 117:
                replaceFragment(com.normevo.ccreakta.fragments.parking.ParkingInfoMapFragment.newInstance());
                return true;
            case 124:
                replaceFragment(com.normevo.ccreakta.newdesign.front.valetparking.ValetParkingFragment.newInstance());
                return true;
            case 121:
                replaceFragment(com.normevo.ccreakta.fragments.drivershuttle.DriverShuttleSettingsFragment.newInstance());
                return true;
            case 122:
                replaceFragment(com.normevo.ccreakta.fragments.myrequests.MyRequestsFragment.newInstance());
                return true;
        }
        // member part: profile, members roster, interests, settings
        switch (item.getAppMenuItemId()) {
            case MENU_ITEM_PROFILE:
                replaceFragment(com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment.newInstance());
                return true;
            case MENU_ITEM_MEMBER_ROSTER:
                replaceFragment(com.normevo.ccreakta.fragments.user.MembersRoastersFragment.newInstance());
                return true;
            case MENU_ITEM_INTERESTS:
                replaceFragment(com.normevo.ccreakta.fragments.user.memberinterestsmvp.MemberInterestsFragment.newInstance());
                return true;
            case MENU_ITEM_SETTINGS:
                replaceFragment(com.normevo.ccreakta.fragments.settings.SettingsFragment.newInstance());
                return true;
        }
        // statements part: My Account (recent activity, statements, paying) and the membership card
        switch (item.getAppMenuItemId()) {
            case 3:
                replaceFragment(com.normevo.ccreakta.fragments.user.MyAccountsFragment.newInstance());
                return true;
            case 119:
                replaceFragment(com.normevo.ccreakta.fragments.user.MemberShipCardFragment.newInstance());
                return true;
        }
        // events part: upcoming events and the club calendar
        if (item.getAppMenuItemId() == MENU_ITEM_UPCOMING_EVENTS) {
            replaceFragment(com.normevo.ccreakta.fragments.events.eventsextended.upcomingevents.UpcomingEventsListExtended.newInstance());
            return true;
        }
        if (item.getAppMenuItemId() == MENU_ITEM_CALENDAR) {
            replaceFragment(com.normevo.ccreakta.fragments.calendar.CalendarFragment.newInstance());
            return true;
        }
        // Reached only when no part matched the id. handleMenuNavigation then shows the
        // not-available message.
        return false;
    }

    /**
     * Goes back to the home screen, the first screen of the content frame.
     */
    public void showHome() {
        // Closes the drawer first, then pops the back stack down to the first entry, the home
        // screen added in onCreate.
        closeDrawer();
        popBackStackTillEntry(1);
    }

    // ----------------------------------------------------------------- member and club

    /**
     * Loads the club's app settings again; the home screen reloads with them.
     */
    public void getAppConfigurations(boolean showLoader, final OnItemClickCallback onItemClickCallback) {
        // With a loader, the request goes through the inherited one-argument overload. Without
        // one, the settings are fetched here with no loader shown.
        if (showLoader) {
            getAppConfigurations(onItemClickCallback);
            return;
        }
        new MemberManager(this).getAppSettingsConfigurations(0, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Only a valid, non-null result replaces the kept settings. The callback is called
                // in every case with whatever payload the response carries, which may be null.
                if (response.isValid() && response.getResponse() != null) {
                    prefHelper.putSettingsConfiguration((com.normevo.ccreakta.model.member.SettingsConfiguration) response.getResponse());
                }
                onItemClickCallback.onItemClicked(response.getResponse());
            }
        });
    }

    /**
     * Signs the member out on the club's services and on the device (the kept sign-in record is
     * deleted), then opens the sign-in screen.
     */
    public void logOutMemberFromServer() {
        // Without a signed-in member there is nothing to sign out on the server, so only the local
        // sign-out runs.
        final Member member = Configuration.getInstance().getMember();
        if (member == null) {
            logOutLocally(null);
            return;
        }
        showLoader();
        final MemberManager memberManager = new MemberManager(this);
        memberManager.logoutMember(member.getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The local sign-out runs whatever the response says, so a failed server call
                // still signs the member out on the device.
                hideLoader();
                logOutLocally(member);
            }
        });
    }

    private void logOutLocally(Member member) {
        // A failure while deleting the kept sign-in record is logged and does not stop the
        // sign-out.
        try {
            Client client = Configuration.getInstance().getClient();
            if (client != null) {
                MemberManager memberManager = new MemberManager(this);
                MemberCD memberCD = memberManager.getDefaultMember(client.getClientId());
                if (memberCD != null) {
                    memberManager.deleteMemberCD(memberCD);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        // The in-memory member is cleared even when the kept record could not be deleted.
        Configuration.getInstance().setMember(null);
        stopBeaconService();
        // the chat connection is the member's: the next member signs in on a new one
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.normevo.websockets.WebSocketEvent(com.normevo.websockets.utils.Constants.MESSAGE_TYPES.DISCONNECT, null));
        // The sign-in screen matches the design in use. The flags start it in a new task with the
        // activities above it cleared, and finish closes this one.
        Intent intent = new Intent(this, isNewDesign() ? com.normevo.ccreakta.newdesign.activities.LoginActivityNewDesign.class : LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Forgets the club: the kept club and member are removed and the app starts again at the club id
     * screen.
     */
    public void removeClient() {
        // The kept club record is deleted only when a club is in memory. The preference copy and
        // the in-memory club and member are cleared regardless.
        Client client = Configuration.getInstance().getClient();
        if (client != null) {
            new ClientManager(this).deleteClient(client);
        }
        prefHelper.removeClient();
        Configuration.getInstance().setClient(null);
        Configuration.getInstance().setMember(null);
        stopBeaconService();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.normevo.websockets.WebSocketEvent(com.normevo.websockets.utils.Constants.MESSAGE_TYPES.DISCONNECT, null));
        // Starts over at the club id screen in a new task, with the activities above it cleared,
        // and closes this activity.
        Intent intent = new Intent(this, ConnectLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    // ----------------------------------------------------------------- statements part

    /**
     * The member's card preferences (code type, welcome lines), kept for the run once loaded by
     * the membership card or check-in screen.
     */
    private com.normevo.ccreakta.dao.member.model.MemberPreferences memberPreferences;

    public com.normevo.ccreakta.dao.member.model.MemberPreferences getMemberPreferences() {
        return memberPreferences;
    }

    public void setMemberPreferences(com.normevo.ccreakta.dao.member.model.MemberPreferences memberPreferences) {
        this.memberPreferences = memberPreferences;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity receives a new intent while it still exists, a pending check-in is
        // checked again.
        openCheckInIfPending();
    }

    /**
     * A check-in location seen by the beacon service leaves a check-in notification pending (the
     * notification says "By tapping you will be able to check-in"); the app then opens the
     * check-in screen, which clears it.
     */
    public void openCheckInIfPending() {
        // Boolean.TRUE.equals treats a missing preference as not pending. Nothing opens without a
        // signed-in member.
        if (Configuration.getInstance().getMember() != null && Boolean.TRUE.equals(prefHelper.getCheckInNotification())) {
            replaceFragment(com.normevo.ccreakta.fragments.user.MemberCheckInFragment.newInstance());
        }
    }

    /**
     * Loads the signed-in member's card preferences from the club; the caller keeps them.
     */
    public void getMemberPreferenceFromServer(MemberManager memberManager, final OnFetchData onFetchData) {
        // The loader shows until the response arrives, then the caller's callback gets the
        // response as it is, valid or not. Expects a signed-in member, whose id it reads from
        // Configuration.
        showLoader();
        memberManager.getMemberPreferences(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                onFetchData.receivedData(response);
            }
        });
    }

    // ----------------------------------------------------------------- member part

    /**
     * The notification whose details are being shown (set by the notifications list).
     */
    private com.normevo.ccreakta.dao.notification.Notification notification;

    public com.normevo.ccreakta.dao.notification.Notification getNotification() {
        return notification;
    }

    public void setNotification(com.normevo.ccreakta.dao.notification.Notification notification) {
        this.notification = notification;
    }

    /**
     * A dialog asking for one line of text: okay hands the text typed (trimmed) to the listener,
     * cancel calls onCancelledPressed.
     */
    public void showWarningWithEditText(String title, String message, String hint, String cancelText, String okayText,
                                        final com.normevo.ccreakta.callbacks.OnClickListenerWithData listener) {
        final android.widget.EditText editText = new android.widget.EditText(this);
        editText.setId(R.id.edtWarningText);
        editText.setHint(hint);
        editText.setSingleLine(true);
        new android.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setView(editText)
                .setNegativeButton(cancelText, (dialog, which) -> {
                    // With a null listener, both buttons just close the dialog.
                    if (listener != null) {
                        listener.onCancelledPressed();
                    }
                })
                .setPositiveButton(okayText, (dialog, which) -> {
                    // The field is read only when okay is pressed and then trimmed, so text of
                    // spaces alone arrives as an empty string.
                    if (listener != null) {
                        listener.onOkayPressed(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    // ----------------------------------------------------------------- events part

    /**
     * Opens the club's events web page instead of the app's event screens when the club has
     * events shown on the web (settings enableEventsWebview with an eventWebViewUrl). True when
     * the page was opened.
     */
    public boolean checkForEventWebview(int eventId) {
        com.normevo.ccreakta.model.member.SettingsConfiguration settings = prefHelper.getSettingsConfiguration();
        // No kept settings, the web view switch off, or an empty address each return false and
        // leave the app's own event screens in use.
        if (settings == null || !settings.isEnableEventsWebview() || Utilities.isNullOrEmpty(settings.getEventWebViewUrl())) {
            return false;
        }
        SideMenuItem item = new SideMenuItem();
        // The item and the page both take the current title text, the name of the last menu item
        // chosen.
        item.setAppMenuItemName(getTitleText());
        com.normevo.ccreakta.dao.sidemenuitem.WebPage page = new com.normevo.ccreakta.dao.sidemenuitem.WebPage();
        page.setName(getTitleText());
        // A positive event id is appended straight to the club's address. 0 or less opens the
        // address as it is. Example: with an address ending in eventId= and event 42, the page
        // opens at eventId=42.
        page.setUrl(settings.getEventWebViewUrl() + (eventId > 0 ? eventId : ""));
        item.setWebPage(page);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(Constants.KEY_WEB_VIEW, GsonInstrumentation.toJson(new Gson(), item));
        startActivity(intent);
        return true;
    }

    /**
     * Subscribes the device's calendar to the member's club calendar (the club's iCal feed, opened
     * as a webcal address), or tells the member how to stop it.
     */
    public void downloadFile(int memberId, int siteId, boolean sync, boolean subscribe) {
        Client client = Configuration.getInstance().getClient();
        // Nothing happens without a club, because the feed address is built from its services
        // root.
        if (client == null) {
            return;
        }
        // Unsubscribing only shows a message. The device calendar keeps the subscription until the
        // member removes it there.
        if (!subscribe) {
            showDialog("The club calendar will no longer be synced. Remove the subscription from your calendar app to stop it.");
            return;
        }
        // Example: for member 7 and site 3, the address is the services root followed by
        // ical/app-calendar/7/3. The root must end in a slash for the path to join correctly.
        String url = client.getServicesRoot() + "ical/app-calendar/" + memberId + "/" + siteId;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url.replaceFirst("^https?://", "webcal://"))));
        } catch (Exception e) {
            // Any failure to start the activity, such as no app handling webcal addresses, shows
            // this message instead of crashing.
            showDialog("No calendar app was found to subscribe to the club calendar.");
        }
    }

    /**
     * Shows a picture full screen.
     */
    public void showImageView(com.normevo.ccreakta.model.ImageInfo imageInfo, boolean generalPlaceholder) {
        Bundle data = new Bundle();
        // The picture travels as JSON in the fragment arguments, together with the placeholder
        // flag.
        data.putString(Constants.KEY_IMAGE_INFO, GsonInstrumentation.toJson(new Gson(), imageInfo));
        data.putBoolean(Constants.KEY_IMAGE_INFO_GENERAL_PH, generalPlaceholder);
        com.normevo.ccreakta.fragments.ViewImageFragment fragment = new com.normevo.ccreakta.fragments.ViewImageFragment();
        fragment.setArguments(data);
        replaceFragment(fragment);
    }

    /**
     * Shows the member's own picture full screen, with the option to change it.
     */
    public void showImageViewEdit(com.normevo.ccreakta.model.ImageInfo imageInfo, Integer memberId) {
        Bundle data = new Bundle();
        data.putString(Constants.KEY_IMAGE_INFO, GsonInstrumentation.toJson(new Gson(), imageInfo));
        // The member id is added only when given. Otherwise the fragment gets no key_member entry.
        if (memberId != null) {
            data.putInt("key_member", memberId);
        }
        com.normevo.ccreakta.fragments.ViewImageFragmentWithEdit fragment = new com.normevo.ccreakta.fragments.ViewImageFragmentWithEdit();
        fragment.setArguments(data);
        replaceFragment(fragment);
    }

    private com.normevo.ccreakta.callbacks.OnPermissionsCallBack permissionsCallBack;

    /**
     * Asks for the permissions unless they are granted already; the callback hears whether they
     * were granted (with the first permission asked for).
     */
    public void requestPermission(int requestCode, String[] permissions, com.normevo.ccreakta.callbacks.OnPermissionsCallBack callBack) {
        // Every permission is checked. If even one is missing, the whole set is requested.
        boolean granted = true;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // When all are already granted, the callback is answered at once and nothing is kept. An
        // empty array counts as granted and passes null as the permission.
        if (granted) {
            if (callBack != null) {
                callBack.onPermissionsGranted(true, permissions.length > 0 ? permissions[0] : null);
            }
            return;
        }
        // Only the latest callback is kept until the answer comes. A second request before then
        // replaces the first callback.
        permissionsCallBack = callBack;
        androidx.core.app.ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsCallBack != null) {
            // An empty result, which Android gives when the request is cancelled, counts as not
            // granted. Any single denial makes the whole request denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            com.normevo.ccreakta.callbacks.OnPermissionsCallBack callBack = permissionsCallBack;
            // Cleared before the call, so a new request started from inside the callback keeps its
            // own callback.
            permissionsCallBack = null;
            callBack.onPermissionsGranted(granted, permissions.length > 0 ? permissions[0] : null);
        }
    }

    /**
     * Asks the member to turn location on when the device reports no location provider enabled
     * (parking map); "Settings" opens the device's location settings.
     */
    public void handleGpsMechanism() {
        android.location.LocationManager locationManager = (android.location.LocationManager) getSystemService(LOCATION_SERVICE);
        // No dialog when the service is missing or either provider is on. The member is asked only
        // when both GPS and network location are off.
        if (locationManager == null
                || locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        showDialog("", "Location is turned off. Turn it on to see where you are on the map.", "Settings", "Cancel", new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                // When no activity handles the settings action, the failure is logged and nothing
                // else happens.
                try {
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
    }

    /**
     * Whether members can share with their buddies in a chat: the club's chat configurations
     * (settings' showBuddyList means the chat's plain buddy list, see BuddiesFragment).
     */
    public boolean isBuddyEnabled() {
        // Reads whatever configurations connectChat holds: its defaults until the club's arrive,
        // then the club's.
        return chatConfigurations != null && chatConfigurations.isChatAvailable();
    }

    // ----------------------------------------------------------------- chat

    /**
     * The buddy (BuddyResponse) or group (GroupResponse) whose chat is open, null when none.
     */
    private Object activeChat;
    private boolean chatActive;

    /**
     * Loads the club's chat configurations and opens the chat web socket at the address the club's
     * services give for this member; its frames are encrypted with the club key when the services
     * are. Until the configurations come, the defaults stand.
     */
    /**
     * The beacon service runs apart from the screens and reads the signed-in member and the club
     * from the preferences: they are kept there, and the service started, once a member is in.
     */
    private void startBeaconService() {
        Member member = Configuration.getInstance().getMember();
        if (member == null) {
            return;
        }
        prefHelper.putMember(member);
        prefHelper.putClient(Configuration.getInstance().getClient());
        // Started after the member and club are written, so the service finds them in the
        // preferences.
        startService(new Intent(this, com.normevo.ccreakta.service.EddyStoneBeaconMonitorService.class));
    }

    /**
     * On sign-out the beacon service is told to stop (it listens for this local broadcast) and the
     * member it reads is forgotten.
     */
    private void stopBeaconService() {
        prefHelper.removeMember();
        // The action string must match the service's receiver exactly, or the service is never
        // told to stop.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("com.ccreakta.finishService"));
    }

    /**
     * The club's parking areas and their lots, kept in the preferences once a member is in: the
     * parking map starts from them, and the location service watches them (geofencing).
     */
    private void loadParkings() {
        Member member = Configuration.getInstance().getMember();
        if (member == null) {
            return;
        }
        // Parkings are stored, and the location service started, only on a valid, non-null result.
        // Without parking data the service is never started from here.
        new com.normevo.ccreakta.dao.parking.ParkingManager(this).getParkingsForFencing(member.getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid() && response.getResponse() != null) {
                    prefHelper.putParkings((ArrayList<com.normevo.ccreakta.dao.parking.Parking>) response.getResponse());
                    startService(new Intent(MainActivity.this, com.normevo.ccreakta.service.LocationUpdateService.class));
                }
            }
        });
    }

    /**
     * The member's home properties: the SSO parameters that the feed and the announcements send
     * with the club's documents (DockActivity.info).
     */
    private void loadHomeInfo() {
        Member member = Configuration.getInstance().getMember();
        if (member == null) {
            return;
        }
        new com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager(this).getHomeInfo(member.getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Only validity is checked, so a valid response with no payload sets info to null.
                if (response.isValid()) {
                    info = (com.normevo.ccreakta.model.HomeInfo) response.getResponse();
                }
            }
        });
    }

    private void connectChat() {
        // Defaults are set first, so readers of chatConfigurations see an object, not null, while
        // the request is still out.
        chatConfigurations = new ChatConfigurations();
        MemberManager memberManager = new MemberManager(this);
        memberManager.getChatConfigurations(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid() && response.getResponse() != null) {
                    chatConfigurations = (ChatConfigurations) response.getResponse();
                }
            }
        });
        // The two requests are independent, so the socket may open before or after the
        // configurations arrive.
        memberManager.getWebSocketUrl(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid() && response.getResponse() != null) {
                    // Passes the address, the inherited encryptionEnabled flag and NSkey to the
                    // socket listener's shared instance. An invalid or empty answer leaves the
                    // chat unconnected.
                    com.normevo.websockets.WebSocketListener.getInstance((String) response.getResponse(), encryptionEnabled, NSkey);
                }
            }
        });
    }

    public void setActiveChat(Object activeChat) {
        this.activeChat = activeChat;
    }

    public Object getActiveChat() {
        return activeChat;
    }

    public void setChatActive(boolean chatActive) {
        this.chatActive = chatActive;
    }

    public boolean isChatActive() {
        return chatActive;
    }

    /**
     * Shows a picture or video frame sent in a chat full screen.
     */
    public void showImageViewVideo(com.normevo.ccreakta.model.ImageInfo imageInfo) {
        // Always shown with the general placeholder flag set.
        showImageView(imageInfo, true);
    }

    /**
     * A dining, event or activity reservation shared into a chat: its summary. (Their details
     * screens belong to the dining, events and activities parts.)
     */
    public void handleDiningNavigation(ConciergeReservation reservation) {
        showReservation(reservation);
    }

    public void handleEventNavigation(ConciergeReservation reservation) {
        showReservation(reservation);
    }

    public void handleActivitiesNavigationExtended(ConciergeReservation reservation) {
        showReservation(reservation);
    }

    private void showReservation(ConciergeReservation reservation) {
        // The reservation must not be null. The dialog shows its activity name, then its date and
        // time on the next line.
        showDialog(reservation.getActivityName() + "\n" + reservation.getDate() + " " + reservation.getTime());
    }

    // ----------------------------------------------------------------- newdesign part

    /**
     * The first screen of the content frame: the home screen (the new design's main screen puts its
     * home, feed and menu tabs there instead).
     */
    protected androidx.fragment.app.Fragment homeScreen() {
        // Overridable. onCreate passes whatever this returns to replaceFragment as the first
        // content entry.
        return HomeFragment.newInstance();
    }

    /**
     * A menu item chosen on the new design's menu screen opens as one chosen in the side menu.
     */
    public void handleEventListener(SideMenuItem item) {
        // Shares every rule of handleMenuNavigation: null is ignored and a disabled item only
        // shows a message.
        handleMenuNavigation(item);
    }

    public void replaceNotificationsScreen() {
        replaceFragment(com.normevo.ccreakta.fragments.NotificationsFragment.newInstance());
    }

    /**
     * Opens an event's details (a feed post or banner that names the event).
     */
    public void handleEventNavigationByEventId(int eventId, int memberId) {
        replaceFragment(com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended.newInstance(eventId, 2, 0));
    }

    /**
     * Shows the member's picture full screen, with the option to change it; the placeholder when
     * the club shows no member pictures.
     */
    public void showImage(Member member) {
        com.normevo.ccreakta.model.ImageInfo imageInfo = new com.normevo.ccreakta.model.ImageInfo();
        // With profile properties missing or pictures switched off, the placeholder drawable is
        // shown. With pictures on but no picture set, no image address is set at all.
        if (profileProperties != null && profileProperties.isShowPicture()) {
            if (member.getPictureImage() != null) {
                imageInfo.setImageUrl(member.getPictureImage().getImageInfo());
            }
        } else {
            imageInfo.setImageUrl("drawable://" + R.drawable.ic_small_member);
        }
        // Expects a non-null member, whose online name becomes the title and whose id enables
        // editing.
        imageInfo.setTitle(member.getOnlineName());
        imageInfo.setImageDescription("");
        showImageViewEdit(imageInfo, member.getMemberId());
    }

    /**
     * Tells the club's services the push token of this device for the signed-in member.
     */
    public void updateDeviceToken(String token) {
        Member member = Configuration.getInstance().getMember();
        // Nothing is sent without a signed-in member or a token.
        if (member == null || token == null) {
            return;
        }
        // A fresh Member holds only the member id, the token and the device's unique id, instead
        // of the whole signed-in member.
        Member device = new Member();
        device.setMemberId(member.getMemberId());
        device.setDeviceToken(token);
        device.setDeviceUniqueId(Utilities.getAndroidUniqueId());
        new MemberManager(this).updateMemberDeviceToken(device, new OnFetchData() {
            // The response is ignored, and a failed update is not retried here.
            @Override
            public void receivedData(Response response) {
            }
        });
    }

    // ----------------------------------------------------------------- animations

    public void animSlideInBottom(View view) {
        view.setVisibility(View.VISIBLE);
        // Starts one view height below its place and slides up. Before layout the height is 0, so
        // 500 pixels is used instead.
        Animation animation = new TranslateAnimation(0, 0, view.getHeight() > 0 ? view.getHeight() : 500, 0);
        // Both slides last 300 ms.
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    public void animSlideOutBottom(View view) {
        // Mirror of animSlideInBottom: slides down by the view's height, or by 500 pixels before
        // layout.
        Animation animation = new TranslateAnimation(0, 0, 0, view.getHeight() > 0 ? view.getHeight() : 500);
        animation.setDuration(300);
        view.startAnimation(animation);
        // Hidden straight after the animation starts, not when it ends.
        view.setVisibility(View.GONE);
    }
}
