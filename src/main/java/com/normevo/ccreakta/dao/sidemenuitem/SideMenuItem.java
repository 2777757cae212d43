/*
 * Data model for one side-menu or tile entry: name, id, type, ordering numbers, image sources,
 * display flags, an optional WebPage, a parameter map and a segue name. Several fields carry
 * non-null defaults, and the no-argument constructor lets Gson keep those defaults for keys
 * missing from the JSON. The other constructors build items in code with either an int image
 * resource or an image URL.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SideMenuItem {

    private String additionalDetail;
    private int appMenuItemId;
    /**
     * Starts as an empty string, not null, so the name can be read before one is set.
     */
    private String appMenuItemName="";
    /**
     * Integer, so a missing type reads null rather than 0.
     */
    private Integer appMenuItemType;
    private boolean status=false;
    /**
     * Defaults to true, unlike status and selected, which default to false.
     */
    private boolean itemPrivilelegeEnabled=true;
    private Integer sequenceNumber;
    /**
     * Gson reads and writes this field under the JSON key imageURL; when the key is absent, the
     * initial empty string remains.
     */
    @SerializedName("imageURL")
    private String imageUrl="";
    private String iconImage;
    /**
     * Stays 0 until a constructor or setImageResource supplies a value.
     */
    private int imageResource=0;
    private boolean selected=false;
    private WebPage webPage=null;
    /**
     * Defaults to true, so an item stays visible unless setVisible(false) is called.
     */
    private boolean visible=true;
    private boolean showDot=false;
    private Integer tileSequenceNumber;
    /**
     * Set only through setDynamicIcon in this class; no constructor fills it.
     */
    private Bitmap dynamicIcon;
    /**
     * Stays null until setParameters is called, so callers must check for null before iterating.
     */
    private Map<String,String> parameters;
    private String segue;
    private String imgName;

    /**
     * Leaves every field at its declared default.
     */
    public SideMenuItem() {
    }

    public SideMenuItem(String name, int appMenuItemId) {
        this.appMenuItemName = name;
        this.appMenuItemId = appMenuItemId;
    }

    /**
     * Takes an int image resource; the overload below takes a URL string instead, and each leaves
     * the other image field at its default.
     */
    public SideMenuItem(int appMenuItemId, String appMenuItemName, boolean status, int imageResource) {
        this.appMenuItemId = appMenuItemId;
        this.appMenuItemName = appMenuItemName;
        this.status = status;
        this.imageResource = imageResource;
    }

    /**
     * A null imageURL replaces the empty-string default with null.
     */
    public SideMenuItem(int appMenuItemId, String appMenuItemName, boolean status, String imageURL) {
        this.appMenuItemId = appMenuItemId;
        this.appMenuItemName = appMenuItemName;
        this.status = status;
        this.imageUrl = imageURL;
    }

    /**
     * Only the id is set; the name stays an empty string.
     */
    public SideMenuItem(int appMenuItemId) {
        this.appMenuItemId = appMenuItemId;
    }

    public String getAdditionalDetail() {
        return additionalDetail;
    }

    public int getAppMenuItemId() {
        return appMenuItemId;
    }

    public String getAppMenuItemName() {
        return appMenuItemName;
    }

    public Integer getAppMenuItemType() {
        return appMenuItemType;
    }

    public Bitmap getDynamicIcon() {
        return dynamicIcon;
    }

    public String getIconImage() {
        return iconImage;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgName() {
        return imgName;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public String getSegue() {
        return segue;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public Integer getTileSequenceNumber() {
        return tileSequenceNumber;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    public boolean isItemPrivilelegeEnabled() {
        return itemPrivilelegeEnabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAdditionalDetail(String additionalDetail) {
        this.additionalDetail = additionalDetail;
    }

    public void setAppMenuItemId(int appMenuItemId) {
        this.appMenuItemId = appMenuItemId;
    }

    public void setAppMenuItemName(String appMenuItemName) {
        this.appMenuItemName = appMenuItemName;
    }

    public void setAppMenuItemType(Integer appMenuItemType) {
        this.appMenuItemType = appMenuItemType;
    }

    public void setDynamicIcon(Bitmap dynamicIcon) {
        this.dynamicIcon = dynamicIcon;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    /**
     * Accepts null, so getImageUrl can return null after this even though the field starts empty.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setItemPrivilelegeEnabled(boolean itemPrivilelegeEnabled) {
        this.itemPrivilelegeEnabled = itemPrivilelegeEnabled;
    }

    /**
     * Stores the given map itself, so later changes to it show through getParameters.
     */
    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTileSequenceNumber(Integer tileSequenceNumber) {
        this.tileSequenceNumber = tileSequenceNumber;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWebPage(WebPage webPage) {
        this.webPage = webPage;
    }
}
