/*
 * Binds bank account types into the generic list item layout, showing each type's name and hiding
 * the selection image. bindView reads from the row view's tag the view holder that
 * createViewHolder created.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.BankAccountType;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class BankAccountTypesBinder extends ViewBinder<BankAccountType> {
	private Context context;
	private View.OnClickListener listener;

	public BankAccountTypesBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_generic_listener);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void bindView(BankAccountType item, int pos, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.txtInfo.setText(item.getBankAccountTypeName());
		// The selection image is hidden on every bind, so a reused row never shows it.
		holder.imgSelection.setVisibility(View.GONE);
	}

	@Override
	public ViewBinder.BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Looks up the text and image views once per row view, so bindView only sets their content.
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
