/*
 * Request body for acquireShuttle and leaveShuttle, pairing a RequestHeader with the Shuttle being
 * acted on; both fields start null until set.
 */
package com.normevo.ccreakta.dao.shuttledriver;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class ShuttleRequest {

    private RequestHeader requestHeader;

    private Shuttle shuttle;

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public Shuttle getShuttle() {
        return shuttle;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setShuttle(Shuttle shuttle) {
        this.shuttle = shuttle;
    }

}
