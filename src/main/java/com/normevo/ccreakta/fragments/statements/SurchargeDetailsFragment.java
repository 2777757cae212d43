/*
 * Shows a surcharge breakdown screen. newInstance stores a payment group, a surcharges wrapper and
 * a payment instrument as Gson JSON strings in the fragment arguments. onViewCreated decodes them,
 * and only when all three are non-null does it build a SurchargePImpl presenter and hand it the
 * group and wrapper. The fragment's show methods each inflate one layout, append it to the end of
 * linTransactionDetailsRoot, fill it from a SurchargeHolder and style it through themeManager, so
 * rows appear in the order they are called. The Approve button disables itself and passes
 * paymentGroup to presenter.processPayments; enablePaymentButton turns it back on. Failures are
 * logged, not rethrown.
 */
package com.normevo.ccreakta.fragments.statements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.SurchargeHolder;
import com.normevo.ccreakta.dao.statement.SurchargesWrapper;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.statements.surcharge.SurchargePImpl;
import com.normevo.ccreakta.fragments.statements.surcharge.SurchargeVOperations;
import com.normevo.ccreakta.model.payment.PaymentGroup;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.utils.Utilities;

@Instrumented
public class SurchargeDetailsFragment extends BaseFragment implements View.OnClickListener,SurchargeVOperations {
    /**
     * Used only by the logging in showSummary.
     */
    private final String TAG = SurchargeDetailsFragment.class.getCanonicalName();
    private SurchargePImpl presenter;
    private PaymentGroup paymentGroup;
    private SurchargesWrapper surchargesWrapper;
    /**
     * Decodes the argument strings in getArgumentsData; newInstance builds its own Gson because it
     * runs before any instance exists.
     */
    Gson gson=new Gson();
    private PaymentInstrument paymentInstrument;
    @BindView(value = R.id.linTransactionDetailsRoot)
    LinearLayout linTransactionDetailsRoot;
    @BindView(value = R.id.scrollRoot)
    ScrollView scrollRoot;
    View view;

    /**
     * The three keys must match those read in getArgumentsData. Gson writes a null argument as the
     * JSON text "null", which decodes back to null, so onViewCreated then never builds the
     * presenter.
     */
    public static BaseFragment newInstance(PaymentGroup paymentGroup, SurchargesWrapper surchargesModels,PaymentInstrument paymentInstrument) {
        SurchargeDetailsFragment surchargeDetailsFragment = new SurchargeDetailsFragment();
        Gson gson=new Gson();
        Bundle args = new Bundle();
        args.putString("KEY_PAYMENT_GROUP",gson.toJson(paymentGroup));
        args.putString("KEY_PAYMENT_SURCHARGES",gson.toJson(surchargesModels));
        args.putString("KEY_PAYMENT_INSTRUMENT",gson.toJson(paymentInstrument));
        surchargeDetailsFragment.setArguments(args);
        return surchargeDetailsFragment;
    }

    @Override
    protected void setEventListeners() {
    }

    @Override
    public void goBack() {
        // Any exception from onBackPressed is only logged, so the screen stays where it is.
        try{
            onBackPressed();
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Receives the Approve button from its click handler in showPaymentButton.
     */
    @Override
    public void disablePaymentButton(View view) {
        try{
            view.setEnabled(false);
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in the field so that enablePaymentButton can search this root for the button later.
        view = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        // Fills linTransactionDetailsRoot and scrollRoot; this must happen before the presenter
        // triggers any show method that adds rows.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be decoded before the null check, because the presenter reads them
        // through the getters. If any of the three is null, no presenter exists, the list stays
        // empty and no message is shown.
        getArgumentsData();
        if(getPaymentGroup()!=null && getSurchargesWrapper()!=null && getPaymentInstrument()!=null){
            initPresenters();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onClick(View view) {
        int id=view.getId();

    }

    @Override
    public void initPresenters() {
        try{
            // The presenter gets this fragment, the shared prefHelper and the decoded instrument.
            // handleSurcharge then receives the group and wrapper. If either call throws, the
            // error is logged and presenter may remain null.
            presenter=new SurchargePImpl(getActivity(),this,prefHelper,getPaymentInstrument());
            presenter.handleSurcharge(getPaymentGroup(), getSurchargesWrapper());
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void getArgumentsData() {
        try{
            // A missing argument Bundle or malformed JSON throws here and is caught, leaving the
            // fields null so onViewCreated skips the presenter.
            String strPaymentGroup=getArguments().getString("KEY_PAYMENT_GROUP");
            String strSurcharges=getArguments().getString("KEY_PAYMENT_SURCHARGES");
            String strPaymentInstrument=getArguments().getString("KEY_PAYMENT_INSTRUMENT");
            // Setters run in order, so a decode failure on the group also leaves the surcharges
            // and instrument unset.
            setPaymentGroup(gson.fromJson(strPaymentGroup,PaymentGroup.class));
            setSurchargesWrapper(gson.fromJson(strSurcharges,SurchargesWrapper.class));
            setPaymentInstrument(gson.fromJson(strPaymentInstrument,PaymentInstrument.class));
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }

    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void showHeading(SurchargeHolder surchargeHolder) {
        try{
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section, null);
            // The layout is inflated even for a null holder, but it is added to the list only when
            // a holder exists.
            if(surchargeHolder!=null) {
                linTransactionDetailsRoot.addView(v);
                LinearLayout linRoot = (LinearLayout) v.findViewById(R.id.linRoot);
                // The section layout must have a TextView as the first child of linRoot; it shows
                // only content one.
                TextView txtRoot = (TextView) linRoot.getChildAt(0);
                txtRoot.setText(surchargeHolder.getContentOne());
                themeManager.applyH2ViewStyle(linRoot);
                themeManager.applyH2TextStyle(txtRoot);
                Utilities.applyMarquee(txtRoot);
            }
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void showMessage(String error_message) {
        showInfoDialog(error_message);
    }

    /**
     * Same layout as showThreeHeadings but styled as body rows: B1 text and a background colour on
     * the divider, with no H2 row style.
     */
    @Override
    public void showThreeHeadingsContent(SurchargeHolder surchargeHolder) {
        if (surchargeHolder != null) {
            try {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.layout_section_cell_type_three, null);
                if (v != null) {
                    linTransactionDetailsRoot.addView(v);
                    // The view just added is the last child, so this index returns v itself. For
                    // example, with 4 rows already present, v sits at index 4.
                    LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount()-1);
                    TextView txtSecondLeft = (TextView) linRoot.findViewById(R.id.txtSubTitle);
                    TextView txtSecondRight = (TextView) linRoot.findViewById(R.id.txtDescription);
                    TextView txtSecondRightSub = (TextView) linRoot.findViewById(R.id.txtWelcomeNote);
                    View viewDividerBottom = linRoot.findViewById(R.id.viewDivider);
                    txtSecondLeft.setText(surchargeHolder.getContentOne());
                    txtSecondRight.setText(surchargeHolder.getContentTwo());
                    // Contents one, two and three go to the subtitle, description and welcome-note
                    // views in that order.
                    txtSecondRightSub.setText(surchargeHolder.getContentThree());
                    themeManager.applyB1TextStyle(txtSecondLeft);
                    themeManager.applyB1TextStyle(txtSecondRight);
                    themeManager.applyB1TextStyle(txtSecondRightSub);
                    themeManager.applyBackgroundColor(viewDividerBottom);
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    @Override
    public void showThreeHeadings(SurchargeHolder surchargeHolder) {
        if (surchargeHolder != null) {
            try {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.layout_section_cell_type_three, null);
                if (v != null) {
                    linTransactionDetailsRoot.addView(v);
                    LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount()-1);
                    TextView txtSecondLeft = (TextView) linRoot.findViewById(R.id.txtSubTitle);
                    TextView txtSecondRight = (TextView) linRoot.findViewById(R.id.txtDescription);
                    TextView txtSecondRightSub = (TextView) linRoot.findViewById(R.id.txtWelcomeNote);
                    View viewDividerBottom = linRoot.findViewById(R.id.viewDivider);
                    txtSecondLeft.setText(surchargeHolder.getContentOne());
                    txtSecondRight.setText(surchargeHolder.getContentTwo());
                    txtSecondRightSub.setText(surchargeHolder.getContentThree());
                    themeManager.applyH2TextStyle(txtSecondLeft);
                    themeManager.applyH2TextStyle(txtSecondRight);
                    themeManager.applyH2TextStyle(txtSecondRightSub);
                    // The header variant applies H2 styling to all three texts and the row, and a
                    // divider colour instead of a background colour.
                    themeManager.applyH2ViewStyle(linRoot);
                    themeManager.applyDividerColor(viewDividerBottom);
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    @Override
    public void showTwoHeadingsContent(SurchargeHolder surchargeHolder) {

    }

    @Override
    public void showTwoHeadings(SurchargeHolder surchargeHolder) {

        if(surchargeHolder!=null){
            try{
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.layout_section_two_columns, null);
                linTransactionDetailsRoot.addView(v);
                LinearLayout linRoot=(LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount()-1);
                // The two-column layout must be root, then a LinearLayout, then two TextViews,
                // left before right.
                LinearLayout linLeftRight=(LinearLayout)linRoot.getChildAt(0);
                TextView txtLeft=(TextView)linLeftRight.getChildAt(0);
                TextView txtRight=(TextView)linLeftRight.getChildAt(1);
                txtLeft.setText(surchargeHolder.getContentOne());
                txtRight.setText(surchargeHolder.getContentTwo());
                themeManager.applyH2TextStyle(txtLeft);
                themeManager.applyH2TextStyle(txtRight);
                themeManager.applyH2ViewStyle(linRoot);
            }catch (Exception ex){
                Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    @Override
    public void showHeadingContent(SurchargeHolder surchargeHolder) {

    }

    @Override
    public void showPaymentButton() {
        try{
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call appends another button; the text is fixed to "Approve".
            View v = inflater.inflate(R.layout.button, null);
            linTransactionDetailsRoot.addView(v);
            final Button btn=(Button)v.findViewById(R.id.btnRoot);
            btn.setText("Approve");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the button first blocks repeat taps from starting a second payment
                    // until enablePaymentButton runs.
                    disablePaymentButton(btn);
                    // Uses the decoded paymentGroup field, the same object given to
                    // handleSurcharge.
                    presenter.processPayments(paymentGroup);
                }
            });
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void enablePaymentButton() {
        try{
            // The search covers the whole fragment root and returns the first btnRoot found. If no
            // button has been added yet, the lookup yields null and the resulting exception is
            // logged.
            Button buttonRoot=(Button)view.findViewById(R.id.btnRoot);
            buttonRoot.setEnabled(true);
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        // The parent's setup runs first. A null top bar only causes a logged exception here.
        super.setCustomTopBar(customTopBar);
        try{
            customTopBar.hideRightIcons();
            customTopBar.setTitle("Surcharge Breakdown");
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }


    @Override
    public void showSummary(SurchargeHolder surchargeHolder) {
        try{
            // Unlike the other row builders, this one adds nothing when either text is null, not
            // only when the holder is null.
            if(surchargeHolder!=null && surchargeHolder.getContentOne()!=null && surchargeHolder.getContentTwo()!=null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.layout_section_summary, null);
                linTransactionDetailsRoot.addView(v);
                LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                // The summary layout holds its two TextViews directly under the root, left then
                // right.
                TextView txtLeft = (TextView) linRoot.getChildAt(0);
                TextView txtRight = (TextView) linRoot.getChildAt(1);
                txtLeft.setText(surchargeHolder.getContentOne());
                txtRight.setText(surchargeHolder.getContentTwo());
                themeManager.applyH2TextStyle(txtLeft);
                themeManager.applyH2TextStyle(txtRight);
                // Summary rows use secondary font colours and a secondary row colour so they stand
                // apart from the H2 rows.
                themeManager.applySecondaryFontColor(txtRight);
                themeManager.applySecondaryFontColor(txtLeft);
                themeManager.applySecondaryColor(linRoot);
                Utilities.applyMarquee(txtRight);
            }
        }catch (Exception ex){
            // Writes TAG as both tag and message, then the exception message under the package
            // key.
            Utilities.log(TAG,TAG);
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * These accessors back the null check in onViewCreated and the values passed to the presenter.
     */
    public PaymentGroup getPaymentGroup() {
        return paymentGroup;
    }

    public void setPaymentGroup(PaymentGroup paymentGroup) {
        this.paymentGroup = paymentGroup;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public SurchargePImpl getPresenter() {
        return presenter;
    }

    public void setPresenter(SurchargePImpl presenter) {
        this.presenter = presenter;
    }

    public SurchargesWrapper getSurchargesWrapper() {
        return surchargesWrapper;
    }

    public void setSurchargesWrapper(SurchargesWrapper surchargesWrapper) {
        this.surchargesWrapper = surchargesWrapper;
    }


}
