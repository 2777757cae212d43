/*
 * Decides which parts of an activity sheet's member-rule area the view shows, based on the rule
 * flags, advance-booking start time and messages of an ActivityAreaView. checkActivityMemberRule
 * first resets the view. It then follows one of three branches: advance booking, restrict booking
 * time, or hiding the rule. Each branch acts only through ActivitySheetVOperations, so this
 * presenter keeps no display state of its own.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.content.Context;

import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.model.TTime;
import com.normevo.ccreakta.utils.Utilities;

public class ActivitySheetPImpl implements ActivitySheetPOperations {
    ActivitySheetVOperations vOperations;
    Context context;

    public ActivitySheetPImpl(Context context, ActivitySheetVOperations vOperations) {
        this.context = context;
        this.vOperations = vOperations;
    }

    @Override
    public void checkActivityMemberRule(ActivityAreaView areaView) {
        try {
            // Reset comes first so elements shown by an earlier call do not remain when this
            // area's rule differs.
            vOperations.resetMemberRule();

            // When both flags are set, the advance-booking rule takes precedence over restrict
            // booking time.
            if (areaView.isAdvanceBookingRuleApplicable()) {
                vOperations.showActivitiesMemberRule();
                if (areaView.getAdvanceBookingStartTime() != null && !areaView.getAdvanceBookingStartTime().isEmpty() && areaView.getAdvanceBookingBlockMessage() != null && !areaView.getAdvanceBookingBlockMessage().isEmpty()) {
                    // A null difference skips the message section and the time, but the block
                    // message on the next step is still passed to the view.
                    TTime tTime = Utilities.getDifferenceInTime(areaView.getAdvanceBookingStartTime());
                    if (tTime != null) {
                        vOperations.showMessageSection();
                        vOperations.showMemberRuleTime(tTime, false);
                    }
                    vOperations.showMemberRuleMessage(areaView.getAdvanceBookingBlockMessage());
                } else if (areaView.getAdvanceBookingStartTime() != null && !areaView.getAdvanceBookingStartTime().isEmpty() && (areaView.getAdvanceBookingBlockMessage() == null || areaView.getAdvanceBookingBlockMessage().isEmpty())) {
                    TTime tTime = Utilities.getDifferenceInTime(areaView.getAdvanceBookingStartTime());
                    if (tTime != null) {
                        vOperations.showMessageSection();
                        // Passes true when there is no block message to go with the time, and
                        // false in the branch above where one exists.
                        vOperations.showMemberRuleTime(tTime, true);
                    }
                } else if (areaView.getAdvanceBookingBlockMessage() != null && !areaView.getAdvanceBookingBlockMessage().isEmpty()) {
                    vOperations.showMessageSection();
                    vOperations.showMemberRuleMessage(areaView.getAdvanceBookingBlockMessage());
                } else {
                    // With neither a start time nor a message, the rule area stays visible but its
                    // message section is hidden.
                    vOperations.hideMessageSection();
                }
            } else if (areaView.isRestrictBookingTimeApplicable()) {
                vOperations.showActivitiesMemberRule();
                // A missing message leaves the message section in whatever state the reset put it.
                if (areaView.getSheetRulesMessage() != null && !areaView.getSheetRulesMessage().isEmpty()) {
                    vOperations.showMessageSection();
                    vOperations.showMemberRuleMessage(areaView.getSheetRulesMessage());
                }
            } else {
                vOperations.hideMemberRule();
            }
        } catch (Exception e) {
            // Any exception, including one from a null areaView, is only logged, and the view
            // keeps whatever was set before the failure.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
