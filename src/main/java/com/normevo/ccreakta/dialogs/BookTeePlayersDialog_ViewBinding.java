/*
 * Connects the three views of BookTeePlayersDialog to its fields by ID. The constructor looks up
 * the list, dismiss icon and label in the given root, and unbind clears them again.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class BookTeePlayersDialog_ViewBinding implements Unbinder {

    private BookTeePlayersDialog target;

    @UiThread
    public BookTeePlayersDialog_ViewBinding(BookTeePlayersDialog bookTeePlayersDialog,
                                            View view) {
        this.target = bookTeePlayersDialog;

        // findRequiredViewAsType throws if an ID is missing from the layout or resolves to the
        // wrong view type, so the dialog layout must provide all three.
        bookTeePlayersDialog.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        bookTeePlayersDialog.imgDismiss = Utils.findRequiredViewAsType(view, R.id.imgDismiss, "field 'imgDismiss'",
                ImageView.class);
        bookTeePlayersDialog.txtBookTeeTimeLable = Utils.findRequiredViewAsType(view, R.id.txtBookTeeTimeLable,
                "field 'txtBookTeeTimeLable'", AnyTextView.class);
    }

    /**
     * Can run only once per binding. target is cleared before the fields, so a repeat call sees
     * null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BookTeePlayersDialog bookTeePlayersDialog = this.target;
        if (bookTeePlayersDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        bookTeePlayersDialog.recyclerView = null;
        bookTeePlayersDialog.imgDismiss = null;
        bookTeePlayersDialog.txtBookTeeTimeLable = null;
    }
}
