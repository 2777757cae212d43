/*
 * Holds a course id and a date for a tee time resource query; the date is kept as text and its
 * format is not checked here.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What the tee time service is asked for a course's resources on a date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseResourceSearchCriteria {
    private int courseId;
    private String date;

    /**
     * Lets Jackson build it before filling the fields through the setters.
     */
    public CourseResourceSearchCriteria() {
    }

    public CourseResourceSearchCriteria(int courseId, String date) {
        this.courseId = courseId;
        this.date = date;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
