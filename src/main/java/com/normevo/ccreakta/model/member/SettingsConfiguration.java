/*
 * Holds one club's app settings: labels, date formats, images, sign-in and single sign-on values,
 * email lists and many feature switches, each with a default that applies until a setter replaces
 * it. Most members read or write one field directly. Two getters do more: getNskey prefers a
 * static value kept on DockActivity over this object's own key, and getBackOfficeTrimmedDate
 * rebuilds a day-and-month pattern from backOfficeDateFormat on every call. Getters hand back the
 * stored lists and maps themselves, so a caller that edits one changes these settings. No setter
 * validates its argument.
 */
package com.normevo.ccreakta.model.member;

import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.TimePeriod;
import com.normevo.ccreakta.dao.sidemenuitem.PageHeaderKeyValue;
import com.normevo.ccreakta.model.AppReleaseConfiguration;
import com.normevo.ccreakta.model.image.ImageInfoNS;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsConfiguration {

    /**
     * The two version values are 1 and 2; clubNowVersion starts at 2, which equals CLUBNOW_20, and
     * setClubNowVersion accepts any int without checking it against either constant.
     */
    public static final int CLUBNOW_10 = 1;
    public static final int CLUBNOW_20 = 2;

    private String siteAddress;
    /**
     * Source pattern for getBackOfficeTrimmedDate; if it is set to null, that getter logs the
     * failure and returns "MM/dd".
     */
    private String backOfficeDateFormat = "MM/dd/yyyy";
    /**
     * Acts as the last result of getBackOfficeTrimmedDate, which overwrites it on each successful
     * call, so this initial value is replaced on the first read.
     */
    private String backOfficeTrimmedDate = "MM/dd/yyyy";
    private String currencySymbol;
    private String emailSubject;

    /**
     * Starts null, unlike the two email lists below, so callers must check for null before
     * iterating.
     */
    private ArrayList<Integer> menuIds;
    /**
     * Both email lists start empty rather than null, so they can be iterated before any setter
     * runs; a setter can still store null.
     */
    private ArrayList<String> emailCCList = new ArrayList<String>();
    private ArrayList<String> emailTOList = new ArrayList<String>();

    /**
     * Null until setClubNowHeaders is called.
     */
    private ArrayList<PageHeaderKeyValue> clubNowHeaders;

    /**
     * Default label text, kept until setCellPhoneLabel or setZipCodeLabel stores another value.
     */
    private String cellPhoneLabel = "Cellular Phone:";
    private String zipCodeLabel = "Zip Code:";

    private String clubPhoneNumber;

    private String ssoGlobalValidationCode;
    private String ssoGlobalMemberNumber;
    private String nsConnectGlobalToken;
    private String currentDateTime;
    private String eventWebViewUrl;
    private String todayDate;

    private ImageInfoNS loginLogo;
    private ImageInfoNS iOSLogo;
    private ImageInfoNS homePage;
    private ImageInfoNS loginBg;

    private ImageInfoNS androidHDPILogo;
    private ImageInfoNS androidXHDPILogo;
    private ImageInfoNS androidXXHDPILogo;

    /**
     * Null until set; getSsoParameters returns this same map, not a copy.
     */
    private HashMap<String, String> ssoParameters;

    /**
     * Null until setTimeRanges is called; the getter returns the stored list itself.
     */
    private ArrayList<TimePeriod> timeRanges;

    /**
     * Booleans without an initializer start false by Java's field defaults.
     */
    private boolean captureSnapShot;
    private boolean enableGPS = false;
    private boolean general;
    private boolean location;
    private boolean club;
    private boolean notification;
    private boolean showAvailableCount;
    private boolean hideForgotPassword;
    private boolean mobileSignUp;
    private boolean multipleSites;
    private boolean showNewView;
    private boolean showPublishOnline;
    private boolean voiceAssistance;
    private boolean phoneRequiredForSignUp;
    private boolean newRelic;
    private boolean campaignCategories;
    private boolean showBuddyList;

    private int areaNamesViewType;
    /**
     * Starts at 1, while areaNamesViewType, which has no initializer, starts at 0.
     */
    private int eventDetailsType = 1;
    /**
     * A boxed Integer with no initializer, so it is null until set; assigning
     * getSSOGlobalOptions() to an int before that throws NullPointerException.
     */
    private Integer SSOGlobalOptions;

    private String forgotPasswordUrl;
    private String homePageVideoURL;
    private String loginInstructions;

    /**
     * Starts as an empty map; values are typed Object, so readers must cast each entry to the type
     * they expect.
     */
    private HashMap<String, Object> customLabel = new HashMap<String, Object>();

    /**
     * Defaults: homeScrollTime 5, loginVia 0, multiple logins enabled, and clubNowVersion 2
     * (CLUBNOW_20). None of the setters below limit the range, so zero or negative values are
     * stored as given.
     */
    private int homeScrollTime = 5;
    private int loginVia = 0;
    private boolean enableMultipleLogins = true;
    private int clubNowVersion = 2;

    /**
     * These three switches default to true, and showTipUI defaults to false.
     */
    private boolean showMobileFeed = true;
    private boolean showClubNameOnWeather = true;
    private boolean showTipUI = false;
    private boolean showNewActivitySheet = true;

    /**
     * Starts at 0; setWeatherUnit stores any int.
     */
    private int weatherUnit = 0;

    /**
     * Boxed like SSOGlobalOptions but starts at 1, so it is non-null unless
     * setNotificationDateDisplay is passed null.
     */
    private Integer notificationDateDisplay = 1;
    private boolean showTaxOtherChargesSeparate = false;

    /**
     * Null until setAppReleaseConfiguration is called.
     */
    private AppReleaseConfiguration appReleaseConfiguration;

    private String clientAccessToken;

    /**
     * The club's key for encrypted fields and chat messages; getNskey falls back to it.
     */
    private String nskey;

    private boolean allowEditEventSchedule = true;

    private boolean enableEventsWebview = false;

    private boolean showStatementsTab = true;

    private String newRelicToken;

    private boolean showLoginInstructions = false;


    /**
     * The three density-specific logos are stored separately; none of these getters falls back to
     * another density when its own field is null.
     */
    public ImageInfoNS getAndroidHDPILogo() {
        return androidHDPILogo;
    }

    public ImageInfoNS getAndroidXHDPILogo() {
        return androidXHDPILogo;
    }

    public ArrayList<PageHeaderKeyValue> getClubNowHeaders() {
        return clubNowHeaders;
    }

    public String getNewRelicToken() {
        return newRelicToken;
    }

    public String getNsConnectGlobalToken() {
        return nsConnectGlobalToken;
    }

    public ImageInfoNS getAndroidXXHDPILogo() {
        return androidXXHDPILogo;
    }

    public String getClientAccessToken() {
        return clientAccessToken;
    }

    public AppReleaseConfiguration getAppReleaseConfiguration() {
        return appReleaseConfiguration;
    }

    public void setAppReleaseConfiguration(AppReleaseConfiguration appReleaseConfiguration) {
        this.appReleaseConfiguration = appReleaseConfiguration;
    }

    /**
     * Defaults to true, so the tab shows unless a setter turns it off.
     */
    public boolean isShowStatementsTab() {
        return showStatementsTab;
    }

    public void setNewRelic(boolean newRelic) {
        this.newRelic = newRelic;
    }

    /**
     * The flag and the token from setNewRelicToken are kept apart; neither getter looks at the
     * other field.
     */
    public boolean isNewRelic() {
        return newRelic;
    }

    public void setNewRelicToken(String newRelicToken) {
        this.newRelicToken = newRelicToken;
    }

    public void setShowStatementsTab(boolean showStatementsTab) {
        this.showStatementsTab = showStatementsTab;
    }

    /**
     * Defaults to false and does not depend on eventWebViewUrl; a URL can be stored while this
     * switch is off.
     */
    public boolean isEnableEventsWebview() {
        return enableEventsWebview;
    }

    public void setEnableEventsWebview(boolean enableEventsWebview) {
        this.enableEventsWebview = enableEventsWebview;
    }

    /**
     * Defaults to true.
     */
    public boolean isAllowEditEventSchedule() {
        return allowEditEventSchedule;
    }

    public void setAndroidHDPILogo(ImageInfoNS androidHDPILogo) {
        this.androidHDPILogo = androidHDPILogo;
    }

    public void setAndroidXHDPILogo(ImageInfoNS androidXHDPILogo) {
        this.androidXHDPILogo = androidXHDPILogo;
    }

    public void setClubNowHeaders(ArrayList<PageHeaderKeyValue> clubNowHeaders) {
        this.clubNowHeaders = clubNowHeaders;
    }

    public void setAndroidXXHDPILogo(ImageInfoNS androidXXHDPILogo) {
        this.androidXXHDPILogo = androidXXHDPILogo;
    }

    /**
     * The static DockActivity.NSkey when set, else the key the club's settings carry (nskey).
     */
    public String getNskey() {
        // DockActivity.NSkey is static, so once it is non-null every instance returns that same
        // value, whatever each stored through setNskey.
        return DockActivity.NSkey != null ? DockActivity.NSkey : nskey;
    }

    public void setClientAccessToken(String clientAccessToken) {
        this.clientAccessToken = clientAccessToken;
    }

    /**
     * Stores into the instance field, which getNskey reads when DockActivity.NSkey is not set.
     */
    public void setNskey(String nskey) {
        this.nskey = nskey;
    }

    public void setAllowEditEventSchedule(boolean allowEditEventSchedule) {
        this.allowEditEventSchedule = allowEditEventSchedule;
    }

    public void setNsConnectGlobalToken(String nsConnectGlobalToken) {
        this.nsConnectGlobalToken = nsConnectGlobalToken;
    }

    public void setShowTipUI(boolean showTipUI) {
        this.showTipUI = showTipUI;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public int getAreaNamesViewType() {
        return areaNamesViewType;
    }

    public void setAreaNamesViewType(int areaNamesViewType) {
        this.areaNamesViewType = areaNamesViewType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    /**
     * Returns the stored list itself or null; adding to it changes these settings.
     */
    public ArrayList<TimePeriod> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(ArrayList<TimePeriod> timeRanges) {
        this.timeRanges = timeRanges;
    }

    public boolean isCaptureSnapShot() {
        return captureSnapShot;
    }

    public void setCaptureSnapShot(boolean captureSnapShot) {
        this.captureSnapShot = captureSnapShot;
    }

    /**
     * Returns the live map or null, with no copy.
     */
    public HashMap<String, String> getSsoParameters() {
        return ssoParameters;
    }

    public void setSsoParameters(HashMap<String, String> ssoParameters) {
        this.ssoParameters = ssoParameters;
    }

    public String getSsoGlobalValidationCode() {
        return ssoGlobalValidationCode;
    }

    public void setSsoGlobalValidationCode(String ssoGlobalValidationCode) {
        this.ssoGlobalValidationCode = ssoGlobalValidationCode;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public String getSsoGlobalMemberNumber() {
        return ssoGlobalMemberNumber;
    }

    public void setSsoGlobalMemberNumber(String ssoGlobalMemberNumber) {
        this.ssoGlobalMemberNumber = ssoGlobalMemberNumber;
    }

    public ArrayList<Integer> getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(ArrayList<Integer> menuIds) {
        this.menuIds = menuIds;
    }

    public ImageInfoNS getLoginLogo() {
        return loginLogo;
    }

    public void setLoginLogo(ImageInfoNS loginLogo) {
        this.loginLogo = loginLogo;
    }

    public ImageInfoNS getiOSLogo() {
        return iOSLogo;
    }

    public void setiOSLogo(ImageInfoNS iOSLogo) {
        this.iOSLogo = iOSLogo;
    }

    public ImageInfoNS getHomePage() {
        return homePage;
    }

    public void setHomePage(ImageInfoNS homePage) {
        this.homePage = homePage;
    }

    public ImageInfoNS getLoginBg() {
        return loginBg;
    }

    public void setLoginBg(ImageInfoNS loginBg) {
        this.loginBg = loginBg;
    }

    public void setClub(boolean club) {
        this.club = club;
    }

    public boolean isClub() {
        return club;
    }

    public void setGeneral(boolean general) {
        this.general = general;
    }

    public boolean isGeneral() {
        return general;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isLocation() {
        return location;
    }

    public boolean isNotification() {
        return notification;
    }

    public boolean isShowAvailableCount() {
        return showAvailableCount;
    }

    public boolean isVoiceAssistance() {
        return voiceAssistance;
    }

    public boolean isMobileSignUp() {
        return mobileSignUp;
    }

    public boolean isMultipleSites() {
        return multipleSites;
    }

    public void setVoiceAssistance(boolean voiceAssistance) {
        this.voiceAssistance = voiceAssistance;
    }

    public void setShowAvailableCount(boolean showAvailableCount) {
        this.showAvailableCount = showAvailableCount;
    }

    public void setMobileSignUp(boolean mobileSignUp) {
        this.mobileSignUp = mobileSignUp;
    }

    public void setMultipleSites(boolean multipleSites) {
        this.multipleSites = multipleSites;
    }

    /**
     * Reads the same boolean that setHideForgotPassword writes; it defaults to false.
     */
    public boolean getHideForgotPassword() {
        return hideForgotPassword;
    }

    public void setHideForgotPassword(boolean hideForgotPassword) {
        this.hideForgotPassword = hideForgotPassword;
    }

    public boolean isEnableGPS() {
        return enableGPS;
    }

    public void setEnableGPS(boolean enableGPS) {
        this.enableGPS = enableGPS;
    }

    public String getForgotPasswordUrl() {
        return forgotPasswordUrl;
    }

    public void setForgotPasswordUrl(String forgotPasswordUrl) {
        this.forgotPasswordUrl = forgotPasswordUrl;
    }

    public int getEventDetailsType() {
        return eventDetailsType;
    }

    public void setEventDetailsType(int eventDetailsType) {
        this.eventDetailsType = eventDetailsType;
    }

    public String getEventWebViewUrl() {
        return eventWebViewUrl;
    }

    public void setEventWebViewUrl(String eventWebViewUrl) {
        this.eventWebViewUrl = eventWebViewUrl;
    }

    public boolean isCampaignCategories() {
        return campaignCategories;
    }

    public void setCampaignCategories(boolean campaignCategories) {
        this.campaignCategories = campaignCategories;
    }

    public boolean isPhoneRequiredForSignUp() {
        return phoneRequiredForSignUp;
    }

    public void setPhoneRequiredForSignUp(boolean phoneRequiredForSignUp) {
        this.phoneRequiredForSignUp = phoneRequiredForSignUp;
    }

    public String getCellPhoneLabel() {
        return cellPhoneLabel;
    }

    public void setCellPhoneLabel(String cellPhoneLabel) {
        this.cellPhoneLabel = cellPhoneLabel;
    }

    public String getClubPhoneNumber() {
        return clubPhoneNumber;
    }

    public void setClubPhoneNumber(String clubPhoneNumber) {
        this.clubPhoneNumber = clubPhoneNumber;
    }

    public String getHomePageVideoURL() {
        return homePageVideoURL;
    }

    public void setHomePageVideoURL(String homePageVideoURL) {
        this.homePageVideoURL = homePageVideoURL;
    }

    /**
     * Returns the live map; after setCustomLabel(null) this returns null, and the empty default
     * map is gone.
     */
    public HashMap<String, Object> getCustomLabel() {
        return customLabel;
    }

    public void setCustomLabel(HashMap<String, Object> customLabel) {
        this.customLabel = customLabel;
    }

    /**
     * Returns the stored list, so callers that add addresses to it change the CC recipients kept
     * here.
     */
    public ArrayList<String> getEmailCCList() {
        return emailCCList;
    }

    public void setEmailCCList(ArrayList<String> emailCCList) {
        this.emailCCList = emailCCList;
    }

    public ArrayList<String> getEmailTOList() {
        return emailTOList;
    }

    public void setEmailTOList(ArrayList<String> emailTOList) {
        this.emailTOList = emailTOList;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    /**
     * Returns 5 unless a setter stored another value.
     */
    public int getHomeScrollTime() {
        return homeScrollTime;
    }

    public void setHomeScrollTime(int homeScrollTime) {
        this.homeScrollTime = homeScrollTime;
    }

    public boolean isShowPublishOnline() {
        return showPublishOnline;
    }

    public void setShowPublishOnline(boolean showPublishOnline) {
        this.showPublishOnline = showPublishOnline;
    }

    public boolean isShowNewView() {
        return showNewView;
    }

    public void setShowNewView(boolean showNewView) {
        this.showNewView = showNewView;
    }

    /**
     * Returns 0 unless set; this class gives the number no other meaning.
     */
    public int getLoginVia() {
        return loginVia;
    }

    public void setLoginVia(int loginVia) {
        this.loginVia = loginVia;
    }

    public boolean isEnableMultipleLogins() {
        return enableMultipleLogins;
    }

    public void setEnableMultipleLogins(boolean enableMultipleLogins) {
        this.enableMultipleLogins = enableMultipleLogins;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public String getBackOfficeDateFormat() {
        return backOfficeDateFormat;
    }

    public void setBackOfficeDateFormat(String backOfficeDateFormat) {
        this.backOfficeDateFormat = backOfficeDateFormat;
    }

    public String getZipCodeLabel() {
        return zipCodeLabel;
    }

    public void setZipCodeLabel(String zipCodeLabel) {
        this.zipCodeLabel = zipCodeLabel;
    }

    /**
     * May return null when no value has been set; see the field note on unboxing.
     */
    public Integer getSSOGlobalOptions() {
        return SSOGlobalOptions;
    }

    public void setSSOGlobalOptions(Integer sSOGlobalOptions) {
        // The parameter name differs from the field in case, so the plain assignment writes the
        // field without needing this.
        SSOGlobalOptions = sSOGlobalOptions;
    }

    /**
     * Returns 2 (CLUBNOW_20) until setClubNowVersion is called.
     */
    public int getClubNowVersion() {
        return clubNowVersion;
    }

    public void setClubNowVersion(int clubNowVersion) {
        this.clubNowVersion = clubNowVersion;
    }

    public boolean isShowBuddyList() {
        return showBuddyList;
    }

    public void setShowBuddyList(boolean showBuddyList) {
        this.showBuddyList = showBuddyList;
    }

    public boolean isShowMobileFeed() {
        return showMobileFeed;
    }

    public void setShowMobileFeed(boolean showMobileFeed) {
        this.showMobileFeed = showMobileFeed;
    }

    public boolean isShowClubNameOnWeather() {
        return showClubNameOnWeather;
    }

    public void setShowClubNameOnWeather(boolean showClubNameOnWeather) {
        this.showClubNameOnWeather = showClubNameOnWeather;
    }

    public int getWeatherUnit() {
        return weatherUnit;
    }

    public void setWeatherUnit(int weatherUnit) {
        this.weatherUnit = weatherUnit;
    }

    public boolean isShowTipUI() {
        return showTipUI;
    }

    public boolean isShowNewActivitySheet() {
        return showNewActivitySheet;
    }

    public void setShowNewActivitySheet(boolean showNewActivitySheet) {
        this.showNewActivitySheet = showNewActivitySheet;
    }

    /**
     * Returns 1 by default, or null if a caller stored null.
     */
    public Integer getNotificationDateDisplay() {
        return notificationDateDisplay;
    }

    public void setNotificationDateDisplay(Integer notificationDateDisplay) {
        this.notificationDateDisplay = notificationDateDisplay;
    }

    /**
     * Reads a flag that starts false.
     */
    public boolean isShowTaxOtherChargesSeparate() {
        return showTaxOtherChargesSeparate;
    }

    /**
     * Rebuilds the trimmed pattern from backOfficeDateFormat on every call, removing the year
     * together with the slash beside it, stores the result in backOfficeTrimmedDate and returns
     * it. Example: the default "MM/dd/yyyy" gives "MM/dd", and "dd/MM/yyyy" gives "dd/MM".
     */
    public String getBackOfficeTrimmedDate() {
        try {
            // replaceAll takes a regular expression, but "/yyyy" holds no special characters, so
            // it matches the text literally; for "MM/dd/yyyy" this step already yields "MM/dd".
            backOfficeTrimmedDate = backOfficeDateFormat.replaceAll("/yyyy", "");
            // Covers year-first patterns: "yyyy/MM/dd" passes the first step unchanged and becomes
            // "MM/dd" here. Patterns with other separators, such as "dd-MM-yyyy", or a two-letter
            // year, such as "MM/dd/yy", match neither step and come back unchanged.
            backOfficeTrimmedDate = backOfficeTrimmedDate.replaceAll("yyyy/", "");
        } catch (Exception ignored) {
            // Reached when backOfficeDateFormat is null: the first replaceAll throws
            // NullPointerException, the exception message is logged under Constants.KEY_PACKAGE,
            // and the field keeps its previous value.
            Utilities.log(Constants.KEY_PACKAGE, ignored.getMessage());
            // The fixed fallback ignores any value stored through setBackOfficeTrimmedDate.
            return "MM/dd";
        }
        // The value returned is the one just stored, so the field always matches the latest
        // successful call.
        return backOfficeTrimmedDate;
    }

    /**
     * A value stored here is overwritten by the next getBackOfficeTrimmedDate call, which derives
     * the pattern from backOfficeDateFormat instead.
     */
    public void setBackOfficeTrimmedDate(String backOfficeTrimmedDate) {
        this.backOfficeTrimmedDate = backOfficeTrimmedDate;
    }

    /**
     * Returns the stored text whether or not showLoginInstructions is on; callers check that
     * switch themselves.
     */
    public String getLoginInstructions() {
        return loginInstructions;
    }

    public void setLoginInstructions(String loginInstructions) {
        this.loginInstructions = loginInstructions;
    }

    /**
     * Defaults to false, so the instructions stay hidden until a setter enables them.
     */
    public boolean isShowLoginInstructions() {
        return showLoginInstructions;
    }

    public void setShowLoginInstructions(boolean showLoginInstructions) {
        this.showLoginInstructions = showLoginInstructions;
    }
}
