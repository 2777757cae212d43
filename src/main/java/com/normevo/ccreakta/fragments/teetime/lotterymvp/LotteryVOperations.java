/*
 * Screen actions the lottery presenter calls on its view: open the time picker, draw the rows, and
 * publish the final rows.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface LotteryVOperations extends BaseViewOperations {
    public void showTimingsPicker(ArrayList<String> data);
    void showLotteryInfo(ArrayList<LotteryTimeModel> lotteryModelTimings, boolean preferredCourse);
    void sendAsBroadCast(ArrayList<LotteryTimeModel> lotteryTimings);
}
