/*
 * Binds a list of Notification items into swipeable cards. Each bind writes a sent-on date line, a
 * title that is hidden when empty, and the content. It then tags every clickable view with its
 * notification and wires it to the single listener from the constructor. Theme colors are
 * reapplied on each bind, the card background and the read-swipe action follow the notification's
 * status, and a checkbox appears only when the item asks for it. Once the card is filled, it is
 * measured and the swipe delete icon's height is set from that measurement.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.notification.Notification;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class NotificationsBinderNewDesign extends RecyclerView.Adapter<NotificationsBinderNewDesign.ViewHolder> {
	String[] data;
	private int notificationDateDisplay;
	ArrayList<Notification> mData;
	private final View.OnClickListener listener;
	/**
	 * Overwritten on every bind with the item at the bound position.
	 */
	Notification entity;
	/**
	 * Holds the date line built by the last bind.
	 */
	private String date;

	public NotificationsBinderNewDesign(ArrayList<Notification> data, View.OnClickListener onClickListener, int notificationDateDisplay) {
		this.mData = data;
		this.listener = onClickListener;
		this.notificationDateDisplay = notificationDateDisplay;
	}
	public int getNotificationDateDisplay() {
		return notificationDateDisplay;
	}
	public void setNotificationDateDisplay(int notificationDateDisplay) {
		this.notificationDateDisplay = notificationDateDisplay;
	}
	public class ViewHolder extends RecyclerView.ViewHolder {

		LinearLayout relativeMain, linRoot, linContent;
		LinearLayout relativeMain1;
		LinearLayout linDates;

		TextView txtAnnoucmentTitle, txtAnnouncementDetails, txtDay, txtMonth, txtReadSwipe;
		ImageView imgCancel, imgDelete, imgDeleteSwipe;
		CheckBox checkBox;
		View viewDivider;

		public ViewHolder(View view) {
			super(view);
			relativeMain = (LinearLayout) view.findViewById(R.id.relativeMain);
			relativeMain1 = (LinearLayout) view.findViewById(R.id.relativeMain1);
			linRoot = (LinearLayout) view.findViewById(R.id.linRoot);
			linDates = (LinearLayout) view.findViewById(R.id.linDates);
			linContent = (LinearLayout) view.findViewById(R.id.linContent);
			txtMonth = (TextView) view.findViewById(R.id.txtMonth);
			txtReadSwipe = (TextView) view.findViewById(R.id.txtReadSwipe);
			txtDay = (TextView) view.findViewById(R.id.txtDay);
			txtAnnoucmentTitle = (TextView) view.findViewById(R.id.txtAnnoucmentTitle);
			txtAnnouncementDetails = (TextView) view.findViewById(R.id.txtAnnouncementDetails);
			imgCancel = (ImageView) view.findViewById(R.id.imgCancel);
			imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
			imgDeleteSwipe = (ImageView) view.findViewById(R.id.imgDeleteSwipe);
			checkBox = (CheckBox) view.findViewById(R.id.checkBox);
			viewDivider = view.findViewById(R.id.viewDivider);
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Any exception ends the bind at the failing step and is discarded without logging, so the
		// card keeps whatever the earlier steps and its previous binding left.
		try{
			entity = mData.get(position);
			// The visible line is the fixed prefix followed by the text from the notification's
			// getFormattedDate.
			date = "Sent On : " + entity.getFormattedDate();
			holder.txtMonth.setText(date);

			// The title is shown only when Utilities.notNullOrEmpty accepts it; otherwise it is
			// set to GONE so the card takes no space for it.
			if (Utilities.notNullOrEmpty(entity.getTitle())){
				holder.txtAnnoucmentTitle.setVisibility(View.VISIBLE);
				holder.txtAnnoucmentTitle.setText(entity.getTitle());
			}else{
				holder.txtAnnoucmentTitle.setVisibility(View.GONE);
			}
			// The leading newline puts an empty line between the title and the content.
			holder.txtAnnouncementDetails.setText("\n"+entity.getContent());



			// The cancel, delete, swipe delete and read-swipe views all carry the notification as
			// tag and share one listener, which can tell the item from the tag and the action from
			// the view.
			holder.imgCancel.setTag(entity);
			holder.imgCancel.setOnClickListener(listener);
			holder.imgDelete.setTag(entity);
			holder.txtReadSwipe.setTag(entity);
			holder.imgDeleteSwipe.setTag(entity);
			holder.imgDelete.setOnClickListener(listener);
			holder.imgDeleteSwipe.setOnClickListener(listener);
			holder.txtReadSwipe.setOnClickListener(listener);

			// The cancel icon is always hidden, although the tints below still set its color.
			holder.imgCancel.setVisibility(View.GONE);

			holder.relativeMain1.setTag(entity);
			holder.relativeMain1.setOnClickListener(listener);
			BaseApplication.themeManager.applyB1TextStyle(holder.txtAnnoucmentTitle);
			BaseApplication.themeManager.applyBoldStyle(holder.txtAnnoucmentTitle);
			BaseApplication.themeManager.applyB1TextStyle(holder.txtAnnouncementDetails);
			BaseApplication.themeManager.applyCustomFontColor(holder.txtAnnoucmentTitle, Constants.TEE_SHEET_TOP_BAR_COLOR);
			BaseApplication.themeManager.applyCustomFontColor(holder.txtAnnouncementDetails, Constants.TEE_SHEET_TOP_BAR_COLOR);
			BaseApplication.themeManager.applyCustomFontColor(holder.txtMonth, Constants.TEE_SHEET_TOP_BAR_COLOR);
			BaseApplication.themeManager.applyPrimaryFontColor(holder.txtDay);
			BaseApplication.themeManager.applyBoldStyle(holder.txtMonth);
			BaseApplication.themeManager.applyIconsColorFilter(holder.imgCancel, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
			BaseApplication.themeManager.setShapeBackgroundColor(holder.linDates.getBackground(), BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
			BaseApplication.themeManager.setShapeBackgroundColorEditText(holder.linDates.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			BaseApplication.themeManager.applyIconsColorFilter(holder.imgDelete, "#FF0000");
			BaseApplication.themeManager.applyCustomFontColor(holder.txtReadSwipe, "#ffffff");


			// Only status 1 shows the read-swipe action and the blue cornered background; every
			// other status hides that action and uses the dark-cornered background.
			if (entity.getStatus() == 1) {
				holder.txtReadSwipe.setVisibility(View.VISIBLE);
				holder.relativeMain1.setBackgroundResource(R.drawable.shape_cornered_blue_cornered);
				BaseApplication.themeManager.applyIconsColorFilter(holder.imgCancel, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			} else {
				holder.txtReadSwipe.setVisibility(View.GONE);
				holder.relativeMain1.setBackgroundResource(R.drawable.shape_circled_cornered_dark_corner);
				BaseApplication.themeManager.applyIconsColorFilter(holder.imgCancel, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
			}


			// The checked state is set both ways because a recycled checkbox keeps the previous
			// item's state.
			if (entity.isShowCheckBox()) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.checkBox.setTag(entity);
				holder.checkBox.setOnClickListener(listener);
				if (entity.isCheckBoxSelected()) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}

			} else {
				holder.checkBox.setVisibility(View.GONE);
			}

			// Passing the mode constant as the whole spec measures the card with no size limit in
			// either direction, which gives its natural height.
			holder.relativeMain1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);


			// Below 350 pixels the delete icon matches the card's height; from 350 up it is 1.4
			// times taller, so a 300-pixel card gives 300 while a 400-pixel card gives 560.
			if(holder.relativeMain1.getMeasuredHeight()<350){
				holder.imgDeleteSwipe.getLayoutParams().height=holder.relativeMain1.getMeasuredHeight();
			}else{
				holder.imgDeleteSwipe.getLayoutParams().height=(int)(holder.relativeMain1.getMeasuredHeight()*1.4);
			}
			// The height was written into the existing layout params, which does not start a new
			// layout on its own.
			holder.imgDeleteSwipe.requestLayout();

		}catch (Exception ex){

		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against the parent for layout parameters but not attached, since RecyclerView
		// attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_menu_notifications, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}
}
