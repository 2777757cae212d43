/*
 * Declares the row-building callbacks the surcharge presenter uses to assemble the confirmation
 * screen one row at a time, plus payment button control and navigation back.
 */
package com.normevo.ccreakta.fragments.statements.surcharge;

import android.view.View;

import com.normevo.ccreakta.dao.statement.SurchargeHolder;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

/**
 * View operations interface
 */
public interface SurchargeVOperations extends BaseViewOperations {
    void showSummary(SurchargeHolder summaryItem);

    void showHeading(SurchargeHolder headingItems);

    void showHeadingContent(SurchargeHolder headingItems);

    void showTwoHeadings(SurchargeHolder headingItems);

    void showTwoHeadingsContent(SurchargeHolder headingItems);

    void showThreeHeadings(SurchargeHolder headingItems);

    /**
     * Takes three formatted amounts in the same column order as the labels passed to
     * showThreeHeadings.
     */
    void showThreeHeadingsContent(SurchargeHolder headingItems);
    void showPaymentButton();
    void disablePaymentButton(View view);

    void enablePaymentButton();
    /**
     * Called after a payment response has been shown, to leave the screen.
     */
    void goBack();
}
