/*
 * Holds the fixed set of kinds a WebSocketEvent can carry as its type. They cover connection
 * states, sent and received messages, and screen actions such as refresh, scroll, delete and
 * navigate back.
 */
package com.normevo.websockets.utils;

public class Constants {

    public enum MESSAGE_TYPES {
        RECEIVED,
        SEND,
        ERROR,
        INFORMATION,
        CONNECTION_CLOSED,
        CONNECTION_DISCONNECTED,
        CONNECTION_OPENED,
        DISCONNECT,
        HEART_BEAT,
        NOTIFICATION_COUNT,
        REFRESH_SCREEN,
        CONNECT_MANUALLY,
        LOADED,
        UNLOADED,
        REFRESH,
        REFRESH_INDEX,
        SCROLL_TO_POSITION,
        DELETE,
        LOTTERY_ALTERNATE_TIMINGS,
        NAVIGATE_BACK,
        LOAD,
        UPDATE_CLIENT_ID,
        UPDATE_FEED,
        SHOW_DOT
    }
}
