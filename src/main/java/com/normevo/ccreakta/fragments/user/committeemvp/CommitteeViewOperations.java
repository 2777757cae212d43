/*
 * View contract that adds committee display to the loader callbacks the presenter drives.
 */
package com.normevo.ccreakta.fragments.user.committeemvp;

import com.normevo.ccreakta.dao.member.model.Committee;

import java.util.ArrayList;

public interface CommitteeViewOperations extends BaseViewOperations {
    void showCommittees(ArrayList<Committee> committees);
}
