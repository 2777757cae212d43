/*
 * Shows each integer of a list in a player row as its decimal text and hides the row's selection
 * icon; bindView reads back, from the view's tag, the holder that createViewHolder built.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class ConsectiveSlotsBinder extends ViewBinder<Integer> {

    private Context context;
    private View.OnClickListener listener;

    public ConsectiveSlotsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_players_bigger);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void bindView(Integer model, int position, int viewType, View convertView, Activity activity) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The model is unboxed here, so it must not be null; for example 3 displays as "3".
        holder.txtNameOfPlayer.setText(Integer.toString(model));
        // Hidden on every bind, so no row of this list shows a selection mark.
        holder.imgSelect.setVisibility(View.GONE);
    }

    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new ViewHolder(parentView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        ImageView imgSelect;
        TextView txtNameOfPlayer;

        ViewHolder(View itemView) {
            imgSelect = itemView.findViewById(R.id.imgSelect);
            txtNameOfPlayer = itemView.findViewById(R.id.txtNameOfPlayer);
        }
    }

}
