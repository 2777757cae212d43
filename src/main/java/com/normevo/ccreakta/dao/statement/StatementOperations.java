/*
 * Declares the backend contract StatementManager calls for statements, recent activity, minimums,
 * credit books, statement bytes and per-type transaction details. Each method returns void and
 * reports through the OnFetchData passed last, so results arrive via receivedData rather than as a
 * return value. StatementManager obtains the implementation from
 * Operations.getStatementOperations().
 */
package com.normevo.ccreakta.dao.statement;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface StatementOperations {
	void loadCreditBooks(MemberCreditBookSearchCriteria criteria, OnFetchData callback);

	void loadRecentActivity(int memberID, OnFetchData callback);


	void loadRecentMinimums(int memberId, OnFetchData callback);

	void loadStatement(int memberId, String statementDate, OnFetchData callback);

	/**
	 * Takes the same member id, statement date and nullable account type id that PrintService
	 * holds.
	 */
	void loadStatementBytes(int memberId, String statementDate, Integer accountTypeId, OnFetchData callback);

	/**
	 * For the detail loaders StatementManager calls, the response payload is cast to
	 * StatementTransactionViewable before reaching the caller, and a payload of another type comes
	 * back as code "00". The payment, bill run charge and finance charge loaders are the
	 * exception: an invalid response from them reaches the caller unchanged, whatever its payload.
	 */
	void loadStatementTransactionDetailAsAdjustment(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsAutomatedCharge(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsBanquetFunctionCheck(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsBanquetFunctionDeposit(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsBanquetFunctionFolio(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsBillRunCharge(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsCheck(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsFinanceCharge(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsMarinaDeposit(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsMarinaFolio(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsPOADeposit(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsPOAFolio(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsPayment(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsRoomsDeposit(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsRoomsFolio(StatementTransaction StatementTransaction, OnFetchData callback);

	void loadStatementTransactionDetailAsSectionCharge(StatementTransaction StatementTransaction, OnFetchData callback);

    void loadStatements(int memberId, OnFetchData callback);
}
