/*
 * Shows a profile picture loaded from the URL passed under KEY_PIC_URL, with an optional title, in
 * a cancelable dialog with no title bar and a transparent background. onCreate reads the two
 * arguments and onCreateView inflates dialog_pf_pic_view. onViewCreated then looks up the views
 * and hands the URL and ImageView to Utilities.displayImage.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.Utilities;

public class ProfilePictureViewDialog extends BaseDialog {

    AnyTextView txtTitle;

    ImageView profilePicture;

    String title;
    ProgressBar progress_wheel;

    String imageUrl;
    View mView;
    private OnClickListener callback;


    public static final String KEY_TITLE = "title";
    public static final String KEY_PIC_URL = "key_pic_url";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(KEY_TITLE);
        imageUrl = getArguments().getString(KEY_PIC_URL);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Runs before the content view is set, which the window requires for requestFeature.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_pf_pic_view, container, false);
        mView = view;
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
        txtTitle = (AnyTextView) mView.findViewById(R.id.txtTitle);
        profilePicture = (ImageView) mView.findViewById(R.id.profilePicture);
        progress_wheel = (ProgressBar) mView.findViewById(R.id.progress_wheel);

        // The title argument must be present: an empty string hides the title view, and any other
        // text is shown.
        if (title.equalsIgnoreCase("")) {
            txtTitle.setVisibility(View.GONE);
        } else {
            setTitle(title);
        }
        // Loading is handed entirely to Utilities.displayImage with the fragment's context.
        Utilities.displayImage(getContext(), imageUrl, profilePicture);

    }


    public void setTitle(String title) {
        txtTitle.setText(title);
    }


    public void setCallBack(OnClickListener callback) {
        this.callback = callback;
    }

}
