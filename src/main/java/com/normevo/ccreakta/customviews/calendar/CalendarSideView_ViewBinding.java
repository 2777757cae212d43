/*
 * Binding helper that looks up the side view's annotated top bar in a source view and clears it
 * again on unbind. Unbind may run only once; a second call throws because the target reference is
 * already null.
 */
package com.normevo.ccreakta.customviews.calendar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class CalendarSideView_ViewBinding implements Unbinder {
  private CalendarSideView target;

  public CalendarSideView_ViewBinding(CalendarSideView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  public CalendarSideView_ViewBinding(CalendarSideView target, View source) {
    this.target = target;

    // Throws if the id is absent from the source or its view is not a LinearLayout.
    target.linRootTopBar = Utils.findRequiredViewAsType(source, R.id.linRootTopBar, "field 'linRootTopBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarSideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRootTopBar = null;
  }
}
