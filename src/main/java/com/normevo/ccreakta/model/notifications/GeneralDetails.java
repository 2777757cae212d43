/*
 * Title and description pair with an optional untyped extra payload. The two-argument constructor
 * leaves additionalInfo null, and every field stays mutable through its setter after construction.
 */
package com.normevo.ccreakta.model.notifications;

public class GeneralDetails {

    private String title;

    private String description;

    /**
     * Declared as Object, so readers must cast to whatever type the creator stored and should
     * check for null first.
     */
    private Object additionalInfo;

    public GeneralDetails(String title, String description)
    {
        this.title=title;
        this.description=description;
    }

    public GeneralDetails(String title, String description, Object additionalInfo)
    {
        this.title=title;
        this.description=description;
        this.additionalInfo=additionalInfo;
    }

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
