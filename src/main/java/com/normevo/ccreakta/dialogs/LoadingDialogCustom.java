/*
 * A loading dialog built directly from a Context rather than as a fragment; the constructor sets
 * dialog_loading as its content and applies no theme.
 */
package com.normevo.ccreakta.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialogCustom;

public class LoadingDialogCustom extends BaseDialogCustom {

    private View view;
    ProgressBar progressWheel;


    public LoadingDialogCustom(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }


}
