/*
 * Carries one member search inside an event. It holds the event data handed to the superclass
 * constructor, plus a text query, a page number, a page size and a member id for whatever code
 * runs the search.
 */
package com.normevo.ccreakta.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Class used for searching members in events where pagination, search are needed.
 */
@JsonIgnoreProperties({"description"})
public class EventMemberSearchExtended extends EventExtended {

    // Stays 0 until setMemberId is called, because the constructor does not set it.
    private int memberId;
    private int pageNumber = 0;
    private int numberOfRecords = 20;
    private String query;

    // Takes query and page size from the arguments. pageNumber keeps its initial 0 unless
    // setPageNumber is called later.
    public EventMemberSearchExtended(EventExtended extended, String query, int numberOfRcords) {
        super(extended);
        this.query = query;
        this.numberOfRecords = numberOfRcords;
    }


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
