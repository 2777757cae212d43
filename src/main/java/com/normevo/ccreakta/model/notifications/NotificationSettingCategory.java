/*
 * Groups a list of NotificationSettings under a title. The list is null until set, and the getter
 * returns the stored list itself, so edits to that list change this category.
 */
package com.normevo.ccreakta.model.notifications;

import java.util.List;

public class NotificationSettingCategory {

    private String title;

    private List<NotificationSettings> notificationsetting;

    public List<NotificationSettings> getNotificationsetting() {
        return notificationsetting;
    }

    public String getTitle() {
        return title;
    }

    public void setNotificationsetting(List<NotificationSettings> notificationsetting) {
        this.notificationsetting = notificationsetting;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
