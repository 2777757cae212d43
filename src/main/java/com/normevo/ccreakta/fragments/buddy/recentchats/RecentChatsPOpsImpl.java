/*
 * Presenter for the recent-chats screen. It reacts to WebSocket events that EventBus delivers on
 * the main thread, sends requests back over the socket and pushes results to the RecentChatVOps
 * view. A RECEIVED message is parsed into a SocketResponse and dispatched by its action code. Code
 * 3004 replaces the cached recentMessages list, shows it and totals the unread counts, while
 * several other codes only re-request the list through getRecentChats. search filters that cache,
 * so it only finds what the latest 3004 reply delivered. Chat actions such as block, mute or
 * delete run the inherited behaviour and then close the pickers on the view.
 */
package com.normevo.ccreakta.fragments.buddy.recentchats;

import android.content.Context;

import com.google.gson.Gson;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecentChatsPOpsImpl extends ChatsAbstractOpsImpl implements RecentChatPOps {
    /**
     * Latest list decoded from a 3004 reply. Each such reply replaces it rather than merging into
     * it, and search reads it.
     */
    private ArrayList<RecentMessage> recentMessages = new ArrayList<>();
    Gson gson = new Gson();
    private RecentChatVOps recentChatVOps;
    /**
     * Tracks whether a picker is open. managePicker flips it after every show or hide, so calls
     * are assumed to alternate between opening and closing.
     */
    private boolean showingPicker = false;
    private Context context;

    public RecentChatsPOpsImpl(Context context, RecentChatVOps recentChatVOps) {
        super(context);
        this.context = context;
        this.recentChatVOps = recentChatVOps;
    }

    /**
     * Runs on the main thread, so every view call made from here is made on that thread.
     * REFRESH_SCREEN re-requests the list, RECEIVED is parsed and dispatched, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        if (event != null && event.getMessage() != null) {
            Utilities.log(RecentChatsPOpsImpl.class.getSimpleName(), String.valueOf(event.getMessageType()));
        }
        if (event.getMessage() != null) {
            switch (event.getMessageType()) {
                case REFRESH_SCREEN:
                    getRecentChats();
                    break;
                case RECEIVED:
                    handleRecentChatCases(Utilities.getParsedSocketResponse(gson, event.getMessage()));
                    break;
                default:
                    break;
            }
        } else {
            // An event with no message hides the recent-chats list.
            recentChatVOps.hideRecentChats();
        }
    }

    @Override
    public void getInvitations() {
        try {
            // Requests action 1005 with the client's validation code. The request is posted back
            // onto EventBus as a SEND WebSocketEvent instead of going through sendEvent, so it
            // depends on a subscriber that handles SEND events.
            SocketEvents.GetChatEvent event = new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 1005);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(event)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void block(RecentMessage recentMessage) {
        // If the inherited action throws, the exception is logged and hideAllPickers is skipped,
        // so the pickers stay open. The same holds for mute, unBlock, unFriend and deleteChat.
        try {
            super.block(recentMessage);
            recentChatVOps.hideAllPickers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void cancel(RecentMessage recentMessage) {
        try {
            recentChatVOps.hideAllPickers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void deleteChat(RecentMessage recentMessage) {
        try {
            super.deleteChat(recentMessage);
            recentChatVOps.hideAllPickers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void deleteGroup(RecentMessage recentMessage) {
        // Unlike the neighbouring actions, nothing is caught here or in leaveGroup, so exceptions
        // reach the caller.
        super.deleteGroup(recentMessage);
        recentChatVOps.hideAllPickers();
    }

    @Override
    public void leaveGroup(RecentMessage recentMessage) {
        super.leaveGroup(recentMessage);
        recentChatVOps.hideAllPickers();
    }

    @Override
    public void mute(RecentMessage recentMessage) {
        try {
            super.mute(recentMessage);
            recentChatVOps.hideAllPickers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void unBlock(RecentMessage recentMessage) {
        try {
            super.unBlock(recentMessage);
            recentChatVOps.hideAllPickers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void unFriend(RecentMessage recentMessage) {
        try {
            super.unFriend(recentMessage);
            recentChatVOps.hideAllPickers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageRecentChats() {

    }

    @Override
    public void managePicker(RecentMessage message) {
        // Opens the group or friend picker for the tapped message, or closes it if one is already
        // open; isGroupMsg chooses the kind. For example, a first tap on a group chat finds
        // showingPicker false, calls showGroupPicker and sets the flag true. The next tap on any
        // chat hides the picker of that chat's kind and resets the flag.
        try {
            if (message.getMessage().isGroupMsg()) {
                if (isShowingPicker()) {
                    recentChatVOps.hideGroupPicker();
                } else {
                    recentChatVOps.showGroupPicker(message);
                }
            } else {
                if (isShowingPicker()) {
                    recentChatVOps.hideFriendPicker();
                } else {
                    recentChatVOps.showFriendPicker(message);
                }
            }
            // Reached only when nothing above threw, which keeps the flag in step with what the
            // view was asked to do.
            setShowingPicker(!isShowingPicker());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handleRecentChatCases(SocketResponse response) {
        // A null reply is ignored, and codes not listed below fall through with nothing done.
        if (response != null) {
            try {
                switch (response.getAction()) {
                    case 3004:
                        if (recentMessages != null) {
                            // The old list is cleared before the reference is replaced. If the
                            // decoder returns null, recentMessages becomes null, and search with a
                            // non-empty filter then returns early until the next 3004 reply.
                            recentMessages.clear();
                        }
                        recentMessages = (ArrayList<RecentMessage>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), RecentMessage.class);
                        // When the decoded list is null or empty, the view is not told, so no new
                        // rows are sent.
                        if (recentMessages != null && !recentMessages.isEmpty()) {
                            recentChatVOps.showRecentChats(recentMessages);
                        }
                        // Called even for an empty result. checkForUnReadMessage then sends no
                        // count, so the badge is not updated.
                        checkForUnReadMessage(recentMessages);
                        break;

                    case 1004:
                        // Action 1004 leads to a request for action 1005.
                        getInvitations();
                        break;
                    case 2002:
                    // These codes, and those in the next two groups, only trigger a fresh list
                    // request.
                    case 2003:
                    case 2004:
                        getRecentChats();
                        break;

                    case 3006:
                    case 3003:
                        getRecentChats();
                        break;

                    case 5001:
                    case 5002:
                    case 5003:
                        getRecentChats();
                        break;

                    case 5004: //typing
                        recentChatVOps.showTyping(response);
                        break;

                    // 4002 is the action that changeGroupName sends; its reply is ignored here.
                    case 4002:
                        break;
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }


    public boolean isShowingPicker() {
        return showingPicker;
    }

    public void setShowingPicker(boolean showingPicker) {
        this.showingPicker = showingPicker;
    }


    @Override
    public void getRecentChats() {
        try {
            // Requests action 3004 through the inherited sendEvent. handleRecentChatCases
            // processes a RECEIVED reply that carries that action.
            SocketEvents.GetChatEvent event = new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 3004);
            sendEvent(event);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getContactInfo(RecentMessage recentMessage) {

    }

    @Override
    public void search(String filter) {
        // Filters the cache case-insensitively and shows the result. A null filter does nothing,
        // and an empty filter shows the whole cache. Entries match on the buddy name, or on the
        // group name only when the buddy or its name is null. For example, "An" becomes "an" and
        // keeps buddy "Dana" and group "Plans". An entry with a non-matching buddy name is never
        // checked against its group name.
        if (filter != null)
            try {
                ArrayList<RecentMessage> filteredList;
                if (filter.isEmpty() == true) {
                    // The cached list itself is passed to the view, not a copy.
                    filteredList = recentMessages;
                } else {
                    if (recentMessages == null || recentMessages.isEmpty()) {
                        // With nothing cached, a non-empty filter leaves the view unchanged.
                        return;
                    }
                    String lowerFilter = filter.toLowerCase();
                    filteredList = new ArrayList<>();
                    for (RecentMessage recentBuddy : this.recentMessages) {
                        if (recentBuddy != null) {
                            if (recentBuddy.getBuddy() != null && recentBuddy.getBuddy().getName() != null) {
                                if (recentBuddy.getBuddy().getName().toLowerCase().contains(lowerFilter)) {
                                    filteredList.add(recentBuddy);
                                }
                            } else if (recentBuddy.getGroup() != null && recentBuddy.getGroup().getGroupName() != null) {
                                if (recentBuddy.getGroup().getGroupName().toLowerCase().contains(lowerFilter)) {
                                    filteredList.add(recentBuddy);
                                }
                            }
                        }
                    }
                }
                recentChatVOps.showRecentChats(filteredList);
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
    }

    @Override
    public void changeGroupName(GroupResponse responseBody, String newGroupName, String description) {
        if (responseBody != null) {
            try {
                // Sends action 4002 with the group id, new name and description, then closes the
                // pickers without waiting for a reply. A null group does nothing.
                SocketEvents.UpdateGroupName updateGroupName = new SocketEvents.UpdateGroupName(123, Configuration.getInstance().getClient().getValidationCode(), 4002, responseBody.getGroupId(), newGroupName, description);
                sendEvent(updateGroupName);
                recentChatVOps.hideAllPickers();
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Sums the positive unread counts over all entries and shows the total; counts 2, 0 and 5 give
     * 7. A null or empty list sends nothing to the view.
     */
    private void checkForUnReadMessage(ArrayList<RecentMessage> recentMessages) {
        try {
            if (recentMessages != null && !recentMessages.isEmpty()) {
                int recentCountImage = 0;
                for (RecentMessage temo : recentMessages) {
                    if (temo.getUnreadMsgCount() > 0) {
                        recentCountImage += temo.getUnreadMsgCount();
                    }
                }
                recentChatVOps.showRecentCountImage(recentCountImage);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handleTyping(SocketResponse response) {

    }

    private void registerEventBus() {
        try {
            // The check avoids a second registration, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void unRegisterEventBus() {

    }
}
