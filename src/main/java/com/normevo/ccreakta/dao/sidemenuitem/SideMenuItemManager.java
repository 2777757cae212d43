/*
 * Front for side-menu and home-screen requests: the constructor takes an operations object from
 * Operations.getSideMenuOperations, and each method forwards its id or criteria and callback to it
 * unchanged. Unlike ShuttleDriverManager, there is no client check here, so the operations object
 * always comes from that one call. Results come back only through OnFetchData.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.newdesign.front.glances.MemberGlanceCriteria;

public class SideMenuItemManager {

        /**
         * Package-private, so code in this package can read or replace it.
         */
        SideMenuItemOperationsProtocol sideMenuItemOperationsProtocol;
        private final Context context;

        public SideMenuItemManager(Context context) {
            this.context = context;
            this.sideMenuItemOperationsProtocol= Operations.getSideMenuOperations();
        }

        /**
         * The no-argument form; the overload below passes a privilegeSetId to the matching
         * protocol method.
         */
        public void loadMenuItems(OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.loadSideMenuItems(onFetchData);
        }
        public void loadMenuItems(int privilegeSetId,OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.loadSideMenuItems(privilegeSetId,onFetchData);
        }

        /**
         * Forwards to loadMenuItemTabs, whose name differs from this method's; the overload below
         * adds a memberId.
         */
        public void loadMenuItemsTab(OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.loadMenuItemTabs(onFetchData);
        }
        public void loadMenuItemsTab(int memberId,OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.loadMenuItemTabs(memberId,onFetchData);
        }
        public void getSideMenuItem(int appMenuItemId,OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.getSideMenuItem(appMenuItemId,onFetchData);
        }


        public void getHomePageData(int pageId,OnFetchData onFetchData){
            sideMenuItemOperationsProtocol.getHomePageData(pageId,onFetchData);
        }

        public void getHomeInfo(int memberId,OnFetchData onFetchData){
            sideMenuItemOperationsProtocol.getHomeInfo(memberId,onFetchData);
        }

        public void loadGuestMenuItems(OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.loadGuestMenuItems(onFetchData);
        }

        /**
         * Forwards to loadMemberGlanceView, not to a method named loadMemberGlances.
         */
        public void loadMemberGlances(int memberId,OnFetchData onFetchData){
            sideMenuItemOperationsProtocol.loadMemberGlanceView(memberId,onFetchData);

        }

        public void getNSConnectEventDescription(int engagementId,OnFetchData onFetchData){
            sideMenuItemOperationsProtocol.getNSConnectEventDescription(engagementId,onFetchData);

        }

        public void loadMenuWithCategories(int accountId, OnFetchData onFetchData) {
            sideMenuItemOperationsProtocol.loadMenuWithCategories(accountId,onFetchData);
        }

        /**
         * Passes memberGlanceCriteria through without inspecting or checking it.
         */
        public void saveGlances(MemberGlanceCriteria memberGlanceCriteria,OnFetchData onFetchData){
            sideMenuItemOperationsProtocol.saveGlances(memberGlanceCriteria,onFetchData);
        }
}
