/*
 * Facade over the buddy network operations: the constructor gets them from Operations, and each
 * method passes its arguments and callback straight through. getEventShareable and markUnShared
 * call getShareAbleEvents and makeUnShareable, so the method names differ only at this layer.
 */
package com.normevo.ccreakta.dao.buddy;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class BuddyManager {

    private final Context context;
    private final BuddyNetworkOperations buddyOperations;

    public BuddyManager(final Context context) {
        this.context = context;
        this.buddyOperations = Operations.getBuddyNetworkOperations();
    }


    /**
     * Nothing is returned. The buddies and groups reach the caller only through the callback.
     */
    public void getBuddyAndGroups(int userId, final OnFetchData callback) {
        buddyOperations.getBuddyAndGroups(userId, callback);
    }

    public void createBuddyGroup(BuddyGroup buddyGroup, final OnFetchData callback) {
        buddyOperations.createBuddyGroup(buddyGroup, callback);
    }


    public void getEventShareable(Socializable socializable, final OnFetchData onFetchData) {
        buddyOperations.getShareAbleEvents(socializable, onFetchData);
    }

    public void markUnShared(Socializable socializable, final OnFetchData onFetchData) {
        buddyOperations.makeUnShareable(socializable, onFetchData);
    }

}
