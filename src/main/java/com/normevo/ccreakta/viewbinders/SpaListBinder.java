/*
 * Binds one spa time slot into a row of list_item_old_dining: the provider name, the start time
 * converted from 24-hour to 12-hour form, and a request button. The slot object is stored as the
 * button's tag and the shared click listener is attached, so the listener learns which slot was
 * tapped by reading the clicked view's tag. setBackground is a separate helper for callers that
 * switch the button between an outlined and a filled shape according to selection.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.spa.SpaTimeSlot;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.util.StringTokenizer;

public class SpaListBinder extends ViewBinder<SpaTimeSlot> {

	private View.OnClickListener listener;
	private Context context;
	public SpaListBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_old_dining);
		this.context = context;
		this.listener = listener;
	}

	StringTokenizer stringTokenizer;
	/**
	 * Read once when the binder is created; setBackground compares it with JELLY_BEAN (API 16).
	 */
	final int sdk = android.os.Build.VERSION.SDK_INT;
	String[] timeToken = null;
	String finalTime = "";


	@Override
	public void bindView(SpaTimeSlot spa, int position, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.txtDiningName.setText(spa.getProviderName());
		// The start time is parsed with HH:mm and reformatted as hh:mm a, so 14:30 is shown as
		// 02:30 plus the locale's PM marker.
		holder.txtDiningTime.setText(Utilities.getFormattedDate(spa.getStartTime(),"HH:mm","hh:mm a"));
		// The tag and the listener are set on every bind, so a recycled row never carries the
		// previous slot.
		holder.txtRequest.setTag(spa);
		holder.txtRequest.setOnClickListener(listener);
		BaseApplication.themeManager.setShapeBackgroundColor(holder.txtRequest.getBackground());
		BaseApplication.themeManager.applyB1TextStyle(holder.txtRequest);
		BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningTime);
		BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningName);
		BaseApplication.themeManager.setCircledViewClickableBackground(holder.txtRequest);
		BaseApplication.themeManager.applyPrimaryFontColor(holder.txtRequest);

	}

	@Override
	public BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Picks the filled shape when selected and the outlined shape otherwise; on API 16 and later
	 * it uses setBackground, below that setBackgroundDrawable.
	 */
	public void setBackground(TextView view, boolean isSelected) {
		if (!isSelected) {
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners));

			} else {
				view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners));
			}

		} else {
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners_filled));

			} else {
				view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners_filled));
			}
		}
	}

	/**
	 * txtRequest is read from the layout's txtDiningRequest id.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		TextView txtDiningName;
		TextView txtDiningTime;
		TextView txtRequest;

		ViewHolder(View rootView) {
			txtDiningName = (TextView) rootView.findViewById(R.id.txtDiningName);
			txtDiningTime = (TextView) rootView.findViewById(R.id.txtDiningTime);
			txtRequest = (TextView) rootView.findViewById(R.id.txtDiningRequest);
		}
	}
}
