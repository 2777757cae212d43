/*
 * Attaches the views of the group create/edit layout to fields of a CreateBuddyGroupFragment, and
 * later detaches them. The constructor uses ButterKnife's findRequiredViewAsType to look up each
 * of fifteen view ids inside the given root view. It casts each view to its field's type and
 * writes it straight into the fragment. unbind clears the same fields and its own target
 * reference, so it must come after construction and may run only once per binding.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class CreateBuddyGroupFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is held only until unbind, where setting it to null
     * marks the binding as cleared.
     */
    private CreateBuddyGroupFragment target;

    /**
     * Every id is required. If one is missing from the layout, or its view is not of the expected
     * class, ButterKnife throws and the fields bound before it stay set. The quoted text names the
     * field in that error message.
     */
    public CreateBuddyGroupFragment_ViewBinding(CreateBuddyGroupFragment createBuddyGroupFragment, View view) {
        this.target = createBuddyGroupFragment;
        createBuddyGroupFragment.imgGroup = Utils.findRequiredViewAsType(view, R.id.imgGroup, "field 'imgGroup'", ImageView.class);
        createBuddyGroupFragment.edtGroupName = Utils.findRequiredViewAsType(view, R.id.edtGroupName, "field 'edtGroupName'", AnyEditTextView.class);
        createBuddyGroupFragment.linGroupName = Utils.findRequiredViewAsType(view, R.id.linGroupName, "field 'linGroupName'", LinearLayout.class);
        createBuddyGroupFragment.rootView = Utils.findRequiredViewAsType(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
        createBuddyGroupFragment.linGroupName1 = Utils.findRequiredViewAsType(view, R.id.linGroupName1, "field 'linGroupName1'", LinearLayout.class);
        createBuddyGroupFragment.recyclerMembers = Utils.findRequiredViewAsType(view, R.id.recyclerMembers, "field 'recyclerMembers'", RecyclerView.class);
        createBuddyGroupFragment.linHorizontal = Utils.findRequiredViewAsType(view, R.id.linHorizontal, "field 'linHorizontal'", LinearLayout.class);
        createBuddyGroupFragment.linSecondHeader = Utils.findRequiredViewAsType(view, R.id.linSecondHeader, "field 'linSecondHeader'", LinearLayout.class);
        createBuddyGroupFragment.linMembers = Utils.findRequiredViewAsType(view, R.id.linMembers, "field 'linMembers'", LinearLayout.class);
        createBuddyGroupFragment.edtSearch = Utils.findRequiredViewAsType(view, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
        createBuddyGroupFragment.linBackground = Utils.findRequiredViewAsType(view, R.id.linBackground, "field 'linBackground'", LinearLayout.class);
        createBuddyGroupFragment.txtDescription = Utils.findRequiredViewAsType(view, R.id.txtDescription, "field 'txtDescription'", AnyTextView.class);
        createBuddyGroupFragment.scrollHorizontal = Utils.findRequiredViewAsType(view, R.id.scrollHorizontal, "field 'scrollHorizontal'", HorizontalScrollView.class);
        createBuddyGroupFragment.btnCreateGroup = Utils.findRequiredViewAsType(view, R.id.btnCreateGroup, "field 'btnCreateGroup'", AnyButtonView.class);
        createBuddyGroupFragment.checkBoxAdminGroup = Utils.findRequiredViewAsType(view, R.id.checkBoxAdminGroup, "field 'checkBoxAdminGroup'", CheckBox.class);
    }

    /**
     * A second call finds target null and throws, so each binding must be unbound exactly once.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        CreateBuddyGroupFragment createBuddyGroupFragment = this.target;
        if (createBuddyGroupFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the fragment's references to the old view tree. Fragment code
        // that reads these fields after unbind sees null.
        createBuddyGroupFragment.imgGroup = null;
        createBuddyGroupFragment.edtGroupName = null;
        createBuddyGroupFragment.linGroupName = null;
        createBuddyGroupFragment.rootView = null;
        createBuddyGroupFragment.linGroupName1 = null;
        createBuddyGroupFragment.recyclerMembers = null;
        createBuddyGroupFragment.linHorizontal = null;
        createBuddyGroupFragment.linSecondHeader = null;
        createBuddyGroupFragment.linMembers = null;
        createBuddyGroupFragment.edtSearch = null;
        createBuddyGroupFragment.linBackground = null;
        createBuddyGroupFragment.txtDescription = null;
        createBuddyGroupFragment.scrollHorizontal = null;
        createBuddyGroupFragment.btnCreateGroup = null;
        createBuddyGroupFragment.checkBoxAdminGroup = null;
    }
}
