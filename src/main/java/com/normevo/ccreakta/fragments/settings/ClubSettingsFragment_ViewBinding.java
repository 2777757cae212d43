/*
 * Looks up ClubSettingsFragment's imgEmpty and listRecyclerSettings in the inflated view, assigns
 * them to its fields, and clears them again in unbind.
 */
package com.normevo.ccreakta.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class ClubSettingsFragment_ViewBinding implements Unbinder {
  private ClubSettingsFragment target;

  public ClubSettingsFragment_ViewBinding(ClubSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type.
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubSettingsFragment target = this.target;
    // target is nulled before the fields are, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpty = null;
    target.listRecyclerSettings = null;
  }
}
