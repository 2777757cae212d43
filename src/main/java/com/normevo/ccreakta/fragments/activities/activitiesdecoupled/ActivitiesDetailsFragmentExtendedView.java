/*
 * Drives the reservation detail form for one activity slot. It decodes the slot, the area and the
 * sheet, area or trainer views from JSON arguments, and then handleReservation picks a mode
 * (read-only, new, owner edit, secondary-member edit or delete-only) that fills and locks the
 * fields. The reservation object taken from the slot is shared state. Every picker selection
 * changes it and then schedules a debounced criteria request to
 * ActivityPresenterOperationsImplExtended. The load, show and reset overrides receive lists of
 * areas, times, durations and trainers and match them against the reservation to set the
 * per-picker index fields and labels. Confirm checks the labels and submits through
 * activitiesManager.reserve, leaving the view unblocks the reservation, and handleReservation
 * relies on getArgumentsData having set the reservation and header first.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityReservationMemberSearch;
import com.normevo.ccreakta.dao.activities.ActivityReservationType;
import com.normevo.ccreakta.dao.activities.ActivityResource;
import com.normevo.ccreakta.dao.activities.ActivitySheetView;
import com.normevo.ccreakta.dao.activities.ActivitySlot;
import com.normevo.ccreakta.dao.activities.ActivityTrainerView;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.dao.activities.TimeSlot;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.extend.AvailableTime;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeSheetReservationResponse;
import com.normevo.ccreakta.dialogs.ActivitiesDependantsDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.activities.ActivityMemberSearchFragment;
import com.normevo.ccreakta.fragments.buddy.share.ChatShareFragment;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.ActivitiesResourceBinder;

import java.util.ArrayList;

/**
 * Implements the extended activity view interface plus the click, picker and received-data
 * callbacks. One instance is therefore both the form's controller and the listener for every
 * field, for the NextGenPicker and for the member search result. Each picker has its own index
 * field, so a reopened picker starts at the current choice. The object returned by
 * getReservation() is the one that all these paths edit.
 */
@Instrumented
public class ActivitiesDetailsFragmentExtendedView extends BaseActivitiesDetailsFragment implements ActivityViewOperationsExtended, View.OnClickListener, CallbackNextGenPicker, OnReceivedCallBack {
    private static final long WAIT_TIME = 1500;
    /**
     * Delay in milliseconds before a criteria request is sent.
     * createActivityReservationViewCriteria removes every pending message on handler before
     * posting, so a burst of picker changes sends one request 500 ms after the last change.
     */
    private static final long WAIT_TIME_SEARCH_CRITERIA = 500;
    /**
     * Created in initPresenters with this fragment as its view. List lookups, player bookkeeping
     * through its activityPlayers list and the criteria request all go through it.
     */
    ActivityPresenterOperationsImplExtended activityPresenter;
    /**
     * Codes passed to NextGenPicker.setType and reported back by its callbacks. onClick,
     * showPickerInfo, showDownArrows and showUpArrow switch on them to know which field the picker
     * currently serves.
     */
    public static final int PICKER_NONE = 0;
    public static final int PICKER_SLOT_DURATIONS = 1;
    public static final int PICKER_TYPE = 2;
    public static final int PICKER_TRAINER_NAME = 3;
    public static final int PICKER_TRAINER_FROM_TIME = 4;
    public static final int PICKER_TRAINER_DURATION = 5;
    public static final int PICKER_RESOURCE = 6;
    public static final int PICKER_AREAS = 7;
    public static final int PICKER_AREA_AVAILABLE_TIMES = 8;
    public static final int PICKER_AREA_DURATIONS = 9;
    private final int NEW_RESERVATION = 0;
    private final int EDIT_RESERVATION = 1;
    private ArrayList<String> trainerStartTimes = new ArrayList<>();
    /**
     * Trainer durations in minutes, filled by loadTrainersDurations. trainerDurationIndex points
     * into this list whenever a trainer end time is derived from the trainer start time.
     */
    private ArrayList<Integer> trainersDurations = new ArrayList<>();
    private ArrayList<Trainer> trainers;
    private ActivityTrainerView trainerView;
    private ActivityAreaView activityAreaView;
    private ActivitySheetView activitySheetView;
    private ActivitySlot activitySlot;
    /**
     * Selected positions in the matching picker lists. setValuesWithIndex opens a picker at these
     * positions, the load methods set them when a current value matches an entry, and the reset
     * methods put them back to 0.
     */
    private int slotDurationIndex = 0;
    private int activityTypeIndex = 0;
    private int trainerNameIndex = 0;
    private int trainerFromIndex = 0;
    private int trainerDurationIndex = 0;
    private int areaIndex = 0;
    private int areaAvailableTimeIndex = 0;
    private int areaDurationIndex = 0;
    /**
     * Area start times from loadAreaAvailableTimes. The PICKER_AREA_AVAILABLE_TIMES case reads the
     * chosen entry by index, so the picker values must be in the same order as this list.
     */
    private ArrayList<AvailableTime> availableTimes;
    private ArrayList<Integer> areaDurations;
    /**
     * Dependants stored by persistDependants. A tap on a guest name offers them in
     * ActivitiesDependantsDialog when dependants without an owner are allowed.
     */
    private ArrayList<Member> dependants;
    /**
     * Kept so clearClientId can dismiss the dialog when the fragment pauses.
     */
    private ActivitiesDependantsDialog dependantsDialog;
    /**
     * Areas from loadAreas. The PICKER_AREAS case maps the picked index back into this list to get
     * the area id and the default player count.
     */
    private ArrayList<ActivityArea> areas;
    /**
     * Trainer start times from loadTrainerAvailableTimes. setDefaultValuesForTrainer and the
     * trainer-start branch take entry 0 as the default.
     */
    private ArrayList<AvailableTime> trainerAvailableTimes;
    /**
     * Posts only the debounced criteria runnable. sendBackAfterHole creates its own Handler, so
     * clearing this one never cancels the back navigation.
     */
    private Handler handler = new Handler();
    /**
     * Header taken from whichever sheet, area or trainer view the arguments carried. When it is
     * null, getArgumentsData shows an error and does not load the reservation, and onDestroyView
     * and clearClientId skip their cleanup.
     */
    private SheetRequestHeader sheetRequestHeader;
    /**
     * Sheet name read from the arguments. It is sent as fromSheetName in each criteria, and
     * createReservation compares it with "activitySheet" to decide whether a trainer or an area is
     * required.
     */
    private String sheetType;
    /**
     * Set from the KEY_EDITABLE argument. When false, handleReservation shows an existing
     * reservation read-only before any ownership check is made.
     */
    private boolean editable = true;
    /**
     * Last criteria built by the debounced runnable; onDestroyView sets it back to null.
     */
    private ActivityReservationViewSearchCriteria criteria = null;
    /**
     * True until the first criteria is built, so only that first request is marked fromSheet.
     */
    private boolean firstLoad = true;
    /**
     * onCreate sets this to false, so the first onStart only re-arms it; every later onStart calls
     * sendBackAfterHole.
     */
    private boolean enableGoBack = true;
    /**
     * One PlayerActivity per guest row, appended by showGuest in the same order as the rows in
     * linGuestFields. Index 0 in both therefore refers to the first row, which is the one the
     * dependants dialog replaces.
     */
    private ArrayList<PlayerActivity> playerActivities = new ArrayList<>();
    /**
     * Set through setPreviousTime. When present, it is sent as the previous start time instead of
     * the reservation's own start time.
     */
    private String previousTime = null;
    /**
     * The resource label whose picker was opened last, so that a touch on the scroll parent can
     * turn its arrow back down.
     */
    private TextView textResource;
    /**
     * Set the first time the fallback in showMessageDialogWithNavigation restores an old criteria.
     * The restore therefore happens at most once per instance, and later errors just go back.
     */
    private boolean fallBack;


    /**
     * Returns an instance with no arguments. getArgumentsData reads every value from the
     * arguments, so the caller must set them before the fragment starts.
     */
    public static BaseFragment newInstance() {
        return new ActivitiesDetailsFragmentExtendedView();
    }

    /**
     * This methods apply the fragment theme in runtime
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applyBackgroundColor(pickerRoot);
        themeManager.applyNumberPickerBackground(genericSinglePicker);
        themeManager.applySecondaryColor(txtReservationDetails);
        themeManager.applySecondaryColor(lblTrainers);
        themeManager.applySecondaryColor(linOne1H1);
        themeManager.applySecondaryFontColor(txtReservationDetails);
        themeManager.applySecondaryColor(lblTrainers);
        themeManager.applySecondaryFontColor(lblTrainers);
        themeManager.applySecondaryFontColor(lblAddGuestDetails);
        themeManager.applySecondaryColor(linTwoH1);
        themeManager.applyPrimaryColor(linOne1Content);
        themeManager.applyPrimaryColor(linThreeH1);
        themeManager.applyPrimaryColor(linOneH1);
        themeManager.applyPrimaryColor(linContent3);
        // The comment box background takes the palette's divider color.
        themeManager.setShapeBackgroundColorEditText(edtComments.getBackground(),theme.getPalette().getDividerColor().getColorCode());

        //Add guest button
        imgBtnAddGuests.setImageDrawable(getDrawable(R.drawable.ic_add_guest));
        // The add-guest icon is tinted with the secondary font color, the same color as the header
        // text themed above.
        themeManager.applyIconsColorFilter(imgBtnAddGuests, theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        // The labels and values are collected so that applyGroupPrimaryFontColor can color all of
        // them in one call.
        ArrayList<Object> fontList = new ArrayList<>();
        fontList.add(lblStartTime);
        fontList.add(txtStartTimeValue);
        fontList.add(lblType);
        fontList.add(txtTypeValue);
        fontList.add(lblDuration);
        fontList.add(txtDurationValue);
        fontList.add(lblLookingForPartner);
        fontList.add(lblTrainers);
        fontList.add(lblTrainerName);
        fontList.add(txtTrainerNameValue);
        fontList.add(lblTrainerFrom);
        fontList.add(txtTrainerFromValue);
        fontList.add(lblTrainerDuration);
        fontList.add(txtTrainerDurationValue);
        fontList.add(lblComments);
        fontList.add(edtComments);
        fontList.add(lblLocation);
        fontList.add(txtArea);
        fontList.add(txtDateValue);
        fontList.add(lblDate);
        themeManager.applyGroupPrimaryFontColor(fontList);
        // Each field group gets its own underline drawable from the same resource.
        // drawableDuration is reused for the duration, area and start time fields, and
        // drawableTrainer for the three trainer fields.
        drawable = getDrawable(R.drawable.ic_under_line_field);
        drawableTrainer = getDrawable(R.drawable.ic_under_line_field);
        drawableDuration = getDrawable(R.drawable.ic_under_line_field);
        drawableTypes = getDrawable(R.drawable.ic_under_line_field);

        // Underlines are tinted with the primary font color, the same color as the text above
        // them.
        txtTypeValue.setBackground(themeManager.getColoredDrawable(drawableTypes, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        txtDurationValue.setBackground(themeManager.getColoredDrawable(drawableDuration, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        txtArea.setBackground(themeManager.getColoredDrawable(drawableDuration, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        txtStartTimeValue.setBackground(themeManager.getColoredDrawable(drawableDuration, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        txtTrainerNameValue.setBackground(themeManager.getColoredDrawable(drawableTrainer, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        txtTrainerFromValue.setBackground(themeManager.getColoredDrawable(drawableTrainer, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        txtTrainerDurationValue.setBackground(themeManager.getColoredDrawable(drawableTrainer, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
    }

    @Override
    public void clearAllMembers() {
        // Only the guest rows are removed. playerActivities keeps its entries until
        // clearPlayersArray empties it.
        try {
            linGuestFields.removeAllViews();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void clearPlayersArray() {
        try {
            if (playerActivities != null) {
                playerActivities.clear();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Schedules a criteria request that describes the reservation's current area, times, trainer
     * and type; the presenter's getActivityView receives it together with the member id. Most
     * picker selections end in this method, so this is where the form's state reaches the
     * presenter.
     */
    @Override
    public void createActivityReservationViewCriteria(final ActivityReservation reservation) {
        try {
            // The reservation passed in is read when the runnable fires, not when it is posted.
            // Changes made to it during the 500 ms wait are therefore included, as are the
            // fragment's area, header, previousTime and type at that moment.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checks the fragment's own reservation rather than the parameter; if none
                        // is set, nothing is sent.
                        if (getReservation() != null) {
                            criteria = new ActivityReservationViewSearchCriteria();
                            if (firstLoad) {
                                firstLoad = false;
                                criteria.setFromSheet(true);
                            } else {
                                criteria.setFromSheet(false);
                            }
                            criteria.setSiteId(getMember().getSiteId());
                            criteria.setCompanyId(getMember().getCompanyId());
                            criteria.setReservationId(reservation.getReservationId());
                            // Area id choice: with an activity area selected, the reservation's
                            // area id is sent; with neither an area nor an area view, 0 is sent;
                            // otherwise the area view's own area id is used.
                            if (getActivityArea() != null) {
                                criteria.setPreviousAreaId(criteria.getAreaId());
                                criteria.setAreaId(reservation.getAreaId());
                            } else if (getActivityAreaView() == null) {
                                criteria.setAreaId(0);
                                criteria.setPreviousAreaId(0);
                            } else {
                                criteria.setPreviousAreaId(criteria.getAreaId());
                                criteria.setAreaId(getActivityAreaView().getActivityArea().getAreaId());
                            }
                            criteria.setForDate(reservation.getReservationDate());
                            // selectedActivity supplies the activity id, while the date and both
                            // times come from the reservation.
                            criteria.setActivityId(selectedActivity.getActivityId());
                            criteria.setStartTime(reservation.getReservationStartTime());
                            criteria.setEndTime(reservation.getReservationEndTime());
                            if (reservation.getTrainer() != null) {
                                criteria.setTrainerId(reservation.getTrainer().getTrainerId());
                            }
                            // A trainer id of 0 (no trainer, or a trainer with id 0) makes the
                            // trainer window equal to the reservation window. With a trainer, its
                            // start and end each fall back separately to the reservation's time.
                            // For example, a reservation from 10:00 to 11:00 with a trainer
                            // starting at 10:30 and no end sends a trainer window of 10:30 to
                            // 11:00.
                            if (criteria.getTrainerId() == 0) {
                                criteria.setTrainerStartTime(reservation.getReservationStartTime());
                                criteria.setTrainerEndTime(reservation.getReservationEndTime());
                            } else {
                                if (getReservation().getTrainer() != null) {
                                    if (getReservation().getTrainer().getStartTime() != null) {
                                        criteria.setTrainerStartTime(getReservation().getTrainer().getStartTime());
                                    } else {
                                        criteria.setTrainerStartTime(reservation.getReservationStartTime());
                                    }
                                    if (getReservation().getTrainer().getEndTime() != null) {
                                        criteria.setTrainerEndTime(getReservation().getTrainer().getEndTime());
                                    } else {
                                        criteria.setTrainerEndTime(reservation.getReservationEndTime());
                                    }
                                }
                            }
                            criteria.setFromSheetName(sheetType);
                            // A previousTime set through setPreviousTime takes priority over the
                            // reservation start time.
                            if (previousTime != null) {
                                criteria.setPreviousStartTime(previousTime);
                            } else {
                                criteria.setPreviousStartTime(reservation.getReservationStartTime());
                            }
                            if (getSheetRequestHeader() != null) {
                                criteria.setSheetRequestHeader(getSheetRequestHeader());
                            }
                            // The reservation type id is sent only when the reservation has a
                            // type.
                            if (getReservation().getReservationType() != null) {
                                ActivityReservationType activityReservationType = getReservation().getReservationType();
                                criteria.setReservationTypeId(activityReservationType.getReservationTypeId());
                            }
                            activityPresenter.getActivityView(criteria, getMemberId());
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            };
            // Removing every pending callback first is what turns repeated calls into a single
            // request.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, WAIT_TIME_SEARCH_CRITERIA);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void disableAddGuests() {
        imgBtnAddGuests.setEnabled(false);
    }

    public ActivityAreaView getActivityAreaView() {
        return activityAreaView;
    }

    public ActivitySheetView getActivitySheetView() {
        return activitySheetView;
    }

    public ActivitySlot getActivitySlot() {
        return activitySlot;
    }

    public int getActivityTypeIndex() {
        return activityTypeIndex;
    }

    public int getAreaAvailableTimeIndex() {
        return areaAvailableTimeIndex;
    }

    public int getAreaDurationIndex() {
        return areaDurationIndex;
    }

    public ArrayList<Integer> getAreaDurations() {
        return areaDurations;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public ArrayList<ActivityArea> getAreas() {
        return areas;
    }

    /**
     * Decodes the launch arguments with the shared gson: the slot and the selected area always,
     * then either the sheet view or the area and trainer views. The sheet request header comes
     * from whichever view is present. The reservation is loaded only once a header exists.
     */
    @Override
    public void getArgumentsData() {
        try {
            super.getArgumentsData();
            // Get Activity Slot
            String json = this.getArguments().getString("key_activity_slot");
            sheetType = this.getArguments().getString("key_sheet_type");
            Gson gson = this.gson;
            ActivitySlot activitySlot = gson.fromJson(json, ActivitySlot.class);
            setActivitySlot(activitySlot);
            // Get Activity Area
            json = this.getArguments().getString("key_activity_selected_area");
            ActivityArea area = gson.fromJson(json, ActivityArea.class);
            setActivityArea(area);

            // A sheet view takes precedence; the area and trainer views are read only when it is
            // absent or null.
            if (getArguments().containsKey("key_activity_sheet_view") && getArguments().getString("key_activity_sheet_view") != null) {
                json = this.getArguments().getString("key_activity_sheet_view");
                ActivitySheetView view = gson.fromJson(json, ActivitySheetView.class);
                setActivitySheetView(view);
                if (getActivitySheetView() != null) {
                    setSheetRequestHeader(activitySheetView.getSheetRequestHeader());
                }
            } else {
                if (getArguments().containsKey("key_activity_area_view") && getArguments().getString("key_activity_area_view") != null) {
                    json = this.getArguments().getString("key_activity_area_view");
                    ActivityAreaView activityAreaView = gson.fromJson(json, ActivityAreaView.class);
                    setActivityAreaView(activityAreaView);
                    if (getActivityAreaView() != null) {
                        setSheetRequestHeader(getActivityAreaView().getSheetRequestHeader());
                    }
                }
                // When both an area view and a trainer view arrive, the trainer view is read
                // second, so its header replaces the area view's header.
                if (getArguments().containsKey("key_activity_trainer_view") && getArguments().getString("key_activity_trainer_view") != null) {
                    json = this.getArguments().getString("key_activity_trainer_view");
                    ActivityTrainerView activityTrainerView = gson.fromJson(json, ActivityTrainerView.class);
                    setTrainerView(activityTrainerView);
                    if (getTrainerView() != null) {
                        setSheetRequestHeader(getTrainerView().getSheetRequestHeader());
                    }
                }
            }
            // A null header means none of the views supplied one. The reservation is then left
            // unset and an error dialog is shown.
            if (getSheetRequestHeader() == null) {
                showInfoDialog(this.getActivity().getString(R.string.str_some_thing_wrong));
            } else {
                // The reservation is the slot's embedded reservation, and it is marked editable
                // because handleReservation needs that for its edit branches. The fragment-level
                // editable flag below is separate and defaults to true.
                setReservation(getActivitySlot().getReservationActivities());
                getReservation().setEditable(true);
                if (getActivityArea() != null) {
                    // The selected area's default player count becomes the guest limit passed to
                    // member searches.
                    setMaxGuests(getActivityArea().getDefaultNoOfPlayers());
                }
                if (getArguments().containsKey("KEY_EDITABLE")) {
                    setEditable(getArguments().getBoolean("KEY_EDITABLE"));
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    public ArrayList<AvailableTime> getAvailableTimes() {
        return availableTimes;
    }

    public String getPreviousTime() {
        return previousTime;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public int getSlotDurationIndex() {
        return slotDurationIndex;
    }

    public ArrayList<AvailableTime> getTrainerAvailableTimes() {
        return trainerAvailableTimes;
    }

    public int getTrainerDurationIndex() {
        return trainerDurationIndex;
    }

    public int getTrainerFromIndex() {
        return trainerFromIndex;
    }

    public int getTrainerNameIndex() {
        return trainerNameIndex;
    }

    public ArrayList<String> getTrainerStartTimes() {
        return trainerStartTimes;
    }

    public ActivityTrainerView getTrainerView() {
        return trainerView;
    }

    public ArrayList<Trainer> getTrainers() {
        return trainers;
    }

    public ArrayList<Integer> getTrainersDurations() {
        return trainersDurations;
    }

    /**
     * Picks the form mode. Branches are tested in order and the first match wins. An existing
     * reservation is shown read-only when the fragment-level editable flag is false. A slot
     * reservation id of 0 starts a new reservation. An existing editable reservation opens in full
     * edit when the current member is its member or its creator; otherwise it opens in
     * loadEditReservationBySecondaryMember or loadEditReservationDeleteOnly, depending on
     * activityPresenter.isMeExist. Anything left over is shown read-only.
     */
    @Override
    public void handleReservation(ActivitySlot activitySlot) {

                if (getReservation() != null && getReservation().getReservationId() > 0 && !isEditable()) {
                    viewReservation(getReservation());
                    // Check for new Reservation
                } else if (getReservation() != null && activitySlot.getReservationActivities().getReservationId() == 0) {
                    loadNewActivityReservation(getReservation());
                }
                // Check for View Activity Reservation with player
                else if (getReservation() != null && getReservation().getReservationId() > 0 && (getReservation().getMemberId() == getMemberId() || getReservation().getRecordCreatedBy() == getMemberId()) && getReservation().isEditable()) {
                    loadEditActivityReservation(getReservation());
                } else if (getReservation() != null && getReservation().getReservationId() > 0 && getReservation().isEditable() && !activityPresenter.isMeExist(getReservation(), getMemberId())) {
                    loadEditReservationBySecondaryMember(getReservation());
                } else if (getReservation() != null && getReservation().getReservationId() > 0 && getReservation().isEditable() && activityPresenter.isMeExist(getReservation(), getMemberId())) {
                    loadEditReservationDeleteOnly(getReservation());
                } else {

                    viewReservation(getReservation());
                }

    }

    /**
     * Acts only when the resource picker is visible, so an arrow is never flipped for a picker
     * that is already closed.
     */
    @Override
    public void hideResourcesPicker(TextView textResource) {
        if (linResourcePicker != null && linResourcePicker.getVisibility() == View.VISIBLE) {
            hidePicker(linResourcePicker, animSlideOutBottom);
            showDownArrow(textResource);
        }
    }

    /**
     * The presenter receives this fragment as its view along with the member id, so its lookups
     * arrive through this class's load, show and reset methods.
     */
    @Override
    public void initPresenters() {
        super.initPresenters();
        activityPresenter = new ActivityPresenterOperationsImplExtended(getActivity(), this, activitiesManager, sportsManager, memberManager, activityProperties, getMemberId());
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Stores area start times and selects one; an empty list changes nothing. With a start time
     * and an area, the exactly matching time is selected, so a reservation start of 09:30 in the
     * list 09:00, 09:30, 10:00 gives index 1; with no match, the label is cleared. With no area,
     * the trainer's start is copied to the reservation when it is in the list, and otherwise the
     * first time becomes the reservation start; the start field is then disabled. An area without
     * a start time clears the label.
     */
    @Override
    public void loadAreaAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        try {
            if (!availableTimes.isEmpty()) {
                txtStartTimeValue.setEnabled(true);
                this.availableTimes = availableTimes;
                if (getReservation().getReservationStartTime() != null && getReservation().getAreaId() != 0) {
                    boolean foundIndex = false;
                    for (int j = 0; j < availableTimes.size(); j++) {
                        if (getReservation().getReservationStartTime().equals(availableTimes.get(j).getStartTime())) {
                            foundIndex = true;
                            setAreaAvailableTimeIndex(j);
                            txtStartTimeValue.setText(availableTimes.get(j).getStartTime());
                            break;
                        }
                    }
                    // In this branch the area id is non-zero, so a missing match is what clears
                    // the label. The reservation's start time is left unchanged.
                    if (!foundIndex || getReservation().getAreaId() == 0) {
                        resetAreaAvailableTimes();
                    }
                } else if (getReservation().getAreaId() == 0) {
                    // With no area, a trainer start that appears in the list sets the reservation
                    // window to the trainer's window and leaves the label empty and the index at
                    // 0.
                    if (getReservation().getTrainer() != null && getReservation().getTrainer().getStartTime() != null && !getReservation().getTrainer().getStartTime().isEmpty()) {
                        boolean foundDefault = false;
                        for (int j = 0; j < availableTimes.size(); j++) {
                            if (getReservation().getTrainer().getStartTime().equals(availableTimes.get(j).getStartTime())) {
                                foundDefault = true;
                                setAreaAvailableTimeIndex(0);
                                txtStartTimeValue.setText("");
                                getReservation().setReservationStartTime(getReservation().getTrainer().getStartTime());
                                getReservation().setReservationEndTime(getReservation().getTrainer().getEndTime());
                                break;
                            }
                        }
                        if (!foundDefault) {
                            loadDefaultAreaTimes();
                        }
                    } else {
                        // Without a trainer start, the first time is stored on the reservation.
                        // resetAreaAvailableTimes then clears only the label and index, so the
                        // reservation keeps that first start time.
                        loadDefaultAreaTimes();
                        resetAreaAvailableTimes();
                    }
                    // With no area chosen, the start time follows the trainer or the default and
                    // cannot be picked.
                    txtStartTimeValue.setEnabled(false);
                } else {
                    resetAreaAvailableTimes();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Durations are in minutes. The current duration is end minus start via getTimeDifference,
     * whose arguments are (end, start). For example, 10:00 to 11:00 gives 60, and with the list
     * 30, 45, 60 that sets index 2 and the label "60 Mins". An empty list changes nothing.
     */
    @Override
    public void loadAreaDurationList(ArrayList<Integer> areaDurations) {
        try {
            if (!areaDurations.isEmpty()) {
                this.areaDurations = areaDurations;
                txtDurationValue.setEnabled(true);
                if (getReservation().getReservationEndTime() != null) {
                    int difference = Utilities.getTimeDifference(getReservation().getReservationEndTime(), getReservation().getReservationStartTime());
                    boolean foundIndex = false;
                    for (int j = 0; j < areaDurations.size(); j++) {
                        if (difference == areaDurations.get(j)) {
                            foundIndex = true;
                            setAreaDurationIndex(j);
                            txtDurationValue.setText(String.valueOf(areaDurations.get(j)) + " Mins");
                            break;
                        }
                    }
                    // With no match and no area, the field is cleared and disabled. With no match
                    // and an area, the first duration is shown as the label, while the index and
                    // end time stay as they were.
                    if (!foundIndex && getReservation().getAreaId() == 0) {
                        resetAreaDurationList();
                        txtDurationValue.setEnabled(false);
                    } else if (!foundIndex && getReservation().getAreaId() > 0 && areaDurations.size() > 0) {
                        txtDurationValue.setText(String.valueOf(areaDurations.get(0)) + " Mins");
                        txtDurationValue.setEnabled(true);
                    }
                } else {
                    // Without an end time, a new reservation takes the first duration and derives
                    // its end from the start, so a 10:00 start with a first duration of 30 gives
                    // 10:30. An edit clears the field instead.
                    if (!isEditReservation()) {
                        txtDurationValue.setText(String.valueOf(areaDurations.get(0)) + " Mins");
                        getReservation().setReservationEndTime(Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), Integer.toString(areaDurations.get(0))));
                        setAreaDurationIndex(0);
                    } else {
                        resetAreaDurationList();
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Stores areas and selects the reservation's area by id. A match sets the index and label and
     * returns. A miss falls back to the first area and writes its id into the reservation. With no
     * area (null or 0), an edit clears the area and a new reservation takes the first area.
     */
    @Override
    public void loadAreas(ArrayList<ActivityArea> areas) {
        try {
            if (!areas.isEmpty()) {
                this.areas = areas;
                if (getReservation().getAreaId() != null && getReservation().getAreaId() != 0) {
                    boolean foundIndex = false;
                    for (int j = 0; j < areas.size(); j++) {
                        // The reservation's area id is boxed (it is checked for null above), and
                        // equals compares the values.
                        if (getReservation().getAreaId().equals(areas.get(j).getAreaId())) {
                            foundIndex = true;
                            setAreaIndex(j);
                            txtArea.setText(areas.get(j).getAreaName());
                            break;
                        }
                    }
                    if (foundIndex) {
                        return;
                    }
                    txtArea.setText(areas.get(0).getAreaName());
                    getReservation().setAreaId(areas.get(0).getAreaId());
                } else {
                    if (isEditReservation()) {
                        resetActivityAreas();
                        return;
                    }
                    txtArea.setText(areas.get(0).getAreaName());
                    getReservation().setAreaId(areas.get(0).getAreaId());
                }
                // Reached only by the two fallbacks, both of which choose the first area.
                setAreaIndex(0);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The guest limit, reservation and selected area are passed to getSearchingCriteriaInsider;
     * any exception is logged.
     */
    @Override
    public void loadDependants() {
        try {
            activityPresenter.getSearchingCriteriaInsider(getMaxGuests(), getReservation(), getActivityArea());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Full edit for the reservation's member or creator. The fields are filled and stay enabled,
     * the confirm button reads Update, players are loaded for self edit, a criteria request is
     * scheduled, a comment watcher writes notes back and the hold timer starts.
     */
    @Override
    public void loadEditActivityReservation(ActivityReservation reservation) {
        try {
            // Edit mode changes later defaults: loadAreas, loadTrainers, loadAreaDurationList and
            // loadTrainersDurations clear a missing value instead of choosing the first list
            // entry.
            setEditReservation(true);

            // The title uses the first player. An empty player list throws here, and the catch
            // then skips the rest of the setup.
            txtReservationDetails.setText("Reservation for " + reservation.getPlayers().get(0).getDisplayName());
            if (getActivityArea() != null) {
                txtArea.setText(getActivityArea().getAreaName());
            } else {
                txtArea.setText("");
            }
            txtStartTimeValue.setText(getActivitySlot().getStartTime());
            // The date is converted from the MM/dd/yyyy pattern to the shorter EEE, MMM dd
            // pattern.
            txtDateValue.setText(Utilities.getFormattedDate(reservation.getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
            switchLookingForPartner.setChecked(reservation.isLookingForPartner());
            edtComments.setText(reservation.getReservationNote());
            btnConfirm.setText("Update");
            checkBoxAgree.setChecked(true);
            // The duration label is end minus start in minutes, so 10:00 to 10:45 shows "45 Mins".
            txtDurationValue.setText(Utilities.getTimeDifference(getReservation().getReservationEndTime(), getReservation().getReservationStartTime()) + " Mins");

            if (getReservation().getTrainer() != null) {
                txtTrainerNameValue.setText(getReservation().getTrainer().getTrainerName());
                txtTrainerDurationValue.setText(Utilities.getTimeDifference(getReservation().getTrainer().getEndTime(), getReservation().getTrainer().getStartTime()) + " Mins");
                txtTrainerFromValue.setText(getReservation().getTrainer().getStartTime());
            }

            activityPresenter.getPlayersForSelfEdit(getMemberId(), getReservation().getPlayers());

            // The type index is found by a case-insensitive name match among the activity's types.
            // With no match, the index keeps its previous value while the label still shows the
            // reservation's type name.
            if (getActivityProperties().isShowReservationTypes()) {
                if (getActivitySlot().getReservationActivities().getReservationType() != null) {
                    if (getSelectedActivity() != null && getSelectedActivity().getTypes() != null) {
                        int i = 0;
                        for (ActivityReservationType type : getSelectedActivity().getTypes()) {
                            if (type.getReservationTypeName() != null && getReservation().getReservationType().getReservationTypeName().equalsIgnoreCase(type.getReservationTypeName())) {
                                setActivityTypeIndex(i);
                                break;
                            }
                            i++;
                        }
                    }
                    txtTypeValue.setText(getReservation().getReservationType().getReservationTypeName());
                }
            } else {
                linReservationType.setVisibility(View.GONE);
            }
            createActivityReservationViewCriteria(getReservation());
            if (!getActivityProperties().isShowTrainers()) {
                linOne1H1.setVisibility(View.GONE);
            }
            basePresenter.getActivityWaivers(getSelectedActivity());
            // Only non-empty text is copied back, so clearing the field leaves the last note on
            // the reservation.
            edtComments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        reservation.setReservationNote(editable.toString());
                    }
                }
            });
            // Starts the countdown with the configured hold time while the member edits.
            startTimer(getActivityProperties().getHoldTime());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Mode chosen by handleReservation when the current member is neither the reservation's member
     * nor its creator and isMeExist is false. Every field is filled and disabled, guests cannot be
     * added, and the editForSecondaryMember flag makes Confirm call updateReservation instead of
     * createReservation.
     */
    @Override
    public void loadEditReservationBySecondaryMember(ActivityReservation reservation) {
        try {
            setEditReservation(true);
            setEditForSecondaryMember(true);
            txtReservationDetails.setText("Reservation for " + reservation.getReservationOwnerName());
            txtArea.setText(getActivityArea().getAreaName());
            txtArea.setEnabled(false);
            txtStartTimeValue.setText(getActivitySlot().getStartTime());
            txtStartTimeValue.setEnabled(false);
            txtDateValue.setText(Utilities.getFormattedDate(reservation.getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
            switchLookingForPartner.setChecked(reservation.isLookingForPartner());
            switchLookingForPartner.setEnabled(false);
            edtComments.setText(reservation.getReservationNote());
            btnConfirm.setText("Update");
            checkBoxAgree.setChecked(true);
            checkBoxAgree.setEnabled(false);
            imgBtnAddGuests.setVisibility(View.GONE);
            txtDurationValue.setText(Utilities.getTimeDifference(getReservation().getReservationEndTime(), getReservation().getReservationStartTime()) + " Mins");
            txtDurationValue.setEnabled(false);
            if (getReservation().getTrainer() != null) {
                txtTrainerNameValue.setText(getReservation().getTrainer().getTrainerName());
                txtTrainerDurationValue.setText(Utilities.getTimeDifference(getReservation().getTrainer().getEndTime(), getReservation().getTrainer().getStartTime()) + " Mins");
                txtTrainerFromValue.setText(getReservation().getTrainer().getStartTime());
                txtTrainerNameValue.setEnabled(false);
                txtTrainerDurationValue.setEnabled(false);
                txtTrainerFromValue.setEnabled(false);
            }
            // The trainer fields are disabled even when there is no trainer, so none can be added
            // in this mode.
            txtTrainerNameValue.setEnabled(false);
            txtTrainerDurationValue.setEnabled(false);
            txtTrainerFromValue.setEnabled(false);
            // Players are loaded for a secondary member by passing the whole member object rather
            // than only the id.
            activityPresenter.getPlayersForEditSecondaryMember(getMember(), getReservation().getPlayers());

            if (getActivityProperties().isShowReservationTypes()) {
                if (getActivitySlot().getReservationActivities().getReservationType() != null) {
                    txtTypeValue.setText(getReservation().getReservationType().getReservationTypeName());
                    txtTypeValue.setEnabled(false);
                }
            } else {
                linReservationType.setVisibility(View.GONE);
            }
            if (!getActivityProperties().isShowTrainers()) {
                linOne1H1.setVisibility(View.GONE);
            }
            createActivityReservationViewCriteria(getReservation());
            basePresenter.getActivityWaivers(getSelectedActivity());
            edtComments.setEnabled(false);
            startTimer(getActivityProperties().getHoldTime());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The same locked form as the secondary-member mode, chosen when isMeExist is true. Players
     * come from getPlayersForEditReservation, and a missing area leaves the area label empty.
     */
    @Override
    public void loadEditReservationDeleteOnly(ActivityReservation reservation) {
        try {
            setEditReservation(true);
            setEditForSecondaryMember(true);
            txtReservationDetails.setText("Reservation for " + reservation.getReservationOwnerName());
            if (getActivityArea() != null) {
                txtArea.setText(getActivityArea().getAreaName());
            } else {
                txtArea.setText("");
            }
            txtArea.setEnabled(false);
            txtStartTimeValue.setText(getActivitySlot().getStartTime());
            txtStartTimeValue.setEnabled(false);
            txtDateValue.setText(Utilities.getFormattedDate(reservation.getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
            switchLookingForPartner.setChecked(reservation.isLookingForPartner());
            switchLookingForPartner.setEnabled(false);
            edtComments.setText(reservation.getReservationNote());
            btnConfirm.setText("Update");
            checkBoxAgree.setChecked(true);
            checkBoxAgree.setEnabled(false);
            imgBtnAddGuests.setVisibility(View.GONE);
            txtDurationValue.setText(Utilities.getTimeDifference(getReservation().getReservationEndTime(), getReservation().getReservationStartTime()) + " Mins");
            txtDurationValue.setEnabled(false);

            if (getReservation().getTrainer() != null) {
                txtTrainerNameValue.setText(getReservation().getTrainer().getTrainerName());
                txtTrainerDurationValue.setText(Utilities.getTimeDifference(getReservation().getTrainer().getEndTime(), getReservation().getTrainer().getStartTime()) + " Mins");
                txtTrainerFromValue.setText(getReservation().getTrainer().getStartTime());

            }
            txtTrainerNameValue.setEnabled(false);
            txtTrainerDurationValue.setEnabled(false);
            txtTrainerFromValue.setEnabled(false);

            activityPresenter.getPlayersForEditReservation(getMember(), getReservation().getPlayers());

            if (getActivityProperties().isShowReservationTypes()) {
                if (getActivitySlot().getReservationActivities().getReservationType() != null) {
                    txtTypeValue.setText(getReservation().getReservationType().getReservationTypeName());
                    txtTypeValue.setEnabled(false);
                }
            } else {
                linReservationType.setVisibility(View.GONE);
            }
            if (!getActivityProperties().isShowTrainers()) {
                linOne1H1.setVisibility(View.GONE);
            }
            createActivityReservationViewCriteria(getReservation());
            basePresenter.getActivityWaivers(getSelectedActivity());
            edtComments.setEnabled(false);
            startTimer(getActivityProperties().getHoldTime());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * New reservation. The title names the member held by Configuration, the type defaults to the
     * presenter's choice, the current member is the only initial player, and both a criteria
     * request and the hold timer start.
     */
    @Override
    public void loadNewActivityReservation(ActivityReservation reservation) {
        try {
            txtReservationDetails.setText("Reservation for " + Configuration.getInstance().getMember().getOnlineName());
            if (getActivityArea() != null) {
                txtArea.setText(getActivityArea().getAreaName());
            } else {
                txtArea.setText("");
            }
            txtStartTimeValue.setText(getReservation().getReservationStartTime());
            txtDateValue.setText(Utilities.getFormattedDate(reservation.getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
            switchLookingForPartner.setChecked(reservation.isLookingForPartner());
            edtComments.setText(reservation.getReservationNote());

            if (getActivityProperties().isShowReservationTypes()) {
                // The default type index comes from the presenter. That type is also stored on the
                // reservation when it has a name.
                if (getSelectedActivity().getTypes() != null && !getSelectedActivity().getTypes().isEmpty()) {
                    setActivityTypeIndex(activityPresenter.getDefaultActivityType(getSelectedActivity()));
                    ActivityReservationType activityReservationType = getSelectedActivity().getTypes().get(getActivityTypeIndex());
                    if (activityReservationType.getReservationTypeName() != null) {
                        txtTypeValue.setText(activityReservationType.getReservationTypeName());
                        reservation.setReservationType(activityReservationType);
                    }
                }
            } else {
                linReservationType.setVisibility(View.GONE);
            }
            createActivityReservationViewCriteria(getReservation());
            if (!getActivityProperties().isShowTrainers()) {
                linOne1H1.setVisibility(View.GONE);
            }

            // The current member is seeded as the first player; more players are added through the
            // member search.
            ArrayList<Member> mSelected = new ArrayList<Member>();
            mSelected.add(getMember());
            activityPresenter.getPlayersForNewReservation(getMemberId(), mSelected);
            basePresenter.getActivityWaivers(getSelectedActivity());
            edtComments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        reservation.setReservationNote(editable.toString());
                    }
                }
            });
            startTimer(getActivityProperties().getHoldTime());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Copies a criteria's date, id, activity, area, times and trainer back onto the reservation;
     * the fallback in showMessageDialogWithNavigation uses this. A trainer id of 0 removes the
     * trainer. Any other id is looked up in the loaded trainers, and if it is not found the
     * reservation keeps its current trainer.
     */
    @Override
    public void loadOldReservation(ActivityReservationViewSearchCriteria activityReservationViewSearchCriteria) {
        try {
            if (getReservation() != null) {
                reservation.setReservationDate(activityReservationViewSearchCriteria.getForDate());
                reservation.setReservationId(activityReservationViewSearchCriteria.getReservationId());
                // This also overwrites the selected activity's id.
                selectedActivity.setActivityId(activityReservationViewSearchCriteria.getActivityId());
                reservation.setAreaId(activityReservationViewSearchCriteria.getAreaId());
                reservation.setReservationStartTime(activityReservationViewSearchCriteria.getStartTime());
                reservation.setReservationEndTime(activityReservationViewSearchCriteria.getEndTime());
                if (activityReservationViewSearchCriteria.getTrainerId() == 0) {
                    reservation.setTrainer(null);
                } else if (trainers != null && !trainers.isEmpty()) {
                    for (Trainer trainer : trainers) {
                        if (trainer.getTrainerId() == activityReservationViewSearchCriteria.getTrainerId()) {
                            reservation.setTrainer(trainer);
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Opens ActivityMemberSearchFragment. The bundle carries the guest limit, the members already
     * chosen, the activity properties and the search request, each as JSON. This fragment is set
     * as the target, and the search result comes back through onReceived.
     */
    @Override
    public void loadSearchedMembers(int maxGuests, ArrayList<Member> searchedMembers, ActivityReservationMemberSearch memberSearch) {
        ReservationActivitiesMemberSearchRequest request = new ReservationActivitiesMemberSearchRequest();
        request.setResActivitiesMemberSearch(memberSearch);
        Bundle bundle = new Bundle();
        bundle.putInt("no_of_members", maxGuests);
        bundle.putString("KEY_MEMBER", GsonInstrumentation.toJson(new Gson(), searchedMembers));
        bundle.putString("key_activities_properties", GsonInstrumentation.toJson(new Gson(), activityProperties));
        Gson gson = this.gson;
        // The request is serialized with the fragment's gson through GsonInstrumentation.
        bundle.putString("activities_member_search_request", !(gson instanceof Gson) ? gson.toJson(request) : GsonInstrumentation.toJson(gson, request));
        ActivityMemberSearchFragment fragment = new ActivityMemberSearchFragment();
        fragment.setTargetFragment(this, 0);
        fragment.setArguments(bundle);
        // added over this screen (not replacing it): this screen stays started under the search,
        // and its onStart goes back only after the app itself was away (sendBackAfterHole)
        getMainActivity().addFragment(fragment);
        // The top bar's right icon is hidden while the search is on top; onReceived reassigns the
        // top bar afterwards.
        this.getCustomTopBar().hideRightIcon();
        setViewTime(false);
    }

    /**
     * Older path that treats the area duration list as slot durations. A new reservation shows the
     * first duration. An edit takes the position of the duration equal to end minus start, and
     * because the loop has no break, a repeated value gives the last position; it then asks for
     * trainers. Either way, resources are requested for the duration at slotDurationIndex: with
     * 30, 60, 90 and 60 minutes booked, resources are requested for "60".
     */
    @Override
    @Deprecated
    public void loadSlotDurations(ArrayList<Integer> durations) {
        try {
            if (durations != null && !durations.isEmpty()) {
                setAreaDurations(durations);
                if (!isEditReservation()) {
                    txtDurationValue.setText(String.valueOf(durations.get(0)) + " Mins");
                } else {
                    int i = 0;
                    int difference = Utilities.getTimeDifference(getReservation().getReservationEndTime(), getReservation().getReservationStartTime());
                    for (int d : durations) {
                        if (difference == d) {
                            setSlotDurationIndex(i);
                        }
                        i++;
                    }
                    activityPresenter.getAvailableTrainers(getActivityAreaView(), getReservation());
                }
                basePresenter.getActivityResources(getMemberId(), getReservation(), Integer.toString(getAreaDurations().get(getSlotDurationIndex())));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Stores trainer start times and chooses one; an empty list clears the trainer start. When the
     * trainer already has a start, the equal entry is selected, and nothing changes if none
     * matches. A trainer with an id and an area but no start takes the entry equal to the
     * reservation start and copies its start and end to the trainer, or otherwise takes the first
     * entry. A trainer with an id, no area and no start gets the first entry as both trainer start
     * and reservation start. Otherwise the start is cleared.
     */
    @Override
    public void loadTrainerAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        try {
            if (!availableTimes.isEmpty()) {
                this.trainerAvailableTimes = availableTimes;

                if (getReservation().getTrainer() != null && getReservation().getTrainer().getStartTime() != null) {
                    for (int j = 0; j < availableTimes.size(); j++) {
                        if (getReservation().getTrainer().getStartTime().equals(availableTimes.get(j).getTrainerStartTime())) {
                            setTrainerFromIndex(j);
                            txtTrainerFromValue.setText(availableTimes.get(j).getTrainerStartTime());
                            break;
                        }
                    }
                } else if (getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() != 0 && getReservation().getAreaId() != 0) {
                    boolean foundDefault = false;
                    if (getReservation().getReservationStartTime() != null) {
                        for (int j = 0; j < availableTimes.size(); j++) {
                            if (getReservation().getReservationStartTime().equals(availableTimes.get(j).getTrainerStartTime())) {
                                foundDefault = true;
                                setTrainerFromIndex(j);
                                txtTrainerFromValue.setText(availableTimes.get(j).getTrainerStartTime());
                                getReservation().getTrainer().setStartTime(availableTimes.get(j).getTrainerStartTime());
                                getReservation().getTrainer().setEndTime(availableTimes.get(j).getTrainerEndTime());
                                break;
                            }
                        }
                    }

                    // No entry matched the reservation start, so the first trainer time becomes
                    // the trainer's window.
                    if (!foundDefault) {
                        setDefaultValuesForTrainer();
                    }
                } else if (getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() != 0 && getReservation().getTrainer().getStartTime() == null && trainerAvailableTimes != null && !trainerAvailableTimes.isEmpty()) {
                    getReservation().getTrainer().setStartTime(trainerAvailableTimes.get(0).getTrainerStartTime());
                    getReservation().setReservationStartTime(trainerAvailableTimes.get(0).getTrainerStartTime());
                    txtTrainerFromValue.setText(getReservation().getTrainer().getStartTime());
                } else {
                    resetTrainersAvailableTimes();
                }
            } else {
                resetTrainersAvailableTimes();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Older path that takes durations as text such as "45 Mins". A new reservation selects the
     * first entry. An edit selects the entry equal to the trainer's end minus start formatted the
     * same way, compared without regard to case. An empty or null list clears all three trainer
     * labels.
     */
    @Override
    @Deprecated
    public void loadTrainerDurations(ArrayList<String> trainersDurations) {
        if (trainersDurations != null && !trainersDurations.isEmpty()) {
            if (!isEditReservation()) {
                setTrainerDurationIndex(0);
                txtTrainerDurationValue.setText(trainersDurations.get(0));
            } else {
                if (getReservation().getTrainer() != null) {
                    int i = 0;
                    String difference = Integer.toString(Utilities.getTimeDifference(getReservation().getTrainer().getEndTime(), getReservation().getTrainer().getStartTime())) + " Mins";
                    for (String timeDuration : trainersDurations) {
                        if (timeDuration.equalsIgnoreCase(difference)) {
                            setTrainerDurationIndex(i);
                            break;
                        }
                        i++;
                    }
                }
            }
        } else {
            txtTrainerNameValue.setText("");
            txtTrainerDurationValue.setText("");
            txtTrainerFromValue.setText("");
        }
    }

    @Deprecated
    @Override
    public void loadTrainerFrom(ArrayList<String> trainersStartTime) {
    }

    /**
     * Stores trainers and selects the reservation's trainer by id; a miss removes the trainer
     * through resetTrainers. With no trainer, or a trainer with id 0, a new reservation is
     * assigned the first trainer and an edit clears the trainer fields. A null or empty list
     * changes nothing.
     */
    @Override
    public void loadTrainers(ArrayList<Trainer> trainers) {
        try {
            if (trainers != null && !trainers.isEmpty()) {
                this.trainers = trainers;
                if (getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() != 0) {
                    boolean refined = false;
                    for (int i = 0; i < trainers.size(); i++) {
                        if (getReservation().getTrainer().getTrainerId() == trainers.get(i).getTrainerId()) {
                            setTrainerNameIndex(i);
                            txtTrainerNameValue.setText(trainers.get(i).getTrainerName());
                            refined = true;
                            break;

                        }
                    }
                    if (!refined) {
                        resetTrainers();
                    }
                } else {
                    // New Reservation Mode
                    if (!isEditReservation()) {
                        txtTrainerNameValue.setText(getTrainers().get(0).getTrainerName());
                        getReservation().setTrainer(getTrainers().get(0));
                        setTrainerNameIndex(0);
                    } else {
                        resetTrainers();
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Stores trainer durations and selects one. When both trainer times are known, the entry equal
     * to end minus start is selected, so 14:00 to 14:45 picks 45. Otherwise, a new reservation
     * with a trainer whose id is non-zero takes the first duration and derives the trainer end
     * from the trainer start, and when no area is chosen the reservation end follows it. An edit
     * clears the trainer duration and end.
     */
    @Override
    public void loadTrainersDurations(ArrayList<Integer> trainerDurations) {
        try {
            if (!trainerDurations.isEmpty()) {
                this.trainersDurations = trainerDurations;

                if (getReservation().getTrainer() != null && getReservation().getTrainer().getEndTime() != null && getReservation().getTrainer().getStartTime() != null) {
                    int difference = Utilities.getTimeDifference(getReservation().getTrainer().getEndTime(), getReservation().getTrainer().getStartTime());
                    boolean selected = false;
                    for (int j = 0; j < trainerDurations.size(); j++) {
                        if (difference == trainersDurations.get(j)) {
                            setTrainerDurationIndex(j);
                            txtTrainerDurationValue.setText(String.valueOf(trainerDurations.get(j)) + " Mins");
                            selected = true;
                            break;
                        }
                    }

                    if (!selected) {
                        resetAreaDurationList();
                    }
                } else {
                    if (!isEditReservation() && getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() != 0) {
                        txtTrainerDurationValue.setText(String.valueOf(trainerDurations.get(0)) + " Mins");
                        // For example, a trainer start of 14:00 and a first duration of 45 give a
                        // trainer end of 14:45.
                        getReservation().getTrainer().setEndTime(Utilities.addMinutesInCurrentTime(reservation.getTrainer().getStartTime(), Integer.toString(trainerDurations.get(0))));
                        if (getReservation().getAreaId() == 0) {
                            getReservation().setReservationEndTime(getReservation().getTrainer().getEndTime());
                        }
                        setTrainerDurationIndex(0);
                    } else {
                        resetTrainerDurations();
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Handles taps on the form. The first switch detects a tap on the field whose picker type
     * matches the picker's current type and closes the picker instead, so a second tap toggles it.
     * Otherwise, the tap opens a picker through the presenter when its list exists, adds guests,
     * toggles looking-for-partner, or confirms.
     */
    @Override
    public void onClick(View view) {
        boolean isAlreadyShowing = false;
        switch (view.getId()) {
            case R.id.txtTrainerNameValue:
                if (nextGenPicker.getType() == PICKER_TRAINER_NAME) {
                    isAlreadyShowing = true;
                }
                break;
            case R.id.txtTrainerDurationValue:
                if (nextGenPicker.getType() == PICKER_TRAINER_DURATION) {
                    isAlreadyShowing = true;
                }
                break;
            case R.id.txtTrainerFromValue:
                if (nextGenPicker.getType() == PICKER_TRAINER_FROM_TIME) {
                    isAlreadyShowing = true;
                }
                break;
            case R.id.txtDurationValue:
                if (nextGenPicker.getType() == PICKER_AREA_DURATIONS) {
                    isAlreadyShowing = true;
                }
                break;
            case R.id.txtAreaValue:
                if (nextGenPicker.getType() == PICKER_AREAS) {
                    isAlreadyShowing = true;
                }
                break;
            case R.id.txtTypeValue:
                if (nextGenPicker.getType() == PICKER_TYPE) {
                    isAlreadyShowing = true;
                }
                break;
            case R.id.txtStartTimeValue:
                if (nextGenPicker.getType() == PICKER_AREA_AVAILABLE_TIMES) {
                    isAlreadyShowing = true;
                }
                break;
        }
        if (isAlreadyShowing) {
            nextGenPicker.hidePicker();
        } else {
            switch (view.getId()) {
                case R.id.imgBtnAddGuests:
                    activityPresenter.getSearchingCriteria(getMaxGuests(), getReservation(), getActivityArea());
                    break;
                // The same flag is also written by the checked-change listener set in
                // setEventListeners.
                case R.id.switchLookingForPartner:
                    getReservation().setLookingForPartner(switchLookingForPartner.isChecked());
                    break;
                // Secondary-member edits skip the waiver check. Otherwise, waiverNotRequired alone
                // allows creation; without it, the agreement box must be visible and checked.
                case R.id.btnConfirm:
                    if (isEditForSecondaryMember()) {
                        updateReservation();
                    } else {
                        if ((checkBoxAgree.getVisibility() == View.VISIBLE && checkBoxAgree.isChecked() && !waiverNotRequired) || waiverNotRequired) {
                            createReservation();
                        } else {
                            showInfoDialog("You must agree waiver statement");
                        }
                    }
                    break;
                case R.id.txtStartTimeValue:
                    if (getAvailableTimes() != null && !getAvailableTimes().isEmpty()) {
                        activityPresenter.getAreasAvailableTimes(getAvailableTimes());
                    }
                    break;
                case R.id.txtTypeValue:
                    if (getSelectedActivity().getTypes() != null && !getSelectedActivity().getTypes().isEmpty()) {
                        activityPresenter.getActivityTypes(getSelectedActivity());
                    }
                    break;
                case R.id.txtAreaValue:
                    if (getAreas() != null && !getAreas().isEmpty()) {
                        activityPresenter.getAreas(getAreas());
                    }
                    break;
                case R.id.txtDurationValue:
                    if (getAreaDurations() != null) {
                        activityPresenter.getAreasDurations(getAreaDurations());
                    }
                    break;
                case R.id.txtTrainerFromValue:
                    if (getTrainerAvailableTimes() != null) {
                        activityPresenter.getTrainersAvailableTimes(getTrainerAvailableTimes());
                    }
                    break;
                case R.id.txtTrainerDurationValue:
                    if (trainersDurations != null && !trainersDurations.isEmpty()) {
                        activityPresenter.getTrainersDurations(getTrainersDurations());
                    }
                    break;
                case R.id.txtTrainerNameValue:
                    if (getTrainers() != null && !getTrainers().isEmpty()) {
                        activityPresenter.getTrainerNames(getTrainers());
                    }
                    break;
            }
        }
    }

    /**
     * Both a tap on a picker value and a change reported through onValueChangedListener go to
     * showPickerInfo. The form therefore updates whenever the picker reports a new value, not only
     * on a tap.
     */
    @Override
    public void onClickListener(int index, String selectedValue, int type) {
        this.showPickerInfo(index, selectedValue, type);
    }

    /**
     * enableGoBack starts false so that the first onStart after creation does not trigger
     * sendBackAfterHole.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableGoBack = false;
        setFragmentTag(ActivitiesDetailsFragmentExtendedView.class.getSimpleName());
    }

    /**
     * Leaving the view sets module id 210 on the header, asks the presenter to unblock the
     * reservation, and then forgets the criteria. Without a header, nothing is unblocked.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (getSheetRequestHeader() != null) {
                // Set Active Module
                getSheetRequestHeader().setModuleId(210);
                activityPresenter.unblockActivityReservation(getReservation(), getSheetRequestHeader());
            }
            criteria = null;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    /**
     * Turns the arrow of the field that owned the closed picker back down.
     */
    @Override
    public void onHidePicker(int type) {
        this.showDownArrows(type);
    }

    /**
     * Each time the fragment pauses, clearClientId removes this screen's client registration and
     * closes an open dependants dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearClientId();
    }

    /**
     * Result of the member search. The guest rows are cleared and the presenter rebuilds them from
     * the searched members.
     */
    @Override
    public void onReceived(Object object, int requestCode) {
        if (linGuestFields.getChildCount() > 0) {
            linGuestFields.removeAllViews();
        }
        // This callback has no try block, so anything other than an ArrayList of Member throws to
        // its caller.
        ArrayList<Member> searchedMembers = (ArrayList<Member>) object;
        activityPresenter.getMemberSearched(getMemberId(), searchedMembers);
        // back from the member search (added over this screen, which doesn't resume): its top bar
        setCustomTopBar(getCustomTopBar());
    }

    @Override
    public void onShowPicker(int type) {
        this.showUpArrow(type);
    }

    /**
     * After the first start, each restart posts sendBackAfterHole, which leaves the screen unless
     * the member search fragment is found.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!enableGoBack) {
            enableGoBack = true;
        } else {
            sendBackAfterHole();
        }
    }

    /**
     * Any touch on the scroll parent resets the last resource label's arrow before normal touch
     * handling runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (textResource != null) {
            showDownArrow(textResource);
        }
        return super.onTouch(v, event);
    }

    @Deprecated
    @Override
    public void onValidateTrainer(Trainer selectedTrainer, int index) {
    }

    @Override
    public void onValueChangedListener(int index, String selectedValue, int type) {
        this.showPickerInfo(index, selectedValue, type);
    }

    /**
     * The picker is created for each new view and attached to pickerRoot before handleReservation
     * fills the form, so field taps can open it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextGenPicker = new NextGenPicker(getActivity(), this, pickerRoot);
        pickerRoot.addView(nextGenPicker);
        handleReservation(getActivitySlot());
    }

    /**
     * Stores the dependants. In edit mode, when dependants may book without an owner, the
     * presenter's enforceAllowDependants also runs.
     */
    @Override
    public void persistDependants(ArrayList<Member> dependants) {
        this.dependants = dependants;
        if (isEditReservation()) {
            if (activityProperties.isAllowDependentsWithoutOwner()) {
                activityPresenter.enforceAllowDependants();
            }
        }
    }

    @Override
    public void removeGuest(int position) {
        // Removes only the row at that position; the matching playerActivities entry is not
        // touched here.
        linGuestFields.removeViewAt(position);
    }

    /**
     * An area id of 0 means no area: criteria then send area 0, and validateReservation skips the
     * area checks.
     */
    @Override
    public void resetActivityAreas() {
        try {
            getReservation().setAreaId(0);
            if (txtArea != null) {
                txtArea.setText("");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void resetActivityScreen() {
    }

    /**
     * Clears the start label and index only; the reservation keeps its start time.
     */
    @Override
    public void resetAreaAvailableTimes() {
        try {
            setAreaAvailableTimeIndex(0);
            if (txtStartTimeValue != null) {
                txtStartTimeValue.setText("");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Clears the duration label and index only; the reservation keeps its end time.
     */
    @Override
    public void resetAreaDurationList() {
        try {
            setAreaDurationIndex(0);
            if (txtDurationValue != null) {
                txtDurationValue.setText("");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Returns to the first slot duration, reloads the slot durations and requests resources for
     * that duration.
     */
    @Override
    public void resetSlotDurations() {
        setSlotDurationIndex(0);
        this.loadSlotDurations(getAreaDurations());
        basePresenter.getActivityResources(getMemberId(), getReservation(), Integer.toString(this.getAreaDurations().get(getSlotDurationIndex())));
    }

    /**
     * Clears the trainer duration and the trainer's end time, so validation will then ask for a
     * trainer duration.
     */
    @Override
    public void resetTrainerDurations() {
        try {
            setTrainerDurationIndex(0);
            txtTrainerDurationValue.setText("");
            if (getReservation() != null && getReservation().getTrainer() != null) {
                getReservation().getTrainer().setEndTime(null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Drops the trainer from the reservation and clears every trainer index and label. The catch
     * also drops the trainer, so a failure on the views cannot leave the old trainer on the
     * reservation.
     */
    @Override
    public void resetTrainers() {
        try {
            setTrainerFromIndex(0);
            setTrainerDurationIndex(0);
            setTrainerFromIndex(0);
            setTrainerNameIndex(0);
            txtTrainerNameValue.setText("");
            txtTrainerFromValue.setText("");
            txtTrainerDurationValue.setText("");
            getReservation().setTrainer(null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            if (getReservation() != null) {
                getReservation().setTrainer(null);
            }
        }
    }

    /**
     * Clears the trainer start label and index as well as the trainer's start time.
     */
    @Override
    public void resetTrainersAvailableTimes() {
        try {
            setTrainerFromIndex(0);
            txtTrainerFromValue.setText("");
            if (getReservation().getTrainer() != null) {
                getReservation().getTrainer().setStartTime(null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setActivityAreaView(ActivityAreaView activityAreaView) {
        this.activityAreaView = activityAreaView;
    }

    public void setActivitySheetView(ActivitySheetView activitySheetView) {
        this.activitySheetView = activitySheetView;
    }

    public void setActivitySlot(ActivitySlot activitySlot) {
        this.activitySlot = activitySlot;
    }

    public void setActivityTypeIndex(int activityTypeIndex) {
        this.activityTypeIndex = activityTypeIndex;
    }

    public void setAreaAvailableTimeIndex(int areaAvailableTimeIndex) {
        this.areaAvailableTimeIndex = areaAvailableTimeIndex;
    }

    public void setAreaDurationIndex(int areaDurationIndex) {
        this.areaDurationIndex = areaDurationIndex;
    }

    public void setAreaDurations(ArrayList<Integer> areaDurations) {
        this.areaDurations = areaDurations;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public void setAreas(ArrayList<ActivityArea> areas) {
        this.areas = areas;
    }

    public void setAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        this.availableTimes = availableTimes;
    }

    /**
     * Sets up the top bar each time one is assigned. The notification and right icons are hidden,
     * and a placeholder title is replaced by the activity name once the activity is known. The
     * countdown is shown only when the slot or its embedded reservation is missing and the
     * properties give a positive hold time.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideNotificationIcon();
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Activity Name");
        if ((getActivitySlot() != null && getActivitySlot().getReservationActivities() != null) || getActivityProperties() == null || getActivityProperties().getHoldTime() <= 0) {
            customTopBar.hideRightIcon();
        } else {
            customTopBar.showCountDownTimer();
        }
        // Clears any compound drawables around the title text.
        setViewDrawablesLTRB(getCustomTopBar().getTitleText(), null, null, null, null);
        if (getSelectedActivity() != null) {
            getCustomTopBar().setTitle(getSelectedActivity().getActivityName());
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Registers the fragment as the click listener of every tappable field and as the touch
     * listener of the scroll parent.
     */
    @Override
    protected void setEventListeners() {
        btnConfirm.setOnClickListener(this);
        txtTrainerNameValue.setOnClickListener(this);
        txtTrainerDurationValue.setOnClickListener(this);
        txtTrainerFromValue.setOnClickListener(this);
        txtDurationValue.setOnClickListener(this);
        txtArea.setOnClickListener(this);
        txtTypeValue.setOnClickListener(this);
        imgBtnAddGuests.setOnClickListener(this);
        switchLookingForPartner.setOnClickListener(this);
        txtStartTimeValue.setOnClickListener(this);
        scrollParent.setOnTouchListener(this);
        // Keeps the reservation's looking-for-partner flag in step with the switch however the
        // switch changes.
        switchLookingForPartner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (getReservation() != null) {
                    getReservation().setLookingForPartner(b);
                }
            }
        });
    }

    @Override
    public void setPreviousTime(String previousTime) {
        this.previousTime = previousTime;
    }

    /**
     * Applies default durations to a new reservation (id 0) only. On a trainer sheet (the
     * key_activity_is_trainer_sheet argument), the trainer duration is matched and the trainer end
     * derived from it. Otherwise the area duration is matched, the reservation end is
     * recalculated, and a trainer that has a start gets a new end from the current trainer
     * duration.
     */
    @Override
    public void setReservationDefaultDuration(Integer areaDuration, Integer trainerDuration) {
        boolean isFound = false;
        if (reservation.getReservationId() == 0) {
            boolean trainer = getArguments().getBoolean("key_activity_is_trainer_sheet");
            if (trainer) {
                for (int j = 0; j < trainersDurations.size(); j++) {
                    if (trainerDuration.equals(trainersDurations.get(j))) {
                        isFound = true;
                        setTrainerDurationIndex(j);
                        txtTrainerDurationValue.setText(String.valueOf(trainersDurations.get(j)) + " Mins");
                        break;
                    }
                }

                if (!isFound) {
                    resetAreaDurationList();
                }
                // The trainer end time is only derived once the trainer has a start time.
                if (getReservation().getTrainer() != null && getReservation().getTrainer().getStartTime() != null && !getReservation().getTrainer().getStartTime().isEmpty()) {
                    // The end uses trainerDurationIndex, which is the matched position or, after a
                    // miss, the earlier index. For example, a 09:00 start with 30 at that index
                    // gives 09:30.
                    getReservation().getTrainer().setEndTime(Utilities.addMinutesInCurrentTime(reservation.getTrainer().getStartTime(), Integer.toString(trainersDurations.get(trainerDurationIndex))));
                }
            } else {
                // For example, a 10:00 start with areaDurations 30 and 60 and an areaDuration of
                // 60 selects index 1, shows "60 Mins" and sets the end to 11:00 unless it already
                // is 11:00.
                for (int j = 0; j < areaDurations.size(); j++) {
                    if (areaDuration.equals(areaDurations.get(j))) {
                        isFound = true;
                        setAreaDurationIndex(j);
                        txtDurationValue.setText(String.valueOf(areaDurations.get(j)) + " Mins");
                        if (Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), Integer.toString(areaDurations.get(areaDurationIndex))) != null) {
                            TimeSlot timeSlot = getReservation().getTrainer();
                            if (timeSlot != null && timeSlot.getStartTime() != null && !timeSlot.getStartTime().isEmpty() && trainerDurationIndex < trainersDurations.size()) {
                                String endTime = Utilities.addMinutesInCurrentTime(timeSlot.getStartTime(), Integer.toString(trainersDurations.get(trainerDurationIndex)));
                                if (endTime != null) {
                                    timeSlot.setEndTime(endTime);
                                }
                            }
                            // The reservation end is replaced only when one already exists and
                            // differs from start plus the matched duration; a null end stays null.
                            if (getReservation().getReservationEndTime() != null && !getReservation().getReservationEndTime().equalsIgnoreCase(Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), Integer.toString(areaDurations.get(j))))) {
                                String endTime = Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), Integer.toString(areaDurations.get(j)));
                                if (endTime != null) {
                                    getReservation().setReservationEndTime(endTime);
                                }
                            }
                        }
                        break;
                    }
                }
                // Same fallback as loadAreaDurationList: with no area, the field is cleared and
                // disabled; with an area, only the label shows the first duration.
                if (!isFound) {
                    if (getReservation().getAreaId() == 0) {
                        resetAreaDurationList();
                        txtDurationValue.setEnabled(false);
                    } else if (getReservation().getAreaId() > 0 && areaDurations.size() > 0) {
                        txtDurationValue.setText(String.valueOf(areaDurations.get(0)) + " Mins");
                        txtDurationValue.setEnabled(true);
                    }
                }
            }
        }
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public void setSlotDurationIndex(int slotDurationIndex) {
        this.slotDurationIndex = slotDurationIndex;
    }

    public void setTrainerAvailableTimes(ArrayList<AvailableTime> trainerAvailableTimes) {
        this.trainerAvailableTimes = trainerAvailableTimes;
    }

    public void setTrainerDurationIndex(int trainerDurationIndex) {
        this.trainerDurationIndex = trainerDurationIndex;
    }

    public void setTrainerFromIndex(int trainerFromIndex) {
        this.trainerFromIndex = trainerFromIndex;
    }

    public void setTrainerNameIndex(int trainerNameIndex) {
        this.trainerNameIndex = trainerNameIndex;
    }

    public void setTrainerStartTimes(ArrayList<String> trainerStartTimes) {
        this.trainerStartTimes = trainerStartTimes;
    }

    public void setTrainerView(ActivityTrainerView trainerView) {
        this.trainerView = trainerView;
    }

    public void setTrainers(ArrayList<Trainer> trainers) {
        this.trainers = trainers;
    }

    public void setTrainersDurations(ArrayList<Integer> trainersDurations) {
        this.trainersDurations = trainersDurations;
    }

    /**
     * Opens the type picker. When the given index and the stored index are both 0, it opens
     * without an index. A non-zero given index is adopted only while the stored index is 0, so a
     * type already chosen in the form wins. Null values hide the type row.
     */
    @Override
    public void showActivityTypes(String[] values, int selectedValueIndex) {
        if (values != null) {
            nextGenPicker.setType(PICKER_TYPE);
            if (selectedValueIndex == 0 && getActivityTypeIndex() == 0) {
                nextGenPicker.setValues(values);
            } else {
                if (selectedValueIndex != 0 && getActivityTypeIndex() == 0) {
                    setActivityTypeIndex(selectedValueIndex);
                }
                nextGenPicker.setValuesWithIndex(values, getActivityTypeIndex());
            }
            showUpArrow(txtTypeValue);
            nextGenPicker.showPicker();
        } else {
            linReservationType.setVisibility(View.GONE);
        }
    }

    /**
     * Opens only when there are times and an area is chosen; any exception clears the start
     * selection.
     */
    @Override
    public void showAreaAvailableTimesPicker(String[] values) {
        try {
            if (values.length > 0 && getReservation().getAreaId() != 0) {
                nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_AREA_AVAILABLE_TIMES);
                nextGenPicker.setValuesWithIndex(values, getAreaAvailableTimeIndex());
                nextGenPicker.showPicker();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            resetAreaAvailableTimes();
        }
    }

    /**
     * Opens only when there are durations and an area is chosen; any exception clears the duration
     * selection.
     */
    @Override
    public void showAreaDurations(String[] values) {
        try {
            if (values.length > 0 && getReservation().getAreaId() != 0) {
                nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_AREA_DURATIONS);
                nextGenPicker.setValuesWithIndex(values, getAreaDurationIndex());
                nextGenPicker.showPicker();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            resetAreaDurationList();
        }
    }

    /**
     * Opens at the stored area index; any exception clears the area on the reservation.
     */
    @Override
    public void showAreasPicker(String[] values) {
        try {
            if (values.length > 0) {
                nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_AREAS);
                nextGenPicker.setValuesWithIndex(values, getAreaIndex());
                nextGenPicker.showPicker();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            resetActivityAreas();
        }
    }

    /**
     * Shows the dependant list, passed as JSON, in ActivitiesDependantsDialog. Picking a dependant
     * who is not already a player replaces the first guest row and the first playerActivities
     * entry with that dependant's player and tells the presenter. Picking a dependant who is
     * already present shows the duplicate message and only closes the dialog.
     */
    @Override
    public void showDependantsDialog(final PlayerActivity playerActivity, final ArrayList<Member> dependantList) {
        try {
            dependantsDialog = new ActivitiesDependantsDialog();
            Bundle bundle = new Bundle();
            Gson gson = this.gson;
            bundle.putString("key_dependants_list", !(gson instanceof Gson) ? gson.toJson(dependantList) : GsonInstrumentation.toJson(gson, dependantList));
            dependantsDialog.setArguments(bundle);
            dependantsDialog.setCallback(new OnItemClickCallback() {

                @Override
                public void onItemClicked(Object data) {
                    try {
                        Member member = (Member) data;
                        // checkForDuplicateMembers returns true when the member is not yet a
                        // player.
                        if (checkForDuplicateMembers(member, playerActivities)) {
                            if (linGuestFields == null) {
                                return;
                            }
                            // Row 0 and entry 0 of playerActivities are replaced together so the
                            // two stay aligned.
                            View view = linGuestFields.getChildAt(0);
                            PlayerActivity activity = playerActivities.get(0);
                            PlayerActivity player = member.activityPlayer();
                            showGuestUpdate(player, view);
                            activityPresenter.updatePlayer(player);
                            playerActivities.set(0, player);
                            dependantsDialog.dismiss();
                        } else {
                            dependantsDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
            dependantsDialog.show(getActivity().getSupportFragmentManager(), dependantsDialog.getClass().getSimpleName());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * With close set to true, dismissing the dialog also leaves the screen.
     */
    @Override
    public void showError(String errorMessage, final boolean close) {
        showInfoDialog(errorMessage, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                if (close) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Builds one guest row from list_item_add_guests_activities, themes it, records the player in
     * playerActivities and appends the row with an expand animation. The delete, name and resource
     * taps each read the PlayerActivity stored as the view's tag.
     */
    @Override
    public void showGuest(final PlayerActivity activityPlayer) {
        try {
            // Inflate Member View
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_add_guests_activities, null);
            final ImageView imgDelete = (ImageView) view.findViewById(R.id.imgCancel);
            View viewDivider = view.findViewById(R.id.viewDivider);
            RelativeLayout relRoot = (RelativeLayout) view.findViewById(R.id.relRoot);
            TextView txtName = (AnyTextView) view.findViewById(R.id.txtName);
            TextView txtRes = (AnyTextView) view.findViewById(R.id.txtResource);
            ImageView imgAddContact = (ImageView) view.findViewById(R.id.imgAddContact);

            AnyTextView lblEmailEnabled = (AnyTextView) view.findViewById(R.id.lblEmailNotifications);
            Drawable drawableEmail = getDrawable(R.drawable.ic_under_line_field);
            txtName.setBackground(themeManager.getColoredDrawable(drawableEmail, theme.getPalette().getDividerColor().getColorCode()));
            themeManager.applyBackgroundTintListEditText(txtRes);
            themeManager.applyPrimaryColor(relRoot);
            themeManager.applyBackgroundColor(viewDivider);
            themeManager.applyBackgroundTintListEditText(txtName);
            themeManager.applyPrimaryFontColor(txtName);
            themeManager.applyPrimaryFontColor(txtRes);
            themeManager.applyIconsColorFilter(imgAddContact, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            themeManager.applyIconsColorFilter(imgDelete, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            themeManager.applyPrimaryFontColor(lblEmailEnabled);
            txtName.setBackground(themeManager.getColoredDrawable(drawableEmail, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            txtRes.setBackground(themeManager.getColoredDrawable(drawableEmail, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            themeManager.applyB1TextStyle(txtName);
            themeManager.applyHintColor(txtName);
            themeManager.applyB1TextStyle(txtRes);
            themeManager.applyPrimaryFontColor(txtName);
            themeManager.applyPrimaryFontColor(txtRes);
            // Appended together with the row added below, so the indexes in both stay aligned.
            playerActivities.add(activityPlayer);
            if (activityPlayer.getResource() != null) {
                txtRes.setText(activityPlayer.getResource().getResourceName());
            } else {
                txtRes.setText("Select Equipment");
            }
            // The resource label is added to the list kept by getTextViewsResources.
            getTextViewsResources().add(txtRes);
            imgAddContact.setVisibility(View.GONE);
            // Delete Button
            if (!activityPlayer.isDeletable()) {
                imgDelete.setVisibility(View.GONE);
            } else {
                // Set Delete Button
                imgDelete.setTag(activityPlayer);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlayerActivity playerActivity = (PlayerActivity) imgDelete.getTag();
                        activityPresenter.deletePlayer(playerActivity);
                    }
                });
            }

            // Set Name
            txtName.setText(activityPlayer.getDisplayName());
            txtName.setTag(activityPlayer);
            // Set On Click Listener also for Add or Edit Player
            if (activityPlayer.isNameClickAble()) {
                txtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A name tap opens the dependants dialog only when dependants may book
                        // without an owner, the player is one of the dependants, the row is the
                        // first one, and the reservation is new or was created by this member; the
                        // dialog preselects that dependant. Every other case opens the member
                        // search.
                        if (activityProperties.isAllowDependentsWithoutOwner() && dependants != null && !dependants.isEmpty()) {
                            PlayerActivity playerActivity = (PlayerActivity) v.getTag();
                            boolean show = false;
                            if (playerActivity != null && getReservation() != null && getReservation().getReservationId() == 0 || getReservation().getRecordCreatedBy() == getMemberId()) {
                                if (validDependant(playerActivity, dependants) && playerActivities.indexOf(playerActivity) == 0) {
                                    for (Member member : dependants) {
                                        if (member.getMemberId() != null && playerActivity.getReferenceId() == member.getMemberId()) {
                                            member.setSelected(true);
                                        } else {
                                            member.setSelected(false);
                                        }
                                    }
                                    showDependantsDialog(playerActivity, dependants);
                                    show = true;
                                }
                            }
                            if (!show) {
                                activityPresenter.getSearchingCriteria(getMaxGuests(), getReservation(), getActivityArea());
                            }
                        } else {
                            activityPresenter.getSearchingCriteria(getMaxGuests(), getReservation(), getActivityArea());
                        }
                    }
                });
            }
            txtRes.setTag(activityPlayer);
            // Set Resources Click Listener
            if (getActivityProperties().isShowResources()) {
                if (activityPlayer.isEditableResource()) {
                    txtRes.setVisibility(View.VISIBLE);
                    txtRes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linResourcePicker.getVisibility() == View.VISIBLE) {
                                hidePicker(linResourcePicker, animSlideOutBottom);
                                showDownArrow((TextView) v);
                            } else {
                                TextView text = (TextView) v;
                                activityPresenter.getResources(text, getActivityResourceType());
                            }
                        }
                    });
                    // Outside secondary-member edits, the resource label stays visible only when
                    // there are resource types to choose from.
                    if (!isEditForSecondaryMember()) {
                        if (getActivityResourceType() != null && getActivityResourceType().size() > 0) {
                            txtRes.setVisibility(View.VISIBLE);
                        } else {
                            txtRes.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                txtRes.setVisibility(View.GONE);
            }

            // Add view to parent layout
            linGuestFields.addView(view);
            // Hidden first so that expand can reveal the row.
            view.setVisibility(View.GONE);
            expand(view);
            view.requestFocus();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Re-themes an existing guest row and rebinds it to a new player, using the first row when
     * view is null. playerActivities is not changed here; showDependantsDialog updates it.
     */
    @Override
    public void showGuestUpdate(final PlayerActivity activityPlayer, View view) {
        try {
            if (view == null) {
                if (linGuestFields != null && linGuestFields.getChildCount() > 0) {
                    view = linGuestFields.getChildAt(0);
                }
            }
            ImageView imgDelete = null;
            View viewDivider = null;
            RelativeLayout relRoot = null;
            TextView txtName = null;
            ImageView imgAddContact = null;
            AnyTextView lblEmailEnabled = null;
            TextView txtRes = null;
            imgDelete = (ImageView) view.findViewById(R.id.imgCancel);
            viewDivider = view.findViewById(R.id.viewDivider);
            relRoot = (RelativeLayout) view.findViewById(R.id.relRoot);
            txtName = (AnyTextView) view.findViewById(R.id.txtName);
            txtRes = (AnyTextView) view.findViewById(R.id.txtResource);
            imgAddContact = (ImageView) view.findViewById(R.id.imgAddContact);
            lblEmailEnabled = (AnyTextView) view.findViewById(R.id.lblEmailNotifications);
            Drawable drawableEmail = getDrawable(R.drawable.ic_under_line_field);
            txtName.setBackground(themeManager.getColoredDrawable(drawableEmail, theme.getPalette().getDividerColor().getColorCode()));
            themeManager.applyBackgroundTintListEditText(txtRes);
            themeManager.applyPrimaryColor(relRoot);
            themeManager.applyBackgroundColor(viewDivider);
            themeManager.applyBackgroundTintListEditText(txtName);
            themeManager.applyPrimaryFontColor(txtName);
            themeManager.applyPrimaryFontColor(txtRes);
            themeManager.applyIconsColorFilter(imgAddContact, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            themeManager.applyIconsColorFilter(imgDelete, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            themeManager.applyPrimaryFontColor(lblEmailEnabled);
            txtName.setBackground(themeManager.getColoredDrawable(drawableEmail, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            txtRes.setBackground(themeManager.getColoredDrawable(drawableEmail, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            themeManager.applyB1TextStyle(txtName);
            themeManager.applyHintColor(txtName);
            themeManager.applyB1TextStyle(txtRes);
            themeManager.applyPrimaryFontColor(txtName);
            themeManager.applyPrimaryFontColor(txtRes);
            if (activityPlayer.getResource() != null) {
                txtRes.setText(activityPlayer.getResource().getResourceName());
            } else {
                txtRes.setText("Select Equipment");
            }
            getTextViewsResources().add(txtRes);
            imgAddContact.setVisibility(View.GONE);
            // Delete Button
            if (!activityPlayer.isDeletable()) {
                imgDelete.setVisibility(View.GONE);
            } else {
                // Set Delete Button
                imgDelete.setTag(activityPlayer);
                final ImageView finalImgDelete = imgDelete;
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlayerActivity playerActivity = (PlayerActivity) finalImgDelete.getTag();
                        activityPresenter.deletePlayer(playerActivity);

                    }
                });
            }

            // Set Name
            txtName.setText(activityPlayer.getDisplayName());
            txtName.setTag(activityPlayer);

            // Resource visibility follows the properties; a player whose resource is not editable
            // keeps the label's current visibility.
            if (!getActivityProperties().isShowResources()) {
                txtRes.setVisibility(View.GONE);
            } else {
                if (activityPlayer.isEditableResource()) {
                    txtRes.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Any tap on the dialog leaves the screen.
     */
    @Override
    public void showMessageDialogWithNavigation(String errorMessage) {
        showInfoDialog(errorMessage, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object o) {
                onBackPressed();
            }
        });
    }

    /**
     * On dismissal, the first call whose criteria JSON has a start time different from the
     * reservation's restores that criteria through loadOldReservation and rebuilds the form with
     * handleReservation. Every other case leaves the screen. For example, a criteria start of
     * 10:00 with the reservation at 10:30 restores 10:00, while equal start times just go back.
     */
    @Override
    public void showMessageDialogWithNavigation(final String criteria, String errorMessage) {
        showInfoDialog(errorMessage, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                try {
                    if (criteria != null && !fallBack) {
                        fallBack = true;
                        Gson gson = ActivitiesDetailsFragmentExtendedView.this.gson;
                        // The criteria JSON is decoded with the fragment's gson through
                        // GsonInstrumentation.
                        ActivityReservationViewSearchCriteria activityReservationViewSearchCriteria = (!(gson instanceof Gson) ? gson.fromJson(criteria, ActivityReservationViewSearchCriteria.class) : GsonInstrumentation.fromJson(gson, criteria, ActivityReservationViewSearchCriteria.class));
                        if (activityReservationViewSearchCriteria != null && getReservation() != null && activityReservationViewSearchCriteria.getStartTime() != null && getReservation().getReservationStartTime() != null) {
                            if (!activityReservationViewSearchCriteria.getStartTime().equalsIgnoreCase(getReservation().getReservationStartTime())) {
                                loadOldReservation(activityReservationViewSearchCriteria);
                                handleReservation(getActivitySlot());
                            } else {
                                onBackPressed();
                            }
                        } else {
                            onBackPressed();
                        }
                    } else {
                        onBackPressed();
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
            }
        });
    }

    /**
     * Applies a picker value to the form and the reservation according to the picker type. Most
     * cases then schedule a criteria request.
     */
    @Override
    public void showPickerInfo(int selectedValueIndex, String selectedValue, int type) {
        try {
            switch (type) {
                case PICKER_TYPE:
                    if (selectedValue != null) {
                        txtTypeValue.setText(selectedValue);
                        setActivityTypeIndex(selectedValueIndex);
                        // The type is written into the reservation here only when it makes a
                        // trainer mandatory; createReservation writes the chosen type anyway
                        // whenever types are shown.
                        if (getSelectedActivity().getTypes().get(getActivityTypeIndex()).isTrainerMandatory()) {
                            getReservation().setReservationType(getSelectedActivity().getTypes().get(getActivityTypeIndex()));
                        }
                        createActivityReservationViewCriteria(getReservation());
                    }
                    break;
                case PICKER_AREA_AVAILABLE_TIMES:
                    // Reselecting the current index is ignored. Otherwise the end is recomputed
                    // with the current area duration, so picking 11:00 with 45 minutes selected
                    // gives an end of 11:45.
                    if (selectedValue != null && getAreaAvailableTimeIndex() != selectedValueIndex) {
                        txtStartTimeValue.setText(selectedValue);
                        setAreaAvailableTimeIndex(selectedValueIndex);
                        getReservation().setReservationStartTime(getAvailableTimes().get(selectedValueIndex).getStartTime());
                        if (getAreaDurations() != null && getAreaDurationIndex() < getAreaDurations().size()) {
                            getReservation().setReservationEndTime(Utilities.addMinutesInCurrentTime(getAvailableTimes().get(selectedValueIndex).getStartTime(), Integer.toString(getAreaDurations().get(getAreaDurationIndex()))));
                        }
                        createActivityReservationViewCriteria(getReservation());
                    }
                    break;
                case PICKER_AREA_DURATIONS:
                    if (selectedValue != null) {
                        txtDurationValue.setText(selectedValue);
                        setAreaDurationIndex(selectedValueIndex);
                        // Labels look like "60 Mins", so the first space-separated token is the
                        // number of minutes.
                        String[] time = selectedValue.split(" ");
                        String endTime = Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), time[0]);
                        if (Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), time[0]) != null) {
                            getReservation().setReservationEndTime(endTime);
                        }
                        createActivityReservationViewCriteria(getReservation());
                    }
                    break;
                case PICKER_AREAS:
                    if (selectedValue != null) {
                        txtArea.setText(selectedValue);
                        setAreaIndex(selectedValueIndex);
                        getReservation().setAreaId(getAreas().get(selectedValueIndex).getAreaId());
                        setMaxGuests(getAreas().get(selectedValueIndex).getDefaultNoOfPlayers());
                        // Picking the first entry clears the selected activity area, so the
                        // criteria then take the area id from the area view or send 0.
                        if (selectedValueIndex == 0) {
                            setActivityArea(null);
                        } else {
                            setActivityArea(getAreas().get(selectedValueIndex));
                        }
                        createActivityReservationViewCriteria(getReservation());
                    }
                    break;
                case PICKER_SLOT_DURATIONS:
                    break;
                case PICKER_TRAINER_DURATION:
                    if (selectedValue != null) {
                        txtTrainerDurationValue.setText(selectedValue);
                        setTrainerDurationIndex(selectedValueIndex);
                        // The trainer end and the criteria request both need a trainer start;
                        // without one, only the label and index change.
                        if (getReservation().getTrainer() != null && getReservation().getTrainer().getStartTime() != null) {
                            String[] time = selectedValue.split(" ");
                            if (time[0] != null) {
                                getReservation().getTrainer().setEndTime(Utilities.addMinutesInCurrentTime(getReservation().getTrainer().getStartTime(), time[0]));
                                createActivityReservationViewCriteria(getReservation());
                            }
                        }
                    }
                    break;
                case PICKER_TRAINER_FROM_TIME:
                    if (selectedValue != null) {
                        txtTrainerFromValue.setText(selectedValue);
                        setTrainerFromIndex(selectedValueIndex);
                        if (getReservation().getTrainer() != null) {
                            getReservation().getTrainer().setStartTime(selectedValue);

                            // The end is derived only when the duration index is in range. With no
                            // area chosen, the reservation window is set to the trainer's window.
                            if (trainersDurations != null && trainersDurations.size() > getTrainerDurationIndex()) {
                                getReservation().getTrainer().setEndTime(Utilities.addMinutesInCurrentTime(selectedValue, Integer.toString(trainersDurations.get(getTrainerDurationIndex()))));
                                if (getReservation().getAreaId() == 0) {
                                    getReservation().setReservationStartTime(selectedValue);
                                    getReservation().setReservationEndTime(getReservation().getTrainer().getEndTime());
                                }

                            }
                        }
                        createActivityReservationViewCriteria(getReservation());
                    }
                    break;
                case PICKER_TRAINER_NAME:
                    if (selectedValue != null) {
                        getReservation().setTrainer(getTrainers().get(selectedValueIndex));
                        setTrainerNameIndex(selectedValueIndex);
                        txtTrainerNameValue.setText(selectedValue);
                        createActivityReservationViewCriteria(getReservation());
                    } else {
                        resetTrainers();
                    }
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Fills the resource popup with a list. Parent rows act as headers, and tapping a child row
     * passes the resource and the guest's label to manageResourcesCount. A null or empty list
     * opens nothing.
     */
    @Override
    public void showResources(TextView textView, ArrayList<ActivitiesResourcesWrapper> trainerResourcesWrappers) {
        if (trainerResourcesWrappers != null && !trainerResourcesWrappers.isEmpty()) {
            showPicker(linResourcePicker, animSlideInBottom);
            showUpArrow(textView);
            // Remembered so that onTouch can reset this label's arrow.
            textResource = textView;
            linResourcePicker.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pop_up_window_more, null);
            linResourcePicker.addView(view);
            // The list in pop_up_window_more is bound through ArrayListAdapter with an
            // ActivitiesResourceBinder, which also receives this fragment.
            final ListView listViMenu = (ScrollListenerListView) view.findViewById(R.id.listMenu);
            LinearLayout linHeaderLayout = (LinearLayout) view.findViewById(R.id.linTopPopUpH1);
            View viewDivider = view.findViewById(R.id.viewDivider);
            themeManager.applyAccentColor(viewDivider);
            final ArrayListAdapter adapterActivitiesResources = new ArrayListAdapter<>(getActivity(), trainerResourcesWrappers, new ActivitiesResourceBinder(getActivity(), this, getActivityProperties()));
            themeManager.setShapeBackgroundColorEditText(linHeaderLayout.getBackground(),theme.getPalette().getBackgroundColor().getColorCode());
            themeManager.applyBackgroundColor(linHeaderLayout);
            themeManager.applyListDividerColor(listViMenu);
            listViMenu.setAdapter(adapterActivitiesResources);
            listViMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ActivitiesResourcesWrapper activitiesResourcesWrapper = (ActivitiesResourcesWrapper) adapterActivitiesResources.getItem(i);
                    if (!activitiesResourcesWrapper.isParent()) {
                        ActivityResource activityResource = activitiesResourcesWrapper.getResource();
                        activityPresenter.manageResourcesCount(textView, activityResource, getActivityResourceType());
                    }
                }
            });

        }
    }

    /**
     * An empty or null name leaves the label as it was.
     */
    @Override
    public void showResourcesText(TextView textView, String resourceName) {
        if (resourceName != null && !resourceName.isEmpty()) {
            textView.setText(resourceName);
        }
    }

    /**
     * Older slot duration picker; it opens at the stored index unless that index is 0.
     */
    @Deprecated
    @Override
    public void showSlotDurations(String[] durations) {
        if (durations != null) {
            nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_SLOT_DURATIONS);
            if (getSlotDurationIndex() == 0) {
                nextGenPicker.setValues(durations);
            } else {
                nextGenPicker.setValuesWithIndex(durations, getSlotDurationIndex());
            }
            nextGenPicker.showPicker();
        }
    }

    /**
     * Opens the trainer picker at the stored index; a failure clears the trainer.
     */
    @Override
    public void showTrainers(String[] trainersNames) {
        try {
            if (trainersNames != null && trainersNames.length > 0) {
                nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_TRAINER_NAME);
                nextGenPicker.setValuesWithIndex(trainersNames, getTrainerNameIndex());
                nextGenPicker.showPicker();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            resetTrainers();
        }
    }

    /**
     * Trainer start times can be picked only once a trainer with a non-zero id is set; otherwise
     * the trainer start is cleared.
     */
    @Override
    public void showTrainersAvailableTimes(String[] trainerTimes) {
        try {
            if (trainerTimes != null && trainerTimes.length > 0 && getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() != 0) {
                nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_TRAINER_FROM_TIME);
                nextGenPicker.setValuesWithIndex(trainerTimes, getTrainerFromIndex());
                nextGenPicker.showPicker();
            } else {
                resetTrainersAvailableTimes();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            resetTrainersAvailableTimes();
        }
    }

    /**
     * Trainer durations can be picked only once a trainer with a non-zero id is set; otherwise the
     * trainer duration and end are cleared.
     */
    @Override
    public void showTrainersDurations(String[] trainerDurations) {
        try {
            if (trainerDurations != null && trainerDurations.length > 0 && getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() != 0) {
                nextGenPicker.setType(ActivitiesDetailsFragmentExtendedView.PICKER_TRAINER_DURATION);
                nextGenPicker.setValuesWithIndex(trainerDurations, getTrainerDurationIndex());
                nextGenPicker.showPicker();
            } else {
                resetTrainerDurations();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            resetTrainerDurations();
        }
    }

    /**
     * Read-only mode: fields are filled and disabled, Confirm is invisible and guests cannot be
     * added. Unlike the edit modes, it schedules no criteria request and starts no hold timer.
     */
    @Override
    public void viewReservation(ActivityReservation activityReservation) {
        try {
            setEditReservation(true);

            txtReservationDetails.setText("Reservation for " + activityReservation.getReservationOwnerName());
            if (getActivityArea() != null) {
                txtArea.setText(getActivityArea().getAreaName());
            } else {
                txtArea.setText("");
            }
            txtStartTimeValue.setText(getActivitySlot().getStartTime());
            txtDateValue.setText(Utilities.getFormattedDate(activityReservation.getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
            switchLookingForPartner.setChecked(activityReservation.isLookingForPartner());
            switchLookingForPartner.setEnabled(false);
            edtComments.setText(activityReservation.getReservationNote());
            btnConfirm.setText("Update");
            checkBoxAgree.setChecked(true);
            checkBoxAgree.setEnabled(false);
            // INVISIBLE hides the button but keeps its space in the layout.
            btnConfirm.setVisibility(View.INVISIBLE);
            imgBtnAddGuests.setVisibility(View.GONE);
            txtDurationValue.setText(Utilities.getTimeDifference(getReservation().getReservationEndTime(), getReservation().getReservationStartTime()) + " Mins");
            txtDurationValue.setEnabled(false);
            if (getReservation().getTrainer() != null) {
                txtTrainerNameValue.setText(getReservation().getTrainer().getTrainerName());
                txtTrainerDurationValue.setText(Utilities.getTimeDifference(getReservation().getTrainer().getEndTime(), getReservation().getTrainer().getStartTime()) + " Mins");
                txtTrainerFromValue.setText(getReservation().getTrainer().getStartTime());
                txtTrainerNameValue.setEnabled(false);
                txtTrainerDurationValue.setEnabled(false);
                txtTrainerFromValue.setEnabled(false);
            }

            activityPresenter.getPlayersForViewReservation(getReservation().getPlayers());
            if (getActivityProperties().isShowReservationTypes()) {
                if (getActivitySlot().getReservationActivities().getReservationType() != null) {
                    txtTypeValue.setText(getReservation().getReservationType().getReservationTypeName());
                    txtTypeValue.setEnabled(false);
                }
            } else {
                linReservationType.setVisibility(View.GONE);
            }
            if (!getActivityProperties().isShowTrainers()) {
                linOne1H1.setVisibility(View.GONE);
            }
            basePresenter.getActivityWaivers(getSelectedActivity());
            edtComments.setEnabled(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Returns false and shows a message when a player's reference id equals the dependant's member
     * id. Returns true otherwise, including for a null dependant, a null or empty player list, or
     * an exception.
     */
    private boolean checkForDuplicateMembers(Member selectedDependant, ArrayList<PlayerActivity> playerActivities) {
        try {

            if (selectedDependant != null && playerActivities != null && !playerActivities.isEmpty()) {
                for (PlayerActivity activity : playerActivities) {
                    if (activity.getReferenceId() == selectedDependant.getMemberId()) {
                        showInfoDialog((activity.getDisplayName() != null ? activity.getDisplayName() : "Member") + " already exist in reservation");
                        return false;
                    }
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return true;
    }


    /**
     * Removes the client registered under the header's client id with code 210, the same value
     * onDestroyView writes into the header. Also closes the dependants dialog if it is visible.
     */
    private void clearClientId() {
        try {
            if (getSheetRequestHeader() != null) {
                getMainActivity().removeClient(getSheetRequestHeader().getClientId(), 210);
            }
            if (dependantsDialog != null && dependantsDialog.isVisible()) {
                dependantsDialog.dismiss();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Validates and submits a new reservation. The checks run in this order: an area of 0 together
     * with a trainer id of 0, the labels in validateReservation, a trainer or area made mandatory
     * by the chosen type, and at least one player. The request header comes from the sheet view,
     * else from the trainer view on a trainer sheet, else from the area view, and else is a new
     * header built from the reservation's member id.
     */
    private void createReservation() {
        try {
            // A null trainer does not trigger this message; only a trainer object with id 0 does.
            if (getReservation() != null && getReservation().getAreaId() != null && getReservation().getAreaId() == 0 && getReservation().getTrainer() != null && getReservation().getTrainer().getTrainerId() == 0) {
                showInfoDialog("Please select any trainer or activity area");
            } else {
                if (validateReservation(reservation)) {
                    // The type at the chosen index is the one sent, replacing any type set earlier
                    // on the reservation.
                    if (getActivityProperties().isShowReservationTypes() && getSelectedActivity().getTypes() != null && !getSelectedActivity().getTypes().isEmpty()) {
                        reservation.setReservationType(getSelectedActivity().getTypes().get(getActivityTypeIndex()));
                    }
                    reservation.setStatusText("Reserved");
                    if (getActivityProperties().isShowReservationTypes() && getSelectedActivity().getTypes() != null && !getSelectedActivity().getTypes().isEmpty() && getSelectedActivity().getTypes().get(getActivityTypeIndex()).isTrainerMandatory()) {
                        // On an activitySheet, a type that makes a trainer mandatory requires a
                        // trainer with a non-zero id. On other sheets it requires a non-null,
                        // non-zero area.
                        if ("activitySheet".equals(sheetType)) {
                            if (reservation.getTrainer() != null && reservation.getTrainer().getTrainerId() == 0) {
                                showInfoDialog("Trainer is mandatory");
                                return;
                            } else if (reservation.getTrainer() == null) {
                                showInfoDialog("Trainer is mandatory");
                                return;
                            }

                        } else {
                            if (reservation.getAreaId() != null && reservation.getAreaId() == 0) {
                                showInfoDialog("Area is mandatory");
                                return;
                            } else if (reservation.getAreaId() == null) {
                                showInfoDialog("Area is mandatory");
                                return;
                            }
                        }
                    }
                    // Players come from the presenter's activityPlayers list, not from
                    // playerActivities.
                    reservation.setPlayers(activityPresenter.activityPlayers);
                    if ((reservation.getPlayers() == null) || (reservation.getPlayers() != null && reservation.getPlayers().isEmpty())) {
                        showInfoDialog("Please add members to create reservation");
                        return;
                    }
                    showLoader();
                    final ActivitiesReservationRequest request = new ActivitiesReservationRequest();
                    request.setSheetRequestHeader(new SheetRequestHeader(reservation.getMemberId()));
                    boolean trainerSheet = getArguments().getBoolean("key_activity_is_trainer_sheet");
                    if (activitySheetView != null) {
                        request.setSheetRequestHeader(activitySheetView.getSheetRequestHeader());
                    } else {
                        if (trainerSheet) {
                            if (getTrainerView() != null) {
                                request.setSheetRequestHeader(getTrainerView().getSheetRequestHeader());
                            }
                        } else {
                            if (getActivityAreaView() != null) {
                                request.setSheetRequestHeader(getActivityAreaView().getSheetRequestHeader());
                            }
                        }
                    }
                    request.setReservationActivities(reservation);
                    activitiesManager.reserve(request, new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            hideLoader();
                            // An invalid response only hides the loader.
                            if (response.isValid()) {
                                final TeeSheetReservationResponse sheetReservationResponse = (TeeSheetReservationResponse) response.getResponse();
                                if (sheetReservationResponse != null) {
                                    // Message type 1 is a warning: Yes sets ignoreWarning and
                                    // submits again, and No does nothing.
                                    if (sheetReservationResponse.getMessageType() == 1) {
                                        showInfoDialog("Warning", sheetReservationResponse.getMessage(), "Yes", "No", new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object data) {
                                                reservation.setIgnoreWarning(true);
                                                createReservation();
                                            }
                                        }, new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object data) {
                                                //Nothing to be here
                                            }
                                        });
                                    } else if (sheetReservationResponse.getMessageType() == 4) {
                                        // For message type 4, when a response message is present,
                                        // the calendar file is synced. When
                                        // getMainActivity().isBuddyEnabled() is true, the member
                                        // is also offered a share; otherwise the message is shown
                                        // and the screen is left.
                                        try {
                                            if (response.getResponseMessage() != null) {
                                                Utilities.downloadAndSyncICalFile(getMainActivity(), getMemberId());
                                                if (getMainActivity().isBuddyEnabled()) {
                                                    // The response message is parsed as the new
                                                    // reservation id; a non-numeric value throws, and
                                                    // the catch below logs it without navigating.
                                                    final ConciergeReservation conciergeReservation = new ConciergeReservation(Integer.parseInt(response.getResponseMessage()));
                                                    getMainActivity().showDialog(sheetReservationResponse.getMessage(), "Share", "Ok", new OnItemClickCallback() {
                                                        @Override
                                                        public void onItemClicked(Object data) {
                                                            // The dialog passes a boolean: true opens
                                                            // ChatShareFragment for the new reservation id, and
                                                            // false goes back.
                                                            boolean isShare = (boolean) data;
                                                            if (isShare) {
                                                                try {
                                                                    setViewTime(false);
                                                                    EventChat eventChat = new EventChat(0, conciergeReservation.getReservationId());
                                                                    replaceFragment(ChatShareFragment.newInstance(eventChat, 210));
                                                                } catch (Exception e) {
                                                                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                                                }
                                                            } else {
                                                                onBackPressed();
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    showInfoDialog(sheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                                        @Override
                                                        public void onItemClicked(Object o) {
                                                            onBackPressed();
                                                        }
                                                    });
                                                }
                                            } else {
                                                showInfoDialog(sheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                                    @Override
                                                    public void onItemClicked(Object o) {
                                                        onBackPressed();
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                        }
                                    } else {
                                        // Any other message type shows the message and leaves the
                                        // screen once it is dismissed.
                                        showInfoDialog(sheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object o) {
                                                onBackPressed();
                                            }
                                        });
                                    }

                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // A failure before or during submission shows a retry message.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            showInfoDialog("Please try again");
        }
    }

    /**
     * Selects the first area time as both the label and the reservation start. An empty or null
     * list throws before anything changes, and the catch logs it.
     */
    private void loadDefaultAreaTimes() {
        try {
            txtStartTimeValue.setText(availableTimes.get(0).getStartTime());
            getReservation().setReservationStartTime(availableTimes.get(0).getStartTime());
            setAreaAvailableTimeIndex(0);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Waits 200 ms, then leaves the screen unless ActivityMemberSearchFragment is found under its
     * simple class name as tag.
     */
    private void sendBackAfterHole() {
        try {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        ActivityMemberSearchFragment fragment = (ActivityMemberSearchFragment) getMainActivity().getFragmentByTag(ActivityMemberSearchFragment.class.getSimpleName());
                        if (fragment == null) {
                            onBackPressed();
                        }
                    } catch (Exception e) {
                        Utilities.log(e);
                    }
                }
            };
            handler.postDelayed(runnable, 200);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Uses the first trainer time for the label, the trainer's start and end, and the index. An
     * empty or null list throws before anything changes.
     */
    private void setDefaultValuesForTrainer() {
        try {
            txtTrainerFromValue.setText(trainerAvailableTimes.get(0).getTrainerStartTime());
            getReservation().getTrainer().setStartTime(trainerAvailableTimes.get(0).getTrainerStartTime());
            getReservation().getTrainer().setEndTime(trainerAvailableTimes.get(0).getTrainerEndTime());
            setTrainerFromIndex(0);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Maps a picker type to the field whose arrow turns down. The resource and none types have no
     * field, and slot and area durations share the duration field.
     */
    private void showDownArrows(int type) {
        try {
            switch (type) {
                case PICKER_RESOURCE:
                    break;
                case PICKER_AREAS:
                    showDownArrow(txtArea);
                    break;
                case PICKER_AREA_AVAILABLE_TIMES:
                    showDownArrow(txtStartTimeValue);
                    break;
                case PICKER_AREA_DURATIONS:
                    showDownArrow(txtDurationValue);
                    break;
                case PICKER_NONE:
                    break;
                case PICKER_TYPE:
                    showDownArrow(txtTypeValue);
                    break;
                case PICKER_TRAINER_NAME:
                    showDownArrow(txtTrainerNameValue);
                    break;
                case PICKER_TRAINER_FROM_TIME:
                    showDownArrow(txtTrainerFromValue);
                    break;
                case PICKER_TRAINER_DURATION:
                    showDownArrow(txtTrainerDurationValue);
                    break;
                case PICKER_SLOT_DURATIONS:
                    showDownArrow(txtDurationValue);
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Counterpart of showDownArrows: it turns the matching field's arrow up when a picker opens.
     */
    private void showUpArrow(int type) {
        try {
            switch (type) {
                case PICKER_RESOURCE:
                    break;
                case PICKER_AREAS:
                    showUpArrow(txtArea);
                    break;
                case PICKER_AREA_AVAILABLE_TIMES:
                    showUpArrow(txtStartTimeValue);
                    break;
                case PICKER_AREA_DURATIONS:
                    showUpArrow(txtDurationValue);
                    break;
                case PICKER_NONE:
                    break;
                case PICKER_TYPE:
                    showUpArrow(txtTypeValue);
                    break;
                case PICKER_TRAINER_NAME:
                    showUpArrow(txtTrainerNameValue);
                    break;
                case PICKER_TRAINER_FROM_TIME:
                    showUpArrow(txtTrainerFromValue);
                    break;
                case PICKER_TRAINER_DURATION:
                    showUpArrow(txtTrainerDurationValue);
                    break;
                case PICKER_SLOT_DURATIONS:
                    showUpArrow(txtDurationValue);
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Submits changes from a secondary-member or delete-only edit using the presenter's player
     * list. A warning response offers Yes, which sets ignoreWarning and continues through
     * createReservation. Any other message is shown, and then the screen is left.
     */
    private void updateReservation() {
        try {
            showLoader();
            reservation.setPlayers(activityPresenter.activityPlayers);
            final ActivitiesReservationRequest request = new ActivitiesReservationRequest();
            // The update uses the area view's header when there is one; otherwise it uses the
            // header read from the arguments.
            request.setSheetRequestHeader(getActivityAreaView() != null ? getActivityAreaView().getSheetRequestHeader() : getSheetRequestHeader());
            request.setReservationActivities(reservation);
            activitiesManager.reserve(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        TeeSheetReservationResponse sheetReservationResponse = (TeeSheetReservationResponse) response.getResponse();
                        if (sheetReservationResponse != null) {
                            if (sheetReservationResponse.getMessageType() == 1) {
                                showInfoDialog("Warning", sheetReservationResponse.getMessage(), "Yes", "No", new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object data) {
                                        reservation.setIgnoreWarning(true);
                                        createReservation();
                                    }
                                }, new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object data) {
                                        //Nothing to be here
                                    }
                                });
                            } else {
                                showInfoDialog(sheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object o) {
                                        onBackPressed();
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            hideLoader();
            showInfoDialog("Please try again");
        }


    }

    /**
     * True when some dependant with a non-null member id equals the player's reference id; false
     * for null input or when nothing matches.
     */
    private boolean validDependant(PlayerActivity playerActivity, ArrayList<Member> dependant) {
        try {
            if (playerActivity != null && dependant != null) {
                for (Member member : dependant) {
                    if (member != null && member.getMemberId() != null) {
                        if (member.getMemberId() == playerActivity.getReferenceId()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;
    }

    /**
     * Checks the form labels, not the reservation's times. A chosen area needs start time and
     * duration labels, and a trainer with a non-zero id needs its start and duration labels. The
     * first empty label shows its message and returns false; a null reservation passes.
     */
    private boolean validateReservation(ActivityReservation reservation) {
        if (reservation != null) {
            if (reservation.getAreaId() != null && reservation.getAreaId() != 0) {
                if (getText(txtStartTimeValue).equalsIgnoreCase("")) {
                    String message = "Please select activity area start time";
                    showInfoDialog(message);
                    return false;
                } else if (getText(txtDurationValue).equalsIgnoreCase("")) {
                    String message = "Please select activity  area duration";
                    showInfoDialog(message);
                    return false;
                }
            }
            if (reservation.getTrainer() != null && reservation.getTrainer().getTrainerId() != 0) {
                if (getText(txtTrainerFromValue).equalsIgnoreCase("")) {
                    String message = "Please select Trainer start time";
                    showInfoDialog(message);
                    return false;
                } else if (getText(txtTrainerDurationValue).equalsIgnoreCase("")) {
                    String message = "Please select Trainer duration";
                    showInfoDialog(message);
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }
}
