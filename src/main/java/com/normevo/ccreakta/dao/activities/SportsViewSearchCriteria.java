package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

public class SportsViewSearchCriteria {

    private String date = "";
    /**
     * Starts with status 1 and time period 0 unless set before sending.
     */
    private Integer status = 1;
    private Integer timePeriod = 0;
    /**
     * Built when the object is created from the current member's id. Configuration.instance and
     * its member must already exist, or construction throws.
     */
    SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(Configuration.instance.getMember().getMemberId());

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return the sheetRequestHeader
     */
    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @return the timePeriod
     */
    public Integer getTimePeriod() {
        return timePeriod;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param sheetRequestHeader the sheetRequestHeader to set
     */
    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @param timePeriod the timePeriod to set
     */
    public void setTimePeriod(Integer timePeriod) {
        this.timePeriod = timePeriod;
    }
}
