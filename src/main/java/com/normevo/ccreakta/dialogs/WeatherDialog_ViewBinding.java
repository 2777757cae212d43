/*
 * Binds six views of an inflated layout into the same-named fields of WeatherDialog and releases
 * them on unbind. Each id must exist in source with the listed type, or construction throws. After
 * unbind, the target's fields are null and this object no longer references the target.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class WeatherDialog_ViewBinding implements Unbinder {
  private WeatherDialog target;

  public WeatherDialog_ViewBinding(WeatherDialog target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised for a missing or wrongly typed view.
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDegrees = Utils.findRequiredViewAsType(source, R.id.txtDegrees, "field 'txtDegrees'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.txtClose, "field 'txtClose'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.imgWeather, "field 'imgWeather'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws instead of clearing the fields twice.
    this.target = null;

    target.linH2Bg = null;
    target.txtTitle = null;
    target.txtDegrees = null;
    target.txtComments = null;
    target.txtClose = null;
    target.imgWeather = null;
  }
}
