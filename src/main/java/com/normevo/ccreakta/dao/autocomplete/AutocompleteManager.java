/*
 * Entry point for autocomplete member lookups: the constructor gets an operations object from
 * Operations, built with a new Client, and loadMembers passes each request and callback to it
 * unchanged.
 */
package com.normevo.ccreakta.dao.autocomplete;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Operations;

public class AutocompleteManager {
	private final Context context;
	private final AutoCompleteOperations autoCompleteOperations;

	public AutocompleteManager(final Context context) {
		this.context = context;
		this.autoCompleteOperations=Operations.getAutocompleteOperations(new Client());
	}

	public void loadMembers(final AutocompleteRequest request, final OnFetchData onFetchData) {
		autoCompleteOperations.loadMembers(request, onFetchData);
	}

}
