/*
 * Pairs a bank account type id with its display name; both start at 0 and the empty string rather
 * than null.
 */
package com.normevo.ccreakta.model;

public class BankAccountType {
    private int bankAccountTypeId=0;

    private String bankAccountTypeName="";

    public int getBankAccountTypeId() {
        return bankAccountTypeId;
    }

    public String getBankAccountTypeName() {
        return bankAccountTypeName;
    }

    /**
     * There is no range check, so any int, including a negative one, is stored.
     */
    public void setBankAccountTypeId(int bankAccountTypeId) {
        this.bankAccountTypeId = bankAccountTypeId;
    }

    public void setBankAccountTypeName(String bankAccountTypeName) {
        this.bankAccountTypeName = bankAccountTypeName;
    }

}
