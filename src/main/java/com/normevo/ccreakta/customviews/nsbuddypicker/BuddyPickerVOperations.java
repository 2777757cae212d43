/*
 * View contract for the buddy picker, which adds to the base view operations a method that
 * receives the loaded buddy list.
 */
package com.normevo.ccreakta.customviews.nsbuddypicker;

import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface BuddyPickerVOperations extends BaseViewOperations {

    void showBuddies(ArrayList<Buddy> objects);
}
