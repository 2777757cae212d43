/*
 * Contract for fetching a member's statement properties, with the result passed to the given
 * OnFetchData callback.
 */
package com.normevo.ccreakta.dao.appconfigurations;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface AppConfigurationsProtocol {

    void getStatementProperties(Integer memberId, OnFetchData onFetchData);
}
