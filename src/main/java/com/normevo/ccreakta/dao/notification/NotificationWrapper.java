/*
 * Pairs a RequestHeader with a list of notifications as one request body, used for batch delete
 * and batch mark-read calls.
 */
package com.normevo.ccreakta.dao.notification;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

import java.util.ArrayList;

public class NotificationWrapper
{
    private RequestHeader requestHeader;
    private ArrayList<Notification> notifications;

    /**
     * Stores the given list reference, so later changes to that list show up in the wrapper before
     * it is sent.
     */
    public NotificationWrapper(RequestHeader requestHeader, ArrayList<Notification> notifications)
    {
        this.requestHeader = requestHeader;
        this.notifications = notifications;
    }

    public ArrayList<Notification> getNotifications()
    {
        return notifications;
    }

    public RequestHeader getRequestHeader()
    {
        return requestHeader;
    }

    public void setNotifications(ArrayList<Notification> notifications)
    {
        this.notifications = notifications;
    }

    public void setRequestHeader(RequestHeader requestHeader)
    {
        this.requestHeader = requestHeader;
    }

}
