/*
 * Shows announcement feed items in a RecyclerView, one row per Feed. onCreateViewHolder inflates
 * the row, and the holder finds its views and styles them once through the shared theme manager.
 * onBindViewHolder then fills in the posted time, title and short description for the feed at that
 * position. The posted time is measured against the currentDateTime string given to the
 * constructor, so every row uses the same fixed moment. Tapping a row calls the caller's click
 * listener with the Feed as the view's tag, so the listener reads the tag to know which
 * announcement was chosen.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnDetectScrollListener;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnoucementHolder> {
    ArrayList<Feed> feeds;
    ThemeManager themeManager;
    private final Context context;
    private final View.OnClickListener onClickListener;
    private OnDetectScrollListener onDetectScrollListener;
    int memberId = Configuration.getInstance().getMember().getMemberId();
    /**
     * Reference time for every row's posted-time text. It is fixed at construction, so rows bound
     * later still measure against this value.
     */
    private final String currentDateTime;
    private final String TAG = FeedsAdapter.class.getSimpleName();
    private String BASE_URL = Utilities.getApplicationRoot();

    @Override
    public int getItemCount() {
        // Assumes feeds is not null; the constructor and addAll both store whatever list they are
        // given.
        return feeds.size();
    }

    public AnnouncementAdapter(ArrayList<Feed> feeds, Context context, View.OnClickListener onClickListener, String currentDateTime) {
        this.feeds = feeds;
        this.context = context;
        this.onClickListener = onClickListener;
        // Taken from the application at construction; the holder constructor reads it through the
        // outer adapter, so it must be set before any row is created.
        this.themeManager = BaseApplication.themeManager;
        this.currentDateTime = currentDateTime;
    }


    @Override
    public void onViewRecycled(@NonNull AnnoucementHolder holder) {
        super.onViewRecycled(holder);
        // Only logs; a recycled row keeps its old text until the next bind overwrites it.
        Utilities.log(Constants.KEY_PACKAGE, "View Recycled");
    }

    public void addAll(ArrayList<Feed> tempfeeds) {
        try {
            // Replaces the list reference instead of copying into it. No change notification is
            // sent here, so rows refresh only after the caller notifies the adapter.
            feeds = tempfeeds;
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AnnoucementHolder holder, int position) {
        // A null entry binds nothing, so the row keeps whatever it last showed. Exceptions while
        // binding are logged and swallowed.
        final Feed feed = feeds.get(position);
        if (feed != null) {
            try {
                handleAnnouncementFeed(feed, holder);
            } catch (Exception e) {
                Utilities.log(TAG, e.getMessage());
            }
        }
    }

    public Feed getItem(int position) {
        // Returns null only when the list itself is null; an out-of-range position still throws
        // from ArrayList.get.
        return feeds == null ? null : feeds.get(position);
    }

    private void handleAnnouncementFeed(Feed currentFeed, AnnoucementHolder holder) {
        try {
            // Turns the feed's modified date into posted-time text, measured against the adapter's
            // fixed reference time.
            String postedTime = Utilities.convertToPostTime(currentDateTime, currentFeed.getModifiedDateStr());
            holder.txtDescription1.setText(postedTime);
            // Title and description are cleared when they are empty, so a recycled row does not
            // keep the text from the previous feed.
            if (Utilities.notNullOrEmpty(currentFeed.getTitle())) {
                holder.txtDescription2.setText(currentFeed.getTitle());
            } else {
                holder.txtDescription2.setText("");
            }
            if (Utilities.notNullOrEmpty(currentFeed.getShortDesc())) {
                holder.txtDescription3.setText(currentFeed.getShortDesc());
            } else {
                holder.txtDescription3.setText("");
            }
            // The Feed is stored as the row's tag so the shared click listener can tell which item
            // was tapped. It is reset on every bind because holders are reused.
            holder.relAnnouncement.setTag(currentFeed);
            holder.relAnnouncement.setOnClickListener(onClickListener);
        } catch (Exception e) {
            Utilities.log(TAG, e.getMessage());
        }
    }



    public void onBottomListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }


    @NonNull
    @Override
    public AnnoucementHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so RecyclerView adds the row itself while the inflater still uses
        // the parent's layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_announcement_view, viewGroup, false);
        return new AnnoucementHolder(v);
    }

    /**
     * Finds the row's views once per holder and applies styling that does not depend on the item,
     * so binding only has to set text.
     */
    public class AnnoucementHolder extends RecyclerView.ViewHolder {
        RelativeLayout relAnnouncement;
        TextView txtDescription1;
        TextView txtDescription2;
        TextView txtDescription3;

        public AnnoucementHolder(@NonNull View itemView) {
            super(itemView);
            try {
                relAnnouncement = itemView.findViewById(R.id.relAnnouncement);
                txtDescription1 = itemView.findViewById(R.id.txtDescription1);
                txtDescription2 = itemView.findViewById(R.id.txtDescription2);
                txtDescription3 = itemView.findViewById(R.id.txtDescription3);
                // The title gets both the H2 style and bold, and the time and title share the
                // top-bar color constant. If styling fails it is logged, and the holder still
                // keeps whichever views were found.
                themeManager.applyBoldStyle(txtDescription1);
                themeManager.applyH2TextStyle(txtDescription2);
                themeManager.applyBoldStyle(txtDescription2);
                themeManager.applyCustomFontColor(txtDescription1, Constants.TEE_SHEET_TOP_BAR_COLOR);
                themeManager.applyCustomFontColor(txtDescription2, Constants.TEE_SHEET_TOP_BAR_COLOR);
            } catch (Exception e) {
                Utilities.log(TAG, e.getMessage());
            }
        }
    }
}
