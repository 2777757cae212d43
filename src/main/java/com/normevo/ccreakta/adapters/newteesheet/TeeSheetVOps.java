/*
 * Declares view operations that take the widget to act on as an argument, so one implementation
 * can drive any row's views. Covers slot, header and interval text, header colour, block
 * visibility and an arrow tied to a TimeSlotTeeTime.
 */
package com.normevo.ccreakta.adapters.newteesheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;

public interface TeeSheetVOps {
    void showSlotTopText(TextView txtSlotTime,String text);
    void showSlotBottomText(TextView txtSlotTime,String text);
    void showHeader(TextView txtHeader,String text);
    void hideHeader(LinearLayout linHeader);
    /**
     * The colour comes as a String, like the colours kept in TeeSheetNewTheme.
     */
    void setHeaderColor(TextView txtHeader,String color);
    void showInterval(TextView txtInterval,String text);
    void hideInterval(TextView txtInterval);
    void showBlock(View viewBlock);
    void hideblock(View viewBlock);
    void hideArrow(ImageView txtViewArrow);
    void showArrowForMultiReservation(ImageView txtViewArrow, LinearLayout linRoot, TimeSlotTeeTime timeSlot);
}
