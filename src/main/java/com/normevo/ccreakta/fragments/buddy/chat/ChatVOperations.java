/*
 * View contract the chat presenter drives, extending BaseViewOperations. It covers showing and
 * updating messages and headers, list notifications and scrolling, and the media picker with its
 * caption and compression steps. It also covers empty and disabled states, online and typing
 * indicators, and navigation from a reservation to one of four detail screens.
 */
package com.normevo.ccreakta.fragments.buddy.chat;

import android.view.View;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

import com.kbeanie.multipicker.api.entity.ProcessedVideo;

import java.io.File;
import java.util.ArrayList;

public interface ChatVOperations extends BaseViewOperations {
    void scrollTo(int position);

    void showChat(ArrayList<MessageResponse> messages);

    void showHeader(MessageResponse messageResponse);

    void showSingleMessage(MessageResponse messageResponse);

    void updateTempMessage(int position, MessageResponse messageResponse);

    void updateStatus(MessageResponse messageResponse);

    void showDocumentPicker();

    void showGallery();

    void showMessagePopUp(View view, int position);

    void showDocument(String url);

    void showPicture(ImageInfo imageInfo);

    void playVideo(String url);

    /**
     * type is a plain int with no constants declared here, so the implementation defines its
     * values.
     */
    void showCaptionDialog(File file, int type, String caption);

    /**
     * There are two compression callbacks, one with a ProcessedVideo result and one with the file alone.
     */
    void onVideoCompressed(File file, ProcessedVideo result);

    void onVideoCompressed(File file);

    void hidePicker();

    void showPicker();

    void showCameraDialog();

    /**
     * This call is overloaded: it takes either no arguments or a message to show in the empty
     * state.
     */
    void showEmptyChat();

    void hideEmptyChat();

    void showVideoGallery();

    void showVideoFromCamera();

    void showEmptyChat(String message);

    void markChatStatus(boolean enabled);

    void deleteMessage(MessageResponse messageResponse);

    void showOnline();

    void showOffline();

    void dismissPopUp();

    void disableGroupChat();

    void disableSendMessage();

    void enableSendMessageButton();

    void disableSendMessageButton();

    void showTyping(String text);

    void hideTyping();

    void showDate(String date);

    void hideDate();

    /**
     * notifyAdapter takes only a boolean, while notifyAdapterChange and notifyChatUpdate each name
     * a single position.
     */
    void notifyAdapter(boolean scroll);

    void notifyAdapterChange(MessageResponse messageResponse, int position);

    void notifyChatUpdate(int position);

    /**
     * Each of the four navigation calls takes a ConciergeReservation, and the caller picks which
     * one to invoke.
     */
    void navigateToTeeTimeDetails(ConciergeReservation conciergeReservation);

    void navigateToEventDetails(ConciergeReservation conciergeReservation);

    void navigateToDiningDetails(ConciergeReservation conciergeReservation);

    void navigateToActivitiesDetails(ConciergeReservation conciergeReservation);

    void notifyAtLast();

    void clearChatBox();

    void clearHeaders(ArrayList<MessageResponse> messages);
}
