/*
 * Carries home screen data: SSO parameters as string key-value pairs, a notification badge count
 * and a welcome message.
 */
package com.normevo.ccreakta.model;

import java.util.HashMap;

public class HomeInfo {

    /**
     * Null until set; the setter keeps the caller's map itself.
     */
    private HashMap<String, String> ssoParameters;
    /**
     * Starts at 0 and is stored as given, with no check against negative values.
     */
    private int notificationBadgeCount;
    private String welcomeMessage;

    public int getNotificationBadgeCount() {
        return notificationBadgeCount;
    }

    public HashMap<String, String> getSsoParameters() {
        return ssoParameters;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setNotificationBadgeCount(int notificationBadgeCount) {
        this.notificationBadgeCount = notificationBadgeCount;
    }

    public void setSsoParameters(HashMap<String, String> ssoParameters) {
        this.ssoParameters = ssoParameters;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

}
