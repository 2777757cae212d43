/*
 * Connects the fragment's view fields to views looked up by id in its inflated layout, and later
 * clears them. The constructor finds each required view with a type check and assigns it. unbind
 * nulls each of those fields and drops the target, so a second call throws.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class BuddyGroupsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private BuddyGroupsFragment target;

    public BuddyGroupsFragment_ViewBinding(BuddyGroupsFragment target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws if the id is
        // missing or the view has another type, and the quoted text names the field in that error.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.addBuddies = Utils.findRequiredViewAsType(source, R.id.addBuddies, "field 'addBuddies'", ImageView.class);
        target.txtAddGuests = Utils.findRequiredViewAsType(source, R.id.txtAddGuests, "field 'txtAddGuests'", AnyTextView.class);
        target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
        target.recyclerViewBuddies = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuddies, "field 'recyclerViewBuddies'", RecyclerView.class);
        target.txtMute = Utils.findRequiredViewAsType(source, R.id.txtMute, "field 'txtMute'", AnyTextView.class);
        target.txtContactInfo = Utils.findRequiredViewAsType(source, R.id.txtContactInfo, "field 'txtContactInfo'", AnyTextView.class);
        target.txtDeleteChat = Utils.findRequiredViewAsType(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
        target.linGroupInfo = Utils.findRequiredViewAsType(source, R.id.linGroupInfo, "field 'linGroupInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuddyGroupsFragment target = this.target;
        // The first unbind clears target, so any later call fails here before touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same ten fields the constructor set, so the fragment stops referencing views
        // of a destroyed layout.
        target.rootView = null;
        target.addBuddies = null;
        target.txtAddGuests = null;
        target.linHeader = null;
        target.recyclerViewBuddies = null;
        target.txtMute = null;
        target.txtContactInfo = null;
        target.txtDeleteChat = null;
        target.txtCancel = null;
        target.linGroupInfo = null;
    }
}
