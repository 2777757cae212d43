/*
 * Mutable bean for one row of a notification settings list; the type field tells whether the row
 * is a heading or a switch.
 */
package com.normevo.ccreakta.model.notifications;

/**
 * One notification switch of a module. type is the list row kind: 1 for a category heading,
 * 2 for a switch row.
 */
public class NotificationSettings {

    private String label;
    private String moduleName;
    /**
     * Module id and notification type are int codes and read 0 until set.
     */
    private int moduleId;
    private int notificationType;
    /**
     * Whether the switch is on; false until set.
     */
    private boolean status;
    private int type;

    public NotificationSettings() {
    }

    /**
     * Builds a row with only its label and row kind, as a heading needs; moduleId,
     * notificationType and status stay 0 and false.
     */
    public NotificationSettings(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public boolean isStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
