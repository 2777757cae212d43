package com.normevo.ccreakta.fragments.user.profile.dependants;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

/**
 * View contract the dependants presenter calls back into, adding list display, row removal and
 * member access to the base view operations.
 */
public interface DependantsVOperations extends BaseViewOperations {
    void hideDependants();

    void removeMember(Member member);
    void setMember(Member member);
    void showDependants(ArrayList<Member> members);
}
