/*
 * Declares the single presenter step that receives the member credit books, on top of the shared
 * presenter operations contract.
 */
package com.normevo.ccreakta.fragments.statements.creditbook;

import com.normevo.ccreakta.dao.statement.MemberCreditBook;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;

public interface CreditBookPOps extends BasePresenterOperations {

    void handleCreditBooks(ArrayList<MemberCreditBook> creditBooks);

}
