/*
 * Plain data holder for a country: a numeric id, a name, two ISO code strings and the list of its
 * State records, each with a getter and setter.
 */
package com.normevo.ccreakta.dao.lookup;

import java.util.ArrayList;

public class Country {

    private int countryId;
    private String countryName;
    /**
     * Starts as null until set, so callers reading getStates() must handle a missing list as well
     * as an empty one.
     */
    private ArrayList<State> states;
    /**
     * The two ISO codes default to empty strings, whereas countryName and states default to null.
     */
    private String countryIsoCode2 = "";
    private String countryIsoCode3 = "";

    public int getCountryId() {
        return countryId;
    }

    public String getCountryIsoCode2() {
        return countryIsoCode2;
    }

    public String getCountryIsoCode3() {
        return countryIsoCode3;
    }


    public String getCountryName() {
        return countryName;
    }

    public ArrayList<State> getStates() {
        return states;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryIsoCode2(String countryIsoCode2) {
        this.countryIsoCode2 = countryIsoCode2;
    }

    public void setCountryIsoCode3(String countryIsoCode3) {
        this.countryIsoCode3 = countryIsoCode3;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setStates(ArrayList<State> states) {
        this.states = states;
    }

}
