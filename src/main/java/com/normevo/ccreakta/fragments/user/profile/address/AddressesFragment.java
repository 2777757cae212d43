/*
 * Shows a member's addresses as a horizontal row of address names, where the centred name picks
 * the address whose details are listed below. The same screen can replace that list with an inline
 * form to add or edit one address. The presenter built in initPresenters is handed this fragment
 * as its view, and the public load*, set*, show* and hide* methods are the view side it works
 * through. showHeaderAddresses builds the header row from the stored addresses and headers, and
 * showEditAddress or addNewAddress inflate the form. Form watchers and picker callbacks write
 * straight into the shared address field, which the top bar's tick hands to the presenter.
 * Managers, member, picker container and profile flags come from the parent fragment in onCreate,
 * so the parent must be a ProfileAbstractFragment or the casts there throw ClassCastException.
 */
package com.normevo.ccreakta.fragments.user.profile.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AddressHolder;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.SlowRecyclerView;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.member.AddressDetailProperties;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.utils.CenterLockListener;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.CustomLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Acts at once as the presenter's view, the touch handler that closes the picker and keyboard, and
 * the receiver of picker callbacks. The fragment's own onClick is empty, so a view given this as
 * its click listener gets no action from it.
 */
public class AddressesFragment extends BaseFragment implements AddressesVOperations, View.OnClickListener, View.OnTouchListener, CallbackNextGenPicker {

    /**
     * Values held by selectedAddressMode: add, edit and view. handleAddressActions and
     * setCustomTopBar compare against the literals 1, 2 and 3 rather than these names, so the
     * numbers must stay in step with those checks.
     */
    public static final int ADD_ADDRESS = 1;
    public static final int EDIT_ADDRESS = 2;
    public static final int VIEW_ADDRESS = 3;

    /**
     * Picker type ids given to nextGenPicker.setType. onClickListener, onValueChangedListener,
     * onShowPicker and onHidePicker test the same literals 1, 2 and 3 to decide which field and
     * which handler a callback belongs to.
     */
    public static final int PICKER_ADDRESS_TYPES = 1;
    public static final int PICKER_COUNTRY = 2;
    public static final int PICKER_STATES = 3;
    /**
     * Delay in milliseconds before showHeaderAddresses scrolls the header row to selectedPosition
     * and turns on index tracking.
     */
    private static final long WAIT_TIME = 300L;
    /**
     * Display flags for each field group. When null, handleAddressTab adds no rows and
     * applyAddressDetailsProperties hides nothing, so every form row stays visible.
     */
    private AddressDetailProperties addressProperties;
    private ArrayList<AddressType> addressTypes;
    /**
     * Addresses in the same order as headerAddresses. The scroll listener indexes both lists with
     * the one selectedPosition, so the two lists must line up item for item.
     */
    private ArrayList<Address> addresses;
    /**
     * Its horizontal midpoint is the screen point that the header row centres on, read once after
     * layout in handleAddresses.
     */
    @BindView(R.id.centerIndicator)
    TextView centerIndicator;
    private ArrayList<Country> countries;
    /**
     * Underline drawable loaded in applyFragmentTheme and tinted with the divider colour as the
     * background of the three picker fields. Forms read it, so the theme step must run before a
     * form is built.
     */
    private Drawable drawable;
    /**
     * Tinted arrow drawables, filled in only by showEditAddress.
     */
    public Drawable drawableDownArrow;
    /**
     * Posts the delayed header scroll. onPause sets it to null and showHeaderAddresses creates it
     * again when needed.
     */
    private Handler handler;
    /**
     * Names shown in the header row. Each entry also carries the selected flag that decides its
     * text colour.
     */
    private ArrayList<AddressHolder> headerAddresses;
    public Drawable drawableUpArrow;
    @BindView(R.id.linAddress)
    LinearLayout linAddress;
    @BindView(R.id.linAddressViewGroup)
    LinearLayout linAddressViewGroup;
    @BindView(R.id.linEditAddress)
    LinearLayout linEditAddress;
    @BindView(R.id.linEditAddressViewGroup)
    LinearLayout linEditAddressViewGroup;
    @BindView(R.id.listViewAddress)
    SlowRecyclerView listViewAddress;
    private LookUpManager lookUpManager;
    private MemberDetails member;
    private MemberManager memberManager;
    /**
     * Taken from the parent in onCreate, then replaced in onViewCreated by a picker that reports
     * back to this fragment.
     */
    private NextGenPicker nextGenPicker;
    private LinearLayout pickerGeneral;
    private MemberProfileProperties profileProperties;
    /**
     * Address currently listed in the detail area. Edit mode starts from it, and the email and
     * phone rows read it at tap time.
     */
    private Address selectedAddress;
    private AddressType selectedAddressType;
    /**
     * Picker positions remembered between openings. A value of 0 also means nothing was chosen
     * yet, so opening that picker commits its first entry at once.
     */
    private int selectedAddressTypeIndex;
    private Country selectedCountry;
    private int selectedCountryIndex;
    /**
     * Header index whose address is shown. handleAddresses resets it to 0, and onScrolled moves it
     * only once proceedToUpdateIndex is true.
     */
    private int selectedPosition;
    private State selectedState;
    private int selectedStateIndex;
    private String selectedTypeName;
    /**
     * Picker fields of the form now on screen, bound by addNewAddress or showEditAddress.
     * onShowPicker and onHidePicker flip their arrows, and they stay null until a form is built.
     */
    private TextView edtAddressType;
    private TextView edtCountry;
    private TextView edtState;
    /**
     * Row containers rebound each time a form is inflated, so applyAddressDetailsProperties always
     * hides rows of the latest form.
     */
    private LinearLayout linAddressType;
    private LinearLayout linCompany;
    private LinearLayout linEmail;
    private LinearLayout linFax;
    private LinearLayout linPhone;
    private LinearLayout linCountry;
    private LinearLayout linState;
    private LinearLayout linCity;
    private LinearLayout linZip;
    private LinearLayout linAddressLine1;
    private LinearLayout linAddressLine2;
    private LinearLayout linTitle;
    /**
     * Options popup opened from the top bar in view mode. Kept so that it can be toggled and
     * closed on pause or on the refresh broadcast.
     */
    private PopupWindow popUpAddressOptions;
    private boolean fromRoster;
    /**
     * Address being added or edited. Text watchers and picker handlers write into it, and the top
     * bar tick passes it to the presenter.
     */
    private Address address;
    private CustomLayoutManager recyclerLayoutManager;
    /**
     * Starts false and is set true only by the delayed header scroll, after which it stays true.
     * Until then, scroll events from the first layout cannot move selectedPosition.
     */
    private boolean proceedToUpdateIndex=false;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    /**
     * Closes the options popup when a local broadcast with action com.ccreakta.refresh arrives. It
     * is registered in onViewCreated and unregistered in onPause.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissPopUpWindow();
        }
    };
    AddressPImpl presenter;
    /**
     * Starts in view mode (3). It changes through handleAddressActions, the top bar ticks and
     * showAddress.
     */
    public int selectedAddressMode;
    private AddressAdapter addressAdapter=null;
    View view;

    /**
     * No arguments are read. The fragment starts in view mode with no adapter.
     */
    public AddressesFragment() {
        addressAdapter = null;
        selectedAddressMode = 3;
    }

    /**
     * Inflates the horizontal edit layout into the given group, styles it, and fills every field
     * from the address. A null holder means a new address, and a holder supplies the heading.
     */
    private void addOrEditAddress(ViewGroup viewGroup, Address address, AddressHolder addressHolder) {
        // The detail list is hidden so only the form shows.
        linAddress.setVisibility(View.GONE);
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());


        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's own root layout_* attributes are ignored and
        // addView supplies default parameters.
        viewGroup.addView(layoutInflater.inflate(R.layout.list_item_edit_address, null));

        // Lookups search the whole group depth first, so if the group already held another form,
        // the first match found would be the older view.
        ScrollView scrollPersonal = viewGroup.findViewById(R.id.scrollPersonal);
        RelativeLayout relAddressHeader = viewGroup.findViewById(R.id.relativeAddressHeader);
        RelativeLayout relAddressBody = viewGroup.findViewById(R.id.relativeAddressHeader);
        TextView lblTop = viewGroup.findViewById(R.id.lblTop);
        EditText edtAddress1 = viewGroup.findViewById(R.id.edtAddress1);
        EditText edtAddress2 = viewGroup.findViewById(R.id.edtAddress2);
        EditText edtTitle = viewGroup.findViewById(R.id.edtTitle);
        EditText edtPhoneNo = viewGroup.findViewById(R.id.edtPhoneNo);
        TextView edtAddressType = viewGroup.findViewById(R.id.edtAddressType);
        EditText edtEmailAddress = viewGroup.findViewById(R.id.edtEmailAddress);
        EditText edtFax = viewGroup.findViewById(R.id.edtFax);
        TextView edtCountry = viewGroup.findViewById(R.id.edtCountry);
        TextView edtState = viewGroup.findViewById(R.id.edtState);
        EditText edtCity = viewGroup.findViewById(R.id.edtCity);
        EditText edtZipCode = viewGroup.findViewById(R.id.edtZipCode);
        EditText edtCompanyName = viewGroup.findViewById(R.id.edtCompanyName);

        ImageView imgDeleteAddress = viewGroup.findViewById(R.id.imgDeleteAddress);
        TextView lbFirstName = viewGroup.findViewById(R.id.txtLbAddress1);
        TextView lbMiddleName = viewGroup.findViewById(R.id.txtLbAddress2);
        TextView lbLastName = viewGroup.findViewById(R.id.txtLblTitle);
        TextView lbWorkEmail = viewGroup.findViewById(R.id.txtLblPhoneA);
        TextView txtLblAddressTypeA = viewGroup.findViewById(R.id.txtLblAddressTypeA);
        TextView txtLblEmailA = viewGroup.findViewById(R.id.txtLblEmailA);
        TextView txtLblFaxA = viewGroup.findViewById(R.id.txtLblFaxA);
        TextView txtLblCountryA = viewGroup.findViewById(R.id.txtLblCountryA);
        TextView txtLblCityA = viewGroup.findViewById(R.id.txtLblCityA);
        TextView txtLblStateA = viewGroup.findViewById(R.id.txtLblStateA);
        TextView txtLblZipCodeA = viewGroup.findViewById(R.id.txtLblZipCodeA);
        // Row fields are reassigned here so applyAddressDetailsProperties at the end acts on this
        // form's rows.
        linAddressLine1 = viewGroup.findViewById(R.id.linAddressLine1);
        linAddressLine2 = viewGroup.findViewById(R.id.linAddressLine2);
        linTitle = viewGroup.findViewById(R.id.linTitle);
        linPhone = viewGroup.findViewById(R.id.linPhone);
        linAddressType = viewGroup.findViewById(R.id.linAddressType);
        linEmail = viewGroup.findViewById(R.id.linEmail);
        linFax = viewGroup.findViewById(R.id.linFax);
        linCountry = viewGroup.findViewById(R.id.linCountry);
        linCity = viewGroup.findViewById(R.id.linCity);
        linState = viewGroup.findViewById(R.id.linState);
        linZip = viewGroup.findViewById(R.id.linZip);
        linCompany = viewGroup.findViewById(R.id.linCompany);
        edtAddressType.setOnClickListener(this);
        edtCountry.setOnClickListener(this);
        edtState.setOnClickListener(this);

        // Touching the scroll area runs onTouch, which hides the picker and keyboard. It returns
        // false, so scrolling still works.
        scrollPersonal.setOnTouchListener(this);
        imgDeleteAddress.setOnClickListener(this);

        // The ZIP label takes the configured wording only when settings exist. Otherwise the
        // layout's text stays.
        if (prefHelper.getSettingsConfiguration() != null) {
            txtLblZipCodeA.setText(prefHelper.getSettingsConfiguration().getZipCodeLabel());

        }

        themeManager.applyH2ViewStyle(relAddressHeader);
        // Labels and fields are collected in one list so a single call gives them all the same
        // body text style.
        ArrayList<Object> list = new ArrayList<>();
        list.add(lbFirstName);
        list.add(lbMiddleName);
        list.add(lbLastName);
        list.add(lbWorkEmail);
        list.add(txtLblAddressTypeA);
        list.add(txtLblEmailA);
        list.add(txtLblFaxA);
        list.add(txtLblCountryA);
        list.add(txtLblCityA);
        list.add(txtLblStateA);
        list.add(txtLblZipCodeA);
        list.add(edtAddress1);
        list.add(edtAddress2);

        list.add(edtTitle);
        list.add(edtPhoneNo);
        list.add(edtAddressType);
        list.add(edtEmailAddress);
        list.add(edtFax);
        list.add(edtCountry);
        list.add(edtState);
        list.add(edtCity);
        list.add(edtZipCode);
        list.add(edtCompanyName);
        this.themeManager.applyGroupB1TextStyle(list);
        themeManager.applyH2TextStyle(lblTop);
        themeManager.applyBackgroundFontColor(edtAddressType);
        themeManager.applyBackgroundFontColor(edtState);
        themeManager.applyBackgroundFontColor(edtCountry);
        themeManager.applyIconsColorFilter(imgDeleteAddress,theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

        // Each picker field shows the underline drawable tinted with the theme's divider colour.
        edtAddressType.setBackground(themeManager.getColoredDrawable(drawable,theme.getPalette().getDividerColor().getColorCode()));
        edtState.setBackground(themeManager.getColoredDrawable(drawable,theme.getPalette().getDividerColor().getColorCode()));
        edtCountry.setBackground(themeManager.getColoredDrawable(drawable,theme.getPalette().getDividerColor().getColorCode()));


        // With no holder the body container is hidden. With a holder its address name becomes the
        // heading and the delete icon is hidden.
        if (addressHolder == null) {
            relAddressBody.setVisibility(View.GONE);


        } else {

            imgDeleteAddress.setVisibility(View.GONE);
            relAddressBody.setVisibility(View.VISIBLE);
            lblTop.setText(addressHolder.getAddressName());


        }

        // An id that is not a plain integer makes parseInt throw NumberFormatException, which
        // escapes this method before any field is filled. A null address fails even earlier.
        if (address.getAddressId() != null) {
            Integer.parseInt(address.getAddressId());
        }
        // setText with a null field shows empty text, so missing values leave blank fields.
        edtAddress1.setText(address.getAddressLine1());
        edtAddress2.setText(address.getAddressLine2());

        edtTitle.setText(address.getTitle());
        edtPhoneNo.setText(address.getPhone());
        edtAddressType.setText(address.getAddressTypeName());
        edtEmailAddress.setText(address.getEmail());
        edtFax.setText(address.getFax());
        edtCountry.setText(address.getCountryName());
        edtState.setText(address.getStateName());
        edtCompanyName.setText(address.getCompanyName());
        edtCity.setText(address.getCity());
        edtZipCode.setText(address.getPostalCode());
        // Runs last so the rows it hides are the ones just looked up from this form.
        applyAddressDetailsProperties(addressProperties);
    }

    /**
     * Adds one inflated row per label, in the map's insertion order, showing the label with its
     * icon and the value. Any exception stops the loop and is only logged, leaving the rows built
     * so far.
     */
    private void addView(ViewGroup viewGroup, LinkedHashMap<String, String> labelValues) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Iterator<String> it = labelValues.keySet().iterator();
            int i = 0;
            while (it.hasNext()) {
                String label = it.next();
                viewGroup.addView(layoutInflater.inflate(R.layout.list_item_address_item, null));
                // The new row is read back with getChildAt(i). This only matches when the group
                // had no children before the loop, which is why handleAddressTab clears it first.
                LinearLayout row = (LinearLayout) viewGroup.getChildAt(i);
                View viewDivider = row.findViewById(R.id.viewDivider);
                // The row layout must keep a container as its first child, holding the label at
                // index 0 and the value at index 1. Otherwise a cast fails and the remaining rows
                // are skipped.
                LinearLayout rowContent = (LinearLayout) row.getChildAt(0);
                TextView labelView = (TextView) rowContent.getChildAt(0);
                // 65535 lies outside 0–5, so a label matching no case below gets no icon.
                char labelKind = 65535;
                // trim lets keys with surrounding spaces match. The case labels are
                // case-sensitive, unlike the equalsIgnoreCase checks further down.
                switch (label.trim()) {
                    case "Address:":
                        labelKind = 0;
                        break;
                    case "Title:":
                        labelKind = 1;
                        break;
                    case "Email:":
                        labelKind = 2;
                        break;
                    case "Phone:":
                        labelKind = 3;
                        break;
                    case "Fax:":
                        labelKind = 4;
                        break;
                    case "Company:":
                        labelKind = 5;
                        break;
                }

                // Each recognised kind puts its icon at the left of the label view.
                if (labelKind == 0) {
                    Drawable drawable = getDrawable(R.drawable.ic_profile_address);
                    themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                    setViewDrawablesLTRB(labelView, getDrawable(R.drawable.ic_profile_address), null, null, null);
                } else if (labelKind == 1) {
                    Drawable drawable = getDrawable(R.drawable.ic_profile_title);
                    themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                    setViewDrawablesLTRB(labelView, getDrawable(R.drawable.ic_profile_title), null, null, null);
                } else if (labelKind == 2) {
                    Drawable drawable = getDrawable(R.drawable.ic_profile_email_address);
                    themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                    setViewDrawablesLTRB(labelView, getDrawable(R.drawable.ic_profile_email_address), null, null, null);
                } else if (labelKind == 3) {
                    Drawable drawable = getDrawable(R.drawable.ic_profile_phone);
                    themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                    setViewDrawablesLTRB(labelView, getDrawable(R.drawable.ic_profile_phone), null, null, null);
                } else if (labelKind == 4) {
                    Drawable drawable = getDrawable(R.drawable.ic_print_white_24dp);
                    themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                    setViewDrawablesLTRB(labelView, getDrawable(R.drawable.ic_fax_machine), null, null, null);
                } else if (labelKind == 5) {


                    Drawable drawable = getDrawable(R.drawable.ic_business_center_white_24dp);
                    themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                    setViewDrawablesLTRB(labelView, getDrawable(R.drawable.ic_business_center_white_24dp), null, null, null);
                }

                // The Phone row uses the configured cell phone label only when phone is shown,
                // settings exist and that label is non-null. If settings exist but the label is
                // null, neither branch sets text and the layout's default stays.
                if (label.equalsIgnoreCase("Phone:") && addressProperties.isShowPhone() && prefHelper.getSettingsConfiguration() != null) {
                    if (prefHelper.getSettingsConfiguration().getCellPhoneLabel() != null) {
                        labelView.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                    }
                } else {


                    labelView.setText(label);
                }
                // The value always shows the map's entry, which handleAddressTab has already
                // turned from null into an empty string.
                TextView valueView = (TextView) rowContent.getChildAt(1);
                valueView.setText(labelValues.get(label));

                // Tap handlers read selectedAddress when tapped rather than the shown text.
                // handleAddressTab sets selectedAddress before building rows, so the two agree.
                // Blank values do nothing.
                if (label.equalsIgnoreCase("Email:")) {
                    valueView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedAddress != null && selectedAddress.getEmail() != null && !selectedAddress.getEmail().isEmpty()) {
                                openEmailApp(selectedAddress.getEmail());
                            }
                        }
                    });
                }
                if (label.equalsIgnoreCase("Phone:")) {
                    valueView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedAddress != null && selectedAddress.getPhone() != null && !selectedAddress.getPhone().isEmpty()) {
                                dialPhone(selectedAddress.getPhone());
                            }
                        }
                    });
                }
                // Index 0 is the value view's left drawable. Alpha 0 makes it invisible while it
                // still takes space. If the layout gives no left drawable, the
                // NullPointerException lands in the catch and the later rows are not built.
                valueView.getCompoundDrawables()[0].setAlpha(0);
                themeManager.applyB1TextStyle(valueView);
                themeManager.applyB1TextStyle(valueView);
                themeManager.applyDividerColor(viewDivider);

                i++;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only hides rows and never shows them again. Each new form is freshly inflated with all rows
     * visible, so flags from an earlier call do not carry over. The address flag hides six rows
     * together: both address lines, country, city, state and ZIP.
     */
    private void applyAddressDetailsProperties(AddressDetailProperties addressDetailProperties) {
        if (addressDetailProperties != null) {
            try {
                if (!addressDetailProperties.isShowCompany()) {
                    linCompany.setVisibility(View.GONE);
                }
                if (!addressDetailProperties.isShowAddress()) {
                    linAddressLine1.setVisibility(View.GONE);
                    linAddressLine2.setVisibility(View.GONE);
                    linCountry.setVisibility(View.GONE);
                    linCity.setVisibility(View.GONE);
                    linState.setVisibility(View.GONE);
                    linZip.setVisibility(View.GONE);
                }
                if (!addressDetailProperties.isShowPhone()) {
                    linPhone.setVisibility(View.GONE);
                }
                if (!addressDetailProperties.isShowTitle()) {
                    linTitle.setVisibility(View.GONE);
                }
                if (!addressDetailProperties.isShowEmail()) {
                    linEmail.setVisibility(View.GONE);
                }
                if (!addressDetailProperties.isShowFax()) {
                    linFax.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Dismisses only when the popup exists and is showing, so it can be called repeatedly, for
     * example from onPause and the broadcast receiver.
     */
    private void dismissPopUpWindow() {
        try {
            if (this.popUpAddressOptions != null && this.popUpAddressOptions.isShowing()) {
                this.popUpAddressOptions.dismiss();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Mode 1 asks the presenter for address types with a blank Address. Modes 2 and 3 pass
     * selectedAddress with request type 2 and differ only in the mode stored. Any other value
     * changes nothing but still refreshes the top bar.
     */
    private void handleAddressActions(int mode) {
        if (mode == 1) {
            this.selectedAddressMode = 1;
            this.presenter.getAddressTypes(1, new Address());
        } else if (mode != 2) {
            if (mode == 3) {
                this.selectedAddressMode = 3;
                Address address = this.selectedAddress;
                this.address = address;
                this.presenter.getAddressTypes(2, address);
            }
        } else {
            Address address = this.selectedAddress;
            this.address = address;
            this.selectedAddressMode = 2;
            this.presenter.getAddressTypes(2, address);
        }
        // Refreshed after the mode changes, so the right icon matches it: a tick for add or edit,
        // overflow for view.
        setCustomTopBar(getCustomTopBar());
    }

    /**
     * Makes the address the selected one and rebuilds the detail list from it, adding only the
     * groups the display flags allow.
     */
    private void handleAddressTab(Address address) {
        try {
            selectedAddress = address;
            linAddressViewGroup.removeAllViews();
            LinkedHashMap<String, String> labelValues = new LinkedHashMap<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the multi-line address text. For line1 "A1", no line2, city "C", state "S",
            // postal "P" and country "N", the result is "A1\nC, S P\nN". City is checked only for
            // null, so an empty city still adds a line break.
            if (address.getAddressLine1() != null && !address.getAddressLine1().isEmpty()) {
                stringBuilder.append(address.getAddressLine1());
            }
            if (address.getAddressLine2() != null && !address.getAddressLine2().isEmpty()) {
                stringBuilder.append("\n" + address.getAddressLine2());
            }
            if (address.getCity() != null) {
                stringBuilder.append("\n" + address.getCity());
            }
            if (address.getStateName() != null && !address.getStateName().isEmpty()) {
                stringBuilder.append(", " + address.getStateName());
            }
            if (address.getPostalCode() != null && !address.getPostalCode().isEmpty()) {
                stringBuilder.append(" " + address.getPostalCode());
            }
            if (address.getCountryName() != null && !address.getCountryName().isEmpty()) {
                stringBuilder.append("\n" + address.getCountryName());
            }
            // The LinkedHashMap keeps this insertion order, so rows always appear as Address,
            // Title, Email, Phone, Fax, Company. Null values become empty strings.
            if (this.addressProperties != null) {
                if (this.addressProperties.isShowAddress()) {
                    labelValues.put("Address:", stringBuilder.toString() == null ? "" : stringBuilder.toString());
                }
                if (this.addressProperties.isShowTitle()) {
                    labelValues.put("Title:", address.getTitle() == null ? "" : address.getTitle());
                }
                if (this.addressProperties.isShowEmail()) {
                    labelValues.put("Email:", address.getEmail() == null ? "" : address.getEmail());
                }
                if (this.addressProperties.isShowPhone()) {
                    labelValues.put("Phone:", address.getPhone() == null ? "" : address.getPhone());
                }
                if (this.addressProperties.isShowFax()) {
                    labelValues.put("Fax:", address.getFax() == null ? "" : address.getFax());
                }
                if (this.addressProperties.isShowCompany()) {

                    labelValues.put("Company:", address.getCompanyName() == null ? "" : address.getCompanyName());


                }
            }
            // linAddressViewGroup was emptied at the start, which addView relies on when it reads
            // rows back by index.
            addView(linAddressViewGroup, labelValues);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Commits the address type at the given index to the field and to address. The index and text
     * are set before the list lookup, so a bad index or null list still changes them before the
     * exception is logged.
     */
    private void handleAddressType(int index, String value, int pickerType) {
        try {
            setSelectedAddressTypeIndex(index);
            edtAddressType.setText(value);
            selectedAddressType = getAddressTypes().get(index);
            // The type's id and name are written into the address being edited, which is what the
            // save tick later sends.
            address.setAddressTypeId(selectedAddressType.getAddressTypeId());
            address.setAddressTypeName(selectedAddressType.getAddressTypeName());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Sets up the header row for a non-empty address list. A null or empty list leaves the screen
     * as it was.
     */
    private void handleAddresses(ArrayList<Address> addresses) {
        try {
            if (addresses != null) {
                if (!addresses.isEmpty()) {

                    // A new horizontal layout manager is built on every call, and the scroll
                    // listener reads visible positions from this field.
                    recyclerLayoutManager=new CustomLayoutManager(getActivity());


                    recyclerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                    listViewAddress.setLayoutManager(recyclerLayoutManager);




                    // Selection restarts at the first address, which is listed straight away.
                    selectedPosition=0;
                    addressAdapter=null;

                    handleAddressTab(getAddresses().get(selectedPosition));

                    if (headerAddresses != null && !headerAddresses.isEmpty()) {
                        addressAdapter = new AddressAdapter(headerAddresses);
                        listViewAddress.setAdapter(addressAdapter);
                        // Waits for layout so the indicator has real coordinates. The listener
                        // removes itself, so the setup runs once per call.
                        centerIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                centerIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                // Indicator midpoint in the parent. With the indicator spanning
                                // 300 to 500 px, centralPoint is 400 and each side gets 360 px of
                                // padding, which lets the first and last names reach the centre.
                                int centralPoint=(centerIndicator.getLeft()+centerIndicator.getRight())/2;

                                int extraPadding=centralPoint-40;

                                listViewAddress.setPadding(extraPadding,0,extraPadding,0);

                                // Snapping is left to CenterLockListener, given the centre point
                                // and the header count.
                                listViewAddress.addOnScrollListener(new CenterLockListener(centralPoint, getActivity(),headerAddresses.size()));


                            }
                        });

                        // The row starts scrolled to its first item.
                        listViewAddress.getLayoutManager().smoothScrollToPosition(listViewAddress, null,0);

                        // setOnScrollListener holds a single listener, so a later call replaces
                        // this one.
                        listViewAddress.setOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);


                                // When the row comes to rest, the address at selectedPosition is
                                // listed. That position is the one onScrolled last picked.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                                    handleAddressTab(getAddresses().get(selectedPosition));



                                }
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);



                                Utilities.log("scroll ", "X" + dx + " Y" + dy);

                                // the item in the middle of the visible range becomes the selected one
                                int first = recyclerLayoutManager.findFirstVisibleItemPosition();
                                int last = recyclerLayoutManager.findLastVisibleItemPosition();
                                // For visible range 2 to 6 the middle offset is 2 and item 4 is
                                // centred. For 2 to 5, integer division gives 1 and item 3, so an
                                // even count favours the left. With nothing visible both ends are
                                // -1 and no item matches.
                                int middle = Math.abs(last - first) / 2;
                                int centeredItemPosition = first + middle;


                                // Exactly one holder ends up selected. Redrawing the adapter moves
                                // the highlight colour to it.
                                for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                                    AddressHolder loyaltyHolder = addressAdapter.getItem(i);

                                    if (i == centeredItemPosition) {
                                        loyaltyHolder.setSelected(true);

                                        // The centred index becomes selectedPosition only after
                                        // the first delayed scroll in showHeaderAddresses has run.
                                        if(proceedToUpdateIndex) {

                                            selectedPosition = i;
                                        }


                                    } else {
                                        loyaltyHolder.setSelected(false);
                                    }


                                    addressAdapter.notifyDataSetChanged();
                                }



                            }
                        });
                    }
                    else
                    {

                        // With no header names the detail area turns invisible but still takes its
                        // layout space.
                        linAddress.setVisibility(View.INVISIBLE);

                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Commits the chosen country and decides what happens to the state. Ids are compared as
     * strings, so a null id compares as "null" and boxed and primitive ids compare by value. For
     * example, address country 5 with chosen 5 keeps the state, while chosen 7 clears it.
     */
    private void handleCountryType(int index, String value, int pickerType) {
        try {
            setSelectedCountryIndex(index);
            edtCountry.setText(value);
            selectedCountry = getCountries().get(index);
            // Computed before setCountryId overwrites the address's id, otherwise the comparison
            // would always be equal.
            boolean countryChanged = !String.valueOf(address.getCountryId()).equals(String.valueOf(selectedCountry.getCountryId()));
            address.setCountryName(selectedCountry.getCountryName());
            address.setCountryId(selectedCountry.getCountryId());
            // A country with no states hides the state row and clears any stored state, so no
            // state from another country is saved.
            if (getCountries().get(index).getStates() == null || getCountries().get(index).getStates().isEmpty()) {
                hideStates();
                address.setStateId(0);
                address.setStateName(null);
                return;
            }
            // The row is shown here. A state chosen for a different country is cleared.
            if (countryChanged) {
                address.setStateId(0);
                address.setStateName(null);
                selectedState = null;
                setSelectedStateIndex(0);
                edtState.setText("");
            }
            showStates();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Commits the state at the index from the states of the country at selectedCountryIndex. It
     * relies on handleCountryType having set that index for the same country that selectedCountry
     * holds.
     */
    private void handleStateType(int index, String value, int pickerType) {
        try {
            setSelectedStateIndex(index);
            edtState.setText(value);
            selectedState = getCountries().get(getSelectedCountryIndex()).getStates().get(index);
            address.setStateName(selectedState.getStateName());
            address.setStateId(selectedState.getStateId());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * INVISIBLE keeps the label's space, so fields do not shift as labels come and go.
     */
    private void hideLabel(TextView textView) {
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates the fragment with no arguments.
     */
    public static BaseFragment newInstance() {
        return new AddressesFragment();
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process.
     */
    private void registerBroadCastReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                refreshBroadCastReceiver,
                new IntentFilter("com.ccreakta.refresh"));
    }

    /**
     * Shows a wrap-content popup (-2 is ViewGroup.LayoutParams.WRAP_CONTENT) below the given view,
     * with Edit and Add New actions. Each action closes the popup first and then switches mode.
     */
    private void showAddressOptions(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewGroup = layoutInflater.inflate(R.layout.pop_up_address_options, null);
        this.popUpAddressOptions = new PopupWindow(viewGroup, -2, -2, true);
        LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.linTopPopUpH1);
        themeManager.applySecondaryColor(linearLayout);
        AnyButtonView btnEdit = linearLayout.findViewById(R.id.btnEdit);
        AnyButtonView btnAddNew = linearLayout.findViewById(R.id.btnAddNew);

        View viewDivider = linearLayout.findViewById(R.id.viewDivider);
        themeManager.applyDividerColor(viewDivider);
        // Edit is offered only when an address is listed, since edit mode starts from
        // selectedAddress.
        if (this.selectedAddress != null) {
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPopUpWindow();
                    handleAddressActions(2);
                }
            });
        } else {
            btnEdit.setVisibility(View.GONE);
        }
        btnAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopUpWindow();
                handleAddressActions(1);
            }
        });
        // A transparent background gives the popup no visible frame of its own. Outside touches
        // and focus are then turned off after construction.
        this.popUpAddressOptions.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popUpAddressOptions.setOutsideTouchable(false);
        this.popUpAddressOptions.setFocusable(false);
        this.popUpAddressOptions.update();
        this.popUpAddressOptions.showAsDropDown(view);
        // Closing the popup in any way resets the top bar for the current mode.
        this.popUpAddressOptions.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCustomTopBar(getCustomTopBar());
            }
        });
    }

    private void showLabel(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * The receiver field is set at construction, so this check always passes and unregistering
     * always runs.
     */
    private void unRegisterBroadCastReceiver() {
        if (this.refreshBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(refreshBroadCastReceiver);
        }
    }

    @Override
    public void addNewAddress(Address address) {
        try {
            this.address = address;
            this.linAddress.setVisibility(View.GONE);
            themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);



            View viewLayout = layoutInflater.inflate(R.layout.list_item_edit_address_vertical, null);

            // showAddress later removes linRoot's child at index 2, so this form must end up as
            // the third child of linRoot.
            linRoot.addView(viewLayout);


            // Found by searching linRoot, so the previous form must have been removed by
            // showAddress first, or the older views would be found.
            ScrollView scrollPersonal = linRoot.findViewById(R.id.scrollPersonal);
            RelativeLayout relAddressHeader = linRoot.findViewById(R.id.relativeAddressHeader);
            RelativeLayout relAddressBody = linRoot.findViewById(R.id.relativeAddressHeader);
            TextView lblTop = linRoot.findViewById(R.id.lblTop);
            EditText edtAddress1 = linRoot.findViewById(R.id.edtAddress1);
            EditText edtAddress2 = linRoot.findViewById(R.id.edtAddress2);
            EditText edtTitle = linRoot.findViewById(R.id.edtTitle);
            EditText edtPhoneNo = linRoot.findViewById(R.id.edtPhoneNo);
            // These three go into fields rather than locals because onShowPicker and onHidePicker
            // flip their arrows later.
            edtAddressType = linRoot.findViewById(R.id.edtAddressType);
            EditText edtEmailAddress = linRoot.findViewById(R.id.edtEmailAddress);
            EditText edtFax = linRoot.findViewById(R.id.edtFax);
            edtCountry = linRoot.findViewById(R.id.edtCountry);
            edtState = linRoot.findViewById(R.id.edtState);
            EditText edtCity = linRoot.findViewById(R.id.edtCity);
            EditText edtZipCode = linRoot.findViewById(R.id.edtZipCode);
            EditText edtCompanyName = linRoot.findViewById(R.id.edtCompanyName);


            ImageView imgDeleteAddress = linRoot.findViewById(R.id.imgDeleteAddress);
            TextView lbPhone = linRoot.findViewById(R.id.txtLblPhoneA);
            TextView lbZipCode = linRoot.findViewById(R.id.txtLblZipCodeA);
            TextView lbFirstName = this.linRoot.findViewById(R.id.txtLbAddress1);
            TextView lbMiddleName = this.linRoot.findViewById(R.id.txtLbAddress2);
            TextView lbLastName = linRoot.findViewById(R.id.txtLblTitle);
            TextView txtLblAddressTypeA = linRoot.findViewById(R.id.txtLblAddressTypeA);
            TextView txtLblEmailA = linRoot.findViewById(R.id.txtLblEmailA);
            TextView txtLblFaxA = linRoot.findViewById(R.id.txtLblFaxA);
            TextView txtLblCountryA = linRoot.findViewById(R.id.txtLblCountryA);
            TextView txtLblCityA = linRoot.findViewById(R.id.txtLblCityA);
            TextView txtLblStateA = linRoot.findViewById(R.id.txtLblStateA);
            TextView txtLblCompanyName = linRoot.findViewById(R.id.txtLblCompanyName);

            linAddressLine1 = linRoot.findViewById(R.id.linAddressLine1);
            linAddressLine2 = linRoot.findViewById(R.id.linAddressLine2);
            linTitle = linRoot.findViewById(R.id.linTitle);
            linPhone = linRoot.findViewById(R.id.linPhone);
            linAddressType = linRoot.findViewById(R.id.linAddressType);
            linEmail = linRoot.findViewById(R.id.linEmail);
            linFax = linRoot.findViewById(R.id.linFax);
            linCountry = linRoot.findViewById(R.id.linCountry);
            linCity = linRoot.findViewById(R.id.linCity);
            linState = linRoot.findViewById(R.id.linState);
            linZip = linRoot.findViewById(R.id.linZip);
            linCompany = linRoot.findViewById(R.id.linCompany);


            themeManager.applyBackgroundFontColor(edtAddressType);
            themeManager.applyBackgroundFontColor(edtState);
            themeManager.applyBackgroundFontColor(edtCountry);
            themeManager.applyIconsColorFilter(imgDeleteAddress, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

            // Picker fields get the underline drawable loaded in applyFragmentTheme, tinted with
            // the divider colour.
            edtAddressType.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            edtState.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            edtCountry.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));


            // Hides rows before the watchers are attached, so every hidden row belongs to this new
            // form.
            applyAddressDetailsProperties(addressProperties);
            // With settings present, both the floating labels and the hints use the configured ZIP
            // and cell phone wording.
            if (prefHelper.getSettingsConfiguration() != null) {
                lbZipCode.setText(prefHelper.getSettingsConfiguration().getZipCodeLabel());


                lbPhone.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                edtZipCode.setHint(prefHelper.getSettingsConfiguration().getZipCodeLabel());
                edtPhoneNo.setHint(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
            }

            // A new address has no header section, so the body container is hidden.
            relAddressBody.setVisibility(View.GONE);
            edtAddress1.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setAddressLine1(editable.toString());
                    } else {
                        address.setAddressLine1(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtAddress2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setAddressLine2(editable.toString());
                    } else {
                        address.setAddressLine2(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setTitle(editable.toString());
                    } else {
                        address.setTitle(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            // Phone text is stored as typed, with no filtering, unlike the stripped value that
            // edit mode preloads.
            edtPhoneNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setPhone(editable.toString());
                    } else {
                        address.setPhone(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtEmailAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {

                    if (editable.length() > 0) {
                        address.setEmail(editable.toString());
                    } else {
                        address.setEmail(null);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtFax.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setFax(editable.toString());
                    } else {
                        address.setFax(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setCity(editable.toString());
                    } else {
                        address.setCity(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtCompanyName.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setCompanyName(editable.toString());
                    } else {
                        address.setCompanyName(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtZipCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setPostalCode(editable.toString());
                    } else {
                        address.setPostalCode(null);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });


            // The three picker-backed fields only toggle their floating labels here, because the
            // picker handlers already write the model.
            edtCountry.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {


                    if (editable.length() > 0) {
                        showLabel(txtLblCountryA);

                    } else {
                        hideLabel(txtLblCountryA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtState.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {


                    if (editable.length() > 0) {
                        showLabel(txtLblStateA);

                    } else {
                        hideLabel(txtLblStateA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });


            edtAddressType.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {


                    if (editable.length() > 0) {
                        showLabel(txtLblAddressTypeA);

                    } else {
                        hideLabel(txtLblAddressTypeA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            // Tapping while the address-type picker is open closes it. Otherwise the picker opens
            // with every type name. At remembered index 0 the first type is committed at once,
            // even if the wheel is never moved.
            edtAddressType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (nextGenPicker.getType() == PICKER_ADDRESS_TYPES) {
                        nextGenPicker.hidePicker();
                    } else {

                        // A null or empty type list leaves the tap with no effect.
                        if (getAddressTypes() != null && !getAddressTypes().isEmpty()) {
                            nextGenPicker.setType(PICKER_ADDRESS_TYPES);


                            String[] strArr = new String[getAddressTypes().size()];
                            for (int i = 0; i < getAddressTypes().size(); i++) {
                                strArr[i] = getAddressTypes().get(i).getAddressTypeName();
                            }
                            if (getSelectedAddressTypeIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleAddressType(getSelectedAddressTypeIndex(), strArr[0], PICKER_ADDRESS_TYPES);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedAddressTypeIndex());
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }

            });


            // Opens or closes the country picker. Opening at index 0 commits the first country
            // immediately, which also shows or hides the state row through handleCountryType.
            edtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {


                        if (getCountries() != null && !getCountries().isEmpty()) {
                            nextGenPicker.setType(PICKER_COUNTRY);


                            String[] strArr = new String[getCountries().size()];
                            for (int i = 0; i < getCountries().size(); i++) {
                                strArr[i] = getCountries().get(i).getCountryName();
                            }
                            if (getSelectedCountryIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleCountryType(getSelectedCountryIndex(), strArr[0], PICKER_COUNTRY);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedCountryIndex());
                            }
                            nextGenPicker.showPicker();
                        }

                        return;
                    }
                }

            });
            edtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {


                        if (getCountries() != null && !getCountries().isEmpty()) {
                            nextGenPicker.setType(PICKER_COUNTRY);


                            String[] strArr = new String[getCountries().size()];
                            for (int i = 0; i < getCountries().size(); i++) {
                                strArr[i] = getCountries().get(i).getCountryName();
                            }
                            if (getSelectedCountryIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleCountryType(getSelectedCountryIndex(), strArr[0], PICKER_COUNTRY);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedCountryIndex());
                            }
                            nextGenPicker.showPicker();
                        }

                        return;
                    }
                }

            });
            // The state picker needs a country chosen through handleCountryType first. A country
            // with no states makes the tap do nothing.
            edtState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_STATES) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (selectedCountry != null) {
                            if (selectedCountry.getStates() == null || selectedCountry.getStates().isEmpty()) {
                                return;
                            }
                            nextGenPicker.setType(PICKER_STATES);
                            String[] strArr = new String[selectedCountry.getStates().size()];
                            for (int i = 0; i < selectedCountry.getStates().size(); i++) {
                                strArr[i] = selectedCountry.getStates().get(i).getStateName();
                            }
                            // At remembered index 0 the first state is committed as soon as the
                            // picker opens.
                            if (getSelectedStateIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleStateType(getSelectedStateIndex(), strArr[0], PICKER_STATES);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedStateIndex());
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
        } catch (Exception unused) {
        }
    }


    @Override
    protected void applyFragmentTheme() {

        // The underline drawable must be loaded here before any form is built, because forms tint
        // it for the picker fields.
        drawable = getDrawable(R.drawable.ic_under_line_field);
        themeManager.applyH2ViewStyle(listViewAddress);
    }

    public AddressDetailProperties getAddressProperties() {
        return this.addressProperties;
    }

    public ArrayList<AddressType> getAddressTypes() {
        return this.addressTypes;
    }

    public ArrayList<Address> getAddresses() {
        return this.addresses;
    }

    public void getArgumentsData() {
    }

    public ArrayList<Country> getCountries() {
        return this.countries;
    }

    public ArrayList<AddressHolder> getHeaderAddresses() {
        return this.headerAddresses;
    }

    public Address getSelectedAddress() {
        return this.selectedAddress;
    }

    public AddressType getSelectedAddressType() {
        return this.selectedAddressType;
    }

    public int getSelectedAddressTypeIndex() {
        return this.selectedAddressTypeIndex;
    }

    public Country getSelectedCountry() {
        return this.selectedCountry;
    }

    public int getSelectedCountryIndex() {
        return this.selectedCountryIndex;
    }

    public State getSelectedState() {
        return this.selectedState;
    }

    public int getSelectedStateIndex() {
        return this.selectedStateIndex;
    }

    public String getSelectedTypeName() {
        return this.selectedTypeName;
    }

    public void hideAddress() {
    }

    /**
     * Before a form exists the row field is null. The resulting exception is caught and only
     * logged.
     */
    public void hideAddressTypes() {
        try {
            this.linAddressType.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void hideBtnAddAddress() {
    }

    public void hideButtonEdit() {
    }

    public void hideCountries() {
        try {
            this.linCountry.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Delegates to the base class loader.
     */
    public void hideLoaders() {
        super.hideLoader();
    }

    public void hideStates() {
        try {
            this.linState.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Needs memberManager, lookUpManager and member from onCreate. Loading starts by asking for
     * the member's address display properties, passing the fromRoster flag.
     */
    public void initPresenters() {


        presenter = new AddressPImpl(getActivity(), this, this.memberManager, this.lookUpManager);
        this.presenter.getAddressDetailProperties(this.member.getMemberId(), this.fromRoster);
    }

    /**
     * Stores the list without redrawing. showHeaderAddresses reads getAddresses, so addresses must
     * be loaded before headers are shown.
     */
    public void loadAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
    }

    public void loadAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * Country list used by the country picker and by handleCountryType and handleStateType
     * lookups.
     */
    public void loadCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public void loadMemberAddressProperties(AddressDetailProperties addressDetailProperties) {
        this.addressProperties = addressDetailProperties;
    }

    /**
     * Null types are ignored. The position must index addressTypes, because handleAddressType
     * reads the type from that list.
     */
    public void loadSelectedAddressType(AddressType addressType, int position) {
        if (addressType != null) {
            handleAddressType(position, addressType.getAddressTypeName(), PICKER_ADDRESS_TYPES);
        }
    }

    /**
     * Goes through handleCountryType, so it also shows or hides the state row and clears the state
     * when the id differs.
     */
    public void loadSelectedCountry(Country country, int position) {
        if (country != null) {
            handleCountryType(position, country.getCountryName(), PICKER_COUNTRY);
        }
    }

    /**
     * The position must index the states of the country at selectedCountryIndex.
     */
    public void loadSelectedState(State state, int position) {
        if (state != null) {
            handleStateType(position, state.getStateName(), PICKER_STATES);
        }
    }

    /**
     * Empty: views that were given the fragment as their click listener get no action from it.
     */
    public void onClick(View view) {
    }

    /**
     * Routes a picker tap to the handler for that picker type, and ignores unknown types.
     */
    public void onClickListener(int index, String value, int pickerType) {
        if (pickerType == 1) {
            handleAddressType(index, value, pickerType);
        } else if (pickerType == 2) {
            handleCountryType(index, value, pickerType);
        } else if (pickerType == 3) {
            handleStateType(index, value, pickerType);
        }

    }

    /**
     * Every dependency comes from the parent fragment. The picker taken here is replaced in
     * onViewCreated.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler();
        this.memberManager = ((ProfileAbstractFragment) getParentFragment()).memberManager;
        this.lookUpManager = ((ProfileAbstractFragment) getParentFragment()).lookUpManager;
        this.nextGenPicker = ((ProfileAbstractFragment) getParentFragment()).nextGenPicker;
        this.pickerGeneral = ((ProfileAbstractFragment) getParentFragment()).pickerGeneral;
        this.profileProperties = ((ProfileAbstractFragment) getParentFragment()).getProperties();
        this.member = ((ProfileAbstractFragment) getParentFragment()).getMember();
        this.fromRoster = ((ProfileAbstractFragment) getParentFragment()).isFromRoaster();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_addresses, viewGroup, false);


        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Restores the down arrow on the field that belongs to the closed picker, and ignores unknown
     * types.
     */
    public void onHidePicker(int pickerType) {
        TextView textView;
        if (pickerType == 1) {
            textView = this.edtAddressType;
        } else if (pickerType == 2) {
            textView = this.edtCountry;
        } else if (pickerType == 3) {
            textView = this.edtState;
        } else {
            return;
        }

        showDownArrow(textView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onPause() {
        super.onPause();
        try {
            if (this.handler != null) {
                // Pending delayed scrolls are dropped and the handler is released. It is
                // created again by showHeaderAddresses when it is next needed.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

            // The popup is closed and the refresh receiver unregistered. Registration happens only
            // in onViewCreated.
            dismissPopUpWindow();
            unRegisterBroadCastReceiver();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Hides the soft keyboard, then flips the matching field's arrow up.
     */
    public void onShowPicker(int pickerType) {
        Utilities.hideKeyboard(getActivity());
        TextView textView;
        if (pickerType == 1) {
            textView = this.edtAddressType;
        } else if (pickerType == 2) {
            textView = this.edtCountry;
        } else if (pickerType == 3) {
            textView = this.edtState;
        } else {
            return;
        }

        showUpArrow(textView);
    }

    /**
     * Any touch on the root or form scroll area closes the picker and keyboard. Returning false
     * leaves the touch to the view's normal handling.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (this.nextGenPicker != null) {
                this.nextGenPicker.hidePicker();
            }
            Utilities.hideKeyboard(getActivity());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;
    }

    /**
     * Wheel movement commits at once: each value change writes straight into address through the
     * same handlers as a tap.
     */
    public void onValueChangedListener(int index, String value, int pickerType) {
        if (pickerType == 1) {
            handleAddressType(index, value, pickerType);
        } else if (pickerType == 2) {
            handleCountryType(index, value, pickerType);
        } else if (pickerType == 3) {
            handleStateType(index, value, pickerType);
        }
    }

    /**
     * Replaces whatever the shared picker container held with a new picker reporting to this
     * fragment. The receiver and touch handling are then set up, and loading starts last, once the
     * picker exists. pickerGeneral must be non-null: the null check guards only removeAllViews,
     * and addView would still throw.
     */
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.nextGenPicker = new NextGenPicker(getActivity(), this, this.pickerGeneral);
        LinearLayout linearLayout = this.pickerGeneral;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        this.pickerGeneral.addView(this.nextGenPicker);
        registerBroadCastReceiver();
        setEventListeners();
        initPresenters();
    }

    /**
     * Setters below store values like the load methods and redraw nothing.
     */
    public void setAddressProperties(AddressDetailProperties addressDetailProperties) {
        this.addressProperties = addressDetailProperties;
    }

    public void setAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    /**
     * A tab of the profile sets its own top bar buttons when it shows (the base class hands the
     * bar only to screens of the content frame).
     */
    @Override
    public void onResume() {
        super.onResume();
        setCustomTopBar(getCustomTopBar());
    }

    /**
     * Clears the right icons, then sets one only when the profile flags allow address editing. Add
     * mode's tick saves any non-null address. Edit mode's tick also needs an address id. View mode
     * gets the overflow menu.
     */
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        MemberProfileProperties memberProfileProperties = this.profileProperties;
        if (memberProfileProperties != null && memberProfileProperties.isEditAddress()) {
            int mode = this.selectedAddressMode;
            if (mode == 1) {
                customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                    public void onClick(View view) {
                        if (AddressesFragment.this.address != null) {
                            // Add and edit both go through presenter.addNewAddress with the
                            // current country. The mode returns to view right after the call,
                            // without waiting for a result, and the top bar itself is not redrawn
                            // here.
                            AddressesFragment.this.presenter.addNewAddress(AddressesFragment.this.address, AddressesFragment.this.selectedCountry);
                            AddressesFragment.this.selectedAddressMode = 3;
                        }
                    }
                });
            } else if (mode != 2) {
                if (mode == 3) {
                    customTopBar.setRightMenuClickListener(R.drawable.ic_overflow_icon, new View.OnClickListener() {
                        public void onClick(View view) {
                            // The overflow icon toggles the options popup, anchored to the top
                            // bar's right icon.
                            if (AddressesFragment.this.popUpAddressOptions == null || !AddressesFragment.this.popUpAddressOptions.isShowing()) {
                                AddressesFragment.this.showAddressOptions(customTopBar.getRightIcon());
                            } else {
                                AddressesFragment.this.dismissPopUpWindow();
                            }
                        }
                    });
                }
            } else {
                customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                    public void onClick(View view) {
                        if (AddressesFragment.this.address != null && AddressesFragment.this.address.getAddressId() != null) {
                            AddressesFragment.this.presenter.addNewAddress(AddressesFragment.this.address, AddressesFragment.this.selectedCountry);
                            AddressesFragment.this.selectedAddressMode = 3;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void setEventListeners() {
        // Touches anywhere on the root close the picker and keyboard through onTouch.
        this.linRoot.setOnTouchListener(this);
    }

    public void setHeaderAddresses(ArrayList<AddressHolder> headerAddresses) {
        this.headerAddresses = headerAddresses;
    }

    public void setSelectedAddress(Address address2) {
        this.selectedAddress = address2;
    }

    public void setSelectedAddressType(AddressType addressType) {
        this.selectedAddressType = addressType;
    }

    public void setSelectedAddressTypeIndex(int index) {
        this.selectedAddressTypeIndex = index;
    }

    public void setSelectedCountry(Country country) {
        this.selectedCountry = country;
    }

    public void setSelectedCountryIndex(int index) {
        this.selectedCountryIndex = index;
    }

    public void setSelectedState(State state) {
        this.selectedState = state;
    }

    public void setSelectedStateIndex(int index) {
        this.selectedStateIndex = index;
    }

    /**
     * Returns to view mode: resets the top bar, removes the form at linRoot index 2, shows the
     * detail area and restarts loading from the display properties. If linRoot has no child at
     * index 2, removeViewAt throws, and the remaining steps are skipped with only a log entry.
     */
    public void showAddress() {
        try {
            this.selectedAddressMode = 3;
            setCustomTopBar(getCustomTopBar());
            this.linRoot.removeViewAt(2);
            this.linAddress.setVisibility(View.VISIBLE);

            this.presenter.getAddressDetailProperties(getMemberId(), this.fromRoster);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void showBtnAddAddress() {
        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_edit_black_24dp, new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
    }

    public void showButtonEdit() {
    }

    /**
     * Inflates the vertical form for an existing address, shows the header section with the
     * selected address's name, and wires watchers that also toggle floating labels. It then asks
     * the presenter to resolve the type, country and state, and fills the text fields last.
     */
    public void showEditAddress(Address address) {
        try {
            this.address = address;
            this.linAddress.setVisibility(View.GONE);
            // The tinted arrows are kept in fields here, unlike in addNewAddress.
            this.drawableUpArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            this.drawableDownArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = layoutInflater.inflate(R.layout.list_item_edit_address_vertical, null);
            linRoot.addView(viewLayout);
            ScrollView scrollPersonal = this.linRoot.findViewById(R.id.scrollPersonal);
            RelativeLayout relAddressHeader = this.linRoot.findViewById(R.id.relativeAddressHeader);
            RelativeLayout relAddressBody = this.linRoot.findViewById(R.id.relativeAddressHeader);
            TextView lblTop = this.linRoot.findViewById(R.id.lblTop);
            EditText edtAddress1 = this.linRoot.findViewById(R.id.edtAddress1);
            EditText edtAddress2 = this.linRoot.findViewById(R.id.edtAddress2);
            EditText edtTitle = this.linRoot.findViewById(R.id.edtTitle);
            EditText edtPhoneNo = this.linRoot.findViewById(R.id.edtPhoneNo);
            edtAddressType = this.linRoot.findViewById(R.id.edtAddressType);
            final EditText edtEmailAddress = this.linRoot.findViewById(R.id.edtEmailAddress);
            EditText edtFax = this.linRoot.findViewById(R.id.edtFax);
            edtCountry = this.linRoot.findViewById(R.id.edtCountry);
            edtState = this.linRoot.findViewById(R.id.edtState);
            final EditText edtCity = this.linRoot.findViewById(R.id.edtCity);
            final EditText edtZipCode = this.linRoot.findViewById(R.id.edtZipCode);
            final EditText edtCompanyName = this.linRoot.findViewById(R.id.edtCompanyName);

            ImageView imgDeleteAddress = this.linRoot.findViewById(R.id.imgDeleteAddress);
            imgDeleteAddress.setVisibility(View.GONE);
            TextView lbPhone = this.linRoot.findViewById(R.id.txtLblPhoneA);
            TextView lbZipCode = this.linRoot.findViewById(R.id.txtLblZipCodeA);
            TextView lbFirstName = this.linRoot.findViewById(R.id.txtLbAddress1);
            TextView lbMiddleName = this.linRoot.findViewById(R.id.txtLbAddress2);
            TextView lbLastName = this.linRoot.findViewById(R.id.txtLblTitle);
            TextView txtLblAddressTypeA = this.linRoot.findViewById(R.id.txtLblAddressTypeA);
            TextView txtLblEmailA = this.linRoot.findViewById(R.id.txtLblEmailA);
            TextView txtLblFaxA = this.linRoot.findViewById(R.id.txtLblFaxA);
            TextView txtLblCountryA = this.linRoot.findViewById(R.id.txtLblCountryA);
            final TextView txtLblCityA = this.linRoot.findViewById(R.id.txtLblCityA);
            final TextView txtLblStateA = this.linRoot.findViewById(R.id.txtLblStateA);
            TextView txtLblCompanyName = this.linRoot.findViewById(R.id.txtLblCompanyName);
            linAddressLine1 = linRoot.findViewById(R.id.linAddressLine1);
            linAddressLine2 = linRoot.findViewById(R.id.linAddressLine2);
            linTitle = linRoot.findViewById(R.id.linTitle);
            linPhone = linRoot.findViewById(R.id.linPhone);
            linAddressType = linRoot.findViewById(R.id.linAddressType);
            linEmail = linRoot.findViewById(R.id.linEmail);
            linFax = linRoot.findViewById(R.id.linFax);
            linCountry = linRoot.findViewById(R.id.linCountry);
            linCity = linRoot.findViewById(R.id.linCity);
            linState = linRoot.findViewById(R.id.linState);
            linZip = linRoot.findViewById(R.id.linZip);
            linCompany = linRoot.findViewById(R.id.linCompany);


            this.themeManager.applyBackgroundFontColor(this.edtAddressType);
            this.themeManager.applyBackgroundFontColor(edtState);
            this.themeManager.applyBackgroundFontColor(edtCountry);
            themeManager.applyIconsColorFilter(imgDeleteAddress, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            this.edtAddressType.setBackground(this.themeManager.getColoredDrawable(this.drawable, this.theme.getPalette().getDividerColor().getColorCode()));
            edtState.setBackground(this.themeManager.getColoredDrawable(this.drawable, this.theme.getPalette().getDividerColor().getColorCode()));
            edtCountry.setBackground(this.themeManager.getColoredDrawable(this.drawable, this.theme.getPalette().getDividerColor().getColorCode()));


            // The heading uses the header at selectedPosition, which is the address currently
            // listed.
            if (headerAddresses != null) {
                if (!headerAddresses.isEmpty()) {
                    lblTop.setText(headerAddresses.get(selectedPosition).getAddressName());
                }
            }

            applyAddressDetailsProperties(addressProperties);
            if (prefHelper.getSettingsConfiguration() != null) {

                lbZipCode.setText(prefHelper.getSettingsConfiguration().getZipCodeLabel());
                lbPhone.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                edtPhoneNo.setHint(prefHelper.getSettingsConfiguration().getCellPhoneLabel());

                edtZipCode.setHint(prefHelper.getSettingsConfiguration().getZipCodeLabel());

            }

            relAddressBody.setVisibility(View.VISIBLE);
            // Each watcher writes the field into address and shows its label while text exists. It
            // hides the label when the field is emptied.
            edtAddress1.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setAddressLine1(editable.toString());
                        showLabel(lbFirstName);

                    } else {
                        address.setAddressLine1(null);
                        hideLabel(lbFirstName);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtAddress2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setAddressLine2(editable.toString());
                        showLabel(lbMiddleName);

                    } else {
                        address.setAddressLine2(null);
                        hideLabel(lbMiddleName);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setTitle(editable.toString());
                        showLabel(lbLastName);

                    } else {
                        address.setTitle(null);
                        hideLabel(lbLastName);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtPhoneNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setPhone(editable.toString());
                        showLabel(lbPhone);

                    } else {
                        address.setPhone(null);
                        hideLabel(lbPhone);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtEmailAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {

                    if (editable.length() > 0) {
                        address.setEmail(editable.toString());
                        showLabel(txtLblEmailA);
                    } else {
                        address.setEmail(null);
                        hideLabel(txtLblEmailA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtFax.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setFax(editable.toString());
                        showLabel(txtLblFaxA);
                    } else {
                        address.setFax(null);
                        hideLabel(txtLblFaxA);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setCity(editable.toString());
                        showLabel(txtLblCityA);

                    } else {
                        address.setCity(null);
                        hideLabel(txtLblCityA);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtCompanyName.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setCompanyName(editable.toString());
                        showLabel(txtLblCompanyName);

                    } else {
                        address.setCompanyName(null);
                        hideLabel(txtLblCompanyName);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtZipCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        address.setPostalCode(editable.toString());
                        showLabel(lbZipCode);
                    } else {
                        address.setPostalCode(null);
                        hideLabel(lbZipCode);
                    }

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });

            edtAddressType.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {


                    if (editable.length() > 0) {
                        showLabel(txtLblAddressTypeA);

                    } else {
                        hideLabel(txtLblAddressTypeA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtAddressType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (nextGenPicker.getType() == PICKER_ADDRESS_TYPES) {
                        nextGenPicker.hidePicker();
                    } else {

                        if (getAddressTypes() != null && !getAddressTypes().isEmpty()) {
                            nextGenPicker.setType(PICKER_ADDRESS_TYPES);


                            String[] strArr = new String[getAddressTypes().size()];
                            for (int i = 0; i < getAddressTypes().size(); i++) {
                                strArr[i] = getAddressTypes().get(i).getAddressTypeName();
                            }
                            if (getSelectedAddressTypeIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleAddressType(getSelectedAddressTypeIndex(), strArr[0], PICKER_ADDRESS_TYPES);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedAddressTypeIndex());
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }

            });
            edtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {

                        if (getCountries() != null && !getCountries().isEmpty()) {
                            nextGenPicker.setType(PICKER_COUNTRY);


                            String[] strArr = new String[getCountries().size()];
                            for (int i = 0; i < getCountries().size(); i++) {
                                strArr[i] = getCountries().get(i).getCountryName();
                            }
                            if (getSelectedCountryIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleCountryType(getSelectedCountryIndex(), strArr[0], PICKER_COUNTRY);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedCountryIndex());
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }

            });


            edtCountry.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {


                    if (editable.length() > 0) {
                        showLabel(txtLblCountryA);

                    } else {
                        hideLabel(txtLblCountryA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtState.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {


                    if (editable.length() > 0) {
                        showLabel(txtLblStateA);

                    } else {
                        hideLabel(txtLblStateA);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
            edtState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_STATES) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (selectedCountry != null) {
                            if (selectedCountry.getStates() == null || selectedCountry.getStates().isEmpty()) {
                                return;
                            }
                            nextGenPicker.setType(PICKER_STATES);
                            String[] strArr = new String[selectedCountry.getStates().size()];
                            for (int i = 0; i < selectedCountry.getStates().size(); i++) {
                                strArr[i] = selectedCountry.getStates().get(i).getStateName();
                            }
                            if (getSelectedStateIndex() == 0) {
                                nextGenPicker.setValues(strArr);
                                handleStateType(getSelectedStateIndex(), strArr[0], PICKER_STATES);
                            } else {
                                nextGenPicker.setValuesWithIndex(strArr, getSelectedStateIndex());
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });

            // Resolving the type and country goes through the loadSelected* methods, which use the
            // picker handlers and so update indices, fields and the state row.
            this.presenter.getSelectedAddressType(address.getAddressTypeId());
            this.presenter.getSelectedCountry(address.getCountryId());
            // The state lookup reads getSelectedCountry right after asking for the country, so it
            // sees that country only if loadSelectedCountry has already run by then. A state id of
            // 0 means no state and is skipped.
            if (address.getStateId() > 0 && getSelectedCountry() != null && getSelectedCountry().getStates() != null) {

                this.presenter.getSelectedState(getSelectedCountry(), address.getStateId());
            }

            // Fields are filled after the watchers are attached, so each setText also writes back
            // into address and shows its label. Null or empty values are skipped, and those fields
            // stay blank.
            if (address.getAddressLine1() != null && !address.getAddressLine1().isEmpty()) {
                edtAddress1.setText(address.getAddressLine1());
            }

            if (address.getAddressLine2() != null && !address.getAddressLine2().isEmpty()) {
                edtAddress2.setText(address.getAddressLine2());
            }

            if (address.getTitle() != null && !address.getTitle().isEmpty()) {
                edtTitle.setText(address.getTitle());
            }
            if (address.getPhone() != null && !address.getPhone().isEmpty()) {
                // Only letters and digits are kept, for example "+1 (23) 45-6" becomes "123456".
                // The watcher then stores this stripped form in address, so saving without edits
                // sends the stripped number.
                edtPhoneNo.setText(address.getPhone().replaceAll("[^a-zA-Z0-9]", ""));
            }
            if (address.getEmail() != null && !address.getEmail().isEmpty()) {
                edtEmailAddress.setText(address.getEmail());
            }
            if (address.getFax() != null && !address.getFax().isEmpty()) {
                // Fax is stripped the same way, and the stripped value reaches address through its
                // watcher.
                edtFax.setText(address.getFax().replaceAll("[^a-zA-Z0-9]", ""));
            }

            if (address.getCity() != null && !address.getCity().isEmpty()) {
                edtCity.setText(address.getCity());
            }

            if (address.getCompanyName() != null && !address.getCompanyName().isEmpty()) {
                edtCompanyName.setText(address.getCompanyName());
            }
            if (address.getPostalCode() != null && !address.getPostalCode().isEmpty()) {
                edtZipCode.setText(address.getPostalCode());
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Stores the header names, rebuilds the row with selection at 0, then after WAIT_TIME scrolls
     * to selectedPosition and turns on index tracking.
     */
    public void showHeaderAddresses(ArrayList<AddressHolder> headerAddresses) {
        this.headerAddresses = headerAddresses;

        handleAddresses(getAddresses());
       Runnable r=new Runnable() {
           @Override
           public void run() {


               // The delayed scroll is skipped when the list or its layout manager is missing.
               if(listViewAddress!=null && listViewAddress.getLayoutManager()!=null) {
                   listViewAddress.getLayoutManager().smoothScrollToPosition(listViewAddress, null, selectedPosition);
                   proceedToUpdateIndex=true;
               }
           }
       };



        // Any earlier pending scroll is cancelled, so quick repeated reloads produce only one
        // delayed scroll. onPause sets handler to null, so it is created again here when needed.
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(r,WAIT_TIME);
    }

    /**
     * Delegates to the base class loader.
     */
    public void showLoaders() {
        super.showLoader();
    }

    /**
     * Any failure while showing the dialog is logged and not passed on.
     */
    public void showMessage(String message) {
        try {
            showInfoDialog(message);
        } catch (Exception e) {

            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Before a form exists linState is null. The exception is caught and logged.
     */
    public void showStates() {
        try {
            this.linState.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Adapter for the horizontal header row. Its nested AddressHolder is a ViewHolder whose simple
     * name matches the imported model class, so the model type is written with its full package
     * name throughout.
     */
    public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

        /**
         * Loaded from the fragment's activity when the adapter is built, so the adapter must be
         * created while the fragment is attached.
         */
        private final Animation animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_small);
        String[] data;
        ArrayList<com.normevo.ccreakta.adapters.AddressHolder> headerAddresses;


        public class AddressHolder extends RecyclerView.ViewHolder {
            LinearLayout linParentContainer;
            TextView txtLbl;

            public AddressHolder(View view) {
                super(view);
                this.txtLbl = view.findViewById(R.id.txtLbl);
                this.linParentContainer = view.findViewById(R.id.linParentContainer);
            }
        }

        public AddressAdapter(ArrayList<com.normevo.ccreakta.adapters.AddressHolder> headerAddresses) {
            this.headerAddresses = headerAddresses;
        }

        /**
         * Returns null when there is no list. Otherwise an index outside the list throws
         * IndexOutOfBoundsException.
         */
        public com.normevo.ccreakta.adapters.AddressHolder getItem(int position) {
            if (headerAddresses == null) {
                return null;
            }
            return headerAddresses.get(position);
        }

        /**
         * Needs a non-null list. handleAddresses creates the adapter only from a non-empty one.
         */
        public int getItemCount() {
            return this.headerAddresses.size();
        }

        /**
         * Shows the address name in the primary font colour when selected and in the disabled
         * colour otherwise. Color.parseColor throws IllegalArgumentException if the theme code is
         * not a colour string it accepts.
         */
        public void onBindViewHolder(final AddressHolder addressHolder, final int position) {

            addressHolder.txtLbl.setText(this.headerAddresses.get(position).getAddressName());

            if (this.headerAddresses.get(position).isSelected()) {
                themeManager.applyPrimaryFontColor(addressHolder.txtLbl);
            } else {
                addressHolder.txtLbl.setTextColor(Color.parseColor(theme.getTypography().getFontColor().getFontDisableColor().getColorCode()));

            }


            // The model travels in the view's tag, so the click handler reads the name from the
            // bound item.
            addressHolder.linParentContainer.setTag(headerAddresses.get(position));
            addressHolder.linParentContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    com.normevo.ccreakta.adapters.AddressHolder addressHolder = (com.normevo.ccreakta.adapters.AddressHolder) view.getTag();
                    AddressesFragment.this.setSelectedTypeName(addressHolder.getAddressName());


                    // A tap only scrolls that name toward the centre. Selection then follows from
                    // onScrolled's centred item and the idle handler.
                    listViewAddress.getLayoutManager().smoothScrollToPosition(listViewAddress, null, position);
                }
            });


        }

        public AddressHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new AddressHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_address_header, viewGroup, false));
        }

        /**
         * Null or empty lists are ignored and the current names stay shown.
         */
        public void setData(ArrayList<com.normevo.ccreakta.adapters.AddressHolder> headerAddresses) {
            if (headerAddresses != null && !headerAddresses.isEmpty()) {
                this.headerAddresses = headerAddresses;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Records the name of the last tapped header.
     */
    private void setSelectedTypeName(String typeName) {
        this.selectedTypeName = typeName;
    }
}
