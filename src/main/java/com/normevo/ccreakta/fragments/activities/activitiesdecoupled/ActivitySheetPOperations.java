/*
 * Presenter contract that evaluates an ActivityAreaView's member booking rules for the sheet.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.dao.activities.ActivityAreaView;

public interface ActivitySheetPOperations {
    void checkActivityMemberRule(ActivityAreaView areaView);
}
