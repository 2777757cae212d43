/*
 * Holds one payment instrument as a mutable bean: its type id and name, instrument id, name and
 * scope, a verification value, and flags for default account, section and saving for future use.
 * Jackson skips the section and saveForFutureUsage flags, so they never travel through JSON.
 * copy() builds a fresh instance from six of the fields and leaves the three flags at false.
 */
package com.normevo.ccreakta.model.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * These two names are ignored by Jackson in both directions, so values set here are not written
 * out and incoming values for them are dropped.
 */
@JsonIgnoreProperties(value={"section", "saveForFutureUsage"})
public class PaymentInstrument{

    public final static int PAYMENT_INSTRUMENT_TYPE_CREDIT_CARD = 1;
    public final static int PAYMENT_INSTRUMENT_TYPE_ACH = 2;
    // Unlike the two constants above, these three are not final, so any code can reassign them and
    // the numbers shown are only their starting values.
    public static int PAYMENT_INSTRUMENT_TYPE_CREDIT_CARD_EFT = 3;
    public static int PAYMENT_INSTRUMENT_SCOPE_ALL_TRANSACTION = 4;
    public static int PAYMENT_INSTRUMENT_SCOPE_CURRENT_TRANSACTION = 5;


    // Starts at the credit-card constant, 1, so a new instance reads as a credit card until
    // setTypeId is called.
    private int typeId = PAYMENT_INSTRUMENT_TYPE_CREDIT_CARD;

    private String typeName = "";

    private int instrumentId = 0;

    private String instrumentName = "";

    // Starts at 0, which matches neither scope constant, 4 or 5.
    private int instrumentScope = 0;

    private String verificationValue="";

    private boolean defaultAccount;

    @JsonIgnoreProperties(ignoreUnknown = true)
    private boolean section=false;

    private boolean saveForFutureUsage=false;
    public PaymentInstrument()
    {

    }
    // Returns Object, so callers must cast to PaymentInstrument. The new instance shares the same
    // String references, which is harmless because strings are immutable. defaultAccount, section
    // and saveForFutureUsage are not carried over and stay false on the copy.
    public Object copy()
    {
        PaymentInstrument paymentAcctData=new PaymentInstrument();
        paymentAcctData.setTypeId(typeId);
        paymentAcctData.setTypeName(typeName);
        paymentAcctData.setInstrumentId(instrumentId);
        paymentAcctData.setInstrumentName(instrumentName);
        paymentAcctData.setInstrumentScope(instrumentScope);
        paymentAcctData.setVerificationValue(verificationValue);
        return paymentAcctData;
    }

    public int getInstrumentId() {
        return instrumentId;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public int getInstrumentScope() {
        return instrumentScope;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVerificationValue() {
        return verificationValue;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public boolean isSaveForFutureUsage() {
        return saveForFutureUsage;
    }

    public boolean isSection() {
        return section;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setInstrumentId(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public void setInstrumentScope(int instrumentScope) {
        this.instrumentScope = instrumentScope;
    }

    public void setSaveForFutureUsage(boolean saveForFutureUsage) {
        this.saveForFutureUsage = saveForFutureUsage;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVerificationValue(String verificationValue) {
        this.verificationValue = verificationValue;
    }


}
