/*
 * Builds a paged search request on an extended tee-time reservation. It carries a query, a page
 * size, one shared page number, separate member and buddy page counters, and flags for showing
 * members and guests.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The member and buddy page counters stay out of JSON in both directions. Of the three counters,
 * only pageNumber is written or read.
 */
@JsonIgnoreProperties({"pageNumberMember", "pageNumberBuddy"})
public class ReservationTeeTimeMemberSearchMultiReservation extends ReservationTeeTimeExtended implements Serializable {

    private int pageNumberMember;
    private int pageNumberBuddy;
    private int pageNumber = 0;
    private String query;
    private int numberOfRecords = 3;

    // showMembers starts true and showGuests false, and the constructor leaves both as they are.
    private boolean showMembers = true;
    private boolean showGuests = false;

    // All three page counters start at the given page. For example, pageNumber 2 sets pageNumber,
    // pageNumberMember and pageNumberBuddy to 2. After that, each counter moves only through its
    // own setter.
    public ReservationTeeTimeMemberSearchMultiReservation(ReservationTeeTimeExtended reservationTeeTimeExtended, String query
            , int noOfRecords, int pageNumber) {
        super(reservationTeeTimeExtended);
        this.query = query;
        this.numberOfRecords = noOfRecords;
        this.pageNumber = pageNumber;
        this.pageNumberBuddy = pageNumber;
        this.pageNumberMember = pageNumber;
    }


    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageNumberBuddy() {
        return pageNumberBuddy;
    }

    public int getPageNumberMember() {
        return pageNumberMember;
    }

    public String getQuery() {
        return query;
    }

    public boolean isShowGuests() {
        return showGuests;
    }

    public boolean isShowMembers() {
        return showMembers;
    }

    public void setNumberOfRecords(int numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageNumberBuddy(int pageNumberBuddy) {
        this.pageNumberBuddy = pageNumberBuddy;
    }

    public void setPageNumberMember(int pageNumberMember) {
        this.pageNumberMember = pageNumberMember;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setShowGuests(boolean showGuests) {
        this.showGuests = showGuests;
    }

    public void setShowMembers(boolean showMembers) {
        this.showMembers = showMembers;
    }
}
