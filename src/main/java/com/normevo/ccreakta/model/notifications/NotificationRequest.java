/*
 * Wraps a NotificationSettings together with a RequestHeader built for the current member.
 */
package com.normevo.ccreakta.model.notifications;

import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class NotificationRequest {

    private RequestHeader requestHeader;

    private NotificationSettings notificationSettings;

    /**
     * Private, so outside code must use the one-argument constructor and get a header for the
     * configured member, or replace the header later with setRequestHeader.
     */
    private NotificationRequest(NotificationSettings notificationSettings, RequestHeader requestHeader)
    {
        this.notificationSettings=notificationSettings;
        this.requestHeader=requestHeader;
    }

    public NotificationRequest(NotificationSettings notificationSettings)
    {
        // Reads the member id from the Configuration singleton at construction. A missing member
        // or a null id throws NullPointerException here, and later member changes do not update
        // this header.
        this(notificationSettings, new RequestHeader(Configuration.getInstance().getMember().getMemberId().intValue()));
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
