/*
 * Shows a guide to turning on notifications, with a button that opens this app's page in the
 * system settings. onCreateView inflates and binds the layout, and onViewCreated registers the
 * button listener before calling getClients and initViews. applyFragmentTheme colours the texts
 * and the button through themeManager. onClick also handles a linParentDeleteB view by reading a
 * Client from its tag and passing it to deleteClient.
 */
package com.normevo.ccreakta.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

public class SettingsNotificationsTutorialFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Holds the layout inflated in onCreateView.
     */
    View view;
    @BindView(R.id.txtInfo1)
    AnyTextView txtInfo1;
    @BindView(R.id.txtInfo2)
    AnyTextView txtInfo2;
    @BindView(R.id.txtStep1)
    AnyTextView txtStep1;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtStep1Info)
    AnyTextView txtStep1Info;
    @BindView(R.id.txtStep2)
    AnyTextView txtStep2;
    @BindView(R.id.imgStep2)
    ImageView imgStep2;
    @BindView(R.id.txtStep2Info)
    AnyTextView txtStep2Info;
    @BindView(R.id.txtGoToDetails)
    AnyTextView txtGoToDetails;

    private void getClients() {
    }

    private void deleteClient(Client clientToBeDeleted) {
    }


    public static BaseFragment newInstance() {
        SettingsNotificationsTutorialFragment notficationsFragment = new SettingsNotificationsTutorialFragment();
        return notficationsFragment;
    }

    @Override
    protected void applyFragmentTheme() {
        // txtInfo1 and txtInfo2 each get two colour calls, applied in the order written, and the
        // button is themed through its existing background drawable.
        themeManager.applyAccentColor(txtInfo1);
        themeManager.applyPrimaryFontColor(txtInfo1);
        themeManager.applySecondaryColor(txtInfo2);
        themeManager.setShapeBackgroundColor(txtGoToDetails.getBackground());
        themeManager.applyB1TextStyle(txtStep2);
        themeManager.applyB1TextStyle(txtStep2Info);
        themeManager.applyAccentFontColor(txtInfo2);
        themeManager.applyPrimaryFontColor(txtGoToDetails);
    }

    @Override
    public void onClick(View view) {
        // setEventListeners gives this listener only to txtGoToDetails; the linParentDeleteB case
        // expects a Client stored in the clicked view's tag.
        switch (view.getId()) {
            case R.id.linParentDeleteB:
                Client clientToDelete = (Client) view.getTag();
                deleteClient(clientToDelete);
                break;
            case R.id.txtGoToDetails:
                // The fragment must be attached here, because the current activity is what gets
                // passed to openAppSettings.
                Utilities.openAppSettings(getActivity());
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notifications_tutorial_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setEventListeners() {
        txtGoToDetails.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called explicitly here because txtGoToDetails exists only after onCreateView has bound
        // the layout.
        setEventListeners();
        getClients();
        initViews();
    }


    private void initViews() {
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideNotificationIcon();
        customTopBar.setTitle("Notification Settings");
    }

    /**
     * Shows a ConfirmationDialog with no arguments, tagged with its class's simple name;
     * getActivity must be non-null, so call it only while the fragment is attached.
     */
    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();

        confirmationDialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

}
