/*
 * Shows a non-cancelable dialog that tells the user an app update is available and reports the
 * choice through an OnClickListener callback. onCreate reads the title and a JSON
 * AppReleaseConfiguration from the arguments. onViewCreated looks up the views, styles them, and
 * uses that configuration to set the message and decide whether the "Maybe later" button appears.
 * If the update is mandatory, neither button dismisses the dialog, so it stays open after Update
 * Now is pressed.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.model.AppReleaseConfiguration;
import com.normevo.ccreakta.utils.Utilities;

@Instrumented
public class UpdateApplicationDialog extends BaseDialog implements View.OnClickListener, OnItemClickCallback {

    public static final String KEY_BTN_CROSS_BTN = "cross_btn";
    public static final String KEY_BTN_OKAY_TEXT = "okay_info";
    public static final String KEY_BTN_CANCEL_TEXT = "cancel_info";
    public static final String KEY__SHARE_CONTENT = "Share";
    public static final String KEY_TITLE = "title";
    public static final String KEY_INFO = "info";

    Button btnMayBeLater;
    Button btnUpdateNow;
    AnyTextView txtInfo;
    AnyTextView txtTitle;
    String okayText;
    String cancelText;
    String title;
    String info;

    private OnClickListener callback;
    View mView;
    /**
     * Parsed from the KEY_INFO argument; when null, onViewCreated leaves the message and button
     * visibility to the layout, and Update Now always dismisses nothing.
     */
    private AppReleaseConfiguration appReleaseConfiguration;

    public AppReleaseConfiguration getAppReleaseConfiguration() {
        return appReleaseConfiguration;
    }

    /**
     * Both branches need a callback; without one, a tap neither dismisses the dialog nor reports
     * anything. Any exception is only logged.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnMayBeLater:
                    if (callback != null) {
                        // Dismissed before onCancelledPressed, so the listener runs with the
                        // dialog already closing.
                        dismiss();
                        callback.onCancelledPressed();
                    }
                    break;

                case R.id.btnUpdateNow:
                    if (callback != null) {
                        // Dismisses only for a known, optional update; a mandatory update keeps
                        // the dialog open, and since it is not cancelable the user cannot leave
                        // it. onOkayPressed fires in both cases.
                        if (appReleaseConfiguration != null) {
                            if (!appReleaseConfiguration.isAndroidUpdateMandatory()) {
                                dismiss();
                            }
                        }
                        callback.onOkayPressed();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            title = getArguments().getString(KEY_TITLE);
            info = getArguments().getString(KEY_INFO);
            cancelText = getArguments().getString(KEY_BTN_CANCEL_TEXT);
            okayText = getArguments().getString(KEY_BTN_OKAY_TEXT);
            // The info argument is expected to be a JSON AppReleaseConfiguration; a parse failure
            // is caught below and the configuration stays null.
            if (info != null) {
                Gson gson = new Gson();
                setAppReleaseConfiguration(gson.fromJson(info, AppReleaseConfiguration.class));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press and outside taps cannot close this dialog; only the button handlers call
        // dismiss.
        setCancelable(false);
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent decor lets the layout's own background shape show without the default
        // dialog frame.
        this.getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_update_dialog, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(Object item) {
        if (item != null) {
            if (item instanceof String) {
                String message = (String) item;
                setInfo(message);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up by id on the inflated mView; these fields stay null until this runs,
        // so setInfo and setTitle fail if called earlier.
        txtTitle = (AnyTextView) mView.findViewById(R.id.txtTitle);
        btnMayBeLater = (Button) mView.findViewById(R.id.btnMayBeLater);
        btnUpdateNow = (Button) mView.findViewById(R.id.btnUpdateNow);
        txtInfo = (AnyTextView) mView.findViewById(R.id.txtInfo);

        // Styling is skipped when the shared theme manager is null; the views and listeners below
        // are set either way.
        if (BaseApplication.themeManager != null) {
            BaseApplication.themeManager.applyH1TextStyle(txtTitle);
            BaseApplication.themeManager.applyBoldStyle(txtTitle);
            BaseApplication.themeManager.applyCustomFontColor(btnMayBeLater, "#1e3049");
            BaseApplication.themeManager.applyH2TextStyle(txtInfo);
            BaseApplication.themeManager.applyCustomFontColor(txtTitle, "#1e3049");
            BaseApplication.themeManager.applyCustomFontColor(txtInfo, "#000000");
            BaseApplication.themeManager.setShapeBackgroundColor(btnUpdateNow.getBackground(), "#1e3049");
            BaseApplication.themeManager.applyCustomFontColor(btnUpdateNow, "#ffffff");
        }

        btnUpdateNow.setOnClickListener(this);
        btnMayBeLater.setOnClickListener(this);
        setTitle(title);

        // Without a configuration, the buttons keep the visibility and text the layout gives them.
        if (appReleaseConfiguration != null) {
            setInfo(appReleaseConfiguration.getUpdateMessage());
            btnUpdateNow.setText("Update Now");
            String text = "Maybe later";
            SpannableString content = new SpannableString(text);
            // The underline covers the whole text, from index 0 to its length of 11 characters.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            btnUpdateNow.setVisibility(View.VISIBLE);
            // The "Maybe later" button is shown and labelled only for an optional update; for a
            // mandatory one it keeps its layout state.
            if (!appReleaseConfiguration.isAndroidUpdateMandatory()) {
                btnMayBeLater.setVisibility(View.VISIBLE);
                btnMayBeLater.setText(content);
            }
        }

    }

    public void setAppReleaseConfiguration(AppReleaseConfiguration appReleaseConfiguration) {
        this.appReleaseConfiguration = appReleaseConfiguration;
    }

    public void setCallBack(OnClickListener calllBack) {
        this.callback = calllBack;
    }

    public void setConfiguration(String title, String info, String btnTextTwo, String btnTextOne) {

    }

    /**
     * Writes straight to txtInfo, so this only works after onViewCreated has found the view.
     */
    public void setInfo(String info) {
        txtInfo.setText(info);
    }

    public void setSingleButton(boolean aSingleButton) {
        btnUpdateNow.setVisibility(View.GONE);
    }

    /**
     * Forces the title visible even when the text is null or empty.
     */
    public void setTitle(String txt) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(txt);
    }


}
