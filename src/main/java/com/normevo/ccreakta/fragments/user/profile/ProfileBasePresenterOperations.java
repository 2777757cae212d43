/*
 * Declares the presenter calls the profile screen makes: loading a member's profile properties in
 * two request modes, reacting to tab clicks, and applying loaded properties to the view.
 */
package com.normevo.ccreakta.fragments.user.profile;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.MemberProfileProperties;

/**
 * This interface defines all the presenter related operations.
 *
 */
public interface ProfileBasePresenterOperations extends BasePresenterOperations {

    void getMemberProfileProperties(int memberId);
    void getMemberProfilePropertiesRoster(int memberId);
    void handleTabClick(int selectedType);
    void manageProperties(MemberProfileProperties profileProperties);


}
