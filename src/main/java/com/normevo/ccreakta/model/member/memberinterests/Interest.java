/*
 * Plain data holder for one interest: an id, a display name, two flags saying whether it is in use
 * and whether it may be edited, and its list of InterestAttribute entries.
 */
package com.normevo.ccreakta.model.member.memberinterests;

import java.util.ArrayList;

public class Interest {
    private boolean beingUsed;
    private boolean isEditable;
    /**
     * Null until setAttributes is called, since no initializer or constructor fills it.
     */
    private ArrayList<InterestAttribute> attributes;
    private int interestId;
    /**
     * Starts as an empty string rather than null, so getInterestName returns "" until a name is
     * set.
     */
    private String interestName = "";

    public ArrayList<InterestAttribute> getAttributes() {
        return attributes;
    }

    public int getInterestId() {
        return interestId;
    }

    public String getInterestName() {
        return interestName;
    }

    public boolean isBeingUsed() {
        return beingUsed;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setAttributes(ArrayList<InterestAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setBeingUsed(boolean beingUsed) {
        this.beingUsed = beingUsed;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }
}
