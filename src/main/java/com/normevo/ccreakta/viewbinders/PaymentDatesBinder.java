/*
 * Shows each string item as the text of a generic list row and hides its selection icon, using the
 * same layout as the payment card binder.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class PaymentDatesBinder extends ViewBinder<String> {
    private Context context;
    private View.OnClickListener listener;

    public PaymentDatesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    public void bindView(String item, int index, int position, View rowView, Activity owner) {
        ViewHolder model = (ViewHolder) rowView.getTag();
        // A null item makes TextView show empty text.
        model.txtInfo.setText(item);
        model.imgSelection.setVisibility(View.GONE);
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Caches the two views bindView needs, once per inflated row.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View itemView) {
            this.txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
            this.imgSelection = (ImageView) itemView.findViewById(R.id.imgSelection);
        }
    }
}
