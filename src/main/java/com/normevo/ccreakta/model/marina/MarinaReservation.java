/*
 * Turns a marina reservation into the statement transaction detail view shown for a charge or a
 * deposit. The transaction's sub-type picks the body: 1 merges every folio's sections and summary
 * rows, 2 builds a deposit section and a total section, and any other value adds no sections and
 * leaves the title blank. Every path then appends the same six reservation summary rows, which
 * read the slip and slip type, so both must be set before the view is requested.
 */
package com.normevo.ccreakta.model.marina;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.model.Reservation;
import com.normevo.ccreakta.model.accounting.Folio;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

public class MarinaReservation extends Reservation implements StatementTransactionViewable {

  /**
   * Both are dereferenced unconditionally in the summary rows, so a null here makes
   * getStatementTransactionDetailView throw.
   */
  private Slip marinaSlip;
  private SlipType marinaSlipType;

  public Slip getMarinaSlip() {
    return marinaSlip;
  }

  public SlipType getMarinaSlipType() {
    return marinaSlipType;
  }

  @Override
  public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper preferenceHelper) {
    StatementTransactionDetailView detailView = new StatementTransactionDetailView("");
    StatementTransactionSection section1 = null;
    StatementTransactionSection section2 = null;
    switch (statementTransaction.getTransactionSubType()) {
      // marina charge
      case 1:
        if (getFolios() != null) {
          // Each folio's sections and summary rows are added to the view; with no folios the blank
          // view is kept.
          for (Folio folio : getFolios()) {
            StatementTransactionDetailView folioView = folio.getStatementTransactionDetailView(preferenceHelper);
            detailView.getStatementTransactionSections().addAll(folioView.getStatementTransactionSections());
            detailView.getSummary().addAll(folioView.getSummary());
          }
        }
        // Set even when there are no folios, so an empty charge view still carries this title.
        detailView.setTitle("Marina Charge Detail");
        break;

      // marina deposit
      case 2:

        // Without a deposit nothing is added, and the title stays the empty string passed to the
        // constructor.
        if (getDeposit() != null) {
          section1 = new StatementTransactionSection();
          section2 = new StatementTransactionSection();

          detailView.setTitle("Marina Deposit Detail");
          section1.setSectionHeading(getMarinaSlipType().getMarinaSlipType());

          if (getDeposit() != null) {

            // The deposit date is reformatted from MM/dd/yyyy to MM/dd for the date column.
            StatementTransactionSectionRow row1 = new StatementTransactionSectionRow(Utilities.getFormattedDate(getDeposit().getDepositDate(), "MM/dd/yyyy", "MM/dd"), "Amount", getDeposit().getAmountPaid(), 7);
            // With a single deposit the total is just the amount paid, placed in its own section
            // after the dated row.
            StatementTransactionSectionRow row2 = new StatementTransactionSectionRow("", "Total", getDeposit().getAmountPaid(), 1);

            section1.getStatementTransactionSectionRows().add(row1);
            section2.getStatementTransactionSectionRows().add(row2);

            detailView.getStatementTransactionSections().add(section1);
            detailView.getStatementTransactionSections().add(section2);
          }
        }

        break;
      default:
        break;

    }


    // A null from the formatter becomes an empty string, so the summary row shows a blank date
    // rather than null.
    String checkInDate = Utilities.getFormattedDate(super.getCheckInDate(), "MM/dd/yyyy", "MMM dd yyyy");
    if (checkInDate == null) {
      checkInDate = "";
    }

    String checkOutDate = Utilities.getFormattedDate(super.getCheckOutDate(), "MM/dd/yyyy", "MMM dd yyyy");
    if (checkOutDate == null) {
      checkOutDate = "";
    }

    // Summary rows carry a 0.0 amount; in the charge case they come after the folios' own summary
    // rows.
    detailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", super.getFullName(), 0.0, 1));
    detailView.getSummary().add(new StatementTransactionSectionRow("Conf. Code:", super.getConfirmationCode(), 0.0, 1));
    detailView.getSummary().add(new StatementTransactionSectionRow("Slip Type:", getMarinaSlipType().getMarinaSlipType(), 0.0, 1));
    detailView.getSummary().add(new StatementTransactionSectionRow("Slip No:", getMarinaSlip().getBoatNumber(), 0.0, 1));
    detailView.getSummary().add(new StatementTransactionSectionRow("Check In Date:", checkInDate, 0.0, 1));
    detailView.getSummary().add(new StatementTransactionSectionRow("Check Out Date:", checkOutDate, 0.0, 1));


    return detailView;
  }

  public void setMarinaSlip(Slip marinaSlip) {
    this.marinaSlip = marinaSlip;
  }

  public void setMarinaSlipType(SlipType marinaSlipType) {
    this.marinaSlipType = marinaSlipType;
  }
}
