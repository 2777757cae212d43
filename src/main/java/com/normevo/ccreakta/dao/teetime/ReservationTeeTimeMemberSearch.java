/*
 * Turns a tee-time reservation into a paged member-search request. It copies the reservation
 * through the base copy constructor and adds a query text, a page size and a page number that
 * starts at 0.
 */
package com.normevo.ccreakta.dao.teetime;

import java.io.Serializable;

public class ReservationTeeTimeMemberSearch extends ReservationTeeTime implements Serializable {
    private int pageNumber = 0;
    /**
     * Hides the base class's private memberId. The overriding getter and setter use only this
     * field, so it stays 0 until setMemberId is called.
     */
    private int memberId;
    private String query;
    private int numberOfRecords = 3;

    public ReservationTeeTimeMemberSearch(ReservationTeeTime reservationTeeTime, String query, int noOfRecords) {
        super(reservationTeeTime);
        this.query = query;
        this.numberOfRecords = noOfRecords;
    }

    @Override
    public int getMemberId() {
        return memberId;
    }

    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setNumberOfRecords(int numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
