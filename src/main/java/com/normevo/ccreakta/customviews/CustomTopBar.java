/*
 * A reusable top bar that inflates its layout into itself, binds the child views and applies the
 * global theme from BaseApplication. Its public methods switch which widgets are shown: left
 * navigation, a title or subtitle or club image in the middle, and on the right one of an icon
 * button, text button, notification icon or stopwatch text. Many right-side setters hide the
 * competing widgets, so the last call decides what that slot shows. Theme errors are logged and
 * never rethrown.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.Utilities;

public class CustomTopBar extends LinearLayout {

	LinearLayout linRootTopBar;
	ImageView iconLeft;
	TextView txtTitle;
	ImageView iconRightButton;
	TextView iconRightButtonText;
	ImageView imgClub;
	TextView txtBack;
	LinearLayout linBackButton;
	RelativeLayout relHomeNotification;
	ImageView iconNotification;
	TextView txtNotification;
	TextView txtSubTitle;
	/**
	 * Holds either a countdown text or a tappable text label, depending on which show method ran
	 * last.
	 */
	private TextView txtStopWatch;
	LinearLayout linRight;
	private Context appContext;
	/**
	 * Read only by hideRightIcons to decide whether the left icon stays visible; null counts as
	 * "hide".
	 */
	SettingsConfiguration settingsConfiguration;

	public CustomTopBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The context must be stored before initTopBar, because applyTheme loads the stopwatch
		// drawable through getAppContext().
		setAppContext(context);
		initTopBar(context);

		if (attrs != null) {
			initAttrs(context, attrs);
		}
	}

	public CustomTopBar(Context context) {
		super(context);
		setAppContext(context);
		initTopBar(context);
	}

	public CustomTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAppContext(context);
		initTopBar(context);

		if (attrs != null) {
			initAttrs(context, attrs);
		}
	}

	private void initAttrs(Context context, AttributeSet attrs) {

	}

	public SettingsConfiguration getSettingsConfiguration() {
		return settingsConfiguration;
	}

	public void setSettingsConfiguration(SettingsConfiguration settingsConfiguration) {
		this.settingsConfiguration = settingsConfiguration;
	}

	/**
	 * Inflating with attachToRoot true makes the layout a child of this LinearLayout. bindViews
	 * must follow the inflate, since findViewById searches only the inflated children, and
	 * initViews needs the bound fields.
	 */
	private void initTopBar(Context context) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_custom_top_bar, this, true);
		bindViews();
		initViews();
	}

	public void applyCustomToolBarColor(String colorCode) {
	}

	private void bindViews() {
		linRootTopBar = (LinearLayout) findViewById(R.id.linRootTopBar);
		iconLeft = (ImageView) findViewById(R.id.iconLeft);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		iconRightButton = (ImageView) findViewById(R.id.iconRightButton);
		iconRightButtonText = (TextView) findViewById(R.id.iconRightButtonText);
		imgClub = (ImageView) findViewById(R.id.imgClub);
		txtBack = (TextView) findViewById(R.id.txtBack);
		linBackButton = (LinearLayout) findViewById(R.id.linBackButton);
		relHomeNotification = (RelativeLayout) findViewById(R.id.relHomeNotification);
		iconNotification = (ImageView) findViewById(R.id.iconNotification);
		txtNotification = (TextView) findViewById(R.id.txtNotification);
		txtStopWatch = (TextView) findViewById(R.id.txtStopWatch);
		linRight = (LinearLayout) findViewById(R.id.linRight);
		txtSubTitle = (TextView) findViewById(R.id.txtSubTitle);
		// Style 2 is Typeface.ITALIC, applied on top of the subtitle's current typeface family.
		txtSubTitle.setTypeface(txtSubTitle.getTypeface(), 2);
		// Theming runs during binding, before initViews, so initViews later tints iconLeft and
		// iconNotification a second time.
		applyTheme();
	}

	private void initViews() {


		try {
				// A null theme or a malformed colour code throws here. The catch then skips every
				// step below, leaving the layout's default background and untinted icons.
				int color = Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
			linRootTopBar.setBackgroundColor(color);
			BaseApplication.themeManager.applyIconsColorFilter(iconLeft, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			BaseApplication.themeManager.applyIconsColorFilter(iconNotification, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			BaseApplication.themeManager.applyH2TextStyle(txtBack);
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}


	}

	private void applyTheme() {

		// One try block covers all theming, so the first failure leaves the remaining views
		// unstyled.
		try {
			BaseApplication.themeManager.applyTopBarStyle(txtTitle);
			BaseApplication.themeManager.applyTopBarStyle(txtBack);
			BaseApplication.themeManager.applyTopBarStyle(txtNotification);

			BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_stopwatch), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			BaseApplication.themeManager.applyPrimaryFontColor(txtTitle);
			BaseApplication.themeManager.applyPrimaryFontColor(txtSubTitle);
			BaseApplication.themeManager.applyPrimaryFontColor(txtBack);
			BaseApplication.themeManager.applyPrimaryFontColor(txtStopWatch);

			BaseApplication.themeManager.applyIconsColorFilter(iconNotification, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			BaseApplication.themeManager.applyIconsColorFilter(iconLeft, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

			BaseApplication.themeManager.applyPrimaryFontColor(txtNotification);


		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

		}
	}


	/**
	 * Text is set only when the subtitle is currently GONE. For example, setSubTitle("A") followed
	 * by setSubTitle("B") keeps showing "A" until hideSubtitle or setTitle hides it again.
	 */
	public void setSubTitle(String packageName) {
		try {
			if (txtSubTitle.getVisibility() == View.GONE) {
				txtSubTitle.setVisibility(View.VISIBLE);
				packageName = getProperText(packageName);
				txtSubTitle.setText(packageName);

			}
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}

	}

	public TextView getSubTitleView() {

		try{
			return txtSubTitle;
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}
		return null;
	}

	public void hideSubtitle() {
		try {
			if (txtSubTitle.getVisibility() == View.VISIBLE) {
				txtSubTitle.setVisibility(View.GONE);
			}
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}
	}

	/**
	 * drawable is a resource id; showBackText shows or hides the back label next to the icon.
	 */
	public void setLeftMenuIcon(int drawable, boolean showBackText) {
		if (showBackText)
			txtBack.setVisibility(View.VISIBLE);
		else
			txtBack.setVisibility(View.GONE);
		iconLeft.setImageResource(drawable);
	}

	/**
	 * Switches the middle area to text mode by hiding the subtitle and club image. To show a
	 * subtitle as well, call setSubTitle after setTitle.
	 */
	public void setTitle(String title) {
		try {
			txtSubTitle.setVisibility(View.GONE);
			txtTitle.setVisibility(View.VISIBLE);
			imgClub.setVisibility(View.GONE);
			title = getProperText(title);
			txtTitle.setText(title);

			// Marquee lets a long title scroll instead of being cut off.
			Utilities.applyMarquee(txtTitle);
		} catch (Exception e) {
			Utilities.log(e);
		}
	}

	public TextView getTitleText() {
		return txtTitle;
	}

	/**
	 * Turns null into an empty string and trims whitespace. For example, "  Home " becomes "Home".
	 */
	private String getProperText(String title) {
		if (title == null) {
			title = "";
		}
		title = title.trim();
		return title;
	}

	/**
	 * Besides returning the image view, this switches the middle area to image mode by hiding the
	 * title and subtitle.
	 */
	public ImageView getClubImage() {
		txtSubTitle.setVisibility(View.GONE);
		txtTitle.setVisibility(View.GONE);
		imgClub.setVisibility(View.VISIBLE);
		return imgClub;
	}

	public void setRightIconImage(Drawable drawable) {
		iconRightButton.setImageDrawable(drawable);
	}

	public ImageView getRightIcon() {
		return iconRightButton;
	}

	public void hideTitle() {
		txtTitle.setVisibility(View.INVISIBLE);
	}

	public void showTitle() {
		txtTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * The icon button and the notification container become INVISIBLE and keep their space; the
	 * text button and the stopwatch become GONE and free theirs.
	 */
	public void hideRightIcon() {
		iconRightButton.setVisibility(View.INVISIBLE);
		iconRightButtonText.setVisibility(View.GONE);
		relHomeNotification.setVisibility(View.INVISIBLE);
		txtStopWatch.setVisibility(View.GONE);
	}

	/**
	 * Unlike hideRightIcon, every right widget here becomes GONE. The left icon is also reset: it
	 * stays visible only when the settings configuration is non-null and getClubNowVersion()
	 * returns 1, otherwise it is removed.
	 */
	public void hideRightIcons() {
		try {
			iconRightButton.setVisibility(View.GONE);
			relHomeNotification.setVisibility(View.GONE);
			txtStopWatch.setVisibility(View.GONE);
			if (getSettingsConfiguration() != null && getSettingsConfiguration().getClubNowVersion() == 1)
				iconLeft.setVisibility(View.VISIBLE);
			else
				iconLeft.setVisibility(View.GONE);

		} catch (Exception e) {
			Utilities.log(e);
		}
	}

	public void hideNotificationIcon() {
		relHomeNotification.setVisibility(View.INVISIBLE);
		iconRightButton.setVisibility(View.INVISIBLE);
	}

	public void showNotificationIcon() {
		relHomeNotification.setVisibility(View.VISIBLE);
	}

	public void hideLeftIcon() {
		iconLeft.setVisibility(View.GONE);
	}

	/**
	 * Only the badge's visibility changes here; the count value is not written to it. Any non-zero
	 * count, negative included, shows the badge, while zero hides it and clears its text.
	 */
	public void setNotificationsCounter(int count, OnClickListener onClickListener) {
		try {
			if (count != 0) {
				txtNotification.setVisibility(View.VISIBLE);
			} else {
				txtNotification.setVisibility(View.GONE);
				txtNotification.setText("");
			}
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}

	}

	public void setNotificationClickListener(int notificationRes, OnClickListener onClickListener) {
		try {
			// Clearing the right slot first ensures only the notification icon remains there. Note
			// that hideRightIcons may also hide the left icon, depending on settingsConfiguration.
			hideRightIcons();
			showNotificationIcon();
			Drawable drawable=	Utilities.getDrawableForViews(appContext,notificationRes);
			BaseApplication.themeManager.getColoredDrawable(drawable,BaseApplication.theme.getFontPrimaryColor());
			iconNotification.setVisibility(View.VISIBLE);
			iconNotification.setImageResource(notificationRes);
			iconNotification.setOnClickListener(onClickListener);
			txtStopWatch.setVisibility(View.GONE);
			// A transparent background keeps the layout's background from showing behind the icon.
			iconNotification.setBackgroundColor(Color.parseColor("#00000000"));
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

		}

        }

	public void rightMenuClickListner(OnClickListener onClickListener) {
		iconRightButton.setVisibility(View.VISIBLE);
		iconRightButton.setOnClickListener(onClickListener);
	}

	/**
	 * Same as rightMenuClickListner, but also hides the stopwatch text so the icon does not sit
	 * beside it.
	 */
	public void setRightMenuClickListener(OnClickListener onClickListener) {
		iconRightButton.setVisibility(View.VISIBLE);
		iconRightButton.setOnClickListener(onClickListener);
		txtStopWatch.setVisibility(View.GONE);
	}

	/**
	 * Shows the given icon as the right button and hides both the stopwatch and the notification
	 * container.
	 */
	public void setRightMenuClickListener(int rigthMenuIcon, OnClickListener onClickListener) {
		try {
			Drawable drawable=	Utilities.getDrawableForViews(appContext,rigthMenuIcon);
			BaseApplication.themeManager.getColoredDrawable(drawable,BaseApplication.theme.getFontPrimaryColor());
			iconRightButton.setVisibility(View.VISIBLE);
			iconRightButton.setImageResource(rigthMenuIcon);
			iconRightButton.setOnClickListener(onClickListener);
			txtStopWatch.setVisibility(View.GONE);
			iconRightButton.setBackgroundColor(Color.parseColor("#00000000"));
			relHomeNotification.setVisibility(View.GONE);
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}

	}


	/**
	 * Puts a text button in the right slot and removes the icon button, so the two never show
	 * together.
	 */
	public void setRightMenuTextViewClickListener(String text, OnClickListener onClickListener) {
		try {
			iconRightButtonText.setVisibility(View.VISIBLE);
			BaseApplication.themeManager.applyPrimaryFontColor(iconRightButtonText);
			iconRightButtonText.setText(text);
			iconRightButtonText.setOnClickListener(onClickListener);
			txtStopWatch.setVisibility(View.GONE);
			iconRightButton.setVisibility(View.GONE);
		}catch (Exception e){
			Utilities.log(e);
		}

	}

	/**
	 * The same listener goes on both the icon and the back container, so a tap on either one
	 * triggers it.
	 */
	public void leftMenuClickListner(OnClickListener onClickListener) {
		iconLeft.setOnClickListener(onClickListener);
		linBackButton.setOnClickListener(onClickListener);
	}

	/**
	 * Shows only the icon, without the back label.
	 */
	public void leftMenuClickListener(int leftMenuIcon, OnClickListener onClickListener) {
		iconLeft.setVisibility(View.VISIBLE);
		iconLeft.setImageResource(leftMenuIcon);
		iconLeft.setOnClickListener(onClickListener);
		txtBack.setVisibility(View.GONE);

	}

	/**
	 * Toggles the inflated root layout, not this wrapper view itself.
	 */
	public void showTopBar() {
		linRootTopBar.setVisibility(View.VISIBLE);
	}

	public void hideTopBar() {
		linRootTopBar.setVisibility(View.GONE);
	}

	public void showRightButton() {
		iconRightButton.setVisibility(View.VISIBLE);
		txtStopWatch.setVisibility(View.GONE);
	}

	/**
	 * Shows the stopwatch slot without changing its text, drawable or click listener.
	 */
	public void showCountDownTimer() {
		linRight.setVisibility(View.VISIBLE);
		iconRightButton.setVisibility(View.GONE);
		txtStopWatch.setVisibility(View.VISIBLE);
	}

	public void showCountDownTimer(String timer) {
		try {
			// Clears any listener left by showRightTextClickListener, so a running countdown is
			// not tappable.
			txtStopWatch.setOnClickListener(null);
			linRight.setVisibility(View.VISIBLE);
			txtStopWatch.setVisibility(View.VISIBLE);
			iconRightButton.setVisibility(View.GONE);
			txtStopWatch.setText(timer);
			txtStopWatch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			Utilities.setViewDrawablesLTRB(txtStopWatch.getContext(),
					txtStopWatch,Utilities.getDrawableForViews(txtStopWatch.getContext(), R.drawable.ic_stopwatch),null,null,null);
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}

	}


	/**
	 * Reuses the stopwatch view as a centered, tappable text label with a transparent circle
	 * drawable in place of the stopwatch icon.
	 */
	public void showRightTextClickListener(String stopwatchText, OnClickListener onClicklistener) {
		try {
			linRight.setVisibility(View.VISIBLE);
			txtStopWatch.setVisibility(View.VISIBLE);
			iconRightButton.setVisibility(View.GONE);
			txtStopWatch.setText(stopwatchText);
			txtStopWatch.setGravity(Gravity.CENTER);
			txtStopWatch.setOnClickListener(onClicklistener);
			Utilities.setViewDrawablesLTRB(txtStopWatch.getContext(),
					txtStopWatch, Utilities.getDrawableForViews(txtStopWatch.getContext(),R.drawable.ic_transparent_circle), null, null, null);
		}catch (Exception e){
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}

	}

	public TextView getCountDownTimer() {
		return txtStopWatch;
	}

	/**
	 * Both the icon and the back container are disabled, so neither one responds to taps.
	 */
	public void disableLeftNavigation() {
		iconLeft.setEnabled(false);
		linBackButton.setEnabled(false);
	}

	public void enableLeftNavigation() {
		iconLeft.setEnabled(true);
		linBackButton.setEnabled(true);
	}

	public void hideLeftText() {
		txtBack.setVisibility(View.GONE);
	}

	public void hideLeftMenu() {
		hideLeftIcon();
		hideLeftText();
	}

	/**
	 * INVISIBLE keeps the back container's space, so the rest of the bar does not shift.
	 */
	public void hideLeftNavigation() {
		linBackButton.setVisibility(View.INVISIBLE);
	}

	public void showLeftNavigation() {
		linBackButton.setVisibility(View.VISIBLE);
	}

	public Context getAppContext() {
		return appContext;
	}

	public void setAppContext(Context appContext) {
		this.appContext = appContext;
	}

}
