/*
 * Plain data holder for one setting: an id, an optional parent id, a name, a type and an integer
 * value, plus a list of child Settings and a list of ids. There is no logic; each setter stores
 * the reference it is given and each getter returns it, so lists passed in are shared with the
 * caller rather than copied.
 */
package com.normevo.ccreakta.dao.settings;

import java.util.ArrayList;

public class Settings {

    private ArrayList<Integer> ids;

    private Integer parentSettingId;

    private Integer settingId;

    private String settingName;

    private Integer settingType;

    /**
     * Primitive int, so it reads 0 when never set, while the Integer fields read null.
     */
    private int settingValue;

    private ArrayList<Settings> settings;

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public Integer getParentSettingId() {
        return parentSettingId;
    }

    public Integer getSettingId() {
        return settingId;
    }

    public String getSettingName() {
        return settingName;
    }

    public Integer getSettingType() {
        return settingType;
    }

    public int getSettingValue() {
        return settingValue;
    }

    public ArrayList<Settings> getSettings() {
        return settings;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public void setParentSettingId(Integer parentSettingId) {
        this.parentSettingId = parentSettingId;
    }

    public void setSettingId(Integer settingId) {
        this.settingId = settingId;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setSettingType(Integer settingType) {
        this.settingType = settingType;
    }

    public void setSettingValue(int settingValue) {
        this.settingValue = settingValue;
    }

    public void setSettings(ArrayList<Settings> settings) {
        this.settings = settings;
    }
}
