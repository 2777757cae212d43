/*
 * Wraps a Member together with a RequestHeader so both travel as one request. The one-argument
 * constructor builds the header from the member held by the Configuration singleton, not from the
 * member passed in.
 */
package com.normevo.ccreakta.dao.member.model;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class MemberRequest {

	Member member;
	RequestHeader requestHeader;

	/**
	 * This form needs Configuration.getInstance().getMember() to be non-null when it is called,
	 * since getMemberId is invoked on that result.
	 */
	public MemberRequest(Member member) {
		this(member, new RequestHeader(Configuration.getInstance().getMember().getMemberId()));
	}

	public MemberRequest(Member member, RequestHeader requestHeader) {
		this.member = member;
		this.requestHeader = requestHeader;
	}

	public Member getMember() {
		return member;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}
}
