/*
 * Pairs a Guest with an Address in one mutable holder; both references start null, and each getter
 * returns exactly what its setter last stored.
 */
package com.normevo.ccreakta.model.registration;

import com.normevo.ccreakta.coredata.Guest;
import com.normevo.ccreakta.model.member.Address;

public class GuestRegistration {

    private Address address;
    private Guest guest;

    public Address getAddress() {
        return address;
    }

    public Guest getGuest() {
        return guest;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }
}
