/*
 * Presenter for a member's address screen, sitting between the view callbacks and the member and
 * lookup managers. Loading starts in getAddressDetailProperties: once the properties arrive they
 * are cached and pushed to the view, then getMemberAddresses fetches the list and
 * getHeaderAddresses turns it into selectable tab labels. Opening a form chains getAddressTypes,
 * getCountries and handleAddressTypes, caching types and countries in fields so later calls can
 * skip requests. Each network call shows loaders first and hides them in its callback. The
 * selection helpers search those cached lists.
 */
package com.normevo.ccreakta.fragments.user.profile.address;

import android.content.Context;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AddressHolder;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.member.AddressDetailProperties;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.model.member.MemberAddress;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Iterator;

public class AddressPImpl implements AddressesPOperations {

    private final AddressesVOperations vOperations;
    /**
     * Null until the first fetch returns; once non-null it is treated as a cache, so
     * getAddressTypes no longer hits the network. An empty cached list makes later getAddressTypes
     * calls do nothing.
     */
    public ArrayList<AddressType> addressTypes;
    private final Context context;
    private final MemberManager memberManager;
    private final LookUpManager lookUpManager;
    /**
     * Set by getAddressDetailProperties; addNewAddress checks the email only once this is set and
     * its show-email flag is true.
     */
    private AddressDetailProperties addressDetailProperties;
    private ArrayList<Address> addresses;
    /**
     * Filled by getCountries (or the setter) and searched by getSelectedCountry; it is replaced,
     * even with null, on every valid countries response.
     */
    private ArrayList<Country> countriesList;
    /**
     * The address last handed to a form by handleAddressTypes, read back through getAddress.
     */
    private Address address;

    public AddressPImpl(Context context, AddressesVOperations vOperations, MemberManager memberManager, LookUpManager lookUpManager) {
        this.context = context;
        this.vOperations = vOperations;
        this.memberManager = memberManager;
        this.lookUpManager = lookUpManager;
    }

    @Override
    public void addNewAddress(Address address, Country country) {
        try {
            if (address.getAddressLine1() == null || (address.getAddressLine1() != null && address.getAddressLine1().isEmpty())) {
                vOperations.showMessage("Address Line 1 is mandatory");
                return;
            }
            if (address.getAddressTypeName() == null) {
                vOperations.showMessage("Address Type is mandatory");
                return;
            }
            // A null email passes; only a non-null email is format-checked.
            if (addressDetailProperties != null && addressDetailProperties.isShowEmail() && address.getEmail() != null && !Utilities.isValidEmaill(address.getEmail())) {
                vOperations.showMessage("Invalid Email format");
                return;
            }
            if (address.getCountryName() == null) {
                vOperations.showMessage("Country is mandatory");
                return;
            }
            // A state is required only when the chosen country has a non-empty state list. country
            // must not be null: the states lookup would throw and the catch block would show the
            // generic message.
            if (country.getStates() != null && country.getStates().size() > 0 && (address.getCountryName() != null && country.getStates() != null && address.getStateName() == null)) {
                vOperations.showMessage("Please select state ");
                return;
            }
            // Zip rules depend on the chosen country, so the same code can pass for one country
            // and fail for another.
            if (!Utilities.isValidZipCode(address.getPostalCode(), country)) {
                vOperations.showMessage("Invalid zip code format");
                return;
            }

            RequestHeader header = new RequestHeader(Configuration.getInstance().getMember().getMemberId().intValue(), 2);
            vOperations.showLoaders();
            memberManager.saveAddress(new MemberAddress(address, header), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        vOperations.showMessage(response.getResponseMessage());
                        vOperations.showAddress();
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            vOperations.showMessage(context.getString(R.string.str_some_thing_went_wrong));

        }

    }

    @Override
    public void deleteAddress(Address selAddress, int memberId) {
        // A null selection returns quietly, before the loaders are shown.
        if (selAddress == null) {
            return;
        }
        try {

            // Unlike addNewAddress, the member id comes from the caller.
            RequestHeader header = new RequestHeader(memberId, 2);
            vOperations.showLoaders();
            memberManager.deleteAddress(new MemberAddress(selAddress, header), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        vOperations.showMessage(response.getResponseMessage());
                        vOperations.showAddress();
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            vOperations.showMessage("Something went wrong");
        }
    }

    public Address getAddress() {
        return address;
    }

    @Override
    public void getAddressDetailProperties(int memberId, boolean isFromRoster) {
        try {
            vOperations.showLoaders();
            int srcType = Constants.MEMBER_PROFILE;
            // A roster caller reads MEMBER_ROASTER data and every other caller reads
            // MEMBER_PROFILE; the flag is passed on so getMemberAddresses picks the same source.
            if (isFromRoster)
                srcType = Constants.MEMBER_ROASTER;
            memberManager.getAddressDetailProperties(memberId, srcType, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        addressDetailProperties = (AddressDetailProperties) response.getResponse();
                        if (addressDetailProperties != null) {
                            vOperations.loadMemberAddressProperties(addressDetailProperties);
                            getMemberAddresses(memberId, isFromRoster);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            vOperations.showMessage("Address properties not found");
        }

    }

    @Override
    public void getAddressTypes(int addressType, Address address) {
        try {
            if (addressTypes == null) {
                vOperations.showLoaders();
                memberManager.getAddressTypes(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            addressTypes = (ArrayList<AddressType>) response.getResponse();
                            if (addressTypes != null && !addressTypes.isEmpty()) {
                                vOperations.loadAddressTypes(addressTypes);
                                getCountries(addressType, address);
                            } else {
                                vOperations.hideAddressTypes();
                                vOperations.hideCountries();
                                vOperations.hideStates();
                            }
                        }
                    }
                });
            } else {
                // If types are cached but countries never loaded, the country fetch is retried.
                if (countriesList != null && !countriesList.isEmpty()) {
                    handleAddressTypes(addressType, address);
                } else if (!addressTypes.isEmpty()) {
                    getCountries(addressType, address);
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            vOperations.hideAddressTypes();
            vOperations.hideCountries();
            vOperations.hideStates();
        }
    }

    @Override
    public void getCountries(int addressType, Address address) {
        try {
            vOperations.showLoaders();
            lookUpManager.getCountries(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        countriesList = (ArrayList<Country>) response.getResponse();
                        // Also requires cached address types, so the form opens only when both
                        // lookups succeeded; a null country list opens nothing.
                        if (addressTypes != null && countriesList != null && !countriesList.isEmpty()) {
                            vOperations.loadCountries(countriesList);
                            handleAddressTypes(addressType, address);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    // 1 opens the new-address form, 2 the edit form
    private void handleAddressTypes(int addressType, Address address) {
        // Records the address for getAddress before the switch; any addressType other than 1 or 2
        // stores it but opens no form.
        this.address = address;
        switch (addressType) {
            case 1:
                vOperations.addNewAddress(address);
                break;
            case 2:
                vOperations.showEditAddress(address);
                break;
        }
    }

    @Override
    public void handleNewAddress(Address address) {

    }

    @Override
    public void handleEditAddress(Address address) {

    }

    public ArrayList<Country> getCountriesList() {
        return countriesList;
    }

    public void setCountriesList(ArrayList<Country> countriesList) {
        this.countriesList = countriesList;
    }

    @Override
    public void getHeaderAddresses(ArrayList<Address> addressArrayList) {
        try {
            ArrayList<AddressHolder> holderArrayList = new ArrayList<>();
            if (addressArrayList != null && !addressArrayList.isEmpty()) {
                for (Address address : addressArrayList) {
                    if (address != null && address.getTitle() != null && !address.getTitle().isEmpty()) {
                        holderArrayList.add(new AddressHolder(address.getTitle(), false));
                    } else if (address != null && address.getAddressTypeName() != null && !address.getAddressTypeName().isEmpty()) {
                        holderArrayList.add(new AddressHolder(address.getAddressTypeName(), false));
                    }
                }
                if (!holderArrayList.isEmpty()) {
                    // The first label starts selected; an empty result never reaches the view.
                    holderArrayList.get(0).setSelected(true);
                    vOperations.showHeaderAddresses(holderArrayList);
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void getMemberAddresses(int memberId, boolean isFromRoster) {
        try {
            vOperations.showLoaders();
            int srcType = Constants.MEMBER_PROFILE;
            if (isFromRoster)
                srcType = Constants.MEMBER_ROASTER;
            memberManager.getAddressList(memberId, srcType, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        addresses = (ArrayList<Address>) response.getResponse();
                        if (addresses != null) {
                            vOperations.loadAddresses(addresses);
                            getHeaderAddresses(addresses);
                        }else{
                            vOperations.hideAddress();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            vOperations.hideAddress();
        }
    }

    @Override
    public void getSelectedAddressType(int addressTypeId) {
        try {
            if (addressTypes != null) {
                int index = 0;
                for (AddressType type : addressTypes) {
                    if (type.getAddressTypeId().intValue() == addressTypeId) {
                        vOperations.loadSelectedAddressType(type, index);
                        break;
                    }
                    index++;
                }
            } else {
                vOperations.hideAddressTypes();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void getSelectedCountry(int countryId) {
        try {
            if (getCountriesList() != null) {
                int index = 0;
                for (Country country : getCountriesList()) {
                    if (country.getCountryId() == countryId) {
                        vOperations.loadSelectedCountry(country, index);
                        break;
                    }
                    index++;
                }
            } else {
                vOperations.hideCountries();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void getSelectedState(Country objCountry, int stateId) {
        try {
            if (objCountry.getStates() != null && !objCountry.getStates().isEmpty()) {
                int index = 0;
                for (State state : objCountry.getStates()) {
                    if (state.getStateId() == stateId) {
                        vOperations.loadSelectedState(state, index);
                        break;
                    }
                    index++;
                }
            } else {
                vOperations.hideStates();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }
}
