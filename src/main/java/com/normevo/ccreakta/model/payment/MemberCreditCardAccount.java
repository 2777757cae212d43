/*
 * Ties a CreditCard to a member id and an int scope.
 */
package com.normevo.ccreakta.model.payment;

public class MemberCreditCardAccount {
    /**
     * Starts as a fresh CreditCard, so getAccount returns non-null unless setAccount(null) is
     * called.
     */
    private CreditCard account = new CreditCard();
    private int memberId;
    private int scope;

    public CreditCard getAccount() {
        return account;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getScope() {
        return scope;
    }

    public void setAccount(CreditCard account) {
        this.account = account;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }
}
