/*
 * Holds one course entry of a lottery request as JSON data; the three-value constructor sets
 * everything at once, and the no-argument one serves Jackson.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A course asked for in a lottery request, with its priority (1 first).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryRequestCourse {
    private int courseId;
    private String courseName;
    /**
     * Nothing here checks that priorities are positive or unique across courses; keeping the
     * 1-first ranking is up to the code that uses them.
     */
    private int priority;

    public LotteryRequestCourse() {
    }

    public LotteryRequestCourse(int courseId, String courseName, int priority) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.priority = priority;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
