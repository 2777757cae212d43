/*
 * Carries the settings for a payment screen: which payment options are offered, the autopay flags,
 * an approval message, and whether the due amount is prefilled and a security code is enabled. It
 * also holds a list of payment dates and flags for adding a new account and for requiring billing
 * information. The accessors store and return values with no checks.
 */
package com.normevo.ccreakta.model.payment;

import java.util.ArrayList;

public class PaymentProperties {

    /**
     * BOTH is 3, which numerically equals CREDIT_CARD 1 bitwise-or ACH 2; NONE is 0.
     */
    public final static int PAYMENT_OPTION_NONE=0;
    public final static int PAYMENT_OPTION_CREDIT_CARD=1;
    public final static int PAYMENT_OPTION_ACH=2;
    public final static int PAYMENT_OPTION_BOTH=3;



    private boolean creditCardMerchantEFT =false;

    /**
     * Autopay is on by default, while the ACH autopay flag below starts off.
     */
    private boolean autoPay =true;

    private boolean autoPayACH =false;


    /**
     * Defaults to credit card only, 1, rather than NONE or BOTH.
     */
    private int paymentOption =PAYMENT_OPTION_CREDIT_CARD;

    private String approvePaymentMessage ="";


    private boolean amountDuePrefilled =false;

    private boolean enableSecurityCode =false;

    /**
     * Null until setPaymentDates is called, so readers must handle null.
     */
    private ArrayList<String> paymentDates;

    private boolean addNewAccount;

    private boolean billingInformtionRequired;

    /**
     * Package-private, so only code in this package can call new PaymentProperties() directly.
     */
    PaymentProperties()
    {

    }



    public boolean getAddNewAccount() {
        return addNewAccount;
    }

    public boolean getAmountDuePrefilled() {
        return amountDuePrefilled;
    }

    public String getApprovePaymentMessage() {
        return approvePaymentMessage;
    }

    public boolean getEnableSecurityCode() {
        return enableSecurityCode;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object's state.
     */
    public ArrayList<String> getPaymentDates() {
        return paymentDates;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public boolean isAutoPayACH() {
        return autoPayACH;
    }

    public boolean isBillingInformtionRequired() {
        return billingInformtionRequired;
    }

    public boolean isCreditCardMerchantEFT() {
        return creditCardMerchantEFT;
    }

    public void setAddNewAccount(boolean addNewAccount) {
        this.addNewAccount = addNewAccount;
    }

    public void setAmountDuePrefilled(boolean amountDuePrefilled) {
        this.amountDuePrefilled = amountDuePrefilled;
    }

    public void setApprovePaymentMessage(String approvePaymentMessage) {
        this.approvePaymentMessage = approvePaymentMessage;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public void setAutoPayACH(boolean autoPayACH) {
        this.autoPayACH = autoPayACH;
    }

    public void setBillingInformtionRequired(boolean billingInformtionRequired) {
        this.billingInformtionRequired = billingInformtionRequired;
    }

    public void setCreditCardMerchantEFT(boolean creditCardMerchantEFT) {
        this.creditCardMerchantEFT = creditCardMerchantEFT;
    }

    public void setEnableSecurityCode(boolean enableSecurityCode) {
        this.enableSecurityCode = enableSecurityCode;
    }

    /**
     * Keeps the caller's list without copying it, so later changes to that list show up here.
     */
    public void setPaymentDates(ArrayList<String> paymentDates) {
        this.paymentDates = paymentDates;
    }

    public void setPaymentOption(int paymentOption) {
        this.paymentOption = paymentOption;
    }
}
