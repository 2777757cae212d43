/*
 * Gives screens one entry point for tee-time work: course and resource lookups, reservations with
 * their lock and unlock steps, guests, and lottery requests. The constructor fetches one
 * TeeTimeOperations instance from Operations. Every public method hands its arguments, in the same
 * order, to that instance's matching method, along with the caller's OnFetchData. No method
 * returns a value or keeps state of its own, so a result or error reaches the caller only through
 * the handler it passed. Two methods forward under other names: removeClient goes to
 * removeClientID, and reserveNewTime goes to reserveNewTeeTime.
 */
package com.normevo.ccreakta.dao.teetime;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Operations;

public class TeeTimeManager {
    private final Context context;

    /**
     * Package-private and not final, so code in this package can replace the instance after
     * construction; every method below reads the field at call time, so a replacement takes effect
     * on the next call.
     */
    TeeTimeOperations teeTimeOperations;
    public TeeTimeManager(Context context) {
        this.context = context;
        // Fetched once per manager; if this returned null, each forwarding method would throw
        // NullPointerException when called.
        teeTimeOperations = Operations.getTeeTimeOperations();
    }
    /**
     * Like every method here, it adds nothing to the request: the criteria object and the handler
     * go through untouched, so any checking of them happens behind TeeTimeOperations.
     */
    public void loadCourseView(CourseViewSearchCriteria data, OnFetchData operationHandler) {
         teeTimeOperations.loadCourseView(data, operationHandler);
    }
    public void loadCourseResources(CourseResourceSearchCriteria data, OnFetchData operationHandler) {
         teeTimeOperations.loadCourseResources(data, operationHandler);
    }
    public void loadCourses(OnFetchData operationHandler) {
         teeTimeOperations.loadCourses(operationHandler);
    }
    public void loadProperties(OnFetchData operationHandler) {
         teeTimeOperations.loadProperties(operationHandler);
    }
    /**
     * Arguments pass by position, so courseId fills the first int parameter of the operations
     * method and reservationId the second; both are int, so swapping them at the call site would
     * still compile.
     */
    public void loadReservationById(int courseId, int reservationId, OnFetchData operationHandler) {
         teeTimeOperations.loadReservationById(courseId, reservationId, operationHandler);
    }
    public void loadReservationByIdWithRequest(int courseId, int reservationId, OnFetchData operationHandler) {
         teeTimeOperations.loadReservationByIdWithRequest(courseId, reservationId, operationHandler);
    }
    /**
     * The password string is passed through as given; this class neither stores nor inspects it.
     */
    public void getMemberInterestCart(int courseId, int memberId, String memberPassword, OnFetchData operationHandler) {
         teeTimeOperations.getMemberInterestCart(courseId, memberId, memberPassword, operationHandler);
    }
    public void getAvailablePlayersCountOnSlot(int courseId, OnFetchData operationHandler) {
         teeTimeOperations.getAvailablePlayersCountOnSlot(courseId, operationHandler);
    }
    public void requestLottery(LotteryReservationTeeTime lotteryReservationTeeTime, OnFetchData operationHandler) {
         teeTimeOperations.requestLottery(lotteryReservationTeeTime, operationHandler);
    }
    public void requestLotteries(LotteryReservationRequest lotteryReservationRequest, OnFetchData operationHandler) {
         teeTimeOperations.requestLotteries(lotteryReservationRequest, operationHandler);
    }
    /**
     * Takes the course id as a String, unlike getLotteryRequests, which takes an int, so callers
     * holding an int must convert it first.
     */
    public void cancelLotteryRequests(String courseId, OnFetchData operationHandler) {
         teeTimeOperations.cancelLotteryRequests(courseId, operationHandler);
    }
    public void getLotteryRequests(int courseId, OnFetchData operationHandler) {
         teeTimeOperations.getLotteryRequests(courseId, operationHandler);
    }
    public void loadLastThreeReservations(int courseId, OnFetchData operationHandler) {
         teeTimeOperations.loadLastThreeReservations(courseId, operationHandler);
    }
    public void getLotteryRequestById(int courseId, int reservationId, OnFetchData operationHandler) {
         teeTimeOperations.getLotteryRequestById(courseId, reservationId, operationHandler);
    }
    public void loadLotteryAlternateTimings(int courseId, int fromClub, String lotteryRequestId, OnFetchData operationHandler) {
         teeTimeOperations.loadLotteryAlternateTimings(courseId, fromClub, lotteryRequestId, operationHandler);
    }
    /**
     * fromClub is a String here but an int in loadLotteryAlternateTimings.
     */
    public void getAdvanceBookingTimer(String fromClub, OnFetchData operationHandler) {
         teeTimeOperations.getAdvanceBookingTimer(fromClub, operationHandler);
    }
    public void getTeeSlotCriteria(TeeSlotPropertyCriteria teeSlotPropertyCriteria, OnFetchData operationHandler) {
         teeTimeOperations.getTeeSlotCriteria(teeSlotPropertyCriteria, operationHandler);
    }
    public void getTeeTimeResources( OnFetchData operationHandler) {
         teeTimeOperations.getTeeTimeResources(operationHandler);
    }
    public void getReservationTeeTime(TeeTimeReservationCriteria reservationCriteria, OnFetchData operationHandler) {
         teeTimeOperations.getReservationTeeTime(reservationCriteria, operationHandler);
    }
    public void getTeeSlot(int courseId, int teeSlotId, OnFetchData operationHandler) {
         teeTimeOperations.getTeeSlot(courseId, teeSlotId, operationHandler);
    }
    public void updateExternalGuest(MemberBuddy buddy, OnFetchData operationHandler) {
         teeTimeOperations.updateExternalGuest(buddy, operationHandler);
    }
    public void deleteGuestFromTeetime(MemberBuddy buddy, OnFetchData operationHandler) {
        teeTimeOperations.deleteGuestFromTeetime(buddy, operationHandler);
    }
    /**
     * Forwards to removeClientID, whose name differs from this method's; courseId and memberId
     * keep their order.
     */
    public void removeClient(int courseId, int memberId, OnFetchData operationHandler) {
         teeTimeOperations.removeClientID(courseId, memberId, operationHandler);
    }
    /**
     * This overload and the one taking TeeTimeMultiReservationRequest share a name; Java picks
     * between them by the argument's compile-time type, not its runtime class.
     */
    public void unlockForReservation(TeeTimeReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.unlockForReservation(request, operationHandler);
    }
    /**
     * A separately named unlock for multi-slot requests; it forwards to
     * unlockForReservationForTeeTime, not to the unlockForReservation overload that takes the same
     * type.
     */
    public void unlockForReservationForTeeTime(TeeTimeMultiReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.unlockForReservationForTeeTime(request, operationHandler);
    }
    public void unlockForReservation(TeeTimeMultiReservationRequest multiReservationRequest, OnFetchData operationHandler) {
         teeTimeOperations.unlockForReservation(multiReservationRequest, operationHandler);
    }
    public void lockForReservation(TeeTimeReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.lockForReservation(request, operationHandler);
    }
    /**
     * Forwards to reserveNewTeeTime and takes the multi-slot request type, while reserve below
     * takes a single TeeTimeReservationRequest.
     */
    public void reserveNewTime(TeeTimeMultiReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.reserveNewTeeTime(request, operationHandler);
    }
    public void reserve(TeeTimeReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.reserve(request, operationHandler);
    }
    public void continueReservation(TeeTimeReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.continueReservation(request, operationHandler);
    }
    public void cancelReservation(TeeTimeReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.cancelReservation(request, operationHandler);
    }
    public void checkReservationLockAvailability(TeeTimeReservationRequest request, OnFetchData operationHandler) {
         teeTimeOperations.checkReservationLockAvailability(request, operationHandler);
    }
    public void getCaddieAllowed(CourseResourceSearchCriteriaSlotTime request, OnFetchData operationHandler) {
         teeTimeOperations.getCaddieAllowed(request, operationHandler);
    }
    public void loadTeeTimeData(TeeTimeDataCriteria teeTimeDataCriteria, OnFetchData operationHandler) {
         teeTimeOperations.loadTeeTimeData(teeTimeDataCriteria, operationHandler);
    }
    /**
     * Sends only the SheetRequestHeader, the same header type a TeeTimeMultiReservationRequest
     * receives in its constructor.
     */
    public void requestForUpdates(SheetRequestHeader request, OnFetchData operationHandler) {
        teeTimeOperations.requestForUpdates(request, operationHandler);
    }
    public void getCourseByCourseId(int clubId, OnFetchData operationHandler) {
        teeTimeOperations.getCourseByCourseId(clubId, operationHandler);
    }
    public void getEarliestAndLatestTimings(LotteryCriteria criteria, OnFetchData operationHandler) {
        teeTimeOperations.getEarliestAndLatestTimings(criteria, operationHandler);
    }
    /**
     * This method returns void, so the rule result, whatever its form, comes back only through
     * operationHandler.
     */
    public void getMaxPlayersMemberRule(TeeTimeReservationRequest request, OnFetchData operationHandler) {
        teeTimeOperations.getMaxPlayersMemberRule(request, operationHandler);
    }
}
