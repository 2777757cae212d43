/*
 * Describes one sale item offered for an event: ids and names for the sale item and the menu item,
 * price, amount and discount, available and used quantities, a quantity limit, its charges, and
 * selection and head-count flags. Amounts and quantities are Double objects. quantity, usedQty and
 * qtyLimit start at 0.0, while the others are null until set. Every accessor stores or returns one
 * field, and no quantity is checked against availableQty or qtyLimit.
 */
package com.normevo.ccreakta.model.event;

import java.util.ArrayList;

public class SalesItem {
    private Double amount;
    /**
     * An int, while quantity, usedQty and qtyLimit are Double. Comparing them needs a conversion,
     * for example 3 available against a quantity of 2.0.
     */
    private int availableQty;
    private Double discount;
    private Integer eventSalesItemId;
    /**
     * headCount and isHeadCountItem are two separate fields. isHeadCount reads headCount, while
     * isHeadCountItem and getIsHeadCountItem both read isHeadCountItem.
     */
    private boolean headCount;
    private Integer menuItemId;
    private String menuItemName;
    private Double price;
    private int saleItemId;
    private String saleItemName;
    private ArrayList<SalesItemCharge> salesItemCharges;
    /**
     * Starts at 0.0 rather than null, so getQuantity returns a value before any setter runs.
     * amount, discount and price have no initial value and return null until set.
     */
    private Double quantity= 0.0;
    private Double usedQty= 0.0;
    private Double qtyLimit= 0.0;
    private boolean isHeadCountItem = false;
    private boolean selected=false;
    public Double getAmount() {
        return amount;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public Double getDiscount() {
        return discount;
    }

    public Integer getEventSalesItemId() {
        return eventSalesItemId;
    }

    /**
     * Returns the same field as isHeadCountItem, so both accessor names report one value.
     */
    public boolean getIsHeadCountItem() {
        return isHeadCountItem;
    }

    public Integer getMenuItemId() {
        return menuItemId;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public Double getPrice() {
        return price;
    }

    public Double getQtyLimit() {
        return qtyLimit;
    }

    public Double getQuantity() {
        return quantity;
    }

    public int getSaleItemId() {
        return saleItemId;
    }

    public String getSaleItemName() {
        return saleItemName;
    }

    public ArrayList<SalesItemCharge> getSalesItemCharges() {
        return salesItemCharges;
    }

    public Double getUsedQty() {
        return usedQty;
    }

    public boolean isHeadCount() {
        return headCount;
    }

    public boolean isHeadCountItem() {
        return isHeadCountItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setEventSalesItemId(Integer eventSalesItemId) {
        this.eventSalesItemId = eventSalesItemId;
    }

    public void setHeadCount(boolean headCount) {
        this.headCount = headCount;
    }

    /**
     * Writes the same field as setIsHeadCountItem. Either setter changes what both isHeadCountItem
     * and getIsHeadCountItem return, and neither touches headCount.
     */
    public void setHeadCountItem(boolean headCountItem) {
        isHeadCountItem = headCountItem;
    }

    public void setIsHeadCountItem(boolean isHeadCountItem) {
        this.isHeadCountItem = isHeadCountItem;
    }

    public void setMenuItemId(Integer menuItemId) {
        this.menuItemId = menuItemId;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQtyLimit(Double qtyLimit) {
        this.qtyLimit = qtyLimit;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setSaleItemId(int saleItemId) {
        this.saleItemId = saleItemId;
    }

    public void setSaleItemName(String saleItemName) {
        this.saleItemName = saleItemName;
    }

    /**
     * Keeps the caller's list reference; salesItemCharges is null until this runs.
     */
    public void setSalesItemCharges(ArrayList<SalesItemCharge> salesItemCharges) {
        this.salesItemCharges = salesItemCharges;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUsedQty(Double usedQty) {
        this.usedQty = usedQty;
    }
}
