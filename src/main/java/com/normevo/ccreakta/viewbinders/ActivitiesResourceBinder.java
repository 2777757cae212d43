/*
 * Binds grouped activity resources into the generic list item layout. A parent entry is drawn as a
 * left-aligned header on the primary palette color. A child entry is drawn as a centered resource
 * name on the secondary color, optionally followed by an "available/total" figure when the
 * activity properties ask for counts. bindView reads back, from the row view's tag, the view
 * holder that createViewHolder built.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ActivityResource;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class ActivitiesResourceBinder extends ViewBinder<ActivitiesResourcesWrapper> {
	private Context context;
	private View.OnClickListener listener;
	private final ActivityProperties activityProperties;
	/**
	 * This value is shared across every bind and is only rewritten when counts are enabled. With
	 * counts off it stays empty, so the name is followed by a single trailing space.
	 */
	String resourceCount="";

	public ActivitiesResourceBinder(Context context, View.OnClickListener listener, ActivityProperties activityProperties) {
		super(R.layout.list_item_generic_listener);
		this.context = context;
		this.listener = listener;
		this.activityProperties = activityProperties;
	}

	@Override
	public void bindView(ActivitiesResourcesWrapper item, int pos, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		// This list never uses the selection image, so it is hidden on every bind.
		holder.imgSelection.setVisibility(View.GONE);
		if(item.isParent()){
			holder.txtInfo.setText(item.getResourceTypeName());
			BaseApplication.themeManager.setBackgroundColor(holder.txtInfo, BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
			BaseApplication.themeManager.applyPrimaryFontColor(holder.txtInfo);
			holder.txtInfo.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		}else{
			if (activityProperties.isShowResourcesCount()) {
				resourceCount = getAvailableCount(item.getResource());
			}
			holder.txtInfo.setText(item.getResource().getResourceName()+" "+resourceCount);
			BaseApplication.themeManager.applyPrimaryFontColor(holder.txtInfo);
			BaseApplication.themeManager.setBackgroundColor(holder.txtInfo,BaseApplication.theme.getPalette().getSecondaryColor().getColorCode());
			holder.txtInfo.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Builds "available/total"; for example, 3 available of 10 gives "3/10". A total of zero or
	 * less gives an empty string, so no figure is shown.
	 */
	private String getAvailableCount(ActivityResource item) {

	return item.getCount() > 0 ? item.getAvailableCount() + "/" + item.getCount() : "";
}

	@Override
	public ViewBinder.BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Holds the text and image views of list_item_generic_listener. bindView expects this holder
	 * in the row view's tag.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		TextView txtInfo;
		ImageView imgSelection;

		ViewHolder(View v) {
			this.txtInfo = (TextView) v.findViewById(R.id.txtInfo);
			this.imgSelection = (ImageView) v.findViewById(R.id.imgSelection);
		}
	}
}
