/*
 * Base search criteria for area and activity sheets: a date, a request header, a status and a time
 * period. Two constructors differ only in where the header comes from.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

public class AreaViewSearchCriteria {

    private String date;
    private SheetRequestHeader sheetRequestHeader;
    /**
     * These field initializers run under either constructor, so status starts at 1 and timePeriod
     * at 0. The date stays null until set.
     */
    private Integer status = 1;
    private Integer timePeriod = 0;

    /**
     * Creates a new header with SheetRequestHeader's no-argument constructor.
     */
    public AreaViewSearchCriteria() {
        this.sheetRequestHeader = new SheetRequestHeader();
    }

    /**
     * Stores the caller's header as given, including null.
     */
    public AreaViewSearchCriteria(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public String getDate() {
        return this.date;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return this.sheetRequestHeader;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getTimePeriod() {
        return this.timePeriod;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimePeriod(Integer timePeriod) {
        this.timePeriod = timePeriod;
    }
}
