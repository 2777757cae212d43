// Stand-in for StickyHeaderGrid (com.codewaves.stickyheadergrid, not served): a grid whose section
// headers (of a StickyHeaderGridAdapter) take a whole row.
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private RecyclerView.Adapter<?> adapter;
    private int headerBottomOverlapMargin;

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter instanceof StickyHeaderGridAdapter && adapter.getItemViewType(position) == StickyHeaderGridAdapter.TYPE_HEADER) {
                    return getSpanCount();
                }
                return 1;
            }
        });
    }

    /**
     * Margin by which a header overlaps the row below it (setHeaderBottomOverlapMargin).
     */
    public void x(int headerBottomOverlapMargin) {
        // The margin is only stored and never applied, so headers do not overlap the row below as
        // they do in the library.
        this.headerBottomOverlapMargin = headerBottomOverlapMargin;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = view.getAdapter();
    }
}
