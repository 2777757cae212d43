/*
 * Shows one parking lot's details read-only by reusing the reservation-details layout. onCreate
 * turns the JSON strings stored under "key_parking" and "key_parking_lot" in the arguments into
 * Parking and ParkingLot objects. onCreateView inflates the layout and binds the fields.
 * onViewCreated hides the reservation-only rows and fills in the lot's data. Because
 * loadParkingInfo dereferences both objects, the arguments must be set before the fragment is
 * created.
 */
package com.normevo.ccreakta.fragments.parking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.parking.Parking;
import com.normevo.ccreakta.dao.parking.ParkingLot;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

import java.util.ArrayList;

@Instrumented
@Deprecated
public class ParkingLotDetailsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Some ids from the reservation layout hold parking data: the reservation title view shows the
     * parking name, and the date label and value (lblAvailablePercentage, txtPercentage) show
     * availability.
     */
    @BindView(R.id.txtReservationDetails)
    AnyTextView txtParkingName;
    @BindView(R.id.lblLocation)
    AnyTextView lblLocation;
    @BindView(R.id.txtAreaValue)
    AnyTextView txtLocationValue;
    @BindView(R.id.lblPartyOf)
    AnyTextView lblPartyOf;
    @BindView(R.id.txtPartyOf)
    AnyTextView txtPartyOf;
    @BindView(R.id.lblDate)
    AnyTextView lblAvailablePercentage;
    @BindView(R.id.txtDate)
    AnyTextView txtPercentage;
    @BindView(R.id.lblTime)
    AnyTextView lblTime;
    @BindView(R.id.txtTime)
    AnyTextView txtTime;
    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.linOneH1)
    LinearLayout linOneH1;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;

    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;

    @BindView(R.id.linGuestFields)
    LinearLayout linGuestFields;

    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;

    @BindView(R.id.lblComments)
    AnyTextView lblComments;

    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;

    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;

    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;

    @BindView(R.id.scrollParent)
    ScrollView scrollParent;

    @BindView(R.id.linPartyOf)
    LinearLayout linPartyOf;
    @BindView(R.id.linDate)
    LinearLayout linDate;
    @BindView(R.id.linTime)
    LinearLayout linTime;

    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;

    /**
     * Set in onCreate from the "key_parking" argument; it is null before that runs.
     */
    private Parking parking;

    /**
     * Hides the party, time, guest-section, comments and confirm views, so only the title,
     * location row and date row stay visible. It needs the bound fields, so it must run after
     * ButterKnife.bind.
     */
    private void initViews() {
        linTwoH1.setVisibility(View.GONE);
        linPartyOf.setVisibility(View.GONE);
        linTime.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        edtComments.setVisibility(View.GONE);
        linThreeH1.setVisibility(View.GONE);
    }

    /**
     * Both getters must return non-null here; if an argument string was absent, Gson returns null
     * and these calls throw NullPointerException.
     */
    private void loadParkingInfo() {
        txtParkingName.setText(getParking().getParkingName());
        txtLocationValue.setText(getParkingLot().getParkingLotName());
        lblAvailablePercentage.setText("Available Percentage:");
        // The value's string form is followed by a percent sign, so an availability of 42 shows as
        // "42%".
        txtPercentage.setText(getParkingLot().getAvailablePercentage() + "%");
    }

    /**
     * Set in onCreate from the "key_parking_lot" argument.
     */
    private ParkingLot parkingLot;

    /**
     * Returns a fragment with no arguments. The caller must call setArguments with both JSON keys
     * before the fragment is created, because onCreate reads getArguments() unconditionally and
     * would fail on null.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new ParkingLotDetailsFragment();
        return fragment;
    }

    /**
     * Styles the bound views through themeManager. It also styles the views that initViews hides,
     * so they look right if they are shown again. It needs the fields bound first.
     */
    @Override
    protected void applyFragmentTheme() {


        themeManager.applyB1TextStyle(txtParkingName);
        // The list is typed Object so that the text views and the edit text can share one primary
        // font colour call.
        ArrayList<Object> fontList = new ArrayList<>();
        fontList.add(lblLocation);
        fontList.add(lblPartyOf);
        fontList.add(lblAvailablePercentage);
        fontList.add(lblTime);
        fontList.add(txtPartyOf);
        fontList.add(txtPercentage);
        fontList.add(txtTime);
        fontList.add(edtComments);
        fontList.add(txtLocationValue);
        fontList.add(lblComments);
        themeManager.applyGroupPrimaryFontColor(fontList);
        themeManager.applySecondaryColor(txtParkingName);
        themeManager.applySecondaryColor(linTwoH1);
        themeManager.applyPrimaryColor(linContent);
        themeManager.applyH2ViewStyle(linThreeH1);
        themeManager.applySecondaryFontColor(txtParkingName);
        themeManager.applySecondaryFontColor(lblAddGuestDetails);
        // Tints the comments field's background shape with the palette's divider colour.
        themeManager.setShapeBackgroundColorEditText(edtComments.getBackground(), theme.getPalette().getDividerColor().getColorCode());

    }

    public Parking getParking() {
        return parking;
    }

    public ParkingLot getParkingLot() {
        return parkingLot;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Reads both arguments as JSON strings and deserializes them through the New Relic Gson
     * wrapper, using the gson instance from the base class. This happens before any view exists,
     * so the data is ready for onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String parkingBundle = getArguments().getString("key_parking");
        String parkingLotBundle = getArguments().getString("key_parking_lot");

        setParking(GsonInstrumentation.fromJson(gson, parkingBundle, Parking.class));
        setParkingLot(GsonInstrumentation.fromJson(gson, parkingLotBundle, ParkingLot.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing attachToRoot as false leaves attaching the view to the fragment machinery. bind
        // then fills every @BindView field and throws if any id is missing from this layout.
        view = inflater.inflate(R.layout.fragment_reservation_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * initViews must run before loadParkingInfo, and both rely on the binding done in
     * onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadParkingInfo();
    }

    /**
     * Clears the right and notification icons from the shared top bar and sets this screen's
     * title.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.hideNotificationIcon();
        customTopBar.setTitle("Parking Details");
    }

    @Override
    protected void setEventListeners() {

    }

    /**
     * Used by onCreate; a later call only reaches the screen if loadParkingInfo runs again.
     */
    public void setParking(Parking parking) {
        this.parking = parking;
    }

    public void setParkingLot(ParkingLot parkingLot) {
        this.parkingLot = parkingLot;
    }
}
