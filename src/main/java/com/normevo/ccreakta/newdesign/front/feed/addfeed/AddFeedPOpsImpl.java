/*
 * Presenter for a screen that creates a new feed post or edits an existing one, depending on
 * whether the constructor gets a FeedRequest. In edit mode it first fills the view with the post's
 * title, content, image and type. The user's type choice and image are written into one shared
 * feedRequest, which addFeed saves and deleteFeed removes through FeedManager. On a true result it
 * tells the view, posts a REFRESH WebSocketEvent on the default EventBus so subscribers can
 * reload, and navigates back. The instance registers on the default EventBus when built, and
 * unRegisterBus undoes that.
 */
package com.normevo.ccreakta.newdesign.front.feed.addfeed;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.newdesign.feed.FeedManager;
import com.normevo.ccreakta.model.newdesign.feed.FeedRequest;
import com.normevo.ccreakta.model.newdesign.feed.PostType;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddFeedPOpsImpl implements AddFeedPOps {
    private Context context;
    private BasePreferenceHelper preferenceHelper;
    private Member member;
    int memberId;
    private MemberProfileProperties profileProperties;
    private AddFeedVOps viewOps;
    /**
     * The one request object that edits, type choices and image changes build up in; addFeed sends
     * it as it is, and deleteFeed uses its feed id.
     */
    FeedRequest feedRequest;
    FeedManager feedManager;
    private ArrayList<PostType> postTypes;
    private PostType selectedPostType;
    private File file;
    /**
     * Encoded image from setImage; addFeed copies it into the request only when it is non-empty.
     */
    private String encodeImageData;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * True only when the constructor got an existing request; here it only changes the submit
     * button text.
     */
    private boolean edit;
    /**
     * Post type names, built once on the first manageTypes call in the same order as postTypes, so
     * a picker index is also a list index.
     */
    private String[] postTypesArray;

    /**
     * The current member must already be in Configuration: if getMember returns null, the
     * exception is caught and logged, and the feed manager, request and bus registration are never
     * set up.
     */
    public AddFeedPOpsImpl(Context context, AddFeedVOps viewOperations, BasePreferenceHelper preferenceHelper, MemberProfileProperties profileProperties, FeedRequest feedRequest, ArrayList<PostType> postTypes) {
        try {
            this.context = context;
            this.viewOps = viewOperations;
            this.preferenceHelper = preferenceHelper;
            member = Configuration.getInstance().getMember();
            memberId = member.getMemberId();
            this.profileProperties = profileProperties;
            this.feedManager = new FeedManager(context);
            this.postTypes = postTypes;

            // A new post starts as an empty request owned by the current member, with feed id left
            // at its default.
            if (feedRequest == null) {
                this.feedRequest = new FeedRequest();
                this.feedRequest.setOwnerId(memberId);
                setEdit(false);
            } else {
                this.feedRequest = feedRequest;
                setEdit(true);
                // This runs before bus registration and calls the view straight away, so the view
                // must be ready to draw when the presenter is built.
                manageEditPost();
            }
            registerEventBus();

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    public void manageNewPost() {
    }

    public void manageEditPost() {
        try {
            viewOps.showTitle(feedRequest.getTitle());
            viewOps.showDescription(feedRequest.getContent());
            if (Utilities.notNullOrEmpty(feedRequest.getImgString())) {
                // The image path is the application root plus the stored image string, and it is
                // shown only when both are non-empty.
                if (Utilities.notNullOrEmpty(Utilities.getApplicationRoot())) {
                    String path = Utilities.getApplicationRoot() + feedRequest.getImgString();
                    viewOps.showImage(path);
                }
            }
            if (!Utilities.isObjectNullOrEmpty(postTypes)) {
                viewOps.showPostTypes();
                manageSelectedType(feedRequest, postTypes);
            } else {
                viewOps.hidePostTypes();
            }

            // Always true here when called from the constructor's edit branch.
            if (isEdit()) {
                viewOps.showSubmitButtonText("Update Post");
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    /**
     * A post type id of 0 means no type is set. The first post type with a matching id is
     * selected. If none matches, selectedPostType stays null and manageTypes preselects index 0.
     */
    private void manageSelectedType(FeedRequest feedRequestEdit, ArrayList<PostType> postTypes) {
        try {
            if (feedRequestEdit.getPostTypeId() != 0) {
                for (PostType postType : postTypes) {
                    if (postType.getPostTypeId() == feedRequestEdit.getPostTypeId()) {
                        setSelectedPostType(postType);
                        viewOps.showSelectedType(postType);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void validate(String title, String content) {
    }

    public void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }


    /**
     * Notifies any subscriber on the default bus that the feed should reload.
     */
    private void refreshFeedScreen() {
        WebSocketEvent socketEvent = new WebSocketEvent(MESSAGE_TYPES.REFRESH, "REFRESH");
        EventBus.getDefault().post(socketEvent);
    }

    /**
     * Clears the id, text and image so the same request starts blank for the next post; owner id
     * and post type id are kept.
     */
    private void resetFeed() {
        try {
            feedRequest.setFeedId(0);
            feedRequest.setContent(null);
            feedRequest.setTitle(null);
            feedRequest.setTitle(null);
            feedRequest.setImgString(null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The image string is overwritten only when new encoded data exists, so an unchanged edit
     * keeps its stored image, and a cleared image keeps the null set by setImage. Loaders are
     * hidden on every response, but nothing more happens unless the response is valid and true.
     */
    @Override
    public void addFeed(String title, String content) {
        try {
            viewOps.showLoaders();
            feedRequest.setTitle(title);
            feedRequest.setContent(content);
            if (encodeImageData != null && !encodeImageData.isEmpty()) {
                feedRequest.setImgString(encodeImageData);
            }
            feedManager.addFeed(feedRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    viewOps.hideLoaders();
                    if (response.isValid()) {
                        boolean results = (boolean) response.getResponse();
                        if (results) {
                            viewOps.resetFields();
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("Post ");
                            // The id is checked before resetFeed runs, because resetFeed sets it
                            // to 0. For example, id 42 gives "Post updated successfully", while id
                            // 0 gives "Post added successfully" and a reset.
                            if (feedRequest.getFeedId() > 0) {
                                stringBuilder.append("updated ");
                            } else {
                                stringBuilder.append("added ");
                                resetFeed();
                            }
                            stringBuilder.append("successfully");
                            viewOps.showMessage(stringBuilder.toString());
                            refreshFeedScreen();
                            viewOps.navigateBack();

                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    public void setSelectedPostType(PostType selectedPostType) {
        this.selectedPostType = selectedPostType;
    }

    /**
     * The preselected index comes from indexOf, so it relies on PostType equality; with no
     * selection the picker opens at index 0.
     */
    @Override
    public void manageTypes() {
        try {
            if (postTypes != null && !postTypes.isEmpty()) {
                int selectedIndex = 0;
                if (selectedPostType != null) {
                    selectedIndex = postTypes.indexOf(selectedPostType);
                }
                // Names are cached after the first call, so later changes to postTypes do not
                // reach the picker.
                if (postTypesArray == null) {
                    postTypesArray = new String[postTypes.size()];
                    int i = 0;
                    for (PostType field : postTypes) {
                        postTypesArray[i] = field.getPostTypeName();
                        i++;
                    }
                }
                viewOps.showPicker(postTypesArray, selectedIndex);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Which indexes postTypes directly. An out-of-range index throws, the exception is logged, and
     * the selection stays as it was.
     */
    @Override
    public void manageTypePicker(int which, String dialogName) {
        try {
            selectedPostType = postTypes.get(which);
            feedRequest.setPostTypeId(selectedPostType.getPostTypeId());
            viewOps.showSelectedType(selectedPostType);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void setImage(File file, String encodeImageData) {
        this.file = file;
        this.encodeImageData = encodeImageData;
        // Marks the image as changed; empty encoded data clears the image string so the image is
        // removed.
        if (encodeImageData == null || encodeImageData.isEmpty()) {
            feedRequest.setImgString(null);
        }
        feedRequest.setImageChanged(true);
    }


    /**
     * Uses whatever feed id the request holds. On success it shows a message, navigates back and
     * then posts the refresh event; an invalid or false response does nothing, and no loaders are
     * shown.
     */
    @Override
    public void deleteFeed() {
        feedManager.deleteFeed(feedRequest.getFeedId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    boolean results = (boolean) response.getResponse();
                    if (results) {
                        viewOps.showMessage("Post deleted");
                        viewOps.navigateBack();
                        refreshFeedScreen();
                    }
                }
            }
        });
    }
}
