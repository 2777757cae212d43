/*
 * Passes announcement requests straight through, with the caller's client id and callback
 * unchanged, to the operations object that Operations.getAnnouncementOperations() returns.
 */
package com.normevo.ccreakta.dao.announcements;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class AnnouncementsManager {
    Context context;
    AnnouncementOperationsProtocol announcementOperationsProtocol;


    public AnnouncementsManager(Context context) {
        this.context = context;
        // The operations object is looked up once, in the constructor, and both load methods reuse
        // it.
        announcementOperationsProtocol = Operations.getAnnouncementOperations();

    }

    public void loadAnnouncements(int clientId, OnFetchData callBack){
        announcementOperationsProtocol.loadAnnouncements(clientId, callBack);
    }

    public void loadTodayAnnouncements(int clientId, OnFetchData callBack){
        announcementOperationsProtocol.loadTodayAnnouncements(clientId, callBack);
    }

}
