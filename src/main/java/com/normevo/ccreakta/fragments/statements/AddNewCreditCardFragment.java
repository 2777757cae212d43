/*
 * Drives a form for adding a credit card. It loads card types, countries and the member's billing
 * address through manager callbacks, and builds the expiry month and year lists locally. Each of
 * the four pickers (card type, expiration, country, state) is a PopupWindow dropped below its text
 * view and toggled from onClick; a showing flag and an arrow icon are kept in step by each popup's
 * dismiss listener. Picks are held in fields (selected ids, month and year text and positions,
 * selectedCountry) that validateFields checks and createCreditCard then reads on Save. Payment
 * properties travel as JSON in the arguments from newInstance to onCreate, and a saved card is
 * handed to the target fragment before the screen goes back.
 */
package com.normevo.ccreakta.fragments.statements;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.payment.PaymentManager;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.CreditCardType;
import com.normevo.ccreakta.model.DateHandler;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.payment.MemberCreditCardAccount;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.model.payment.PaymentProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.CardTypesBinder;
import com.normevo.ccreakta.viewbinders.CountriesBinder;
import com.normevo.ccreakta.viewbinders.StatesBinder;
import com.normevo.ccreakta.viewbinders.YearsAndDaysBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the click listener for every tappable control, so one onClick switch routes taps by
 * view id. It also serves as the touch listener of the scroll view, so touching the form closes
 * any open picker.
 */
@Instrumented
public class AddNewCreditCardFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Used both as the blank value written into fields and as the value validateFields compares
     * trimmed input against.
     */
    private static final String EMPTY_STRING = "";
    /**
     * Separates month and year when the expiration text is rebuilt in the expiry popup's dismiss
     * listener.
     */
    private static final String WHITE_SPACE = " ";
    private static final char space = '-';
    /**
     * Root view inflated in onCreateView and bound by ButterKnife.
     */
    View view;
    /**
     * The three managers are created in onCreate with the activity; each request takes an
     * OnFetchData callback and reports back through receivedData.
     */
    LookUpManager lookUpManager;
    MemberManager memberManager;
    PaymentManager paymentManager;
    /**
     * Shown only when the payment properties say auto pay (see initViews); resetFields reads its
     * visibility to decide whether to turn the save switch back on.
     */
    @BindView(R.id.linAutoPay)
    LinearLayout linAutoPay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * txtCardType, txtCardExpiration, txtCountry and txtState act as picker anchors: a tap opens
     * the popup below them, and the popup's width is taken from the anchor.
     */
    @BindView(R.id.txtCardType)
    AnyTextView txtCardType, txtState, txtCountry, txtCardExpiration, txtImage, txtLblCardExpiration,
            txtLblCardType, txtLblCardNumber, txtLblSecurityUpdate, txtLblCardHolderName, txtLblBillingAddress;
    /**
     * validateFields requires every one of these except txtBillingAddress2 to be non-blank after
     * trimming; createCreditCard reads them trimmed.
     */
    @BindView(R.id.txtBillingAddress1)
    AnyEditTextView txtBillingAddress1, txtBillingAddress2, txtCardHolderName, txtCardNumber, txtSecurityCode,
            txtCity, txtZipCode;
    /**
     * txtSave runs validateFields and then createCreditCard; txtReset clears the form and reloads
     * the lookups.
     */
    @BindView(R.id.txtSave)
    Button txtSave, txtReset;
    /**
     * Visual mirror of saveForFutureUsage; handleSaveSwitch flips the flag and sets this switch to
     * the new value.
     */
    @BindView(R.id.imgSaveForFuture)
    SwitchPlus imgSaveForFuture;
    /**
     * Each popup is rebuilt every time it opens; the field keeps the latest one so onClick,
     * removeViews and hideOtherViews can dismiss it. Each is null until first shown.
     */
    private PopupWindow popUpCardType, popUpCardExpiration, popUpCountries, popUpStates;
    /**
     * Replaced wholesale by the list in the lookup response; onViewCreated fetches only while it
     * is still empty.
     */
    private ArrayList<CreditCardType> listCreditCardTypes;
    private ArrayList<Country> listCountries;
    /**
     * Entries carry a selected flag for highlighting. setListMonths and setListYears append to
     * these lists, so they must be cleared before the lists are calculated again, as resetFields
     * does.
     */
    private ArrayList<DateHandler> listMonths = new ArrayList<>();
    private ArrayList<DateHandler> listYears = new ArrayList<>();
    private ArrayListAdapter<CreditCardType> adaptCreditCardsTypes;
    private ArrayListAdapter<Country> adapterCountryCode;
    private ArrayListAdapter<DateHandler> adapterMonths, adapterYears;
    private ArrayListAdapter<State> adapterStates;
    /**
     * Each showing flag is set true in onClick just before its popup opens and set false by that
     * popup's dismiss listener. onClick uses it to choose between opening and closing.
     */
    private boolean creditCardPopUpShowing = false;
    /**
     * -1 means nothing chosen. validateFields rejects -1 for card type and country, and for state
     * only when the selected country has states.
     */
    private int selectedCreditCardId = -1;
    private boolean countriesPopUpShowing = false;
    private int selectedCountryId = -1;
    private boolean statesPopUpShowing = false;
    private int selectedStateId = -1;
    private boolean cardExpirationPopUpShowing = false;
    /**
     * These two flags describe picks made while the expiry popup is open. A year tap closes the
     * popup only after a month was tapped in that same opening; the dismiss listener clears both.
     */
    private boolean isMonthsSelected = false;
    private boolean isYearsSelected = false;
    /**
     * Month text as produced by getMonthsList; createCreditCard parses it with the "MMM" pattern,
     * so it must match that pattern. The year text goes through Integer.valueOf.
     */
    private String monthsSelected = "";
    private String yearsSelected = "";
    private ArrayList<State> listStates;
    /**
     * Starts true. It is sent inverted as doNotUse, and initViews forces it false when the auto
     * pay row is hidden.
     */
    private boolean saveForFutureUsage = true;
    /**
     * Target fragment cast in onCreate; it receives the created instrument and may be null.
     */
    private OnItemClickCallback callback;
    private PaymentProperties paymentProperties;
    /**
     * Country whose states list decides whether a state is required and sent. createCreditCard and
     * validateFields call getStates on it, so it must be set before Save.
     */
    private Country selectedCountry;
    /**
     * Stay -1 until calculateMonthsAndDays sets them to 0. The expiry dismiss listener
     * re-highlights these rows, so they must track the current month and year text.
     */
    private int monthSelectedPosition = -1;
    private int yearsSelectedPosition = -1;

    /**
     * Serialises the properties to JSON under "payment_properties", through the New Relic
     * GsonInstrumentation wrapper; onCreate reads the same key back.
     */
    public static AddNewCreditCardFragment newInstance(PaymentProperties paymentProperties) {
        AddNewCreditCardFragment frag = new AddNewCreditCardFragment();
        Bundle args = new Bundle();
        args.putString("payment_properties", GsonInstrumentation.toJson(new Gson(), paymentProperties));
        frag.setArguments(args);
        return frag;
    }

    private List<CreditCardType> getTypes() {
        List<CreditCardType> list = new ArrayList<>();
        list.add(new CreditCardType());
        list.add(new CreditCardType());
        list.add(new CreditCardType());
        list.add(new CreditCardType());
        return list;
    }

    /**
     * Fills the expiry lists with every month and ten years, then selects the first entry of each
     * so the expiration text is never blank after this runs.
     */
    private void calculateMonthsAndDays() {

        ArrayList<String> listMonths = getMonthsList();
        ArrayList<String> listYears = new ArrayList<>();
        // The local listMonths shadows the field; setListMonths appends its strings to the field
        // list as DateHandler entries.
        setListMonths(listMonths);

        Calendar calendar = Calendar.getInstance();
        // startYear is one below the current year and each entry adds one back, so the range runs
        // from the current year through nine years ahead (ten entries). Changing either the loop
        // bounds or the +1 shifts the whole range.
        int startYear = calendar.get(Calendar.YEAR) - 1;
        // the current year and the nine following years
        for (int i = startYear; i <= startYear + 9; i++) {

            listYears.add(Integer.toString(i + 1));
        }
        setListYears(listYears);
        // Index 0 matches the entries setListMonths and setListYears marked selected, keeping the
        // highlighted rows, the stored positions and the text in agreement.
        monthsSelected = getListMonths().get(0).getText();
        yearsSelected = getListYears().get(0).getText();

        setMonthSelectedPosition(0);
        setYearsSelectedPosition(0);

        txtCardExpiration.setText(monthsSelected + " " + yearsSelected);


    }

    /**
     * Builds the account from the form and current picks, shows the loader and sends it to one of
     * two endpoints. It expects validateFields to have passed, so every id is set and the texts it
     * parses are non-blank.
     */
    private void createCreditCard() {

        MemberCreditCardAccount creditCardAccount = new MemberCreditCardAccount();
        // The member id comes from the Configuration singleton, not from the arguments.
        creditCardAccount.setMemberId(Configuration.getInstance().getMember().getMemberId());
        creditCardAccount.getAccount().setDoNotUse(!isSaveForFutureUsage());
        creditCardAccount.getAccount().setAccountType(selectedCreditCardId);
        // Removes the spaces that the card-number TextWatcher inserts; for example "1234 5678" is
        // sent as "12345678".
        creditCardAccount.getAccount().setAccountNumber(txtCardNumber.getText().toString().trim().replaceAll(" ", ""));
        // The month text is reformatted from the "MMM" pattern to "MM" and then parsed, so a month
        // whose two-digit form is "03" becomes 3.
        creditCardAccount.getAccount().setExpiryMonth(Integer.valueOf(Utilities.getFormattedDate(monthsSelected, "MMM", "MM")));
        creditCardAccount.getAccount().setExpiryYear(Integer.valueOf(yearsSelected));
        // Integer.valueOf throws on anything but a whole number, before any request is sent. A
        // leading zero is lost: "012" is sent as 12.
        creditCardAccount.getAccount().setCvvCode(Integer.valueOf(txtSecurityCode.getText().toString().trim()));
        creditCardAccount.getAccount().setAccountName(txtCardHolderName.getText().toString().trim());
        creditCardAccount.getAccount().setStreetAddress1(txtBillingAddress1.getText().toString().trim());
        creditCardAccount.getAccount().setStreetAddress2(txtBillingAddress2.getText().toString().trim());
        creditCardAccount.getAccount().setCity(getText(txtCity));
        creditCardAccount.getAccount().setCountry(selectedCountryId);
        creditCardAccount.getAccount().setPostalCode(txtZipCode.getText().toString().trim());

        // A state is sent only when the chosen country has states; otherwise the account keeps
        // whatever default getAccount gives it.
        if (getSelectedCountry().getStates() != null && getSelectedCountry().getStates().size() > 0) {
            creditCardAccount.getAccount().setState(selectedStateId);
        }

        // The merchant EFT flag in the payment properties selects which create endpoint is called;
        // both callbacks then handle the response the same way.
        boolean isCreditCardEFT = paymentProperties.isCreditCardMerchantEFT();
        // Both callbacks hide the loader first, so it goes away on valid and invalid responses
        // alike.
        showLoader();

        if (isCreditCardEFT) {
            // On a valid response, the instrument, tagged with the save flag, goes to the callback
            // if one exists. The server message is then shown and the screen goes back. An invalid
            // response only shows the message and leaves the form in place.
            paymentManager.createCreditCardEFTAccount(creditCardAccount, new OnFetchData() {

                @Override
                public void receivedData(Response response) {
                    hideLoader();

                    try {

                        if (response.isValid()) {
                            PaymentInstrument instrument = (PaymentInstrument) response.getResponse();

                            if (callback != null) {
                                if (instrument != null) {

                                    instrument.setSaveForFutureUsage(isSaveForFutureUsage());
                                    callback.onItemClicked(instrument);
                                }

                            }
                            // The dialog is shown before onBackPressed, so the message is
                            // requested while this fragment is still attached.
                            showInfoDialog(response.getResponseMessage());

                            onBackPressed();
                        } else {
                            showInfoDialog(response.getResponseMessage());
                        }

                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

                    }
                }
            });

        } else {
            // Same flow as the EFT branch except that the instrument is not null-checked. A null
            // instrument with a callback set throws, is caught and logged, and then neither the
            // dialog nor the back navigation happens.
            paymentManager.createCreditCardAccount(creditCardAccount, new OnFetchData() {

                @Override
                public void receivedData(Response response) {
                    hideLoader();

                    try {

                        if (response.isValid()) {
                            PaymentInstrument instrument = (PaymentInstrument) response.getResponse();

                            if (callback != null) {
                                instrument.setSaveForFutureUsage(isSaveForFutureUsage());
                                callback.onItemClicked(instrument);
                            }
                            showInfoDialog(response.getResponseMessage());

                            onBackPressed();
                        } else {
                            showInfoDialog(response.getResponseMessage());
                        }

                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

                    }
                }
            });
        }

    }

    /**
     * Fetches the member's billing address and copies it into the form, using an empty string for
     * each null part. It also takes the address's country and state ids as the current picks.
     */
    private void getBillingAddress() {

        memberManager.loadBillingAddress(getMemberId(), new OnFetchData() {

            @Override
            public void receivedData(Response response) {

                if (response.isValid() && response.getResponse() != null) {

                    Address addresses = (Address) response.getResponse();

                    txtBillingAddress1.setText(addresses.getAddressLine1() != null ? addresses.getAddressLine1() : EMPTY_STRING);
                    txtBillingAddress2.setText(addresses.getAddressLine2() != null ? addresses.getAddressLine2() : EMPTY_STRING);
                    txtCity.setText(addresses.getCity() != null ? addresses.getCity() : EMPTY_STRING);
                    txtZipCode.setText(addresses.getPostalCode() != null ? addresses.getPostalCode() : EMPTY_STRING);
                    txtState.setText(addresses.getStateName() != null ? addresses.getStateName() : EMPTY_STRING);
                    txtCountry.setText(addresses.getCountryName() != null ? addresses.getCountryName()
                            : EMPTY_STRING);

                    // These ids replace any defaults set earlier, even when the country is not
                    // found in listCountries below; in that case selectedCountry keeps its
                    // previous object.
                    selectedCountryId = addresses.getCountryId();
                    selectedStateId = addresses.getStateId();

                    // Looks up the Country object for the address's country so that the
                    // required-state check and the state list refer to it. This depends on
                    // getCountries having stored the list first.
                    if (getListCountries() != null && getListCountries().size() > 0) {
                        for (Country country : getListCountries()) {

                            if (country.getCountryId() == selectedCountryId) {

                                setSelectedCountry(country);
                                if (country.getStates() != null && country.getStates().size() > 0) {
                                    txtState.setEnabled(true);
                                    setListStates(country.getStates());
                                } else if (getListStates() != null) {
                                    getListStates().clear();
                                }
                                break;
                            }

                        }
                    }
                }
            }
        });

    }

    /**
     * Loads countries, defaults the form to the first one, and requests the billing address.
     * isShowPopUp is true when the request came from a country tap that found no list loaded.
     */
    private void getCountries(final boolean isShowPopUp) {
        lookUpManager.getCountries(new OnFetchData() {

            @SuppressWarnings("unchecked")
            @Override
            public void receivedData(Response response) {

                if (response.isValid()) {
                    setListCountries((ArrayList<Country>) response.getResponse());

                    if (getListCountries() != null && getListCountries().size() > 0) {
                        txtCountry.setText(getListCountries().get(0).getCountryName());
                        setSelectedCountry(getListCountries().get(0));
                        selectedCountryId = getListCountries().get(0).getCountryId();
                        // The billing address is requested before handleStates applies the first
                        // country's first state. Whichever of these two writes to
                        // selectedCountryId, selectedStateId and txtState comes last is what Save
                        // uses.
                        getBillingAddress();
                        handleStates(getListCountries().get(0));

                    }

                    // Opens the picker once the list has arrived, completing the tap that
                    // triggered the load.
                    if (isShowPopUp) {
                        showCountriesPopUp(getListCountries(), txtCountry);
                    }
                }

            }
        });
    }

    /**
     * Loads card types for the member and preselects the first one, so selectedCreditCardId passes
     * validation whenever the list is non-empty.
     */
    private void getCreditCardsTypes(final boolean isShowPopUp) {

        paymentManager.loadCreditCardTypes(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {

            @SuppressWarnings("unchecked")
            @Override
            public void receivedData(Response response) {

                if (response.isValid()) {

                    setListCreditCardTypes((ArrayList<CreditCardType>) response.getResponse());

                    if (getListCreditCardTypes() != null && getListCreditCardTypes().size() > 0) {

                        txtCardType.setText(getListCreditCardTypes().get(0).getCreditCardTypeName());
                        selectedCreditCardId = getListCreditCardTypes().get(0).getCreditCardTypeId();
                    }

                    // Set when a card-type tap found no types loaded; the popup opens as soon as
                    // they arrive.
                    if (isShowPopUp) {

                        showCreditCardTypes(getListCreditCardTypes(), txtCardType);
                    }
                }

            }
        });

    }

    /**
     * Highlights one row of the month column (isMonths true) or the year column and clears every
     * other row in that column; index -1 clears them all. For example, index 2 on a twelve-entry
     * month list leaves only entry 2 selected.
     */
    private void handleOthers(int index, boolean isMonths) {

        if (isMonths) {

            if (index != -1) {
                getListMonths().get(index).setSelected(true);
            }

            for (int i = 0; i < getListMonths().size(); i++) {
                if (i != index) {
                    getListMonths().get(i).setSelected(false);
                }
            }

            // The adapters exist only after the expiry popup has been opened once; until then only
            // the flags change.
            if (adapterMonths == null) {
                return;
            }

            adapterMonths.notifyDataSetChanged();

            return;
        }

        if (index != -1) {
            getListYears().get(index).setSelected(true);
        }

        for (int i = 0; i < getListYears().size(); i++) {
            if (i != index) {
                getListYears().get(i).setSelected(false);
            }
        }

        if (adapterYears == null) {
            return;
        }
        adapterYears.notifyDataSetChanged();

    }

    /**
     * Both branches do the same thing: flip saveForFutureUsage and set the switch to the new
     * value. Starting from true, one call leaves the flag false and the switch unchecked.
     */
    private void handleSaveSwitch() {

        if (isSaveForFutureUsage()) {
            setSaveForFutureUsage(!isSaveForFutureUsage());
            imgSaveForFuture.setChecked(false);
        } else {
            setSaveForFutureUsage(!isSaveForFutureUsage());
            imgSaveForFuture.setChecked(true);
        }
    }

    /**
     * Makes the given country current and rebuilds the state picker. A country with states enables
     * the field and preselects its first state; otherwise the field shows "State", is disabled,
     * and the list is emptied.
     */
    private void handleStates(Country country) {

        setSelectedCountry(country);
        selectedCountryId = country.getCountryId();

        if (country.getStates() != null && country.getStates().size() > 0) {
            txtState.setEnabled(true);
            setListStates(country.getStates());
            txtState.setText(getListStates().get(0).getStateName());
            selectedStateId = getListStates().get(0).getStateId();
            // The open state popup still shows the previous country's states, so it is closed.
            if (popUpStates != null && isStatesPopUpShowing()) {

                popUpStates.dismiss();
            }
        } else {
            // selectedStateId is left unchanged here; it does no harm because validateFields and
            // createCreditCard ignore the state when the country has no states.
            txtState.setText("State");
            txtState.setEnabled(false);

            if (getListStates() != null) {
                getListStates().clear();
            }

        }

    }

    /**
     * Dismisses every popup that has been created, without consulting the showing flags, and hides
     * the keyboard. It runs on a touch down on the scroll view and in onDestroyView.
     */
    private void hideOtherViews() {

        if (popUpCardType != null) {
            popUpCardType.dismiss();
        }

        if (popUpCardExpiration != null) {
            popUpCardExpiration.dismiss();
        }

        if (popUpCountries != null) {
            popUpCountries.dismiss();
        }

        if (popUpStates != null) {
            popUpStates.dismiss();
        }

        if (popUpStates != null) {
            popUpStates.dismiss();
        }

        Utilities.hideKeyboard(getActivity());

    }

    /**
     * Tints the arrow drawables with the theme's secondary font colour and decides whether the
     * auto pay row appears.
     */
    private void initViews() {

        Drawable downArrow = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(downArrow,
                theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable upArrow = getDrawable(R.drawable.ic_up_arrow_white);
        themeManager.getColoredDrawable(upArrow,
                theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        // When the properties could not be parsed this is null; the row then keeps its layout
        // visibility and the save flag stays true.
        if (getPaymentProperties() != null) {
            if (getPaymentProperties().isAutoPay()) {
                linAutoPay.setVisibility(View.VISIBLE);
            } else {
                linAutoPay.setVisibility(View.GONE);
                // With the row hidden the user cannot change the flag, so the card is created with
                // doNotUse set to true.
                setSaveForFutureUsage(false);

            }
        }

    }

    /**
     * Closes only the popups whose showing flag is set; their dismiss listeners then reset the
     * flags and arrows. Runs on pause, on stop and after a reset.
     */
    private void removeViews() {

        if (popUpCountries != null && isCountriesPopUpShowing()) {

            popUpCountries.dismiss();
        }

        if (popUpCardType != null && isCreditCardPopUpShowing()) {

            popUpCardType.dismiss();
        }

        if (popUpCardExpiration != null && isCardExpirationPopUpShowing()) {

            popUpCardExpiration.dismiss();
        }

        if (popUpStates != null && isStatesPopUpShowing()) {

            popUpStates.dismiss();
        }

    }

    /**
     * Clears every text field and error and rebuilds the expiry lists. Card type, country, state
     * and the billing address are not cleared; they are refilled by reloading the lookups.
     */
    private void resetFields() {

        // Only the error is cleared; getCreditCardsTypes below writes the first type's name back
        // into the text.
        txtCardType.setError(null);
        txtCardExpiration.setText(EMPTY_STRING);
        txtCardExpiration.setError(null);

        txtBillingAddress2.setText(EMPTY_STRING);
        txtBillingAddress2.setError(null);

        // The holder name is left empty after a reset, unlike onViewCreated, which fills in the
        // member's display name.
        txtCardHolderName.setText(EMPTY_STRING);
        txtCardHolderName.setError(null);

        txtBillingAddress1.setText(EMPTY_STRING);
        txtBillingAddress1.setError(null);

        txtCity.setText(EMPTY_STRING);
        txtCity.setError(null);

        txtZipCode.setText(EMPTY_STRING);
        txtZipCode.setError(null);

        txtSecurityCode.setText(EMPTY_STRING);
        txtSecurityCode.setError(null);

        txtCardNumber.setText(EMPTY_STRING);
        txtCardNumber.setError(null);


        // Forces the flag off so the handleSaveSwitch call at the end turns it back on when the
        // auto pay switch is shown, leaving the switch checked after a reset.
        setSaveForFutureUsage(false);
        // These reload requests reapply first-item defaults through their callbacks, and
        // getCountries requests the billing address again, which then overwrites the address
        // fields.
        getCreditCardsTypes(false);
        getCountries(false);
        // The expiration lists are cleared of selection and emptied before calculateMonthsAndDays,
        // which appends a fresh set of entries to them.
        handleOthers(-1, true);
        handleOthers(-1, false);
        getListMonths().clear();
        getListYears().clear();
        calculateMonthsAndDays();
        if (linAutoPay.getVisibility() == View.VISIBLE) {
            handleSaveSwitch();
        }


    }

    /**
     * Shows the month and year columns side by side. Each column gets a fresh adapter over the
     * shared DateHandler lists, so handleOthers changes to the selected flags show through
     * notifyDataSetChanged.
     */
    private void showCardExpirationPopUp(final List<DateHandler> listMonths,
                                         final List<DateHandler> listYears, View requiredViewAsPop) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_up_window_double_list, null);

        popUpCardExpiration = new PopupWindow(view, requiredViewAsPop.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        // The layout's list views are cast to ScrollListenerListView but used only through the
        // ListView API.
        ListView listMonthYear = (ScrollListenerListView) view.findViewById(R.id.listMonths);

        ListView listYearYear = (ScrollListenerListView) view.findViewById(R.id.listYears);
        LinearLayout linearLayout = view.findViewById(R.id.linBackground);
        themeManager.setShapeBackgroundColorEditText(linearLayout.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyBackgroundColor(linearLayout);


        themeManager.applyListDividerColor(listMonthYear);
        themeManager.applyListDividerColor(listYearYear);

        adapterMonths = new ArrayListAdapter(getActivity(), listMonths, new YearsAndDaysBinder(getActivity(), this));
        adapterYears = new ArrayListAdapter(getActivity(), listYears, new YearsAndDaysBinder(getActivity(), this));

        listMonthYear.setAdapter(adapterMonths);
        listYearYear.setAdapter(adapterYears);

        listMonthYear.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                // The month text and position are stored at once, so they persist even if the
                // popup is then closed by tapping its anchor.
                DateHandler dates = adapterMonths.getItem(position);
                monthsSelected = dates.getText();
                setMonthSelectedPosition(position);
                setMonthsSelected(true);
                setYearsSelected(false);
                // A new month clears the year column's highlight and the year-picked flag. A year
                // must then be tapped again for the popup to close itself, although
                // yearsSelectedPosition is kept and re-highlighted on dismiss.
                handleOthers(-1, false);
                handleOthers(position, true);


            }
        });

        listYearYear.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                DateHandler dates = adapterYears.getItem(position);
                yearsSelected = dates.getText();
                setYearsSelectedPosition(position);
                setYearsSelected(true);

                // For example, a first tap on a year leaves the popup open; after a month tap, the
                // next year tap closes it.
                if (isMonthsSelected()) {


                    popUpCardExpiration.dismiss();

                }
                handleOthers(position, false);

            }
        });

        // With a transparent background and neither outside-touchable nor focusable, touches
        // outside do not close it. It closes through its own item taps, a second tap on the
        // anchor, or hideOtherViews and removeViews.
        popUpCardExpiration.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popUpCardExpiration.setOutsideTouchable(false);
        popUpCardExpiration.setFocusable(false);
        popUpCardExpiration.update();
        popUpCardExpiration.showAsDropDown(requiredViewAsPop);

        // Runs however the popup closes. It restores the down arrow, rebuilds the text from the
        // stored month and year, ends the pick session and re-highlights the stored rows.
        popUpCardExpiration.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setCardExpirationPopUpShowing(false);
                final int sdk = Build.VERSION.SDK_INT;
                Drawable downArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow_white);

                setViewDrawablesLTRB(txtCardExpiration, null, null, downArrow, null);

                // With no new picks this rewrites the same text, such as the month text, a space
                // and the year.
                txtCardExpiration.setText(monthsSelected + WHITE_SPACE + yearsSelected);

                setMonthsSelected(false);
                setYearsSelected(false);
                handleOthers(getMonthSelectedPosition(), true);
                handleOthers(getYearsSelectedPosition(), false);


            }
        });
    }

    /**
     * Shows the country list below the anchor. A tap dismisses the popup first, so the listener
     * resets the flag and arrow, and then makes the tapped country current.
     */
    private void showCountriesPopUp(List<Country> insuranceTypesList, View requiredViewAsPop) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_up_window_more, null);

        popUpCountries = new PopupWindow(view, requiredViewAsPop.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        ListView list = (ScrollListenerListView) view.findViewById(R.id.listMenu);

        adapterCountryCode = new ArrayListAdapter(getActivity(), insuranceTypesList,
                new CountriesBinder(getActivity(), this));
        LinearLayout linToPopUp = view.findViewById(R.id.linTopPopUpH1);
        themeManager.setShapeBackgroundColorEditText(linToPopUp.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());
        themeManager.applyBackgroundColor(linToPopUp);

        themeManager.applyListDividerColor(list);
        list.setAdapter(adapterCountryCode);
        list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                popUpCountries.dismiss();

                Country data = adapterCountryCode.getItem(position);

                txtCountry.setText(data.getCountryName());

                selectedCountryId = data.getCountryId();
                // handleStates also preselects the new country's first state, discarding any state
                // chosen for the previous country.
                handleStates(data);


            }
        });

        popUpCountries.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popUpCountries.setOutsideTouchable(false);
        popUpCountries.setFocusable(false);
        popUpCountries.update();
        popUpCountries.showAsDropDown(requiredViewAsPop);

        popUpCountries.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setCountriesPopUpShowing(false);

                final int sdk = Build.VERSION.SDK_INT;

                Drawable downArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow_white);
                setViewDrawablesLTRB(txtCountry, null, null, downArrow, null);

            }
        });
    }

    /**
     * Shows the card types below the anchor; a tap closes the popup and records the type's name
     * and id as the current pick.
     */
    private void showCreditCardTypes(List<CreditCardType> insuranceTypesList, View requiredViewAsPop) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_up_window_more, null);

        popUpCardType = new PopupWindow(view, requiredViewAsPop.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        ListView list = (ScrollListenerListView) view.findViewById(R.id.listMenu);
        adaptCreditCardsTypes = new ArrayListAdapter(getActivity(), insuranceTypesList, new CardTypesBinder(getActivity(), this));
        LinearLayout linToPopUp = view.findViewById(R.id.linTopPopUpH1);
        themeManager.setShapeBackgroundColorEditText(linToPopUp.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyBackgroundColor(linToPopUp);

        themeManager.applyListDividerColor(list);

        list.setAdapter(adaptCreditCardsTypes);
        list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                popUpCardType.dismiss();

                CreditCardType data = adaptCreditCardsTypes.getItem(position);

                txtCardType.setText(data.getCreditCardTypeName());
                selectedCreditCardId = data.getCreditCardTypeId();


            }
        });

        popUpCardType.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popUpCardType.setOutsideTouchable(false);
        popUpCardType.setFocusable(false);
        popUpCardType.update();
        popUpCardType.showAsDropDown(requiredViewAsPop);

        popUpCardType.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setCreditCardPopUpShowing(false);
                final int sdk = Build.VERSION.SDK_INT;

                Drawable downArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow_white);
                setViewDrawablesLTRB(txtCardType, null, null, downArrow, null);

            }
        });
    }

    /**
     * Shows the current country's states below the anchor; a tap closes the popup and records the
     * state's name and id.
     */
    private void showStatesPopUp(List<State> stateList, View requiredViewAsPop) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_up_window_more, null);

        popUpStates = new PopupWindow(view, requiredViewAsPop.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        ListView list = (ScrollListenerListView) view.findViewById(R.id.listMenu);

        adapterStates = new ArrayListAdapter(getActivity(), stateList, new StatesBinder(getActivity(), this));

        LinearLayout linToPopUp = view.findViewById(R.id.linTopPopUpH1);

        themeManager.setShapeBackgroundColorEditText(linToPopUp.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyListDividerColor(list);
        themeManager.applyBackgroundColor(linToPopUp);


        list.setAdapter(adapterStates);
        list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The adapter outlives the dismissal, so the tapped item can still be read after
                // the popup closes.
                popUpStates.dismiss();

                State data = adapterStates.getItem(position);

                txtState.setText(data.getStateName());
                selectedStateId = data.getStateId();
            }
        });

        popUpStates.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popUpStates.setOutsideTouchable(false);
        popUpStates.setFocusable(false);
        popUpStates.update();
        popUpStates.showAsDropDown(requiredViewAsPop);

        popUpStates.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setStatesPopUpShowing(false);
                final int sdk = Build.VERSION.SDK_INT;
                Drawable downArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow_white);
                setViewDrawablesLTRB(txtState, null, null, downArrow, null);


            }
        });
    }

    /**
     * Checks the picks and fields in a fixed order and stops at the first failure, so at most one
     * error appears per Save tap. For example, with both the card number and the zip blank, only
     * the card number is marked.
     */
    private boolean validateFields() {
        boolean isValid = true;
        if (selectedCreditCardId == -1) {
            txtCardType.setError("Please select credit card type");
            isValid = false;
            return isValid;
        } else if (selectedCountryId == -1) {
            txtCountry.setError("Please select country");
            isValid = false;
            return isValid;
        } else if (selectedStateId == -1 && getSelectedCountry().getStates() != null
                && getSelectedCountry().getStates().size() > 0) {
            isValid = false;
            return isValid;
        } else if (monthsSelected.equalsIgnoreCase(EMPTY_STRING) || yearsSelected.equalsIgnoreCase(EMPTY_STRING)) {
            isValid = false;
            return isValid;
        } else if (txtCardNumber.getText().toString().trim().equalsIgnoreCase(EMPTY_STRING)) {
            txtCardNumber.setError("Please enter card number");
            isValid = false;
            return isValid;
        } else if (txtSecurityCode.getText().toString().trim().equalsIgnoreCase(EMPTY_STRING)) {
            txtSecurityCode.setError("Please enter security code");
            isValid = false;
            return isValid;
        } else if (txtCardHolderName.getText().toString().trim().equalsIgnoreCase(EMPTY_STRING)) {
            txtCardHolderName.setError("Please enter card holder name");
            isValid = false;
            return isValid;
        } else if (txtBillingAddress1.getText().toString().trim().equalsIgnoreCase(EMPTY_STRING)) {
            txtBillingAddress1.setError("Please enter Address");
            isValid = false;
            return isValid;
        } else if (txtCity.getText().toString().trim().equalsIgnoreCase(EMPTY_STRING)) {
            txtCity.setError("Please select city");
            isValid = false;
            return isValid;
        } else if (txtZipCode.getText().toString().trim().equalsIgnoreCase(EMPTY_STRING)) {
            txtZipCode.setError("Please enter zip code");
            isValid = false;
            return isValid;
        }


        return isValid;
    }

    /**
     * Gives the four picker anchors the palette's secondary colour as their shape background and
     * the theme's secondary font colour.
     */
    @Override
    protected void applyFragmentTheme() {

        themeManager.setShapeBackgroundColor(txtCardType.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtCardExpiration.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtCountry.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtState.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());

        themeManager.applySecondaryFontColor(txtCardType);
        themeManager.applySecondaryFontColor(txtCardExpiration);
        themeManager.applySecondaryFontColor(txtCountry);
        themeManager.applySecondaryFontColor(txtState);


    }

    public ArrayList<Country> getListCountries() {
        return listCountries;
    }

    public ArrayList<CreditCardType> getListCreditCardTypes() {
        return listCreditCardTypes;
    }

    /**
     * Returns the live list that setListMonths appends to and handleOthers flags, not a copy.
     */
    public ArrayList<DateHandler> getListMonths() {
        return listMonths;
    }

    public ArrayList<State> getListStates() {
        return listStates;
    }

    public ArrayList<DateHandler> getListYears() {
        return listYears;
    }

    public int getMonthSelectedPosition() {
        return monthSelectedPosition;
    }

    public PaymentProperties getPaymentProperties() {
        return paymentProperties;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public int getYearsSelectedPosition() {
        return yearsSelectedPosition;
    }

    public boolean isCardExpirationPopUpShowing() {
        return cardExpirationPopUpShowing;
    }

    public boolean isCountriesPopUpShowing() {
        return countriesPopUpShowing;
    }

    public boolean isCreditCardPopUpShowing() {
        return creditCardPopUpShowing;
    }

    public boolean isMonthsSelected() {
        return isMonthsSelected;
    }

    public boolean isSaveForFutureUsage() {
        return saveForFutureUsage;
    }

    public boolean isStatesPopUpShowing() {
        return statesPopUpShowing;
    }

    public boolean isYearsSelected() {
        return isYearsSelected;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(AddNewCreditCardFragment.class.getSimpleName());
    }

    /**
     * The four picker cases share a toggle. If the popup exists and is flagged showing, it is
     * dismissed (its listener resets the flag and arrow). Otherwise, if data is loaded, the flag
     * is set, the arrow turned up and the popup shown; with no data, card types and countries are
     * fetched instead.
     */
    @Override
    public void onClick(View view) {
        int Id = view.getId();
        switch (Id) {
            case R.id.txtCardType:
                if (popUpCardType != null && isCreditCardPopUpShowing()) {
                    popUpCardType.dismiss();
                } else {

                    if (getListCreditCardTypes() != null && getListCreditCardTypes().size() > 0) {

                        setCreditCardPopUpShowing(true);

                        final int sdk = Build.VERSION.SDK_INT;
                        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow_white);

                        // Turns the anchor's arrow up; the popup's dismiss listener turns it back
                        // down.
                        setViewDrawablesLTRB(txtCardType, null, null, upArrow, null);

                        showCreditCardTypes(getListCreditCardTypes(), txtCardType);

                    } else {
                        getCreditCardsTypes(true);
                    }
                }
                break;
            case R.id.txtCountry:
                if (popUpCountries != null && isCountriesPopUpShowing()) {
                    popUpCountries.dismiss();
                } else {

                    if (getListCountries() != null && getListCountries().size() > 0) {

                        setCountriesPopUpShowing(true);

                        final int sdk = Build.VERSION.SDK_INT;

                        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow_white);
                        setViewDrawablesLTRB(txtCountry, null, null, upArrow, null);

                        showCountriesPopUp(getListCountries(), txtCountry);
                    } else {
                        getCountries(true);
                    }
                }
                break;
            case R.id.txtSave:
                if (validateFields()) {

                    createCreditCard();
                }
                break;
            case R.id.txtCardExpiration:
                if (popUpCardExpiration != null && isCardExpirationPopUpShowing()) {
                    popUpCardExpiration.dismiss();
                } else {

                    // The expiry lists are built locally in onViewCreated, so there is no fetch
                    // fallback; with empty lists the tap does nothing.
                    if (getListYears() != null && getListMonths() != null && getListMonths().size() > 0 && getListYears().size() > 0) {
                        setCardExpirationPopUpShowing(true);

                        final int sdk = Build.VERSION.SDK_INT;

                        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow_white);
                        setViewDrawablesLTRB(txtCardExpiration, null, null, upArrow, null);

                        showCardExpirationPopUp(getListMonths(), getListYears(), txtCardExpiration);
                    }
                }
                break;
            case R.id.imgSaveForFuture:
                handleSaveSwitch();
                break;
            case R.id.txtReset:
                // The reset comes first; removeViews then closes whichever popups are still
                // flagged showing.
                resetFields();
                removeViews();
                break;
            case R.id.txtState:
                if (popUpStates != null && isStatesPopUpShowing()) {
                    popUpStates.dismiss();
                } else {

                    if (getListStates() != null && getListStates().size() > 0) {
                        setStatesPopUpShowing(true);

                        final int sdk = Build.VERSION.SDK_INT;
                        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow_white);
                        setViewDrawablesLTRB(txtState, null, null, upArrow, null);

                        showStatesPopUp(getListStates(), txtState);
                    } else {
                        // Reached when the current country has no states, so the field stops
                        // taking taps.
                        txtState.setEnabled(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Prepares the managers and empty lists and reads the payment properties from the arguments.
     * The callback is whatever target fragment was set, cast to OnItemClickCallback, and null if
     * none was set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callback = (OnItemClickCallback) getTargetFragment();
        listCreditCardTypes = new ArrayList<>();
        listCountries = new ArrayList<>();
        listMonths = new ArrayList<>();
        listYears = new ArrayList<>();
        paymentManager = new PaymentManager(getActivity());
        lookUpManager = new LookUpManager(getActivity());
        memberManager = new MemberManager(getActivity());

        try {

            String json = getArguments().getString("payment_properties");
            // gson is inherited. The instanceof check chooses between a plain fromJson and the
            // GsonInstrumentation wrapper. Missing arguments or bad JSON are only logged, which
            // leaves paymentProperties null.
            setPaymentProperties(
                    !(gson instanceof Gson) ? gson.fromJson(json, PaymentProperties.class) : GsonInstrumentation
                            .fromJson(gson, json, PaymentProperties.class));

        } catch (Exception e) {

            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }

    /**
     * Inflates the form and binds the annotated views; nothing else may touch them before this
     * runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_credit_card, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Popups are attached to the window rather than to this view tree, so they are dismissed
     * before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        hideOtherViews();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeViews();

    }

    /**
     * Only a touch down on the scroll view closes the popups and the keyboard. Returning false
     * leaves the event to the scroll view, so scrolling still works.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideOtherViews();
        }
        return false;
    }

    /**
     * Attaches listeners, then loads only what is still empty. If this instance's view is created
     * again, lookups and expiry lists already filled are kept.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();

        if (getListCreditCardTypes() != null && getListCreditCardTypes().size() < 1) {
            getCreditCardsTypes(false);
        }

        if (getListCountries() != null && getListCountries().size() < 1) {
            getCountries(false);
        }

        // calculateMonthsAndDays appends, so it runs only when both lists are empty, to avoid
        // duplicate entries.
        if (getListMonths() != null && getListMonths().size() < 1
                && getListYears() != null && getListYears().size() < 1) {
            calculateMonthsAndDays();
        }

        // Prefills the holder name with the member's display name each time the view is created,
        // replacing any earlier input.
        txtCardHolderName.setText(getMember().getDisplayName());

        initViews();
    }

    public void setCardExpirationPopUpShowing(boolean cardExpirationPopUpShowing) {
        this.cardExpirationPopUpShowing = cardExpirationPopUpShowing;
    }

    public void setCountriesPopUpShowing(boolean countriesPopUpShowing) {
        this.countriesPopUpShowing = countriesPopUpShowing;
    }

    public void setCreditCardPopUpShowing(boolean creditCardPopUpShowing) {
        this.creditCardPopUpShowing = creditCardPopUpShowing;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Create New CC");
    }

    @Override
    protected void setEventListeners() {
        txtCardType.setOnClickListener(this);
        txtCountry.setOnClickListener(this);
        txtState.setOnClickListener(this);
        txtCardExpiration.setOnClickListener(this);
        imgSaveForFuture.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        scrollView.setOnTouchListener(this);

        // groups the card number into blocks of four digits
        txtCardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Strips spaces and inserts one before every fourth character: "12345678" becomes
                // "1234 5678" and "123456789" becomes "1234 5678 9".
                String input = s.toString();
                // setText below calls this watcher again. The text then equals lastSource, so the
                // nested call stops here instead of recursing.
                if (!lastSource.equals(input)) {
                    String inputString = input.replace(" ", "");
                    StringBuilder mStringBuilder = new StringBuilder();
                    for (int i = 0; i < inputString.length(); i++) {
                        if (i > 0 && i % 4 == 0) {
                            mStringBuilder.append(" ");
                        }
                        mStringBuilder.append(inputString.charAt(i));
                    }
                    lastSource = mStringBuilder.toString();

                    txtCardNumber.setText(lastSource);
                    // Rewriting the text moves the cursor, so it is put back at the end.
                    txtCardNumber.setSelection(lastSource.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    public void setListCountries(ArrayList<Country> listCountries) {
        this.listCountries = listCountries;
    }

    public void setListCreditCardTypes(ArrayList<CreditCardType> listCreditCardTypes) {
        this.listCreditCardTypes = listCreditCardTypes;
    }

    /**
     * Appends to the existing list rather than replacing it, then marks the first entry selected.
     * An empty input list makes get(0) throw.
     */
    public void setListMonths(ArrayList<String> months) {


        for (String month : months) {
            listMonths.add(new DateHandler(false, month));
        }
        listMonths.get(0).setSelected(true);

    }

    /**
     * Stores a copy, so the clear() calls in handleStates and getBillingAddress do not empty the
     * Country object's own list.
     */
    public void setListStates(ArrayList<State> listStates) {
        this.listStates = new ArrayList<>(listStates);

    }

    /**
     * Appends like setListMonths and marks the first year selected; an empty input list makes
     * get(0) throw.
     */
    public void setListYears(ArrayList<String> years) {

        for (String year : years) {
            listYears.add(new DateHandler(false, year));
        }
        listYears.get(0).setSelected(true);

    }

    public void setMonthSelectedPosition(int monthSelectedPosition) {
        this.monthSelectedPosition = monthSelectedPosition;
    }

    public void setMonthsSelected(boolean isMonthsSelected) {
        this.isMonthsSelected = isMonthsSelected;
    }

    public void setPaymentProperties(PaymentProperties paymentProperties) {
        this.paymentProperties = paymentProperties;
    }

    public void setSaveForFutureUsage(boolean saveForFutureUsage) {
        this.saveForFutureUsage = saveForFutureUsage;
    }

    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public void setStatesPopUpShowing(boolean statesPopUpShowing) {
        this.statesPopUpShowing = statesPopUpShowing;
    }

    public void setYearsSelected(boolean isYearsSelected) {
        this.isYearsSelected = isYearsSelected;
    }

    public void setYearsSelectedPosition(int yearsSelectedPosition) {
        this.yearsSelectedPosition = yearsSelectedPosition;
    }

    /**
     * Shows a ConfirmationDialog through the activity's support fragment manager, so the host must
     * be a FragmentActivity.
     */
    public void showDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    String strMatching = "";
    /**
     * Last text the card-number watcher wrote. Each new text is compared with it so the watcher's
     * own setText is recognised.
     */
    private String lastSource = "";



}
