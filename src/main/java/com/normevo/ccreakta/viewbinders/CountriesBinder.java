/*
 * Binds each country to a generic list row, showing its name and hiding the row's selection image;
 * createViewHolder looks up the two views once, and bindView reads that holder back from the
 * view's tag.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class CountriesBinder extends ViewBinder<Country> {

    private Context context;

    private View.OnClickListener listener;


    public CountriesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void bindView(Country model, int position, int viewType, View convertView, Activity activity) {
        // Fails with ClassCastException when the tag holds a holder from another binder.
        CountriesBinder.ViewHolder holder = (CountriesBinder.ViewHolder) convertView.getTag();
        holder.txtInfo.setText(model.getCountryName());
        // Hidden on every bind, so a reused row never shows a selection image for a country.
        holder.imgSelection.setVisibility(View.GONE);
    }


    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new CountriesBinder.ViewHolder(parentView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View itemView) {
            txtInfo = itemView.findViewById(R.id.txtInfo);
            imgSelection = itemView.findViewById(R.id.imgSelection);
        }
    }

}
