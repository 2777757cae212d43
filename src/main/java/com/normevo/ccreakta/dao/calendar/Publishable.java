/*
 * One calendar entry with its date and times as strings, a title, module and reference
 * identifiers, and an image given either as an ImageInfoNS or as a URL string. The section flag
 * lets the same type stand for a list entry that shows a section only.
 */
package com.normevo.ccreakta.dao.calendar;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class Publishable {

    /**
     * Codes for the kind of entry; being boxed Integers, compare them with equals against
     * referenceType, since == tests identity.
     */
    public static final Integer TYPE_EVENT = 1;


    public static final Integer TYPE_RESERVATION = 2;


    /**
     * Date, start and end times are raw strings, so ordering or duration checks must parse them
     * first.
     */
    private String date;
    private String startTime;
    private String endTime;
    private String title;
    /**
     * Module and reference fields are boxed Integers that stay null until set, so unboxing them
     * unchecked can throw NullPointerException.
     */
    private Integer moduleId;
    private Integer referenceType;
    private Integer referenceId;
    /**
     * Picture and pictureURL are independent fields; setting one does not change the other.
     */
    private ImageInfoNS picture;
    private String pictureURL;

    //If this object should show a section only.
    private boolean section =false;

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public Integer getReferenceType() {
        return referenceType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSection() {
        return section;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceType(Integer referenceType) {
        this.referenceType = referenceType;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
