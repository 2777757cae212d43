/*
 * Adapts the item-click callback to a back press: whatever item arrives, null included, the held
 * activity's onBackPressed runs.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;

/**
 * Click callback that ignores the clicked item and only forwards a back press to the owning
 * activity.
 */
class BackPressItemClickCallback implements OnItemClickCallback {
    final DockActivity activity;

    BackPressItemClickCallback(DockActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClicked(Object item) {
        activity.onBackPressed();
    }
}
