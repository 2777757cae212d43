/*
 * View contract for the open-checks screen: CheckPOpsImpl calls it to show checks or an empty view
 * and to toggle the loaders it inherits, and single rows can be refreshed by position or by check.
 */
package com.normevo.ccreakta.newdesign.front.check;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheck;

import java.util.ArrayList;

public interface CheckVOps extends BaseViewOperations {
    void showMemberChecks(ArrayList<MemberCheck> memberChecks);

    void notifyChangeAt(int position);
    void notifyChangeAt(MemberCheck memberCheck);

    public void showEmptyView();

    void hideEmptyView();

    void showQuickPaymentDialog(MemberCheck memberCheck);

    void notifyDateStateChanged();
}
