/*
 * Holds one spa service as parsed from JSON: its id, display name and length; unknown JSON
 * properties are skipped.
 */
package com.normevo.ccreakta.dao.spa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A spa service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Service {
    private int serviceId;
    private String serviceName;
    /**
     * Stays 0 when the JSON has no duration, giving a zero-minute service.
     */
    private int duration;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Length of the service in minutes.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
