/*
 * Wraps a RequestHeader and a SpaReservation into the single body sent by the cancel and create
 * calls.
 */
package com.normevo.ccreakta.dao.spa;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class SpaReservationModelRequest {
    private RequestHeader requestHeader;
    private SpaReservation spaReservation;

    /**
     * Leaves both parts null, for callers or mappers that fill them through the setters.
     */
    public SpaReservationModelRequest() {
    }

    /**
     * Stores the given references as they are, so later changes to the reservation object show
     * through this request.
     */
    public SpaReservationModelRequest(RequestHeader requestHeader, SpaReservation spaReservationRequest) {
        this.requestHeader = requestHeader;
        this.spaReservation = spaReservationRequest;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setSpaReservation(SpaReservation spaReservationRequest) {
        this.spaReservation = spaReservationRequest;
    }
}
