/*
 * Declares shared integer codes, hex color strings, action labels and one enum for the chat
 * screens, all as static members read directly by other code. There is no behaviour here, so any
 * logic that depends on these values lives with the callers.
 */
package com.normevo.ccreakta.dao;

public class ChatConstants {
    /**
     * DEFAULT and RECENT_CHATS both hold 0, so a stored 0 matches either. These five are not
     * final, so any code may reassign them at runtime and the values shown are only their starting
     * values.
     */
    public static int DEFAULT = 0;
    public static int RECENT_CHATS = 0;
    public static int BUDDIES = 1;
    public static int GROUPS = 2;
    public static int SETTINGS=3;
    /**
     * The action codes run 1 to 7 and then 9, and UPLOAD_IMAGE shares the value 1 with BUDDIES, so
     * a bare int cannot tell which of the two sets it came from.
     */
    public static final int UPLOAD_IMAGE = 1;
    public static final int CANCEL = 2;
    public static final int PLAY_VIDEO = 3;
    public static final int UPLOAD_VIDEO = 4;
    public static final int UPLOAD_FILE = 5;
    public static final int SHOW_DOCUMENT = 6;
    public static final int SHOW_IMAGE = 7;
    public static final int SHOW_DATE = 9;
    /**
     * Every color is a six-digit string of the form #RRGGBB. The primary and top bar colors are
     * equal, as are the sender and receiver text colors.
     */
    public static final String CHAT_PRIMARY_COLOR="#0D1F34";
    public static final String CHAT_SENDER_BACKGROUND_COLOR="#eeeeee";
    public static final String CHAT_RECEIVER_BACKGROUND_COLOR="#39C862";
    public static final String CHAT_SENDER_COLOR="#000000";
    public static final String CHAT_RECEIVER_COLOR="#000000";
    public static final String SECONDARY_COLOR_CHAT="#989898";
    public static final String CHAT_DATE_TIME_COLOR="#575E62";
    public static final String CHAT_DELETE_COLOR="#FF4867";
    public static final String CHAT_TOPBAR_COLOR="#0D1F34";
    public static final String CHAT_UNSELECTED = "#D4D5D6";
    public static final String COLOR_DISABLED = "#DCDCDC";
    public static final String PRIMARY_COLOR_CHAT_FONTS="#323C47";
    public static final String COLOR_CHAT_TIME ="#999999";
    public static final String COLOR_DELETED_MESSAGES_COLOR ="#555555";
    /**
     * The labels pair up as toggles: Block with Unblock, and Mute with UnMute.
     */
    public static final String LABEL_BLOCK="Block";
    public static final String LABEL_UNBLOCK="Unblock";
    public static final String LABEL_MUTE="Mute";
    public static final String LABEL_UN_MUTE="UnMute";

    public enum BUDDY_OPTION  {
        BUDDY,
        INVITATIONS,
        BLOCKED,
        GROUPS,
        GROUP_INVITATIONS
    }

}
