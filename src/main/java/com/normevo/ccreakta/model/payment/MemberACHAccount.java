/*
 * Ties an ACHAccount to a member id and an int scope.
 */
package com.normevo.ccreakta.model.payment;

public class MemberACHAccount {
    /**
     * Starts as a fresh ACHAccount, so getAccount returns non-null unless setAccount(null) is
     * called.
     */
    private ACHAccount account = new ACHAccount();
    private int memberId;
    private int scope;

    public ACHAccount getAccount() {
        return account;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getScope() {
        return scope;
    }

    public void setAccount(ACHAccount account) {
        this.account = account;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }
}
