/*
 * Sits between the picker view and the code that hosts it: the value array goes out through the
 * view's showValues, and picker events come back through the send methods, which hand them to one
 * of two callback types. The overloads are chosen by the static type of the callback argument, so
 * a bare null literal there would not compile without a cast.
 */
package com.normevo.ccreakta.customviews.nextgenpicker;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

/**
 * Presenter of the next-gen picker: keeps the values, hands them to the view, and forwards the
 * view's events to whichever callback is set (a null callback is skipped).
 */
public class NextGenPresenterImpl implements BasePresenterOperations {
    private final NextGenViewOperations view;
    /**
     * Not final and replaced by setValues; the view only sees a new array after getValues or
     * getValuesWithIndex is called again.
     */
    private String[] values;

    public NextGenPresenterImpl(NextGenViewOperations view, String[] values) {
        this.view = view;
        this.values = values;
    }

    public void getValues() {
        view.showValues(values);
    }

    public void getValuesWithIndex(int index) {
        // The index goes to the view unchecked, so what an out-of-range index does is up to the
        // view.
        view.showValues(values, index);
    }

    public String[] getValuesArray() {
        // Returns the held array itself, not a copy, so changes to its elements show up in later
        // calls to the view.
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public void sendOnClickListener(CallbackNextGenPicker callBack, int index, String value, int type) {
        if (callBack != null) {
            callBack.onClickListener(index, value, type);
        }
    }

    public void sendOnClickListener(CallbackNextGenPickerWithDone callBack, int index, String value, int type) {
        if (callBack != null) {
            callBack.onClickListener(index, value, type);
        }
    }

    public void sendOnValueChangeListener(CallbackNextGenPicker callBack, int index, String value, int type) {
        if (callBack != null) {
            callBack.onValueChangedListener(index, value, type);
        }
    }

    public void sendOnValueChangeListener(CallbackNextGenPickerWithDone callBack, int index, String value, int type) {
        if (callBack != null) {
            callBack.onValueChangedListener(index, value, type);
        }
    }

    public void sendOnShowPicker(CallbackNextGenPicker callBack, int type) {
        if (callBack != null) {
            callBack.onShowPicker(type);
        }
    }

    public void sendOnHidePicker(CallbackNextGenPicker callBack, int type) {
        if (callBack != null) {
            callBack.onHidePicker(type);
        }
    }

    public void sendOnCloseListener(CallbackNextGenPickerWithDone callBack) {
        if (callBack != null) {
            callBack.onCloseClickListener();
        }
    }

    public void sendOnDoneListener(CallbackNextGenPickerWithDone callBack) {
        if (callBack != null) {
            callBack.onDoneClickListener();
        }
    }
}
