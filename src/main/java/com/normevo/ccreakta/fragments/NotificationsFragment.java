/*
 * Shows the member's notifications loaded through NotificationManagerNS and keeps that list in
 * step with read and delete calls to the server. onViewCreated builds the adapter over the shared
 * notifications list, with this fragment as click listener for the bottom buttons and the row
 * views, then loads. Every server callback hides the loader, changes the local list or status only
 * when the response is valid, and calls refresh, which redraws and switches between the list and
 * the empty image. Deleting always asks the member to confirm first.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.notification.Notification;
import com.normevo.ccreakta.dao.notification.NotificationManagerNS;
import com.normevo.ccreakta.dao.notification.NotificationWrapper;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.NotificationsBinderNewDesign;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's notifications, newest as the server sends them. Tapping one opens its details (the
 * activity keeps it for WPageNotificationDetailFragment); a row can be marked read or deleted,
 * the bottom buttons mark all read and delete the ticked ones (or all when none is ticked).
 */
public class NotificationsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Status of a notification the member has not read yet.
     */
    public static final int STATUS_UNREAD = 1;
    /**
     * Set locally after the server accepts a read, and when the details are opened.
     */
    public static final int STATUS_READ = 2;

    RecyclerView listNotifications;
    ImageView imgEmpty;
    AnyButtonView btnDeleteAll;
    AnyButtonView btnReadAll;
    RelativeLayout linBottomDelete;

    private NotificationManagerNS notificationManager;
    /**
     * The adapter is given this same instance, so the list is changed in place and never replaced.
     */
    private final ArrayList<Notification> notifications = new ArrayList<>();
    private NotificationsBinderNewDesign adapter;

    public static BaseFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = new NotificationManagerNS(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to 1 when the settings carry no value; the adapter uses it for its date
        // display.
        int dateDisplay = 1;
        if (getPrefHelper() != null && getPrefHelper().getSettingsConfiguration() != null
                && getPrefHelper().getSettingsConfiguration().getNotificationDateDisplay() != null) {
            dateDisplay = getPrefHelper().getSettingsConfiguration().getNotificationDateDisplay();
        }
        adapter = new NotificationsBinderNewDesign(notifications, this, dateDisplay);
        listNotifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        listNotifications.setAdapter(adapter);
        setEventListeners();
        loadNotifications();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle(getString(R.string.notifications_title));
    }

    @Override
    protected void setEventListeners() {
        btnDeleteAll.setOnClickListener(this);
        btnReadAll.setOnClickListener(this);
    }

    private void loadNotifications() {
        showLoader();
        notificationManager.loadNotifications(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // The list is cleared before validity is checked, so a failed load ends with an
                // empty list and the empty image.
                notifications.clear();
                if (response.isValid() && response.getResponse() instanceof List) {
                    for (Object item : (List<?>) response.getResponse()) {
                        if (item instanceof Notification) {
                            Notification notification = (Notification) item;
                            // Loaded rows get their checkbox shown, and items that are not
                            // Notification are skipped.
                            notification.setShowCheckBox(true);
                            notifications.add(notification);
                        }
                    }
                } else if (!response.isValid()) {
                    showInfoDialog(response.getResponseMessage() != null ? response.getResponseMessage() : getString(R.string.notifications_load_failed));
                }
                refresh();
            }
        });
    }

    private void refresh() {
        // Returns without drawing when the list view is not bound.
        if (listNotifications == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        boolean empty = notifications.isEmpty();
        imgEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        listNotifications.setVisibility(empty ? View.GONE : View.VISIBLE);
        linBottomDelete.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        try {
            // The bottom buttons are recognised by id. Row views are recognised by a tag carrying
            // their Notification, and then by their own id.
            int id = v.getId();
            if (id == R.id.btnReadAll) {
                readAll();
            } else if (id == R.id.btnDeleteAll) {
                deleteTickedOrAll();
            } else if (v.getTag() instanceof Notification) {
                Notification notification = (Notification) v.getTag();
                if (id == R.id.relativeMain1) {
                    openDetails(notification);
                } else if (id == R.id.txtReadSwipe) {
                    markRead(notification);
                } else if (id == R.id.imgDelete || id == R.id.imgDeleteSwipe) {
                    delete(notification);
                } else if (id == R.id.checkBox) {
                    // The checkbox only records the tick on the object, and deleteTickedOrAll
                    // reads that tick later.
                    notification.setCheckBoxSelected(((CheckBox) v).isChecked());
                }
            }
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    private void openDetails(Notification notification) {
        // The notification is passed through the main activity because the detail fragment's
        // newInstance takes no argument.
        getMainActivity().setNotification(notification);
        // The detail screen marks it read on the server.
        notification.setStatus(STATUS_READ);
        replaceFragment(WPageNotificationDetailFragment.newInstance());
    }

    private void markRead(final Notification notification) {
        showLoader();
        notificationManager.readSingleNotification(notification.getId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // The status changes only after a valid response, and a failure changes nothing.
                if (response.isValid()) {
                    notification.setStatus(STATUS_READ);
                    refresh();
                }
            }
        });
    }

    private void readAll() {
        showLoader();
        notificationManager.readAllNotifications(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // One server call for the member marks every local item read.
                    for (Notification notification : notifications) {
                        notification.setStatus(STATUS_READ);
                    }
                    refresh();
                }
            }
        });
    }

    private void delete(final Notification notification) {
        // The confirm button runs the delete; null leaves cancel with no action. The row is
        // removed locally only after a valid response.
        showInfoDialog(getString(R.string.notifications_delete_title), getString(R.string.notifications_delete_one),
                getString(R.string.notifications_delete), getString(R.string.notifications_cancel), new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object item) {
                        showLoader();
                        notificationManager.deleteNotification(notification, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                hideLoader();
                                if (response.isValid()) {
                                    notifications.remove(notification);
                                    refresh();
                                }
                            }
                        });
                    }
                }, null);
    }

    /**
     * Deletes the ticked notifications, or all of them when none is ticked, after the member
     * confirms.
     */
    private void deleteTickedOrAll() {
        // The ticked rows are collected when the button is pressed, so ticks changed while the
        // dialog is open are not counted.
        final ArrayList<Notification> ticked = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.isCheckBoxSelected()) {
                ticked.add(notification);
            }
        }
        String message = ticked.isEmpty() ? getString(R.string.notifications_delete_all)
                : getString(R.string.notifications_delete_ticked, ticked.size());
        showInfoDialog(getString(R.string.notifications_delete_title), message, getString(R.string.notifications_delete),
                getString(R.string.notifications_cancel), new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object item) {
                        OnFetchData done = new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                hideLoader();
                                if (response.isValid()) {
                                    // When nothing was ticked, the server deleted everything for
                                    // the member, so the whole local list is cleared.
                                    if (ticked.isEmpty()) {
                                        notifications.clear();
                                    } else {
                                        notifications.removeAll(ticked);
                                    }
                                    refresh();
                                }
                            }
                        };
                        showLoader();
                        // Nothing ticked deletes everything for the member. Otherwise the ticked
                        // notifications are sent in a NotificationWrapper with a RequestHeader for
                        // the member.
                        if (ticked.isEmpty()) {
                            notificationManager.deleteAllNotifications(getMemberId(), done);
                        } else {
                            notificationManager.deleteCustomNotifications(new NotificationWrapper(new RequestHeader(getMemberId(), 2), ticked), done);
                        }
                    }
                }, null);
    }
}
