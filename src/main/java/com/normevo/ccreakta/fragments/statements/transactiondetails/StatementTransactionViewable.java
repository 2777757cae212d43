/*
 * Contract for building a StatementTransactionDetailView from one statement transaction, with a
 * BasePreferenceHelper passed in for the implementation to use.
 */
package com.normevo.ccreakta.fragments.statements.transactiondetails;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

public interface StatementTransactionViewable {

    StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper mPref);
}
