/*
 * Models one member check: id, date, location, money totals and breakdown amounts, open and
 * details flags, and lists of line items and check info. ChecksOperationsNorthsStarJson produces
 * lists of it from the open checks response, and the copy constructor builds a partial copy that
 * shares the item list.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

import com.normevo.ccreakta.model.accounting.CheckInfo;

import java.util.ArrayList;

public class MemberCheck {
    /**
     * Field initializers give an id of 0, empty strings, zero amounts and false flags, so an
     * instance from the no-argument constructor has no null strings.
     */
    private int checkId = 0;
    private String checkDate = "",locationName="";
    private double grandTotal = 0,paidAmount=0,subTotal=0,taxAndOtherCharges=0,tip=0;
    private boolean isOpen=false,details=false;
    /**
     * These four breakdown totals have no initializer and start at 0.0, and the copy constructor
     * does not carry them over.
     */
    private double totalServiceCharge,totalSurcharge,totalGratuity,totalTax;
    /**
     * Both lists start null, and the getters return the stored list itself, not a copy.
     */
    private ArrayList<MemberCheckItem> checkItems;
    private ArrayList<CheckInfo> checkInfo;

    public MemberCheck(){}
    /**
     * Copies the id, date, location, grand total, paid amount, subtotal, tax and other charges,
     * and tip. checkItems becomes the same list object as the source's, so adding an item to one
     * adds it to both. checkInfo, the four breakdown totals and both flags keep their defaults: a
     * source with isOpen true gives a copy with isOpen false.
     */
    public MemberCheck(MemberCheck memberCheck){
        checkId = memberCheck.getCheckId();
        checkDate = memberCheck.getCheckDate();
        locationName = memberCheck.getLocationName();
        grandTotal = memberCheck.getGrandTotal();
        paidAmount = memberCheck.getPaidAmount();
        subTotal = memberCheck.getSubTotal();
        taxAndOtherCharges = memberCheck.getTaxAndOtherCharges();
        tip = memberCheck.getTip();
        checkItems = memberCheck.getCheckItems();
    }

    public String getCheckDate() {
        return checkDate;
    }

    public int getCheckId() {
        return checkId;
    }

    public ArrayList<CheckInfo> getCheckInfo() {
        return checkInfo;
    }

    public ArrayList<MemberCheckItem> getCheckItems() {
        return checkItems;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTaxAndOtherCharges() {
        return taxAndOtherCharges;
    }

    public double getTip() {
        return tip;
    }

    public double getTotalGratuity() {
        return totalGratuity;
    }

    public double getTotalServiceCharge() {
        return totalServiceCharge;
    }

    public double getTotalSurcharge() {
        return totalSurcharge;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public boolean isDetails() {
        return details;
    }

    /**
     * Reads the isOpen field; this getter and setOpen drop the is prefix from the field name, so
     * the property appears as open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public void setCheckInfo(ArrayList<CheckInfo> checkInfo) {
        this.checkInfo = checkInfo;
    }

    public void setCheckItems(ArrayList<MemberCheckItem> checkItems) {
        this.checkItems = checkItems;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAndOtherCharges(double taxAndOtherCharges) {
        this.taxAndOtherCharges = taxAndOtherCharges;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setTotalGratuity(double totalGratuity) {
        this.totalGratuity = totalGratuity;
    }

    public void setTotalServiceCharge(double totalServiceCharge) {
        this.totalServiceCharge = totalServiceCharge;
    }

    public void setTotalSurcharge(double totalSurcharge) {
        this.totalSurcharge = totalSurcharge;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }
}
