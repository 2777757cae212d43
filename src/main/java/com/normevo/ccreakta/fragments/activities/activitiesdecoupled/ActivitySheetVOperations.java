/*
 * View callbacks that ActivitySheetPImpl calls to show, hide or reset the member-rule area, its
 * message section, time and text.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.model.TTime;

public interface ActivitySheetVOperations {
    void showActivitiesMemberRule();
    void resetMemberRule();
    void hideMemberRule();
    void showMemberRuleTime(TTime tTime, boolean hideText);
    void showMessageSection();
    void hideMessageSection();
    void showMemberRuleMessage(String message);
}
