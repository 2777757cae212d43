/*
 * Binds a list of ConciergeReservation items into swipeable RecyclerView rows. An item flagged as
 * a section with a non-empty name becomes a header bar. Every other item becomes a reservation row
 * with an activity icon, a message, an optional status line and cancel controls.
 * onCreateViewHolder inflates the row and ViewHolder caches its child views once, then
 * onBindViewHolder reconfigures those cached views for each position and calls loadSideImage for
 * the icon. Every clickable view is tagged with its reservation and wired to the single listener
 * given to the constructor, so the caller tells rows apart through the tag.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;
import com.tubb.smrv.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyReservationsBinderNewDesign extends RecyclerView.Adapter<MyReservationsBinderNewDesign.ViewHolder> {
	String[] data;
	/**
	 * The caller's own list object, read directly by getItemCount and onBindViewHolder, so a null
	 * list fails as soon as the count is asked for.
	 */
	ArrayList<ConciergeReservation> mData;
	private final Context context;
	private final View.OnClickListener listener;
	/**
	 * Pattern used both to format the current time and to convert that text back in the
	 * constructor.
	 */
	private String customFormat="MM/dd/yyyy";
	private String date;
	private final SimpleDateFormat format;
	/**
	 * Replaced in the constructor by the result of a format-and-convert round trip on MM/dd/yyyy,
	 * so only the day, month and year of the original Date reach the text it is rebuilt from.
	 */
	private Date dateCurrent;
	/**
	 * Overwritten on every bind; after onBindViewHolder returns it holds the last reservation
	 * bound, not any particular row's.
	 */
	ConciergeReservation entity;

	public MyReservationsBinderNewDesign(Context context, ArrayList<ConciergeReservation> data, View.OnClickListener onClickListener) {
		this.context = context;
		this.mData = data;
		this.listener = onClickListener;
		dateCurrent = new Date();
		// Locale.ENGLISH keeps the formatted text in the same form whatever the device locale is.
		format = new SimpleDateFormat(customFormat, Locale.ENGLISH);
		String formattedToday = format.format(dateCurrent);
		dateCurrent = Utilities.getFormattedDateInDate(formattedToday, customFormat, customFormat);
	}

	/**
	 * Looks up each child view once per inflated row; onBindViewHolder reuses these references
	 * every time a recycled row is rebound.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		View divider2;
		RelativeLayout relContent;
		LinearLayout linParentDelete, linParentDeleteB;
		LinearLayout linSection, linStatusWaiting, linReservationInfo;
		SwipeMenuLayout sml;
		ViewGroup smMenuViewRight;
		ImageView imgCancelReservation, imgActivityType, imgEditSwipe, imgDeleteSwipe, imgEdit;
		TextView txtEventName, txtStatusText, txtEventInfo;
		View divider3;

		public ViewHolder(View view) {
			super(view);
			divider2 = view.findViewById(R.id.divider2);
			relContent = (RelativeLayout) view.findViewById(R.id.relContent);
			linSection = (LinearLayout) view.findViewById(R.id.linSection);
			divider3 = view.findViewById(R.id.divider3);
			linParentDelete = (LinearLayout) view.findViewById(R.id.linParentDelete);
			linReservationInfo = (LinearLayout) view.findViewById(R.id.linReservationInfo);
			linStatusWaiting = (LinearLayout) view.findViewById(R.id.linStatusWaiting);
			imgCancelReservation = (ImageView) view.findViewById(R.id.imgCancelReservation);
			txtEventInfo = (TextView) view.findViewById(R.id.txtEventInfo);
			txtEventName = (TextView) view.findViewById(R.id.txtEventName);
			txtStatusText = (TextView) view.findViewById(R.id.txtStatusText);
			imgEdit = (ImageView) view.findViewById(R.id.imgEdit);
			imgEditSwipe = (ImageView) view.findViewById(R.id.imgEditSwipe);
			imgDeleteSwipe = (ImageView) view.findViewById(R.id.imgDeleteSwipe);
			linParentDeleteB = (LinearLayout) view.findViewById(R.id.linParentDeleteB);
			imgActivityType = (ImageView) view.findViewById(R.id.imgActivityType);
			sml = (SwipeMenuLayout) view.findViewById(R.id.sml);
			smMenuViewRight = (ViewGroup) view.findViewById(R.id.smMenuViewRight);
		}
	}

	// Picks the side icon by the reservation's activity type code
	private void loadSideImage(ConciergeReservation entity, ImageView imgActivityType) {
		// Any exception from the drawable lookup or the tinting is logged with its message, and
		// the image view keeps whatever it showed before, which on a recycled row is the previous
		// reservation's icon.
		try {
			Drawable drawable = null;
			// Named constants and bare numbers share one switch, and Java rejects duplicate case
			// values at compile time, so each constant must differ from every literal listed here.
			switch (entity.getActivityType()) {
				case ConciergeReservation.ACTIVITY_TYPE_ACTIVITIES: {
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_activities);
				}
				break;
				case ConciergeReservation.ACTIVITY_TYPE_SPA: {
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_spa);
				}
				break;
				case ConciergeReservation.ACTIVITY_TYPE_DINING: {
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_dining);
				}
				break;
				case 116: {
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_report_problem);
				}
				break;
				case 2: {
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_club_activities);
				}
				break;

				case 3: {
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_statements);
				}
				break;

				case ConciergeReservation.ACTIVITY_TYPE_TEE_TIME:{
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_teetime);
				}
					break;
				case 31:{
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_reservations);
				}
					break;
				case 1:{
					drawable = Utilities.getDrawableForViews(context, R.drawable.image_placeholder);
				}
					break;
				case 112:{
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_home);
				}
					break;
				case 111:{
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_member_roster);
				}
				break;
				case ConciergeReservation.ACTIVITY_TYPE_EVENT:{
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_upcoming_events);
				}
					break;
				// Codes not listed fall back to the same icon as ACTIVITY_TYPE_EVENT.
				default:
					drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_upcoming_events);
			}
			// When the lookup yields null, the old drawable stays in place but the black tint
			// below is still applied.
			if (drawable != null) {
				imgActivityType.setImageDrawable(drawable);
			}
			BaseApplication.themeManager.applyIconsColorFilter(imgActivityType, "#000000");

		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}

	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		try {
			entity = mData.get(position);
			// A header needs both the section flag and a non-empty name; a section item with a
			// null or empty name is drawn as an ordinary reservation row.
			if (entity.isSection() && entity.getSectionName() != null && !entity.getSectionName().isEmpty()) {
				// Views are recycled, so the header branch hides the content block, the details,
				// the status line, the cancel icon and the swipe menu that a previous reservation
				// may have shown.
				holder.relContent.setVisibility(View.GONE);
				holder.linSection.setVisibility(View.VISIBLE);

				holder.linReservationInfo.setVisibility(View.GONE);
				holder.txtEventName.setText(entity.getSectionName());
				BaseApplication.themeManager.applyBackgroundCustomColor(holder.linSection, Constants.TEE_SHEET_TOP_BAR_COLOR);
				BaseApplication.themeManager.applyH2TextStyle(holder.txtEventName);
				BaseApplication.themeManager.applyCustomFontColor(holder.txtEventName, "#ffffff");

				holder.linStatusWaiting.setVisibility(View.GONE);
				holder.imgCancelReservation.setVisibility(View.GONE);
				holder.smMenuViewRight.setVisibility(View.GONE);
			} else {
				/**swipe related*/
				holder.smMenuViewRight.setVisibility(View.VISIBLE);
				// The row body and the swipe edit icon both get the reservation as tag and the
				// shared listener, so a tap on either one reaches the caller with the same item.
				holder.relContent.setVisibility(View.VISIBLE);

				holder.relContent.setTag(entity);
				holder.relContent.setOnClickListener(listener);
				holder.imgEditSwipe.setTag(entity);
				holder.imgEditSwipe.setOnClickListener(listener);
				/**swipe related*/

				if (!entity.isAllowCancelReservation() && !entity.isAllowPartialCancelReservation()) {
					// With neither full nor partial cancellation allowed, both cancel entry points
					// are hidden and their listeners removed, so a recycled row cannot fire a
					// cancel for this item.
					holder.imgCancelReservation.setImageDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp));
					BaseApplication.themeManager.applyIconsColorFilterCustomColor(holder.imgCancelReservation, "#FF0000");
					holder.imgCancelReservation.setVisibility(View.GONE);
					holder.imgDeleteSwipe.setVisibility(View.GONE);
					holder.imgCancelReservation.setOnClickListener(null);
					holder.imgDeleteSwipe.setOnClickListener(null);
					holder.divider2.setVisibility(View.GONE);
				} else {

					// Either permission alone is enough to show the cancel icon and the swipe
					// delete icon, both tagged with this reservation.
					holder.divider2.setVisibility(View.VISIBLE);
					holder.imgCancelReservation.setImageDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp));
					holder.imgCancelReservation.setVisibility(View.VISIBLE);
					holder.imgCancelReservation.setTag(entity);
					holder.imgCancelReservation.setOnClickListener(listener);
					BaseApplication.themeManager.applyIconsColorFilter(holder.imgCancelReservation, "#FF0000");

					holder.imgDeleteSwipe.setVisibility(View.VISIBLE);
					holder.imgDeleteSwipe.setTag(entity);
					holder.imgDeleteSwipe.setOnClickListener(listener);
				}

				holder.linSection.setVisibility(View.GONE);
				holder.linReservationInfo.setVisibility(View.VISIBLE);

				holder.txtEventInfo.setText(entity.getDisplayMessage());
				loadSideImage(entity, holder.imgActivityType);
				// The status line appears only for a non-null, non-empty status text and is hidden
				// otherwise.
				if (entity.getStatusText() != null && !entity.getStatusText().isEmpty()) {
					holder.linStatusWaiting.setVisibility(View.VISIBLE);
					holder.txtStatusText.setText(entity.getStatusText());
					holder.divider3.setVisibility(View.VISIBLE);
				} else {
					holder.linStatusWaiting.setVisibility(View.GONE);
				}
			}

		} catch (Exception e) {
			// An exception from any step is logged and the remaining steps are skipped, so the row
			// may keep part of its previous binding.
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is passed so the root gets its layout parameters, with attachToRoot false
		// because RecyclerView attaches the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_menu_my_reservations, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

}
