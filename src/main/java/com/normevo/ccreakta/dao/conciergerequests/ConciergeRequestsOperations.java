/*
 * Contract for the four concierge request calls; each returns void, so every result must come back
 * through the OnFetchData argument.
 */
package com.normevo.ccreakta.dao.conciergerequests;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface ConciergeRequestsOperations {
    void createServiceRequest(ConciergeRequest conciergeRequest, OnFetchData onFetchData);
    void getRequestAreas(OnFetchData onFetchData);
    void getRequestTypes(RequestTypeCriteria requestTypeCriteria, OnFetchData onFetchData);
    void getRequests(ConciergeRequest conciergeRequest, OnFetchData onFetchData);

}
