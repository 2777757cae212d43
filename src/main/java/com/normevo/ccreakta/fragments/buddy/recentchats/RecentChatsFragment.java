/*
 * Shows the user's recent one-to-one and group chats in a RecyclerView and acts as the view half
 * of RecentChatsPOpsImpl, which loads, searches, saves and changes those chats. onCreateView
 * inflates and binds the layout; onViewCreated then builds the adapter over recentMessages, wires
 * the listeners and creates the presenter, which fetches chats and hands them back through
 * showRecentChats. A tap on a row opens its chat, while a long press passes the row to the
 * presenter's managePicker, and the showFriendPicker or showGroupPicker callbacks fill and slide
 * in one shared bottom action sheet (viewGeneric). The recentMessage field is the state those
 * pieces share: row taps set it, and every action-sheet button reads it when it fires.
 */
package com.normevo.ccreakta.fragments.buddy.recentchats;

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

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.adapters.RecentChatAdapter;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialogWithText;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.ccreakta.fragments.buddy.chat.ChatFragment;
import com.normevo.ccreakta.fragments.buddy.profile.ChatProfileFragment;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterFragment;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class RecentChatsFragment extends BaseFragment implements View.OnClickListener, RecentChatVOps, View.OnLongClickListener {
    /**
     * Created in initPresenters, which runs at the end of onViewCreated. Released through
     * unRegisterBus in onDestroyView, so each new view gets a fresh presenter.
     */
    RecentChatsPOpsImpl presenter;
    /**
     * Backing list for the adapter and for the new-chat top bar button. setRecentMessages replaces
     * the whole reference when the presenter delivers results.
     */
    private ArrayList<RecentMessage> recentMessages = new ArrayList<>();
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.listRecentChat)
    RecyclerView listRecentChat;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    private RecentChatAdapter recentChatAdapter;
    /**
     * Row last tapped or long-pressed, read from the row view's tag. Every action-sheet handler
     * acts on it, and it is not cleared when the sheet closes, so it keeps pointing at the
     * previous row until another row is touched.
     */
    private RecentMessage recentMessage;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.txtBlock)
    AnyTextView txtBlock;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.txtUnfriend)
    AnyTextView txtUnfriend;
    @BindView(R.id.viewGeneric)
    LinearLayout viewGeneric;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.txtSectionHeading)
    AnyTextView txtSectionHeading;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.linContainerBlock)
    LinearLayout linContainerBlock;
    @BindView(R.id.linContainerMute)
    LinearLayout linContainerMute;
    @BindView(R.id.linContainerContactInfo)
    LinearLayout linContainerContactInfo;
    @BindView(R.id.linContainerUnFriend)
    LinearLayout linContainerUnFriend;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    View view;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.txtDeleteGroup)
    AnyTextView txtDeleteGroup;
    @BindView(R.id.linContainerDeleteGroup)
    LinearLayout linContainerDeleteGroup;
    /**
     * Title set on the shared top bar each time setCustomTopBar runs.
     */
    private final String TOPBAR_TITLE = "Chat";

    public ArrayList<RecentMessage> getRecentMessages() {
        return recentMessages;
    }

    /**
     * Swaps only this fragment's reference. The adapter was built in initViews with the earlier
     * list, which is why showRecentChats follows this call with addAll to push the new contents
     * into the adapter.
     */
    public void setRecentMessages(ArrayList<RecentMessage> recentMessages) {
        this.recentMessages = recentMessages;
    }

    public RecentChatsFragment() {
    }

    /**
     * Plain factory: the fragment needs no arguments, and getArgumentsData reads none.
     */
    public static BaseFragment newInstance() {
        return new RecentChatsFragment();
    }

    @Override
    public void showMessage(String heading) {
        // Lets the presenter show text in the base fragment's info dialog.
        showInfoDialog(heading);
    }

    /**
     * Fills the shared sheet for a one-to-one chat, but only while it is hidden (GONE), so a
     * second long press while it is open does nothing. The parameter shadows the recentMessage
     * field. All five containers are shown again because group mode hides some of them. For a
     * buddy with notify on and not blocked, the sheet reads Mute, Block, Delete chat, Unfriend and
     * Contact info. If the buddy is blocked, the Block row reads Unblock and the mute, unfriend
     * and delete texts are hidden inside their still-visible containers.
     */
    @Override
    public void showFriendPicker(RecentMessage recentMessage) {
        try {
            if (viewGeneric.getVisibility() == View.GONE) {
                hideKeyboard();
                linContainerDeleteChat.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.VISIBLE);
                linContainerMute.setVisibility(View.VISIBLE);
                linContainerContactInfo.setVisibility(View.VISIBLE);
                linContainerUnFriend.setVisibility(View.VISIBLE);
                linContainerDeleteGroup.setVisibility(View.GONE);
                txtSectionHeading.setText(recentMessage.getBuddy().getName());
                txtMute.setText(recentMessage.getBuddy().isNotify() ? LABEL_MUTE : LABEL_UN_MUTE);
                txtBlock.setText(recentMessage.getBuddy().isYouBlockedBuddy() ? LABEL_UNBLOCK : LABEL_BLOCK);
                if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                    txtMute.setVisibility(View.GONE);
                    txtUnfriend.setVisibility(View.GONE);
                    txtDeleteChat.setVisibility(View.GONE);
                } else {
                    txtMute.setVisibility(View.VISIBLE);
                    txtUnfriend.setVisibility(View.VISIBLE);
                    txtDeleteChat.setVisibility(View.VISIBLE);
                }
                // The cast assumes the host activity is a DockActivity that holds the slide-in
                // animation. Any exception here is caught below and only logged, and the sheet
                // then stays hidden.
                showPicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideInBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Fills the sheet for a group only when the group exists, its recipient status is 1, its
     * status is not 2 and the sheet is hidden; otherwise nothing changes. The creator (createdBy
     * equal to getMemberId) gets Edit name in the Contact info row plus Delete group, with the
     * Block row hidden. Any other member gets no Contact info row and a Block row relabelled
     * Leave.
     */
    @Override
    public void showGroupPicker(RecentMessage recentMessage) {
        try {
            if (null != recentMessage.getGroup() && recentMessage.getGroup().getRecipientStatus() == 1 && recentMessage.getGroup().getStatus() != 2 && viewGeneric.getVisibility() == View.GONE) {
                hideKeyboard();
                linContainerDeleteChat.setVisibility(View.VISIBLE);
                txtDeleteChat.setVisibility(View.VISIBLE);
                txtMute.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.GONE);
                linContainerMute.setVisibility(View.VISIBLE);
                linContainerContactInfo.setVisibility(View.GONE);
                linContainerUnFriend.setVisibility(View.GONE);
                if (null != recentMessage.getGroup() && recentMessage.getGroup().getCreatedBy() == getMemberId()) {
                    txtContactInfo.setText(LABEL_GROUP_EDIT_NAME);
                    linContainerContactInfo.setVisibility(View.VISIBLE);
                    linContainerDeleteGroup.setVisibility(View.VISIBLE);
                } else {
                    linContainerDeleteGroup.setVisibility(View.GONE);
                    linContainerContactInfo.setVisibility(View.GONE);
                    txtBlock.setText(LABEL_GROUP_LEAVE);
                    linContainerBlock.setVisibility(View.VISIBLE);

                }
                txtSectionHeading.setText(recentMessage.getGroup().getGroupName());
                // Same rule as the buddy sheet: a group with notify on offers Mute, otherwise
                // UnMute.
                txtMute.setText(recentMessage.getGroup().isNotify() ? LABEL_MUTE : LABEL_UN_MUTE);
                showPicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideInBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void hideFriendPicker() {
        try {
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideOutBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideGroupPicker() {
        try {
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideOutBottom);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSearchBar() {
    }

    @Override
    public void hideAllPickers() {
        try {
            hideFriendPicker();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void hideSearchBar() {

    }

    @Override
    public void showTyping(SocketResponse socketResponse) {
        try {
            recentChatAdapter.showTyping(socketResponse);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void applyFragmentTheme() {
        getDrawable(R.drawable.ic_under_line_field);
        try {
            // The search bar and the sheet header take the theme's primary color. The sheet's
            // action texts and the root background use fixed hex colors instead.
            themeManager.applyPrimaryColor(linSearch);
            themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.applyPrimaryFontColor(txtSectionHeading);
            themeManager.applyBackgroundCustomColor(relRoot, "#ffffff");
            themeManager.getColoredDrawable(getDrawable(R.drawable.ic_red_circle_new), "#237F40");

            themeManager.applyCustomFontColor(txtCancel, "#000000");
            themeManager.applyPrimaryColor(linContainerSection);
            themeManager.applyCustomFontColor(txtBlock, "#000000");
            themeManager.applyCustomFontColor(txtContactInfo, "#000000");
            themeManager.applyCustomFontColor(txtDeleteChat, "#000000");
            themeManager.applyCustomFontColor(txtDeleteGroup, "#000000");
            themeManager.applyCustomFontColor(txtMute, "#000000");
            themeManager.applyCustomFontColor(txtUnfriend, "#000000");
            themeManager.applyPrimaryFontColor(edtSearch);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void initPresenters() {
        try {
            presenter = new RecentChatsPOpsImpl(getMainActivity(), this);
            presenter.getRecentChats();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        initPresenters();
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listRecentChat.setLayoutManager(linearLayoutManager);
        listRecentChat.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recentChatAdapter = new RecentChatAdapter(getActivity(), getRecentMessages(), this, this, getMainActivity().getChatConfigurations(),
                prefHelper.getSettingsConfiguration().getNskey(), transferUtility);
        listRecentChat.setAdapter(recentChatAdapter);
    }

    @Override
    protected void setEventListeners() {
        txtContactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Contact info row: for a group it opens a rename dialog, and for a buddy it
                    // opens the buddy's profile. Both paths close the sheet first.
                    if (null != recentMessage) {
                        hideAllPickers();
                        if (null != recentMessage.getGroup()) {
                            GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
                            Bundle bundleLocal = new Bundle();
                            bundleLocal.putString("title", "Edit Group");
                            bundleLocal.putString("info", "");
                            bundleLocal.putString("cancel_info", "Cancel");
                            bundleLocal.putString("okay_info", "Edit");
                            bundleLocal.putString("hint", "New Name");
                            genericConfirmationDialog.setArguments(bundleLocal);
                            genericConfirmationDialog.setCallBack(new OnClickListenerWithData() {
                                @Override
                                public void onOkayPressed(Object object) {
                                    // Only a String result is treated as the new name. The group's
                                    // current picture is passed along unchanged together with it.
                                    if (null != object && object instanceof String) {
                                        presenter.changeGroupName(recentMessage.getGroup(), (String) object, recentMessage.getGroup().getGroupPicture());
                                        hideKeyboard();
                                    }
                                }

                                @Override
                                public void onCancelledPressed() {
                                }

                                @Override
                                public void onCrossClicked() {
                                }
                            });
                            genericConfirmationDialog.show(getActivity().getSupportFragmentManager(),
                                    genericConfirmationDialog.getClass().getSimpleName());
                        } else {
                            try {
                                if (null != recentMessage.getBuddy()) {
                                    replaceFragment(ChatProfileFragment.newInstance(recentMessage.getBuddy(), false));
                                    hideAllPickers();
                                }
                            } catch (Exception e) {
                                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        txtMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike the other actions, mute asks for no confirmation and has no null
                    // check on the selected row before calling the presenter.
                    presenter.mute(recentMessage);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

            }
        });
        txtUnfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (null != recentMessage) {
                        String buddy = recentMessage.getBuddy().getName();
                        // A YES answer unfriends the selected row through the presenter. The NO
                        // callback is empty, so the dialog just closes.
                        showInfoDialog("", "Are you Sure?\n" + "You want to remove " + buddy, "YES", "NO", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object object) {
                                presenter.unFriend(recentMessage);
                            }
                        }, new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object object) {

                            }
                        });
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        // The Block row serves three actions: Leave for group messages, and Unblock or Block for
        // buddies, chosen the same way showFriendPicker picked the label.
        txtBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (null != recentMessage) {

                        // A group message here is the Leave row: it asks to confirm leaving the
                        // group.
                        if (recentMessage.getMessage() != null && recentMessage.getMessage().isGroupMsg()) {
                            try {
                                String group = recentMessage.getGroup().getGroupName();
                                showInfoDialog("", "Are you Sure?\n" + "You want to leave " + group, "YES", "NO", new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        presenter.leaveGroup(recentMessage);
                                    }
                                }, new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                    }
                                });
                            } catch (Exception e) {
                                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                            }
                        } else {
                            //otherwise blocking should happen
                            if (null != recentMessage) {
                                // Shows an unblock confirmation for an already-blocked buddy and a
                                // block confirmation otherwise. Each YES calls the matching
                                // presenter method with the selected row.
                                if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                                    String buddy = recentMessage.getBuddy().getName();
                                    showInfoDialog("", "Are you Sure?\n" + "You want to unblock " + buddy, "YES", "NO", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            presenter.unBlock(recentMessage);
                                        }
                                    }, new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                        }
                                    });
                                } else {
                                    String buddy = recentMessage.getBuddy().getName();
                                    showInfoDialog("", "Are you Sure?\n" + "You want to block " + buddy, "YES", "NO", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            presenter.block(recentMessage);
                                        }
                                    }, new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {

                                        }
                                    });

                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        txtDeleteChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The name is the buddy's when the row has a buddy, otherwise the group's. For
                    // example, a group named Team gives "Are you Sure?\nYou want to Delete all
                    // chats with Team".
                    stringBuilder.append("Are you Sure?").append("\n")
                            .append("You want to Delete all chats with")
                            .append(" ")
                            .append((recentMessage.getBuddy() != null)
                                    ? recentMessage.getBuddy().getName()
                                    : recentMessage.getGroup().getGroupName());
                    showInfoDialog("", stringBuilder.toString(),
                            "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object object) {
                                    presenter.deleteChat(recentMessage);
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object object) {

                                }
                            });
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        // Cancel only closes the sheet and leaves recentMessage set.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideFriendPicker();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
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
                // The whole current text goes to the presenter after every edit. Clearing the
                // field sends an empty string.
                presenter.search(s.toString());
            }
        });
    }

    @Override
    public void getArgumentsData() {

    }

    /**
     * Row tap: rows whose message is null are ignored. Otherwise the sheet closes and ChatFragment
     * opens, with the buddy and false for a one-to-one message or the group and true for a group
     * message.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linRoot) {
            try {
                recentMessage = (RecentMessage) v.getTag();
                if (null != recentMessage && recentMessage.getMessage() != null) {
                    hideAllPickers();
                    if (!recentMessage.getMessage().isGroupMsg()) {
                        try {
                            if (null != recentMessage.getBuddy()) {
                                replaceFragment(ChatFragment.newInstance(recentMessage.getBuddy(), false));
                            }
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    } else {
                        try {
                            if (null != recentMessage.getGroup()) {
                                replaceFragment(ChatFragment.newInstance(recentMessage.getGroup(), true));
                            }
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    }
                    // Hides the parent's unread badge once a chat is opened, because a count of 0
                    // takes the hide branch in showRecentCountImage.
                    showRecentCountImage(0);
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public void hideRecentChats() {

    }

    @Override
    public void showRecentChats(ArrayList<RecentMessage> list) {
        try {
            if (null != list && !list.isEmpty()) {
                setRecentMessages(list);
                recentChatAdapter.addAll(getRecentMessages());
                presenter.saveRecentChats(list);
            } else {
                recentChatAdapter.clear();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void showRecentCountImage(int unReadCount) {
        try {
            if (unReadCount > 0) {
                ((ChatAbstractFragment) (getParentFragment())).txtUnReadCountRecent.setVisibility(View.VISIBLE);
                ((ChatAbstractFragment) (getParentFragment())).txtUnReadCountRecent.setText(Integer.toString(unReadCount));

            } else {
                ((ChatAbstractFragment) (getParentFragment())).txtUnReadCountRecent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with initPresenters: each onViewCreated creates a new presenter, so the old one is
        // released together with its view.
        presenter.unRegisterBus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the base fragment which screen is shown so it can set up the bottom menu for it.
        handleBottomMenu(RecentChatsFragment.class.getSimpleName());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Bound here rather than in onViewCreated so all @BindView fields exist before initViews
        // and setEventListeners touch them.
        view = inflater.inflate(R.layout.fragment_recent_chats, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.linRoot) {
            try {
                recentMessage = (RecentMessage) v.getTag();
                //means there is a message
                if (null != recentMessage) {
                    presenter.managePicker(recentMessage);
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

            }
        }
        return true;
    }

    @Override
    public void onResume() {
        // Runs on every resume so the title and the new-chat button come back after returning from
        // ChatFragment or a profile.
        super.onResume();
        try {
            setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.setTitle(TOPBAR_TITLE);
            // New-chat button: if recentMessages holds at least one one-to-one message, it clicks
            // the parent's imgBuddies. If the list is empty or holds only group chats, it opens
            // BuddiesRosterFragment with (0, 0). For example, a list of two group chats opens the
            // roster. The loop expects every row to have a message, and any exception from it is
            // caught and logged.
            customTopBar.setRightMenuClickListener(R.drawable.ic_new_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null != recentMessages && !recentMessages.isEmpty()) {
                            boolean hasSingle = false;
                            for (RecentMessage recentMessage : recentMessages) {
                                if (!recentMessage.getMessage().isGroupMsg()) {
                                    hasSingle = true;
                                    break;
                                }
                            }
                            if (hasSingle) {
                                ((ChatAbstractFragment) getParentFragment()).imgBuddies.performClick();
                            } else {
                                replaceFragment(BuddiesRosterFragment.newInstance(0, 0));
                            }
                        } else {
                            replaceFragment(BuddiesRosterFragment.newInstance(0, 0));
                        }
                        hideAllPickers();
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Sheet labels: Mute is shown when notifications are on, UnMute when they are off. Leave and
     * Edit name reuse the Block and Contact info rows in group mode.
     */
    private final String LABEL_MUTE = "Mute";
    private final String LABEL_UNBLOCK = "Unblock";
    private final String LABEL_BLOCK = "Block";
    private final String LABEL_UN_MUTE = "UnMute";
    private final String LABEL_GROUP_EDIT_NAME = "Edit name";
    private final String LABEL_GROUP_LEAVE = "Leave";

}
