/*
 * Shows one spa reservation and lets the member pick a provider gender, then submits it or views
 * it read-only. onCreate rebuilds the SpaReservation from the JSON argument and reads the mode
 * key. onCreateView binds the views. onViewCreated fills the shared text fields and then sets up
 * the create form or the read-only view. In read-only mode the top-bar edit icon opens
 * SpaDetailsFragment with this fragment as target. When that screen returns a reservation through
 * onItemClicked, the form becomes editable. Confirm writes the chosen gender and the comment into
 * the reservation and sends it through SpaManager.
 */
package com.normevo.ccreakta.fragments.spa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.spa.SpaManager;
import com.normevo.ccreakta.dao.spa.SpaReservation;
import com.normevo.ccreakta.dao.spa.SpaReservationModelRequest;
import com.normevo.ccreakta.dao.spa.SpaReservee;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

@Instrumented
public class SpaReservationFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, OnItemClickCallback {

    private final int TAB_SERVICE = 1;
    private final int TAB_PROVIDER = 0;
    @BindView(R.id.txtDuration)
    AnyTextView txtDuration;
    @BindView(R.id.lblDuration)
    AnyTextView lblDuration;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;
    @BindView(R.id.txtDate)
    AnyTextView txtDate;
    @BindView(R.id.lblDate)
    AnyTextView lblDate;
    @BindView(R.id.txtTime)
    AnyTextView txtTime;
    @BindView(R.id.lblTime)
    AnyTextView lblTime;
    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;
    @BindView(R.id.lblProvider)
    AnyTextView lblProvider;
    @BindView(R.id.switchMale)
    SwitchPlus switchMale;
    @BindView(R.id.switchFemale)
    SwitchPlus switchFemale;
    @BindView(R.id.switchBoth)
    SwitchPlus switchBoth;
    @BindView(R.id.linTwoH4)
    LinearLayout linTwoH4;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.lblProvidera)
    AnyTextView lblProvidera;
    @BindView(R.id.txtProvider)
    AnyTextView txtProvider;
    @BindView(R.id.lblService)
    AnyTextView lblService;
    @BindView(R.id.txtService)
    AnyTextView txtService;
    /**
     * Created in onCreate from the host activity and used only by createSpaReservation.
     */
    SpaManager spaManager;
    /**
     * Target fragment from onCreate, cast to the callback type and possibly null; after a
     * successful submit it is told with a null argument before this screen pops.
     */
    OnItemClickCallback callback;
    // 2 = create reservation, 1 = edit reservation
    int keyFrom;
    SpaReservation spaReservation;
    /**
     * After any switch tap at most one of these three flags is true, and all three can be false.
     * The default of "both" alone makes getGender report "Any" for holding-area spa types.
     */
    private boolean isMaleProvider = false;
    private boolean isFemaleProvider = false;
    private boolean isBothProviders = true;
    /**
     * Root view kept so setEventListeners can attach the keyboard-hiding touch listener to it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_spa_reservation, container, false);
        // Fills the @BindView fields; every later method that touches a view depends on this
        // having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linTwoH4);
        themeManager.applyPrimaryFontColor(lblAddGuestDetails);
        themeManager.applyPrimaryFontColor(lblProvider);
        themeManager.applySecondaryColor(linThreeH1);
        themeManager.applySecondaryColor(linTwoH1);
        themeManager.applyPrimaryFontColor(lblDuration);
        themeManager.applyPrimaryFontColor(txtDuration);
        themeManager.applyPrimaryFontColor(lblDate);
        themeManager.applyPrimaryFontColor(txtDate);
        themeManager.applyPrimaryFontColor(lblTime);
        themeManager.applyPrimaryFontColor(txtTime);
        themeManager.applyPrimaryFontColor(lblComments);
        themeManager.applyPrimaryFontColor(edtComments);
        themeManager.applyPrimaryFontColor(txtProvider);
        themeManager.applyPrimaryFontColor(lblProvidera);
        themeManager.applyPrimaryFontColor(lblService);
        themeManager.applyPrimaryFontColor(txtService);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Key 2 hides the right icon. Key 1 installs an edit icon. Any other key leaves the bar
        // with only the base setup.
        if (getKeyFrom() == 2) {
            customTopBar.hideRightIcon();
            customTopBar.setTitle("Spa Reservation");
        } else if (getKeyFrom() == 1) {
            customTopBar.setTitle("Edit Reservation");
            customTopBar.showRightButton();
            customTopBar.setRightMenuClickListener(R.drawable.ic_edit_black_24dp, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpaDetailsFragment fragment = new SpaDetailsFragment();
                    fragment.setTargetFragment(SpaReservationFragment.this, -1);
                    Bundle b = new Bundle();
                    // Serialises the current reservation, through the instrumentation wrapper when
                    // gson is a Gson instance, so the details screen receives its own copy under
                    // KEY_RESERVATION.
                    b.putString("KEY_RESERVATION", !(gson instanceof Gson) ? gson.toJson(spaReservation) : GsonInstrumentation.toJson(gson, spaReservation));
                    fragment.setArguments(b);
                    replaceFragment(fragment);
                }
            });
        }
        Utilities.log(SpaReservationFragment.class.getSimpleName(), "Custom top bar");
    }

    public static BaseFragment newInstance() {
        return new SpaReservationFragment();
    }

    @Override
    protected void setEventListeners() {
        // The listener returns false, so touches on the background still reach other handlers and
        // only dismiss the keyboard.
        view.setOnTouchListener(this);
        btnConfirm.setOnClickListener(this);
        switchMale.setOnClickListener(this);
        switchFemale.setOnClickListener(this);
        switchBoth.setOnClickListener(this);
    }

    /**
     * Shows the loader until the response arrives. A valid response shows a dialog whose dismissal
     * notifies the callback and goes back. An invalid one shows the message and leaves the form
     * open for another try.
     */
    private void createSpaReservation(final SpaReservation spaReservation) {
        showLoader();
        // The comment field is copied into the reservation at submit time, so edits typed after
        // loading are included.
        spaReservation.setComment(getText(edtComments));
        SpaReservationModelRequest req = new SpaReservationModelRequest();
        req.setRequestHeader(new RequestHeader(getMemberId()));
        req.setSpaReservation(spaReservation);
        spaManager.createSpaReservation(req, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            if (callback != null) {
                                callback.onItemClicked(null);
                            }
                            SpaReservationFragment.this.onBackPressed();
                        }
                    });
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The gender is recomputed from the switches just before sending, because switch
                // taps only change the flags and not the reservation.
                getSpaReservation().getProviderPreference().setProviderGender(getGender());
                createSpaReservation(getSpaReservation());
                break;
            case R.id.switchMale:
                handleSwitches(R.id.switchMale);
                break;
            case R.id.switchFemale:
                handleSwitches(R.id.switchFemale);
                break;
            case R.id.switchBoth:
                handleSwitches(R.id.switchBoth);
                break;
        }
    }

    /**
     * Each switch toggles its own flag and clears the others, keeping the visual checks in step
     * with the flags. Example from the defaults (both true): tapping Both turns it off and selects
     * Male (male true, both false). Tapping Male then turns Male off too, leaving all flags false,
     * which getGender still reads as "Any".
     */
    private void handleSwitches(int id) {
        switch (id) {

            case R.id.switchMale:
                if (isMaleProvider()) {
                    switchMale.setChecked(false);
                } else {
                    switchMale.setChecked(true);
                }
                setMaleProvider(!isMaleProvider());
                setFemaleProvider(false);
                setBothProviders(false);
                switchFemale.setChecked(false);
                switchBoth.setChecked(false);
                break;
            case R.id.switchFemale:
                if (isFemaleProvider()) {
                    switchFemale.setChecked(false);
                } else {
                    switchFemale.setChecked(true);
                }
                setFemaleProvider(!isFemaleProvider());
                setMaleProvider(false);
                setBothProviders(false);
                switchMale.setChecked(false);
                switchBoth.setChecked(false);
                break;
            case R.id.switchBoth:
                // Turning Both off does not leave everything empty; it falls back to Male.
                if (isBothProviders()) {
                    switchBoth.setChecked(false);
                    setMaleProvider(true);
                    setFemaleProvider(false);
                    switchMale.setChecked(true);

                } else {
                    switchBoth.setChecked(true);
                    setMaleProvider(false);
                    setFemaleProvider(false);
                    switchMale.setChecked(false);
                }
                switchFemale.setChecked(false);
                setBothProviders(!isBothProviders());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate before any view exists, so loadViews and the init methods can assume
        // spaReservation and keyFrom are set.
        callback = (OnItemClickCallback) getTargetFragment();
        String json = getArguments().getString("SPA_RESERVATION");
        setSpaReservation(!(gson instanceof Gson) ? gson.fromJson(json, SpaReservation.class) : GsonInstrumentation.fromJson(gson, json, SpaReservation.class));
        // Replaces any value given earlier through setKeyFrom.
        keyFrom = getArguments().getInt("KEY_FROM");
        spaManager = new SpaManager(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            hideKeyboard();
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // loadViews fills the fields common to both modes. Key 2 builds the create form; every
        // other key, including 1, gets the read-only view.
        loadViews();
        if (getKeyFrom() == 2) {
            initReservation();
        } else {
            initViewReservation();
        }
    }

    private void loadViews() {
        txtService.setText(spaReservation.getServiceName());
        // The duration number is followed by a fixed suffix, so 60 shows as "60 mints".
        txtDuration.setText(spaReservation.getDuration() + " mints");
        lblAddGuestDetails.setText("Appointment for " + getMember().getOnlineName());
        // Reformats the stored date from the MM/dd/yyyy pattern to the EEE, MMM dd pattern.
        txtDate.setText(Utilities.getFormattedDate(spaReservation.getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
        txtTime.setText(getSpaReservation().getReservationStartTime());
    }

    /**
     * The spa type's holding-area flag controls two things here. It decides whether linTwoH4 is
     * visible. It also decides whether the provider label reads "Any" or the assigned provider's
     * first name.
     */
    private void initReservation() {
        // Seeds the provider gender from the current switch flags, so a reservation submitted
        // without touching the switches still carries a gender.
        spaReservation.getProviderPreference().setProviderGender(getGender());
        if (getSpaReservation().getSpaType().getShowHoldingArea()) {
            linTwoH4.setVisibility(View.VISIBLE);
        } else {
            linTwoH4.setVisibility(View.GONE);
        }
        txtProvider.setText(getSpaReservation().getSpaType().getShowHoldingArea() ? "Any" : spaReservation.getProvider().getFirstName());
    }

    private void initViewReservation() {
        Utilities.log(SpaReservationFragment.class.getSimpleName(), "Init edit Reservation");
        // A null provider shows as "Any" instead of a name. The confirm button is hidden and the
        // comment field disabled, so nothing can be submitted in this mode.
        txtProvider.setText(spaReservation.getProvider() != null ? spaReservation.getProvider().getFirstName() : "Any");
        btnConfirm.setVisibility(View.GONE);
        edtComments.setEnabled(false);
        edtComments.setText(getSpaReservation().getComment());
    }

    /**
     * Same setup as initReservation, but it also relabels the button to "Update" and reopens the
     * comment field. Confirm still goes through createSpaReservation.
     */
    private void initEditReservation() {
        Utilities.log(SpaReservationFragment.class.getSimpleName(), "Init edit Reservation");
        spaReservation.getProviderPreference().setProviderGender(getGender());
        if (getSpaReservation().getSpaType().getShowHoldingArea()) {
            linTwoH4.setVisibility(View.VISIBLE);
        } else {
            linTwoH4.setVisibility(View.GONE);
        }
        txtProvider.setText(getSpaReservation().getSpaType().getShowHoldingArea() ? "Any" : getSpaReservation().getProvider().getFirstName());
        btnConfirm.setText("Update");
        btnConfirm.setVisibility(View.VISIBLE);
        edtComments.setEnabled(true);
        edtComments.setText(getSpaReservation().getComment());
    }

    private String getGender() {

        // With a holding-area spa type the switches decide: Male gives "Male", Female gives
        // "Female", and anything else gives "Any". Otherwise the assigned provider's own gender is
        // used whatever the switches say.
        String gender = getSpaReservation().getSpaType().getShowHoldingArea() ? isMaleProvider() ? "Male" : isFemaleProvider() ? "Female" : "Any" : spaReservation.getProvider().getGender();
        return gender;
    }

    private SpaReservee getSpaReservee() {
        // Builds a reservee from the logged-in member's id and full name.
        SpaReservee spaReservee = new SpaReservee();
        spaReservee.setReferenceId(getMemberId());
        spaReservee.setDisplayName(getMember().getFullName());
        return spaReservee;
    }

    public void handleTabs(int tab) {

    }

    /**
     * Receives the reservation edited on the details screen. It replaces the current one,
     * refreshes the shared fields and switches the form into editable update mode.
     */
    @Override
    public void onItemClicked(final Object object) {
        setSpaReservation((SpaReservation) object);
        loadViews();
        initEditReservation();

    }

    public boolean isMaleProvider() {
        return isMaleProvider;
    }

    public void setMaleProvider(boolean maleProvider) {
        isMaleProvider = maleProvider;
    }

    public boolean isFemaleProvider() {
        return isFemaleProvider;
    }

    public void setFemaleProvider(boolean femaleProvider) {
        isFemaleProvider = femaleProvider;
    }

    public int getKeyFrom() {
        return keyFrom;
    }

    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public void setSpaReservation(SpaReservation spaReservation) {
        this.spaReservation = spaReservation;
    }

    public boolean isBothProviders() {
        return isBothProviders;
    }

    public void setBothProviders(boolean bothProviders) {
        isBothProviders = bothProviders;
    }

    public void setKeyFrom(int keyFrom) {
        this.keyFrom = keyFrom;
    }

}
