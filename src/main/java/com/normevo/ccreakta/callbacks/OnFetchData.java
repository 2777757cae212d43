/*
 * Callback that delivers a fetched Response to the receiver in one call.
 */
package com.normevo.ccreakta.callbacks;

import com.normevo.ccreakta.dao.Response;

public interface OnFetchData {

    public void receivedData(Response data);

}
