package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Binds one course per item; a selected course is drawn filled with the top bar colour and white
 * text, an unselected one the reverse.
 */
public class TeeSheetLocationAdapter extends RecyclerView.Adapter<TeeSheetLocationAdapter.TeeSheetLocationHolder> {
    ArrayList<Course> mData;
    private final Context context;
    private final View.OnClickListener onClickListener;
    private final TeeSheetNewTheme teeSheetNewTheme;

    /**
     * The list is kept by reference, not copied, so the caller's changes to it show here only
     * after a notify call.
     */
    public TeeSheetLocationAdapter(ArrayList<Course> data, Context context,
                                   View.OnClickListener onClickListener, TeeSheetNewTheme teeSheetNewTheme) {
        this.context = context;
        this.mData = data;
        this.onClickListener=onClickListener;
        this.teeSheetNewTheme = teeSheetNewTheme;
    }
    /**
     * Clears the shape fill to transparent, then tints it with the theme's font background colour.
     * Any exception is logged and the view keeps whatever background it had.
     */
    private void createWhiteBorderShape(TextView txtDate) {
        try {
            BaseApplication.themeManager.setShapeBackgroundColor(txtDate.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(txtDate.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.applyBackgroundFontColor(txtDate);

        }catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }
    /**
     * Returns the data item associated with the specified position
     * in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    public Course getItem(int position) {
        // Returns null when no list was given, but getItemCount below still calls size() on that
        // list and would throw.
        if (null == mData) {
            return null;
        }
        return mData.get(position);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the ViewHolder to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself
     * is invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(TeeSheetLocationHolder holder, int position) {
        // Any exception while binding is logged and swallowed, so a bad course leaves the row
        // partly bound instead of crashing the list.
        try {
            Course course=mData.get(position);
            // Both branches must set background and font colour, because recycled holders keep the
            // colours of the course they showed before.
            if (course.isSelected()) {
                BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, "#ffffff");

            } else {
                BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(), "#ffffff");
                BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, teeSheetNewTheme.getTeeSheetTopBarColor());
            }
            holder.txtInfo.setText(course.getCourseName());
            // The click listener is shared by all rows and finds its course through this tag, so
            // the tag must be set before the listener.
            holder.txtInfo.setTag(course);
            holder.txtInfo.setOnClickListener(onClickListener);
            if(mData!=null) {
                // Only one or two courses get a width from Utilities.convertTOWidth; with three or
                // more, the layout's own width is used.
                if ((mData.size()) > 0 && mData.size() < 3) {
                Utilities.convertTOWidth(context,mData.size(),holder.txtInfo);
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link android.view.View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public TeeSheetLocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text_view, parent, false);
        return new TeeSheetLocationHolder(view);
    }

    public void setBackgroundDrawable(TextView textView, Drawable drawable, String fontColor) {
        if (textView != null) {
            // Below API 16 only the deprecated setBackgroundDrawable exists. fontColor must be a
            // colour string Color.parseColor accepts, or it throws.
            if (Build.VERSION.SDK_INT < 16) {
                textView.setBackgroundDrawable(drawable);

            } else {
                textView.setBackground(drawable);
            }
            textView.setTextColor(Color.parseColor(fontColor));

        }
    }

    public class TeeSheetLocationHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;
        /**
         * This field is never assigned in the holder, so it stays null.
         */
        LinearLayout linParentContainer;
        public TeeSheetLocationHolder(View v) {
            super(v);
            txtInfo = (TextView) v.findViewById(R.id.txtInfo);
        }
    }

}
