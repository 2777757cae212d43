/*
 * Feeds a sticky-header grid of side-menu entries grouped into sections: each inner list in items
 * is one section, and categories supplies that section's header title and tile colour at the same
 * index. Headers and tiles carry a tag (the section index or the SideMenuItem) and share one click
 * listener, so the caller decides from the tag what was tapped. Collapsing is driven by each
 * item's visible flag: the header arrow follows the first item's flag, and hidden items are bound
 * to a zero-sized layout. Exceptions while binding are caught and logged, which can leave a view
 * partly bound.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.model.newdesign.menu.Category;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends StickyHeaderGridAdapter {
    private final Context context;
    /**
     * One inner list per section; getSectionCount and getSectionItemCount read it directly, so it
     * must be non-null, and categories needs an entry for each of its sections.
     */
    private List<ArrayList<SideMenuItem>> items;
    private final View.OnClickListener clickListener;
    /**
     * Both arrow icons are loaded once in the constructor and reused for every header bind.
     */
    private Drawable downArrow;
    private Drawable upArrow;
    private ArrayList<Category> categories;

    public MenuAdapter(List<ArrayList<SideMenuItem>> items, Context context, ArrayList<Category> categories, View.OnClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
        downArrow = Utilities.getDrawableForViews(context, R.drawable.ic_down_arrow_white);
        upArrow = Utilities.getDrawableForViews(context, R.drawable.ic_up_arrow_white);
    }

    /**
     * Builds the rounded tile background for a category: the same parsed colour is given as all
     * three gradient stops, so the linear gradient renders as a solid fill, with a 10 px corner
     * radius, a 3 px dark-grey border and a 450 x 150 intrinsic size. Returns null when the colour
     * string cannot be parsed, e.g. "red1", because Color.parseColor throws and the exception is
     * caught here.
     */
    private GradientDrawable getGradientDrawable(Category data) {
        try {
            // Fall back to a transparent color when the category has none
            if (null == data.getCategoryColor() || null != data.getCategoryColor() && data.getCategoryColor().isEmpty()) {
                // The transparent fallback is written back into the Category itself, so later
                // binds of the same category find a colour already set.
                data.setCategoryColor("#00000000");
            }

            // Create a new GradientDrawable
            GradientDrawable gradientDrawable = new GradientDrawable();

            // Set the gradient colors
            gradientDrawable.setColors(new int[]{
                    Color.parseColor(data.getCategoryColor()),
                    Color.parseColor(data.getCategoryColor()),
                    Color.parseColor(data.getCategoryColor())
            });

            // Set the gradient type
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            // Set the shape of the drawable
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            // Set the corner radius in pixels
            float cornerRadius = 10.0f;
            gradientDrawable.setCornerRadius(cornerRadius);

            // Set the stroke (border) width and color
            int strokeWidth = 3;
            int strokeColor = Color.DKGRAY;
            gradientDrawable.setStroke(strokeWidth, strokeColor);

            // Set the size of the drawable
            int width = 450;
            int height = 150;
            gradientDrawable.setSize(width, height);
            return gradientDrawable;
        } catch (Exception e) {
            Utilities.log(e);
        }
        return null;
    }


    /**
     * Splits a multi-word name over two lines and sets the label's line count to match. With three
     * or more words the first word sits alone on line one and the rest follow on line two, e.g.
     * "Pay My Bill" becomes "Pay\nMy Bill " with a trailing space; with two words, "My Cards"
     * becomes "My\nCards". A name without a space, or one that notNullOrEmpty rejects, is returned
     * unchanged and the label is set to one line.
     */
    private String getText(TextView lblName, String appMenuItemName) {
        if (Utilities.notNullOrEmpty(appMenuItemName) && appMenuItemName.contains(" ")) {
            String[] data = appMenuItemName.split(" ");
            StringBuilder strName = new StringBuilder();
            // Both the fixed and the maximum line count are set in each branch because the same
            // TextView is reused between one-line and two-line names.
            lblName.setLines(2);
            lblName.setMaxLines(2);
            if (data.length > 2) {
                strName.append(data[0]);
                strName.append("\n");
                for (int i = 1; i < data.length; i++) {
                    strName.append(data[i]);
                    strName.append(" ");
                }
            } else {
                for (int i = 0; i < data.length; i++) {
                    strName.append(data[i]);
                    if (i < data.length - 1) {
                        strName.append("\n");
                    }
                }
            }
            return strName.toString();
        } else {
            lblName.setMaxLines(1);
            lblName.setLines(1);
            return appMenuItemName;
        }
    }

    @Override
    public int getSectionCount() {
        // The section count follows items, not categories.
        return items.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return items.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int sectionIndex) {
        // The section index is stored as the label's tag so the shared click listener can tell
        // which header was tapped.
        MyHeaderViewHolder myHeaderViewHolder = (MyHeaderViewHolder) vh;
        try {

            String title = categories.get(sectionIndex).getCategoryName();
            myHeaderViewHolder.labelView.setText(title);
            myHeaderViewHolder.labelView.setTag(sectionIndex);
            myHeaderViewHolder.labelView.setOnClickListener(clickListener);

            BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_down_arrow_white), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_up_arrow_white), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyB1TextStyle(myHeaderViewHolder.labelView);
            BaseApplication.themeManager.applyPrimaryFontColor(myHeaderViewHolder.labelView);
            // Only the first item of the section is checked: down arrow when it is visible, up
            // arrow when hidden, and down for an empty section.
            if (null != items && items.get(sectionIndex).size() > 0) {
                if (items.get(sectionIndex).get(0).isVisible()) {
                    Utilities.setViewDrawablesLTRB(context, myHeaderViewHolder.labelView, null, null, downArrow, null);
                } else {
                    Utilities.setViewDrawablesLTRB(context, myHeaderViewHolder.labelView, null, null, upArrow, null);
                }
            } else {
                Utilities.setViewDrawablesLTRB(context, myHeaderViewHolder.labelView, null, null, downArrow, null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder vh, int sectionIndex, int itemIndex) {
        // Binds one tile in order: label and tags with the click listener, then the icon, the
        // visibility, the category background and the dot.
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) vh;

        try {

            if (null != items && !items.isEmpty() && items.get(sectionIndex).size() > 0) {
                Category mSectionHeader = categories.get(sectionIndex);
                final SideMenuItem sideMenuItem = items.get(sectionIndex).get(itemIndex);
                if (null != sideMenuItem) {
                    myItemViewHolder.linRoot.setVisibility(View.VISIBLE);
                    myItemViewHolder.lblName.setText(getText(myItemViewHolder.lblName, sideMenuItem.getAppMenuItemName()));
                    myItemViewHolder.lblName.setTag(sideMenuItem);
                    myItemViewHolder.imgMenu.setTag(sideMenuItem);

                    myItemViewHolder.lblName.setOnClickListener(clickListener);
                    myItemViewHolder.imgMenu.setOnClickListener(clickListener);
                    // The icon source is picked in order: an in-memory bitmap, then a drawable
                    // resource id above zero, then an image URL, and finally the ic_min_circle
                    // placeholder itself; nothing is loaded when Utilities.picasso returns null.
                    if (Utilities.picasso(context) != null) {
                        if (sideMenuItem.getDynamicIcon() != null) {
                            myItemViewHolder.imgMenu.setImageBitmap(sideMenuItem.getDynamicIcon());
                        } else {
                            if (sideMenuItem.getImageResource() > 0) {
                                RequestCreator requestCreator = Utilities.picasso(context).load(sideMenuItem.getImageResource());
                                requestCreator.placeholder(R.drawable.ic_min_circle);
                                requestCreator.into(myItemViewHolder.imgMenu);
                            } else {
                                if (Utilities.notNullOrEmpty(sideMenuItem.getImageUrl())) {
                                    if (context != null) {
                                        Utilities.displayImage(context, sideMenuItem.getImageUrl(), myItemViewHolder.imgMenu, R.drawable.ic_min_circle);
                                    }
                                } else {
                                    RequestCreator requestCreator = Utilities.picasso(context).load(R.drawable.ic_min_circle);
                                    requestCreator.placeholder(R.drawable.ic_min_circle);
                                    requestCreator.into(myItemViewHolder.imgMenu);
                                }
                            }
                        }
                    }

                    // Holders are recycled, so both branches reset the layout params: a hidden
                    // item gets a 0 x 0 size so the grid leaves no gap for it, and a shown one is
                    // restored to full width and wrapped height.
                    if (!sideMenuItem.isVisible()) {
                        myItemViewHolder.linRoot.setVisibility(View.GONE);
                        myItemViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    } else {
                        myItemViewHolder.linRoot.setVisibility(View.VISIBLE);
                        myItemViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // Every tile in a section gets its category's colour; when the drawable is
                    // null the tile keeps whatever background it had.
                    GradientDrawable gradientDrawable = getGradientDrawable(mSectionHeader);
                    if (gradientDrawable != null)
                        myItemViewHolder.linBg.setBackground(gradientDrawable);
                    if (sideMenuItem.isShowDot()) {
                        myItemViewHolder.imgDot.setVisibility(View.VISIBLE);
                    } else {
                        myItemViewHolder.imgDot.setVisibility(View.GONE);
                    }
                }
            } else {
                // A section with no items only hides the tile root.
                myItemViewHolder.linRoot.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /***
     * Holder for menu item
     */
    public static class MyItemViewHolder extends ItemViewHolder {
        LinearLayout linRoot;
        TextView lblName;

        ImageView imgMenu;
        ImageView imgDot;
        RelativeLayout linBg;

        /**
         * Looks up the tile's views once and applies the theme's icon colour filter here at
         * creation rather than on each bind.
         */
        MyItemViewHolder(View itemView) {
            super(itemView);
            linRoot = itemView.findViewById(R.id.linRoot);

            lblName = itemView.findViewById(R.id.lblName);

            imgMenu = itemView.findViewById(R.id.imgMenu);
            imgDot = itemView.findViewById(R.id.imgDot);
            linBg = itemView.findViewById(R.id.linBg);

            BaseApplication.themeManager.applyIconsColorFilter(imgMenu, BaseApplication.theme.getFontBackgroundColor());
        }
    }

    /***
     * Holder for section header
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView labelView;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            // Theme colours are applied once when the header view is created; the bind step
            // reapplies the font colour and the text style.
            labelView = itemView.findViewById(R.id.label);
            BaseApplication.themeManager.applyPrimaryColor(labelView);
            BaseApplication.themeManager.applyPrimaryFontColor(labelView);
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        View linearLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header, parent, false);
        return new MyHeaderViewHolder(linearLayout);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Every item uses the same layout; itemType is not consulted.
        View constraintLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_new_design, parent, false);
        return new MyItemViewHolder(constraintLayout);
    }


}
