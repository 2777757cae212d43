/*
 * Fragment that shows buddies and groups in a RecyclerView for sharing an EventChat. newInstance
 * stores the event as JSON, together with a message type, in the fragment arguments. onViewCreated
 * restores them, builds the list with an adapter over friendsGroupsList, then creates
 * SharePOpsImpl and asks it for the list. The presenter calls back into showGroupsList, update,
 * showMessage and the loader methods. Row taps go to manageItem, and the top bar's share icon
 * calls share with the stored event and type.
 */
package com.normevo.ccreakta.fragments.buddy.share;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.ShareChatAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.SocketResponseObj;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class ChatShareFragment extends BaseFragment implements View.OnClickListener, ShareVOps {
    View view;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    /**
     * Created in initPresenters, after initViews. The click handlers and the share icon call it
     * without a null check.
     */
    SharePOpsImpl presenter;
    /**
     * Decoded from KEY_RESERVATION. It stays null if argument parsing failed and is passed as it
     * is to share.
     */
    private EventChat reservation;
    private int messageType;
    private ShareChatAdapter adapterMembers;
    /**
     * Handed to the adapter in initViews. showGroupsList refills this same instance, and update
     * searches it by id.
     */
    private ArrayList<SocketResponseObj> friendsGroupsList = new ArrayList<>();

    public ChatShareFragment() {
    }

    public static BaseFragment newInstance(EventChat reservation, int messageType) {
        ChatShareFragment fragment = new ChatShareFragment();
        Bundle args = new Bundle();
        // Bundle holds only simple values, so the event is stored as JSON. "KEY_RESERVATION" and
        // "KEY_TYPE" must match the keys read in getArgumentsData.
        args.putString("KEY_RESERVATION", new Gson().toJson(reservation));
        args.putInt("KEY_TYPE", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews must create adapterMembers before initPresenters starts the
        // request whose result reaches showGroupsList.
        getArgumentsData();
        initViews();
        initPresenters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getArgumentsData() {
        try {
            // Uses the inherited gson. A missing arguments bundle throws, and the exception is
            // logged, which leaves reservation null and messageType 0.
            reservation = gson.fromJson(getArguments().getString("KEY_RESERVATION"), EventChat.class);
            setMessageType(getArguments().getInt("KEY_TYPE"));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void initPresenters() {
        try {
            presenter = new SharePOpsImpl(getMainActivity(), this);
            // The request starts before the top bar is set up. If getGroupsFriends throws,
            // setCustomTopBar is skipped.
            presenter.getGroupsFriends();
            setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    private void initViews() {
        // Each tick icon is tinted through the theme manager, with the primary colour or the
        // disabled font colour, and then passed to the adapter.
        Drawable checkedIcon = getDrawable(R.drawable.ic_tick_checked);
        themeManager.getColoredDrawable(checkedIcon, theme.getPrimaryColor());
        Drawable unCheckedIcon = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(unCheckedIcon, theme.getFontDisabledColor());
        // The section container is hidden, so only the list is shown.
        linContainerSection.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(mLayoutManager);
        listRecyclerSettings.addItemDecoration(new DividerItemDecoration(getMainActivity(), RecyclerView.VERTICAL));
        adapterMembers = new ShareChatAdapter(getActivity(), this.friendsGroupsList, this, getMainActivity().getChatConfigurations(), transferUtility, checkedIcon, unCheckedIcon);
        listRecyclerSettings.setAdapter(adapterMembers);
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        // Every call installs a new share click listener and sets the title again. update calls
        // this on each row change.
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setRightMenuClickListener(R.drawable.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    presenter.share(reservation, getMessageType());
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        customTopBar.setTitle("Buddies/Groups");
    }

    @Override
    public void onClick(View v) {
        // Expects the tapped view's tag to hold the row's SocketResponseObj. A tag of another type
        // throws ClassCastException, which is logged.
        switch (v.getId()) {
            case R.id.imgArrowRight:
            case R.id.linRoot:
                try {
                    SocketResponseObj socketResponseObj = (SocketResponseObj) v.getTag();
                    presenter.manageItem(socketResponseObj);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
        }
    }

    @Override
    public void showGroupsList(ArrayList<SocketResponseObj> friendsGroupsList) {
        try {
            // Replaces the rows in place, so a repeated delivery does not duplicate them.
            this.friendsGroupsList.clear();
            this.friendsGroupsList.addAll(friendsGroupsList);
            adapterMembers.notifyDataSetChanged();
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
    public void showMessage(String message) {
        // Dismissing the info dialog also leaves the screen through onBackPressed.
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                onBackPressed();
            }
        });
    }

    @Override
    public void update(SocketResponseObj object) {
        // Finds the row that matches the object, by group id for groups and by member id for
        // buddies, and refreshes only that row. For example, a group with id 7 at position 3 leads
        // to notifyItemChanged(3). A null object does nothing.
        if (object != null) {
            try {
                setCustomTopBar(getCustomTopBar());
                BuddyResponse temp = null;
                GroupResponse tempGroup = null;
                boolean isGroup = false;
                if (object instanceof GroupResponse) {
                    tempGroup = (GroupResponse) object;
                    isGroup = true;
                } else {
                    // Any object that is not a GroupResponse is treated as a buddy. Any other
                    // SocketResponseObj subtype throws ClassCastException, which is logged.
                    temp = (BuddyResponse) object;
                    isGroup = false;
                }
                RecyclerView.Adapter adapter = null;
                int indexToRefresh = -1;
                for (int i = 0; i < this.friendsGroupsList.size(); i++) {
                    if (isGroup) {
                        if (this.friendsGroupsList.get(i) instanceof GroupResponse) {
                            if (((GroupResponse) friendsGroupsList.get(i)).getGroupId() == tempGroup.getGroupId()) {
                                indexToRefresh = i;
                                adapter = adapterMembers;
                                break;
                            }
                        }
                    } else {
                        if (this.friendsGroupsList.get(i) instanceof BuddyResponse) {
                            if (((BuddyResponse) friendsGroupsList.get(i)).getMemberId() == temp.getMemberId()) {
                                indexToRefresh = i;
                                adapter = adapterMembers;
                                break;
                            }
                        }
                    }
                }
                // only refresh when a matching row was found
                if (adapter != null) {
                    adapter.notifyItemChanged(indexToRefresh);
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }
}
