/*
 * Network-backed PaymentOperations in which each of the ten methods follows one pattern: it builds
 * an inner OnFetchData that decodes the raw payload with NorthstarJSON into a fixed model type,
 * overwrites the payload in the same Response with the decoded value, then calls the caller's
 * callback. The request itself comes from get(callback), the wrapper goes through getCallBack, and
 * enqueue sends it, so each method returns before any result. Lookups yield lists or single
 * objects, while payment and account creation all yield a PaymentInstrument.
 */
package com.normevo.ccreakta.dao.payment;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.statement.SurchargesWrapper;
import com.normevo.ccreakta.model.BankAccountType;
import com.normevo.ccreakta.model.CreditCardType;
import com.normevo.ccreakta.model.payment.MemberACHAccount;
import com.normevo.ccreakta.model.payment.MemberCreditCardAccount;
import com.normevo.ccreakta.model.payment.Payment;
import com.normevo.ccreakta.model.payment.PaymentGroup;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.model.payment.PaymentProperties;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class PaymentOperationsNorthstarJSON extends NetworkOperations implements PaymentOperations {

    /**
     * Needs the Client passed to NetworkOperations; this class holds no fields of its own beyond
     * what NetworkOperations keeps.
     */
    public PaymentOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void loadBankAccountTypes(final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decoded as a list of BankAccountType; the unchecked cast verifies only that the
                // result is an ArrayList, not its element type.
                ArrayList<BankAccountType> list = (ArrayList<BankAccountType>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BankAccountType.class);
                // Replacing the payload in place means the caller's callback sees the decoded list
                // in getResponse(), not the raw body.
                response.setResponse(list);
                callback.receivedData(response);
            }
        };
        // The caller's original callback is also handed to get(...), separately from the decoding
        // wrapper given to getCallBack(...).
        super.get(callback).getBankAccountTypes().enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void loadCreditCardTypes(int memberId, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<CreditCardType> list = (ArrayList<CreditCardType>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), CreditCardType.class);
                response.setResponse(list);
                callback.receivedData(response);
            }
        };
        // memberId travels as its decimal string, so 305 becomes "305" and -1 becomes "-1"; no
        // range check is made.
        super.get(callback).getCreditCardTypes(Integer.toString(memberId)).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void loadDuePayments(int memberId, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<Payment> list = (ArrayList<Payment>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Payment.class);
                response.setResponse(list);
                callback.receivedData(response);
            }
        };
        // Due payments decode as a list of Payment, with memberId sent as a string like the other
        // member lookups.
        super.get(callback).getDuePayments(Integer.toString(memberId)).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void loadPaymentInstruments(int memberId, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<PaymentInstrument> list = (ArrayList<PaymentInstrument>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PaymentInstrument.class);
                response.setResponse(list);
                callback.receivedData(response);
            }
        };
        // Stored instruments come back as a list of PaymentInstrument, the type that the create
        // methods return singly.
        super.get(callback).getPaymentInstruments(Integer.toString(memberId)).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void loadPaymentProperties(final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Payment properties are one object, so the cast is to PaymentProperties rather
                // than to a list.
                PaymentProperties paymentProperties = (PaymentProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PaymentProperties.class);
                response.setResponse(paymentProperties);
                callback.receivedData(response);
            }
        };
        super.get(callback).getPaymentProperties().enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void getSurcharge(PaymentGroup paymentGroup, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The surcharge reply is decoded as a single SurchargesWrapper from the statement
                // package.
                SurchargesWrapper surchargesWrapper = (SurchargesWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SurchargesWrapper.class);
                response.setResponse(surchargesWrapper);
                callback.receivedData(response);
            }
        };
        // The whole PaymentGroup is sent as the request argument, the same kind of object that
        // makePayment submits.
        super.get(callback).getSurcharges(paymentGroup).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void makePayment(PaymentGroup paymentGroup, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // A successful payment is decoded as a PaymentInstrument, the same type the
                // account-creation methods return.
                PaymentInstrument paymentInstrument = (PaymentInstrument) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PaymentInstrument.class);
                response.setResponse(paymentInstrument);
                callback.receivedData(response);
            }
        };
        // The request used here is processPayments; its name differs from the interface's
        // makePayment.
        super.get(callback).processPayments(paymentGroup).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void createACHAccount(MemberACHAccount achAccount, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                PaymentInstrument paymentInstrument = (PaymentInstrument) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PaymentInstrument.class);
                response.setResponse(paymentInstrument);
                callback.receivedData(response);
            }
        };
        // ACH accounts are sent with createAchEftAccount.
        super.get(callback).createAchEftAccount(achAccount).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void createCreditCardAccount(MemberCreditCardAccount ccaccount, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                PaymentInstrument paymentInstrument = (PaymentInstrument) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PaymentInstrument.class);
                response.setResponse(paymentInstrument);
                callback.receivedData(response);
            }
        };
        // Plain card accounts use createCreditCardAccount, and the EFT variant below uses a
        // separate request, though both decode the reply the same way.
        super.get(callback).createCreditCardAccount(ccaccount).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void createCreditCardEFTAccount(MemberCreditCardAccount ccaccount, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                PaymentInstrument paymentInstrument = (PaymentInstrument) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PaymentInstrument.class);
                response.setResponse(paymentInstrument);
                callback.receivedData(response);
            }
        };
        // Uses the same body type and decoding as createCreditCardAccount; only the request,
        // createCreditCardEftAccount, differs.
        super.get(callback).createCreditCardEftAccount(ccaccount).enqueue(super.getCallBack(callBackNew));
    }
}
