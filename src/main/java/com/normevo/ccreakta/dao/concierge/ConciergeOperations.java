/*
 * Contract for fetching a member's reservations in several listings and for cancelling a concierge
 * reservation; each method reports its outcome through an OnFetchData callback, not through a
 * return value.
 */
package com.normevo.ccreakta.dao.concierge;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

public interface ConciergeOperations {
    void getConciergeReservationsNew(int memberId, OnFetchData callBack);
    void getConciergeReservations(int memberId, final OnFetchData callBack);
    void loadMemberReservations(int memberId, OnFetchData callback);
    void cancelConciergeReservation(ConciergeReservation conciergeReservation, final OnFetchData callBack);
    void loadTodaysMemberReservations(int memberId, OnFetchData callback);
}
