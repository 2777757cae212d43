/*
 * Binds a plain string into list_item_verbose as the text of its single TextView.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class VerboseBinder extends ViewBinder<String> {

    private View.OnClickListener listener;
    private Context context;

    public VerboseBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_verbose);
        this.context = context;
        this.listener = listener;
    }

    String date = null;
    String[] splittedDate = null;

    @Override
    public void bindView(String verbose, int position, int viewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The string is shown as given, with no formatting, on every bind.
        holder.txtVerbose.setText(verbose);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Caches the txtVerbose view, found once when the row is created.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtVerbose;

        ViewHolder(View rootView) {
            txtVerbose = (TextView) rootView.findViewById(R.id.txtVerbose);
        }
    }
}
