/*
 * Single entry point for member work, backed by two kinds of storage. Most methods forward their
 * arguments and callback unchanged to a MemberOperationsProtocol chosen at construction from the
 * configured client, falling back to the client stored in preferences. saveMember(Member),
 * deleteMember and getDefaultMember bypass that object and fetch a fresh operations object from
 * the factory on each call, keyed by Client.getCodeDataDataSourceSelector(). The MemberCD methods
 * call BaseApplication.memberDao directly, some on a new background thread and some on the
 * caller's thread. A threaded method returns before its write has finished, so callers must not
 * read back the result right away.
 */
package com.normevo.ccreakta.dao.member;

import android.content.Context;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.dao.member.model.MemberTrackerCriteria;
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
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

public class MemberManager {


    /**
     * Package-private and not final, unlike context; it is set once in the constructor, and every
     * method that takes an OnFetchData goes through it.
     */
    MemberOperationsProtocol memberOperationsProtocol;
    /**
     * Used by the constructor to supply the fallback Client when Configuration has none.
     */
    BasePreferenceHelper basePreferenceHelper;
    /**
     * Passed to the factory whenever an operations object is created, and used once to build the
     * preference helper.
     */
    private final Context context;

    public MemberManager(Context context) {
        this.context = context;
        basePreferenceHelper = new BasePreferenceHelper(context);
        // Configuration's client is used when it is non-null; otherwise the preference helper's
        // client is used. Whatever that helper returns, including null, goes to the factory
        // unchecked. getClient() is called twice on the non-null path, so both calls are expected
        // to return the same instance.
        this.memberOperationsProtocol = Operations.getMemberOperations(Configuration.getInstance().getClient() != null ? Configuration.getInstance().getClient() : basePreferenceHelper.getClient(), context);
    }

    public void addNewEmployer(Employer employer, OnFetchData onFetchData) {
        this.memberOperationsProtocol.addNewEmployer(employer, onFetchData);
    }

    public void addNewOccupation(Occupation occupation, OnFetchData onFetchData) {
        this.memberOperationsProtocol.addNewOccupation(occupation, onFetchData);
    }

    /**
     * Takes locationId before memberId, the reverse of updateMemberLocation's order; both are
     * forwarded in the order received.
     */
    public void checkInByMemberLocation(int locationId, int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.checkInByMemberLocation(locationId, memberId, onFetchData);
    }

    public void deleteAddress(MemberAddress memberAddress, OnFetchData onFetchData) {
        this.memberOperationsProtocol.deleteAddress(memberAddress, onFetchData);
    }

    public void deleteDependant(Member member, OnFetchData onFetchData) {
        this.memberOperationsProtocol.deleteDependant(member, onFetchData);
    }

    /**
     * Does not use memberOperationsProtocol. A separate operations object is fetched on each call,
     * keyed by the data-source selector rather than the client chosen in the constructor. No
     * callback is passed, so completion and errors are not reported back.
     */
    public void deleteMember(Member member) {
        Operations.getMemberOperations(Client.getCodeDataDataSourceSelector(), context).delete(member);
    }

    /**
     * Runs the delete on a new thread and returns at once, before the record is removed. An
     * exception inside the thread is not caught here, so it ends that thread and goes to the
     * thread's uncaught-exception handler rather than to the caller.
     */
    public void deleteMemberCD(final MemberCD member) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                BaseApplication.memberDao.deleteMember(member);
            }
        });
        thread.start();
    }

    /**
     * Runs the same delete on the caller's thread, catches any exception and logs only its message
     * under a fixed tag, so the caller never sees a failure.
     */
    public void deleteMemberCDExtended(final MemberCD member) {
        try {
            BaseApplication.memberDao.deleteMember(member);
        } catch (Exception e) {
            Utilities.log("CLUBNOW-APPME6409-157-20220414", e.getMessage());
        }
    }

    /**
     * Same delete on the caller's thread but with no try block, so any exception from the DAO
     * reaches the caller.
     */
    public void deleteMemberExtended(final MemberCD member) {
        BaseApplication.memberDao.deleteMember(member);
    }

    /**
     * userName is forwarded as given; no trimming or empty check happens here.
     */
    public void forgotPassword(String userName, OnFetchData onFetchData) {
        this.memberOperationsProtocol.forgotPassword(userName, onFetchData);
    }

    public void getAddressDetailProperties(int memberId, int addressTypeId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getAddressDetailsProperties(memberId, addressTypeId, onFetchData);
    }

    public void getAddressList(int memberId, int addressTypeId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getAddressList(memberId, addressTypeId, onFetchData);
    }

    public void getAddressTypes(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getAddressTypes(onFetchData);
    }

    public void getAppInfo(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getAppInfo(onFetchData);
    }

    public void getAppSettingsConfigurations(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getAppSettingsConfiguration(memberId, onFetchData);
    }

    /**
     * Both buddy queries take the same request type; the TeeTime variant below sends it through a
     * separate protocol method.
     */
    public void getBuddiesForReservation(BuddiesRequestForReservation buddiesRequestForReservation, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getBuddiesForReservation(buddiesRequestForReservation, onFetchData);
    }

    public void getBuddiesForReservationTeeTime(BuddiesRequestForReservation buddiesRequestForReservation, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getBuddiesForReservationTeeTime(buddiesRequestForReservation, onFetchData);
    }

    public void getBuddyTags(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getBuddyTags(onFetchData);
    }

    public void getChatConfigurations(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getChatConfigurations(onFetchData);
    }

    public void getCustomMemberSettings(int memberId, OnFetchData onFetchData) {
        // Forwards to the protocol's getCustomMemberPrefernces; the manager and protocol names
        // differ.
        this.memberOperationsProtocol.getCustomMemberPrefernces(memberId, onFetchData);
    }

    /**
     * Unlike the callback methods, this returns a value directly, from an extended operations
     * object created per call with the data-source selector, and it runs on the caller's thread.
     */
    public MemberCD getDefaultMember(int memberId) {
        return Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).getDefaultMember(memberId);
    }

    public void getFriendInfo(int locationId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getFriendInfo(locationId, onFetchData);
    }

    public void getMember(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMember(memberId, onFetchData);
    }

    /**
     * The int and String overloads map to separate protocol overloads, so no conversion between id
     * forms happens here.
     */
    public void getMember(String memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMember(memberId, onFetchData);
    }

    public void getMemberCard(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberCard(memberId, onFetchData);
    }

    public void getMemberCommittees(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberCommittees(memberId, onFetchData);
    }

    /**
     * Despite its name, this forwards to getMemberAffiliations.
     */
    public void getMemberEducations(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberAffiliations(memberId, onFetchData);
    }

    public void getMemberInterests(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberInterests(memberId, onFetchData);
    }

    public void getMemberPreferences(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberPreferences(memberId, onFetchData);
    }

    public void getMemberProfileProperties(int relationshipId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberProfileProperties(relationshipId, onFetchData);
    }

    public void getMemberProfilePropertiesSelf(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberProfilePropertiesSelf(onFetchData);
    }

    public void getMemberSettings(int memberId, int pageType, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberSettings(memberId, pageType, onFetchData);
    }

    /**
     * Overload without pageType forwards to the protocol's two-argument form rather than supplying
     * a default pageType here.
     */
    public void getMemberSettings(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.getMemberSettings(memberId, onFetchData);
    }

    /**
     * Maps to getActiveMemberTypes, the same protocol call that registerGuest makes.
     */
    public void getMemberTypes(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getActiveMemberTypes(onFetchData);
    }

    public void getRegistrationProperties(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getRegistrationProperties(onFetchData);
    }

    public void getRoasterMemberProperties(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getRoasterMemberProperties(onFetchData);
    }

    public void getWebSocketUrl(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getWebSocketUrl(onFetchData);
    }

    public void loadBillingAddress(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadBillingAddress(memberId, onFetchData);
    }

    public void loadDependents(int memberId, int memberId1, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadDependents(memberId, memberId1, onFetchData);
    }

    public void loadMemberBeacons(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberBeacons(memberId, onFetchData);
    }

    public void loadMemberBeaconsNew(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberBeaconsNew(memberId, onFetchData);
    }

    public void loadMemberLocationProperty(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberLocationProperty(memberId, onFetchData);
    }

    public void loadMemberLocations(MemberTrackerCriteria memberTrackerCriteria, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberLocations(memberTrackerCriteria, onFetchData);
    }

    public void loadMemberPrivileges(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberPrivileges(memberId, onFetchData);
    }

    public void loadMemberRosterItems(MemberRosterQuery memberRosterQuery, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberRosterItems(memberRosterQuery, onFetchData);
    }

    /**
     * Takes the same MemberRosterQuery as loadMemberRosterItems but calls a separate protocol
     * method.
     */
    public void loadMemberRosterItemsBuddies(MemberRosterQuery memberRosterQuery, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMemberRosterItemsBuddies(memberRosterQuery, onFetchData);
    }

    public void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest reservationActivitiesMemberSearchRequest, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForActivityReservation(reservationActivitiesMemberSearchRequest, onFetchData);
    }

    public void loadMembersForDiningReservation(DiningReservationMemberSearch diningReservationMemberSearch, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForDiningReservation(diningReservationMemberSearch, onFetchData);
    }

    public void loadMembersForEvent(EventMemberSearchExtended eventMemberSearchExtended, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForEvent(eventMemberSearchExtended, onFetchData);
    }

    /**
     * Java picks the overload from the argument's declared type: a ReservationTeeTimeMemberSearch
     * comes here, and a ReservationTeeTimeMemberSearchMultiReservation goes to the next method;
     * each reaches its matching protocol overload.
     */
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForTeeTimeReservation(reservationTeeTimeMemberSearch, onFetchData);
    }

    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearch, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForTeeTimeReservation(reservationTeeTimeMemberSearch, onFetchData);
    }

    public void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForTeeTimeReservationBuddy(reservationTeeTimeMemberSearch, onFetchData);
    }

    /**
     * Takes the multi-reservation search type but calls the separately named Search method, not
     * the loadMembersForTeeTimeReservation overload above.
     */
    public void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearchMultiReservation, OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadMembersForTeeTimeReservationSearch(reservationTeeTimeMemberSearchMultiReservation, onFetchData);
    }

    public void loadVenues(OnFetchData onFetchData) {
        this.memberOperationsProtocol.loadVenues(onFetchData);
    }

    /**
     * There are two logout paths: this one calls logout, and the next calls logoutWithDeviceId
     * with the same member id.
     */
    public void logoutMember(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.logout(memberId, onFetchData);
    }

    public void logoutMemberWithDeviceId(int memberId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.logoutWithDeviceId(memberId, onFetchData);
    }

    /**
     * Forwards to getActiveMemberTypes, exactly as getMemberTypes does; registering goes through
     * registerMember with a GuestRegistration.
     */
    public void registerGuest(OnFetchData onFetchData) {
        this.memberOperationsProtocol.getActiveMemberTypes(onFetchData);
    }

    public void registerMember(GuestRegistration guestRegistration, OnFetchData onFetchData) {
        this.memberOperationsProtocol.registerMember(guestRegistration, onFetchData);
    }

    public void saveAddress(MemberAddress memberAddress, OnFetchData onFetchData) {
        this.memberOperationsProtocol.saveAddress(memberAddress, onFetchData);
    }

    /**
     * Like deleteMember, this bypasses the protocol chosen in the constructor and fetches a fresh
     * operations object keyed by the data-source selector; no callback reports the outcome.
     */
    public void saveMember(Member member) {
        Operations.getMemberOperations(Client.getCodeDataDataSourceSelector(), context).save(member);
    }

    /**
     * This overload takes a MemberRequest and a callback and goes through memberOperationsProtocol
     * instead.
     */
    public void saveMember(MemberRequest memberRequest, OnFetchData onFetchData) {
        this.memberOperationsProtocol.saveMember(memberRequest, onFetchData);
    }

    /**
     * Runs addMember on a new thread and returns at once; unlike deleteMemberCD and
     * updateMember(MemberCD), it catches and logs exceptions inside the thread. Each call starts
     * its own thread with no ordering between them, so a save quickly followed by an update of the
     * same member may reach the DAO in either order.
     */
    public void saveMemberCD(final MemberCD member) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseApplication.memberDao.addMember(member);
                } catch (Exception e) {
                    Utilities.log(e);
                }
            }
        });
        thread.start();
    }

    public void updateDeviceUniqueId(Member member, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateDeviceUniqueId(member, onFetchData);
    }

    public void updateMember(Member member, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateMember(member, onFetchData);
    }

    /**
     * Overload chosen by argument type: a MemberCD goes to the local DAO on a new thread with no
     * callback and no exception handling, while a Member goes through the network protocol via
     * updateMember(Member, OnFetchData).
     */
    public void updateMember(final MemberCD member) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                BaseApplication.memberDao.updateMember(member);
            }
        });
        thread.start();
    }

    public void updateMemberDeviceToken(Member member, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateMemberDeviceToken(member, onFetchData);
    }

    public void updateMemberImage(MemberRequest memberRequest, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateMemberImage(memberRequest, onFetchData);
    }

    /**
     * Sends the InterestGroup through the protocol's updateGroup method.
     */
    public void updateMemberInterests(InterestGroup interestGroup, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateGroup(interestGroup, onFetchData);
    }

    public void updateMemberLocation(int memberId, int locationId, int trackerId, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateMemberLocation(memberId, locationId, trackerId, onFetchData);
    }

    /**
     * The whole settings request is forwarded as one object; this class adds no validation or
     * member id.
     */
    public void updateMemberSettings(MemberSettingRequest memberSettingRequest, OnFetchData onFetchData) {
        this.memberOperationsProtocol.updateMemberSettings(memberSettingRequest, onFetchData);
    }

    public void validateMember(Member member, OnFetchData onFetchData) {
        this.memberOperationsProtocol.validateMember(member, onFetchData);
    }

}
