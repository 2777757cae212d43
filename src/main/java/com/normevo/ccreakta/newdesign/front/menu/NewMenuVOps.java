/*
 * Declares the callbacks the menu presenter uses to update its view: member picture,
 * category-grouped items, section refresh, the menu dot, and switching between the list and an
 * empty state.
 */
package com.normevo.ccreakta.newdesign.front.menu;

import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.newdesign.menu.Category;

import java.util.ArrayList;
import java.util.List;

public interface NewMenuVOps extends BaseViewOperations {

    public void showMemberImageView(String imagePath);

    public void showMenuItems(List<ArrayList<SideMenuItem>> itemsWithCategories, ArrayList<Category> categories);

    public void notifyAt(int position);

    public void showMenuDot();

    public void hideMenuDot();

    public void hideListView();

    public void showListView();

    public void hideEmptyView();

    public void showEmptyView();


}
