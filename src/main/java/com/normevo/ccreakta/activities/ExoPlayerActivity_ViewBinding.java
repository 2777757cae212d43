/*
 * Binds three views of the player activity's layout to its fields and sends clicks on the exit
 * image to the activity's onViewClicked. The constructor fills the fields from a root view. The
 * one-argument form uses the window's decor view as that root. Unbind must then be called once to
 * clear them.
 */
package com.normevo.ccreakta.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.normevo.ccreakta.R;

public class ExoPlayerActivity_ViewBinding implements Unbinder {
    private ExoPlayerActivity target;

    private View imageViewExitView;

    public ExoPlayerActivity_ViewBinding(ExoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExoPlayerActivity_ViewBinding(final ExoPlayerActivity target, View source) {
        this.target = target;

        View view;
        target.videoFullScreenPlayer = Utils.findRequiredViewAsType(source, R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'", PlayerView.class);
        target.spinnerVideoDetails = Utils.findRequiredViewAsType(source, R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'", ProgressBar.class);
        // One required lookup serves both the field and the click listener, so a missing exit view
        // fails with a message naming both.
        view = Utils.findRequiredView(source, R.id.imageViewExit, "field 'imageViewExit' and method 'onViewClicked'");
        target.imageViewExit = Utils.castView(view, R.id.imageViewExit, "field 'imageViewExit'", ImageView.class);
        // Kept here because unbind clears the activity's field but still needs this view to detach
        // the listener.
        imageViewExitView = view;
        // The debouncing listener ignores clicks that follow one another too quickly, so rapid
        // taps do not call the handler repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoFullScreenPlayer = null;
        target.spinnerVideoDetails = null;
        target.imageViewExit = null;

        // Detaching the listener stops the view from keeping the activity reachable through the
        // anonymous class.
        imageViewExitView.setOnClickListener(null);
        imageViewExitView = null;

    }
}
