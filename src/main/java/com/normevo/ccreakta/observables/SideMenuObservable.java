/*
 * Broadcasts the chosen SideMenuItem to each registered observer, calling setChanged first so
 * notifyObservers delivers it.
 */
package com.normevo.ccreakta.observables;

import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;

import java.util.Observable;

public class SideMenuObservable extends Observable {
    public void notifyOthers(SideMenuItem action) {
        setChanged();
        notifyObservers(action);
    }

}
