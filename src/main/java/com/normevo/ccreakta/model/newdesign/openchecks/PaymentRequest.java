/*
 * Builds the body of a quick payment: member id, check id, tip, survey feedback, a credit limit
 * override flag and a payment source. Both constructors tie the check id to the feedback's
 * reference, one by reading it from an existing SurveyFeedback and the other by building a new
 * SurveyFeedback from the same id.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;

public class PaymentRequest {
    /**
     * paymentSource starts as SOURCE_APP, which is 1, and overrideCreditLimit starts false;
     * neither constructor changes them.
     */
    private final int SOURCE_APP = 1;
    private int memberId=0;
    private int checkId=0;
    private double tip=0;
    private SurveyFeedback surveyFeedback;
    private boolean overrideCreditLimit = false;
    private int paymentSource = SOURCE_APP;

    /**
     * Reads checkId from surveyFeedback.getReferenceId(), so a null surveyFeedback throws
     * NullPointerException.
     */
    public PaymentRequest(int memberId, double tip, SurveyFeedback surveyFeedback) {
        this.memberId = memberId;
        this.checkId = surveyFeedback.getReferenceId();
        this.tip = tip;
        this.surveyFeedback = surveyFeedback;
    }

    /**
     * referenceId serves as both the check id and the reference of the new SurveyFeedback: 42
     * gives checkId 42 and feedback built as SurveyFeedback(42, customer, answer).
     */
    public PaymentRequest(int id, int referenceId, String customer, String answer, double finalTip) {
        this.memberId = id;
        this.checkId=referenceId;
        this.tip=finalTip;
        this.surveyFeedback = new SurveyFeedback(referenceId,customer,answer);
    }

    public int getCheckId() {
        return checkId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getPaymentSource() {
        return paymentSource;
    }

    public SurveyFeedback getSurveyFeedback() {
        return surveyFeedback;
    }

    public double getTip() {
        return tip;
    }

    public boolean isOverrideCreditLimit() {
        return overrideCreditLimit;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOverrideCreditLimit(boolean overrideCreditLimit) {
        this.overrideCreditLimit = overrideCreditLimit;
    }

    public void setPaymentSource(int paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setSurveyFeedback(SurveyFeedback surveyFeedback) {
        this.surveyFeedback = surveyFeedback;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }
}
