/*
 * View contract that the presenter drives: HomeAbstractPOpsImpl calls it to mark a tab, toggle the
 * menu dot and the new-feed icon, and select the home tab; HomeAbstractFragment implements it.
 */
package com.normevo.ccreakta.newdesign.front;

import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

public interface HomeAbstractOperations extends BaseViewOperations {

    void showHome(BaseFragment fragment);

    void showGlances(BaseFragment fragment);

    void showMenu(BaseFragment fragment);

    void showFeedView(BaseFragment fragment);

    void showNewFeedButton();

    void hideNewFeedButton();

    void disableBottomView();

    void showMarkedOption(int index);

    void showMenuDot();

    void hideMenuDot();

    void homeMenu();
}
