/*
 * Finishes a group picture change on the profile screen. Once the upload answers, it hides the
 * loader, sets the file name as the picture of the fragment's group response, and calls
 * showEditPicture. It then loads the picture from the chat group folder in the app cache into the
 * profile image view.
 */
package com.normevo.ccreakta.fragments.buddy.profile;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.model.chat.Constants;
import com.normevo.ccreakta.utils.Utilities;

import java.io.File;

/**
 * Callback run after a group picture upload; it records the new picture name on the group and
 * redraws the profile image.
 */
class GroupPictureUploadCallback implements OnReceivedCallBack {
    /**
     * Fragment that owns the loader, the group response and the profilePicture view.
     */
    final ChatProfileFragment chatProfileFragment;
    /**
     * The uploaded picture; only its name is read.
     */
    final File file;

    GroupPictureUploadCallback(ChatProfileFragment chatProfileFragment, File file) {
        this.chatProfileFragment = chatProfileFragment;
        this.file = file;
    }

    @Override
    public void onReceived(Object object, int requestCode) {
        // Neither the response object nor the request code is read, so every answer runs the same
        // steps.
        this.chatProfileFragment.hideLoader();
        // Only the file name is stored, not its full path; the display path is rebuilt below from
        // the cache directory.
        this.chatProfileFragment.getGroupResponse().setGroupPicture(this.file.getName());
        this.chatProfileFragment.showEditPicture();
        // getAbsoluteFile never returns null, so the cache image is always shown and the group
        // icon fallback never runs.
        if (this.file.getAbsoluteFile() != null) {
            // Path is cache dir + "/" + the two chat root constants + file name, so the upload
            // must already sit in that cache folder.
            Utilities.displayImage(this.chatProfileFragment.getActivity(), new File(this.chatProfileFragment.getMainActivity().getCacheDir().getAbsolutePath() + "/" + Constants.CHAT_FILE_ROOT_PATH + Constants.CHAT_FILE_ROOT_GROUP + this.file.getName()), this.chatProfileFragment.profilePicture);
            // Returning here keeps the group icon from being loaded over the picture.
            return;
        }
        Utilities.picasso(this.chatProfileFragment.getMainActivity()).load(R.drawable.ic_group).into(this.chatProfileFragment.profilePicture);
    }
}
