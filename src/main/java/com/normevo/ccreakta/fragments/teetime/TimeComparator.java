/*
 * Orders tee-time slots by their time-of-day strings in the form h:mm a, converting both through
 * Utilities into Date values and comparing those. Any null slot, null time or null conversion
 * result makes the pair compare as equal.
 */
package com.normevo.ccreakta.fragments.teetime;

import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.utils.Utilities;

import java.util.Comparator;
import java.util.Date;

class TimeComparator implements Comparator<TimeSlotTeeTime> {
    @Override
    public int compare(TimeSlotTeeTime left, TimeSlotTeeTime right) {
        int value = 0;
        if(left!=null && left.getTime()!=null && right!=null && right.getTime()!=null){
            Date dateOne = Utilities.getFormattedDateInDate(left.getTime(),"h:mm a","h:mm a" );
            Date dateTwo = Utilities.getFormattedDateInDate(right.getTime(),"h:mm a","h:mm a" );
            if(dateOne!=null && dateTwo!=null){
                value = dateOne.compareTo(dateTwo);
            }
        }
        return value;
    }
}
