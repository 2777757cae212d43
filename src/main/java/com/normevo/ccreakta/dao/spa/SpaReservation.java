/*
 * Models one spa booking, both as the payload sent inside SpaReservationModelRequest for create
 * and cancel and as the object decoded by loadReservationById. It is a plain bean filled through
 * setters or a JSON mapper and read back through getters with no validation. The date and times
 * are kept as strings exactly as given.
 */
package com.normevo.ccreakta.dao.spa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Under Jackson, spaType is left out when writing and ignored when reading, though code can still
 * get and set it directly; mappers other than Jackson do not see this annotation.
 */
@JsonIgnoreProperties(value = {"spaType"})
public class SpaReservation {
    // Primitive, so an unset duration reads 0, unlike the nullable Integer ids below.
    private int duration;
    private String comment;
    private Provider provider;

    // The constructor creates this object, so getProviderPreference returns non-null even when no
    // preference was supplied, unless setProviderPreference(null) is called.
    private ProviderPreferences providerPreference;
    private String reservationDate;
    private String reservationEndTime;
    // Starts at 0, not null, in a new instance; a mapper or setter that writes the field replaces
    // that value.
    private Integer reservationId;

    private String reservationStartTime;

    public Integer getServiceId() {
        return serviceId;
    }

    private Integer serviceId;
    private String serviceName;
    private Integer spaActivityId;
    private SpaReservee spaReservee;
    private SpaType spaType;

    // Only providerPreference and reservationId are initialised; provider, reservee, spaType, the
    // ids and the strings remain null.
    public SpaReservation(){
        providerPreference=new ProviderPreferences();
        reservationId=0;
    }

    public String getComment() {
        return comment;
    }

    public int getDuration() {
        return duration;
    }

    public Provider getProvider() {
        return provider;
    }

    public ProviderPreferences getProviderPreference() {
        return providerPreference;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public Integer getReservationId() {
        return reservationId;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getSpaActivityId() {
        return spaActivityId;
    }

    public SpaReservee getSpaReservee() {
        return spaReservee;
    }

    public SpaType getSpaType() {
        return spaType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setProviderPreference(ProviderPreferences providerPreference) {
        this.providerPreference = providerPreference;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setReservationEndTime(String reservationEndTime) {
        this.reservationEndTime = reservationEndTime;
    }

    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSpaActivityId(Integer spaActivityId) {
        this.spaActivityId = spaActivityId;
    }

    public void setSpaReservee(SpaReservee spaReservee) {
        this.spaReservee = spaReservee;
    }

    public void setSpaType(SpaType spaType) {
        this.spaType = spaType;
    }
}
