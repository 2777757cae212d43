/*
 * Pairs a card's display name with its code string, read from JSON with other fields skipped.
 */
package com.normevo.ccreakta.dao.member.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A member card to show or scan: its name and the code its barcode encodes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberCard {
    private String cardName;
    /**
     * Kept as text, so leading zeros in a code survive where a number type would drop them.
     */
    private String cardCode;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
