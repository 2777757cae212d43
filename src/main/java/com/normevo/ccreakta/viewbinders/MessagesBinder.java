/*
 * Binds plain message strings to rows of the messages list, setting each string as the row text in
 * the theme's B1 text style.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class MessagesBinder extends ViewBinder<String>
{
    private Context context;
    private View.OnClickListener listener;

    public MessagesBinder(Context context, View.OnClickListener listener)
    {
        super(R.layout.list_item_messages);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(String item, int position, int viewType, View convertView, Activity activity)
    {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A null item shows as empty text, as TextView does for null.
        holder.txtMessage.setText(item);

        // The text style is applied on every bind rather than once at holder creation.
        BaseApplication.themeManager.applyB1TextStyle(holder.txtMessage);

    }

    @Override
    public BaseViewHolder createViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends BaseViewHolder
    {
        TextView txtMessage;

        /**
         * The message view is looked up once per row and reused on every bind.
         */
        ViewHolder(View view)
        {
            txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        }
    }
}
