/*
 * Gives screens one entry point for statement data: it takes its StatementOperations from
 * Operations.getStatementOperations() and forwards list, statement, credit book and byte requests
 * to it with the caller's OnFetchData untouched. Transaction detail is the exception:
 * loadStatementTransactionDetailView picks a backend loader from the transaction's type and
 * subtype and wraps the callback. The wrapper sends the loader's payload through
 * loadStatementTransactionDetails, which turns it into a detail view using the shared preference
 * helper before the caller sees it. Types with no loader are answered at once from the transaction
 * itself through loadStatementTransactionDetail.
 */
package com.normevo.ccreakta.dao.statement;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

public class StatementManager {
    private final Context context;
    StatementOperations statementOperations;
    /**
     * Shared by every detail-view build in this class, both for answers from the backend and for
     * the local path.
     */
    BasePreferenceHelper prefHelper;
    public StatementManager(Context context) {
        this.context = context;
        // The operations implementation is fetched once here and used for every later request from
        // this manager.
        statementOperations = Operations.getStatementOperations();
         prefHelper = new BasePreferenceHelper(context);
    }
    /**
     * Pure forwarders: these loaders add nothing and leave threading and response shape to the
     * StatementOperations implementation.
     */
    public void loadCreditBooks(MemberCreditBookSearchCriteria criteria, OnFetchData callback){
        statementOperations.loadCreditBooks(criteria,callback);
    }
    public void loadRecentActivity(int memberId, OnFetchData callback){
        statementOperations.loadRecentActivity(memberId,callback);
    }

    public void loadRecentMinimums(int memberId, OnFetchData callback){
        statementOperations.loadRecentMinimums(memberId,callback);
    }
    public void loadStatement(int memberId, String statementDate, OnFetchData callback){
        statementOperations.loadStatement(memberId, statementDate, callback);
    }
    public void loadStatementBytes(int memberId, String statementDate, Integer accountTypeId, OnFetchData callback){
        statementOperations.loadStatementBytes(memberId, statementDate, accountTypeId, callback);
    }

    /**
     * Answers synchronously: the caller's callback runs before this method returns, with code "20"
     * and a view built by the transaction from its own data, with no backend call involved.
     */
    public void loadStatementTransactionDetail(StatementTransaction statementTransaction, OnFetchData callback){
        Response response = new Response();
        response.setResponseCode("20");
        response.setResponse(statementTransaction.getStatementTransactionDetailView(statementTransaction,prefHelper));
        callback.receivedData(response);
    }


    /**
     * Chooses a loader by transaction type, then for types 8, 6, 9 and 40 by subtype; for example,
     * type 8 subtype 2 goes to loadStatementTransactionDetailAsRoomsDeposit. If that inner subtype
     * matches no case, no loader is called and the caller's callback never runs, and the same
     * holds for type 14. Each wrapper captures the transaction and the caller's callback, which is
     * why both parameters are final.
     */
    public void loadStatementTransactionDetailView(final StatementTransaction statementTransaction, final OnFetchData callback){
    int transactionId = statementTransaction.getTransactionType();
    statementTransaction.getStatementProperties();
    OnFetchData fetchData;
    switch (transactionId){
        // room invoice
        case 8:
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loadStatementTransactionDetails(response,statementTransaction,callback);

                }
            };
            int invoiceSubType = statementTransaction.getTransactionSubType();
           switch (invoiceSubType)
            {
                case 1:
                   statementOperations.loadStatementTransactionDetailAsRoomsFolio(statementTransaction,fetchData);
                    break;
                case 2:
                     statementOperations.loadStatementTransactionDetailAsRoomsDeposit(statementTransaction,fetchData);
                   break;
            }
            break;
        // banquet invoice
        case 6:
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loadStatementTransactionDetails(response,statementTransaction,callback);

                }
            };
            int invoiceBanquetType = statementTransaction.getTransactionSubType();
            switch (invoiceBanquetType)
            {
                case 1:
                    statementOperations.loadStatementTransactionDetailAsBanquetFunctionFolio(statementTransaction,fetchData);
                    break;
               // Subtype 3 of type 6 reuses the plain check loader, the same one type 3 calls,
               // rather than a banquet-specific one.
               case 3:
                    statementOperations.loadStatementTransactionDetailAsCheck(statementTransaction,fetchData);
                    break;
                case 6:
                    statementOperations.loadStatementTransactionDetailAsBanquetFunctionDeposit(statementTransaction,fetchData);
                    break;
            }
            break;

        // marina invoice
        case 9:
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loadStatementTransactionDetails(response,statementTransaction,callback);

                }
            };
            int invoiceMarinaType = statementTransaction.getTransactionSubType();
            switch (invoiceMarinaType)
            {
                case 1:
                    statementOperations.loadStatementTransactionDetailAsMarinaFolio(statementTransaction,fetchData);
                    break;
                case 2:
                    statementOperations.loadStatementTransactionDetailAsMarinaDeposit(statementTransaction,fetchData);
                    break;
            }
            break;
        // no detail is loaded for this type
        case 14:
            // Breaks without a request or a callback, so a caller waiting on this type gets no
            // response.
            break;
        // member POA
        case 40:
            // Wrappers here are created inline per subtype instead of through fetchData, with the
            // same forwarding behaviour.
            int poaType = statementTransaction.getTransactionSubType();
            switch (poaType)
            {
                case 1:
                    statementOperations.loadStatementTransactionDetailAsPOAFolio(statementTransaction,new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            loadStatementTransactionDetails(response,statementTransaction,callback);
                        }
                    });
                    break;
                case 2:
                    statementOperations.loadStatementTransactionDetailAsPOADeposit(statementTransaction,new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            loadStatementTransactionDetails(response,statementTransaction,callback);

                        }
                    });
                    break;
            }
            break;
        // automated charge
        case 12:
           fetchData = new OnFetchData() {
               @Override
               public void receivedData(Response response) {
                   loadStatementTransactionDetails(response,statementTransaction,callback);
               }
           };
           statementOperations.loadStatementTransactionDetailAsAutomatedCharge(statementTransaction,fetchData);
            break;
        // payment
        case 4:
            // Unlike the adapter for types 8, 6, 9, 40, 12, 3 and 2, which always converts, an
            // invalid response here skips conversion and reaches the caller unchanged, so its
            // payload need not be a StatementTransactionViewable.
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if(response.isValid())
                        loadStatementTransactionDetails(response,statementTransaction,callback);
                    else
                        callback.receivedData(response);
                }
            };
            statementOperations.loadStatementTransactionDetailAsPayment(statementTransaction,fetchData);
            break;
        // check
        case 3:
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loadStatementTransactionDetails(response,statementTransaction,callback);
                }
            };
            statementOperations.loadStatementTransactionDetailAsCheck(statementTransaction,fetchData);
            break;
        // adjustment
        case 2:
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loadStatementTransactionDetails(response,statementTransaction,callback);
                }
            };
            statementOperations.loadStatementTransactionDetailAsAdjustment(statementTransaction,fetchData);
            break;
        // bill run charge
        case 1:
            // Same valid-only conversion as the payment case.
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if(response.isValid())
                        loadStatementTransactionDetails(response,statementTransaction,callback);
                    else
                        callback.receivedData(response);
                }
            };
            statementOperations.loadStatementTransactionDetailAsBillRunCharge(statementTransaction,fetchData);
            break;
        // finance charge
        case 5:
            // An invalid response here goes straight to the caller.
            fetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if(response.isValid())
                        loadStatementTransactionDetails(response,statementTransaction,callback);
                    else
                        callback.receivedData(response);
                   }
            };
            statementOperations.loadStatementTransactionDetailAsFinanceCharge(statementTransaction,fetchData);
            break;
        // Every type not listed above, for example 7, is answered locally and synchronously by
        // loadStatementTransactionDetail.
        default:
            loadStatementTransactionDetail(statementTransaction,callback);
    }
    }
    /**
     * Rewrites the response in place: its payload, expected to be a StatementTransactionViewable,
     * is replaced by the view that object builds for the transaction, and the same Response object
     * is then passed on. A null transaction leaves the payload as is and sets code "00".
     */
    public void loadStatementTransactionDetails(final Response response, final StatementTransaction statementTransaction, OnFetchData callback){
        try {
            if (statementTransaction != null) {
                // A payload of another type fails this cast, and a null payload fails on the next
                // call; either exception is caught below, logged and reported as code "00" with
                // the payload left unchanged.
                StatementTransactionViewable statementTransactionViewable = (StatementTransactionViewable) response.getResponse();
                response.setResponse(statementTransactionViewable.getStatementTransactionDetailView(statementTransaction, prefHelper));
            }else{
                response.setResponseCode("00");
            }
            callback.receivedData(response);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            // The failure is still delivered, so conversion errors reach the caller as code "00"
            // rather than being swallowed.
            response.setResponseCode("00");
            callback.receivedData(response);
        }
    }

    public void loadStatements(int memberId,OnFetchData callback){
        statementOperations.loadStatements(memberId,callback);
    }
}
