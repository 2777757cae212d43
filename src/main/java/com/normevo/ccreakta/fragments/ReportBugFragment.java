/*
 * Collects a bug subject and description, checks that both are filled in, and submits them through
 * BugReportManager along with the client admin email and a trace of club, member and build
 * details. A click on the submit button, wired by the binding class to onClick(), runs
 * validateFields and then fileABugReport. When the reply arrives, a dialog confirms the
 * submission, then the stack is cleared and the home screen is shown. The manager is created in
 * onCreate, so it exists before any click.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.bugreport.BugReport;
import com.normevo.ccreakta.dao.bugreport.BugReportManager;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

public class ReportBugFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.edtBugSubject)
    AnyEditTextView edtBugSubject;

    @BindView(R.id.edtBugDescription)
    AnyEditTextView edtBugDescription;

    View view;

    @BindView(R.id.btnSubmit)
    AnyButtonView btnSubmit;

    /**
     * Created in onCreate from the activity and used by fileABugReport.
     */
    BugReportManager bugReportManager;

    public ReportBugFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the confirmation dialog through the activity's fragment manager, tagged with its class
     * name; onClick(View) calls it for the side-menu id.
     */
    public void showDialog(){
        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.show(getActivity().getSupportFragmentManager(),fragment.getClass().getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new ReportBugFragment();
    }

    @Override
    protected void applyFragmentTheme() {
        // Tints the description box background with the theme's secondary font colour.
        themeManager.setShapeBackgroundColorEditText(edtBugDescription.getBackground(), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.hideNotificationIcon();
        customTopBar.setTitle("Report a Problem");
    }

    /**
     * This no-argument handler is attached to btnSubmit by the binding class through a debouncing
     * listener.
     */
    @OnClick
    public void onClick() {
        if(validateFields()){
            fileABugReport();
        }
    }

    /**
     * Checks the subject first, then the description, and only the first empty field gets focus;
     * with both empty, focus goes to the subject and false is returned.
     */
    private boolean validateFields() {
        EditText requestFocusOn=null;
        if(getText(edtBugSubject).isEmpty()){
            requestFocusOn=edtBugSubject;
        }
        else if(getText(edtBugDescription).isEmpty()){
            requestFocusOn=edtBugDescription;
        }
        if(requestFocusOn!=null){
            requestFocusOn.requestFocus();
            return false;
        }
        return true;
    }

    public void fileABugReport(){
        BugReport bugReport=new BugReport();
        bugReport.setSubject(getText(edtBugSubject));
        bugReport.setDescription(getText(edtBugDescription));
        // The email comes from the client configuration, not from anything the user typed.
        bugReport.setEmail(com.normevo.ccreakta.dao.Configuration.getInstance().getClient().getClientAdminEmail());
        bugReport.setTrace(getTrace());
        showLoader();
        // Only receivedData is handled; the loader is hidden and the confirmation shown without
        // inspecting the Response.
        bugReportManager.fileBugReport(bugReport, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                showInfoDialog("Your request has been submitted.", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object data) {
                        // The stack is cleared before the home fragment is added.
                        clearStack();
                        replaceFragment(HomeFragment.newInstance());
                    }
                });
            }
        });
    }

    /**
     * Builds an HTML-style trace in which each labelled value starts with "<br/>". The values come
     * from the Configuration singleton, so a missing client or member would throw here, and the
     * version and build lines are fixed text.
     */
    private String getTrace(){
        String trace="";
        trace+="<br/> Club Id : "+ Configuration.getInstance().getClient().getClientId();
        trace+="<br/> Club Name : "+ Configuration.getInstance().getClient().getClientName();
        trace+="<br/> Member Id : "+ Configuration.getInstance().getMember().getMemberId();
        trace+="<br/> Member Number : "+ Configuration.getInstance().getMember().getMemberNumber();
        trace+="<br/> Version Number : 1.0.33";
        trace+="<br/> Build Number : 34";
        return trace;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the txtShowSideMenu id opens the dialog; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bugReportManager=new BugReportManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report_bug, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard when the view goes away, so it does not stay open over the next
        // screen.
        Utilities.hideKeyboard(getActivity());
    }
}
