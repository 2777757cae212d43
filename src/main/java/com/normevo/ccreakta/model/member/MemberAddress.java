/*
 * Pairs an Address with the RequestHeader that goes with it. An instance can be built empty and
 * filled through the setters, or built with both values at once.
 */
package com.normevo.ccreakta.model.member;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class MemberAddress {

    private Address address;
    private RequestHeader requestHeader;

    public MemberAddress() {
    }

    /**
     * Either argument may be null; each is stored as given.
     */
    public MemberAddress(Address address, RequestHeader requestHeader) {
        this();
        this.address = address;
        this.requestHeader = requestHeader;
    }

    public Address getAddress() {
        return address;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
