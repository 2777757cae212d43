/*
 * Presenter behind the create/edit buddy group screen: it builds the searchable list the view
 * shows, tracks which members are picked, and sends group requests over the websocket. Buddies
 * come from a socket request whose reply arrives through onMessageEvent and handleActions. Roster
 * members are paged in through MemberManager callbacks once roster properties are loaded, and both
 * sources feed the shared groupSearchings list of section headers and entries. manageMember keeps
 * memberIds in step with the checked state, and createBuddyGroup and addParticipants send those
 * ids; handleEditGroup has to run before the list is built for existing participants to be locked.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup;

import android.content.Context;
import android.widget.LinearLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.buddy.BuddyManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupHolder;
import com.normevo.ccreakta.model.chat.GroupRecipient;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.GroupSearching;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.Mapper;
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

@Instrumented
public class CreateBuddyPOperationsImpl extends ChatsAbstractOpsImpl implements CreateBuddyGroupPOperations {
    private static final String LABEL_BUDDIES = "Buddies";
    private static final String LABEL_MEMBERS = "Members";
    private String extension;
    private File file;
    private String filePath;
    private GroupHolder group;
    private MemberProfileProperties memberRoasterProperties;
    /**
     * Buddies from the latest socket buddy reply. searchWithText filters this cached list locally
     * rather than asking the server again.
     */
    ArrayList<MemberBuddy> memberBuddies = new ArrayList<>();
    /**
     * Roster members gathered across pages, cleared whenever page 1 comes back.
     */
    ArrayList<MemberBuddy> members = new ArrayList<>();
    /**
     * The flat list for the view: section headers mixed with member entries, in the order they
     * were appended. It is passed by reference to showMemberBuddies.
     */
    ArrayList<GroupSearching> groupSearchings = new ArrayList<>();
    /**
     * Ids of the members picked so far, sent as the member list of both the create and
     * add-participants events.
     */
    ArrayList<Integer> memberIds = new ArrayList<>();
    MemberRosterQuery memberRoasterQuery = null;
    /**
     * Roster page last requested. getRoasterMembers raises it before each fetch, so after
     * searchWithText resets it to 0 the next fetch is page 1, which loadRoasterMembers treats as a
     * fresh list.
     */
    int pageNo = 0;
    private final Context context;
    BuddyManager buddyManager;
    private final CreateBuddyGroupVOperations operations;
    private final MemberManager memberManager;
    Member member;

    public CreateBuddyPOperationsImpl(Context context, CreateBuddyGroupVOperations operations) {
        super(context);
        this.context = context;
        this.operations = operations;
        this.memberRoasterQuery = new MemberRosterQuery();
        this.buddyManager = new BuddyManager(context);
        this.memberManager = new MemberManager(context);
        this.member = Configuration.getInstance().getMember();
    }

    /**
     * Wraps each buddy in a non-section entry and appends it to groupSearchings. An exception,
     * such as a null member id, ends the loop and leaves the entries added so far in place.
     */
    private void addInGroupList(ArrayList<MemberBuddy> memberBuddies) {
        try {
            for (MemberBuddy buddy : memberBuddies) {
                GroupSearching member = new GroupSearching();
                member.setSection(false);
                member.setMemberBuddy(buddy);
                // Members already in the edited group are shown checked and locked
                if (getGroup() != null && getGroup().getParticipants() != null && !getGroup().getParticipants().isEmpty()) {
                    for (GroupRecipient recipient : getGroup().getParticipants()) {
                        if (recipient.getRecipientId() == buddy.getMemberId().intValue()) {
                            buddy.setChecked(true);
                            buddy.setClickable(false);
                        }
                    }
                }
                this.groupSearchings.add(member);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Appends a header entry that carries only a section name. Headers and entries share one list,
     * so a header must be added before the entries it labels.
     */
    private void addSection(String sectionName) {
        try {
            GroupSearching groupSearching = new GroupSearching();
            groupSearching.setSection(true);
            groupSearching.setSectionName(sectionName);
            this.groupSearchings.add(groupSearching);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Dispatches a parsed socket reply by the action codes the request methods send: 2001 for the
     * buddy list, 4001 for group creation and 4008 for adding participants. Any other code is
     * ignored.
     */
    private void handleActions(SocketResponse response) {
        try {
            switch (response.getAction()) {
                case 2001:
                    ArrayList<BuddyResponse> buddies = (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyResponse.class);
                    if (buddies != null) {
                        if (this.memberBuddies != null) {
                            // The cache is replaced rather than extended, so repeated buddy
                            // replies don't pile up in it.
                            this.memberBuddies.clear();
                        }
                        Iterator<BuddyResponse> it = buddies.iterator();
                        while (it.hasNext()) {
                            BuddyResponse buddyResponse = it.next();
                            MemberBuddy memberBuddy = Mapper.from(buddyResponse);
                            // Null mapping results are skipped.
                            if (memberBuddy != null) {
                                this.memberBuddies.add(memberBuddy);
                            }
                        }
                        // Only a non-empty list gets the Buddies header and entries, appended
                        // after whatever the list already holds. No view method is called here;
                        // the entries wait in the shared list that the next showMemberBuddies call
                        // passes on.
                        if (this.memberBuddies != null && !this.memberBuddies.isEmpty()) {
                            addSection("Buddies");
                            addInGroupList(this.memberBuddies);
                            return;
                        }
                        return;
                    }
                    return;
                case 4008:
                    // Reply to addParticipants; the text is fixed rather than taken from the
                    // server.
                    this.operations.showMessage("Participants added successfully");
                    return;
                case 4001:
                    // Reply to createBuddyGroup; the server's own message is shown.
                    this.operations.showMessage(response.getMessage());
                    return;
                default:
                    return;
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Adds one page of roster members. Example: searchWithText sets pageNo to 0 and
     * getRoasterMembers raises it to 1, so the first page clears members and gets the Members
     * header. A later call asks for page 2, whose entries go under the same header. The whole list
     * is then handed to the view.
     */
    private void loadRoasterMembers(ArrayList<MemberBuddy> memberBuddies) {
        try {
            if (memberBuddies != null && memberBuddies.size() > 0) {
                if (this.pageNo == 1) {
                    this.members.clear();
                    addSection("Members");
                }
                this.members.addAll(memberBuddies);
                // A copy of the list is passed, but the MemberBuddy objects inside are shared, so
                // checked flags set by addInGroupList show up in members too.
                addInGroupList(new ArrayList<>(memberBuddies));
                this.operations.showMemberBuddies(this.groupSearchings);
                return;
            }
            // An empty first page still empties members. An empty later page changes nothing and
            // causes no view update.
            if (this.pageNo == 1) {
                this.members.clear();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void addParticipants(GroupResponse groupHolder) {
        try {
            // Sends the current memberIds for the given group through the inherited sendEvent. The
            // 4008 reply is handled in handleActions.
            sendEvent(new SocketEvents.AddParticipants(123, Configuration.getInstance().getClient().getValidationCode(), 4008, groupHolder.getGroupId(), this.memberIds));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void createBuddyGroup(String groupName, String groupPicture) {
        try {
            // Puts the picked memberIds into a group-creation request and posts it to EventBus as
            // a SEND message. The websocket reply comes back with action 4001.
            SocketEvents.AddGroupEvent addGroupEvent = new SocketEvents.AddGroupEvent(123, Configuration.getInstance().getClient().getValidationCode(), 4001, groupName, this.memberIds, groupPicture);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, getJson(addGroupEvent)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void createBuddyGroup(String groupName, String groupPicture, boolean isAdminGroup) {
        try {
            // Same as the two-argument form, with the admin-group flag carried in the event.
            SocketEvents.AddGroupEvent addGroupEvent = new SocketEvents.AddGroupEvent(123, Configuration.getInstance().getClient().getValidationCode(), 4001, groupName, this.memberIds, groupPicture, isAdminGroup);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, getJson(addGroupEvent)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void getBuddies() {
        try {
            // Requests the buddy list; the reply arrives later through onMessageEvent with action
            // 2001. Any failure here is swallowed without a log.
            SocketEvents.GetChatEvent getChatEvent = new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 2001);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, this.gson.toJson(getChatEvent)));
        } catch (Exception ignored) {
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void getCamerForImage() {

    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void getCameraForGallery() {

    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public File getFile(Object object, int type) {
        try {
            // Only ChosenFile objects are handled. For anything else, including null, the file
            // kept from an earlier call is returned, or null if there is none.
            if (object != null && (object instanceof ChosenFile)) {
                ChosenFile fileInfo = (ChosenFile) object;
                // The picked file's path is passed through SiliCompressor with its own parent folder as
                // target, and the result is kept for the upload.
                this.filePath = SiliCompressor.with(this.context).compress(fileInfo.getFilePath(), new File(fileInfo.getFilePath()).getParentFile(), false);
                this.extension = fileInfo.getExtension();
                // The compressed path, the extension and type go to Utilities.getFile, and the
                // result is cached in file.
                this.file = Utilities.getFile(this.filePath, this.extension, type);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return this.file;
    }

    /**
     * Group being edited, set by handleEditGroup. It is null when creating a new group, in which
     * case no entry is locked.
     */
    public GroupHolder getGroup() {
        return this.group;
    }

    @Override
    public void getInvitations() {

    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void getMemberRosterProperties(int memberId) {
        try {
            this.operations.showLoaders();
            this.memberManager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
                @Override // com.normevo.ccreakta.callbacks.OnFetchData
                public void receivedData(Response response) {
                    CreateBuddyPOperationsImpl.this.operations.hideLoaders();
                    if (response.isValid()) {
                        CreateBuddyPOperationsImpl.this.memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                        CreateBuddyGroupVOperations viewOperations = CreateBuddyPOperationsImpl.this.operations;
                        MemberProfileProperties memberProfileProperties = CreateBuddyPOperationsImpl.this.memberRoasterProperties;
                        if (memberProfileProperties == null) {
                            memberProfileProperties = null;
                        }
                        viewOperations.propertiesLoaded(memberProfileProperties);
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            // If starting the request throws, the view still gets a callback, with null.
            this.operations.propertiesLoaded(null);
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void getRoasterMembers(String key) {
        try {
            MemberProfileProperties memberProfileProperties = this.memberRoasterProperties;
            if (memberProfileProperties != null) {
                if (key != null && !key.isEmpty()) {
                    this.memberRoasterQuery.setQuery(key);
                } else {
                    this.memberRoasterQuery.setQuery("");
                }
                // The counter is raised before the request is sent, so the first call after a
                // reset asks for page 1.
                this.pageNo = this.pageNo + 1;
                this.memberRoasterQuery.setPageNumber(this.pageNo);
                this.memberManager.loadMemberRosterItemsBuddies(this.memberRoasterQuery, new OnFetchData() {
                    @Override // com.normevo.ccreakta.callbacks.OnFetchData
                    public void receivedData(Response response) {
                        // Invalid replies are dropped, leaving the list as it was.
                        if (response.isValid()) {
                            ArrayList<MemberBuddy> members = (ArrayList) response.getResponse();
                            CreateBuddyPOperationsImpl.this.loadRoasterMembers(members);
                        }
                    }
                });
                return;
            }
            getMemberRosterProperties(Configuration.getInstance().getMember().getMemberId());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void handleEditGroup(GroupHolder groupHolder) {
        try {
            setGroup(groupHolder);
            this.operations.disableEditGroupName();
            this.operations.disableGroupClick();
            this.operations.allowOnlyNotSelected();
            this.operations.showGroupName(getGroup().getGroupResponse().getGroupName());
            // The stored picture value is appended to CHAT_FILE_ROOT_GROUP to form what the view
            // loads.
            this.operations.showGroupPicture(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP + getGroup().getGroupResponse().getGroupPicture());
            this.operations.showGroupCheckStatus(groupHolder.getGroupResponse().isAdminGroup());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void handleSelectedMembers(MemberBuddy memberBuddy, LinearLayout linearLayout) {
        try {
            if (linearLayout != null && linearLayout.getChildCount() > 0) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    MemberBuddy member = (MemberBuddy) linearLayout.getChildAt(i).getTag();
                    // Ids are compared with equals, as Integer objects, not by reference.
                    if (member != null && memberBuddy.getMemberId().equals(member.getMemberId())) {
                        this.operations.removeMemberFromPanel(i);
                        break;
                    }
                }
                if (linearLayout.getChildCount() < 1) {
                    this.operations.hideSelectedPanel();
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void manageMember(MemberBuddy memberBuddy) {
        if (memberBuddy != null) {
            try {
                if (!memberBuddy.isChecked()) {
                    // An id already in memberIds adds no second chip, though the flag still flips
                    // below.
                    if (!this.memberIds.contains(memberBuddy.getMemberId())) {
                        this.memberIds.add(memberBuddy.getMemberId());
                        this.operations.showSelectedPanel();
                        this.operations.addGroupMember(memberBuddy);
                    }
                } else {
                    // getMemberId returns an Integer, so this calls remove(Object) and drops the
                    // id by value; an int argument would instead remove by position.
                    this.memberIds.remove(memberBuddy.getMemberId());
                }
                memberBuddy.setChecked(!memberBuddy.isChecked());
                this.operations.refreshUi();
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent socketEvent) {
        try {
            if (socketEvent != null && socketEvent.getMessage() != null) {
                Utilities.log(CreateBuddyGroupFragment.class.getSimpleName(), String.valueOf(socketEvent.getMessageType()));
            }
            if (socketEvent.getMessage() != null) {
                switch (socketEvent.getMessageType()) {
                    case RECEIVED:
                        SocketResponse response = Utilities.getParsedSocketResponse(this.gson, socketEvent.getMessage());
                        handleActions(response);
                        return;
                    default:
                        return;
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override // com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupPOperations
    public void searchWithText(String s) {
        try {
            this.pageNo = 0;
            if (this.groupSearchings != null) {
                this.groupSearchings.clear();
                this.operations.refreshUi();
            }
            if (s != null && s.isEmpty()) {
                getBuddies();
                getRoasterMembers(s);
                this.operations.hideKeyBoard();
                return;
            }
            if (this.memberBuddies != null && !this.memberBuddies.isEmpty()) {
                Iterator<MemberBuddy> it = this.memberBuddies.iterator();
                ArrayList<MemberBuddy> searchedList = new ArrayList<>();
                while (it.hasNext()) {
                    MemberBuddy b = it.next();
                    if (b.getName() != null && b.getName().toLowerCase().contains(s.toLowerCase())) {
                        searchedList.add(b);
                    }
                }
                // The Buddies header is added only when something matched, so a search with no
                // buddy hits shows only the Members part.
                if (!searchedList.isEmpty()) {
                    addSection("Buddies");
                    addInGroupList(searchedList);
                }
            }
            getRoasterMembers(s);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Must be set before the list is built, since entries are checked against the group only when
     * they are added.
     */
    public void setGroup(GroupHolder group) {
        this.group = group;
    }
}
