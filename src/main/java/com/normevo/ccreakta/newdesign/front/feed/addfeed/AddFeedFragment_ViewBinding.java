package com.normevo.ccreakta.newdesign.front.feed.addfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.AnyTextViewNoBg;

/**
 * Binds the fragment's view fields by id and clears them again on unbind.
 */
public class AddFeedFragment_ViewBinding implements Unbinder {
  private AddFeedFragment target;

  public AddFeedFragment_ViewBinding(AddFeedFragment target, View source) {
    this.target = target;

    target.lblPostTitle = c_2.c(source, R.id.lblPostTitle, "field 'lblPostTitle'", AnyTextView.class);
    target.edtPostTitle = c_2.c(source, R.id.edtPostTitle, "field 'edtPostTitle'", AnyEditTextView.class);
    target.lblDescription = c_2.c(source, R.id.lblDescription, "field 'lblDescription'", AnyTextView.class);
    target.edtDescription = c_2.c(source, R.id.edtDescription, "field 'edtDescription'", AnyEditTextView.class);
    target.btnAddPhoto = c_2.c(source, R.id.btnAddPhoto, "field 'btnAddPhoto'", AnyButtonView.class);
    target.linSearchBar = c_2.c(source, R.id.linSearchBar, "field 'linSearchBar'", LinearLayout.class);
    target.btnSubmitFeed = c_2.c(source, R.id.btnSubmitFeed, "field 'btnSubmitFeed'", AnyButtonView.class);
    target.imgPick = c_2.c(source, R.id.imgPick, "field 'imgPick'", ImageView.class);
    target.imgDelete = c_2.c(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.relRoot2 = c_2.c(source, R.id.relRoot2, "field 'relRoot2'", RelativeLayout.class);
    target.pickerGeneral = c_2.c(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.relRoot1 = c_2.c(source, R.id.relRoot1, "field 'relRoot1'", RelativeLayout.class);
    target.lblTypes = c_2.c(source, R.id.lblTypes, "field 'lblTypes'", AnyTextView.class);
    target.edtType = c_2.c(source, R.id.edtType, "field 'edtType'", AnyTextViewNoBg.class);
  }

  @Override
  public void unbind() {
    AddFeedFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so no path can reach the fragment
    // through this binder after unbind.
    this.target = null;

    target.lblPostTitle = null;
    target.edtPostTitle = null;
    target.lblDescription = null;
    target.edtDescription = null;
    target.btnAddPhoto = null;
    target.linSearchBar = null;
    target.btnSubmitFeed = null;
    target.imgPick = null;
    target.imgDelete = null;
    target.relRoot2 = null;
    target.pickerGeneral = null;
    target.relRoot1 = null;
    target.lblTypes = null;
    target.edtType = null;
  }
}
