/*
 * Drives the valet screen: the user types or scans a receipt number and confirms a request, then
 * rates the experience with a sad or happy icon plus comments. Views are bound at creation.
 * onViewCreated then styles them, wires listeners and only at the end builds the presenter and
 * calls manageParking, so any view callback it triggers finds listeners and styles in place. User
 * actions reach the presenter through ValetParkingPOps. The presenter drives the screen back
 * through the ValetParkingVOps methods here, which toggle the blocking overlay, button style and
 * label, arrival text and search box state. Scan results come back through onActivityResult into
 * the receipt field.
 */
package com.normevo.ccreakta.newdesign.front.valetparking;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.SideMenuFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

public class ValetParkingFragment extends BaseFragment implements View.OnClickListener, ValetParkingVOps, View.OnTouchListener {
    /**
     * Created in initPresenters and stays null if that construction throws, which is why onDestroy
     * checks it before forwarding.
     */
    ValetParkingPOps presenter;
    View view;
    @BindView(R.id.lblCarInfo)
    AnyTextView lblCarInfo;
    @BindView(R.id.edtSearchMenu)
    AnyEditTextView edtSearchMenu;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.viewDivider1)
    View viewDivider1;
    @BindView(R.id.lblRateYourExperience)
    AnyTextView lblRateYourExperience;
    @BindView(R.id.imgSad)
    ImageView imgSad;
    @BindView(R.id.imgHappy)
    ImageView imgHappy;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.btnSubmitComments)
    AnyButtonView btnSubmitComments;
    @BindView(R.id.viewBlock)
    View viewBlock;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.imgScan)
    ImageView imgScan;
    private IntentIntegrator qrScanner;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.valet_parking_fragment, container, false);
        ButterKnife.bind(this, view);
        // The root hides the keyboard on any touch. Because onTouch returns false, the touch still
        // reaches normal handling.
        view.setOnTouchListener(this);
        return view;
    }

    public static BaseFragment newInstance() {
        return new ValetParkingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: styling, then listeners, then the presenter, whose manageParking call can
        // start updating these views at once.
        initViews();
        setEventListeners();
        initPresenters();
    }

    @Override
    public void getArgumentsData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own resources when the fragment is destroyed. It is
        // skipped when no presenter was ever created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setEventListeners() {
        // Touches on the overlay hide the keyboard just like touches on the root.
        viewBlock.setOnTouchListener(this);
        // Consumes clicks so the views underneath the blocking overlay stay inactive
        viewBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        edtSearchMenu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty receipt text sends nothing. Otherwise the member id and the typed or
                // scanned receipt number go to the presenter.
                if (!getText(edtSearchMenu).isEmpty()) {
                    presenter.addRequest(getMemberId(), getText(edtSearchMenu));
                    btnConfirm.clearFocus();
                }
            }
        });
        imgSad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sad pick tints the sad icon red and returns the happy icon to the theme's
                // primary color, so only one choice looks selected; false marks the rating as
                // negative.
                themeManager.applyIconsColorFilter(imgSad, "#FF0000");
                themeManager.applyIconsColorFilter(imgHappy, theme.getPrimaryColor());
                presenter.manageExperience(false);
            }
        });
        imgHappy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the sad handler: the happy icon gets its fixed highlight color, the
                // sad one goes back to the primary color, and true is reported.
                themeManager.applyIconsColorFilter(imgHappy, "#237F40");
                themeManager.applyIconsColorFilter(imgSad, theme.getPrimaryColor());
                presenter.manageExperience(true);
            }
        });
        btnSubmitComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes nothing directly; the rating and comment reach the presenter earlier
                // through manageExperience and manageExperienceComments.
                presenter.addExperience();
                edtComments.clearFocus();
            }
        });
        edtComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the full current comment text, including the empty text
                // produced when setDefaultButton clears the box.
                presenter.manageExperienceComments(s.toString());
            }
        });
        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQrCode();
            }
        });
    }

    @Override
    public void initPresenters() {
        try {
            // Builds the presenter from the activity, this view, and the shared gson and
            // prefHelper instances (prefHelper fills two parameters), then starts the parking
            // flow.
            presenter = new ValetParkingPOpsImpl(getMainActivity(), this, gson, prefHelper, prefHelper);
            presenter.manageParking();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Resets the screen to its default state: confirm button style and blue shape, both rating
     * icons back to the neutral color, and an empty comment box, which in turn sends an empty
     * comment to the presenter through the text watcher.
     */
    private void setDefaultButton() {
        try {
            themeManager.applyButtonStyle(btnConfirm);
            themeManager.applyIconsColorFilter(imgSad, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyIconsColorFilter(imgHappy, Constants.TEE_SHEET_TOP_BAR_COLOR);
            edtComments.setText("");

            btnConfirm.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setArrivedTypeButton() {
        try {
            // Only the confirm button background changes; label, icons and comments stay as they
            // are.
            btnConfirm.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_parrot_filled_new));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void applyFragmentTheme() {
        // Rating icons start in the font background color, and both buttons get the blue rounded
        // shape with white text.
        themeManager.applyIconsColorFilter(imgSad, theme.getFontBackgroundColor());
        themeManager.applyIconsColorFilter(imgHappy, theme.getFontBackgroundColor());

        btnSubmitComments.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled));
        btnConfirm.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled));
        btnConfirm.setTextColor(Color.parseColor("#ffffff"));
        btnSubmitComments.setTextColor(Color.parseColor("#ffffff"));
    }


    private void initViews() {
        try {
            // Styles both labels as bold H2 text and gives the labels and text fields the top-bar
            // color. If one step throws, the remaining steps, including creating the scanner
            // helper, are skipped and the error is only logged.
            themeManager.applyH2TextStyle(lblCarInfo);
            themeManager.applyBoldStyle(lblCarInfo);
            themeManager.applyH2TextStyle(lblRateYourExperience);
            themeManager.applyBoldStyle(lblRateYourExperience);
            themeManager.applyBackgroundFontColor(lblRateYourExperience);
            themeManager.applyBackgroundFontColor(lblCarInfo);
            themeManager.applyCustomFontColor(edtComments, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(lblRateYourExperience, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(lblCarInfo, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(edtSearchMenu, Constants.TEE_SHEET_TOP_BAR_COLOR);
            linRoot.setBackgroundColor(Color.parseColor(Constants.sheetBackgroundColor));
            qrScanner = new IntentIntegrator(getMainActivity());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setSubmitButtonType(int buttonType) {
        // Type 2 selects the arrived style. Every other value, such as 0 or 1, runs the full reset
        // in setDefaultButton.
        switch (buttonType) {
            case 2:
                setArrivedTypeButton();
                break;
            default:
                setDefaultButton();
                break;
        }
    }

    @Override
    public void showSubmitButtonText(String message) {
        try {
            // Null or empty text keeps the previous label instead of blanking the button.
            if (Utilities.notNullOrEmpty(message))
                btnConfirm.setText(message);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showArrivedTime(String hintMessage) {
        try {
            // The visibility check only avoids a redundant call; the text is set either way.
            if (lblCarInfo.getVisibility() == View.GONE) {
                lblCarInfo.setVisibility(View.VISIBLE);
            }
            lblCarInfo.setText(hintMessage);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideArrivedTime() {
        try {
            if (lblCarInfo.getVisibility() == View.VISIBLE) {
                lblCarInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void checkForTopBar() {
        try {
            setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            Utilities.log(ValetParkingFragment.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            // The top bar is adjusted only while this fragment is recorded as the current top
            // fragment, compared without regard to case.
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ValetParkingFragment.class.getSimpleName())) {
                customTopBar.hideRightIcons();
                customTopBar.setTitle("Valet");
                // A gone bar is made visible. A visible bar shorter than 10 pixels is treated as
                // collapsed and animated open with expand.
                if (customTopBar.getVisibility() == View.GONE) {
                    customTopBar.setVisibility(View.VISIBLE);
                } else if (customTopBar.getHeight() < 10) {
                    expand(customTopBar);
                }
                Log.e(ValetParkingFragment.class.getSimpleName(), "Calling");
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideDisabledView() {
        try {
            // Removing the overlay makes the controls below it usable again; showDisabledView puts
            // it back.
            if (viewBlock.getVisibility() == View.VISIBLE) {
                viewBlock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showDisabledView() {
        try {
            viewBlock.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadDefaultEdtBackground() {
        try {
            // Normal white rounded border for the receipt field. loadRedCorneredEdtBackground
            // swaps in the alternate border, and neither method changes the text.
            edtSearchMenu.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_circled_corners_dim_1_white));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadRedCorneredEdtBackground() {
        try {
            edtSearchMenu.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_circled_corners_dim_1_read));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setReceiptNo(String receiptNumber) {
        try {
            edtSearchMenu.setText(receiptNumber);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setReceiptHint(String hintMessage) {
        try {
            edtSearchMenu.setHint(hintMessage);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void disableSearchView() {
        try {
            // Hiding the scan icon along with disabling the field means no new scan can be started
            // while the receipt number is locked.
            edtSearchMenu.setEnabled(false);
            imgScan.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void enabledSearchView() {
        try {
            edtSearchMenu.setEnabled(true);
            imgScan.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void resetFeedBackScreen() {
    }

    @Override
    public void showHappyClicked() {

    }

    @Override
    public void showSadClicked() {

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
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed, and click or scroll handling still runs
        // after the keyboard closes.
        hideKeyboard();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The zxing helper returns null for request codes it did not issue, so those fall through
        // to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan was cancelled or read nothing. Otherwise the code fills
            // the receipt field, and the user still has to press confirm.
            if (result.getContents() == null) {
                showInfoDialog("Scanning error");
            } else {
                try {
                    if (result.getContents() != null) {
                        String code = result.getContents();
                        edtSearchMenu.setText(code);
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void scanQrCode() {
        try {
            // Building the integrator from this fragment routes the scanner result back to this
            // fragment's onActivityResult.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(ValetParkingFragment.this);
            integrator.setPrompt("Scan Code");
            integrator.initiateScan();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }
}
