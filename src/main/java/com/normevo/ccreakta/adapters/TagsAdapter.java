/*
 * Shows buddy tags as tappable labels whose look depends on each tag's active flag: active tags
 * are drawn filled with light text, and inactive ones get a cornered background recolored through
 * the theme manager. The list passed to the constructor replaces the field's initial empty list,
 * so addAll and clear change the caller's list in place and then refresh the whole view. Each
 * label carries its BuddyTags as a tag for the shared click listener.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.BuddisChatHolder> {

    /**
     * The constructor replaces this empty list; it only matters if a constructor ever leaves the
     * field unset.
     */
    private List<BuddyTags> tagsList = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;

    /**
     * Replaces the contents rather than appending; a null or empty argument simply empties the
     * list. With a null tagsList, clear() throws, which is caught and logged, and no refresh
     * happens.
     */
    public void addAll(ArrayList<BuddyTags> objects) {
        try {
            if(objects != null && !objects.isEmpty()){
                tagsList.clear();
                tagsList.addAll(objects);
            }else{
                tagsList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Unlike addAll, this guards a null list, so the refresh still runs.
     */
    public void clear() {
        try {
            if(tagsList != null){
                tagsList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public TagsAdapter(Context mContext, List<BuddyTags> individualChatHistoryList, View.OnClickListener listener) {
        this.tagsList = individualChatHistoryList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return tagsList != null ? tagsList.size() : 0;
    }

    public class BuddisChatHolder extends RecyclerView.ViewHolder {

        TextView txtInfo;

        public BuddisChatHolder(View view) {
            super(view);
            txtInfo = view.findViewById(R.id.txtInfo);
        }
    }

    @Override
    public void onBindViewHolder(final BuddisChatHolder heldier, int position) {
        BuddyTags individualProfileInfo = tagsList.get(position);
        if (individualProfileInfo != null) {
            try {
                heldier.txtInfo.setText(individualProfileInfo.getTagName());
                // Both branches set background and text color, so recycled labels never keep the
                // style of a tag with the other state.
                if(individualProfileInfo.isActive()) {
                    BaseApplication.themeManager.setBackgroundColor(heldier.txtInfo, "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(heldier.txtInfo, "#ffffff");
                }else{
                    // The new drawable must be set before getBackground() is read below, so the
                    // recoloring applies to it and not to the previous background.
                    setBackgroundDrawable(heldier.txtInfo, Utilities.getDrawableForViews(mContext, R.drawable.shape_cornered_white_transparent), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    BaseApplication.themeManager.setShapeBackgroundColor(heldier.txtInfo.getBackground(), "#00000000");
                    BaseApplication.themeManager.setShapeBackgroundColorEditText(heldier.txtInfo.getBackground(), "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(heldier.txtInfo, "#323C47");
                }
                // The listener reads the BuddyTags from this tag to know which label was tapped.
                heldier.txtInfo.setTag(individualProfileInfo);
                heldier.txtInfo.setOnClickListener(listener);
            } catch (Exception ex) {
                // Logging is wrapped again so a failure while logging cannot escape
                // onBindViewHolder.
                try {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        }
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_text_view, viewGroup, false);
        BuddisChatHolder holder = new BuddisChatHolder(view);
        return holder;
    }

    /**
     * Sets the background with the API-level-correct call, then sets the text color; colorCode
     * must be a format Color.parseColor accepts, or it throws IllegalArgumentException. A null
     * view is ignored.
     */
    public void setBackgroundDrawable(TextView textView, Drawable drawable, String colorCode){
        if(textView!=null) {
            // setBackground exists only from Jelly Bean (API 16), so older devices use the
            // deprecated setter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(drawable);
            } else {
                textView.setBackground(drawable);
            }
            textView.setTextColor(Color.parseColor(colorCode));
        }
    }
}
