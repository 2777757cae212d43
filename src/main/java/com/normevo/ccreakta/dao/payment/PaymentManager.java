/*
 * Facade for payment work: it takes the PaymentOperations instance from Operations once, at
 * construction, and forwards every call with its arguments and callback unchanged. Results come
 * back only through OnFetchData.
 */
package com.normevo.ccreakta.dao.payment;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.model.payment.MemberACHAccount;
import com.normevo.ccreakta.model.payment.MemberCreditCardAccount;
import com.normevo.ccreakta.model.payment.PaymentGroup;

public class PaymentManager {
    PaymentOperations paymentOperations;
    private final Context context;

    public PaymentManager(Context context) {
        this.context = context;
        // Unlike ParkingManager, there is no fallback to a client kept in preferences: whatever
        // Operations.getPaymentOperations() returns is used for the life of this manager.
        paymentOperations = Operations.getPaymentOperations();
    }

    public void loadBankAccountTypes(final OnFetchData callback) {
        paymentOperations.loadBankAccountTypes(callback);
    }

    public void loadCreditCardTypes(final int memberId, final OnFetchData callback) {
        paymentOperations.loadCreditCardTypes(memberId, callback);
    }

    public void loadDuePayments(final int memberId, final OnFetchData callback) {
        paymentOperations.loadDuePayments(memberId, callback);
    }

    public void loadPaymentInstruments(final int memberId, final OnFetchData callback) {
        paymentOperations.loadPaymentInstruments(memberId, callback);
    }

    public void loadPaymentProperties(final OnFetchData callback){
        paymentOperations.loadPaymentProperties(callback);
    }

    /**
     * getSurcharge and makePayment both take a PaymentGroup, and this class neither checks nor
     * copies it.
     */
    public void getSurcharge(final PaymentGroup paymentGroup, final OnFetchData callback){
        paymentOperations.getSurcharge(paymentGroup,callback);
    }

    public void makePayment(final PaymentGroup paymentGroup, final OnFetchData callback){
        paymentOperations.makePayment(paymentGroup,callback);
    }

    public void createACHAccount(MemberACHAccount achAccount,final OnFetchData callback){
        paymentOperations.createACHAccount(achAccount,callback);
    }

    public void createCreditCardAccount(MemberCreditCardAccount memberCreditCardAccount,final OnFetchData callback){
        paymentOperations.createCreditCardAccount(memberCreditCardAccount,callback);
    }

    /**
     * Takes the same argument type as createCreditCardAccount but is routed to a different
     * operation. In the JSON implementation the two hit separate requests, yet both decode a
     * PaymentInstrument.
     */
    public void createCreditCardEFTAccount(MemberCreditCardAccount memberCreditCardAccount,final OnFetchData callback) {
        paymentOperations.createCreditCardEFTAccount(memberCreditCardAccount,callback);
    }
}
