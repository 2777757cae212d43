/*
 * Makes the buddy server calls and converts each raw reply into model objects before the caller's
 * callback runs. Every method has the same shape. It wraps the caller's OnFetchData in an inner
 * callback that converts response.getResponse(), stores the result back with setResponse, and
 * forwards the same Response. It then builds the request through get(callBack) and queues it with
 * getCallBack(wrapper). Only the buddy-and-group loader inspects individual entries to choose a
 * type.
 */
package com.normevo.ccreakta.dao.buddy;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.calendar.Publishable;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class BuddyNetworkOperationsNorthstarJSON extends NetworkOperations implements BuddyNetworkOperations {

    public BuddyNetworkOperationsNorthstarJSON(Client client) {
        super(client);
    }


    @Override
    public void createBuddyGroup(BuddyGroup buddyGroup, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<BuddyGroup> buddyGroups = null;
                // The parsed value is cast to a list of BuddyGroup, so the reply is expected to
                // decode to an array of groups.
                buddyGroups = (ArrayList<BuddyGroup>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyGroup.class);
                response.setResponse(buddyGroups);
                callBack.receivedData(response);
            }
        };
        // The group object goes to the createBuddyGroup request as it is. The caller's callback
        // goes to get(), and only the converting wrapper goes to getCallBack().
        super.get(callBack).createBuddyGroup(buddyGroup).enqueue(super.getCallBack(onFetchData));

    }


    @Override
    public void getBuddyAndGroups(int userId, final OnFetchData callBack) {
        // Created before the request and captured by the callback, this list is what the caller
        // receives. It stays empty when the reply payload is null.
        final ArrayList buddyAndGroups = new ArrayList();
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Object responseToConvert = response.getResponse();
                if (responseToConvert != null) {
                    Gson gson = new Gson();
                    // Entries are first parsed as plain Objects, so each one can be turned back
                    // into JSON text and checked before a target class is chosen.
                    ArrayList<Object> linked = (ArrayList<Object>) NorthstarJSON.getJsonEncodedObjectGson(responseToConvert, Object.class);
                    // Entries carrying a creatorId are groups, all others are single buddies
                    for (Object groupObject : linked) {
                        try {
                            // Each entry makes a round trip through JSON text using the New Relic
                            // Gson wrappers. The check is a substring test on that whole text, so
                            // an entry like {"groupId":3,"creatorId":7} becomes a BuddyGroup, and
                            // so does any entry with creatorId anywhere inside it, even nested or
                            // in a string value. Entries without that text become MemberBuddy.
                            String json = GsonInstrumentation.toJson(gson, groupObject);
                            if (json.contains("creatorId")) {
                                BuddyGroup buddyGroup = GsonInstrumentation.fromJson(gson, json, BuddyGroup.class);
                                buddyAndGroups.add(buddyGroup);
                            } else {
                                MemberBuddy memberBuddy = GsonInstrumentation.fromJson(gson, json, MemberBuddy.class);
                                buddyAndGroups.add(memberBuddy);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                // Runs for both null and non-null payloads, so a null payload gives the caller an
                // empty list. Otherwise groups and buddies appear in the order they were parsed.
                response.setResponse(buddyAndGroups);
                callBack.receivedData(response);
            }
        };

        super.get(callBack).getBuddiesGroups(userId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getShareAbleEvents(Socializable socializable, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<Publishable> temps = null;
                // Cast to a list of Publishable from the calendar package, so the reply is
                // expected to be an array.
                temps = (ArrayList<Publishable>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Publishable.class);
                response.setResponse(temps);
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getSocialEvents(socializable).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void makeUnShareable(Socializable socializable, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Boolean temps = null;
                // Decoded as a single Boolean, unlike the list results of the other calls here.
                temps = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(temps);
                callBack.receivedData(response);
            }
        };
        super.get(callBack).markUnshared(socializable).enqueue(super.getCallBack(onFetchData));
    }


}
