package com.normevo.ccreakta.activities.registration;

import android.widget.TextView;

import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.model.registration.GuestRegistration;
import com.normevo.ccreakta.model.registration.RegistrationProperties;

import java.util.ArrayList;

/**
 * interface for seperation of concerns of {@link RegistrationActivity}
 */

public interface RegistrationPOperations extends BasePresenterOperations
{
    /**
     * Get the address properties from the back-end
     */
    void getAddressProperties();

    /**
     *
     * @param addressTypes the addressTypes required
     *
     */
    void getAddressTypes(ArrayList<AddressType> addressTypes);

    /**
     * this API will be calleb to get all the genders for the member registration process
     */
    void getGenders(int fieldType);

    /**
     * Get the states from back-end
     */
    void getStates();

    /**
     *
     * @param country the states will be fetched against this country
     *                if the country has null states, a blank of all the states
     *                 will be returned
     */
    void getStates(Country country);

    /**
     * Initializes the views and prepare them for the properties
     * @param memberRegistrationProperties requires member registration properties to be mapped to the views
     */
    void manageProperties(RegistrationProperties memberRegistrationProperties);

    /**
     * Registers the guest with the back-end
     *
     * @param guestRegistration is the object of type {@link GuestRegistration}
     */
    void registerMember(GuestRegistration guestRegistration);

    /**
     *
     * @param memberAddressType THis will decide if we need to register user as an addresse or contact too
     * @param memberRegistration is the object of type {@link GuestRegistration}
     */
    void registerUser(int memberAddressType, Object memberRegistration);

    /**
     *
     * @param textView the ui item which is to be validated
     * @param emailAddress the value typed by user
     */
    void validateField(TextView textView, String emailAddress);
}
