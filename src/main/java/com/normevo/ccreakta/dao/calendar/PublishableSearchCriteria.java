/*
 * Bundles every filter of a calendar search, which are the date range, title, location and item
 * types, along with the page number and size, each exposed through a getter and setter.
 */
package com.normevo.ccreakta.dao.calendar;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;

/**
 * What the calendar service is asked for: the published items of the given types, title and
 * location between two dates (MM/dd/yyyy), one page at a time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishableSearchCriteria {
    /**
     * Dates stay as text, and the MM/dd/yyyy form is not checked here, so a date in another format
     * is passed on as it is.
     */
    private String startDate;
    private String endDate;
    private String title;
    private String locationName;
    /**
     * Each PublishableType entry also exposes its selected and position getters, so those fields
     * go out with typeName whenever Jackson writes the criteria.
     */
    private ArrayList<PublishableType> publishableTypes;
    /**
     * Both paging fields are ints that stay 0 until they are set.
     */
    private int pageNumber;
    private int pageSize;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public ArrayList<PublishableType> getPublishableTypes() {
        return publishableTypes;
    }

    public void setPublishableTypes(ArrayList<PublishableType> publishableTypes) {
        this.publishableTypes = publishableTypes;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
