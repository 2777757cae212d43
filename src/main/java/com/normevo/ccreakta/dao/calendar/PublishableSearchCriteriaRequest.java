/*
 * Argument for the calendar date and event queries: the BaseRequestHeader fields plus one
 * PublishableSearchCriteria, which stays null until set.
 */
package com.normevo.ccreakta.dao.calendar;

import com.normevo.ccreakta.dao.dining.model.BaseRequestHeader;

public class PublishableSearchCriteriaRequest extends BaseRequestHeader {
    private PublishableSearchCriteria publishableSearchCriteria;

    public PublishableSearchCriteria getPublishableSearchCriteria() {
        return publishableSearchCriteria;
    }

    public void setPublishableSearchCriteria(PublishableSearchCriteria publishableSearchCriteria) {
        this.publishableSearchCriteria = publishableSearchCriteria;
    }
}
