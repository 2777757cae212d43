/*
 * Binds an ItemDetail to a head-count list row, showing the sale item name, the price after any
 * discount, and a tick icon for selected items. The ViewBinder base supplies the row layout, and
 * bindView expects the row's tag to hold the ViewHolder built by createViewHolder.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.event.ItemDetail;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class HeadCountBinderExtended extends ViewBinder<ItemDetail>
{
    private Context context;
    private View.OnClickListener listener;
    private boolean fromReservation;

    public HeadCountBinderExtended(Context context, View.OnClickListener listener, boolean fromReservation)
    {
        super(R.layout.list_item_head_count);
        this.context = context;
        this.fromReservation=fromReservation;
    }

    @Override
    public void bindView(ItemDetail item, int position, int viewType, View convertView, Activity activity)
    {
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Net price: a price of 50 with a discount of 10 shows as 40, while a zero or negative
        // discount leaves the price unchanged.
        double price=item.getPrice();
        if(item.getDiscount()>0)
            {
                price=(price-item.getDiscount());
            }

        // When the name is null, the text view is left as it was.
        if(item.getSaleItemName()!=null)
        {
            holder.txtClientName.setText(item.getSaleItemName());
        }

        holder.txtPrice.setText(Utilities.getCurrencyWithAmountInt(price));
        // In reservation mode, a selected item also needs a positive quantity to show the tick.
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        if(fromReservation) {
            if(item.isSelected() && item.getQuantity()>0)
                holder.imgClick.setVisibility(View.VISIBLE);
            else
                holder.imgClick.setVisibility(View.INVISIBLE);
        }else{
            if(item.isSelected())
                holder.imgClick.setVisibility(View.VISIBLE);
            else
                holder.imgClick.setVisibility(View.INVISIBLE);
        }

        // The tick is tinted with the theme's font background color on every bind.
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

    }

    @Override
    public BaseViewHolder createViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends BaseViewHolder
    {
        TextView txtClientName;
        TextView txtPrice;
        ImageView imgClick;

        /**
         * Looks up the three row views once, so bindView only sets their content.
         */
        ViewHolder(View view)
        {
            txtClientName=(TextView) view.findViewById(R.id.txtClientName);
            txtPrice=(TextView) view.findViewById(R.id.txtPrice);
            imgClick=(ImageView) view.findViewById(R.id.imgClick);
        }
    }
}
