/*
 * Holds the parameters of one activity reservation query: company and site, date, reservation and
 * trainer time windows, and area, trainer, reservation and type ids. It also records where the
 * request came from, plus the previous area and start time. Besides ordinary construction,
 * getInstance offers one shared object, so every caller using it reads and writes the same fields,
 * and a value set earlier stays until overwritten. Each field only stores what its setter
 * received; nothing is checked or derived.
 */
package com.normevo.ccreakta.dao.activities.extend;

import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

public class ActivityReservationViewSearchCriteria {
    private String multiple;

    private String blockArea;
    /**
     * These two are boxed, so they read null when unset, whereas the int ids below read 0.
     */
    private Integer companyId;
    private Integer siteId;
    /**
     * The date and times are kept as plain strings; this class fixes no format and does no parsing
     * or comparison.
     */
    private String forDate;
    private int activityId;
    private String startTime;
    private String endTime;
    private String trainerStartTime;
    private String trainerEndTime;
    /**
     * Unset int ids read 0, so 0 cannot be told apart from a value that was never given.
     */
    private int areaId;
    private int trainerId;
    private int reservationId;
    private int reservationTypeId;
    private boolean fromPortal;
    private boolean fromSheet;
    private String fromSheetName;
    /**
     * These are kept beside areaId and startTime, so a query can carry both the earlier and the
     * new area and start time.
     */
    private int previousAreaId;
    private String previousStartTime;
    private SheetRequestHeader sheetRequestHeader;

    /**
     * The field is public and static, so code can read or replace it directly. Setting it to null
     * makes the next getInstance call build a fresh, empty object.
     */
    public static ActivityReservationViewSearchCriteria instance;

    /**
     * Lazily creates the shared object: the first call finds instance null and builds one, and
     * every later call returns that same object with whatever fields earlier callers set.
     */
    public static ActivityReservationViewSearchCriteria getInstance() {
        if (instance == null) {
            instance = new ActivityReservationViewSearchCriteria();
        }
        return instance;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getBlockArea() {
        return blockArea;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getForDate() {
        return forDate;
    }

    public String getFromSheetName() {
        return fromSheetName;
    }

    public String getMultiple() {
        return multiple;
    }

    public int getPreviousAreaId() {
        return previousAreaId;
    }

    public String getPreviousStartTime() {
        return previousStartTime;
    }

    public int getReservationId() {
        return reservationId;
    }

    public int getReservationTypeId() {
        return reservationTypeId;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTrainerEndTime() {
        return trainerEndTime;
    }

    public int getTrainerId() {
        return trainerId;
    }

    public String getTrainerStartTime() {
        return trainerStartTime;
    }

    public boolean isFromPortal() {
        return fromPortal;
    }

    public boolean isFromSheet() {
        return fromSheet;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setBlockArea(String blockArea) {
        this.blockArea = blockArea;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setForDate(String forDate) {
        this.forDate = forDate;
    }

    public void setFromPortal(boolean fromPortal) {
        this.fromPortal = fromPortal;
    }

    public void setFromSheet(boolean fromSheet) {
        this.fromSheet = fromSheet;
    }

    public void setFromSheetName(String fromSheetName) {
        this.fromSheetName = fromSheetName;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setPreviousAreaId(int previousAreaId) {
        this.previousAreaId = previousAreaId;
    }

    public void setPreviousStartTime(String previousStartTime) {
        this.previousStartTime = previousStartTime;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationTypeId(int reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    /**
     * Stores the header reference exactly as given.
     */
    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTrainerEndTime(String trainerEndTime) {
        this.trainerEndTime = trainerEndTime;
    }

    public void setTrainerId(int trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerStartTime(String trainerStartTime) {
        this.trainerStartTime = trainerStartTime;
    }
}
