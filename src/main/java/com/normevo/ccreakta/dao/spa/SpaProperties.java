/*
 * Holds spa-wide settings decoded from the getSpaProperties reply: provider selection, search mode
 * and a time interval, all as nullable Integers.
 */
package com.normevo.ccreakta.dao.spa;

public class SpaProperties {
    private Integer providerSelection;
    private Integer searchBy;
    private Integer timeInterval;


    public SpaProperties(){
        // Only timeInterval gets a default, so a fresh object reports 10 while the other two stay
        // null until set.
        timeInterval=10;
    }
    public Integer getProviderSelection() {
        return providerSelection;
    }

    public Integer getSearchBy() {
        return searchBy;
    }

    public Integer getTimeInterval() {
        return timeInterval;
    }

    public void setProviderSelection(Integer providerSelection) {
        this.providerSelection = providerSelection;
    }

    public void setSearchBy(Integer searchBy) {
        this.searchBy = searchBy;
    }

    public void setTimeInterval(Integer timeInterval) {
        this.timeInterval = timeInterval;
    }
}
