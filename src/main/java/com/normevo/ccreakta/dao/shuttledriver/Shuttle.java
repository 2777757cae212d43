/*
 * Data holder for one shuttle: member and shuttle ids, a name, a status text and two flags,
 * section and enabled.
 */
package com.normevo.ccreakta.dao.shuttledriver;

public class Shuttle {
    private Integer memberId;

    private Integer shuttleId;

    private String shuttleName;

    private String status;

    /**
     * section starts false and enabled starts true; the constructor overwrites only section, so
     * every new shuttle is enabled until setEnabled(false) is called.
     */
    private boolean section = false,enabled=true;

    /**
     * The only constructor, so memberId, shuttleId and status start null until their setters run.
     */
    public Shuttle(String shuttleName, boolean section) {
        this.shuttleName = shuttleName;
        this.section = section;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getShuttleId() {
        return shuttleId;
    }

    public String getShuttleName() {
        return shuttleName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSection() {
        return section;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public void setShuttleId(Integer shuttleId) {
        this.shuttleId = shuttleId;
    }

    public void setShuttleName(String shuttleName) {
        this.shuttleName = shuttleName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
