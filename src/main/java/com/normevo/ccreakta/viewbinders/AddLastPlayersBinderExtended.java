/*
 * Shows each extended tee-time reservation as one row of player display names separated by
 * slashes. A filled circle marks a selected item and an empty one an unselected item. No theme
 * text style is applied to the name.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class AddLastPlayersBinderExtended extends ViewBinder<ReservationTeeTimeExtended> {
	private Context context;
	private View.OnClickListener listener;

	public AddLastPlayersBinderExtended(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_players);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void bindView(ReservationTeeTimeExtended item, int pos, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.txtNameOfPlayer.setText(getNamesOfPlayers(item));
		// Both branches set the image because row views are reused; otherwise a previous row's
		// circle could remain.
		if (item.isSelected()) {
			holder.imgSelect.setImageResource(R.drawable.ic_circle_active);
		} else {
			holder.imgSelect.setImageResource(R.drawable.ic_circle_inactive);
		}
	}

	/**
	 * Appends " / " after every name, then drops the final three characters. For example, "Ann"
	 * and "Bo" become "Ann / Bo / " and then "Ann / Bo".
	 */
	private String getNamesOfPlayers(ReservationTeeTimeExtended item) {
		StringBuilder sbudString = new StringBuilder();
		for (PlayerTeeTime player : item.getPlayers()) {
			sbudString.append(player.getDisplayName() + " " + "/" + " ");
		}
		String namesOfPlayer = sbudString.toString();
		return namesOfPlayer.substring(0, namesOfPlayer.length() - 3);
	}

	@Override
	public ViewBinder.BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Holds the circle image and the name text of list_item_players. bindView reads it from the
	 * row view's tag.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		ImageView imgSelect;
		TextView txtNameOfPlayer;

		ViewHolder(View v) {
			this.imgSelect = (ImageView) v.findViewById(R.id.imgSelect);
			this.txtNameOfPlayer = (TextView) v.findViewById(R.id.txtNameOfPlayer);
		}
	}
}
