/*
 * Three independent int fields with no normalisation: setting 90 minutes keeps 90 and does not
 * carry into hours. Callers must keep each part within its usual range themselves.
 */
package com.normevo.ccreakta.model;

/**
 * A time span split into hours, minutes and seconds, counted down second by second on the
 * activity sheets.
 */
public class TTime {

    private int hours;
    private int minutes;
    /**
     * Defaults to 0 like the other two parts, so a fresh instance is a zero-length span.
     */
    private int seconds;

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
