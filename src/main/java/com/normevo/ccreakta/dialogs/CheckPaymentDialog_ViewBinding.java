/*
 * Connects CheckPaymentDialog's annotated view fields to an inflated payment layout and
 * disconnects them later. The constructor looks up each of the thirteen views by id and stores
 * them on the dialog, and unbind clears them in the same order. The target reference is cleared as
 * the first step of unbinding, so the binding can be released only once.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class CheckPaymentDialog_ViewBinding implements Unbinder
{
    private CheckPaymentDialog target;

    /**
     * Each lookup throws if its id is missing or, for typed lookups, if the view is not of the
     * expected class, so the layout must provide every listed view.
     */
    public CheckPaymentDialog_ViewBinding(CheckPaymentDialog target, View source)
    {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.imgSad = Utils.findRequiredViewAsType(source, R.id.imgSad, "field 'imgSad'", ImageView.class);
        target.imgHappy = Utils.findRequiredViewAsType(source, R.id.imgHappy, "field 'imgHappy'", ImageView.class);
        target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
        // viewDivider is declared as a plain View, so it is looked up without a type check.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.lblTip = Utils.findRequiredViewAsType(source, R.id.lblTip, "field 'lblTip'", AnyTextView.class);
        target.edtTip = Utils.findRequiredViewAsType(source, R.id.edtTip, "field 'edtTip'", AnyEditTextView.class);
        target.btnTip10 = Utils.findRequiredViewAsType(source, R.id.btnTip10, "field 'btnTip10'", AnyButtonView.class);
        target.btnTip15 = Utils.findRequiredViewAsType(source, R.id.btnTip15, "field 'btnTip15'", AnyButtonView.class);
        target.btnTip18 = Utils.findRequiredViewAsType(source, R.id.btnTip18, "field 'btnTip18'", AnyButtonView.class);
        target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNow, "field 'btnPayNow'", AnyButtonView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AnyButtonView.class);
        target.linTip = Utils.findRequiredViewAsType(source, R.id.linTip, "field 'linTip'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        CheckPaymentDialog target = this.target;
        // Guards against a second unbind, which would otherwise null fields that a newer binding
        // may own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks this binding as used before the fields are cleared.
        this.target = null;

        target.txtTitle = null;
        target.imgSad = null;
        target.imgHappy = null;
        target.edtComments = null;
        target.viewDivider = null;
        target.lblTip = null;
        target.edtTip = null;
        target.btnTip10 = null;
        target.btnTip15 = null;
        target.btnTip18 = null;
        target.btnPayNow = null;
        target.btnCancel = null;
        target.linTip = null;
    }
}
