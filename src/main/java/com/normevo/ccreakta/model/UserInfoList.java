/*
 * A label, its value and an edit flag, each set separately. Label and value start null and edit
 * starts false, so a new row is read-only until setEdit(true) is called.
 */
package com.normevo.ccreakta.model;

/**
 * One labelled value of a profile list; edit shows it in an editable field.
 */
public class UserInfoList {

    private String label;
    private String value;
    /**
     * Only a display flag; setting it neither changes nor checks value.
     */
    private boolean edit;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
