/*
 * Fills SettingsFragment's list and empty-image fields from the inflated layout and clears them on
 * unbind; a missing id, or a view of another type, makes the lookup fail when the binding is
 * built.
 */
package com.normevo.ccreakta.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerSettings = null;
    target.imgEmpty = null;
  }
}
