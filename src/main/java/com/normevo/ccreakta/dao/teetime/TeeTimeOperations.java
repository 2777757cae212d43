/*
 * Declares the tee-time calls that TeeTimeManager forwards to, on the instance it gets from
 * Operations.getTeeTimeOperations. Every method returns void and takes an OnFetchData last, so an
 * implementation reports results or failures only through that handler, and callers cannot read a
 * result from the call itself.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberBuddy;

/**
 * Operations for the TeeTime module
 */

public interface TeeTimeOperations {
    void loadCourseView(CourseViewSearchCriteria clubSearchCriteria, OnFetchData operationHandler);
    void loadCourseResources(CourseResourceSearchCriteria clubSearchCriteria, OnFetchData operationHandler);
    void loadCourses( OnFetchData operationHandler);
    void loadProperties( OnFetchData operationHandler);
    /**
     * The compiler matches only order and type, not parameter names, and TeeTimeManager passes
     * courseId then reservationId into these two slots.
     */
    void loadReservationById(int memberId, int clubId,OnFetchData  operationHandler);
    void loadReservationByIdWithRequest(int loadCmDataId, int memberId,OnFetchData  operationHandler);
    void getMemberInterestCart(int courseId, int memberId, String userName, OnFetchData operationHandler);
    void getAvailablePlayersCountOnSlot(int slotId, OnFetchData operationHandler);
    void requestLottery(LotteryReservationTeeTime lotteryReservationTeeTime, OnFetchData operationHandler);
    void requestLotteries(LotteryReservationRequest lotteryReservationRequest, OnFetchData operationHandler);
    /**
     * Takes its id as a String, while most id parameters here are int.
     */
    void cancelLotteryRequests(String lotteryRequestId, OnFetchData operationHandler);
    void getLotteryRequests(int family, OnFetchData operationHandler);
    void loadLastThreeReservations(int memberId, OnFetchData operationHandler);
    void getLotteryRequestById(int courseId, int transId, OnFetchData operationHandler);
    void loadLotteryAlternateTimings(int reservationID, int personnelID, String date, OnFetchData operationHandler);
    void getAdvanceBookingTimer(String courseId, OnFetchData operationHandler);
    void getTeeSlotCriteria(TeeSlotPropertyCriteria teeSlotPropertyCriteria, OnFetchData operationHandler);
    void getTeeTimeResources( OnFetchData operationHandler);
    void getReservationTeeTime(TeeTimeReservationCriteria reservationCriteria, OnFetchData operationHandler);
    void getTeeSlot(int courseId, int teeSlotId, OnFetchData operationHandler);
    void updateExternalGuest(MemberBuddy buddy, OnFetchData operationHandler);
    void deleteGuestFromTeetime(MemberBuddy buddy, OnFetchData operationHandler);
    /**
     * Named removeClientID; TeeTimeManager exposes it as removeClient.
     */
    void removeClientID(int reservationId, int buddyId, OnFetchData operationHandler);
    /**
     * Three unlock methods follow: this distinct name and one unlockForReservation overload both
     * take TeeTimeMultiReservationRequest, and the other overload takes TeeTimeReservationRequest;
     * an implementation must supply all three.
     */
    void unlockForReservationForTeeTime(TeeTimeMultiReservationRequest request, OnFetchData operationHandler);
    void unlockForReservation(TeeTimeMultiReservationRequest request, OnFetchData operationHandler);
    void unlockForReservation(TeeTimeReservationRequest request, OnFetchData operationHandler);
    void lockForReservation(TeeTimeReservationRequest request, OnFetchData operationHandler);
    /**
     * Called by TeeTimeManager.reserveNewTime with a multi-slot request, unlike reserve, which
     * takes a single request.
     */
    void reserveNewTeeTime(TeeTimeMultiReservationRequest request, OnFetchData operationHandler);
    void reserve(TeeTimeReservationRequest request, OnFetchData operationHandler);
    void continueReservation(TeeTimeReservationRequest request, OnFetchData operationHandler);
    void cancelReservation(TeeTimeReservationRequest request, OnFetchData operationHandler);
    void checkReservationLockAvailability(TeeTimeReservationRequest request, OnFetchData operationHandler);
    void getCaddieAllowed(CourseResourceSearchCriteriaSlotTime courseResourceSearchCriteriaSlotTime, OnFetchData operationHandler);
    void loadTeeTimeData(TeeTimeDataCriteria teeTimeDataCriteria, OnFetchData operationHandler);
    void requestForUpdates(SheetRequestHeader request, OnFetchData operationHandler);
    void getCourseByCourseId(int clubId, OnFetchData operationHandler);
    void getEarliestAndLatestTimings(LotteryCriteria lotteryCriteria, OnFetchData operationHandler);
    /**
     * Takes a full TeeTimeReservationRequest, the same type used by lock, reserve, continue and
     * cancel, so one request object can be passed to each of those calls.
     */
    void getMaxPlayersMemberRule(TeeTimeReservationRequest request, OnFetchData operationHandler);
}
