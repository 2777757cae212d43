/*
 * Network implementation of the lookup contract. Each method wraps the caller's callback in a
 * parsing callback and enqueues the matching request through the base class. When the wrapper is
 * invoked, it converts the raw payload into a typed list with NorthstarJSON, stores that list back
 * into the same Response and hands the Response on. Employers differ: their parsing runs on the
 * AsyncTask executor, and the result is posted to the main looper before the caller is notified,
 * so for that method the caller's callback runs on the main thread. Genders, prefixes and suffixes
 * are all parsed into MemberPart.
 */
package com.normevo.ccreakta.dao.lookup;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.Occupation;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class LookupOperationsNorthStartJSON extends NetworkOperations implements LookUpOperationsProtocol {

    public LookupOperationsNorthStartJSON(Client client) {
        super(client);
    }

    @Override
    public void getCountries(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The cast is unchecked, because the element type comes only from the Class
                // argument given to the parser, so the cast and that argument must name the same
                // type.
                response.setResponse((ArrayList<Country>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Country.class));
                onFetchData.receivedData(response);
            }
        };
        // The request is built with the caller's callback via get(), while the response is routed
        // through parsingCallback via getCallBack().
        super.get(onFetchData).getCountries().enqueue(super.getCallBack(parsingCallback));
    }

    @Override
    public void getEmployers(final int pageNo, final OnFetchData onFetchData) {
        final OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Parse off the main thread, then deliver the result back on it
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the raw payload on the background thread; the Response is written
                        // back only after parsing has finished, inside the runnable posted to the
                        // main thread.
                        Object object = response.getResponse();
                        // Logs at error level with a timestamp before and after parsing, so the
                        // difference between the two messages is the parse time in milliseconds.
                        Log.e(LookupOperationsNorthStartJSON.class.getSimpleName(), "Response Received before parsing " + System.currentTimeMillis());
                        // employers is final so the main-thread runnable below can capture it.
                        final ArrayList<Employer> employers = (ArrayList<Employer>) NorthstarJSON.getJsonEncodedObjectGson(object, Employer.class);
                        Log.e(LookupOperationsNorthStartJSON.class.getSimpleName(), "Response Received after parsing" + System.currentTimeMillis());
                        // A new Handler bound to the main looper is created for each response;
                        // posting queues the delivery behind work already pending on the main
                        // thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception from setResponse or from the caller's callback is
                                // logged and swallowed here, so it does not propagate out of the
                                // posted runnable; the other lookup methods have no such guard.
                                try {
                                    response.setResponse(employers);
                                    onFetchData.receivedData(response);
                                } catch (Exception e) {
                                    Utilities.log(e);
                                }
                            }
                        });
                    }
                });

            }
        };
        // pageNo is sent as its decimal string, for example 3 becomes "3"; no range check is made,
        // so 0 or negative values are sent as they are.
        super.get(onFetchData).getEmployers(Integer.toString(pageNo)).enqueue(super.getCallBack(parsingCallback));
    }

    @Override
    public void getGenders(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberPart>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPart.class));
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getGenders().enqueue(super.getCallBack(parsingCallback));
    }

    @Override
    public void getMaritalStatus(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // MaritalStatus has no import, so it resolves to a class in this same package.
                response.setResponse((ArrayList<MaritalStatus>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MaritalStatus.class));
                onFetchData.receivedData(response);
            }
        };
        // The service method is named getMeritalStatus, unlike this method's own name.
        super.get(onFetchData).getMeritalStatus().enqueue(super.getCallBack(parsingCallback));
    }

    @Override
    public void getOccupations(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Occupation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Occupation.class));
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getOccupations().enqueue(super.getCallBack(parsingCallback));
    }

    @Override
    public void getPrefixes(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Parses into the same MemberPart type as genders and suffixes; only the endpoint
                // differs.
                response.setResponse((ArrayList<MemberPart>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPart.class));
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getPrefixes().enqueue(super.getCallBack(parsingCallback));
    }

    @Override
    public void getSuffixes(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberPart>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPart.class));
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getSuffixes().enqueue(super.getCallBack(parsingCallback));
    }
}
