/*
 * Describes one activity reservation on top of the fields inherited from SportsReservation. It
 * adds the players, the owner's name, the reservation type, the trainer, an editable flag and a
 * looking-for-partner flag. All of these are stored and returned as given.
 */
package com.normevo.ccreakta.dao.activities;

import java.util.ArrayList;

public class ActivityReservation
        extends SportsReservation {

    private boolean editable;
    private boolean lookingForPartner;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up here.
     */
    private ArrayList<PlayerActivity> players;
    private String reservationOwnerName;
    private ActivityReservationType reservationType;
    private Trainer trainer;

    /**
     * The owner name starts as an empty string rather than null. Players, reservation type and
     * trainer stay null until set, and editable keeps the default of false.
     */
    public ActivityReservation() {
        this.lookingForPartner = false;
        this.reservationOwnerName = "";
    }

    public ArrayList<PlayerActivity> getPlayers() {
        return this.players;
    }

    public String getReservationOwnerName() {
        return this.reservationOwnerName;
    }

    public ActivityReservationType getReservationType() {
        return this.reservationType;
    }

    public Trainer getTrainer() {
        return this.trainer;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public boolean isLookingForPartner() {
        return this.lookingForPartner;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setLookingForPartner(boolean lookingForPartner) {
        this.lookingForPartner = lookingForPartner;
    }

    public void setPlayers(ArrayList<PlayerActivity> players) {
        this.players = players;
    }

    public void setReservationOwnerName(String reservationOwnerName) {
        this.reservationOwnerName = reservationOwnerName;
    }

    public void setReservationType(ActivityReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public void setTrainer(Trainer trainer) {
        this.trainer = trainer;
    }
}
