/*
 * Connects the three views of ActivitiesDependantsDialog to its fields by ID. The constructor
 * looks each one up in the given root view and assigns it, and unbind clears them once the view is
 * gone.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ActivitiesDependantsDialog_ViewBinding implements Unbinder {

    private ActivitiesDependantsDialog target;

    @UiThread
    public ActivitiesDependantsDialog_ViewBinding(ActivitiesDependantsDialog activitiesDependantsDialog,
                                                  View view) {
        this.target = activitiesDependantsDialog;

        // findRequiredViewAsType throws if the layout lacks the ID or the view has a different
        // type, so the layout must contain all three views.
        activitiesDependantsDialog.listDependants = Utils.findRequiredViewAsType(view, R.id.listDependants,
                "field 'listDependants'", RecyclerView.class);
        activitiesDependantsDialog.linH2Bg = Utils.findRequiredViewAsType(view, R.id.linH2Bg, "field 'linH2Bg'",
                LinearLayout.class);
        activitiesDependantsDialog.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'",
                AnyTextView.class);
    }

    /**
     * Can run only once per binding. target is cleared before the fields, so a second call finds
     * null and throws IllegalStateException instead of clearing again.
     */
    @Override
    public void unbind() {
        ActivitiesDependantsDialog activitiesDependantsDialog = this.target;
        if (activitiesDependantsDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activitiesDependantsDialog.listDependants = null;
        activitiesDependantsDialog.linH2Bg = null;
        activitiesDependantsDialog.txtTitle = null;
    }
}
