/*
 * Presenter for the registration screen: it fetches registration properties and genders through
 * the manager objects and tells the view, through RegistrationVOperations, which form fields to
 * show or hide. getAddressProperties starts the flow. On a valid response it keeps the properties,
 * hides the password field and calls manageProperties, which checks each field in turn and may
 * start the asynchronous gender lookup. Loaders are shown before each request and hidden when its
 * callback arrives, whatever the result. Guest registration goes through registerMember, and its
 * outcome is shown as a message.
 */
package com.normevo.ccreakta.activities.registration;

import android.content.Context;
import android.widget.TextView;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.model.registration.GuestRegistration;
import com.normevo.ccreakta.model.registration.RegistrationProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Responsible for implementation of all the APIs determined in {@link RegistrationPOperations}
 */

public class RegistrationPOperationsImpl implements RegistrationPOperations
{
    /***************************************************    Member Variables   *********************************************************/

    private final RegistrationVOperations vOperations;
    private final MemberManager memberManager;
    private final LookUpManager lookUpManager;
    private final Context context;
    /**
     * Last properties received by getAddressProperties; null until then.
     */
    private RegistrationProperties properties;

    /**
     * Genders from the last valid lookup, even when that result was empty or null. setGenders can
     * also replace them from outside.
     */
    private ArrayList<MemberPart> genders;

    /***************************************************    Constructor   *********************************************************/

    public RegistrationPOperationsImpl(Context context,RegistrationVOperations vOperations,MemberManager memberManager,LookUpManager lookUpManager)
    {
        this.context=context;
        this.vOperations=vOperations;
        this.memberManager=memberManager;
        this.lookUpManager=lookUpManager;
    }

    /***************************************************    Interface Methods   *********************************************************/

    /**
     * Get the address properties from the back-end
     */
    @Override
    public void getAddressProperties()
    {
        // The form stays hidden until valid, non-null properties arrive. On a failed response only
        // the error message is shown.
        vOperations.hideAllViews();
        vOperations.showLoaders();

        memberManager.getRegistrationProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                vOperations.hideLoaders();

                if(response.isValid()){
                    // The view receives the response even when it is null; only the later steps
                    // check for null.
                    vOperations.loadRegistrationProperties((RegistrationProperties)response.getResponse());
                    properties =(RegistrationProperties)response.getResponse();
                    if(properties != null){
                        vOperations.showRootLayout();
                        properties =(RegistrationProperties)response.getResponse();
                        // Password is always hidden here with its priority flag cleared, so
                        // manageProperties below takes the hidePassword branch.
                        if(properties.getPassword() != null){
                            properties.getPassword().setPriority(false);
                            properties.getPassword().setShowField(false);
                        }
                        manageProperties(properties);
                    }
                }else{
                    vOperations.showMessage("Unable to get Registration Properties");
                }
            }
        });
    }

    /**
     * @param addressTypes , the addressTypes required
     */
    @Override
    public void getAddressTypes(ArrayList<AddressType> addressTypes){
        // An empty list and a null list both hide the address type spinner.
        if(addressTypes!=null && !addressTypes.isEmpty()){
            vOperations.showAddressTypes(addressTypes);
        }else{
            vOperations.hideAddressTypes();
        }
    }

    public ArrayList<MemberPart> getGenders() {
        return genders;
    }

    /**
     * this API will be calleb to get all the genders for the member registration process
     */
    @Override
    public void getGenders(final int fieldType)
    {
        vOperations.showLoaders();
        lookUpManager.getGenders(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                vOperations.hideLoaders();
                // An invalid response leaves the stored genders and the gender field as they were,
                // but the loader is still hidden.
                if(response.isValid()){
                    genders=(ArrayList<MemberPart>)response.getResponse();
                    if(genders!=null && !genders.isEmpty()){
                        // fieldType is the 2 or 3 value from the properties, passed on unchanged.
                        vOperations.showGender(fieldType,genders);
                    }else{
                        vOperations.hideGender();
                    }
                }
            }
        });
    }

    /**
     * Get the states from back-end
     */
    @Override
    public void getStates() {

    }

    /**
     * @param country the states will be fetched against this country
     *                if the country has null states, a blank of all the states
     *                will be returned
     */
    @Override
    public void getStates(Country country) {
        // A null country, or one without states, sends null to the view rather than an empty list.
        if(country!=null && country.getStates()!=null && country.getStates().size()>0){
            vOperations.showState(country.getStates());
        }else{
            vOperations.showState(null);
        }
    }

    /**
     * Initializes the views and prepare them for the properties
     *
     * @param memberRegistrationProperties requires member registration properties to be mapped to the views
     */
    @Override
    public void manageProperties(RegistrationProperties memberRegistrationProperties)
    {
        vOperations.showAddressFields();
        // Address fields show only when at least one address name exists, and those names also
        // decide whether the address type spinner appears.
        if(memberRegistrationProperties.getAddressNames()!=null && !memberRegistrationProperties.getAddressNames().isEmpty()){
            vOperations.showAddressFields();
            getAddressTypes(memberRegistrationProperties.getAddressNames());
        }else{
            vOperations.hideAddressFields();
        }

        // The text fields follow one rule: a field is shown with its item when the item exists and
        // its show flag is set, and hidden otherwise.
        if (memberRegistrationProperties.getFirstName() != null && memberRegistrationProperties.getFirstName().isShowField()) {
            vOperations.showFirstName(memberRegistrationProperties.getFirstName());
        } else {
            vOperations.hideFirstName();
        }

        if (memberRegistrationProperties.getLastName() != null && memberRegistrationProperties.getLastName().isShowField()) {
            vOperations.showLastName(memberRegistrationProperties.getLastName());
        } else {
            vOperations.hideLastName();
        }

        if (memberRegistrationProperties.getEmail() != null && memberRegistrationProperties.getEmail().isShowField()) {
            vOperations.showEmail(memberRegistrationProperties.getEmail());
        } else {
            vOperations.hideEmail();
        }

        // Date of birth is an int setting rather than an item. Only 2 and 3 show the picker, and
        // that value is passed along, so 0 or 1 hides it.
        if (memberRegistrationProperties.getDob() == 2||memberRegistrationProperties.getDob()==3) {
            vOperations.showDatePicker(memberRegistrationProperties.getDob());
        } else {
            vOperations.hideDatePicker();
        }

        if (memberRegistrationProperties.getPassword() != null && memberRegistrationProperties.getPassword().isShowField()) {
            vOperations.showPassword(memberRegistrationProperties.getPassword());
        } else {
            vOperations.hidePassword();
        }

        // Gender shows only after the asynchronous lookup returns a non-empty list. Any value
        // other than 2 or 3 hides it at once.
        if (memberRegistrationProperties.getGender() == 2||memberRegistrationProperties.getGender()==3) {
            getGenders(memberRegistrationProperties.getGender());
        } else {
            vOperations.hideGender();
        }

        if (memberRegistrationProperties.getPhone() != null && memberRegistrationProperties.getPhone().isShowField()) {
            vOperations.showPhone(memberRegistrationProperties.getPhone());
        } else {
            vOperations.hidePhone();
        }

        if(memberRegistrationProperties.getMemberTypes()!=null && !memberRegistrationProperties.getMemberTypes().isEmpty()){
            vOperations.showMemberType(memberRegistrationProperties.getMemberTypes());
        }else{
            vOperations.hideMemberType();
        }

        if(memberRegistrationProperties.getCountries()!=null && !memberRegistrationProperties.getCountries().isEmpty()){
            vOperations.showCountry(memberRegistrationProperties.getCountries());
        }else {
            vOperations.hideCountry();
        }
    }

    /**
     *
     * @param guestRegistration is the object of type {@link GuestRegistration}
     */
    @Override
    public void registerMember(GuestRegistration guestRegistration)
    {
        // The catch covers exceptions thrown while the request is started. The callback shows the
        // server's message either way, as normal text or as error text.
        try{
            vOperations.showLoaders();
            memberManager.registerMember(guestRegistration, new OnFetchData(){
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if(response.isValid()){
                        vOperations.showMessage(response.getResponseMessage());
                    }else{
                        vOperations.showErrorMessage(response.getResponseMessage());
                    }
                }
            });
        }catch (Exception exp){
            Utilities.log(Constants.KEY_PACKAGE,exp.getMessage());
            vOperations.showMessage("Unable to register");
        }
    }

    /**
     *
     * @param memberAddressType     THis will decide if we need to register user as an addresse or contact too
     * @param memberRegistration    is the object of type {@link GuestRegistration}
     */
    @Override
    public void registerUser(int memberAddressType, Object memberRegistration) {
    }

    public void setGenders(ArrayList<MemberPart> genders) {
        this.genders = genders;
    }

    /**
     * @param textView          the ui item which is to be validated
     * @param emailAddress the value typed by user
     */
    @Override
    public void validateField(TextView textView, String emailAddress) {

    }
}
