/*
 * Reworks the inherited slot search so the free slots fill the time picker instead of the slot
 * list, and booking waits for an explicit button. Picking a time only records its index, while the
 * other pickers still run the inherited search. Each new result resets the index to the first
 * slot, and the button books timeSlots at that index.
 */
package com.normevo.ccreakta.fragments.spa;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.spa.SpaTimeSlot;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * The service tab of the spa screen: the member picks a service, a provider and a day; the free
 * start times of that search fill the time picker, and "Book" opens the reservation for the time
 * chosen there.
 */
public class SpaServiceTypeFragment extends SpaSlotSearchFragment {

    /**
     * Index into timeSlots of the time picker's current value; showSlots resets it to 0 whenever a
     * new list arrives.
     */
    private int selectedTimeIndex = 0;

    public static BaseFragment newInstance() {
        return new SpaServiceTypeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spa_service_type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.txtBookSlot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSlots == null || timeSlots.isEmpty()) {
                    showInfoDialog("No time slots are available for the selected day.");
                } else {
                    // The min keeps an index past the end inside the list: index 5 with three
                    // slots books slot 2.
                    openReservation(timeSlots.get(Math.min(selectedTimeIndex, timeSlots.size() - 1)));
                }
            }
        });
    }

    @Override
    protected void onPickerChanged(NumberPicker picker, int index) {
        // Choosing a time starts no new search; only its index is kept.
        if (picker == pickerTime) {
            selectedTimeIndex = index;
            return;
        }
        super.onPickerChanged(picker, index);
    }

    @Override
    protected void showSlots(ArrayList<SpaTimeSlot> slots) {
        timeSlots = slots;
        selectedTimeIndex = 0;
        String[] labels = new String[slots.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each label reformats the slot's start time from the HH:mm pattern to hh:mm a.
            labels[i] = Utilities.getFormattedDate(slots.get(i).getStartTime(), "HH:mm", "hh:mm a");
        }
        setPickerValues(pickerTime, labels);
        if (slots.isEmpty()) {
            showInfoDialog("No time slots are available for the selected day.");
        }
    }
}
