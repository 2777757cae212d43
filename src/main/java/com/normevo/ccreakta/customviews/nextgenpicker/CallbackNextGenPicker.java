/*
 * Implemented by the screens that own a picker; one implementation can serve several pickers by
 * switching on type.
 */
package com.normevo.ccreakta.customviews.nextgenpicker;

/**
 * Events of a next-gen picker: a value picked (tap or settled scroll), the wheel moved, and the
 * picker shown or hidden. The last argument is the picker's type, set by the owner to tell its
 * pickers apart.
 */
public interface CallbackNextGenPicker {
    void onValueChangedListener(int index, String value, int type);

    void onClickListener(int index, String value, int type);

    void onShowPicker(int type);

    void onHidePicker(int type);
}
