/*
 * Stand-in for the HorizontalCalendar library's view (devs.mulham.horizontalcalendar:horizontalcalendar,
 * not served by the registry): a horizontal strip of day cells that HorizontalCalendar fills.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The library's view is a RecyclerView; this stub scrolls a plain LinearLayout strip instead.
 */
public class HorizontalCalendarView extends HorizontalScrollView {

    final LinearLayout strip;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
