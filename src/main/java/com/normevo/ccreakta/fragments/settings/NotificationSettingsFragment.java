/*
 * Shows the member's notification settings grouped by category and saves each switch change as
 * soon as it is tapped. onViewCreated sets up the list and calls
 * getNotificationSettingsCategories, which stores the categories from NotificationManagerNS and
 * gives the rows flattened by getNotificationSettings to a NotificationsAdapter. Switch taps reach
 * onClick with the NotificationSettings in the view tag; handleNotificationsSettings flips its
 * status at once and flips it back if the save fails. The info text opens
 * SettingsNotificationsTutorialFragment.
 */
package com.normevo.ccreakta.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.NotificationsAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.notification.NotificationManagerNS;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.notifications.NotificationRequest;
import com.normevo.ccreakta.model.notifications.NotificationSettingCategory;
import com.normevo.ccreakta.model.notifications.NotificationSettings;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.viewDivider)
    View viewDivider;
    View view;

    private NotificationsAdapter adapterNotificationSettings;
    /**
     * Categories from the last successful fetch; getNotificationSettings derives the rows from
     * them on each call.
     */
    private List<NotificationSettingCategory> notificationSettingCategories;
    private NotificationManagerNS notificationManagerNS;

    public static BaseFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyB1TextStyle(txtInfo);
        // Reads the view field, so it needs onCreateView to have run; the divider is looked up by
        // id instead of through the bound viewDivider field.
        View dividerView = view.findViewById(R.id.viewDivider);
        themeManager.applyDividerColor(dividerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switchNotifications:
                NotificationSettings notificationSettings = (NotificationSettings) view.getTag();
                handleNotificationsSettings(notificationSettings);
                break;
            case R.id.txtInfo:
                replaceFragment(SettingsNotificationsTutorialFragment.newInstance());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationSettingCategories = new ArrayList<>();
        notificationManagerNS = new NotificationManagerNS(getActivity());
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
        initViews();
        setEventListeners();
        getNotificationSettingsCategories();

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Notifications");
    }

    @Override
    protected void setEventListeners() {
        txtInfo.setOnClickListener(this);
    }


    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(linearLayoutManager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    private void getNotificationSettingsCategories() {
        showLoader();
        notificationManagerNS.getNotificationSettingCategories(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden before the validity check; an invalid response leaves the
                // categories and the adapter as they were.
                hideLoader();
                if (response.isValid()) {
                    // The response is cast unchecked, so a payload of another type fails at the
                    // latest when getNotificationSettings iterates it on the next line.
                    setNotificationSettingCategories((List<NotificationSettingCategory>) response.getResponse());
                    adapterNotificationSettings = new NotificationsAdapter(getActivity(), getNotificationSettings(), NotificationSettingsFragment.this);
                    listRecyclerSettings.setAdapter(adapterNotificationSettings);
                    adapterNotificationSettings.notifyDataSetChanged();
                }
            }
        });
    }

    public List<NotificationSettingCategory> getNotificationSettingCategories() {
        return notificationSettingCategories;
    }

    public void setNotificationSettingCategories(List<NotificationSettingCategory> notificationSettingCategories) {
        this.notificationSettingCategories = notificationSettingCategories;
    }

    /**
     * Builds a new list on each call: a type-1 header row holding the category title, then the
     * category's non-null settings, each set to type 2. Example: Dining with settings a and b and
     * Events with none give rows header Dining, a, b, header Events. The type is written onto the
     * category's own setting objects.
     */
    public List<NotificationSettings> getNotificationSettings() {
        List<NotificationSettings> list = new ArrayList<>();
        if (getNotificationSettingCategories() != null && getNotificationSettingCategories().size() > 0) {
            for (NotificationSettingCategory notificationSettingCategory : getNotificationSettingCategories()) {
                list.add(new NotificationSettings(notificationSettingCategory.getTitle(), 1));
                if (notificationSettingCategory != null && notificationSettingCategory.getNotificationsetting() != null) {
                    if (notificationSettingCategory.getNotificationsetting().size() > 0) {
                        for (NotificationSettings notificationSetting : notificationSettingCategory.getNotificationsetting()) {
                            if (notificationSetting != null) {
                                notificationSetting.setType(2);
                                list.add(notificationSetting);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    private void handleNotificationsSettings(final NotificationSettings notificationSettings) {
        // The status is flipped before the request, and this same object is wrapped in the
        // NotificationRequest that is saved.
        notificationSettings.setStatus(!notificationSettings.isStatus());
        showLoader();
        notificationManagerNS.saveNotificationSettings(new NotificationRequest(notificationSettings), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!response.isValid()) {
                    // On failure the status is flipped back to its value before the tap and the
                    // server's message is shown; on success nothing more happens.
                    notificationSettings.setStatus(!notificationSettings.isStatus());
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }
}
