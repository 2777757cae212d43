/*
 * Shows an open member check in a dialog where the user can add a tip and rate the service, then
 * pay. onCreate parses the check from JSON arguments, and onViewCreated styles the buttons, then
 * wires listeners and sets the initial pay label. The tip is held in two places, the tip field and
 * the edtTip text. Preset buttons write the text, and a text watcher then recomputes tip and the
 * total shown on the pay button. On pay, the dialog closes and hands a PaymentRequest with member
 * id, tip and survey feedback to the callback set through setCallback.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheck;
import com.normevo.ccreakta.model.newdesign.openchecks.PaymentRequest;
import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;
import com.normevo.ccreakta.utils.Utilities;

@Instrumented
public class CheckPaymentDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Collects the rating, comments and check id as the user interacts; it is sent as part of the
     * PaymentRequest.
     */
    SurveyFeedback surveyFeedback = new SurveyFeedback();
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgSad)
    ImageView imgSad;
    @BindView(R.id.imgHappy)
    ImageView imgHappy;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.lblTip)
    AnyTextView lblTip;
    @BindView(R.id.edtTip)
    AnyEditTextView edtTip;
    @BindView(R.id.btnTip10)
    AnyButtonView btnTip10;
    @BindView(R.id.btnTip15)
    AnyButtonView btnTip15;
    @BindView(R.id.btnTip18)
    AnyButtonView btnTip18;
    @BindView(R.id.btnPayNow)
    AnyButtonView btnPayNow;
    @BindView(R.id.btnCancel)
    AnyButtonView btnCancel;
    @BindView(R.id.linTip)
    LinearLayout linTip;

    View view;
    private OnItemClickCallback callback;
    private MemberCheck check;
    /**
     * Kept in step with edtTip by calculateTotal; pay uses it only to decide whether to parse the
     * tip text or send 0.
     */
    private double tip;
    /**
     * Comes from the "SHOW_TIP_DIALOG" argument, which is false when the argument is absent.
     */
    private boolean showTipDialog = true;


    private void applyTheme() {
    }

    private void calculatePercentage(double percentage, MemberCheck memberCheck) {
        try {
            // A grand total of 40.0 at 0.15 gives a tip of 6.0; setting the text then triggers the
            // edtTip watcher, which recomputes the total.
            tip = memberCheck.getGrandTotal() * percentage;
            double totalAmount = tip;
            edtTip.setText(Utilities.getFormattedDouble(totalAmount, "00"));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Called on every edit of the tip field; a grand total of 40.0 with tip text "6" gives tip 6.0
     * and a label built from "46.0".
     */
    private void calculateTotal() {
        try {
            double total = check.getGrandTotal();
            // An empty tip field sets tip to 0 while the total shows the grand total only.
            if (edtTip.getText().toString().length() > 0) {
                // If the text is not a number, such as ".", the exception is swallowed, so tip and
                // the pay label keep their previous values.
                total += Double.parseDouble(edtTip.getText().toString());
                tip = Double.parseDouble(edtTip.getText().toString());
            } else {
                tip = 0;
            }
            setButtonText(total);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Highlights the chosen preset, resets the other two, and then computes the tip from that
     * preset's fraction.
     */
    private void handleTipe(TIPS tips) {
        double amount;
        switch (tips) {
            case TIP_10:
                amount = 0.1;
                setSelectedButton(btnTip10);
                setDefaultButton(btnTip15);
                setDefaultButton(btnTip18);
                break;
            case TIP_15:
                amount = 0.15;
                setSelectedButton(btnTip15);
                setDefaultButton(btnTip10);
                setDefaultButton(btnTip18);
                break;
            case TIP_18:
                amount = 0.18;
                setSelectedButton(btnTip18);
                setDefaultButton(btnTip10);
                setDefaultButton(btnTip15);
                break;
            // Reached only for a null-free value outside the three constants, so nothing changes.
            default:
                return;
        }
        calculatePercentage(amount, check);
    }

    private void initViews() {
        try {
            setDefaultButton(btnTip10);
            setDefaultButton(btnTip15);
            setDefaultButton(btnTip18);
            setGreenButton(btnPayNow);
            setRedButton(btnCancel);
            // INVISIBLE hides the tip row but keeps its space in the layout, unlike GONE.
            if (showTipDialog) {
                linTip.setVisibility(View.VISIBLE);
            } else {
                linTip.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setButtonText(Double total) {
        try {
            String m_Text = "Pay ";
            // Double.toString formats the amount, so 46.0 is passed as "46.0" for currency
            // formatting.
            m_Text += Utilities.getCurrencyWithAmount(Double.toString(total));
            btnPayNow.setText(m_Text);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Applies the unselected preset style; initViews and handleTipe reuse it to reset buttons.
     */
    private void setDefaultButton(Button button) {
        try {
            button.setBackground(Utilities.getDrawableForViews(button.getContext(), R.drawable.shape_cornered_blue_filled_2));
            themeManager.applyB1TextStyle(button);
            themeManager.applyBackgroundFontColor(button);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Requires check to be non-null, because the final line reads its grand total for the initial
     * pay label.
     */
    private void setEventListeners() {
        imgSad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeManager.applyIconsColorFilter(imgSad, "#FF0000");
                themeManager.applyIconsColorFilter(imgHappy, theme.getPrimaryColor());
                // Each rating tap overwrites the remark, so only the last face tapped is sent.
                surveyFeedback.setRemarks("Bed");
            }
        });
        imgHappy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeManager.applyIconsColorFilter(imgHappy, "#237F40");
                themeManager.applyIconsColorFilter(imgSad, theme.getPrimaryColor());
                surveyFeedback.setRemarks("Good");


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
            public void afterTextChanged(Editable comment) {
                // Stores the full comment text after every edit, so the feedback always holds the
                // current contents.
                surveyFeedback.setComments(comment.toString());

            }
        });
        btnTip10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipe(TIPS.TIP_10);
            }
        });
        btnTip15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipe(TIPS.TIP_15);
            }
        });
        btnTip18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipe(TIPS.TIP_18);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.hideKeyboardEditText(getContext(), edtComments);
                CheckPaymentDialog.this.dismiss();

            }
        });
        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utilities.hideKeyboardEditText(getContext(), edtComments);
                    // The dialog is dismissed before the request is built, so it closes even if
                    // the callback is null or the tip text fails to parse.
                    dismiss();
                    if (callback != null) {
                        // The member id comes from the Configuration singleton, and the tip is
                        // parsed again from the field only when tip is above 0; otherwise 0 is
                        // sent.
                        PaymentRequest request = new PaymentRequest(Configuration.getInstance().getMember().getMemberId().intValue(), tip > 0 ? Double.parseDouble(edtTip.getText().toString()) : 0, surveyFeedback);
                        callback.onItemClicked(request);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });
        // Ties manual edits and preset buttons to one path, because both change the text and end
        // in calculateTotal.
        edtTip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotal();
            }
        });
        // Shows the untipped grand total until the tip text changes.
        setButtonText(check.getGrandTotal());
    }

    private void setGreenButton(Button button) {
        try {
            button.setBackground(Utilities.getDrawableForViews(button.getContext(), R.drawable.shape_cornered_parrot_filled_new));
            themeManager.applyB1TextStyle(button);
            themeManager.applyCustomFontColor(button, "#ffffff");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setRedButton(Button button) {
        try {
            button.setBackground(Utilities.getDrawableForViews(button.getContext(), R.drawable.shape_cornered_pink_corners));
            themeManager.applyB1TextStyle(button);
            themeManager.applyCustomFontColor(button, "#ffffff");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setSelectedButton(Button button) {
        try {
            button.setBackground(Utilities.getDrawableForViews(button.getContext(), R.drawable.shape_cornered_blue_filled_3));
            themeManager.applyB1TextStyle(button);
            themeManager.applyCustomFontColor(button, "#ffffff");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here; a missing "CHECK_PAYMENT" value leaves check null,
        // and setEventListeners later reads from it.
        String data = getArguments().getString("CHECK_PAYMENT");
        showTipDialog = getArguments().getBoolean("SHOW_TIP_DIALOG");
        Gson gson = new Gson();
        if (data != null) {
            // The check id also becomes the feedback reference id so the survey is linked to this
            // check.
            check = GsonInstrumentation.fromJson(gson, data, MemberCheck.class);
            surveyFeedback.setReferenceId(check.getCheckId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.setCancelable(true);
        // Must run before the content view is added, which is why it sits in onCreateView before
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_paycheck, container,
                false);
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
        initViews();
        setEventListeners();
        applyTheme();
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Each constant maps in handleTipe to 0.1, 0.15 or 0.18 of the grand total.
     */
    public enum TIPS {
        TIP_10,
        TIP_15,
        TIP_18
    }
}
