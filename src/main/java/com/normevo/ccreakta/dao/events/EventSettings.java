/*
 * Holds one flag for adult and children distribution on events and a list of children member type
 * ids. Both start unset, as false and null. The getter returns the stored list itself, so edits by
 * a caller change this object.
 */
package com.normevo.ccreakta.dao.events;

import java.util.ArrayList;

public class EventSettings {
    private boolean allowAdultAndChildrenDistributionOnEvents;
    private ArrayList<Integer> childrenMemberTypes;

    public ArrayList<Integer> getChildrenMemberTypes() {
        return childrenMemberTypes;
    }


    public boolean isAllowAdultAndChildrenDistributionOnEvents() {
        return allowAdultAndChildrenDistributionOnEvents;
    }

    public void setAllowAdultAndChildrenDistributionOnEvents(boolean allowAdultAndChildrenDistributionOnEvents) {
        this.allowAdultAndChildrenDistributionOnEvents = allowAdultAndChildrenDistributionOnEvents;
    }

    public void setChildrenMemberTypes(ArrayList<Integer> childrenMemberTypes) {
        this.childrenMemberTypes = childrenMemberTypes;
    }
}
