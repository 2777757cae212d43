/*
 * Finds each view the event details fragment uses in its inflated layout, stores it in that
 * fragment's fields, and nulls them again on unbind. All 18 lookups run in the constructor, so
 * source must already contain every listed id with a matching view class. The fields are assigned
 * directly, so they cannot be private in EventDetailsFragmentExtended. unbind may run only once,
 * and a second call throws.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class EventDetailsFragmentExtended_ViewBinding implements Unbinder {
    private EventDetailsFragmentExtended target;

    public EventDetailsFragmentExtended_ViewBinding(EventDetailsFragmentExtended target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType finds the view by id under source and casts it. It throws
        // with the quoted field text if the id is absent or the type differs, so a layout change
        // fails here and leaves every later field unset.
        target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
        target.txtEventLocation = Utils.findRequiredViewAsType(source, R.id.txtEventLocation, "field 'txtEventLocation'", AnyTextView.class);
        // viewScroll is looked up as an ImageView, so that id must name an ImageView in the
        // layout.
        target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
        target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", AnyTextView.class);
        target.edtEventDetails = Utils.findRequiredViewAsType(source, R.id.edtEventDetails, "field 'edtEventDetails'", AnyTextView.class);
        target.txtFullTextView = Utils.findRequiredViewAsType(source, R.id.txtFullTextView, "field 'txtFullTextView'", AnyTextView.class);
        target.txtSchedule = Utils.findRequiredViewAsType(source, R.id.txtSchedule, "field 'txtSchedule'", AnyTextView.class);
        target.txtSeatings = Utils.findRequiredViewAsType(source, R.id.txtSeatings, "field 'txtSeatings'", AnyTextView.class);
        target.txtAvailable = Utils.findRequiredViewAsType(source, R.id.txtAvailable, "field 'txtAvailable'", AnyTextView.class);
        target.txtViewReservations = Utils.findRequiredViewAsType(source, R.id.txtViewReservations, "field 'txtViewReservations'", AnyButtonView.class);
        // Field and id differ here: btnReserve takes the view with id txtLoadReservationDetails,
        // and the quoted text names the field, not the id.
        target.btnReserve = Utils.findRequiredViewAsType(source, R.id.txtLoadReservationDetails, "field 'btnReserve'", AnyButtonView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.linTwoButtons = Utils.findRequiredViewAsType(source, R.id.linTwoButtons, "field 'linTwoButtons'", LinearLayout.class);
        target.txtLblStatus = Utils.findRequiredViewAsType(source, R.id.txtLblStatus, "field 'txtLblStatus'", AnyTextView.class);
        target.linH2 = Utils.findRequiredViewAsType(source, R.id.linH2, "field 'linH2'", LinearLayout.class);
        target.linH2InfoBackgorund = Utils.findRequiredViewAsType(source, R.id.linH2InfoBackgorund, "field 'linH2InfoBackgorund'", LinearLayout.class);
        // findRequiredView does no cast, so viewDivider may be any kind of View.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.txtDifferentSession = Utils.findRequiredViewAsType(source, R.id.txtDifferentSession, "field 'txtDifferentSession'", AnyTextView.class);
    }

    @Override
    public void unbind() {
        EventDetailsFragmentExtended target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the resets makes any later unbind throw instead of repeating
        // them.
        this.target = null;

        // After these resets the fragment holds no references to the bound views, and code reading
        // these fields gets null.
        target.imgEvent = null;
        target.txtEventLocation = null;
        target.viewScroll = null;
        target.txtEventName = null;
        target.edtEventDetails = null;
        target.txtFullTextView = null;
        target.txtSchedule = null;
        target.txtSeatings = null;
        target.txtAvailable = null;
        target.txtViewReservations = null;
        target.btnReserve = null;
        target.scrollView = null;
        target.linTwoButtons = null;
        target.txtLblStatus = null;
        target.linH2 = null;
        target.linH2InfoBackgorund = null;
        target.viewDivider = null;
        target.txtDifferentSession = null;
    }
}
