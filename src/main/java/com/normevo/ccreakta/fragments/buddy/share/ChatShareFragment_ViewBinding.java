/*
 * Fills ChatShareFragment's four annotated view fields from the inflated layout and clears them
 * again on unbind. The constructor looks up each id in the source view and fails if a view is
 * missing or has the wrong type. unbind nulls the fields and may run only once per binding,
 * because a second call throws IllegalStateException.
 */
package com.normevo.ccreakta.fragments.buddy.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class ChatShareFragment_ViewBinding implements Unbinder {
    private ChatShareFragment target;

    @UiThread
    public ChatShareFragment_ViewBinding(ChatShareFragment target, View source) {
        this.target = target;

        target.linContainerSection = Utils.findRequiredViewAsType(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
        target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind hit the check above.
        this.target = null;

        target.linContainerSection = null;
        target.listRecyclerSettings = null;
        target.imgEmpty = null;
        target.linRoot = null;
    }
}
