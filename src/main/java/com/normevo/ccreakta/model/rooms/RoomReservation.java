/*
 * Extends Reservation with a room type and a room, and builds the statement detail view for a room
 * transaction from them. getStatementTransactionDetailView picks the body by the transaction
 * subtype: subtype 1 merges the sections from each folio's own detail view, subtype 2 builds a
 * deposit section and a total section from the deposit, and any other subtype leaves the body
 * empty. It then appends six summary rows drawn from the inherited member name, confirmation code
 * and check-in and check-out dates, plus this class's room type and room.
 */
package com.normevo.ccreakta.model.rooms;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.model.Reservation;
import com.normevo.ccreakta.model.accounting.Folio;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

public class RoomReservation extends Reservation implements StatementTransactionViewable{

    /**
     * Both start null; the summary rows guard against that, but the deposit heading calls
     * getRoomType() without a check unless the reservation is a guest card.
     */
    private RoomType roomType;
    private Room room;

    public Room getRoom() {
        return room;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper schedulingPresenter) {
        // The view starts with an empty title; subtype 1 always sets one, subtype 2 only when a
        // deposit exists, so any other case returns an untitled view.
        StatementTransactionDetailView statementTransactionDetailView = new StatementTransactionDetailView("");
        switch (statementTransaction.getTransactionSubType()) {
            // room charges
            case 1: {
                // Each folio's sections are added to the view; with null folios the empty view is
                // kept.
                if(getFolios()!=null)
                {
                    for (Folio folio: getFolios())
                    {
                        // Sections are appended in the order the folios are iterated, each folio
                        // building its own view with the same preference helper.
                        statementTransactionDetailView.getStatementTransactionSections().addAll(folio.getStatementTransactionDetailView(schedulingPresenter).getStatementTransactionSections());
                    }
                }
                statementTransactionDetailView.setTitle("Room Charge Detail");
            }
            break;
            // room payments
            case 2: {
                if(getDeposit()!=null)
                {
                    StatementTransactionSection transactionSectionDeposit = new StatementTransactionSection();
                    StatementTransactionSection transactionSectionTotal = new StatementTransactionSection();
                    statementTransactionDetailView.setTitle("Room Deposit Detail");
                    // The heading is "Guest Card" for guest-card reservations and otherwise the
                    // room type's name, which needs roomType to be set.
                    transactionSectionDeposit.setSectionHeading(isGuestCard()?"Guest Card":getRoomType().getRoomType());
                    StatementTransactionSectionRow statementTransactionSectionRow = null;
                    // With no paid amount both sections are still added to the view but hold no
                    // rows, leaving only the deposit heading.
                    if(getDeposit().getAmountPaid()!=null)
                    {
                        // The deposit date is converted from MM/dd/yyyy to the back-office date
                        // pattern read from the settings configuration.
                        statementTransactionSectionRow = new StatementTransactionSectionRow(Utilities.getFormattedDate(getDeposit().getDepositDate(),
                                "MM/dd/yyyy", schedulingPresenter.getSettingsConfiguration().getBackOfficeTrimmedDate()),
                                "Amount",
                                getDeposit().getAmountPaid(),4);


                        // The total row repeats the single paid amount, since the deposit section
                        // holds only one row to sum, and its date column is left blank.
                        StatementTransactionSectionRow statementTransactionSectionRowSum = new StatementTransactionSectionRow("",
                                "Total",
                                getDeposit().getAmountPaid(),1);

                        transactionSectionDeposit.getStatementTransactionSectionRows().add(statementTransactionSectionRow);
                        transactionSectionTotal.getStatementTransactionSectionRows().add(statementTransactionSectionRowSum);
                    }

                    statementTransactionDetailView.getStatementTransactionSections().add(transactionSectionDeposit);
                    statementTransactionDetailView.getStatementTransactionSections().add(transactionSectionTotal);
                }
            }
            break;
        }


        // Dates are converted from MM/dd/yyyy to MMM dd yyyy; a null result from the formatter
        // becomes an empty string, so the date summary rows never hold null.
        String fromDate = Utilities.getFormattedDate(super.getCheckInDate(),"MM/dd/yyyy","MMM dd yyyy");
        if(fromDate==null)fromDate="";
        String toDate = Utilities.getFormattedDate(super.getCheckOutDate(),"MM/dd/yyyy","MMM dd yyyy");
        if(toDate==null)toDate="";
        // The summary is added for every subtype, even when the subtype matches nothing; a missing
        // room type or room is shown as an empty string.
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", super.getFullName(), 0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Conf. Code:", super.getConfirmationCode(), 0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Room Type:", getRoomType()!=null?getRoomType().getRoomType():"", 0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Room No:", getRoom()!=null?getRoom().getNumber():"", 0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Check In Date:",fromDate, 0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Check Out Date:", toDate, 0.0, 1));
        return statementTransactionDetailView;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }
}
