/*
 * There is no touch handling, so dragging the handle does not move the list as a library fast
 * scroller's does, and the bubble only follows scrolling.
 */
package gun0912.tedimagepicker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gun0912.tedimagepicker.databinding.ScrollerBinding;

/**
 * Stand-in for TedImagePicker's fast scroller (the library is not served): shows the scroller
 * layout beside a list, with a bubble naming the first visible position.
 */
public class FastScroller extends FrameLayout {

    private final ScrollerBinding binding;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ScrollerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.flBackground.setVisibility(View.GONE);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
                    binding.flBackground.setVisibility(View.GONE);
                    return;
                }
                int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                binding.tvTitle.setText((first + 1) + " / " + adapter.getItemCount());
                binding.flBackground.setVisibility(View.VISIBLE);
            }
        });
    }

    public ScrollerBinding getBinding() {
        return binding;
    }
}
