/*
 * Describes one sale item line in an event booking: its id, name and charge id, its price,
 * quantity and discount values, and flags for selected, head count, modified price and a discount
 * over the whole schedule. Each value is stored and returned as given. Nothing here works out a
 * total or checks one amount against another.
 */
package com.normevo.ccreakta.model.event;

public class ItemDetail {

    /**
     * discount and discountedAmount are separate doubles, and discountedAmount is not derived
     * here. A caller that sets price 50.0 and discount 10.0 must also set discountedAmount itself.
     */
    private double discount;
    private double discountedAmount;
    private boolean entireScheduleDiscount;
    private boolean headCount;
    /**
     * modifiedPrice sits in its own field next to price. Setting either one never changes the
     * other or this flag.
     */
    private boolean isPriceModified;
    private double modifiedPrice;
    private double price;
    /**
     * An int count with no lower bound, so 0 or negative values are kept as given.
     */
    private int quantity;
    private int saleItemId;
    private String saleItemName;
    private int salesItemChargeId;
    private boolean selected;

    public double getDiscount() {
        return discount;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public double getModifiedPrice() {
        return modifiedPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSaleItemId() {
        return saleItemId;
    }

    public String getSaleItemName() {
        return saleItemName;
    }

    public int getSalesItemChargeId() {
        return salesItemChargeId;
    }

    public boolean isEntireScheduleDiscount() {
        return entireScheduleDiscount;
    }

    public boolean isHeadCount() {
        return headCount;
    }

    public boolean isPriceModified() {
        return isPriceModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setEntireScheduleDiscount(boolean entireScheduleDiscount) {
        this.entireScheduleDiscount = entireScheduleDiscount;
    }

    public void setHeadCount(boolean headCount) {
        this.headCount = headCount;
    }

    public void setModifiedPrice(double modifiedPrice) {
        this.modifiedPrice = modifiedPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The accessors are named isPriceModified and setPriceModified, so under JavaBeans naming the
     * property is priceModified, even though the field is named isPriceModified.
     */
    public void setPriceModified(boolean isPriceModified) {
        this.isPriceModified = isPriceModified;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSaleItemId(int saleItemId) {
        this.saleItemId = saleItemId;
    }

    public void setSaleItemName(String saleItemName) {
        this.saleItemName = saleItemName;
    }

    public void setSalesItemChargeId(int salesItemChargeId) {
        this.salesItemChargeId = salesItemChargeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
