package com.normevo.ccreakta.fragments.teetime;

import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;

import java.util.ArrayList;
import java.util.Date;

/**
 * Presenter side of the TBD feature, called by the booking view.
 */
public interface TbdPresenterOperations {
    /**
     * The arguments are member id, schedule id and maximum golfers, in that order.
     */
    void getBuddies(int i, int i2, int i3);

    void getBuddies(int i, ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch);

    void getTeeTimerProperties(TeeTimeProperties teeTimeProperties);

    void getTeeTimerProperties(TeeTimeProperties teeTimeProperties, Date date);

    void manageLastButton(ArrayList<ReservationTeeTime> arrayList);

    void manageTbd(int i, ArrayList<PlayerTeeTime> arrayList);

    void markAllAsTbd(int i, ArrayList<PlayerTeeTime> arrayList);
}
