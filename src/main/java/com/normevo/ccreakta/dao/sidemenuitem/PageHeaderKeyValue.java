/*
 * Key-value pair with a numeric id, shaped like PageParameterKeyValue but with only the implicit
 * no-argument constructor, so key and value start null and the id starts at 0.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

public class PageHeaderKeyValue{

    private String key;
    private int pageParameterKeyValueId;
    private String value;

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
