/*
 * Shows the member's settings tree as a flat list of rows and sends a toggled value back to the
 * server. onViewCreated sets up the list, hides linNotificationSettings and calls
 * getMemberSettings. That method fetches a Settings root through MemberManager and lets
 * traverselOfSetting flatten it depth-first into listOfsettings, recording each leaf's chain of
 * ids. A GeneralSettingsAdapter built on that list sends switch taps to onClick with the Settings
 * in the tag, and handleNotificationsSettings flips the value and sends it keyed by that id chain.
 * The info text opens SettingsNotificationsTutorialFragment.
 */
package com.normevo.ccreakta.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.GeneralSettingsAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.notification.NotificationManagerNS;
import com.normevo.ccreakta.dao.settings.Settings;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.member.MemberSettingRequest;
import com.normevo.ccreakta.model.member.MemberSettingValue;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GeneralSettingsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.linNotificationSettings)
    LinearLayout linNotificationSettings;
    View view;
    ArrayList<Integer> listIds = new ArrayList<>();

    private GeneralSettingsAdapter adapterNotificationSettings;
    private List<Settings> listNotificationSettings;
    private NotificationManagerNS notificationManagerNS;
    private MemberManager memberManager;

    private Settings settings;
    /**
     * Flattened rows in depth-first order, with parents before their children; cleared and
     * refilled on each successful load.
     */
    ArrayList<Settings> listOfsettings = new ArrayList<>();

    public static BaseFragment newInstance() {
        return new GeneralSettingsFragment();
    }

    @Override
    protected void applyFragmentTheme() {
        // Uses the bound txtInfo, so it can only run after onCreateView has bound the views.
        themeManager.applyB1TextStyle(txtInfo);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switchGeneralSettings:
                Settings settings = (Settings) view.getTag();
                handleNotificationsSettings(settings);
                break;
            case R.id.txtInfo:
                replaceFragment(SettingsNotificationsTutorialFragment.newInstance());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listNotificationSettings = new ArrayList<>();
        notificationManagerNS = new NotificationManagerNS(getActivity());
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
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
        // initViews runs first, so the list has its layout manager before the fetch callback
        // attaches an adapter.
        initViews();
        setEventListeners();
        getMemberSettings();

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Preferences");
    }

    @Override
    protected void setEventListeners() {
        txtInfo.setOnClickListener(this);
    }


    private void initViews() {
        linNotificationSettings.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(linearLayoutManager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    private void getMemberSettings() {
        showLoader();
        memberManager.getMemberSettings(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden before the validity check, so it closes on failure too; an
                // invalid response shows nothing and leaves the list as it was.
                hideLoader();
                if (response.isValid()) {
                    // listOfsettings is cleared here, so a second load starts from an empty list.
                    listOfsettings.clear();
                    settings = (Settings) response.getResponse();

                    if (settings != null) {
                        traverselOfSetting(settings, new ArrayList<Integer>());
                    }

                    for(int i=0;i<listOfsettings.size();i++){
                        Utilities.log("TOTAL VALUES",listOfsettings.get(i).getSettingName() );
                    }

                    setListOfsettings(listOfsettings);
                    // A new adapter is built on every successful load, over the same
                    // listOfsettings object.
                    adapterNotificationSettings = new GeneralSettingsAdapter(getActivity(), getListOfsettings(), GeneralSettingsFragment.this);
                    listRecyclerSettings.setAdapter(adapterNotificationSettings);
                    adapterNotificationSettings.notifyDataSetChanged();
                }
            }
        });
    }

    // Flattens the settings tree; leaf settings keep the chain of ids leading to them
    private void traverselOfSetting(Settings settings, ArrayList<Integer> ids) {
        // Every node is added before its children, so the list is a pre-order walk. Each call
        // copies the parent's chain before appending its own id, so siblings never share or change
        // one chain. Recursion goes only into type-1 nodes that have children; any other node
        // keeps its chain as a leaf, and its children, if any, are not listed. Example: root 10
        // (type 1) with leaf 20 and type-1 node 30 holding leaf 40 gives rows 10, 20, 30, 40, with
        // chains [10, 20] and [10, 30, 40]; 10 and 30 get no chain.
        listOfsettings.add(settings);
        ArrayList<Integer> listTempIds = new ArrayList<Integer>(ids);
        listTempIds.add(settings.getSettingId());

        if ((settings.getSettings() == null || settings.getSettings().size() <= 0)
                || settings.getSettingType() != 1) {
            settings.setIds(listTempIds);
        } else {
            for (Settings setting : settings.getSettings()) {
                traverselOfSetting(setting, listTempIds);
            }
        }
    }

    /**
     * Sets the top bar title to the setting's name; a null setting leaves the title unchanged.
     */
    private void updateTitleBar(Settings settings) {
        if (settings != null) {
            getCustomTopBar().setTitle(settings.getSettingName());
        }
    }

    private void handleNotificationsSettings(final Settings notificationSettings) {

        // A value of 1 becomes 0 and any other value becomes 1; the shared row object is changed
        // before the request is sent.
        notificationSettings.setSettingValue(notificationSettings.getSettingValue() == 1 ? 0 : 1);

        MemberSettingValue memberSettingValue = new MemberSettingValue();
        // The key chain is the one traverselOfSetting stored, which is set only on rows it treated
        // as leaves.
        memberSettingValue.setSettingKeyChain(notificationSettings.getIds());
        memberSettingValue.setSettingValue(notificationSettings.getSettingValue());
        RequestHeader requestHeader = new RequestHeader(getMemberId());

        MemberSettingRequest memberSettingRequest = new MemberSettingRequest();
        memberSettingRequest.setRequestHeader(requestHeader);
        memberSettingRequest.setMemberSettingValue(memberSettingValue);

        showLoader();
        memberManager.updateMemberSettings(memberSettingRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader closes on either outcome; an invalid response shows the server's
                // message.
                hideLoader();
                if (!response.isValid()) {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    public ArrayList<Settings> getListOfsettings() {
        return listOfsettings;
    }

    /**
     * getMemberSettings passes the field's own list back in here, so the field keeps pointing to
     * the object the adapter holds.
     */
    public void setListOfsettings(ArrayList<Settings> listOfsettings) {
        this.listOfsettings = listOfsettings;
    }
}
