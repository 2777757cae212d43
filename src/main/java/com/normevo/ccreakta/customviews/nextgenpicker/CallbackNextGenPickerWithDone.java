/*
 * Unlike CallbackNextGenPicker, it reports Close and Done and has no show or hide events.
 */
package com.normevo.ccreakta.customviews.nextgenpicker;

/**
 * Events of a next-gen picker that has Close and Done buttons.
 */
public interface CallbackNextGenPickerWithDone {
    void onValueChangedListener(int index, String value, int type);

    void onClickListener(int index, String value, int type);

    void onCloseClickListener();

    void onDoneClickListener();
}
