/*
 * Fetches a member's statements, recent activity, minimums, credit books, printable statement data
 * and per-transaction detail from the remote service, building on NetworkOperations. Every loader
 * follows one shape. It wraps the caller's OnFetchData in a local OnFetchData that replaces the
 * raw payload with a model decoded by NorthstarJSON. It then asks get(callBack) for the endpoint
 * call and enqueues it with getCallBack(wrapper). Most transaction-detail loaders first read the
 * transaction's reference id, and -1, the value a StatementTransaction starts with, makes them
 * answer at once without a request. Every method is void, so results reach the caller only through
 * OnFetchData.
 */
package com.normevo.ccreakta.dao.statement;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.MinimumService;
import com.normevo.ccreakta.model.accounting.Adjustment;
import com.normevo.ccreakta.model.accounting.AutomatedCharge;
import com.normevo.ccreakta.model.accounting.Check;
import com.normevo.ccreakta.model.accounting.Function;
import com.normevo.ccreakta.model.accounting.MemberCharge;
import com.normevo.ccreakta.model.accounting.MemberFinance;
import com.normevo.ccreakta.model.accounting.SectionDiscountedCharge;
import com.normevo.ccreakta.model.marina.MarinaReservation;
import com.normevo.ccreakta.model.payment.Payment;
import com.normevo.ccreakta.model.poa.Assignment;
import com.normevo.ccreakta.model.rooms.RoomReservation;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

/**
 * Holds no fields of its own; the Client given to the constructor goes to NetworkOperations, which
 * supplies get and getCallBack to every loader below.
 */
public class StatementOperationsNorthstarJSON extends NetworkOperations implements StatementOperations {

    public StatementOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void loadCreditBooks(MemberCreditBookSearchCriteria creditBookSearchCriteria, OnFetchData callBack) {
        // The wrapper decodes the raw payload as MemberCreditBook and writes the result back into
        // the same Response before forwarding, so the caller sees the decoded list and not the raw
        // body. The unchecked cast to ArrayList throws ClassCastException if the decoder returns
        // any other non-null type.
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberCreditBook>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberCreditBook.class));
                callBack.receivedData(response);
            }
        };
        // The caller's callBack is handed to get, while the wrapper is handed to getCallBack, so
        // decoded data reaches the caller only by passing through the wrapper first. The search
        // criteria object is passed to the endpoint as given.
        super.get(callBack).getCreditBooks(creditBookSearchCriteria).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadRecentActivity(int memberId, OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decoded as a single Statement, the same type loadStatement uses for one dated
                // statement.
                response.setResponse((Statement) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Statement.class));
                callBack.receivedData(response);
            }
        };
        // The member id travels as its decimal string, for example 1042 becomes "1042"; every
        // member-keyed endpoint in this class takes the id this way.
        super.get(callBack).getRecentActivity(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadRecentMinimums(int memberId, OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decoded into a list of MinimumService; as with credit books, the cast expects an
                // ArrayList back from the decoder.
                response.setResponse((ArrayList<MinimumService>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MinimumService.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getRecentMinimums(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadStatement(int memberId, String statementDate, OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Statement) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Statement.class));
                callBack.receivedData(response);
            }
        };
        // statementDate is passed through untouched; no format or null check happens here, so the
        // endpoint sees exactly what the caller supplied.
        super.get(callBack).getStatement(Integer.toString(memberId), statementDate).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadStatementBytes(int memberId, String statementDate, Integer statementType, OnFetchData callBack) {
        final OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The payload is decoded to a String, and that String is what the caller receives
                // as the statement bytes.
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        // PrintService bundles member id, date and type into one request object; statementType is
        // a boxed Integer, so a null type can reach it.
        PrintService service = new PrintService(memberId, statementDate, statementType);
        super.get(callBack).getStatementsInBytes(service).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadStatementTransactionDetailAsAdjustment(StatementTransaction transaction, OnFetchData callBack) {
        // The reference id is read once, before any request, and decides between the network path
        // and the local fallback.
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Adjustment) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Adjustment.class));
                    callBack.receivedData(response);
                }
            };
            // On this path the caller is answered later, when the enqueued request completes and
            // the wrapper has replaced the payload with an Adjustment.
            super.get(callBack).getAdjustment(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            // With no linked record the caller gets the transaction itself, synchronously and
            // before this method returns; the transaction can build its own detail view through
            // getStatementTransactionDetailView. Only this loader and the Payment loader fall back
            // to the transaction.
            Response response = new Response();
            response.setResponse(transaction);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsAutomatedCharge(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((AutomatedCharge) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), AutomatedCharge.class));
                    callBack.receivedData(response);
                }
            };
            super.get(callBack).getAutomatedCharge(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            // This fallback hands over a null payload instead of the transaction, so callers must
            // cope with a null result; the same holds for every detail loader below except
            // Payment.
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsBanquetFunctionCheck(StatementTransaction transaction, OnFetchData callBack) {
        // No request is made whatever the reference id: the transaction is returned at once, so
        // its detail always comes from its own getStatementTransactionDetailView.
        Response response = new Response();
        response.setResponse(transaction);
        callBack.receivedData(response);
    }

    @Override
    public void loadStatementTransactionDetailAsBanquetFunctionDeposit(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Function) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Function.class));
                    callBack.receivedData(response);
                }
            };
            // The reference id is looked up as a deposit here; the folio loader below decodes the
            // same Function type but looks the id up as a folio payment.
            super.get(callBack).getBenquetByDeposit(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsBanquetFunctionFolio(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Function) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Function.class));
                    callBack.receivedData(response);
                }
            };
            // Same decoding as the deposit loader above, but the id is treated as a folio payment
            // id.
            super.get(callBack).getBenquetByFolioPaymentId(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsBillRunCharge(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        // Unlike the other reference-based loaders there is no -1 check, so the id is always sent;
        // an unset reference goes out as the string "-1".
        final OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberCharge) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberCharge.class));
                callBack.receivedData(response);
            }
        };
        // Decoding happens in the wrapper above as MemberCharge; the caller's callBack again goes
        // only to get.
        super.get(callBack).getCharge(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadStatementTransactionDetailAsCheck(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Check) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Check.class));
                    callBack.receivedData(response);
                }
            };
            // A non-default reference id is fetched as check detail and decoded into a Check.
            super.get(callBack).getCheckDetail(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsFinanceCharge(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((MemberFinance) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberFinance.class));
                    callBack.receivedData(response);
                }
            };
            // The reference id is fetched as a finance charge and decoded into MemberFinance.
            super.get(callBack).getFinanceCharge(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsMarinaDeposit(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((MarinaReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MarinaReservation.class));
                    callBack.receivedData(response);
                }
            };
            // Deposit lookup for marina; the folio loader below decodes the same MarinaReservation
            // type from a different endpoint keyed by payment id.
            super.get(callBack).getMarinaReservationByDeposit(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsMarinaFolio(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((MarinaReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MarinaReservation.class));
                    callBack.receivedData(response);
                }
            };
            // The reference id is treated as a folio payment id, yet the payload is still decoded
            // as a MarinaReservation.
            super.get(callBack).getFolioByPaymentId(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsPOADeposit(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Assignment) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Assignment.class));
                    callBack.receivedData(response);
                }
            };
            // Both POA loaders decode an Assignment and differ only in whether the id is read as a
            // deposit or a folio payment id.
            super.get(callBack).getPoAAssignmentByDeposit(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsPOAFolio(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Assignment) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Assignment.class));
                    callBack.receivedData(response);
                }
            };
            super.get(callBack).getAssignmentByFolioPaymentId(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsPayment(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((Payment) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Payment.class));
                    callBack.receivedData(response);
                }
            };
            // The reference id is sent to the payments endpoint and the reply is decoded as one
            // Payment.
            super.get(callBack).getPayments(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            // As in the Adjustment loader, the transaction itself is the fallback payload, not
            // null.
            response.setResponse(transaction);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsRoomsDeposit(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((RoomReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), RoomReservation.class));
                    callBack.receivedData(response);
                }
            };
            // Both rooms loaders decode a RoomReservation; this one reads the id as a deposit, the
            // next one as a folio payment id.
            super.get(callBack).getRoomsReservationByDeposit(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsRoomsFolio(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((RoomReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), RoomReservation.class));
                    callBack.receivedData(response);
                }
            };
            // Folio-side rooms lookup; without a reference it answers with a null payload like the
            // deposit variant.
            super.get(callBack).getRoomsReservationByFolioPaymentId(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatementTransactionDetailAsSectionCharge(StatementTransaction transaction, OnFetchData callBack) {
        final int referenceId = transaction.getReferenceId();
        if (referenceId != -1) {
            final OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((SectionDiscountedCharge) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SectionDiscountedCharge.class));
                    callBack.receivedData(response);
                }
            };
            // Decoded as SectionDiscountedCharge, the only loader here that uses that model.
            super.get(callBack).getSectionCharge(Integer.toString(referenceId)).enqueue(super.getCallBack(onFetchData));
        } else {
            Response response = new Response();
            response.setResponse(null);
            callBack.receivedData(response);
        }
    }

    @Override
    public void loadStatements(int memberId, OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The same Statement class that loadStatement decodes as one object is cast here
                // to a list, so the shape returned depends on the payload and not on the class
                // argument.
                response.setResponse((ArrayList<Statement>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Statement.class));
                callBack.receivedData(response);
            }
        };
        // Fetches the member's list of statements from the statement-dates endpoint, using the
        // same string form of the member id.
        super.get(callBack).getStatementDates(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }
}
