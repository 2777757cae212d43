/*
 * Binds and releases the three views of the connect login screen. The one-argument constructor
 * searches the window's decor view. Each lookup fails with an error naming the field when the view
 * is missing or of another type. unbind clears the fields and may run only once.
 */
package com.normevo.ccreakta.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;

public class ConnectLoginActivity_ViewBinding implements Unbinder {
    private ConnectLoginActivity target;

    public ConnectLoginActivity_ViewBinding(ConnectLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConnectLoginActivity_ViewBinding(ConnectLoginActivity target, View source) {
        this.target = target;

        target.edtClubId = Utils.findRequiredViewAsType(source, R.id.edtClubId,
                "field 'edtClubId'", AnyEditTextView.class);
        target.btnConnect = Utils.findRequiredViewAsType(source, R.id.btnConnect, "field 'btnConnect'", Button.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConnectLoginActivity target = this.target;
        // A second call finds target null and throws, since the first call already cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtClubId = null;
        target.btnConnect = null;
        target.linRoot = null;

    }
}
