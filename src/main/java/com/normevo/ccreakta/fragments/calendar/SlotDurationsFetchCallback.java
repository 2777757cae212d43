/*
 * Serializes the slot, properties, area view, activity, durations and selected area into string
 * arguments with the fragment's gson, then replaces the current screen with the details fragment.
 * Unlike the earlier steps, this callback neither shows nor hides the loader;
 * PropertiesFetchCallback hid it before this request.
 */
package com.normevo.ccreakta.fragments.calendar;

import android.os.Bundle;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;

import java.util.ArrayList;

/**
 * Last step of the chain that opens a reservation's details: store the slot durations, then open
 * ActivitiesDetailsFragmentExtendedView.
 */
class SlotDurationsFetchCallback implements OnFetchData
{
    /**
     * Through propertiesFetch and its activityFetch, this reaches the whole chain: fragment,
     * reservation, slot, activity and area.
     */
    final PropertiesFetchCallback propertiesFetch;

    SlotDurationsFetchCallback(PropertiesFetchCallback propertiesFetch)
    {
        this.propertiesFetch = propertiesFetch;
    }

    @Override
   
    public void receivedData(Response response)
    {
        // Like the earlier steps, this callback checks response.isValid() before
        // casting.
        if (!response.isValid())
            return;
        // Stored on the fragment and then serialized back to JSON for key_activity_slot_durations,
        // so both hold the same values.
        propertiesFetch.activityFetch.reservationFetch.fragment.slotDurations = (ArrayList<Integer>) response.getResponse();
        Bundle args = new Bundle();
        args.putString("key_activity_slot", propertiesFetch.activityFetch.reservationFetch.fragment.gson.toJson(propertiesFetch.activityFetch.slot));
        args.putString("key_activity_propertie", propertiesFetch.activityFetch.reservationFetch.fragment.gson.toJson(propertiesFetch.activityFetch.reservationFetch.fragment.activityProperties));
        // PropertiesFetchCallback has already given activityAreaView its area and header, so that
        // state is part of this JSON.
        args.putString("key_activity_area_view", propertiesFetch.activityFetch.reservationFetch.fragment.gson.toJson(propertiesFetch.activityFetch.reservationFetch.fragment.activityAreaView));
        args.putString("key_activity", propertiesFetch.activityFetch.reservationFetch.fragment.gson.toJson(propertiesFetch.activity));
        // The slot count is passed as the string "1" rather than as an int, like the other string
        // arguments.
        args.putString("key_no_of_time_slots", Integer.toString(1));
        args.putString("key_activity_date", propertiesFetch.activityFetch.reservation.getReservationDate());
        args.putString("key_activity_slot_durations", propertiesFetch.activityFetch.reservationFetch.fragment.gson.toJson(propertiesFetch.activityFetch.reservationFetch.fragment.slotDurations));
        args.putString("key_activity_selected_area", propertiesFetch.activityFetch.reservationFetch.fragment.gson.toJson(propertiesFetch.activityArea));
        args.putBoolean("KEY_EDITABLE", false);
        args.putInt("KEY_FROM", 1);
        ActivitiesDetailsFragmentExtendedView fragment = new ActivitiesDetailsFragmentExtendedView();
        fragment.setArguments(args);
        propertiesFetch.activityFetch.reservationFetch.fragment.replaceFragment(fragment);
    }
}
