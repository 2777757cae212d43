/*
 * Presenter contract for fetching or refreshing a member's education entries by member id.
 */
package com.normevo.ccreakta.fragments.user.educationmvp;

public interface EducationPresenterOperations {
    void loadEducations(int memberId);
    void updateEducations(int memberId);
}
