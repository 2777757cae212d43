/*
 * Broadcasts an Intend value to observers, marking the state changed first so delivery actually
 * happens.
 */
package com.normevo.ccreakta.observables;

import com.normevo.ccreakta.dao.member.model.Intend;

import java.util.Observable;

public class IndentObservable extends Observable {
    public void notifyOthers(Intend action) {
        setChanged();
        notifyObservers(action);
    }

}
