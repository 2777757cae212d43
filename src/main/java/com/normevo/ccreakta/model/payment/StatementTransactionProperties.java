/*
 * Holds one statement display flag, showQuantityForOneItem, false by default, with its getter and
 * setter.
 */
package com.normevo.ccreakta.model.payment;

public class StatementTransactionProperties {



    private boolean showQuantityForOneItem;

    public boolean isShowQuantityForOneItem() {
        return showQuantityForOneItem;
    }

    public void setShowQuantityForOneItem(boolean showQuantityForOneItem) {
        this.showQuantityForOneItem = showQuantityForOneItem;
    }
}
