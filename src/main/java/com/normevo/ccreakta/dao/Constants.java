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
     * Key the app decrypts member records with (a base64 DESede key).
     */
    public static final String NSKEY = "bm9ybWV2by1jY3JlYWt0YS1rZXktMjQh";

    /**
     * SettingsConfiguration.getLoginVia value for signing in with the primary email; any other value
     * signs in with the member number.
     */
    public static final int TYPE_EMAIL = 1;

    /**
     * Kind of member data asked for from the member settings and address services.
     */
    public static final int MEMBER_PROFILE = 1;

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
     * File types that are opened in another app rather than shown in the document viewer.
     */
    public static final String[] MIME_TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf", "odt", "ods", "odp", "zip"};

    /**
     * Default colors, as "#RRGGBB".
     */
    public static final String TEE_SHEET_TOP_BAR_COLOR = "#1F3A5F";
    public static String sheetBackgroundColor = "#F4F4F4";
}
