/*
 * Presenter contract for the share screen: load buddies and groups, handle a tapped row and share
 * an event.
 */
package com.normevo.ccreakta.fragments.buddy.share;

import com.normevo.ccreakta.model.chat.SocketResponseObj;
import com.normevo.ccreakta.model.event.EventChat;

public interface SharePOps {
    void getGroupsFriends();
    void manageItem(SocketResponseObj responseBody);
    void share(EventChat reservation, int messageToShare);
}
