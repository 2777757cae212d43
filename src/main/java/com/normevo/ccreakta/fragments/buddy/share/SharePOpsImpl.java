/*
 * Loads the member's buddies and groups over the socket, merges them into one headed list for the
 * share screen, tracks which entries the user selects and then sends the chat to each selected id.
 * getGroupsFriends fires both requests. Replies arrive as EventBus WebSocketEvents on the main
 * thread, and handleBuddyActions stores each parsed list and raises its loaded flag.
 * checkForCompletion shows the merged list only once both flags are true. manageItem fills the two
 * id maps that share later walks, so share sends nothing until items have been toggled.
 */
package com.normevo.ccreakta.fragments.buddy.share;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.buddy.buddies.BuddiesPOpsImpl;
import com.normevo.ccreakta.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.HeadResponse;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.chat.SocketResponseObj;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Instrumented
public class SharePOpsImpl extends ChatsAbstractOpsImpl implements SharePOps {
    /**
     * View callbacks that receive the merged list, per-item refreshes and the confirmation text
     * after sharing.
     */
    private final ShareVOps vOps;
    private ArrayList<BuddyResponse> buddiesList;
    /**
     * Nothing in this class resets this flag or groupsLoaded to false, so once both replies have
     * arrived, any later buddies or groups reply rebuilds and re-shows the whole list.
     */
    private boolean friendsLoaded;
    private ArrayList<GroupResponse> groupsList;
    private boolean groupsLoaded;
    /**
     * Rows handed to the view: header objects followed by buddies and groups. It is cleared and
     * rebuilt on each completion check, so the same list instance reaches showGroupsList every
     * time.
     */
    private ArrayList<SocketResponseObj> list = new ArrayList<>();
    /**
     * Maps each selected id to whether it is a group (TRUE) or a buddy (FALSE). Buddies are kept
     * here and groups in listOfGroupIds, so a buddy and a group with the same numeric id stay apart.
     */
    private HashMap<Integer, Boolean> listOfids = new HashMap<Integer, Boolean>();
    /**
     * Selected group ids, each mapped to TRUE. share sends to the entries of both this map and
     * listOfids.
     */
    private HashMap<Integer, Boolean> listOfGroupIds = new HashMap<Integer, Boolean>();

    public SharePOpsImpl(Context mContext, ShareVOps vOps) {
        super(mContext);
        this.vOps = vOps;
    }


    /**
     * Returns null instead of throwing when HeadResponse construction fails. Callers then skip
     * that header but still add its rows.
     */
    private HeadResponse addHeader(String title) {
        try {
            return new HeadResponse(title);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return null;
    }

    /**
     * Example: buddies [A, B] and groups [G] give [Friends, A, B, Groups, G]. No buddies gives
     * [Groups, G], and two empty or null lists show an empty list.
     */
    private void checkForCompletion() {
        try {
            if (isFriendsLoaded() && isGroupsLoaded()) {
                list.clear();
                if (getBuddiesList() != null && !getBuddiesList().isEmpty()) {
                    HeadResponse headResponse = addHeader("Friends");
                    if (headResponse != null) {
                        list.add(0, headResponse);
                    }
                    list.addAll(getBuddiesList());
                }
                if (getGroupsList() != null && !getGroupsList().isEmpty()) {
                    HeadResponse headResponse = addHeader("Groups");
                    if (headResponse != null) {
                        // With no buddies the Groups header becomes the first row; otherwise it
                        // follows the last buddy.
                        if (list.size() == 0) {
                            list.add(0, headResponse);
                        } else {
                            list.add(headResponse);
                        }

                    }
                    list.addAll(getGroupsList());
                }
                vOps.showGroupsList(list);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only actions 2001 (buddies) and 4007 (groups) change state. For both, the reply is parsed
     * into a typed list and the completion check runs afterwards.
     */
    private void handleBuddyActions(SocketResponse result) {
        if (result != null) {
            try {
                switch (result.getAction()) {
                    // buddies list received
                    case 2001:
                        try {
                            // On a parse failure buddiesList keeps its previous value (null at
                            // first), but the loaded flag below is still raised, so the merged
                            // list can appear without buddies.
                            buddiesList = (ArrayList<BuddyResponse>) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), BuddyResponse.class);
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                        setFriendsLoaded(true);
                        break;
                    // groups list received
                    case 4007:
                        try {
                            groupsList = (ArrayList<GroupResponse>) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), GroupResponse.class);
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                        setGroupsLoaded(true);
                        break;
                    default:
                        // Other actions return before the completion check, so they never rebuild
                        // the list.
                        return;
                }
                checkForCompletion();
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public void getBuddies() {
        super.getBuddies();
    }

    public ArrayList<BuddyResponse> getBuddiesList() {
        return buddiesList;
    }

    @Override
    public void getGroups() {
        super.getGroups();

    }

    /**
     * The order in which the two replies arrive does not matter, since checkForCompletion waits
     * for both flags.
     */
    @Override
    public void getGroupsFriends() {
        getBuddies();
        getGroups();
    }

    @Override
    public void getInvitations() {

    }

    public ArrayList<GroupResponse> getGroupsList() {
        return groupsList;
    }

    public boolean isFriendsLoaded() {
        return friendsLoaded;
    }

    public boolean isGroupsLoaded() {
        return groupsLoaded;
    }

    /**
     * Toggles the item: an unselected buddy or group has its id added to its map and becomes
     * selected, while a selected one is removed and deselected. The map is changed before
     * setSelected flips the flag, because the branch reads the old value. Items of any other type
     * only trigger a view refresh.
     */
    @Override
    public void manageItem(SocketResponseObj item) {
        try {
            if (item instanceof BuddyResponse) {
                BuddyResponse buddyResponse = (BuddyResponse) item;
                if (!buddyResponse.isSelected()) {
                    listOfids.put(buddyResponse.getMemberId(), Boolean.FALSE);
                } else {
                    listOfids.remove(buddyResponse.getMemberId());
                }
                buddyResponse.setSelected(!buddyResponse.isSelected());
            } else if (item instanceof GroupResponse) {
                GroupResponse groupResponse = (GroupResponse) item;
                if (!groupResponse.isSelected()) {
                    listOfGroupIds.put(groupResponse.getGroupId(), Boolean.TRUE);
                } else {
                    listOfGroupIds.remove(groupResponse.getGroupId());
                }
                groupResponse.setSelected(!groupResponse.isSelected());
            }
            vOps.update(item);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only RECEIVED messages are handled, and the reply text is parsed with the inherited gson
     * before being dispatched by action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        if (event != null) {
            if (event.getMessage() != null) {
                Utilities.log(BuddiesPOpsImpl.class.getSimpleName(), String.valueOf(event.getMessageType()));
            }
        }
        if (event.getMessage() != null) {
            switch (event.getMessageType()) {
                case RECEIVED:
                    handleBuddyActions(Utilities.getParsedSocketResponse(gson, event.getMessage()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param buddiesList the buddiesList to set
     */
    public void setBuddiesList(ArrayList<BuddyResponse> buddiesList) {
        this.buddiesList = buddiesList;
    }


    /**
     * @param friendsLoaded the friendsLoaded to set
     */
    public void setFriendsLoaded(boolean friendsLoaded) {
        this.friendsLoaded = friendsLoaded;
    }

    /**
     * @param groupsList the groupsList to set
     */
    public void setGroupsList(ArrayList<GroupResponse> groupsList) {
        this.groupsList = groupsList;
    }

    /**
     * @param groupsLoaded the groupsLoaded to set
     */
    public void setGroupsLoaded(boolean groupsLoaded) {
        this.groupsLoaded = groupsLoaded;
    }

    /**
     * Sends one socket message per selected id, buddies first and then groups, and posts an
     * UPDATE_FEED event carrying the same chat JSON after each send. With nothing selected no
     * message goes out, but the confirmation text is still shown.
     */
    @Override
    public void share(EventChat chat, int shareAction) {
        try {

            SocketEvents.SendMessage sendMessage = null;
            ArrayList<Map.Entry<Integer, Boolean>> entries = new ArrayList<>(listOfids.entrySet());
            // Both maps are merged so one loop covers both kinds of id. The map value travels in
            // the message as the group flag.
            entries.addAll(listOfGroupIds.entrySet());
            for (Map.Entry mapElement : entries) {
                Utilities.logSystem(mapElement.getKey() + " = " + mapElement.getValue());
                // true for groups, false for buddies
                Boolean isGroup = (Boolean) mapElement.getValue();
                int id = (int) mapElement.getKey();
                sendMessage = new SocketEvents.SendMessage(123, Configuration.getInstance().getClient().getValidationCode(), 3001, gson.toJson(chat), id, shareAction, isGroup);
                sendEvent(sendMessage);
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.UPDATE_FEED, gson.toJson(chat)));
            }
            // A non-zero feed id selects the feed wording; zero selects the reservation wording.
            if (chat.getFeedId() != 0) {
                vOps.showMessage("Feed shared with selected Buddies/Groups");
            } else {
                vOps.showMessage("Reservation shared with selected Buddies/Groups");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
