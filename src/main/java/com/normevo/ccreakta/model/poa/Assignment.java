/*
 * Extends Reservation with a property and property type, and builds the statement detail view for
 * a transaction tied to this assignment. The transaction subtype picks the body: subtype 1 merges
 * the views of every folio, and subtype 2 builds a deposit section and a total section. Any other
 * subtype leaves an empty view with a blank title. In every case six summary rows are then
 * appended, from the member name through the check-out date. Because the summary reads
 * propertyType and property directly, both must be set before the view is built.
 */
package com.normevo.ccreakta.model.poa;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.model.Reservation;
import com.normevo.ccreakta.model.accounting.Deposit;
import com.normevo.ccreakta.model.accounting.Folio;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

public class Assignment extends Reservation implements StatementTransactionViewable {

    private Property property;
    private PropertyType propertyType;

    public Property getProperty() {
        return property;
    }

    public PropertyType getPropertyType() {
        return propertyType;
    }

    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {

        StatementTransactionDetailView statementTransactionDetailView = new StatementTransactionDetailView("");
        // Subtypes other than 1 and 2 match no case, so the view keeps no sections and the empty
        // title passed to its constructor.
        switch (statementTransaction.getTransactionSubType())
        {

            // property charge
            case 1:
                // The first folio's view is used, and each later folio's sections are appended to
                // it. With no folios the empty view is kept and just gets the title.
                boolean firstFolio = true;
                for(Folio folio : getFolios())
                {
                    StatementTransactionDetailView folioView = folio.getStatementTransactionDetailView(basePreferenceHelper);
                    if (firstFolio) {
                        statementTransactionDetailView = folioView;
                        firstFolio = false;
                    } else {
                        // Adds to the section list of the view the first folio returned, so that
                        // folio's view object is changed in place.
                        statementTransactionDetailView.getStatementTransactionSections().addAll(folioView.getStatementTransactionSections());
                    }
                }
                // Set after the loop so it replaces whatever title the first folio's view carried.
                statementTransactionDetailView.setTitle("Property Charge Detail");
                break;
            // property deposit
            case 2:
                // For subtype 2 both the deposit and propertyType are dereferenced below, so each
                // must be non-null.
                Deposit deposit = getDeposit();

                StatementTransactionSection detailSection = new StatementTransactionSection();
                StatementTransactionSection totalSection = new StatementTransactionSection();

                statementTransactionDetailView.setTitle("Property Deposit Detail");

                detailSection.setSectionHeading(propertyType.getPropertyType());
                // With no paid amount both sections are still added but hold no rows, leaving a
                // heading with no amount and an empty total.
                if(deposit.getAmountPaid()!=null) {
                    // The deposit date is read as MM/dd/yyyy and rewritten in the back-office
                    // trimmed date pattern taken from the settings configuration.
                    StatementTransactionSectionRow detailSectionRow1 = new StatementTransactionSectionRow(
                            Utilities.getFormattedDate(deposit.getDepositDate(), "MM/dd/yyyy", basePreferenceHelper.getSettingsConfiguration().getBackOfficeTrimmedDate()), "Amount", deposit.getAmountPaid(), 7);

                    // The total row repeats the paid amount, since this single deposit is its only
                    // contributor.
                    StatementTransactionSectionRow totalSectionRow1 = new StatementTransactionSectionRow(
                            "", "Total", deposit.getAmountPaid(), 1);

                    detailSection.getStatementTransactionSectionRows().add(detailSectionRow1);
                    totalSection.getStatementTransactionSectionRows().add(totalSectionRow1);
                }
                statementTransactionDetailView.getStatementTransactionSections().add(detailSection);
                statementTransactionDetailView.getStatementTransactionSections().add(totalSection);
                break;
        }

        // A null date becomes an empty string instead of being passed to the formatter; otherwise
        // MM/dd/yyyy is rewritten as a three-letter month, the day and the year.
        String checkInDateReformatted = (getCheckInDate() != null)
                ? Utilities.getFormattedDate(getCheckInDate(),"MM/dd/yyyy","MMM dd yyyy")
                : "";

        String checkOutDateReformatted = (getCheckOutDate() != null)
                ? Utilities.getFormattedDate(getCheckOutDate(),"MM/dd/yyyy","MMM dd yyyy")
                : "";

        /* Summary */
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", getFullName(),0.0,1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Conf. Code:", getConfirmationCode(),0.0,1));
        // Runs for every subtype, so getPropertyType() and property must be non-null even when the
        // switch never touched them.
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Property Type:", getPropertyType().getPropertyType(),0.0,1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Property No:", property.getPropertyNumber(),0.0,1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Check In Date:", checkInDateReformatted,0.0,1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Check Out Date:", checkOutDateReformatted,0.0,1));


        return statementTransactionDetailView;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public void setPropertyType(PropertyType propertyType) {
        this.propertyType = propertyType;
    }
}
