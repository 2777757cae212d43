/*
 * Declares the calls the member-interests screen makes on its presenter: fetch a member's
 * interests by id, process a loaded list, flag one interest as touched, and save an edited group.
 */
package com.normevo.ccreakta.fragments.user.memberinterestsmvp;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.member.memberinterests.Interest;
import com.normevo.ccreakta.model.member.memberinterests.InterestGroup;

import java.util.ArrayList;

public interface MemberInterestPresenterOperations extends BasePresenterOperations {

    void getMemberInterests(int memberId);

    void manageMemberInterests(ArrayList<Interest> interests);

    void markInterestAsUsed(Interest interest);

    void updateMemberInterest(InterestGroup interestGroup);

}
