/*
 * Binds a Member to the generic listener row, showing only the member's full name with the
 * selection icon hidden.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class MembersBinder extends ViewBinder<Member>
{
    private Context context;
    private View.OnClickListener listener;

    public MembersBinder(Context context, View.OnClickListener listener)
    {
        // Shares the generic listener row layout, whose selection icon this binder does not use.
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(Member item, int position, int viewType, View convertView, Activity activity)
    {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.txtInfo.setText(item.getFullName());
        // The icon is hidden on every bind, so a reused row never shows it.
        holder.imgSelection.setVisibility(View.GONE);

    }

    @Override
    public BaseViewHolder createViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends BaseViewHolder
    {
        TextView txtInfo;
        LinearLayout linRoot;
        ImageView imgSelection;

        /**
         * Looks up all three views, although bindView uses only txtInfo and imgSelection.
         */
        ViewHolder(View view)
        {
            txtInfo = (TextView) view.findViewById(R.id.txtInfo);
            linRoot = (LinearLayout) view.findViewById(R.id.linRoot);
            imgSelection = (ImageView) view.findViewById(R.id.imgSelection);
        }
    }
}
