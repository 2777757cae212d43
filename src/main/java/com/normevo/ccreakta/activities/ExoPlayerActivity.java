/*
 * Plays one video address handed in through the start intent. getStartIntent puts the address in
 * an extra, and onCreate reads it back, builds a player, attaches it to the view and starts
 * preparing. A listener ties the spinner to the buffering state and reports playback errors in a
 * dialog. The player is paused in onPause and released in onDestroy. Both check for null because
 * onCreate returns early without a player when the address is missing.
 */
package com.normevo.ccreakta.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Plays a video full screen (a feed post's video): the player with its controls, a spinner until
 * the video can play, and an exit button that closes the screen.
 */
public class ExoPlayerActivity extends DockActivity {

    /**
     * Extra key shared by getStartIntent and onCreate. Both must use the same key, or onCreate
     * finds no address and closes the screen.
     */
    private static final String KEY_VIDEO_URL = "KEY_VIDEO_URL";

    @BindView(R.id.videoFullScreenPlayer)
    PlayerView videoFullScreenPlayer;
    @BindView(R.id.spinnerVideoDetails)
    ProgressBar spinnerVideoDetails;
    @BindView(R.id.imageViewExit)
    ImageView imageViewExit;

    /**
     * Null when onCreate found no address, and again after onDestroy released it. onPause and
     * onDestroy both test for null before using it.
     */
    private ExoPlayer player;

    /**
     * The intent that plays the video at the given address.
     */
    public static Intent getStartIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        return intent;
    }

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        // A null or empty address shows a dialog whose button finishes the activity. Returning
        // here leaves the player null and the view without a player.
        if (!Utilities.notNullOrEmpty(videoUrl)) {
            showDialog("Video not found", new com.normevo.ccreakta.callbacks.OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    finish();
                }
            });
            return;
        }
        player = new ExoPlayer.Builder(this).build();
        videoFullScreenPlayer.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Visible only while buffering. The idle, ready and ended states all hide it, so
                // it also disappears once the video ends.
                spinnerVideoDetails.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                spinnerVideoDetails.setVisibility(View.GONE);
                showDialog("The video cannot be played.");
            }
        });
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        // Set before prepare, so playback starts by itself as soon as enough is buffered, with no
        // tap on the controls.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses without releasing, so the loaded media and the position stay in the player
            // while the screen is away.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            // Cleared after release, so a later null check skips the released player instead of
            // calling into it.
            player = null;
        }
        super.onDestroy();
    }

    /**
     * The exit button closes the player.
     */
    public void onViewClicked() {
        finish();
    }
}
