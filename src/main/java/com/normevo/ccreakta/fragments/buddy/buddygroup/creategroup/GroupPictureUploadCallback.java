/*
 * Finishes the create-group picture step once the upload call answers: it hides the loader, stores
 * the picked file's name as the group picture on the fragment, and loads the picture into the
 * fragment's imgGroup view from the chat group folder in the app cache.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.model.chat.Constants;
import com.normevo.ccreakta.utils.Utilities;

import java.io.File;

/**
 * Callback run once the group picture upload answers; it shows the picture from the local chat
 * cache rather than fetching it again.
 */
class GroupPictureUploadCallback implements OnReceivedCallBack {
    /**
     * Fragment whose loader, group picture name and imgGroup view this callback changes.
     */
    final CreateBuddyGroupFragment fragment;
    /**
     * The picked picture. Only its name is read, both as the stored group picture and to build the
     * cache path.
     */
    final File finalFile;

    GroupPictureUploadCallback(CreateBuddyGroupFragment fragment, File file) {
        this.fragment = fragment;
        this.finalFile = file;
    }

    @Override // com.normevo.ccreakta.callbacks.OnReceivedCallBack
    public void onReceived(Object object, int responseCode) {
        this.fragment.hideLoader();
        // The name is recorded before display, whatever the response code, so the group keeps the
        // file name even if showing it fails.
        this.fragment.setGroupPicture(this.finalFile.getName());
        // getAbsoluteFile() does not return null for a File, so the fallback icon branch does not
        // run here.
        if (this.finalFile.getAbsoluteFile() != null) {
            // The path is the cache dir, then "/", the chat root path, the group folder and the
            // file name, so the picture shows only if the upload already sits in that cache
            // folder.
            Utilities.displayImage(this.fragment.getActivity(), new File(this.fragment.getMainActivity().getCacheDir().getAbsolutePath() + "/" + Constants.CHAT_FILE_ROOT_PATH + Constants.CHAT_FILE_ROOT_GROUP + this.finalFile.getName()), this.fragment.imgGroup);
        } else {
            Utilities.picasso(this.fragment.getMainActivity()).load(R.drawable.ic_group).into(this.fragment.imgGroup);
        }
    }
}
