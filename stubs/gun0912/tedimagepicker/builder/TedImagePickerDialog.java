/*
 * Builds the picker as a plain Dialog that lists files from the app's own external Pictures or
 * Movies folder, unlike TedImagePicker, which opens its own activity over the device's media
 * store; a tap on an item dismisses the dialog and then hands that item's Uri to the listener.
 */
package gun0912.tedimagepicker.builder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import gun0912.tedimagepicker.LayoutRes;
import gun0912.tedimagepicker.adapter.MediaAdapter;
import gun0912.tedimagepicker.adapter.SelectedMediaAdapter;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;
import gun0912.tedimagepicker.builder.type.MediaType;
import gun0912.tedimagepicker.config.type.PickerMode;
import gun0912.tedimagepicker.databinding.FolderHeaderBinding;
import gun0912.tedimagepicker.databinding.MediaListBinding;
import gun0912.tedimagepicker.model.MediaFolder;
import gun0912.tedimagepicker.model.MediaItem;

/**
 * Stand-in for TedImagePicker's picker screen (the library is not served): a folder header with
 * the item count and a grid of the folder's media, made from the picker's bindings. Tapping an
 * item picks it and closes the picker.
 */
class TedImagePickerDialog extends Dialog {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    TedImagePickerDialog(Context context, MediaType mediaType, String title, OnSelectedListener listener) {
        super(context);
        setTitle(title);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        List<MediaItem> items = loadMedia(context, mediaType);
        FolderHeaderBinding header = DataBindingUtil.inflate(inflater, LayoutRes.item_folder_header, content, true);
        header.setTitle(title);
        header.setFolder(new MediaFolder(mediaType == MediaType.VIDEO ? "Movies" : "Pictures", items));
        header.setVisible(false);

        MediaListBinding picker = DataBindingUtil.inflate(inflater, LayoutRes.media_picker, content, true);
        picker.rvSelected.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        picker.rvSelected.setAdapter(new SelectedMediaAdapter(null));
        picker.rvMedia.setLayoutManager(new GridLayoutManager(context, 3));
        picker.rvMedia.setAdapter(new MediaAdapter(items, PickerMode.SINGLE, item -> {
            dismiss();
            listener.onSelected(item.getUri());
        }));
        picker.fastScroller.setRecyclerView(picker.rvMedia);
        picker.setMode(PickerMode.SINGLE);
        picker.setItems(Collections.<Uri>emptyList());

        header.executePendingBindings();
        picker.executePendingBindings();
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The files of the app's Pictures (or Movies) folder whose extension fits, by name. */
    static List<MediaItem> loadMedia(Context context, MediaType mediaType) {
        List<MediaItem> items = new ArrayList<>();
        File folder = context.getExternalFilesDir(mediaType == MediaType.VIDEO
                ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files);
        List<String> extensions = mediaType == MediaType.VIDEO ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Files are matched only by name extension, case-insensitively, and subfolders are
            // skipped.
            if (file.isFile() && dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                items.add(new MediaItem(Uri.fromFile(file)));
            }
        }
        return items;
    }
}
