/*
 * Turns the member credit books into one flat row list for the view. Each member contributes a
 * type-1 header row carrying the member name, followed by that member's own books marked type 2.
 * For example, member A with two books and member B with none produce [A header, book, book, B
 * header]. The finished list is passed to showCreditBooks.
 */
package com.normevo.ccreakta.fragments.statements.creditbook;

import android.content.Context;

import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.CreditBook;
import com.normevo.ccreakta.dao.statement.MemberCreditBook;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Presenter for member credit books
 */
public class MemberCreditPOpsImpl implements CreditBookPOps {
    private final Context context;
    private final CreditBookVOps vOps;
    /**
     * This list is never cleared, so a second handleCreditBooks call on the same presenter appends
     * after the earlier rows.
     */
    ArrayList<CreditBook> creditBooks = new ArrayList<>();

    public MemberCreditPOpsImpl(Context context, CreditBookVOps vOps) {
        this.context = context;
        this.vOps = vOps;
    }

    @Override
    public void handleCreditBooks(ArrayList<MemberCreditBook> memberCreditBooks) {
        try {
            if (memberCreditBooks != null && !memberCreditBooks.isEmpty()) {
                for (MemberCreditBook book : memberCreditBooks) {
                    CreditBook memberName = new CreditBook(book.getMemberName(), 1);
                    creditBooks.add(memberName);
                    // A member whose getCreditBooks is null throws here; the catch below logs it
                    // and the view is not called.
                    for (CreditBook creditBook : book.getCreditBooks()) {
                        // Marks the incoming CreditBook object itself rather than a copy, so the
                        // caller's objects also end up with type 2.
                        creditBook.setType(2);
                        creditBooks.add(creditBook);
                    }
                }
                vOps.showCreditBooks(creditBooks);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
