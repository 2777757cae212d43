/*
 * Holds two flags for one registration form field, priority and showField, both starting as true
 * until a setter changes them.
 */
package com.normevo.ccreakta.model.registration;

public class AddressItem {

    private boolean priority =true;

    private boolean showField =true;

    public boolean isPriority() {
        return priority;
    }

    public boolean isShowField() {
        return showField;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setShowField(boolean showField) {
        this.showField = showField;
    }
}
