/*
 * Connects ApiAiFragment's five view fields to its inflated layout in the ButterKnife style, and
 * clears them on unbind. Each lookup throws if an id is missing or the view has another type.
 * unbind nulls the fields and throws if it is called a second time.
 */
package com.normevo.ccreakta.fragments.apiai;

import ai.api.ui.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class ApiAiFragment_ViewBinding implements Unbinder {
	private ApiAiFragment target;

	public ApiAiFragment_ViewBinding(ApiAiFragment target, View source) {
		this.target = target;

		target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
		target.micButton = Utils.findRequiredViewAsType(source, R.id.micButton, "field 'micButton'", AIButton.class);
		// bottom_container is looked up as a RelativeLayout, the type of the field in
		// ApiAiFragment.
		target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", RelativeLayout.class);
		target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
		target.recyclerChat = Utils.findRequiredViewAsType(source, R.id.recyclerChat, "field 'recyclerChat'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ApiAiFragment target = this.target;
		// A second call finds target already null and throws, so unbind runs at most once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.resultTextView = null;
		target.micButton = null;
		target.bottomContainer = null;
		target.imgCross = null;
		target.recyclerChat = null;
	}
}
