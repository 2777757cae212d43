/*
 * Ties a plain Account to a member id and an int scope.
 */
package com.normevo.ccreakta.model.payment;

public class MemberEAccount {
    /**
     * Starts as a fresh Account, so getAccount returns non-null unless setAccount(null) is called.
     */
    private Account account = new Account();
    private int memberId;
    private int scope;

    public Account getAccount() {
        return account;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getScope() {
        return scope;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }
}
