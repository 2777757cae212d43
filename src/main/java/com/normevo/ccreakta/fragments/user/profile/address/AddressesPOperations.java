/*
 * Contract the address fragment calls into the presenter with; AddressPImpl implements it, turning
 * each call into requests and view updates.
 */
package com.normevo.ccreakta.fragments.user.profile.address;

import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.model.member.Address;

import java.util.ArrayList;

public interface AddressesPOperations {

    void addNewAddress(Address address, Country objCountry);

    void deleteAddress(Address selAddress, int memberId);

    void getAddressDetailProperties(int memberId, boolean isFromRoster);

    /**
     * In AddressPImpl, type 1 opens the new-address form and type 2 the edit form once types and
     * countries are loaded.
     */
    void getAddressTypes(int type, Address objAddress);

    void getCountries(int type, Address objAddress);

    void getHeaderAddresses(ArrayList<Address> address);

    void getMemberAddresses(int memberId, boolean isFromRoster);

    void getSelectedAddressType(int addressTypeId);

    void getSelectedCountry(int countryID);

    void getSelectedState(Country objCountry, int stateCode);

    void handleNewAddress(Address selAddress);

    void handleEditAddress(Address selAddress);
}
