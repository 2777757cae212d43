/*
 * Contract for the five shuttle-driver calls; each returns nothing and reports its result through
 * the OnFetchData callback. ShuttleDriverNorthStarJson implements it and ShuttleDriverManager
 * delegates to it.
 */
package com.normevo.ccreakta.dao.shuttledriver;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface ShuttleDriverOperations {
    void acquireShuttle(ShuttleRequest shuttleRequest,OnFetchData onFetchData);
    void getShuttleLocations(int clubId,OnFetchData onFetchData);
    void getShuttles(int clubId,OnFetchData onFetchData);
    void leaveShuttle(ShuttleRequest shuttleRequest,OnFetchData onFetchData);
    void updateShuttleLocation(ShuttleLocationRequest shuttleLocationRequest,OnFetchData onFetchData);
}
