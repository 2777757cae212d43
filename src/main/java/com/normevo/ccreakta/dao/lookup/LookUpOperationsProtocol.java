/*
 * Contract for fetching lookup reference lists. Every method delivers its result through the
 * supplied callback instead of returning it, and only the employer list takes a page number.
 */
package com.normevo.ccreakta.dao.lookup;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface LookUpOperationsProtocol {

    void getCountries(OnFetchData onFetchData);

    void getEmployers(int pageNo, OnFetchData onFetchData);

    void getGenders(OnFetchData onFetchData);

    void getMaritalStatus(OnFetchData onFetchData);

    void getOccupations(OnFetchData onFetchData);

    void getPrefixes(OnFetchData onFetchData);

    void getSuffixes(OnFetchData onFetchData);
}
