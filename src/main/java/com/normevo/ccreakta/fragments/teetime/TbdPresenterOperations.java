/*
 * Actions a tee-time booking screen asks of its TBD presenter: loading buddies to invite, choosing
 * between the TBD and invite buttons, filtering past reservations, and marking player slots as
 * TBD.
 */
package com.normevo.ccreakta.fragments.teetime;

import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;

import java.util.ArrayList;
import java.util.Date;

public interface TbdPresenterOperations {
    void getBuddies(int memberId, int scheduleId, int maxGolfers);

    void getBuddies(int memberId, ReservationTeeTimeMemberSearch reservationSearch);

    void getTeeTimerProperties(TeeTimeProperties teeTimeProperties);

    /**
     * In TbdPOperationsImpl, the date overload also records the date that markAllAsTbd checks.
     */
    void getTeeTimerProperties(TeeTimeProperties teeTimeProperties, Date date);

    void manageLastButton(ArrayList<ReservationTeeTime> reservations);

    void manageTbd(int teeTimesCounter, ArrayList<PlayerTeeTime> homePlayerTeeTime);

    void markAllAsTbd(int teeTimesCounter, ArrayList<PlayerTeeTime> homePlayerTeeTime);
}
