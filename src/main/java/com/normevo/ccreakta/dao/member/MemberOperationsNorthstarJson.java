/*
 * Implements the member-facing service calls on top of NetworkOperations, turning each request
 * into an asynchronous web call whose raw reply is parsed into a typed model before it reaches the
 * caller. The asynchronous methods share one pattern: wrap the caller's OnFetchData in a
 * dataCallback, obtain a WebServices instance from the inherited get(...) helpers, build the
 * request and enqueue it with an adapter from getCallBack or getCallbackAdapterWithoutDialogs.
 * When the reply arrives, the wrapper calls NorthstarJSON.getJsonEncodedObjectGson with a target
 * class, stores the result back into the same Response with setResponse, and passes that Response
 * on. Integer ids are usually sent as decimal strings, and a few methods first check get(...) for
 * null and answer with an empty Response instead of calling the service.
 */
package com.normevo.ccreakta.dao.member;

import com.normevo.ccreakta.MemberDevice;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.dao.api.retrofit.WebServices;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.member.model.Beacon;
import com.normevo.ccreakta.dao.member.model.Committee;
import com.normevo.ccreakta.dao.member.model.MemberBeacon;
import com.normevo.ccreakta.dao.member.model.MemberCardInformation;
import com.normevo.ccreakta.dao.member.model.MemberIntend;
import com.normevo.ccreakta.dao.member.model.MemberLocation;
import com.normevo.ccreakta.dao.member.model.MemberLocationProperties;
import com.normevo.ccreakta.dao.member.model.MemberPreferences;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.member.model.MemberRoasterProperties;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.dao.member.model.MemberTrackerCriteria;
import com.normevo.ccreakta.dao.member.model.SchoolAffiliation;
import com.normevo.ccreakta.dao.settings.Settings;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.tracker.model.Venue;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.GenericList;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.Occupation;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.model.chat.BuddyInfo;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearch;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearchTeeTime;
import com.normevo.ccreakta.model.event.EventMemberSearchExtended;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.member.AddressDetailProperties;
import com.normevo.ccreakta.model.member.AddressType;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.model.member.MemberAddress;
import com.normevo.ccreakta.model.member.MemberCustomPreferences;
import com.normevo.ccreakta.model.member.MemberSettingRequest;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.model.member.memberinterests.Interest;
import com.normevo.ccreakta.model.member.memberinterests.InterestGroup;
import com.normevo.ccreakta.model.registration.GuestRegistration;
import com.normevo.ccreakta.model.registration.MemberType;
import com.normevo.ccreakta.model.registration.RegistrationProperties;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

/**
 * Each asynchronous method here follows the same order: build the parsing wrapper first, then
 * enqueue the call, so the wrapper exists before any reply can arrive. The caller's callback sees
 * the parsed model in place of the raw payload, on the same Response instance the adapter
 * produced. State such as the client and the service factory comes from NetworkOperations, not
 * from fields declared here.
 */
public class MemberOperationsNorthstarJson extends NetworkOperations implements MemberOperationsProtocol {

    /**
     * The Client goes straight to NetworkOperations, which later supplies the WebServices
     * instances through get(...).
     */
    public MemberOperationsNorthstarJson(Client client) {
        super(client);
    }

    @Override
    public Member create(Member member) {
        return null;
    }

    @Override
    public Member read(Member object) {
        return null;
    }

    @Override
    public void save(Member object) {

    }

    @Override
    public Member update(Member object) {
        return null;
    }

    @Override
    public void delete(Member object) {

    }

    @Override
    public void deleteExtended(Member object) {

    }

    @Override
    public Member getDefaultMember(int memberId) {
        return null;
    }

    @Override
    public void getRegistrationProperties(OnFetchData callBack) {

        // The wrapper replaces the raw payload with a RegistrationProperties object. It then
        // forwards the same Response, so any other data the adapter set on it reaches the caller
        // unchanged.
        final OnFetchData dataCallback = new OnFetchData() {

            @Override
            public void receivedData(Response response) {
                // The cast to RegistrationProperties fails with ClassCastException if the parser
                // returns some other type. A null parse result passes through as a null payload.
                response.setResponse((RegistrationProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), RegistrationProperties.class));
                callBack.receivedData(response);
            }
        };
        // get(callBack) is called twice, once for the check and once for the request, so the guard
        // only holds while both calls agree. On null the caller still gets exactly one callback,
        // with a freshly built Response and no network traffic.
        if (get(callBack) != null) {
            get(callBack).getRegistrationProperties().enqueue(getCallBack(dataCallback));
        } else callBack.receivedData(new Response());
    }

    /**
     * There is no null guard here, so if get(callback) returns null the NullPointerException is
     * thrown synchronously from registerMember and the callback is never invoked.
     */
    @Override
    public void registerMember(GuestRegistration request, OnFetchData callback) {
        // The registration reply is reduced to a Boolean payload. A null parse result stays null
        // because the cast targets the boxed type.
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callback.receivedData(response);
            }
        };
        get(callback).registerMember(request).enqueue(getCallBack(dataCallback));

    }

    /**
     * Unlike most calls here, this one picks between two endpoints and obtains its WebServices
     * with an extra argument to get. Both endpoints share the same Member-parsing wrapper.
     */
    @Override
    public void validateMember(Member member, OnFetchData callback) {

        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Whichever endpoint answers, the reply is parsed as a Member, so both services
                // must return the same shape.
                response.setResponse((Member) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        // The choice is read from the member being validated: with isUseNewService() true the
        // request goes to validateMember, with false it goes to validateMemberLegacy. The same
        // Member object is the request body in both cases.
        boolean useNewService = member.isUseNewService();
        // The instance is fetched once with the argument 10L and reused for whichever branch runs.
        // It is not null-checked, so a null result throws before anything is enqueued.
        WebServices services = get(callback, 10L);
        (useNewService ? services.validateMember(member) : services.validateMemberLegacy(member))
                .enqueue(getCallBack(dataCallback));

    }

    /**
     * The id travels as its decimal string, for example 1024 becomes "1024" and -5 becomes "-5".
     * The reply is reduced to a Boolean.
     */
    @Override
    public void logout(int memberId, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callBack.receivedData(response);
            }
        };
        get(callBack).logout(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));

    }

    /**
     * Uses the logoutWithDeviceToken endpoint but passes only the member id as a string. The
     * Boolean parse works the same way as in logout.
     */
    @Override
    public void logoutWithDeviceId(int memberId, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {

                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));

                callBack.receivedData(response);
            }
        };
        get(callBack).logoutWithDeviceToken(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));

    }

    /**
     * Guarded like getRegistrationProperties: without a WebServices instance the caller gets an
     * empty Response. Otherwise the app-info reply is parsed as a Boolean.
     */
    @Override
    public void getAppInfo(OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callBack.receivedData(response);
            }
        };
        // With no braces, the if and else each cover a single statement, so exactly one of the two
        // paths calls back.
        if (get(callBack) != null)
            get(callBack).getAppInfo().enqueue(getCallBack(dataCallback));
        else callBack.receivedData(new Response());

    }


    /**
     * The request goes to the getMemberProfileProperties endpoint with no arguments, while the
     * reply is parsed into SettingsConfiguration. The shape that endpoint returns must therefore
     * match that class, not MemberProfileProperties.
     */
    @Override
    public void getAppSettingsConfiguration(int memberId, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((SettingsConfiguration) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SettingsConfiguration.class));
                callBack.receivedData(response);
            }
        };
        get(callBack).getMemberProfileProperties().enqueue(getCallBack(dataCallback));

    }

    /**
     * The parser receives the element class AddressType, but the result is cast to ArrayList. The
     * call works only when the helper returns an ArrayList for a list payload. The generic element
     * type in the cast is not checked at runtime.
     */
    @Override
    public void getAddressTypes(OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<AddressType>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), AddressType.class));
                callback.receivedData(response);
            }
        };
        get(callback).getAddressTypes().enqueue(getCallBack(dataCallback));

    }

    /**
     * Both ints are stringified for the service, so getting 3 dependants for member 77 sends "77"
     * and "3". The reply is parsed as a list of Member.
     */
    @Override
    public void loadDependents(int memberId, int maxDependants, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).loadDependants(Integer.toString(memberId), Integer.toString(maxDependants)).enqueue(getCallBack(dataCallback));

    }

    /**
     * The billing address comes back as a single Address, not a list. That differs from
     * getAddressList, which parses a list of Address.
     */
    @Override
    public void loadBillingAddress(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Address) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Address.class));
                callback.receivedData(response);
            }
        };
        get(callback).getBillingAddress(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));

    }

    /**
     * Sends the whole MemberRequest and parses the reply as the saved Member.
     */
    @Override
    public void saveMember(MemberRequest request, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Member) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).saveMember(request).enqueue(getCallBack(dataCallback));

    }

    /**
     * The roster reply is wrapped in a GenericList envelope, so it is parsed into that type first
     * and the roster items are then unwrapped from it.
     */
    @Override
    public void loadMemberRosterItems(MemberRosterQuery query, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The cast to GenericList succeeds for null, so a missing or unparsable payload
                // reaches the ternary below instead of failing here.
                GenericList list = ((GenericList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), GenericList.class));
                // The null check keeps a null envelope from throwing. In that case the caller
                // receives a null payload instead of an exception, so callers must handle a null
                // roster list.
                response.setResponse(list != null ? list.getMemberRosterItems() : null);
                callback.receivedData(response);
            }
        };
        get(callback).getMemberRoster(query).enqueue(getCallBack(dataCallback));
    }

    /**
     * Same envelope handling as loadMemberRosterItems, but the query goes to the
     * getChatMemberRoster endpoint.
     */
    @Override
    public void loadMemberRosterItemsBuddies(MemberRosterQuery query, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                GenericList list = ((GenericList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), GenericList.class));
                response.setResponse(list != null ? list.getMemberRosterItems() : null);
                callback.receivedData(response);
            }
        };
        get(callback).getChatMemberRoster(query).enqueue(getCallBack(dataCallback));
    }

    /**
     * Answers synchronously, before this method returns, with whatever noResponse() builds. No
     * request is made and no WebServices instance is fetched.
     */
    @Override
    public void deleteMember(Member member, OnFetchData callback) {
        callback.receivedData(noResponse());

    }

    /**
     * The member id is passed as returned by getMemberId() rather than converted to a string. The
     * member must be non-null, or the method throws before enqueuing.
     */
    @Override
    public void deleteDependant(Member member, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The cast to primitive boolean unboxes the parsed Object. A null parse result
                // therefore throws NullPointerException inside this wrapper, and the caller's
                // callback is not reached on that path.
                response.setResponse((boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callback.receivedData(response);
            }
        };
        get(callback).deleteDependant(member.getMemberId()).enqueue(getCallBack(dataCallback));

    }

    /**
     * The tracker criteria object is sent as is, and the reply is cast to a list of
     * MemberLocation, subject to the same list-return condition as getAddressTypes.
     */
    @Override
    public void loadMemberLocations(MemberTrackerCriteria criteria, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberLocation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberLocation.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberLocation(criteria).enqueue(getCallBack(dataCallback));

    }

    /**
     * Takes no input. The venue reply is parsed element-wise into Venue and cast to a list.
     */
    @Override
    public void loadVenues(OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Venue>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Venue.class));
                callback.receivedData(response);
            }
        };
        get(callback).getVenues().enqueue(getCallBack(dataCallback));

    }

    /**
     * The request carries no arguments. The reply is parsed as a single MemberLocationProperties
     * object.
     */
    @Override
    public void loadMemberLocationProperty(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberLocationProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberLocationProperties.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberLocationProperties().enqueue(getCallBack(dataCallback));
    }

    /**
     * Uses the older beacon endpoint, whose items parse as MemberBeacon. loadMemberBeaconsNew
     * below targets a separate endpoint with Beacon items.
     */
    @Override
    public void loadMemberBeacons(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberBeacon>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberBeacon.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberBeacons(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));

    }

    /**
     * Same flow as loadMemberBeacons, but the getMemberBeaconsNew endpoint is called and the
     * elements are parsed as Beacon.
     */
    @Override
    public void loadMemberBeaconsNew(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Beacon>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Beacon.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberBeaconsNew(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));

    }

    /**
     * The only call here whose reply goes through a dedicated parser,
     * NorthstarJSON.getMemberPrivileges, rather than the class-based Gson helper. The payload type
     * is whatever that parser returns.
     */
    @Override
    public void loadMemberPrivileges(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // No cast is applied, so the payload type seen by the caller is decided entirely
                // by getMemberPrivileges.
                response.setResponse(NorthstarJSON.getMemberPrivileges(response.getResponse()));
                callback.receivedData(response);
            }
        };
        get(callback).getPrivilages(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));

    }

    /**
     * Looks up by numeric id sent as a string, and parses the reply as MemberDetails rather than
     * Member.
     */
    @Override
    public void getMember(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberDetails) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberDetails.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMember(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * This overload sends a Member body that carries only the encrypted id, instead of a path id.
     * It wraps setup and enqueuing in a try block.
     */
    @Override
    public void getMember(String encryptedMemberId, OnFetchData callback) {

        // The try covers building the Member, fetching the WebServices instance and enqueuing. A
        // failure there, such as get returning null, produces an empty Response instead of an
        // exception. Errors raised later inside the asynchronous wrapper are not caught here.
        try {
            // A fresh Member is built on each call. The encrypted id set on the next line is the
            // only field this method assigns before sending it.
            Member member = new Member();
            member.setEncryptedMemberId(encryptedMemberId);
            final OnFetchData dataCallback = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.setResponse((MemberDetails) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberDetails.class));
                    callback.receivedData(response);
                }
            };
            get(callback).getMember(member).enqueue(getCallBack(dataCallback));
        } catch (Exception ex) {
            // The fallback Response carries no payload, so the caller must treat a null payload as
            // failure. Here that covers any exception, not just a missing service instance.
            callback.receivedData(new Response());
        }

    }

    /**
     * Sends the full Member and expects the updated Member back. The reply is parsed the same way
     * as in saveMember.
     */
    @Override
    public void updateMember(Member member, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Member) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).updateMember(member).enqueue(getCallBack(dataCallback));

    }

    /**
     * Obtains WebServices with 120L instead of the plain get(callback) used by most calls here,
     * and uploads the MemberRequest through updateMemberPictureImage.
     */
    @Override
    public void updateMemberImage(MemberRequest request, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The image upload answers with a Member, which replaces the raw payload before
                // the caller sees it.
                response.setResponse((Member) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback, 120L).updateMemberPictureImage(request).enqueue(getCallBack(dataCallback));

    }

    /**
     * Despite its name, maxDependants is forwarded as the second path value of getMemberAddresses,
     * stringified like the member id. The reply is a list of Address.
     */
    @Override
    public void getAddressList(int memberId, int maxDependants, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Address>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Address.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberAddresses(Integer.toString(memberId), Integer.toString(maxDependants)).enqueue(getCallBack(dataCallback));

    }

    /**
     * The delete reply is parsed as a list of Address, not as a Boolean. Callers receive that list
     * as the payload.
     */
    @Override
    public void deleteAddress(MemberAddress address, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Address>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Address.class));
                callback.receivedData(response);
            }
        };
        get(callback).deleteAddress(address).enqueue(getCallBack(dataCallback));

    }

    /**
     * Like deleteAddress, the save call answers with an Address list, and the same list-cast
     * condition applies.
     */
    @Override
    public void saveAddress(MemberAddress address, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Address>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Address.class));
                callback.receivedData(response);
            }
        };
        get(callback).saveAddress(address).enqueue(getCallBack(dataCallback));
    }

    /**
     * Card information comes back as a list of MemberCardInformation, so one member can have
     * several entries.
     */
    @Override
    public void getMemberCard(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberCardInformation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberCardInformation.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberCard(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * The first argument to the service is the constant string "1" produced by
     * Integer.toString(1). It is the same on every call, and the email follows as the second
     * argument.
     */
    @Override
    public void forgotPassword(String email, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply is parsed into a String, which becomes the payload passed to the
                // caller.
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callback.receivedData(response);
            }
        };
        get(callback).forgotPassword(Integer.toString(1), email).enqueue(getCallBack(dataCallback));
    }

    /**
     * Sends the tee-time search object and parses the reply as a list of Member.
     */
    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch search, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMembersForTeeTimeReservation(search).enqueue(getCallBack(dataCallback));
    }

    /**
     * Same parsing as loadMembersForTeeTimeReservation, but the search goes to the separate buddy
     * endpoint.
     */
    @Override
    public void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch search, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMembersForTeeTimeReservationBuddy(search).enqueue(getCallBack(dataCallback));
    }

    /**
     * Profile properties for a given member; the id is sent as a string.
     */
    @Override
    public void getMemberProfileProperties(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberProfileProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberProfileProperties.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberProperties(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * Same parse target as getMemberProfileProperties, but the request carries no id, so the
     * service decides whose properties to return.
     */
    @Override
    public void getMemberProfilePropertiesSelf(OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberProfileProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberProfileProperties.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberPropertiesSelf().enqueue(getCallBack(dataCallback));
    }

    /**
     * Here the id is passed as an int rather than stringified, as also in getMemberAffiliations
     * and getMemberCommittees. Interests parse as a list of Interest.
     */
    @Override
    public void getMemberInterests(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Interest>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Interest.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberInterests(memberId).enqueue(getCallBack(dataCallback));

    }

    /**
     * With only a member id, the reply is parsed as Settings.
     */
    @Override
    public void getMemberSettings(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Settings) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Settings.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberSettings(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * The overload with settingId calls a different endpoint, getMemberProfileProperties with both
     * ids as strings, and parses the reply as MemberProfileProperties rather than Settings.
     */
    @Override
    public void getMemberSettings(int memberId, int settingId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberProfileProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberProfileProperties.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberProfileProperties(Integer.toString(memberId), Integer.toString(settingId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * The parser is given boolean.class and the result is cast to primitive boolean. Unboxing a
     * null result throws NullPointerException in the wrapper, and the callback is then skipped.
     */
    @Override
    public void updateMemberSettings(MemberSettingRequest search, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), boolean.class));
                callback.receivedData(response);
            }
        };
        get(callback).updateMemberSettings(search).enqueue(getCallBack(dataCallback));
    }

    /**
     * No input. The roster properties reply becomes a single MemberRoasterProperties payload.
     */
    @Override
    public void getRoasterMemberProperties(OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberRoasterProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberRoasterProperties.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberRoasterProperties().enqueue(getCallBack(dataCallback));
    }

    /**
     * The member id stays an int for this endpoint. The reply is a list of SchoolAffiliation.
     */
    @Override
    public void getMemberAffiliations(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<SchoolAffiliation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SchoolAffiliation.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberAffiliations(memberId).enqueue(getCallBack(dataCallback));
    }

    /**
     * The member id stays an int here too. The reply is a list of Committee.
     */
    @Override
    public void getMemberCommittees(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Committee>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Committee.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberCommittees(memberId).enqueue(getCallBack(dataCallback));
    }

    /**
     * The id is stringified, and the reply is a single MemberPreferences object.
     */
    @Override
    public void getMemberPreferences(int memberId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberPreferences) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPreferences.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberPreferences(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * Sends the InterestGroup to updateInterests. The reply is a list of Interest, the same shape
     * that getMemberInterests parses.
     */
    @Override
    public void updateGroup(InterestGroup group, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Interest>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Interest.class));
                callback.receivedData(response);
            }
        };
        get(callback).updateInterests(group).enqueue(getCallBack(dataCallback));

    }

    /**
     * Custom preferences come back as a list of MemberCustomPreferences.
     */
    @Override
    public void getCustomMemberPrefernces(int memberId, OnFetchData callback) {

        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberCustomPreferences>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberCustomPreferences.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMemberCustomPreferences(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * Both ids are stringified, for example member 12 and address 3 become "12" and "3". The reply
     * is a single AddressDetailProperties.
     */
    @Override
    public void getAddressDetailsProperties(int memberId, int addressId, OnFetchData callback) {

        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((AddressDetailProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), AddressDetailProperties.class));
                callback.receivedData(response);
            }
        };
        get(callback).getAddressDetailProperties(Integer.toString(memberId), Integer.toString(addressId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * The event search object is sent to getEventReservationMembers, and the matches parse as a
     * list of Member.
     */
    @Override
    public void loadMembersForEvent(EventMemberSearchExtended extended, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).getEventReservationMembers(extended).enqueue(getCallBack(dataCallback));
    }

    /**
     * The activity search request goes to getActivitiesMemberSearch, with the same Member-list
     * parsing as the other reservation searches.
     */
    @Override
    public void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest request, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).getActivitiesMemberSearch(request).enqueue(getCallBack(dataCallback));
    }

    /**
     * The dining search follows the same Member-list parsing, through
     * getMembersForDiningReservation.
     */
    @Override
    public void loadMembersForDiningReservation(DiningReservationMemberSearch search, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMembersForDiningReservation(search).enqueue(getCallBack(dataCallback));

    }

    /**
     * The Member body carries the device id update, and the service answers with a Boolean.
     */
    @Override
    public void updateDeviceUniqueId(Member member, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callback.receivedData(response);

            }
        };
        get(callback).updateDeviceUniqueId(member).enqueue(getCallBack(dataCallback));
    }

    /**
     * The parameter is named member but is an Employer. The reply is parsed back into an Employer,
     * which lets the caller receive what the service stored.
     */
    @Override
    public void addNewEmployer(Employer member, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Employer) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Employer.class));
                callBack.receivedData(response);

            }
        };
        get(callBack).addNewEmployer(member).enqueue(getCallBack(dataCallback));
    }

    /**
     * Mirrors addNewEmployer for Occupation: the reply parses back into an Occupation.
     */
    @Override
    public void addNewOccupation(Occupation member, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Occupation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Occupation.class));
                callBack.receivedData(response);

            }
        };
        get(callBack).addNewOccupation(member).enqueue(getCallBack(dataCallback));

    }

    /**
     * Both ids are stringified for the check-in call, and the reply is reduced to a Boolean.
     */
    @Override
    public void checkInByMemberLocation(int memberId, int locationId, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callback.receivedData(response);
            }
        };
        get(callback).checkInByMemberLocation(Integer.toString(memberId), Integer.toString(locationId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * Overloads loadMembersForTeeTimeReservation on the argument type. The multi-reservation
     * search reaches a getMembersForTeeTimeReservation service method that takes this type, and
     * the Member-list parsing is the same.
     */
    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation reservation, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Member>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Member.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMembersForTeeTimeReservation(reservation).enqueue(getCallBack(dataCallback));
    }

    /**
     * The service answers a device-token update with a MemberDevice, which becomes the payload.
     */
    @Override
    public void updateMemberDeviceToken(Member member, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberDevice) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberDevice.class));
                callback.receivedData(response);
            }
        };
        get(callback).updateDeviceToken(member).enqueue(getCallBack(dataCallback));
    }

    /**
     * The multi-reservation search goes to getMembersForTeeTimeReservationBuddies, and the results
     * parse as MemberBuddy rather than Member.
     */
    @Override
    public void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation reservation, OnFetchData callback) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberBuddy>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberBuddy.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMembersForTeeTimeReservationBuddies(reservation).enqueue(getCallBack(dataCallback));
    }

    /**
     * Guarded against a missing WebServices instance like getAppInfo. The reply parses as a
     * String.
     */
    @Override
    public void getWebSocketUrl(OnFetchData callBack) {

        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        // This call is enqueued through getCallbackAdapterWithoutDialogs instead of getCallBack.
        // The empty-Response fallback applies when get returns null.
        if (get(callBack) != null)
            get(callBack).getWebSocketUrl().enqueue(getCallbackAdapterWithoutDialogs(dataCallback));
        else callBack.receivedData(new Response());

    }

    /**
     * Parses the buddy search reply as ModuleBuddiesSearch.
     */
    @Override
    public void getBuddiesForReservation(BuddiesRequestForReservation reservation, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ModuleBuddiesSearch) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ModuleBuddiesSearch.class));
                callBack.receivedData(response);
            }
        };
        get(callBack).getBuddiesForReservation(reservation).enqueue(getCallBack(dataCallback));

    }

    /**
     * Calls the same getBuddiesForReservation endpoint as getBuddiesForReservation above. Only the
     * parse target differs, ModuleBuddiesSearchTeeTime, so the two methods read one reply shape
     * into different models.
     */
    @Override
    public void getBuddiesForReservationTeeTime(BuddiesRequestForReservation reservation, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ModuleBuddiesSearchTeeTime) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ModuleBuddiesSearchTeeTime.class));
                callBack.receivedData(response);
            }
        };
        get(callBack).getBuddiesForReservation(reservation).enqueue(getCallBack(dataCallback));

    }

    /**
     * Guarded like the other no-argument lookups. The tags parse as a list of BuddyTags.
     */
    @Override
    public void getBuddyTags(OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<BuddyTags>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyTags.class));
                callBack.receivedData(response);
            }
        };
        // Unlike the guards in getAppInfo and getWebSocketUrl, this one uses braces, but the flow
        // is the same: one call to the service or one empty Response.
        if (get(callBack) != null) {
            get(callBack).getBuddyTags().enqueue(getCallBack(dataCallback));
        } else callBack.receivedData(new Response());

    }

    /**
     * The friend id is passed as an int, and the reply is a single BuddyInfo.
     */
    @Override
    public void getFriendInfo(int friendId, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((BuddyInfo) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyInfo.class));
                callBack.receivedData(response);
            }
        };
        get(callBack).getFriendInfo(friendId).enqueue(getCallBack(dataCallback));
    }

    /**
     * The request carries trackerId and locationId as decimal strings. The reply is parsed into
     * MemberIntend.
     */
    @Override
    public void updateMemberLocation(int trackerId, int locationId, int devicetypeId, OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((MemberIntend) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberIntend.class));
                callBack.receivedData(response);
            }
        };
        get(callBack).updateMemberLocation(
                Integer.toString(trackerId),
                Integer.toString(locationId)).enqueue(getCallBack(dataCallback));
    }

    /**
     * The configuration is fetched from the getBuddyProperties endpoint and parsed as
     * ChatConfigurations. It goes through the same no-dialog adapter as getWebSocketUrl.
     */
    @Override
    public void getChatConfigurations(OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ChatConfigurations) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ChatConfigurations.class));
                callBack.receivedData(response);
            }
        };
        // When get returns null, the caller receives an empty Response and no request is made.
        if (get(callBack) != null)
            get(callBack).getBuddyProperties().enqueue(getCallbackAdapterWithoutDialogs(dataCallback));
        else callBack.receivedData(new Response());

    }

    /**
     * Reads the getMemberTypes endpoint and casts the reply to a list of MemberType, with the same
     * empty-Response fallback as the other guarded calls.
     */
    @Override
    public void getActiveMemberTypes(OnFetchData callBack) {
        final OnFetchData dataCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberType>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberType.class));
                callBack.receivedData(response);
            }
        };

        // Both branches call back exactly once, either with the service reply or with an empty
        // Response.
        if (get(callBack) != null)
            get(callBack).getMemberTypes().enqueue(getCallBack(dataCallback));
        else callBack.receivedData(new Response());
    }
}
