/*
 * Carries the member, status, module and site ids for a member checks request;
 * ChecksOperationsNorthsStarJson sends it as the body of the getMemberChecks call.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

public class CheckRequest {
    private int memberId=0,statusId =1,moduleId = 2,siteId=1;

    /**
     * statusId and moduleId keep their initial values of 1 and 2 unless their setters change them.
     */
    public CheckRequest(int memberId,int siteId) {
        this.memberId = memberId;
        this.siteId = siteId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getSiteId() {
        return siteId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
