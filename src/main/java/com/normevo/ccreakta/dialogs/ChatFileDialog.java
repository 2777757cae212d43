/*
 * Shows a preview of a file picked for a chat message, lets the user add a caption, and reports
 * the outcome to the fragment that opened it. onCreate reads the file path, receiver name, video
 * path and chooser type from the arguments and takes the target fragment as the callback.
 * onViewCreated builds the preview from those values, and setEventListeners then wires the
 * buttons. The caption, cancel, preview and document taps all report back through
 * OnReceivedCallBack.onReceived as a text plus an integer code, so the target fragment must
 * interpret those codes.
 */
package com.normevo.ccreakta.dialogs;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ChatFileDialog extends BaseFragment {

    @BindView(R.id.imgPreview)
    ImageView imgPreview;
    @BindView(R.id.edtCaption)
    AnyEditTextView edtCaption;
    @BindView(R.id.btnUpload)
    AnyButtonView btnUpload;
    @BindView(R.id.btnCancel)
    AnyButtonView btnCancel;
    @BindView(R.id.txtReceiverName)
    AnyTextView txtReceiverName;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgVideoPreview)
    ImageView imgVideoPreview;
    @BindView(R.id.txtDocument)
    AnyTextView txtDocument;
    Unbinder unbinder;
    View view;
    /**
     * Local path of the image to preview; Picasso loads it as a file URI when it is not null.
     */
    private String filePath;
    private OnReceivedCallBack callback;
    /**
     * Despite its name, this holds the "receiver_name" argument and is shown in txtReceiverName,
     * not used as the message caption.
     */
    private String caption;
    /**
     * Read from the "key_video" argument; 3 selects the video preview, 4 the document view, and 2
     * is only handled by the upload mapping.
     */
    private int chooserType;
    private String videoFile;

    public String getCaption() {
        return caption;
    }

    public int getChooserType() {
        return chooserType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoFile() {
        return videoFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when no target fragment was set, which turns the upload, cancel and preview
        // taps into no-ops or the error hint; throws ClassCastException if the target does not
        // implement OnReceivedCallBack.
        callback = (OnReceivedCallBack) getTargetFragment();
        // Without arguments every field keeps its default, so chooserType is 0 and neither preview
        // branch runs.
        if (getArguments() != null) {
            setFilePath(getArguments().getString("receiver_file_path"));
            setCaption(getArguments().getString("receiver_name"));
            setVideoFile(getArguments().getString("receiver_file_video"));
            setChooserType(getArguments().getInt("key_video"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_chat_file, container,
                false);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds no references to a destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (this.filePath != null) {
                String dictionary_img_uri = "file://" + filePath;
                RequestCreator creator = Picasso.with(getActivity()).load(dictionary_img_uri);
                creator.placeholder(R.drawable.ic_chat_place_holder);
                creator.into(imgPreview);
            }
            // For a video, the thumbnail bitmap set below replaces whatever Picasso shows in
            // imgPreview.
            if (chooserType == 3) {
                imgVideoPreview.setVisibility(View.VISIBLE);
                // Extracts a frame from videoFile at MINI_KIND size on the calling thread.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile, MediaStore.Images.Thumbnails.MINI_KIND);
                imgPreview.setImageBitmap(bitmap);
            } else if (chooserType == 4) {
                imgPreview.setVisibility(View.GONE);
                imgVideoPreview.setVisibility(View.GONE);
                txtDocument.setVisibility(View.VISIBLE);
            }
            // The caption is capped at the server's message length only when chat configurations
            // have loaded; otherwise input is unlimited.
            if(getMainActivity().getChatConfigurations()!=null) {
                edtCaption.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMainActivity().getChatConfigurations().getMessageLength())});
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        // Runs even if preview setup threw, because the catch above only logs, so the buttons are
        // always wired.
        setEventListeners();
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setChooserType(int chooserType) {
        this.chooserType = chooserType;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    public void setEventListeners() {
        BaseApplication.themeManager.applyTopBarStyle(txtReceiverName);
        BaseApplication.themeManager.setBackgroundColor(txtReceiverName, BaseApplication.theme.getPrimaryColor());
        txtReceiverName.setText(caption);
        // Sends the caption text typed in edtCaption, not the caption field, along with a result
        // code mapped from chooserType.
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // Chooser type is mapped to the result code expected by the target fragment
                    switch (chooserType) {
                        case 2:
                            callback.onReceived(edtCaption.getText().toString(), 1);
                            break;
                        case 3:
                            callback.onReceived(edtCaption.getText().toString(), 4);
                            break;
                        case 4:
                            callback.onReceived(edtCaption.getText().toString(), 5);
                            break;
                    }
                    // For any chooser type outside 2 to 4, nothing is sent, but the loader still
                    // shows and the screen still closes.
                    showLoader();
                    onBackPressed();
                } else {
                    edtCaption.setError("Please enter caption");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports code 2 with no text; with no callback the tap does nothing and the
                // screen stays open.
                if (callback != null) {
                    callback.onReceived(null, 2);
                    onBackPressed();
                }
            }
        });
        // Both preview images use the same handler, so tapping an image preview also reports code
        // 3.
        imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
        imgVideoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
        // Tapping the document label reports code 6, leaving it to the target fragment to open the
        // document.
        txtDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onReceived(null, 6);
                }
            }
        });
    }

    /**
     * Reports code 3 with no text; any exception from the callback is logged so a tap cannot crash
     * the screen.
     */
    private void playVideo() {
        try {
            if (callback != null) {
                callback.onReceived(null, 3);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }
}
