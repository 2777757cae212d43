/*
 * Drives a chat contacts screen (friends, blocked friends, groups, and plain or group
 * invitations). It posts request messages onto the EventBus as outgoing WebSocketEvents and turns
 * the socket replies it receives back into calls on the BuddiesVOps view. Each request method
 * records the tab being viewed in the selection field and sends an event code. onMessageEvent
 * passes each received reply to handleBuddyActions, which uses that same selection to decide how
 * to filter the parsed data and which view method to call. A reply is therefore read according to
 * whatever selection holds when it arrives. Replies reach the instance only while it is registered
 * as an EventBus subscriber, which registerEventBus does.
 */
package com.normevo.ccreakta.fragments.buddy.buddies;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.dao.ChatConstants;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.InvitationResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.imagechooser.api.ChosenFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both the friends and the groups presenter interfaces on top of ChatsAbstractOpsImpl,
 * extending its block, unBlock, leaveGroup and deleteGroup actions with a list refresh or a view
 * update.
 */
@Instrumented
public class BuddiesPOpsImpl extends ChatsAbstractOpsImpl implements BuddiesPOps, GroupsPOps {

    /**
     * Holds friends when selection is BUDDY and blocked friends when it is BLOCKED; the 2001 reply
     * handler clears and refills it, and search filters whichever content it currently holds.
     */
    private ArrayList<BuddyResponse> buddies = new ArrayList<>();
    /**
     * handleBuddyActions does not fill this list, since it puts blocked entries in buddies; here
     * it is read and replaced through getBlockedBuddies and setBlockedBuddies.
     */
    private ArrayList<BuddyResponse> blockedBuddies = new ArrayList<>();
    /**
     * Invitations from the last 1005 reply after filtering by group id for the current selection;
     * search filters it by sender name.
     */
    private ArrayList<InvitationResponse> invitationResponses = new ArrayList<>();
    /**
     * Full group list from the last 4007 reply; after each reply that parses it is non-null,
     * because a null or empty result becomes a new empty list.
     */
    private ArrayList<GroupResponse> groupResponses = new ArrayList<>();
    /**
     * The list last passed to showGroups, either groupResponses itself or a search result, so that
     * deleteGroup can turn a group id into the row position the view is showing.
     */
    private ArrayList<GroupResponse> shownGroups = new ArrayList<>();
    private BuddiesVOps buddiesVOps;
    /**
     * Current tab; null until a get method, accept or reject sets it. handleBuddyActions and
     * search branch on it, so a reply is interpreted by the tab set most recently, not necessarily
     * by the one that sent the request.
     */
    private ChatConstants.BUDDY_OPTION selection;
    private Context context;
    /**
     * Path, extension and file from the last successful getFile compression, kept so a later call
     * can fall back to them.
     */
    private String filePath, extension;
    private File file;
    private final ChatConfigurations chatConfigurations;
    private int memberId;

    public BuddiesPOpsImpl(Context context, BuddiesVOps buddiesVOps, ChatConfigurations chatConfigurations, int memberId) {
        super(context);
        // The context is also kept locally because getFile needs it for SiliCompressor.
        setContext(context);
        setBuddiesVOps(buddiesVOps);
        this.chatConfigurations = chatConfigurations;
        setMemberId(memberId);
    }

    /**
     * @param socketResponse The action to be masked on the views.
     */
    private void handleBuddyActions(SocketResponse socketResponse) {
        try {
            if (socketResponse != null) {
                // Action codes not listed in any case are ignored.
                switch (socketResponse.getAction()) {
                    case 1007:
                    case 2002:
                    case 2003:
                    case 2004:
                    case 2006:
                    case 5001:
                    case 5002:
                    case 5003:
                    case 5006:
                        // These codes re-request the current friends, blocked or groups list;
                        // under INVITATIONS or GROUP_INVITATIONS nothing is re-requested.
                        switch (selection) {
                            case BUDDY:
                                getBuddies();
                                break;
                            case BLOCKED:
                                getBlocked();
                                break;
                            case GROUPS:
                                getGroups();
                                break;
                        }
                        break;
                    case 1006:
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                        // These codes, which include the 1002 and 1003 sent by accept and reject,
                        // re-request invitations without touching selection. The 1005 reply is
                        // then filtered for the current tab: it ends as a count under BUDDY,
                        // BLOCKED or GROUPS, and as a list under the two invitation tabs.
                        switch (selection) {
                            case INVITATIONS:
                            case BUDDY:
                            case BLOCKED:
                                getInvitationsWithoutSelection();
                                break;
                            case GROUPS:
                            case GROUP_INVITATIONS:
                                getGroupInvitationsWithoutMark();
                                break;
                        }
                        break;
                    case 1005:
                        try {
                            // Clearing the old list before parsing means a parse failure leaves it
                            // empty and skips the view update.
                            invitationResponses.clear();
                            invitationResponses = (ArrayList<InvitationResponse>)
                                    NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), InvitationResponse.class);
                            if (invitationResponses != null && !invitationResponses.isEmpty()) {
                                Iterator<InvitationResponse> iterator = invitationResponses.iterator();
                                // Under INVITATIONS, BUDDY or BLOCKED, entries with a positive
                                // group id are removed; under any other selection, including null,
                                // entries with group id 0 are removed. Null entries stay in both
                                // cases. For ids [0, 7, -1] the first rule keeps [0, -1] and the
                                // second keeps [7, -1].
                                while (iterator.hasNext()) {
                                    if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.BUDDY ||
                                            selection == ChatConstants.BUDDY_OPTION.BLOCKED) {
                                        InvitationResponse response = iterator.next();
                                        if (response == null || response.getGroupId() <= 0) {
                                            continue;
                                        }
                                        iterator.remove();
                                    } else {
                                        InvitationResponse response = iterator.next();
                                        if (response == null || response.getGroupId() != 0) {
                                            continue;
                                        }
                                        iterator.remove();
                                    }
                                }
                                // Only the two invitation tabs get the list itself; any other tab
                                // gets just its size, 2 for the [0, -1] example.
                                if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS) {
                                    buddiesVOps.showInvitations(invitationResponses);
                                } else {
                                    buddiesVOps.showInvitationsCount(invitationResponses.size());
                                }
                            } else {
                                // A null or empty reply is normalised to a new empty list, so the
                                // count becomes 0 and later search calls see a list rather than
                                // null.
                                invitationResponses = new ArrayList<>();
                                if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS) {
                                    buddiesVOps.showInvitations(invitationResponses);
                                } else {
                                    buddiesVOps.showInvitationsCount(invitationResponses.size());
                                }
                            }

                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                        break;
                    case 2001:
                        // The same code serves friends and blocked friends, and selection alone
                        // decides which entries are kept. Under any other selection the list stays
                        // empty and no view call is made.
                        buddies.clear();
                        ArrayList<BuddyResponse> responses = (ArrayList<BuddyResponse>)
                                NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), BuddyResponse.class);
                        if (responses != null) {
                            boolean isBlockedAvailable = false;
                            for (BuddyResponse buddyResponse : responses) {
                                switch (selection) {
                                    case BUDDY:
                                        if (!buddyResponse.isYouBlockedBuddy()) {
                                            buddies.add(buddyResponse);
                                        } else {
                                            // Entries reaching here are blocked, so the flag
                                            // becomes true. For three entries with one blocked,
                                            // BUDDY shows two friends and the blocked panel.
                                            isBlockedAvailable = buddyResponse.isYouBlockedBuddy();
                                        }
                                        break;
                                    case BLOCKED:
                                        if (buddyResponse.isYouBlockedBuddy()) {
                                            buddies.add(buddyResponse);
                                        }
                                        break;
                                }
                            }
                            switch (selection) {
                                case BUDDY:
                                    buddiesVOps.showBuddies(buddies);
                                    if (isBlockedAvailable) {
                                        buddiesVOps.showBlockedPanel();
                                    } else {
                                        buddiesVOps.hideBlocked();
                                    }
                                    break;
                                case BLOCKED:
                                    if (buddies != null && !buddies.isEmpty()) {
                                        buddiesVOps.showBlocked(buddies);
                                    } else {
                                        // nothing blocked anymore, fall back to the friends list
                                        getBuddies();
                                    }
                                    break;
                            }
                        }
                        break;
                    // These codes call getGroups whatever the current tab, which also switches
                    // selection and the marked tab to GROUPS.
                    case 4008:
                    case 4001:
                    case 4002:
                    case 4003:
                    case 4005:
                    case 4006:
                        getGroups();
                        break;

                    case 4007:
                        try {
                            // The old list is cleared first, so a parse failure leaves it empty;
                            // when shownGroups points at the same list, the shown copy is emptied
                            // too.
                            groupResponses.clear();
                            groupResponses = (ArrayList<GroupResponse>)
                                    NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), GroupResponse.class);
                            if (groupResponses != null && !groupResponses.isEmpty()) {
                                buddiesVOps.showGroups(groupResponses);
                            } else {
                                groupResponses = new ArrayList<>();
                                buddiesVOps.showGroups(groupResponses);
                            }
                            // shownGroups becomes the same list object, so deleteGroup positions
                            // match the full list until a search narrows it.
                            shownGroups = groupResponses;
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure during dispatch, including a switch on a null selection, is logged and
            // dropped.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * method that is called to accept an invitation.
     *
     * @param invitation The invitation object to be accepted.
     */
    @Override
    public void accept(InvitationResponse invitation, ChatConstants.BUDDY_OPTION option) {
        try {
            if (invitation != null) {
                // Setting selection first decides how the follow-up handled by handleBuddyActions
                // is read; 1002 is one of the codes it answers by re-requesting invitations for
                // that selection.
                this.selection = option;
                SocketEvents.InvitationEvent invitationEvent = new SocketEvents.InvitationEvent(123,
                        Configuration.getInstance().getClient().getValidationCode(),
                        1002, invitation.getInvitationId());
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, getJson(invitationEvent)));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void block(RecentMessage recentMessage) {
        super.block(recentMessage);
        // Only the friends and blocked tabs are refreshed; getBuddies and getBlocked each reset
        // selection and resend the 2001 request.
        switch (selection) {
            case BUDDY:
                getBuddies();
                break;
            case BLOCKED:
                getBlocked();
                break;
        }
    }

    @Override
    public void changeGroupName(GroupResponse groupResponse, String groupName, String message) {
        try {
            if (groupResponse != null) {
                SocketEvents.UpdateGroupName updateGroupName = new SocketEvents.UpdateGroupName(123,
                        Configuration.getInstance().getClient().getValidationCode(),
                        4002, groupResponse.getGroupId(), groupName, message
                );
                // 4002 is also one of the codes for which handleBuddyActions calls getGroups, so a
                // reply carrying it refreshes the group list.
                sendEvent(updateGroupName);
                buddiesVOps.hideAllPickers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void configureInvitations() {
        try {
            if (chatConfigurations != null) {
                // This only hides the invitations view; an enabled setting or a null configuration
                // leaves it as it is, and nothing here shows it again.
                if (!chatConfigurations.isInvitationsEnabled()) {
                    buddiesVOps.hideInvitations();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void deleteGroup(RecentMessage recentMessage) {
        try {
            // The inherited delete runs first; then pickers close and a view row is removed
            // without any new request to the server.
            super.deleteGroup(recentMessage);
            buddiesVOps.hideAllPickers();
            // The view position is taken to be the index in the list last shown to the view.
            // Only the first match is removed.
            // groupResponses itself is not changed here.
            if (shownGroups != null && !shownGroups.isEmpty() && recentMessage.getGroup() != null) {
                // After a search showing groups [5, 9], deleting group 9 removes row 1, whatever
                // its index in groupResponses.
                for (int pos = 0; pos < shownGroups.size(); pos++) {
                    if (shownGroups.get(pos).getGroupId() == recentMessage.getGroup().getGroupId()) {
                        buddiesVOps.deleteGroup(pos);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * This method is used to make a call to get the blocked friends from the server
     */
    @Override
    public void getBlocked() {
        try {
            // Setting selection before sending is what makes the 2001 reply keep only blocked
            // entries; getBuddies sends the identical request.
            selection = ChatConstants.BUDDY_OPTION.BLOCKED;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.BLOCKED);
            SocketEvents.GetChatEvent buddy = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    2001);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(buddy)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<BuddyResponse> getBlockedBuddies() {
        return blockedBuddies;
    }

    /**
     * This method is used to make a call to get the friends from the server
     */
    @Override
    public void getBuddies() {
        try {
            // This sends the same request as getBlocked; only the BUDDY selection makes the reply
            // keep unblocked entries and show or hide the blocked panel.
            selection = ChatConstants.BUDDY_OPTION.BUDDY;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.BUDDY);
            SocketEvents.GetChatEvent buddy = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    2001);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(buddy)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public BuddiesVOps getBuddiesVOps() {
        return buddiesVOps;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public File getFile(Object item) {
        // When the item is not a ChosenFile, or resolving it throws, the file from an earlier call is
        // returned. The return is null if no file was ever resolved.
        try {
            if (item != null) {
                if (item instanceof ChosenFile) {
                    ChosenFile file = (ChosenFile) item;
                    // The compressed copy is written into the source file's own directory, and its
                    // returned path together with the original extension is passed to
                    // Utilities.getFile.
                    filePath = SiliCompressor.with(context).compress(file.getFilePath(), new File(file.getFilePath()).getParentFile(), false);
                    extension = file.getExtension();
                    this.file = Utilities.getFile(filePath, extension, 1);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return file;
    }

    /**
     * Marks group invitations as the selection and requests the invitations from the server.
     */
    @Override
    public void getGroupInvitations() {
        try {
            selection = ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS);
            // Under GROUP_INVITATIONS the 1005 reply keeps entries whose group id is not 0 and
            // shows them as a full list.
            SocketEvents.GetChatEvent groupEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(groupEvent)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Requests the invitations from the server without changing the current selection.
     */
    @Override
    public void getGroupInvitationsWithoutMark() {
        try {
            // This is the same request as getInvitationsWithoutSelection, but posted straight to
            // the EventBus. Which invitations survive depends on the selection when the reply
            // arrives; under GROUPS the view receives the number of group invitations.
            SocketEvents.GetChatEvent groupEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(groupEvent)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<GroupResponse> getGroupResponses() {
        return groupResponses;
    }

    /**
     * To get all the groups from the server.
     */
    @Override
    public void getGroups() {
        try {
            selection = ChatConstants.BUDDY_OPTION.GROUPS;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.GROUPS);
            // Serialised with getJson rather than gson.toJson; the 4007 reply fills groupResponses
            // and shownGroups.
            SocketEvents.GetChatEvent buddy = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(), 4007);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, getJson(buddy)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * To get all the invitations from the server that has not been marked as group invitations.
     */
    @Override
    public void getInvitations() {
        try {
            selection = ChatConstants.BUDDY_OPTION.INVITATIONS;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.INVITATIONS);
            // Under INVITATIONS the 1005 reply keeps entries with group id 0 or below and shows
            // them as a list; the request goes through the inherited sendEvent.
            SocketEvents.GetChatEvent getChatEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005);
            sendEvent(getChatEvent);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Requests the invitations from the server without changing the current selection.
     */
    @Override
    public void getInvitationsWithoutSelection() {
        try {
            // handleBuddyActions calls this for the friends, blocked and invitations tabs, where
            // the reply ends as a count or a list depending on the tab.
            SocketEvents.GetChatEvent getChatEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005);
            sendEvent(getChatEvent);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public int getMemberId() {
        return memberId;
    }

    @Override
    public void leaveGroup(RecentMessage recentMessage) {
        super.leaveGroup(recentMessage);
        // Re-requesting groups afterwards also switches selection and the marked tab to GROUPS.
        getGroups();
    }


    @Override
    public void managePicker(Object item) {
        try {
            // The picker is chosen by runtime type; any other item, including null, opens nothing.
            if (item instanceof GroupResponse) {
                buddiesVOps.showGroupPicker((GroupResponse) item);
            } else if (item instanceof BuddyResponse) {
                buddiesVOps.showFriendPicker((BuddyResponse) item);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Runs on the Android main thread, so the view calls made through handleBuddyActions happen
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        if (event != null && event.getMessage() != null) {
            Utilities.log("B&Ds Presenter:  ", String.valueOf(event.getMessageType()));
        }
        if (event.getMessage() != null) {
            // Only received messages and notification-count events are acted on. The SEND events
            // this class posts also reach this subscriber but fall through, like any other type.
            switch (event.getMessageType()) {
                case RECEIVED:
                    handleBuddyActions(Utilities.getParsedSocketResponse(gson, event.getMessage()));
                    break;
                case NOTIFICATION_COUNT:
                    try {
                        // A count update only prompts the view; no request is sent from here.
                        buddiesVOps.showInvitationsCountForBuddies();
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                    break;
            }
        }
    }


    @Override
    public void registerEventBus() {
        try {
            // The isRegistered check avoids the exception EventBus throws when a subscriber is
            // registered twice, so this can be called repeatedly.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * method that is called to reject an invitation.
     *
     * @param invitation The invitation object to be rejected.
     */
    @Override
    public void reject(InvitationResponse invitation, ChatConstants.BUDDY_OPTION option) {
        try {
            if (invitation != null) {
                // As in accept, selection is set first; 1003 is one of the codes that
                // handleBuddyActions answers by re-requesting invitations for that selection.
                this.selection = option;
                SocketEvents.InvitationEvent invitationEvent = new SocketEvents.InvitationEvent(123,
                        Configuration.getInstance().getClient().getValidationCode(),
                        1003, invitation.getInvitationId());
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, getJson(invitationEvent)));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Method that will be called to search the Friends,Groups or Invitations.
     *
     * @param content The String based on which search has to be done.
     */
    @Override
    public void search(String content) {
        try {
            if (content != null) {
                // Lowercasing here lets each filter compare against lowercase names, so "ALP"
                // matches the group "Team Alpha". A null query does nothing.
                content = content.toLowerCase();
                if (content.isEmpty()) {
                    // An empty query restores the full list of the current tab and resets
                    // shownGroups, so deleteGroup positions match it again.
                    switch (selection) {
                        case BUDDY:
                            buddiesVOps.showBuddies(buddies);
                            break;
                        case BLOCKED:
                            // Under BLOCKED the blocked entries live in buddies, so showBlocked is
                            // given that list.
                            buddiesVOps.showBlocked(buddies);
                            break;
                        case GROUPS:
                            buddiesVOps.showGroups(groupResponses);
                            shownGroups = groupResponses;
                            break;
                        case INVITATIONS:
                        case GROUP_INVITATIONS:
                            buddiesVOps.showInvitations(invitationResponses);
                            break;
                    }
                } else {
                    if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS) {
                        // A null or empty source list makes no view call, so the view keeps
                        // whatever it showed before.
                        if (invitationResponses != null && !invitationResponses.isEmpty()) {
                            ArrayList<InvitationResponse> invitations = new ArrayList<>();
                            for (InvitationResponse response : invitationResponses) {
                                if (response.getSenderName().toLowerCase().contains(content)) {
                                    invitations.add(response);
                                }
                            }
                            buddiesVOps.showInvitations(invitations);
                        }
                    } else if (selection == ChatConstants.BUDDY_OPTION.GROUPS) {
                        if (groupResponses != null && !groupResponses.isEmpty()) {
                            ArrayList<GroupResponse> groups = new ArrayList<>();
                            for (GroupResponse response : groupResponses) {
                                if (response.getGroupName().toLowerCase().contains(content)) {
                                    groups.add(response);
                                }
                            }
                            buddiesVOps.showGroups(groups);
                            // The filtered list becomes shownGroups, so a delete during a search
                            // uses positions in the rows on screen.
                            shownGroups = groups;
                        }
                    } else {
                        if (buddies != null && !buddies.isEmpty()) {
                            ArrayList<BuddyResponse> buddiesResponse = new ArrayList<>();
                            // Null friends are skipped, and the same lowercase substring test runs
                            // under both BUDDY and BLOCKED.
                            for (BuddyResponse response : buddies) {
                                if (response != null) {
                                    if (response.getName().toLowerCase().contains(content.toLowerCase())) {
                                        buddiesResponse.add(response);
                                    }
                                }
                            }
                            switch (selection) {
                                case BUDDY:
                                    buddiesVOps.showBuddies(buddiesResponse);
                                    break;
                                case BLOCKED:
                                    buddiesVOps.showBlocked(buddiesResponse);
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Replaces the list reference only; no view update follows.
     */
    public void setBlockedBuddies(ArrayList<BuddyResponse> blocked) {
        this.blockedBuddies = blocked;
    }

    public void setBuddiesVOps(BuddiesVOps buddiesVOps) {
        this.buddiesVOps = buddiesVOps;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference only; shownGroups keeps its old list until the next 4007 reply or
     * empty search.
     */
    public void setGroupResponses(ArrayList<GroupResponse> groupResponses) {
        this.groupResponses = groupResponses;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void unBlock(RecentMessage recentMessage) {
        // Like block, this refreshes only the friends or blocked tab. If the unblock is made from
        // BLOCKED and leaves nothing blocked, the 2001 reply handler falls back to the friends
        // list.
        super.unBlock(recentMessage);
        switch (selection) {
            case BUDDY:
                getBuddies();
                break;
            case BLOCKED:
                getBlocked();
                break;
        }
    }
}
