/*
 * Declares the chat actions a presenter offers on a recent message: blocking, unblocking,
 * unfriending, muting, contact info, leaving or deleting groups, and deleting chats.
 */
package com.normevo.ccreakta.fragments.abstracts;

import com.normevo.ccreakta.model.chat.RecentMessage;

public interface BasePresenterChatOperations extends BasePresenterOperations {
    void block(RecentMessage recentMessage);
    void getContactInfo(RecentMessage msg);
    void unBlock(RecentMessage msg);
    void unFriend(RecentMessage msg);
    void mute(RecentMessage msg);
    void leaveGroup(RecentMessage msg);
    void deleteGroup(RecentMessage msg);
    void deleteChat(RecentMessage msg);
}
