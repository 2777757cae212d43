/*
 * Carries lottery, company, site and member ids plus a requested time string as a mutable value
 * object.
 */
package com.normevo.ccreakta.dao.teetime;

/**
 * No constructor is declared, so the ids start at 0 and requestedTime at null until the setters
 * run.
 */
public class LotteryCriteria {
	private int lotteryId;
	private int companyId;
	private int siteId;
	private int memberId;
	private String requestedTime;

	public int getCompanyId() {
		return companyId;
	}

	public int getLotteryId() {
		return lotteryId;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getRequestedTime() {
		return requestedTime;
	}

	public int getSiteId() {
		return siteId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setLotteryId(int lotteryId) {
		this.lotteryId = lotteryId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setRequestedTime(String requestedTime) {
		this.requestedTime = requestedTime;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

}
