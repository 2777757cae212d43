/*
 * Paging and filter criteria sent when fetching the feed: the member, the page number, a
 * lastFeedDate value, whether statements and campaigns are shown, and which post type ids to
 * include. The getFeeds operation sends it as the getFeedView request body.
 */
package com.normevo.ccreakta.model.newdesign.feed;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

/**
 * Jackson drops null properties when writing this object, so a null lastFeedDate or feedPostTypes
 * is left out, while the int and boolean fields are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FeedRequestCriteria {
    private int memberId=0;
    private int pageNumber=0;
    /**
     * Boxed Long so it can be null, and thus omitted, until a value is given.
     */
    private Long lastFeedDate=null;
    /**
     * Both show flags start true and the constructor does not take them; only the setters change
     * them.
     */
    private boolean showStatements=true;
    private boolean showCampaigns=true;
    private ArrayList<Integer>feedPostTypes;

    public FeedRequestCriteria(int memberId, int pageNumber, Long lastFeedDate,ArrayList<Integer>feedPostTypes) {
        this.memberId = memberId;
        this.pageNumber = pageNumber;
        this.lastFeedDate = lastFeedDate;
        this.feedPostTypes=feedPostTypes;
    }

    public ArrayList<Integer> getFeedPostTypes() {
        return feedPostTypes;
    }

    public Long getLastFeedDate() {
        return lastFeedDate;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isShowCampaigns() {
        return showCampaigns;
    }

    public boolean isShowStatements() {
        return showStatements;
    }

    public void setFeedPostTypes(ArrayList<Integer> feedPostTypes) {
        this.feedPostTypes = feedPostTypes;
    }

    public void setLastFeedDate(Long lastFeedDate) {
        this.lastFeedDate = lastFeedDate;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setShowCampaigns(boolean showCampaigns) {
        this.showCampaigns = showCampaigns;
    }

    public void setShowStatements(boolean showStatements) {
        this.showStatements = showStatements;
    }
}
