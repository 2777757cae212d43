/*
 * Routing contract with a single target, tee times, given the activity and an int id.
 */
package com.normevo.ccreakta.route;

import com.normevo.ccreakta.activities.DockActivity;

public interface RoutesProtocol {
    void navigateToTeeTimes(DockActivity dockActivityInstance, int serviceId);
}
