/*
 * Pairs a glance type name and reference id with a figure typed as Object, so any value can be
 * stored and callers must cast it back when they read it.
 */
package com.normevo.ccreakta.model.newdesign.home;

public class Glance {
    private String glanceType;
    private Object figure;
    private int referenceId;

    public Object getFigure() {
        return figure;
    }

    public String getGlanceType() {
        return glanceType;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setFigure(Object figure) {
        this.figure = figure;
    }

    public void setGlanceType(String glanceType) {
        this.glanceType = glanceType;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }
}
