/*
 * Attaches and detaches the view fields of a MonthStatementFragment. The constructor looks up
 * eight views by id in the inflated layout and stores each on the matching fragment field, and
 * unbind clears those same fields. The two must be used once, in that order, because a second
 * unbind finds no target and throws.
 */
package com.normevo.ccreakta.fragments.statements;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class MonthStatementFragment_ViewBinding implements Unbinder {
  private MonthStatementFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not of the named type,
   * so the layout must hold all eight views.
   */
  public MonthStatementFragment_ViewBinding(MonthStatementFragment target, View source) {
    this.target = target;

    target.txtPreviousDate = Utils.findRequiredViewAsType(source, R.id.txtPreviousDate, "field 'txtPreviousDate'", AnyTextView.class);
    target.txtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txtCurrentDate, "field 'txtCurrentDate'", AnyTextView.class);
    target.txtNextDate = Utils.findRequiredViewAsType(source, R.id.txtNextDate, "field 'txtNextDate'", AnyTextView.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", RecyclerView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.relParent, "field 'relParent'", RelativeLayout.class);
    target.linPicker = Utils.findRequiredViewAsType(source, R.id.linPicker, "field 'linPicker'", LinearLayout.class);
    target.txtPickerDate = Utils.findRequiredViewAsType(source, R.id.txtPickerDate, "field 'txtPickerDate'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    MonthStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.txtPreviousDate = null;
    target.txtCurrentDate = null;
    target.txtNextDate = null;
    target.listData = null;
    target.viewScroll = null;
    target.relParent = null;
    target.linPicker = null;
    target.txtPickerDate = null;
  }
}
