/*
 * Builds the screen for creating a chat group or adding participants to an existing one, and acts
 * as the view that a CreateBuddyPOperationsImpl presenter drives. newInstance stores an optional
 * GroupHolder as JSON under "KEY_GROUP", and onCreate reads it back. A group being present
 * switches the screen to edit mode. onViewCreated builds the member list, attaches listeners and
 * then creates the presenter, which loads buddies and roster members. The presenter calls back
 * through methods such as addGroupMember, removeMemberFromPanel and showMemberBuddies. Search
 * typing is debounced through a shared Handler, and the top-bar tick either adds participants or
 * creates the group.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AddGroupsAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnPermissionsCallBack;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.GroupHolder;
import com.normevo.ccreakta.model.chat.GroupSearching;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.FileUploadAwsS3;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

/**
 * Receives taps on list rows and on the delete icons of selected-member chips through one onClick.
 * It receives camera permission results through onPermissionsGranted.
 */
@Instrumented
public class CreateBuddyGroupFragment extends BaseFragment implements CreateBuddyGroupVOperations, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, OnPermissionsCallBack {

    /**
     * Read from the main activity in onCreate, before initViews runs. When it is null the
     * admin-group checkbox stays hidden.
     */
    ChatConfigurations chatConfigurations;
    /**
     * Created in initPresenters. clearHandler unregisters it from its bus when the view is
     * destroyed.
     */
    CreateBuddyPOperationsImpl presenter;
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    /**
     * Its visibility is the only check the create tick makes for whether any participant has been
     * selected.
     */
    @BindView(R.id.scrollHorizontal)
    HorizontalScrollView scrollHorizontal;
    /**
     * Holds one chip per selected member, and each chip is tagged with its MemberBuddy. The child
     * count drives the participant label, and removeMemberFromPanel removes chips by child index.
     */
    @BindView(R.id.linMembers)
    LinearLayout linMembers;
    @BindView(R.id.txtDescription)
    AnyTextView txtDescription;
    @BindView(R.id.linSecondHeader)
    LinearLayout linSecondHeader;
    @BindView(R.id.linGroupName)
    LinearLayout linGroupName;
    @BindView(R.id.linGroupName1)
    LinearLayout linGroupName1;
    @BindView(R.id.linHorizontal)
    LinearLayout linHorizontal;
    @BindView(R.id.checkBoxAdminGroup)
    CheckBox checkBoxAdminGroup;
    @BindView(R.id.imgGroup)
    ImageView imgGroup;
    @BindView(R.id.edtGroupName)
    AnyEditTextView edtGroupName;
    @BindView(R.id.recyclerMembers)
    RecyclerView recyclerMembers;
    @BindView(R.id.btnCreateGroup)
    AnyButtonView btnCreateGroup;
    @BindView(R.id.linBackground)
    LinearLayout linBackground;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    View view;
    private AddGroupsAdapter addGroupsAdapter;
    /**
     * The adapter is built with this list in initViews, so a later setGroupSearchings only
     * replaces the field and does not hand the new list to that adapter.
     */
    private ArrayList<GroupSearching> groupSearchings = new ArrayList<>();

    /**
     * Starts false and is only set to true, by allowOnlyNotSelected. Other code reads it through
     * isAllowNotSelectedOnly.
     */
    private boolean allowNotSelectedOnly;
    /**
     * Created in onCreate. startWaitTime posts debounced searches here, and clearHandler removes
     * every pending one.
     */
    private Handler handlerCountDown;
    private Runnable runnable;
    /**
     * Starts empty and changes only through setSearchString, not through typing. It is the query
     * for the initial roster load, for loading more at the bottom of the list and for the reload
     * after properties arrive.
     */
    private String searchString = "";
    private GroupHolder buddyGroup;
    private MemberProfileProperties memberProfileProperties;
    /**
     * Stays null until setGroupPicture is called. It is passed unchanged to createBuddyGroup.
     */
    private String groupPicture;
    private String mediaPath;
    private String thumbPath;
    private String thumbPathSmall;
    private String finalPath;
    private boolean dialogAlreadyShowing = false;
    private int chooserType;
    /**
     * Remains false unless the admin checkbox is shown in initViews, and from then on it follows
     * the checkbox state.
     */
    private boolean adminGroup;
    private com.kbeanie.imagechooser.api.ImageChooserManager imageChooserManager;
    /**
     * Debounce delay, in milliseconds, between the last search keystroke and the search call.
     */
    private static final long WAIT_TIME_MEMBER_RULE = 500;

    /**
     * Removing all callbacks with a null token cancels any pending debounced search, so it cannot
     * run after the view is gone. If the presenter was never created, the resulting exception is
     * caught and logged.
     */
    private void clearHandler() {
        try {
            if (handlerCountDown != null)
                handlerCountDown.removeCallbacksAndMessages(null);
            presenter.unRegisterBus();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void initViews() {
        // The fragment is passed to the adapter as its click listener, so row checkbox and content
        // taps arrive in onClick.
        LinearLayoutManager recyclerLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerMembers.setLayoutManager(recyclerLayout);
        recyclerMembers.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        addGroupsAdapter = new AddGroupsAdapter(getActivity(), getGroupSearchings(), this);
        recyclerMembers.setAdapter(addGroupsAdapter);
        // The admin checkbox appears only when the configuration allows admin groups and the
        // current member is an employee. adminGroup is seeded from the current checked state
        // before the listener takes over.
        if (chatConfigurations != null && chatConfigurations.isAllowAdminGroup() && Configuration.getInstance().getMember().isEmployee()) {
            checkBoxAdminGroup.setVisibility(View.VISIBLE);
            adminGroup = checkBoxAdminGroup.isChecked();
            checkBoxAdminGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    adminGroup = b;
                }
            });
        } else {
            checkBoxAdminGroup.setVisibility(View.GONE);
        }
    }

    /**
     * A null group puts no "KEY_GROUP" entry into the arguments, which getArgumentsData then reads
     * as create mode.
     */
    public static BaseFragment newInstance(GroupHolder buddyGroup) {
        BaseFragment baseFragment = new CreateBuddyGroupFragment();
        Bundle args = new Bundle();
        if (buddyGroup != null)
            args.putString("KEY_GROUP", new Gson().toJson(buddyGroup));
        baseFragment.setArguments(args);
        return baseFragment;
    }

    /**
     * Opens a single-image picker. ImageHelper processes the chosen URI on a background task with
     * request code 3. The resulting file is resolved through Utilities.getFile using its extension
     * and the member id. It is then uploaded to the configured bucket under the group root prefix
     * joined with the file name. If no file is resolved, nothing is uploaded.
     */
    private void showCameraDialog() {
        TedImagePickerBaseBuilder tedBottomPicker = TedImagePicker.with(getMainActivity());
        tedBottomPicker.mediaType(MediaType.IMAGE);
        ((TedImagePicker.Builder) tedBottomPicker).start(uri -> {
            AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 3, new ImageHelper.onImageSelectedHandler() {
                @Override
                public void imageSelected(Bitmap bitmap, String imageName, File file, int request) {

                    // For example, a file named "photo.jpg" yields "jpg".
                    String extension = FilenameUtils.getExtension(file.getName());
                    File retainedFile = Utilities.getFile(file.getAbsolutePath(), extension, getMemberId());
                    if (retainedFile != null) {
                        try {
                            // GroupPictureUploadCallback receives this fragment and the file. An
                            // exception while starting the upload is only logged.
                            AsyncTaskInstrumentation.execute(new FileUploadAwsS3(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP + retainedFile.getName(), transferUtility, retainedFile, 0, getMainActivity(), new GroupPictureUploadCallback(CreateBuddyGroupFragment.this, retainedFile), getMainActivity().getChatConfigurations().getBucketName()));
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    }
                }
            }), new Void[]{});
        });
    }

    /**
     * For example, 1 gives "1 Participant" and 3 gives "3 Participants". A count of 0 or less
     * hides the label.
     */
    private void showParticipants(int count) {
        try {
            if (count > 0) {
                txtDescription.setVisibility(View.VISIBLE);
                txtDescription.setText(count + " " + ((1 < count) ? "Participants" : "Participant"));
            } else {
                txtDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Inflates a chip showing the member picture, or the placeholder when there is no image info.
     * The chip shows a shortened name and a tinted delete icon, and is then appended to the strip.
     */
    @Override
    public void addGroupMember(MemberBuddy memberBuddy) {
        try {
            View mView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.list_item_chat_members_with_delete, null);
            ImageView imgMember = (ImageView) mView.findViewById(R.id.imgMember);
            ImageView imgDelete = (ImageView) mView.findViewById(R.id.imgDelete);
            AnyTextView txtName = (AnyTextView) mView.findViewById(R.id.txtName);
            themeManager.applyIconsColorFilter(imgDelete, theme.getAccentColor());
            if ((memberBuddy.getPicture() != null && memberBuddy.getPicture().getImageInfo() != null)) {
                Utilities.displayImage(getActivity(), memberBuddy.getPicture().getImageInfo(), imgMember, R.drawable.ic_chat_place_holder);
            } else {
                RequestCreator creator = Utilities.picasso(getMainActivity()).load(R.drawable.ic_chat_place_holder);
                creator.placeholder(R.drawable.ic_chat_place_holder);
                creator.into(imgMember);
            }
            String text = memberBuddy.getName();
            // A null name returns before the chip is added, so the strip and the participant count
            // stay unchanged.
            if (text == null)
                return;
            // A comma takes priority over a space, so "Doe, Jane" shows "Doe" and "Jane Doe" shows
            // "Jane".
            if (text.contains(",")) {
                String[] array = text.split(",");
                if (array != null) {
                    text = array[0];
                }
            } else if (text.contains(" ")) {
                String[] array = text.split(" ");
                if (array != null) {
                    text = array[0];
                }
            }
            txtName.setText(text);
            // The member is tagged on the image, the delete icon and the chip itself, so any of
            // them can identify it. onClick reads the tag from the delete icon.
            imgMember.setTag(memberBuddy);
            imgDelete.setTag(memberBuddy);
            mView.setTag(memberBuddy);
            linMembers.addView(mView);
            imgDelete.setOnClickListener(this);
            // The count is recomputed from the strip itself, so it always matches the number of
            // chips.
            showParticipants(linMembers.getChildCount());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void allowOnlyNotSelected() {
        try {
            setAllowNotSelectedOnly(true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void applyFragmentTheme() {
        // Tints the group image with the font background color of the current theme typography.
        themeManager.applyIconsColorFilterCustomColor(imgGroup, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable checkedDrawable = getDrawable(R.drawable.ic_tick_checked);
        themeManager.getColoredDrawable(checkedDrawable, theme.getAccentColor());
        Drawable uncheckedDrawable = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(uncheckedDrawable, theme.getFontDisabledColor());
        Drawable disabledDrawable = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(disabledDrawable, theme.getFontDisabledColor());
    }

    @Override
    public void disableEditGroupName() {
        try {
            edtGroupName.setEnabled(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void disableGroupClick() {
        try {
            imgGroup.setOnClickListener(null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Restores the group that newInstance serialized. A missing key leaves buddyGroup null, which
     * means create mode. Missing arguments raise an exception that is caught and logged.
     */
    @Override
    public void getArgumentsData() {
        try {
            if (getArguments().containsKey("KEY_GROUP")) {
                String buddyGson = getArguments().getString("KEY_GROUP");
                setBuddyGroup(gson.fromJson(buddyGson, GroupHolder.class));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public GroupHolder getBuddyGroup() {
        return buddyGroup;
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public ArrayList<GroupSearching> getGroupSearchings() {
        return groupSearchings;
    }

    public String getSearchString() {
        return searchString;
    }

    @Override
    public void hideKeyBoard() {
        try {
            hideKeyboard();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoader() {
        super.hideLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /**
     * Acts only when the panel is visible. It hides the participant label with the panel.
     */
    @Override
    public void hideSelectedPanel() {
        try {
            if (scrollHorizontal != null && scrollHorizontal.getVisibility() == View.VISIBLE) {
                scrollHorizontal.setVisibility(View.GONE);
                txtDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * In edit mode the presenter first receives the existing group. It then loads buddies and the
     * first roster page for the current searchString.
     */
    @Override
    public void initPresenters() {
        try {
            presenter = new CreateBuddyPOperationsImpl(getActivity(), this);
            if (getBuddyGroup() != null) {
                presenter.handleEditGroup(getBuddyGroup());
            }
            presenter.getBuddies();
            presenter.getRoasterMembers(searchString);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public boolean isAllowNotSelectedOnly() {
        return allowNotSelectedOnly;
    }

    public boolean isDialogAlreadyShowing() {
        return dialogAlreadyShowing;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A row checkbox, a row body and a chip delete icon all carry a MemberBuddy tag and take the
     * same path. handleSelectedMembers receives the strip first, and manageMember is called
     * second. A tap on the group image opens the picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDelete:
            case R.id.imgCheckBox:
            case R.id.linContent:
                try {
                    presenter.handleSelectedMembers((MemberBuddy) view.getTag(), linMembers);
                    presenter.manageMember((MemberBuddy) view.getTag());
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case R.id.imgGroup:
                showCameraDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before getArgumentsData, so the Handler exists before any view or listener can
        // call startWaitTime.
        handlerCountDown = new Handler();
        getArgumentsData();
        chatConfigurations = getMainActivity().getChatConfigurations();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.create_buddy_group_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, and cancels pending searches so none fires against a
        // destroyed view.
        clearHandler();
    }

    /**
     * Only a granted CAMERA permission opens the picker. A denial and any other permission name
     * are ignored.
     */
    @Override
    public void onPermissionsGranted(boolean isGranted, String permissionName) {
        if (isGranted) {
            switch (permissionName) {
                case Manifest.permission.CAMERA:
                    showCameraDialog();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top bar is reconfigured on every resume, which resets its title and tick handler.
        setCustomTopBar(getCustomTopBar());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews creates the adapter before initPresenters starts loads that
        // end in showMemberBuddies or refreshUi.
        initViews();
        setEventListeners();
        initPresenters();
    }

    /**
     * A null result is ignored. Otherwise the properties are kept and the roster is reloaded with
     * the current searchString.
     */
    @Override
    public void propertiesLoaded(MemberProfileProperties properties) {
        try {
            if (properties != null) {
                memberProfileProperties = properties;
                presenter.getRoasterMembers(searchString);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void refreshUi() {
        try {
            if (addGroupsAdapter != null) {
                addGroupsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * An index at or beyond the chip count is ignored. After a removal the participant label is
     * recomputed.
     */
    @Override
    public void removeMemberFromPanel(int index) {
        try {
            if (linMembers != null && linMembers.getChildCount() > index) {
                linMembers.removeViewAt(index);
                linMembers.invalidate();
                showParticipants(linMembers.getChildCount());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setAllowNotSelectedOnly(boolean allowNotSelectedOnly) {
        this.allowNotSelectedOnly = allowNotSelectedOnly;
    }

    public void setBuddyGroup(GroupHolder buddyGroup) {
        this.buddyGroup = buddyGroup;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        // A restored group gives the title "Edit Group", and create mode gives "New Group".
        customTopBar.setTitle((getBuddyGroup() != null) ? "Edit Group" : "New Group");
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the tick sends the group response to addParticipants without
                // checking the name.
                if (getBuddyGroup() != null) {
                    presenter.addParticipants(getBuddyGroup().getGroupResponse());
                } else {
                    // In create mode a group is created only when the participant panel is
                    // visible, the name is not empty and chat configurations exist. The tick is
                    // hidden after submitting so a second tap cannot resubmit; showMessage shows
                    // it again.
                    if (scrollHorizontal != null && scrollHorizontal.getVisibility() == View.VISIBLE) {
                        if (!getText(edtGroupName).equalsIgnoreCase("") && getMainActivity().getChatConfigurations() != null) {
                            presenter.createBuddyGroup(getText(edtGroupName), getGroupPicture(), adminGroup);
                            customTopBar.hideRightIcons();
                        } else {
                            // When the panel is visible but the name is empty, the error appears
                            // on the name field and nothing is sent.
                            edtGroupName.setError("Please enter valid name");
                        }
                    } else {
                        showInfoDialog("Please add participants");
                    }
                }
            }

        });
    }

    public void setDialogAlreadyShowing(boolean dialogAlreadyShowing) {
        this.dialogAlreadyShowing = dialogAlreadyShowing;
    }

    @Override
    protected void setEventListeners() {
        imgGroup.setOnClickListener(this);
        recyclerMembers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //Check if the recycler view can be scrolled vertically
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    Utilities.log(CreateBuddyGroupFragment.class.getSimpleName(), "bottom reached");
                    presenter.getRoasterMembers(searchString);
                }

            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String text = s.toString();
                    startWaitTime(text);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                try {
                    // The enter key or the IME done action searches at once, bypassing the
                    // debounce.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || keyCode == EditorInfo.IME_ACTION_DONE) {
                        presenter.searchWithText(edtSearch.getText().toString());
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                // Returning false leaves the event unconsumed, so the default editor action
                // handling still runs.
                return false;
            }
        });
    }

    public void setGroupPicture(String groupPicture) {
        this.groupPicture = groupPicture;
    }

    public void setGroupSearchings(ArrayList<GroupSearching> groupSearchings) {
        this.groupSearchings = groupSearchings;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Override
    public void showCameraForGallery() {

    }

    @Override
    public void showCameraForImage() {

    }

    @Override
    public void showGroup(BuddyGroup buddyGroup) {

    }

    /**
     * setChecked fires the change listener, which updates adminGroup only if initViews registered
     * it, that is only when the checkbox is shown.
     */
    @Override
    public void showGroupCheckStatus(boolean isChecked) {
        checkBoxAdminGroup.setChecked(isChecked);
    }

    @Override
    public void showGroupName(String groupName) {
        try {
            edtGroupName.setText(groupName);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showGroupPicture(String groupPicture) {
        try {
            // Loads the stored picture into the group image with a square crop, using ic_group as
            // the fallback. It reads from the bucket named in the current chat configurations.
            Utilities.displayImageChatGroup(getMainActivity(), groupPicture, imgGroup, transferUtility, new OnReceivedCallBack() {
                @Override
                public void onReceived(Object o, int response) {

                }
            }, 0, R.drawable.ic_group, new jp.wasabeef.picasso.transformations.CropSquareTransformation(), getMainActivity().getChatConfigurations().getBucketName());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoader() {
        super.showLoader();
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMemberBuddies(ArrayList<GroupSearching> groupSearchings) {
        try {
            // A non-empty list is appended to the adapter. A null or empty list clears the adapter
            // instead.
            if (groupSearchings != null && !groupSearchings.isEmpty()) {
                addGroupsAdapter.addAll(groupSearchings);
            } else {
                addGroupsAdapter.clear();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMemberSelected(Buddy buddy) {

    }

    @Override
    public void showMessage(String message) {
        // Closing the dialog navigates back. The tick button is shown again, undoing the hide done
        // when a group is created.
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                onBackPressed();
            }
        });
        try {
            getCustomTopBar().showRightButton();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSelectedPanel() {
        try {
            // Acts only when the panel is currently gone. Unlike hideSelectedPanel, it leaves the
            // participant label to showParticipants.
            if (scrollHorizontal != null && scrollHorizontal.getVisibility() == View.GONE) {
                scrollHorizontal.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        // Like showMessage, closing the dialog navigates back, but the tick button is not shown
        // again.
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                onBackPressed();
            }
        });
    }

    /**
     * Each call cancels the pending search and posts a new one 500 ms later, so only the last text
     * is searched. For example, typing "a" at 0 ms and "b" at 100 ms cancels the first post, and
     * "ab" is searched at 600 ms.
     */
    public void startWaitTime(final String text) {
        try {
            runnable = new Runnable() {
                public void run() {
                    try {
                        presenter.searchWithText(text);
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            };
            // Removing everything before posting keeps at most one pending search on the handler.
            handlerCountDown.removeCallbacksAndMessages(null);
            handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            } catch (Exception e1) {
                Utilities.log(Constants.KEY_PACKAGE, e1.getMessage());
            }
        }
    }
}
