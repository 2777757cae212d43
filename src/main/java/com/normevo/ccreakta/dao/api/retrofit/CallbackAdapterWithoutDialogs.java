/*
 * Delivers Retrofit results to an OnFetchData listener, reporting failures only through Log.e;
 * apart from hiding the dock activity's loader, it shows nothing on screen. onFailure picks a
 * message from connectivity, the exception type and its cause, sets it on a new Response, passes
 * that to the listener and then logs it. onResponse forwards the parsed body or a Response
 * carrying the service-down text. There is no constructor taking the listener, so setCallBack must
 * run before the call completes or results are dropped.
 */
package com.normevo.ccreakta.dao.api.retrofit;

import android.util.Log;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.Utilities;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit.Callback;
import retrofit.Retrofit;

public class CallbackAdapterWithoutDialogs implements Callback<Response> {
    public static String NETWORK_ERROR_NO_INTERNET_CONNECTION = "Network not connected. Please check your internet connection and try again.";
    public static String NETWORK_ERROR_CONNECTION_TIMOEUT= "The service is temporarily down. Please contact the Club or try again later.";
    public static String NETWORK_ERROR_SERVER_DOWN= "Server is not responding, please try again later.";
    public static String NETWORK_ERROR_UNKNOWN_HOST = "Check internet connection or try again!";
    public static String INVALID_CLUB_ID = "You have entered an Invalid Club Id, Please enter the correct one.";
    public static String ERROR_401 = "You are not allowed to access these service.";
    private OnFetchData callBack;
    /**
     * Prefixed with the client's name and a space in onFailure, e.g. a client named Lakeside gives
     * "Lakeside server is down or not reachable."
     */
    private static String CLUB_SERVER_ERROR = "server is down or not reachable.";
    private static String CENTRAL_SERVER_ERROR = "Central Server is down or not reachable.";
    private static String TIME_OUT_ERROR = "Web Service response timeout. Please try again later.";

    public OnFetchData getCallBack() {
        return callBack;
    }

    @Override
    public void onFailure(Throwable e) {
        try {
            String message = "";
            if (BaseApplication.dockActivity != null) {
                BaseApplication.dockActivity.hideLoader();
            }
            Response response = new Response();
            // Connectivity wins over the exception type: while offline, every failure gets the
            // no-connection text.
            if (!Utilities.isNetworkAvailable(BaseApplication.getAppContext())) {
                message = NETWORK_ERROR_NO_INTERNET_CONNECTION;
                response.setErrorMessage(message);
            } else if (e != null && e instanceof ConnectException && (Configuration.getInstance().getClient() != null)) {
                message = Configuration.getInstance().getClient().getClientName() + " " + CLUB_SERVER_ERROR;
                response.setErrorMessage(message);
            } else if (e != null && (e instanceof SocketTimeoutException || e instanceof ConnectException)) {
                if (e != null && e.getMessage() != null) {
                    if (e.getMessage().contains("central.host-one.example") ||
                            e.getMessage().contains("portal.host-two.example")) {
                        message = CENTRAL_SERVER_ERROR;
                    } else {
                        message = TIME_OUT_ERROR;
                    }
                    response.setErrorMessage(message);
                }
            } else if (e.getCause() instanceof ConnectException) {
                message = NETWORK_ERROR_NO_INTERNET_CONNECTION;
                response.setErrorMessage(message);
            } else if (e.getCause() instanceof UnknownHostException) {
                message = e.getMessage();
                response.setErrorMessage(message);
            } else {
                // Every other failure gets the service-down text, whether or not it has a message.
                if (e.getMessage() == null) {
                    message = NETWORK_ERROR_CONNECTION_TIMOEUT;
                    response.setErrorMessage(message);
                } else {
                    message = NETWORK_ERROR_CONNECTION_TIMOEUT;
                    response.setErrorMessage(message);
                }
            }
            if (callBack != null) {
                callBack.receivedData(response);
            }
            // Logged after delivery, so an exception thrown by the listener skips this log and
            // goes to the catch below.
            if (response != null && response.getResponseMessage() != null) {
                Log.e(CallbackAdapterWithoutDialogs.class.getSimpleName(), response.getResponseMessage());
            }
        } catch (Exception ex) {
            // Log.e is skipped for exceptions without a message.
            if(ex.getMessage()!=null) {
                Log.e(CallbackAdapterWithoutDialogs.class.getSimpleName(), ex.getMessage());
            }
        }
    }

    @Override
    public void onResponse(retrofit.Response<Response> response, Retrofit retrofit) {
        // When no listener is set, nothing is delivered or logged.
        if (callBack != null) {
            Response responseData = null;
            if (response.body() != null) {
                responseData = response.body();
            } else {
                // Without a parsed body, the error body object is logged and the listener receives
                // a fixed service-down message rather than the server's text; unlike onFailure,
                // this method has no try block, so exceptions here propagate out of onResponse.
                Log.e("CALLBACK ADAPTER", response.errorBody().toString());
                responseData = new Response();
                responseData.setErrorMessage(NETWORK_ERROR_CONNECTION_TIMOEUT);
            }
            callBack.receivedData(responseData);
        }
    }

    public void setCallBack(OnFetchData callBack) {
        this.callBack = callBack;
    }
}
