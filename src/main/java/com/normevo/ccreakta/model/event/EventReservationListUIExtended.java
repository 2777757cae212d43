/*
 * Describes one row of a grouped reservation list for display. A row may be a section or
 * subsection header, or a row for a member, and boolean flags mark which kind it is. Each row
 * carries a member id, name, date, status and the linked Reservation, while the flags and
 * sectionCount drive the grouping. All flags start false and sectionCount starts at 0.
 */
package com.normevo.ccreakta.model.event;

public class EventReservationListUIExtended {

    /**
     * Kept as text with no format check.
     */
    private String date;

    /**
     * Null until setMemberEventReservation is called.
     */
    private Reservation memberEventReservation;
    private int memberId;
    private String name;
    private String sectionName;
    private String status;
    private boolean isSectionOpen = false;
    /**
     * section, subSection and subSectionRow are separate flags, and nothing stops more than one of
     * them being true on the same row.
     */
    private boolean section = false;
    private boolean subSection = false;
    private boolean subSectionRow = false;
    /**
     * Set independently of the other flags, and false until its setter runs.
     */
    private boolean subSectionIndexZero = false;
    /**
     * Stays 0 unless setSectionCount is called. No code here derives it from the rows.
     */
    private int sectionCount = 0;

    public String getDate() {
        return date;
    }

    public Reservation getMemberEventReservation() {
        return memberEventReservation;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSection() {
        return section;
    }

    public boolean isSectionOpen() {
        return isSectionOpen;
    }

    public boolean isSubSection() {
        return subSection;
    }

    public boolean isSubSectionIndexZero() {
        return subSectionIndexZero;
    }

    public boolean isSubSectionRow() {
        return subSectionRow;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMemberEventReservation(Reservation memberEventReservation) {
        this.memberEventReservation = memberEventReservation;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionOpen(boolean sectionOpen) {
        // Leaves the stored section state unchanged.
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubSection(boolean subSection) {
        this.subSection = subSection;
    }

    public void setSubSectionIndexZero(boolean subSectionIndexZero) {
        this.subSectionIndexZero = subSectionIndexZero;
    }

    public void setSubSectionRow(boolean subSectionRow) {
        this.subSectionRow = subSectionRow;
    }
}
