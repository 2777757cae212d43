package com.normevo.ccreakta.dao;

/**
 * App-wide keys and codes: the log tag, argument and extra keys passed between screens, status codes
 * the club's services use, and a few default colors.
 */
public class Constants {
    /**
     * Tag of the app's log lines.
     */
    public static final String KEY_PACKAGE = "com.normevo.ccreakta";

    /**
     * SettingsConfiguration.getLoginVia value for signing in with the primary email; any other value
     * signs in with the member number.
     */
    public static final int TYPE_EMAIL = 1;

    /**
     * Kind of member data asked for from the member settings and address services.
     */
    public static final int MEMBER_PROFILE = 1;
    public static final int MEMBER_ROASTER = 2;
    /**
     * Member settings page of the members roster list.
     */
    public static final int MEMBER_ROASTER_LIST = 3;
    /**
     * Messages of a SHOW_DOT event: show or hide the menu's unread-chat dot.
     */
    public static final String SHOW_DOTS = "SHOW_DOTS";
    public static final String HIDE_DOTS = "HIDE_DOTS";

    /**
     * Which phone the roster shows (MemberProfileProperties.showPhone).
     */
    public static final int HOME_PHONE = 1;
    public static final int CELL_PHONE = 2;
    public static final int BUSINESS_PHONE = 3;

    /**
     * Name of the app info row in the settings list.
     */
    public static final String SETTINGS_APP_INFO = "App Info";

    /**
     * Device type the member tracker reports a beacon sighting with.
     */
    public static final int MEMBER_TRACKER_DEVICE_TYPE_BEACON = 1;

    /**
     * Guest status codes of an event attendee.
     */
    public static final String GUEST_STATUS_UNCHECKED = "U";
    public static final String GUEST_STATUS_WAITING = "W";
    public static final String GUEST_STATUS_CHECKED_IN = "I";
    public static final String GUEST_STATUS_CANCELLED = "C";
    public static final String GUEST_STATUS_NOSHOW = "N";

    /**
     * The suggestion an auto-complete list offers when nothing matches and adding is allowed.
     */
    public static final String ADD_NEW = "Add New";

    /**
     * Bundle and intent extra keys.
     */
    public static final String KEY_WEB_VIEW = "key_web_view";
    public static final String KEY_FORGOT_PASSWORD = "key_forgot_password";
    public static final String KEY_ANNOUNCEMENTS_DESC = "key_announcements_desc";
    public static final String KEY_EVENT_IMAGE = "key_event_image";
    public static final String KEY_IMAGE_INFO = "key_image_info";
    public static final String KEY_IMAGE_INFO_GENERAL_PH = "key_image_info_general_ph";
    public static final String KEY_IS_DOCUMENT = "key_is_document";
    public static final String KEY_LOAD_NETWORK = "key_load_network";

    /**
     * Events: the keys of an event's screens' arguments, and an event's status as the club sends it.
     */
    public static final String KEY_EVENT = "key_event";
    public static final String KEY_EVENT_ID = "key_event_id";
    public static final String KEY_NAVIGATION_FROM = "key_navigation_from";
    public static final String KEY_RESERVATION_COUNT = "key_reservation_count";
    public static final int EVENT_STATUS_OPEN_FOR_RESERVATIONS = 1;
    public static final int EVENT_STATUS_SOFT_CLOSE = 2;
    public static final int EVENT_STATUS_NO_REGISTRATION_REQUIERED = 3;

    /**
     * File types that are opened in another app rather than shown in the document viewer.
     */
    public static final String[] MIME_TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf", "odt", "ods", "odp", "zip"};

    /**
     * Default colors, as "#RRGGBB".
     */
    public static final String TEE_SHEET_TOP_BAR_COLOR = "#1F3A5F";
    public static String sheetBackgroundColor = "#F4F4F4";
    /**
     * Activities: the text of a sheet slot whose time has passed, and the status words of a sheet
     * change that the web socket sends ("dirty", "add", "update", "delete").
     */
    public static final String TIME_PASSED = "Time Passed";
    public static final String LABEL_DIRTY = "dirty";
    public static final String LABEL_ADD = "add";
    public static final String LABEL_UPDATE = "update";
    public static final String LABEL_DELETE = "delete";
    /**
     * Context of a dependants query that comes from neither the profile nor the roster.
     */
    public static final int MEMBER_DEFAULT = 0;

    /**
     * Tee times: the status text of a player placed on a reservation, and the member id of the
     * "to be decided" placeholder that a buddy list may carry.
     */
    public static final String PLAYER_STATUS_RESERVED = "Reserved";
    public static final int TBD_ID = -1;
}
