/*
 * Runs the spa booking screen: it loads spa sites, shows one of two tabbed child fragments inside
 * a frame, and spaces out the time-slot searches that child screens ask for. Once the view is
 * created it fetches all spa sites, and if any arrive it swaps in the child for the selected tab.
 * Children read shared data (sites, spa types, the reservation) through the public getters and
 * call getTimeSlots. Each getTimeSlots call restarts a 1.5-second timer before a single server
 * request is sent. The loading and pendingSearch flags make a search asked for during a running
 * request run again once that request returns, and the first result is then dropped.
 */
package com.normevo.ccreakta.fragments.spa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.spa.Provider;
import com.normevo.ccreakta.dao.spa.Service;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.dao.spa.SlotSearchCriteria;
import com.normevo.ccreakta.dao.spa.SpaManager;
import com.normevo.ccreakta.dao.spa.SpaProperties;
import com.normevo.ccreakta.dao.spa.SpaReservation;
import com.normevo.ccreakta.dao.spa.SpaType;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@Instrumented
public class SpaDetailsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Delay in milliseconds between the latest getTimeSlots call and the slot request; every new
     * call restarts the full wait.
     */
    private static final long CONFIGURED_WAIT_TIME = 1500;
    /**
     * Receiver of the slot result, replaced on each getTimeSlots call, so only the most recent
     * caller is answered.
     */
    private OnItemClickCallback callBack;
    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;
    @BindView(R.id.linH1Bg)
    LinearLayout linH1Bg;

    /**
     * One-shot task that sends the slot request; null when nothing is scheduled or while a request
     * is running.
     */
    private TimerTask timerTaskWaitService;

    /**
     * Timer whose background thread runs timerTaskWaitService; startWaitTimer replaces it each
     * time and stopTimerTask cancels it.
     */
    private Timer waitTask;

    SpaManager spaManager;
    /**
     * Filled through setProviders, which puts an "Any" entry at index 0.
     */
    public ArrayList<Provider> providers;
    public ArrayList<Service> services;
    public ArrayList<Site> sites;
    private SpaProperties spaProperties;
    public ArrayList<SpaType> spaTypes;
    SpaReservation spaReservation;
    private SlotSearchCriteria searchCriteria;
    private final int TAB_SERVICE = 1;
    private final int TAB_PROVIDER = 0;
    /**
     * Index of the tab currently shown; set to 0 in onCreate and updated by handleTabs.
     */
    private int selectedIndex;

    @BindView(R.id.txtServiceTab)
    AnyTextView txtServiceTab;
    @BindView(R.id.viewServiceTab)
    View viewServiceTab;
    @BindView(R.id.txtProviderTab)
    AnyTextView txtProviderTab;
    @BindView(R.id.viewProviderTab)
    View viewProviderTab;
    /**
     * Taken from the target fragment in onCreate, or replaced through setCallBackEditReservation.
     */
    private OnItemClickCallback callBackEditReservation;

    public static BaseFragment newInstance() {
        SpaDetailsFragment frgRef = new SpaDetailsFragment();
        return frgRef;
    }

    /**
     * True from the moment a slot request is sent until its response arrives; initWaitTask reads
     * it to defer new searches.
     */
    private boolean loading = false;
    /**
     * Set when a search is asked for during a running request, so that request's result is dropped
     * and a fresh wait starts.
     */
    private boolean pendingSearch = false;
    /**
     * Root view, kept so the timer thread can post work to the UI thread.
     */
    View view;

    public SpaDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linH1Bg);
        themeManager.applyAccentColor(viewProviderTab);
        themeManager.applyAccentColor(viewServiceTab);
        ArrayList<Object> tbs = new ArrayList<>();
        tbs.add(txtProviderTab);
        tbs.add(txtServiceTab);
        themeManager.applyGroupSecondaryFontColor(tbs);
    }

    /**
     * The tabs appear only when a valid response holds at least one site; an invalid response just
     * hides the loader and leaves the frame empty.
     */
    private void getAllSpaSites() {
        showLoader();
        spaManager.getAllSpaSites(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSites((ArrayList<Site>) response.getResponse());
                    if (getSites() != null && getSites().size() > 0) {
                        loadTabs();
                    } else {
                        // Covers both a null list and an empty list of sites.
                        showInfoDialog("Spa sites not found");
                    }


                }

            }
        });
    }

    @Deprecated
    private void getProvidersFromServer() {
        showLoader();
        spaManager.getAllProviders(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setProviders((ArrayList<Provider>) response.getResponse());
                    loadTabs();
                }
            }
        });
    }

    @Deprecated
    private void getServicesFromServer() {
        showLoader();
        spaManager.getAllServices(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setServices((ArrayList<Service>) response.getResponse());
                    loadTabs();
                }
            }
        });
    }

    @Deprecated
    private void getSpaSites(int moduleId) {
        showLoader();
        spaManager.getSpaSites(moduleId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSites((ArrayList<Site>) response.getResponse());
                }
                loadTabs();
            }
        });
    }

    /**
     * Unlike getAllSpaSites, this loads the tabs even when the response is invalid, so children
     * can open while sites is still null or holds an earlier list.
     */
    private void getSpaSitesByModuleId(int moduleId) {
        showLoader();
        spaManager.getSpaSitesByModuleId(moduleId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSites((ArrayList<Site>) response.getResponse());
                }
                loadTabs();
            }
        });
    }

    /**
     * Starts the chain properties, then spa types, then sites, then tabs; the first two steps stop
     * the chain on an invalid response.
     */
    @Deprecated
    public void getSpaPropertiesFromServer() {
        showLoader();
        spaManager.getSpaProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSpaProperties((SpaProperties) response.getResponse());
                    getSpaTypesByMemberId(getMemberId());
                }
            }
        });
    }

    /**
     * On a valid response it stores the spa types, then requests sites with the fixed module id
     * 29; an invalid response ends the chain without loading tabs.
     */
    private void getSpaTypesByMemberId(int memberId) {
        showLoader();
        spaManager.getSpaTypesByMemberId(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    ArrayList<SpaType> spaTypesTemp = (ArrayList<SpaType>) response.getResponse();
                    setSpaTypes(spaTypesTemp);
                    getSpaSitesByModuleId(29);

                }
            }
        });

    }

    /**
     * While the main activity reports loading, no child is shown, and nothing appears until
     * handleTabs runs again.
     */
    private void loadTabs() {
        if (!getMainActivity().isLoading()) {
            handleTabs(selectedIndex);
        }
    }

    public OnItemClickCallback getCallBackEditReservation() {
        return callBackEditReservation;
    }

    public ArrayList<Provider> getProviders() {
        return providers;
    }

    public ArrayList<Service> getServices() {
        return services;
    }

    public ArrayList<Site> getSites() {
        return sites;
    }

    public SpaProperties getSpaProperties() {
        return spaProperties;
    }

    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public ArrayList<SpaType> getSpaTypes() {
        return spaTypes;
    }

    /**
     * Stores the criteria and callback, then restarts the delay. For example, calls at 0 ms and at
     * 1000 ms cancel the first wait, so a single request goes out at 2500 ms with the second
     * criteria.
     */
    public void getTimeSlots(SlotSearchCriteria criteria, OnItemClickCallback callBack) {
        this.searchCriteria = criteria;
        this.callBack = callBack;
        startWaitTimer();
    }

    /**
     * Any index other than 0 or 1 replaces no fragment but is still stored in selectedIndex.
     */
    public void handleTabs(int tabIndex) {
        BaseFragment frgRef = null;
        switch (tabIndex) {
            case TAB_PROVIDER:
                viewProviderTab.setVisibility(View.VISIBLE);
                viewServiceTab.setVisibility(View.GONE);
                // A new child instance is made on every switch, so child state does not survive a
                // tab change.
                frgRef = SpaSlotSearchFragment.newInstance();
                replaceFragment(frgRef, frameChildContent.getId(), false);
                break;
            case TAB_SERVICE:
                viewProviderTab.setVisibility(View.GONE);
                viewServiceTab.setVisibility(View.VISIBLE);
                frgRef = SpaServiceTypeFragment.newInstance();
                replaceFragment(frgRef, frameChildContent.getId(), false);
                break;

        }
        // Stored after the switch, so onClick can ignore taps on the tab already shown.
        selectedIndex = tabIndex;
    }

    /**
     * Builds the request task but does not schedule it. While a request is running it only sets
     * pendingSearch and leaves timerTaskWaitService null, so startWaitTimer schedules nothing.
     */
    public void initWaitTask() {
        if (isLoading()) {
            pendingSearch = true;
            return;
        }
        timerTaskWaitService = new TimerTask() {
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so the loader and the
                // request are posted to the view's UI thread.
                view.post(new Runnable() {
                    public void run() {
                        Utilities.log(SpaDetailsFragment.class.getSimpleName(), "Running ::::: ");
                        showLoader();
                        // Set before the request is sent, so any getTimeSlots call that arrives
                        // before the response is deferred through pendingSearch.
                        setLoading(true);
                        spaManager.getSpaTimeSlots(searchCriteria, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                Utilities.log(SpaDetailsFragment.class.getSimpleName(), "Calling Service");
                                setLoading(false);
                                hideLoader();
                                // A newer search arrived in the meantime, so this result is
                                // discarded and the latest searchCriteria is searched after a
                                // fresh delay.
                                if (pendingSearch) {
                                    pendingSearch = false;
                                    startWaitTimer();
                                    return;
                                }
                                if (response.isValid()) {
                                    // Only a valid response reaches the caller; an invalid one is
                                    // silently ignored apart from hiding the loader.
                                    if (callBack != null) {
                                        callBack.onItemClicked(response.getResponse());
                                    }
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(SpaDetailsFragment.class.getSimpleName());
    }

    /**
     * Tapping the tab that is already selected does nothing, so its child is not recreated.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtProviderTab:
                if (selectedIndex != TAB_PROVIDER) {
                    handleTabs(TAB_PROVIDER);
                }
                break;
            case R.id.txtServiceTab:
                if (selectedIndex != TAB_SERVICE) {
                    handleTabs(TAB_SERVICE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedIndex = TAB_PROVIDER;
        // Created here so it exists before onViewCreated starts the site request.
        spaManager = new SpaManager(getActivity());
        // A target fragment that does not implement OnItemClickCallback causes a
        // ClassCastException; with no target the field is null.
        callBackEditReservation = (OnItemClickCallback) getTargetFragment();
        // A reservation passed as JSON under KEY_RESERVATION is parsed with gson; otherwise an
        // empty SpaReservation is used.
        if (getArguments() != null && getArguments().containsKey("KEY_RESERVATION")) {
            String json = getArguments().getString("KEY_RESERVATION");
            setSpaReservation(gson.fromJson(json, SpaReservation.class));
        } else {
            spaReservation = new SpaReservation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_spa_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancels any scheduled search so the timer does not post to a view that is gone; a request
     * already sent is not cancelled, and its callback still runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimerTask();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow onCreateView, because the tab views are bound only there.
        setEventListeners();
        getAllSpaSites();
        linH1Bg.setVisibility(View.GONE);
    }
    public void setCallBackEditReservation(OnItemClickCallback callBackEditReservation) {
        this.callBackEditReservation = callBackEditReservation;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // When the activity has no title text, the bar keeps whatever title it already had.
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    protected void setEventListeners() {
        txtProviderTab.setOnClickListener(this);
        txtServiceTab.setOnClickListener(this);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Inserts an "Any" provider with id 0 at the front of the given list, changing the caller's
     * own list; [A, B] becomes [Any, A, B]. A null list throws NullPointerException.
     */
    public void setProviders(ArrayList<Provider> providerList) {
        Provider provider = new Provider();
        provider.setProviderId(0);
        provider.setFirstName("Any");
        provider.setLastName("Any");
        providerList.add(0, provider);
        this.providers = providerList;
    }

    public void setServices(ArrayList<Service> services) {
        this.services = services;
    }

    public void setSites(ArrayList<Site> sites) {
        this.sites = sites;
    }

    public void setSpaProperties(SpaProperties spaProperties) {
        this.spaProperties = spaProperties;
    }

    public void setSpaReservation(SpaReservation spaReservation) {
        this.spaReservation = spaReservation;
    }

    public void setSpaTypes(ArrayList<SpaType> spaTypes) {
        this.spaTypes = spaTypes;
    }

    /**
     * Cancels the old timer and its task before making a new Timer, so only the latest call's wait
     * can fire.
     */
    public void startWaitTimer() {
        if (waitTask != null) {
            waitTask.cancel();
            waitTask = null;
        }
        if (timerTaskWaitService != null) {
            timerTaskWaitService.cancel();
            timerTaskWaitService = null;
        }

        waitTask = new Timer();
        initWaitTask();
        // no task is created while a request is still running
        if (timerTaskWaitService != null) {
            // One-shot schedule: the task runs once after the delay, and only if initWaitTask
            // built it.
            waitTask.schedule(timerTaskWaitService, CONFIGURED_WAIT_TIME);
        }
    }

    /**
     * Leaves loading and pendingSearch unchanged, so a running request still completes and may
     * restart the wait through pendingSearch.
     */
    public void stopTimerTask() {
        Utilities.logSystem("Removing count down timer");
        if (timerTaskWaitService != null) {
            timerTaskWaitService.cancel();
            timerTaskWaitService = null;
        }
        if (waitTask != null) {
            waitTask.cancel();
            waitTask = null;
        }
    }

}
