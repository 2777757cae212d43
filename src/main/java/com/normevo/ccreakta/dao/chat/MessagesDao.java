/*
 * Declares chat-message storage operations without implementing them: inserting and updating
 * MessageResponse records, reading history between a user and a buddy or within a group, listing
 * messages deleted for a user, and deleting or marking messages deleted locally.
 */
package com.normevo.ccreakta.dao.chat;

import com.normevo.ccreakta.model.chat.MessageResponse;

import java.util.List;

public interface MessagesDao {

    void insertMessage(MessageResponse message);

    void insertAllMessages(List<MessageResponse> messages);

    void updateMessage(MessageResponse messageResponse);

    List<MessageResponse> getAllMessageHistory(int loginUserId, int buddyId, boolean forGroup, int groupId);

    List<MessageResponse> getMessagesHistory(int loginUserId, int buddyId, boolean forGroup, int groupId, int limit);

    List<MessageResponse> findAllMessages();

    void deleteAll();

    void deleteGroupHistoryLocally(int groupId2);

    void deleteBuddyChatHistoryLocally(int loginUserId, int buddyId, boolean isGroup, int groupId2);

    void markDeleteLocally(int messageId, int isBuddy, int loginUserId, int groupId);

    List<MessageResponse> getAllDeletedMessagesForMe(int loginUserId, int groupId);

}
