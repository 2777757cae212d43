/*
 * Plain data holder for a member's identifiers, number, password and primary email, read and
 * written through paired getters and setters with no checks or conversions.
 */
package com.normevo.ccreakta.coredata;

public class MemberCD {
	private int clientId;
	private String encryptedMemberId;
	/**
	 * Starts as an empty string, so getMemberCDUK returns a non-null value until a caller sets
	 * null. The other String fields start as null and the int fields as 0.
	 */
	private String MemberCDUK="";
	public int getClientId() {
		return clientId;
	}
	public String getEncryptedMemberId() {
		return encryptedMemberId;
	}
	
	public String getMemberCDUK() {
		return MemberCDUK;
	}
	
	public int getMemberId() {
		return memberId;
	}
	public String getMemberNumber() {
		return memberNumber;
	}
	public String getPassword() {
		return password;
	}
	public String getPrimaryEmail() {
		return primaryEmail;
	}
	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
	public void setEncryptedMemberId(String encryptedMemberId) {
		this.encryptedMemberId = encryptedMemberId;
	}
	public void setMemberCDUK(String memberCDUK) {
		this.MemberCDUK = memberCDUK;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPrimaryEmail(String primaryEmail) {
		this.primaryEmail = primaryEmail;
	}
	private int memberId;
	private String memberNumber;
	private String password;
	private String primaryEmail;

}
