/*
 * Starts from onViewCreated, which wires the tab buttons, registers on the EventBus, shows a tab
 * and asks for invitations. Requests and replies both travel over the EventBus as WebSocketEvents:
 * requests are posted as SEND, and replies come back as RECEIVED. A 1005 reply recomputes both
 * badge counts, while several other actions only trigger a fresh 1005 request. Child screens can
 * read the counts through the getters.
 */
package com.normevo.ccreakta.fragments.buddy.abstractchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.ChatConstants;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.buddies.BuddiesFragment;
import com.normevo.ccreakta.fragments.buddy.buddies.GroupsFragment;
import com.normevo.ccreakta.fragments.buddy.recentchats.RecentChatsFragment;
import com.normevo.ccreakta.model.chat.InvitationResponse;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The chat screen of the side menu: a bottom bar of tabs (recent chats, buddies, groups; the code
 * holds no chat settings screen, so the settings tab stays hidden) over a frame that shows the chosen tab's screen as a child fragment. It keeps the
 * counts of pending buddy and group invitations for the tabs' badges, from the socket's
 * invitation replies (action 1005; an invitation with a group id above zero is a group one).
 */
public class ChatAbstractFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;
    @BindView(R.id.imgRecentChats)
    public ImageView imgRecentChats;
    @BindView(R.id.imgBuddies)
    public ImageView imgBuddies;
    @BindView(R.id.imgGroups)
    public ImageView imgGroups;
    @BindView(R.id.imgSettings)
    public ImageView imgSettings;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.linBottomView)
    LinearLayout linBottomView;
    @BindView(R.id.txtUnReadCountRecent)
    public AnyTextView txtUnReadCountRecent;
    @BindView(R.id.txtUnReadCount)
    public AnyTextView txtUnReadCount;
    @BindView(R.id.txtGroupInvitationsCount)
    public AnyTextView txtGroupInvitationsCount;

    /**
     * Minus one means no tab chosen yet. The field lives on the fragment instance, so a recreated
     * view shows the last chosen tab again.
     */
    private int selectedTab = -1;
    private int buddiesInvitationsCount;
    private int groupsInvitationsCount;

    public static BaseFragment newInstance() {
        return new ChatAbstractFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_abstract, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // The guard prevents a second registration, which EventBus rejects with an exception, when
        // the view is created again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showTab(selectedTab < 0 ? ChatConstants.RECENT_CHATS : selectedTab);
        requestInvitations();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so a destroyed view gets no further socket
        // events or badge updates.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void setEventListeners() {
        // The settings image gets no listener, so tapping it does nothing.
        imgRecentChats.setOnClickListener(this);
        imgBuddies.setOnClickListener(this);
        imgGroups.setOnClickListener(this);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setVisibility(View.VISIBLE);
        customTopBar.setTitle("Chat");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgRecentChats) {
            showTab(ChatConstants.RECENT_CHATS);
        } else if (id == R.id.imgBuddies) {
            showTab(ChatConstants.BUDDIES);
        } else if (id == R.id.imgGroups) {
            showTab(ChatConstants.GROUPS);
        }
    }

    private void showTab(int tab) {
        // Stored before the switch, so the next view creation restores this tab.
        selectedTab = tab;
        Fragment fragment;
        if (tab == ChatConstants.BUDDIES) {
            fragment = BuddiesFragment.newInstance();
        } else if (tab == ChatConstants.GROUPS) {
            fragment = GroupsFragment.newInstance();
        } else {
            // Any value other than BUDDIES or GROUPS falls through to recent chats, including the
            // default used on first display.
            fragment = RecentChatsFragment.newInstance();
        }
        // Exactly one image is marked selected, matching the fragment placed in the frame. A fresh
        // child fragment replaces the old one on every tap, even of the current tab.
        imgRecentChats.setSelected(tab == ChatConstants.RECENT_CHATS);
        imgBuddies.setSelected(tab == ChatConstants.BUDDIES);
        imgGroups.setSelected(tab == ChatConstants.GROUPS);
        replaceFragment(fragment, R.id.frame_child_content, false);
    }

    private void requestInvitations() {
        // Builds the same 1005 request as AbstractChatPOpsImpl.getInvitations, but serialises it
        // with Gson and posts it straight onto the bus as a SEND event.
        try {
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, new Gson().toJson(new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(), 1005))));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Runs on the main thread, so badge views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            // When the socket reopens, invitations are asked for again, since a request sent while
            // it was closed may have been lost.
            if (event.getMessageType() == MESSAGE_TYPES.CONNECTION_OPENED) {
                requestInvitations();
                return;
            }
            // Only received messages with a body are parsed. Opened and received are the only
            // types acted on; all others are dropped here.
            if (event.getMessageType() != MESSAGE_TYPES.RECEIVED || event.getMessage() == null) {
                return;
            }
            SocketResponse response = Utilities.getParsedSocketResponse(new Gson(), event.getMessage());
            if (response == null) {
                return;
            }
            switch (response.getAction()) {
                case 1005:
                    ArrayList<InvitationResponse> invitations = (ArrayList<InvitationResponse>)
                            NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), InvitationResponse.class);
                    // Both counts are reset first, so each reply replaces the previous totals
                    // rather than adding to them.
                    buddiesInvitationsCount = 0;
                    groupsInvitationsCount = 0;
                    if (invitations != null) {
                        for (InvitationResponse invitation : invitations) {
                            // Null entries are skipped. For example, invitations with group ids 0,
                            // 7 and -1 give one group invitation and two buddy invitations.
                            if (invitation != null && invitation.getGroupId() > 0) {
                                groupsInvitationsCount++;
                            } else if (invitation != null) {
                                buddiesInvitationsCount++;
                            }
                        }
                    }
                    showCount(txtUnReadCount, buddiesInvitationsCount);
                    showCount(txtGroupInvitationsCount, groupsInvitationsCount);
                    break;
                // These actions only prompt a new 1005 request, so the badges are refreshed from
                // the server instead of being adjusted locally.
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1006:
                    requestInvitations();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void showCount(AnyTextView badge, int count) {
        // A count of zero hides the badge. The text is set either way, so it is already current
        // when the badge shows again.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(Integer.toString(count));
    }

    /**
     * Holds the totals from the most recent 1005 reply, or zero before any reply arrives.
     */
    public int getBuddiesInvitationsCount() {
        return buddiesInvitationsCount;
    }

    public int getGroupsInvitationsCount() {
        return groupsInvitationsCount;
    }
}
