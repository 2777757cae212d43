/*
 * Cancels and lists a member's reservations across the club's booking areas. Listing and the
 * generic cancel go straight to the ConciergeOperations obtained from Operations at construction.
 * cancelReservation reads the reservation's activity type and builds the request that the tee
 * time, activities, event, dining or spa manager expects, creating a new manager with the stored
 * Context on each call; any other type falls back to the generic concierge cancel. Every cancel
 * path reads the acting member id from the Configuration singleton and passes the eventual
 * Response to the caller's callback unchanged.
 */
package com.normevo.ccreakta.dao.concierge;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.dining.DiningManager;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningReservationRequest;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.dao.spa.SpaManager;
import com.normevo.ccreakta.dao.spa.SpaReservation;
import com.normevo.ccreakta.dao.spa.SpaReservationModelRequest;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequest;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

public class ConciergeManager {
    /**
     * Used only to construct the per-module managers inside cancelReservation.
     */
    private final Context context;
    private final ConciergeOperations conciergeOperations;

    public ConciergeManager(Context context) {
        this.context = context;
        // Fetched once here; every delegating method in this class uses this same instance.
        this.conciergeOperations = Operations.getConciergeOperations();
    }

    /**
     * Sends the reservation as it is, with no module-specific request, so its member id must
     * already be set; the default branch of cancelReservation sets it before calling this.
     */
    public void cancelConciergeReservation(final ConciergeReservation conciergeReservation, final OnFetchData callBack) {
        conciergeOperations.cancelConciergeReservation(conciergeReservation, callBack);
    }

    /**
     * Each case only starts an asynchronous cancel and returns, so callBack runs later, when the
     * module's reply arrives. The anonymous OnFetchData wrappers forward that Response without
     * changing it.
     */
    public void cancelReservation(final ConciergeReservation conciergeReservation, final OnFetchData callBack) {
        final int moduleId = conciergeReservation.getActivityType();
        switch (moduleId) {
            // tee time
            case ConciergeReservation.ACTIVITY_TYPE_TEE_TIME: {
                SheetRequestHeader sheetRequestHeader = new SheetRequestHeader();
                ReservationTeeTime reservationTeeTime = new ReservationTeeTime();
                // The header takes the member id of the configured member, not the member id
                // stored on the reservation.
                sheetRequestHeader.setMemberId(Configuration.getInstance().getMember().getMemberId());
                reservationTeeTime.setReservationId(conciergeReservation.getReservationId());
                TeeTimeReservationRequest reservationRequest = new TeeTimeReservationRequest(sheetRequestHeader, reservationTeeTime);
                // Copies the reservation's delete-for-me flag into the request's
                // cancel-for-me-only option.
                reservationRequest.setCancelForMeOnly(conciergeReservation.isDeleteForMeEnabled());

                TeeTimeManager teeTimeManager = new TeeTimeManager(this.context);
                // Lottery requests ignore the request built above and are cancelled by reservation
                // id alone, passed as a decimal string; for example, id 4521 is sent as "4521".
                if (conciergeReservation.isLotteryRequest()) {
                    teeTimeManager.cancelLotteryRequests(Integer.toString((conciergeReservation.getReservationId())), new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            callBack.receivedData(response);
                        }
                    });
                } else {
                    teeTimeManager.cancelReservation(reservationRequest, new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            callBack.receivedData(response);
                        }
                    });
                }
                break;
            }

            // club activities
            case ConciergeReservation.ACTIVITY_TYPE_ACTIVITIES: {
                SheetRequestHeader activitiesRequestHeader = new SheetRequestHeader();
                ActivityReservation reservationActivities = new ActivityReservation();
                activitiesRequestHeader.setMemberId(Configuration.getInstance().getMember().getMemberId());
                // Only the activities header sets a module id, and it is a fixed value; the tee
                // time header above sets none.
                activitiesRequestHeader.setModuleId(210);
                reservationActivities.setReservationId(conciergeReservation.getReservationId());
                // Passes the reservation's ignore-warning flag through to the cancel request
                // unchanged.
                reservationActivities.setIgnoreWarning(conciergeReservation.isIgnoreWarning());

                ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
                activitiesReservationRequest.setReservationActivities(reservationActivities);
                activitiesReservationRequest.setSheetRequestHeader(activitiesRequestHeader);
                reservationActivities.setCancelReservationText(conciergeReservation.getCancelReservationText());

                ActivitiesManager activitiesManager = new ActivitiesManager(this.context);
                activitiesManager.cancelReservation(activitiesReservationRequest, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        callBack.receivedData(response);
                    }
                });
                break;
            }

            // events
            case ConciergeReservation.ACTIVITY_TYPE_EVENT: {
                // This object only collects the two ids; the extended cancel takes the member id
                // and reservation id as separate arguments read back from it.
                MemberEventReservation memberEventReservation = new MemberEventReservation();
                memberEventReservation.setReservationId(conciergeReservation.getReservationId());
                memberEventReservation.setMemberId(Configuration.getInstance().getMember().getMemberId());
                EventManagerExtended eventManagerExtended = new EventManagerExtended(this.context);
                eventManagerExtended.cancelEventReservationExtended(memberEventReservation.getMemberId(), memberEventReservation.getReservationId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        callBack.receivedData(response);
                    }
                });
                break;
            }

            // dining
            case ConciergeReservation.ACTIVITY_TYPE_DINING: {
                RequestHeader reqHeader = new RequestHeader();
                DiningReservation diningReservation = new DiningReservation();
                reqHeader.setMemberId(Configuration.getInstance().getMember().getMemberId());
                diningReservation.setReservationId(conciergeReservation.getReservationId());
                // The body uses the member id stored on the reservation, while the header uses the
                // configured member's id, so the two values can differ.
                diningReservation.setMemberId(conciergeReservation.getMemberId());
                diningReservation.setLocationId(conciergeReservation.getLocationId());

                DiningReservationRequest diningReservationRequest = new DiningReservationRequest(reqHeader, diningReservation);
                DiningManager diningManager = new DiningManager(this.context);
                diningManager.cancelDiningReservation(diningReservationRequest, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        callBack.receivedData(response);
                    }
                });
                break;
            }

            // spa
            case ConciergeReservation.ACTIVITY_TYPE_SPA: {
                RequestHeader reqHeader = new RequestHeader();
                SpaReservation spaReservation = new SpaReservation();
                reqHeader.setMemberId(Configuration.getInstance().getMember().getMemberId());
                spaReservation.setReservationId(conciergeReservation.getReservationId());
                // For spa, the reservation's cancel text is sent as the comment on the cancelled
                // reservation.
                spaReservation.setComment(conciergeReservation.getCancelReservationText());
                SpaReservationModelRequest spaReservationGson = new SpaReservationModelRequest(reqHeader, spaReservation);
                SpaManager spaManager = new SpaManager(this.context);
                spaManager.cancelSpaReservation(spaReservationGson, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        callBack.receivedData(response);
                    }
                });
                break;
            }

            default: {
                // Overwrites the member id on the caller's own reservation object before the
                // generic cancel, so the caller sees the changed id afterwards.
                conciergeReservation.setMemberId(Configuration.getInstance().getMember().getMemberId());
                cancelConciergeReservation(conciergeReservation, callBack);
                break;
            }
        }
    }


    /**
     * This calls the operations' getConciergeReservations, which the JSON implementation sends to
     * its getClubActivityReservations endpoint.
     */
    public void getClubActivityReservations(int memberId, final OnFetchData callBack) {
        conciergeOperations.getConciergeReservations(memberId, callBack);
    }

    /**
     * Delegates directly; the conversion into ConciergeReservationsNew items happens inside the
     * operations implementation.
     */
    public void getConciergeReservationsNew(int memberId, final OnFetchData callBack) {
        conciergeOperations.getConciergeReservationsNew(memberId, callBack);
    }

    /**
     * This method and loadTodaysMemberReservations only forward to the operations; they differ
     * only in which listing gets fetched.
     */
    public void loadMemberReservations(int memberId, final OnFetchData callback) {
        conciergeOperations.loadMemberReservations(memberId, callback);
    }

    public void loadTodaysMemberReservations(int memberId, final OnFetchData callback) {
        conciergeOperations.loadTodaysMemberReservations(memberId, callback);
    }
}
