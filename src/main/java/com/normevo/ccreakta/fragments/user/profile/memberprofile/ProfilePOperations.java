/*
 * Lists the requests the profile screen can make to its presenter; ProfilePImpl implements them
 * and sends each result back through ProfileVOperations rather than as return values.
 */
package com.normevo.ccreakta.fragments.user.profile.memberprofile;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.Occupation;

public interface ProfilePOperations extends BasePresenterOperations {

    void addNewEmployer(Employer employer);

    void addNewOccupation(Occupation occupation);

    void updateMemberProfile(Member member);

    void getEditProfile(MemberDetails member, MemberProfileProperties profileProperties);

    void getEmployers(int type);

    void getGenders();

    void getMaritalStatus();

    /**
     * The int and String overloads fetch the member from the server, while the MemberDetails
     * overload reuses an already loaded member when there is one.
     */
    void getMemberInfo(int memberId);

    void getMemberInfo(MemberDetails member, MemberProfileProperties member_profile_properties);

    void getMemberInfo(String memberId);

    void getOccupations();

    void getPrefixes();

    void getSuffixes();

    /**
     * Requests every lookup the profile properties enable; the member type is passed only to the
     * employer lookup.
     */
    void getSupportedResources(int membertype);


    void getTeeTimeResources();
}
