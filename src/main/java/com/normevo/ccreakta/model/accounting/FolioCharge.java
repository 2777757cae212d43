/*
 * Data holder for one folio charge. Amount, code, date and description are all kept as Strings;
 * Folio parses the amount and reformats the date when it builds its view.
 */
package com.normevo.ccreakta.model.accounting;

public class FolioCharge {
    /**
     * Must be a numeric string when a Folio view is built, because Folio parses it with
     * Double.parseDouble.
     */
    private String chargeAmount;
    private String chargeCode;
    private String chargeDate;
    private String desc;

    public String getChargeAmount() {
        return this.chargeAmount;
    }

    public String getChargeCode() {
        return this.chargeCode;
    }

    public String getChargeDate() {
        return this.chargeDate;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
