/*
 * Extends the shared request header with the fields of a sheet request: a date string, a client
 * id, a course id, a last-request number and a first-landing flag.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class SheetRequestHeader extends RequestHeader {

    private boolean firstLanding;
    private int lastRequest;
    private String date;
    private int clientId;
    private int courseId;

    public SheetRequestHeader() {
        super();
    }

    /**
     * Passes accountId to the RequestHeader constructor. This class's own fields keep their
     * defaults (false, 0 and null) until their setters are called.
     */
    public SheetRequestHeader(int accountId) {
        super(accountId);
    }

    public int getClientId() {
        return clientId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getDate() {
        return date;
    }

    public int getLastRequest() {
        return lastRequest;
    }

    public boolean isFirstLanding() {
        return firstLanding;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFirstLanding(boolean firstLanding) {
        this.firstLanding = firstLanding;
    }

    public void setLastRequest(int lastRequest) {
        this.lastRequest = lastRequest;
    }
}
