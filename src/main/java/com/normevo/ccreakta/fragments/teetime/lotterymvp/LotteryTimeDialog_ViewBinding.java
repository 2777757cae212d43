/*
 * Finds the three required LinearLayouts in the inflated view and assigns them to the dialog's
 * fields, throwing if an id is absent or has the wrong type. unbind nulls those fields and may be
 * called only once.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class LotteryTimeDialog_ViewBinding implements Unbinder {
  private LotteryTimeDialog target;

  public LotteryTimeDialog_ViewBinding(LotteryTimeDialog target, View source) {
    this.target = target;

    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.linEmptyView, "field 'linEmptyView'", LinearLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotteryTimeDialog target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParent = null;
    target.linEmptyView = null;
    target.pickerGeneral = null;
  }
}
