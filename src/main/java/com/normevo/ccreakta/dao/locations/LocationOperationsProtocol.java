/*
 * Contract for loading event locations; the result comes back through the given callback rather
 * than as a return value.
 */
package com.normevo.ccreakta.dao.locations;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface LocationOperationsProtocol {
    void loadEventLocations(OnFetchData onFetchData);
}
