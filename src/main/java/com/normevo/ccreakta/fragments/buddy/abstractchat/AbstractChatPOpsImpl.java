/*
 * Adds an invitation request to the chat-list base presenter, which open-chat presenters extend.
 */
package com.normevo.ccreakta.fragments.buddy.abstractchat;

import android.content.Context;

import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Base of the presenters of one open chat: the chat-list operations of ChatsAbstractOpsImpl (socket
 * sending, event bus, local message store), with invitations asked for over the socket (1005).
 */
public abstract class AbstractChatPOpsImpl extends ChatsAbstractOpsImpl {

    public AbstractChatPOpsImpl(Context context) {
        super(context);
    }

    /**
     * Sends a 1005 request carrying the client's validation code. The reply comes back later as a
     * socket event, not as a return value.
     */
    @Override
    public void getInvitations() {
        try {
            sendEvent(new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 1005));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
