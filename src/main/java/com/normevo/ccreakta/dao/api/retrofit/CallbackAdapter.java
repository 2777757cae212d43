/*
 * Turns Retrofit callbacks for the app's Response type into one OnFetchData.receivedData call, so
 * callers receive either the parsed body or a Response carrying a user-facing error message.
 * onFailure hides the dock activity's loader and picks a message, checking connectivity first and
 * then the exception type and its cause. It shows that message in a dialog and forwards the built
 * Response. onResponse forwards the body or, when it is null, an error Response. The listener
 * comes from the constructor or from setCallBack.
 */
package com.normevo.ccreakta.dao.api.retrofit;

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

public class CallbackAdapter implements Callback<Response> {
	public static String INVALID_CLUB_ID = "You have entered an Invalid Club Id, Please enter the correct one.";
	public static String NETWORK_ERROR_NO_INTERNET_CONNECTION = "Network not connected. Please check your internet connection and try again.";
	public static String NETWORK_ERROR_CONNECTION_TIMOEUT = "The service is temporarily down. Please contact the Club or try again later.";
	public static String NETWORK_ERROR_SERVER_DOWN = "Server is not responding, please try again later.";
	public static String NETWORK_ERROR_UNKNOWN_HOST = "Check internet connection or try again!";
	public static String CLUB_SERVER_ERROR = "Server is down or not reachable.";
	public static String CENTRAL_SERVER_ERROR = "Central Server is down or not reachable.";
	public static String TIME_OUT_ERROR = "Web Service response timeout. Please try again later.";
	public static String ERROR_401 = "You are not allowed to access these service.";
	/**
	 * Receiver of every result; it stays null after the no-argument constructor until setCallBack
	 * is called, and then onResponse delivers nothing.
	 */
	private OnFetchData callBack;

	public CallbackAdapter(OnFetchData callBack) {
		this.callBack = callBack;
	}

	public CallbackAdapter() {
	}

	public OnFetchData getCallBack() {
		return callBack;
	}

	@Override
	public void onFailure(Throwable e) {
		try {
			String message;
			if (BaseApplication.dockActivity != null) {
				BaseApplication.dockActivity.hideLoader();
			}
			Response response = new Response();
			// Connectivity is checked before the exception, so while offline every failure reports
			// the no-connection text whatever its type.
			if (!Utilities.isNetworkAvailable(BaseApplication.getAppContext())) {
				message = NETWORK_ERROR_NO_INTERNET_CONNECTION;
				response.setErrorMessage(message);
			} else if (e != null && e instanceof ConnectException && Configuration.getInstance().getClient() != null) {
				// With a configured client, the client name is prefixed, e.g. a client named
				// Lakeside gives "Lakeside Server is down or not reachable."
				message = Configuration.getInstance().getClient().getClientName() + " " + CLUB_SERVER_ERROR;
				response.setErrorMessage(message);
			} else if (e != null && (e instanceof SocketTimeoutException || e instanceof ConnectException)) {
				if (e.getMessage() != null) {
					if (e.getMessage().contains("central.host-one.example") || e.getMessage().contains("portal.host-two.example")) {
						message = CENTRAL_SERVER_ERROR;
					} else {
						message = TIME_OUT_ERROR;
					}
					response.setErrorMessage(message);
				}
			} else {
				// Remaining failures are classified by cause: a ConnectException cause means no
				// connection, an UnknownHostException cause passes the exception's own message
				// through, and anything else gets the service-down text.
				if (e.getCause() instanceof ConnectException) {
					message = NETWORK_ERROR_NO_INTERNET_CONNECTION;
				} else if (e.getCause() instanceof UnknownHostException) {
					message = e.getMessage();
				} else if (e.getMessage() == null) {
					message = NETWORK_ERROR_CONNECTION_TIMOEUT;
				} else {
					message = NETWORK_ERROR_CONNECTION_TIMOEUT;
				}
				response.setErrorMessage(message);
			}
			if (response.getResponseMessage() != null && BaseApplication.dockActivity != null) {
				BaseApplication.dockActivity.showDialogError(response.getResponseMessage(), null);
			}
			if (callBack != null) {
				callBack.receivedData(response);
			}
			Utilities.log(CallbackAdapter.class.getSimpleName(), e.getMessage());
		} catch (Exception ex) {
			Utilities.log(CallbackAdapter.class.getSimpleName(), ex.getMessage());
		}
	}

	@Override
	public void onResponse(retrofit.Response<com.normevo.ccreakta.dao.Response> response, Retrofit retrofitInstance) {
		try {
			if (callBack != null) {
				com.normevo.ccreakta.dao.Response responseData = null;
				// A null body, as Retrofit gives for an unsuccessful status, is replaced by an
				// empty Response whose error Utilities.setErrorMessage fills from the base URL.
				if (response.body() != null) {
					responseData = response.body();
				} else {
					responseData = new com.normevo.ccreakta.dao.Response();
					String url = retrofitInstance.baseUrl().url().toString();
					if (Utilities.notNullOrEmpty(url)) {
						Utilities.setErrorMessage(url, responseData);
					}
				}
				callBack.receivedData(responseData);
			}
		} catch (Exception e) {
			Utilities.log(e);
		}

	}
	public void setCallBack(OnFetchData callBack) {
		this.callBack = callBack;
	}
}
