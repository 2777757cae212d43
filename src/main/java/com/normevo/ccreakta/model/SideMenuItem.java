/*
 * Deprecated bean for one side-menu entry: a name, a numeric id, an image name, a segue string and
 * two flags, with no behaviour beyond get and set.
 */
package com.normevo.ccreakta.model;

@Deprecated
public class SideMenuItem {

    /**
     * The string fields start empty rather than null, so any value never set reads back as "".
     */
    private String appMenuItemName = "";

    private int appMenuItemId;

    /**
     * Both flags start true, so an item counts as active and privilege-enabled until a setter
     * turns it off. appMenuItemId starts at 0.
     */
    private boolean status = true;

    private String imgName = "";

    private String segue = "";

    private boolean itemPrivilegeEnabled = true;

    public int getAppMenuItemId() {
        return this.appMenuItemId;
    }

    public String getAppMenuItemName() {
        return this.appMenuItemName;
    }

    public String getImgName() {
        return this.imgName;
    }

    public String getSegue() {
        return this.segue;
    }


    public boolean isItemPrivilegeEnabled() {
        return this.itemPrivilegeEnabled;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setAppMenuItemId(int appMenuItemId) {
        this.appMenuItemId = appMenuItemId;
    }

    public void setAppMenuItemName(String appMenuItemName) {
        this.appMenuItemName = appMenuItemName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setItemPrivilegeEnabled(boolean itemPrivilegeEnabled) {
        this.itemPrivilegeEnabled = itemPrivilegeEnabled;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
