/*
 * Declares the asynchronous menu, home-page and glance requests; each method takes an OnFetchData
 * that receives the Response, and SideMenuItemOperationsNorthsStarJson implements it.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.newdesign.front.glances.MemberGlanceCriteria;

public interface SideMenuItemOperationsProtocol {

    void loadSideMenuItems(int moduleId, OnFetchData callback);

    void loadGuestMenuItems(OnFetchData callback);

    void loadSideMenuItems(OnFetchData callback);

    void getSideMenuItem(int id, OnFetchData callback);

    void getHomeInfo(int serviceId, OnFetchData callback);

    /**
     * The implementation names this parameter serviceId and sends it as a string.
     */
    void getNSConnectEventDescription(int feedId, OnFetchData callback);

    void getHomePageData(int serviceId, OnFetchData callback);

    void loadMenuItemTabs(int id, OnFetchData callback);

    void loadMenuItemTabs(OnFetchData callback);

    void loadMemberGlanceView(int serviceId, OnFetchData callback);

    void loadMenuWithCategories(int id, OnFetchData callback);

    void saveGlances(MemberGlanceCriteria glanceCriteria, OnFetchData callback);

}
