/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar, not served by the
 * registry): fills the HorizontalCalendarView found by id with one cell a day of the range ("Mon 05
 * Mar"), marks the selected day, and tells the listener when a day is tapped.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HorizontalCalendar {

    private final HorizontalCalendarView calendarView;
    private final ConfigBuilder config;
    private final int numberOnScreen;
    private final ArrayList<Calendar> dates = new ArrayList<>();
    private Calendar selectedDate;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        calendarView = (HorizontalCalendarView) builder.activity.findViewById(builder.rootViewId);
        config = builder.config;
        numberOnScreen = builder.numberOnScreen;
        selectedDate = builder.selectedDate != null ? builder.selectedDate : builder.startDate;
        initializeDates(builder.startDate, builder.endDate);
        refresh();
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    public void initializeDates(Calendar startDate, Calendar endDate) {
        dates.clear();
        if (startDate == null || endDate == null) {
            return;
        }
        Calendar day = (Calendar) startDate.clone();
        while (!day.after(endDate)) {
            dates.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void selectDate(Calendar date, boolean immediate) {
        // immediate is ignored and the strip is never scrolled to bring the date into view, where
        // the library scrolls to it, smoothly unless immediate is set.
        for (int i = 0; i < dates.size(); i++) {
            if (sameDay(dates.get(i), date)) {
                select(i);
                return;
            }
        }
    }

    /**
     * Draws the day cells again from the current range and selection.
     */
    public void refresh() {
        if (calendarView == null) {
            return;
        }
        LinearLayout strip = calendarView.strip;
        strip.removeAllViews();
        int width = calendarView.getResources().getDisplayMetrics().widthPixels / Math.max(1, numberOnScreen);
        for (int i = 0; i < dates.size(); i++) {
            final int position = i;
            Calendar date = dates.get(i);
            TextView cell = new TextView(calendarView.getContext());
            StringBuilder text = new StringBuilder();
            if (config.showTopText) {
                text.append(format(date, config.formatTopText)).append(' ');
            }
            text.append(format(date, config.formatMiddleText));
            if (config.showBottomText) {
                text.append(' ').append(format(date, config.formatBottomText));
            }
            cell.setText(text.toString());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(4, 8, 4, 8);
            boolean selected = sameDay(date, selectedDate);
            cell.setTextColor(selected ? config.textColorSelected : config.textColorNormal);
            cell.setBackgroundColor(selected ? (config.selectorColor != 0 ? config.selectorColor : config.textColorNormal) : Color.TRANSPARENT);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            strip.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void select(int position) {
        selectedDate = dates.get(position);
        refresh();
        if (calendarListener != null) {
            calendarListener.onDateSelected((Calendar) selectedDate.clone(), position);
        }
    }

    private static String format(Calendar date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date.getTime());
    }

    private static boolean sameDay(Calendar one, Calendar other) {
        return one != null && other != null && one.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    public static class Builder {

        final Activity activity;
        final int rootViewId;
        Calendar startDate;
        Calendar endDate;
        Calendar selectedDate;
        int numberOnScreen = 5;
        ConfigBuilder config;

        public Builder(Activity activity, int rootViewId) {
            this.activity = activity;
            this.rootViewId = rootViewId;
            this.config = new ConfigBuilder(this);
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOnScreen) {
            this.numberOnScreen = numberOnScreen;
            return this;
        }

        public ConfigBuilder configure() {
            return config;
        }

        public Builder selectedDate(Calendar selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
