/*
 * Pairs an address type's id with its name.
 */
package com.normevo.ccreakta.model.member;

public class AddressType {

    /**
     * Integer rather than int, so the id can be null, as it is after the no-argument constructor.
     */
    private Integer addressTypeId;
    private String addressTypeName;

    public AddressType() {
    }

    public AddressType(Integer addressTypeId, String addressTypeName) {
        this();
        this.addressTypeId = addressTypeId;
        this.addressTypeName = addressTypeName;
    }

    public Integer getAddressTypeId() {
        return addressTypeId;
    }

    public String getAddressTypeName() {
        return addressTypeName;
    }

    public void setAddressTypeId(Integer addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public void setAddressTypeName(String addressTypeName) {
        this.addressTypeName = addressTypeName;
    }
}
