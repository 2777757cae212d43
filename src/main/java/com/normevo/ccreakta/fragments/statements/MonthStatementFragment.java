/*
 * Loads the member's statements in three chained steps: the statement properties, then the list of
 * statement periods, then the rows of the chosen period, each step started from the previous
 * step's reply. selectedIndex into statementDates is the shared position; the navigator labels,
 * the date dialog and the broadcast refresh all read it, and selectStatement drops any reply whose
 * index is no longer current. The loaded statement feeds the row list, the messages screen and
 * printing, and the Print button appears in the top bar only once a statement exists.
 */
package com.normevo.ccreakta.fragments.statements;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.appconfigurations.AppConfigurationManager;
import com.normevo.ccreakta.dao.statement.Statement;
import com.normevo.ccreakta.dao.statement.StatementManager;
import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.model.payment.StatementProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;
import com.normevo.ccreakta.viewbinders.recyclerviews.StatementsRecyclerBinder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The statements tab of My Account: the member's monthly statements, one at a time. The statement
 * dates come first; the newest statement is shown, and the previous and next dates step through
 * the others (the date in the middle picks any of them). A transaction row opens its details, the
 * "Important messages" row the statement's messages, and Print in the top bar prints the
 * statement's document.
 */
public class MonthStatementFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views bound by ButterKnife.bind in onCreateView, so they are usable from onViewCreated
     * onward.
     */
    @BindView(R.id.txtPreviousDate)
    AnyTextView txtPreviousDate;
    @BindView(R.id.txtCurrentDate)
    AnyTextView txtCurrentDate;
    @BindView(R.id.txtNextDate)
    AnyTextView txtNextDate;
    @BindView(R.id.listData)
    RecyclerView listData;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.relParent)
    RelativeLayout relParent;
    @BindView(R.id.linPicker)
    LinearLayout linPicker;
    @BindView(R.id.txtPickerDate)
    AnyTextView txtPickerDate;

    View view;

    /**
     * Context id passed when loading statement properties for the monthly statement screen (the
     * recent activity screen passes 2).
     */
    private static final Integer MONTH_STATEMENT_CONTEXT = 1;
    /**
     * Dates arrive as MM/dd/yyyy; the navigator shows the month of each.
     */
    private static final String SERVER_DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Pattern for the navigator's month labels; getMonth falls back to the raw date when
     * formatting yields nothing.
     */
    private static final String MONTH_FORMAT = "MMM yyyy";
    /**
     * Argument key under which the messages travel as JSON.
     */
    private static final String KEY_MESSAGES = "KEY_MESSAGES";

    StatementManager statementManager;
    private AppConfigurationManager appConfigurationManager;
    /**
     * Set by loadStatementProperties before the dates load; it is attached to each transaction for
     * its detail request and passed to the details screen.
     */
    private StatementProperties statementProperties;
    /**
     * One statement per available period, newest first as the server sends them.
     */
    private ArrayList<Statement> statementDates = new ArrayList<>();
    /**
     * Index into statementDates: 0 is the newest period, and higher values are older ones.
     */
    private int selectedIndex = 0;
    /**
     * The last statement loaded. It stays null until the first one arrives, which keeps Print
     * hidden and makes showMessages report no messages.
     */
    private Statement statement;
    private StatementsRecyclerBinder adapterStatements;

    public static BaseFragment newInstance() {
        return new MonthStatementFragment();
    }

    public MonthStatementFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statementManager = new StatementManager(getActivity());
        appConfigurationManager = new AppConfigurationManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_month_statement, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up before any reply can attach an adapter; the loads then start the
        // chain, and the receiver is registered for this view's lifetime.
        initRecyclerView();
        setEventListeners();
        loadStatementProperties();
        registerBroadCastReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a recreated view never leaves two
        // receivers registered.
        unRegisterBroadCastReceiver();
        // The print button belongs to this tab only.
        if (getCustomTopBar() != null) {
            getCustomTopBar().hideRightIcon();
        }
    }

    @Override
    protected void applyFragmentTheme() {
        // Applies the H2 styles to the navigator strip and to each of its date labels.
        themeManager.applyH2ViewStyle(linPicker);
        themeManager.applyH2TextStyle(txtCurrentDate);
        themeManager.applyH2TextStyle(txtPreviousDate);
        themeManager.applyH2TextStyle(txtNextDate);
        themeManager.applyH2TextStyle(txtPickerDate);
    }

    /**
     * The top bar gets a Print button once a statement is shown.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // showPrintButton returns early while no statement is loaded, so a top bar handed over
        // early gets Print only from showStatement.
        showPrintButton();
    }

    @Override
    protected void setEventListeners() {
        // Both the middle date and the picker label open the period dialog.
        txtPreviousDate.setOnClickListener(this);
        txtNextDate.setOnClickListener(this);
        txtCurrentDate.setOnClickListener(this);
        txtPickerDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtPreviousDate:
                // Older statements come later in the list.
                if (selectedIndex + 1 < statementDates.size()) {
                    selectStatement(selectedIndex + 1);
                }
                break;
            case R.id.txtNextDate:
                // Next moves toward newer periods; at index 0, the newest, the tap does nothing.
                if (selectedIndex > 0) {
                    selectStatement(selectedIndex - 1);
                }
                break;
            case R.id.txtCurrentDate:
            case R.id.txtPickerDate:
                showDatesPicker();
                break;
            // List rows report here because the binder was given this fragment as listener; only
            // transaction rows, carried in the view's tag, open details.
            case R.id.linThreeSections:
                StatementTransaction statementTransaction = (StatementTransaction) view.getTag();
                if (statementTransaction != null && statementTransaction.getRowDisplayType() == StatementTransaction.ROW_DISPLAY_TYPE_TRANSACTION) {
                    loadStatementDetails(statementTransaction);
                }
                break;
            // Both the message row and its text open the statement's messages.
            case R.id.txtSectionMessage:
            case R.id.linSectionMessage:
                showMessages();
                break;
        }
    }

    private void loadStatementProperties() {
        // The loader is hidden again in the reply, whatever its outcome.
        showLoader();
        appConfigurationManager.getStatementProperties(MONTH_STATEMENT_CONTEXT, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // On success the chain continues to the statement dates; a failure only shows its
                // message while the fragment is still added.
                if (response.isValid()) {
                    statementProperties = (StatementProperties) response.getResponse();
                    loadStatementDates();
                } else if (isAdded()) {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void loadStatementDates() {
        showLoader();
        statementManager.loadStatements(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && response.getResponse() != null) {
                    // An invalid reply leaves the earlier list in place, so a failed refresh still
                    // reselects the newest known period.
                    statementDates = (ArrayList<Statement>) response.getResponse();
                }
                // With no periods the navigator shows "No statements", and the dialog tells apart
                // an empty answer from a server error.
                if (statementDates == null || statementDates.isEmpty()) {
                    statementDates = new ArrayList<>();
                    showDates();
                    showInfoDialog(response.isValid() ? "No statement is available." : response.getResponseMessage());
                    return;
                }
                // The newest period is shown first.
                selectStatement(0);
            }
        });
    }

    /**
     * Shows the statement of the given period and fetches its rows.
     */
    private void selectStatement(int index) {
        // The index is set before the request, so the navigator updates at once and the reply
        // check can notice a later pick.
        selectedIndex = index;
        // A final copy of the index the request was made for, so the callback can compare it with
        // the latest pick.
        final int requestedIndex = index;
        showDates();
        showLoader();
        statementManager.loadStatement(getMemberId(), statementDates.get(index).getStatementDate(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Example: tapping Previous twice requests index 1, then index 2; when the reply
                // for 1 arrives, selectedIndex is 2 and that reply is dropped, although the loader
                // is still hidden.
                if (!isAdded() || requestedIndex != selectedIndex) {
                    return;
                }
                if (response.isValid() && response.getResponse() != null) {
                    statement = (Statement) response.getResponse();
                    showStatement(statement);
                } else {
                    // On failure the previously shown statement stays on screen.
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Previous, current and next periods in the navigator; the ends of the list leave their side
     * blank.
     */
    private void showDates() {
        if (statementDates.isEmpty()) {
            txtCurrentDate.setText("No statements");
            txtPreviousDate.setText("");
            txtNextDate.setText("");
            txtPickerDate.setText("");
            return;
        }
        // With three periods and index 0, Previous shows the month of entry 1 and Next is blank;
        // with index 2, Previous is blank.
        Statement current = statementDates.get(selectedIndex);
        txtCurrentDate.setText(getMonth(current.getStatementDate()));
        txtPickerDate.setText("Statement date " + current.getStatementDate());
        txtPreviousDate.setText(selectedIndex + 1 < statementDates.size() ? "< " + getMonth(statementDates.get(selectedIndex + 1).getStatementDate()) : "");
        txtNextDate.setText(selectedIndex > 0 ? getMonth(statementDates.get(selectedIndex - 1).getStatementDate()) + " >" : "");
    }

    /**
     * Turns an MM/dd/yyyy date into its month label; when formatting gives null or empty, the raw
     * date is shown instead.
     */
    private String getMonth(String statementDate) {
        String month = Utilities.getFormattedDate(statementDate, SERVER_DATE_FORMAT, MONTH_FORMAT);
        return month == null || month.isEmpty() ? statementDate : month;
    }

    /**
     * Lets the member pick any statement period.
     */
    private void showDatesPicker() {
        // With fewer than two periods there is nothing to choose, so no dialog opens.
        if (statementDates.size() < 2) {
            return;
        }
        String[] months = new String[statementDates.size()];
        for (int i = 0; i < statementDates.size(); i++) {
            months[i] = getMonth(statementDates.get(i).getStatementDate());
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("Statements")
                .setSingleChoiceItems(months, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Choosing the period already shown does not reload it.
                        if (which != selectedIndex) {
                            selectStatement(which);
                        }
                    }
                })
                .show();
    }

    /**
     * The statement's own rows (headings, balance forward, transactions, totals), then one
     * "Important messages" row when the statement carries messages.
     */
    private void showStatement(Statement statement) {
        // The rows are copied into a new list, so the appended message row never changes the
        // statement's own list.
        ArrayList<StatementTransaction> rows = new ArrayList<>();
        if (statement.getStatementTransactions() != null) {
            rows.addAll(statement.getStatementTransactions());
        }
        boolean hasMessageRow = false;
        for (StatementTransaction row : rows) {
            // If the statement already carries a message row, no second one is added, which keeps
            // the messages entry from appearing twice.
            if (row.getRowDisplayType() == StatementTransaction.ROW_DISPLAY_TYPE_MESSAGE) {
                hasMessageRow = true;
            }
        }
        if (!hasMessageRow && statement.getMessagesList() != null && !statement.getMessagesList().isEmpty()) {
            StatementTransaction messages = new StatementTransaction();
            messages.setRowDisplayType(StatementTransaction.ROW_DISPLAY_TYPE_MESSAGE);
            rows.add(messages);
        }
        // A new adapter each time: the binder shows the messages header only once in its life.
        adapterStatements = new StatementsRecyclerBinder(getActivity(), this, false, prefHelper, rows);
        listData.setAdapter(adapterStatements);
        // The statement is now set, so Print can appear.
        showPrintButton();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listData.setLayoutManager(layoutManager);
        // Added once per view creation; adding it again on the same list would stack the spacing.
        listData.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    private void loadStatementDetails(StatementTransaction statementTransaction) {
        showLoader();
        // The properties ride along on the transaction, so the detail request carries them.
        statementTransaction.setStatementProperties(statementProperties);
        statementManager.loadStatementTransactionDetailView(statementTransaction, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // A null response is ignored apart from hiding the loader.
                if (response != null && response.isValid()) {
                    StatementTransactionDetailView statementTransactionDetails = (StatementTransactionDetailView) response.getResponse();
                    Bundle args = new Bundle();
                    // The details screen receives both the detail view and the properties as JSON.
                    args.putString("KEY_STATEMENT_DETAIL", gson.toJson(statementTransactionDetails));
                    args.putString("KEY_STATEMENT_PROPERTIES", gson.toJson(statementProperties));
                    TransactionDetailsFragment statementDetailsFragment = new TransactionDetailsFragment();
                    statementDetailsFragment.setArguments(args);
                    replaceFragment(statementDetailsFragment);
                } else if (response != null) {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void showMessages() {
        // Without a loaded statement or any messages, a dialog replaces navigation.
        if (statement == null || statement.getMessagesList() == null || statement.getMessagesList().isEmpty()) {
            showInfoDialog("There are no messages on this statement.");
            return;
        }
        Bundle args = new Bundle();
        // The messages are passed both to newInstance and as a JSON argument under KEY_MESSAGES.
        args.putString(KEY_MESSAGES, gson.toJson(statement.getMessagesList()));
        BaseFragment fragment = MessagesDetailsFragment.newInstance(statement.getMessagesList());
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    private void showPrintButton() {
        // Print needs a loaded statement, an attached fragment and a top bar; otherwise nothing is
        // added.
        if (statement == null || !isAdded() || getCustomTopBar() == null) {
            return;
        }
        getCustomTopBar().setRightMenuTextViewClickListener("Print", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printStatement();
            }
        });
    }

    /**
     * Fetches the statement's document (a PDF, Base64 encoded) and hands it to the device's print
     * service.
     */
    private void printStatement() {
        if (statement == null) {
            return;
        }
        showLoader();
        // The document is requested by member, statement date and account type of the shown
        // statement.
        statementManager.loadStatementBytes(getMemberId(), statement.getStatementDate(), statement.getAccountTypeId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                String document = response.isValid() ? (String) response.getResponse() : null;
                // An empty document on success gets its own message; a failure shows the server's
                // message.
                if (document == null || document.isEmpty()) {
                    showInfoDialog(response.isValid() ? "The statement document is not available." : response.getResponseMessage());
                    return;
                }
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input, which the
                    // catch below turns into a dialog.
                    print(Base64.decode(document, Base64.DEFAULT));
                } catch (IllegalArgumentException e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    showInfoDialog("The statement document could not be read.");
                }
            }
        });
    }

    private void print(final byte[] pdf) {
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
        // Slashes in the statement date become hyphens, so the job and file name hold no slashes.
        final String jobName = "Statement " + statement.getStatementDate().replace('/', '-');
        // A missing print service and a null print job both end in the "not available" dialog.
        if (printManager == null || printManager.print(jobName, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                // Layout is cancelled when the framework asks; otherwise the document is reported
                // as a PDF of unknown page count, and true marks its content as changed.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(jobName + ".pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                // The whole PDF is written whatever pages were requested, and all pages are
                // reported; try-with-resources closes the stream on both paths.
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    out.write(pdf);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    // A write error is reported back to the print framework instead of being
                    // thrown.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null) == null) {
            showInfoDialog("Printing is not available on this device.");
        }
    }

    private void registerBroadCastReceiver() {
        // Listens for the app's local refresh broadcast for as long as the view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver, new IntentFilter("com.ccreakta.refresh"));
    }

    private void unRegisterBroadCastReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
    }

    /**
     * On a refresh, the current period is reloaded when periods are known; otherwise loading
     * restarts from the date list, skipping the properties step.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!statementDates.isEmpty()) {
                selectStatement(selectedIndex);
            } else {
                loadStatementDates();
            }
        }
    };

    /**
     * Returns the statement currently shown, or null before the first one loads.
     */
    public Statement getStatement() {
        return statement;
    }
}
