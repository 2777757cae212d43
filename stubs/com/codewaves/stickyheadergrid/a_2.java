// Stand-in for StickyHeaderGrid (com.codewaves.stickyheadergrid, not served), under the shortened
// names the code calls: a_2 is StickyHeaderGridAdapter, a_2.b_2 its HeaderViewHolder and a_2.c_2
// its ItemViewHolder. Sections are laid out flat, each as its header
// row followed by its items; headers do not stick.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract b_2 onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract c_2 onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(b_2 viewHolder, int section);

    public abstract void onBindItemViewHolder(c_2 viewHolder, int section, int offset);

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    public void notifySectionDataSetChanged(int section) {
        notifyDataSetChanged();
    }

    /**
     * {section, offset} of an adapter position; offset -1 is the section's header.
     */
    public int[] getSectionAndOffset(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getSectionItemCount(section);
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getSectionAndOffset(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] sectionAndOffset = getSectionAndOffset(position);
        if (sectionAndOffset[1] < 0) {
            onBindHeaderViewHolder((b_2) holder, sectionAndOffset[0]);
        } else {
            onBindItemViewHolder((c_2) holder, sectionAndOffset[0], sectionAndOffset[1]);
        }
    }

    public static class b_2 extends RecyclerView.ViewHolder {
        public b_2(View itemView) {
            super(itemView);
        }
    }

    public static class c_2 extends RecyclerView.ViewHolder {
        public c_2(View itemView) {
            super(itemView);
        }
    }
}
