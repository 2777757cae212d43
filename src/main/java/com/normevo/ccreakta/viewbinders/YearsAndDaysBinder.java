/*
 * Shows one selectable text entry of a picker list, reading its text and selected flag from a
 * DateHandler and highlighting the entry with the theme's accent colour when it is selected. The
 * base class inflates the row and stores a ViewHolder in its tag through createViewHolder, and
 * bindView then reads that tag back on every bind.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.DateHandler;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class YearsAndDaysBinder extends ViewBinder<DateHandler> {

    private View.OnClickListener listener;

    private Context context;

    /**
     * The picker row layout goes to the base class, which inflates it in createView.
     */
    public YearsAndDaysBinder(Context applicationContext, View.OnClickListener listenerDel) {
        super(R.layout.list_item_double_picker);
        this.context = applicationContext;
        this.listener = listenerDel;
    }

    @Override
    public void bindView(DateHandler dateHandler, int position, int totalSize, View convertView, Activity ctx) {
        // Works only on views built by createView, since that is where the tag is set to this
        // binder's ViewHolder.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.txtInfo.setText(dateHandler.getText());

        // Parsing the accent colour code can throw on a malformed string, and so can a missing
        // part of the theme chain, so failures are logged and the row keeps its previous
        // background.
        try {
            if (dateHandler.isSelected()) {
                holder.txtInfo.setBackgroundColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));
            } else {
                // Rows can be reused, so unselected entries get a fully transparent background to
                // clear any earlier highlight.
                holder.txtInfo.setBackgroundColor(Color.parseColor("#00000000"));
            }
        } catch (Exception exc) {
            Utilities.log(Constants.KEY_PACKAGE, exc.getMessage());
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends ViewBinder.BaseViewHolder {
        TextView txtInfo;

        ViewHolder(View view) {
            txtInfo = view.findViewById(R.id.txtInfo);
        }
    }
}
