/*
 * Wires rows of list_item_single_tee to a shared click listener. On each bind the single-tee
 * container receives the listener and carries the row's viewGeneric layout as its tag, so the
 * listener can reach the clicked row's status view without a lookup.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class TeeTimeReservationBinder extends ViewBinder<TimeSlotTeeTime> {

	private View.OnClickListener listener;
	private Context context;

	public TeeTimeReservationBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_single_tee);
		this.context = context;
		this.listener = listener;
	}

	int height;

	@Override
	public void bindView(TimeSlotTeeTime timeSlotTeeTime, int position, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.linSimpleReservation.setOnClickListener(listener);
		// The tag is a view from the same row, not the TimeSlotTeeTime item, so a listener has to
		// cast the clicked view's tag to LinearLayout.
		holder.linSimpleReservation.setTag(holder.layoutReservationStatus);
	}

	@Override
	public BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	protected static class ViewHolder extends BaseViewHolder {
		ImageView imgView;
		TextView txtName;
		TextView txtCount;
		TextView txtPrice;
		LinearLayout linSimpleReservation;
		LinearLayout layoutReservationStatus;

		ViewHolder(View rootView) {
			// linParentSingleTeeTime is the tappable container; viewGeneric is the status layout
			// that is passed on through its tag.
			linSimpleReservation = (LinearLayout) rootView.findViewById(R.id.linParentSingleTeeTime);
			layoutReservationStatus = (LinearLayout) rootView.findViewById(R.id.viewGeneric);
		}
	}
}
