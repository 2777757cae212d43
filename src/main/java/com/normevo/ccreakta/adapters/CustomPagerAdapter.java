/*
 * Pages through EventExtended items in a ViewPager, showing a name, a description and a background
 * image on each page. The image source depends on the event type. Type 2 uses getImageUrl, resized
 * to 600x600 and centre-cropped, and falls back to the image info when that URL is null; all other
 * types use the image info only. Taps go to the callback with the event captured when the page was
 * built. getItemPosition keeps PagerAdapter's default, so the notifyDataSetChanged in addAllItems
 * and clearList does not rebuild pages that already exist.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private final OnItemClickCallback callback;
    private List<EventExtended> events = new ArrayList<>();
    /**
     * The target width and height in pixels for type 2 images; centerCrop fills that square and
     * trims the overflow.
     */
    private static final int MAX_SIZE = 600;


    public CustomPagerAdapter(Context context, ArrayList<EventExtended> events, OnItemClickCallback callback) {
        this.mContext = context;
        this.events = events;
        this.callback = callback;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends to the list held by reference, which is the caller's list after construction. A null
     * or empty input is ignored without a notify.
     */
    public void addAllItems(List<EventExtended> events) {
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

    @Override
    public int getCount() {
        return this.events == null ? 0 : this.events.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.list_item_home_pager, container,
                false);

        ImageView imgBackground = (ImageView) itemView
                .findViewById(R.id.imgBackground);
        TextView txtEventName = (TextView) itemView.findViewById(R.id.txtEventName);
        TextView txtEventDescription = (TextView) itemView.findViewById(R.id.txtEventDescription);
        // This check runs on the freshly inflated view, before setText further down, so it only
        // sees the layout's own default text.
        if (!txtEventDescription.getText().toString().isEmpty()) {
            Utilities.applyMarquee(txtEventDescription);
        }
        TextView txtEventDate = (TextView) itemView.findViewById(R.id.txtEventDate);
        LinearLayout linPaymentDetails = (LinearLayout) itemView.findViewById(R.id.linPaymentDetailsH1Bg);

        // Type 2 events prefer the direct image URL over the image info.
        if (events.get(position).getType() == 2) {
            if (events.get(position).getImageUrl() != null) {

                if (Utilities.picasso(mContext) != null) {
                    String imageUrlString = events.get(position).getImageUrl();
                    imageUrlString = Utilities.getEncryptedImageUrl(imageUrlString);
                    RequestCreator imgFill = Utilities.picasso(mContext).load(imageUrlString);
                    imgFill.resize(MAX_SIZE, MAX_SIZE);
                    imgFill.centerCrop();
                    // A transparent placeholder leaves the page background showing until the image
                    // arrives.
                    imgFill.placeholder(R.color.colorTransparent);
                    imgFill.into(imgBackground);
                }
            } else {
                // This fallback checks only that getImageInfo() is non-null, not its inner string.
                if (Utilities.picasso(mContext) != null && events.get(position).getImageInfo() != null) {
                    String eventImageUrl = events.get(position).getImageInfo().getImageInfo();
                    eventImageUrl=Utilities.getEncryptedImageUrl(eventImageUrl);
                    RequestCreator imgFillBackground = Utilities.picasso(mContext).load(eventImageUrl);
                    imgFillBackground.placeholder(R.color.colorTransparent);
                    imgFillBackground.into(imgBackground);
                }
            }
        } else {
            // Other types need both the image info and its inner string to be present.
            if (events.get(position).getImageInfo() != null && events.get(position).getImageInfo().getImageInfo() != null) {
                String imageUrlString = events.get(position).getImageInfo().getImageInfo();
                imageUrlString = Utilities.getEncryptedImageUrl(imageUrlString);
                if (Utilities.picasso(mContext) != null) {
                    RequestCreator imgBackgroundfill = Utilities.picasso(mContext).load(imageUrlString);
                    imgBackgroundfill.placeholder(R.color.colorTransparent);
                    imgBackgroundfill.into(imgBackground);
                }
            }
        }

        // Captured as a final local so the click reports the event this page was built for, even
        // if the list changes later.
        final EventExtended event = events.get(position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClicked(event);
            }
        });
        txtEventName.setText(events.get(position).getName());
        txtEventDescription.setText(events.get(position).getDescription());

        container.addView(itemView);
        // The theme styles are applied after the view has been added to the container.
        BaseApplication.themeManager.applyH2ViewStyle(linPaymentDetails);
        BaseApplication.themeManager.applyH2TextStyle(txtEventName);
        BaseApplication.themeManager.applyB1TextStyle(txtEventDescription);
        BaseApplication.themeManager.applyPrimaryFontColor(txtEventDescription);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes list_item_home_pager has a RelativeLayout root; any other root type would throw
        // here.
        container.removeView((RelativeLayout) object);
    }

}
