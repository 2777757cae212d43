/*
 * Connects ChatFileDialog's annotated view fields to the views of an inflated layout and
 * disconnects them later. The constructor fills each field from the source view by id, and unbind
 * nulls them all again. Only one unbind is allowed per binding instance.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ChatFileDialog_ViewBinding implements Unbinder
{
    private ChatFileDialog target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or its view has a
     * different type, so the layout must contain all eight views.
     */
    public ChatFileDialog_ViewBinding(ChatFileDialog target, View source)
    {
        this.target = target;

        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
        target.edtCaption = Utils.findRequiredViewAsType(source, R.id.edtCaption, "field 'edtCaption'", AnyEditTextView.class);
        target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", AnyButtonView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AnyButtonView.class);
        target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txtReceiverName, "field 'txtReceiverName'", AnyTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.imgVideoPreview = Utils.findRequiredViewAsType(source, R.id.imgVideoPreview, "field 'imgVideoPreview'", ImageView.class);
        target.txtDocument = Utils.findRequiredViewAsType(source, R.id.txtDocument, "field 'txtDocument'", AnyTextView.class);
    }

    @Override
    public void unbind()
    {
        ChatFileDialog target = this.target;
        // A second unbind call fails here because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before the fields are nulled, so a repeated call reaches the
        // guard above.
        this.target = null;

        target.imgPreview = null;
        target.edtCaption = null;
        target.btnUpload = null;
        target.btnCancel = null;
        target.txtReceiverName = null;
        target.progressBar = null;
        target.imgVideoPreview = null;
        target.txtDocument = null;
    }
}
