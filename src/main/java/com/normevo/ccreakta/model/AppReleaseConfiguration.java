/*
 * Holds release settings for two mobile platforms. Each platform has a tag string and a
 * mandatory-update flag, and there is also a global update-check switch plus a message and title
 * to show. Values pass through plain getters and setters with no validation or cross-checks, so a
 * mandatory flag can be true while appUpdateCheck is false.
 */
package com.normevo.ccreakta.model;

public class AppReleaseConfiguration {

    private String androidTag;
    private String iosTag;
    private boolean iosUpdateMandatory;
    private boolean androidUpdateMandatory;
    private boolean appUpdateCheck;
    private String  updateMessage;
    /**
     * Only title has an initial value; the two tags and updateMessage stay null and all three
     * flags stay false until set.
     */
    private String title = "Lorem Ipsum";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public boolean isAppUpdateCheck() {
        return appUpdateCheck;
    }
    public void setAppUpdateCheck(boolean appUpdateCheck) {
        this.appUpdateCheck = appUpdateCheck;
    }
    public String getAndroidTag() {
        return androidTag;
    }
    public void setAndroidTag(String androidTag) {
        this.androidTag = androidTag;
    }
    public boolean isAndroidUpdateMandatory() {
        return androidUpdateMandatory;
    }
    public void setAndroidUpdateMandatory(boolean androidUpdateMandatory) {
        this.androidUpdateMandatory = androidUpdateMandatory;
    }
    public String getIosTag() {
        return iosTag;
    }
    public void setIosTag(String iosTag) {
        this.iosTag = iosTag;
    }
    public boolean isIosUpdateMandatory() {
        return iosUpdateMandatory;
    }
    public void setIosUpdateMandatory(boolean iosUpdateMandatory) {
        this.iosUpdateMandatory = iosUpdateMandatory;
    }
}
