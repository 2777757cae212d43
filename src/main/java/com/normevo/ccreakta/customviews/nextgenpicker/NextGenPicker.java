/*
 * Adds nothing to NextGenPickerDefault: each constructor passes its arguments straight to the
 * matching one there, so all behavior lives in the parent.
 */
package com.normevo.ccreakta.customviews.nextgenpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The single-choice picker the screens create with a callback and the view it shows and hides:
 * the default next-gen picker.
 */
public class NextGenPicker extends NextGenPickerDefault {

    public NextGenPicker(Context context) {
        super(context);
    }

    public NextGenPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextGenPicker(Context context, CallbackNextGenPicker callBack, View parentView) {
        super(context, callBack, parentView);
    }

    /**
     * The reverse flag goes to NextGenPickerDefault unchanged; what it changes is decided there.
     */
    public NextGenPicker(Context context, CallbackNextGenPicker callBack, View parentView, boolean reverse) {
        super(context, callBack, parentView, reverse);
    }
}
