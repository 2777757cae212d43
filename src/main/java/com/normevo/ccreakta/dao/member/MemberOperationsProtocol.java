/*
 * Declares the member data contract, extending GenericDao for Member, that
 * MemberOperationsCoreData implements. Apart from getDefaultMember, which returns a Member
 * directly, each method declared here returns nothing and hands its outcome to an OnFetchData
 * callback, so callers wait for receivedData instead of a return value. Several names are
 * overloaded by parameter type, such as getMember by id or by user name and the two tee-time
 * search forms, and the compiler picks the version from the static argument type.
 */
package com.normevo.ccreakta.dao.member;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.dao.member.model.MemberTrackerCriteria;
import com.normevo.ccreakta.dao.sqlitedb.GenericDao;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.Occupation;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.model.event.EventMemberSearchExtended;
import com.normevo.ccreakta.model.member.MemberAddress;
import com.normevo.ccreakta.model.member.MemberSettingRequest;
import com.normevo.ccreakta.model.member.memberinterests.InterestGroup;
import com.normevo.ccreakta.model.registration.GuestRegistration;

public interface MemberOperationsProtocol extends GenericDao<Member> {
    /**
     * MemberOperationsCoreData answers this at once with Response.invalidDataSource() rather than
     * checking the member against stored rows.
     */
    void validateMember(Member member, OnFetchData onFetchDataListener);


    void updateMember(Member module, OnFetchData onFetchDataListener);

    /**
     * A String argument selects this lookup by user name rather than the int-keyed getMember
     * further down.
     */
    void getMember(String userName, OnFetchData onFetchDataListener);

    /**
     * This is the two-int overload of getMemberSettings; MemberOperationsCoreData names its second
     * argument siteId, so the order of the arguments matters.
     */
    void getMemberSettings(int memberId, int memberId2, OnFetchData onFetchDataListener);

    void getMemberSettings(int memberId, OnFetchData onFetchDataListener);

    /**
     * Marked deprecated, so calls compile with a warning, yet every implementation must still
     * provide a body.
     */
    @Deprecated
    void getRoasterMemberProperties(OnFetchData onFetchDataListener);

    void loadDependents(int memberId, int status, OnFetchData onFetchDataListener);

    void loadMemberLocations(MemberTrackerCriteria memberTrackerCriteria, OnFetchData onFetchDataListener);

    void loadMemberRosterItems(MemberRosterQuery request, OnFetchData onFetchDataListener);

    void loadMemberRosterItemsBuddies(MemberRosterQuery request, OnFetchData onFetchDataListener);

    void logout(int memberId, OnFetchData onFetchDataListener);

    void loadMemberLocationProperty(int member_id, OnFetchData onCacheDataListener);

    void checkInByMemberLocation(int member_id, int location_id, OnFetchData onFetchDataListener);

    void logoutWithDeviceId(int islogout, OnFetchData onFetchDataListener);

    void loadMembersForEvent(EventMemberSearchExtended eventMemberSearchExtended, OnFetchData onFetchDataListener);

    void loadMembersForDiningReservation(DiningReservationMemberSearch dataRequest, OnFetchData onFetchDataListener);

    void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest dataRequest, OnFetchData onFetchDataListener);

    /**
     * The two loadMembersForTeeTimeReservation overloads differ only by request type; passing the
     * multi-reservation search selects the next one.
     */
    void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch dataRequest, OnFetchData onFetchDataListener);

    void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation dataRequest, OnFetchData onFetchDataListener);

    /**
     * Takes the same multi-reservation request type as the second loadMembersForTeeTimeReservation
     * overload, but it is a separate method chosen by name.
     */
    void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation dataRequest, OnFetchData onCacheDataListener);

    void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch buddySearchRequest, OnFetchData onFetchDataListener);

    void updateMemberImage(MemberRequest memberRequest, OnFetchData onFetchDataListener);


    void updateMemberSettings(MemberSettingRequest memberSettingRequest, OnFetchData onFetchDataListener);

    void getMemberPreferences(int memberId, OnFetchData onFetchDataListener);

    void getBuddiesForReservation(BuddiesRequestForReservation buddiesRequestForReservation, OnFetchData onFetchDataListener);

    void getBuddiesForReservationTeeTime(BuddiesRequestForReservation buddiesRequestForReservation, OnFetchData onFetchDataListener);

    void getFriendInfo(int memberId, OnFetchData onFetchDataListener);

    void getAppInfo(OnFetchData onFetchDataListener);

    void getAddressDetailsProperties(int memberId, int addressLocationId, OnFetchData onFetchDataListener);

    void getAddressList(int memberId, int load, OnFetchData onFetchDataListener);

    void getAddressTypes(OnFetchData onFetchDataListener);

    void getMemberCommittees(int memberId, OnFetchData onFetchDataListener);

    void getWebSocketUrl(OnFetchData onFetchDataListener);

    void getActiveMemberTypes(OnFetchData onFetchDataListener);

    void getCustomMemberPrefernces(int memberId, OnFetchData onFetchDataListener);

    void getChatConfigurations(OnFetchData onFetchDataListener);

    void getRegistrationProperties(OnFetchData onFetchDataListener);

    void addNewOccupation(Occupation occupation, OnFetchData onFetchDataListener);

    void addNewEmployer(Employer employer, OnFetchData onFetchDataListener);

    void getMemberProfileProperties(int memberId, OnFetchData onFetchDataListener);

    void getMemberProfilePropertiesSelf(OnFetchData onFetchDataListener);

    void updateMemberDeviceToken(Member memberId, OnFetchData onCacheDataListener);

    void getMemberAffiliations(int memberId, OnFetchData onFetchDataListener);


    void loadBillingAddress(int billingAddressLoadOption, OnFetchData onFetchDataListener);

    void getMemberInterests(int memberId, OnFetchData onFetchDataListener);

    void getMemberCard(int memberId, OnFetchData onFetchDataListener);

    void updateMemberLocation(int memberId, int loadOption, int isLocationOn, OnFetchData onFetchDataListener);

    void loadMemberPrivileges(int memberId, OnFetchData onFetchDataListener);

    void loadVenues(OnFetchData onFetchDataListener);

    void loadMemberBeaconsNew(int memberId, OnFetchData onFetchDataListener);

    void loadMemberBeacons(int memberId, OnFetchData onFetchDataListener);

    void updateGroup(InterestGroup interestGroup, OnFetchData onFetchDataListenerNew);

    void getBuddyTags(OnFetchData onFetchDataListener);

    void forgotPassword(String memberId, OnFetchData onFetchDataListener);

    void registerMember(GuestRegistration memberRegistration, OnFetchData onFetchDataListener);

    /**
     * The only method declared here with a return value. It answers synchronously, and
     * MemberOperationsCoreData returns the first stored member for the clientId or null.
     */
    Member getDefaultMember(int clientId);

    void saveAddress(MemberAddress addressRequest, OnFetchData onFetchDataListener);

    void deleteAddress(MemberAddress addressRequest, OnFetchData onFetchDataListener);

    void getAppSettingsConfiguration(int memberId, OnFetchData onFetchDataListener);

    void deleteDependant(Member member, OnFetchData onFetchDataListener);

    /**
     * In MemberOperationsCoreData only the request's Member is stored, and only after no row with
     * the same clientId is found.
     */
    void saveMember(MemberRequest member, OnFetchData onFetchDataListener);

    void deleteMember(Member member, OnFetchData onFetchDataListener);

    /**
     * Overloads getMember(String) with an int id; MemberOperationsCoreData answers it with
     * invalidDataSource.
     */
    void getMember(int memberId, OnFetchData onFetchDataListener);

    void updateDeviceUniqueId(Member member, OnFetchData onFetchDataListener);

}
