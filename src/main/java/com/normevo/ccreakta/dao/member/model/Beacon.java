/*
 * Describes one placed beacon by its id, name and type, plus a list of string maps for extra key
 * values, read from JSON with unknown fields ignored.
 */
package com.normevo.ccreakta.dao.member.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A beacon the club placed, as the member tracker lists it: device id, name and type; type 2
 * beacons carry Eddystone key values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Beacon {
    private int deviceId;
    private String deviceName;
    private int deviceType;
    /**
     * Each entry is one map of string keys to string values; the field stays null when the input
     * has no such list, and the getter hands back the list itself, not a copy.
     */
    private ArrayList<HashMap<String, String>> keyValues;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public ArrayList<HashMap<String, String>> getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(ArrayList<HashMap<String, String>> keyValues) {
        this.keyValues = keyValues;
    }
}
