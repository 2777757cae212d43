/*
 * Key-value pair with a numeric id, built either empty or from a key and a value.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

public class PageParameterKeyValue{
    private String key;
    private int pageParameterKeyValueId;
    private String value;

    public PageParameterKeyValue() {

    }

    /**
     * this() runs the empty constructor first; pageParameterKeyValueId is not set here and stays 0
     * until setPageParameterKeyValueId is called.
     */
    public PageParameterKeyValue(String key, String value) {
        this();
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getPageParameterKeyValueId() {
        return pageParameterKeyValueId;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPageParameterKeyValueId(int pageParameterKeyValueId) {
        this.pageParameterKeyValueId = pageParameterKeyValueId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
