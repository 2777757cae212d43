/*
 * Connects WeatherDialogNewDesign's view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each of the six ids in source and writes the result into the
 * matching field. unbind later sets those fields back to null and works once per instance.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class WeatherDialogNewDesign_ViewBinding implements Unbinder {
  private WeatherDialogNewDesign target;

  public WeatherDialogNewDesign_ViewBinding(WeatherDialogNewDesign target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout mismatch fails at bind time rather than at first use.
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDegrees = Utils.findRequiredViewAsType(source, R.id.txtDegrees, "field 'txtDegrees'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.txtClose, "field 'txtClose'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.imgWeather, "field 'imgWeather'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherDialogNewDesign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.linH2Bg = null;
    target.txtTitle = null;
    target.txtDegrees = null;
    target.txtComments = null;
    target.txtClose = null;
    target.imgWeather = null;
  }
}
