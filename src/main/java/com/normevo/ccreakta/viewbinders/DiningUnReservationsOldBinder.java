/*
 * Binds each dining slot to a row with its location name, start time and a request button, and
 * greys out slots that cannot seat the attendee count set through setCurrentSelectedAttendees. The
 * button carries the slot as its tag and shares the click listener given to the constructor, so
 * that listener learns from the clicked view which slot was tapped. The attendee count is
 * binder-wide state: it must be set before rows are bound, and rows bound earlier keep the enabled
 * state they had.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.dining.model.DiningSlot;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.util.StringTokenizer;

public class DiningUnReservationsOldBinder extends ViewBinder<DiningSlot> {

    private Context context;
    private View.OnClickListener listener;
    private Animation animFadeIn;
    private Animation animFadeOut;
    final int sdk = android.os.Build.VERSION.SDK_INT;
    StringTokenizer stringTokenizer;
    String[] timeToken = null;
    String finalTime = "";
    /**
     * Optional button text; when it is null or empty, the button keeps the text it already has.
     */
    private final String label;
    /**
     * Defaults to 0 until the setter is called, which enables only slots whose capacity range
     * includes 0.
     */
    private int currentSelectedAttendees;


    public DiningUnReservationsOldBinder(Context context, View.OnClickListener listener,String label) {
        super(R.layout.list_item_old_dining);
        this.context=context;
        this.listener=listener;
        this.label=label;
        // Both animations are loaded once here from the context rather than on each bind.
        animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);

    }

    @Override
    public void bindView(DiningSlot diningList, int position, int viewType, View convertView, Activity activity) {
        final ViewHolder headerv = (ViewHolder) convertView.getTag();
        headerv.txtDiningName.setText(diningList.getLocationName());
        headerv.txtDiningTime.setText(diningList.getStartTime());
        headerv.txtDiningRequest.setTag(diningList);
        headerv.txtDiningRequest.setOnClickListener(listener);
        if (label!=null && !label.isEmpty()) {
            headerv.txtDiningRequest.setText(label);
        }

        BaseApplication.themeManager.setShapeBackgroundColor(headerv.txtDiningRequest.getBackground());
        BaseApplication.themeManager.applyB1TextStyle(headerv.txtDiningRequest);
        BaseApplication.themeManager.applyB1TextStyle(headerv.txtDiningTime);
        BaseApplication.themeManager.applyB1TextStyle(headerv.txtDiningName);
        BaseApplication.themeManager.setCircledViewClickableBackground(headerv.txtDiningRequest);
        BaseApplication.themeManager.applyPrimaryFontColor(headerv.txtDiningRequest);

        // Both bounds are inclusive: with minimum 2 and maximum 6, any count from 2 through 6
        // enables the button and hides the overlay, while 7 disables it and shows the overlay.
        if (currentSelectedAttendees>=diningList.getMinCapacity() && currentSelectedAttendees<=diningList.getMaxCapacity()) {
            headerv.txtDiningRequest.setEnabled(true);
            headerv.viewDisable.setVisibility(View.GONE);
        } else  {
            headerv.txtDiningRequest.setEnabled(false);
            headerv.viewDisable.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new ViewHolder(parentView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtDiningName,txtDiningRequest,txtDiningTime;

         LinearLayout parentView;
         View viewDisable;
        ViewHolder(View itemView) {
            txtDiningName = itemView.findViewById(R.id.txtDiningName);
            txtDiningTime =  itemView.findViewById(R.id.txtDiningTime);
            txtDiningRequest =  itemView.findViewById(R.id.txtDiningRequest);
            parentView = itemView.findViewById(R.id.parentView);
            viewDisable = itemView.findViewById(R.id.viewDisable);
        }
    }


    /**
     * Switches a text view between the filled and the outlined rounded shape; before Jelly Bean it
     * uses setBackgroundDrawable, since View.setBackground only exists from API 16.
     */
    public void setBackground(TextView txt, boolean ready) {
        if (ready) {
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners_filled));
            } else {
                txt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners_filled));
            }
        } else {
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners));
            } else {
                txt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners));
            }
        }
    }

    /**
     * Only rows bound after this call use the new count, because bindView reads the field when it
     * runs.
     */
    public void setCurrentSelectedAttendees(int currentSelectedAttendees) {
        this.currentSelectedAttendees = currentSelectedAttendees;
    }
}
