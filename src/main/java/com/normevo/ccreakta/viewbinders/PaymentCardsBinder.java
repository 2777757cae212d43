/*
 * Binds a payment instrument to a generic list row, showing its name and hiding the selection
 * icon. Section items get the theme's primary color for background and text, and other items get
 * the background colors. This lets section headers stand out within the same list.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.payment.PaymentInstrument;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class PaymentCardsBinder extends ViewBinder<PaymentInstrument> {
    private Context context;
    private View.OnClickListener listener;

    public PaymentCardsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    public void bindView(PaymentInstrument item, int index, int position, View rowView, Activity owner) {

        ViewHolder model = (ViewHolder) rowView.getTag();
        int sdk = Build.VERSION.SDK_INT;
        // Both colors are reapplied on every bind, so a row reused between a section and a normal
        // item takes on the right look.
        if (item.isSection()) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                BaseApplication.themeManager.applyPrimaryColor(model.linRoot);
            } else {
                BaseApplication.themeManager.applyPrimaryColor(model.linRoot);
            }
            BaseApplication.themeManager.applyPrimaryFontColor(model.txtInfo);
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                BaseApplication.themeManager.applyBackgroundColor(model.linRoot);
            } else {
                BaseApplication.themeManager.applyBackgroundColor(model.linRoot);
            }
            BaseApplication.themeManager.applyBackgroundFontColor(model.txtInfo);
        }

        // The name is set after styling. The selection icon is hidden on every bind.
        model.txtInfo.setText(item.getInstrumentName());
        model.imgSelection.setVisibility(View.GONE);
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Caches the text, root layout and selection icon once per inflated row.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        LinearLayout linRoot;
        ImageView imgSelection;

        ViewHolder(View itemView) {
            this.txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
            this.linRoot = (LinearLayout) itemView.findViewById(R.id.linRoot);
            this.imgSelection = (ImageView) itemView.findViewById(R.id.imgSelection);
        }
    }
}
