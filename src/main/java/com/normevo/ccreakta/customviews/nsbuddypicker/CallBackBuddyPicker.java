/*
 * Host callback for the buddy picker: loader visibility and buddy selection events.
 */
package com.normevo.ccreakta.customviews.nsbuddypicker;

public interface CallBackBuddyPicker {
    void showLoader();

    void hideLoader();

    void onBuddySelected(Object object);
    void onBuddyUnselected(Object object);
}
