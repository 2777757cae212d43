/*
 * Fills and clears the fragment's RecyclerView field for ButterKnife. The constructor looks the
 * view up by id in the inflated layout and stores it on the fragment, and unbind nulls that field
 * so it no longer points at the view.
 */
package com.normevo.ccreakta.fragments.myrequests;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class MyRequestsFragment_ViewBinding implements Unbinder {
    private MyRequestsFragment target;

    public MyRequestsFragment_ViewBinding(MyRequestsFragment target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or the view is not a RecyclerView; the quoted field
        // name appears in the error.
        target.listRecyclerRequests = Utils.findRequiredViewAsType(source, R.id.listRecyclerRequests, "field 'listRecyclerRequests'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyRequestsFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRecyclerRequests = null;
    }
}
