/*
 * Drives a sign-up form that collects input into one Guest and one Address, while the registration
 * presenter shows or hides its fields through the RegistrationVOperations methods. Text watchers
 * copy typed values into those two objects and store null when a field is emptied. A single
 * NextGenPicker serves member type, gender, address type, country and state; the PICKER_ constants
 * retarget it, and each choice comes back through handlePickerValues, with a country choice
 * calling presenter.getStates. The tick button in the top bar runs validateFields against the
 * RegistrationProperties kept by loadRegistrationProperties. When every check passes, it wraps the
 * Guest and Address in a GuestRegistration for presenter.registerMember. onCreate must bind views
 * and build the managers and the picker before starting the presenter, because the presenter takes
 * the managers and the show methods install listeners that use the picker.
 */
package com.normevo.ccreakta.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.registration.RegistrationPOperationsImpl;
import com.normevo.ccreakta.activities.registration.RegistrationVOperations;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Guest;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.model.registration.AddressItem;
import com.normevo.ccreakta.model.registration.GuestRegistration;
import com.normevo.ccreakta.model.registration.MemberType;
import com.normevo.ccreakta.model.registration.RegistrationProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the view for the registration presenter, and also as the click, touch, focus and
 * picker callback for its own widgets.
 */
public class RegistrationActivity extends DockActivity implements RegistrationVOperations,
        View.OnClickListener, CallbackNextGenPicker, View.OnTouchListener, View.OnFocusChangeListener {


    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    @BindView(R.id.linContainer8)
    LinearLayout linContainer8;

    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    @BindView(R.id.linActionBar)
    LinearLayout linActionBar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.drawerFrame)
    FrameLayout drawerFrame;

    @BindView(R.id.drawer_left)
    LinearLayout drawerLeft;

    @BindView(R.id.customTopBar)
    CustomTopBar customTopBar;

    //first names
    @BindView(R.id.linUserNames)
    LinearLayout linUserNames;

    /**
     * Each lbl label is paired with one edit field. That field's watcher shows the label while the
     * field has text and makes it INVISIBLE, keeping its space, when the text is cleared.
     */
    @BindView(R.id.lblFirstName)
    AnyTextView lblFirstName;

    @BindView(R.id.edtFirstName)
    AnyEditTextView edtFirstName;

    @BindView(R.id.lblLastName)
    AnyTextView lblLastName;

    @BindView(R.id.edtLastName)
    AnyEditTextView edtLastName;

    //email
    @BindView(R.id.lblEmail)
    AnyTextView lblEmail;

    @BindView(R.id.edtEmail)
    AnyEditTextView edtEmail;

    @BindView(R.id.lblConfirmEmail)
    AnyTextView lblConfirmEmail;

    @BindView(R.id.edtEmailConfirm)
    AnyEditTextView edtEmailConfirm;

    @BindView(R.id.edtPassword)
    AnyEditTextView edtPassword;

    @BindView(R.id.edtConfirmPassword)
    AnyEditTextView edtConfirmPassword;

    //phone
    @BindView(R.id.lblPhone)
    AnyTextView lblPhone;

    @BindView(R.id.edtPhone)
    AnyEditTextView edtPhone;

    //Date Of birth
    @BindView(R.id.edtDateOfBirth)
    AnyTextView edtDateOfBirth;

    /**
     * The watcher in showDatePicker shows this label on any text change, and the imgClearDob
     * handler hides it again.
     */
    @BindView(R.id.txtLblDateOfBirth)
    AnyTextView txtLblDateOfBirth;

    //date picker
    @BindView(R.id.linAddressFields)
    LinearLayout linAddressFields;

    @BindView(R.id.linContainer6)
    LinearLayout linContainer6;

    /**
     * initViews fills this container with the one NextGenPicker instance, which is also handed
     * this container in its constructor.
     */
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;


    //Member type
    @BindView(R.id.linContainerMemberType)
    LinearLayout linContainerMemberType;
    @BindView(R.id.linContainerInner)
    LinearLayout linContainerInner;

    @BindView(R.id.linContainerMemberType1)
    LinearLayout linContainerMemberType1;

    @BindView(R.id.txtMemberType)
    AnyTextView txtMemberType;

    @BindView(R.id.txtLblMemberType)
    AnyTextView txtLblMemberType;

    /**
     * Each clear icon empties one picker-backed field and resets its stored model values; the
     * matching show method installs its handler.
     */
    @BindView(R.id.imgClearMemberType)
    ImageView imgClearMemberType;

    @BindView(R.id.imgClearGender)
    ImageView imgClearGender;

    @BindView(R.id.imgClearAddressType)
    ImageView imgClearAddressType;

    @BindView(R.id.imgClearCountry)
    ImageView imgClearCountry;


    //gender type
    @BindView(R.id.linContainerGender)
    LinearLayout linContainerGender;

    @BindView(R.id.linContainerInnerLblGender)
    LinearLayout linContainerInnerLblGender;

    @BindView(R.id.txtGender)
    AnyTextView txtGender;

    @BindView(R.id.txtLblGender)
    AnyTextView txtLblGender;

    //address header
    @BindView(R.id.txAddressHeader)
    AnyTextView txAddressHeader;

    @BindView(R.id.linContainerAddress)
    LinearLayout linContainerAddress;

    //Address
    @BindView(R.id.linContainer5)
    LinearLayout linContainer5;

    @BindView(R.id.lblAddress1)
    AnyTextView lblAddress1;

    @BindView(R.id.edtAddress1)
    AnyEditTextView edtAddress1;

    @BindView(R.id.lblAddress2)
    AnyTextView lblAddress2;

    @BindView(R.id.edtAddress2)
    AnyEditTextView edtAddress2;

    //Address Type
    @BindView(R.id.linContainerAddressType)
    LinearLayout linContainerAddressType;

    @BindView(R.id.linContainerAddressTypeB)
    LinearLayout linContainerAddressTypeB;

    @BindView(R.id.txtAddresType)
    AnyTextView txtAddresType;

    @BindView(R.id.txtLblAddressType)
    AnyTextView txtLblAddressType;

    @BindView(R.id.linContainerAddressTypeC)
    LinearLayout linContainerAddressTypeC;

    //Country
    @BindView(R.id.linContainerCountry)
    LinearLayout linContainerCountry;
    @BindView(R.id.linContainerCountryLbl)
    LinearLayout linContainerCountryLbl;

    @BindView(R.id.txtCountry)
    AnyTextView txtCountry;

    @BindView(R.id.txtLblCountry)
    AnyTextView txtLblCountry;

    //each state

    @BindView(R.id.linState)
    LinearLayout linState;

    @BindView(R.id.linContainerStateInner)
    LinearLayout linContainerStateInner;

    @BindView(R.id.lblCity)
    AnyTextView lblCity;

    @BindView(R.id.edtCity)
    AnyEditTextView edtCity;

    /**
     * Wraps edtState; showState hides it when the state list is null or has more than one entry,
     * and validateFields shakes it together with txtState when a required state is missing.
     */
    @BindView(R.id.textInputState)
    TextInputLayout textInputState;

    @BindView(R.id.edtState)
    AnyEditTextView edtState;

    /**
     * Picker-backed state field; its text comes from the chosen State or from the single state
     * that showState fills in.
     */
    @BindView(R.id.txtState)
    AnyTextView txtState;

    @BindView(R.id.txtLblState)
    AnyTextView txtLblState;

    @BindView(R.id.lblZipCode)
    AnyTextView lblZipCode;

    @BindView(R.id.edtZipCode)
    AnyEditTextView edtZipCode;

    @BindView(R.id.linContainerState)
    LinearLayout linContainerState;

    @BindView(R.id.imgClearState)
    ImageView imgClearState;

    /**
     * Root scroll container; touching it closes the keyboard and picker through onTouch, and
     * hideAllViews and showRootLayout toggle the whole form through it.
     */
    @BindView(R.id.scrollRoot)
    ScrollView scrollRoot;

    @BindView(R.id.imgClearDob)
    ImageView imgClearDob;

    /**
     * Built in onCreate and handed to the presenter; no other code in this activity calls it.
     */
    MemberManager memberManager;
    /**
     * Created in initPresenters; handlePickerValues, showCountry and the tick handler call it, so
     * it must exist before any of them run.
     */
    RegistrationPOperationsImpl presenter;
    /**
     * One picker serves all five selectable fields. Its current type, set through setType with a
     * PICKER_ constant, decides which field its callbacks update and whether a second tap on a
     * field closes it.
     */
    private NextGenPicker nextGenPicker;

    /**
     * applyTheme tints these arrow icons with the theme's font background color; onShowPicker and
     * onHidePicker use separate white arrow resources instead.
     */
    private Drawable drawableDownArrow;
    private Drawable drawableUpArrow;
    private Drawable drawableDateOfBirth;
    /**
     * Plain underline drawable that applyTheme tints with the divider color for each field
     * background.
     */
    private Drawable drawable;
    /**
     * Red error mark that validateFields puts on the right of a field failing a format check; for
     * the name fields it is removed again when the check passes.
     */
    private Drawable drawableError;
    /**
     * Set only by loadRegistrationProperties. A tick before it arrives throws inside
     * validateFields' try block and ends in the generic error dialog, whose OK closes the screen.
     */
    private RegistrationProperties registrationProperties;

    /**
     * Option lists the show methods store for the pickers. A picker position is used as an index
     * into the list of its own type, so that list must be set before its picker reports a choice.
     */
    private ArrayList<MemberType> memberTypes;
    private ArrayList<MemberPart> genders;
    private ArrayList<AddressType> addressTypes;
    private ArrayList<Country> countries;
    private ArrayList<State> states;
    private LookUpManager lookUpManager;

    /**
     * The Guest and Address being filled in. Watchers and picker handlers reach them through
     * getMember and getAddress, and the tick handler adds only the site id and device to the Guest
     * before sending both.
     */
    private Guest member = new Guest();
    private Address address = new Address();
    /**
     * Picker type ids that are passed to setType and come back in the picker callbacks; they must
     * stay distinct, and onShowPicker and onHidePicker ignore any other value.
     */
    private final int PICKER_MEMBER_TYPE = 1;
    private final int PICKER_GENDER = 2;
    private final int PICKER_ADDRESS_TYPE = 3;
    private final int PICKER_COUNTRY = 4;
    private final int PICKER_STATES = 5;
    /**
     * Last chosen position for each picker, where 0 also means nothing chosen. A field whose index
     * is 0 selects its first entry when its picker opens, while any other index reopens the picker
     * at that position. For example, after country 2 is picked, countryTypeIndex is 2 and the next
     * tap calls setValuesWithIndex(data, 2).
     */
    private int memberTypeIndex = 0;
    private int genderTypeIndex = 0;
    private int countryTypeIndex = 0;
    private int addressTypeIndex = 0;
    private int statesTypeIndex = 0;
    /**
     * Assigned only in the country case of handlePickerValues. validateFields requires a state
     * only when this is set and its States list is non-empty, so a country preset by showCountry
     * leaves it null.
     */
    private Country country;

    /**
     * Hint texts with an asterisk, which the show methods apply; for most fields this happens only
     * when the field is required, meaning isPriority is true or the passed value is 3.
     */
    private final String HINT_FIRST_NAME = "First Name*";
    private final String HINT_LAST_NAME = "Last Name*";
    private final String HINT_EMAIL = "Email*";
    private final String HINT_CONFIRM_EMAIL = "Confirm Email*";
    private final String HINT_PASSWORD = "Password*";
    private final String HINT_CONFIRM_PASSWORD = "Confirm Password*";
    private final String HINT_MEMBER_TYPE = "Member Type*";
    private final String HINT_GENDER = "Gender*";


    private final String HINT_ADDRESS_1 = "Address I*";
    private final String HINT_ADDRESS_TYPE = "Address Type*";
    private final String HINT_COUNTRY = "Country*";
    private final String HINT_CITY = "City*";
    private final String HINT_STATE = "State*";
    private final String HINT_ZIP_CODE = "Zip Code*";
    private final String HINT_PHONE = "Phone*";
    private final String HINT_DATE_OF_BIRTH = "Date Of Birth*";


    /**
     * Tints the arrow, calendar and underline drawables with theme colors, applies them to the
     * fields, colors the clear icons, containers and top bar, and adds a first-name highlight
     * watcher. It reads every bound field, so it must run after ButterKnife.bind.
     */
    private void applyTheme() {
        drawableUpArrow = BaseApplication.themeManager.getColoredDrawable(getDrawableForViews(R.drawable.ic_up_arrow), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableDownArrow = BaseApplication.themeManager.getColoredDrawable(getDrawableForViews(R.drawable.ic_down_arrow), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableDateOfBirth = BaseApplication.themeManager.getColoredDrawable(getDrawableForViews(R.drawable.ic_menu_calendar), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawable = getDrawableForViews(R.drawable.ic_under_line_field);
        // Uses fixed red rather than a theme color, so error marks keep the same color under every
        // theme.
        drawableError = BaseApplication.themeManager.getColoredDrawable(getDrawableForViews(R.drawable.ic_error_mark), "#FF0000");

        // Every text field and picker field gets the underline as its background, tinted with the
        // palette's divider color.
        edtFirstName.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtLastName.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtEmail.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtEmailConfirm.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtPassword.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtConfirmPassword.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtPhone.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtDateOfBirth.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtAddress1.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtAddress2.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtAddresType.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtCountry.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtCity.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtState.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        edtZipCode.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtGender.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtState.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));

        edtDateOfBirth.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtAddresType.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtCountry.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
        txtMemberType.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));

        // Icons go in the right-hand slot: a calendar for the date field and down arrows for the
        // five picker fields, which onShowPicker and onHidePicker swap later.
        setViewDrawablesLTRB(edtDateOfBirth, null, null, drawableDateOfBirth, null);
        setViewDrawablesLTRB(txtGender, null, null, drawableDownArrow, null);
        setViewDrawablesLTRB(txtMemberType, null, null, drawableDownArrow, null);
        setViewDrawablesLTRB(txtAddresType, null, null, drawableDownArrow, null);
        setViewDrawablesLTRB(txtCountry, null, null, drawableDownArrow, null);
        setViewDrawablesLTRB(txtState, null, null, drawableDownArrow, null);
        BaseApplication.themeManager.applySecondaryColor(linContainer6);
        BaseApplication.themeManager.applyPrimaryFontColor(txAddressHeader);
        BaseApplication.themeManager.applyIconsColorFilter(imgClearMemberType, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(imgClearGender, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(imgClearAddressType, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(imgClearCountry, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(imgClearState, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(imgClearDob, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyBackgroundColor(contentFrame);
        BaseApplication.themeManager.applyPrimaryColor(customTopBar);


        // Sets the first-name field's highlight color on each text change; the other two callbacks
        // do nothing.
        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edtFirstName.setHighlightColor(Color.parseColor("#80000000"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears focus from whichever of the nine edit fields holds it; these are the same nine fields
     * that setEventListeners wires for focus and touch.
     */
    private void clearFocus() {
        if (edtFirstName.hasFocus()) {
            edtFirstName.clearFocus();
        }
        if (edtLastName.hasFocus()) {
            edtLastName.clearFocus();
        }
        if (edtEmail.hasFocus()) {
            edtEmail.clearFocus();
        }
        if (edtConfirmPassword.hasFocus()) {
            edtConfirmPassword.clearFocus();
        }
        if (edtPhone.hasFocus()) {
            edtPhone.clearFocus();
        }
        if (edtAddress1.hasFocus()) {
            edtAddress1.clearFocus();
        }
        if (edtAddress2.hasFocus()) {
            edtAddress2.clearFocus();
        }
        if (edtCity.hasFocus()) {
            edtCity.clearFocus();
        }
        if (edtZipCode.hasFocus()) {
            edtZipCode.clearFocus();
        }


    }

    /**
     * Applies a picker choice: stores the position as the field's index, shows the chosen text,
     * and copies the matching list entry's id and name into the Guest or Address. position must be
     * a valid index into the list for pickerType, and its show method must already have set that
     * list, or get throws. An unknown pickerType changes nothing.
     */
    private void handlePickerValues(int position, String value, int pickerType) {

        switch (pickerType) {
            case PICKER_MEMBER_TYPE:
                // Only this case shows its clear icon here; for the other fields, the click
                // handlers show the icon when their picker opens with index 0.
                memberTypeIndex = position;
                imgClearMemberType.setVisibility(View.VISIBLE);
                // This local shadows the member field, so the Guest is reached through getMember()
                // below.
                MemberType member = this.memberTypes.get(position);
                txtMemberType.setText(value);
                getMember().setMemberTypeName(member.getMemberTypeName());
                getMember().setMemberTypeId(member.getMemberTypeId());
                break;
            case PICKER_GENDER:
                genderTypeIndex = position;
                MemberPart gender = this.getGenders().get(position);
                txtGender.setText(value);
                getMember().setGender(gender.getName());
                break;
            case PICKER_ADDRESS_TYPE:
                addressTypeIndex = position;
                AddressType addressType = this.getAddressTypes().get(position);
                txtAddresType.setText(value);
                getAddress().setAddressTypeId(addressType.getAddressTypeId());
                getAddress().setAddressTypeName(addressType.getAddressTypeName());
                break;
            case PICKER_COUNTRY:
                countryTypeIndex = position;
                this.country = this.getCountries().get(position);
                txtCountry.setText(value);
                getAddress().setCountryId(country.getCountryId());
                getAddress().setCountryName(country.getCountryName());
                // A new country asks the presenter for that country's states.
                presenter.getStates(country);
                break;
            case PICKER_STATES:
                statesTypeIndex = position;
                State state = this.getStates().get(position);
                txtState.setText(value);
                getAddress().setStateName(state.getStateName());
                getAddress().setStateId(state.getStateId());
                break;


        }
    }

    /**
     * Creates the picker, locks the drawer closed, sets up the top bar and installs the tick
     * handler that submits the form.
     */
    private void initViews() {
        // The activity is passed twice and implements CallbackNextGenPicker, whose methods
        // onClickListener, onValueChangedListener, onShowPicker and onHidePicker receive the
        // picker's events.
        nextGenPicker = new NextGenPicker(this, this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        // Locked closed, so no side drawer can be opened on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        customTopBar.hideLeftMenu();
        customTopBar.setTitle("Signup");
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateFields shakes every failing field, and the request is built only when
                // all checks pass.
                boolean valid = validateFields(registrationProperties);
                if (valid) {
                    GuestRegistration guestRegistration = new GuestRegistration();
                    // The site id comes from the shared Configuration client and is sent as a
                    // string, as is the device value 2.
                    getMember().setSiteId(Integer.toString(Configuration.getInstance().getClient().getSiteId()));
                    getMember().setDevice(Integer.toString(2));
                    guestRegistration.setGuest(getMember());
                    guestRegistration.setAddress(getAddress());
                    presenter.registerMember(guestRegistration);
                }
            }
        });
    }

    /**
     * Touching the scroll area or any of nine edit fields closes the keyboard and picker, and a
     * focus change in those fields closes the picker.
     */
    private void setEventListeners() {
        scrollRoot.setOnTouchListener(this);

        // A View keeps only one click listener. For these fields, whichever runs last, this call
        // or the show method that installs its own listener, sets the handler that fires.
        edtDateOfBirth.setOnClickListener(this);
        txtMemberType.setOnClickListener(this);

        txtAddresType.setOnClickListener(this);
        txtCountry.setOnClickListener(this);
        txtState.setOnClickListener(this);


        edtFirstName.setOnFocusChangeListener(this);
        edtLastName.setOnFocusChangeListener(this);
        edtEmail.setOnFocusChangeListener(this);
        edtConfirmPassword.setOnFocusChangeListener(this);
        edtPhone.setOnFocusChangeListener(this);
        edtAddress1.setOnFocusChangeListener(this);
        edtAddress2.setOnFocusChangeListener(this);
        edtCity.setOnFocusChangeListener(this);
        edtZipCode.setOnFocusChangeListener(this);

        // onTouch hides the keyboard and picker but returns false, so the touch still reaches the
        // field and the field still takes focus.
        edtFirstName.setOnTouchListener(this);
        edtLastName.setOnTouchListener(this);
        edtEmail.setOnTouchListener(this);
        edtConfirmPassword.setOnTouchListener(this);
        edtPhone.setOnTouchListener(this);
        edtAddress1.setOnTouchListener(this);
        edtAddress2.setOnTouchListener(this);
        edtCity.setOnTouchListener(this);
        edtZipCode.setOnTouchListener(this);

    }

    public Address getAddress() {
        return address;
    }

    public int getAddressTypeIndex() {
        return addressTypeIndex;
    }

    public ArrayList<AddressType> getAddressTypes() {
        return addressTypes;
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public int getContentFrameId() {
        return this.contentFrame.getId();
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public int getCountryTypeIndex() {
        return countryTypeIndex;
    }

    public int getGenderTypeIndex() {
        return genderTypeIndex;
    }

    public ArrayList<MemberPart> getGenders() {
        return genders;
    }

    /**
     * Watchers and handlers call this on every write instead of holding the object, so setMember
     * sends all later input to the new Guest.
     */
    public Guest getMember() {
        return member;
    }

    public int getMemberTypeIndex() {
        return memberTypeIndex;
    }

    public ArrayList<State> getStates() {
        return states;
    }

    public int getStatesTypeIndex() {
        return statesTypeIndex;
    }


    /**
     * Hides the address container and its fields. Validation then skips address line 1, city and
     * zip.
     */
    @Override
    public void hideAddressFields() {
        linContainerAddress.setVisibility(View.GONE);
        txtCountry.setVisibility(View.GONE);
        txtAddresType.setVisibility(View.GONE);
        edtCity.setVisibility(View.GONE);
        edtState.setVisibility(View.GONE);
        edtZipCode.setVisibility(View.GONE);
    }

    @Override
    public void hideAddressTypes() {
        // Only hides the row; validateFields still requires an address type whenever the
        // properties carry a non-empty address-name list.
        linContainerAddressType.setVisibility(View.GONE);

    }

    @Override
    public void hideAllViews() {
        scrollRoot.setVisibility(View.GONE);
    }

    @Override
    public void hideCountry() {
        // Only hides the field; validateFields still requires a country whenever the properties
        // list countries.
        txtCountry.setVisibility(View.GONE);
    }

    @Override
    public void hideDatePicker() {
        // Hides the linAddressFields container; validateFields still requires a date of birth when
        // getDob() returns 3.
        linAddressFields.setVisibility(View.GONE);

    }

    @Override
    public void hideEmail() {
        edtEmail.setVisibility(View.GONE);
    }

    @Override
    public void hideFirstName() {
        edtFirstName.setVisibility(View.GONE);
    }

    @Override
    public void hideGender() {
        // Hides the gender container; the gender check in validateFields depends only on
        // getGender() returning 3.
        linContainerInnerLblGender.setVisibility(View.GONE);
    }

    @Override
    public void hideLastName() {
        edtLastName.setVisibility(View.GONE);
    }

    @Override
    public void hideLoaders() {
        // Forwards to the DockActivity loader so the presenter can toggle it through the view
        // interface.
        super.hideLoader();
    }

    @Override
    public void hideMemberType() {
        // Hides the member-type container; validateFields still requires a member type id whenever
        // the properties list member types.
        linContainerInner.setVisibility(View.GONE);
    }

    @Override
    public void hidePassword() {
        edtPassword.setVisibility(View.GONE);
        edtConfirmPassword.setVisibility(View.GONE);
    }

    @Override
    public void hidePhone() {
        edtPhone.setVisibility(View.GONE);

    }

    @Override
    public void initPresenters() {
        // Passes the activity twice along with the managers built in onCreate, which must exist
        // before this runs; getAddressProperties is the first request made to the new presenter.
        presenter = new RegistrationPOperationsImpl(this, this, memberManager, lookUpManager);
        presenter.getAddressProperties();
    }

    public boolean isValidName(String firstName) {
        // \p{L} matches any Unicode letter, and the name is trimmed before matching. For example,
        // "ab-cd", "d'ef" and " gh " pass, while "3ab", "-ab" and "a.b" fail. A null name throws,
        // so callers check for null first.
        Pattern p = Pattern.compile("\\p{L}[\\p{L} '\\-]*");
        Matcher m = p.matcher(firstName.trim());
        return m.matches();
    }

    @Override
    public void loadGenders(ArrayList<MemberPart> roles) {

    }

    @Override
    public void loadRegistrationProperties(RegistrationProperties registrationProperties) {
        // The tick handler passes this stored value into validateFields.
        this.registrationProperties = registrationProperties;
    }


    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onClickListener(int position, String value, int pickerType) {
        // Both picker callbacks, this one and onValueChangedListener, go to handlePickerValues, so
        // either kind of picker event updates the model the same way.
        handlePickerValues(position, value, pickerType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binds every @BindView field; all later steps in this method use them.
        ButterKnife.bind(this);
        // Publishes this activity through a static field on BaseApplication.
        BaseApplication.dockActivity = this;
        memberManager = new MemberManager(this);
        lookUpManager = new LookUpManager(this);
        // initViews runs before initPresenters so the picker exists before any listener installed
        // by a show method can use it.
        initViews();
        initPresenters();
        applyTheme();
        setEventListeners();

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus gain or loss in a watched edit field closes the picker; hasFocus is only
        // logged.
        Utilities.log("Registration Activity:", "" + hasFocus);
        nextGenPicker.hidePicker();
    }

    @Override
    public void onHidePicker(int pickerType) {
        // Maps the picker type to its field and restores the down arrow; unknown types return
        // without touching any view.
        AnyTextView textView = null;

        switch (pickerType) {

            case PICKER_MEMBER_TYPE:
                textView = txtMemberType;
                break;
            case PICKER_GENDER:
                textView = txtGender;
                break;
            case PICKER_ADDRESS_TYPE:
                textView = txtAddresType;
                break;
            case PICKER_COUNTRY:
                textView = txtCountry;
                break;
            case PICKER_STATES:
                textView = txtState;
                break;
            default:
                return;
        }
        showDownArrow(textView);
    }

    @Override
    public void onShowPicker(int pickerType) {

        // Hides the keyboard first so that it and the picker are not open at the same time, then
        // turns the field's arrow up.
        Utilities.hideKeyboard(RegistrationActivity.this);
        AnyTextView textView = null;
        switch (pickerType) {

            case PICKER_MEMBER_TYPE:
                textView = txtMemberType;
                break;
            case PICKER_GENDER:
                textView = txtGender;
                break;
            case PICKER_ADDRESS_TYPE:
                textView = txtAddresType;
                break;
            case PICKER_COUNTRY:
                textView = txtCountry;
                break;
            case PICKER_STATES:
                textView = txtState;
                break;
            default:
                return;
        }

        showUpArrow(textView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Exceptions from hiding the keyboard or picker are only logged. False is returned either
        // way, so the view still handles the touch itself.
        try {
            Utilities.hideKeyboard(RegistrationActivity.this);
            nextGenPicker.hidePicker();

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return false;
    }

    @Override
    public void onValueChangedListener(int position, String value, int pickerType) {
        handlePickerValues(position, value, pickerType);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressTypeIndex(int addressTypeIndex) {
        this.addressTypeIndex = addressTypeIndex;
    }

    public void setAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public void setCountryTypeIndex(int countryTypeIndex) {
        this.countryTypeIndex = countryTypeIndex;
    }

    public void setGenderTypeIndex(int genderTypeIndex) {
        this.genderTypeIndex = genderTypeIndex;
    }

    public void setGenders(ArrayList<MemberPart> genders) {
        this.genders = genders;
    }

    public void setMember(Guest member) {
        this.member = member;
    }

    public void setMemberTypeIndex(int memberTypeIndex) {
        this.memberTypeIndex = memberTypeIndex;
    }

    public void setStates(ArrayList<State> states) {
        this.states = states;
    }

    public void setStatesTypeIndex(int statesTypeIndex) {
        this.statesTypeIndex = statesTypeIndex;
    }

    public void setViewDrawablesLTRB(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (view != null) {
            try {
                // Sets the absolute drawables first. On API 17 and later, the relative call then
                // sets the same drawables as start, top, end and bottom, so in a right-to-left
                // layout the "right" icon appears on the left.
                view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }


    @Override
    public void shakeViews(View view) {
        // Loads the shake animation from resources on each call and plays it on the given view;
        // validateFields calls it once for each failing check.
        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        view.startAnimation(shake);
    }


    @Override
    public void showAddressFields() {
        // Makes the address fields visible and attaches watchers that copy them into the Address.
        // addTextChangedListener adds rather than replaces, so each call puts another set of
        // watchers on the same fields.
        linContainerAddress.setVisibility(View.VISIBLE);
        txtCountry.setVisibility(View.VISIBLE);
        txtAddresType.setVisibility(View.VISIBLE);
        edtCity.setVisibility(View.VISIBLE);
        edtState.setVisibility(View.VISIBLE);
        edtZipCode.setVisibility(View.VISIBLE);

        edtAddress1.setVisibility(View.VISIBLE);
        edtAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is stored and its label shown. Empty text stores null, which is
                // the case the null branch in validateFields catches.
                if (s.length() > 0) {
                    lblAddress1.setVisibility(View.VISIBLE);
                    getAddress().setAddressLine1(s.toString());
                } else {
                    lblAddress1.setVisibility(View.INVISIBLE);
                    getAddress().setAddressLine1(null);
                }
            }
        });


        edtAddress2.setVisibility(View.VISIBLE);
        edtAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblAddress2.setVisibility(View.VISIBLE);
                    getAddress().setAddressLine2(s.toString());
                } else {
                    lblAddress2.setVisibility(View.INVISIBLE);
                    getAddress().setAddressLine2(null);
                }
            }
        });

        edtCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblCity.setVisibility(View.VISIBLE);
                    getAddress().setCity(s.toString());
                } else {
                    lblCity.setVisibility(View.INVISIBLE);
                    getAddress().setCity(null);
                }
            }
        });


        // Typed state text writes the state name into the Address, replacing any name set by the
        // state picker or by showState.
        edtState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getAddress().setStateName(s.toString());
                } else {
                    getAddress().setStateName(null);
                }
            }
        });

        edtState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getAddress().setStateName(s.toString());
                } else {
                    getAddress().setStateName(null);
                }
            }
        });

        edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblZipCode.setVisibility(View.VISIBLE);
                    getAddress().setPostalCode(s.toString());
                } else {
                    lblZipCode.setVisibility(View.INVISIBLE);
                    getAddress().setPostalCode(null);
                }
            }
        });
    }

    @Override
    public void showAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
        // A single address type is selected at once: its text and Address values are filled in,
        // the arrow is removed, and no picker or clear handler is installed here. size() is called
        // first, so addressTypes must not be null.
        if (addressTypes.size() == 1) {
            txtAddresType.setText(getAddressTypes().get(0).getAddressTypeName());
            getAddress().setAddressTypeId(getAddressTypes().get(0).getAddressTypeId());
            getAddress().setAddressTypeName(getAddressTypes().get(0).getAddressTypeName());
            setViewDrawablesLTRB(txtAddresType, null, null, null, null);
            txtLblAddressType.setVisibility(View.VISIBLE);


        } else {
            txtAddresType.setVisibility(View.VISIBLE);
            // With other counts, a tap closes the picker if it already shows address types, and
            // otherwise opens it. The first opening while addressTypeIndex is 0 also selects entry
            // 0 and shows the clear icon; later openings start at the stored index.
            txtAddresType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextGenPicker.getType() == PICKER_ADDRESS_TYPE) {
                        nextGenPicker.hidePicker();
                    } else {
                        txtLblAddressType.setVisibility(View.VISIBLE);
                        if (getAddressTypes() != null) {
                            nextGenPicker.setType(PICKER_ADDRESS_TYPE);
                            String[] data = new String[getAddressTypes().size()];
                            for (int i = 0; i < getAddressTypes().size(); i++) {
                                data[i] = getAddressTypes().get(i).getAddressTypeName();
                            }
                            if (getAddressTypeIndex() == 0) {
                                imgClearAddressType.setVisibility(View.VISIBLE);
                                txtAddresType.setText(data[0]);
                                nextGenPicker.setValues(data);
                                getAddress().setAddressTypeId(getAddressTypes().get(0).getAddressTypeId());
                                getAddress().setAddressTypeName(getAddressTypes().get(0).getAddressTypeName());
                            } else {
                                nextGenPicker.setValuesWithIndex(data, getAddressTypeIndex());
                            }
                            nextGenPicker.showPicker();
                        } else {
                            return;
                        }
                    }
                }
            });
            // Resets the index, the stored id and name, and the field text, then hides the picker
            // and the label.
            imgClearAddressType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressTypeIndex = 0;
                    imgClearAddressType.setVisibility(View.INVISIBLE);
                    getAddress().setAddressTypeName(null);
                    getAddress().setAddressTypeId(0);
                    txtAddresType.setText("");
                    nextGenPicker.hidePicker();
                    txtLblAddressType.setVisibility(View.INVISIBLE);
                }
            });
        }

    }

    @Override
    public void showCountry(ArrayList<Country> countries) {
        this.countries = countries;
        txtCountry.setVisibility(View.VISIBLE);
        // A single country is selected at once and its states are requested; the field loses its
        // arrow, and no click or clear handler is installed here.
        if (countries != null && countries.size() == 1) {
            countryTypeIndex = 0;
            txtCountry.setText(getCountries().get(countryTypeIndex).getCountryName());
            presenter.getStates(getCountries().get(countryTypeIndex));
            getAddress().setCountryId(getCountries().get(countryTypeIndex).getCountryId());
            getAddress().setCountryName(getCountries().get(countryTypeIndex).getCountryName());
            setViewDrawablesLTRB(txtCountry, null, null, null, null);
            txtLblCountry.setVisibility(View.VISIBLE);
            presenter.getStates(getCountries().get(countryTypeIndex));

        } else {
            // Uses the same toggle-and-preselect steps as the other picker fields; the first
            // opening at index 0 also stores country 0 and requests its states.
            txtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {
                        txtLblCountry.setVisibility(View.VISIBLE);
                        if (getCountries() != null) {
                            nextGenPicker.setType(PICKER_COUNTRY);
                            String[] data = new String[getCountries().size()];
                            for (int i = 0; i < getCountries().size(); i++) {
                                data[i] = getCountries().get(i).getCountryName();
                            }
                            if (getCountryTypeIndex() == 0) {
                                imgClearCountry.setVisibility(View.VISIBLE);
                                countryTypeIndex = 0;
                                txtCountry.setText(data[0]);
                                nextGenPicker.setValues(data);
                                presenter.getStates(getCountries().get(countryTypeIndex));
                                getAddress().setCountryName(data[0]);
                                getAddress().setCountryId(getCountries().get(countryTypeIndex).getCountryId());

                            } else {
                                nextGenPicker.setValuesWithIndex(data, getCountryTypeIndex());
                            }
                            nextGenPicker.showPicker();
                        } else {
                            return;
                        }
                    }
                }
            });
            imgClearCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the country at the current index has states, performClick first runs the
                    // state clear handler so the state fields are reset too. The get uses
                    // countryTypeIndex as it is, so index 0 checks the first country even when
                    // none was chosen.
                    if (getCountries().get(countryTypeIndex) != null && getCountries().get(countryTypeIndex).getStates() != null && getCountries().get(countryTypeIndex).getStates().size() > 0) {
                        imgClearState.performClick();
                    }
                    countryTypeIndex = 0;
                    txtCountry.setText("");
                    getAddress().setCountryId(0);
                    getAddress().setCountryName(null);
                    getAddress().setStateId(0);
                    getAddress().setStateName(null);
                    imgClearCountry.setVisibility(View.INVISIBLE);
                    nextGenPicker.hidePicker();
                    txtLblCountry.setVisibility(View.INVISIBLE);
                }
            });
            // With several countries, or none, states are requested with a null country.
            presenter.getStates(null);
        }
    }

    @Override
    public void showDatePicker(int visibility) {

        // The value 3 gets the required hint here, and validateFields requires a date when
        // getDob() returns 3.
        if (visibility == 3) {
            edtDateOfBirth.setHint(HINT_DATE_OF_BIRTH);
            txtLblDateOfBirth.setHint(HINT_DATE_OF_BIRTH);
        }
        edtDateOfBirth.setVisibility(View.VISIBLE);
        // Replaces any click listener set earlier on this field; each tap opens a new
        // DatePickerFragment.
        edtDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.DatePickerFragment datePickerFragment = new Utilities.DatePickerFragment();
                datePickerFragment.setCallback(new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        if (object != null) {
                            // The field shows the date as "MMM dd yyyy", while the Guest stores it
                            // as "MM/dd/yyyy"; a null result leaves both unchanged.
                            edtDateOfBirth.setText(Utilities.getFormattedDate((Date) object, "MMM dd yyyy"));
                            getMember().setDateOfBirth(Utilities.getFormattedDate((Date) object, "MM/dd/yyyy"));
                        }
                    }
                });
                datePickerFragment.show(getSupportFragmentManager(), "datePicker");

            }
        });
        // Fires on every text change, including clearing, so it always shows the label and clear
        // icon; the imgClearDob handler hides them after its setText("").
        edtDateOfBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txtLblDateOfBirth.setVisibility(View.VISIBLE);
                imgClearDob.setVisibility(View.VISIBLE);
            }
        });

        imgClearDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires the watcher above, which shows the label and icon, so the next
                // lines must hide them after it.
                edtDateOfBirth.setText("");
                getMember().setDateOfBirth(null);
                imgClearDob.setVisibility(View.INVISIBLE);
                txtLblDateOfBirth.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Called from onHidePicker to put the white down-arrow resource back in the field's right
     * slot; showUpArrow does the opposite for onShowPicker.
     */
    protected void showDownArrow(TextView view) {
        Drawable drawable = Utilities.getDrawableForViews(RegistrationActivity.this, R.drawable.ic_down_arrow_white);
        BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(view, null, null, drawable, null);
    }


    @Override
    public void showEmail(final AddressItem item) {
        // isPriority only adds the asterisk hints. Both fields are shown either way, and
        // validateFields checks email only when its properties entry is shown and priority.
        if (item.isPriority()) {

            edtEmail.setHint(HINT_EMAIL);
            edtEmailConfirm.setHint(HINT_CONFIRM_EMAIL);
        }
        edtEmail.setVisibility(View.VISIBLE);
        edtEmailConfirm.setVisibility(View.VISIBLE);

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only this field feeds the Guest. The confirm field's watcher just toggles its
                // label, and validateFields compares the texts of the two fields directly.
                if (s.length() > 0) {
                    lblEmail.setVisibility(View.VISIBLE);
                    getMember().setEmail(s.toString());
                } else {
                    lblEmail.setVisibility(View.INVISIBLE);
                    getMember().setEmail(null);
                }
            }
        });

        edtEmailConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblConfirmEmail.setVisibility(View.VISIBLE);
                } else {
                    lblConfirmEmail.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    @Override
    public void showError(TextView view) {

    }

    @Override
    public void showError(TextView view, String message) {

    }

    @Override
    public void showErrorMessage(String message) {
        // A null or empty message shows nothing. Here OK only closes the dialog, while in
        // showMessage OK also finishes the activity.
        if (message != null && !message.isEmpty()) {
            showDialog(null, message, "Ok", "", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {

                }
            }, null);
        }
    }

    @Override
    public void showFirstName(final AddressItem item) {
        // The hint gets its asterisk only for a priority item; the watcher stores the text, or
        // null when it is empty.
        if (item.isPriority()) {

            edtFirstName.setHint(HINT_FIRST_NAME);
        }
        edtFirstName.setVisibility(View.VISIBLE);
        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblFirstName.setVisibility(View.VISIBLE);
                    getMember().setFirstName(s.toString());
                } else {
                    lblFirstName.setVisibility(View.INVISIBLE);
                    getMember().setFirstName(null);
                }
            }
        });
    }

    @Override
    public void showGender(int visibility, ArrayList<MemberPart> maleData) {
        // The value 3 sets the required hint, the same value validateFields treats as gender
        // required.
        if (visibility == 3) {
            txtGender.setHint(HINT_GENDER);
            txtLblGender.setHint(HINT_GENDER);
        }
        // The list is stored before the handlers are set, because they and handlePickerValues read
        // it through getGenders().
        this.genders = maleData;
        txtGender.setVisibility(View.VISIBLE);
        txtGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextGenPicker.getType() == PICKER_GENDER) {
                    nextGenPicker.hidePicker();
                } else {
                    txtLblGender.setVisibility(View.VISIBLE);
                    if (getGenders() != null) {
                        nextGenPicker.setType(PICKER_GENDER);
                        String[] data = new String[getGenders().size()];
                        for (int i = 0; i < getGenders().size(); i++) {
                            data[i] = getGenders().get(i).getName();
                        }
                        // The first opening at index 0 stores entry 0's name as the gender; gender
                        // is kept as a name, not an id.
                        if (getGenderTypeIndex() == 0) {
                            imgClearGender.setVisibility(View.VISIBLE);
                            txtGender.setText(data[0]);
                            nextGenPicker.setValues(data);
                            getMember().setGender(data[0]);
                        } else {
                            nextGenPicker.setValuesWithIndex(data, getGenderTypeIndex());
                        }
                        nextGenPicker.showPicker();
                    } else {
                        return;
                    }
                }
            }
        });
        imgClearGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderTypeIndex = 0;
                // Clearing the text fires the txtGender watcher, which shows the label, so the
                // label is hidden last.
                txtGender.setText("");
                getMember().setGender(null);
                imgClearGender.setVisibility(View.INVISIBLE);
                nextGenPicker.hidePicker();
                txtLblGender.setVisibility(View.INVISIBLE);
            }
        });

        // Any text change, including clearing, shows the gender label.
        txtGender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txtLblGender.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showLastName(final AddressItem item) {
        if (item.isPriority()) {
            edtLastName.setHint(HINT_LAST_NAME);
        }
        edtLastName.setVisibility(View.VISIBLE);
        edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblLastName.setVisibility(View.VISIBLE);
                    getMember().setLastName(s.toString());
                } else {
                    lblLastName.setVisibility(View.INVISIBLE);
                    getMember().setLastName(null);
                }
            }
        });
    }

    @Override
    public void showLoaders() {
        super.showLoader();
    }

    @Override
    public void showMemberType(final ArrayList<MemberType> items) {
        memberTypes = items;
        // A single member type is selected at once, with no click or clear handler installed here.
        // Otherwise the field gets the required hint and a picker toggle.
        if (items != null && items.size() == 1) {
            txtMemberType.setText(items.get(0).getMemberTypeName());
            getMember().setMemberTypeId(items.get(0).getMemberTypeId());
            getMember().setMemberTypeName(items.get(0).getMemberTypeName());
            setViewDrawablesLTRB(txtMemberType, null, null, null, null);

        } else {
            txtMemberType.setHint(HINT_MEMBER_TYPE);
            txtLblMemberType.setHint(HINT_MEMBER_TYPE);
            txtMemberType.setVisibility(View.VISIBLE);

            // This handler uses the captured items list, while handlePickerValues reads
            // memberTypes; both point to the same list unless the field is reassigned later.
            txtMemberType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextGenPicker.getType() == PICKER_MEMBER_TYPE) {
                        nextGenPicker.hidePicker();
                    } else {
                        txtLblMemberType.setVisibility(View.VISIBLE);
                        if (items != null) {
                            nextGenPicker.setType(PICKER_MEMBER_TYPE);
                            String[] data = new String[items.size()];
                            for (int i = 0; i < items.size(); i++) {
                                data[i] = items.get(i).getMemberTypeName();
                            }
                            if (getMemberTypeIndex() == 0) {
                                imgClearMemberType.setVisibility(View.VISIBLE);
                                txtMemberType.setText(data[0]);
                                nextGenPicker.setValues(data);
                                getMember().setMemberTypeId(items.get(0).getMemberTypeId());
                                getMember().setMemberTypeName(items.get(0).getMemberTypeName());
                            } else {
                                nextGenPicker.setValuesWithIndex(data, getMemberTypeIndex());
                            }
                            nextGenPicker.showPicker();
                        } else {
                            return;
                        }
                    }
                }
            });

            imgClearMemberType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memberTypeIndex = 0;
                    txtMemberType.setText("");
                    getMember().setMemberTypeName(null);
                    getMember().setMemberTypeId(0);
                    imgClearMemberType.setVisibility(View.INVISIBLE);
                    nextGenPicker.hidePicker();
                    txtLblMemberType.setVisibility(View.INVISIBLE);
                }
            });
        }

    }

    @Override
    public void showMessage(String message) {
        // OK finishes the activity, so this dialog closes the screen, including after the generic
        // error from validateFields.
        if (message != null && !message.isEmpty()) {
            showDialog(null, message, "Ok", "", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    finish();
                }
            }, null);
        }
    }

    @Override
    public void showPassword(final AddressItem item) {
        // Hints are set for both password fields, but only edtPassword is made visible here.
        if (item.isPriority()) {

            edtPassword.setHint(HINT_PASSWORD);
            edtConfirmPassword.setHint(HINT_CONFIRM_PASSWORD);
        }
        edtPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhone(final AddressItem item) {
        if (item.isPriority()) {
            edtPhone.setHint(HINT_PHONE);
        }
        edtPhone.setVisibility(View.VISIBLE);
        // Phone text is stored as typed; validateFields only checks that it is non-null and
        // non-empty.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lblPhone.setVisibility(View.VISIBLE);
                    getMember().setPhoneNumber(s.toString());
                } else {
                    lblPhone.setVisibility(View.INVISIBLE);
                    getMember().setPhoneNumber(null);
                }
            }
        });
    }

    @Override
    public void showRootLayout() {
        scrollRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showState(ArrayList<State> states) {
        // A null list hides the state fields and clears the Address state; one state is filled in
        // directly; several states get a picker reset to index 0. An empty list matches no branch
        // and leaves the views and the Address as they were.
        this.states = states;
        if (states == null) {
            linContainerState.setVisibility(View.GONE);
            textInputState.setVisibility(View.GONE);
            // Clearing the text fires any watchers already on edtState, which also store null; the
            // explicit resets follow.
            edtState.setText("");
            txtState.setVisibility(View.GONE);
            getAddress().setStateId(0);
            getAddress().setStateName(null);
            // Each null call adds one more name-copying watcher to edtState.
            edtState.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        getAddress().setStateName(s.toString());
                    } else {
                        getAddress().setStateName(null);
                    }
                }
            });
        } else if (states.size() == 1) {
            // A single state is shown and stored without changing visibility or installing
            // handlers.
            txtState.setText(states.get(0).getStateName());
            getAddress().setStateName(states.get(0).getStateName());
            getAddress().setStateId(states.get(0).getStateId());
        } else if (!states.isEmpty()) {
            // The index is reset so the first opening selects the first state of this new list.
            statesTypeIndex = 0;
            linContainerState.setVisibility(View.VISIBLE);
            textInputState.setVisibility(View.GONE);
            txtState.setVisibility(View.VISIBLE);
            txtState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextGenPicker.getType() == PICKER_STATES) {
                        nextGenPicker.hidePicker();
                    } else {
                        txtLblState.setVisibility(View.VISIBLE);
                        if (getStates() != null) {
                            nextGenPicker.setType(PICKER_STATES);
                            String[] data = new String[getStates().size()];
                            for (int i = 0; i < getStates().size(); i++) {
                                data[i] = getStates().get(i).getStateName();
                            }
                            if (getStatesTypeIndex() == 0) {
                                imgClearState.setVisibility(View.VISIBLE);
                                statesTypeIndex = 0;
                                nextGenPicker.setValues(data);
                                txtState.setText(data[0]);
                                getAddress().setStateName(getStates().get(0).getStateName());
                                getAddress().setStateId(getStates().get(0).getStateId());
                            } else {
                                nextGenPicker.setValuesWithIndex(data, getStatesTypeIndex());
                            }
                            nextGenPicker.showPicker();
                        } else {
                            return;
                        }
                    }
                }
            });
            // The country clear handler also runs this through performClick.
            imgClearState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statesTypeIndex = 0;
                    getAddress().setStateId(0);
                    getAddress().setStateName(null);
                    imgClearState.setVisibility(View.GONE);
                    // setText("") fires the txtState watcher, which shows the label, so the label
                    // is hidden after it.
                    txtState.setText("");
                    nextGenPicker.hidePicker();
                    txtLblState.setVisibility(View.INVISIBLE);
                }
            });
        }
        // Added on every call, whatever the branch, and shows the state label on any text change.
        txtState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txtLblState.setVisibility(View.VISIBLE);
            }
        });

    }

    protected void showUpArrow(TextView view) {
        Drawable drawable = Utilities.getDrawableForViews(RegistrationActivity.this, R.drawable.ic_up_arrow_white);
        BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(view, null, null, drawable, null);

    }

    @Override
    public boolean validateFields(RegistrationProperties registrationProperties) {
        // Hides the keyboard and picker first, then runs every check without stopping at the first
        // failure, so all failing fields shake on one tap. Any exception is caught below and
        // reported as a generic error.
        try {
            Utilities.hideKeyboard(RegistrationActivity.this);
            nextGenPicker.hidePicker();
            boolean valid = true;
            // Name, email and phone are checked only when their properties entry exists, is shown
            // and is priority; otherwise they are skipped entirely.
            if (registrationProperties.getFirstName() != null && registrationProperties.getFirstName().isShowField() && registrationProperties.getFirstName().isPriority()) {
                if (getMember().getFirstName() == null) {
                    shakeViews(edtFirstName);
                    valid = false;
                } else if (getMember().getFirstName().isEmpty()) {
                    shakeViews(edtFirstName);
                    valid = false;
                } else {
                    // This runs only when the name is non-empty. The pattern needs a leading
                    // letter, followed by letters, spaces, hyphens or apostrophes.
                    if (!isValidName(getMember().getFirstName())) {
                        shakeViews(edtFirstName);
                        edtFirstName.requestFocus();
                        // A pattern failure sets the error mark and a pass removes it; an empty
                        // name only shakes.
                        setViewDrawablesLTRB(edtFirstName, null, null, drawableError, null);
                        valid = false;
                    } else {
                        setViewDrawablesLTRB(edtFirstName, null, null, null, null);
                    }
                }
            }


            // Runs the same checks as first name, but does not move focus.
            if (registrationProperties.getLastName() != null && registrationProperties.getLastName().isShowField() && registrationProperties.getLastName().isPriority()) {
                if (getMember().getLastName() == null) {
                    shakeViews(edtLastName);
                    valid = false;
                } else if (getMember().getLastName().isEmpty()) {
                    shakeViews(edtLastName);
                    valid = false;
                } else {
                    if (!isValidName(getMember().getLastName())) {
                        shakeViews(edtLastName);
                        setViewDrawablesLTRB(edtLastName, null, null, drawableError, null);
                        valid = false;
                    } else {
                        setViewDrawablesLTRB(edtLastName, null, null, null, null);
                    }
                }
            }

            // Email must be present, pass Utilities.isValidEmaill and match the confirm field's
            // text exactly. equals is case-sensitive, so texts that differ only in letter case
            // fail the last check.
            if (registrationProperties.getEmail() != null && registrationProperties.getEmail().isShowField() && registrationProperties.getEmail().isPriority()) {
                if (getMember().getEmail() == null) {
                    shakeViews(edtEmail);
                    valid = false;
                } else if (getMember().getEmail().isEmpty()) {
                    shakeViews(edtEmail);
                    valid = false;
                } else if (!Utilities.isValidEmaill(getMember().getEmail())) {
                    // A format failure marks and shakes both email fields and moves focus to the
                    // first one.
                    shakeViews(edtEmail);
                    shakeViews(edtEmailConfirm);
                    edtEmail.requestFocus();
                    setViewDrawablesLTRB(edtEmail, null, null, drawableError, null);
                    setViewDrawablesLTRB(edtEmailConfirm, null, null, drawableError, null);
                    valid = false;
                } else if (!edtEmail.getText().toString().equals(edtEmailConfirm.getText().toString())) {
                    shakeViews(edtEmail);
                    shakeViews(edtEmailConfirm);
                    setViewDrawablesLTRB(edtEmail, null, null, drawableError, null);
                    setViewDrawablesLTRB(edtEmailConfirm, null, null, drawableError, null);
                    valid = false;

                }
            }

            // Phone only needs to be non-null and non-empty.
            if (registrationProperties.getPhone() != null && registrationProperties.getPhone().isShowField() && registrationProperties.getPhone().isPriority()) {
                if (getMember().getPhoneNumber() == null) {
                    shakeViews(edtPhone);
                    valid = false;
                } else if (getMember().getPhoneNumber().isEmpty()) {
                    shakeViews(edtPhone);
                    valid = false;
                }
            }

            // A member type is required whenever the properties list any; an id of 0, which the
            // clear handler sets, counts as not chosen.
            if (registrationProperties.getMemberTypes() != null && !registrationProperties.getMemberTypes().isEmpty()) {
                if (getMember().getMemberTypeId() == 0) {
                    shakeViews(txtMemberType);
                    valid = false;
                }
            }

            // 3 is the only value that makes date of birth required; any other value skips the
            // check.
            if (registrationProperties.getDob() == 3) {
                if (getMember().getDateOfBirth() == null) {
                    shakeViews(edtDateOfBirth);
                    valid = false;
                } else if (getMember().getDateOfBirth().isEmpty()) {
                    shakeViews(edtDateOfBirth);
                    valid = false;
                }
            }

            if (registrationProperties.getGender() == 3) {
                if (getMember().getGender() == null) {
                    shakeViews(txtGender);
                    valid = false;
                } else if (getMember().getGender().isEmpty()) {
                    shakeViews(txtGender);
                    valid = false;
                }
            }

            // Address line 1, city and postal code are checked only while the address fields are
            // shown. Their watchers store null for empty text, so an untouched field fails the
            // null branch.
            if (linContainerAddress.getVisibility() == View.VISIBLE) {
                if (getAddress().getAddressLine1() == null) {
                    shakeViews(edtAddress1);
                    valid = false;
                } else if (getAddress().getAddressLine1().isEmpty()) {
                    shakeViews(edtAddress1);
                    valid = false;
                }

                if (getAddress().getCity() == null) {
                    shakeViews(edtCity);
                    valid = false;
                } else if (getAddress().getCity().isEmpty()) {
                    shakeViews(edtCity);
                    valid = false;
                }

                if (getAddress().getPostalCode() == null) {
                    shakeViews(edtZipCode);
                    valid = false;
                } else if (getAddress().getPostalCode().isEmpty()) {
                    shakeViews(edtZipCode);
                    valid = false;
                }
            }

            // Address type and country are required from the properties lists alone, even if
            // hideAddressTypes or hideCountry hid their fields.
            if (registrationProperties.getAddressNames() != null && !registrationProperties.getAddressNames().isEmpty()) {
                if (getAddress().getAddressTypeName() == null) {
                    shakeViews(txtAddresType);
                    valid = false;
                } else if (getAddress().getAddressTypeName().isEmpty()) {
                    shakeViews(txtAddresType);
                    valid = false;
                }
            }

            if (registrationProperties.getCountries() != null && !registrationProperties.getCountries().isEmpty()) {
                if (getAddress().getCountryName() == null) {
                    shakeViews(txtCountry);
                    valid = false;
                } else if (getAddress().getCountryName().isEmpty()) {
                    shakeViews(txtCountry);
                    valid = false;
                }
            }

            // The state rule depends on the country chosen in the picker: a state name must be set
            // only when that country has a non-empty States list. Both state views shake, since
            // either one may be on screen.
            if (country != null) {
                if (country.getStates() != null && !country.getStates().isEmpty()) {
                    if (getAddress().getStateName() == null) {
                        shakeViews(txtState);
                        shakeViews(textInputState);
                        valid = false;
                    } else if (getAddress().getStateName().isEmpty()) {
                        shakeViews(txtState);
                        shakeViews(textInputState);
                        valid = false;
                    }
                }
            }

            // True only if no check above set valid to false.
            return valid;
        } catch (Exception ex) {
            // The OK in showMessage finishes the activity, so an exception here ends the
            // registration screen after the dialog, and the method returns false.
            showMessage("Something went wrong");
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return false;
    }
}
