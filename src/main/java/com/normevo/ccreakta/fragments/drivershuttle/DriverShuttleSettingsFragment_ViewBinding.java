/*
 * Butter Knife binding for DriverShuttleSettingsFragment. The constructor finds four views by id
 * in the inflated layout, checks their types and assigns them to the fragment's fields, and unbind
 * clears those fields again. findRequiredViewAsType throws when an id is missing or has another
 * type, so the layout must contain all four.
 */
package com.normevo.ccreakta.fragments.drivershuttle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class DriverShuttleSettingsFragment_ViewBinding implements Unbinder {

    private DriverShuttleSettingsFragment target;

    public DriverShuttleSettingsFragment_ViewBinding(DriverShuttleSettingsFragment target, View source) {
        this.target = target;

        target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
        target.linNotificationSettings = Utils.findRequiredViewAsType(source, R.id.linNotificationSettings, "field 'linNotificationSettings'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        DriverShuttleSettingsFragment target = this.target;
        // Unbinding works once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRecyclerSettings = null;
        target.imgEmpty = null;
        target.txtInfo = null;
        target.linNotificationSettings = null;
    }
}
