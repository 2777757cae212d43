/*
 * Supplies the row layout and the view holder for a list of TempClass date items. The holder
 * caches the day, date and month text views and two containers from list_item_dates, and bindView
 * reads it back from the row's tag.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.events.TempClass;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class TeeTimeDatesBinder extends ViewBinder<TempClass> {

	private View.OnClickListener listener;
	private Context context;

	public TeeTimeDatesBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_dates);
		this.context = context;
		this.listener = listener;
	}

	int height;

	@Override
	public void bindView(TempClass tc, int position, int viewType, View view, Activity activity) {

		// The row's tag must hold the ViewHolder from createViewHolder, or this cast fails.
		ViewHolder holder = (ViewHolder) view.getTag();
	}

	@Override
	public BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	protected static class ViewHolder extends BaseViewHolder {
		ImageView imgView;
		TextView txtDay;
		TextView txtDate;
		TextView txtMonth;
		LinearLayout linRoot;
		LinearLayout layoutReservationStatus;

		ViewHolder(View rootView) {
			txtDay = (TextView) rootView.findViewById(R.id.txtDay);
			txtDate = (TextView) rootView.findViewById(R.id.txtDate);
			txtMonth = (TextView) rootView.findViewById(R.id.txtMonth);
			linRoot = (LinearLayout) rootView.findViewById(R.id.linRoot);
			// This container is read from the layout's viewGeneric id, not from an id of the same
			// name as the field.
			layoutReservationStatus = (LinearLayout) rootView.findViewById(R.id.viewGeneric);
		}
	}
}
