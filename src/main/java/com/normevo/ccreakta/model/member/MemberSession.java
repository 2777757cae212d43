/*
 * Holds the session and device details of a member, with defaults for most numeric ids. The fields
 * are independent: changing siteId or companyId does not change currentSiteId or currentCompanyId.
 */
package com.normevo.ccreakta.model.member;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * No property names are given to the annotation, so it sets no explicit order.
 */
@JsonPropertyOrder
public class MemberSession {
  /**
   * The site, company and tenant ids, and their current counterparts, all start at 1.
   */
  private int siteId=1;
  private int companyId=1;
  /**
   * memberId and clubNowVersion start at 0 until set.
   */
  private int memberId;
  private int clubNowVersion;
  /**
   * Starts at 3, the same value ImageInfoNS uses as its default reference type.
   */
  private int sourceApplication=3;
  /**
   * The three strings stay null until their setters are called.
   */
  private String sourceVersion;
  private String deviceModelName;
  private String deviceOSVersion;
  /**
   * loginType and apiVersion both start at 2.
   */
  private int loginType=2;
  private int currentCompanyId=1;
  private int currentSiteId=1;
  private int tenantId=1;
  private int apiVersion=2;

  public int getApiVersion() {
    return apiVersion;
  }

  public int getClubNowVersion() {
    return clubNowVersion;
  }

  public int getCompanyId() {
    return companyId;
  }

  public int getCurrentCompanyId() {
    return currentCompanyId;
  }

  public int getCurrentSiteId() {
    return currentSiteId;
  }

  public String getDeviceModelName() {
    return deviceModelName;
  }

  public String getDeviceOSVersion() {
    return deviceOSVersion;
  }

  public int getLoginType() {
    return loginType;
  }

  public int getMemberId() {
    return memberId;
  }

  public int getSiteId() {
    return siteId;
  }

  public int getSourceApplication() {
    return sourceApplication;
  }

  public String getSourceVersion() {
    return sourceVersion;
  }

  public int getTenantId() {
    return tenantId;
  }

  public void setApiVersion(int apiVersion) {
    this.apiVersion = apiVersion;
  }

  public void setClubNowVersion(int clubNowVersion) {
    this.clubNowVersion = clubNowVersion;
  }

  public void setCompanyId(int companyId) {
    this.companyId = companyId;
  }

  public void setCurrentCompanyId(int currentCompanyId) {
    this.currentCompanyId = currentCompanyId;
  }

  public void setCurrentSiteId(int currentSiteId) {
    this.currentSiteId = currentSiteId;
  }

  public void setDeviceModelName(String deviceModelName) {
    this.deviceModelName = deviceModelName;
  }

  public void setDeviceOSVersion(String deviceOSVersion) {
    this.deviceOSVersion = deviceOSVersion;
  }

  public void setLoginType(int loginType) {
    this.loginType = loginType;
  }

  public void setMemberId(int memberId) {
    this.memberId = memberId;
  }

  public void setSiteId(int siteId) {
    this.siteId = siteId;
  }

  public void setSourceApplication(int sourceApplication) {
    this.sourceApplication = sourceApplication;
  }

  public void setSourceVersion(String sourceVersion) {
    this.sourceVersion = sourceVersion;
  }

  public void setTenantId(int tenantId) {
    this.tenantId = tenantId;
  }
}
