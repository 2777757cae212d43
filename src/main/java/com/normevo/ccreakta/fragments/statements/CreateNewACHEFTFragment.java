/*
 * Form screen for entering a bank account and sending it to PaymentManager.createACHAccount. The
 * form takes a bank name, holder name, routing and account numbers, an account type and a save
 * flag. onCreate wires up the callback target, the payment manager and the payment properties.
 * onViewCreated prefills the holder name, starts loading account types and shows or hides the
 * autopay section. Account types load asynchronously; the first one becomes the default and all
 * are offered in a drop-down PopupWindow under txtCardType. Saving runs validateFields and then
 * createAccount, which on success hands the new PaymentInstrument to the target fragment and goes
 * back.
 */
package com.normevo.ccreakta.fragments.statements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.payment.PaymentManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.BankAccountType;
import com.normevo.ccreakta.model.payment.MemberACHAccount;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.model.payment.PaymentProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.BankAccountTypesBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on the type field, save switch and buttons, and for touches on the scroll
 * view so that touching the form closes the popup and keyboard.
 */
@Instrumented
public class CreateNewACHEFTFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.txtCardType)
    AnyTextView txtCardType;
    @BindView(R.id.txtBankName)
    AnyEditTextView txtBankName;
    @BindView(R.id.txtCardHolderName)
    AnyEditTextView txtCardHolderName;
    @BindView(R.id.txtRoutingNumber)
    AnyEditTextView txtRoutingNumber;
    @BindView(R.id.txtAccountNumber)
    AnyEditTextView txtAccountNumber;

    @BindView(R.id.txtImage)
    AnyTextView txtImage;
    @BindView(R.id.imgSaveForFuture)
    SwitchPlus imgSaveForFuture;
    @BindView(R.id.txtSave)
    AnyButtonView txtSave;
    @BindView(R.id.txtReset)
    AnyButtonView txtReset;
    @BindView(R.id.linACHAutoPay)
    LinearLayout linACHAutoPay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Null until the first drop-down is shown; each showCreditCardTypes call replaces it with a
     * new PopupWindow.
     */
    private PopupWindow popUpCreditCard;

    /**
     * Target fragment taken in onCreate; it receives the created PaymentInstrument. When no target
     * fragment was set this is null and the result is not forwarded.
     */
    private OnItemClickCallback callback;
    /**
     * True from just before the drop-down is shown until its dismiss listener fires; onClick reads
     * it to decide whether a tap opens or closes the popup.
     */
    private boolean popUpCreditCardShowing = false;
    View view;
    /**
     * Null until a non-empty type list arrives or the user picks an entry; validateFields refuses
     * to save while it is null.
     */
    private BankAccountType bankAccountType = null;
    /**
     * handleSaveSwitch flips this flag and the switch's checked state together; createAccount maps
     * it to scope 1 (true) or 2 (false).
     */
    private boolean saveForFutureUsage = true;
    private boolean cardSelected = false;
    private PaymentProperties paymentProperties;

    public boolean isCardSelected() {
        return cardSelected;
    }

    public void setCardSelected(boolean cardSelected) {
        this.cardSelected = cardSelected;
    }

    public boolean isSaveForFutureUsage() {
        return saveForFutureUsage;
    }

    public void setSaveForFutureUsage(boolean saveForFutureUsage) {
        this.saveForFutureUsage = saveForFutureUsage;
    }

    public BankAccountType getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(BankAccountType bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    /**
     * Types from the last non-empty load. onCreate starts it as an empty list, so the first tap on
     * txtCardType fetches before showing.
     */
    private ArrayList<BankAccountType> accountTypes;
    private ArrayListAdapter<BankAccountType> adaptCreditCardsTypes;
    /**
     * Created in onCreate with the host activity.
     */
    PaymentManager paymentManager;

    public boolean isPopUpCreditCardShowing() {
        return popUpCreditCardShowing;
    }

    public void setPopUpCreditCardShowing(boolean popUpCreditCardShowing) {
        this.popUpCreditCardShowing = popUpCreditCardShowing;
    }

    /**
     * Builds the fragment with no arguments; onCreate looks for a "payment_properties" JSON string
     * in the arguments and only logs if it is absent.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new CreateNewACHEFTFragment();
        return fragment;
    }

    @Override
    protected void setEventListeners() {
        txtCardType.setOnClickListener(this);
        imgSaveForFuture.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        scrollView.setOnTouchListener(this);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Create New ACH EFT");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(CreateNewACHEFTFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtCardType:
                // Dismissing here runs the dismiss listener, which clears the flag and restores
                // the down arrow.
                if (popUpCreditCard != null && isPopUpCreditCardShowing()) {
                    popUpCreditCard.dismiss();
                } else {
                    // With no cached types, getBankTypes(true) fetches them and opens the popup
                    // from its callback instead.
                    if (getAccountTypes() != null && getAccountTypes().size() > 0) {
                        setPopUpCreditCardShowing(true);
                        // Shows an up arrow on the right of the field while the list is open.
                        Drawable img = getDrawable(R.drawable.ic_up_arrow_white);
                        setViewDrawablesLTRB(txtCardType, null, null, img, null);
                        showCreditCardTypes(getAccountTypes(), txtCardType);
                    } else {
                        getBankTypes(true);
                    }
                }
                break;
            case R.id.imgSaveForFuture:
                handleSaveSwitch();
                break;
            case R.id.txtSave:
                if (validateFields()) {
                    createAccount();
                }
                break;
            case R.id.txtReset:
                resetFields();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a MemberACHAccount from the current member id and the trimmed form values, posts it,
     * and keeps the loader up until the response arrives.
     */
    private void createAccount() {
        MemberACHAccount account = new MemberACHAccount();
        account.setMemberId(Configuration.getInstance().getMember().getMemberId());
        // Example: with the switch on, saveForFutureUsage is true and the scope is 1; with it off,
        // the scope is 2.
        int scope = isSaveForFutureUsage() ? 1 : 2;
        account.setScope(scope);
        // Needs a selected account type. It is only set once loadBankAccountTypes returns a
        // non-empty list; validateFields blocks saving before that.
        account.getAccount().setAccountType(getBankAccountType().getBankAccountTypeId());
        String bankName = txtBankName.getText().toString().trim();
        account.getAccount().setBankName(bankName);
        String accountName = txtCardHolderName.getText().toString().trim();
        account.getAccount().setAccountName(accountName);
        String bankRoutingNumber = txtRoutingNumber.getText().toString().trim();
        account.getAccount().setRoutingNumber(bankRoutingNumber);
        String bankAccountNumber = txtAccountNumber.getText().toString().trim();
        account.getAccount().setAccountNumber(bankAccountNumber);
        showLoader();
        paymentManager.createACHAccount(account, new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                // The loader is hidden before branching so it closes on both outcomes.
                hideLoader();
                if (r.isValid()) {
                    PaymentInstrument paymentInstrument = (PaymentInstrument) r.getResponse();
                    if (callback != null && paymentInstrument != null) {
                        // The instrument carries the save flag as read when the response arrives,
                        // so the receiver learns whether it is to be kept.
                        paymentInstrument.setSaveForFutureUsage(isSaveForFutureUsage());
                        callback.onItemClicked(paymentInstrument);
                    }
                    showInfoDialog(r.getResponseMessage());
                    // The fragment leaves only on success; on failure the entered values stay so
                    // they can be corrected.
                    onBackPressed();

                } else {
                    showInfoDialog(r.getResponseMessage());
                }
            }
        });
    }

    /**
     * Clears the four text fields and their error marks, reloads the types so the selection
     * returns to the first one, and turns save-for-future on.
     */
    private void resetFields() {
        getBankTypes(false);
        txtAccountNumber.setText("");
        txtAccountNumber.setError(null);
        txtCardHolderName.setText("");
        txtCardHolderName.setError(null);
        txtRoutingNumber.setText("");
        txtRoutingNumber.setError(null);
        txtBankName.setText("");
        txtBankName.setError(null);
        // This is set to false first because handleSaveSwitch toggles: false becomes true and the
        // switch gets checked, so a reset always ends with the switch on.
        setSaveForFutureUsage(false);
        handleSaveSwitch();
    }

    /**
     * Negates saveForFutureUsage and sets the switch's checked state to the new value, keeping the
     * flag and the switch in step.
     */
    private void handleSaveSwitch() {
        if (isSaveForFutureUsage()) {
            setSaveForFutureUsage(!isSaveForFutureUsage());
            imgSaveForFuture.setChecked(false);
        } else {
            setSaveForFutureUsage(!isSaveForFutureUsage());
            Drawable imgLeftOnSave = getDrawable(R.drawable.ic_switch_on);
            imgSaveForFuture.setChecked(true);
        }
    }

    /**
     * Checks bank name, holder name, routing number, account number and then account type,
     * stopping at the first failure. A failing field gets an error mark; a missing type gets a
     * dialog instead. Values are trimmed, so input made only of spaces counts as empty.
     */
    private boolean validateFields() {
        String strName, strNumber, routingNumber, bankName;
        strName = txtCardHolderName.getText().toString().trim();
        routingNumber = txtRoutingNumber.getText().toString().trim();
        strNumber = txtAccountNumber.getText().toString().trim();
        bankName = txtBankName.getText().toString().trim();

        if (bankName.equalsIgnoreCase("")) {
            txtBankName.setError("Please enter bank name");
            return false;
        } else if (strName.equalsIgnoreCase("")) {
            txtCardHolderName.setError("Please enter card holder name");
            return false;
        } else if (routingNumber.equalsIgnoreCase("")) {
            txtRoutingNumber.setError("Please enter routing number");
            return false;
        } else if (txtRoutingNumber.getText().toString().trim().length() < 9 || txtRoutingNumber.getText().toString().trim().length() > 9) {
            txtRoutingNumber.setError("Bank Routing Number must be 9 digit");
            return false;
        } else if (strNumber.equalsIgnoreCase("")) {
            txtAccountNumber.setError("Please enter account number");
            return false;
        } else if (txtAccountNumber.getText().toString().trim().length() < 5) {
            txtAccountNumber.setError("Bank Account Number must be 5 digit or greater");
            return false;
        } else if (getBankAccountType() == null) {
            showInfoDialog("Please select account type");
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                hideOtherViews();
                break;
        }
        return false;
    }

    /**
     * Shared by the scroll-view touch and onDestroyView; dismissing runs the popup's dismiss
     * listener.
     */
    private void hideOtherViews() {
        if (popUpCreditCard != null) {
            popUpCreditCard.dismiss();
        }
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // Starts the type load without opening the popup; the first type returned becomes the
        // default.
        getBankTypes(false);
        // Prefills the holder name with the member's display name, which the user may edit.
        txtCardHolderName.setText(getMember().getDisplayName());
        initViews();
    }

    /**
     * Shows the autopay section only when the payment properties allow ACH autopay. This needs
     * paymentProperties to have been parsed in onCreate.
     */
    private void initViews() {
        Drawable downArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable upArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow_white), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        if (!getPaymentProperties().isAutoPayACH()) {
            linACHAutoPay.setVisibility(View.GONE);

        } else if (getPaymentProperties().isAutoPayACH()) {
            linACHAutoPay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the types asynchronously with the loader shown. An invalid response only hides the
     * loader and leaves the current list and selection as they are.
     */
    private void getBankTypes(final boolean isShowPopUp) {
        showLoader();
        paymentManager.loadBankAccountTypes(new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                hideLoader();
                if (r.isValid()) {
                    ArrayList<BankAccountType> accountTypes = (ArrayList<BankAccountType>) r.getResponse();
                    handleBankTypes(accountTypes);
                    // Set when the fetch came from a tap on txtCardType, so the drop-down opens
                    // once the data is there.
                    if (isShowPopUp) {
                        setPopUpCreditCardShowing(true);
                        Drawable img = getDrawable(R.drawable.ic_up_arrow_white);
                        setViewDrawablesLTRB(txtCardType, null, null, img, null);
                        showCreditCardTypes(getAccountTypes(), txtCardType);
                    }
                }
            }
        });
    }

    /**
     * A null or empty list is ignored, keeping the earlier types and selection. Otherwise the
     * first entry is selected and shown, and the list is cached for later taps.
     */
    private void handleBankTypes(ArrayList<BankAccountType> bankAccountTypes) {
        if (bankAccountTypes != null && bankAccountTypes.size() > 0) {
            txtCardType.setText(bankAccountTypes.get(0).getBankAccountTypeName());
            setBankAccountType(bankAccountTypes.get(0));
            setAccountTypes(bankAccountTypes);
        }
    }

    /**
     * Inflates a fresh popup as wide as the anchor view, themes it, fills it through
     * BankAccountTypesBinder and shows it below the anchor.
     */
    private void showCreditCardTypes(List<BankAccountType> accountTypes, View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_window_more, null);
        popUpCreditCard = new PopupWindow(popupView, view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);

        LinearLayout linPopUp = (LinearLayout) popupView.findViewById(R.id.linTopPopUpH1);
        themeManager.setShapeBackgroundColorEditText(linPopUp.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        ListView listMenu = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
        themeManager.applyListDividerColor(listMenu);
        themeManager.applyBackgroundColor(linPopUp);
        adaptCreditCardsTypes = new ArrayListAdapter<BankAccountType>(getActivity(), accountTypes, new BankAccountTypesBinder(getActivity(), this));
        listMenu.setAdapter(adaptCreditCardsTypes);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the popup first; its dismiss listener then resets the arrow and flag
                // before the chosen type is stored and shown.
                popUpCreditCard.dismiss();
                BankAccountType bankAccountType = adaptCreditCardsTypes.getItem(position);
                setBankAccountType(bankAccountType);
                txtCardType.setText(bankAccountType.getBankAccountTypeName());
            }
        });
        popUpCreditCard.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is neither focusable nor closed by outside touches. It closes only on a second
        // tap on txtCardType, an item pick, a touch on the scroll view or view destruction.
        popUpCreditCard.setOutsideTouchable(false);
        popUpCreditCard.setFocusable(false);
        popUpCreditCard.update();
        popUpCreditCard.showAsDropDown(view);

        // Every way of dismissing the popup passes through this listener, which keeps the flag and
        // arrow consistent.
        popUpCreditCard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopUpCreditCardShowing(false);
                Drawable img = getDrawable(R.drawable.ic_down_arrow_white);
                setViewDrawablesLTRB(txtCardType, null, null, img, null);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the target fragment is not an OnItemClickCallback, and
        // gives null if none was set.
        callback = (OnItemClickCallback) getTargetFragment();
        paymentManager = new PaymentManager(getActivity());
        // Starts empty so that the first tap on txtCardType fetches the types rather than opening
        // an empty list.
        setAccountTypes(new ArrayList<BankAccountType>());
        // A missing arguments bundle or unparsable JSON is caught and logged, and
        // paymentProperties then stays null.
        try {
            Bundle bundle = getArguments();
            String paymentPropertiesString = bundle.getString("payment_properties");
            PaymentProperties properties = gson.fromJson(paymentPropertiesString, PaymentProperties.class);
            setPaymentProperties(properties);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_ach_eft_credit_card, container, false);
        // Fills the @BindView fields through CreateNewACHEFTFragment_ViewBinding; they can be used
        // only from this point on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes the popup and keyboard while the views and the activity are still available.
        hideOtherViews();
        super.onDestroyView();
    }

    public ArrayList<BankAccountType> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(ArrayList<BankAccountType> accountTypes) {
        this.accountTypes = accountTypes;
    }

    public PaymentProperties getPaymentProperties() {
        return paymentProperties;
    }

    public void setPaymentProperties(PaymentProperties paymentProperties) {
        this.paymentProperties = paymentProperties;
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.setShapeBackgroundColor(txtCardType.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());

        themeManager.applySecondaryFontColor(txtCardType);
        themeManager.applyBackgroundFontColor(txtBankName);
        themeManager.applyBackgroundFontColor(txtCardHolderName);
        themeManager.applyBackgroundFontColor(txtRoutingNumber);
        themeManager.applyBackgroundFontColor(txtAccountNumber);

        themeManager.applyEditTextBackground(txtBankName);
        themeManager.applyEditTextBackground(txtCardHolderName);
        themeManager.applyEditTextBackground(txtRoutingNumber);
        themeManager.applyEditTextBackground(txtAccountNumber);
    }


}
