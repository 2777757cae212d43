/*
 * A site id and site name bound from JSON; the id is an int, so it reads 0 when the input leaves
 * it out.
 */
package com.normevo.ccreakta.dao.member.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A club site the member is allowed to use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberSite {
    private int siteId;
    private String siteName;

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
}
