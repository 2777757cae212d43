/*
 * Binds each payment due to a row showing its receivable type, the formatted amount due, the
 * client's unit from the global Configuration and an editable payment amount. Typing into that
 * field parses the text into the Payment's edit amount and then calls the item callback with null,
 * so the entities, not the views, hold what the user entered. Each holder keeps its current
 * TextWatcher so the next bind can detach it before the field is reused.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.model.payment.Payment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class DuePaymentsBinder extends ViewBinder<Payment> {

	private Context context;
	private View.OnClickListener listener;
	private OnItemClickCallback onItemClickCallback;
	private Payment entityTemp;

	public DuePaymentsBinder(Context context, View.OnClickListener listener, OnItemClickCallback onItemClickCallback) {
		super(R.layout.list_item_due_payments);
		this.context = context;
		this.onItemClickCallback=onItemClickCallback;
	}

	@Override
	public void bindView(Payment entity, int position, int viewType, View convertView, Activity activity) {
		ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.txtReceiveType.setText(entity.getReceivableType().getName());
		holder.txtAmountDue.setText(Utilities.getCurrencyWithAmount(entity.getAmount().toString()));
		holder.txtUnit.setText(Configuration.getInstance().getClient().getUnit());
		double amount = entity.getEdtTextAmount();
		// Detaching before setText also stops the programmatic text change from firing any
		// watcher, because the new watcher is only attached afterwards.
		if (holder.amountWatcher != null) {
			holder.txtPaymentAmt.removeTextChangedListener(holder.amountWatcher);
		}
		// A stored 0 shows as an empty field; otherwise Double.toString is used, so 100 shows as
		// "100.0" and 12.5 as "12.5".
		holder.txtPaymentAmt.setText(amount != 0 ? Double.toString(entity.getEdtTextAmount()) : "");
		holder.txtPaymentAmt.setTag(entity);

		// The watcher of the previous bind is removed above, so edits only reach the current entity.
		holder.amountWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Empty text, or text that is not yet a number such as ".", stores 0.
				if(!editable.toString().equalsIgnoreCase(""))
				{
					try {
						entity.setEdtTextAmount(Double.parseDouble(editable.toString()));
					} catch (NumberFormatException e) {
						entity.setEdtTextAmount(0);
					}
				}else{
					entity.setEdtTextAmount(0);
				}
				// The callback gets null rather than the entity, and it runs on every change,
				// including a cleared field.
				if(onItemClickCallback!=null){
					onItemClickCallback.onItemClicked(null);
				}
			}

		};
		holder.txtPaymentAmt.addTextChangedListener(holder.amountWatcher);

	}

	@Override
	public BaseViewHolder createViewHolder(View parentView) {
		return new ViewHolder(parentView);
	}

	protected static class ViewHolder extends BaseViewHolder {
		TextView txtReceiveType;
		TextView txtAmountDue;
		TextView txtUnit;
		TextView txtPaymentAmt;
		/**
		 * The watcher attached by the last bind, kept so the next bind can remove it.
		 */
		TextWatcher amountWatcher;

		ViewHolder(View itemView) {
			txtReceiveType = itemView.findViewById(R.id.txtReceiveType);
			txtAmountDue = itemView.findViewById(R.id.txtAmountDue);
			txtUnit = itemView.findViewById(R.id.txtUnit);
			txtPaymentAmt = (AnyEditTextView) itemView.findViewById(R.id.txtPaymentAmt);

		}
	}



}
