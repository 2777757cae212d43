/*
 * Plays one video whose path arrives through the fragment arguments, using a VideoView with a
 * standard MediaController. newInstance stores the path under "receiver_file_path", and onCreate
 * copies it into videoPath. onCreateView inflates the layout and binds the views with ButterKnife,
 * and after that onViewCreated starts playback, but only for a non-empty path. The placeholder
 * layout stays invisible until the player reports it is prepared, and a playback error shows an
 * info dialog whose click goes back. onClick opens a ConfirmationDialog for the txtShowSideMenu id
 * and ignores every other id.
 */
package com.normevo.ccreakta.fragments.buddy.preview;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

public class VideoViewFragment extends BaseFragment implements View.OnClickListener {
	@BindView(R.id.videoView)
	VideoView videoView;
	@BindView(R.id.videoViewPlaceHolder)
	RelativeLayout videoViewPlaceHolder;
	View view;
	private String videoPath = "";
	private MediaController mediacontroller;

	/**
	 * The path goes into the argument bundle rather than straight into a field so that it comes
	 * back with the fragment's arguments when the fragment is recreated; onCreate reads it under
	 * the same key.
	 */
	public static BaseFragment newInstance(String directoryPath) {
		VideoViewFragment videoViewFragment = new VideoViewFragment();
		Bundle bundle=new Bundle();
		bundle.putString("receiver_file_path",directoryPath);
		videoViewFragment.setArguments(bundle);
		return videoViewFragment;
	}

	/**
	 * Hides the placeholder, anchors a new controller and stops any current playback. It then sets
	 * the URI and attaches every listener before start(). Any exception is only logged, which
	 * leaves the placeholder invisible.
	 */
	private void initVideoControlls(String path){
		try{
			// onPrepared makes it visible again, so the layout shows only once the source has
			// loaded.
			videoViewPlaceHolder.setVisibility(View.INVISIBLE);
			mediacontroller = new MediaController(getMainActivity());
			mediacontroller.setAnchorView(videoView);
			videoView.stopPlayback();
			videoView.setMediaController(mediacontroller);
			videoView.setVideoURI(Uri.parse(path));
			videoView.requestFocus();
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					videoViewPlaceHolder.setVisibility(View.VISIBLE);
					mp.start();
				}
			});

			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					showInfoDialog(getString(R.string.str_some_thing_went_wrong), new OnItemClickCallback() {
						@Override
						public void onItemClicked(Object response) {
							// The dialog's click closes the preview through onBackPressed.
							onBackPressed();
						}
					});
					return false;
				}
			});

			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {

				}
			});
			videoView.start();
		}catch (Exception ex){
			Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
		}
	}

	@Override
	protected void applyFragmentTheme() {
	}

	public String getVideoPath() {
		return videoPath;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txtShowSideMenu:
				showDialog();
				break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment was built without newInstance; videoPath then keeps
		// its "" default, and onViewCreated skips playback.
		if(getArguments()!=null) {
			setVideoPath(getArguments().getString("receiver_file_path"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_video_view_nd, container, false);
		ButterKnife.bind(this, view);


		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The null check covers a bundle that lacks the key, because getString returns null then;
		// the empty check covers the "" default.
		if(getVideoPath()!=null && !getVideoPath().isEmpty()){
			initVideoControlls(getVideoPath());
		}
	}

	@Override
	public void setCustomTopBar(CustomTopBar customTopBar) {
		super.setCustomTopBar(customTopBar);
		customTopBar.hideRightIcons();
		customTopBar.setTitle("Video Preview");
	}

	@Override
	protected void setEventListeners() {

	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	/**
	 * Builds a new ConfirmationDialog on each call and tags it with its class's simple name.
	 */
	public void showDialog(){
		FragmentManager fm = getActivity().getSupportFragmentManager();
		ConfirmationDialog editNameDialogFragment = new ConfirmationDialog();
		editNameDialogFragment.show(fm, ConfirmationDialog.class.getSimpleName());
	}
}
