/*
 * Callbacks the presenter uses to drive the address screen: loading lists, marking selections,
 * opening forms and hiding sections. Messages and loaders used by the presenter come from
 * BaseViewOperations.
 */
package com.normevo.ccreakta.fragments.user.profile.address;

import com.normevo.ccreakta.adapters.AddressHolder;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.member.AddressDetailProperties;
import com.normevo.ccreakta.model.member.AddressType;

import java.util.ArrayList;

public interface AddressesVOperations extends BaseViewOperations {

    void showHeaderAddresses(ArrayList<AddressHolder> headerAddresses);

    void loadMemberAddressProperties(AddressDetailProperties addressDetailProperties);

    void loadAddresses(ArrayList<Address> addresses);

    void loadAddressTypes(ArrayList<AddressType> addressTypes);

    void loadCountries(ArrayList<Country> countries);

    /**
     * position is the index within the list last passed to loadAddressTypes; the country and state
     * callbacks index their own lists the same way.
     */
    void loadSelectedAddressType(AddressType addressType, int position);

    void loadSelectedCountry(Country country, int position);

    void loadSelectedState(State state, int position);

    /**
     * Opens the new-address form; AddressPImpl calls it only after the address types and countries
     * have loaded.
     */
    void addNewAddress(Address address);

    void showEditAddress(Address address);

    void showAddress();

    void hideAddress();

    void showBtnAddAddress();

    void hideBtnAddAddress();

    void hideCountries();

    void hideStates();

    void hideAddressTypes();

    void showStates();

    void showButtonEdit();

    void hideButtonEdit();
}
