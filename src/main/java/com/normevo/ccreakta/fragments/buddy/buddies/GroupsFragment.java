/*
 * Shows the member's chat groups and group invitations in one RecyclerView by swapping two
 * adapters on it, and opens a bottom-sheet option picker when a group row is long-pressed.
 * onCreate loads the settings, onCreateView inflates and binds the views, and onViewCreated then
 * runs initViews, setEventListeners and initPresenters in that order, so the adapters and
 * listeners exist before the presenter is built and asked for groups. BuddiesPOpsImpl receives
 * this fragment as its BuddiesVOps view, and the show and hide methods here are the callbacks it
 * uses to update the list, the loader, the tab highlight and the picker. A long press stores the
 * chosen group in recentMessage, and every picker action reads that shared field. onDestroyView
 * unregisters the presenter from its bus.
 */
package com.normevo.ccreakta.fragments.buddy.buddies;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.adapters.BuddiesInvitationsAdapter;
import com.normevo.ccreakta.adapters.GroupsChatAdapter;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.ChatConstants;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialogWithText;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.ccreakta.fragments.buddy.chat.ChatFragment;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.InvitationResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Serves as the BuddiesVOps view for the presenter. It also acts as the click and long-click
 * listener handed to the adapters, telling row taps from invitation buttons by view id.
 */
public class GroupsFragment extends BaseFragment implements View.OnClickListener, BuddiesVOps, View.OnLongClickListener {
    /**
     * Used both as the top bar title and as the label of the first tab button, txtGroup.
     */
    private final String TOPBAR_TITLE = "Groups";

    View view;
    /**
     * Stays null until initPresenters runs in onViewCreated; every tab, search and picker listener
     * calls through it.
     */
    BuddiesPOpsImpl presenter;
    /**
     * Read from prefHelper in onCreate, which runs before onViewCreated, so initViews can pass its
     * getNskey() to the groups adapter.
     */
    SettingsConfiguration settingsConfiguration;
    // Views
    @BindView(R.id.listRecentChat)
    RecyclerView listRecentChat;

    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.viewGeneric)
    LinearLayout viewGeneric;

    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.txtBlocked)
    AnyButtonView txtBlocked;
    /**
     * Bound to the R.id.txtBuddy button of the fragment_buddies_fragment layout; setEventListeners
     * relabels it with TOPBAR_TITLE and makes it reload the group list.
     */
    @BindView(R.id.txtBuddy)
    AnyButtonView txtGroup;
    @BindView(R.id.txtInvitations)
    AnyButtonView txtInvitations;
    @BindView(R.id.txtTopInviationsCount)
    AnyTextView txtTopInviationsCount;
    @BindView(R.id.linBuddiesOptions)
    LinearLayout linBuddiesOptions;

    /**
     * Holds the group from the most recent row tap, just before its chat screen is opened.
     */
    private GroupResponse groupResponse;
    // Picker
    private final String LABEL_SEARCH_GROUP = "Search Group";
    private final String LABEL_SEARCH_INVITATION = "Search Invitations";
    /**
     * showGroupPicker puts these two labels on reused picker rows: "Edit name" on txtContactInfo
     * for the group's creator, "Leave" on txtBlock for everyone else.
     */
    private final String LABEL_GROUP_EDIT_NAME = "Edit name";
    private final String LABEL_GROUP_LEAVE = "Leave";
    @BindView(R.id.txtSectionHeading)
    AnyTextView txtSectionHeading;
    /**
     * The picker rows below sit inside viewGeneric. Each linContainer* wraps one action text, and
     * showGroupPicker shows or hides each row to build the menu for the pressed group.
     */
    @BindView(R.id.linContainerUnFriend)
    LinearLayout linContainerUnFriend;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    @BindView(R.id.txtUnfriend)
    AnyTextView txtUnfriend;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.linContainerMute)
    LinearLayout linContainerMute;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.linContainerBlock)
    LinearLayout linContainerBlock;
    @BindView(R.id.txtBlock)
    AnyTextView txtBlock;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.linContainerContactInfo)
    LinearLayout linContainerContactInfo;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.linContainerDeleteGroup)
    LinearLayout linContainerDeleteGroup;
    @BindView(R.id.txtDeleteGroup)
    AnyTextView txtDeleteGroup;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.divider7)
    View divider7;
    /**
     * This list object is handed to GroupsChatAdapter in initViews. showGroups and
     * setRecentMessages later point the field at a new list.
     */
    private ArrayList<GroupResponse> groups = new ArrayList<>();
    private ArrayList<InvitationResponse> invitationResponses = new ArrayList<>();
    private ChatConstants.BUDDY_OPTION selectedOption = ChatConstants.BUDDY_OPTION.GROUPS;
    /**
     * Built in onLongClick from the pressed group plus a new MessageResponse. The delete, leave,
     * mute, rename and delete-chat handlers all act on it, and some branch on
     * getMessage().isGroupMsg().
     */
    private RecentMessage recentMessage;
    /**
     * Takes no arguments, which matches the empty getArgumentsData.
     */
    public static BaseFragment newInstance() {
        return new GroupsFragment();
    }
    /**
     * Both adapters are created once in initViews. showGroups and showInvitations attach one or
     * the other to listRecentChat instead of creating new ones.
     */
    private BuddiesInvitationsAdapter invitationsAdapter;
    private GroupsChatAdapter buddiesAdapter;


    /**
     * Paints the root white (the colour int -1 is opaque white) and turns the picker texts black.
     * It gives each of the three tab buttons the unselected accent, primary and divider background
     * that showMarked also uses. If any theme lookup throws, the rest of the styling is skipped
     * and the message is logged.
     */
    @Override
    protected void applyFragmentTheme() {
        try {
            relRoot.setBackgroundColor(-1);
            themeManager.applyCustomFontColor(txtCancel, "#000000");
            themeManager.applyCustomFontColor(txtBlock, "#000000");
            themeManager.applyCustomFontColor(txtContactInfo, "#000000");
            themeManager.applyCustomFontColor(txtDeleteChat, "#000000");
            themeManager.applyCustomFontColor(txtDeleteGroup, "#000000");
            themeManager.applyCustomFontColor(txtMute, "#000000");
            themeManager.applyCustomFontColor(txtSectionHeading, "#000000");
            themeManager.applyPrimaryColor(linSearch);
            // Tints the search icon with the colour code of the theme's font background colour, so
            // it contrasts with the primary-coloured search bar.
            themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.applyPrimaryFontColor(txtSectionHeading);
            themeManager.applyPrimaryColor(linContainerSection);
            themeManager.setButtonBackground(txtBlocked, theme.getPalette().getAccentColor(), theme.getPalette().getPrimaryColor(), theme.getPalette().getDividerColor());
            themeManager.setButtonBackground(txtGroup, theme.getPalette().getAccentColor(), theme.getPalette().getPrimaryColor(), theme.getPalette().getDividerColor());
            themeManager.setButtonBackground(txtInvitations, theme.getPalette().getAccentColor(), theme.getPalette().getPrimaryColor(), theme.getPalette().getDividerColor());
            themeManager.applyAccentFontColor(txtTopInviationsCount);
            themeManager.applyPrimaryFontColor(edtSearch);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }
    @Override
    public void deleteGroup(int pos) {
    }

    @Override
    public void getArgumentsData() {

    }


    public ArrayList<GroupResponse> getGroups() {
        return groups;
    }

    public ArrayList<InvitationResponse> getInvitationResponses() {
        return invitationResponses;
    }

    /**
     * Only slides the picker out while it is visible, so calling it again, as several picker
     * actions do after their own work, does not replay the exit animation. The animation is read
     * from DockActivity; if the host is a different activity, the cast fails and only a log entry
     * results.
     */
    @Override
    public void hideAllPickers() {
        try {
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideOutBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Has no effect on the view on the groups screen; it only passes the message of a new
     * RuntimeException, which is null, to logSystem.
     */
    @Override
    public void hideBlocked() {
        Utilities.logSystem(new RuntimeException().getMessage());
    }

    /**
     * The friend and group pickers share the single viewGeneric sheet, so both hide calls close
     * the same view.
     */
    @Override
    public void hideFriendPicker() {
        hideAllPickers();

    }

    @Override
    public void hideGroupPicker() {
        hideAllPickers();
    }

    /**
     * Hides the whole linBuddiesOptions tab row, not only the invitations button.
     */
    @Override
    public void hideInvitations() {
            try {
                linBuddiesOptions.setVisibility(View.GONE);
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
    }

    @Override
    public void hideLoaders() {

        hideLoader();
    }

    @Override
    public void hideSearchBar() {

    }

    /**
     * The presenter gets the host activity, this fragment as its view, the chat configurations and
     * the member id. configureInvitations then runs before getGroups. Because onViewCreated calls
     * this last, the adapters and listeners already exist when results come back.
     */
    @Override
    public void initPresenters() {

            try {
                presenter = new BuddiesPOpsImpl(getMainActivity(), this, getMainActivity().getChatConfigurations(), getMemberId());
                presenter.configureInvitations();
                presenter.getGroups();
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
    }

    /**
     * Sets up a vertical list with divider lines and attaches the groups adapter first, so the
     * groups tab is the default. The invitation badge starts from the parent's count.
     * getParentFragment() must be a ChatAbstractFragment; that cast sits outside any try, so
     * another parent makes view creation throw.
     */
    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        listRecentChat.setLayoutManager(linearLayoutManager);
        listRecentChat.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        // The groups adapter needs the settings key, transferUtility and the chat bucket name, and
        // it gets this fragment as both its click and long-click listener.
        buddiesAdapter = new GroupsChatAdapter(getActivity(), getGroups(), this, this, settingsConfiguration.getNskey(), transferUtility, getMainActivity().getChatConfigurations().getBucketName());
        invitationsAdapter = new BuddiesInvitationsAdapter(getActivity(), getInvitationResponses(), this);
        listRecentChat.setAdapter(buddiesAdapter);
        int invitationsCount = ((ChatAbstractFragment) getParentFragment()).getGroupsInvitationsCount();
        showInvitationsCount(invitationsCount);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Finds the tapped view by id and reads its item from the view's tag. Accept and reject pass
     * GROUP_INVITATIONS so the presenter handles them as group invitations. A row tap opens
     * ChatFragment for the tagged group; a null tag does nothing, and a tag of the wrong type
     * throws ClassCastException, which is only logged.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnReject:
                try {
                    presenter.reject((InvitationResponse) v.getTag(), ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case R.id.btnAccept:
                try {
                    presenter.accept((InvitationResponse) v.getTag(), ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;

            case R.id.linRoot:
                try {
                    groupResponse = (GroupResponse) v.getTag();
                    if (groupResponse != null) {
                        try {
                            replaceFragment(ChatFragment.newInstance(groupResponse, true));
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
        }
    }

    /**
     * The group from the most recent long press; also copied into recentMessage.
     */
    private GroupResponse group;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsConfiguration = prefHelper.getSettingsConfiguration();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_buddies_fragment, container, false);
        // Must run before any @BindView field is used; everything from onViewCreated onward
        // depends on these bindings.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The presenter must not be null here. If initPresenters failed and left it unset, this call
     * throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unRegisterBus();
    }

    /**
     * Always returns true, which tells Android the long press is consumed, so the same row does
     * not also get an onClick. For a tagged group it wraps the group in a fresh RecentMessage for
     * the picker actions, then lets the presenter decide how the picker opens through
     * managePicker.
     */
    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.linRoot:
                try {
                    group = (GroupResponse) view.getTag();
                    if (group != null) {
                        recentMessage = new RecentMessage();
                        recentMessage.setMessage(new MessageResponse(true));
                        recentMessage.setGroup(group);
                        presenter.managePicker(group);
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
        }
        return true;
    }

    /**
     * Applies the top bar again on every resume, so the "Groups" title and the new-group action
     * come back after another screen has used the shared bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCustomTopBar(getCustomTopBar());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        initPresenters();
    }

    /**
     * Skips setup when no top bar is given. Otherwise the right menu icon opens
     * CreateBuddyGroupFragment with a null argument, which starts a new group rather than editing
     * one.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.setTitle(TOPBAR_TITLE);
            customTopBar.setRightMenuClickListener(R.drawable.ic_new_group, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        replaceFragment(CreateBuddyGroupFragment.newInstance(null));
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Hides the Blocked tab, since this screen only has the groups and invitations tabs. Each tab
     * asks the presenter for fresh data and closes the keyboard; the list and its highlight change
     * only when the presenter's callbacks arrive.
     */
    @Override
    protected void setEventListeners() {
        txtBlocked.setVisibility(View.GONE);
        txtGroup.setText(TOPBAR_TITLE);
        txtGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getGroups();
                hideKeyboard();
            }
        });
        txtInvitations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getGroupInvitations();
                hideKeyboard();
            }
        });

        // Sends the full search text to the presenter after every edit; an exception from search
        // is only logged.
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
                presenter.search(s.toString());
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        }); txtDeleteGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (recentMessage != null && recentMessage.getGroup() != null) {
                        String groupName = recentMessage.getGroup().getGroupName();
                        showInfoDialog("", "Are you Sure?\nYou want to delete " + groupName, "YES", "NO", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object position) {
                                if (recentMessage.getMessage() != null && recentMessage.getMessage().isGroupMsg()) {
                                    presenter.deleteGroup(recentMessage);
                                }
                            }
                        }, new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object position) {
                            }
                        });
                    }

                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

            }
        });
        // This row reads "Edit name" and is only shown to the group's creator. It closes the
        // picker and then opens a one-field dialog; the bundle keys set its title, button texts
        // and the "New Name" hint.
        txtContactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (recentMessage != null) {
                        hideAllPickers();
                        GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Edit Group");
                        bundle.putString("info", "");
                        bundle.putString("cancel_info", "Cancel");
                        bundle.putString("okay_info", "Edit");
                        bundle.putString("hint", "New Name");
                        genericConfirmationDialog.setArguments(bundle);
                        genericConfirmationDialog.setCallBack(new OnClickListenerWithData() {
                            @Override
                            public void onOkayPressed(Object data) {
                            if (data != null && data instanceof String) {
                                Utilities.hideKeyboard(getMainActivity());
                                presenter.changeGroupName(recentMessage.getGroup(),(String)data,recentMessage.getGroup().getGroupPicture());
                            }

                            }

                            @Override
                            public void onCancelledPressed() {

                            }

                            @Override
                            public void onCrossClicked() {

                            }
                        });
                        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(), genericConfirmationDialog.getClass().getSimpleName());

                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        // The label, "Mute" or "UnMute", was set from the group's isNotify flag in
        // showGroupPicker; the presenter receives the whole recentMessage.
        txtMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    presenter.mute(recentMessage);
                    hideAllPickers();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

            }
        });
        // showGroupPicker always hides this row, so on this screen the handler only runs if
        // another caller makes it visible.
        txtUnfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (recentMessage != null) {
                        presenter.unFriend(recentMessage);
                        hideAllPickers();
                    }

                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        txtBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a group message this button is the "Leave" entry and calls leaveGroup; the
                // block and unblock branch is for buddy rows and needs getBuddy() to be set.
                try {
                    if (recentMessage != null) {
                        if (recentMessage.getMessage() != null && recentMessage.getMessage().isGroupMsg()) {
                            presenter.leaveGroup(recentMessage);
                        } else {
                            if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                                presenter.unBlock(recentMessage);
                            } else {
                                presenter.block(recentMessage);
                            }
                        }

                        // The picker closes after either the leave branch or the block branch, but
                        // not when recentMessage is null.
                        hideAllPickers();
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        // If no group was long-pressed, recentMessage is null, the first line throws, and nothing
        // happens except a log entry. On YES the chat history is deleted and the picker closes; NO
        // leaves the picker open.
        txtDeleteChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String groupName = recentMessage.getGroup().getGroupName();
                    showInfoDialog("", "Are you Sure?\nYou want to Delete all chats with " + groupName, "YES", "NO", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object position) {
                            presenter.deleteChat(recentMessage);
                            hideAllPickers();
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object position) {

                        }
                    });
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

            }
        });

        // Closes the picker without changing any data; recentMessage keeps the last pressed group.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    hideAllPickers();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.search(editable.toString());
            }
        });
    }

    /**
     * Replaces the field's list reference; the invitations adapter built in initViews was given
     * the list that existed then.
     */
    public void setInvitationResponses(ArrayList<InvitationResponse> invitationResponses) {
        this.invitationResponses = invitationResponses;
    }

    /**
     * Points groups at the given list, replacing the reference, just as showGroups does for
     * non-null data.
     */
    public void setRecentMessages(ArrayList<GroupResponse> groups) {
        this.groups = groups;
    }

    @Override
    public void showBlocked(ArrayList<BuddyResponse> buddies) {
        Utilities.logSystem(new RuntimeException().getMessage());
    }

    @Override
    public void showBlockedPanel() {
        Utilities.logSystem(new RuntimeException().getMessage());
    }

    @Override
    public void showBuddies(ArrayList<BuddyResponse> buddies) {
        Utilities.logSystem(new RuntimeException().getMessage());
    }

    @Override
    public void showFriendPicker(BuddyResponse buddyResponse) {
    }

    /**
     * Does nothing while the sheet is already visible, so a second long press cannot rebuild an
     * open menu. Delete chat and Mute are always shown. A creator, where getCreatedBy() equals
     * getMemberId(), also gets Edit name and Delete group. Anyone else gets Leave in the block
     * slot. For example, a non-creator sees three rows: Delete chat, Mute, Leave.
     */
    @Override
    public void showGroupPicker(GroupResponse groupResponse) {
        try {
            if (viewGeneric.getVisibility() == View.GONE) {
                linContainerDeleteChat.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.GONE);
                linContainerMute.setVisibility(View.VISIBLE);
                linContainerContactInfo.setVisibility(View.GONE);
                linContainerUnFriend.setVisibility(View.GONE);
                if (groupResponse != null && groupResponse.getCreatedBy() == getMemberId()) {
                    txtContactInfo.setText(LABEL_GROUP_EDIT_NAME);
                    linContainerContactInfo.setVisibility(View.VISIBLE);
                    linContainerDeleteGroup.setVisibility(View.VISIBLE);
                } else {
                    linContainerDeleteGroup.setVisibility(View.GONE);
                    linContainerContactInfo.setVisibility(View.GONE);
                    txtBlock.setText(LABEL_GROUP_LEAVE);
                    linContainerBlock.setVisibility(View.VISIBLE);
                }
                txtSectionHeading.setText(groupResponse.getGroupName());
                // isNotify true means notifications are on, so the row offers "Mute"; false offers
                // "UnMute".
                if (groupResponse.isNotify()) {
                    txtMute.setText("Mute");
                } else {
                    txtMute.setText("UnMute");
                }
                showPicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideInBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    /**
     * Updates the search hint, then detaches and reattaches the groups adapter so the list
     * switches back from invitations. A non-null result is stored, added to the adapter and handed
     * to presenter.saveGroups; null empties the adapter.
     */
    @Override
    public void showGroups(ArrayList<GroupResponse> groups) {
        try {
            edtSearch.setHint(LABEL_SEARCH_GROUP);
            try {
                edtSearch.setHint(LABEL_SEARCH_GROUP);
                listRecentChat.setAdapter(null);
                listRecentChat.setAdapter(buddiesAdapter);
                if (groups != null) {
                    this.groups = groups;
                    buddiesAdapter.addAll(groups);
                    presenter.saveGroups(groups);
                } else {
                    buddiesAdapter.clear();
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Attaches the invitations adapter and syncs the badge with the list. For example, three
     * invitations show the badge "3". A null or empty list clears the adapter and hides the badge.
     */
    @Override
    public void showInvitations(ArrayList<InvitationResponse> invitations) {

        try {
            edtSearch.setHint(LABEL_SEARCH_INVITATION);
            listRecentChat.setAdapter(null);
            listRecentChat.setAdapter(invitationsAdapter);
            if (invitations != null && !invitations.isEmpty()) {
                invitationsAdapter.addAll(invitations);
                showInvitationsCount(invitations.size());
            } else {
                invitationsAdapter.clear();
                showInvitationsCount(0);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * A positive size shows the number; zero or a negative size hides the badge instead of showing
     * "0".
     */
    @Override
    public void showInvitationsCount(int size) {
        try {
            if (size > 0) {
                txtTopInviationsCount.setVisibility(View.VISIBLE);
                txtTopInviationsCount.setText(Integer.toString(size));
            } else {
                txtTopInviationsCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void showInvitationsCountForBuddies() {

    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    /**
     * Calling setButtonBackground with only the view marks that tab as selected. The other two
     * tabs get the same unselected three-colour background as in applyFragmentTheme. BUDDY is
     * handled like GROUPS and INVITATIONS like GROUP_INVITATIONS; any other option leaves all
     * buttons unchanged.
     */
    @Override
    public void showMarked(ChatConstants.BUDDY_OPTION option) {
        switch (option) {
            case BUDDY:
            case GROUPS:
                BaseApplication.themeManager.setButtonBackground(txtGroup);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            case BLOCKED:
                BaseApplication.themeManager.setButtonBackground(txtBlocked);
                BaseApplication.themeManager.setButtonBackground(txtGroup, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            case INVITATIONS:
            case GROUP_INVITATIONS:
                BaseApplication.themeManager.setButtonBackground(txtInvitations);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtGroup, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
        }
    }

    /**
     * Presenter messages appear as an info dialog rather than a toast.
     */
    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showSearchBar() {

    }

    /**
     * Only evaluates option.ordinal() and discards the result, so the view does not change; a null
     * option would throw NullPointerException. Unmarking happens in showMarked, which resets the
     * tabs it does not select.
     */
    @Override
    public void showUnMarked(ChatConstants.BUDDY_OPTION option) {
        option.ordinal();
    }

}
