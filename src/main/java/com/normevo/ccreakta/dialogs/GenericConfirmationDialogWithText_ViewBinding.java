/*
 * Fills and clears the four ButterKnife-bound fields of GenericConfirmationDialogWithText. The
 * constructor looks up each view by id in the inflated layout and requires it to exist with the
 * stated type. unbind sets the fields back to null and may run only once.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class GenericConfirmationDialogWithText_ViewBinding implements Unbinder {
    private GenericConfirmationDialogWithText target;

    public GenericConfirmationDialogWithText_ViewBinding(GenericConfirmationDialogWithText target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // names the quoted field in the message.
        target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", Button.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", Button.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
        target.linTopButtons = Utils.findRequiredViewAsType(source, R.id.linTopButtons, "field 'linTopButtons'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GenericConfirmationDialogWithText target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOne = null;
        target.btnTwo = null;
        target.linBottom = null;
        target.linTopButtons = null;
    }
}
