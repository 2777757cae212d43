/*
 * Holds one web page entry as a plain bean: its URL, name, icon, request method type, header and
 * parameter key-value lists, and flags for caching and opening links in a new window. Nothing is
 * checked or derived, and every field is read and written through its own getter and setter.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.ArrayList;

public class WebPage {

    private boolean enableCaching;
    private ImageInfoNS imageIcon;
    private String imageURL;
    /**
     * An Integer, so it stays null when unset, while the boolean flags default to false and
     * webPageId defaults to 0.
     */
    private Integer methodType;
    private String name;
    private boolean openLinksInNewWindow;
    /**
     * Both lists start empty, so their getters return a non-null list unless a setter is later
     * passed null.
     */
    private ArrayList<PageHeaderKeyValue> pageHeaderKeyValue = new ArrayList<>();
    private ArrayList<PageParameterKeyValue> pageParameterKeyValue = new ArrayList<>();
    private String url;
    private int webPageId;

    public ImageInfoNS getImageIcon() {
        return imageIcon;
    }

    public String getImageURL() {
        return imageURL;
    }

    public Integer getMethodType() {
        return methodType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object.
     */
    public ArrayList<PageHeaderKeyValue> getPageHeaderKeyValue() {
        return pageHeaderKeyValue;
    }

    public ArrayList<PageParameterKeyValue> getPageParameterKeyValue() {
        return pageParameterKeyValue;
    }

    public String getUrl() {
        return url;
    }

    public int getWebPageId() {
        return webPageId;
    }

    public boolean isEnableCaching() {
        return enableCaching;
    }

    public boolean isOpenLinksInNewWindow() {
        return openLinksInNewWindow;
    }

    public void setEnableCaching(boolean enableCaching) {
        this.enableCaching = enableCaching;
    }

    public void setImageIcon(ImageInfoNS imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setMethodType(Integer methodType) {
        this.methodType = methodType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenLinksInNewWindow(boolean openLinksInNewWindow) {
        this.openLinksInNewWindow = openLinksInNewWindow;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setPageHeaderKeyValue(ArrayList<PageHeaderKeyValue> pageHeaderKeyValue) {
        this.pageHeaderKeyValue = pageHeaderKeyValue;
    }

    public void setPageParameterKeyValue(ArrayList<PageParameterKeyValue> pageParameterKeyValue) {
        this.pageParameterKeyValue = pageParameterKeyValue;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebPageId(int webPageId) {
        this.webPageId = webPageId;
    }

}
