/*
 * Binds the two view fields of a RecentStatementFragment, the statement list and the scroll image,
 * by id from the inflated layout. unbind clears both fields and drops the target.
 */
package com.normevo.ccreakta.fragments.statements;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class RecentStatementFragment_ViewBinding implements Unbinder {
  private RecentStatementFragment target;

  public RecentStatementFragment_ViewBinding(RecentStatementFragment target, View source) {
    this.target = target;

    target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", RecyclerView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecentStatementFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listData = null;
    target.viewScroll = null;
  }
}
