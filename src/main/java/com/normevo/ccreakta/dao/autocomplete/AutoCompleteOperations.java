/*
 * Contract for loading the members that match an AutocompleteRequest, with the result passed to an
 * OnFetchData callback.
 */
package com.normevo.ccreakta.dao.autocomplete;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface AutoCompleteOperations  {


	 void loadMembers(final AutocompleteRequest request, final OnFetchData onFetchData);

}
