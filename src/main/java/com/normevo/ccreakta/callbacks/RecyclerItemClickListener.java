/*
 * Reports a click by the item's position rather than by the item itself.
 */
package com.normevo.ccreakta.callbacks;

public interface RecyclerItemClickListener {
    void onItemClickListener(int position);
}
