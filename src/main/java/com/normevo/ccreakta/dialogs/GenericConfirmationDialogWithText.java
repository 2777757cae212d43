/*
 * Shows a themed confirmation dialog with an optional comment field, set up entirely from its
 * arguments Bundle. onCreate copies the arguments into fields, onCreateView inflates the layout
 * and lets ButterKnife fill the bottom-row views, and onViewCreated looks up the other views,
 * applies the theme and picks one of two button layouts. In the default layout btnOkay, btnCancel
 * and the cross report to the OnClickListenerWithData callback. When delete-for-me is enabled, the
 * bottom row btnOne/btnTwo is shown instead and every click goes to the
 * OnClickListenerWithDataExtended callback. A click whose matching callback is null does not
 * dismiss the dialog.
 */
package com.normevo.ccreakta.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnClickListenerWithDataExtended;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.Utilities;

public class GenericConfirmationDialogWithText extends BaseDialog implements View.OnClickListener {

    AnyTextView txtTitle;
    ImageView imgCross;
    AnyTextView txtInfo;

    Button btnOkay;
    Button btnCancel;

    String title;
    String info;
    String hint;
    String cancelText;
    String okayText;
    /**
     * Comes from KEY_BTN_CROSS_BTN; getBoolean yields false when that key is absent.
     */
    private boolean crossShowing = false;
    View mView;
    private OnClickListenerWithData callback;
    private OnClickListenerWithDataExtended callbackExtended;
    private EditText txtComments;
    private LinearLayout linParent;
    /**
     * When true, btnOkay starts disabled and the text watcher enables it only while the comment is
     * non-empty.
     */
    private boolean reasonMedatory;
    /**
     * Switches the dialog to the bottom button row and sends every click to callbackExtended
     * instead of callback.
     */
    private boolean deleteForMeEnabled;
    private boolean showCommentField;

    /**
     * Defaults to true, so btnOne stays visible unless the arguments explicitly carry false for
     * KEY_BTN_SHOW_DELETE_FOR_EVERYONE.
     */
    private boolean showDeleteForEveryOne = true;

    /**
     * Argument keys read in onCreate; callers put values under these keys in the Bundle given to
     * setArguments.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_INFO = "info";
    public static final String KEY_HINT = "hint";
    public static final String KEY_BTN_SHOW_FIELD = "show_field";
    public static final String KEY_BTN_SHOW_DELETE_FOR_EVERYONE = "show_field_delete_for_every_one";
    public static final String KEY_BTN_OKAY_TEXT = "okay_info";
    public static final String KEY_BTN_DELETE_FOR_ME = "delete_for_me_enabled";
    public static final String KEY_BTN_CANCEL_TEXT = "cancel_info";
    public static final String KEY_BTN_CROSS_BTN = "cross_btn";
    public static final String KEY_BTN_REASON_MENDATORY = "reason_mendatory";
    /**
     * These four fields are filled by ButterKnife.bind in onCreateView through
     * GenericConfirmationDialogWithText_ViewBinding, so they hold views only after onCreateView
     * has run.
     */
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.btnOne)
    Button btnOne;
    @BindView(R.id.linTopButtons)
    LinearLayout linTopButtons;
    @BindView(R.id.btnTwo)
    Button btnTwo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null for an absent key, and getBoolean returns false.
        title = getArguments().getString(KEY_TITLE);
        info = getArguments().getString(KEY_INFO);
        hint = getArguments().getString(KEY_HINT);
        cancelText = getArguments().getString(KEY_BTN_CANCEL_TEXT);
        okayText = getArguments().getString(KEY_BTN_OKAY_TEXT);
        crossShowing = getArguments().getBoolean(KEY_BTN_CROSS_BTN);
        // The containsKey guards keep a field's current value when its key is absent. This matters
        // for showDeleteForEveryOne, whose default is true, and it keeps values set through the
        // setters before onCreate.
        if (getArguments().containsKey(KEY_BTN_REASON_MENDATORY)) {
            reasonMedatory = getArguments().getBoolean(KEY_BTN_REASON_MENDATORY);
        }
        if (getArguments().containsKey(KEY_BTN_DELETE_FOR_ME)) {
            deleteForMeEnabled = getArguments().getBoolean(KEY_BTN_DELETE_FOR_ME);
        }

        if (getArguments().containsKey(KEY_BTN_SHOW_FIELD)) {
            showCommentField = getArguments().getBoolean(KEY_BTN_SHOW_FIELD);
        }
        if (getArguments().containsKey(KEY_BTN_SHOW_DELETE_FOR_EVERYONE)) {
            showDeleteForEveryOne = getArguments().getBoolean(KEY_BTN_SHOW_DELETE_FOR_EVERYONE);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside touches do not close this dialog; the buttons and the cross
        // dismiss it in onClick.
        setCancelable(false);
        // Runs before the content view is returned, because a window accepts requestFeature only
        // before its content is set; it removes the default dialog title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // A transparent decor background lets the layout's own shaped background show.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_generic_confirmation_text, container, false);
        mView = view;
        // Binds btnOne, btnTwo, linBottom and linTopButtons; the remaining views are looked up by
        // id in onViewCreated.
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
        // mView is the view stored by onCreateView, the same one passed in here.
        txtTitle = (AnyTextView) mView.findViewById(R.id.txtTitle);
        btnOkay = (Button) mView.findViewById(R.id.btnOkay);
        btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        txtInfo = (AnyTextView) mView.findViewById(R.id.txtInfo);
        imgCross = (ImageView) mView.findViewById(R.id.imgCross);
        txtComments = (EditText) mView.findViewById(R.id.txtComments);
        linParent = (LinearLayout) mView.findViewById(R.id.linParent);

        // validateReason later reads this hint, and a "*" in it makes the comment required in
        // delete-for-me mode.
        txtComments.setHint(hint);
        // Starts disabled so an empty comment cannot be confirmed; the text watcher below enables
        // it again.
        if (isReasonMedatory()) {
            btnOkay.setEnabled(false);
        }

        // The theme is applied only when a theme manager exists; otherwise the layout's own
        // styling stays.
        if (BaseApplication.themeManager != null) {
            BaseApplication.themeManager.applyH2TextStyle(txtTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(txtInfo);
            BaseApplication.themeManager.applyPrimaryFontColor(btnOkay);
            BaseApplication.themeManager.applyPrimaryFontColor(btnCancel);
            BaseApplication.themeManager.applyPrimaryFontColor(txtTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(txtComments);
            BaseApplication.themeManager.applyPrimaryFontColor(btnOne);
            BaseApplication.themeManager.applyPrimaryFontColor(btnTwo);


            BaseApplication.themeManager.applyPrimaryColor(btnOkay);
            BaseApplication.themeManager.applyPrimaryColor(btnCancel);
            BaseApplication.themeManager.applyPrimaryColor(linParent);

            // One drawable instance is set as the background of all four buttons, then each
            // button's background is passed to the theme manager with the palette's background
            // color.
            Drawable layer = Utilities.getDrawableForViews(getContext(), R.drawable.shape_gradient);
            btnOne.setBackground(layer);
            btnTwo.setBackground(layer);
            btnOkay.setBackground(layer);
            btnCancel.setBackground(layer);

            BaseApplication.themeManager.setShapeBackgroundColorEditText(txtComments.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnOne.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnTwo.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnOkay.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnCancel.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
            BaseApplication.themeManager.applyHintColor(txtComments);
        }


        btnCancel.setOnClickListener(this);
        btnOkay.setOnClickListener(this);
        imgCross.setOnClickListener(this);

        // For a null or empty title, the title view is INVISIBLE when the cross is shown, so it
        // still takes up layout space, and GONE otherwise, so it takes none.
        if (title == null || title.equalsIgnoreCase("")) {
            if (isCrossShowing()) {
                txtTitle.setVisibility(View.INVISIBLE);
            } else {
                txtTitle.setVisibility(View.GONE);
            }
        } else {
            setTitle(title);
        }
        // setInfo hides the info line when info is null or empty.
        setInfo(info);
        btnOkay.setText(okayText);
        btnCancel.setText(cancelText);


        // An empty cancel text hides the cancel button, leaving a single-button dialog.
        if (cancelText.equalsIgnoreCase("")) {
            btnCancel.setVisibility(View.GONE);
        }
        if (isCrossShowing()) {
            imgCross.setVisibility(View.VISIBLE);
        }


        // Only afterTextChanged does work: it re-checks btnOkay on every edit, so typing "a"
        // enables it and deleting that "a" disables it again. btnOne is not touched here; in
        // delete-for-me mode it is checked by validateReason in onClick instead.
        txtComments.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isReasonMedatory()) {
                    if (s.toString().equalsIgnoreCase("")) {
                        btnOkay.setEnabled(false);
                    } else {
                        btnOkay.setEnabled(true);
                    }
                }
            }
        });


        // In delete-for-me mode the bottom row replaces the top one and reuses okayText for btnOne
        // and cancelText for btnTwo. The cross is shown whatever crossShowing says.
        if (deleteForMeEnabled) {
            linTopButtons.setVisibility(View.GONE);
            linBottom.setVisibility(View.VISIBLE);
            btnOne.setText(okayText);
            btnTwo.setText(cancelText);
            imgCross.setVisibility(View.VISIBLE);
            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);

            // The comment field becomes four lines tall here. If showCommentField is false it is
            // hidden entirely, which also makes onClick skip the reason check.
            txtComments.setLines(4);
            txtComments.setMaxLines(4);
            if (!showCommentField) {
                txtComments.setVisibility(View.GONE);
            }
            // With showDeleteForEveryOne false, only btnTwo and the cross stay in the bottom row.
            if (!isShowDeleteForEveryOne()) {
                btnOne.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // btnOkay and btnOne share a case, as do btnCancel and btnTwo; deleteForMeEnabled, not the
        // clicked button, decides which callback runs.
        switch (view.getId()) {
            case R.id.btnOkay:
            case R.id.btnOne:
                try {
                    if (!deleteForMeEnabled) {
                        // The keyboard is hidden and the callback receives the current comment
                        // text before the dialog is dismissed.
                        if (callback != null) {
                            Utilities.hideKeyboardEditText(BaseApplication.dockActivity, txtComments);
                            callback.onOkayPressed(txtComments.getText().toString());
                            dismiss();
                        }
                    } else {
                        // A click is valid only when callbackExtended is set and either the reason
                        // check passes or the field is hidden. For example, hint "Reason*" with
                        // empty text and the field shown gives false || false, so a toast appears
                        // and the dialog stays open. The same case with the field hidden is valid.
                        boolean valid = callbackExtended != null && (validateReason(txtComments) || !showCommentField);
                        if (valid) {
                            Utilities.hideKeyboardEditText(BaseApplication.dockActivity, txtComments);
                            callbackExtended.onOkayPressed(txtComments.getText().toString());
                            dismiss();
                        } else {
                            Toast.makeText(getActivity(), "Please enter reason", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch is logged by message and swallowed, so the
                    // dialog stays open if it was thrown before dismiss.
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case R.id.btnCancel:
            case R.id.btnTwo:
                try {
                    // Unlike the okay path, the dialog is dismissed before the callback runs.
                    if (!deleteForMeEnabled) {
                        if (callback != null) {
                            Utilities.hideKeyboardEditText(BaseApplication.dockActivity, txtComments);
                            dismiss();
                            callback.onCancelledPressed();
                        }
                    } else {
                        // In delete-for-me mode the second button reports onOkay1Pressed with the
                        // comment text rather than a cancel.
                        if (callbackExtended != null) {
                            Utilities.hideKeyboardEditText(BaseApplication.dockActivity, txtComments);
                            dismiss();
                            callbackExtended.onOkay1Pressed(txtComments.getText().toString());
                        }
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;

            // The cross dismisses the dialog and then notifies the callback for the current mode,
            // with no keyboard hiding and no reason check.
            case R.id.imgCross:
                if (!deleteForMeEnabled) {
                    if (callback != null) {
                        dismiss();
                        callback.onCrossClicked();
                    }
                } else {
                    if (callbackExtended != null) {
                        dismiss();
                        callbackExtended.onCrossClicked();
                    }
                }
                break;

        }
    }

    /**
     * Null or empty info hides the text view. A later non-empty call sets the text but does not
     * make the view visible again.
     */
    public void setInfo(String info) {
        if (info != null && !info.isEmpty()) {
            txtInfo.setText(info);
        } else {
            txtInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Also makes the title visible, undoing any GONE or INVISIBLE chosen for an empty title.
     */
    public void setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
    }

    public void setConfiguration(String title, String message, String OkText, String cancelText) {
    }

    public void setSingleButton(boolean val) {
        btnCancel.setVisibility(View.GONE);
    }

    public void setCallBack(OnClickListenerWithData callback) {
        this.callback = callback;
    }

    public void setCallBackExtended(OnClickListenerWithDataExtended callback) {
        this.callbackExtended = callback;
    }

    /**
     * These replace the listener set in onViewCreated, so onClick and its callbacks no longer
     * handle that button. btnOkay and btnCancel are null until onViewCreated has run.
     */
    public void setOkayBtnListener(View.OnClickListener d) {
        btnOkay.setOnClickListener(d);
    }

    public void setOkayBtnListener(String text, View.OnClickListener d) {
        btnOkay.setText(text);
        btnOkay.setOnClickListener(d);
    }

    public void setCancelListener(View.OnClickListener d) {
        btnCancel.setOnClickListener(d);
    }

    public void setCancelListener(String text, View.OnClickListener d) {
        btnCancel.setText(text);
        btnCancel.setOnClickListener(d);
    }

    public boolean isCrossShowing() {
        return crossShowing;
    }

    /**
     * Takes effect only before onViewCreated, and a value set before onCreate is overwritten there
     * because KEY_BTN_CROSS_BTN is read without a containsKey check.
     */
    public void setCrossShowing(boolean crossShowing) {
        this.crossShowing = crossShowing;
    }

    public boolean isReasonMedatory() {
        return reasonMedatory;
    }

    /**
     * Read in onViewCreated and in the text watcher, so a change after the view exists affects
     * later edits but not btnOkay's current enabled state.
     */
    public void setReasonMedatory(boolean reasonMedatory) {
        this.reasonMedatory = reasonMedatory;
    }

    // A hint containing "*" marks the field as required.
    private boolean validateReason(EditText text) {
        // With no "*" in the hint, any text passes, even empty; with one, only empty text fails.
        // An exception is logged and counted as valid.
        try {
            if (text.getHint() != null && text.getHint().toString().contains("*")) {
                return !text.getText().toString().equalsIgnoreCase("");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

        return true;
    }

    public boolean isDeleteForMeEnabled() {
        return deleteForMeEnabled;
    }

    /**
     * Read in onViewCreated and onClick, so changing it after the view is built switches click
     * routing but not the layout.
     */
    public void setDeleteForMeEnabled(boolean deleteForMeEnabled) {
        this.deleteForMeEnabled = deleteForMeEnabled;
    }

    public boolean isShowDeleteForEveryOne() {
        return showDeleteForEveryOne;
    }

    /**
     * Read only in onViewCreated, and a KEY_BTN_SHOW_DELETE_FOR_EVERYONE argument overrides it in
     * onCreate.
     */
    public void setShowDeleteForEveryOne(boolean showDeleteForEveryOne) {
        this.showDeleteForEveryOne = showDeleteForEveryOne;
    }
}
