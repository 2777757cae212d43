/*
 * Contract for payment requests: every method is void and reports its outcome through the given
 * OnFetchData callback. Lookups tied to a member take that member's int id.
 */
package com.normevo.ccreakta.dao.payment;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.model.payment.MemberACHAccount;
import com.normevo.ccreakta.model.payment.MemberCreditCardAccount;
import com.normevo.ccreakta.model.payment.PaymentGroup;

public interface PaymentOperations {

    /**
     * Bank account types and payment properties need no member id.
     */
    public  void loadBankAccountTypes(final OnFetchData callback);
    public void loadCreditCardTypes(final int memberId,final OnFetchData callback);
    public void loadDuePayments(final int memberId, final OnFetchData callback);
    public void loadPaymentInstruments(final int memberId, final OnFetchData callback);
    public void loadPaymentProperties(final OnFetchData callback);
    public void getSurcharge(final PaymentGroup paymentGroup, final OnFetchData callback);
    /**
     * In the JSON implementation, makePayment and the three create methods all deliver a
     * PaymentInstrument as the response payload.
     */
    public void makePayment(final PaymentGroup paymentGroup, final OnFetchData callback);
    public void createACHAccount(MemberACHAccount achAccount,final OnFetchData callback);
    public void createCreditCardAccount(MemberCreditCardAccount ccaccount, final OnFetchData callback);
    public void createCreditCardEFTAccount(MemberCreditCardAccount memberCreditCardAccount, final OnFetchData callback);

}
