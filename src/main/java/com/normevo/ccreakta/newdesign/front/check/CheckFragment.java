/*
 * Shows the member's open checks in a list and lets the member pay one or expand its details.
 * After the view is inflated and bound, onViewCreated sets up the adapter over memberChecks,
 * installs the pull-to-refresh listener, then creates the CheckPOpsImpl presenter and asks it to
 * load open checks. The presenter reports back through the CheckVOps methods here: loaders, empty
 * view, messages, showMemberChecks and notifyChangeAt. The fragment forwards user actions to it:
 * refresh reloads, and a payment dialog passes a PaymentRequest to addPaymentRequest. Every update
 * mutates memberChecks and then notifies the adapter.
 */
package com.normevo.ccreakta.newdesign.front.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.ChecksAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.CheckPaymentDialog;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheck;
import com.normevo.ccreakta.model.newdesign.openchecks.PaymentRequest;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

@Instrumented
public class CheckFragment extends BaseFragment implements View.OnClickListener, CheckVOps {

    @BindView(R.id.recycleCheckView)
    RecyclerView recycleCheckView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;
    View view;
    private LinearLayoutManager verticalManager;
    /**
     * The list instance handed to the adapter in initViews. Later updates clear and refill it in
     * place rather than assigning a new list.
     */
    private ArrayList<MemberCheck> memberChecks = new ArrayList<>();
    private ChecksAdapter memberChecksAdapter;
    private CheckPOpsImpl presenter;
    /**
     * Loaded from preferences in onCreate and read when the payment dialog is built, to decide
     * whether the tip UI shows.
     */
    SettingsConfiguration settingsConfiguration;

    public CheckFragment() {

    }

    /**
     * Must run after ButterKnife binding in onCreateView, since it uses recycleCheckView. Any
     * failure is only logged, which leaves the adapter null.
     */
    private void initViews() {
        try {
            verticalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recycleCheckView.setLayoutManager(verticalManager);
            recycleCheckView.setNestedScrollingEnabled(false);
            memberChecksAdapter = new ChecksAdapter(memberChecks, getMainActivity(), this);
            recycleCheckView.setAdapter(memberChecksAdapter);

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public static BaseFragment newInstance() {
        return new CheckFragment();
    }

    /**
     * Sets the top bar counter to zero whatever the argument, and puts notificationsSize on the
     * launcher icon badge.
     */
    private void setNotificationsSize(int notificationsSize) {
        try {
            if (getCustomTopBar() != null) {
                getCustomTopBar().setNotificationsCounter(0, this);
            }
            ShortcutBadger.applyCount(getActivity(), notificationsSize);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public void hideEmptyView() {
        try {
            txtEmptyView.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void initPresenters() {

        try {
            // Creating the presenter is followed at once by the first load, so the adapter from
            // initViews must already exist when results arrive.
            presenter = new CheckPOpsImpl(getMainActivity(), this, getMember());
            presenter.getOpenChecks();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void notifyChangeAt(int pos) {
        // Marks the check at pos as fully paid by copying its grand total into the paid amount,
        // then redraws only that row. A pos outside the list throws and is logged.
        try {
            MemberCheck memberCheck = memberChecks.get(pos);
            memberCheck.setPaidAmount(memberCheck.getGrandTotal());
            memberChecksAdapter.notifyItemChanged(pos);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void notifyChangeAt(MemberCheck ci) {

    }

    @Override
    public void notifyDateStateChanged() {
        memberChecksAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPayNow: {
                // Relies on the button's tag holding its MemberCheck. A null tag is ignored by
                // showQuickPaymentDialog.
                MemberCheck ci = (MemberCheck) v.getTag();
                showQuickPaymentDialog(ci);
            }
            break;
            case R.id.btnDetails: {
                try {
                    MemberCheck checkInfo = (MemberCheck) v.getTag();
                    // Toggles the expanded-details flag and redraws just that row, which is found
                    // by indexOf on the shared list.
                    checkInfo.setDetails(!checkInfo.isDetails());
                    int pos = memberChecks.indexOf(checkInfo);
                    memberChecksAdapter.notifyItemChanged(pos);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsConfiguration = prefHelper.getSettingsConfiguration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_check, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The adapter must exist before the presenter can deliver checks, and
        // the refresh listener checks presenter for null because it is installed before the
        // presenter is created.
        initViews();
        setEventListeners();
        initPresenters();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.hideRightIcons();
            customTopBar.setTitle("Open Checks");
            expand(customTopBar);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // The spinner is stopped immediately, before the reload is requested, so it
                    // does not wait for the result.
                    swipeToRefresh.setRefreshing(false);
                    if (presenter != null) {
                        presenter.getOpenChecks();
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
    }

    public void showDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ConfirmationDialog dp = new ConfirmationDialog();
        dp.show(fm, ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showEmptyView() {
        try {
            txtEmptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMemberChecks(ArrayList<MemberCheck> memberChecks) {
        try {
            // Clears and refills in place so the adapter keeps the same list instance. If the
            // argument is null, addAll throws after the clear and the exception is swallowed,
            // leaving the list empty.
            if (!Utilities.isObjectNullOrEmpty(this.memberChecks)) {
                this.memberChecks.clear();
            }
            this.memberChecks.addAll(memberChecks);
            memberChecksAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String message) {

        showInfoDialog(message);
    }

    @Override
    public void showQuickPaymentDialog(MemberCheck ci) {
        if (ci == null) {
            return;
        }
        try {
            // The check is serialized to JSON under CHECK_PAYMENT, and the tip flag comes from
            // settingsConfiguration. If settingsConfiguration is null this throws and is logged,
            // and no dialog appears.
            CheckPaymentDialog pdf = new CheckPaymentDialog();
            Bundle b = new Bundle();
            b.putString("CHECK_PAYMENT", gson.toJson(ci));
            b.putBoolean("SHOW_TIP_DIALOG", settingsConfiguration.isShowTipUI());
            pdf.setArguments(b);
            pdf.setCallback(new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object item) {
                    // The dialog hands back a PaymentRequest. A null request is ignored; otherwise
                    // it goes to the presenter to submit.
                    PaymentRequest request = (PaymentRequest) item;
                    if (request != null) {
                        presenter.addPaymentRequest(request);
                    }
                }
            });
            FragmentManager fm = getActivity().getSupportFragmentManager();
            pdf.show(fm, pdf.getClass().getSimpleName());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

}
