/*
 * Plain data record for one address: its display name and whether it is selected, which
 * AddressAdapter reads to decide which rows to animate.
 */
package com.normevo.ccreakta.adapters;

public class AddressHolder {
    private String addressName;
    private boolean selected = false;

    public AddressHolder(String addressName, boolean selected) {
        this.addressName = addressName;
        this.selected = selected;
    }

    public String getAddressName() {
        return addressName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
