/*
 * Mutable bean that holds the parameters of an autocomplete query: the search text, a record
 * limit, reference, site and company scope, two flags, and a free-form string map.
 * AutocompleteOperationsNorthstarJSON passes it unchanged to its network call.
 */
package com.normevo.ccreakta.dao.autocomplete;

import java.util.HashMap;

public class AutocompleteRequest {
    /**
     * The primitive fields default to 0 or false when they are never set, so an unset maxRecords
     * reads as 0.
     */
    private int maxRecords;
    private String query;
    /**
     * Starts as an empty map rather than null, so callers can add entries through getKeyValue()
     * without setting a map first. setKeyValue replaces it, and it can replace it with null.
     */
    HashMap<String, String> keyValue = new HashMap<String, String>();
    private String referenceType;
    private int referenceId;
    private int siteId;
    private int companyId;
    private boolean allowMore;
    private boolean sortedList;


    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
    
    /**
     * Returns the live map, so entries the caller adds or removes change this request.
     */
    public HashMap<String, String> getKeyValue() {
    	return keyValue;
    }

    public void setKeyValue(HashMap<String, String> keyValue) {
        this.keyValue = keyValue;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public boolean isAllowMore() {
        return allowMore;
    }

    public void setAllowMore(boolean allowMore) {
        this.allowMore = allowMore;
    }

    public boolean isSortedList() {
        return sortedList;
    }

    public void setSortedList(boolean sortedList) {
        this.sortedList = sortedList;
    }
}
