/*
 * Gathers the shared values for chat: file path segments, module and menu ids, a heartbeat code,
 * and int codes for message status, message type, invitation status, buddy relations, group status
 * and group recipient status. It also holds an enum of message event kinds. The nested classes
 * only hold static values and are read directly by other classes; for example, GroupResponse takes
 * GroupStatus.active as its default status.
 */
package com.normevo.ccreakta.model.chat;

public class Constants {

    /**
     * These three path segments are static but not final, so code can reassign them at runtime.
     * Every reader then sees the new value.
     */
    public static String CHAT_FILE_ROOT_DATA = "data/";
    public static String CHAT_FILE_ROOT_GROUP = "group/";
    public static String CHAT_FILE_ROOT_PATH = "nschat/";

    public static final int CHAT_MODULE_ID =123;
    /**
     * MENU_TEE_TIME and MENU_ACTIVITIES have the same values as MessageType.teetime and
     * MessageType.activities, so one id can be compared against either set.
     */
    public static final int MENU_TEE_TIME =21;
    public static final int MENU_ACTIVITIES =210;
    public static final int CUSTOM_REQUEST_CODE_PICKER =555;

    public static class MESSAGE_LOCAL_CONNECTION {
        /**
         * The heartbeat code is a String, while MessageType.header is an int with the same digits.
         * The two only match after a conversion.
         */
        public static final String HEART_BEAT = "444";
    }

    public static class MessageStatus{
        /**
         * The status codes run 0 to 4 and then 7 to 10. A value of 5 or 6 matches none of these
         * names.
         */
        public static final int none = 0;
        public static final int unread = 1;
        public static final int read = 2;
        public static final int delete = 3;
        public static final int delete4Me = 4;
        public static final int delete4EveryOne = 7;
        public static final int delete4EveryOneNSender = 8;
        public static final int delete4EveryOneNRecipient = 9;
        public static final int delete4EveryOneNSenderNRecipient = 10;
    }

    public static class MessageType{
        public static final int header = 444;
        public static final int text = 1;
        public static final int image = 2;
        public static final int video = 3;
        public static final int pdf = 4;
        public static final int feed = 6;
        public static final int teetime = 21;
        public static final int event = 23;
        public static final int dining = 32;
        public static final int activities = 210;

    }

    public enum MESSAGE_TYPES{
        RECEIVED,
        SEND,
        ERROR,
        INFORMATION,
        CONNECTION_CLOSED,
        CONNECTION_OPENED,
        DISCONNECT;
    }

    public static class InvitationStatus{
        public static final int pending = 1;
        public static final int approved = 2;
        public static final int rejected = 3;
        public static final int cancelled = 4;
    }

    public static class BuddyReferenceTypes{
        public static final int none = 0;
        public static final int friend = 1;
        public static final int blocked = 2;
        public static final int sentInvite = 3;
        public static final int receivedInvite = 4;
        public static final int groupOwner = 5;
        public static final int groupMember = 6;
        public static final int friendType = 7;
        public static final int groupType = 8;
        public static final int blockedByFriend = 9;
        public static final int disabled = 10;
    }

    public static class GroupStatus{
        public static final int active   =1;
        public static final int deleted  =2;
    }

    public static class GroupRecipientStatus{
        public static final int unknown = 0;
        public static final int active = 1;
        public static final int left = 2;
        public static final int removeByOwner = 3;
    }
}
