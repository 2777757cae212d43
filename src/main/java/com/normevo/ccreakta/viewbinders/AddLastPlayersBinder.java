/*
 * Shows one tee-time reservation per row as its players' display names joined by slashes. A filled
 * or empty circle marks whether the reservation item is selected. The name text gets the theme's
 * B1 text style on each bind.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class AddLastPlayersBinder extends ViewBinder<ReservationTeeTime> {
	private Context context;
	private View.OnClickListener listener;

	public AddLastPlayersBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_players);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void bindView(ReservationTeeTime item, int pos, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.txtNameOfPlayer.setText(getNamesOfPlayers(item));
		// Both branches set the image because row views are reused; setting it in only one branch
		// would leave the previous row's circle showing.
		if (item.isSelected()) {
			holder.imgSelect.setImageResource(R.drawable.ic_circle_active);
		} else {
			holder.imgSelect.setImageResource(R.drawable.ic_circle_inactive);
		}
		BaseApplication.themeManager.applyB1TextStyle(holder.txtNameOfPlayer);
	}

	/**
	 * Each display name is followed by " / ", and the last three characters are then cut off. For
	 * example, players "Ann" and "Bo" build "Ann / Bo / " and return "Ann / Bo".
	 */
	private String getNamesOfPlayers(ReservationTeeTime item) {
		StringBuilder sbudString = new StringBuilder();
		for (PlayerTeeTime player : item.getPlayers()) {
			sbudString.append(player.getDisplayName() + " " + "/" + " ");
		}
		String nameOfPlayer = sbudString.toString();
		return nameOfPlayer.substring(0, nameOfPlayer.length() - 3);
	}

	@Override
	public ViewBinder.BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Holds the circle image and the name text found in list_item_players. bindView expects this
	 * holder in the row view's tag.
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
