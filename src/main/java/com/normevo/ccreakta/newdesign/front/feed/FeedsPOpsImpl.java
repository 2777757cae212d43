/*
 * Drives a paged feed screen: on construction it joins the default EventBus and asks FeedManager
 * for post types. Once they arrive, it builds a FeedRequestCriteria from the selected types, the
 * page number and the last item's modified time, then requests feeds. Each answer goes through
 * handleFeed, which appends to the stored feeds list, hands copies to the view, advances the page
 * and keeps the last modified date for the next request. resetSearching wipes that paging state
 * and bumps a generation counter so answers to older requests are dropped. Local search filters
 * JSON deep copies of the loaded lists, and like, hide and share send preference requests before
 * the view is updated.
 */
package com.normevo.ccreakta.newdesign.front.feed;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.model.newdesign.feed.BannerEvent;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.newdesign.feed.FeedData;
import com.normevo.ccreakta.model.newdesign.feed.FeedManager;
import com.normevo.ccreakta.model.newdesign.feed.FeedRequestCriteria;
import com.normevo.ccreakta.model.newdesign.feed.MemberFeedPreferenceRequest;
import com.normevo.ccreakta.model.newdesign.feed.PostType;
import com.normevo.ccreakta.newdesign.front.home.NewHomePOpsImpl;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class FeedsPOpsImpl implements FeedPOps {

    private final FeedVOps vOps;
    /**
     * Action code for a preference request: handleShareCount stores 7 here and mangeLikeUnlike
     * stores 1 or 2, while mangeHideUnHide uses its own local value.
     */
    int action;
    private Context context;
    private FeedManager feedManager;
    private Member member;
    private FeedRequestCriteria criteria;
    /**
     * Modified time of the last stored feed; createCriteria sends it as a Long, or null when
     * nothing has loaded since the last reset.
     */
    private Date lastFeed;
    /**
     * Ids of the selected post types sent with every request; rebuilt from postTypes after they
     * load and again in loadFeedsWithFilter.
     */
    private ArrayList<Integer> feedTypes = new ArrayList<Integer>();
    /**
     * Next page to request; 0 is the first page, which makes handleFeed clear the view before
     * adding. It goes up by one after each answer that holds feeds.
     */
    private int pageNo = 0;
    private int memberId;
    /**
     * Every feed loaded since the last reset, in arrival order; clearSearch redraws from it and
     * search works on copies of it.
     */
    private ArrayList<Feed> feeds = new ArrayList<Feed>();
    private ArrayList<BannerEvent> bannerEvents = new ArrayList<BannerEvent>();
    private ArrayList<BannerEvent> bannersCopy;
    private ArrayList<Feed> feedsCopy;
    private CountDownTimer timer;
    /**
     * Milliseconds delayedSearch waits after its last call before filtering.
     */
    private long WAIT_SEARCH = 2000;
    /**
     * True while a getFeeds request is in flight; blocks a second request so the same page is not
     * fetched twice.
     */
    private boolean loadingFeeds;
    /**
     * Raised on each reset; a getFeeds callback compares it with the value taken at request time.
     * Example: a request at generation 2 followed by a reset to 3 means the late answer is
     * ignored.
     */
    private int feedRequestGeneration;
    private boolean lastRecordReceive;
    private FeedData feedData;
    /**
     * Cleared when an answer holds no feeds, which stops further paging until resetSearching sets
     * it again.
     */
    private boolean canLoadFeeds = true;
    /**
     * Post types from the server plus the two local ones; their selected flags drive both
     * feedTypes and the campaign and statement switches in the criteria.
     */
    private ArrayList<PostType> postTypes = new ArrayList<>();
    /**
     * Ids and names of the two local post types; createCriteria matches them by name, ignoring
     * case, not by id.
     */
    private int FEED_TYPE_STATEMENTS = 11;
    private int FEED_TYPE_CAMPAIGNS = 12;
    private String FEED_TYPE_CAMPAIGNS_NAME = "Campaigns";
    private String FEED_TYPE_STATEMENTS_NAME = "Statements";
    /**
     * Feed last passed to manageShare; handleShareCount only raises the shown count when the
     * shared feed's id matches this one.
     */
    private Feed sharingFeed = null;

    /**
     * The bus is joined first so socket events reach this presenter. The first getFeeds call then
     * comes from the post-type callback, and only when that response is valid.
     */
    public FeedsPOpsImpl(Context context, FeedVOps vOps, Member member) {
        this.context = context;
        this.vOps = vOps;
        this.feedManager = new FeedManager(context);
        this.member = member;
        this.memberId = member.getMemberId();
        registerEventBus();
        loadFeedTypes();
        showMemberPicture();
    }

    /**
     * Appends both local types, marked selected, after any types the server sent.
     */
    private void addLocalFeedTypes(ArrayList<PostType> postTypes) {
        postTypes.add(new PostType(FEED_TYPE_CAMPAIGNS, FEED_TYPE_CAMPAIGNS_NAME, true));
        postTypes.add(new PostType(FEED_TYPE_STATEMENTS, FEED_TYPE_STATEMENTS_NAME, true));
    }

    /**
     * The campaign and statement switches follow the selected flag of the post type whose name
     * matches; when no type has that name, this method leaves the switch alone.
     */
    private void createCriteria() {
        Long time = null;
        if (lastFeed != null) {
            time = lastFeed.getTime();
        }
        criteria = new FeedRequestCriteria(memberId, pageNo, time, feedTypes);
        if (postTypes != null) {
            for (PostType type : postTypes) {
                if (type.getPostTypeName().equalsIgnoreCase(FEED_TYPE_CAMPAIGNS_NAME)) {
                    if (type.isSelected()) {
                        criteria.setShowCampaigns(true);
                    } else {
                        criteria.setShowCampaigns(false);
                    }
                }
                if (type.getPostTypeName().equalsIgnoreCase(FEED_TYPE_STATEMENTS_NAME)) {
                    if (type.isSelected()) {
                        criteria.setShowStatements(true);
                    } else {
                        criteria.setShowStatements(false);
                    }
                }
            }
        }
    }

    /**
     * Any action other than 7003 is ignored, and an error while reading the action is only logged.
     */
    private void handleActions(final SocketResponse socketResponse) {
        try {
            // socket action that asks the client to offer a refresh
            if (socketResponse.getAction() == 7003) {
                vOps.showRefreshButton();
            }
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Applies one getFeeds answer. Banners are replaced on every answer, while feeds are appended.
     * An answer with feeds advances pageNo and stores the last modified date, and an answer
     * without feeds sets canLoadFeeds false. The empty view is shown when data is null, or when
     * the answer is for page 0 and holds neither feeds nor banners.
     */
    private void handleFeed(final FeedData data) {
        try {
            if (data != null) {
                if (!Utilities.notNullOrEmpty(data) && Utilities.notNullOrEmpty(data.getFeeds())) {
                    lastRecordReceive = true;
                    return;
                }
                if (data == null) return;
                lastRecordReceive = false;
                if ((data.getFeeds() != null && !data.getFeeds().isEmpty()) || (data.getBannerEvents() != null && data.getBannerEvents().isEmpty())) {
                    vOps.hideEmptyView();
                }
                if (Utilities.notNullOrEmpty(data.getBannerEvents())) {
                    // Clearing first keeps banners from an earlier page from being doubled.
                    bannerEvents.clear();
                    bannerEvents.addAll(data.getBannerEvents());
                    vOps.showBannerEvents(bannerEvents);
                } else {
                    // An answer without banners still empties the shown banner area.
                    bannerEvents.clear();
                    vOps.showBannerEvents(bannerEvents);
                }
                if (!Utilities.isObjectNullOrEmpty(data.getFeeds())) {
                    // A first page replaces the screen's list: the feed screen outlives its view, and
                    // each view made again (back from Add Post) gets a presenter that loads the first
                    // page, as does the earlier one that answers the post's refresh.
                    if (criteria.getPageNumber() == 0) vOps.clearFeeds();
                    // The stored list keeps the server's objects, while the view gets the copies
                    // that showFeeds makes.
                    feeds.addAll(data.getFeeds());
                    showFeeds(data.getFeeds());
                    updatePageNo();
                    // The date comes from the last item of the whole stored list. For example,
                    // after two pages of 10 it is item 20's modified time, sent as the cursor with
                    // the next request.
                    updateLastFeed(new Date(feeds.get(feeds.size() - 1).getModifiedDate()));
                } else {
                    // An empty page ends paging: getFeeds returns at once until resetSearching
                    // sets the flag again.
                    canLoadFeeds = false;
                }
                if (!(criteria.getPageNumber() == 0
                        && ((data.getFeeds() == null || data.getFeeds().isEmpty())
                        && (data.getBannerEvents() == null || data.getBannerEvents().isEmpty())))) {
                    vOps.hideEmptyView();
                    return;
                }
            }
            vOps.showEmptyView();
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    private void loadFeedTypes() {

        // When the response is not valid nothing else happens here, so no feeds are requested from
        // this path.
        feedManager.getFeedTypes(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    postTypes = (ArrayList<PostType>) response.getResponse();
                    // A null list becomes empty so the local types can still be added, which
                    // leaves at least two entries.
                    if (postTypes == null) postTypes = new ArrayList<PostType>();
                    addLocalFeedTypes(postTypes);
                    if (postTypes == null || postTypes.isEmpty()) {
                        getFeeds();
                        vOps.hideFilterTypes();
                        return;
                    }
                    // Only members who are not employees get the filter button; for employees the
                    // filter types are hidden.
                    if (member.isEmployee() == false) {
                        vOps.showFilterButton();
                    } else {
                        vOps.hideFilterTypes();
                    }
                    // feedTypes is filled from the selected flags before the first page is
                    // requested, so that request already carries the filter.
                    feedTypes.clear();
                    for (PostType postType : postTypes) {
                        if (postType.isSelected()) feedTypes.add(postType.getPostTypeId());
                    }
                    vOps.loadFeedTypesInAdapter(postTypes);
                    getFeeds();
                }
            }
        });
    }

    /**
     * Deep-copies the banners by writing them to JSON with Gson and reading them back, so search
     * can remove items from the copy without touching bannerEvents. The copy is also kept in
     * bannersCopy. Returns null after logging if either step throws.
     */
    private ArrayList<BannerEvent> makeBannersBackup(ArrayList<BannerEvent> banners) {
        try {
            Type collectionType = new TypeToken<ArrayList<BannerEvent>>() {
            }.getType();
            Gson gson = new Gson();
            String jsonString = GsonInstrumentation.toJson(gson, banners);
            bannersCopy = GsonInstrumentation.fromJson(new Gson(), jsonString, collectionType);
            return bannersCopy;
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
        return null;
    }

    /**
     * Same JSON round trip as makeBannersBackup, for the feed list; the result is also kept in
     * feedsCopy.
     */
    private ArrayList<Feed> makeFeedsBackup(ArrayList<Feed> feeds) {
        try {
            Type collectionType = new TypeToken<ArrayList<Feed>>() {
            }.getType();
            Gson gson = new Gson();
            String jsonString = GsonInstrumentation.toJson(gson, feeds);
            feedsCopy = GsonInstrumentation.fromJson(new Gson(), jsonString, collectionType);

            return feedsCopy;
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
        return null;
    }

    private void resetBannerData() {
        if (feedData != null) {
            feedData = null;
        }
    }

    private void resetEventBanners() {
        if (bannerEvents != null) {
            bannerEvents.clear();
        }
    }

    private void resetFeeds() {
        if (feeds != null) {
            feeds.clear();
        }
    }

    private void resetLastFeed() {
        lastFeed = null;
    }

    private void resetPage() {
        pageNo = 0;
    }

    /**
     * Removes in place every banner whose lower-cased name lacks the lower-cased key, then redraws
     * the banner area only if some remain. The caller must pass a copy, as delayedSearch does, or
     * loaded banners would be lost. Example: key "Run" keeps "Fun Run" and drops "Gala".
     */
    private void searchFeedEvents(String key, ArrayList<BannerEvent> bannerEvents) {
        try {
            String searchKey = key.toLowerCase();
            Iterator<BannerEvent> iterator = bannerEvents.iterator();
            while (iterator.hasNext()) {
                BannerEvent data = iterator.next();
                if (!data.getName().toLowerCase().contains(searchKey)) {
                    iterator.remove();
                }
            }
            vOps.clearBanners();
            if (bannerEvents != null && bannerEvents.size() > 0)
                vOps.showBannerEvents(bannerEvents);
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }

    }

    /**
     * The view receives new Feed objects from the Feed copy constructor, not the stored instances.
     */
    private void showFeeds(ArrayList<Feed> modelFeedList) {
        try {

            ArrayList<Feed> demoFeeds = new ArrayList<>();
            for (Feed feed : modelFeedList) {
                demoFeeds.add(new Feed(feed));
            }
            vOps.showFeeds(demoFeeds);
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Runs at start and on a REFRESH_SCREEN event; the view is called only when the member has a
     * picture image.
     */
    private void showMemberPicture() {
        try {
            if (member.getPictureImage() != null)
                vOps.showMemberImageView(member.getPictureImage().getImageInfo());
        } catch (Exception exp) {
            Utilities.log(NewHomePOpsImpl.class.getSimpleName(), exp.getMessage());
        }
    }

    private void updateLastFeed(Date lastFeed) {
        this.lastFeed = lastFeed;
    }

    private void updatePageNo() {
        pageNo++;
    }

    /**
     * Only the feed's owner may open its editor; other feeds and non-Feed data are ignored.
     */
    @Override
    public void addOrEditFeed(Object data) {
        if (data != null && data instanceof Feed) {
            Feed feed = (Feed) data;
            if (feed.getOwnerId() == memberId) {
                vOps.navigateToEditFeed(feed, postTypes);
            }
        }
    }

    /**
     * Rebuilds the unfiltered view from the stored feeds and banners, which search leaves
     * unchanged because it works on copies.
     */
    @Override
    public void clearSearch() {
        try {
            vOps.clearFeeds();
            vOps.clearBanners();
            showFeeds(feeds);
            if (bannerEvents != null && bannerEvents.size() > 0)
                vOps.showBannerEvents(bannerEvents);
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Debounces search: each call cancels any pending timer and starts a new 2000 ms one, so only
     * the last query in that window runs. The 1000 ms ticks do nothing.
     */
    @Override
    public void delayedSearch(final String query) {
        try {
            if (timer != null) timer.cancel();
            timer = new CountDownTimer(WAIT_SEARCH, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        // Copies are taken when the timer fires, so feeds loaded during the wait
                        // are searched too.
                        ArrayList<Feed> realFeed = makeFeedsBackup(feeds);
                        ArrayList<BannerEvent> bannerEvents = makeBannersBackup(FeedsPOpsImpl.this.bannerEvents);
                        // When neither copy has content, a message is shown instead of running
                        // either search.
                        if (Utilities.isObjectNullOrEmpty(realFeed) && Utilities.isObjectNullOrEmpty(bannerEvents)) {
                            vOps.showMessage("NO DATA FOUND");
                            return;
                        }
                        searchFeedsAndEvents(query, realFeed);
                        searchFeedEvents(query, bannerEvents);
                    } catch (Exception exp) {
                        Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
                    }
                }
            }.start();

        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Used for feed type 6: fetches the full feed by id and type and opens it as a campaign. An
     * invalid answer or a null body does nothing.
     */
    @Override
    public void getFeed(final Feed feed) {
        feedManager.getFeed(feed.getFeedId(), feed.getFeedType(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if(response.isValid()){
                    Feed campaign = (Feed) response.getResponse();
                    if(campaign != null)
                        vOps.navigateToCampaign(campaign);

                }
            }
        });
    }

    /**
     * Returns at once while a request is in flight or after paging has ended. Otherwise it posts a
     * REFRESH_INDEX event on the bus, takes the current generation and rebuilds the criteria from
     * the current paging state before asking FeedManager.
     */
    @Override
    public void getFeeds() {
        try {
            if (loadingFeeds || !canLoadFeeds) return;
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH_INDEX, "REFRESH"));
            loadingFeeds = true;
            final int generation = feedRequestGeneration;
            vOps.showLoaders();
            createCriteria();
            feedManager.getFeeds(criteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // A reset has already cleared loadingFeeds and started its own request; going
                    // on would mix old pages into the new list.
                    if (generation != feedRequestGeneration) return;
                    loadingFeeds = false;
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        FeedData data = (FeedData) response.getResponse();
                        handleFeed(data);
                    }
                }
            });
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }

    }

    /**
     * Reached through an UPDATE_FEED event. Feeds already marked shared are skipped; otherwise
     * share action 7 is sent, and when the server answers true the count of the matching
     * sharingFeed goes up by one (4 becomes 5) and its row is redrawn.
     */
    @Override
    public void handleShareCount(EventChat eventChat) {
        if (eventChat != null) {
            try {
                final Feed feed = eventChat.getFeed();
                if (feed == null || feed.isShared()) return;
                action = 7;
                MemberFeedPreferenceRequest request = new MemberFeedPreferenceRequest(memberId, feed.getFeedId(), feed.getFeedType(), action);
                feedManager.addFeedPreferences(request, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid() && (boolean) response.getResponse()) {
                            if(sharingFeed != null && sharingFeed.getFeedId() == feed.getFeedId()) {
                                int newCount = sharingFeed.getSharedCount() + 1;
                                sharingFeed.setSharedCount(newCount);
                                vOps.notifyChangeAt(sharingFeed);
                            }
                        }
                    }
                });
            } catch (Exception exp) {
                Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
            }
        }
    }

    public boolean isLastRecordReceive() {
        return lastRecordReceive;
    }

    /**
     * Rebuilds feedTypes from the flags the filter screen changed on postTypes, then reloads from
     * page 0 through resetSearching.
     */
    public void loadFeedsWithFilter() {
        try {
            feedTypes.clear();
            for (PostType postType : postTypes) {
                if (postType.isSelected())
                    feedTypes.add(postType.getPostTypeId());
            }
            resetSearching();
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * The filter is offered only when post types exist.
     */
    @Override
    public void manageFilter() {
        try {
            if (!Utilities.isObjectNullOrEmpty(postTypes))
                vOps.showFeedFilter(postTypes);
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Checks in a fixed order: an event id above 0 opens that event; a hidden feed is unhidden
     * instead of opened; type 6 loads a campaign, 4 a statement and 5 an announcement; otherwise
     * the file path picks video, document or image. A feed matching none of these, with no file
     * path, does nothing.
     */
    @Override
    public void manageNavigation(Object data) {
        if (data != null) {
            try {
                if (data instanceof Feed) {
                    Feed feed = (Feed) data;
                    if (feed.getEventId() > 0) {
                        vOps.navigateToEvents(feed.getEventId());
                        return;
                    }
                    if (feed.isHidden()) {
                        mangeHideUnHide(feed);
                    } else {
                        if (feed.getFeedType() == 6) {
                            getFeed(feed);
                        } else if (feed.getFeedType() == 4) {
                            vOps.navigateToStatement(feed);
                        } else if (feed.getFeedType() == 5) {
                            vOps.navigateToAnnouncement(feed);
                        } else if (feed.getFilePath() != null && !feed.getFilePath().isEmpty()) {
                            if (Utilities.isVideo(feed.getFilePath())) {
                                vOps.navigateToVideo(feed);
                            } else if (!Utilities.isImage(feed.getFilePath())){
                                vOps.navigateToDocument(feed);
                            }
                            else if (Utilities.isImage(feed.getFilePath())) {
                                vOps.showImage(feed);
                            }
                        }
                    }
                } else if (data instanceof BannerEvent) {
                    // Banners only navigate when they carry an event id above 0.
                    BannerEvent feed = (BannerEvent) data;
                    if (feed.getEventId() > 0)
                        vOps.navigateToEvents(feed.getEventId());
                }
            } catch (Exception exp) {
                Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
            }
        }
    }

    /**
     * The new-post screen gets the full post type list, local types included.
     */
    @Override
    public void manageNewPost() {
        vOps.navigateToAddFeed(postTypes);
    }

    /**
     * Keeps the feed so the later UPDATE_FEED share count can find it, then opens sharing.
     */
    @Override
    public void manageShare(Feed feed) {
        if (feed != null) {
            try {
                sharingFeed = feed;
                vOps.navigateToShare(new EventChat(feed));
            } catch (Exception exp) {
                Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
            }
        }
    }

    /**
     * Flips hidden locally before the request and sends 3 for hide or 4 for unhide. The row is
     * redrawn only when the server answers true; otherwise the local flag stays flipped.
     */
    @Override
    public void mangeHideUnHide(final Feed feed) {
        try {
            feed.setHidden(!feed.isHidden());
            int action = feed.isHidden() ? 3 : 4;
            MemberFeedPreferenceRequest request = new MemberFeedPreferenceRequest(memberId, feed.getFeedId(), feed.getFeedType(), action);
            feedManager.addFeedPreferences(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid() && (boolean) response.getResponse())
                        vOps.notifyChangeAt(feed);
                }
            });
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Flips liked locally before the request and sends 1 for like or 2 for unlike. likeAction is
     * captured because the shared action field can change before the answer. On success the count
     * moves by one: 10 becomes 11 on like or 9 on unlike.
     */
    @Override
    public void mangeLikeUnlike(final Feed feed) {
        try {
            feed.setLiked(!feed.isLiked());
            if (feed.isLiked())
                action = 1;
            else
                action = 2;
            final int likeAction = action;
            MemberFeedPreferenceRequest request = new MemberFeedPreferenceRequest(memberId, feed.getFeedId(), feed.getFeedType(), likeAction);
            feedManager.addFeedPreferences(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid() && (boolean) response.getResponse()) {
                        int newCount = likeAction == 1 ? feed.getLikeCount() + 1 : feed.getLikeCount() - 1;
                        feed.setLikeCount(newCount);
                        vOps.notifyChangeAt(feed);
                    }
                }
            });

        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Only expands: seeMore is set when it is unset and the content is longer than 90 characters,
     * and this method never sets it back.
     */
    @Override
    public void mangeSeeMore(Feed feed) {
        try {
            if (!feed.isSeeMore() && feed.getContent().length() > 90) {
                feed.setSeeMore(!feed.isSeeMore());
                vOps.notifyChangeAt(feed);
            }
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Cancelling the timer keeps a pending search from running after the screen is gone.
     */
    @Override
    public void onDestroy() {
        try {
            if (timer != null) timer.cancel();
            unRegisterBus();
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Runs on the main thread. RECEIVED is parsed into a SocketResponse for handleActions,
     * REFRESH_SCREEN redraws the picture, REFRESH reloads from page 0 and UPDATE_FEED is parsed
     * into an EventChat for share counts. The REFRESH_INDEX event that getFeeds posts on the same
     * bus matches no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null && event.getMessage() != null) {
                Utilities.log(AbstractChatPOpsImpl.class.getSimpleName(), String.valueOf(event.getMessageType()));

            }
            if (event.getMessage() == null)
                return;
            switch (event.getMessageType()) {
                case RECEIVED:
                    SocketResponse socketResponse = Utilities.getParsedSocketResponse(new Gson(), event.getMessage());
                    handleActions(socketResponse);
                    break;
                case REFRESH_SCREEN:
                    showMemberPicture();
                    break;
                case REFRESH:
                    resetSearching();
                    break;
                case UPDATE_FEED:
                    if (event != null && event.getMessage() != null) {
                        handleShareCount(GsonInstrumentation.fromJson(new Gson(), event.getMessage(), EventChat.class));
                    }
                    break;
            }
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * The isRegistered check lets this run more than once, since EventBus refuses a second
     * registration of the same subscriber.
     */
    public void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Sets paging back to its start. The generation bump drops any in-flight answer, and
     * loadingFeeds is cleared so the new request is not blocked. Without the bump, the old answer
     * would append to the new list. It then clears the view and stored lists, hides the refresh
     * button and requests page 0.
     */
    @Override
    public void resetSearching() {
        try {
            canLoadFeeds = true;
            feedRequestGeneration++;
            loadingFeeds = false;
            vOps.clearFeeds();
            resetPage();
            resetLastFeed();
            resetFeeds();
            resetEventBanners();
            resetBannerData();
            vOps.hideRefreshButton();
            getFeeds();
        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }

    /**
     * Removes in place each feed that contains the key in none of title, content, short
     * description, owner designation or owner name, all compared lower-cased; empty fields never
     * match. The view's list is then replaced with what remains, so callers must pass a copy, as
     * delayedSearch does.
     */
    @Override
    public void searchFeedsAndEvents(String key, ArrayList<Feed> feeds1) {
        try {
            String searchKey = key.toLowerCase();
            Iterator<Feed> iterator = feeds1.iterator();
            while (iterator.hasNext()) {
                Feed data = iterator.next();
                if (!data.getTitle().toLowerCase().contains(searchKey)
                        && (!Utilities.notNullOrEmpty(data.getContent()) || !data.getContent().toLowerCase().contains(searchKey))
                        && (!Utilities.notNullOrEmpty(data.getShortDesc()) || !data.getShortDesc().toLowerCase().contains(searchKey))
                        && (!Utilities.notNullOrEmpty(data.getOwnerDesignation()) || !data.getOwnerDesignation().toLowerCase().contains(searchKey))
                        && (!Utilities.notNullOrEmpty(data.getOwnerName()) || !data.getOwnerName().toLowerCase().contains(searchKey)))
                    iterator.remove();
            }
            vOps.clearFeeds();
            vOps.showFeeds(feeds1);


        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }


    public void setLastRecordReceive(boolean lastRecordReceive) {
        this.lastRecordReceive = lastRecordReceive;
    }

    /**
     * Unregisters only when this presenter is on the bus, so onDestroy can run even after an
     * earlier unregister.
     */
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);

        } catch (Exception exp) {
            Utilities.log(Constants.KEY_PACKAGE, exp.getMessage());
        }
    }
}
