/*
 * Declares what a chat profile presenter offers on top of BasePresenterOperations: blocking,
 * unblocking and unfriending, member lookups, tag updates, and group renaming, leaving, deleting
 * and member removal. Only getFile returns a value; every other method returns void.
 */
package com.normevo.ccreakta.fragments.buddy.profile;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;

import java.io.File;

public interface ChatProfilePOps extends BasePresenterOperations {

    void block(RecentMessage recentMessage);

    void getMemberRoasterProperties(int memberId);

    File getFile(Object pickedFile, int fileType);

    void unFriend(RecentMessage buddyId);

    void changeGroupName(GroupResponse gResponse, String groupName, String groupPicturePath);

    void leaveGroup(RecentMessage gResponse);

    /**
     * This overload takes a single int and removeGroupMember(int, int) takes a group id and a
     * buddy id, so a call with one int binds here.
     */
    void removeGroupMember(int groupId);

    /**
     * The isGroup flag tells the implementation which kind of profile the untyped userProfile
     * holds.
     */
    void handleProfile(Object userProfile, boolean isGroup);

    void updateTag(BuddyTags tag, int imgResource);

    void removeGroupMember(int gId, int buddyId);

    void deleteGroup(RecentMessage gid);

    void getMemberInfo(int buddyId);

    void unBlock(RecentMessage currentBuddyId);

}
