/*
 * Turns recent-chat actions on a buddy or group into socket request objects, serializes each one
 * to JSON and posts it on the default EventBus as a SEND WebSocketEvent, so every server action
 * here goes through sendEvent and getJson. The constructor opens the message DAO and the
 * preference helper and registers the instance on the bus. unRegisterBus is the matching call and
 * must run when the owner is done, or the bus keeps this object reachable. deleteChat also clears
 * local message history on a new thread, the save methods write buddies, groups and recent chats
 * to preferences, and subclasses must supply getInvitations.
 */
package com.normevo.ccreakta.fragments.buddy.recentchats;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.chat.MessagesDao;
import com.normevo.ccreakta.dao.sqlitedb.AppDatabase;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractBuddiesPOps;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Every action method catches its own exceptions, so callers never see a failure, and all of them
 * except getBuddies log it. The action methods that need a buddy or group return before sending
 * anything when it is null.
 */
@Instrumented
public abstract class ChatsAbstractOpsImpl implements AbstractBuddiesPOps {
    /**
     * Log tag used only by the background deletion threads in deleteChat; the other logs use
     * Constants.KEY_PACKAGE.
     */
    private static final String TAG = ChatsAbstractOpsImpl.class.getSimpleName();

    /**
     * Only used in the constructor to obtain messagesDao.
     */
    private final AppDatabase db;
    public final MessagesDao messagesDao;
    private final BasePreferenceHelper prefHelper;
    protected Context context;
    /**
     * Serializer used by getJson for every outgoing event on this instance.
     */
    public Gson gson = new Gson();

    /**
     * messagesDao needs db, so db is read first. Registration comes last here but still runs
     * before any subclass constructor body, so a subscriber method can be called before subclass
     * fields are set.
     */
    public ChatsAbstractOpsImpl(Context context) {
        this.context = context;
        prefHelper = new BasePreferenceHelper(context);
        db = AppDatabase.getDatabase(context);
        messagesDao = db.messagesDao();
        registerEventBus();
    }

    private void registerEventBus() {
        try {
            // EventBus.register throws if the object is already registered, so this check makes a
            // repeated call do nothing. register also throws when no @Subscribe method exists in
            // the class chain, and the catch logs that failure.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void block(RecentMessage recentMessage) {
        try {
            if (recentMessage.getBuddy() == null) {
                return;
            }
            sendEvent(new SocketEvents.BuddyActions(123, Configuration.getInstance().getClient().getValidationCode(),
                    recentMessage.getBuddy().getBuddyId(), 2003));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void deleteChat(final RecentMessage recentMessage) {
        try {
            // The message's group flag picks the branch, not which of buddy or group is set, so a
            // group message with a null group returns even if a buddy is present. A null message
            // throws here, and the outer catch logs it, so nothing is sent or deleted.
            if (recentMessage.getMessage().isGroupMsg()) {
                if (recentMessage.getGroup() == null) {
                    return;
                }
                // The request is posted before the local delete starts, but the thread does not
                // wait for any reply, so local history is removed whether or not the request is
                // answered.
                sendEvent(new SocketEvents.GeneralChatEvent(123, Configuration.getInstance().getClient().getValidationCode(),
                        3006, recentMessage.getGroup().getGroupId(), 8));
                // The DAO call runs on a new thread, so the database work stays off the caller's
                // thread. Its exceptions are caught inside run because the outer try does not
                // cover code that runs later on another thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Utilities.log(TAG, "Deleting Group Local History from DB");
                            messagesDao.deleteGroupHistoryLocally(recentMessage.getGroup().getGroupId());
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    }
                });
                thread.start();
            } else {
                if (recentMessage.getBuddy() == null) {
                    return;
                }
                // The buddy path keys both the request and the local delete on the buddy's member
                // id, and passes 7 where the group path passes 8.
                sendEvent(new SocketEvents.GeneralChatEvent(123, Configuration.getInstance().getClient().getValidationCode(),
                        3006, recentMessage.getBuddy().getMemberId(), 7));
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Utilities.log(TAG, "Deleting Local History from DB");
                            // Configuration is read when the thread runs, not when deleteChat was
                            // called. The delete is scoped by the current client id, the current
                            // member id and the buddy's member id.
                            messagesDao.deleteBuddyChatHistoryLocally(
                                    Configuration.getInstance().getClient().getClientId(),
                                    Configuration.getInstance().getMember().getMemberId(),
                                    false,
                                    recentMessage.getBuddy().getMemberId());
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    }
                });
                thread.start();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void deleteGroup(RecentMessage recentMessage) {
        try {
            if (recentMessage.getGroup() == null) {
                return;
            }
            // Same shape as leaveGroup, with 4003 as the code.
            sendEvent(new SocketEvents.GroupEvents(123, Configuration.getInstance().getClient().getValidationCode(),
                    4003, recentMessage.getGroup().getGroupId()));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getBuddies() {
        try {
            // Unlike the other methods, a failure here is dropped without any log entry.
            sendEvent(new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 2001));
        } catch (Exception e) {
        }
    }

    @Override
    public void getContactInfo(RecentMessage recentMessage) {

    }

    @Override
    public void getGroups() {
        try {
            // Same request shape as getBuddies, with 4007 in place of 2001.
            sendEvent(new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 4007));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Left to subclasses; nothing in this class calls it.
     */
    public abstract void getInvitations();

    protected String getJson(Object object) {
        // gson is declared as Gson, so the instanceof test is true whenever gson is non-null.
        // Serialization therefore goes through GsonInstrumentation.toJson.
        return !(gson instanceof Gson) ? gson.toJson(object) : GsonInstrumentation.toJson(gson, object);
    }

    @Override
    public void leaveGroup(RecentMessage recentMessage) {
       try{
           if(recentMessage.getGroup()==null){
               return;
           }
           sendEvent(new SocketEvents.GroupEvents(123, Configuration.getInstance().getClient().getValidationCode(),
                   4006, recentMessage.getGroup().getGroupId()));
       }catch (Exception e){
           Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
       }
    }

    @Override
    public void mute(RecentMessage recentMessage) {
        try {
            if (recentMessage.getMessage().isGroupMsg()) {
                if (recentMessage.getGroup() == null) {
                    return;
                }
                // The flag on the in-memory group is flipped first so the event carries the new
                // value. sendEvent catches its own failures, so the flag stays flipped even if
                // posting fails.
                recentMessage.getGroup().setNotify(!recentMessage.getGroup().isNotify());
                sendEvent(new SocketEvents.ToggleMuteGeneral(123, Configuration.getInstance().getClient().getValidationCode(),
                        5001, recentMessage.getGroup().getGroupId(), 8, recentMessage.getGroup().isNotify()));
            } else {
                if (recentMessage.getBuddy() == null) {
                    return;
                }
                // Buddy mute uses the buddy id, as block does, rather than the member id used by
                // deleteChat.
                recentMessage.getBuddy().setNotify(!recentMessage.getBuddy().isNotify());
                sendEvent(new SocketEvents.ToggleMuteGeneral(123, Configuration.getInstance().getClient().getValidationCode(),
                        5001, recentMessage.getBuddy().getBuddyId(), 7, recentMessage.getBuddy().isNotify()));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void saveBuddies(ArrayList<BuddyResponse> newBuddies) {
        try {
            prefHelper.putBuddies(newBuddies);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void saveGroups(ArrayList<GroupResponse> newGroups) {
        try {
            prefHelper.putGroups(newGroups);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void saveRecentChats(ArrayList<RecentMessage> recentMessages) {
        try {
            // A null or empty list returns before any write, so the recent chats stored earlier
            // stay in place.
            if (recentMessages == null || recentMessages.isEmpty()) {
                return;
            }
            ArrayList<BuddyResponse> buddies = new ArrayList<>();
            ArrayList<GroupResponse> groups = new ArrayList<>();
            // A message with both a buddy and a group adds only the buddy. Example: [buddy A,
            // group G, buddy B] gives buddies [A, B] and groups [G].
            for (RecentMessage recentMessage : recentMessages) {
                if (recentMessage.getBuddy() != null) {
                    buddies.add(recentMessage.getBuddy());
                } else if (recentMessage.getGroup() != null) {
                    groups.add(recentMessage.getGroup());
                }
            }
            // An empty side is skipped, so a list holding only groups leaves the stored buddies
            // untouched.
            if (!buddies.isEmpty()) {
                prefHelper.putBuddies(buddies);
            }
            if (!groups.isEmpty()) {
                prefHelper.putGroups(groups);
            }
            // The full list is stored as recent chats, including entries that have neither a buddy
            // nor a group.
            prefHelper.putRecentChats(recentMessages);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    protected void sendEvent(Object object) {
        try {
            // The request is serialized before posting, so later changes to the request object do
            // not affect what is sent.
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, getJson(object)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void unBlock(RecentMessage recentMessage) {
        try {
            if (recentMessage.getBuddy() == null) {
                return;
            }
            // Mirror of block with code 2004, keyed on the same buddy id.
            sendEvent(new SocketEvents.BuddyActions(123, Configuration.getInstance().getClient().getValidationCode(),
                    recentMessage.getBuddy().getBuddyId(), 2004));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void unFriend(RecentMessage recentMessage) {
        try {
            if (recentMessage.getBuddy() == null) {
                return;
            }
            // Same shape as block and unBlock, with code 2002.
            sendEvent(new SocketEvents.BuddyActions(123, Configuration.getInstance().getClient().getValidationCode(),
                    recentMessage.getBuddy().getBuddyId(), 2002));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void unRegisterBus() {
        try {
            // The isRegistered check makes repeated calls do nothing.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


}
