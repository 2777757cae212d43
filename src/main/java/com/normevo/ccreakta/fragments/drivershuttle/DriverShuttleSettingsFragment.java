/*
 * Shows the current member's shuttles as a list grouped under header rows, and lets a switch in
 * each row acquire or release a shuttle. onViewCreated sets up the list and calls getShuttles.
 * Each server call shows the loader and hides it in its callback. A valid acquire refetches the
 * whole list, while a valid release marks the shuttle available and regroups the list already
 * held. listOfShuttles is the state that fetching, tapping and regrouping share: handleShuttles
 * rewrites it in place and gives it to a new adapter. prefHelper stores the shuttle the driver
 * holds, which is cleared after each successful release and written again during regrouping.
 */
package com.normevo.ccreakta.fragments.drivershuttle;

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
import com.normevo.ccreakta.adapters.ShuttleDriverAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.notification.NotificationManagerNS;
import com.normevo.ccreakta.dao.shuttledriver.Shuttle;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleDriverManager;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleRequest;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.settings.SettingsNotificationsTutorialFragment;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DriverShuttleSettingsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.linNotificationSettings)
    LinearLayout linNotificationSettings;

    View view;
    private List<Shuttle> listShuttles;
    private ShuttleDriverAdapter adapterShuttles;

    ArrayList<Integer> listIds = new ArrayList<>();
    private NotificationManagerNS notificationManagerNS;
    private ShuttleDriverManager shuttleDriverManager;
    /**
     * Holds the latest fetched shuttles, and after regrouping the header rows with their members.
     * getShuttles replaces it with the response list and acquireShuttle empties it before
     * refetching.
     */
    ArrayList<Shuttle> listOfShuttles = new ArrayList<>();

    /**
     * Shows the loader and sends the acquire. On a valid response the list is emptied and fetched
     * again, so the screen takes the server's new state instead of being patched locally. An
     * invalid response only hides the loader.
     */
    private void acquireShuttle(final ShuttleRequest shuttleRequest) {
        showLoader();
        shuttleDriverManager.acquireShuttle(shuttleRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    listOfShuttles.clear();
                    getShuttles();
                }
            }
        });
    }

    /**
     * Fetches the member's shuttles, casting the response to ArrayList<Shuttle> without a check. A
     * valid response replaces listOfShuttles even when it is null or empty.
     */
    private void getShuttles() {
        showLoader();
        shuttleDriverManager.getShuttles(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    ArrayList<Shuttle> listOfShuttle = (ArrayList<Shuttle>) response.getResponse();
                    listOfShuttles = listOfShuttle;
                    // With a null or empty result no regrouping runs, so the recycler keeps
                    // whatever adapter it had before.
                    if (listOfShuttles != null && !listOfShuttles.isEmpty()) {
                        DriverShuttleSettingsFragment.this.handleShuttles(listOfShuttles);
                    }
                }
            }
        });
    }

    /**
     * Turns a tap into requests. A shuttle with status exactly "Reserved" that is held by this
     * member is released. Any other shuttle is acquired, and then every other row this member
     * holds as reserved (any letter case) gets a release as well. Example: tapping free shuttle A
     * while holding B sends an acquire for A and a release for B.
     */
    private void handleShuttle(Shuttle shuttle) {
        RequestHeader requestHeader = new RequestHeader(getMemberId());
        final ShuttleRequest shuttleRequest = new ShuttleRequest();
        shuttleRequest.setShuttle(shuttle);
        shuttleRequest.setRequestHeader(requestHeader);
        if (shuttle.getStatus().equals("Reserved") && shuttle.getMemberId().equals(getMemberId())) {
            leaveShuttle(shuttleRequest);
        } else {
            acquireShuttle(shuttleRequest);
            // Rows without an id or a status are passed over, as is the tapped shuttle itself.
            for (Shuttle shuttle1 : listOfShuttles) {
                if (shuttle1.getShuttleId() != null && !shuttle1.getShuttleId().equals(shuttle.getShuttleId()) &&
                        shuttle1.getStatus() != null && shuttle1.getStatus().equalsIgnoreCase("Reserved") && shuttle1.getMemberId().equals(getMemberId())) {
                    shuttleRequest.setShuttle(shuttle1);
                    leaveShuttle(shuttleRequest);
                }
            }
        }
    }

    /**
     * After a release the shuttle is marked "Available" locally and the held list is regrouped,
     * with no refetch as acquireShuttle does.
     */
    private void handleShuttleUI(Shuttle oldShuttle) {
        oldShuttle.setStatus("Available");
        handleShuttles(listOfShuttles);
    }

    // Regroups the shuttles under "Acquired", "Available" and "Reserved" header rows.
    private void handleShuttles(ArrayList<Shuttle> listShuttles) {
        // A first pass sets one flag per section, so a header row is added only for a section with
        // at least one match. The checks run in order: an available shuttle counts as available,
        // then any row of this member counts as acquired, then another member's reservation counts
        // as reserved.
        boolean hasReserved = false;
        boolean hasAvailable = false;
        boolean hasAcquired = false;
        ArrayList<Shuttle> tempList = new ArrayList<>();
        for (Shuttle shuttle : listShuttles) {
            if (shuttle.getStatus() != null && shuttle.getStatus().equalsIgnoreCase("Available"))
                hasAvailable = true;
            else if (shuttle.getMemberId() != null && shuttle.getMemberId().equals(getMemberId()))
                hasAcquired = true;
            else if (shuttle.getStatus() != null && shuttle.getStatus().equalsIgnoreCase("Reserved") && shuttle.getMemberId() != null && !shuttle.getMemberId().equals(getMemberId()))
                hasReserved = true;
        }
        Iterator<Shuttle> shuttleIterator = listShuttles.iterator();
        // Acquired rows are this member's shuttles whose status is exactly "Reserved". Each is
        // stored through prefHelper, so if there are several, the last one in list order stays
        // stored.
        if (hasAcquired) {
            tempList.add(new Shuttle("Acquired", true));
            while (shuttleIterator.hasNext()) {
                Shuttle shuttle = shuttleIterator.next();
                if (shuttle.getMemberId() != null && shuttle.getMemberId().equals(getMemberId()) && shuttle.getStatus().equals("Reserved")) {
                    shuttle.setEnabled(true);
                    tempList.add(shuttle);
                    prefHelper.putShuttle(shuttle);
                }
            }
        }
        // Each section restarts the iterator over the same source, so rows keep the server's order
        // within a section. Example: [A Available, B Reserved by me, C Reserved by other] becomes
        // [Acquired, B, Available, A, Reserved, C].
        shuttleIterator = listShuttles.iterator();
        if (hasAvailable) {
            Shuttle shuttle = new Shuttle("Available", true);
            tempList.add(shuttle);
            while (shuttleIterator.hasNext()) {
                shuttle = shuttleIterator.next();
                if (shuttle.getStatus() != null && shuttle.getStatus().equals("Available")) {
                    shuttle.setEnabled(true);
                    tempList.add(shuttle);
                }
            }
        }

        shuttleIterator = listShuttles.iterator();
        // Reservations held by other members are added with enabled set to false, while the other
        // two sections set it to true.
        if (hasReserved) {
            tempList.add(new Shuttle("Reserved", true));
            while (shuttleIterator.hasNext()) {
                Shuttle shuttle = shuttleIterator.next();
                if (shuttle.getStatus() != null && shuttle.getStatus().equals("Reserved") && !shuttle.getMemberId().equals(getMemberId())) {
                    shuttle.setEnabled(false);
                    tempList.add(shuttle);
                }
            }
        }
        // The list passed in is rewritten in place. Both callers pass listOfShuttles, so the field
        // itself then holds the header rows as well.
        listShuttles.clear();
        listShuttles.addAll(tempList);
        // A new adapter is built on every regroup over getListOfShuttles(), which is the field and
        // not the parameter. This fragment is passed as the click listener, which routes the row
        // switches to onClick.
        adapterShuttles = new ShuttleDriverAdapter(getActivity(), getListOfShuttles(), this);
        listRecyclerSettings.setAdapter(adapterShuttles);
        adapterShuttles.notifyDataSetChanged();
    }

    /**
     * Hides the notification settings block and gives the recycler a vertical linear layout with a
     * spacing decoration. This runs before getShuttles, so the adapter set later finds a layout
     * manager already in place.
     */
    private void initViews() {

        linNotificationSettings.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(layoutManager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    /**
     * Shows the loader and sends the release. A valid response clears the stored shuttle and marks
     * the request's shuttle available in the list. An invalid response only hides the loader.
     */
    private void leaveShuttle(final ShuttleRequest shuttleRequest) {
        showLoader();
        shuttleDriverManager.leaveShuttle(shuttleRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // Clears the stored shuttle before regrouping, which stores again a shuttle the
                    // driver still holds (such as one acquired while this release was on its way).
                    prefHelper.putShuttle(null);
                    handleShuttleUI(shuttleRequest.getShuttle());
                }
            }
        });
    }

    public static BaseFragment newInstance() {
        return new DriverShuttleSettingsFragment();
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyB1TextStyle(txtInfo);
    }

    /**
     * Returns the field itself, which handleShuttles gives to each new adapter.
     */
    public ArrayList<Shuttle> getListOfShuttles() {
        return listOfShuttles;
    }

    /**
     * A switch click reads the Shuttle from the view's tag and acts on it. A click on txtInfo
     * opens the notifications tutorial instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switchGeneralSettings:
                Shuttle shuttle = (Shuttle) view.getTag();
                handleShuttle(shuttle);
                break;
            case R.id.txtInfo:
                replaceFragment(SettingsNotificationsTutorialFragment.newInstance());
                break;
        }
    }

    /**
     * The manager is created here because getShuttles, called from onViewCreated, needs it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listShuttles = new ArrayList<>();
        shuttleDriverManager = new ShuttleDriverManager(getActivity());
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
        setEventListeners();
        initViews();
        getShuttles();
    }

    /**
     * Hides the right icon and sets the main activity's title text only when it is not null;
     * otherwise the bar keeps its title.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    protected void setEventListeners() {
        txtInfo.setOnClickListener(this);
    }

    /**
     * Replaces the shared list, which the next regroup and adapter then use.
     */
    public void setListOfShuttles(ArrayList<Shuttle> listOfShuttles) {
        this.listOfShuttles = listOfShuttles;
    }
}
