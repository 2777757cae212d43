package gun0912.tedimagepicker.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.R;

import java.util.ArrayList;
import java.util.List;

import gun0912.tedimagepicker.LayoutRes;
import gun0912.tedimagepicker.config.type.PickerMode;
import gun0912.tedimagepicker.databinding.SelectableMediaBinding;
import gun0912.tedimagepicker.model.MediaItem;

/**
 * Stand-in for TedImagePicker's media grid (the library is not served): one cell per picture or
 * video, each bound through the item media binding; in MULTI mode a cell shows its place in the
 * selection.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

    /** Told when a cell is tapped. */
    public interface OnMediaClickListener {
        void onMediaClick(MediaItem item);
    }

    private final List<MediaItem> items;
    private final PickerMode mode;
    private final List<Uri> selected = new ArrayList<>();
    private final OnMediaClickListener listener;

    public MediaAdapter(List<MediaItem> items, PickerMode mode, OnMediaClickListener listener) {
        this.items = items;
        this.mode = mode;
        this.listener = listener;
    }

    public void setSelected(List<Uri> uris) {
        selected.clear();
        selected.addAll(uris);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectableMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutRes.item_media, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem item = items.get(position);
        int index = selected.indexOf(item.getUri());
        holder.binding.setItem(item);
        holder.binding.setMode(mode);
        holder.binding.setSelected(index >= 0);
        holder.binding.setCount(index + 1);
        holder.binding.setVisible(false);
        TextView name = holder.binding.getRoot().findViewById(R.id.tv_ted_media_name);
        name.setText(item.getUri().getLastPathSegment());
        holder.binding.getRoot().setOnClickListener(v -> listener.onMediaClick(item));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SelectableMediaBinding binding;

        Holder(SelectableMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
