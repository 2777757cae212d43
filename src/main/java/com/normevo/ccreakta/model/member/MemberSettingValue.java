/*
 * Holds a setting value keyed by a chain of integer keys. Both fields are null until set, and the
 * getter hands back the stored list itself, so changes to that list show in this object.
 */
package com.normevo.ccreakta.model.member;

import java.util.ArrayList;

public class MemberSettingValue {
  private ArrayList<Integer> settingKeyChain;
  private Integer settingValue;

  public ArrayList<Integer> getSettingKeyChain() {
    return settingKeyChain;
  }

  public Integer getSettingValue() {
    return settingValue;
  }

  public void setSettingKeyChain(ArrayList<Integer> settingKeyChain) {
    this.settingKeyChain = settingKeyChain;
  }

  public void setSettingValue(Integer settingValue) {
    this.settingValue = settingValue;
  }
}
