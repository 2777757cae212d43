/*
 * Request body for updateShuttleLocation, pairing a RequestHeader with one ShuttleLocation; both
 * start null and are set through the setters, which store the given objects without copying.
 */
package com.normevo.ccreakta.dao.shuttledriver;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class ShuttleLocationRequest {
    private RequestHeader requestHeader;

    private ShuttleLocation shuttleLocation;

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public ShuttleLocation getShuttleLocation() {
        return shuttleLocation;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setShuttleLocation(ShuttleLocation shuttleLocation) {
        this.shuttleLocation = shuttleLocation;
    }
}
