/*
 * Shows a member's most recent statement activity as one scrolling list and opens detail or credit
 * book screens from it. Display settings load first, and only once they arrive is the statement
 * fetched for the current member. When the settings enable the member minimum panel, the member's
 * minimums are also fetched and attached before anything is drawn. showStatements copies the
 * statement's transactions, wraps them with heading, balance and total rows, and appends minimum
 * and credit book rows through the shared statementTransactions field before handing the list to a
 * RecyclerView. Row and header taps go to onClick, and a local refresh broadcast, registered while
 * the view exists, fetches the statement again.
 */
package com.normevo.ccreakta.fragments.statements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.appconfigurations.AppConfigurationManager;
import com.normevo.ccreakta.dao.statement.MemberCreditBook;
import com.normevo.ccreakta.dao.statement.MemberCreditBookSearchCriteria;
import com.normevo.ccreakta.dao.statement.Statement;
import com.normevo.ccreakta.dao.statement.StatementManager;
import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.statements.creditbook.MemberCreditBookFragment;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.model.MinimumService;
import com.normevo.ccreakta.model.payment.MinimumProperties;
import com.normevo.ccreakta.model.payment.StatementProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;
import com.normevo.ccreakta.viewbinders.recyclerviews.StatementsRecyclerBinder;

import java.util.ArrayList;

public class RecentStatementFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Filled by ButterKnife.bind in onCreateView and used by initRecyclerView to draw the rows.
     */
    @BindView(R.id.listData)
    RecyclerView listData;


    View view;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;

    /**
     * Stays null until the properties request succeeds. Most code reads it through
     * getStatementProperties, which starts a new request while it is still null.
     */
    private StatementProperties statementProperties;
    StatementManager statementManager;
    private AppConfigurationManager appConfigurationManager;
    private Statement statement;
    private ArrayList<MemberCreditBook> memberCreditBooks;
    /**
     * Working copy of the statement's rows, replaced on each showStatements call. The addMinimum
     * methods append to it, so they are only meaningful after that copy has been built.
     */
    private ArrayList<StatementTransaction> statementTransactions;
    /**
     * Sent as the context argument of the statement properties request.
     */
    private static final Integer RECENT_ACTIVITY_CONTEXT=2;
    /**
     * Argument key under which getCreditBooks stores the credit book list as JSON for
     * MemberCreditBookFragment.
     */
    public static final String KEY_CREDITBOOKS="KEY_CREDITBOOKS";
    public static BaseFragment newInstance()
    {
        return new RecentStatementFragment();
    }

    public RecentStatementFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_recent_statement, container, false);
        // Binding here, before onViewCreated starts any request, ensures listData exists when a
        // response draws the list.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void applyFragmentTheme()
    {
        ArrayList<ViewGroup> views = new ArrayList<>();
        themeManager.applyGroupH2View(views);

        ArrayList<Object> items = new ArrayList<>();
        themeManager.applyGroupH2TextStyle(items);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // This screen shows no right-hand action in the top bar.
        customTopBar.hideRightIcon();
    }


    @Override
    protected void setEventListeners()
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a refresh broadcast no longer starts a
        // reload once the view is gone.
        unRegisterBroadCastReceiver();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both managers are built from the hosting activity here, before onViewCreated starts any
        // request with them.
        statementManager = new StatementManager(getActivity());
        appConfigurationManager=new AppConfigurationManager(getActivity());

    }

    private void initViews()
    {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Only the properties callback fetches the statement, and showStatements draws nothing
        // without settings, so rows are never shaped before their settings exist.
        loadStatementProperties();
        setEventListeners();
        // Registered for the life of the view; onDestroyView removes it.
        registerBroadCastReceiver();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Wraps the rows in place with display-only entries, and each add at index 0 goes in front of
     * the one added before it. Example: [t1, t2] becomes [balance forward (type 10), RECENT
     * CHARGES (type 9), column headings (type 8), t1, t2, amount due (type 11)]. Any exception,
     * such as a null statement, is logged and keeps the rows added up to that point.
     */
    private void loadAdditionalTransactions(ArrayList<StatementTransaction> transactions)
    {
        try
        {
            StatementTransaction statementTransaction = new StatementTransaction();
            statementTransaction.setRowDisplayType(8);
            statementTransaction.setTransDesc1("Date");
            statementTransaction.setTransDesc2("Description");
            String price = "Total Charges";
            statementTransaction.setTransDesc3(price);
            transactions.add(0, statementTransaction);

            statementTransaction = new StatementTransaction();
            statementTransaction.setRowDisplayType(9);
            price = "RECENT CHARGES";
            statementTransaction.setTransDesc1(price);
            transactions.add(0, statementTransaction);


            statementTransaction = new StatementTransaction();
            statementTransaction.setTotalAmount(statement.getBalanceForward());
            statementTransaction.setRowDisplayType(10);
            transactions.add( 0, statementTransaction);

            statementTransaction = new StatementTransaction();
            statementTransaction.setTotalAmount(statement.getAmountDue());
            statementTransaction.setRowDisplayType(11);
            transactions.add( statementTransaction);

        } catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Fetches the current member's latest statement and keeps it in the statement field even when
     * it cannot be drawn yet. If the minimum panel is enabled, a second request adds the minimums
     * before drawing, and if that request fails the statement is drawn without them. An invalid
     * first response leaves the previous statement and list as they were.
     */
    private void getRecentStatement()
    {
        showLoader();
        statementManager.loadRecentActivity(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid())
                {
                    setStatement((Statement)response.getResponse());
                    // Properties may still be null here if this runs from the refresh broadcast
                    // before they loaded; their load then redraws the kept statement.
                    StatementProperties properties=getStatementProperties();
                    if(properties!=null && properties.getMinimumProperties().isShowMemberMinimumPanel())
                    {
                        statementManager.loadRecentMinimums(Configuration.getInstance().getMember().getMemberId(), new OnFetchData()
                        {
                            @Override
                            public void receivedData(Response response) {
                                hideLoader();
                                if(response.isValid())
                                {
                                    if(getStatement()!=null)
                                    {
                                        ArrayList<MinimumService> minimumServices=(ArrayList<MinimumService>)response.getResponse();
                                        getStatement().setMinimums(minimumServices);
                                        showStatements(getStatement());
                                    }
                                }
                                else if(getStatement()!=null)
                                {
                                    showStatements(getStatement());
                                }
                            }
                        });
                    }else if(getStatement()!=null)
                    {
                        showStatements(getStatement());
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        // Rows carry their StatementTransaction in the view tag. Only display type 4 opens
        // details; tagged rows of any other type do nothing.
        switch (view.getId())
        {
            case R.id.linThreeSections:
                StatementTransaction statementTransaction = ((StatementTransaction) view.getTag());
                if (statementTransaction != null)
                {
                    if (statementTransaction.getRowDisplayType() == 4)
                    {
                        loadStatementDetails(statementTransaction);
                    }
                    break;
                }
                // a row without a tag opens the credit books like the header does
            case R.id.linTopThreeH1:
                // An empty issue date is sent when the settings give no credit-issued-from value.
                getCreditBooks(getStatementProperties().getCreditIssuedFrom()!=null && !getStatementProperties().getCreditIssuedFrom().isEmpty()?getStatementProperties().getCreditIssuedFrom():"");
                break;
        }
    }


    /**
     * Every call starts a new request. On success the settings are stored and the kept statement
     * is redrawn, or fetched if none is kept yet. A failed response leaves the settings null, so
     * the next getStatementProperties call tries again.
     */
    private void loadStatementProperties()
    {
        showLoader();
        appConfigurationManager.getStatementProperties(RECENT_ACTIVITY_CONTEXT, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid())
                {
                    statementProperties=(StatementProperties)response.getResponse();
                    if(getStatement()!=null)
                    {
                        showStatements(getStatement());
                    }else {
                        getRecentStatement();
                    }
                }
            }
        });

    }

    /**
     * Example: with the panel on and one minimum, the list becomes the wrapped transactions, then
     * Member Minimum, then that minimum's enabled rows, then a Credit Book Details header when
     * credit books are shown.
     */
    private void showStatements(Statement statement)
    {
        try
        {
            if (getStatementProperties()!=null && statement!=null)
            {
                Utilities.getCurrencyWithAmount(Double.toString(statement.getBalanceForward()));
                // Copying keeps the inserted rows out of the statement's own list. Redrawing the
                // same statement, after minimums arrive or after a refresh, therefore does not
                // repeat the heading and total rows.
                statementTransactions = statement.getStatementTransactions()!=null ? new ArrayList<>(statement.getStatementTransactions()) : null;
                if (statementTransactions != null && statementTransactions.size() > 0)
                {
                    loadAdditionalTransactions(statementTransactions);
                }
                if(statement.getMinimums()!=null && statement.getMinimums().size()>0) {
                    handleMinimum(statement.getMinimums());
                }
                if (getStatementProperties().isShowCreditBook())
                {
                    // An empty value passes the null check in addMinimumSectionHeader, so this
                    // header row is added whenever the setting is on.
                    addMinimumSectionHeader("Credit Book Details", "");
                }
                // If the statement's transaction list is empty but minimum or credit book rows
                // were appended, the list is non-empty here and is shown without heading or total
                // rows. With no rows at all, the recycler keeps its previous adapter.
                if (statementTransactions != null && statementTransactions.size() > 0) {
                    initRecyclerView(statementTransactions);

                }
            }

        } catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Returns null while loading, and each call made in that state fires another
     * loadStatementProperties request. getRecentStatement and showStatements check for null before
     * using the result.
     */
    private StatementProperties getStatementProperties() {
        if(statementProperties==null)
        {
            loadStatementProperties();
        }
        return statementProperties;
    }

    private void loadStatementDetails(StatementTransaction statementTransaction)
    {

        showLoader();
        // The settings travel with the transaction into the detail request.
        statementTransaction.setStatementProperties(getStatementProperties());
        statementManager.loadStatementTransactionDetailView(statementTransaction, new OnFetchData() {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();
                if(response!=null && response.isValid())
                {
                    StatementTransactionDetailView statementTransactionDetails = (StatementTransactionDetailView) response.getResponse();
                    Bundle args = new Bundle();
                    // Both objects are passed as JSON strings under these keys, because the new
                    // fragment receives them only through its arguments.
                    args.putString("KEY_STATEMENT_DETAIL", gson.toJson(statementTransactionDetails));
                    args.putString("KEY_STATEMENT_PROPERTIES",gson.toJson(getStatementProperties()));
                    TransactionDetailsFragment statementDetailsFragment = new TransactionDetailsFragment();
                    statementDetailsFragment.setArguments(args);
                    replaceFragment(statementDetailsFragment);
                }
            }
        });
    }



    /**
     * startDate is the issue date filter, and onClick passes an empty string when no date is
     * configured.
     */
    private void getCreditBooks(String startDate)
    {
        showLoader();
        MemberCreditBookSearchCriteria memberCreditBookSearchCriteria=new MemberCreditBookSearchCriteria();
        memberCreditBookSearchCriteria.setMemberId(getMember().getMemberId());
        memberCreditBookSearchCriteria.setIncludeDependentsBooks(getStatementProperties().isShowCreditBookDependentsRecent());
        memberCreditBookSearchCriteria.setIssueDate(startDate);
        memberCreditBookSearchCriteria.setDetails("");
        statementManager.loadCreditBooks(memberCreditBookSearchCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();
                if(response.isValid())
                {
                    setMemberCreditBooks((ArrayList<MemberCreditBook>) response.getResponse());
                    // A null or empty result shows an info dialog instead of an empty credit book
                    // screen. An invalid response only hides the loader.
                    if(getMemberCreditBooks()!=null && getMemberCreditBooks().size()>0)
                    {
                        Bundle data= new Bundle();
                        data.putString(KEY_CREDITBOOKS, gson.toJson(getMemberCreditBooks()));
                        MemberCreditBookFragment memberCreditBookFragment=new MemberCreditBookFragment();
                        memberCreditBookFragment.setArguments(data);
                        replaceFragment(memberCreditBookFragment);
                    }else {
                        showInfoDialog("Credit Book is not available.");
                    }
                }
            }
        });
    }


    private void registerBroadCastReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent inside this app process, and it
        // calls onReceive on the main thread.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver,new IntentFilter ("com.ccreakta.refresh"));
    }

    private void unRegisterBroadCastReceiver() {
        if(refreshBroadCastReceiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
        }

    }

    /**
     * Created together with the fragment, so the same instance is registered and unregistered each
     * time the view is rebuilt.
     */
    private BroadcastReceiver refreshBroadCastReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            getRecentStatement();
        }
    };

    /**
     * Adds a label row of display type 9, the same type used for the RECENT CHARGES title. A null
     * label adds nothing.
     */
    private void addMinimumUILabel(String minimumLabel)
    {
        try {
            if(minimumLabel==null)
            {
                return;
            }
            StatementTransaction statementTransaction = new StatementTransaction();
            statementTransaction.setRowDisplayType(9);
            statementTransaction.setTransDesc1(minimumLabel);
            statementTransactions.add(statementTransaction);
        }catch (Exception ex)
        {
            try {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }catch (Exception exi)
            {
                Utilities.log(Constants.KEY_PACKAGE, exi.getMessage());
            }

        }
    }


    /**
     * Adds a label and value row of display type 12. A null value, such as a minimum with no type,
     * adds no row, so optional fields simply drop out of the list.
     */
    private void addMinimumSection(String label,String value)
    {
        try {
            if(value==null)
            {
                return;
            }
            StatementTransaction statementTransaction = new StatementTransaction();
            statementTransaction.setRowDisplayType(12);
            statementTransaction.setTransDesc1(label);
            statementTransaction.setTransDesc2(value);
            statementTransactions.add(statementTransaction);
        }catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Works like addMinimumSection but with display type 13. It is used for the Name line that
     * opens each minimum and for the Credit Book Details header.
     */
    private void addMinimumSectionHeader(String label,String value)
    {
        try {
            if(value==null)
            {
                return;
            }
            StatementTransaction statementTransaction = new StatementTransaction();
            statementTransaction.setRowDisplayType(13);
            statementTransaction.setTransDesc1(label);
            statementTransaction.setTransDesc2(value);
            statementTransactions.add(statementTransaction);
        }catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * For each minimum, adds rows in a fixed order: Name header, Type, start period, end period,
     * spent, unspent and total amounts, each only when its setting is on. Example: with only name
     * and total enabled, two minimums give Member Minimum, Name A, Total Amount, Name B, Total
     * Amount.
     */
    private void handleMinimum(ArrayList<MinimumService> minimumServices) {
        if(minimumServices!=null && minimumServices.size()>0)
        {
            MinimumProperties minimumProperties=getStatementProperties().getMinimumProperties();
            if(minimumProperties.isShowMemberMinimumPanel()) {

                addMinimumUILabel("Member Minimum");
                for (MinimumService minimum : minimumServices) {
                    if (minimumProperties.isShowMinimumName()) {
                        addMinimumSectionHeader("Name", minimum.getName());
                    }
                    if (minimumProperties.isShowMinimumType()) {
                        addMinimumSection("Type", minimum.getType());
                    }
                    if (minimumProperties.isShowMinimumStartPeriod()) {
                        // Dates arrive as MM/dd/yyyy and are reformatted to the back-office date
                        // format from the saved settings.
                        addMinimumSection("Start Period", Utilities.getFormattedDate(minimum.getStartDate(), "MM/dd/yyyy", prefHelper.getSettingsConfiguration().getBackOfficeDateFormat()));
                    }
                    if (minimumProperties.isShowMinimumEndPeriod()) {
                        addMinimumSection("End Period", Utilities.getFormattedDate(minimum.getEndDate(), "MM/dd/yyyy", prefHelper.getSettingsConfiguration().getBackOfficeDateFormat()));
                    }
                    if (minimumProperties.isShowSpentMinimumAmount()) {
                        // Amounts pass through doubleValue and Double.toString before currency
                        // formatting, so a used amount of 12.5 is formatted from the string
                        // "12.5".
                        addMinimumSection("Spend Amount", Utilities.getCurrencyWithAmount(Double.toString(minimum.getUsed().doubleValue())));
                    }
                    if (minimumProperties.isShowUnspentMinimumAmount()) {
                        addMinimumSection("Unspent Amount", Utilities.getCurrencyWithAmount(Double.toString(minimum.getRemaining().doubleValue())));
                    }

                    if (minimumProperties.isShowTotalMinimumAmount()) {
                        addMinimumSection("Total Amount", Utilities.getCurrencyWithAmount(Double.toString(minimum.getObligation().doubleValue())));
                    }
                }
            }
        }
    }

    private void initRecyclerView(ArrayList<StatementTransaction> statementTransactions)
    {
        // Each call builds a new layout manager and adapter over the given list, so a redraw
        // replaces the previous rows entirely.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listData.setLayoutManager(layoutManager);
        listData.addItemDecoration(new VerticalSpaceItemDecoration(1));
        adapterStatements =new StatementsRecyclerBinder(getActivity(), this, true, prefHelper, statementTransactions);
        listData.setAdapter(adapterStatements);
    }

    private ArrayListAdapter<StatementTransaction> adapter;
    private StatementsRecyclerBinder adapterStatements;

    public Statement getStatement() {
        return statement;
    }

    /**
     * Only stores the value; redrawing is left to the callers.
     */
    public void setStatement(Statement statement) {
        this.statement = statement;
    }

    public ArrayList<MemberCreditBook> getMemberCreditBooks() {
        return memberCreditBooks;
    }

    public void setMemberCreditBooks(ArrayList<MemberCreditBook> memberCreditBooks) {
        this.memberCreditBooks = memberCreditBooks;
    }
}
