/*
 * Contract for the chat-list presenters: fetch buddies and groups, and save lists received from
 * the server.
 */
package com.normevo.ccreakta.fragments.buddy.abstractchat;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterChatOperations;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;

import java.util.ArrayList;

/**
 * Operations shared by the chat-list presenters (recent chats, buddies, groups, share): the chat
 * entry actions, asking the socket for buddies and groups, keeping the lists on the device, and
 * leaving the event bus.
 */
public interface AbstractBuddiesPOps extends BasePresenterChatOperations {
    void getBuddies();

    void getGroups();

    /**
     * The save methods take whole lists as received, so the caller passes the full reply list.
     */
    void saveBuddies(ArrayList<BuddyResponse> buddies);

    void saveGroups(ArrayList<GroupResponse> groups);

    void saveRecentChats(ArrayList<RecentMessage> recentMessages);

    /**
     * Implementations call this when their screen goes away, so the presenter stops getting bus
     * events.
     */
    void unRegisterBus();
}
