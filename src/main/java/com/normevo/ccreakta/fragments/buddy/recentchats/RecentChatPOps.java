/*
 * Declares the presenter operations of the recent-chats screen, adding search, cancel, group
 * renaming, picker handling and recent-chat loading to the base chat operations.
 */
package com.normevo.ccreakta.fragments.buddy.recentchats;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterChatOperations;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;

public interface RecentChatPOps extends BasePresenterChatOperations {

    void cancel(RecentMessage recentMessage);
    void changeGroupName(GroupResponse groupResponse, String updatedName, String originalName);
    void getRecentChats();
    void manageRecentChats();
    void managePicker(RecentMessage recentMessage);
    void search(String newText);
    void unRegisterEventBus();


}
