package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;

public class GenericConfirmationDialogWithText_ViewBinding implements Unbinder {
    private GenericConfirmationDialogWithText target;

    public GenericConfirmationDialogWithText_ViewBinding(GenericConfirmationDialogWithText target, View source) {
        this.target = target;

        target.btnOne = c_2.c(source, R.id.btnOne, "field 'btnOne'", Button.class);
        target.btnTwo = c_2.c(source, R.id.btnTwo, "field 'btnTwo'", Button.class);
        target.linBottom = c_2.c(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
        target.linTopButtons = c_2.c(source, R.id.linTopButtons, "field 'linTopButtons'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GenericConfirmationDialogWithText target = this.target;
        // unbind may run only once. A second call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOne = null;
        target.btnTwo = null;
        target.linBottom = null;
        target.linTopButtons = null;
    }
}
