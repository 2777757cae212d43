/*
 * Constructor-only setup for a dialog: it cannot be cancelled, requests window feature 1 before
 * any content exists, and gets a color drawable background.
 */
package com.normevo.ccreakta.dialogs.abstracts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class BaseDialogCustom extends Dialog {
    public BaseDialogCustom(Context context) {
        super(context);
        setCancelable(false);
        getWindow().requestFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
