/*
 * Holds a reference id with free-text remarks and comments. Each constructor assigns through the
 * setters, and any field the chosen constructor skips keeps its default.
 */
package com.normevo.ccreakta.model.newdesign.valetparking;

public class SurveyFeedback {
    /**
     * Defaults: referenceId is 0, remarks is empty and comments is null, so the no-argument and
     * one-argument constructors leave comments null.
     */
    private int referenceId=0;
    private String remarks="";
    private String comments;

    public SurveyFeedback(){

    }

    public SurveyFeedback(int referenceId){
        setReferenceId(referenceId);
    }

    public SurveyFeedback(int referenceId,String remarks,String comments){
        setReferenceId(referenceId);
        setRemarks(remarks);
        setComments(comments);
    }

    public String getComments() {
        return comments;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
