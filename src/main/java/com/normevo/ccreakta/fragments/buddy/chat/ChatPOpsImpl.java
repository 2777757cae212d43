/*
 * Drives one open chat screen. Requests are built as SocketEvents and sent with sendEvent, and
 * replies come back through onMessageEvent on the main thread, where they are parsed, filtered to
 * this chat and handed to the view. Paging state lives in loaded, which gives the offset of the
 * next history request and tells the first page apart from later ones. getMessages must run first,
 * because requestPage sends nothing while recipientId is still 0. Local database work runs on its
 * own thread, and results that touch the view are posted back through the main-looper handler.
 */
package com.normevo.ccreakta.fragments.buddy.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.chat.MessagesDao;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.ImageResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.imagechooser.api.ChosenFile;
import com.kbeanie.multipicker.api.entity.ProcessedVideo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter of one open chat, with a buddy (recipient: the buddy's member id) or a group
 * (recipient: the group id). Everything goes over the chat socket through the event bus:
 * history pages (3002), sending (3001, answered to the sender with the stored message and passed
 * on to the other side as 3003), read and delete statuses (3005: 2 read, 7 deleted for everyone),
 * typing (5004) and the buddy's online state (5002/5003). Messages deleted "for me" are kept in
 * the local message store and left out of the history.
 */
public class ChatPOpsImpl extends AbstractChatPOpsImpl implements ChatPOps {
    /**
     * Messages asked for per history request: the socket window runs from loaded to loaded + 20,
     * and the local history query uses the same count.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Milliseconds of quiet after the last holdForTyping before stopTyping sends typing-off.
     */
    private static final long TYPING_HOLD = 2000;
    /**
     * Status codes sent in and compared against 3005 updates; markRead treats anything below
     * STATUS_READ as unread.
     */
    static final int STATUS_SENT = 1;
    static final int STATUS_READ = 2;
    static final int STATUS_DELETED_FOR_ME = 3;
    /**
     * handle treats any status at or above 7 as a deletion and anything below it as a status
     * change.
     */
    static final int STATUS_DELETED = 7;

    private final ChatVOperations view;
    private final int memberId;
    private final int clientId;
    private final String nskey;
    private final ChatConfigurations chatConfigurations;
    /**
     * Main-thread handler: it runs the typing timeout and hands local history results back to
     * showPage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Placeholder rows of messages being sent, by their text, waiting for the server's copy. */
    private final Map<String, Integer> pending = new LinkedHashMap<>();
    /**
     * Ids of messages deleted for this member only. showPage drops them from every page;
     * deleteForMe and getDeletedMessages fill the set.
     */
    private final Set<Integer> deletedForMe = new HashSet<>();
    /**
     * Stays 0 until getMessages picks a buddy or a group; requestPage sends nothing while it is 0.
     */
    private int recipientId;
    private boolean group;
    /**
     * Number of messages received so far, counting those filtered out as deleted. It is the offset
     * of the next page, and 0 means no page has arrived yet.
     */
    private int loaded;
    private boolean pickerShown;
    /**
     * True between typing-on and typing-off, so each of them is sent only once per burst of
     * typing.
     */
    private boolean typing;
    /**
     * Sends typing-off for the current chat when TYPING_HOLD passes without another holdForTyping
     * call.
     */
    private final Runnable stopTyping = new Runnable() {
        @Override
        public void run() {
            disableTyping(recipientId, group);
        }
    };

    public ChatPOpsImpl(Context context, ChatVOperations view, int memberId, int clientId, String nskey,
                        ChatConfigurations chatConfigurations) {
        super(context);
        this.view = view;
        this.memberId = memberId;
        this.clientId = clientId;
        this.nskey = nskey;
        this.chatConfigurations = chatConfigurations;
    }

    /**
     * Validation code of the configured client, sent with every socket event.
     */
    private String code() {
        return Configuration.getInstance().getClient().getValidationCode();
    }

    // ------------------------------------------------------------------ socket replies

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        // Any exception while parsing or handling a reply is logged and dropped, so one bad reply
        // does not end event delivery.
        try {
            switch (event.getMessageType()) {
                case CONNECTION_OPENED:
                    // A connection that opens before any page has arrived asks for the first page
                    // again. Once messages are loaded, a new connection requests nothing.
                    if (loaded == 0) {
                        requestPage();
                    }
                    break;
                case RECEIVED:
                    handle(Utilities.getParsedSocketResponse(gson, event.getMessage()));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handle(SocketResponse socketResponse) {
        if (socketResponse == null) {
            return;
        }
        // An error reply only shows its message; no chat state changes.
        if (socketResponse.isError()) {
            view.showMessage(socketResponse.getMessage());
            return;
        }
        switch (socketResponse.getAction()) {
            case 3002:
                showPage(messages(socketResponse.getResponse()));
                break;
            case 3001:
            case 3003:
                // 3001 is the server's answer to this member's own send and 3003 a message passed
                // on from the other side. Both go through showIncoming, which matches the member's
                // own copy to its pending row.
                for (MessageResponse message : messages(socketResponse.getResponse())) {
                    if (isOfThisChat(message)) {
                        showIncoming(message);
                    }
                }
                break;
            case 3005:
                for (MessageResponse message : messages(socketResponse.getResponse())) {
                    if (!isOfThisChat(message)) {
                        continue;
                    }
                    // For example, status 7 removes the row, while status 2 only updates it.
                    if (message.getStatus() >= STATUS_DELETED) {
                        view.deleteMessage(message);
                    } else {
                        view.updateStatus(message);
                    }
                }
                break;
            case 5004:
                // From the server: senderId types to referenceId (a member, or a group for type 8).
                boolean here = group ? socketResponse.getReferenceType() == 8 && socketResponse.getReferenceId() == recipientId
                        && socketResponse.getSenderId() != memberId
                        : socketResponse.getSenderId() == recipientId && socketResponse.getReferenceId() == memberId;
                // In a buddy chat the event counts only when that buddy types to this member; in a
                // group chat, only when another member types in this group. A true boolResponse
                // shows the message text as the typing label, and false hides it.
                if (here && socketResponse.isBoolResponse()) {
                    view.showTyping(socketResponse.getMessage());
                } else if (here) {
                    view.hideTyping();
                }
                break;
            case 5002:
            case 5003:
                // Online state is shown only in a buddy chat, and only for that buddy.
                if (!group && socketResponse.getSenderId() == recipientId) {
                    if (socketResponse.getAction() == 5002) {
                        view.showOnline();
                    } else {
                        view.showOffline();
                    }
                }
                break;
            default:
                break;
        }
    }

    /** The reply's message or messages (dates come as epoch milliseconds, read as NorthstarJSON does). */
    private ArrayList<MessageResponse> messages(Object response) {
        ArrayList<MessageResponse> out = new ArrayList<>();
        // A null response, or one that parses to neither a list nor a single message, gives an
        // empty list, so callers simply loop zero times.
        Object parsed = response == null ? null : NorthstarJSON.getJsonEncodedObjectGson(response, MessageResponse.class);
        if (parsed instanceof List) {
            out.addAll((List<MessageResponse>) parsed);
        } else if (parsed instanceof MessageResponse) {
            out.add((MessageResponse) parsed);
        }
        return out;
    }

    /**
     * A message belongs here only if its group flag matches this chat. In a group chat it must be
     * addressed to this group; in a buddy chat it must pass between this member and this buddy, in
     * either direction.
     */
    private boolean isOfThisChat(MessageResponse message) {
        if (message.isGroupMsg() != group) {
            return false;
        }
        if (group) {
            return message.getRecipientId() == recipientId;
        }
        return (message.getSenderId() == memberId && message.getRecipientId() == recipientId)
                || (message.getSenderId() == recipientId && message.getRecipientId() == memberId);
    }

    /** A history page, oldest first, goes above the rows already shown. */
    private void showPage(ArrayList<MessageResponse> page) {
        // Counted before deleted messages are removed, so the next offset still moves past them.
        // For example, with 20 received and 3 deleted for this member, 17 are shown and loaded
        // grows by 20.
        int received = page.size();
        Iterator<MessageResponse> iterator = page.iterator();
        while (iterator.hasNext()) {
            if (deletedForMe.contains(iterator.next().getMessageId())) {
                iterator.remove();
            }
        }
        // Worked out before loaded grows, because loaded is what marks the first page.
        boolean first = loaded == 0;
        loaded += received;
        // An empty first page shows the empty-chat state. A later empty page just means there are
        // no older messages, and nothing changes.
        if (page.isEmpty()) {
            if (first) {
                view.showEmptyChat();
            }
            return;
        }
        view.showChat(page);
        if (first) {
            // Only the first page scrolls, to its last and newest row; later pages go above
            // without moving the view.
            view.scrollTo(page.size() - 1);
        }
        markRead(page);
    }

    private void showIncoming(MessageResponse message) {
        // Only the member's own messages look for a pending row, by their text. A match fills that
        // placeholder in place; anything else is added at the bottom.
        Integer position = message.getSenderId() == memberId ? pending.remove(message.getMessage()) : null;
        if (position != null) {
            view.updateTempMessage(position, message);
            view.notifyChatUpdate(position);
        } else {
            view.showSingleMessage(message);
            view.notifyAtLast();
            // Only rows added at the bottom count toward loaded; a placeholder filled in place
            // leaves it unchanged.
            loaded++;
        }
        ArrayList<MessageResponse> one = new ArrayList<>();
        one.add(message);
        markRead(one);
    }

    /** Tells the server the other side's messages shown here are read. */
    private void markRead(ArrayList<MessageResponse> messages) {
        ArrayList<MessageResponse> unread = new ArrayList<>();
        for (MessageResponse message : messages) {
            // The member's own messages, and any already at status 2 or above, are skipped, so a
            // read status is sent only for the other side's unread messages.
            if (message.getSenderId() != memberId && message.getStatus() < STATUS_READ) {
                unread.add(message);
            }
        }
        // No event is sent when nothing is unread.
        if (!unread.isEmpty()) {
            updateMessageStatus(unread, STATUS_READ);
        }
    }

    // ------------------------------------------------------------------ ChatPOps

    @Override
    public void configureChat() {
        // In a group chat the send button is turned on here; a buddy chat leaves it as the view
        // has it.
        if (group) {
            view.enableSendMessageButton();
        }
    }

    @Override
    public void getMessages(Object data) {
        // Any other kind of data leaves the chat as it was and requests nothing.
        if (data instanceof BuddyResponse) {
            group = false;
            recipientId = ((BuddyResponse) data).getMemberId();
        } else if (data instanceof GroupResponse) {
            group = true;
            recipientId = ((GroupResponse) data).getGroupId();
        } else {
            return;
        }
        requestPage();
    }

    private void requestPage() {
        if (recipientId == 0) {
            return;
        }
        // Asks for the window from loaded to loaded + PAGE_SIZE; for example, after 40 messages
        // the request covers 40 to 60.
        sendEvent(new SocketEvents.GetMessages(123, code(), 3002, group, recipientId, loaded, loaded + PAGE_SIZE));
    }

    @Override
    public File getFile(Object data) {
        if (data instanceof ChosenFile) {
            ChosenFile chosen = (ChosenFile) data;
            // Compresses the chosen picture into the folder of the original, then wraps the
            // returned path with the chosen extension.
            String path = SiliCompressor.with(context).compress(chosen.getFilePath(), new File(chosen.getFilePath()).getParentFile(), false);
            return Utilities.getFile(path, chosen.getExtension(), 4);
        }
        // Any data other than a ChosenFile gives null.
        return null;
    }

    @Override
    public void updateMessageStatus(ArrayList<MessageResponse> messageResponseList, int status) {
        // Only the ids are sent. A list of 3 messages becomes one 3005 event carrying 3 ids and
        // the single status.
        ArrayList<Integer> ids = new ArrayList<>();
        for (MessageResponse message : messageResponseList) {
            ids.add(message.getMessageId());
        }
        sendEvent(new SocketEvents.UpdateStatus(123, code(), 3005, status, ids));
    }

    @Override
    public void sendMessage(MessageResponse messageResponse) {
        sendEvent(new SocketEvents.SendMessage(123, code(), 3001, messageResponse.getMessage(),
                messageResponse.getRecipientId(), messageResponse.getMessageType(), messageResponse.isGroupMsg()));
        // Only type 1 messages clear the chat box.
        if (messageResponse.getMessageType() == 1) {
            view.clearChatBox();
        }
    }

    @Override
    public void sendTempMessage(int position, MessageResponse messageResponse) {
        // Stored before the row is shown, so the server's 3001 answer can find this position.
        pending.put(messageResponse.getMessage(), position);
        view.showSingleMessage(messageResponse);
        view.notifyAtLast();
    }

    @Override
    public void insertSingleMessage(final MessageResponse messageResponse, final MessagesDao messagesDao) {
        background(new Runnable() {
            @Override
            public void run() {
                // The client and member ids are set on the message just before the insert, on the
                // background thread.
                messageResponse.setClientId(clientId);
                messageResponse.setLoginMemberId(memberId);
                messagesDao.insertMessage(messageResponse);
            }
        });
    }

    @Override
    public void retrieveHistory(final int id, final MessagesDao messagesDao) {
        background(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MessageResponse> history = new ArrayList<>(
                        messagesDao.getMessagesHistory(memberId, group ? 0 : id, group, group ? id : 0, PAGE_SIZE));
                // showPage changes the view and the paging state, so the result is posted back to
                // the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showPage(history);
                    }
                });
            }
        });
    }

    @Override
    public void enableTyping(int id, boolean isGroup) {
        // Typing-on is sent only on the first call of a burst. Any pending stop is cancelled, so
        // typing does not end in the middle of a burst.
        if (!typing) {
            typing = true;
            // The reference type is 8 for a group chat and 7 otherwise. It follows the presenter's
            // group flag, not isGroup.
            sendEvent(new SocketEvents.UpdateTyping(123, code(), 5004, id, group ? 8 : 7, true));
        }
        handler.removeCallbacks(stopTyping);
    }

    @Override
    public void holdForTyping(int id, boolean isGroup) {
        // Restarts the timer on each call, so typing-off fires 2000 ms after the last call.
        handler.removeCallbacks(stopTyping);
        handler.postDelayed(stopTyping, TYPING_HOLD);
    }

    @Override
    public void disableTyping(int id, boolean isGroup) {
        // The timer is cancelled first, so an explicit stop and the timeout do not both run. The
        // typing flag makes a second call send nothing.
        handler.removeCallbacks(stopTyping);
        if (typing) {
            typing = false;
            sendEvent(new SocketEvents.UpdateTyping(123, code(), 5004, id, group ? 8 : 7, false));
        }
    }

    @Override
    public void getVideoPath(File file) {
        view.onVideoCompressed(file);
    }

    @Override
    public void getVideoPath(Object data) {
        // A ProcessedVideo passes both its path and itself to the view, and a File goes to the
        // one-argument overload. Any other data is ignored.
        if (data instanceof ProcessedVideo) {
            view.onVideoCompressed(new File(((ProcessedVideo) data).getPath()), (ProcessedVideo) data);
        } else if (data instanceof File) {
            getVideoPath((File) data);
        }
    }

    @Override
    public void handleGroupUpdate(GroupResponse groupResponse) {
        // Any recipient status other than 1 closes the group chat for this member.
        if (groupResponse.getRecipientStatus() != 1) {
            view.disableGroupChat();
        } else {
            view.enableSendMessageButton();
        }
    }

    @Override
    public void loadMore(BuddyResponse buddyResponse) {
        // Goes through getMessages, which requests the next window starting at loaded.
        getMessages(buddyResponse);
    }

    @Override
    public void deleteForMe(ArrayList<MessageResponse> messages, int status) {
        for (final MessageResponse message : messages) {
            // The id goes into memory right away, so later pages leave the message out even before
            // the background database mark is done.
            deletedForMe.add(message.getMessageId());
            // The chat id is the group for a group chat, and the message's sender otherwise.
            markDeleteInLocalDb(message.getMessageId(), group ? recipientId : message.getSenderId(), messagesDao);
        }
    }

    @Override
    public void deleteMessagesForEveryOne(ArrayList<MessageResponse> messages, int status) {
        // Sent as a 3005 update with the status exactly as given.
        updateMessageStatus(messages, status);
    }

    @Override
    public void markDeleteInLocalDb(final int messageId, final int chatId, final MessagesDao messagesDao) {
        background(new Runnable() {
            @Override
            public void run() {
                // The second argument is 0 for a group chat and 1 for a buddy chat.
                messagesDao.markDeleteLocally(messageId, group ? 0 : 1, memberId, chatId);
            }
        });
    }

    @Override
    public void getDeletedMessages() {
        background(new Runnable() {
            @Override
            public void run() {
                // Loads every message marked deleted for this member (second argument 0) into
                // deletedForMe, off the main thread.
                for (MessageResponse message : messagesDao.getAllDeletedMessagesForMe(memberId, 0)) {
                    deletedForMe.add(message.getMessageId());
                }
            }
        });
    }

    @Override
    public void managePicker() {
        // Each call flips the picker between shown and hidden.
        pickerShown = !pickerShown;
        if (pickerShown) {
            view.showPicker();
        } else {
            view.hidePicker();
        }
    }

    /**
     * Resets the toggle as well, so the next managePicker call opens the panel instead of closing
     * it again.
     */
    private void closePicker() {
        pickerShown = false;
        view.hidePicker();
    }

    @Override
    public void pickVideoFromGallery() {
        closePicker();
        view.showVideoGallery();
    }

    @Override
    public void pickFromDocument() {
        closePicker();
        view.showDocumentPicker();
    }

    @Override
    public void pickVideoFromCamera() {
        closePicker();
        view.showVideoFromCamera();
    }

    @Override
    public void pickImageFromCamera() {
        closePicker();
        view.showCameraDialog();
    }

    @Override
    public void pickImageFromGallery() {
        closePicker();
        view.showGallery();
    }

    @Override
    public void applyDateHeaders(ArrayList<MessageResponse> messages) {
        // The adapter draws the day above each row itself; no header rows are kept in the list.
        view.clearHeaders(messages);
    }

    @Override
    public void manageBuddyStatus() {
        // The buddy's online state as the buddy list last reported it; 5002/5003 keep it current.
    }

    @Override
    public void manageChatHeader(MessageResponse messageResponse) {
        view.showHeader(messageResponse);
    }

    /**
     * Opens what a picture, video or document message holds, from the chat cache
     * (cache/nschat/data/NAME), where the adapter put it when it showed the row.
     */
    @Override
    public void handlePreview(MessageResponse messageResponse) {
        // Only types 2 to 4 carry a file. Any other type returns without reading the message text.
        if (messageResponse.getMessageType() < 2 || messageResponse.getMessageType() > 4) {
            return;
        }
        // For these types the message text is JSON, and its filename names the cached file.
        ImageResponse file = gson.fromJson(messageResponse.getMessage(), ImageResponse.class);
        String path = new File(context.getCacheDir(), com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_PATH
                + com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getFilename()).getAbsolutePath();
        switch (messageResponse.getMessageType()) {
            case 2:
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImageUrl(path);
                view.showPicture(imageInfo);
                break;
            case 3:
                view.playVideo(path);
                break;
            // Only type 4 reaches this branch, since the check above lets through only 2 to 4.
            default:
                view.showDocument(path);
                break;
        }
    }

    /** Unselects every row (rows are selected by a long press). */
    public void clearSelection(ArrayList<MessageResponse> chats) {
        for (MessageResponse chat : chats) {
            chat.setSelected(false);
        }
        view.dismissPopUp();
    }

    /**
     * Runs the work on a new thread. An exception is only logged, so a failing database call ends
     * with no result and no callback.
     */
    private void background(final Runnable work) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        }).start();
    }
}
