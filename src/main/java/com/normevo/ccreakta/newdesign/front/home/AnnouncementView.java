/*
 * Builds a themed announcement list inside a parent layout supplied by the caller, and fills it
 * from a feed fetch for one member. The constructor stores its collaborators and calls initView,
 * which inflates the layout into linParent and hands off to bindViews. bindViews wires the
 * RecyclerView and adapter around the feeds list and then starts getFeeds. The fetch callback
 * parses the response into Feed objects, and handleFeed shows linParent and passes them to the
 * adapter only when at least one arrived.
 */
package com.normevo.ccreakta.newdesign.front.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AnnouncementAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.newdesign.feed.FeedManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementView extends LinearLayout {

    /**
     * One listener is given both to the adapter and to imgHide, so it receives clicks from the
     * rows and from the hide icon.
     */
    View.OnClickListener clickListener;
    private View view;
    LinearLayout linAnnoucementRoot;
    LinearLayout linAnnoucementHeader;

    private ImageView imgHide;
    private AnyTextView txtTitle;
    Context context;
    RecyclerView listRecyclerAnnouncement;
    private AnnouncementAdapter announcementAdapter;
    /**
     * The adapter is built on this list; it starts empty, and fetched lists go to the adapter
     * rather than being stored here.
     */
    private ArrayList<Feed> feeds = new ArrayList<>();
    private FeedManager feedManager;
    private int memberId;
    /**
     * True while a fetch is in flight; getFeeds will not start a second one until the callback
     * clears it.
     */
    private boolean loadingFeeds;
    /**
     * A second gate checked by getFeeds; while false, no fetch starts.
     */
    private boolean canLoadFeeds = true;
    /**
     * The caller's container: the layout is inflated into it, and it is made visible once
     * announcements arrive.
     */
    LinearLayout linParent;
    private BasePreferenceHelper preferenceHelper;


    /**
     * Collaborators must be assigned before initView, because bindViews reads clickListener and
     * preferenceHelper, and getFeeds uses feedManager and memberId.
     */
    public AnnouncementView(Context context, int memberId, LinearLayout linParent, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        feedManager = new FeedManager(context);
        this.memberId = memberId;
        preferenceHelper = new BasePreferenceHelper(this.context);
        this.clickListener = clickListener;
        this.linParent = linParent;
        initView();
    }

    /**
     * Only the context is set here, so linParent, feedManager, memberId and the listener keep
     * their defaults when initView runs.
     */
    public AnnouncementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        try {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot true, inflate adds the layout to linParent and returns linParent
            // itself, so the lookups in bindViews search the whole parent.
            view = mInflater.inflate(R.layout.layout_recycler_view_announcements, linParent, true);
            linParent.invalidate();
            bindViews();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void loadAnnoucements(ArrayList<Feed> feeds) {
        try {
            // The fetched list goes to the adapter's addAll, and notifyDataSetChanged then rebinds
            // every row rather than only the new ones.
            announcementAdapter.addAll(feeds);
            announcementAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void bindViews() {
        try {
            linAnnoucementRoot = view.findViewById(R.id.linAnnoucementRoot);
            linAnnoucementHeader = view.findViewById(R.id.linReelRoot);
            imgHide = view.findViewById(R.id.imgHide);
            txtTitle = view.findViewById(R.id.txtTitle);
            listRecyclerAnnouncement = view.findViewById(R.id.listRecyclerAnnouncements);
            // A color string that Color.parseColor rejects throws IllegalArgumentException; the
            // catch below logs it, which skips the adapter setup and the fetch.
            int theme = Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            linAnnoucementHeader.setBackgroundColor(theme);
            BaseApplication.themeManager.applyH1TextStyle(txtTitle);
            BaseApplication.themeManager.applyBoldStyle(txtTitle);
            txtTitle.setTextColor(Color.parseColor(BaseApplication.theme.getFontPrimaryColor()));

            // setting the Manager to the RecyclerView
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            listRecyclerAnnouncement.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            listRecyclerAnnouncement.setLayoutManager(mLayoutManager);
            // The adapter shares the feeds field and reads the current date time from the settings
            // configuration once, at bind time.
            announcementAdapter = new AnnouncementAdapter(feeds, context, clickListener,preferenceHelper.getSettingsConfiguration().getCurrentDateTime());
            listRecyclerAnnouncement.setAdapter(announcementAdapter);
            imgHide.setOnClickListener(clickListener);
            BaseApplication.themeManager.applyIconsColorFilter(imgHide,BaseApplication.theme.getFontPrimaryColor());
            // The fetch starts only after the adapter exists, since its results go straight into
            // announcementAdapter.
            getFeeds();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void getFeeds() {
        try {
            // Example: a second call made while the first request is pending returns here, because
            // loadingFeeds is still true.
            if (loadingFeeds || canLoadFeeds == false) return;
            // A REFRESH_INDEX event is posted on the default EventBus for every fetch that passes
            // the guard, before the request is issued.
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH_INDEX, "REFRESH"));
            loadingFeeds = true;
            feedManager.getFeedAnnouncement(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // This flag is cleared on every response, valid or not, so a failed fetch does
                    // not block later calls.
                    loadingFeeds = false;
                    if (response.isValid()) {
                        // This local list shadows the feeds field.
                        ArrayList<Feed> feeds = (ArrayList<Feed>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Feed.class);
                        handleFeed(feeds);
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handleFeed(ArrayList<Feed> response) {
        try {
            // A null or empty list leaves linParent's visibility as it was and adds nothing.
            if (response != null && response.size() > 0) {
                linParent.setVisibility(VISIBLE);
                loadAnnoucements(response);
            }


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }
}
