/*
 * Plain bean for one state of a country, tied to that country through countryId alongside its own
 * id, name and abbreviation.
 */
package com.normevo.ccreakta.model;

/**
 * States of a particular country
 */
public class States {

  /**
   * These are Integer rather than int, so ids stay null until set, and callers that unbox them
   * must check for null first.
   */
  private Integer countryId;

  private String stateAbbrv;

  private Integer stateId;

  private String stateName;

  public Integer getCountryId() {
    return countryId;
  }

  public String getStateAbbrv() {
    return stateAbbrv;
  }

  public Integer getStateId() {
    return stateId;
  }

  public String getStateName() {
    return stateName;
  }

  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

  public void setStateAbbrv(String stateAbbrv) {
    this.stateAbbrv = stateAbbrv;
  }

  public void setStateId(Integer stateId) {
    this.stateId = stateId;
  }

  public void setStateName(String stateName) {
    this.stateName = stateName;
  }

}
