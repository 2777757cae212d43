/*
 * Assigns each @BindView field of the fragment its view from the inflated layout, and unbind
 * clears them all. Every lookup is required, so a missing id or a view of another type throws
 * during construction, and the error message names the field.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class LotteryTimeFragment_ViewBinding implements Unbinder {
  private LotteryTimeFragment target;

  public LotteryTimeFragment_ViewBinding(LotteryTimeFragment target, View source) {
    this.target = target;

    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", RelativeLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.linEmptyView, "field 'linEmptyView'", LinearLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.txtLblMemberType = Utils.findRequiredViewAsType(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    LotteryTimeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.linParent = null;
    target.linEmptyView = null;
    target.pickerGeneral = null;
    target.txtLblMemberType = null;
    target.imgDelete = null;
    target.btnDone = null;
  }
}
