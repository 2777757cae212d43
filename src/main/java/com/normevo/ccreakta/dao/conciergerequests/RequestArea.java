/*
 * A single area name read from JSON, with any other fields in the input ignored.
 */
package com.normevo.ccreakta.dao.conciergerequests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An area of the club a concierge request can be about.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestArea {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
