/*
 * Binds one row of up to four spa time slots from a SpaListWrapper into the four buttons of
 * list_item_spa_time_slots. Each slot is handled the same way: a present slot is shown, enabled,
 * labelled with its start time in 12-hour form and tagged with its time-slot object for the shared
 * click listener. A missing slot is disabled, labelled NA and made invisible. Because INVISIBLE,
 * unlike GONE, keeps the view's space, the remaining buttons keep their positions. setBackground
 * lets callers switch a button between an outlined and a filled shape.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.dao.spa.SpaListWrapper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.util.StringTokenizer;

public class SpaTimeSlotsBinder extends ViewBinder<SpaListWrapper> {

	private View.OnClickListener listener;
	private Context context;

	public SpaTimeSlotsBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_spa_time_slots);
		this.context = context;
		this.listener = listener;
	}


	StringTokenizer stringTokenizer;
	/**
	 * SDK level captured once per binder for the API check in setBackground.
	 */
	final int sdk = android.os.Build.VERSION.SDK_INT;
	String[] timeToken = null;
	String finalTime = "";


	@Override
	public void bindView(SpaListWrapper spaList, int position, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		// Applied to all four slots before the null checks, so every slot, including hidden ones,
		// is restyled on each bind.
		BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot1);
		BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot2);
		BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot3);
		BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot4);

		if (spaList.getTime1() != null) {
			// A filled slot is set visible and enabled because a recycled row may have hidden
			// or disabled it.
			holder.spaSlot1.setVisibility(View.VISIBLE);
			holder.spaSlot1.setEnabled(true);
			holder.spaSlot1.setText(Utilities.getFormattedDate(spaList.getTime1().getStartTime(), "HH:mm", "hh:mm a"));
			// The tag carries the time-slot object itself, which the listener reads to know which
			// time was chosen.
			holder.spaSlot1.setTag(spaList.getTime1());
			holder.spaSlot1.setOnClickListener(listener);
		} else {
			// For example, a wrapper with only time1 and time2 set leaves slots 3 and 4 disabled,
			// reading NA, and invisible.
			holder.spaSlot1.setEnabled(false);
			holder.spaSlot1.setText("NA");
			holder.spaSlot1.setVisibility(View.INVISIBLE);
		}
		if (spaList.getTime2() != null) {
			holder.spaSlot2.setVisibility(View.VISIBLE);
			holder.spaSlot2.setEnabled(true);
			holder.spaSlot2.setText(Utilities.getFormattedDate(spaList.getTime2().getStartTime(), "HH:mm", "hh:mm a"));
			holder.spaSlot2.setTag(spaList.getTime2());
			holder.spaSlot2.setOnClickListener(listener);
		} else {
			holder.spaSlot2.setEnabled(false);
			holder.spaSlot2.setText("NA");
			holder.spaSlot2.setVisibility(View.INVISIBLE);

		}
		// Same steps as slots 1 and 2 in a different order; the order of these setters does not
		// change the final state.
		if (spaList.getTime3() != null) {
			holder.spaSlot3.setText(Utilities.getFormattedDate(spaList.getTime3().getStartTime(), "HH:mm", "hh:mm a"));
			holder.spaSlot3.setTag(spaList.getTime3());
			holder.spaSlot3.setOnClickListener(listener);
			holder.spaSlot3.setVisibility(View.VISIBLE);
			holder.spaSlot3.setEnabled(true);
		} else {
			holder.spaSlot3.setEnabled(false);
			holder.spaSlot3.setText("NA");
			holder.spaSlot3.setVisibility(View.INVISIBLE);
		}
		if (spaList.getTime4() != null) {
			holder.spaSlot4.setText(Utilities.getFormattedDate(spaList.getTime4().getStartTime(), "HH:mm", "hh:mm a"));
			holder.spaSlot4.setTag(spaList.getTime4());
			holder.spaSlot4.setOnClickListener(listener);
			holder.spaSlot4.setVisibility(View.VISIBLE);
			holder.spaSlot4.setEnabled(true);
		} else {
			holder.spaSlot4.setEnabled(false);
			holder.spaSlot4.setText("NA");
			holder.spaSlot4.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Unlike bindView, which styles through the theme manager, this sets fixed shape drawables: on
	 * API 16 and later through setBackground, below that through setBackgroundDrawable.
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
	 * The casts require the layout to declare these four ids as AnyButtonView.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		AnyButtonView spaSlot1;
		AnyButtonView spaSlot2;
		AnyButtonView spaSlot3;
		AnyButtonView spaSlot4;

		ViewHolder(View rootView) {
			spaSlot1 = (AnyButtonView) rootView.findViewById(R.id.spaSlot1);
			spaSlot2 = (AnyButtonView) rootView.findViewById(R.id.spaSlot2);
			spaSlot3 = (AnyButtonView) rootView.findViewById(R.id.spaSlot3);
			spaSlot4 = (AnyButtonView) rootView.findViewById(R.id.spaSlot4);


		}
	}

}
