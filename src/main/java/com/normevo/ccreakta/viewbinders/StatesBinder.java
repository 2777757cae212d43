/*
 * Binds a State into the generic listener row layout, showing only the state's name.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.lookup.State;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class StatesBinder extends ViewBinder<State> {

	private View.OnClickListener listener;
	private Context context;

	public StatesBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_generic_listener);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void bindView(State state, int position, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.txtInfo.setText(state.getStateName());
		// The selection image is hidden on every bind, so the generic layout acts as a plain text
		// row and a recycled row never shows that image.
		holder.imgSelection.setVisibility(View.GONE);

	}

	@Override
	public BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Holds the text view and the selection image, looked up once from the generic row layout.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		TextView txtInfo;
		ImageView imgSelection;

		ViewHolder(View rootView) {
			txtInfo = (TextView) rootView.findViewById(R.id.txtInfo);
			imgSelection = (ImageView) rootView.findViewById(R.id.imgSelection);
		}
	}
}
