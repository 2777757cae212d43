/*
 * Runs the chat screen for one buddy or one group. It reads the chat partner from its arguments
 * and binds the message list to a recycler adapter. Loading, sending, typing signals, deletion and
 * media picking are all handed to a ChatPOpsImpl presenter, which calls back through the
 * ChatVOperations methods to change rows and views. Text is encrypted with the settings nskey
 * before it is sent. A picked image, video or document first passes through a caption dialog,
 * whose result reaches onReceived; there a placeholder row is added, the file is uploaded, and the
 * message is sent from the upload callback. The chats list is shared with the adapter, so rows are
 * changed in place and the adapter is then notified by index.
 */
package com.normevo.ccreakta.fragments.buddy.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.BuddyChatAdapter;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.ChatFileDialog;
import com.normevo.ccreakta.fragments.PdfPageFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.preview.VideoViewFragment;
import com.normevo.ccreakta.fragments.buddy.profile.ChatProfileFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.ImageResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.AWSUtil;
import com.normevo.websockets.utils.EncryptionDecryption;
import com.normevo.ccreakta.utils.FileUploadAwsS3;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.Mapper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import com.kbeanie.imagechooser.api.ChooserListener;
import com.kbeanie.imagechooser.api.ChosenFile;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ChosenVideo;
import com.kbeanie.imagechooser.api.ChosenVideos;
import com.kbeanie.imagechooser.api.FileChooserListener;
import com.kbeanie.imagechooser.api.FileChooserManager;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.api.VideoChooserManager;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.VideoChooserListener;
import com.kbeanie.multipicker.api.entity.ProcessedVideo;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as several parties at once: click and long-click handler for message rows, the view side of
 * the presenter contract, listener for the file and video choosers, and OnReceivedCallBack for
 * results sent back by the caption dialog and the adapter.
 */
@SuppressLint("NonConstantResourceId")
public class ChatFragment extends BaseFragment implements View.OnClickListener, ChatVOperations, View.OnLongClickListener, FileChooserListener, ChooserListener, OnReceivedCallBack, VideoChooserListener {

    /**
     * Root view from onCreateView; the bound fields below belong to it and are rebuilt each time
     * the view is recreated.
     */
    View view;
    @BindView(R.id.edtChatBox)
    AnyEditTextView edtChatBox;
    @BindView(R.id.recyclerMessages)
    RecyclerView recyclerMessages;
    @BindView(R.id.btnSendChat)
    ImageView btnSendChat;
    @BindView(R.id.txtCamera)
    AnyTextView txtCamera;
    /**
     * Header text that showHeader fills; the empty-chat methods hide it together with the list.
     */
    @BindView(R.id.txtTyping)
    AnyTextView txtTyping;
    @BindView(R.id.txtRecordVideo)
    AnyTextView txtRecordVideo;
    @BindView(R.id.txtDocument)
    AnyTextView txtDocument;
    @BindView(R.id.txtPhotoGallery)
    AnyTextView txtPhotoGallery;
    @BindView(R.id.txtImportVideo)
    AnyTextView txtImportVideo;
    @BindView(R.id.linDocument)
    LinearLayout linDocument;
    @BindView(R.id.linPhotoGallery)
    LinearLayout linPhotoGallery;
    @BindView(R.id.linCamera)
    LinearLayout linCamera;
    @BindView(R.id.linRecordVideo)
    LinearLayout linRecordVideo;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.linImportVideo)
    LinearLayout linImportVideo;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.linInner)
    LinearLayout linInner;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    /**
     * Overlay that disableSendMessage makes visible and enableSendMessageButton hides again. It is
     * null-checked before each use, unlike the other bound views.
     */
    @BindView(R.id.disabledView)
    View disabledView;


    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    @BindView(R.id.layoutChatbox)
    LinearLayout layoutChatbox;

    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.linSecondRoot)
    LinearLayout linSecondRoot;
    @BindView(R.id.txtSectionHeading)
    AnyTextView txtSectionHeading;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.picImage)
    ImageView picImage;
    /**
     * Attachment option panel. showPicker and hidePicker slide it in and out only when its
     * visibility allows, so repeated calls do not replay the animation.
     */
    @BindView(R.id.viewGeneric)
    LinearLayout viewGeneric;
    @BindView(R.id.relBackground)
    RelativeLayout relBackground;

    /**
     * Placeholder text shown in place of the recycler when the chat is empty;
     * showEmptyChat(String) can replace its text.
     */
    @BindView(R.id.txtNothingToType)
    AnyTextView txtNothingToType;


    private int firstVisibleItem;
    /**
     * Layout manager that the scroll listener asks for the first fully visible row, to detect when
     * the top has been reached.
     */
    private LinearLayoutManager verticalHorizontalManager;
    /**
     * Message rows in display order. showChat inserts fetched pages at the front and
     * showSingleMessage appends at the end. initViews builds the adapter from this list, so any
     * add, remove or field change here needs the matching adapter notify call before it shows on
     * screen.
     */
    private ArrayList<MessageResponse> chats = new ArrayList<>();
    private BuddyChatAdapter buddyChatAdapter;
    /**
     * Copied from the settings in onCreate and given to the presenter. The copy button also uses
     * it to decrypt message text.
     */
    private String nskey;
    private BuddyResponse buddyResponse;
    private GroupResponse groupResponse;
    /**
     * Read from the arguments; selects whether the JSON there is parsed as a group or as a buddy.
     * The block check in onViewCreated also depends on it.
     */
    private boolean isGroup;
    private ChatPOpsImpl presenter;
    /**
     * At most one options popup exists at a time, because showMessagePopUp dismisses the previous
     * one before it builds a new one.
     */
    private PopupWindow popUpMessageOptions;
    /**
     * Row index that the open popup belongs to. The popup's dismiss listener deselects this row
     * when the popup closes.
     */
    private int positionSelected;
    /**
     * Settings loaded in onCreate. Text and captions are sent only when its nskey is non-null.
     */
    private SettingsConfiguration configuration;
    /**
     * Caption returned by the dialog. It is overwritten in place with its encrypted form before it
     * is put into the message JSON, so after a send getCaption returns ciphertext.
     */
    private String caption;
    /**
     * File passed most recently to showCaptionDialog. onReceived uploads or opens this file, so a
     * new pick replaces the one waiting for its caption.
     */
    private File file;
    private ChatFileDialog fileDialog;
    /**
     * Created in onCreate. It is shared by the adapter, by every file upload and by the group
     * avatar loader in setCustomTopBar.
     */
    private TransferUtility transferUtility;
    private AWSUtil util;
    private String mediaPath;
    private String thumbPath;
    private String thumbPathSmall;
    private HashMap<Integer, Integer> listOfUpdates = new HashMap<>();
    /**
     * Scroll state from the previous callback. Older messages are loaded only when the state
     * changes into idle at the top, not on repeated idle callbacks.
     */
    private int previousState;
    /**
     * This and the chooser managers below are created on demand in onActivityResult when they are
     * still null.
     */
    private CameraImagePicker cameraPicker;
    private VideoPicker videoPicker;
    private int chooserType;
    /**
     * Kept across recreation through onSaveInstanceState and onActivityCreated, and given to
     * CameraImagePicker when that picker has to be rebuilt.
     */
    private String pickerPath;
    private ImageChooserManager imageChooserManager;
    private FileChooserManager fileChooserManager;
    private VideoChooserManager videoChooserManager;
    private String finalPath;

    /**
     * Serializes the buddy or group to JSON under "key_buddy" and stores the flag.
     * getArgumentsData parses the JSON back into the class the flag picks, so the object must
     * match isGroup: a GroupResponse passed with false would be read as a BuddyResponse.
     */
    public static BaseFragment newInstance(Object object, boolean isGroup) {

        Gson gson = new Gson();
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_buddy", gson.toJson(object));
        bundle.putBoolean("key_is_group", isGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All theming runs in one try block, so the first failing step logs its message and skips
     * every step after it.
     */
    @Override
    protected void applyFragmentTheme() {
        try {
            getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
            Drawable plusButton = getDrawable(R.drawable.ic_add_white);
            plusButton = themeManager.getColoredDrawable(plusButton, theme.getFontPrimaryColor());
            themeManager.applyPrimaryColor(linContainerSection);
            // The chat box keeps black text and a half-transparent black hint (alpha 0x80)
            // whatever the theme is.
            edtChatBox.setTextColor(Color.parseColor("#000000"));
            edtChatBox.setHintTextColor(Color.parseColor("#80000000"));
            themeManager.applyBackgroundCustomColor(linSecondRoot, "#EDF0F1");
            themeManager.applyCustomFontColor(txtCamera, "#000000");
            themeManager.applyCustomFontColor(txtTyping, "#ffffff");
            themeManager.applyCustomFontColor(txtPhotoGallery, "#000000");
            themeManager.applyCustomFontColor(txtImportVideo, "#000000");
            themeManager.applyCustomFontColor(txtRecordVideo, "#000000");
            themeManager.applyCustomFontColor(txtDocument, "#000000");
            themeManager.applyCustomFontColor(txtCancel, "#000000");
            themeManager.applyCustomFontColor(txtNothingToType, "#000000");
            themeManager.applyPrimaryFontColor(txtSectionHeading);
            Drawable deleteid = Utilities.getDrawableForViews(getMainActivity(), R.drawable.ic_delete_white_24dp);
            BaseApplication.themeManager.getColoredDrawable(deleteid, BaseApplication.theme.getFontPrimaryColor());
            deleteid.invalidateSelf();
            deleteid = Utilities.getDrawableForViews(getMainActivity(), R.drawable.ic_copy);
            BaseApplication.themeManager.getColoredDrawable(deleteid, BaseApplication.theme.getFontPrimaryColor());
            themeManager.applyPrimaryColor(layoutChatbox);
            themeManager.applyIconsColorFilter(btnSendChat, theme.getFontPrimaryColor());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Fills the option labels, limits the message length and builds the adapter. It needs
     * transferUtility and configuration from onCreate, and it passes this fragment as several
     * listener and callback arguments to the adapter.
     */
    private void initViews() {

        linContainerDeleteChat.setVisibility(View.GONE);
        txtSectionHeading.setText(getString(R.string.chat_options_header));
        txtCamera.setText(getString(R.string.txt_camera));
        txtPhotoGallery.setText(getString(R.string.txt_photo_gallery));
        txtRecordVideo.setText(getString(R.string.txt_record_video));
        txtImportVideo.setText(getString(R.string.txt_import_video));
        txtDocument.setText(getString(R.string.txt_Document));

        // Without chat configurations no length filter is set, so this code puts no limit on input
        // length.
        if (getMainActivity().getChatConfigurations() != null) {
            edtChatBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMainActivity().getChatConfigurations().getMessageLength())});
        }
        // A vertical, non-reversed layout puts index 0 at the top, which is where older pages are
        // inserted.
        verticalHorizontalManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerMessages.setLayoutManager(verticalHorizontalManager);
        buddyChatAdapter = new BuddyChatAdapter(getActivity(), getChats(), getMemberId(), this, this, transferUtility, getMainActivity().getChatConfigurations(),
                getConfiguration().getNskey(), this);
        recyclerMessages.setAdapter(buddyChatAdapter);


    }

    @Override
    public void initPresenters() {
        try {

            // Needs nskey from onCreate and the member and client ids. Deleted messages are
            // requested before the first page of messages. A view made again (back from the file
            // dialog) loads the chat afresh, so the rows kept from the last view go first.
            chats.clear();
            this.presenter = new ChatPOpsImpl(getMainActivity(), this, getMemberId(), getClientId(), nskey, getMainActivity().getChatConfigurations());
            presenter.getDeletedMessages();
            // A buddy chat is loaded when buddyResponse is set; otherwise the group is used.
            presenter.getMessages(getBuddyResponse() == null ? getGroupResponse() : getBuddyResponse());
            // Posts a SHOW_DOT event carrying HIDE_DOTS on the default event bus for any
            // subscriber.
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SHOW_DOT, Constants.HIDE_DOTS));
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Reads the chat partner and registers it with the main activity as the active chat;
     * onDestroyView clears it with null. If "key_buddy" is absent, neither response is set and no
     * active chat is registered.
     */
    @Override
    public void getArgumentsData() {

        try {
            String buddyResponseString = getArguments().getString("key_buddy");
            isGroup = getArguments().getBoolean("key_is_group");
            if (buddyResponseString != null) {
                if (isGroup) {
                    setGroupResponse(gson.fromJson(buddyResponseString, GroupResponse.class));
                    getMainActivity().setActiveChat(this.groupResponse);
                } else {
                    setBuddyResponse(gson.fromJson(buddyResponseString, BuddyResponse.class));
                    getMainActivity().setActiveChat(this.buddyResponse);
                }

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {

        // Listens for scroll state changes so that older messages are fetched when the list
        // settles at its first row.
        recyclerMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Computed outside the try. RecyclerView returns -1 when no row is fully visible,
                // so only a real first row matches the check below.
                int firstCompletelyVisibleItemPosition = verticalHorizontalManager.findFirstCompletelyVisibleItemPosition();

                try {

                    // Any scroll state change closes the message options popup.
                    dismissPopUp();

                    // reached the top after a scroll: load older messages
                    if (firstCompletelyVisibleItemPosition == 0 && newState == 0) {

                        // State 0 is SCROLL_STATE_IDLE. A drag (1), then settling (2), then idle
                        // (0) at the top triggers one load; another idle callback while
                        // previousState is already 0 does not.
                        if (previousState != 0) {
                            Utilities.log(ChatFragment.class.getSimpleName(), "Item no Called");

                            presenter.getMessages(getBuddyResponse() == null ? getGroupResponse() : getBuddyResponse());


                        }
                    }
                    previousState = newState;

                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });


        btnSendChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the exact empty string is skipped; text made of spaces is still sent.
                if (!getText(edtChatBox).equalsIgnoreCase("")) {
                    // The constructor flag is true when the chat is a group.
                    MessageResponse response = new MessageResponse(getBuddyResponse() == null);
                    response.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                    // Without settings or a key nothing is sent and no message is shown.
                    if (getConfiguration() != null && getConfiguration().getNskey() != null) {
                        try {
                            // The presenter receives only the encrypted text. The box is not
                            // cleared here.
                            response.setMessage(EncryptionDecryption.encrypt(getText(edtChatBox), getConfiguration().getNskey()));
                            presenter.sendMessage(response);
                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                        }
                    }


                }


            }
        });

        // Drives the typing signal: each edit first reports typing, then hands the stop decision
        // to the presenter.
        edtChatBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                try {

                    // beforeTextChanged fires on every edit, including setText("") in
                    // clearChatBox, so clearing the box also sends a typing signal.
                    presenter.enableTyping(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId(), true);
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Called after each edit with false; the presenter decides when typing is
                    // reported as over.
                    presenter.holdForTyping(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId(), false);

                }catch (Exception ex){

                    Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
                }

            }
        });


        // The attach button and the cancel option both toggle the picker through the same
        // presenter call.
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.managePicker();
            }
        });

        // Each option only forwards to the presenter, which decides which show method runs next.
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickImageFromCamera();
            }
        });
        txtPhotoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickImageFromGallery();
            }
        });

        txtRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickVideoFromCamera();
            }
        });

        txtImportVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickVideoFromGallery();
            }
        });


        txtDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickFromDocument();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.managePicker();
            }
        });
    }

    /**
     * Only inflates and binds the views. All other setup happens in onViewCreated so that it runs
     * again whenever the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the arguments must be read first because initViews and the presenter use
        // the buddy or group, and the adapter must exist before the presenter can deliver rows.
        getArgumentsData();
        initViews();
        setEventListeners();
        initPresenters();
        // A block in either direction disables input for a buddy chat. Groups are not checked
        // here.
        if (!isGroup && getBuddyResponse() != null
                && (getBuddyResponse().isYouBlockedBuddy() || getBuddyResponse().isBuddyBlockedYou())) {
            disableSendMessage();
        }
    }

    /**
     * Dismisses the popup before super, then stops typing, unregisters the presenter from the bus,
     * marks the chat inactive, clears the active chat and posts REFRESH_SCREEN. An exception in
     * any of these skips the steps after it, except the event post, which has its own try.
     */
    @Override
    public void onDestroyView() {
        dismissPopUp();
        super.onDestroyView();
        try {
            // Picks buddy first and group second here; this gives the same recipient as the
            // group-first checks used elsewhere.
            presenter.disableTyping(getBuddyResponse() != null ? getBuddyResponse().getMemberId() : getGroupResponse().getGroupId(), false);
            presenter.unRegisterBus();
            markChatStatus(false);
            getMainActivity().setActiveChat(null);
            try {
                EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH_SCREEN, ""));
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Safe to call at any time: it acts only when a popup exists and is showing, and logs anything
     * that fails.
     */
    @Override
    public void dismissPopUp() {
        try {
            if (popUpMessageOptions != null && popUpMessageOptions.isShowing()) {
                popUpMessageOptions.dismiss();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setChats(ArrayList<MessageResponse> chats) {
        this.chats = chats;
    }

    public GroupResponse getGroupResponse() {
        return groupResponse;
    }

    public void setGroupResponse(GroupResponse groupResponse) {
        this.groupResponse = groupResponse;
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Dispatches on tag. Tags 1, 4 and 5 send the current file with a caption; 6 opens it as a
     * document; 3 plays it; 9 shows or hides a date. Any other tag is ignored.
     */
    @Override
    public void onReceived(Object object, int tag) {
        switch (tag) {
            // image picked, send it with its caption
            case 1:
                try {
                    // The object must be the caption String; any other type throws, and the outer
                    // catch logs it.
                    caption = (String) object;
                    // file comes from showCaptionDialog; without it nothing is sent.
                    if (file != null) {
                        final MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                        messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                        // The image, video and document branches differ only in this message type
                        // value.
                        messageResponse.setMessageType(2);
                        messageResponse.setSentDate(new Date());
                        messageResponse.setSenderId(getMemberId());
                        // New outgoing messages start at status 1; updateStatus later sets 2 for
                        // the member's own messages.
                        messageResponse.setStatus(1);
                        // Without a caption or a key, neither the message body nor the placeholder
                        // row is set, yet the upload below still starts.
                        if (caption != null && getConfiguration() != null && getConfiguration().getNskey() != null) {
                            try {
                                caption = EncryptionDecryption.encrypt(caption, getConfiguration().getNskey());
                                // The body is JSON holding the file name and the encrypted
                                // caption. The same file name also forms the upload key below.
                                messageResponse.setMessage(gson.toJson(new ImageResponse(file.getName(), getCaption())));
                                // The placeholder index is the position the row will take when it
                                // is appended, e.g. 10 existing rows give index 10. The same value
                                // is given to the upload task.
                                presenter.sendTempMessage(chats.size(), messageResponse);
                            } catch (Exception ex) {
                                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            }
                        }
                        // Uploads the file under CHAT_FILE_ROOT_DATA plus its name, into the
                        // configured bucket. The callback refreshes the row at the position the
                        // task reports and only then sends the message.
                        AsyncTaskInstrumentation.execute(new FileUploadAwsS3(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getName(),
                                transferUtility, file, chats.size(), getMainActivity(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object body, int position) {
                                try {
                                    buddyChatAdapter.notifyItemChanged(position);
                                    // The message is sent only from this callback, so it never
                                    // goes out before the upload task reports back.
                                    presenter.sendMessage(messageResponse);
                                } catch (Exception ex) {
                                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                                }
                            }
                        }, getMainActivity().getChatConfigurations().getBucketName()));
                    }

                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

                break;
            // video picked, send it with its caption
            case 4:
                try {
                    caption = (String) object;
                    if (file != null) {
                        final MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                        messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                        messageResponse.setMessageType(3);
                        messageResponse.setSentDate(new Date());
                        messageResponse.setSenderId(getMemberId());
                        messageResponse.setStatus(1);
                        if (caption != null && getConfiguration() != null && getConfiguration().getNskey() != null) {
                            try {
                                caption = EncryptionDecryption.encrypt(caption, getConfiguration().getNskey());
                                messageResponse.setMessage(gson.toJson(new ImageResponse(file.getName(), getCaption())));
                                presenter.sendTempMessage(chats.size(), messageResponse);
                            } catch (Exception ex) {
                                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            }
                        }
                        AsyncTaskInstrumentation.execute(new FileUploadAwsS3(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getName(),
                                transferUtility, file, chats.size(), getMainActivity(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object body, int position) {
                                // Unlike the image branch, this callback has no try of its own.
                                buddyChatAdapter.notifyItemChanged(position);
                                presenter.sendMessage(messageResponse);
                            }
                        }, getMainActivity().getChatConfigurations().getBucketName()));
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

                break;

            // document picked, send it with its caption
            case 5:
                try {
                    caption = (String) object;
                    if (file != null) {
                        final MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                        messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                        messageResponse.setMessageType(4);
                        messageResponse.setSentDate(new Date());
                        messageResponse.setSenderId(getMemberId());
                        messageResponse.setStatus(1);
                        if (caption != null && getConfiguration() != null && getConfiguration().getNskey() != null) {
                            try {
                                caption = EncryptionDecryption.encrypt(caption, getConfiguration().getNskey());
                                messageResponse.setMessage(gson.toJson(new ImageResponse(file.getName(), getCaption())));
                                presenter.sendTempMessage(chats.size(), messageResponse);
                            } catch (Exception ex) {
                                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            }
                        }
                        AsyncTaskInstrumentation.execute(new FileUploadAwsS3(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getName(),
                                transferUtility, file, chats.size(), getMainActivity(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object body, int position) {
                                buddyChatAdapter.notifyItemChanged(position);
                                presenter.sendMessage(messageResponse);
                            }
                        }, getMainActivity().getChatConfigurations().getBucketName()));
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

                break;

            case 6:
                try {
                    // Opens the current file in the PDF page fragment. Without a file the null
                    // access throws and is logged.
                    showDocument(file.getAbsolutePath());
                } catch (Exception e) {

                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

                break;
            case 9:
                try {
                    // A non-null string shows a date and null hides it; both view methods are
                    // empty here.
                    String date = (String) object;

                    if (date != null) {

                        showDate(date);
                    } else {

                        hideDate();
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

                break;
            case 3:
                try {
                    // Plays the current file in the video fragment.
                    replaceFragment(VideoViewFragment.newInstance(file.getAbsolutePath()));
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

                break;

        }


    }

    public ArrayList<MessageResponse> getChats() {
        return chats;
    }

    public String getNskey() {
        return nskey;
    }

    public void setNskey(String nskey) {
        this.nskey = nskey;
    }

    public BuddyResponse getBuddyResponse() {
        return buddyResponse;
    }

    public void setBuddyResponse(BuddyResponse buddyResponse) {
        this.buddyResponse = buddyResponse;
    }

    /**
     * Row tags are either a MessageResponse or an Integer index, and both forms are handled.
     * Selection is cleared first, so a tap also cancels any highlight left by a long press.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageLeftImage:
            case R.id.imageRight:
            case R.id.txtRightText:
            case R.id.txtLeftText:
                try {
                    presenter.clearSelection(chats);
                    if (v.getTag() instanceof MessageResponse) {
                        MessageResponse response = (MessageResponse) v.getTag();
                        // status 7 and above marks a deleted message
                        if (response.getStatus() < 7) {
                            presenter.handlePreview(response);
                        }

                    } else {
                        try {
                            // The cast unboxes an Integer tag. Any other tag type throws
                            // ClassCastException, which is caught and logged.
                            MessageResponse responseFromList = chats.get((int) v.getTag());
                            if (responseFromList.getStatus() < 7) {
                                presenter.handlePreview(responseFromList);
                            }

                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                        }

                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;
            // A tap on the row background only clears the selection.
            case R.id.relLeftRoot:
            case R.id.relRightRoot:
                presenter.clearSelection(chats);
                break;


        }


    }

    /**
     * Removes date header rows in place through the iterator, which avoids
     * ConcurrentModificationException. The adapter is not notified here, so the caller has to
     * refresh it.
     */
    @Override
    public void clearHeaders(ArrayList<MessageResponse> chats) {
        try {
            if (chats != null && !chats.isEmpty()) {
                Iterator<MessageResponse> iterator = chats.iterator();
                while (iterator.hasNext()) {
                    MessageResponse chat = iterator.next();
                    // 444 marks a date header row
                    if (chat.getMessageType() == 444) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Selects the pressed row, refreshes it and opens the options popup. Every path returns false,
     * so the long press is reported as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.imageLeftImage:
            case R.id.imageRight:
                try {

                    MessageResponse responseFromList = (MessageResponse) v.getTag();
                    presenter.clearSelection(chats);
                    // The row is found by message id. If no row matches, indexOf stays 0, so row 0
                    // is refreshed and the popup is tied to index 0.
                    int indexOf = 0;
                    for (int i = 0; i < chats.size(); i++) {
                        if (chats.get(i).getMessageId() == responseFromList.getMessageId()) {
                            indexOf = i;
                            break;
                        }
                    }
                    responseFromList.setSelected(true);
                    buddyChatAdapter.notifyItemChanged(indexOf);
                    showMessagePopUp(v, indexOf);
                    return false;
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;


            case R.id.txtRightText:
            case R.id.txtLeftText:
            case R.id.relLeftRoot:
            case R.id.relRightRoot:

                try {

                    // These views carry an Integer index tag, which is used directly as the row
                    // position.
                    MessageResponse responseFromList = chats.get((int) v.getTag());
                    if (responseFromList != null) {
                        presenter.clearSelection(chats);
                        chats.get((int) v.getTag()).setSelected(true);
                        buddyChatAdapter.notifyItemChanged((int) v.getTag());
                        showMessagePopUp(v, (int) v.getTag());
                    }
                    return false;
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;
        }
        return false;
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /**
     * The value received is set as the top bar subtitle text, which is then expanded into view.
     */
    @Override
    public void showTyping(String recipientId) {
        try {
            getCustomTopBar().setSubTitle(recipientId);
            expand(getCustomTopBar().getSubTitleView());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    /**
     * Set to true in onResume and to false in onDestroyView, so the main activity knows whether
     * this chat is on screen.
     */
    @Override
    public void markChatStatus(boolean status) {
        try {
            getMainActivity().setChatActive(status);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    /**
     * Collapses the subtitle only when the top bar exists and is visible.
     */
    @Override
    public void hideTyping() {
        try {
            if (getCustomTopBar() != null && getCustomTopBar().getVisibility() == View.VISIBLE) {

                collapse(getCustomTopBar().getSubTitleView());
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    /**
     * Inserts a fetched page at the front in its own order, notifying each row. For example, page
     * [A, B] in front of existing [C] gives [A, B, C], with inserts at 0 and 1.
     */
    @Override
    public void showChat(ArrayList<MessageResponse> chats) {
        try {
            if (chats != null && !chats.isEmpty() && this.chats != null) {
                hideEmptyChat();
                for (int i = 0; i < chats.size(); i++) {
                    this.chats.add(i, chats.get(i));
                    buddyChatAdapter.notifyItemInserted(i);
                }

            } else {
                showEmptyChat();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    @Override
    public void showOffline() {
        try {

            // The right icon's background turns grey for offline; showOnline uses green.
            getCustomTopBar().getRightIcon().setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_circle_grey));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }

    @Override
    public void showOnline() {
        try {
            getCustomTopBar().getRightIcon().setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_circle_green));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }

    @Override
    public void navigateToTeeTimeDetails(ConciergeReservation conciergeReservation) {
        try {
            // Each navigation method forwards the reservation to its main activity handler; only
            // tee time passes an extra false flag.
            getMainActivity().handleTeeTimeNavigation(conciergeReservation, false);

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    @Override
    public void navigateToDiningDetails(ConciergeReservation conciergeReservation) {
        try {
            getMainActivity().handleDiningNavigation(conciergeReservation);

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    @Override
    public void navigateToEventDetails(ConciergeReservation conciergeReservation) {
        try {
            getMainActivity().handleEventNavigation(conciergeReservation);

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    @Override
    public void navigateToActivitiesDetails(ConciergeReservation conciergeReservation) {
        try {
            getMainActivity().handleActivitiesNavigationExtended(conciergeReservation);

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    @Override
    public void clearChatBox() {
        try {
            // Setting the text fires the text watcher, so clearing also sends the typing calls.
            edtChatBox.setText("");

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }

    @Override
    public void disableGroupChat() {
        try {
            // Hides the whole input bar and disables its controls; disableSendMessage instead
            // shows an overlay and leaves the bar visible.
            layoutChatbox.setVisibility(View.GONE);
            btnSendChat.setEnabled(false);
            picImage.setEnabled(false);
            edtChatBox.setEnabled(false);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void disableSendMessageButton() {
        try {
            btnSendChat.setEnabled(false);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Deselects the row and redraws it. The popup dismiss listener calls this.
     */
    @Override
    public void notifyAdapterChange(MessageResponse response, int position) {
        try {
            response.setSelected(false);
            buddyChatAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Builds a new options popup for the row at position each time. An out-of-range position
     * throws to the caller, whose try logs it.
     */
    @Override
    public void showMessagePopUp(final View view, final int position) {
        if (chats != null) {

            dismissPopUp();
            positionSelected = position;
            final MessageResponse response = chats.get(position);
            if (response != null) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = layoutInflater.inflate(R.layout.pop_up_chat_messages, null);
                RelativeLayout relTopMenu = customView.findViewById(R.id.linTopPopUpH1);
                themeManager.applyPrimaryColor(relTopMenu);
                final ImageView btnCancel = customView.findViewById(R.id.btnCancel);
                final ImageView btnCopy = customView.findViewById(R.id.btnCopy);
                final ImageView btnDelete = customView.findViewById(R.id.btnDelete);
                BaseApplication.themeManager.applyIconsColorFilter(btnCancel, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                BaseApplication.themeManager.applyIconsColorFilter(btnCopy, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                BaseApplication.themeManager.applyIconsColorFilter(btnDelete, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                // only text messages can be copied
                if (response.getMessageType() != 1) {
                    btnCopy.setVisibility(View.INVISIBLE);
                }


                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popUpMessageOptions != null && popUpMessageOptions.isShowing()) {

                            popUpMessageOptions.dismiss();
                        }


                    }
                });

                btnCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popUpMessageOptions != null && popUpMessageOptions.isShowing()) {

                            popUpMessageOptions.dismiss();
                            // Decrypts the stored text with the key. The toast appears only when
                            // the clipboard call returns true.
                            if (Utilities.setClipboard(getMainActivity(), EncryptionDecryption.decrypt(chats.get(position).getMessage(), getNskey()))) {

                                showToast(getString(R.string.txt_copy_to_clip_board));
                            }
                        }

                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (popUpMessageOptions != null && popUpMessageOptions.isShowing()) {

                                popUpMessageOptions.dismiss();
                                ArrayList<MessageResponse> deleteList = new ArrayList<>();
                                // The presenter always gets a one-element list.
                                deleteList.add(chats.get(position));
                                // own messages are deleted for everyone, others only for this member
                                if (response.getSenderId() == getMemberId()) {

                                    // The local status is set to the same value passed to the
                                    // presenter, so the row redraws at once without waiting for a
                                    // reply.
                                    presenter.deleteMessagesForEveryOne(deleteList, 7);
                                    chats.get(position).setStatus(7);

                                } else {
                                    presenter.deleteForMe(deleteList, 3);
                                    chats.get(position).setStatus(3);
                                }

                                buddyChatAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                        }


                    }
                });
                // Full width and wrapped height. It is drawn at the top-left of the window that
                // holds the anchor view, because the offsets are 0.
                popUpMessageOptions = new PopupWindow(
                        customView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                popUpMessageOptions.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // It is not focusable and outside touches do not dismiss it, so it closes only
                // through its buttons, a scroll, dismissPopUp or onDestroyView.
                popUpMessageOptions.setOutsideTouchable(false);
                popUpMessageOptions.setFocusable(false);
                popUpMessageOptions.update();
                popUpMessageOptions.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, 0);


                // Set after showing. It deselects positionSelected when the popup closes, guarded
                // by a bounds check because rows may have changed meanwhile.
                popUpMessageOptions.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        try {

                            if (chats != null && !chats.isEmpty() && chats.size() > positionSelected){
                                notifyAdapterChange(chats.get(positionSelected), positionSelected);
                            }
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }

                    }
                });

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            markChatStatus(true);
            // Reapplies the top bar on every resume, which also makes the presenter refresh the
            // buddy status.
            setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }



    @Override
    public void scrollTo(int position) {
        try {
            // Only positions below chats.size() pass: with 5 rows, 4 scrolls and 5 is skipped.
            if (chats != null && chats.size() > position) {

                recyclerMessages.scrollToPosition(position);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    @Override
    public void showPicture(ImageInfo imageInfo) {
        // The main activity shows the image or video viewer.
        getMainActivity().showImageViewVideo(imageInfo);
    }


    /**
     * Loads settings and the key before any view work, since initViews and initPresenters read
     * them. It also creates the AWS transfer utility used for uploads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = prefHelper.getSettingsConfiguration();
        nskey = configuration.getNskey();
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // Looked up by name through reflection because the method is not in the public
                // SDK. On failure the error is logged and setup continues.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }

        // An empty VmPolicy replaces the process VM policy with one that runs no VM checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        util = new AWSUtil();
        transferUtility = util.getTransferUtility(getMainActivity());
    }

    @Override
    public void disableSendMessage() {
        try {
            if (disabledView != null) {

                disabledView.setVisibility(View.VISIBLE);
            }


            // Disables sending, attaching and typing together.
            btnSendChat.setEnabled(false);
            picImage.setEnabled(false);
            edtChatBox.setEnabled(false);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    @Override
    public void enableSendMessageButton() {
        try {
            if (disabledView != null) {
                disabledView.setVisibility(View.GONE);
            }
            btnSendChat.setEnabled(true);
            picImage.setEnabled(true);
            edtChatBox.setEnabled(true);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void hidePicker() {
        try {
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                // Slides the panel out only when it is visible, and always hides the keyboard.
                hidePicker(viewGeneric, getMainActivity().animSlideOutBottom);
            }
            Utilities.hideKeyboardEditText(getMainActivity(), edtChatBox);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showPicker() {
        try {
            // The keyboard is hidden first. The panel slides in only from GONE, so an INVISIBLE
            // panel stays hidden.
            Utilities.hideKeyboardEditText(getMainActivity(), edtChatBox);
            if (viewGeneric.getVisibility() == View.GONE) {
                showPicker(viewGeneric, getMainActivity().animSlideInBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showCameraDialog() {
        // Opens the same image-only media picker as showGallery. ImageHelper processes the chosen
        // URI in the background, and any file it produces opens the caption dialog with key 2.
        // Unlike showGallery, there is no try around the builder.
        TedImagePicker.Builder imagePickerBuilder = TedImagePicker.with(getMainActivity());
        imagePickerBuilder.mediaType(MediaType.IMAGE);
        imagePickerBuilder.start(uri ->
        {
            AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 3, (bitmap, imageName, file, request) -> {
                if (file != null) {
                    showCaptionDialog(file, 2, file.getAbsolutePath());
                }
            }),new Void[0]);
        });
    }

    @Override
    public void showGallery() {
        try {
            TedImagePicker.Builder imagePickerBuilder = TedImagePicker.with(getMainActivity());
            imagePickerBuilder.mediaType(MediaType.IMAGE);
            imagePickerBuilder.start(uri ->
            {

                AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 3, (bitmap, imageName, file, request) -> {
                    if (file != null) {
                        showCaptionDialog(file, 2, file.getAbsolutePath());
                    }
                }),new Void[0]);

            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }


    }

    @Override
    public void showVideoFromCamera() {
        try {

            // Uses the same video picker as showVideoGallery. Files produced from the URI go to
            // presenter.getVideoPath, not straight to the caption dialog.
            TedImagePicker.Builder imagePickerBuilder = TedImagePicker.with(getMainActivity());
            imagePickerBuilder.mediaType(MediaType.VIDEO);
            imagePickerBuilder.title("Select Video");
            imagePickerBuilder.start(uri ->
            {
                AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 3, (bitmap, imageName, file, request) -> {
                    if (file != null) {
                        presenter.getVideoPath(file);
                    }
                }),new Void[0]);

            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }


    }

    @Override
    public void showVideoGallery() {
        try {
            TedImagePicker.Builder imagePickerBuilder = TedImagePicker.with(getMainActivity());
            imagePickerBuilder.mediaType(MediaType.VIDEO);
            imagePickerBuilder.title("Select Video");
            imagePickerBuilder.start(uri ->
            {
                AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 3, (bitmap, imageName, file, request) -> {
                    if (file != null) {
                        presenter.getVideoPath(file);
                    }
                }),new Void[0]);

            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }


    }

    @Override
    public void showDocumentPicker() {
        // A new manager is created on every open. onActivityResult code 500 uses this instance, or
        // creates one when none exists.
        fileChooserManager = new FileChooserManager(this);
        fileChooserManager.setListener(this);
        try {

            // The choice comes back through onActivityResult and then onFileChosen.
            fileChooserManager.openChooser();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showEmptyChat() {
        try {
            // Hides the list and the header and shows the placeholder text.
            recyclerMessages.setVisibility(View.GONE);
            txtNothingToType.setVisibility(View.VISIBLE);
            txtTyping.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    @Override
    public void showEmptyChat(String message) {
        try {
            txtNothingToType.setText(message);
            recyclerMessages.setVisibility(View.GONE);
            txtNothingToType.setVisibility(View.VISIBLE);
            txtTyping.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    /**
     * Brings the list back only when it was hidden, but calls configureChat on every call, so each
     * showChat page and each showSingleMessage runs it.
     */
    @Override
    public void hideEmptyChat() {
        try {
            if (recyclerMessages.getVisibility() == View.GONE) {

                recyclerMessages.setVisibility(View.VISIBLE);
                txtNothingToType.setVisibility(View.GONE);

            }

            presenter.configureChat();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    @Override
    public void showSingleMessage(MessageResponse response) {
        if (response != null) {
            try {
                hideEmptyChat();
                // Appends without notifying the adapter, so a following notifyAtLast or
                // notifyAdapter is needed for the row to appear.
                chats.add(response);
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

            }

        }
    }

    /**
     * Finds the row with the same message id. Only the member's own message is set to status 2 and
     * redrawn; the search stops at the first match.
     */
    @Override
    public void updateStatus(MessageResponse response) {
        try {
            if (response != null && chats != null && !chats.isEmpty()) {

                Iterator<MessageResponse> iterator = chats.iterator();
                while (iterator.hasNext()) {
                    MessageResponse responseInside = iterator.next();
                    if (response.getMessageId() == responseInside.getMessageId()) {
                        if (response.getSenderId() == getMemberId()) {
                            responseInside.setStatus(2);
                            buddyChatAdapter.notifyItemChanged(chats.indexOf(responseInside));
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Marks the matching row deleted only when someone else sent it; the member's own messages are
     * left alone. The index is counted by hand alongside the iterator.
     */
    @Override
    public void deleteMessage(MessageResponse response) {
        try {

            if (response != null && chats != null && !chats.isEmpty()) {
                int indexOf = 0;

                Iterator<MessageResponse> iterator = chats.iterator();
                while (iterator.hasNext()) {
                    MessageResponse responseInside = iterator.next();
                    if (response.getMessageId() == responseInside.getMessageId() && response.getSenderId() != getMemberId()) {
                        responseInside.setStatus(7);
                        buddyChatAdapter.notifyItemChanged(indexOf);
                        break;
                    }
                    indexOf++;

                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    /**
     * Copies the server response into the placeholder at index. index must be the one given to
     * sendTempMessage, and the adapter is not notified here.
     */
    @Override
    public void updateTempMessage(int index, MessageResponse response) {
        try {
            if (response != null && chats != null && !chats.isEmpty()) {
                MessageResponse messageResponse = chats.get(index);
                Mapper.copyMessage(messageResponse, response);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void notifyChatUpdate(int position) {
        try {
            buddyChatAdapter.notifyItemChanged(position);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    /**
     * Reports the last row as inserted and scrolls to it. With an empty list both get -1, and
     * scrollTo skips it.
     */
    @Override
    public void notifyAtLast() {
        try {
            buddyChatAdapter.notifyItemInserted(chats.size() - 1);
            scrollTo(chats.size() - 1);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    @Override
    public void notifyAdapter(boolean isNotify) {
        // Redraws all rows only when the flag is true.
        if (isNotify) {
            try {
                buddyChatAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

            }

        }
    }

    /**
     * Stores the file for onReceived and opens the caption dialog with this fragment as its
     * target. The folder path may be null, as onVideoCompressed(File) passes. The dialog replaces
     * this fragment, so the file has to be kept as a field until the result comes back.
     */
    @Override
    public void showCaptionDialog(File file, int key, String chatFileFolder) {
        try {
            this.file = file;
            fileDialog = new ChatFileDialog();
            Bundle bundle = new Bundle();
            bundle.putString("receiver_file_path", chatFileFolder);
            bundle.putString("receiver_name", getBuddyResponse() != null ? getBuddyResponse().getName() : getGroupResponse().getGroupName());
            bundle.putInt("key_video", key);
            bundle.putString("receiver_file_video", file.getAbsolutePath());
            fileDialog.setArguments(bundle);
            fileDialog.setTargetFragment(this, 0);

            replaceFragment(fileDialog);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Empty; tag 9 with a non-null date reaches this.
     */
    @Override
    public void showDate(String date) {


    }

    @Override
    public void hideDate() {


    }

    /**
     * Opens the path in the PDF page fragment, flagged as a document.
     */
    @Override
    public void showDocument(String path) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("receiver_file_path", path);
            bundle.putBoolean(Constants.KEY_IS_DOCUMENT, true);
            PdfPageFragment pdfPageFragment = new PdfPageFragment();
            pdfPageFragment.setArguments(bundle);
            replaceFragment(pdfPageFragment);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Only successful results are handled. Each request code goes to its picker or chooser
     * manager, which is created on demand when none exists; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.d(ChatFragment.class.getName(), "" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            {
                // video picker result
                if (requestCode == 5333) {
                    if (videoPicker == null) {
                        videoPicker = new VideoPicker(this);
                        videoPicker.setListener(this);

                    }

                    videoPicker.processResult(data);
                // camera image result
                } else if (requestCode == 6444) {
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this, pickerPath);
                        cameraPicker.setListener(this);

                    }

                    cameraPicker.processResult(data);
                // image chooser result
                } else if (requestCode == 294 || requestCode == 291) {
                    if (imageChooserManager == null) {
                        // Rebuilt with the incoming request code and mediaPath.
                        imageChooserManager = new ImageChooserManager(this, requestCode, true);
                        imageChooserManager.setListener(this);
                        imageChooserManager.setImagePath(mediaPath);
                    }
                    imageChooserManager.processResult(requestCode, data);

                // document chooser result
                } else if (requestCode == 500) {
                    if (fileChooserManager == null) {
                        fileChooserManager = new FileChooserManager(this);
                        fileChooserManager.setListener(this);
                    }
                    fileChooserManager.processResult(requestCode, data);
                }

            }
        }
    }

    @Override
    public void showHeader(MessageResponse mptyy) {
        try {
            // A non-null header sets its text on txtTyping; null collapses the view.
            if (mptyy != null) {
                txtTyping.setText(mptyy.getMessage());
                txtTyping.setVisibility(View.VISIBLE);
                txtTyping.setVisibility(View.GONE);
            } else {

                collapse(txtTyping);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void playVideo(String path) {

        // Replaces this screen with the video player for the path.
        replaceFragment(VideoViewFragment.newInstance(path));

    }

    @Deprecated
    public void onVideoChosen(ChosenVideo video) {

    }

    public void onVideosChosen(ChosenVideos videos) {


    }

    /**
     * Posts to the UI thread before touching views. The presenter turns the chosen file into a
     * File, which opens the caption dialog with key 4.
     */
    @Override
    public void onFileChosen(final ChosenFile file) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (file != null) {
                        File pickedFile = presenter.getFile(file);
                        showCaptionDialog(pickedFile, 4, pickedFile.getAbsolutePath());
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path so that a recreated fragment can rebuild the camera picker.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores pickerPath only when it was saved.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
    }

    @Override
    public void onImageChosen(final ChosenImage image) {

    }

    @Override
    public void onImagesChosen(final ChosenImages images) {

    }

    /**
     * Both overloads open the caption dialog with key 3; this one passes no folder path, the other
     * passes the processed video's path.
     */
    @Override
    public void onVideoCompressed(File videoFile) {
        try {
            showCaptionDialog(videoFile, 3, null);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void onVideoCompressed(File videoFile, ProcessedVideo video) {
        try {
            showCaptionDialog(videoFile, 3, video.getPath());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Only the first chosen video is used; the rest are ignored.
     */
    @Override
    public void onVideosChosen(final List<ProcessedVideo> videos) {
        try {
            if (videos != null && !videos.isEmpty()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videos.get(0) != null) {
                            presenter.getVideoPath(videos.get(0));
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Takes a new GroupResponse and lets the presenter apply it; any other body is ignored.
     */
    public void onGroupResponseReceived(Object body) {
        if (body != null) {
            if (body instanceof GroupResponse) {
                setGroupResponse((GroupResponse) body);
                presenter.handleGroupUpdate(getGroupResponse());
            }
        }
    }

    /**
     * Hides the right icons and refreshes the buddy status. For a buddy it sets the name, picture
     * and profile link; for a group it does so only when recipientStatus is 1, and otherwise the
     * icons stay hidden.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.hideRightIcons();
            presenter.manageBuddyStatus();
            if (getBuddyResponse() != null) {
                customTopBar.setTitle(getBuddyResponse().getName());
                // The avatar is cropped to a circle, with a placeholder shown until it loads.
                Utilities.displayImage(getMainActivity(), getBuddyResponse().getPicture().getImageInfo(), customTopBar.getRightIcon(), R.drawable.ic_chat_place_holder, new CropCircleTransformation());
                customTopBar.setRightMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replaceFragment(ChatProfileFragment.newInstance(getBuddyResponse(), false));
                    }
                });

            } else if (getGroupResponse().getRecipientStatus() == 1) {
                customTopBar.setTitle(getGroupResponse().getGroupName());
                // The group picture is read from CHAT_FILE_ROOT_GROUP plus its stored name in the
                // configured bucket; its callback does nothing.
                Utilities.displayImageChatGroup(getMainActivity(), com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP + getGroupResponse().getGroupPicture(), customTopBar.getRightIcon(), transferUtility, new OnReceivedCallBack() {
                    @Override
                    public void onReceived(Object body, int request) {

                    }
                }, 0, R.drawable.ic_group_avatar, new CropCircleTransformation(), getMainActivity().getChatConfigurations().getBucketName());
                customTopBar.setRightMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked when clicked, not when the bar is built, so a group replaced
                        // later through onGroupResponseReceived is used.
                        if (getGroupResponse().getRecipientStatus() == 1 || getGroupResponse().getStatus() != 2) {
                            ChatProfileFragment chatFragment = (ChatProfileFragment) ChatProfileFragment.newInstance(getGroupResponse(), true);
                            chatFragment.setTargetFragment(ChatFragment.this, 0);
                            replaceFragment(chatFragment);
                        }
                    }
                });
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * After a send this holds the encrypted caption, not the typed text.
     */
    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Settings from onCreate; the send paths check them for null before they use the key.
     */
    public SettingsConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(SettingsConfiguration configuration) {
        this.configuration = configuration;
    }

    public ChatPOpsImpl getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatPOpsImpl presenter) {
        this.presenter = presenter;
    }
}
