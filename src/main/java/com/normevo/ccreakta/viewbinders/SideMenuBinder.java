/*
 * Binds one side-menu entry into a recycled row of list_item_side_menu: bindView reads back the
 * holder that createViewHolder built, then sets the row background, the icon, the label and the
 * theme colours, in that order. The background depends on two flags on the item: a disabled item
 * gets a dark overlay, an enabled selected one gets the theme's side-menu colour, and an enabled
 * unselected one gets a transparent background. The icon source is chosen in priority order: an
 * in-memory bitmap, then a positive drawable resource id, then an image URL loaded through Picasso
 * with a placeholder. The stored context feeds both image loading and drawable lookups, and
 * setContext can replace it.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;
import com.squareup.picasso.RequestCreator;

public class SideMenuBinder extends ViewBinder<SideMenuItem> {

    private View.OnClickListener listener;
    /**
     * Set by the constructor and replaceable through setContext; bindView uses it for Picasso
     * loading and, through getContext, for drawable lookups.
     */
    private Context context;
    public SideMenuBinder(Context context, View.OnClickListener listener) {
        // ViewHolder expects this layout to contain iconsLeftMenu, txtMenuName, linRoot and
        // linDisabledParent.
        super(R.layout.list_item_side_menu);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(SideMenuItem sideMenuItem, int position, int viewType, View view, Activity activity) {
        // The tag must hold the ViewHolder made by createViewHolder; a row tagged with any other
        // type fails this cast.
        ViewHolder holder = (ViewHolder) view.getTag();

        int placeholderResourceId = R.drawable.ic_min_circle; // Default placeholder
        // A non-null web page swaps the placeholder, so web entries show the web icon while their
        // image loads.
        if (sideMenuItem.getWebPage() != null) {
            placeholderResourceId = R.drawable.ic_web_place_holder; // Different for web pages
        }

        // A disabled item gets a dark semi-transparent overlay, which the selected/unselected block
        // below leaves in place.
        if(!sideMenuItem.isStatus()){
            // setBackground exists from API 16 (JELLY_BEAN) on; older releases need
            // setBackgroundDrawable, which takes the same drawable.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                holder.linDisabledParent.setBackground(ContextCompat.getDrawable(getContext(),R.color.colorSemiTransparentBlackDark));
            }
            else {
                holder.linDisabledParent.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.color.colorSemiTransparentBlackDark));
            }
        }

        // Selection is applied only to enabled rows, so a disabled row keeps its overlay.
        if (sideMenuItem.isStatus() && sideMenuItem.isSelected()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                BaseApplication.themeManager.applySideMenuColor(holder.linDisabledParent);
            } else {
                BaseApplication.themeManager.applySideMenuColor(holder.linDisabledParent);
            }
        } else if (sideMenuItem.isStatus()) {
            // Resetting to transparent matters for recycled rows: without it, an enabled row
            // reused from a selected or disabled one would keep that old background.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.linDisabledParent.setBackground(ContextCompat.getDrawable(getContext(), R.color.colorTransparent));
            } else {
                holder.linDisabledParent.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.colorTransparent));
            }
        }

        try {
            // If Utilities.picasso returns null, the icon keeps whatever the recycled row last
            // showed, but the label and the theme below are still applied.
            if (Utilities.picasso(context) != null) {
                // 1. Check for Dynamic Icon
                if (sideMenuItem.getDynamicIcon() != null) {
                    // A bitmap set here bypasses Picasso, so no placeholder applies to it.
                    holder.iconsLeftMenu.setImageBitmap(sideMenuItem.getDynamicIcon());
                } else {
                    // Any id above 0 counts as a local drawable; 0 or a negative value falls
                    // through to the URL, so an item with imageResource 0 and an imageUrl loads
                    // the URL.
                    RequestCreator creator;
                    // 2. Check for Resource ID (local icons)
                    if (sideMenuItem.getImageResource() > 0) {
                        creator = Utilities.picasso(context).load(sideMenuItem.getImageResource());
                        // The placeholder must be set before into(), because into() starts the
                        // request.
                        creator.placeholder(placeholderResourceId);
	                    creator.into(holder.iconsLeftMenu);
                    } 
                    // 3. Fallback to URL (if no dynamic icon or resource)
                    else {
                        creator = Utilities.picasso(context).load(sideMenuItem.getImageUrl());
                        creator.placeholder(placeholderResourceId);
	                    creator.into(holder.iconsLeftMenu);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from image loading is only logged under Constants.KEY_PACKAGE, so the
            // label and theme are still bound.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        holder.txtMenuName.setText(sideMenuItem.getAppMenuItemName());

        BaseApplication.themeManager.applySideMenuTextStyle(holder.txtMenuName);
        // Tints the icon with the side-menu font colour so that icon and label share one colour.
        BaseApplication.themeManager.applyIconsColorFilter(holder.iconsLeftMenu, BaseApplication.theme.getTypography().getFontColor().getFontSideMenuColor().getColorCode());
        BaseApplication.themeManager.applySideMenuFontColor(holder.txtMenuName);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Caches the four child views, looked up once per inflated row, so each rebind skips
     * findViewById.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView iconsLeftMenu;
        LinearLayout linRoot;
        TextView txtMenuName;
        LinearLayout linDisabledParent;

        ViewHolder(View rootView) {
            iconsLeftMenu = (ImageView) rootView.findViewById(R.id.iconsLeftMenu);
            txtMenuName = (TextView) rootView.findViewById(R.id.txtMenuName);
            linRoot = (LinearLayout) rootView.findViewById(R.id.linRoot);
            linDisabledParent = (LinearLayout) rootView.findViewById(R.id.linDisabledParent);
        }
    }

    /**
     * Returns the same field that Picasso loading uses, so calling setContext changes both
     * drawable lookup and image loading.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
