/*
 * Stores app members in a local SQLite table through the generic DbOperations base and implements
 * the MemberOperationsProtocol contract. Only deleting, saving and finding the default member
 * touch the database. saveMember scans the stored rows for a matching clientId before calling
 * save. getDefaultMember scans the same rows and turns each one into a Member with the private
 * cursor mapper. The Context given to the constructor goes to the base class and is also kept for
 * the Toast shown when a save finds a duplicate.
 */
package com.normevo.ccreakta.dao.member;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.dao.member.model.MemberTrackerCriteria;
import com.normevo.ccreakta.dao.sqlitedb.DBHelper;
import com.normevo.ccreakta.dao.sqlitedb.DbOperations;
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

import java.util.ArrayList;

/**
 * Binds DbOperations to the Member type, so the inherited read, save and delete calls below take
 * and build Member records.
 */
public class MemberOperationsCoreData extends DbOperations<Member> implements MemberOperationsProtocol {
    /**
     * Used by saveMember to show the duplicate-member Toast; the base class is handed the same
     * Context through super.
     */
    Context context;


    public MemberOperationsCoreData(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void deleteMember(Member member, OnFetchData onFetchDataListener) {
        // Removes member-table rows whose memberId column equals the id in text form, so member id
        // 42 is matched as "42"; the callback argument is not used here.
        delete(DBHelper.TABLE_MEMBER_NAME, "memberId", Integer.toString(member.getMemberId()));
    }

    @Override
    public void saveMember(MemberRequest memberRequest, OnFetchData onFetchDataListener) {
        // Only the Member inside the request is stored; the rest of the request is ignored.
        Member mem = memberRequest.getMember();
        // An empty Member is handed to read and the result is cast to Cursor, so read must return
        // a Cursor here or the cast throws ClassCastException.
        Cursor cursor = (Cursor) read(new Member());
        // A null or empty cursor skips the duplicate check and goes straight to save.
        if (cursor != null && cursor.getCount() > 0) {
            boolean isExist = false;
            // Every row is visited even after a match, so with two stored rows sharing the
            // incoming clientId the Toast appears twice and the callback fires twice.
            while (cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex("clientId")) == mem.getClientId()) {
                    // Toast needs a thread with a Looper, so this path must run where UI messages
                    // can be shown, normally the main thread.
                    Toast.makeText(context, "Already exist", Toast.LENGTH_LONG).show();
                    isExist = true;
                    Response response = new Response();
                    // The callback receives the incoming member, not the stored row, so values
                    // from the database are not reported back.
                    response.setResponse(mem);
                    // The listener must be non-null whenever a match exists, or this call throws
                    // NullPointerException.
                    onFetchDataListener.receivedData(response);
                }
            }
            // With stored clientIds 3 and 7 and an incoming 7, the method ends here without
            // saving; an incoming 5 falls through to save instead.
            if (isExist) {
                return;
            }

        }
        // Reached only when no stored row has the same clientId; no Response is sent to the
        // listener on this path.
        save(mem);


    }

    @Override
    public void getMember(int memberId, OnFetchData onFetchDataListener) {

        // Answers at once, on the caller's thread, with the Response built by
        // Response.invalidDataSource(); memberId is not consulted.
        onFetchDataListener.receivedData(Response.invalidDataSource());


    }

    @Override
    public void validateMember(Member member, final OnFetchData onFetchDataListener) {
        // Gives the same immediate invalidDataSource answer as getMember by id; the member is not
        // compared with stored rows.
        onFetchDataListener.receivedData(Response.invalidDataSource());


    }

    @Override
    public void saveAddress(MemberAddress addressRequest, OnFetchData onFetchDataListener) {

    }

    @Override
    public void updateMember(Member module, final OnFetchData onFetchDataListener) {
        // Also answers at once with invalidDataSource; nothing in the table is changed.
        onFetchDataListener.receivedData(Response.invalidDataSource());
    }

    @Override
    public void updateDeviceUniqueId(Member device, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMember(String userName, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getAppSettingsConfiguration(final int siteId, final OnFetchData onCacheDataInterface) {

    }

    @Override
    public void loadDependents(int dependentBook, int status, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberLocations(MemberTrackerCriteria memberTrackerCriteria, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberRosterItems(MemberRosterQuery request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberRosterItemsBuddies(MemberRosterQuery request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void logout(int clientId, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberLocationProperty(int appId, final OnFetchData onCacheDataInterface) {

    }

    @Override
    public void checkInByMemberLocation(int coreLocationId, int memberId, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForEvent(EventMemberSearchExtended request, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForDiningReservation(DiningReservationMemberSearch request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch request, OnFetchData onFetchDataListener) {

    }

    @Override
    public void updateMemberImage(MemberRequest memberRequest, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberSettings(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberSettings(int memberId, int siteId, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberPreferences(int memberId, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getBuddiesForReservation(BuddiesRequestForReservation buddiesRequestForReservation, OnFetchData onFetchDataListener) {

    }

    @Override
    public void deleteAddress(MemberAddress memberAddress, OnFetchData onFetchDataListener) {

    }

    @Override
    public void deleteDependant(Member member, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getBuddiesForReservationTeeTime(BuddiesRequestForReservation buddiesRequestForReservation, OnFetchData onFetchDataListener) {

    }

    @Override
    public void updateMemberSettings(MemberSettingRequest memberSettingRequest, final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getFriendInfo(int memberId, final OnFetchData onFetchDataListener) {
    }

    @Override
    public void getMemberCommittees(int memberId, final OnFetchData onFetchDataListener) {
    }

    @Override
    public void getWebSocketUrl(final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getAddressList(int memberId, int appId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getActiveMemberTypes(final OnFetchData onFetchDataListener) {
    }

    @Override
    public void getAppInfo(final OnFetchData onFetchDataListener) {

    }

    @Override
    public void getAddressDetailsProperties(int appId, int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getAddressTypes(final OnFetchData onFetchDataListener) {
    }

    @Override
    public void getCustomMemberPrefernces(int memberId, OnFetchData onFetchDataListener) {
    }

    @Override
    public void getChatConfigurations(OnFetchData onFetchDataListener) {

    }

    @Override
    public void getRoasterMemberProperties(OnFetchData onFetchDataListener) {
    }

    @Override
    public void getRegistrationProperties(OnFetchData onFetchDataListener) {
    }

    @Override
    public void addNewOccupation(Occupation occupation, OnFetchData onFetchDataListener) {
    }

    @Override
    public void addNewEmployer(Employer employer, OnFetchData onFetchDataListener) {
    }

    @Override
    public void getMemberProfileProperties(int profilePictureSize, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberProfilePropertiesSelf(OnFetchData onFetchDataListener) {

    }

    @Override
    public void updateMemberDeviceToken(Member member, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberAffiliations(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void logoutWithDeviceId(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadBillingAddress(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberInterests(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void getMemberCard(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void updateMemberLocation(int locationId, int latitude, int longitude, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberPrivileges(int memberId, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadVenues(OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberBeaconsNew(int loadingType, OnFetchData onFetchDataListener) {

    }

    @Override
    public void loadMemberBeacons(int loadingType, OnFetchData onFetchDataListener) {
    }

    @Override
    public void updateGroup(InterestGroup interestGroup, OnFetchData onFetchDataListenerNew) {
    }

    @Override
    public void getBuddyTags(OnFetchData onFetchDataListener) {

    }

    @Override
    public void forgotPassword(String userName, OnFetchData onFetchDataListener) {

    }

    @Override
    public void registerMember(GuestRegistration guestRegistration, OnFetchData onFetchDataListener) {

    }

    /**
     * Returns the first stored member whose clientId equals the argument, or null when the cursor
     * is null or empty or has no match. For example, rows with clientIds 2, 5 and 5 and an
     * argument of 5 collect two Members and return the one from the earlier row.
     */
    @Override
    public Member getDefaultMember(int clientId) {
        ArrayList<Member> members = new ArrayList<>();
        Cursor cursor = (Cursor) read(new Member());
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Each row is fully mapped before its clientId is compared, so a row whose numeric
                // columns hold non-numeric text throws even when it would not match.
                Member storedMember = getMember(cursor);
                if (storedMember.getClientId()==clientId) {
                    // A second Member is built from the same row for the list, so the instance
                    // returned is not the one that was compared.
                    members.add(getMember(cursor));
                }
            }
        }

        // The list only serves to pick its first element, whose position follows the cursor's row
        // order.
        return members.size()>0?members.get(0):null;
    }

    /**
     * Maps the cursor's current row to a Member by column name. The cursor must already sit on a
     * row, and every named column must exist, since getColumnIndex gives -1 for an unknown name.
     */
    private Member getMember(Cursor cursor) {
        Member member = new Member();

        // Integer columns are read as text and parsed with Integer.valueOf, so "12" becomes 12. A
        // null or non-numeric value in memberId, clientId, isGuest, memberTypeId or
        // businessPhoneExt throws NumberFormatException.
        member.setMemberId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("memberId"))));
        member.setClientId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("clientId"))));
        member.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
        member.setBusinessPhone(cursor.getString(cursor.getColumnIndex("businessPhone")));
        member.setCellPhone(cursor.getString(cursor.getColumnIndex("cellPhone")));
        member.setDateOfBirth(cursor.getString(cursor.getColumnIndex("dateOfBirth")));
        member.setDisplayName(cursor.getString(cursor.getColumnIndex("displayName")));
        member.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        member.setGender(cursor.getString(cursor.getColumnIndex("gender")));
        member.setIsGuest(Integer.valueOf(cursor.getString(cursor.getColumnIndex("isGuest"))));
        member.setMemberTypeId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("memberTypeId"))));
        member.setMemberSinceDate(cursor.getString(cursor.getColumnIndex("memberSinceDate")));
        member.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
        member.setPictureImageURL(cursor.getString(cursor.getColumnIndex("pictureImageURL")));
        member.setOccupationName(cursor.getString(cursor.getColumnIndex("occupationName")));
        member.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
        member.setMaritalStatus(cursor.getString(cursor.getColumnIndex("maritalStatus")));
        // Setters called more than once, here dateOfBirth and later the employer fields, keep the
        // value from the final call.
        member.setDateOfBirth(cursor.getString(cursor.getColumnIndex("dateOfBirth")));
        member.setMemberNumber(cursor.getString(cursor.getColumnIndex("memberNumber")));
        member.setPassword(cursor.getString(cursor.getColumnIndex("password")));
        member.setBusinessPhoneExt(Integer.valueOf(cursor.getString(cursor.getColumnIndex("businessPhoneExt"))));
        member.setPrimaryEmail(cursor.getString(cursor.getColumnIndex("primaryEmail")));
        member.setOnlineName(cursor.getString(cursor.getColumnIndex("onlineName")));
        member.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
        member.setOnlinePictureImageURL(cursor.getString(cursor.getColumnIndex("onlinePictureImageURL")));
        member.setEmployerId(cursor.getColumnIndex("employerId"));
        member.setEmployerName(cursor.getString(cursor.getColumnIndex("employerName")));
        member.setCompanyId(cursor.getInt(cursor.getColumnIndex("companyId")));
        member.setSiteId(cursor.getInt(cursor.getColumnIndex("siteId")));
        member.setMemberStatus(cursor.getString(cursor.getColumnIndex("memberStatus")));
        member.setFaxPhone(cursor.getString(cursor.getColumnIndex("faxPhone")));
        member.setMemberDescription(cursor.getString(cursor.getColumnIndex("memberDescription")));
        member.setSuffix(cursor.getString(cursor.getColumnIndex("suffix")));
        member.setSuffixName(cursor.getString(cursor.getColumnIndex("suffixName")));
        member.setPrefix(cursor.getString(cursor.getColumnIndex("prefix")));
        member.setPrefixName(cursor.getString(cursor.getColumnIndex("prefixName")));
        member.setEmployerId(cursor.getInt(cursor.getColumnIndex("employerId")));
        member.setEmployerName(cursor.getString(cursor.getColumnIndex("employerName")));
        // The unique-key column name is built from the class name, giving "MemberUK", so renaming
        // Member changes the column read here.
        member.setMemberUK(cursor.getString(cursor.getColumnIndex(Member.class.getSimpleName() + "UK")));


        return member;
    }

    /**
     * Builds the column-to-value map for a Member, using mostly the same column names that
     * getMember reads. ContentValues keeps one value per key, so the second dateOfBirth put
     * replaces the first with the same value.
     */
    private ContentValues getMemberContentValues(Member module) {
        ContentValues cv;


        cv = new ContentValues();

        cv.put("memberId", module.getMemberId());
        cv.put("firstName", module.getFirstName());
        cv.put("businessPhone", module.getBusinessPhone());
        cv.put("cellPhone", module.getCellPhone());
        cv.put("dateOfBirth", module.getDateOfBirth());
        cv.put("displayName", module.getDisplayName());
        cv.put("email", module.getEmail());
        cv.put("gender", module.getGender());
        cv.put("homePhone", module.getHomePhone());
        cv.put("isGuest", module.getIsGuest());
        cv.put("memberTypeId", module.getMemberTypeId());
        cv.put("memberSinceDate", module.getMemberSinceDate());
        cv.put("lastName", module.getLastName());
        cv.put("pictureImageURL", module.getPictureImageURL());
        cv.put("occupationName", module.getOccupationName());
        cv.put("occupation", module.getOccupation());
        cv.put("maritalStatus", module.getMaritalStatus());
        cv.put("dateOfBirth", module.getDateOfBirth());
        cv.put("memberNumber", module.getMemberNumber());
        cv.put("password", module.getPassword());
        cv.put("businessPhoneExt", module.getBusinessPhoneExt());
        cv.put("primaryEmail", module.getPrimaryEmail());
        cv.put("companyId", module.getCompanyId());
        cv.put("siteId", module.getSiteId());

        return cv;
    }
}
