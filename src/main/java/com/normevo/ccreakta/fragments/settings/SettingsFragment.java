/*
 * Builds the top-level settings menu for the member id returned by getMemberId. Each time the view
 * is created it fetches that member's settings configuration, turns every enabled flag into an
 * AppSetting row in listSettings, and attaches a new SettingsAdapter that sends row clicks back to
 * this fragment. onClick hands the tapped row to loadContextualSettings, which opens a sub-screen,
 * opens the device location settings, or toggles the app info row. The row list lives as long as
 * the fragment, while the views are bound again each time the view is recreated.
 */
package com.normevo.ccreakta.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.SettingsAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.compaign.CampaignCategoryFragment;
import com.normevo.ccreakta.model.AppSetting;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These names serve both as the labels given to AppSetting rows and as the keys that
     * loadContextualSettings matches with equals, so changing a text changes both.
     */
    private final String SETTINGS_CLUBS = "Clubs";
    private final String SETTINGS_LOCATION_SERVICES = "Location Services";
    private final String SETTINGS_NOTIFICATIONS = "Notifications";
    private final String SETTINGS_PREFERENCES = "Preferences";
    private final String SETTINGS_CAMPAIGNS = "Campaigns";
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    private SettingsAdapter adapterSettings;
    private List<AppSetting> listSettings;

    /**
     * Shows the loader and then fetches asynchronously; the callback hides the loader whatever the
     * outcome but builds the menu only for a valid response, so a failed fetch leaves the list and
     * adapter as they were.
     */
    private void getAppConfigurationSettings(int memberId) {
        showLoader();
        MemberManager memberManager = new MemberManager(getActivity());
        memberManager.getAppSettingsConfigurations(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                hideLoader();

                if (r.isValid()) {
                    loadMenus((SettingsConfiguration) r.getResponse());
                }
            }
        });
    }

    /**
     * Runs only after loadMenus has filled listSettings, so the new adapter starts with every row;
     * this fragment is passed as the adapter's click listener.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(linearLayoutManager);
        VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration(1);
        listRecyclerSettings.addItemDecoration(itemDecoration);
        adapterSettings = new SettingsAdapter(getActivity(), listSettings, this);
        listRecyclerSettings.setAdapter(adapterSettings);
    }

    /**
     * Chooses the action by exact name match. Four names build a fragment that replaceFragment
     * shows, Location Services opens the GPS settings and returns early, app info changes in
     * place, and a name matching nothing leaves nextFragment null, so nothing happens.
     */
    private void loadContextualSettings(AppSetting appSetting) {
        BaseFragment nextFragment = null;
        if (SETTINGS_CLUBS.equals(appSetting.getName())) {
            nextFragment = ClubSettingsFragment.newInstance();
        } else if (SETTINGS_NOTIFICATIONS.equals(appSetting.getName())) {
            nextFragment = NotificationSettingsFragment.newInstance();
        } else if (SETTINGS_LOCATION_SERVICES.equals(appSetting.getName())) {
            Utilities.showGpsSettings(getActivity());
            return;
        } else if (SETTINGS_PREFERENCES.equals(appSetting.getName())) {
            nextFragment = GeneralSettingsFragment.newInstance();
        } else if (SETTINGS_CAMPAIGNS.equals(appSetting.getName())) {
            nextFragment = CampaignCategoryFragment.newInstance();
        } else if (Constants.SETTINGS_APP_INFO.equals(appSetting.getName())) {
            // App info expands in place instead of opening a new screen
            appSetting.setExpanded(!appSetting.isExpanded());
            // A full refresh redraws the row whose expanded flag has just flipped.
            adapterSettings.notifyDataSetChanged();
        }
        if (nextFragment != null) {
            replaceFragment(nextFragment);
        }

    }

    /**
     * Does nothing for a null configuration. Rows are added in a fixed order, with app info always
     * last; for example, a configuration with only the club and general flags set gives Clubs,
     * Preferences, app info.
     */
    private void loadMenus(SettingsConfiguration settingsConfiguration) {
        if (settingsConfiguration != null) {
            // The rows are built again each time the view is created (coming back to this screen).
            listSettings.clear();
            if (settingsConfiguration.isClub()) {
                AppSetting appSetting = new AppSetting(SETTINGS_CLUBS);
                listSettings.add(appSetting);
            }
            if (settingsConfiguration.isLocation()) {
                AppSetting appSetting = new AppSetting(SETTINGS_LOCATION_SERVICES);
                listSettings.add(appSetting);
            }
            if (settingsConfiguration.isNotification()) {
                AppSetting appSetting = new AppSetting(SETTINGS_NOTIFICATIONS);
                listSettings.add(appSetting);
            }
            if (settingsConfiguration.isGeneral()) {
                AppSetting appSetting = new AppSetting(SETTINGS_PREFERENCES);
                listSettings.add(appSetting);
            }
            if (settingsConfiguration.isCampaignCategories()) {
                AppSetting appSetting = new AppSetting(SETTINGS_CAMPAIGNS);
                listSettings.add(appSetting);
            }
            AppSetting appSetting = new AppSetting(Constants.SETTINGS_APP_INFO);
            listSettings.add(appSetting);
            initViews();
        }
    }

    public static BaseFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to handleBottomMenu so that the base class knows which
        // screen is active.
        handleBottomMenu(SettingsFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // Drops the tap when clickedAgain reports it as a repeat; otherwise it records the current
        // time so the next tap is checked against it.
        if (clickedAgain()) {
            return;
        }
        setmLastClickTime(getSystemClockTime());
        switch (view.getId()) {
            case R.id.linParentB:
                // The row's AppSetting is read from the clicked view's tag, and a tag of any other
                // type makes this cast throw.
                AppSetting appSetting = (AppSetting) view.getTag();
                loadContextualSettings(appSetting);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created once per fragment instance, not once per view; loadMenus empties it
        // before it adds the rows again.
        listSettings = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and binds here; the list and adapter are set up later, once the
        // configuration arrives.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setEventListeners() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts a new fetch, so coming back to this screen reloads the menu for the
        // current member id.
        int memberId = getMemberId();
        getAppConfigurationSettings(memberId);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Settings");
    }

}
