/*
 * Declares the view callback that receives the flat list of credit book rows to display, on top of
 * the shared view operations contract.
 */
package com.normevo.ccreakta.fragments.statements.creditbook;

import com.normevo.ccreakta.dao.statement.CreditBook;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface CreditBookVOps extends BaseViewOperations {

    void showCreditBooks(ArrayList<CreditBook> creditBooks);
}
