/*
 * Describes one kind of spa activity with its booking rules and display settings, and carries the
 * list of Service items offered under it. It is a plain bean filled by a JSON mapper or setters
 * and read through getters, with no checks or derived values. Boolean settings come in two forms:
 * primitive flags that read false when unset, and Boolean wrappers that can also be null.
 */
package com.normevo.ccreakta.dao.spa;

import java.util.ArrayList;

public class SpaType {
    private String colorCode;
    private Integer companyId;
    /**
     * Primitive flag, so a missing value reads false and cannot be told apart from an explicit
     * false.
     */
    private boolean cancelReasonMandatory;
    private String defaultSheetView;

    private String description;
    /**
     * Kept as a raw string like startTime; nothing here checks the format or that start comes
     * before end.
     */
    private String endTime;

    /**
     * Audit fields record who last changed and who created the record by Integer id, with the
     * matching dates kept as strings.
     */
    private Integer lastupdatedBy;
    private String lastupdatedDate;
    /**
     * Nullable Boolean with three states: true, false, or null when never set; unboxing it into a
     * boolean while null throws NullPointerException.
     */
    private Boolean mandatoryProvider;
    private boolean multipleReservationAllowed;
    private String onlineSheetDefaultView;
    private Integer recordCreatedBy;
    private String recordCreatedDate;


    private Integer rposLocationId;
    /**
     * Null until set or decoded, so an empty list and a missing list are different states; check
     * for null before iterating.
     */
    private ArrayList<Service> serviceList;


    private boolean serviceRoomChargeSeparate;
    /**
     * Nullable and three-state, like mandatoryProvider.
     */
    private Boolean showHoldingArea;
    private boolean showOnlineAreaSheet;
    private boolean showOnlineTrainerSheet;
    private boolean showReservationConfirmationPage;
    private Integer siteId;
    private Integer spaActivityId;
    private String spaActivityName;
    private String startTime;
    /**
     * Nullable Short; the codes it holds are not interpreted anywhere in this class.
     */
    private Short status;
    /**
     * timeIntervalMinutes and trainerTimeIntervalMinutes are separate interval settings, both
     * nullable with no default, unlike SpaProperties.timeInterval, which starts at 10.
     */
    private Integer timeIntervalMinutes;
    private Integer trainerTimeIntervalMinutes;
    private boolean visitorViewAllowed;

    /**
     * Setting colorCode to null matches its default, so a new instance has every reference field
     * null and every primitive flag false.
     */
    public SpaType() {
        this.colorCode = null;
    }

    public String getColorCode() {
        return colorCode;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getDefaultSheetView() {
        return defaultSheetView;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getLastupdatedBy() {
        return lastupdatedBy;
    }

    public String getLastupdatedDate() {
        return lastupdatedDate;
    }

    /**
     * Returns the wrapper itself, so callers may receive null.
     */
    public Boolean getMandatoryProvider() {
        return mandatoryProvider;
    }

    public String getOnlineSheetDefaultView() {
        return onlineSheetDefaultView;
    }

    public Integer getRecordCreatedBy() {
        return recordCreatedBy;
    }

    public String getRecordCreatedDate() {
        return recordCreatedDate;
    }

    public Integer getRposLocationId() {
        return rposLocationId;
    }

    /**
     * Returns the held list itself, not a copy, so any change the caller makes to it also changes
     * this SpaType.
     */
    public ArrayList<Service> getServiceList() {
        return serviceList;
    }

    public Boolean getShowHoldingArea() {
        return showHoldingArea;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public Integer getSpaActivityId() {
        return spaActivityId;
    }

    public String getSpaActivityName() {
        return spaActivityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public Short getStatus() {
        return status;
    }

    public Integer getTimeIntervalMinutes() {
        return timeIntervalMinutes;
    }

    public Integer getTrainerTimeIntervalMinutes() {
        return trainerTimeIntervalMinutes;
    }

    /**
     * The is-getters cover only the primitive flags, so they return true or false and never null.
     */
    public boolean isCancelReasonMandatory() {
        return cancelReasonMandatory;
    }

    public boolean isMultipleReservationAllowed() {
        return multipleReservationAllowed;
    }

    public boolean isServiceRoomChargeSeparate() {
        return serviceRoomChargeSeparate;
    }

    public boolean isShowOnlineAreaSheet() {
        return showOnlineAreaSheet;
    }

    public boolean isShowOnlineTrainerSheet() {
        return showOnlineTrainerSheet;
    }

    public boolean isShowReservationConfirmationPage() {
        return showReservationConfirmationPage;
    }

    public boolean isVisitorViewAllowed() {
        return visitorViewAllowed;
    }

    public void setCancelReasonMandatory(boolean cancelReasonMandatory) {
        this.cancelReasonMandatory = cancelReasonMandatory;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setDefaultSheetView(String defaultSheetView) {
        this.defaultSheetView = defaultSheetView;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLastupdatedBy(Integer lastupdatedBy) {
        this.lastupdatedBy = lastupdatedBy;
    }

    public void setLastupdatedDate(String lastupdatedDate) {
        this.lastupdatedDate = lastupdatedDate;
    }

    /**
     * Accepts null, which returns the setting to its unset state.
     */
    public void setMandatoryProvider(Boolean mandatoryProvider) {
        this.mandatoryProvider = mandatoryProvider;
    }

    public void setMultipleReservationAllowed(boolean multipleReservationAllowed) {
        this.multipleReservationAllowed = multipleReservationAllowed;
    }

    public void setOnlineSheetDefaultView(String onlineSheetDefaultView) {
        this.onlineSheetDefaultView = onlineSheetDefaultView;
    }

    public void setRecordCreatedBy(Integer recordCreatedBy) {
        this.recordCreatedBy = recordCreatedBy;
    }

    public void setRecordCreatedDate(String recordCreatedDate) {
        this.recordCreatedDate = recordCreatedDate;
    }

    public void setRposLocationId(Integer rposLocationId) {
        this.rposLocationId = rposLocationId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible here.
     */
    public void setServiceList(ArrayList<Service> serviceList) {
        this.serviceList = serviceList;
    }

    public void setServiceRoomChargeSeparate(boolean serviceRoomChargeSeparate) {
        this.serviceRoomChargeSeparate = serviceRoomChargeSeparate;
    }

    public void setShowHoldingArea(Boolean showHoldingArea) {
        this.showHoldingArea = showHoldingArea;
    }

    public void setShowOnlineAreaSheet(boolean showOnlineAreaSheet) {
        this.showOnlineAreaSheet = showOnlineAreaSheet;
    }

    public void setShowOnlineTrainerSheet(boolean showOnlineTrainerSheet) {
        this.showOnlineTrainerSheet = showOnlineTrainerSheet;
    }

    public void setShowReservationConfirmationPage(boolean showReservationConfirmationPage) {
        this.showReservationConfirmationPage = showReservationConfirmationPage;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public void setSpaActivityId(Integer spaActivityId) {
        this.spaActivityId = spaActivityId;
    }

    public void setSpaActivityName(String spaActivityName) {
        this.spaActivityName = spaActivityName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Any Short value, including null, is accepted without a range check.
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    public void setTimeIntervalMinutes(Integer timeIntervalMinutes) {
        this.timeIntervalMinutes = timeIntervalMinutes;
    }

    public void setTrainerTimeIntervalMinutes(Integer trainerTimeIntervalMinutes) {
        this.trainerTimeIntervalMinutes = trainerTimeIntervalMinutes;
    }

    /**
     * Like the other primitive flags, this one has no wrapper form and cannot hold null.
     */
    public void setVisitorViewAllowed(boolean visitorViewAllowed) {
        this.visitorViewAllowed = visitorViewAllowed;
    }
}
