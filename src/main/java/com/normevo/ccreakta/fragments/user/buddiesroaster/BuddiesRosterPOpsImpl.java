/*
 * Turns buddy roster taps into socket events and folds the socket replies back into the buddy
 * shown on screen. Each outgoing action first stores its MemberBuddy in one shared field. When a
 * reply arrives, handleBuddyRosterActions rewrites that buddy's reference type and id and hands it
 * to the view, so a reply lands on whichever buddy was acted on last. The reference type is the
 * state manageBuddy reads to pick the next action. Tags loaded by getBuddyTags are kept, and their
 * active entries go with the next invite.
 */
package com.normevo.ccreakta.fragments.user.buddiesroaster;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.ccreakta.fragments.buddy.recentchats.RecentChatsPOpsImpl;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.InvitationResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BuddiesRosterPOpsImpl extends ChatsAbstractOpsImpl implements BuddiesRosterPOps {
    private final BuddiesRosterVOps vOps;
    private final Context context;
    /**
     * The buddy being acted on; every add, manage, accept, reject and cancel call overwrites it,
     * so two buddies acted on in quick succession share one slot.
     */
    private MemberBuddy memberBuddy;
    /**
     * Last list delivered by getBuddyTags, null until a valid reply; the same list object is
     * passed to the view's showTags.
     */
    private ArrayList<BuddyTags> buddyTags;

    public BuddiesRosterPOpsImpl(final Context context, final BuddiesRosterVOps buddiesRosterVOps) {
        super(context);
        this.context = context;
        this.vOps = buddiesRosterVOps;

    }

    /**
     * Maps a reply's action code to a new reference type; the codes match those this class sends
     * (2006 invite, 1002 accept, 1003 reject, 1004 cancel). Codes 1007, 1003 and 2002 only ask the
     * view to search again, and unlisted codes change nothing.
     */
    private void handleBuddyRosterActions(final SocketResponse socketResponse) {
        try {
            switch (socketResponse.getAction()) {
                case 1007:
                case 1003:
                case 2002:
                    vOps.search();
                    break;
                case 1001:
                    try {
                        // An invitation list gives type 3, which manageBuddy turns into a cancel,
                        // and keeps the first invitation's id as the reference id that
                        // cancelBuddyRequest later sends.
                        ArrayList<InvitationResponse> invitationResponses = (ArrayList<InvitationResponse>) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), InvitationResponse.class);
                        getMemberBuddy().setReferenceType(3);
                        if (invitationResponses != null && !invitationResponses.isEmpty() && getMemberBuddy() != null) {
                            getMemberBuddy().setReferenceId(invitationResponses.get(0).getInvitationId());
                        }
                    } catch (Exception e) {
                        // The response was not an invitation list, read it as a single buddy instead
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        // The fallback sets type 1 with the buddy id, the state in which
                        // manageBuddy unfriends using that id.
                        BuddyResponse buddyResponse = (BuddyResponse) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), BuddyResponse.class);
                        getMemberBuddy().setReferenceType(1);
                        if (buddyResponse != null && getMemberBuddy() != null) {
                            getMemberBuddy().setReferenceId(buddyResponse.getBuddyId());
                        }
                    }
                    break;
                // Reply to the invite: the reference id becomes the buddy id that the next
                // manageBuddy call passes to unFriend.
                case 2006:
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(1);
                        BuddyResponse buddyResponse = (BuddyResponse) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), BuddyResponse.class);
                        if (buddyResponse != null) {
                            getMemberBuddy().setReferenceId(buddyResponse.getBuddyId());
                        }
                    }
                    break;
                // Type 2 makes the next manageBuddy call unblock.
                case 2003:
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(2);
                    }
                    break;
                // The cancel reply resets to type 0, so the next manageBuddy call invites again.
                case 1004:
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(0);
                    }
                    break;
                // Unlike 2006, codes 1002 and 2004 move to type 1 without changing the reference
                // id.
                case 1002:
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(1);
                    }
                    break;
                case 2004:
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(1);
                    }
                    break;
            }

            // Runs after every parsed reply, including search-only and unknown codes.
            if (getMemberBuddy() != null) {
                vOps.updateBuddy(getMemberBuddy());
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void getInvitations() {

    }


    /**
     * The buddy is stored first so the 2006 reply can update it. Example: loaded tags 4 (active),
     * 7 (inactive) and 9 (active) give selectedTags [4, 9]; with no tags loaded the list is empty.
     */
    @Override
    public void addBuddy(final MemberBuddy buddy, final int viewActivity, final int filter) {
        if (buddy != null) {
            try {
                setMemberBuddy(buddy);
                // If the client's validation code cannot be read, the exception is logged and no
                // event is sent, but the buddy stays stored.
                String sessionId = Configuration.getInstance().getClient().getValidationCode();
                ArrayList<Object> ids = new ArrayList<>();
                ArrayList<Integer> selectedTags = new ArrayList<>();
                if (buddyTags != null && !buddyTags.isEmpty()) {
                    for (BuddyTags item : buddyTags) {
                        if (item.isActive()) {
                            selectedTags.add(item.getId());
                        }
                    }
                }

                ids.add(buddy.getMemberId());

                sendEvent(new SocketEvents.InviteBuddy(123, sessionId, 2006,
                        buddy.getMemberId(), selectedTags, viewActivity, filter));

            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }

        }
    }


    /**
     * Picks the action from the reference type: 0 invite, 1 unfriend, 2 unblock, 3 cancel, 4
     * accept; any other type does nothing but redraw. Example: a tap at type 0 sends the invite
     * and shows 10, a 2006 reply sets type 1 with the buddy id, and the next tap unfriends with
     * that id and resets to 0.
     */
    @Override
    public void manageBuddy(final MemberBuddy userId, final int viewActivity, final int filter) {
        if (userId != null) {
            try {
                setMemberBuddy(userId);
                switch (getMemberBuddy().getReferenceType()) {
                    case 0:
                        addBuddy(userId, viewActivity, filter);
                        // Type 10 falls into default, so further taps only redraw until a reply
                        // sets a handled type.
                        userId.setReferenceType(10);
                        vOps.updateBuddy(getMemberBuddy());
                        break;
                    case 1:
                        // unFriend and unBlock take a RecentMessage, so one is built whose buddy
                        // id is the stored reference id.
                        RecentMessage recentMessage = new RecentMessage();
                        recentMessage.setMessage(new MessageResponse(false));
                        BuddyResponse buddyResponse = new BuddyResponse();
                        buddyResponse.setBuddyId(getMemberBuddy().getReferenceId());
                        recentMessage.setBuddy(buddyResponse);
                        // Set before any reply arrives, so the redraw below already shows type 0.
                        getMemberBuddy().setReferenceType(0);
                        unFriend(recentMessage);
                        break;
                    case 2:
                        RecentMessage recentMessage1 = new RecentMessage();
                        recentMessage1.setMessage(new MessageResponse(false));
                        BuddyResponse buddyResponse1 = new BuddyResponse();
                        buddyResponse1.setBuddyId(getMemberBuddy().getReferenceId());
                        recentMessage1.setBuddy(buddyResponse1);
                        unBlock(recentMessage1);
                        break;
                    case 3:
                        cancelBuddyRequest(getMemberBuddy());
                        break;
                    case 4:
                        acceptRequest(getMemberBuddy());
                        break;
                    default:

                        break;
                }

                // Redraws after every branch; for type 0 this is the second update of the same
                // buddy.
                vOps.updateBuddy(getMemberBuddy());

            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public void block(RecentMessage recentMessage) {
        super.block(recentMessage);
    }

    @Override
    public void unBlock(RecentMessage recentMessage) {
        super.unBlock(recentMessage);
    }

    /**
     * EventBus calls this on the main thread, so view calls made from the handler run on the UI
     * thread. Only RECEIVED messages are parsed, with the inherited gson, into a SocketResponse;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent webSocketEvent) {
        {
            if (webSocketEvent != null && webSocketEvent.getMessage() != null) {
                Utilities.log(RecentChatsPOpsImpl.class.getSimpleName(), String.valueOf(webSocketEvent.getMessageType()));
            }
            if (webSocketEvent.getMessage() != null) {
                switch (webSocketEvent.getMessageType()) {
                    case RECEIVED:
                        handleBuddyRosterActions(Utilities.getParsedSocketResponse(gson, webSocketEvent.getMessage()));
                        break;
                }

            }
        }
    }

    /**
     * Stores the buddy and sends code 1002 with its reference id; the 1002 reply then sets type 1.
     */
    @Override
    public void acceptRequest(MemberBuddy memberBuddy) {
        if (memberBuddy != null) {
            try {
                this.memberBuddy = memberBuddy;
                ArrayList<Object> ids = new ArrayList<>();
                ids.add(memberBuddy.getMemberId());
                sendEvent(new SocketEvents.InvitationEvent(123, Configuration.getInstance().getClient().getValidationCode(), 1002, memberBuddy.getReferenceId()));
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Same shape with code 1003, whose reply only triggers a new search.
     */
    @Override
    public void rejectRequest(MemberBuddy memberBuddy) {
        if (memberBuddy != null) {
            try {
                this.memberBuddy = memberBuddy;
                ArrayList<Object> ids = new ArrayList<>();
                ids.add(memberBuddy.getMemberId());
                sendEvent(new SocketEvents.InvitationEvent(123, Configuration.getInstance().getClient().getValidationCode(), 1003, memberBuddy.getReferenceId()));
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Sends code 1004 with the reference id that a 1001 invitation-list reply set; the 1004 reply
     * resets the buddy to type 0.
     */
    @Override
    public void cancelBuddyRequest(MemberBuddy memberBuddy) {
        if (memberBuddy != null) {
            try {
                this.memberBuddy = memberBuddy;
                ArrayList<Object> ids = new ArrayList<>();
                ids.add(memberBuddy.getMemberId());
                sendEvent(new SocketEvents.InvitationEvent(123, Configuration.getInstance().getClient().getValidationCode(), 1004, memberBuddy.getReferenceId()));

            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Shows loaders and fetches tags asynchronously; the callback hides the loaders whatever the
     * outcome.
     */
    @Override
    public void getBuddyTags() {
        try {
            vOps.showLoaders();
            new MemberManager(context).getBuddyTags(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    // A valid reply replaces buddyTags even when it is empty or null, so the next
                    // invite carries no tags; an invalid reply keeps the old list but still hides
                    // the tags.
                    if (response.isValid()) {
                        buddyTags = (ArrayList<BuddyTags>) response.getResponse();
                        if (buddyTags != null && !buddyTags.isEmpty()) {
                            vOps.showTags(buddyTags);
                        } else {
                            vOps.hideTags();
                        }
                    } else {
                        vOps.hideTags();
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public MemberBuddy getMemberBuddy() {
        return memberBuddy;
    }

    public void setMemberBuddy(MemberBuddy memberBuddy) {
        this.memberBuddy = memberBuddy;
    }

}
