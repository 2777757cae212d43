/*
 * Presenter contract for the glance screen: build the glances for display and save a reordered
 * list.
 */
package com.normevo.ccreakta.newdesign.front.glances;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.newdesign.home.MemberGlance;

import java.util.ArrayList;

public interface GlancePOps extends BasePresenterOperations {
    void manageGlances();

    void saveGlances(ArrayList<MemberGlance> newGlances);
}
