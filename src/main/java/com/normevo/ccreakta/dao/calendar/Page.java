/*
 * Two paging counters read from JSON, with other fields ignored; both are ints, so either reads 0
 * if the answer leaves it out.
 */
package com.normevo.ccreakta.dao.calendar;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Paging of a calendar answer: the page given and how many there are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page {
    private int currentPage;
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
