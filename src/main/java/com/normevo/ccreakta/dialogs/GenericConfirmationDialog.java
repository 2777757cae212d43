/*
 * Shows a non-cancelable confirmation dialog whose title, message, button labels, cross icon and
 * optional share button come from the fragment arguments. onCreate copies the arguments into
 * fields. onViewCreated looks up the views, themes them when a theme manager exists, and turns
 * those fields into text and visibility. The okay, cancel and cross clicks dismiss the dialog and
 * then call the matching method on the OnClickListener callback; without a callback they do
 * nothing. The setters that touch views work only after onViewCreated.
 */
package com.normevo.ccreakta.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.Utilities;

public class GenericConfirmationDialog extends BaseDialog implements View.OnClickListener, OnItemClickCallback {


    /**
     * Argument keys read in onCreate; the share entry is optional and is checked with containsKey.
     */
    public static final String KEY_INFO = "info";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BTN_OKAY_TEXT = "okay_info";
    public static final String KEY_BTN_CANCEL_TEXT = "cancel_info";
    public static final String KEY_BTN_CROSS_BTN = "cross_btn";
    public static final String KEY__SHARE_CONTENT = "Share";
    AnyTextView txtInfo, txtTitle;
    Button btnOkay, btnCancel, btnFirst;
    ImageView imgCross;
    View mView;
    String title, info, cancelText, okayText;
    private OnClickListener callback;
    /**
     * Set from the arguments in onCreate, false when the key is absent; it controls the cross icon
     * and how an empty title is hidden.
     */
    private boolean crossShowing = false;
    private String shareText;
    private LinearLayout linParent;

    public String getShareText() {
        return shareText;
    }

    public boolean isCrossShowing() {
        return crossShowing;
    }

    public void setCrossShowing(boolean crossShowing) {
        this.crossShowing = crossShowing;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFirst: {
                // Each branch acts only when a callback is set, and since the dialog is not
                // cancelable, a click without a callback leaves it open.
                if (callback != null) {
                    // Dismissal comes first, so the callback runs after the dialog has begun
                    // closing.
                    dismiss();
                    callback.onCrossClicked();
                }
                break;
            }
            case R.id.btnCancel:
                if (callback != null) {
                    dismiss();
                    callback.onCancelledPressed();
                }
                break;
            case R.id.btnOkay:
                if (callback != null) {
                    dismiss();
                    callback.onOkayPressed();
                }
                break;
            case R.id.imgCross:
                if (callback != null) {
                    dismiss();
                    callback.onCrossClicked();
                }
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString(KEY_TITLE);
        info = bundle.getString(KEY_INFO);
        cancelText = bundle.getString(KEY_BTN_CANCEL_TEXT);
        okayText = bundle.getString(KEY_BTN_OKAY_TEXT);
        crossShowing = bundle.getBoolean(KEY_BTN_CROSS_BTN);
        if (getArguments().containsKey(KEY__SHARE_CONTENT)) {
            shareText = bundle.getString(KEY__SHARE_CONTENT);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press and outside touches do not close it; only the click handlers dismiss it.
        setCancelable(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent decor lets only the layout's own background show around the content.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_generic_confirmation, container, false);
        // The view fields are assigned by findViewById in onViewCreated, not through annotations.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(Object object) {
        // Only String payloads are used, and they replace the message text; txtInfo must already
        // be assigned.
        if (object != null && object instanceof String) {
            setInfo((String) object);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle = (AnyTextView) mView.findViewById(R.id.txtTitle);
        btnOkay = (Button) mView.findViewById(R.id.btnOkay);
        btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        txtInfo = (AnyTextView) mView.findViewById(R.id.txtInfo);
        imgCross = (ImageView) mView.findViewById(R.id.imgCross);
        btnFirst = (Button) mView.findViewById(R.id.btnFirst);
        linParent=(LinearLayout)mView.findViewById(R.id.linParent);

        // Theming is skipped when no theme manager is set, leaving the layout defaults.
        if(BaseApplication.themeManager!=null){
            BaseApplication.themeManager.applyH2TextStyle(txtTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(txtInfo);
            BaseApplication.themeManager.applyPrimaryFontColor(btnOkay);
            BaseApplication.themeManager.applyPrimaryFontColor(btnCancel);
            BaseApplication.themeManager.applyPrimaryFontColor(txtTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(btnFirst);

            BaseApplication.themeManager.applyPrimaryColor(linParent);

            // One drawable instance backs all three buttons, so the tint applied below is shared
            // between them.
            Drawable backgroundDrawable = Utilities.getDrawableForViews(getContext(), R.drawable.shape_gradient);

            btnOkay.setBackground(backgroundDrawable);
            btnCancel.setBackground(backgroundDrawable);
            btnFirst.setBackground(backgroundDrawable);

            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnOkay.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnCancel.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnFirst.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
        }

        btnCancel.setOnClickListener(this);
        btnOkay.setOnClickListener(this);
        imgCross.setOnClickListener(this);
        // A non-empty title is shown. An empty or null one is hidden: INVISIBLE when the cross
        // shows, which keeps its space, or GONE otherwise, which collapses it.
        if (title != null && !title.equalsIgnoreCase("")) {
            setTitle(title);
        } else {
            if (isCrossShowing()) {
                txtTitle.setVisibility(View.INVISIBLE);
            } else {
                txtTitle.setVisibility(View.GONE);
            }
        }
        setInfo(info);
        btnOkay.setText(okayText);
        btnCancel.setText(cancelText);
        // The cancel button appears only for a non-empty label, so passing no cancel text gives a
        // single-button dialog.
        if (cancelText != null && !cancelText.equalsIgnoreCase("")) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        // Only forces the cross visible; when the flag is false, its visibility is whatever the
        // layout sets.
        if (isCrossShowing()) {
            imgCross.setVisibility(View.VISIBLE);
        }

        // The share button appears only with non-empty share text. Its own listener reports
        // onCrossClicked without dismissing, so the dialog stays open.
        if (getShareText() != null && !getShareText().isEmpty()) {
            btnFirst.setText(getShareText());
            btnFirst.setVisibility(View.VISIBLE);
            btnFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onCrossClicked();
                    }
                }
            });
        }
    }

    public void setCallBack(OnClickListener callback) {
        this.callback = callback;

    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        // Replaces this dialog as the listener, so the callback no longer hears about cancel
        // clicks; btnCancel is null before onViewCreated.
        btnCancel.setOnClickListener(onClickListener);
    }

    public void setCancelListener(String cancelListener, View.OnClickListener onClickListener) {
        btnCancel.setText(cancelListener);
        btnCancel.setOnClickListener(onClickListener);
    }

    public void setConfiguration(String btnOkText, String btnCancelText, String header, String info) {


    }


    public void setInfo(String info) {
        txtInfo.setText(info);
    }

    public void setOkayBtnListener(View.OnClickListener onClickListener) {
        // Like the cancel variant, this overrides the callback route for okay clicks and needs the
        // view to exist.
        btnOkay.setOnClickListener(onClickListener);
    }

    public void setOkayBtnListener(String okString, View.OnClickListener onClickListener) {
        btnOkay.setText(okString);
        btnOkay.setOnClickListener(onClickListener);
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setSingleButton(boolean singleButtonNeeded) {
        btnCancel.setVisibility(View.GONE);
    }


    public void setTitle(String title) {
        // Makes the title visible even if onViewCreated hid it for being empty.
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
    }
}
