/*
 * Loader callbacks that presenters call around member data fetches.
 */
package com.normevo.ccreakta.fragments.user.committeemvp;

public interface BaseViewOperations {
    void showLoader();
    void hideLoader();
}
