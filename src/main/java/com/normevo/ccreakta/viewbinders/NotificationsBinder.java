/*
 * Binds one notification to an announcement row: its reformatted date, an optional title, the
 * content text, delete and cancel icons, and an optional checkbox. Colors come from the
 * application-wide theme and are reapplied on every bind after the content is set. The
 * notification's status picks the row background and the cancel tint. Delete, cancel and checkbox
 * all carry the Notification as their tag and share one listener, so the listener must tell them
 * apart by view.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.notification.Notification;
import com.normevo.ccreakta.utils.UIHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class NotificationsBinder extends ViewBinder<Notification> {
	private Context context;
	private View.OnClickListener listener;
	/**
	 * Overwritten on each bind and shared by all rows. It only holds a value during one bindView
	 * call.
	 */
	String date = null;
	String[] splittedDate = null;

	public NotificationsBinder(Context context, View.OnClickListener listener) {
		super(R.layout.list_item_announcements);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void bindView(Notification item, int index, int position, View rowView, Activity owner) {
		ViewHolder model = (ViewHolder) rowView.getTag();
		date = item.getDate();
		// Converts from the month/day/year pattern to the full-month-name pattern. The whole
		// result goes into txtMonth, and txtDay gets no text in this method.
		date = UIHelper.getFormattedDate(date, "MM/dd/yyyy", "MMMM dd yyyy");
		model.txtMonth.setText(date);
		// A null or empty title hides the title view, so a reused row does not keep an older
		// title.
		if (Utilities.notNullOrEmpty(item.getTitle())) {
			model.txtAnnoucmentTitle.setVisibility(View.VISIBLE);
			model.txtAnnoucmentTitle.setText(item.getTitle());
		} else {
			model.txtAnnoucmentTitle.setVisibility(View.GONE);
		}
		model.txtAnnouncementDetails.setText(item.getContent());

		model.imgCancel.setTag(item);
		model.imgCancel.setOnClickListener(listener);

		model.imgDelete.setTag(item);
		model.imgDelete.setOnClickListener(listener);

		// The cancel icon gets its tag and listener but is hidden on every bind.
		model.imgCancel.setVisibility(View.GONE);

		BaseApplication.themeManager.applyB1TextStyle(model.txtAnnoucmentTitle);
		BaseApplication.themeManager.applyBoldStyle(model.txtAnnoucmentTitle);
		BaseApplication.themeManager.applyB1TextStyle(model.txtAnnouncementDetails);
		BaseApplication.themeManager.applyPrimaryFontColor(model.txtDay);
		BaseApplication.themeManager.applyBoldStyle(model.txtMonth);

		// This cancel tint is replaced by one of the two tints in the status check below.
		BaseApplication.themeManager.applyIconsColorFilter(model.imgCancel, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

		// This call and the next both act on the date box's background drawable: first the primary
		// palette color, then the primary font color.
		BaseApplication.themeManager.setShapeBackgroundColor(model.linDates.getBackground(), BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());

		BaseApplication.themeManager.setShapeBackgroundColorEditText(model.linDates.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

		// The delete icon is tinted red on every row, whatever the theme.
		BaseApplication.themeManager.applyIconsColorFilter(model.imgDelete, "#FF0000");

		// Status 1 gets the solid cornered background and a cancel tint in the primary font color.
		// Any other status gets the semi-transparent background and the secondary font color.
		if (item.getStatus() == 1) {
			model.relativeMain1.setBackgroundResource(R.drawable.shape_cornered_blue_cornered);
			BaseApplication.themeManager.applyIconsColorFilter(model.imgCancel, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
		} else {
			model.relativeMain1.setBackgroundResource(R.drawable.shape_circled_cornered_semi_transparent_blue_radius);
			BaseApplication.themeManager.applyIconsColorFilter(model.imgCancel, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
		}

		// When shown, the checkbox state is set from the item in both directions, so a reused row
		// never keeps an old tick. The listener gets the item through the tag.
		if (item.isShowCheckBox()) {
			model.checkBox.setVisibility(View.VISIBLE);
			model.checkBox.setTag(item);
			model.checkBox.setOnClickListener(listener);
			if (item.isCheckBoxSelected()) {
				model.checkBox.setChecked(true);
			} else {
				model.checkBox.setChecked(false);
			}
		} else {
			model.checkBox.setVisibility(View.GONE);
		}

	}

	@Override
	public BaseViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	/**
	 * Looks up every row view once per inflated row. bindView reads a subset of them.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		LinearLayout relativeMain, relativeMain1, linRoot, linDates, linContent;
		TextView txtMonth, txtDay, txtAnnoucmentTitle, txtAnnouncementDetails;
		ImageView imgCancel, imgDelete;
		CheckBox checkBox;
		View viewDivider;

		ViewHolder(View itemView) {
			relativeMain = (LinearLayout) itemView.findViewById(R.id.relativeMain);
			relativeMain1 = (LinearLayout) itemView.findViewById(R.id.relativeMain1);
			linRoot = (LinearLayout) itemView.findViewById(R.id.linRoot);
			linDates = (LinearLayout) itemView.findViewById(R.id.linDates);
			linContent = (LinearLayout) itemView.findViewById(R.id.linContent);
			txtMonth = (TextView) itemView.findViewById(R.id.txtMonth);
			txtDay = (TextView) itemView.findViewById(R.id.txtDay);
			txtAnnoucmentTitle = (TextView) itemView.findViewById(R.id.txtAnnoucmentTitle);
			txtAnnouncementDetails = (TextView) itemView.findViewById(R.id.txtAnnouncementDetails);
			imgCancel = (ImageView) itemView.findViewById(R.id.imgCancel);
			imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
			checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
			viewDivider = itemView.findViewById(R.id.viewDivider);
		}
	}
}
