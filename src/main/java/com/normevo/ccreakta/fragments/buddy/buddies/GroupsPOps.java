/*
 * Adds group operations to the buddies presenter: loading groups and invitations, mapping media to
 * a File, and renaming a group.
 */
package com.normevo.ccreakta.fragments.buddy.buddies;

import com.normevo.ccreakta.model.chat.GroupResponse;

import java.io.File;

public interface GroupsPOps extends BuddiesPOps {

    void getGroups();

    void getGroupInvitations();

    void getGroupInvitationsWithoutMark();

    File getFile(Object media);

    void changeGroupName(GroupResponse item, String oldName, String newName); 
}
