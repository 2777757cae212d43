/*
 * Thin facade for concierge request calls: the constructor takes the concierge implementation from
 * Operations once, and each public method passes its arguments and callback straight to it, so
 * results reach the caller only through OnFetchData.
 */
package com.normevo.ccreakta.dao.conciergerequests;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class ConciergeRequestManager {
    private final Context context;
    ConciergeRequestsOperations conciergeRequestsOperations;


    public ConciergeRequestManager(Context context) {
        this.context = context;
        // Fetched once here; the manager keeps using this instance for its whole life even if
        // Operations later hands out another.
        this.conciergeRequestsOperations = Operations.getConciergeRequestOperations();
    }

    public void createServiceRequest( ConciergeRequest conciergeRequest, OnFetchData onFetchData){
        conciergeRequestsOperations.createServiceRequest(conciergeRequest, onFetchData);
    }
    public void getRequestAreas( OnFetchData onFetchData){
        conciergeRequestsOperations.getRequestAreas(onFetchData);
    }
    public void getRequestTypes( RequestTypeCriteria requestTypeCriteria, OnFetchData onFetchData){
        conciergeRequestsOperations.getRequestTypes(requestTypeCriteria, onFetchData);
    }

    public void getRequests(ConciergeRequest conciergeRequest, OnFetchData onFetchData){
        conciergeRequestsOperations.getRequests(conciergeRequest, onFetchData);
    }

}
