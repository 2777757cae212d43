/*
 * Groups a list of SideMenuItem entries under a category id, a name and a color string, with a
 * plain getter and setter for each part.
 */
package com.normevo.ccreakta.model.newdesign.menu;

import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;

import java.util.ArrayList;

public class Category {
    private int categoryId;
    private String categoryName;
    /**
     * Stays null until setMenuItems is called; the setter stores the given list itself, so the
     * caller and this category share it.
     */
    private ArrayList< SideMenuItem> menuItems;
    private String categoryColor;


    public String getCategoryColor() {
        return categoryColor;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<SideMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMenuItems(ArrayList<SideMenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
