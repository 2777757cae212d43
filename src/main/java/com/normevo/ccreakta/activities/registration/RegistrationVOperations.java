package com.normevo.ccreakta.activities.registration;

import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.model.registration.AddressItem;
import com.normevo.ccreakta.model.registration.MemberType;
import com.normevo.ccreakta.model.registration.RegistrationProperties;

import java.util.ArrayList;

/**
 * interface exposing Jobs of {@link RegistrationActivity}
 */

public interface RegistrationVOperations extends BaseViewOperations {

    /**
     * Hides the address fields which may include address type, address, city and country
     */
    void hideAddressFields();

    /**
     * Hides the address type spinner. This will be done if the address type will be empty
     */
    void hideAddressTypes();

    /**
     * Hides the parent layout which contains the registration properties
     */
    void hideAllViews();

    /**
     * Hides the country spinner.
     */
    void hideCountry();

    /**
     * Hides the date picker selection.
     */
    void hideDatePicker();

    /**
     * Hide the email field of registration
     */
    void hideEmail();

    /**
     * Hide first name field
     */
    void hideFirstName();

    /**
     * Hides the gender dropdown from registration
     */
    void hideGender();

    /**
     * Hide the last name field
     */
    void hideLastName();

    /**
     * Hides the member type spinner
     */
    void hideMemberType();

    /**
     * Hides the password field
     */
    void hidePassword();

    /**
     * Hides the phone field
     */
    void hidePhone();

    /**
     * Loads the genders for gender dropdown
     * @param genders this is the list of genders to be loaded in the dropdown
     */
    void loadGenders(ArrayList<MemberPart> genders);

    /**
     * @param memberRegistrationProperties the required properties for the registration of member or guest
     */
    void loadRegistrationProperties(RegistrationProperties memberRegistrationProperties);

    /**
     * If there are errors in input fields of the form which are not empty, they wil be shaked for user to recheck.
     */
    void shakeViews(View vi);

    /**
     * Shows the address fields hidden
     */
    void showAddressFields();

    /**
     * Shows the address types.
     */
    void showAddressTypes(ArrayList<AddressType> addressTypes);

    /**
     * @param countries  the ArrayList of countries to be loaded in the listview
     */
    void showCountry(ArrayList<Country> countries);

    /**
     * Enable the date selection to be shown
     */
    void showDatePicker(int memberDobType);

    /**
     * Show the email field for the registration process
     */
    void showEmail(AddressItem addressItem);

    /**
     * Shows Error on textview
     * @param textView the textview on which the error message is to be shown
     */
    void showError(TextView textView);

    /**
     * shows error and the focus on editText
     * @param eText the edittext to set focus
     * @param errorMessage the error message to be shown
     */
    void showError(TextView eText, String errorMessage);

    /**
     * shows a toast saying some error message
     * @param errorMessage the tersm of error message
     */
    void showErrorMessage(String errorMessage);

    /**
     * Show the first name field of the registration process
     */
    void showFirstName(AddressItem addressItem);

    /**
     * Show the genders in dropdown
     */
    void showGender(int fieldType,ArrayList<MemberPart> genderArrayList);

    /**
     * Show the last name field of the registration process
     */
    void showLastName(AddressItem addressItem);

    /**
     * @param memberTypes the ArrayList of member types to be loaded in the listview
     */
    void showMemberType(ArrayList<MemberType> memberTypes);

    /**
     * Show the password field
     */
    void showPassword(AddressItem addressItem);

    /**
     * Shows the phone field for the registration process
     */
    void showPhone(AddressItem addressItem);

    /**
     * Shows the parent layout which contains the registration properties
     */
    void showRootLayout();

    /**
     * @param statesArrayList the ArrayList of States to be loaded in the listview
     */
    void showState(ArrayList<State> statesArrayList);

    /**
     * Validates all the required field which are as per properties
     */
    boolean validateFields(RegistrationProperties properties);
}
