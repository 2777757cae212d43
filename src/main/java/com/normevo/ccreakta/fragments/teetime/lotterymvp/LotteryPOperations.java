/*
 * Declares the lottery presenter calls: two ways to build slots, by time or by course, and a
 * filter that offers the values not yet used.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;

public interface LotteryPOperations extends BasePresenterOperations {
    void getLotteryTimings(ArrayList<LotteryTimeModel> times, LotteryTime teeTime, TimeSlotTeeTime timeSlotTeeTime);

    /**
     * Filters against the slots built by an earlier call to either of the other two methods.
     */
    void getFilteredTimes();

    void getCourseOverTime(boolean isCourseOverTime, TeeTimeData teeTime, ArrayList<Course> courses,LotteryReservationTeeTimeExtended reservationVO);
}
