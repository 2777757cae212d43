/*
 * Declares the calls a presenter can make on the recent-chats view: showing or hiding the friend
 * and group pickers, the search bar and the chat list, plus showing a count and typing state.
 */
package com.normevo.ccreakta.fragments.buddy.recentchats;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketResponse;

import java.util.ArrayList;

public interface RecentChatVOps extends BaseViewOperations {

    void initViews();
    void showRecentCountImage(int count);
    void showFriendPicker(RecentMessage recentMessage);
    void showGroupPicker(RecentMessage recentMessage);
    void hideAllPickers();
    void hideFriendPicker();
    void hideGroupPicker();
    void showSearchBar();
    void hideSearchBar();
    void showRecentChats(ArrayList<RecentMessage> recentMessages);
    void hideRecentChats();
    void showTyping(SocketResponse response);
}
