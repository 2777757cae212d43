/*
 * Declares the callbacks a profile view must supply so the presenter can drive it: showing the
 * main content, marking each of five tabs selected or unselected, showing or hiding each section,
 * and toggling a tab description.
 */
package com.normevo.ccreakta.fragments.user.profile;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.MemberProfileProperties;

/**
 *
 * This interface defines all the view related operations.
 *
 */
public interface ProfileBaseViewOperations extends BaseViewOperations {

    void showMainView();

    void loadMemberProperties(MemberProfileProperties  memberProfileProperties);

    void showTabClick(int selectedType);

    void selectProfile();
    void unSelectProfile();

    void selectDependants();
    void unSelectDependants();

    void selectAddresses();
    void unSelectAddresses();

    void selectCommittee();

    void unSelectCommittee();

    void selectEduction();
    void unSelectEducation();

    /**
     * In ProfilePresenterImpl the manage flag passed to every show method is true exactly when
     * three or more optional sections are enabled.
     */
    void showProfile(boolean manage);
    void showDependants(boolean manage);
    void showAddresses(boolean manage);
    void showCommittees(boolean manage);
    void showEducation(boolean manage);

    void hideProfile();
    void hideDependants();
    void hideAddresses();
    void hideCommittees();
    void hideEducation();

    void manageProfile();

    void manageDependants();

    void manageAddresses();

    void hideTabDescription();

    void showTabDescription();

    void manageEducation();

    void manageCommittee();

    void hideAllViews();
}
