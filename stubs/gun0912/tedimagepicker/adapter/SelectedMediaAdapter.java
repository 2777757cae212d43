package gun0912.tedimagepicker.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import gun0912.tedimagepicker.LayoutRes;
import gun0912.tedimagepicker.databinding.ClearImageBinding;

/**
 * Stand-in for TedImagePicker's strip of selected media (the library is not served): one
 * thumbnail each, whose clear button takes it out of the selection.
 */
public class SelectedMediaAdapter extends RecyclerView.Adapter<SelectedMediaAdapter.Holder> {

    /** Told when the clear button of an item is tapped. */
    public interface OnClearListener {
        void onClear(Uri uri);
    }

    private final List<Uri> items = new ArrayList<>();
    private final OnClearListener onClearListener;

    public SelectedMediaAdapter(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public void replaceAll(List<Uri> uris) {
        items.clear();
        if (uris != null) {
            items.addAll(uris);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClearImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutRes.item_clear_image, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Uri uri = items.get(position);
        holder.binding.setUri(uri);
        holder.binding.ivLeft.setOnClickListener(v -> {
            if (onClearListener != null) {
                onClearListener.onClear(uri);
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ClearImageBinding binding;

        Holder(ClearImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
