/*
 * Nine independent boolean flags, each with a getter and a setter. No flag reads or changes
 * another, and every one starts false until its setter is called.
 */
package com.normevo.ccreakta.model.payment;

/**
 * With only the default constructor, an instance is built empty and then filled flag by flag
 * through the setters. Any flag a caller forgets to set reads back as false, so adding a flag
 * means adding both its accessor pair and a setter call wherever instances are filled.
 */
public class MinimumProperties {
    private boolean showCreditBook;

    private boolean showMemberMinimumPanel;

    private boolean showMinimumEndPeriod;

    private boolean showMinimumName;

    private boolean showMinimumStartPeriod;

    private boolean showMinimumType;

    private boolean showSpentMinimumAmount;

    private boolean showTotalMinimumAmount;

    private boolean showUnspentMinimumAmount;

    public boolean isShowCreditBook() {
        return showCreditBook;
    }

    public boolean isShowMemberMinimumPanel() {
        return showMemberMinimumPanel;
    }

    public boolean isShowMinimumEndPeriod() {
        return showMinimumEndPeriod;
    }

    public boolean isShowMinimumName() {
        return showMinimumName;
    }

    public boolean isShowMinimumStartPeriod() {
        return showMinimumStartPeriod;
    }

    public boolean isShowMinimumType() {
        return showMinimumType;
    }

    public boolean isShowSpentMinimumAmount() {
        return showSpentMinimumAmount;
    }

    public boolean isShowTotalMinimumAmount() {
        return showTotalMinimumAmount;
    }

    public boolean isShowUnspentMinimumAmount() {
        return showUnspentMinimumAmount;
    }

    public void setShowCreditBook(boolean showCreditBook) {
        this.showCreditBook = showCreditBook;
    }

    public void setShowMemberMinimumPanel(boolean showMemberMinimumPanel) {
        this.showMemberMinimumPanel = showMemberMinimumPanel;
    }

    public void setShowMinimumEndPeriod(boolean showMinimumEndPeriod) {
        this.showMinimumEndPeriod = showMinimumEndPeriod;
    }

    public void setShowMinimumName(boolean showMinimumName) {
        this.showMinimumName = showMinimumName;
    }

    public void setShowMinimumStartPeriod(boolean showMinimumStartPeriod) {
        this.showMinimumStartPeriod = showMinimumStartPeriod;
    }

    public void setShowMinimumType(boolean showMinimumType) {
        this.showMinimumType = showMinimumType;
    }

    public void setShowSpentMinimumAmount(boolean showSpentMinimumAmount) {
        this.showSpentMinimumAmount = showSpentMinimumAmount;
    }

    public void setShowTotalMinimumAmount(boolean showTotalMinimumAmount) {
        this.showTotalMinimumAmount = showTotalMinimumAmount;
    }

    public void setShowUnspentMinimumAmount(boolean showUnspentMinimumAmount) {
        this.showUnspentMinimumAmount = showUnspentMinimumAmount;
    }


}
