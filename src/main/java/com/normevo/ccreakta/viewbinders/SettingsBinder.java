/*
 * Binds Client items into list_item_settings rows. Each row shows the client name and a check
 * image marking the client flagged as default.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class SettingsBinder extends ViewBinder<Client> {
    private View.OnClickListener listener;
    private Context context;

    public SettingsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_settings);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void bindView(Client model, int position, int viewType, View convertView, Activity activity) {
        ViewHolder validateUserHolder = (ViewHolder) convertView.getTag();
        validateUserHolder.txtClientName.setText(model.getClientName());
        // Only the value 1 counts as default. Any other value makes the image INVISIBLE, which
        // keeps its space so the names stay aligned.
        if (model.getIsDefault()==1){
            validateUserHolder.imgClick.setVisibility(View.VISIBLE);
        } else {
            validateUserHolder.imgClick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtClientName;
        ImageView imgClick;
        ViewHolder(View view) {
            txtClientName = (TextView) view.findViewById(R.id.txtClientName);
            imgClick=(ImageView)view.findViewById(R.id.imgClick);
        }
    }
}
