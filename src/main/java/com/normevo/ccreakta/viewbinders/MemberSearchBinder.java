/*
 * RecyclerView adapter for member search, in one of two fixed modes. TOP lists picked members as
 * compact rows whose cross icon removes deletable members. MAIN lists results with a tick for
 * members the listener already holds, plus an optional checkbox. The adapter owns a mutable member
 * list: addMember and removeMember change it, refresh the whole list, and then notify the
 * MemberSearchListener, which is also asked whether a member is already chosen. In MAIN mode, row
 * clicks and checkbox changes go to listeners passed in from outside, with the member stored as
 * the view's tag so those listeners can find it.
 */
package com.normevo.ccreakta.viewbinders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class MemberSearchBinder extends RecyclerView.Adapter<MemberSearchBinder.ViewHolder> {

    /**
     * Chosen once per adapter; it decides both the holder setup in onCreateViewHolder and the
     * binding path in onBindViewHolder.
     */
    public enum ListType {
        TOP, MAIN
    }

    /**
     * Highest position that has already slid in. Starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    private Context context;
    /**
     * Starts empty. setMembers swaps in the caller's own list, so later changes the caller makes
     * to that list show at the next refresh.
     */
    private ArrayList<Member> members = new ArrayList<>();

    private MemberSearchListener memberSearchListener;

    private boolean showCheckBox;
    private ListType type;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private View.OnClickListener clickListener;

    /**
     * The checked-change and click listeners stay null here, so MAIN-mode rows get null listeners.
     */
    public MemberSearchBinder(Context context, ListType type, MemberSearchListener memberSearchListener) {
        this.context = context;
        this.type = type;
        this.memberSearchListener = memberSearchListener;
    }

    public MemberSearchBinder(Context context, ListType type, MemberSearchListener memberSearchListener, CompoundButton.OnCheckedChangeListener checkedChangeListener,View.OnClickListener clickListener) {
        this.context = context;
        this.type = type;
        this.memberSearchListener = memberSearchListener;
        this.checkedChangeListener = checkedChangeListener;
        this.clickListener = clickListener;
    }

    /**
     * Animates a row only when its position is beyond every one animated before. For example, rows
     * 0–4 slide in on first display, and scrolling back to row 2 does not replay the animation.
     * Only the TOP mode calls this.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Appends without any duplicate check and refreshes before calling onMemberAdded, so the
     * listener already sees the member in the list.
     */
    public void addMember(Member member)
    {
        members.add(member);
        notifyDataSetChanged();
        memberSearchListener.onMemberAdded();
    }

    /**
     * Unlike setShowCheckBox, this also refreshes, so visible rows change at once.
     */
    public void checkBoxEnabled(boolean showCheckBox)
    {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Clears the list object in place, which is the same object returned by getMembers or passed
     * to setMembers.
     */
    public void clearList() {
        if (members != null) {
            members.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Returns the adapter's own list, so changing it bypasses the adapter's notifications.
     */
    public ArrayList<Member> getMembers() {
        return members;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is only logged, and the row keeps whatever it had bound up
        // to that point.
        try {

            Member member = members.get(position);

            // Image precedence is pictureImage, then picture, then the placeholder. If
            // Utilities.picasso returns null, the image view is left unchanged.
            if (member.getPictureImage() != null && member.getPictureImage().getImageInfo() != null) {
                if (Utilities.picasso(context) != null) {
                    Utilities.displayImage(context, member.getPictureImage().getImageInfo(), holder.imgViewMember, R.drawable.image_placeholder);
                }
            } else if (member.getPicture() != null && member.getPicture().getImageInfo() != null) {
                if (Utilities.picasso(context) != null) {
                    Utilities.displayImage(context, member.getPicture().getImageInfo(), holder.imgViewMember, R.drawable.image_placeholder);
                }
            } else {
                // The placeholder drawable is handed to the theme manager with the font background
                // color before it is shown.
                Drawable drawable=Utilities.getDrawableForViews(context, R.drawable.image_placeholder);
                BaseApplication.themeManager.getColoredDrawable(drawable,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                holder.imgViewMember.setImageDrawable(drawable);
            }

            // A null or empty display name falls back to the full name.
            if (member.getDisplayName() != null && !member.getDisplayName().isEmpty()) {
                holder.txtMemberName.setText(member.getDisplayName());
            } else {
                holder.txtMemberName.setText(member.getFullName());
            }

            // In TOP mode the tick view shows the cross icon set in onCreateViewHolder, and it is
            // hidden for members that cannot be deleted.
            if (type == ListType.TOP) {
                if (!(member.isDeleteAble())) {
                    holder.imgViewTick.setVisibility(View.GONE);
                } else {
                    holder.imgViewTick.setVisibility(View.VISIBLE);
                }
                setAnimation(holder.itemView, position);

                // The position is stored on the view and read back when clicked. Every mutation
                // calls notifyDataSetChanged, which rebinds the rows, so the tag stays in step
                // with the list.
                holder.imgViewTick.setTag(position);
                holder.imgViewTick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletability is checked again at click time against the member currently
                        // at that position.
                        if (members.get(((Integer) v.getTag())).isDeleteAble()) {
                            removeMember(members.get(((Integer) v.getTag())));
                        }
                    }
                });
            } else {
                // A member id of -1 never shows the tick, whatever containsMember would answer.
                if (member.getMemberId() != -1) {
                    holder.imgViewTick.setVisibility(memberSearchListener.containsMember(member) ? View.VISIBLE : View.GONE);
                } else {
                    holder.imgViewTick.setVisibility(View.GONE);
                }
                if (isShowCheckBox()) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setTag(member);
                    holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                // The listener is attached before this call, so setChecked reaches
                // checkedChangeListener whenever the recycled box's state differs from
                // member.isSelected().
                holder.checkBox.setChecked(member.isSelected());

                // The member travels as the tag, so clickListener can tell which row was tapped.
                holder.listItemView.setTag(member);
                holder.listItemView.setOnClickListener(clickListener);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_member_search, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // TOP-mode setup happens once per holder: 2-pixel margins around the picture, the cross
        // icon in place of the tick, and the checkbox hidden. Since the mode never changes,
        // holders never need resetting.
        if (type == ListType.TOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.imgViewMember.getLayoutParams();
            params.topMargin = 2;
            params.bottomMargin = 2;
            viewHolder.imgViewMember.setLayoutParams(params);
            viewHolder.imgViewMember.requestLayout();

            viewHolder.imgViewTick.setImageResource(R.drawable.ic_cross_white);
            viewHolder.imgViewTick.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);

        }

        // Theme styling is applied once at creation rather than on each bind.
        BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgViewTick,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyB1TextStyle(viewHolder.txtMemberName);
        BaseApplication.themeManager.applyBackgroundFontColor(viewHolder.txtMemberName);
        BaseApplication.themeManager.applyDividerColor(viewHolder.viewDivider);

        return viewHolder;
    }

    /**
     * The index is read before removal, so the listener receives the position the member held, or
     * -1 if it was absent. remove deletes the first equal element. Lowering lastPosition means
     * that with lastPosition at 4, a row bound at position 4 after the removal slides in again.
     */
    public void removeMember(Member member) {
        int position = members.indexOf(member);
        lastPosition--;
        members.remove(member);
        notifyDataSetChanged();
        memberSearchListener.onMemberRemoved(member, position);
    }

    /**
     * Replaces the list without notifying, so callers must trigger the refresh themselves.
     */
    public void setMembers(ArrayList<Member> members) {
        this.members = members;
    }

    /**
     * Does not refresh; the change shows only when rows are next bound.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgViewMember;
        AnyTextView txtMemberName;
        ImageView imgViewTick;
        View viewDivider;
        CheckBox checkBox;
        LinearLayout listItemView;

        /**
         * Looks up every row view once. In TOP mode, onCreateViewHolder then adjusts these views.
         */
        ViewHolder(View view) {
            super(view);
            imgViewMember = (ImageView) view.findViewById(R.id.imgMember);
            txtMemberName = (AnyTextView) view.findViewById(R.id.txtViewName);
            imgViewTick = (ImageView) view.findViewById(R.id.imgTick);
            viewDivider = view.findViewById(R.id.viewDivider);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            listItemView = (LinearLayout) view.findViewById(R.id.list_item_view);
        }

    }

    /**
     * containsMember drives the MAIN-mode tick. onMemberRemoved receives the member's index from
     * before removal.
     */
    public interface MemberSearchListener {
        void onMemberAdded();

        boolean containsMember(Member member);

        void onMemberRemoved(Member member, int currentPosition);
    }
}
