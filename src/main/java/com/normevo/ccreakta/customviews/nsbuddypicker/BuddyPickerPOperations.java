/*
 * Presenter contract for the buddy picker: loading buddies and handling selection changes.
 */
package com.normevo.ccreakta.customviews.nsbuddypicker;

public interface BuddyPickerPOperations {
    void getBuddies(int memberId);

    void manageBuddySelected(Object object);

    void manageBuddyUnSelected(Object object);
}
