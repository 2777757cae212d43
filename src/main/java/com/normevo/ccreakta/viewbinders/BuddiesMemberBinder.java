/*
 * Binds buddy rows, each with a photo, a bold name and one action button whose label and colors
 * depend on the buddy's reference type. The button carries the MemberBuddy as its tag and uses the
 * listener passed to the constructor, so one handler serves every row and reads the buddy from the
 * tag. Pictures are shown only when MemberProfileProperties allows them.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class BuddiesMemberBinder extends ViewBinder<MemberBuddy> {
	private Context context;
	private View.OnClickListener listener;

	public MemberProfileProperties properties;
	public BuddiesMemberBinder(Context context, View.OnClickListener listener,MemberProfileProperties properties) {
		super(R.layout.list_item_buddies);
		this.context = context;
		this.listener = listener;
		this.properties=properties;

	}

	@Override
	public void bindView(MemberBuddy item, int pos, int viewType, View view, Activity activity) {
		ViewHolder holder = (ViewHolder) view.getTag();
		// The tag and listener are set before the try block, so the button stays wired even if a
		// later step throws.
		holder.btnAdd.setTag(item);
		holder.btnAdd.setOnClickListener(listener);
		try {
				// The picture loads only when one exists and the profile properties allow
				// pictures. Otherwise the image view shows the placeholder.
				if(item.getPicture()!=null && properties.isShowPicture()) {
					Utilities.displayImage(context, item.getPicture().getImageInfo(), holder.imgViewBuddies, R.drawable.image_placeholder);
				} else {
					holder.imgViewBuddies.setImageResource(R.drawable.image_placeholder);
				}

			holder.txtName.setText(item.getName());
			BaseApplication.themeManager.applyBoldStyle(holder.txtName);
			BaseApplication.themeManager.applyB1TextStyle(holder.txtName);
			// Type 0 shows "Add buddy" and type 1 shows "Remove", each using the primary and
			// accent colors in opposite order. Types 2 to 4 change only the label and leave the
			// background as it was. Any other value hides the button.
			switch (item.getReferenceType()) {
				case 0:holder.btnAdd.setVisibility(View.VISIBLE);
					holder.btnAdd.setText("Add buddy");
					BaseApplication.themeManager.setButtonBackground(holder.btnAdd, BaseApplication.theme.getPrimaryColor(),
							BaseApplication.theme.getAccentColor(), BaseApplication.theme.getPalette().getDividerColor().getColorCode());
					break;
				case 1:holder.btnAdd.setVisibility(View.VISIBLE);
					holder.btnAdd.setText("Remove");
					BaseApplication.themeManager.setButtonBackground(holder.btnAdd, BaseApplication.theme.getAccentColor(),
							BaseApplication.theme.getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor().getColorCode());
					break;
				case 2:holder.btnAdd.setVisibility(View.VISIBLE);
					holder.btnAdd.setText("Unblock");
					break;
				case 3:holder.btnAdd.setVisibility(View.VISIBLE);
					holder.btnAdd.setText("Cancel");
					break;
				case 4:holder.btnAdd.setVisibility(View.VISIBLE);
					holder.btnAdd.setText("Accept");
					break;
				// INVISIBLE rather than GONE keeps the button's space in the layout.
				default:holder.btnAdd.setVisibility(View.INVISIBLE);
					break;
			}
		}catch (Exception e){
			// Only the exception message is logged, under the package key. The row stays as far as
			// it had been bound.
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}
	}

	@Override
	public ViewBinder.BaseViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Holds the photo, name, parent layout and action button of list_item_buddies. bindView reads
	 * this holder from the row view's tag.
	 */
	protected static class ViewHolder extends BaseViewHolder {
		ImageView imgViewBuddies;
		TextView txtName;
		LinearLayout linParentA;
		AnyButtonView btnAdd;

		ViewHolder(View v) {
			this.imgViewBuddies = (ImageView) v.findViewById(R.id.imgViewBuddies);
			this.txtName = (TextView) v.findViewById(R.id.txtName);
			this.linParentA = (LinearLayout) v.findViewById(R.id.linParentA);
			this.btnAdd = (AnyButtonView) v.findViewById(R.id.btnAdd);
		}
	}
}
