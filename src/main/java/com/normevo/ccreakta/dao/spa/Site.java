/*
 * Holds one site as parsed from JSON, plus a selected flag; unknown JSON properties are skipped.
 */
package com.normevo.ccreakta.dao.spa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A club site with spa or dining services.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Site {
    private int siteId;
    private String siteName;
    /**
     * False unless the JSON carries true or setSelected is called.
     */
    private boolean selected;

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
