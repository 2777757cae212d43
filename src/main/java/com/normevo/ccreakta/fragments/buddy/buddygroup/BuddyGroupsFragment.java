/*
 * Shows a vertical list of groups and buddies fed by a presenter, and turns taps on the header,
 * the list rows and a slide-out options panel into screen changes or local state changes.
 * onCreateView inflates and binds the layout, then onViewCreated builds the presenter before
 * initViews, which hands the shared buddyGroups list to the adapter and asks the presenter for
 * groups. onClick dispatches on view id: list rows carry their group or buddy object in the view
 * tag. The notifications action stores the tapped group in selectedGroup, and the panel's mute and
 * contact-info actions then act on that stored group.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.BuddyGroupsAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.apiai.ApiAiChatFragment;
import com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterFragment;

import java.util.ArrayList;

@Instrumented
public class BuddyGroupsFragment extends BaseFragment implements BuddyGroupVOperations, View.OnClickListener {


    /**
     * Values written under "KEY_TYPE" in the chat screen's arguments, telling it whether the
     * tapped row held a group or a single buddy.
     */
    public static final int BUDDY_GROUP = 1;
    public static final int BUDDY = 2;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.addBuddies)
    ImageView addBuddies;
    @BindView(R.id.txtAddGuests)
    AnyTextView txtAddGuests;
    @BindView(R.id.linHeader)
    LinearLayout linHeader;
    @BindView(R.id.recyclerViewBuddies)
    RecyclerView recyclerViewBuddies;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    @BindView(R.id.linGroupInfo)
    LinearLayout linGroupInfo;
    /**
     * Created in initPresenters; initViews calls it right away, so initPresenters must run first.
     */
    BuddyGroupPImpl presenter;
    private BuddyGroupsAdapter adapter;
    /**
     * List the adapter is built on; it holds mixed row objects, so onClick tells groups from
     * buddies by checking the tag with instanceof.
     */
    private ArrayList<Object> buddyGroups = new ArrayList<>();
    View view;
    /**
     * Group whose options panel was last opened from the notifications action; null until then,
     * which the contact-info branch checks for and the mute branch expects to be set.
     */
    private BuddyGroup selectedGroup;

    public static BaseFragment newInstance() {
        BuddyGroupsFragment buddyGroupsFragment = new BuddyGroupsFragment();
        return buddyGroupsFragment;
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linHeader);
        themeManager.applyBoldStyle(txtAddGuests);
        themeManager.applyIconsColorFilter(addBuddies, theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        themeManager.applyPrimaryFontColor(txtAddGuests);

        themeManager.applySecondaryColor(linGroupInfo);
        themeManager.applySecondaryFontColor(txtContactInfo);
        themeManager.applyCustomFontColor(txtDeleteChat, theme.getPalette().getAccentColor().getColorCode());
        themeManager.applySecondaryFontColor(txtCancel);
        themeManager.applySecondaryFontColor(txtMute);

    }

    @Override
    public void getArgumentsData() {

    }

    /**
     * Returns the field itself, not a copy, so the adapter and this fragment work on one list.
     */
    public ArrayList<Object> getBuddyGroups() {
        return buddyGroups;
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void initPresenters() {
        presenter = new BuddyGroupPImpl(getActivity(), this);
    }

    @Override
    public void initViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewBuddies.setLayoutManager(mLayoutManager);
        // The adapter receives the same list instance as buddyGroups, plus this fragment.
        adapter = new BuddyGroupsAdapter(getActivity(), getBuddyGroups(), this);
        recyclerViewBuddies.setAdapter(adapter);
        recyclerViewBuddies.setHasFixedSize(true);

        // The list fills only when showGroups passes non-empty data on to the adapter.
        presenter.getGroups(1, 1);
    }


    @Override
    public void loadBuddies(ArrayList<BuddyGroup> dataList) {

    }

    @Override
    public void loadGroups(ArrayList<BuddyGroup> dataList) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linHeader:
                // Header tap opens the roster screen with both arguments 0.
                replaceFragment(BuddiesRosterFragment.newInstance(0, 0));
                break;
            case R.id.linParent:
                Bundle bundle = new Bundle();
                // A BuddyGroup tag gives KEY_TYPE 1 (BUDDY_GROUP); any other tag, including null,
                // gives 2 (BUDDY).
                if (view.getTag() instanceof BuddyGroup)
                    bundle.putInt("KEY_TYPE", BUDDY_GROUP);
                else
                    bundle.putInt("KEY_TYPE", BUDDY);
                BaseFragment fragment = ApiAiChatFragment.newInstance();
                // The tag is serialized to JSON under "KEY_GROUP" whatever its type, so the chat
                // screen receives the whole row object.
                bundle.putString("KEY_GROUP", gson.toJson(view.getTag()));
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                break;
            case R.id.actionNotifications:
                // The tag is cast to BuddyGroup, so this id has to sit only on views tagged with a
                // group, or the cast throws ClassCastException.
                selectedGroup = (BuddyGroup) view.getTag();
                // Status 1 shows the label "Un Mute" and any other value shows "Mute"; the panel
                // then slides open.
                if (selectedGroup.getMuteStatus() == 1)
                    txtMute.setText("Un Mute");
                else
                    txtMute.setText("Mute");
                expand(linGroupInfo);
                break;
            case R.id.txtContactInfo:
                // Opens group info with the stored group as JSON under "KEY_GROUP", the same key
                // the chat path uses.
                if (selectedGroup != null) {
                    Bundle bundleContactInfo = new Bundle();
                    BaseFragment fragmentContactInfo = BuddyGroupInfoFragment.newInstance();
                    bundleContactInfo.putString("KEY_GROUP", gson.toJson(selectedGroup));
                    fragmentContactInfo.setArguments(bundleContactInfo);
                    replaceFragment(fragmentContactInfo);
                }
                // falls through to collapse the options panel

            case R.id.txtCancel:
                collapse(linGroupInfo);
                break;
            case R.id.txtDeleteChat:
                // Confirming collapses the panel and shows a confirmation message; the cancel
                // callback does nothing, so the panel stays open.
                showInfoDialog("", "Do you want to delete the chat?", "Okay", "Cancel", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        collapse(linGroupInfo);
                        showInfoDialog("Group Chat Deleted");
                    }
                }, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {

                    }
                });
                break;
            case R.id.txtMute:
                // Toggles 1 to 2, and any other value to 1; for example, 2 becomes 1 and 0 also
                // becomes 1. The adapter then redraws so the row shows the new state.
                if (selectedGroup.getMuteStatus() == 1)
                    selectedGroup.setMuteStatus(2);
                else
                    selectedGroup.setMuteStatus(1);
                collapse(linGroupInfo);
                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field and bound before returning, so every @BindView
        // field is set by the time onViewCreated runs.
        view = inflater.inflate(R.layout.buddy_groups_fragment, container, false);
        ButterKnife.bind(this, view);

        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters because initViews uses the presenter.
        initPresenters();
        initViews();
    }

    /**
     * Replaces only the reference; an adapter built earlier keeps the old list.
     */
    public void setBuddyGroups(ArrayList<Object> buddyGroups) {
        this.buddyGroups = buddyGroups;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Clears the right icons, then adds a single add icon that opens the group-creation screen
        // with a null argument.
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Group Info");
        customTopBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(CreateBuddyGroupFragment.newInstance(null));
            }
        });
    }

    @Override
    protected void setEventListeners() {
        // Only the header and the four panel actions are registered here.
        linHeader.setOnClickListener(this);
        txtMute.setOnClickListener(this);
        txtContactInfo.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        txtDeleteChat.setOnClickListener(this);
    }

    @Override
    public void showBuddies(ArrayList<BuddyGroup> buddyGroups) {

    }

    @Override
    public void showGroupDetails(BuddyGroup buddyGroup) {

    }

    @Override
    public void showGroups(ArrayList<Object> dataList) {
        // Null or empty results are ignored, so the list keeps its current rows.
        if (dataList == null || dataList.isEmpty()) return;
        adapter.addAll(dataList);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMessage(String errorMsg) {
        showInfoDialog(errorMsg);
    }
}
