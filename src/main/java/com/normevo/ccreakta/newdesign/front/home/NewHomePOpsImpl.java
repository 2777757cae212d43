/*
 * Acts as the presenter for the redesigned home screen and drives a NewHomeVOps view from the
 * member in Configuration, the preference helper and server data. The constructor caches the
 * member, hides the three glance slots, asks MemberManager for profile settings and registers on
 * the EventBus. manageGlances loads the glance set, falling back to the glances.json asset, then
 * renders it through manageGlanceResponse and starts the home video download. manageNavigation
 * turns a tapped glance into a view action by its reference id. Web socket events can reload
 * glances or profile settings until onDestroy unregisters the presenter.
 */
package com.normevo.ccreakta.newdesign.front.home;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.fragments.SideMenuFragment;
import com.normevo.ccreakta.fragments.user.MembersRoastersFragment;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.model.newdesign.home.Glance;
import com.normevo.ccreakta.model.newdesign.home.GlanceResponse;
import com.normevo.ccreakta.model.newdesign.home.Weather;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.websockets.utils.EncryptionDecryption;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewHomePOpsImpl implements NewHomePOps {
    private Context appContext;
    private NewHomeVOps viewOps;
    private int memberId;
    private SideMenuItemManager sideMenuItemManager;
    /**
     * Holds the last glance set that loaded. If a later load fails, including the asset fallback,
     * the earlier value stays.
     */
    private GlanceResponse glanceResponse;
    private Member member;
    private MemberManager memberManager;
    private MemberProfileProperties profileProperties;
    DockActivity mainActivity;
    private BasePreferenceHelper preferenceHelper;
    /**
     * A snapshot taken in the constructor, used for name decryption, the club phone number and the
     * video URL. The logo and banner read preferenceHelper again each time, so they can see newer
     * settings than this field.
     */
    private SettingsConfiguration settingsConfiguration;

    public NewHomePOpsImpl(Context context, NewHomeVOps viewOps, BasePreferenceHelper helper) {
        // An exception at any step, such as a context that is not a DockActivity or no configured
        // member, is logged, and the fields after it stay unset.
        try {
            this.appContext = context;
            this.mainActivity = (DockActivity) context;
            this.viewOps = viewOps;
            this.member = Configuration.getInstance().getMember();
            // Cached once and used when a socket action reloads glances. The REFRESH_SCREEN path
            // reads member.getMemberId() again instead.
            this.memberId = member.getMemberId();
            this.memberManager = new MemberManager(this.appContext);
            this.sideMenuItemManager = new SideMenuItemManager(this.appContext);
            // Runs before preferenceHelper is assigned. Its callback only touches the view, member
            // and profileProperties, so the order does not matter for it.
            manageMemberProperties(this.member.getMemberId());
            this.preferenceHelper = helper;
            // All three slots start hidden, and manageGlanceResponse shows only as many as the
            // response holds.
            viewOps.hideFirstGlance();
            viewOps.hideSecondGlance();
            viewOps.hideThirdGlance();
            settingsConfiguration = helper.getSettingsConfiguration();
            // Comes last, so socket events reach the presenter only after the fields above are
            // set. If an earlier step throws, the presenter is never registered.
            registerEventBus();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void downloadVideo(String videoUrl) {
        try {
            // A null or empty URL returns before any request is made.
            if (videoUrl == null || videoUrl.isEmpty())
                return;
            // Fetches the video through the FileLoader library into its "clubNow" directory. The
            // view receives the File asynchronously in onLoad.
            FileLoader.with(appContext)
                    .load("" + videoUrl, false)
                    .fromDirectory("clubNow", 2)
                    .asFile(new FileRequestListener<File>() {
                        @Override
                        public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                            File result = response.getBody();
                            if (result != null) {
                                viewOps.showVideo(result);
                            }
                        }

                        @Override
                        public void onError(FileLoadRequest request, Throwable t) {
                        }
                    });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Returns the home page image from the stored settings, or the client's no-banner URL when no
     * settings are stored. Any exception, such as a missing home page entry, makes it return null,
     * and that null is passed on to showBackgroundImage.
     */
    private String getBannerImageUrl() {
        try {
            if (preferenceHelper.getSettingsConfiguration() != null) {
                return preferenceHelper.getSettingsConfiguration().getHomePage().getImageInfo();
            } else {
                return Configuration.getInstance().getClient().getNoBannerImageURL();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return null;
    }

    private void handleActions(SocketResponse socketResponse) {
        try {
            // Only action 7004 does anything, and it reloads the whole glance set for the member
            // id cached at construction.
            if (socketResponse != null && socketResponse.getAction() == 7004) {
                manageGlances(memberId);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    private void handleWeatherInfo(Glance glance) {
        try {
            // The glance figure holds JSON that NorthstarJSON maps to a Weather. A missing glance
            // or figure shows a message, but a parse that yields null shows nothing.
            if (glance != null && glance.getFigure() != null) {
                Weather weather = (Weather) NorthstarJSON.getJsonEncodedObjectGson(glance.getFigure(), Weather.class);
                if (weather != null) {
                    viewOps.showWeatherInfo(weather);
                }
            } else {
                viewOps.showMessage("Weather not found");
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Manage glance response.
     *
     * @param response the response
     */
    private void manageGlanceResponse(GlanceResponse response) {
        try {
            // A null response changes nothing on screen, and no slots, dots or animation are
            // shown.
            if (response != null) {
                // The response is saved to preferences before any rendering, so it is stored even
                // if a later view call throws.
                preferenceHelper.putGlanceResponse(response);
                if (Utilities.notNullOrEmpty(response.getGreetingMsg())) {
                    viewOps.showGreetingMessage(response.getGreetingMsg());
                }

                if (member.getOnlineName() != null && settingsConfiguration != null) {
                    // The online name is stored encrypted and is decrypted with the key from the
                    // settings read in the constructor; if those settings are null, the name is
                    // not shown.
                    viewOps.showMemberName(EncryptionDecryption.decrypt(member.getOnlineName(), settingsConfiguration.getNskey()));
                }


                if (preferenceHelper.getSettingsConfiguration() != null && preferenceHelper.getSettingsConfiguration().getAndroidXXHDPILogo() != null) {
                    viewOps.showClubLogo(preferenceHelper.getSettingsConfiguration().getAndroidXXHDPILogo().getImageInfo());
                }

                // Visibility follows the count: 0 hides the dot and 3 shows it with 3.
                viewOps.showNotificationsDot(response.getNotificationCount() > 0, response.getNotificationCount());
                if (response.isOpenChecksEnabled()) {
                    viewOps.showCheckDot(response.isUnpaidCheckExist());
                } else {
                    viewOps.hideChecks();
                }
                viewOps.showBackgroundImage(getBannerImageUrl());

                // Glances fill the slots in list order, and i counts every item. With 5 glances,
                // items 0 to 2 go to slots one to three and items 3 and 4 fall to default and are
                // dropped.
                int i = 0;
                if (!Utilities.isObjectNullOrEmpty(response.getGlances())) {
                    for (Glance glance : response.getGlances()) {
                        switch (i) {
                            case 0:
                                viewOps.showFirstGlance(glance);
                                break;
                            case 1:
                                viewOps.showSecondGlance(glance);
                                break;
                            case 2:
                                viewOps.showThirdGlance(glance);
                                break;
                            default:
                                break;
                        }
                        i++;
                    }
                    // Hides the slots this response does not fill. Size 1 hides slots two and
                    // three, size 2 hides slot three, and 3 or more hides none. If the list fails
                    // the null-or-empty check, the slots keep their previous state.
                    switch (response.getGlances().size()) {
                        case 1:
                            viewOps.hideSecondGlance();
                            viewOps.hideThirdGlance();
                            break;
                        case 2:
                            viewOps.hideThirdGlance();
                            break;
                        default:
                            break;
                    }
                }
                // The weather and events panels are hidden on every render. Only manageNavigation
                // reference ids 1 and 23 bring them back.
                viewOps.showAnimation();
                viewOps.hideWeather();
                viewOps.hideUpComingEvents();
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Manage member properties.
     *
     * @param memberId the member id
     */
    private void manageMemberProperties(int memberId) {
        try {
            int loadType = Constants.MEMBER_PROFILE;
            memberManager.getMemberSettings(memberId, loadType, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // An invalid or empty response leaves the picture and the profile properties
                    // as they were.
                    if (response.isValid() && response.getResponse() != null) {
                        profileProperties = (MemberProfileProperties) response.getResponse();
                        // The picture is shown only when the profile allows it and the member has
                        // image info. If showing is not allowed, it is hidden.
                        if (profileProperties != null && profileProperties.isShowPicture()) {
                            viewOps.loadProfileProperties(profileProperties);
                            if (member != null && member.getPictureImage() != null && member.getPictureImage().getMemberProfileImageInfo() != null) {
                                viewOps.showMemberPicture(member.getPictureImage().getMemberProfileImageInfo());
                            }
                        } else {
                            viewOps.hideMemberPicture();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Register event bus.
     */
    private void registerEventBus() {
        try {
            // The check makes repeated calls harmless, because the EventBus library throws when
            // one subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Show member picture.
     */
    private void showMemberPicture() {
        try {
            if (member.getPictureImage() != null) {
                viewOps.showMemberPicture(member.getPictureImage().getMemberProfileImageInfo());
            }
        } catch (Exception e) {
            Utilities.log(NewHomePOpsImpl.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void callTheClub(Glance glance) {
        try {
            // The number is trimmed before dialling. Missing settings or an empty number shows the
            // str_no_phone_found message instead.
            if (settingsConfiguration != null && Utilities.notNullOrEmpty(settingsConfiguration.getClubPhoneNumber())) {
                Utilities.dialPhone(appContext, settingsConfiguration.getClubPhoneNumber().trim());
            } else {
                viewOps.showMessage(appContext.getString(R.string.str_no_phone_found));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    @Override
    public void manageGlances(int memberId) {
        try {
            // The load is asynchronous, so the rendering in the callback can happen after the
            // video download below has started.
            sideMenuItemManager.loadMemberGlances(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // A valid response is cast directly. Any other result falls back to the
                    // glances.json asset, parsed with Gson.
                    if (response.isValid()) {
                        glanceResponse = (GlanceResponse) response.getResponse();
                    } else {
                        String jsonString = Utilities.loadJSONFromAssets(appContext, "glances.json");
                        // A missing asset or a null parse returns without rendering and leaves
                        // glanceResponse unchanged.
                        if (jsonString == null) {
                            return;
                        } else {
                            Gson gson = new Gson();
                            glanceResponse = gson.fromJson(jsonString, GlanceResponse.class);
                            if (glanceResponse == null) {
                                return;
                            }
                        }
                    }
                    manageGlanceResponse(glanceResponse);
                }
            });
            // The video download does not depend on the glance result and is skipped when the
            // snapshot settings lack a video URL.
            if (settingsConfiguration != null && Utilities.notNullOrEmpty(settingsConfiguration.getHomePageVideoURL())) {
                downloadVideo(settingsConfiguration.getHomePageVideoURL());
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageNavigation(Glance glance) {
        try {
            // Reference ids 1, 23, 111 and 200 have fixed actions. Any other id is passed to the
            // view as a side menu item.
            switch (glance.getReferenceId()) {
                case 1:
                    handleWeatherInfo(glance);
                    break;
                case 23:
                    viewOps.showUpComingEvents();
                    break;
                case 111:
                    // If the roster fragment is already on top, nothing happens, so tapping again
                    // does not add a second copy.
                    if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(MembersRoastersFragment.class.getSimpleName())) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // The new fragment gets KEY_FROM_GLANCE set to true in its arguments.
                    bundle.putBoolean("KEY_FROM_GLANCE", true);
                    MembersRoastersFragment fragment = new MembersRoastersFragment();
                    fragment.setArguments(bundle);
                    mainActivity.replaceFragment(fragment);
                    break;
                case 200:
                    callTheClub(glance);
                    break;
                default:
                    // If no side menu item matches, the item is created with an empty name and
                    // is not allowed. If several match, the last one's name and status are used.
                    String menuItemName = "";
                    boolean menuItemStatus = false;
                    // When the activity has no side menu list, the item keeps the empty name and
                    // false status.
                    if (mainActivity.getSideMenuItems() != null) {
                        for (SideMenuItem item : mainActivity.getSideMenuItems()) {

                            if (item.getAppMenuItemId() == glance.getReferenceId()) {
                                menuItemName = item.getAppMenuItemName();
                                menuItemStatus = item.isStatus();
                            }
                        }
                    }
                    viewOps.handleNavigation(new SideMenuItem(glance.getReferenceId(), menuItemName, menuItemStatus, 0));
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        try {
            unRegisterBus();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the Android main thread, so the view calls below
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WebSocketEvent event) {
        try {
            if (event == null || event.getMessage() == null || event.getMessage() == null)
                return;
            // RECEIVED messages are parsed into a SocketResponse and filtered in handleActions.
            // REFRESH_SCREEN fetches the profile settings again.
            switch (event.getMessageType()) {
                case RECEIVED:
                    SocketResponse response = Utilities.getParsedSocketResponse(new Gson(), event.getMessage());
                    handleActions(response);
                    break;
                case REFRESH_SCREEN:
                    manageMemberProperties(member.getMemberId());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Public so the screen can also unregister directly. The isRegistered check makes a call after
     * onDestroy a no-op.
     */
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
