/*
 * Presenter contract for fetching or refreshing a member's committees by member id.
 */
package com.normevo.ccreakta.fragments.user.committeemvp;

public interface CommitteePresenterOperations {
    void loadCommittees(int memberId);
    void updateCommittees(int memberId);
}
