/*
 * Broadcasts an action string to observers, calling setChanged first, since otherwise
 * notifyObservers skips them.
 */
package com.normevo.ccreakta.observables;

import java.util.Observable;

public class BadgeCounterObservable extends Observable {
    public void notifyOthers(String action) {
        setChanged();
        notifyObservers(action);
    }

}
