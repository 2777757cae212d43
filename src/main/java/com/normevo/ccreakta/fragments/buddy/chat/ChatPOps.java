/*
 * Presenter contract for the chat screen, extending BasePresenterOperations. Its calls cover
 * loading and paging history, sending and storing messages, status and deletion updates, typing
 * indicators, media picking and preview, and date headers. Calls that touch local storage receive
 * a MessagesDao from the caller rather than the contract holding one.
 */
package com.normevo.ccreakta.fragments.buddy.chat;

import com.normevo.ccreakta.dao.chat.MessagesDao;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;

import java.io.File;
import java.util.ArrayList;

public interface ChatPOps extends BasePresenterOperations {
    void configureChat();

    /**
     * getMessages, getFile and getVideoPath(Object) each take an untyped Object, so the
     * implementation decides what it accepts.
     */
    void getMessages(Object data);

    File getFile(Object data);

    void updateMessageStatus(ArrayList<MessageResponse> messageResponseList, int status);

    void sendMessage(MessageResponse messageResponse);

    void insertSingleMessage(MessageResponse messageResponse, MessagesDao messagesDao);

    void retrieveHistory(int id, MessagesDao messagesDao);

    void disableTyping(int id, boolean isGroup);

    /**
     * This call is overloaded: one form takes a File, and the other takes the same untyped data as
     * getFile.
     */
    void getVideoPath(File file);

    void getVideoPath(Object data);

    void handleGroupUpdate(GroupResponse groupResponse);

    void loadMore(BuddyResponse buddyResponse);

    /**
     * Both delete calls take the message list and a position within it.
     */
    void deleteForMe(ArrayList<MessageResponse> messages, int position);

    void sendTempMessage(int position, MessageResponse messageResponse);

    void managePicker();

    void pickVideoFromGallery();

    void pickFromDocument();

    void pickVideoFromCamera();

    void pickImageFromCamera();

    void pickImageFromGallery();

    void applyDateHeaders(ArrayList<MessageResponse> messages);

    void manageBuddyStatus();

    void deleteMessagesForEveryOne(ArrayList<MessageResponse> messages, int position);

    void markDeleteInLocalDb(int messageId, int chatId, MessagesDao messagesDao);

    void holdForTyping(int id, boolean isGroup);

    void enableTyping(int id, boolean isGroup);

    void manageChatHeader(MessageResponse messageResponse);

    void getDeletedMessages();

    void handlePreview(MessageResponse messageResponse);
}
