/*
 * A calendar panel built around a themed month widget. The constructor inflates the layout, looks
 * up the widget and configures it: week label colors from the theme, this view as date and month
 * listener, today selected, and selectable dates limited to a three-year span. Event dates arrive
 * as strings and become decorators that color, dot and disable days; removeAllEvents clears them
 * all together. Date picks and month changes go to the CalendarCallBack, and setting the callback
 * reports the shown month at once.
 */
package com.normevo.ccreakta.customviews.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarView extends LinearLayout implements CalendarConfigurations, OnDateSelectedListener, OnMonthChangedListener {

    private Context context;
    /**
     * Only single day mode forwards picks to the callback; it is on by default.
     */
    private boolean singleDay = true;
    private boolean rangeSelection = false;
    DisableDayViewDecorator disableDayViewDecorator;
    private CalendarCallBack calendarCallBack;
    private LinearLayout linRootTopBar;
    private NsMaterialCalendarView materialCalendarView;
    /**
     * Week header text and background colors, read once during setup; if either stays null the
     * header keeps its default look.
     */
    String fgColor = null;
    String bgColor = null;
    private NsDayViewDecorator dayViewDecorator ;

    public CalendarView(Context context) {
        super(context);

        // BaseApplication.theme, its palette and accent color must be set before construction,
        // because they are read here without null checks.
        dayViewDecorator = new NsDayViewDecorator(context,
                BaseApplication.theme.getPalette().getAccentColor().getColorCode());
        initCalendar(context);
        this.context = context;
    }

    private void applyTheme() {
        BaseApplication.themeManager.applyPrimaryColor(linRootTopBar);
        // Runs after bindViews: the top bar takes the primary color and the selection circle takes
        // the divider color.
        materialCalendarView.setSelectionColor(Color.parseColor(BaseApplication.theme.getPalette().getDividerColor().getColorCode()));

    }

    private void bindViews() {
        linRootTopBar = findViewById(R.id.linRootTopBar);
        materialCalendarView = findViewById(R.id.calendarView);
        disableDayViewDecorator = new DisableDayViewDecorator(materialCalendarView.getCurrentDate());
    }

    private void initCalendar(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view must come before bindViews so the ids resolve.
        inflater.inflate(R.layout.view_custom_calendar, this, true);
        bindViews();
        initViews();
        applyTheme();
    }

    private void initViews() {
        // A failure anywhere below is logged and skips the remaining steps, including the date
        // limits.
        try {

            Theme theme = BaseApplication.theme;

            if (theme != null && theme.getPalette() != null && theme.getSecondaryColor() != null) {
                fgColor = theme.getSecondaryColor();
            }
            if (theme != null && theme.getTypography() != null && theme.getTypography().getFontColor() != null) {
                bgColor = theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode();
            }
            materialCalendarView.setCallBack(new NsMaterialCalendarView.WeekCallBack() {
                @Override
                public void onWeekCreated(TextView weekView) {
                    // Applied to each week label as the widget creates it, and only when both
                    // colors were found.
                    if (fgColor != null && bgColor != null) {
                        weekView.setTextColor(Color.parseColor(fgColor));
                        weekView.setBackgroundColor(Color.parseColor(bgColor));
                    }
                }
            });
            materialCalendarView.setOnDateChangedListener(this);
            materialCalendarView.setOnMonthChangedListener(this);
            // Today is selected before the date limits are committed.
            materialCalendarView.setSelectedDate(Calendar.getInstance().getTime());
            materialCalendarView.setArrowColor(Color.parseColor("#00000000"));
            materialCalendarView.setWeekDayLabels(new CharSequence[]{"S", "M", "T", "W", "T", "F", "S"});
            materialCalendarView.setWeekDayTextAppearance(R.drawable.custom_marker_d2);
            // Bound the selectable range from the start of this year to the end of the year after next
            final Calendar calendarStart = Calendar.getInstance();
            // Month 0 is January in java.util.Calendar, and the hour and minute fields keep the
            // current time. In year Y the range runs from January 1 of Y to December 31 of Y+2,
            // both at the current time of day.
            calendarStart.set(calendarStart.get(Calendar.YEAR), 0, 1);
            final Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.set(calendarEnd.get(Calendar.YEAR) + 2, 11, 31);

            // The limits take effect only on commit.
            MaterialCalendarView.StateBuilder builder = materialCalendarView.state().edit();
            builder.setMinimumDate(calendarStart.getTime());
            builder.setMaximumDate(calendarEnd.getTime());
            builder.commit();
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    private void sendCurrentDate() {
        if (calendarCallBack != null) {
            // Reports the month the widget currently shows.
            calendarCallBack.onMonthChanged(materialCalendarView.getCurrentDate().getDate());
        }
    }

    private void showEvents(ArrayList<CalendarDay> eventDates) {
        // Decorators are added in this order: event days in the primary font color, a dot in the
        // accent color, then days before today disabled. Each call adds three more decorators and
        // keeps the earlier ones.
        materialCalendarView.addDecorator(new TextColorDecorator(Color.parseColor(BaseApplication.theme.getFontPrimaryColor()), eventDates));
        materialCalendarView.addDecorator(new EventDecorator(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()), eventDates));
        materialCalendarView.addDecorator(new DisableDayViewDecorator(
                new CalendarDay(Calendar.getInstance().getTime())));
    }

    public void addEvents(ArrayList<String> eventsDates) {
        // Null or empty input adds no decorators.
        if (eventsDates == null || eventsDates.isEmpty()) {
            return;
        }
        ArrayList<CalendarDay> eventDates = new ArrayList<>();
        for (String event : eventsDates) {
            // Each string must give month, day and a four-digit year in that order, separated by
            // slashes.
            Date date = Utilities.getFormattedDateInDate(event, "MM/dd/yyyy", "MM/dd/yyyy");
            eventDates.add(CalendarDay.from(date));
        }
        showEvents(eventDates);
    }

    public Date getCurrentDate() {
        return materialCalendarView.getCurrentDate().getDate();
    }

    public boolean isRangeSelection() {
        return rangeSelection;
    }

    public boolean isSingleDay() {
        return singleDay;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (calendarCallBack != null) {
            // Outside single day mode picks are not forwarded. The selected flag is not checked,
            // so deselections are reported too.
            if (isSingleDay()) {
                calendarCallBack.onDateSelected(date.getDate());
            }
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        Utilities.log(CalendarView.class.getSimpleName(), date.getDate().toString());
        if (calendarCallBack != null) {
            calendarCallBack.onMonthChanged(date.getDate());
        }
    }

    public void removeAllEvents() {
        // Removes every decorator on the widget, not only those from addEvents.
        materialCalendarView.removeDecorators();
    }

    @Override
    public void setCallBack(CalendarCallBack calendarCallBack) {
        this.calendarCallBack = calendarCallBack;
        // Gives the new callback the shown month right away, before any user action.
        sendCurrentDate();
    }

    @Override
    public void setRangeSelection(boolean rangeSelection) {
        this.rangeSelection = rangeSelection;
    }

    @Override
    public void setSingleDay(boolean singleDay) {
        this.singleDay = singleDay;
    }

    @Override
    public void showCurrentDate() {

    }

    @Override
    public void showDate(String date) {

    }
}
