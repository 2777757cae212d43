/*
 * Binds the questionnaire fragment's parent layout and scroll view to its fields by id and clears
 * both on unbind. A second unbind throws.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class EventQuestionnaireFragmentExtended_ViewBinding implements Unbinder {
  private EventQuestionnaireFragmentExtended target;

  public EventQuestionnaireFragmentExtended_ViewBinding(EventQuestionnaireFragmentExtended target,
      View source) {
    this.target = target;

    // The view with id linParent is bound to the field linParentViewGroup, so the field name and
    // the layout id differ here.
    target.linParentViewGroup = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParentViewGroup'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EventQuestionnaireFragmentExtended target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParentViewGroup = null;
    target.scrollView = null;
  }
}
