package com.normevo.ccreakta.newdesign.front.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Binds the fragment's view fields by id and nulls them again on unbind.
 */
public class AnnouncementDetailsFragment_ViewBinding implements Unbinder {
    private AnnouncementDetailsFragment target;

    public AnnouncementDetailsFragment_ViewBinding(AnnouncementDetailsFragment target, View source) {
        this.target = target;

        // Each lookup names the field, so a missing or wrongly typed view fails with that field in
        // the message.
        target.linTopBar = c_2.c(source, R.id.linTopBar, "field 'linTopBar'", LinearLayout.class);
        target.linRoot = c_2.c(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
        target.imgProfile = c_2.c(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.linTitleView = c_2.c(source, R.id.linTitleView, "field 'linTitleView'", LinearLayout.class);
        target.txtTop = c_2.c(source, R.id.txtTop, "field 'txtTop'", AnyTextView.class);
        target.txtBottom = c_2.c(source, R.id.txtBottom, "field 'txtBottom'", AnyTextView.class);
        target.txtDescription1 = c_2.c(source, R.id.txtDescription1, "field 'txtDescription1'", AnyTextView.class);
        target.txtDescription2 = c_2.c(source, R.id.txtDescription2, "field 'txtDescription2'", AnyTextView.class);
        target.txtDescription3 = c_2.c(source, R.id.txtDescription3, "field 'txtDescription3'", TextView.class);
        target.imgFeed = c_2.c(source, R.id.imgFeed, "field 'imgFeed'", ImageView.class);
        target.txtLike = c_2.c(source, R.id.txtLike, "field 'txtLike'", TextView.class);
        target.txtShare = c_2.c(source, R.id.txtShare, "field 'txtShare'", TextView.class);
        target.btnAddPost = c_2.c(source, R.id.btnAddPost, "field 'btnAddPost'", Button.class);
    }

    @Override
    public void unbind() {
        AnnouncementDetailsFragment target = this.target;
        // Unbinding is allowed once; a second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the target is released even if a later step fails.
        this.target = null;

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
