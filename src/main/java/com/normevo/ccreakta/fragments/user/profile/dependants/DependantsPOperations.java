package com.normevo.ccreakta.fragments.user.profile.dependants;

import com.normevo.ccreakta.coredata.Member;

/**
 * Presenter contract for the dependants screen: load a member's dependants and delete one.
 */
public interface DependantsPOperations {

    void deleteDependant(Member member);

    void getMemberDependants(int memberId, boolean fromRoaster);
}
