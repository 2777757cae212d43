/*
 * Sends an autocomplete request to the server and converts the raw reply into an untyped ArrayList
 * before the caller gets it. The caller's callback is wrapped in an inner OnFetchData that
 * replaces the response payload with the converted list and then forwards the same Response
 * object.
 */
package com.normevo.ccreakta.dao.autocomplete;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class AutocompleteOperationsNorthstarJSON extends NetworkOperations implements AutoCompleteOperations {

	public AutocompleteOperationsNorthstarJSON(Client client) {
		super(client);
	}

	@Override
	public void loadMembers(AutocompleteRequest request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				ArrayList arrayList = (ArrayList) NorthstarJSON.getJsonEncodedObject(response.getResponse());
				response.setResponse(arrayList);
				callback.receivedData(response);
			}

		};
		// The request object is handed to the network call as it is. The original callback goes to
		// get(), and the converting wrapper goes to getCallBack().
		super.get(callback).getAutoCompleteResponse(request).enqueue(super.getCallBack(onFetchData));
	}

}
