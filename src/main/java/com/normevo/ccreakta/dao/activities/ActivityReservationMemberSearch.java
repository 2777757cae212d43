/*
 * Builds a member search request tied to an existing reservation. The constructor hands the
 * reservation to the SportsReservation constructor and then adds paging, query and reference
 * fields with starting values. Callers change the query or page through the setters before sending
 * it.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivityReservationMemberSearch
        extends SportsReservation {

    private boolean allowMemberIncludeInSearch;
    /**
     * Boxed, unlike pageNumber, so it can be set to null.
     */
    private Integer numberOfRecords;
    private int pageNumber;
    private String query;
    private int referenceId;

    /**
     * Starting values are page 0, an empty query, 3 records, members allowed in the search, and
     * reference id 0.
     */
    public ActivityReservationMemberSearch(ActivityReservation reservation) {
        super(reservation);
        this.pageNumber = 0;
        this.query = "";
        this.numberOfRecords = 3;
        this.allowMemberIncludeInSearch = true;
        this.referenceId = 0;
    }

    public Integer getNumberOfRecords() {
        return this.numberOfRecords;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public String getQuery() {
        return this.query;
    }

    public int getReferenceId() {
        return this.referenceId;
    }

    public boolean isAllowMemberIncludeInSearch() {
        return this.allowMemberIncludeInSearch;
    }

    public void setAllowMemberIncludeInSearch(boolean allowMemberIncludeInSearch) {
        this.allowMemberIncludeInSearch = allowMemberIncludeInSearch;
    }

    public void setNumberOfRecords(Integer numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }
}
