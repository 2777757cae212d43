/*
 * Hands out WebServices instances from WebServiceFactory for a Client's services root after
 * checking connectivity. It also builds the callback adapters that pass results back to an
 * OnFetchData. If the factory throws while online, the caller's callback gets a Response with code
 * 04 and the get method returns null. The offline paths differ by overload: the first two hide the
 * dock loader and still return services, while the String overload shows a toast and returns null.
 */
package com.normevo.ccreakta.dao;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapterWithoutDialogs;
import com.normevo.ccreakta.dao.api.retrofit.WebServiceFactory;
import com.normevo.ccreakta.dao.api.retrofit.WebServices;
import com.normevo.ccreakta.utils.Utilities;

public class NetworkOperations {
    /**
     * Within this class, this text is used only by the toast in the String overload of get.
     */
    protected final String ERROR_INTERNET_NOT_AVAILABLE = "Network not connected. Please check your Internet Connection or try again";
    /**
     * Each call to getCallBack or getCallbackAdapterWithoutDialogs replaces the matching field
     * with a new adapter, so only the most recent one is kept.
     */
    CallbackAdapter callbackAdapter;
    Client client;
    CallbackAdapterWithoutDialogs callbackAdapterWithoutDialogs;

    public NetworkOperations(Client client) {
        this.client = client;
    }

    /**
     * Online, this returns services for the client's root. If that throws, it logs the error,
     * sends noResponse to callBack and returns null.
     */
    public WebServices get(final OnFetchData callBack) {
        if (isNetworkAvailable(BaseApplication.getAppContext())) {
            try {
                return WebServiceFactory.getInstance().getWebServices(this.client.getServicesRoot());
            } catch (Exception en) {
                Utilities.log(Constants.KEY_PACKAGE, en.getMessage());
                callBack.receivedData(noResponse());
            }
        }
        else{
            // When offline with a dock activity, the loader is hidden and services are still
            // returned, with no message shown. Without a dock activity the method returns null.
            DockActivity dockActivity = BaseApplication.dockActivity;
            if (dockActivity != null) {
                dockActivity.hideLoader();
                return WebServiceFactory.getInstance().getWebServices(this.client.getServicesRoot());
            }
        }
        return null;
    }
    /**
     * Online, the factory is given externalAPIId. The offline branch calls the one-argument
     * factory method, so the id is not passed there.
     */
    public WebServices get(final OnFetchData callBack,long  externalAPIId) {
        if (isNetworkAvailable(BaseApplication.getAppContext())) {
            try {
                Utilities.log("Server URL",this.client.getServicesRoot());
                return WebServiceFactory.getInstance().getWebServices(this.client.getServicesRoot(),externalAPIId);
            } catch (Exception en) {
                Utilities.log(en);
                callBack.receivedData(noResponse());
            }
        }
        else{
            DockActivity dockActivity = BaseApplication.dockActivity;
            if (dockActivity != null) {
                dockActivity.hideLoader();
                return WebServiceFactory.getInstance().getWebServices(this.client.getServicesRoot());
            }
        }
        return null;
    }

    /**
     * This uses the given root instead of the client's. Offline, it shows
     * ERROR_INTERNET_NOT_AVAILABLE, hides the loader if possible, and returns null in either case.
     */
    public WebServices get(final OnFetchData callBack, String servicesRoot) {
        if (isNetworkAvailable(BaseApplication.getAppContext())) {
            try {
                return WebServiceFactory.getInstance().getWebServices(servicesRoot);
            } catch (Exception en) {
                Utilities.log(Constants.KEY_PACKAGE, en.getMessage());
                callBack.receivedData(noResponse());
            }
        }
        else{
            showMessage(BaseApplication.getAppContext(), ERROR_INTERNET_NOT_AVAILABLE);
            DockActivity dockActivity = BaseApplication.dockActivity;
            if (dockActivity != null) {
                dockActivity.hideLoader();
                return null;
            }
        }
        return null;
    }

    public CallbackAdapter getCallBack(final OnFetchData callBack) {
        callbackAdapter = new CallbackAdapter();
        callbackAdapter.setCallBack(callBack);
        return callbackAdapter;
    }

    public CallbackAdapterWithoutDialogs getCallbackAdapterWithoutDialogs(final OnFetchData callBack) {
        callbackAdapterWithoutDialogs = new CallbackAdapterWithoutDialogs();
        callbackAdapterWithoutDialogs.setCallBack(callBack);
        return callbackAdapterWithoutDialogs;
    }

    /**
     * The result is true only when an active network exists and reports itself connected. No
     * active network gives null and so false.
     */
    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The toast is skipped for a null context or a null or empty message.
     */
    protected void showMessage(Context context, String message) {
        if (context != null && message != null && !message.isEmpty())
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call builds a new Response, so callers never share one instance.
     */
    protected Response noResponse() {
        Response resp = new Response();
        resp.setResponseCode("04");
        resp.setResponseMessage("Invalid Operation");
        return resp;
    }
}
