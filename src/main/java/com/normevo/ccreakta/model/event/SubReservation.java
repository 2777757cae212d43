/*
 * Groups a list of ReservationDetail entries under an integer group number; the list is null until
 * set and is stored as given.
 */
package com.normevo.ccreakta.model.event;

import java.util.List;

public class SubReservation {
    private List<ReservationDetail> details;
    private int groupNo;

    public List<ReservationDetail> getDetails() {
        return this.details;
    }

    public int getGroupNo() {
        return this.groupNo;
    }

    public void setDetails(List<ReservationDetail> details) {
        this.details = details;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }
}
