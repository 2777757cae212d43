/*
 * Connects the fragment's annotated view fields to views inside a given root, and clears them
 * again. The constructor keeps the target and looks up all 13 views by id, checking each against
 * its expected type; a lookup fails when a view is missing or has another type. unbind sets every
 * field and the stored target to null. A second unbind call finds no target and throws
 * IllegalStateException, so each binding supports at most one unbind.
 */
package com.normevo.ccreakta.newdesign.front.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class AnnouncementDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private AnnouncementDetailsFragment target;

    /**
     * The source must be the inflated layout that contains every listed id. The quoted field name
     * appears in the message when a lookup fails.
     */
    public AnnouncementDetailsFragment_ViewBinding(AnnouncementDetailsFragment target, View source) {
        this.target = target;

        target.linTopBar = Utils.findRequiredViewAsType(source, R.id.linTopBar, "field 'linTopBar'", LinearLayout.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.linTitleView = Utils.findRequiredViewAsType(source, R.id.linTitleView, "field 'linTitleView'", LinearLayout.class);
        target.txtTop = Utils.findRequiredViewAsType(source, R.id.txtTop, "field 'txtTop'", AnyTextView.class);
        target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txtBottom, "field 'txtBottom'", AnyTextView.class);
        target.txtDescription1 = Utils.findRequiredViewAsType(source, R.id.txtDescription1, "field 'txtDescription1'", AnyTextView.class);
        target.txtDescription2 = Utils.findRequiredViewAsType(source, R.id.txtDescription2, "field 'txtDescription2'", AnyTextView.class);
        target.txtDescription3 = Utils.findRequiredViewAsType(source, R.id.txtDescription3, "field 'txtDescription3'", TextView.class);
        target.imgFeed = Utils.findRequiredViewAsType(source, R.id.imgFeed, "field 'imgFeed'", ImageView.class);
        target.txtLike = Utils.findRequiredViewAsType(source, R.id.txtLike, "field 'txtLike'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", TextView.class);
        target.btnAddPost = Utils.findRequiredViewAsType(source, R.id.btnAddPost, "field 'btnAddPost'", Button.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so its view fields can still be
        // reset after the binding is marked cleared.
        AnnouncementDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be garbage collected while the fragment object lives
        // on.
        target.linTopBar = null;
        target.linRoot = null;
        target.imgProfile = null;
        target.linTitleView = null;
        target.txtTop = null;
        target.txtBottom = null;
        target.txtDescription1 = null;
        target.txtDescription2 = null;
        target.txtDescription3 = null;
        target.imgFeed = null;
        target.txtLike = null;
        target.txtShare = null;
        target.btnAddPost = null;
    }
}
