/*
 * Holds the four integers of one member feed preference request: member id, feed id, feed type and
 * action. The constructor sets every field, and the getters and setters read or replace each value
 * on its own, with no range checks.
 */
package com.normevo.ccreakta.model.newdesign.feed;

public class MemberFeedPreferenceRequest {
    private int memberId=0,feedId=0;
    private int feedType=3;
    private int action=1;

    public MemberFeedPreferenceRequest(int memberId, int feedId,int feedType,int action) {
        this.memberId = memberId;
        this.feedId = feedId;
        this.feedType = feedType;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public int getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
