/*
 * Binds a list of Client entries into swipeable rows that show the client name, plus a check icon
 * on the default client. Rows with a positive id can be swiped unless they match the client
 * currently held by Configuration; other rows are indented and never swipe. Both the row and its
 * delete area carry the client as tag and share the constructor's listener. Text style and divider
 * color are applied to every row at the end of the bind.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Configuration;
import com.tubb.smrv.SwipeMenuLayout;

import java.util.ArrayList;

public class SettingsBinder extends RecyclerView.Adapter<SettingsBinder.ReviewHolder> {

	String[] data;
	ArrayList<Client> mData;
	private final View.OnClickListener onClickListener;

	public SettingsBinder(ArrayList<Client> data, View.OnClickListener onClickListener) {
		this.mData = data;
		this.onClickListener = onClickListener;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * Overwritten on each bind with the item at the bound position.
	 */
	Client entity;

	@Override
	public void onBindViewHolder(ReviewHolder holder, int position) {


			entity = mData.get(position);
			// A positive id selects the regular row; a zero or negative id gets the indented form
			// with swipe turned off.
			if(entity.getClientId()>0)
			{
				holder.txtClientName.setText(entity.getClientName());
				// INVISIBLE rather than GONE keeps the icon's space, so names line up whether or
				// not the client is the default.
				if (entity.getIsDefault() == 1) {
					holder.imgClick.setVisibility(View.VISIBLE);
					BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode() );
				} else {
					holder.imgClick.setVisibility(View.INVISIBLE);
				}

				holder.linParent.setOnClickListener(onClickListener);
				holder.linParent.setTag(entity);
				holder.linParentDelete.setOnClickListener(onClickListener);
				holder.linParentDelete.setTag(entity);
				// Swiping, which reveals the delete area, is turned off for the client that
				// Configuration currently holds.
				if(Configuration.getInstance().getClient().getClientId()!=entity.getClientId())
				{
					holder.sml.setSwipeEnable(true);

				}
				else
				{
					holder.sml.setSwipeEnable(false);

				}
			}
			else
			{
				// The leading spaces indent this name relative to the rows with positive ids.
				holder.txtClientName.setText("    "+entity.getClientName());
				if (entity.getIsDefault() == 1) {
					holder.imgClick.setVisibility(View.VISIBLE);
					BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode() );
				} else {
					holder.imgClick.setVisibility(View.INVISIBLE);
				}

				holder.linParent.setOnClickListener(onClickListener);
				holder.linParent.setTag(entity);
				holder.linParentDelete.setOnClickListener(onClickListener);
				holder.linParentDelete.setTag(entity);
				holder.sml.setSwipeEnable(false);
			}
		BaseApplication.themeManager.applyB1TextStyle(holder.txtClientName);
		BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
	}

	@Override
	public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_menu, parent, false);
		ReviewHolder viewHolder = new ReviewHolder(view);
		return viewHolder;
	}

	public class ReviewHolder extends RecyclerView.ViewHolder {
		private final SwipeMenuLayout sml;
		TextView txtClientName;
		ImageView imgClick;
		LinearLayout linParent, linParentDelete;

		View viewDivider;

		public ReviewHolder(View view) {
			super(view);
			sml = (SwipeMenuLayout) view.findViewById(R.id.sml);
			txtClientName = (TextView) view.findViewById(R.id.txtClientName);
			imgClick = (ImageView) view.findViewById(R.id.imgClick);
			// The field names differ from the layout ids: linParent reads linParentB and
			// linParentDelete reads linParentDeleteB.
			linParent = (LinearLayout) view.findViewById(R.id.linParentB);
			linParentDelete = (LinearLayout) view.findViewById(R.id.linParentDeleteB);
			viewDivider = view.findViewById(R.id.viewDivider);
		}
	}

}
