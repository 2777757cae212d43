/*
 * A fixed recipient entry: type, address and display name are set by the constructor only, and
 * nothing here keeps toType within 1 to 3 or checks the address.
 */
package com.normevo.ccreakta.email;

/**
 * One address of an Email: toType 1 = TO, 2 = CC, 3 = BCC.
 */
public class EmailRecipient {

    private int toType;
    private String emailAddress;
    private String name;

    public EmailRecipient(int toType, String emailAddress, String name) {
        this.toType = toType;
        this.emailAddress = emailAddress;
        this.name = name;
    }

    public int getToType() {
        return toType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getName() {
        return name;
    }
}
