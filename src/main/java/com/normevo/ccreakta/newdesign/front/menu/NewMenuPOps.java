/*
 * Calls the menu fragment makes on its presenter: load a member's menus, act on a section position
 * with the current section lists, and run a search query.
 */
package com.normevo.ccreakta.newdesign.front.menu;

import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;
import java.util.List;

public interface NewMenuPOps extends BasePresenterOperations {
    void manageSections(int sectionPosition, List<? extends ArrayList<SideMenuItem>> sideMenuItems);

    void manageMenus(int memberId);

    void search(String query);
}
