/*
 * Mutable model of a concierge request type, the element type that getRequestTypes decodes its
 * list into. It has only the default constructor, so each field is 0, false or null until a setter
 * or the decoder fills it.
 */
package com.normevo.ccreakta.dao.conciergerequests;

public class RequestType {

	/**
	 * Identifier of this type; the class itself does not check that it is positive or unique.
	 */
	private int requestTypeId;
	private int companyId;
	private int siteId;

	private String description;
	private String name;

	/**
	 * The three flags keep the is prefix in the field name; their getters repeat it
	 * (isUsedForLetter) while their setters drop it (setUsedForLetter).
	 */
	private boolean isShowOnMemberPortal;
	private boolean isUsedForWorkOrder;
	private boolean isUsedForLetter;
	private int statusId;
	/**
	 * Created and updated dates are stored as plain long values; the class neither converts them
	 * nor fixes their unit.
	 */
	private long createdDate;
	private long updatedDate;
	private int updatedBy;
	private int createdBy;
	
	public int getCompanyId() {
		return companyId;
	}
	
	public int getCreatedBy() {
		return createdBy;
	}

	public long getCreatedDate() {
		return createdDate;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getName() {
		return name;
	}
	
	public int getRequestTypeId() {
		return requestTypeId;
	}

	public int getSiteId() {
		return siteId;
	}
	
	public int getStatusId() {
		return statusId;
	}

	public int getUpdatedBy() {
		return updatedBy;
	}
	
	public long getUpdatedDate() {
		return updatedDate;
	}

	public boolean isShowOnMemberPortal() {
		return isShowOnMemberPortal;
	}

	public boolean isUsedForLetter() {
		return isUsedForLetter;
	}

	public boolean isUsedForWorkOrder() {
		return isUsedForWorkOrder;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRequestTypeId(int requestTypeId) {
		this.requestTypeId = requestTypeId;
	}

	public void setShowOnMemberPortal(boolean isShowOnMemberPortal) {
		this.isShowOnMemberPortal = isShowOnMemberPortal;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public void setUpdatedBy(int updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUpdatedDate(long updatedDate) {
		this.updatedDate = updatedDate;
	}

	public void setUsedForLetter(boolean isUsedForLetter) {
		this.isUsedForLetter = isUsedForLetter;
	}

	public void setUsedForWorkOrder(boolean isUsedForWorkOrder) {
		this.isUsedForWorkOrder = isUsedForWorkOrder;
	}
	
}
