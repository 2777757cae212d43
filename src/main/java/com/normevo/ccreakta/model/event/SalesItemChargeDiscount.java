/*
 * Mutable data holder for one SalesItemChargeDiscount entry: a numeric amount with a separate
 * amountType string, a chargeFor string, a prior-days count and two ids. Nothing here applies the
 * discount or checks that the amount and type agree.
 */
package com.normevo.ccreakta.model.event;

public class SalesItemChargeDiscount {
    /**
     * The same double value can mean different things depending on amountType, so read the two
     * together.
     */
    private double amount;
    private String amountType;
    private String chargeFor;
    private int discountId;
    /**
     * Plain int with no range check, so negative or zero values are stored as given.
     */
    private int priorDays;
    private int salesItemChargeDiscountId;

    public double getAmount() {
        return this.amount;
    }

    public String getAmountType() {
        return this.amountType;
    }

    public String getChargeFor() {
        return this.chargeFor;
    }

    public int getDiscountId() {
        return this.discountId;
    }

    public int getPriorDays() {
        return this.priorDays;
    }

    public int getSalesItemChargeDiscountId() {
        return this.salesItemChargeDiscountId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setChargeFor(String chargeFor) {
        this.chargeFor = chargeFor;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setPriorDays(int priorDays) {
        this.priorDays = priorDays;
    }

    public void setSalesItemChargeDiscountId(int salesItemChargeDiscountId) {
        this.salesItemChargeDiscountId = salesItemChargeDiscountId;
    }

}
