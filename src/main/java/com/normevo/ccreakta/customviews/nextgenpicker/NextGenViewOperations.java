/*
 * Operations a picker view provides to its presenter: build its widgets, show values with an
 * optional starting position, and show or hide itself.
 */
package com.normevo.ccreakta.customviews.nextgenpicker;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

public interface NextGenViewOperations extends BaseViewOperations {

    void initViews();

    void showValues(String[] array);

    void showValues(String[] array, int positionToShow);

    void showPicker();

    void hidePicker();
}
