/*
 * Builds the surcharge confirmation screen and submits the payment. handleSurcharge first pushes
 * summary rows: pay to, pay from, payment date and due date. For each recent charge it then adds a
 * heading, a three-column header and a row of amounts. It ends with the grand total and the
 * payment button. processPayments sends the payment group through PaymentManager and, on the
 * response, refreshes listeners, shows the message and navigates back. paymentDate is filled
 * during handleSurcharge and exposed through its getter.
 */
package com.normevo.ccreakta.fragments.statements.surcharge;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.ccreakta.dao.payment.PaymentManager;
import com.normevo.ccreakta.dao.statement.Surcharge;
import com.normevo.ccreakta.dao.statement.SurchargeHolder;
import com.normevo.ccreakta.dao.statement.SurchargesWrapper;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.model.payment.PaymentGroup;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Surcharge Presenter class to handle get data and payment operations
 */
public final class SurchargePImpl implements SurchargePOperations {


    private Context context;
    private SurchargeVOperations viewOps;
    /**
     * Key looked up in the configured custom labels to rename the middle column.
     */
    private String SURCHARGE_LABEL = "SURCHARGE_LABEL";
    private String HeadingOneLabel = "PYMT Amount";
    /**
     * Overwritten by a configured custom label, and keeps that value for later handleSurcharge
     * calls on this presenter.
     */
    private String HeadingTwoLabel = "Surcharge";
    private String HeadingThreeLabel = "Total";
    private String TAG = SurchargePImpl.class.getSimpleName();
    private BasePreferenceHelper prefHelper;

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * Empty until handleSurcharge runs.
     */
    private String paymentDate = "";
    private PaymentInstrument paymentInstrument;

    public SurchargePImpl(Context context, SurchargeVOperations viewOps, BasePreferenceHelper preferenceHelper, PaymentInstrument paymentInstrument) {
        this.context = context;
        this.viewOps = viewOps;
        this.prefHelper = preferenceHelper;
        this.paymentInstrument = paymentInstrument;

    }

    /**
     * Handle surcharge data
     *
     * @param paymentGroup     Payment Group
     * @param surchargeWrapper Surcharges wrapper
     */
    @Override
    public void handleSurcharge(PaymentGroup paymentGroup, SurchargesWrapper surchargeWrapper) {
        try {
            if (surchargeWrapper.getPayTo() != null) {
                viewOps.showSummary(new SurchargeHolder("Pay To : ", surchargeWrapper.getPayTo()));
            }
            viewOps.showSummary(new SurchargeHolder("Pay From : ", paymentInstrument.getInstrumentName()));
            // Instrument type 2 takes the first payment's date and reformats it from MM/dd/yyyy to
            // MMM dd yyyy; any other type uses today's date in the same output format.
            if(paymentInstrument.getTypeId()==2){
                // An empty payment list throws here, and the catch at the end logs it, so no later
                // rows are built.
                paymentDate = Utilities.getFormattedDate(paymentGroup.getPayments().get(0).getPaymentDate(), "MM/dd/yyyy", "MMM dd yyyy");
            }else{
                paymentDate = Utilities.getCurrentDateInfRequireFormat("MMM dd yyyy");
            }
            viewOps.showSummary(new SurchargeHolder("Payment Date : ", paymentDate));
            // The due date row uses only the first recent charge. An empty charge list throws
            // here, so every row after this point assumes at least one charge.
            if (surchargeWrapper.getRecentCharges().get(0).getAmountDueDate() != null) {
                viewOps.showSummary(new SurchargeHolder("Due Date : ", Utilities.getFormattedDate(surchargeWrapper.getRecentCharges().get(0).getAmountDueDate(), "MM/dd/yyyy", "MMM dd yyyy")));
            }
            // Running sum of every charge's amount plus add-on. For example, charges of 100.00
            // with 3.00 and of 50.00 with 1.50 give per-item totals of 103.00 and 51.50 and a
            // total of 154.50.
            double total = 0.00;
            for (Surcharge surcharge : surchargeWrapper.getRecentCharges()) {
                viewOps.showHeading(new SurchargeHolder(surcharge.getArAccountTypeName()));
                total = total + surcharge.getInputPaymentAmount() + surcharge.getPaymentAddOnTotal();
                double totalPerItem =surcharge.getInputPaymentAmount()+surcharge.getPaymentAddOnTotal();
                // Settings are reread for each charge, and the middle heading keeps its previous
                // value when no custom label is configured.
                SettingsConfiguration configuration = prefHelper.getSettingsConfiguration();
                if (configuration != null && configuration.getCustomLabel() != null) {

                    // The label value is cast to String; any other type throws and ends the screen
                    // build through the outer catch.
                    String surcharge_label =(String) configuration.getCustomLabel().get(SURCHARGE_LABEL);
                    if(surcharge_label!=null){
                        HeadingTwoLabel = surcharge_label;
                    }
                }

                viewOps.showThreeHeadings(new SurchargeHolder(HeadingOneLabel, HeadingTwoLabel, HeadingThreeLabel));
                viewOps.showThreeHeadingsContent(new SurchargeHolder(Utilities.getCurrencyWithAmount(surcharge.getInputPaymentAmount()), Utilities.getCurrencyWithAmount(surcharge.getPaymentAddOnTotal()), Utilities.getCurrencyWithAmount(totalPerItem)));
            }
            viewOps.showTwoHeadings(new SurchargeHolder("Total Payment",Utilities.getCurrencyWithAmount(total)));
            viewOps.showPaymentButton();

        } catch (Exception e) {
            // Any failure leaves the rows added so far on screen and never shows the payment
            // button.
            Utilities.log(e);
        }
    }


    /**
     * Process payments for given payment group
     *
     * @param paymentGroup
     */
    @Override
    public void processPayments(PaymentGroup paymentGroup) {
        try {
            // Loaders stay visible until the PaymentManager callback runs.
            viewOps.showLoaders();
            // The callback first hides loaders, then broadcasts so other screens reload, then
            // shows the response message and leaves this screen.
            new PaymentManager(context).makePayment(paymentGroup, response -> {
                viewOps.hideLoaders();
                sendRefreshBroadCast();
                viewOps.showMessage(response.getResponseMessage());
                viewOps.goBack();
            });
        } catch (Exception e) {
            // Reached only when makePayment throws before handing off. Errors reported through the
            // callback do not come here.
            viewOps.hideLoaders();
            Utilities.log(e);
        }
    }

    /**
     * updating broadcast
     */
    public final void sendRefreshBroadCast() {
        try {
            // Components listening for this action in the same app receive it through
            // LocalBroadcastManager.
            Intent refreshBroadCast = new Intent("com.ccreakta.refresh");
            LocalBroadcastManager.getInstance(context).sendBroadcast(refreshBroadCast);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }


}
