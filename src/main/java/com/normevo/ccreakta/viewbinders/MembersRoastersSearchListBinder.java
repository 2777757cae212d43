/*
 * Supplies the custom filter row layout for Alphabets items. bindView fetches the row's holder but
 * writes nothing to the row, so each row shows the layout as inflated.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.Alphabets;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class MembersRoastersSearchListBinder extends ViewBinder<Alphabets>
{
    private Context context;
    private View.OnClickListener listener;

    public MembersRoastersSearchListBinder(Context context, View.OnClickListener listener)
    {
        super(R.layout.list_item_custom_filter);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(Alphabets item, int position, int viewType, View convertView, Activity activity)
    {
        ViewHolder holder = (ViewHolder) convertView.getTag();

    }

    @Override
    public BaseViewHolder createViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends BaseViewHolder
    {
        TextView txtLblAlphabets;

        /**
         * Looks up no views, so txtLblAlphabets keeps its default null.
         */
        ViewHolder(View view)
        {
        }
    }
}
