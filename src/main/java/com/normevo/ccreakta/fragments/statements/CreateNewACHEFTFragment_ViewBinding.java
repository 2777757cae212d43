/*
 * Generated view binding for CreateNewACHEFTFragment. Its constructor looks up each of the eleven
 * views by id in the inflated layout and writes it into the fragment's package-visible field.
 * unbind sets all eleven fields back to null. Utils.findRequiredViewAsType throws an exception
 * naming the field when an id is absent or the view has another type, so any layout missing one of
 * these views fails to bind.
 */
package com.normevo.ccreakta.fragments.statements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.SwitchPlus;

public class CreateNewACHEFTFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind, and null afterwards.
   */
  private CreateNewACHEFTFragment target;

  public CreateNewACHEFTFragment_ViewBinding(CreateNewACHEFTFragment target, View source) {
    this.target = target;

    target.txtCardType = Utils.findRequiredViewAsType(source, R.id.txtCardType, "field 'txtCardType'", AnyTextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", AnyEditTextView.class);
    target.txtCardHolderName = Utils.findRequiredViewAsType(source, R.id.txtCardHolderName, "field 'txtCardHolderName'", AnyEditTextView.class);
    target.txtRoutingNumber = Utils.findRequiredViewAsType(source, R.id.txtRoutingNumber, "field 'txtRoutingNumber'", AnyEditTextView.class);
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txtAccountNumber, "field 'txtAccountNumber'", AnyEditTextView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", AnyTextView.class);
    target.imgSaveForFuture = Utils.findRequiredViewAsType(source, R.id.imgSaveForFuture, "field 'imgSaveForFuture'", SwitchPlus.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", AnyButtonView.class);
    target.txtReset = Utils.findRequiredViewAsType(source, R.id.txtReset, "field 'txtReset'", AnyButtonView.class);
    target.linACHAutoPay = Utils.findRequiredViewAsType(source, R.id.linACHAutoPay, "field 'linACHAutoPay'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CreateNewACHEFTFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCardType = null;
    target.txtBankName = null;
    target.txtCardHolderName = null;
    target.txtRoutingNumber = null;
    target.txtAccountNumber = null;
    target.txtImage = null;
    target.imgSaveForFuture = null;
    target.txtSave = null;
    target.txtReset = null;
    target.linACHAutoPay = null;
    target.scrollView = null;
  }
}
