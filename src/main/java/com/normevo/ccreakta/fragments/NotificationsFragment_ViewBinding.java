/*
 * Binds five NotificationsFragment fields to views in its layout and nulls them again on unbind,
 * which may run only once.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // listNotifications takes the RecyclerView whose id is listAnnouncements; the field name and
    // the id differ, so both sides of this pairing must change together.
    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.listAnnouncements, "field 'listNotifications'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.btnDeleteAll = Utils.findRequiredViewAsType(source, R.id.btnDeleteAll, "field 'btnDeleteAll'", AnyButtonView.class);
    target.btnReadAll = Utils.findRequiredViewAsType(source, R.id.btnReadAll, "field 'btnReadAll'", AnyButtonView.class);
    // linBottomDelete is bound as a RelativeLayout, so the view with that id must be one.
    target.linBottomDelete = Utils.findRequiredViewAsType(source, R.id.linBottomDelete, "field 'linBottomDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNotifications = null;
    target.imgEmpty = null;
    target.btnDeleteAll = null;
    target.btnReadAll = null;
    target.linBottomDelete = null;
  }
}
