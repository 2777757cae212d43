/*
 * Links a player and a reservation to a numbered position, with an integer status that starts at
 * 0.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips position both when writing and when reading JSON, so the position exists only in
 * memory and a deserialized slot has position 0.
 */
@JsonIgnoreProperties({"position"})
public class PlayerSlot {
    private int position;
    private PlayerTeeTime player;


    public PlayerTeeTime getPlayer() {
        return player;
    }

    public int getPosition() {
        return position;
    }

    public ReservationTeeTime getReservationTeeTime() {
        return reservationTeeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setPlayer(PlayerTeeTime player) {
        this.player = player;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReservationTeeTime(ReservationTeeTime reservationTeeTime) {
        this.reservationTeeTime = reservationTeeTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status = 0;
    private ReservationTeeTime reservationTeeTime;

}
