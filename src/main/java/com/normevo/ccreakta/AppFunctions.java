/*
 * Contract for four operations: setting a flag from an event, showing an image for editing or for
 * viewing, and converting an activity reservation into a sports reservation.
 */
package com.normevo.ccreakta;

import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.SportsReservation;
import com.normevo.ccreakta.model.ImageInfo;

public interface AppFunctions {
    void setFlagFromEvent(boolean b);

    void showImageViewEdit(ImageInfo imageInfo, int imagePosition);

    void showImageView(ImageInfo imageInfo, boolean showTitle);

    SportsReservation getSportsReservation(ActivityReservation activityReservation);
}
