package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.ItemDetail;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;
import com.squareup.picasso.RequestCreator;

public class EventsAttendeesBinderExtended extends ViewBinder<Attendee> {
    private Context context;
    private View.OnClickListener listener;


    public EventsAttendeesBinderExtended(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_my_guests);
        this.context = context;
        this.listener = listener;
    }


    /**
     * Returns true when at least one item is a selected head count item with a quantity above 0;
     * it scans the whole list without stopping early.
     */
    private boolean checkIfFromReservation(Attendee attendee) {
        boolean fromReservation = false;
        for (ItemDetail itemDetail : attendee.getItems()) {
            if (itemDetail.isHeadCount() && itemDetail.isSelected() && itemDetail.getQuantity()>0) {
                fromReservation = true;
            }
        }
        return fromReservation;
    }


    @Override
    public void bindView(Attendee attendee, int position, int viewType, View convertView, Activity activity) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // With image info and a context, the picture loads with the profile drawable as
        // placeholder; otherwise the profile drawable itself is loaded through Picasso when an
        // instance is available.
        if(attendee.getPictureImage()!=null && attendee.getPictureImage().getImageInfo()!=null) {
            if(context!=null) {
            Utilities.displayImage(context, attendee.getPictureImage().getImageInfo(),
                        holder.iconMemberPicture, R.drawable.ic_menu_profile);
            }
        }else if(Utilities.picasso(this.context)!=null){
            RequestCreator requestCreator= Utilities.picasso(this.context).load(R.drawable.ic_menu_profile);
            requestCreator.placeholder(R.drawable.ic_menu_profile);
            requestCreator.into(holder.iconMemberPicture);
        }

        // System members show their tag name, others their display name.
        holder.txtName.setText(attendee.isSystemMember()?attendee.getTagName(): attendee.getDisplayName());
        // Type 2 reads "Child"; any other type, including 0, reads "Adult".
        if(attendee.getType()==2){
            holder.txtType.setText("Child");
        }else{
            holder.txtType.setText("Adult");
        }

        // When the items list is null or empty, the charges text is set to a zero total.
        if (attendee.getItems()!=null && attendee.getItems().size() > 0) {
            double charges = 0;
            boolean addFromReservation = checkIfFromReservation(attendee);
            // Each head count item adds its price once whatever its quantity, minus the discount
            // when that is positive; other items add the net price times the quantity.
            for (ItemDetail _item : attendee.getItems()) {
                if (_item.isHeadCount() && _item.isSelected() && _item.getQuantity()>0) {
                    if (_item.getDiscount() > 0) {
                        charges += _item.getPrice() - _item.getDiscount();
                    } else {
                        charges += _item.getPrice() * 1;
                    }
                } else if (_item.isHeadCount() && _item.isSelected() && !addFromReservation) {
                    if (_item.getDiscount() > 0) {
                        charges +=  _item.getPrice() -  _item.getDiscount();
                    } else {
                        charges +=  _item.getPrice() * 1;
                    }

                } else if (_item.isSelected() && !_item.isHeadCount() && _item.getQuantity()>0) {
                    if (_item.getDiscount() > 0) {
                        charges += (_item.getPrice() - _item.getDiscount()) * _item.getQuantity();
                    } else {
                        charges += _item.getPrice() * _item.getQuantity();
                    }
                }
            }
            holder.txtCharges.setText(Utilities.getCurrencyWithAmountInt(charges));

        } else {
            holder.txtCharges.setText(Utilities.getCurrencyWithAmountInt(0d));
        }
        Utilities.applyMarquee(holder.txtCharges);
        // The attendee is stored on the delete icon so the shared listener can tell which
        // attendee's icon was tapped.
        holder.imgDeleteGuest.setTag(attendee);
        holder.imgDeleteGuest.setOnClickListener(listener);

        BaseApplication.themeManager.applyB1TextStyle(holder.txtName);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtType);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtCharges);

        // Both icons are tinted with the theme's font background color on every bind.
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgDeleteGuest,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgMoveForward,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());


    }

    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new ViewHolder(parentView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        ImageView iconMemberPicture;
        ImageView imgDeleteGuest;
        ImageView imgMoveForward;
        TextView txtName;
        TextView txtCharges;
        TextView txtType;

        ViewHolder(View itemView) {
            iconMemberPicture = itemView.findViewById(R.id.iconMemberPicture);
            imgDeleteGuest = itemView.findViewById(R.id.imgDeleteGuest);
            imgMoveForward = itemView.findViewById(R.id.imgMoveForward);
            txtName = itemView.findViewById(R.id.txtName);
            txtCharges = itemView.findViewById(R.id.txtCharges);
            txtType = itemView.findViewById(R.id.txtType);
        }
    }

}
