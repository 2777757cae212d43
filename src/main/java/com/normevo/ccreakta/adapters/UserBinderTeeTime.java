/*
 * Shows a list of MemberBuddy entries in a RecyclerView, mixing section header rows and member
 * rows according to each entry's member type. Member rows show a photo or tinted placeholder, a
 * name, a selection tick and an action button. The button's visibility, label and colours depend
 * on the adapter's mode value, the entry's selection, invite and reference flags, and whether the
 * entry is the signed-in member. All clickable views share one click listener and carry their
 * MemberBuddy as tag, so the listener reads the clicked entry from the view. The list is held by
 * reference and changed through removeItem or setMembers, after which notifyChange redraws it and
 * tells the callback whether more than ten entries are present.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class UserBinderTeeTime extends RecyclerView.Adapter implements OnReceivedCallBack {

    private static final String TAG = "UserBinderTeeTime";

    private static final int VIEW_TYPE_BUDDY = 0;
    private static final int VIEW_TYPE_MEMBER = 1;
    /**
     * These values are compared with MemberBuddy.getMemberType(). onCreateViewHolder builds a
     * member row only for 2 and a header for anything else, while onBindViewHolder treats only 1
     * as a header.
     */
    private final int HEADER_TYPE = 1;
    private final int MEMBER_TYPE = 2;
    private final Drawable drawableChecked;
    private final Drawable drawableUnchecked;
    private final View.OnClickListener listener;
    private final TeeSheetNewTheme teeSheetNewTheme;
    private final OnReceivedCallBack callBack;
    private final TeeTimeProperties teeTimeProperties;
    /**
     * Display mode passed by the caller; bind checks it against 0 and 3, and notifyChange hands it
     * back to the callback.
     */
    private int type;
    /**
     * Holds the caller's list by reference, so edits made on either side appear here on the next
     * notify.
     */
    private ArrayList<MemberBuddy> members = null;
    private Context mContext;

    public UserBinderTeeTime(Context mContext, ArrayList<MemberBuddy> object, View.OnClickListener listener,
                       TeeSheetNewTheme teeSheetNewTheme, int type, Drawable drawableChecked, Drawable drawableUnchecked,
                             TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack) {
        this.mContext = mContext;
        this.listener = listener;
        this.teeSheetNewTheme = teeSheetNewTheme;
        this.members = object;
        this.drawableChecked = drawableChecked;
        this.drawableUnchecked = drawableUnchecked;
        this.type = type;
        this.teeTimeProperties = teeTimeProperties;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entry itself, so headers and members can be interleaved
        // anywhere in one list.
        return members.get(position).getMemberType();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made to it show once a notify
     * call follows.
     */
    public ArrayList<MemberBuddy> getMembers() {
        try {
            return members;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return null;
    }

    /**
     * Redraws every row, then reports to the callback whether the list holds more than ten
     * entries, together with the mode. For example, 11 entries send true and 10 send false. The
     * callback is skipped when either the list or the callback is null.
     */
    public void notifyChange() {
        try {
            this.notifyDataSetChanged();
            if (members != null && callBack != null) {
                callBack.onReceived(members.size() > 10, type);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are bound by the holder's own view type; anything other than the header value is
        // cast to a member row.
        if (holder.getItemViewType() != HEADER_TYPE){
            MemberBuddy struct = members.get(position);
            UserBinder binder = (UserBinder) holder;
            binder.bind(struct, position);
        }else {
            MemberBuddy struct = members.get(position);
            HeaderBinder binder = (HeaderBinder) holder;
            binder.bind(struct, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
         // Only the member value gets the member layout; every other view type gets the header
         // layout.
         if (viewType == MEMBER_TYPE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_users, parent, false);
            return new UserBinder(view);
         }else {
             view = LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.layout_header_external_guests, parent, false);
             return new HeaderBinder(view);
         }
    }

    /**
     * Lets other code ask for a single row to be redrawn: the count argument is used as the
     * adapter position and the object argument is ignored.
     */
    @Override
    public void onReceived(Object object, int currentCount) {
        try {
            this.notifyItemChanged(currentCount);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Changes the shared list only and sends no notify, so the caller must follow with
     * notifyChange or another notify call for the screen to update. A bad position is logged and
     * otherwise ignored.
     */
    public void removeItem(int position) {
        try {
            members.remove(position);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Swaps in a new list and mode without notifying; call notifyChange afterwards so the rows and
     * the callback reflect them.
     */
    public void setMembers(ArrayList<MemberBuddy> members, int type) {
        this.members = members;
        this.type = type;
    }

    /**
     * Holder for a member row; its views are looked up once and reused each time the row is
     * recycled for another entry.
     */
    private class UserBinder extends RecyclerView.ViewHolder {
        LinearLayout list_item_view;
        LinearLayout linRoot;
        ImageView imgTick;
        ImageView imgMember;
        TextView txtViewName;
        TextView txtButton;
        View viewDivider;
        ImageView imgDelete;

        UserBinder(View itemView) {
            super(itemView);
            list_item_view = itemView.findViewById(R.id.list_item_view);
            linRoot = itemView.findViewById(R.id.linRoot);
            imgTick = itemView.findViewById(R.id.imgTick);
            imgMember = itemView.findViewById(R.id.imgMember);
            txtViewName = itemView.findViewById(R.id.txtViewName);
            txtButton = itemView.findViewById(R.id.txtButton);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            imgDelete = itemView.findViewById(R.id.imgDelete);

            // Default filled style for the action button; bind may restyle it for each entry.
            BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
            BaseApplication.themeManager.applyCustomFontColor(txtButton, "#ffffff");

            // One shared listener serves all these views; bind stores the entry on each as its tag
            // so the listener can tell which entry was clicked.
            list_item_view.setOnClickListener(listener);
            linRoot.setOnClickListener(listener);
            imgTick.setOnClickListener(listener);
            txtButton.setOnClickListener(listener);

        }

        /**
         * Applies the entry's data, then sets button and delete visibility in a fixed order:
         * selection and invite flag first, then mode, then the signed-in member check, so the
         * later step wins.
         */
        void bind(MemberBuddy struct, int position) {
            try {
                list_item_view.setTag(struct);
                linRoot.setTag(struct);
                imgTick.setTag(struct);
                txtButton.setTag(struct);
                if (struct != null) {
                    // Writes the current adapter position onto the entry itself, so the entry
                    // records the row it was last bound to.
                    struct.setParticipantId(position);
                    // Uses the first available image: the picture image, then the picture, else a
                    // placeholder tinted with the theme's font background colour. When
                    // Utilities.picasso returns null, no image is loaded.
                    if (struct.getPictureImage() != null && struct.getPictureImage().getImageInfo() != null) {
                        if (Utilities.picasso(mContext) != null) {
                            Utilities.displayImage(mContext, struct.getPictureImage().getImageInfo(), imgMember, R.drawable.image_placeholder);
                        }
                    } else if (struct.getPicture() != null && struct.getPicture().getImageInfo() != null) {
                        if (Utilities.picasso(mContext) != null) {
                            Utilities.displayImage(mContext, struct.getPicture().getImageInfo(), imgMember, R.drawable.image_placeholder);
                        }
                    } else {
                        Drawable memDraw = Utilities.getDrawableForViews(mContext, R.drawable.image_placeholder);
                        BaseApplication.themeManager.getColoredDrawable(memDraw, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        imgMember.setImageDrawable(memDraw);
                    }
                    // A null or empty name leaves the text view as it was.
                    if (struct.getDisplayName() != null && !struct.getDisplayName().isEmpty()) {
                        txtViewName.setText(struct.getDisplayName());
                    }
                    if (struct.isSelected()) {
                        imgTick.setImageDrawable(drawableChecked);
                    } else {
                        imgTick.setImageDrawable(drawableUnchecked);
                    }

                    // At this step a selected entry hides the button. Unselected entries follow
                    // the invite flag: 1 is filled and enabled, 0 is hidden, 3 is outlined with
                    // top-bar text, and any other value leaves the button as it was.
                    if (struct.isSelected()) {
                        txtButton.setVisibility(View.GONE);
                    } else {

                        if (struct.getShowInviteButton() == 1) {
                            BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                            BaseApplication.themeManager.applyCustomFontColor(txtButton, "#ffffff");
                            txtButton.setVisibility(View.VISIBLE);
                            txtButton.setEnabled(true);
                        } else if (struct.getShowInviteButton() == 0) {
                            txtButton.setVisibility(View.GONE);
                        } else if (struct.getShowInviteButton() == 3) {
                            txtButton.setVisibility(View.VISIBLE);
                            BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                            BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                        }
                    }

                    // Red tint for the delete icon, applied on every bind.
                    BaseApplication.themeManager.applyIconsColorFilter(imgDelete, "#E74C3C");

                    // Mode 0 replaces the invite-flag result: the button shows only when the
                    // tee-time properties allow TBD buddy invites and the entry is unselected. For
                    // example, invite flag 0 with that property true still shows it.
                    if (type == 0) {
                        if(teeTimeProperties.isShowTBDInviteBuddy() && !struct.isSelected()){
                            txtButton.setVisibility(View.VISIBLE);
                        }else {
                            txtButton.setVisibility(View.GONE);
                        }
                        imgDelete.setVisibility(View.GONE);
                    } else {
                        // Mode 3 shows the delete icon with the shared listener and hides the
                        // button. Other modes show the button and clear the delete listener, so a
                        // row recycled from mode 3 keeps no handler.
                        if (type == 3) {
                            imgDelete.setTag(struct);
                            imgDelete.setOnClickListener(listener);
                            imgDelete.setVisibility(View.VISIBLE);
                            txtButton.setVisibility(View.GONE);
                        } else {
                            txtButton.setVisibility(View.VISIBLE);
                            imgDelete.setVisibility(View.GONE);
                            imgDelete.setOnClickListener(null);
                        }
                        // Button label and colours depend on the buddy's relation to the member
                        switch (struct.getReferenceType()) {
                            // Reference type 0 gets the filled style, while 1 to 4 get a white
                            // background with top-bar text, and other values keep the previous
                            // label. In mode 3 the label is still set even though the button is
                            // hidden.
                            case 0:
                                txtButton.setText("+ Buddy");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, "#ffffff");
                                break;
                            case 1:
                                txtButton.setText("Remove");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                            case 3:
                                txtButton.setText("Cancel");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                            case 2:
                                txtButton.setText("Unblock");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                            case 4:
                                txtButton.setText("Accept");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                        }
                    }
                    // Runs last, so it overrides everything above: the signed-in member's own row
                    // offers neither delete nor action. INVISIBLE keeps their space so the row
                    // layout does not shift.
                    if (struct.getMemberId() != null && struct.getMemberId().equals(Configuration.getInstance().getMember().getMemberId())) {
                        imgDelete.setVisibility(View.INVISIBLE);
                        txtButton.setVisibility(View.INVISIBLE);
                    }

                }
            } catch (Exception e) {
                // Any failure is logged and swallowed, which can leave the row partly bound.
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }

        }
    }

    /**
     * Holder for a section header row that shows only the entry's name.
     */
    private class HeaderBinder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        HeaderBinder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);

        }

        void bind(MemberBuddy struct, int position) {
            try {
                // A null entry or name leaves the previous title in place.
                if (struct != null && struct.getName() != null) {
                    txtTitle.setText(struct.getName());
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }

        }
    }
}
