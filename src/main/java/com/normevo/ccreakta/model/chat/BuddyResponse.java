/*
 * Describes one chat buddy as it arrives in a socket response, building on SocketResponseObj. It
 * holds ids, names, a member number, a picture, a friend-since date and flags for notification,
 * blocking and online state. Numeric ids start at 0, name starts empty and every flag starts
 * false. firstName, lastName, memberNumber, friendSince and picture stay null until a setter fills
 * them.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.Date;

public class BuddyResponse extends SocketResponseObj {

    /**
     * buddyId and memberId both default to 0, so a 0 can mean either "not set" or a real zero id.
     */
    private int buddyId=0;
    private String firstName;
    private Date friendSince;
    private String lastName;
    private int memberId=0;
    private String memberNumber;
    /**
     * name starts as an empty string, while firstName and lastName start as null, so callers need
     * different checks for each.
     */
    private String name="";
    private boolean notify=false;
    private ImageInfoNS picture;
    /**
     * Blocking is tracked in each direction with its own flag: youBlockedBuddy for blocks this
     * member made, and buddyBlockedYou for blocks made against this member. Both can be true at
     * once.
     */
    private boolean youBlockedBuddy=false;
    private boolean buddyBlockedYou=false;
    private boolean online=false;

    public BuddyResponse() {
        super();
    }

    public int getBuddyId() {
        return buddyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public Date getFriendSince() {
        return friendSince;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getName() {
        return name;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public boolean isBuddyBlockedYou() {
        return buddyBlockedYou;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isYouBlockedBuddy() {
        return youBlockedBuddy;
    }

    public void setBuddyBlockedYou(boolean buddyBlockedYou) {
        this.buddyBlockedYou = buddyBlockedYou;
    }

    public void setBuddyId(int buddyId) {
        this.buddyId = buddyId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFriendSince(Date friendSince) {
        this.friendSince = friendSince;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }

    public void setYouBlockedBuddy(boolean youBlockedBuddy) {
        this.youBlockedBuddy = youBlockedBuddy;
    }

}
