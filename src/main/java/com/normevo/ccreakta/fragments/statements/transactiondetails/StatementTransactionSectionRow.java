/*
 * One row of a statement section: a subtitle, a description, an amount, an optional quantity and
 * an int cell type, with the constants CELL_1 to CELL_7 giving the values 1 to 7. The constructor
 * stores whatever cell type it is given.
 */
package com.normevo.ccreakta.fragments.statements.transactiondetails;

public class StatementTransactionSectionRow {
    public static final int CELL_1 = 1;
    public static final int CELL_2 = 2;
    public static final int CELL_3 = 3;
    public static final int CELL_4 = 4;
    public static final int CELL_5 = 5;
    public static final int CELL_6 = 6;
    public static final int CELL_7 = 7;

    String subTitle;
    String description;
    double amount;
    /**
     * Boxed so a setter can store null. It starts at 0.0, and the constructor gives no way to set
     * it.
     */
    Double quantity;
    int cellType;


    /**
     * Null subTitle or description becomes an empty string, so their getters return non-null until
     * a setter stores null. For example, (null, "Dues", 50.0, CELL_2) gives subTitle "",
     * description "Dues", amount 50.0 and cellType 2.
     */
    public StatementTransactionSectionRow(String subTitle, String description, double amount, int cellType) {
        this.subTitle = "";
        this.description = "";
        this.amount = 0.0;
        this.quantity = 0.0D;
        this.cellType = 1;

        if (subTitle != null)
            this.subTitle = subTitle;
        if (description != null)
            this.description = description;

        this.amount = amount;
        this.cellType = cellType;

    }

    public double getAmount() {
        return amount;
    }

    public int getCellType() {
        return cellType;
    }

    public String getDescription() {
        return description;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getSubTitle() {
        return subTitle;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
