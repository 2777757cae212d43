/*
 * TextWatcher adapter that reuses an item-click callback for text edits; the before and during
 * hooks do nothing.
 */
package com.normevo.ccreakta.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;

/**
 * TextWatcher that hands the edited text (the Editable) to the callback after every change.
 */
public class AddTextChangeListener implements TextWatcher {

    private final OnItemClickCallback callback;

    public AddTextChangeListener(OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null callback is allowed and makes the watcher a no-op. The Editable passed is live,
        // so reading it later can show newer text.
        if (callback != null) {
            callback.onItemClicked(s);
        }
    }
}
