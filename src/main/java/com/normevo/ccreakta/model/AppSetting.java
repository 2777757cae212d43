/*
 * Holds a setting's display name and whether its row is open. The constructor takes only the name,
 * so every row starts closed.
 */
package com.normevo.ccreakta.model;

/**
 * One row of the settings list, named by its setting; only the app-info row expands in place.
 */
public class AppSetting {

    private String name;
    /**
     * Starts false, since the constructor never sets it; setExpanded opens or closes the row.
     */
    private boolean expanded;

    public AppSetting(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
