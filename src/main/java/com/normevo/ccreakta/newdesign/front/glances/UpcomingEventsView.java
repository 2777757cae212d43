/*
 * Shows a member's upcoming events in a horizontal strip inflated into a parent layout given by
 * the caller. Construction inflates the layout into linParent, binds the list and the hide icon,
 * and at once asks the event manager for display properties. When those arrive, they are stored in
 * preferences and handed to the adapter. Only then are the events for memberId requested and
 * appended to the adapter. From construction, the events request therefore always follows a
 * successful properties response. The caller's click listener is set on the hide icon and also
 * passed to the adapter.
 */
package com.normevo.ccreakta.newdesign.front.glances;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.UpcomingEventsGlanceAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class UpcomingEventsView extends LinearLayout {

    private View view;
    private UpcomingEventsGlanceAdapter eventsGlanceAdapter;
    private ThemeManager themeManager;
    private EventManagerExtended eventManager;
    private UpComingEventsProperties upComingEventsProperties;
    RecyclerView listRecyclerEvents;
    /**
     * Handed to the adapter when it is built; setEvents later replaces this field with each
     * fetched list, and the fetched items reach the adapter through addAll.
     */
    public ArrayList<UpcomingEvent> events = new ArrayList<>();
    private ImageView imgHide;
    Context context;
    private BasePreferenceHelper preferenceHelper;
    LinearLayout linParent;
    int memberId;
    View.OnClickListener clickListener;

    /**
     * Every dependency is assigned before initView because initView needs linParent and bindViews
     * uses eventManager, memberId and clickListener.
     */
    public UpcomingEventsView(Context context, ThemeManager themeManager, int memberId, LinearLayout linParent, View.OnClickListener clickListener) {
        super(context);
        try {
            this.context = context;
            this.themeManager = themeManager;
            this.eventManager = new EventManagerExtended(context);
            this.preferenceHelper = new BasePreferenceHelper(this.context);
            this.memberId = memberId;
            this.linParent = linParent;
            this.clickListener = clickListener;
            initView();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }


    public UpcomingEventsView(Context context, EventManagerExtended extended) {
        super(context);
        this.context = context;
        initView();
    }

    public UpcomingEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UpcomingEventsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public UpcomingEventsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void bindViews() {
        try {
            imgHide = (ImageView) view.findViewById(R.id.imgHide);
            listRecyclerEvents = (RecyclerView) view.findViewById(R.id.listRecyclerEvents);

            // HORIZONTAL lays the events out in one row that scrolls sideways.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            listRecyclerEvents.setLayoutManager(linearLayoutManager);
            eventsGlanceAdapter = new UpcomingEventsGlanceAdapter(context, events, clickListener);
            listRecyclerEvents.setAdapter(eventsGlanceAdapter);

            // The hide icon reports to the same listener the caller passed in.
            imgHide.setOnClickListener(clickListener);
            // Starting the properties request here means that constructing the view is enough to
            // begin loading.
            getUpcomingEventsProperties();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void initView() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot true the layout is added to linParent, and inflate returns
            // linParent itself, so view is the parent and the findViewById calls search all of it.
            view = layoutInflater.inflate(R.layout.layout_recycler_view_events, linParent, true);
            // Asks the parent to redraw after the new children were added.
            linParent.invalidate();
            bindViews();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void loadUpcomingEvents(ArrayList<UpcomingEvent> events) {
        try {
            // Adds to whatever the adapter already holds, then redraws the whole list.
            eventsGlanceAdapter.addAll(events);
            eventsGlanceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void loadUpcomingEventsProperties(UpComingEventsProperties upComingEventsProperties) {
        try {

            eventsGlanceAdapter.setUpComingEventsProperties(upComingEventsProperties);
            eventsGlanceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public ArrayList<UpcomingEvent> getEvents() {
        return events;
    }

    public ThemeManager getThemeManager() {
        return themeManager;
    }

    public UpComingEventsProperties getUpComingEventsProperties() {
        return upComingEventsProperties;
    }

    public void getUpcomingEvents(int memberId) {
        try {
            // Stored so that the field matches the member whose events were last requested.
            this.memberId = memberId;
            eventManager.loadUpcommingEvents(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response res) {
                    // Accepted only when the response is valid and its body is a List, which is
                    // then cast to ArrayList; an empty result replaces events but adds nothing to
                    // the adapter.
                    if (res.isValid() && (res.getResponse() != null) && res.getResponse() instanceof List) {
                        setEvents((ArrayList<UpcomingEvent>) res.getResponse());
                        if (getEvents() != null && !getEvents().isEmpty()) {
                            loadUpcomingEvents(getEvents());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void getUpcomingEventsProperties() {
        try {
            // Once properties are stored, later calls send no request and so start no further
            // events fetch.
            if (upComingEventsProperties == null) {
                eventManager.getUpComingEventsProperties(new OnFetchData() {
                    @Override
                    public void receivedData(Response res) {
                        // The response is used only when preferenceHelper exists, because the
                        // properties are stored there before they are shown.
                        if (res.isValid() && (res.getResponse() != null) && preferenceHelper != null) {
                            setUpComingEventsProperties((UpComingEventsProperties) res.getResponse());
                            preferenceHelper.putUpComingEventsProperties(getUpComingEventsProperties());
                            loadUpcomingEventsProperties(getUpComingEventsProperties());
                            // The events fetch is chained here so the adapter has its properties
                            // before any events arrive.
                            getUpcomingEvents(memberId);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void refreshViews() {
        try {
            // Does nothing until bindViews has created the adapter.
            if (eventsGlanceAdapter != null) {
                eventsGlanceAdapter.notifyDataSetChanged();
                linParent.invalidate();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void setEvents(ArrayList<UpcomingEvent> events) {
        this.events = events;
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    public void setUpComingEventsProperties(UpComingEventsProperties upComingEventsProperties) {
        this.upComingEventsProperties = upComingEventsProperties;
    }
}
