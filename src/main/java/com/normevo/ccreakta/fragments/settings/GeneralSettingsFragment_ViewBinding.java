/*
 * Finds GeneralSettingsFragment's four bound views by id in the inflated layout, assigns them to
 * its fields, and nulls those fields again in unbind.
 */
package com.normevo.ccreakta.fragments.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class GeneralSettingsFragment_ViewBinding implements Unbinder {
  private GeneralSettingsFragment target;

  public GeneralSettingsFragment_ViewBinding(GeneralSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type; the lookups run in this order, so the first missing view stops the binding.
    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.linNotificationSettings = Utils.findRequiredViewAsType(source, R.id.linNotificationSettings, "field 'linNotificationSettings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeneralSettingsFragment target = this.target;
    // target is cleared before the fields, so a second call throws IllegalStateException instead
    // of repeating the clearing; after unbind the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerSettings = null;
    target.imgEmpty = null;
    target.txtInfo = null;
    target.linNotificationSettings = null;
  }
}
