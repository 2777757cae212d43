/*
 * Presenter that loads the member's valet record through ValetParkingManager and turns each reply
 * into calls on ValetParkingVOps. showParking is the one place where both the stored record and
 * the screen state change. manageParking starts the flow. addRequest and addExperience send data,
 * then show the returned record and message. A main-looper Handler re-runs getStatus every
 * STATUS_REFRESH_MS while the car is requested. onDestroy must be called when the screen goes
 * away: it drops later replies and stops the repeat.
 */
package com.normevo.ccreakta.newdesign.front.valetparking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;
import com.normevo.ccreakta.model.newdesign.valetparking.ValetParking;
import com.normevo.ccreakta.model.newdesign.valetparking.ValetParkingManager;
import com.normevo.ccreakta.model.newdesign.valetparking.ValetParkingRequest;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Presenter of the valet screen. The member's parking status drives the view: 0 no car with the
 * valet (the ticket number can be typed or scanned and the car requested), 1 the car is requested
 * (the status is asked again every half minute), 2 the car has arrived (the arrival time shows and
 * the member can rate the service once).
 */
public class ValetParkingPOpsImpl implements ValetParkingPOps {

    /**
     * Status codes compared with ValetParking.getStatus(). Any other value falls to the default
     * branch of showParking and is shown as no car.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_REQUESTED = 1;
    public static final int STATUS_ARRIVED = 2;
    /**
     * How often the status is asked again while the car is on its way.
     */
    private static final long STATUS_REFRESH_MS = 30000;

    private final Context context;
    private final ValetParkingVOps vOps;
    private final Gson gson;
    private final BasePreferenceHelper prefHelper;
    private final ValetParkingManager valetParkingManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last record shown, and never null: it starts as a new ValetParking, and showParking replaces
     * a null reply with a new one. This lets the checks in addRequest and addExperience read it at
     * once.
     */
    private ValetParking valetParking = new ValetParking();
    /**
     * Rating and comment for the feedback form. remarks stays empty until a face is tapped, and
     * both are cleared after a send.
     */
    private String remarks = "";
    private String comments = "";
    /**
     * Set by onDestroy. Once it is true, showParking ignores every reply, so callbacks that arrive
     * after the screen closes touch no view and schedule no refresh.
     */
    private boolean destroyed = false;

    /**
     * Silent refresh: it reloads the status without the loader, and showParking, run on the reply,
     * decides whether to schedule it again.
     */
    private final Runnable refreshStatus = new Runnable() {
        @Override
        public void run() {
            getStatus(getMemberId(), false);
        }
    };

    public ValetParkingPOpsImpl(Context context, ValetParkingVOps vOps, Gson gson, BasePreferenceHelper prefHelper, BasePreferenceHelper preferenceHelper) {
        this.context = context;
        this.vOps = vOps;
        this.gson = gson;
        // The first helper is used; the second only when the first is null.
        this.prefHelper = prefHelper != null ? prefHelper : preferenceHelper;
        this.valetParkingManager = new ValetParkingManager(context);
    }

    private int getMemberId() {
        // Read on each call from the Configuration singleton, so a member must be set there before
        // any presenter call.
        return Configuration.getInstance().getMember().getMemberId();
    }

    @Override
    public void manageParking() {
        // The bar is set up and the form disabled first, so nothing can be tapped until the first
        // status reply decides the state.
        vOps.checkForTopBar();
        vOps.showDisabledView();
        getStatus(getMemberId(), true);
    }

    @Override
    public void getStatus(int memberId, final boolean showLoader) {
        // showLoader is false for timed refreshes and for updateParking, so only the first load
        // shows a spinner.
        if (showLoader) {
            vOps.showLoaders();
        }
        valetParkingManager.getStatus(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (showLoader) {
                    vOps.hideLoaders();
                }
                // The cast expects the reply to hold a ValetParking; a null one becomes an empty
                // record in showParking.
                showParking((ValetParking) response.getResponse());
            }
        });
    }

    @Override
    public void addRequest(int memberId, String valetNos) {
        // Null, empty and blank ticket numbers are all refused with the field outlined in red, and
        // nothing is sent.
        if (Utilities.isNullOrEmpty(valetNos) || valetNos.trim().isEmpty()) {
            vOps.loadRedCorneredEdtBackground();
            vOps.showMessage("Please enter your valet ticket number.");
            return;
        }
        // Checks the last shown record, so another tap while a request is pending sends nothing.
        if (valetParking.getStatus() == STATUS_REQUESTED) {
            vOps.showMessage("Your car has already been requested.");
            return;
        }
        vOps.loadDefaultEdtBackground();
        vOps.showLoaders();
        // The ticket is sent trimmed, so " 123 " goes out as "123".
        valetParkingManager.addRequest(new ValetParkingRequest(memberId, valetNos.trim()), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                vOps.hideLoaders();
                showParking((ValetParking) response.getResponse());
                vOps.showMessage(response.getResponseMessage());
            }
        });
    }

    @Override
    public void updateParking(int parkingId, String parkingGuid) {
        // Reloads the member's status without a loader; the returned record, not the passed ids,
        // sets the screen.
        getStatus(getMemberId(), false);
    }

    @Override
    public void addExperience() {
        // Only an arrived car without feedback can be rated, so taps after a send do nothing.
        if (valetParking.getStatus() != STATUS_ARRIVED || valetParking.isReceivedFeedback()) {
            return;
        }
        if (Utilities.isNullOrEmpty(remarks)) {
            vOps.showMessage("Please tap a face to rate your experience.");
            return;
        }
        vOps.showLoaders();
        valetParkingManager.addMemberExperience(new SurveyFeedback(valetParking.getParkingId(), remarks, comments), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                vOps.hideLoaders();
                // Cleared only once the reply comes, so a new rating needs a new face tap.
                remarks = "";
                comments = "";
                vOps.resetFeedBackScreen();
                showParking((ValetParking) response.getResponse());
                vOps.showMessage(response.getResponseMessage());
            }
        });
    }

    @Override
    public void manageExperience(boolean positive) {
        // The stored remark is the word Happy or Sad, which is sent as is with the survey.
        remarks = positive ? "Happy" : "Sad";
        if (positive) {
            vOps.showHappyClicked();
        } else {
            vOps.showSadClicked();
        }
    }

    @Override
    public void manageExperienceComments(String message) {
        comments = message;
    }

    @Override
    public void onDestroy() {
        // The flag is set before the callback is removed, so a reply still on its way cannot post
        // a new refresh.
        destroyed = true;
        handler.removeCallbacks(refreshStatus);
    }

    /**
     * Puts the screen in the state of the parking record.
     */
    private void showParking(ValetParking parking) {
        if (destroyed) {
            return;
        }
        // An exception thrown while updating the view is only logged. The rest of this update
        // stops, but the app does not crash.
        try {
            valetParking = parking != null ? parking : new ValetParking();
            // Any pending refresh is dropped first, so at most one is ever queued. Only the
            // requested branch posts a new one, so arrival or no car ends the polling.
            handler.removeCallbacks(refreshStatus);
            switch (valetParking.getStatus()) {
                case STATUS_REQUESTED:
                    vOps.setSubmitButtonType(1);
                    vOps.showSubmitButtonText("Car Requested");
                    vOps.setReceiptNo(valetParking.getReceiptNumber());
                    vOps.disableSearchView();
                    vOps.showArrivedTime("Your car has been requested (ticket " + valetParking.getReceiptNumber() + "). We will let you know when it arrives.");
                    vOps.showDisabledView();
                    // Polls again after 30 s. The reply comes back here, and this repeats until
                    // the status changes.
                    handler.postDelayed(refreshStatus, STATUS_REFRESH_MS);
                    break;
                case STATUS_ARRIVED:
                    vOps.setSubmitButtonType(2);
                    vOps.showSubmitButtonText("Car Arrived");
                    vOps.setReceiptNo(valetParking.getReceiptNumber());
                    vOps.disableSearchView();
                    vOps.showArrivedTime("Your car arrived at " + valetParking.getArrivedTime() + ".");
                    // The form stays disabled once feedback has been given; otherwise it opens for
                    // one rating.
                    if (valetParking.isReceivedFeedback()) {
                        vOps.showDisabledView();
                    } else {
                        vOps.hideDisabledView();
                    }
                    break;
                // Status 0 and any unknown value reset the form to an empty ticket field.
                default:
                    vOps.setSubmitButtonType(0);
                    vOps.showSubmitButtonText("Request Car");
                    vOps.setReceiptNo("");
                    vOps.setReceiptHint("Valet ticket number");
                    vOps.enabledSearchView();
                    vOps.hideArrivedTime();
                    vOps.showDisabledView();
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
