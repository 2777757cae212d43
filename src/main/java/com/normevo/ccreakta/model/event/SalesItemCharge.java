/*
 * Mutable data holder for one sales item charge: a price, a cancellation charge and a no-show
 * charge, the member status and member type id lists, and a list of SalesItemChargeDiscount
 * entries. Getters return the stored list references and setters keep the caller's list, so
 * changes made through either side show up in this object. No field is validated.
 */
package com.normevo.ccreakta.model.event;

import java.util.ArrayList;

public class SalesItemCharge {
    /**
     * Plain doubles, so amounts carry binary floating-point rounding (0.1 + 0.2 gives
     * 0.30000000000000004); round before comparing or displaying totals.
     */
    private double cancellationCharge;
    private String chargeFor;
    /**
     * Reference fields such as this list stay null until their setter runs, so readers must handle
     * null as well as an empty list.
     */
    private ArrayList<Integer> memberStatusIds;
    private ArrayList<Integer> memberTypeIds;
    private double noShowCharge;
    private double price;
    /**
     * Each discount entry carries its own chargeFor and priorDays, which are separate from this
     * charge's chargeFor and are not checked against it.
     */
    private ArrayList<SalesItemChargeDiscount> priorDiscounts;
    private int salesItemChargeId;

    public double getCancellationCharge() {
        return this.cancellationCharge;
    }

    public String getChargeFor() {
        return this.chargeFor;
    }

    public ArrayList<Integer> getMemberStatusIds() {
        return this.memberStatusIds;
    }

    public ArrayList<Integer> getMemberTypeIds() {
        return this.memberTypeIds;
    }

    public double getNoShowCharge() {
        return this.noShowCharge;
    }

    public double getPrice() {
        return this.price;
    }

    public ArrayList<SalesItemChargeDiscount> getPriorDiscounts() {
        return this.priorDiscounts;
    }

    public int getSalesItemChargeId() {
        return this.salesItemChargeId;
    }

    public void setCancellationCharge(double cancellationCharge) {
        this.cancellationCharge = cancellationCharge;
    }

    public void setChargeFor(String chargeFor) {
        this.chargeFor = chargeFor;
    }

    public void setMemberStatusIds(ArrayList<Integer> memberStatusIds) {
        this.memberStatusIds = memberStatusIds;
    }

    public void setMemberTypeIds(ArrayList<Integer> memberTypeIds) {
        this.memberTypeIds = memberTypeIds;
    }

    public void setNoShowCharge(double noShowCharge) {
        this.noShowCharge = noShowCharge;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriorDiscounts(ArrayList<SalesItemChargeDiscount> priorDiscounts) {
        this.priorDiscounts = priorDiscounts;
    }

    public void setSalesItemChargeId(int salesItemChargeId) {
        this.salesItemChargeId = salesItemChargeId;
    }

}
