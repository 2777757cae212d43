/*
 * Describes one group member as it arrives in a socket response, building on SocketResponseObj.
 * memberId defaults to 0 and name to an empty string. picture and since stay null until set. Its
 * picture type is ImageInfo, not the ImageInfoNS used by GroupRecipient.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.model.ImageInfo;

import java.util.Date;

public class GroupRecipientResponse extends SocketResponseObj {

    private int memberId = 0;
    private String name = "";
    private ImageInfo picture;
    private Date since;
    /**
     * Defaults to 1, the same value as Constants.GroupRecipientStatus.active, so an unset status
     * reads as active.
     */
    private int status = 1;

    public int getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public ImageInfo getPicture() {
        return picture;
    }

    public Date getSince() {
        return since;
    }

    public int getStatus() {
        return status;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(ImageInfo picture) {
        this.picture = picture;
    }

    public void setSince(Date since) {
        this.since = since;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
