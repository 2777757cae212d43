/*
 * Shows a member's buddies, pending buddy invitations and blocked buddies in one RecyclerView,
 * switching between a buddy adapter and an invitations adapter as the user picks a tab. The
 * fragment is the passive view of BuddiesPOpsImpl. Tab buttons, search text, invitation
 * accept/reject and the bottom action picker all forward to the presenter, which answers through
 * BuddiesVOps callbacks such as showBuddies, showInvitations, showBlocked and showFriendPicker.
 * Setup runs in a fixed order: onCreate reads the saved settings, onCreateView binds views, and
 * onViewCreated builds adapters, wires listeners and only then creates the presenter. A long press
 * stores the pressed buddy in the recentMessage field, which the picker actions later read.
 */
package com.normevo.ccreakta.fragments.buddy.buddies;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.normevo.ccreakta.adapters.BuddiesAdapter;
import com.normevo.ccreakta.adapters.BuddiesInvitationsAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.ChatConstants;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.ccreakta.fragments.buddy.chat.ChatFragment;
import com.normevo.ccreakta.fragments.buddy.profile.ChatProfileFragment;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterFragment;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.InvitationResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Passed as listener to both adapters in initViews. onClick switches on the view ids linRoot,
 * btnAccept and btnReject and expects each clicked view to carry its row's model object as its
 * tag.
 */
public class BuddiesFragment extends BaseFragment implements OnClickListener, BuddiesVOps, View.OnLongClickListener {

    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.linBuddiesOptions)
    LinearLayout linBuddiesOptions;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.listRecentChat)
    RecyclerView listRecentChat;
    @BindView(R.id.relInvitations)
    RelativeLayout relInvitations;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.txtSectionHeading)
    AnyTextView txtSectionHeading;
    @BindView(R.id.txtBlocked)
    AnyButtonView txtBlocked;
    @BindView(R.id.txtInvitations)
    AnyButtonView txtInvitations;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.txtTopInviationsCount)
    AnyTextView txtTopInviationsCount;
    @BindView(R.id.txtBuddy)
    AnyButtonView txtBuddy;
    @BindView(R.id.txtDeleteGroup)
    AnyTextView txtDeleteGroup;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.txtBlock)
    AnyTextView txtBlock;
    @BindView(R.id.txtUnfriend)
    AnyTextView txtUnfriend;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    /**
     * Bottom action picker. showFriendPicker slides it in and hideAllPickers slides it out, and
     * both test its visibility first so an open picker is not animated in again and a closed one
     * is not animated out.
     */
    @BindView(R.id.viewGeneric)
    LinearLayout viewGeneric;
    /**
     * Rows of the picker. showFriendPicker shows every row except linContainerDeleteGroup, since
     * this screen lists buddies and not groups.
     */
    @BindView(R.id.linContainerMute)
    LinearLayout linContainerMute;
    @BindView(R.id.linContainerBlock)
    LinearLayout linContainerBlock;
    @BindView(R.id.linContainerUnFriend)
    LinearLayout linContainerUnFriend;
    @BindView(R.id.linContainerDeleteGroup)
    LinearLayout linContainerDeleteGroup;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.linContainerContactInfo)
    LinearLayout linContainerContactInfo;

    /**
     * Assigned in initPresenters, after the listeners are wired. The listeners read this field
     * only when clicked, so wiring them before it exists is fine.
     */
    BuddiesPOpsImpl presenter;
    private final String TOPBAR_TITLE = "Buddy List";
    private final String LABEL_SEARCH_BUDDY = "Search Buddy";
    private final String LABEL_SEARCH_BLOCKED = "Search Blocked Friend";
    private final String LABEL_SEARCH_INVITATION = "Search Invitations";
    /**
     * Given to BuddiesAdapter in initViews. showBuddies and showBlocked point it at the latest
     * non-empty result, while the adapter's shown rows change only through its addAll and clear
     * calls.
     */
    private ArrayList<BuddyResponse> buddies = new ArrayList<>();
    /**
     * Given to BuddiesInvitationsAdapter in initViews. Within this class it is replaced only by
     * setInvitationResponses.
     */
    private ArrayList<InvitationResponse> invitationResponses = new ArrayList<>();
    private ChatConstants.BUDDY_OPTION selectedOption = ChatConstants.BUDDY_OPTION.BUDDY;
    private BuddiesAdapter buddiesAdapter;
    private BuddiesInvitationsAdapter invitationsAdapter;
    /**
     * Read once in onCreate. When isShowBuddyList is true, a row tap opens the profile instead of
     * the chat and the tab bar linBuddiesOptions is kept collapsed. When the value is null, the
     * visibility checks skip their collapse step, and the row branch of onClick throws into its
     * catch, so the tap does nothing.
     */
    SettingsConfiguration settingsConfiguration;
    /**
     * Last long-pressed buddy. The same object is wrapped into recentMessage for the picker
     * actions.
     */
    private BuddyResponse buddy;
    /**
     * Wraps the long-pressed buddy with a MessageResponse built from false, so each picker action
     * can hand one object to the presenter. It is null until the first long press. Contact info
     * and block check for that; unfriend and delete chat dereference it first, so a null there
     * ends in their catch blocks.
     */
    private RecentMessage recentMessage;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;

    /**
     * Takes no arguments and sets none, which matches the empty getArgumentsData.
     */
    public static BaseFragment newInstance() {
        BaseFragment baseFragment = new BuddiesFragment();
        return baseFragment;
    }

    @Override
    protected void applyFragmentTheme() {
        // Colours the search bar, section heading, tab buttons and picker labels from the app
        // theme. The two tab buttons start in the three-colour unselected style that showMarked
        // also gives to tabs that are not chosen. Any exception is logged, and views styled after
        // the failing call keep their layout defaults.
        try {
            relRoot.setBackgroundColor(Color.WHITE);
            getDrawable(R.drawable.ic_under_line_field);
            themeManager.applyPrimaryColor(linSearch);
            themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.applyPrimaryFontColor(txtSectionHeading);
            BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
            BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
            themeManager.applyCustomFontColor(txtCancel, "#000000");
            themeManager.applyCustomFontColor(txtBlock, "#000000");
            themeManager.applyPrimaryColor(linContainerSection);
            themeManager.applyCustomFontColor(txtContactInfo, "#000000");
            themeManager.applyCustomFontColor(txtDeleteChat, "#000000");
            themeManager.applyCustomFontColor(txtDeleteGroup, "#000000");
            themeManager.applyCustomFontColor(txtMute, "#000000");
            themeManager.applyCustomFontColor(txtUnfriend, "#000000");
            themeManager.applyAccentFontColor(txtTopInviationsCount);
            themeManager.applyPrimaryFontColor(edtSearch);
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Left empty because groups are not shown here; showGroups and showGroupPicker below are empty
     * as well.
     */
    @Override
    public void deleteGroup(int position) {

    }

    @Override
    public void getArgumentsData() {
    }

    /**
     * Returns the field itself; initViews hands this reference to BuddiesAdapter.
     */
    public ArrayList<BuddyResponse> getBuddies() {
        return buddies;
    }

    public ArrayList<InvitationResponse> getInvitationResponses() {
        return invitationResponses;
    }

    @Override
    public void hideAllPickers() {
        // Slides the picker out with the host DockActivity's animation, but only when it is
        // visible, so a second call does nothing. A host that is not a DockActivity makes the cast
        // throw, and the catch logs it, leaving the picker open.
        try {
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideOutBottom);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void hideBlocked() {
        // Always hides the Blocked tab button. The whole tab bar is also collapsed, but only in
        // buddy-list mode and only when the bar is currently visible. Example: isShowBuddyList
        // true with the bar VISIBLE sets it GONE; in any other case the bar is left as it was.
        try {
            if (settingsConfiguration != null && settingsConfiguration.isShowBuddyList() && linBuddiesOptions != null && linBuddiesOptions.getVisibility() == View.VISIBLE) {
                linBuddiesOptions.setVisibility(View.GONE);
            }
            txtBlocked.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void hideFriendPicker() {
        hideAllPickers();
    }

    @Override
    public void hideGroupPicker() {
        hideAllPickers();
    }

    @Override
    public void hideInvitations() {
        // Always hides the invitations tab container relInvitations. The tab bar is collapsed only
        // when buddy-list mode is on, the bar is visible and the picker's txtBlock label is GONE;
        // otherwise the bar stays as it was.
        try {
            if (settingsConfiguration != null && settingsConfiguration.isShowBuddyList() && linBuddiesOptions != null && linBuddiesOptions.getVisibility() == View.VISIBLE && txtBlock.getVisibility() == View.GONE) {
                linBuddiesOptions.setVisibility(View.GONE);
            }
            relInvitations.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideSearchBar() {

    }

    @Override
    public void initPresenters() {
        // Builds the presenter from the host's chat configuration and the member id, then calls
        // configureInvitations and getBuddies. It runs after initViews so both adapters exist
        // before any show callback uses them.
        try {
            presenter = new BuddiesPOpsImpl(getMainActivity(), this, getMainActivity().getChatConfigurations(), getMemberId());
            presenter.configureInvitations();
            presenter.getBuddies();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void initViews() {
        try {
            // The RecyclerView is configured once here. Afterwards only its adapter is swapped, so
            // the vertical layout manager and divider decoration stay in place across tabs.
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            listRecentChat.setLayoutManager(verticalLayoutManager);
            listRecentChat.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            // The fragment is both the click and the long-click listener for buddy rows, so taps
            // reach onClick and long presses reach onLongClick.
            buddiesAdapter = new BuddiesAdapter(getActivity(), getBuddies(), this, this, getMainActivity().getChatConfigurations());
            invitationsAdapter = new BuddiesInvitationsAdapter(getActivity(), getInvitationResponses(), this);
            listRecentChat.setAdapter(buddiesAdapter);
            // The badge starts from the parent's count, so this fragment must be nested in a
            // ChatAbstractFragment. Any other parent makes the cast throw, the catch logs it, and
            // the buddy-list check below is skipped.
            showInvitationsCount(((ChatAbstractFragment) getParentFragment()).getBuddiesInvitationsCount());
            // In buddy-list mode the Buddies, Invitations and Blocked tab bar starts hidden.
            // showBlockedPanel can reveal it again.
            if (settingsConfiguration != null && settingsConfiguration.isShowBuddyList()) {
                linBuddiesOptions.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // The row's tag is its BuddyResponse; a row without one ignores the tap. With
                // buddy-list mode off the tap opens the chat with that buddy, and with it on it
                // opens the buddy's profile.
                case R.id.linRoot:
                    BuddyResponse recentMessage = (BuddyResponse) v.getTag();
                    if (!settingsConfiguration.isShowBuddyList()) {
                        if (recentMessage == null) {
                            return;
                        }
                        replaceFragment(ChatFragment.newInstance(recentMessage, false));
                    } else {
                        if (recentMessage == null) {
                            return;
                        }
                        replaceFragment(ChatProfileFragment.newInstance(recentMessage, false));
                    }
                    break;
                // Accept and reject buttons carry their InvitationResponse as tag. The presenter
                // is told the action came from the INVITATIONS tab.
                case R.id.btnAccept:
                    InvitationResponse invitationResponse = (InvitationResponse) v.getTag();
                    presenter.accept(invitationResponse, ChatConstants.BUDDY_OPTION.INVITATIONS);
                    break;
                case R.id.btnReject:
                    InvitationResponse invitationResponse1 = (InvitationResponse) v.getTag();
                    presenter.reject(invitationResponse1, ChatConstants.BUDDY_OPTION.INVITATIONS);
                    break;
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view exists, so initViews and the click handlers can rely on it.
        settingsConfiguration = prefHelper.getSettingsConfiguration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_buddies_fragment, container, false);
        // Binding must happen here, because onViewCreated immediately uses the @BindView fields
        // through initViews and setEventListeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from its event bus when the view is torn down. The presenter is
        // built per view in initPresenters, so a recreated view gets a new one.
        presenter.unRegisterBus();
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true in every case, so the long press is consumed and the row's click handler
        // does not also fire. Only a row tagged with a BuddyResponse, with buddy-list mode off,
        // builds recentMessage and calls presenter.managePicker. The mode is re-read from
        // preferences here rather than taken from the cached field.
        switch (v.getId()) {
            case R.id.linRoot:
                try {
                    buddy = (BuddyResponse) v.getTag();
                    if (buddy == null) {
                        return true;
                    }
                    if (!prefHelper.getSettingsConfiguration().isShowBuddyList()) {
                        recentMessage = new RecentMessage();
                        recentMessage.setMessage(new MessageResponse(false));
                        recentMessage.setBuddy(buddy);
                        presenter.managePicker(buddy);
                    }


                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the title and the add-friend menu on every resume, so coming back from the
        // chat, profile or roster screen restores them.
        setCustomTopBar(getCustomTopBar());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: adapters first, then listeners, then the presenter that starts loading
        // data into those adapters.
        initViews();
        setEventListeners();
        initPresenters();
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        // With a null top bar only the base class handling runs. The right menu icon opens
        // BuddiesRosterFragment with the two zero arguments shown.
        if (topBar != null) {
            topBar.setTitle(TOPBAR_TITLE);
            topBar.setRightMenuClickListener(R.drawable.ic_add_friend, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        replaceFragment(BuddiesRosterFragment.newInstance(0, 0));
                    } catch (Exception ex) {
                        Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void setEventListeners() {
        // Each tab only triggers a presenter load. This view changes its list only when
        // showBuddies, showInvitations or showBlocked is called, and its highlight only through
        // showMarked.
        txtBuddy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getBuddies();
            }
        });
        txtInvitations.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getInvitations();
            }
        });
        txtBlocked.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getBlocked();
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
                    presenter.search(s.toString());
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }


            }
        });
        // Opens the profile of the buddy held in recentMessage and closes the picker. Before any
        // long press the field is null and the tap does nothing.
        txtContactInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (recentMessage != null) {
                        replaceFragment(ChatProfileFragment.newInstance(recentMessage.getBuddy(), false));
                        hideAllPickers();
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });
        // Passes the stored entry straight to the presenter. The label set in showFriendPicker,
        // "Mute" or "UnMute", tells the user which way it toggles.
        txtMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    presenter.mute(recentMessage);
                    hideAllPickers();
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });
        // Asks for confirmation first. YES unfriends, reloads the buddy list and closes the
        // picker; NO does nothing and leaves the picker open. The null check inside the callback
        // matters because the answer arrives after the dialog closes.
        txtUnfriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final String name = recentMessage.getBuddy().getName();
                    showInfoDialog("", "Are you Sure?\nYou want to remove " + name, "YES", "NO", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                            if (recentMessage != null) {
                                presenter.unFriend(recentMessage);
                                presenter.getBuddies();
                                hideAllPickers();
                            }
                        }

                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                        }
                    });
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });
        // Acts as a toggle driven by isYouBlockedBuddy. An already blocked buddy gets an unblock
        // prompt, any other gets a block prompt. YES calls the matching presenter method and
        // closes the picker, and NO leaves everything as it is.
        txtBlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (recentMessage != null) {
                        if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                            final String name = recentMessage.getBuddy().getName();
                            showInfoDialog("", "Are you Sure?\nYou want to unblock " + name, "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object item) {
                                    presenter.unBlock(recentMessage);
                                    hideAllPickers();
                                }

                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object item) {
                                }
                            });
                        } else {
                            final String name = recentMessage.getBuddy().getName();
                            showInfoDialog("", "Are you Sure?\nYou want to block " + name, "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object item) {
                                    presenter.block(recentMessage);
                                    hideAllPickers();
                                }

                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object item) {
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });
        // After confirmation, asks the presenter to delete every chat with the stored buddy, then
        // closes the picker. NO keeps the picker open.
        txtDeleteChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final String name = recentMessage.getBuddy().getName();
                    showInfoDialog("", "Are you Sure?\nYou want to Delete all chats with " + name, "YES", "NO", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                            presenter.deleteChat(recentMessage);
                            hideAllPickers();
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                        }
                    });
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

            }
        });
        // hideFriendPicker already delegates to hideAllPickers, and the visibility test there
        // keeps the second call from animating again.
        txtCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideFriendPicker();
                    hideAllPickers();
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });

    }

    /**
     * Replaces only the field reference. Nothing here passes the new list to an adapter or
     * refreshes the RecyclerView.
     */
    public void setInvitationResponses(ArrayList<InvitationResponse> invitationResponses) {
        this.invitationResponses = invitationResponses;
    }

    /**
     * Replaces only the buddies field reference. The adapter and the RecyclerView are not updated
     * here.
     */
    public void setRecentMessages(ArrayList<BuddyResponse> buddies) {
        this.buddies = buddies;
    }

    @Override
    public void showBlocked(ArrayList<BuddyResponse> recentMessages) {
        try {
            // Detaching the adapter through null before setting it again makes the RecyclerView
            // drop its current item views and bind afresh. A non-empty result reveals the Blocked
            // tab and is added to the adapter. A null or empty one clears the adapter and hides
            // the tab through hideBlocked.
            edtSearch.setHint(LABEL_SEARCH_BLOCKED);
            listRecentChat.setAdapter(null);
            listRecentChat.setAdapter(buddiesAdapter);
            if (recentMessages != null && !recentMessages.isEmpty()) {
                if (txtBlocked.getVisibility() == View.GONE) {
                    txtBlocked.setVisibility(View.VISIBLE);
                }
                buddies = recentMessages;
                buddiesAdapter.addAll(recentMessages);
            } else {
                buddiesAdapter.clear();
                hideBlocked();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showBlockedPanel() {
        try {
            if (linBuddiesOptions != null && linBuddiesOptions.getVisibility() == View.GONE) {
                linBuddiesOptions.setVisibility(View.VISIBLE);
            }
            txtBlocked.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showBuddies(ArrayList<BuddyResponse> recentMessages) {
        try {
            edtSearch.setHint(LABEL_SEARCH_BUDDY);
            listRecentChat.setAdapter(null);
            listRecentChat.setAdapter(buddiesAdapter);
            if (recentMessages != null && !recentMessages.isEmpty()) {
                buddies = recentMessages;
                buddiesAdapter.addAll(recentMessages);
                presenter.saveBuddies(buddies);
            } else {
                buddiesAdapter.clear();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showFriendPicker(BuddyResponse buddyResponse) {
        // Acts only while the picker is hidden and reads recentMessage rather than its parameter,
        // so onLongClick must set that field first. Example: for a buddy with isNotify true whom
        // you have not blocked, the labels read "Mute" and "Block" and all five rows show. For a
        // buddy you blocked, the label reads "Unblock" and mute, unfriend and delete chat are
        // hidden, leaving contact info and unblock.
        try {
            if (viewGeneric.getVisibility() == View.GONE) {
                linContainerDeleteChat.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.VISIBLE);
                linContainerMute.setVisibility(View.VISIBLE);
                linContainerContactInfo.setVisibility(View.VISIBLE);
                linContainerUnFriend.setVisibility(View.VISIBLE);
                linContainerDeleteGroup.setVisibility(View.GONE);
                txtSectionHeading.setText(recentMessage.getBuddy().getName());
                txtMute.setText(recentMessage.getBuddy().isNotify() ? "Mute" : "UnMute");
                txtBlock.setText(recentMessage.getBuddy().isYouBlockedBuddy() ? "Unblock" : "Block");
                if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                    txtMute.setVisibility(View.GONE);
                    txtUnfriend.setVisibility(View.GONE);
                    txtDeleteChat.setVisibility(View.GONE);
                } else {
                    txtMute.setVisibility(View.VISIBLE);
                    txtUnfriend.setVisibility(View.VISIBLE);
                    txtDeleteChat.setVisibility(View.VISIBLE);
                }
                showPicker(viewGeneric, ((DockActivity) getMainActivity()).animSlideInBottom);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showGroupPicker(GroupResponse groupMessageResponse) {

    }

    @Override
    public void showGroups(ArrayList<GroupResponse> groupMessageResponse) {

    }

    @Override
    public void showInvitations(ArrayList<InvitationResponse> invitationResponses) {
        // Swaps the list to the invitations adapter with the same null-then-set reset as the other
        // tabs. The badge is set to the number of invitations received: three invitations show
        // "3", and a null or empty list clears the adapter and hides the badge.
        try {
            edtSearch.setHint(LABEL_SEARCH_INVITATION);
            listRecentChat.setAdapter(null);
            listRecentChat.setAdapter(invitationsAdapter);
            if (invitationResponses != null && !invitationResponses.isEmpty()) {
                invitationsAdapter.addAll(invitationResponses);
                showInvitationsCount(invitationResponses.size());
            } else {
                invitationsAdapter.clear();
                showInvitationsCount(0);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showInvitationsCount(int count) {
        try {
            if (count > 0) {
                txtTopInviationsCount.setVisibility(View.VISIBLE);
                txtTopInviationsCount.setText(Integer.toString(count));
            } else {
                txtTopInviationsCount.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showInvitationsCountForBuddies() {
        try {
            showInvitationsCount(((ChatAbstractFragment) getParentFragment()).getBuddiesInvitationsCount());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMarked(ChatConstants.BUDDY_OPTION option) {
        switch (option) {
            case INVITATIONS: {
                BaseApplication.themeManager.setButtonBackground(txtInvitations);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtBuddy, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            }
            case BLOCKED: {
                BaseApplication.themeManager.setButtonBackground(txtBlocked);
                BaseApplication.themeManager.setButtonBackground(txtBuddy, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            }
            case BUDDY: {
                BaseApplication.themeManager.setButtonBackground(txtBuddy);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            }
            default:
        }
    }


    @Override
    public void showMessage(String message) {
        // Shows the presenter's text in the base class's plain info dialog.
        showInfoDialog(message);
    }

    @Override
    public void showSearchBar() {

    }

    @Override
    public void showUnMarked(ChatConstants.BUDDY_OPTION option) {
        switch (option) {
        }

    }

}
