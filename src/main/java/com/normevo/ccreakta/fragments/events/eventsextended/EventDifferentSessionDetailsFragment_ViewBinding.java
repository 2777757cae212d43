/*
 * Binds the views of EventDifferentSessionDetailsFragment's layout into its fields and clears them
 * again. The constructor looks up each view by id under the given root, and unbind sets every
 * bound field back to null.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class EventDifferentSessionDetailsFragment_ViewBinding implements Unbinder {
  private EventDifferentSessionDetailsFragment target;

  public EventDifferentSessionDetailsFragment_ViewBinding(
      EventDifferentSessionDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout with no view for an id, or with a view of
    // another class, fails here and not later at first use.
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", AnyTextView.class);
    target.txtUnavailable = Utils.findRequiredViewAsType(source, R.id.txtUnavailable, "field 'txtUnavailable'", AnyTextView.class);
    target.txtAvailable = Utils.findRequiredViewAsType(source, R.id.txtAvailable, "field 'txtAvailable'", AnyTextView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txtSelected, "field 'txtSelected'", AnyTextView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txtHeading'", AnyTextView.class);
    target.linToolBar = Utils.findRequiredViewAsType(source, R.id.linToolBar, "field 'linToolBar'", LinearLayout.class);
    target.tlGridTable = Utils.findRequiredViewAsType(source, R.id.tlGridTable, "field 'tlGridTable'", TableLayout.class);
    target.tlFixedColumn = Utils.findRequiredViewAsType(source, R.id.tlFixedColumn, "field 'tlFixedColumn'", TableLayout.class);
    // The view with id txtConfirmed is bound as an AnyButtonView even though its name begins with
    // txt.
    target.txtConfirmed = Utils.findRequiredViewAsType(source, R.id.txtConfirmed, "field 'txtConfirmed'", AnyButtonView.class);
  }

  @Override
  public void unbind() {
    EventDifferentSessionDetailsFragment target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws, so
    // callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding stops holding the fragment even
    // though the fields are nulled through the local copy.
    this.target = null;

    target.txtMessage = null;
    target.txtUnavailable = null;
    target.txtAvailable = null;
    target.txtSelected = null;
    target.txtHeading = null;
    target.linToolBar = null;
    target.tlGridTable = null;
    target.tlFixedColumn = null;
    target.txtConfirmed = null;
  }
}
