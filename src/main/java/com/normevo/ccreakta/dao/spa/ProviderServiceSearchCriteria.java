/*
 * Carries the filters for a spa service or provider search: member, provider, service, activity,
 * date and time. SpaManager passes it to getAllServicesBySearchCriteria and
 * getAllProvidersBySearchCriteria. Every field is a boxed Integer or a String, so any field left
 * unset stays null.
 */
package com.normevo.ccreakta.dao.spa;

public class ProviderServiceSearchCriteria {
    /**
     * Values meant for searchBy: 1 for service, 2 for provider, 3 for both; setSearchBy accepts
     * any Integer and does not check it against these.
     */
    public static final int SEARCH_BY_SERVICE = 1;
    public static final int SEARCH_BY_PROVIDER = 2;
    public static final int SEARCH_BY_BOTH = 3;
    private Integer memberId;
    private Integer providerId;
    /**
     * Dates and times are plain strings; no format is parsed or enforced here.
     */
    private String scheduleDate;
    private Integer searchBy;
    private Integer serviceId;
    private Integer spaActivityId;
    private String time;

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public Integer getSearchBy() {
        return searchBy;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getSpaActivityId() {
        return spaActivityId;
    }

    public String getTime() {
        return time;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setSearchBy(Integer searchBy) {
        this.searchBy = searchBy;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setSpaActivityId(Integer spaActivityId) {
        this.spaActivityId = spaActivityId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
