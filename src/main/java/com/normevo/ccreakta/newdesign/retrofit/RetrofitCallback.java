/*
 * Adapts Retrofit's callback to the app's OnFetchData listener, so each call ends by handing the
 * listener a Response. On success that is the parsed body, and otherwise it is a fresh Response
 * filled with an error. On failure it hides the shared dock activity's loader, picks a user-facing
 * message from the network state and the exception type, shows it in an error dialog and then
 * passes it on. An exception inside either path is caught and logged, and the listener may then
 * not be called.
 */
package com.normevo.ccreakta.newdesign.retrofit;

import android.util.Log;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;
import com.normevo.ccreakta.utils.Utilities;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;

public class RetrofitCallback implements Callback<Response> {
    /**
     * Used when the device reports no network, and also when a failure's cause is a
     * ConnectException.
     */
    public static String NETWORK_ERROR_NO_INTERNET_CONNECTION = "No Internet Connection";

    /**
     * Fallback text for any failure that no earlier branch matches.
     */
    public static String NETWORK_ERROR_CONNECTION_TIMOEUT = "The service is temporarily down. Please contact the Club or try again later.";
    public static String NETWORK_ERROR_SERVER_DOWN = "Server is not responding, please try again later.";

    public static String NETWORK_ERROR_UNKNOWN_HOST = "Check internet connection or try again!";

    public static String ERROR_401 = "You are not allowed to access these service.";
    /**
     * May be null, and then results are dropped after the loader and dialog are handled.
     */
    OnFetchData callBack;

    public RetrofitCallback(OnFetchData callBack) {
        this.callBack = callBack;
    }


    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        try {
            if (callBack != null) {
                // The body is null both for non-2xx replies, whose content Retrofit puts in
                // errorBody, and for successful replies with no content. Both reach the listener
                // as a new Response whose error message Utilities derives from the request URL.
                if (response.body() != null) {
                    callBack.receivedData(response.body());

                } else {
                    Response response1 = new Response();
                    if (Utilities.notNullOrEmpty(call.request().url().toString())) {
                        Utilities.setErrorMessage(call.request().url().toString(), response1);
                    }
                    callBack.receivedData(response1);
                }

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    @Override
    public void onFailure(Call call, Throwable e) {

        try {
            Log.e(RetrofitCallback.class.getSimpleName(), call.toString());

            // dockActivity is a shared static, and the loader is hidden even when callBack is
            // null.
            if (BaseApplication.dockActivity != null) {
                BaseApplication.dockActivity.hideLoader();
            }


            String errorMessage;
            Response apiResponse = new Response();

            // This check comes first, so any exception while offline gets the no-connection text.
            if (!Utilities.isNetworkAvailable(BaseApplication.getAppContext())) {
                errorMessage = NETWORK_ERROR_NO_INTERNET_CONNECTION;
                apiResponse.setErrorMessage(errorMessage);
            } else if (e != null && e instanceof ConnectException && Configuration.getInstance().getClient() != null) {
                errorMessage = Configuration.getInstance().getClient().getClientName() + " " + CallbackAdapter.CLUB_SERVER_ERROR;
                apiResponse.setErrorMessage(errorMessage);
            } else if (e != null && (e instanceof SocketTimeoutException || e instanceof ConnectException)) {
                // With a null message no error is set, so no dialog is shown and the listener gets
                // an empty Response.
                if (e.getMessage() != null) {
                    if (e.getMessage().contains("hub.example") || e.getMessage().contains("portal.example")) {
                        errorMessage = CallbackAdapter.CENTRAL_SERVER_ERROR;
                    } else {
                        errorMessage = CallbackAdapter.TIME_OUT_ERROR;
                    }
                    apiResponse.setErrorMessage(errorMessage);
                }
            } else {
                // Other exceptions are classified by their cause: a wrapped UnknownHostException
                // shows the outer exception's own message.
                if (e.getCause() instanceof ConnectException) {
                    errorMessage = NETWORK_ERROR_NO_INTERNET_CONNECTION;
                    apiResponse.setErrorMessage(errorMessage);
                } else if (e.getCause() instanceof UnknownHostException) {
                    errorMessage = e.getMessage();
                    apiResponse.setErrorMessage(errorMessage);
                } else {
                    // All three branches set the same text, so every remaining exception gets
                    // NETWORK_ERROR_CONNECTION_TIMOEUT whatever its message.
                    if (e.getMessage() == null) {
                        errorMessage = NETWORK_ERROR_CONNECTION_TIMOEUT;
                        apiResponse.setErrorMessage(errorMessage);
                    } else if (e.getMessage() != null) {
                        errorMessage = NETWORK_ERROR_CONNECTION_TIMOEUT;
                        apiResponse.setErrorMessage(NETWORK_ERROR_CONNECTION_TIMOEUT);
                    } else {
                        errorMessage = NETWORK_ERROR_CONNECTION_TIMOEUT;
                        apiResponse.setErrorMessage(errorMessage);
                    }

                }
            }
            // The dialog needs both a non-null message on the Response and an existing dock
            // activity. The listener is called either way.
            if (apiResponse.getResponseMessage() != null && BaseApplication.dockActivity != null) {
                BaseApplication.dockActivity.showDialogError(apiResponse.getResponseMessage(), null);
            }

            if (callBack != null) {
                callBack.receivedData(apiResponse);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


}
