/*
 * Binds VideoViewFragment's two view fields and clears them again: the constructor looks up
 * videoView and videoViewPlaceHolder in the inflated source view by id and type, and unbind nulls
 * them and drops the target.
 */
package com.normevo.ccreakta.fragments.buddy.preview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class VideoViewFragment_ViewBinding implements Unbinder {
  private VideoViewFragment target;

  public VideoViewFragment_ViewBinding(VideoViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.videoViewPlaceHolder = Utils.findRequiredViewAsType(source, R.id.videoViewPlaceHolder, "field 'videoViewPlaceHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoViewFragment target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.videoViewPlaceHolder = null;
  }
}
