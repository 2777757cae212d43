/*
 * Declares what the add-feed screen asks of its presenter: submitting, deleting, setting an image,
 * listing types, handling picker choices, and validating title and description.
 */
package com.normevo.ccreakta.newdesign.front.feed.addfeed;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.io.File;

public interface AddFeedPOps extends BasePresenterOperations {
    void addFeed(String title, String description);
    void deleteFeed();
    void setImage(File file, String imagePath);
    void manageTypes();
    void manageTypePicker(int inputId, String selectedValue);
    void  validate (String title , String description);

}
