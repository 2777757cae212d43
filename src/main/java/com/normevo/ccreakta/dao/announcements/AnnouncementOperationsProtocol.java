/*
 * Contract for fetching all or today's announcements for a client id, with results delivered
 * through an OnFetchData callback.
 */
package com.normevo.ccreakta.dao.announcements;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface AnnouncementOperationsProtocol {
    public void loadAnnouncements(int clientId, OnFetchData callBack);
    public void loadTodayAnnouncements(int clientId, OnFetchData callBack);
}
