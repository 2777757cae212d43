/*
 * Connects a NotificationSettingsFragment to its inflated layout: the constructor looks up the
 * list, empty-state image, info text and divider by id and stores them in the fragment's fields,
 * and unbind clears those fields again. Each binding serves one fragment and can be unbound only
 * once, since a second unbind throws.
 */
package com.normevo.ccreakta.fragments.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target,
      View source) {
    this.target = target;

    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    // The divider is kept as a plain View, so no type check is made on it, unlike the three typed
    // lookups above.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerSettings = null;
    target.imgEmpty = null;
    target.txtInfo = null;
    target.viewDivider = null;
  }
}
