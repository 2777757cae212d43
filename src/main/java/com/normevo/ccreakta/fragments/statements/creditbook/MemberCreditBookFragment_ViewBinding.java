/*
 * Connects the fragment's listData and viewScroll fields to views of the inflated layout by id,
 * and sets them back to null when unbound.
 */
package com.normevo.ccreakta.fragments.statements.creditbook;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class MemberCreditBookFragment_ViewBinding implements Unbinder {
    private MemberCreditBookFragment target;

    public MemberCreditBookFragment_ViewBinding(MemberCreditBookFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws when the id is absent or the view is of another
        // type, so the layout must contain both views.
        target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", RecyclerView.class);
        target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemberCreditBookFragment target = this.target;
        // Clearing target makes unbind a one-time call; a second call fails here instead of
        // silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listData = null;
        target.viewScroll = null;
    }
}
