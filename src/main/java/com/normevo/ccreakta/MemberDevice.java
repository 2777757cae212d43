/*
 * Plain data holder for a member's device record: a member id, a device code, a device id and a
 * device token, each with a getter and setter. The ints default to 0 and the token to null until
 * set.
 */
package com.normevo.ccreakta;

public class MemberDevice {
    private int memberId;
    private int device;
    private int deviceId;
    private String deviceToken;

    public int getDevice() {
        return device;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
