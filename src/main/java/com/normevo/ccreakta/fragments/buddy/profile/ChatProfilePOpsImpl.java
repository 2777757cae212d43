/*
 * Drives a chat profile screen that shows either a single buddy or a group, depending on the
 * object handed to handleProfile. For a buddy, it makes two independent fetches: roster settings
 * (which, when present, lead on to member details) and friend info (tags and common groups). For a
 * group, it shows the group and sends a socket request for its participants. Edits such as
 * renaming the group, removing a participant or toggling a tag go out as socket events. Their
 * replies arrive through the EventBus subscriber onMessageEvent and are routed by action code in
 * handleBuddyActions. The replies rely on groupResponse and groupRecipientId being set beforehand.
 */
package com.normevo.ccreakta.fragments.buddy.profile;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.buddy.buddies.BuddiesPOpsImpl;
import com.normevo.ccreakta.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.BuddyInfo;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.GroupRecipient;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.imagechooser.api.ChosenFile;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatProfilePOpsImpl extends ChatsAbstractOpsImpl implements ChatProfilePOps {

	private final ChatProfileVOps vOps;
	private final MemberManager memberManager;
	/**
	 * Set by handleProfile; the friend-info callback reads it so tags and common groups are not
	 * drawn once the screen holds a group.
	 */
	private boolean isGroup;
	/**
	 * Filled by getMemberRoasterProperties; getMemberInfo shows friend info only when this is
	 * already non-null.
	 */
	private MemberProfileProperties memberRoasterProperties;
	private MemberDetails memberDetails;
	/**
	 * The viewing member's id given at construction; a group whose creator equals it is labelled
	 * "You" and gets delete and admin controls.
	 */
	private final int memberId;
	BuddyResponse buddyResponse;
	private BuddyInfo buddyInfo;
	ChatConfigurations chatConfigurations;
	/**
	 * Kept from handleProfile so socket replies can update it in place and read its creator.
	 */
	GroupResponse groupResponse;
	private ArrayList<GroupRecipient> groupRecipients;
	/**
	 * Remembers the participant last asked to be removed, so the reply with action 4005 can locate
	 * that participant's row.
	 */
	private int groupRecipientId;
	/**
	 * These three keep the result of the last successful getFile call, which is returned again
	 * when a later call produces nothing new.
	 */
	private String filePath;
	private String extension;
	private File file;

	public ChatProfilePOpsImpl(Context context, ChatProfileVOps vOps, int memberId, ChatConfigurations chatConfigurations) {
		super(context);
		this.vOps = vOps;
		this.memberManager = new MemberManager(context);
		this.memberId = memberId;
		this.chatConfigurations = chatConfigurations;
	}

	@Override
	public void getMemberInfo(final int memberId) {
		try {
			vOps.showLoaders();
			getMemberManager().getMember(memberId, new OnFetchData() {
				@Override
				public void receivedData(Response data) {
					vOps.hideLoaders();
					if (data.isValid()) {
						setMemberDetails((MemberDetails) data.getResponse());
						if (getMemberDetails() != null && memberRoasterProperties != null) {
							vOps.showFriendInfo((MemberDetails) data.getResponse(), memberRoasterProperties);
							return;
						}
					} else {
						vOps.showMessage("Unable to get member info");
					}
					vOps.hideContactInfo();
				}
			});
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void getInvitations() {
	}

	/**
	 * block, unBlock and unFriend pass straight to the base class's shared chat operations.
	 */
	@Override
	public void block(RecentMessage recentMessage) {
		super.block(recentMessage);
	}

	@Override
	public void unBlock(RecentMessage recentMessage) {
		super.unBlock(recentMessage);
	}

	@Override
	public void unFriend(RecentMessage recentMessage) {
		super.unFriend(recentMessage);
	}


	public void setBuddyInfo(BuddyInfo buddyInfo) {
		this.buddyInfo = buddyInfo;
	}

	public BuddyInfo getBuddyInfo() {
		return buddyInfo;
	}

	@Override
	public void handleProfile(Object userProfile, boolean isGroup) {
		try {
			setGroup(isGroup);
			if (userProfile instanceof GroupResponse) {
				groupResponse = (GroupResponse) userProfile;
				vOps.hideTags();
				vOps.hideGroupsInfo();
				vOps.setGroupEvents();
				vOps.showGroupsInfo(groupResponse);
				// Sends action 4004 for the group; the matching reply in handleBuddyActions fills
				// the participant list and the creator line.
				removeGroupMember(groupResponse.getGroupId());
				vOps.showAdminStatus(groupResponse.isAdminGroup());
				// The admin-group check appears only when all four hold: configurations exist,
				// they allow admin groups, the current member is an employee, and the group is an
				// admin group.
				if (this.chatConfigurations != null && this.chatConfigurations.isAllowAdminGroup() && Configuration.getInstance().getMember().isEmployee() && groupResponse.isAdminGroup()) {
					vOps.showAdminGroupCheck();
				} else {
					vOps.hideAdminGroupCheck();
				}
			} else {
				buddyResponse = (BuddyResponse) userProfile;
				vOps.setBuddyEvents();
				// Two fetches start here without waiting on each other, so the roster/member
				// callbacks and the friend-info callback can finish in either order.
				getMemberRoasterProperties(buddyResponse.getMemberId());
				vOps.hideGroupMembers();
				getInfo();
			}
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void leaveGroup(RecentMessage recentMessage) {
		super.leaveGroup(recentMessage);
	}

	@Override
	public void deleteGroup(RecentMessage recentMessage) {
		super.deleteGroup(recentMessage);
	}

	@Override
	public void changeGroupName(GroupResponse groupResponse, String groupName, String imagePath) {
		// With a null group nothing is sent.
		if (groupResponse != null) {
			try {
				Configuration configuration = Configuration.getInstance();
				// Uses action 4002; the reply copies only the new name and picture into the held
				// groupResponse.
				SocketEvents.UpdateGroupName updateGroupName = new SocketEvents.UpdateGroupName(123, configuration.getClient().getValidationCode(), 4002, groupResponse.getGroupId(), groupName, imagePath);
				sendEvent(updateGroupName);
			} catch (Exception e) {
				Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
			}
		}
	}

	public ArrayList<GroupRecipient> getGroupRecipients() {
		return groupRecipients;
	}

	public void setGroupRecipients(ArrayList<GroupRecipient> groupRecipientVos) {
		this.groupRecipients = groupRecipientVos;
	}

	@Override
	public void removeGroupMember(int groupId) {
		try {
			Configuration configuration = Configuration.getInstance();
			SocketEvents.GroupEvents groupEvents = new SocketEvents.GroupEvents(123, configuration.getClient().getValidationCode(), 4004, groupId);
			sendEvent(groupEvents);
		} catch (Exception e) {
			try {
				Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
			}
		}
	}

	@Override
	public void removeGroupMember(int groupId, int participantId) {
		try {
			// Stored before sending, because the reply does not identify which participant was
			// removed.
			this.groupRecipientId = participantId;
			Configuration configuration = Configuration.getInstance();
			SocketEvents.RemoveParticipant removeParticipant = new SocketEvents.RemoveParticipant(123, configuration.getClient().getValidationCode(), 4005, groupId, participantId);
			sendEvent(removeParticipant);
		} catch (Exception e) {
			try {
				Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
			}
		}
	}

	@Override
	public void getMemberRoasterProperties(final int memberId) {
		try {
			vOps.showLoaders();
			MemberManager memberManager = getMemberManager();
			memberManager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
				@Override
				public void receivedData(Response data) {
					vOps.hideLoaders();
					if (data.isValid()) {
						memberRoasterProperties = (MemberProfileProperties) data.getResponse();
						if (memberRoasterProperties != null) {
							getMemberInfo(memberId);
						} else {
							vOps.hideContactInfo();
						}
					}
				}
			});
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
	}

	public void setMemberDetails(MemberDetails memberDetails) {
		this.memberDetails = memberDetails;
	}

	public MemberDetails getMemberDetails() {
		return memberDetails;
	}

	public MemberManager getMemberManager() {
		return memberManager;
	}

	/**
	 * Reads buddyResponse, so it must run after handleProfile has stored it.
	 */
	private void getInfo() {
		try {
			vOps.showLoaders();
			MemberManager memberManager = new MemberManager(context);
			memberManager.getFriendInfo(buddyResponse.getBuddyId(), new OnFetchData() {
				@Override
				public void receivedData(Response response) {
					vOps.hideLoaders();
					if (response.isValid()) {
						setBuddyInfo((BuddyInfo) response.getResponse());
						if (getBuddyInfo() != null && !isGroup()) {
							vOps.showTagsInfo(getBuddyInfo().getBuddyTags());
							vOps.showFriendGroups(getBuddyInfo().getCommonGroups());
						}
					}
				}
			});
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void updateTag(BuddyTags tag, int position) {
		try {
			// The flag is flipped locally before sending, so the event carries the new state; an
			// active tag sends false. The list position travels with it, and the 2007 reply only
			// triggers updateChange.
			tag.setActive(!tag.isActive());
			Configuration configuration = Configuration.getInstance();
			SocketEvents.UpdateTagEvent updateTagEvent = new SocketEvents.UpdateTagEvent(123, configuration.getClient().getValidationCode(), position, 2007, tag.getTagId(), tag.isActive());
			sendEvent(updateTagEvent);
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}

	}

	@Override
	public File getFile(Object tagObject, int fileType) {
		try {
			if (tagObject != null && tagObject instanceof ChosenFile) {
				ChosenFile tag = (ChosenFile) tagObject;
				filePath = SiliCompressor.with(context).compress(tag.getFilePath(), new File(tag.getFilePath()).getParentFile(), false);
				extension = tag.getExtension();
				file = Utilities.getFile(filePath, extension, fileType);
			}
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
		// Returns the file from the last successful call when the tag is not a ChosenFile or the lookup
		// fails, and null if no call has succeeded yet.
		return file;
	}

	/**
	 * Dispatches on the reply's action code; codes other than 2007, 4002, 4004 and 4005 are
	 * ignored.
	 */
	private void handleBuddyActions(SocketResponse socketResponse) {
		if (socketResponse != null) {
			try {
				int operationId = socketResponse.getAction();
				switch (operationId) {
					case 2007:
						vOps.updateChange();
						break;

					case 4002:
						GroupResponse updatedGroupResponse = (GroupResponse) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), GroupResponse.class);
						groupResponse.setGroupName(updatedGroupResponse.getGroupName());
						groupResponse.setGroupPicture(updatedGroupResponse.getGroupPicture());
						// Re-running handleProfile redraws the group and also sends another
						// participant request (4004).
						handleProfile(groupResponse, true);
						break;
					case 4004:
						ArrayList<GroupRecipient> participants = (ArrayList<GroupRecipient>) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), GroupRecipient.class);
						if (participants != null && !participants.isEmpty()) {
							setGroupRecipients(participants);
							vOps.showGroupParticipants(participants);
							StringBuilder builder = new StringBuilder();
							builder.append("Created by: ");
							// If the creator is this member, the text becomes "Created by: You".
							// Otherwise the creator's name is looked up among the participants; if
							// none matches, the text stays "Created by: ".
							if (groupResponse != null && groupResponse.getCreatedBy() == memberId) {
								builder.append("You");
								vOps.showDeleteGroup();
								vOps.showAdminControl();
							} else {
								for (GroupRecipient recipient : participants) {
									if (recipient.getRecipientId() == groupResponse.getCreatedBy()) {
										builder.append(recipient.getRecipientName());
										break;
									}
								}
							}
							vOps.showGroupCreatedBy(builder.toString());
						} else {
							vOps.hideGroupsInfo();
						}
						break;
					case 4005:
						// Each index whose group-recipient id equals the stored id is passed to
						// updateMembers.
						if (groupRecipients != null && !groupRecipients.isEmpty()) {
							for (int i = 0; i < groupRecipients.size(); i++) {
								if (groupRecipientId == groupRecipients.get(i).getGroupRecipientId()) {
									vOps.updateMembers(i);
								}
							}
						}
						break;
				}
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
			}
		}
	}

	public boolean isGroup() {
		return isGroup;
	}

	public void setGroup(boolean group) {
		isGroup = group;
	}

	@Override
	public void unRegisterBus() {

		try {
			// Checking registration first makes repeated calls harmless.
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
	}

	/**
	 * Delivered on the main thread, so the view calls made from handleBuddyActions run there. Only
	 * RECEIVED messages are parsed; other message types are dropped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(WebSocketEvent event) {
		try {
			if (event != null && event.getMessage() != null) {
				Utilities.log(BuddiesPOpsImpl.class.getSimpleName(), String.valueOf(event.getMessageType()));
			}
			if (event.getMessage() != null) {
				SocketResponse socketResponse = null;
				switch (event.getMessageType()) {
					case RECEIVED:
						socketResponse = Utilities.getParsedSocketResponse(gson, event.getMessage());
						handleBuddyActions(socketResponse);
						break;
					default:
						break;
				}
			}
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}
}
