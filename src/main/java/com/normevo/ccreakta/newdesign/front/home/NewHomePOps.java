/*
 * Adds four operations to BasePresenterOperations: teardown through onDestroy, and three that act
 * on a Glance or a glance index.
 */
package com.normevo.ccreakta.newdesign.front.home;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.newdesign.home.Glance;

public interface NewHomePOps extends BasePresenterOperations {
    public void onDestroy();

    public void manageNavigation(Glance glance);

    public void manageGlances(int index);

    public void callTheClub(Glance glance);
}
