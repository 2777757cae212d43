/*
 * Shows a member's due charges as editable rows, lets the user pick a card or bank account and a
 * payment date from drop-down popups, and after a confirmation asks the server for a surcharge
 * quote before opening the surcharge details screen. onViewCreated wires listeners and then
 * loadPayments fetches payment properties, instruments and due payments through PaymentManager
 * callbacks; each response goes to a handle method that fills fields and views. The Payment
 * objects in duePayments carry the entered amounts, which text watchers update and
 * showTotalAmountsInFooter sums into totalAmount, while paymentInstrument holds the chosen account
 * read by validate and makePayment. Two local broadcasts re-enter the flow: one reloads due
 * payments, the other replays the parent's selected object through onItemClicked. Touches, opening
 * the drawer and destroying the view all dismiss the popups and hide the keyboard.
 */
package com.normevo.ccreakta.fragments.statements;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnDrawerOpen;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ExpandedListview;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.payment.PaymentManager;
import com.normevo.ccreakta.dao.statement.SurchargesWrapper;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.MyAccountsFragment;
import com.normevo.ccreakta.model.payment.Payment;
import com.normevo.ccreakta.model.payment.PaymentGroup;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.model.payment.PaymentProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.DuePaymentsBinder;
import com.normevo.ccreakta.viewbinders.PaymentCardsBinder;
import com.normevo.ccreakta.viewbinders.PaymentDatesBinder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One onClick handles the three tappable fields, onTouch and onDrawerOpen close popups, and
 * onItemClicked receives instruments chosen in a binder or passed on by the parent fragment.
 */
public class PayStatementFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback, View.OnTouchListener, OnDrawerOpen {

    /**
     * Display pattern for txtPaymentDate and the dates popup; server dates arrive and leave as
     * "MM/dd/yyyy" and are converted to and from this pattern.
     */
    private final String PAYMENT_DATE_FORMAT = "MMM dd, yyyy";
    @BindView(R.id.linParent)
    LinearLayout linParent;

    @BindView(R.id.linDetailsH1Bg)
    LinearLayout linDetailsH1Bg;
    @BindView(R.id.linPaymentDetailsH1Bg)
    LinearLayout linPaymentDetailsH1Bg;
    @BindView(R.id.txtLblReceiveType)
    AnyTextView txtLblReceiveType;
    @BindView(R.id.txtLblAmountDue)
    AnyTextView txtLblAmountDue;
    @BindView(R.id.txtLblPaymentAmt)
    AnyTextView txtLblPaymentAmt;
    @BindView(R.id.txtCurrentDate)
    AnyTextView txtCurrentDate;

    @BindView(R.id.listDuePayments)
    ExpandedListview listDuePayments;
    @BindView(R.id.linParentList)
    LinearLayout linParentList;

    @BindView(R.id.txtLblTotalAmount)
    AnyTextView txtLblTotalAmount;

    /**
     * Shows the running total of entered amounts, formatted as currency.
     */
    @BindView(R.id.txtAmountReceived)
    AnyTextView txtAmountReceived;

    /**
     * Hidden while a bank account (type id 2) is selected; required by validate only when security
     * codes are enabled and the account is not type 2.
     */
    @BindView(R.id.txtSecurityCode)
    AnyEditTextView txtSecurityCode;

    /**
     * Holds the chosen date in PAYMENT_DATE_FORMAT; validate and makePayment convert it back to
     * "MM/dd/yyyy".
     */
    @BindView(R.id.txtPaymentDate)
    AnyTextView txtPaymentDate;

    @BindView(R.id.txtInfo)
    AnyTextView txtInfo;

    @BindView(R.id.linPaymentInfoH1)
    LinearLayout linPaymentInfoH1;

    @BindView(R.id.txtMakePayment)
    AnyButtonView txtMakePayment;


    PaymentManager paymentManager;
    /**
     * Sum of the positive entered amounts, recomputed from every row on each edit; validate
     * rejects a value of zero or below.
     */
    double totalAmount = 0D;
    /**
     * Lets a second tap on txtInfo close the card popup instead of opening another; the popup's
     * dismiss listener resets it.
     */
    private boolean visaPopShowing = false;
    private ArrayListAdapter<Payment> adapterDuePayments;
    private ArrayList<PaymentInstrument> paymentInstruments;
    private ArrayList<Payment> duePayments;
    /**
     * The instruments are split by type id: 2 goes to the ACH list, every other id to the credit
     * card list; handleCreditCards replaces both lists and onItemClicked appends to them.
     */
    private ArrayList<PaymentInstrument> paymentInstrumentsCC;
    private ArrayList<PaymentInstrument> paymentInstrumentsACH;
    /**
     * Taken from the parent MyAccountsFragment in onCreate and read only by initViews for the
     * prompt text; the properties loaded from the server are kept separately in
     * payementProperties.
     */
    private PaymentProperties paymentProperties;
    /**
     * Dates from the payment properties, already converted to PAYMENT_DATE_FORMAT, listed in the
     * date popup.
     */
    private ArrayList<String> datesList;
    private PopupWindow popUpSelectCard;
    private PopupWindow popUpSelectDate;

    private ArrayListAdapter<PaymentInstrument> adapterPaymentCards;
    private ArrayListAdapter<String> adapterPaymentDates;
    private boolean ccMerchantEFT = false;
    private boolean datesPopUpShown = false;
    /**
     * The account the payment will be charged to; stays null until handleCreditCards picks a
     * default or the user chooses one, and validate refuses to continue while it is null.
     */
    private PaymentInstrument paymentInstrument = null;
    View view;

    /**
     * Server-loaded properties that drive validation, the add-new entries, the security code hint
     * and amount prefilling; null until getPaymentProperties returns.
     */
    private PaymentProperties payementProperties;



    /**
     * Fires on the "com.ccreakta.refresh" local broadcast: the security code is cleared and due
     * payments are fetched again, and handleDuePayments then rebuilds every row.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                txtSecurityCode.setText("");
                getDuePayment();
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    };


    public PayStatementFragment() {
    }

    public static BaseFragment newInstance() {
        PayStatementFragment fm = new PayStatementFragment();
        return fm;
    }

    /**
     * Walks up getParentFragment recursively and returns the outermost fragment, or the argument
     * itself when it has no parent; for this fragment inside B inside C it returns C. The add-new
     * screens opened from the list use it as their target fragment.
     */
    public static Fragment getRootParentFragment(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment;
        }
        return getRootParentFragment(parentFragment);
    }

    /**
     * Header bars get the H2 style, labels the primary font color, and the calendar icon is placed
     * at the right of the date field; the two selector fields receive background tints from the
     * secondary, primary and divider colors in the order shown.
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applyH2ViewStyle(linDetailsH1Bg);
        themeManager.applyH2ViewStyle(linPaymentInfoH1);
        themeManager.applyPrimaryFontColor(txtLblReceiveType);
        themeManager.applyPrimaryFontColor(txtLblAmountDue);
        themeManager.applyPrimaryFontColor(txtLblPaymentAmt);
        themeManager.applyPrimaryFontColor(txtLblTotalAmount);
        themeManager.applyPrimaryFontColor(txtAmountReceived);
        themeManager.applyPrimaryFontColor(txtInfo);
        themeManager.applyPrimaryFontColor(txtPaymentDate);
        themeManager.setShapeBackgroundColor(txtInfo.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtPaymentDate.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        Drawable dwn = getDrawable(R.drawable.ic_menu_calendar);
        themeManager.getColoredDrawable(dwn, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        setViewDrawablesLTRB(txtPaymentDate, null, null, dwn, null);

        themeManager.applyPrimaryFontColor(txtInfo);
        themeManager.setShapeBackgroundColor(txtInfo.getBackground(), theme.getPalette().getPrimaryColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtInfo.getBackground(), theme.getPalette().getDividerColor().getColorCode());

        themeManager.applyPrimaryFontColor(txtPaymentDate);
        themeManager.setShapeBackgroundColor(txtPaymentDate.getBackground(), theme.getPalette().getPrimaryColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtPaymentDate.getBackground(), theme.getPalette().getDividerColor().getColorCode());


    }

    public void showDialog(String title, String info, boolean needBack) {

    }

    /**
     * Shows a ConfirmationDialog through the activity's fragment manager, tagged with the dialog's
     * class name.
     */
    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }


    //region main
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent must be a MyAccountsFragment, or the cast fails. The lists start empty so
        // that the size checks in loadPayments trigger fetches the first time the view is created,
        // and the fragment registers itself with DockActivity so opening the drawer closes its
        // popups.
        super.onCreate(savedInstanceState);
        paymentProperties = ((MyAccountsFragment) getParentFragment()).paymentProperties;
        paymentManager = new PaymentManager(getActivity());
        paymentInstruments = new ArrayList<>();
        paymentInstrumentsCC = new ArrayList<>();
        paymentInstrumentsACH = new ArrayList<>();
        datesList = new ArrayList<>();
        duePayments = new ArrayList<>();
        ((DockActivity) getMainActivity()).callBackOnDrawerOpen = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view's touch listener lets a touch on empty space dismiss popups; binding must
        // come before onViewCreated uses any bound view.
        view = inflater.inflate(R.layout.fragment_pay_statement, container, false);
        view.setOnTouchListener(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Popups are dismissed before super.onDestroyView, while their anchor views still exist.
        hideOtherViews();
        super.onDestroyView();
        // Both receivers registered in onViewCreated are unregistered here.
        unRegisterBroadCastReceiver();
        unRegisterBroadCastForPaymentCard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners and adapters are set up before loadPayments so that fetch callbacks find
        // initialised views; the receivers are registered here and unregistered in onDestroyView,
        // so each view lifetime registers them once.
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        initViews();
        loadPayments();
        registerBroadCastReceiver();
        registerBroadCastForPaymentCard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the host which bottom-menu state to show, using this class's simple name as the
        // key.
        handleBottomMenu(PayStatementFragment.class.getSimpleName());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
    }

    @Override
    protected void setEventListeners() {
        // The touch listener on linParent makes touches inside the content, not just on the root
        // view, close popups.
        txtInfo.setOnClickListener(this);
        txtPaymentDate.setOnClickListener(this);
        txtMakePayment.setOnClickListener(this);
        linParent.setOnTouchListener(this);
    }
    //endregion


    private void registerBroadCastForPaymentCard() {
        try {
            // Listens for "com.ccreakta.cards"; any failure to register is logged rather than
            // thrown.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cardsBroadCastReceiver, new IntentFilter("com.ccreakta.cards"));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void unRegisterBroadCastForPaymentCard() {
        try {
            if (cardsBroadCastReceiver != null) {
                // The null check matters only if the field was never set; unregistering an unknown
                // receiver is simply logged if it throws.
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cardsBroadCastReceiver);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void registerBroadCastReceiver() {
        // Unlike the cards receiver, a failure here is not caught and would propagate out of
        // onViewCreated.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver, new IntentFilter("com.ccreakta.refresh"));
    }

    private void unRegisterBroadCastReceiver() {
        if (refreshBroadCastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
    }

    /**
     * Reads the object the parent fragment holds and feeds it through onItemClicked, the same path
     * as an instrument chosen in a binder; a wrong parent type is caught and logged.
     */
    private BroadcastReceiver cardsBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                MyAccountsFragment frag = (MyAccountsFragment) getParentFragment();
                if (frag.object != null) {
                    onItemClicked(frag.object);
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    };

    private void initViews() {
        // The due payments binder receives this fragment both as its context owner and as its
        // callback target.
        adapterDuePayments = new ArrayListAdapter<>(getActivity(), duePayments, new DuePaymentsBinder(getActivity(), this, this));
        listDuePayments.setAdapter(adapterDuePayments);
        Drawable dwn = getDrawable(R.drawable.ic_down_arrow);
        dwn = themeManager.getColoredDrawable(dwn, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        setViewDrawablesLTRB(txtInfo, null, null, dwn, null);
        if (paymentProperties != null) {
            // Option 1 is credit card only, 2 is bank account only, 3 is both, and 0 leaves the
            // prompt blank; any other value keeps the layout's text. Nothing happens when the
            // parent supplied no properties.
            switch (paymentProperties.getPaymentOption()) {
                case 0:
                    txtInfo.setText("");
                    break;
                case 1:
                    txtInfo.setText("Select Credit Card");
                    break;
                case 2:
                    txtInfo.setText("Select Bank Account");
                    break;
                case 3:
                    txtInfo.setText("Select Credit Card/Bank Account");
                    break;
            }
        }

    }

    private void handleDuePayments(ArrayList<Payment> duePayments) {
        try {
            // Existing rows are removed first, otherwise a refresh would append a second set
            // of rows; an empty or null list clears the rows and the total.
            linParentList.removeAllViews();
            // Each entered amount is reset to 0 before rows are built, so the total starts clean;
            // addRow may then prefill a row with its due amount, and updateTotalPayments sums the
            // result once all rows exist.
            if (duePayments != null && duePayments.size() > 0) {
                for (Payment payment : duePayments) {
                    payment.setEdtTextAmount(0.0);
                }
                addChargesScreen(duePayments);
                updateTotalPayments(duePayments);
            } else {
                // With no due payments the total is forced to 0 here, because updateTotalPayments
                // ignores empty lists.
                totalAmount = 0;
                txtAmountReceived.setText(Utilities.getCurrencyWithAmount(totalAmount));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only recomputes for a non-empty list, so an empty or null list leaves totalAmount as it was.
     */
    private void updateTotalPayments(ArrayList<Payment> duePayments) {
        if (duePayments != null && duePayments.size() > 0) {
            showTotalAmountsInFooter(duePayments);
        }
    }

    /**
     * Each fetch runs only when its data is missing: properties when null, instruments when either
     * list is empty, due payments when the list is empty. A member with only credit cards has an
     * empty ACH list, so instruments are refetched each time the view is created. When due
     * payments are already held, the rows are rebuilt from memory without a request.
     */
    private void loadPayments() {
        if (getPayementProperties() == null) {
            getPaymentProperties();
        }
        // The three requests run without waiting for each other, so handleCreditCards can run
        // before the properties arrive, in which case the ACH date prefill in
        // handleClickCreditCards is skipped.
        if ((getPaymentInstrumentsCC() != null && getPaymentInstrumentsCC().size() < 1) || (getPaymentInstrumentsACH() != null && getPaymentInstrumentsACH().size() < 1)) {
            getPaymentCards();
        }
        if (getDuePayments() != null && getDuePayments().size() < 1) {
            getDuePayment();
        } else {
            handleDuePayments(getDuePayments());
        }
    }

    private void getPaymentCards() {
        // The member id comes from the Configuration singleton; an invalid response is ignored
        // without any message to the user.
        paymentManager.loadPaymentInstruments(Configuration.getInstance().getMember().getMemberId(),
                new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            handleCreditCards((ArrayList<PaymentInstrument>) response.getResponse());
                        }
                    }
                });
    }

    private void getDuePayment() {
        paymentManager.loadDuePayments(Configuration.getInstance().getMember().getMemberId(),
                new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            // The fetched list replaces the field, and the rows are then rebuilt
                            // from it.
                            setDuePayments((ArrayList<Payment>) response.getResponse());
                            handleDuePayments(getDuePayments());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtMakePayment:
                makePayment();
                break;
            case R.id.txtPaymentDate:
                // A tap while the popup is open dismisses it, and the dismiss listener clears the
                // flag; otherwise a new popup is built from the current date list.
                if (popUpSelectDate != null && isDatesPopUpShown()) {
                    popUpSelectDate.dismiss();
                } else {
                    setDatesPopUpShown(true);
                    Drawable dwn = getDrawable(R.drawable.ic_menu_calendar);
                    themeManager.getColoredDrawable(dwn, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    setViewDrawablesLTRB(txtPaymentDate, null, null, dwn, null);
                    showDatesList(getDatesList(), txtPaymentDate);
                }
                break;
            case R.id.txtInfo:
                // Same toggle for the account popup; the arrow flips to up while it is open and
                // the dismiss listener restores the down arrow.
                if (popUpSelectCard != null && isVisaPopShowing()) {
                    popUpSelectCard.dismiss();
                } else {
                    setVisaPopShowing(true);
                    Drawable dwn = getDrawable(R.drawable.ic_up_arrow);
                    setViewDrawablesLTRB(txtInfo, null, null, dwn, null);
                    themeManager.getColoredDrawable(dwn, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    // The ACH list is the first argument, but showCreditCards places the credit
                    // card section first.
                    showCreditCards(getPaymentInstrumentsACH(), getPaymentInstrumentsCC(), txtInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes both popups and the soft keyboard; used on touch, drawer open and view destruction.
     */
    private void hideOtherViews() {
        dismissPopups();
        Utilities.hideKeyboard(getActivity());
    }

    /**
     * Only after validate passes is a confirmation shown that quotes totalAmount; the payment
     * group is built when Ok is pressed, so edits made while the dialog is open are not seen by
     * this check.
     */
    private void makePayment() {
        try {
            if (validate()) {
                final GenericConfirmationDialog dialog = new GenericConfirmationDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("info", "Are you sure?\nYou want to proceed with amount " + Utilities.getCurrencyWithAmount(totalAmount));
                bundle.putString("cancel_info", "Cancel");
                bundle.putString("okay_info", "Ok");
                dialog.setArguments(bundle);
                dialog.setCallBack(new OnClickListener() {
                    @Override
                    public void onOkayPressed() {
                        try {
                            final PaymentGroup paymentGroup = new PaymentGroup();
                            // Payments with no positive entered amount are removed from a copy
                            // of duePayments, so the fragment's own list keeps every row.
                            final ArrayList<Payment> paymentsToPay = new ArrayList<>(duePayments);
                            // Example: rows with entered amounts 50.0, 0.0 and 25.5 leave two
                            // payments worth 75.5. The list copy is shallow, so the setters below
                            // change the same Payment objects the rows are bound to.
                            for (Iterator<Payment> iter = paymentsToPay.iterator(); iter.hasNext(); ) {
                                Payment payment = iter.next();
                                if (payment.getEdtTextAmount() > 0) {
                                    payment.setAmount(payment.getEdtTextAmount());
                                    // The displayed date is converted back to the "MM/dd/yyyy"
                                    // pattern for every payment, so all payments in the group
                                    // share one date.
                                    payment.setPaymentDate(Utilities.getFormattedDate(txtPaymentDate.getText().toString(), PAYMENT_DATE_FORMAT, "MM/dd/yyyy"));
                                    payment.setMemberId(Configuration.getInstance().getMember().getMemberId());
                                    payment.setPaymentSource(Payment.AR_PAYMENT_SOURCE_APP);
                                } else {
                                    iter.remove();
                                }
                            }
                            // The group gets the filtered copy.
                            paymentGroup.setPayments(paymentsToPay);
                            paymentGroup.setPaymentInstrument(paymentInstrument);

                            // The loader is hidden in the callback whatever the outcome; a valid
                            // response with a body opens SurchargeDetailsFragment with the group,
                            // the quote and the selected account, and anything else shows the
                            // server's message.
                            showLoader();
                            paymentManager.getSurcharge(paymentGroup, new OnFetchData() {
                                @Override
                                public void receivedData(Response response) {
                                    hideLoader();
                                    if (response.isValid() && response.getResponse() != null) {
                                        SurchargesWrapper surchargesWrapper = (SurchargesWrapper) response.getResponse();
                                        replaceFragment(SurchargeDetailsFragment.newInstance(paymentGroup, surchargesWrapper,getPaymentInstrument()));
                                    } else {
                                        showInfoDialog(response.getResponseMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Utilities.log(e);
                        }
                    }


                    @Override
                    public void onCancelledPressed() {

                    }

                    @Override
                    public void onCrossClicked() {

                    }
                });
                // Shown through the main activity's fragment manager, tagged with the dialog's
                // class name.
                dialog.show(getMainActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged and reported with a
            // generic message.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            showInfoDialog("Unable to make payments");
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure: loaded properties (fails
     * silently), a selected account, a positive total, the security code, then a convertible date.
     * Any exception also yields false.
     */
    private boolean validate() {
        try {
            if (getPayementProperties() == null) {
                return false;
            }
            if (getPaymentInstrument() == null) {
                showInfoDialog("You need to add an account(Credit Card/Bank Account).");
                return false;
            }
            if (totalAmount <= 0) {
                showInfoDialog("Please enter some amount.");
                return false;
            }
            // The security code is required only when properties enable it, the field is blank,
            // and the account is not a bank account (type id 2).
            if (payementProperties.getEnableSecurityCode() && (getText(txtSecurityCode) == null || getText(txtSecurityCode).isEmpty()) && paymentInstrument.getTypeId() != 2) {
                txtSecurityCode.requestFocus();
                showInfoDialog("Security Code is required");
                return false;
            }
            // An empty result after converting the displayed date counts as no date selected.
            String date = Utilities.getFormattedDate(txtPaymentDate.getText().toString(), PAYMENT_DATE_FORMAT, "MM/dd/yyyy");
            if (date.isEmpty()) {
                showInfoDialog("Please select payment date.");
                return false;
            }
        } catch (Exception e) {
            Utilities.log(e);
            return false;
        }
        return true;
    }

    /**
     * Builds the popup rows in this order: a credit card header (-1) and cards, an ACH header (-2)
     * and accounts, then add-new entries (-3 card, -4 ACH) allowed by the payment option when
     * adding accounts is enabled. Example: option 3, two cards, no ACH gives header, card, card,
     * add card, add ACH.
     */
    private void showCreditCards(List<PaymentInstrument> paymentInstrumentsACH, List<PaymentInstrument> paymentInstrumentsCC, View view) {
        // Negative type ids mark section headers and "add new" entries
        List<PaymentInstrument> paymentInstruments = new ArrayList<PaymentInstrument>();
        if (paymentInstrumentsCC != null && paymentInstrumentsCC.size() > 0) {
            paymentInstruments.add(getNewPaymentInstrument("Credit Cards List", -1));
            paymentInstruments.addAll(paymentInstrumentsCC);
        }
        if (paymentInstrumentsACH != null && paymentInstrumentsACH.size() > 0) {
            paymentInstruments.add(getNewPaymentInstrument("ACH EFT Account List", -2));
            paymentInstruments.addAll(paymentInstrumentsACH);
        }
        if (getPayementProperties() != null) {
            int paymentOption = getPayementProperties().getPaymentOption();
            if (getPayementProperties().getAddNewAccount()) {
                if (paymentOption == 3) {
                    paymentInstruments.add(getNewPaymentInstrument("Add New Credit Card", -3));
                    paymentInstruments.add(getNewPaymentInstrument("Add New ACH EFT", -4));
                } else if (paymentOption == 1) {
                    paymentInstruments.add(getNewPaymentInstrument("Add New Credit Card", -3));
                } else if (paymentOption == 2) {
                    paymentInstruments.add(getNewPaymentInstrument("Add New ACH EFT", -4));
                }
            }
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_window_cards, null);
        // A new popup, as wide as the anchor view, is built on every open, together with a new
        // adapter over this combined list.
        popUpSelectCard = new PopupWindow(layout, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView popupList = (ScrollListenerListView) layout.findViewById(R.id.listMenu);
        AnyTextView txtAddNewCard = (AnyTextView) layout.findViewById(R.id.txtAddNewCard);
        adapterPaymentCards = new ArrayListAdapter<>(getActivity(), paymentInstruments, new PaymentCardsBinder(getActivity(), this));

        // The footer link uses this fragment as the target of the add-card screen, while the list
        // entry below uses the root parent fragment.
        txtAddNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopups();
                AddNewCreditCardFragment addNewCreditCardFragment = AddNewCreditCardFragment.newInstance(payementProperties);
                addNewCreditCardFragment.setTargetFragment(PayStatementFragment.this, 0);
                replaceFragment(addNewCreditCardFragment);
            }
        });
        popupList.setAdapter(adapterPaymentCards);
        themeManager.applyListDividerColor(popupList);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows (-1, -2) only close the popup; -3 opens the add-card screen, -4
                // opens the ACH screen with the properties passed as JSON under
                // "payment_properties", and any real account is selected.
                popUpSelectCard.dismiss();
                PaymentInstrument paymentInstrument = adapterPaymentCards.getItem(position);
                if (paymentInstrument.getTypeId() != -1 && paymentInstrument.getTypeId() != -2) {
                    if (paymentInstrument.getTypeId() == -3) {
                        dismissPopups();
                        AddNewCreditCardFragment addNewCreditCardFragment = AddNewCreditCardFragment.newInstance(payementProperties);
                        addNewCreditCardFragment.setTargetFragment(PayStatementFragment.getRootParentFragment(PayStatementFragment.this), 0);
                        replaceFragment(addNewCreditCardFragment);
                    } else if (paymentInstrument.getTypeId() == -4) {
                        dismissPopups();
                        CreateNewACHEFTFragment createNewACHEFTFragment = new CreateNewACHEFTFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("payment_properties", new Gson().toJson(payementProperties));
                        createNewACHEFTFragment.setArguments(bundle);
                        createNewACHEFTFragment.setTargetFragment(PayStatementFragment.getRootParentFragment(PayStatementFragment.this), 0);
                        replaceFragment(createNewACHEFTFragment);
                    } else {
                        handleClickCreditCards(paymentInstrument);
                    }
                }
            }
        });
        // Transparent background; neither outside-touchable nor focusable, so the popup stays open
        // until a toggle tap, a selection, a touch handler or the drawer closes it.
        popUpSelectCard.setBackgroundDrawable(new ColorDrawable(0));
        popUpSelectCard.setOutsideTouchable(false);
        popUpSelectCard.setFocusable(false);
        popUpSelectCard.update();
        popUpSelectCard.showAsDropDown(view);
        // The listener is attached after showing, and on dismissal resets the flag and restores
        // the down arrow.
        popUpSelectCard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setVisaPopShowing(false);
                Drawable dwn = getDrawable(R.drawable.ic_down_arrow);
                setViewDrawablesLTRB(txtInfo, null, null, dwn, null);


            }
        });
    }

    /**
     * Either popup may still be null if it has never been opened, hence the separate checks.
     */
    private void dismissPopups() {
        if (popUpSelectDate != null) {
            popUpSelectDate.dismiss();
        }
        if (popUpSelectCard != null) {
            popUpSelectCard.dismiss();
        }
    }

    /**
     * Mirrors the account popup: a new window as wide as the anchor is built on each open, and the
     * tapped string is written to txtPaymentDate as it appears in the list.
     */
    private void showDatesList(List<String> dateList, View view) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_window_more, null);
        popUpSelectDate = new PopupWindow(layout, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView popupList = (ScrollListenerListView) layout.findViewById(R.id.listMenu);
        LinearLayout linTopPopUpH1 = (LinearLayout) layout.findViewById(R.id.linTopPopUpH1);
        themeManager.setShapeBackgroundColor(linTopPopUpH1.getBackground());
        adapterPaymentDates = new ArrayListAdapter<>(getActivity(), dateList, new PaymentDatesBinder(getActivity(), this));
        popupList.setAdapter(adapterPaymentDates);

        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popUpSelectDate.dismiss();
                txtPaymentDate.setText(adapterPaymentDates.getItem(position));
            }
        });
        popUpSelectDate.setBackgroundDrawable(new ColorDrawable(0));
        popUpSelectDate.setBackgroundDrawable(new ColorDrawable(0));
        popUpSelectDate.setOutsideTouchable(false);
        popUpSelectDate.setFocusable(false);
        popUpSelectDate.update();
        popUpSelectDate.showAsDropDown(view);
        popUpSelectDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDatesPopUpShown(false);
                Drawable dwn = getDrawable(R.drawable.ic_menu_calendar);
                setViewDrawablesLTRB(txtPaymentDate, null, null, dwn, null);
            }
        });
    }

    /**
     * Zero and negative entries are skipped. Example: entered amounts 40.0, -10.0 and 15.0 give
     * 55.0; every amount is logged on the way.
     */
    private void showTotalAmountsInFooter(ArrayList<Payment> chargesList) {
        totalAmount = 0;
        for (Payment rcd : chargesList) {
            Utilities.log("Amount: ", "" + rcd.getEdtTextAmount());
            if (rcd.getEdtTextAmount() > 0) {
                totalAmount = totalAmount + rcd.getEdtTextAmount();
            }
        }
        txtAmountReceived.setText(Utilities.getCurrencyWithAmount(totalAmount));
    }


    /**
     * Adds one row per payment in list order; handleDuePayments clears the container first.
     */
    private void addChargesScreen(ArrayList<Payment> rowsAvailable) {
        for (Payment rcd : rowsAvailable) {
            addRow(linParentList, rcd);
        }
    }


    /**
     * Inflates one row, adds it to the container, fills the type, due amount and client unit, and
     * ties its amount field to the Payment through the view tag. Inflation errors are logged and
     * reported as a failed load.
     */
    private void addRow(LinearLayout linParentList, final Payment rcd) {

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.list_item_due_payments, null);
            linParentList.addView(convertView);
            TextView txtReceiveType = (TextView) convertView.findViewById(R.id.txtReceiveType);
            TextView txtAmountDue = (TextView) convertView.findViewById(R.id.txtAmountDue);
            TextView txtUnit = (TextView) convertView.findViewById(R.id.txtUnit);
            AnyEditTextView txtPaymentAmt = (AnyEditTextView) convertView.findViewById(R.id.txtPaymentAmt);
            View viewDivider = convertView.findViewById(R.id.viewDivider);

            txtReceiveType.setText(rcd.getReceivableType().getName());
            txtAmountDue.setText(Utilities.getCurrencyWithAmount(rcd.getAmount().toString()));
            txtUnit.setText(Configuration.getInstance().getClient().getUnit());
            themeManager.applyDividerColor(viewDivider);

            // Prefilling needs loaded properties with the prefill flag on and a positive due
            // amount. The text is set before the watcher is attached, so the prefill does not
            // trigger a recount here; handleDuePayments computes the total once every row exists.
            if (getPayementProperties() != null && getPayementProperties().getAmountDuePrefilled() && rcd.getAmount() > 0) {
                txtPaymentAmt.setText(getAmount(rcd));
                rcd.setEdtTextAmount(Double.parseDouble(getAmount(rcd)));

            } else {
                txtPaymentAmt.setText("");
            }
            // The tag lets the watcher find the Payment it edits without relying on the row
            // position.
            txtPaymentAmt.setTag(rcd);
            txtPaymentAmt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        Payment payment = (Payment) txtPaymentAmt.getTag();
                        if (!s.toString().equalsIgnoreCase("")) {
                            payment.setEdtTextAmount(Double.parseDouble(s.toString()));
                        } else {
                            payment.setEdtTextAmount(0.0);
                        }
                        updateTotalPayments(getDuePayments());
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            showInfoDialog("Unable to load payments");
        }
    }

    /**
     * Returns the amount as a string when it is positive and "0.0" otherwise; 120.5 gives "120.5",
     * 100 gives "100.0", and -30 gives "0.0".
     */
    private String getAmount(Payment rcd) {
        return Double.toString(Math.signum(rcd.getAmount().doubleValue()) == 1 ? rcd.getAmount().doubleValue() : 0.0);
    }

    /**
     * Splits the response by type id, then picks a default: credit cards win when present,
     * choosing the first one flagged as default or else the first in the list; otherwise the same
     * rule applies to bank accounts. Example: cards A and B with B flagged give B; no cards and
     * accounts C, D with no flag give C. An empty response clears both lists but keeps the current
     * selection.
     */
    private void handleCreditCards(ArrayList<PaymentInstrument> response) {
        paymentInstrumentsCC = new ArrayList<>();
        paymentInstrumentsACH = new ArrayList<>();
        if (response != null && response.size() > 0) {
            for (PaymentInstrument p : response) {
                if (p.getTypeId() == 2) {
                    paymentInstrumentsACH.add(p);
                } else {
                    paymentInstrumentsCC.add(p);
                }
            }
            if (paymentInstrumentsCC.isEmpty()) {
                if (paymentInstrumentsACH.isEmpty())
                    return;
                paymentInstrument = paymentInstrumentsACH.get(0);
                for (PaymentInstrument rcdACH : paymentInstrumentsACH) {
                    if (rcdACH.isDefaultAccount()) {
                        paymentInstrument = rcdACH;
                        break;
                    }
                }
            } else {
                paymentInstrument = paymentInstrumentsCC.get(0);
                for (PaymentInstrument rcdCC : paymentInstrumentsCC) {
                    if (rcdCC.isDefaultAccount()) {
                        paymentInstrument = rcdCC;
                        break;
                    }
                }
            }
            handleClickCreditCards(paymentInstrument);

        }

    }

    /**
     * The loader is shown for this request only and is hidden in the callback whether or not the
     * response is valid.
     */
    private void getPaymentProperties() {
        showLoader();
        paymentManager.loadPaymentProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    handlePaymentProperties((PaymentProperties) response.getResponse());
                }
            }
        });
    }

    /**
     * Stores the properties, converts each server date from "MM/dd/yyyy" to the display pattern
     * and preselects the first; the date list is replaced even when the server sends none. A null
     * body only shows a retry toast.
     */
    private void handlePaymentProperties(PaymentProperties response) {
        try {
            if (response != null) {
                setPaymentProperties(response);
                ArrayList<String> arr = response.getPaymentDates();
                datesList = new ArrayList<>();
                if (arr != null && arr.size() > 0) {
                    for (String rcd : arr) {
                        datesList.add(Utilities.getFormattedDate(rcd, "MM/dd/yyyy", PAYMENT_DATE_FORMAT));
                    }
                    txtPaymentDate.setText(datesList.get(0));
                }

                // The security code hint gains an asterisk when the code is enabled, matching the
                // check in validate.
                ccMerchantEFT = response.isCreditCardMerchantEFT();
                if (response.getEnableSecurityCode()) {
                    txtSecurityCode.setHint("Security Code*");
                } else {
                    txtSecurityCode.setHint("Security Code");
                }
            } else {
                showToast("Please try again");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Writes the same field as setPayementProperties.
     */
    private void setPaymentProperties(PaymentProperties payementProperties) {
        this.payementProperties = payementProperties;
    }

    /**
     * Builds a placeholder row marked as a section, whose negative type id tells the popup's click
     * handler which action the row stands for.
     */
    private PaymentInstrument getNewPaymentInstrument(String instrumentName, int typeId) {
        PaymentInstrument paymentInstrument = new PaymentInstrument();
        paymentInstrument.setTypeId(typeId);
        paymentInstrument.setInstrumentName(instrumentName);
        paymentInstrument.setSection(true);
        return paymentInstrument;
    }

    public ArrayList<PaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    public void setPaymentInstruments(ArrayList<PaymentInstrument> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

    public ArrayList<Payment> getDuePayments() {
        return duePayments;
    }

    public void setDuePayments(ArrayList<Payment> duePayments) {
        this.duePayments = duePayments;
    }

    public ArrayList<PaymentInstrument> getPaymentInstrumentsCC() {
        return paymentInstrumentsCC;
    }

    public void setPaymentInstrumentsCC(ArrayList<PaymentInstrument> paymentInstrumentsCC) {
        this.paymentInstrumentsCC = paymentInstrumentsCC;
    }

    public ArrayList<PaymentInstrument> getPaymentInstrumentsACH() {
        return paymentInstrumentsACH;
    }

    public void setPaymentInstrumentsACH(ArrayList<PaymentInstrument> paymentInstrumentsACH) {
        this.paymentInstrumentsACH = paymentInstrumentsACH;
    }

    public boolean isVisaPopShowing() {
        return visaPopShowing;
    }

    public void setVisaPopShowing(boolean visaPopShowing) {
        this.visaPopShowing = visaPopShowing;
    }

    public ArrayList<String> getDatesList() {
        return datesList;
    }

    public void setDatesList(ArrayList<String> datesList) {
        this.datesList = datesList;
    }

    public boolean isDatesPopUpShown() {
        return datesPopUpShown;
    }

    public void setDatesPopUpShown(boolean datesPopUpShown) {
        this.datesPopUpShown = datesPopUpShown;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    /**
     * Bank accounts (type id 2) get a visible, enabled date field preset to the first server date
     * and no security code. Every other type closes the date popup, hides and disables the date
     * field, sets it to today's date in the display pattern, and shows the security code with a
     * hint matching the setting. Both paths store the selection and show its name in txtInfo.
     */
    private void handleClickCreditCards(PaymentInstrument paymentInstrument) {
        if (paymentInstrument.getTypeId() == 2) {
            Drawable dwn = getDrawable(R.drawable.ic_down_arrow);
            setViewDrawablesLTRB(txtPaymentDate, null, null, dwn, null);
            txtPaymentDate.setVisibility(View.VISIBLE);
            txtPaymentDate.setEnabled(true);
            if (getPayementProperties() != null && getPayementProperties().getPaymentDates() != null && getPayementProperties().getPaymentDates().size() > 0) {
                String date = getPayementProperties().getPaymentDates().get(0);
                date = Utilities.getFormattedDate(date, "MM/dd/yyyy", PAYMENT_DATE_FORMAT);
                txtPaymentDate.setText(date);
            }
            setPaymentInstrument(paymentInstrument);
            txtInfo.setText(paymentInstrument.getInstrumentName());
            txtSecurityCode.setVisibility(View.GONE);
        } else {
            if (popUpSelectDate != null && popUpSelectDate.isShowing()) {
                popUpSelectDate.dismiss();
            }
            setViewDrawablesLTRB(txtPaymentDate, null, null, null, null);
            txtPaymentDate.setVisibility(View.GONE);
            txtPaymentDate.setEnabled(false);
            txtPaymentDate.setText(Utilities.getFormattedDate(new Date(), PAYMENT_DATE_FORMAT));
            txtInfo.setText(paymentInstrument.getInstrumentName());
            txtSecurityCode.setVisibility(View.VISIBLE);
            if (getPayementProperties() != null) {
                if (payementProperties.getEnableSecurityCode()) {
                    txtSecurityCode.setHint("Security Code*");
                } else {
                    txtSecurityCode.setHint("Security Code");
                }
            }
            setPaymentInstrument(paymentInstrument);
        }
    }

    public PaymentProperties getPayementProperties() {
        return payementProperties;
    }

    public void setPayementProperties(PaymentProperties payementProperties) {
        this.payementProperties = payementProperties;
    }

    /**
     * Instruments flagged to be saved for future use are appended to the list matching their type
     * before being selected; unsaved ones are only selected. The total is recomputed for any
     * object passed in, not just instruments.
     */
    @Override
    public void onItemClicked(Object paramObject) {
        if (paramObject instanceof PaymentInstrument) {
            PaymentInstrument pc = (PaymentInstrument) paramObject;

            if (pc != null) {
                if (pc.isSaveForFutureUsage()) {
                    Utilities.log(PayStatementFragment.class.getSimpleName(), pc.getTypeId() + "");
                    if (pc.getTypeId() == 2) {
                        getPaymentInstrumentsACH().add(pc);
                    } else {
                        getPaymentInstrumentsCC().add(pc);

                    }
                    adapterPaymentCards.notifyDataSetChanged();
                }
                handleClickCreditCards((PaymentInstrument) paramObject);
            }
        }
        updateTotalPayments(getDuePayments());
    }

    /**
     * Only ACTION_DOWN closes popups and the keyboard; returning false leaves the touch free for
     * child views to handle.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideOtherViews();
        }
        return false;
    }

    /**
     * Called through DockActivity's drawer callback, registered in onCreate, so popups do not stay
     * over the opening drawer.
     */
    @Override
    public void onDrawerOpen() {
        hideOtherViews();
    }
}
