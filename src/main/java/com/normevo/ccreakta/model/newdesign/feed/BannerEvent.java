/*
 * Data holder for one event shown in the feed banner: event id, name, reservation count, and its
 * image information as an ImageInfoNS.
 */
package com.normevo.ccreakta.model.newdesign.feed;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class BannerEvent {
    /**
     * Defaults to "" so getName does not return null unless setName(null) is called.
     */
    private String name = "";
    private int eventId;
    private int reservationCount;

    public int getEventId() {
        return eventId;
    }

    public ImageInfoNS getImageInfo() {
        return imageInfo;
    }

    public String getName() {
        return name;
    }

    public int getReservationCount() {
        return reservationCount;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setImageInfo(ImageInfoNS imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReservationCount(int reservationCount) {
        this.reservationCount = reservationCount;
    }

    /**
     * Declared after the accessors that use it; field order in Java does not affect them.
     */
    private ImageInfoNS imageInfo;

}
