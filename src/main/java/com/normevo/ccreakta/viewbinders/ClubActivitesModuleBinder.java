/*
 * Lists venues. An item whose venue value is 0 shows its venue type name as a heading, and any
 * other item shows its venue name indented by four spaces. A selected item shows a blue tick.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.tracker.model.Venue;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class ClubActivitesModuleBinder extends ViewBinder<Venue> {
	private Context context;
	private View.OnClickListener listener;
	Venue lastVenue =null;

	public ClubActivitesModuleBinder(Context context, View.OnClickListener listener ) {
		super(R.layout.list_item_club_activities);
		this.context = context;
		this.listener = listener;

	}

	@Override
	public void bindView(Venue item, int pos, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		if(item.isSelected()){
			holder.imgClick.setVisibility(View.VISIBLE);
			holder.imgClick.setImageResource(R.drawable.blue_tick);
		}else{
			// INVISIBLE rather than GONE keeps the tick's space in the layout.
			holder.imgClick.setVisibility(View.INVISIBLE);
		}
		int venue=item.getVenue();
		// For example, venue 0 with type name "Courts" shows "Courts", while venue 5 named "Court
		// A" shows "    Court A".
		holder.txtClientName.setText(venue==0?item.getVenueTypeName():"    "+item.getVenueName());
	}

	@Override
	public ViewBinder.BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Holds the tick image and the name text of list_item_club_activities for bindView.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		ImageView imgClick;
		TextView txtClientName;
		ViewHolder(View v) {
			this.imgClick = (ImageView) v.findViewById(R.id.imgClick);
			this.txtClientName = (TextView) v.findViewById(R.id.txtClientName);

		}
	}
}
