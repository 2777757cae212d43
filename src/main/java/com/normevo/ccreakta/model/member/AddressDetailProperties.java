/*
 * Holds on/off flags for which parts of an address detail are shown, each with a plain getter and
 * setter. No flag depends on another.
 */
package com.normevo.ccreakta.model.member;

public class AddressDetailProperties {

  /**
   * Every flag starts true, so a new instance shows all parts until a setter turns one off.
   */
  private boolean showCompany=true;
  private boolean showTitle=true;
  private boolean showPhone=true;
  private boolean showFax=true;
  private boolean showEmail=true;
  private boolean showAddress=true;

  public boolean isShowAddress() {
    return showAddress;
  }

  public boolean isShowCompany() {
    return showCompany;
  }

  public boolean isShowEmail() {
    return showEmail;
  }

  public boolean isShowFax() {
    return showFax;
  }

  public boolean isShowPhone() {
    return showPhone;
  }

  public boolean isShowTitle() {
    return showTitle;
  }

  public void setShowAddress(boolean showAddress) {
    this.showAddress = showAddress;
  }

  public void setShowCompany(boolean showCompany) {
    this.showCompany = showCompany;
  }

  public void setShowEmail(boolean showEmail) {
    this.showEmail = showEmail;
  }

  public void setShowFax(boolean showFax) {
    this.showFax = showFax;
  }

  public void setShowPhone(boolean showPhone) {
    this.showPhone = showPhone;
  }

  public void setShowTitle(boolean showTitle) {
    this.showTitle = showTitle;
  }
}
