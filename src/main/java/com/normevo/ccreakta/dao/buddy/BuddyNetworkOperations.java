/*
 * Contract for buddy-related server calls, each reporting through an OnFetchData callback:
 * creating a group, loading a user's buddies and groups, and fetching or unsharing events tied to
 * a Socializable.
 */
package com.normevo.ccreakta.dao.buddy;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface BuddyNetworkOperations {


    void createBuddyGroup(BuddyGroup buddyGroup, OnFetchData callBack);

    void getBuddyAndGroups(int userId, OnFetchData callBack);


    void getShareAbleEvents(Socializable socializable, OnFetchData callBack);

    void makeUnShareable(Socializable socializable, OnFetchData callBack);

}
