/*
 * Binds the fragment's linTransactionDetailsRoot field to the view with that id when
 * ButterKnife.bind runs, and unbind clears that field again.
 */
package com.normevo.ccreakta.fragments.statements;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class TransactionDetailsFragment_ViewBinding implements Unbinder {
    private TransactionDetailsFragment target;

    public TransactionDetailsFragment_ViewBinding(TransactionDetailsFragment target, View source) {
        this.target = target;

        target.linTransactionDetailsRoot = Utils.findRequiredViewAsType(source, R.id.linTransactionDetailsRoot, "field 'linTransactionDetailsRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransactionDetailsFragment target = this.target;
        // A second unbind call throws, because the first one sets target to null before clearing
        // the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linTransactionDetailsRoot = null;
    }
}
