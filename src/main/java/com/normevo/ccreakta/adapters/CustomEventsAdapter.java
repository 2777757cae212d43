/*
 * Pages through banner events in a ViewPager, with one inflated page per BannerEvent. Each page
 * loads the event image twice with Picasso: a blurred copy into imgBG and a plain copy into
 * imgBackground, both from the same URL returned by getEncryptedImageUrl. Every page is tagged
 * with its event and shares the one click listener. Because getItemPosition reports no fixed
 * position, each notifyDataSetChanged from addAllItems or clearList rebuilds all pages.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.newdesign.feed.BannerEvent;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CustomEventsAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list, so addAllItems and
     * clearList change the caller's list too.
     */
    private List<BannerEvent> events = new ArrayList<>();
    private final View.OnClickListener listener;

    public CustomEventsAdapter(Context context, ArrayList<BannerEvent> events, View.OnClickListener listener) {
        this.mContext = context;
        this.events = events;
        this.listener = listener;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces. A null or empty input is ignored and triggers no notify.
     */
    public void addAllItems(List<BannerEvent> events) {
        if (events == null) {
            return;
        }
        if (events.size() > 0) {
            if (this.events == null) {
                this.events = new ArrayList<>();
            }
            this.events.addAll(events);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        if (events == null) {
            return;
        }
        events.clear();
        notifyDataSetChanged();

    }

    /**
     * Delegates to the superclass; page views are removed in the ViewGroup overload below.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on list_item_home_pager_events having a RelativeLayout root; any other
        // root type would throw.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return this.events == null ? 0 : this.events.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated on data change
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.list_item_home_pager_events, container,
                false);

        ImageView imgBackground = (ImageView) itemView
                .findViewById(R.id.imgBackground);
        ImageView imgBG = (ImageView) itemView
                .findViewById(R.id.imgBG);
        TextView txtEventName = (TextView) itemView.findViewById(R.id.txtEventName);


        // Images load only when the event's image info and its inner string are both present and
        // Picasso is available; otherwise both image views keep their layout defaults.
        if (events.get(position).getImageInfo() != null && events.get(position).getImageInfo().getImageInfo() != null) {
            if (Utilities.picasso(mContext) != null) {
                String imageUrlString = events.get(position).getImageInfo().getImageInfo();
                imageUrlString=Utilities.getEncryptedImageUrl(imageUrlString);
                RequestCreator imgBgFill = Utilities.picasso(mContext).load(imageUrlString);
                imgBgFill.placeholder(R.drawable.ic_events_place_holder);
                // These are the blur radius and sampling given to the transformation for the foreground
                // image.
                int radius = 50;
                // The blur is applied only to the imgBG request; the second request below is left
                // unblurred.
                int margin = 1;
                imgBgFill.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(mContext, radius, margin));
                imgBgFill.into(imgBG);
                // imgBG is made visible as soon as the load is queued, so it shows the placeholder
                // until the image arrives.
                imgBG.setVisibility(View.VISIBLE);

                RequestCreator imgBackgroundfill = Utilities.picasso(mContext).load(imageUrlString);
                imgBackgroundfill.placeholder(R.drawable.ic_events_place_holder);
                imgBackgroundfill.into(imgBackground);
            }
        }



        txtEventName.setText(events.get(position).getName());

        // A PagerAdapter page must be added to the container here; the returned view is also the
        // key object that isViewFromObject compares.
        container.addView(itemView);
        BaseApplication.themeManager.applyH2TextStyle(txtEventName);
        BaseApplication.themeManager.applyCustomFontColor(txtEventName, Constants.TEE_SHEET_TOP_BAR_COLOR);
        // The tag is how the shared listener tells which event was tapped.
        itemView.setTag(events.get(position));

        itemView.setOnClickListener(listener);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
