/*
 * Offers two choices, a camera button on top and a gallery button below, in a cancelable dialog
 * with no title bar whose title and button labels come from its arguments. Clicking either button
 * dismisses the dialog and then reports to the OnClickListener callback: gallery as onOkayPressed,
 * camera as onCancelledPressed. The title's color is set from the theme's accent color.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;

public class PickerDialog extends BaseDialog implements View.OnClickListener {

    AnyTextView txtTitle;

    Button btnCamera;
    Button btnGallery;

    String title;

    String info;
    String topText;
    String bottomText;

    View mView;
    private OnClickListener callback;


    public static final String KEY_TITLE = "title";
    public static final String KEY_INFO = "info";
    public static final String KEY_BTN_TOP = "top_btn_text";
    public static final String KEY_BTN_BOTTOM = "bottom_btn_text";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(KEY_TITLE);
        topText = getArguments().getString(KEY_BTN_TOP);
        bottomText = getArguments().getString(KEY_BTN_BOTTOM);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cancelable, so a back press can close it without going through onClick, and no callback
        // from this class is called then.
        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_picker, container, false);
        mView = view;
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
        txtTitle = (AnyTextView) mView.findViewById(R.id.txtTitle);
        btnCamera = (Button) mView.findViewById(R.id.btnCamera);
        btnGallery = (Button) mView.findViewById(R.id.btnGallery);
        btnCamera.setOnClickListener(this);
        btnGallery.setOnClickListener(this);

        // An empty title hides the title view; any other text is shown through setTitle.
        if (title.equalsIgnoreCase("")) {
            txtTitle.setVisibility(View.GONE);
        } else {
            setTitle(title);
        }
        btnGallery.setText(bottomText);
        btnCamera.setText(topText);
        // applyTheme needs BaseApplication.themeManager and BaseApplication.theme to be set.
        applyTheme();
    }

    private void applyTheme() {
        BaseApplication.themeManager.applyCustomFontColor(txtTitle, BaseApplication.theme.getPalette().getAccentColor().getColorCode());
    }

    @Override
    public void onClick(View view) {
        // bottomText labels the gallery button, which calls onOkayPressed; topText labels the
        // camera button, which calls onCancelledPressed. Each button dismisses the dialog before
        // calling back and does nothing when callback is null.
        switch (view.getId()) {
            case R.id.btnGallery:
                if (callback != null) {
                    dismiss();
                    callback.onOkayPressed();
                }

                break;
            case R.id.btnCamera:
                if (callback != null) {
                    dismiss();
                    callback.onCancelledPressed();
                }
                break;
        }
    }


    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setConfiguration(String title, String message, String confirmText, String cancelText) {

    }

    public void setCallBack(OnClickListener callback) {
        this.callback = callback;
    }


}
