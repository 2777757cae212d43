/*
 * onCreateViewHolder inflates one row layout, and FeedHolder finds its views and applies the theme
 * styles once per holder. onBindViewHolder runs bindHeader, bindContent and bindActions in that
 * order for each post. The adapter reads the caller's list itself, so the caller must notify after
 * changing it. memberId and currentDateTime are fixed at construction, and postTypes can be
 * replaced at any time through setPostTypes. All taps go to one shared listener, which gets the
 * Feed from the view's tag.
 */
package com.normevo.ccreakta.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NewDesignsConstants;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.newdesign.feed.PostType;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the posts of the feed. Each row shows who posted and when, the post type, title and
 * text (cut after 90 characters until "See more" is tapped), the post's picture or the box of a
 * statement, announcement or campaign, and the like, share and hide actions with their counts.
 * Every tappable view carries its Feed as the tag and goes to the shared click listener.
 */
public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.FeedHolder> {
    /**
     * Longer post texts are cut to this many characters until the member asks to see more.
     */
    private static final int SHORT_TEXT = 90;

    /**
     * The caller's list itself, not a copy; its changes appear only after a notify call.
     */
    private final ArrayList<Feed> feeds;
    private final MainActivity activity;
    private final View.OnClickListener onClickListener;
    /**
     * Sharing a post goes to the member's buddies, so the share action shows only when the club
     * lets members have buddies.
     */
    private final boolean buddyEnabled;
    /**
     * Passed with each post's modified date to Utilities.convertToPostTime; fixed at construction.
     */
    private final String currentDateTime;
    private final ThemeManager themeManager;
    /**
     * Read once at construction; 0 when Configuration has no member.
     */
    private final int memberId;
    private final String TAG = FeedsAdapter.class.getSimpleName();
    /**
     * Relative file paths are joined to this root in getFilePath.
     */
    private String BASE_URL = Utilities.getApplicationRoot();
    /**
     * Empty until setPostTypes is called, so type labels stay hidden until then.
     */
    private List<PostType> postTypes = new ArrayList<>();

    public FeedsAdapter(ArrayList<Feed> feeds, MainActivity activity, View.OnClickListener onClickListener, boolean buddyEnabled, String currentDateTime) {
        this.feeds = feeds;
        this.activity = activity;
        this.onClickListener = onClickListener;
        this.buddyEnabled = buddyEnabled;
        this.currentDateTime = currentDateTime;
        this.themeManager = BaseApplication.themeManager;
        this.memberId = Configuration.getInstance().getMember() != null ? Configuration.getInstance().getMember().getMemberId() : 0;
    }

    /**
     * The club's post types, to name each post's type.
     */
    public void setPostTypes(List<PostType> postTypes) {
        // A null list becomes an empty one so getPostTypeName can always iterate; the adapter does
        // not notify itself, so the caller must refresh shown rows.
        this.postTypes = postTypes == null ? new ArrayList<PostType>() : postTypes;
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    public Feed getItem(int position) {
        // Returns null only when the list is null; an out-of-range position throws as List.get
        // does.
        return feeds == null ? null : feeds.get(position);
    }

    @NonNull
    @Override
    public FeedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout; viewType is not used.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_feed_new_design, viewGroup, false);
        return new FeedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedHolder holder, int position) {
        final Feed feed = feeds.get(position);
        // A null entry is skipped and the holder keeps whatever it showed before.
        if (feed == null) {
            return;
        }
        // The three steps share one try: an exception stops the later steps for this row and is
        // only logged, so the row may be partly bound.
        try {
            bindHeader(feed, holder);
            bindContent(feed, holder);
            bindActions(feed, holder);
        } catch (Exception e) {
            Utilities.log(TAG, e.getMessage());
        }
    }

    private void bindHeader(Feed feed, FeedHolder holder) {
        holder.txtOwnerName.setText(Utilities.notNullOrEmpty(feed.getOwnerName()) ? feed.getOwnerName() : "");
        holder.txtOwnerDesignation.setText(Utilities.notNullOrEmpty(feed.getOwnerDesignation()) ? feed.getOwnerDesignation() : "");
        holder.txtPostedTime.setText(Utilities.convertToPostTime(currentDateTime, feed.getModifiedDateStr()));
        String typeName = getPostTypeName(feed);
        holder.txtPostType.setText(typeName);
        // An unknown post type id gives an empty name, which hides the label.
        holder.txtPostType.setVisibility(Utilities.notNullOrEmpty(typeName) ? View.VISIBLE : View.GONE);
        Utilities.displayImage(activity, getFilePath(feed.getOwnerImagePath()), holder.imgOwner, R.drawable.image_placeholder);
    }

    private void bindContent(Feed feed, FeedHolder holder) {
        holder.txtTitle.setText(feed.getTitle());
        String content = feed.getContent() == null ? "" : feed.getContent();
        // Any feed type other than these three is treated as a plain post.
        boolean isPost = feed.getFeedType() != NewDesignsConstants.FEED_TYPE_STATEMENT_NOTIFICATION
                && feed.getFeedType() != NewDesignsConstants.FEED_TYPE_ANNOUNCEMENTS
                && feed.getFeedType() != NewDesignsConstants.FEED_TYPE_CAMPAIGN;
        if (isPost) {
            // The text is cut until "See more" is tapped; the tap goes through the listener.
            if (!feed.isSeeMore() && content.length() > SHORT_TEXT) {
                // For example, 120 characters of text keep the first 90 plus "... See more"; 90 or
                // fewer show in full, as does any text once the feed's see-more flag is set.
                holder.txtDescription2.setText(content.substring(0, SHORT_TEXT) + "... See more");
            } else {
                holder.txtDescription2.setText(content);
            }
            // Empty text hides the description view.
            holder.txtDescription2.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
            holder.linContentType2.setVisibility(View.GONE);
        } else {
            // Statements, announcements and campaigns show their short text in a box that opens
            // them.
            holder.txtDescription2.setVisibility(View.GONE);
            holder.linContentType2.setVisibility(View.VISIBLE);
            // desc1 falls back to the short description; desc2 falls back to empty.
            holder.txtDesc1.setText(Utilities.notNullOrEmpty(feed.getDesc1()) ? feed.getDesc1() : feed.getShortDesc());
            holder.txtDesc2.setText(Utilities.notNullOrEmpty(feed.getDesc2()) ? feed.getDesc2() : "");
        }
        // The media view shows whenever there is a file path, whatever the feed type.
        if (Utilities.notNullOrEmpty(feed.getFilePath())) {
            holder.imgFeed.setVisibility(View.VISIBLE);
            if (Utilities.isImage(feed.getFilePath())) {
                Utilities.displayImage(activity, getFilePath(feed.getFilePath()), holder.imgFeed, R.drawable.image_placeholder);
            } else {
                // Videos and documents show a placeholder that opens them.
                holder.imgFeed.setImageResource(Utilities.isVideo(feed.getFilePath()) ? R.drawable.ic_feed_video : R.drawable.ic_feed_document);
            }
        } else {
            holder.imgFeed.setVisibility(View.GONE);
        }
        // Posts of an event open the event.
        holder.linEventsRoot.setVisibility(feed.getEventId() > 0 ? View.VISIBLE : View.GONE);
        // Hidden posts are dimmed to 40% opacity but stay shown and tappable.
        holder.linContent.setAlpha(feed.isHidden() ? 0.4f : 1f);
    }

    private void bindActions(Feed feed, FeedHolder holder) {
        // For example, 3 likes including this member's read "3 Liked" and the view is selected;
        // otherwise "3 Like".
        holder.txtLike.setText(feed.getLikeCount() + (feed.isLiked() ? " Liked" : " Like"));
        holder.txtLike.setSelected(feed.isLiked());
        holder.txtShare.setText(feed.getSharedCount() + " Share");
        holder.txtShare.setVisibility(buddyEnabled ? View.VISIBLE : View.GONE);
        holder.txtHide.setText(feed.isHidden() ? "Unhide" : "Hide");
        // A hidden post's button shows it again; the owner (a club employee) edits the post;
        // anyone else opens it.
        if (feed.isHidden()) {
            holder.btnAddPost.setText("Unhide");
        } else if (feed.getOwnerId() == memberId && Configuration.getInstance().getMember().isEmployee()) {
            holder.btnAddPost.setText("Edit");
        } else {
            holder.btnAddPost.setText("Open");
        }
        // Tag and listener are set on every bind, so recycled views always point at the post now
        // shown; the listener tells the views apart by id.
        View[] tappable = {holder.linContent, holder.linContentType2, holder.linEventsRoot, holder.imgFeed,
                holder.txtDescription2, holder.txtLike, holder.txtShare, holder.txtHide, holder.btnAddPost};
        for (View view : tappable) {
            view.setTag(feed);
            view.setOnClickListener(onClickListener);
        }
    }

    private String getPostTypeName(Feed feed) {
        // Linear search by id: the first match wins and null entries are skipped.
        for (PostType postType : postTypes) {
            if (postType != null && postType.getPostTypeId() == feed.getPostTypeId()) {
                return postType.getPostTypeName();
            }
        }
        return "";
    }

    /**
     * Paths without an address are under the club's application root.
     */
    private String getFilePath(String filePath) {
        // A null or empty path gives null.
        if (Utilities.isNullOrEmpty(filePath)) {
            return null;
        }
        // Any path containing "http" is returned as it is. Otherwise the root is prepended with no
        // separator added, e.g. root + "uploads/a.jpg", so the root or the path must carry the
        // slash.
        return filePath.contains("http") ? filePath : BASE_URL + filePath;
    }

    /**
     * Non-static, so it can use the adapter's themeManager and TAG; views are found once per
     * holder so binding does not search the tree.
     */
    public class FeedHolder extends RecyclerView.ViewHolder {
        LinearLayout linContent;
        ImageView imgOwner;
        TextView txtOwnerName;
        TextView txtOwnerDesignation;
        TextView txtPostedTime;
        TextView txtPostType;
        TextView txtTitle;
        TextView txtDescription2;
        LinearLayout linContentType2;
        TextView txtDesc1;
        TextView txtDesc2;
        ImageView imgFeed;
        LinearLayout linEventsRoot;
        TextView txtLike;
        TextView txtShare;
        TextView txtHide;
        TextView btnAddPost;

        public FeedHolder(@NonNull View itemView) {
            super(itemView);
            linContent = itemView.findViewById(R.id.linContent);
            imgOwner = itemView.findViewById(R.id.imgOwner);
            txtOwnerName = itemView.findViewById(R.id.txtOwnerName);
            txtOwnerDesignation = itemView.findViewById(R.id.txtOwnerDesignation);
            txtPostedTime = itemView.findViewById(R.id.txtPostedTime);
            txtPostType = itemView.findViewById(R.id.txtPostType);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription2 = itemView.findViewById(R.id.txtDescription2);
            linContentType2 = itemView.findViewById(R.id.linContentType2);
            txtDesc1 = itemView.findViewById(R.id.txtDesc1);
            txtDesc2 = itemView.findViewById(R.id.txtDesc2);
            imgFeed = itemView.findViewById(R.id.imgFeed);
            linEventsRoot = itemView.findViewById(R.id.linEventsRoot);
            txtLike = itemView.findViewById(R.id.txtLike);
            txtShare = itemView.findViewById(R.id.txtShare);
            txtHide = itemView.findViewById(R.id.txtHide);
            btnAddPost = itemView.findViewById(R.id.btnAddPost);
            // A styling failure is logged and the views keep their layout style.
            try {
                themeManager.applyH2TextStyle(txtTitle);
                themeManager.applyBoldStyle(txtTitle);
                themeManager.applyCustomFontColor(txtTitle, Constants.TEE_SHEET_TOP_BAR_COLOR);
                themeManager.applyCustomFontColor(txtOwnerName, Constants.TEE_SHEET_TOP_BAR_COLOR);
            } catch (Exception e) {
                Utilities.log(TAG, e.getMessage());
            }
        }
    }
}
