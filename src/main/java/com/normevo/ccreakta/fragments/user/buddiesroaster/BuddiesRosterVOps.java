/*
 * Callbacks the roster presenter drives: updateBuddy redraws a buddy after manageBuddy and after
 * each reply, search reruns the list, and showTags or hideTags follow tag loading.
 */
package com.normevo.ccreakta.fragments.user.buddiesroaster;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.chat.BuddyTags;

import java.util.ArrayList;

public interface BuddiesRosterVOps extends BaseViewOperations {
    void updateBuddy(final MemberBuddy memberBuddy);

    void search();

    void showTags(final ArrayList<BuddyTags> tags);

    void hideTags();
}
