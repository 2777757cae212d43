package com.normevo.ccreakta.dao.spa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A club site with spa or dining services.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Site {
    private int siteId;

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
}
