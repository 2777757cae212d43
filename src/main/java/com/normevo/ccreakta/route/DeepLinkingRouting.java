/*
 * Implements RoutesProtocol by having the given DockActivity handle tee time navigation with a
 * ConciergeReservation built from the member id, passing false. Any exception, including one from
 * a null activity, is logged and swallowed.
 */
package com.normevo.ccreakta.route;

import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;

public class DeepLinkingRouting implements RoutesProtocol {

    @Override
    public void navigateToTeeTimes(DockActivity dockActivityInstance, int memberId) {
        try {
            dockActivityInstance.handleTeeTimeNavigation(new ConciergeReservation(memberId), false);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }
}
