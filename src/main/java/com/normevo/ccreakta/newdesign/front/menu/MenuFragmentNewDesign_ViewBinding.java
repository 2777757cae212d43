/*
 * Connects the menu fragment's bound fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id in source as the field's type, and ButterKnife throws if
 * a view is missing or of another type. unbind nulls the target and every field; it works only
 * once.
 */
package com.normevo.ccreakta.newdesign.front.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;

public class MenuFragmentNewDesign_ViewBinding implements Unbinder {
    private MenuFragmentNewDesign target;

    /**
     * The source must be the inflated fragment layout, which holds all seven ids.
     */
    public MenuFragmentNewDesign_ViewBinding(MenuFragmentNewDesign target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.edtSearchMenu = Utils.findRequiredViewAsType(source, R.id.edtSearchMenu, "field 'edtSearchMenu'", AnyEditTextView.class);
        target.linSearchBar = Utils.findRequiredViewAsType(source, R.id.linSearchBar, "field 'linSearchBar'", LinearLayout.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txtEmptyView'", TextView.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MenuFragmentNewDesign target = this.target;
        // A second unbind throws, because the target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.imgProfile = null;
        target.edtSearchMenu = null;
        target.linSearchBar = null;
        target.swipeToRefresh = null;
        target.txtEmptyView = null;
        target.linRoot = null;
    }
}
