/*
 * View side of the add/edit post screen that the presenter drives: title, description, image
 * preview, post type row and picker, field reset and navigation.
 */
package com.normevo.ccreakta.newdesign.front.feed.addfeed;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.newdesign.feed.PostType;

public interface AddFeedVOps extends BaseViewOperations {

    void showPicker(String[] stringsNames, int selectedIndex);
    void showDescription(String description);

    void showTitle(String title);

    void showImage(String path);

    void showPostTypes();

    void hidePostTypes();

    void showSelectedType(PostType postType);

    void resetFields();
    void navigateBack();

    /**
     * Default no-op, so views that keep their own button label need not implement it.
     */
    default void showSubmitButtonText(String text){

    }

}
