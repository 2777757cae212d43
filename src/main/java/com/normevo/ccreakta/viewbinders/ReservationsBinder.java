/*
 * Binds one dining location row with up to three time slots. Each slot is a TextView shown when
 * its time is non-null and made INVISIBLE otherwise, so the remaining slots keep their positions.
 * All slots share one listener and, when shown, carry the item as their tag. setBackground gives
 * selected slots the filled rounded shape and the others the outlined one, and the SDK level read
 * once per binder picks the background API.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.dining.model.UnReservedDiningLocal;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class ReservationsBinder extends ViewBinder<UnReservedDiningLocal> {
    private Context context;
    private View.OnClickListener listener;
    /**
     * Read once per binder instance and used by setBackground to choose between the older and
     * newer APIs.
     */
    final int sdk = Build.VERSION.SDK_INT;
    private final Animation animFadeIn, animFadeOut;

    public ReservationsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_available_dining_reservations);
        this.context = context;
        this.listener = listener;

        // Both animations are loaded once per binder from the context passed in.
        animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
    }

    public void bindView(UnReservedDiningLocal item, int index, int position, View rowView, Activity owner) {

        ViewHolder model = (ViewHolder) rowView.getTag();

        // INVISIBLE rather than GONE keeps the empty slot's space, so slots two and three stay in
        // their columns.
        if (item.getTime1() != null) {
            model.txtItem0.setVisibility(View.VISIBLE);
            model.txtItem0.setText(item.getTime1());
            model.txtItem0.setTag(item);
        } else {
            model.txtItem0.setVisibility(View.INVISIBLE);
        }
        if (item.getTime2() != null) {
            model.txtItem1.setVisibility(View.VISIBLE);
            model.txtItem1.setText(item.getTime2());
            model.txtItem1.setTag(item);
        } else {
            model.txtItem1.setVisibility(View.INVISIBLE);
        }
        if (item.getTime3() != null) {
            model.txtItem2.setVisibility(View.VISIBLE);
            model.txtItem2.setText(item.getTime3());
            model.txtItem2.setTag(item);
        } else {
            model.txtItem2.setVisibility(View.INVISIBLE);
        }

        model.txtItem0.setOnClickListener(listener);
        model.txtItem1.setOnClickListener(listener);
        model.txtItem2.setOnClickListener(listener);

        model.txtLocationName.setText(item.getLocationName());

        // Backgrounds are reset from the selection flags on every bind, so a reused row does not
        // keep an earlier highlight.
        setBackground(model.txtItem0, item.isTime1Selected());
        setBackground(model.txtItem1, item.isTime2Selected());
        setBackground(model.txtItem2, item.isTime3Selected());
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Picks the filled rounded shape when selected and the outlined one otherwise, loading the
     * drawable from the binder's context.
     */
    public void setBackground(TextView txtView, boolean isSelected) {
        if (isSelected) {
            // View.setBackground(Drawable) exists only from API 16, so older devices use the
            // deprecated setBackgroundDrawable and Resources.getDrawable.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                txtView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.shape_circled_corners_filled));
            } else {
                txtView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_circled_corners_filled));
            }
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                txtView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.shape_circled_corners));
            } else {
                txtView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_circled_corners));
            }

        }

    }

    /**
     * Looks up the location name, the three slot views and the reserve button once per inflated
     * row.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtLocationName;
        TextView txtItem0;
        TextView txtItem1;
        TextView txtItem2;
        Button btnReserve;

        ViewHolder(View itemView) {
            txtLocationName = itemView.findViewById(R.id.txtLocationName);
            txtItem0 = itemView.findViewById(R.id.txtItem0);
            txtItem1 = itemView.findViewById(R.id.txtItem1);
            txtItem2 = itemView.findViewById(R.id.txtItem2);
            btnReserve = itemView.findViewById(R.id.btnReserve);
        }
    }
}
