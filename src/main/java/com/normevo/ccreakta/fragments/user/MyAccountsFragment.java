/*
 * Hosts an account screen with three tabs (recent activity, monthly statements, payment) that
 * swaps one child fragment into a frame and marks the open tab with an indicator view. onCreate
 * reads stored settings to pick the starting tab and date pattern before any view exists.
 * onViewCreated then hides the statements tab if the settings turned it off, opens the chosen tab,
 * wires the click and pull-to-refresh listeners, and asks the payment manager whether the payment
 * tab should stay. Pull-to-refresh and item clicks are not handled here; both are sent out as
 * local broadcasts.
 */
package com.normevo.ccreakta.fragments.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.appconfigurations.AppConfigurationManager;
import com.normevo.ccreakta.dao.payment.PaymentManager;
import com.normevo.ccreakta.dao.statement.StatementManager;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.statements.MonthStatementFragment;
import com.normevo.ccreakta.fragments.statements.PayStatementFragment;
import com.normevo.ccreakta.fragments.statements.RecentStatementFragment;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.model.payment.PaymentProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MyAccountsFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback {

    StatementManager statementManager;

    private PaymentManager paymentManager;

    /**
     * Payment settings from the last valid loadPaymentProperties response; null until that
     * callback arrives with a valid response.
     */
    public PaymentProperties paymentProperties;

    AppConfigurationManager appConfigurationManager;

    /**
     * Item most recently passed to onItemClicked; null until the first click.
     */
    public Object object;

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @BindView(R.id.swipeToRefresh)
    public SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.txtRecentTab)
    AnyTextView txtRecentTab;

    @BindView(R.id.txtStatementsTab)
    AnyTextView txtStatementsTab;

    @BindView(R.id.txtPayTab)
    AnyTextView txtPayTab;

    @BindView(R.id.viewScroll)
    ImageView viewScroll;


    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;

    @BindView(R.id.viewTab)
    View viewTab;

    @BindView(R.id.linH1Bg)
    LinearLayout linH1Bg;

    @BindView(R.id.viewRecentTab)
    View viewRecentTab;

    @BindView(R.id.viewTxtStatementsTab)
    View viewTxtStatementsTab;

    @BindView(R.id.viewPaymentTab)
    View viewPaymentTab;

    @BindView(R.id.relStatements)
    RelativeLayout relStatements;

    @BindView(R.id.relPayment)
    RelativeLayout relPayment;

    /**
     * Tab shown by handleTabs: 0 recent, 1 statements, 2 payment. onCreate sets it to 1, and
     * handleDefaultSelection may lower it to 0 before onViewCreated reads it.
     */
    private int selectedIndex;
    /**
     * Read only by onClick, so that tapping the tab that is already open does not replace the
     * child fragment again.
     */
    private int selectedFragmentIndex = 1;  // default statements selected
    View view;

    /**
     * Kept as "MM/dd" unless the stored settings hold a back-office date format, in which case
     * onCreate swaps in the trimmed back-office date.
     */
    private String dateFormat = "MM/dd";

    private final String LABEL_TOPBAR = "My Account";

    public static BaseFragment newInstance() {
        return new MyAccountsFragment();
    }

    public MyAccountsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statements tab is the starting point; the settings check below may override it.
        selectedIndex = 1;
        statementManager = new StatementManager(getActivity());
        paymentManager = new PaymentManager(getActivity());
        appConfigurationManager = new AppConfigurationManager(getActivity());
        // Without stored settings the statements tab and the "MM/dd" pattern stay in effect.
        if (prefHelper.getSettingsConfiguration() != null) {
            if (prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() != null) {
                String trimmedDate = prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate();
                setDateFormat(trimmedDate);
            }
            // Has to run here, before onViewCreated reads selectedIndex and showStatementsTab to
            // build the tabs.
            handleDefaultSelection(prefHelper.getSettingsConfiguration());

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_my_accounts, container, false);
        // Fills every @BindView field; all later view access relies on this, and binding fails if
        // the layout lacks any required id.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The statements tab is hidden before handleTabs opens the selected tab, which replaces
        // the child fragment in the frame.
        showHideStatementTab(isShowStatementsTab());
        handleTabs(selectedIndex);
        setEventListeners();

        // The payment tab stays visible while the request is pending; a loader covers the wait.
        getPaymentProperties();
        initViews();
    }

    private void handleDefaultSelection(SettingsConfiguration settingsConfiguration) {
        // Any exception is logged and the defaults stay: statements tab open and shown.
        try {
            if (!settingsConfiguration.isShowStatementsTab()) {
                selectedIndex = 0;  // recent tab will be opened.
                setShowStatementsTab(false);   // hide the statements tab
            }
        }catch (Exception e){
            Utilities.log(e);
        }



    }

    /**
     * it is used for to show the payment tab.
     */
    private void getPaymentProperties() {
        showLoader();
        paymentManager.loadPaymentProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden for every response; an invalid one leaves the payment tab
                // visible and paymentProperties null.
                hideLoader();
                if (response.isValid()) {
                    PaymentProperties properties = (PaymentProperties) response.getResponse();
                    showHidePaymentTab(properties);

                }
            }
        });
    }

    private void showHidePaymentTab(final PaymentProperties properties) {
        setPaymentProperties(properties);
        // A payment option of 0 hides the payment container, its label and viewTab; any other
        // value leaves the layout as inflated.
        if (properties.getPaymentOption() == 0) {
            relPayment.setVisibility(View.GONE);
            txtPayTab.setVisibility(View.GONE);
            viewTab.setVisibility(View.GONE);
        }
    }

    /**
     * it is used for to load the recent transaction history.
     *
     */
    private void getRecentActivity() {
        statementManager.loadRecentActivity(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {

            }
        });
    }


    /**
     * it is used for to configure the event listeners like swipeToRefresh, tabs buttons.
     */
    @Override
    protected void setEventListeners() {
        txtPayTab.setOnClickListener(this);
        txtRecentTab.setOnClickListener(this);
        txtStatementsTab.setOnClickListener(this);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; reloading is left to whatever receives the refresh
                // broadcast.
                swipeToRefresh.setRefreshing(false);
                sendRefreshBroadCast();
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linH1Bg);
        themeManager.applyAccentColor(viewRecentTab);
        themeManager.applyAccentColor(viewPaymentTab);
        themeManager.applyAccentColor(viewTxtStatementsTab);


        // All three tab labels get the H2 style in one group call; the secondary font color calls
        // come after it, so they run last on each label.
        ArrayList<Object> objectArrayList = new ArrayList<>();
        objectArrayList.add(txtRecentTab);
        objectArrayList.add(txtPayTab);
        objectArrayList.add(txtStatementsTab);

        themeManager.applyGroupH2TextStyle(objectArrayList);

        themeManager.applySecondaryFontColor(txtRecentTab);
        themeManager.applySecondaryFontColor(txtPayTab);
        themeManager.applySecondaryFontColor(txtStatementsTab);
    }

    @Override
    public void onClick(View view) {
        // A tab tap does nothing when selectedFragmentIndex already names that tab. With the
        // default of 1, the first tap on Statements changes nothing, while a tap on Recent sets
        // the index to 0 and calls handleTabs(0).
        switch (view.getId()) {
            case R.id.txtRecentTab:
                if (selectedFragmentIndex != 0) {
                    selectedFragmentIndex = 0;
                    handleTabs(0);
                }
                break;
            case R.id.txtStatementsTab:
                if (selectedFragmentIndex != 1) {
                    selectedFragmentIndex = 1;
                    handleTabs(1);
                }
                break;
            case R.id.txtPayTab:
                if (selectedFragmentIndex != 2) {
                    selectedFragmentIndex = 2;
                    handleTabs(2);
                }
                break;
            case R.id.txtShowSideMenu:
                showDialog();
                break;

        }
    }

    public void showDialog() {
        ConfirmationDialog dialogFragment = new ConfirmationDialog();
        // Needs an attached activity; the dialog is tagged with its simple class name in the
        // activity's fragment manager.
        dialogFragment.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    /**
     * Returns the first MonthStatementFragment among the child fragments, or null when no child is
     * of that type. setCustomTopBar uses it to hand the top bar down.
     */
    public BaseFragment getStatementFragments() {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof MonthStatementFragment) {
                    return (BaseFragment) fragment;
                }
            }
        }
        return null;

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Shows the indicator for the chosen tab, hides the other two, and puts a new instance of that
     * tab's fragment into the child frame. A type outside 0–2 changes no views but is still stored
     * in selectedIndex.
     */
    public void handleTabs(int type) {
        BaseFragment fragment;
        switch (type) {
            case 0:
                viewRecentTab.setVisibility(View.VISIBLE);
                viewTxtStatementsTab.setVisibility(View.GONE);
                viewPaymentTab.setVisibility(View.GONE);
                fragment = RecentStatementFragment.newInstance();
                replaceFragment(fragment, frameChildContent.getId(), false);
                break;
            case 1:
                viewRecentTab.setVisibility(View.GONE);
                viewPaymentTab.setVisibility(View.GONE);
                viewTxtStatementsTab.setVisibility(View.VISIBLE);
                fragment = MonthStatementFragment.newInstance();
                replaceFragment(fragment, frameChildContent.getId(), false);
                break;
            case 2:
                viewRecentTab.setVisibility(View.GONE);
                viewPaymentTab.setVisibility(View.VISIBLE);
                viewTxtStatementsTab.setVisibility(View.GONE);
                fragment = PayStatementFragment.newInstance();
                replaceFragment(fragment, frameChildContent.getId(), false);
                break;
        }
        selectedIndex = type;
    }





    /**
     * Sends a local broadcast with the cards action; the intent carries no extras, and getActivity
     * must be non-null.
     */
    public void sendCardBroadCast(Object object) {
        Intent refreshIntent = new Intent("com.ccreakta.cards");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(refreshIntent);
    }

@Override
    public void onItemClicked(Object object) {
        // A failure is logged under the package key and is not passed on to the caller.
        try {
            this.object = object;
            sendCardBroadCast(object);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A local broadcast only reaches receivers registered with LocalBroadcastManager in this app's
     * process.
     */
    public void sendRefreshBroadCast() {
        Intent refreshIntent = new Intent("com.ccreakta.refresh");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(refreshIntent);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Expands the bar, hides its right icon, and titles it with the main activity's title
        // text, or "My Accounts" when that is null. It then passes the bar to an open
        // month-statement child. An exception partway through is logged and leaves the bar only
        // partly set up.
        try {
            expand(getCustomTopBar());
            customTopBar.hideRightIcon();
            String title = getMainActivity().getTitleText()!=null ? getMainActivity().getTitleText() : "My Accounts";
            customTopBar.setTitle(title);

            BaseFragment accountFragment = getStatementFragments();
            if (accountFragment != null)
                accountFragment.setCustomTopBar(getCustomTopBar());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public boolean isShowStatementsTab() {
        return showStatementsTab;
    }

    public void setShowStatementsTab(boolean showStatementsTab) {
        this.showStatementsTab = showStatementsTab;
    }

    /**
     * Defaults to true; only handleDefaultSelection sets it to false. It is read once, in
     * onViewCreated.
     */
    boolean showStatementsTab = true;


    /**
     * Only hides the tab; true leaves the inflated visibility as it is, so the tab cannot be shown
     * again through this method.
     */
    private void showHideStatementTab(boolean bShow) {
        try {
            if (!bShow) {
                relStatements.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Both methods use the bound view, so they may only be called after onCreateView has run
     * ButterKnife.bind.
     */
    public void enableSwipeToRefresh() {
        swipeToRefresh.setEnabled(true);
    }

    public void disableSwipeToRefresh() {
        swipeToRefresh.setEnabled(false);
    }

    public void setPaymentProperties(PaymentProperties paymentProperties) {
        this.paymentProperties = paymentProperties;
    }

    public String getDateFormat() {
        return dateFormat;
    }
}
