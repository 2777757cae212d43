/*
 * Lets a group model produce its BuddyGroupsInfo display form. BuddyGroup implements it.
 */
package com.normevo.ccreakta.dao.buddy;

public interface IBuddyGroup {
    BuddyGroupsInfo convertToDisplayable();
}
