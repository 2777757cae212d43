/*
 * Pairs a MemberSettingValue with a RequestHeader. No constructor takes them, so both stay null
 * until their setters are called.
 */
package com.normevo.ccreakta.model.member;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class MemberSettingRequest {

    private MemberSettingValue memberSettingValue;
    private RequestHeader requestHeader;

    public MemberSettingValue getMemberSettingValue() {
        return memberSettingValue;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setMemberSettingValue(MemberSettingValue memberSettingValue) {
        this.memberSettingValue = memberSettingValue;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
