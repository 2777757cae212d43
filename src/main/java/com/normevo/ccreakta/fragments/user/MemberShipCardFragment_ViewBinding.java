/*
 * Wires the views of a membership card layout into the fields of a MemberShipCardFragment, and
 * later releases them. The constructor looks up each view by resource id under the given root view
 * and stores it in the matching fragment field. Unbind sets every one of those fields back to
 * null. It can run only once per instance, because it clears the held fragment reference and a
 * second call throws.
 */
package com.normevo.ccreakta.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.customviews.SlowRecyclerView;

public class MemberShipCardFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It stays set from construction until unbind, and null afterwards marks
     * the bindings as already cleared.
     */
    private MemberShipCardFragment target;

    /**
     * Fields are filled in the order listed. If a required view is missing from source or has a
     * different class, the lookup throws and the later fields stay unset. The quoted field text
     * names the field in that error message.
     */
    public MemberShipCardFragment_ViewBinding(MemberShipCardFragment target, View source) {
        this.target = target;

        target.txtCheckInInfo = Utils.findRequiredViewAsType(source, R.id.txtCheckInInfo, "field 'txtCheckInInfo'", AnyTextView.class);
        target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
        target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
        target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
        target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.txtLine1, "field 'txtLine1'", AnyTextView.class);
        target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.txtLine2, "field 'txtLine2'", AnyTextView.class);
        target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.txtLine3, "field 'txtLine3'", AnyTextView.class);
        target.txtLine4 = Utils.findRequiredViewAsType(source, R.id.txtLine4, "field 'txtLine4'", AnyTextView.class);
        target.listMemberCards = Utils.findRequiredViewAsType(source, R.id.listMemberCards, "field 'listMemberCards'", ScrollListenerListView.class);
        target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
        target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
        target.txtLine5 = Utils.findRequiredViewAsType(source, R.id.txtLine5, "field 'txtLine5'", AnyTextView.class);
        target.btnCheckIn = Utils.findRequiredViewAsType(source, R.id.btnCheckIn, "field 'btnCheckIn'", AnyButtonView.class);
        target.relRightSide = Utils.findRequiredViewAsType(source, R.id.relRightSide, "field 'relRightSide'", RelativeLayout.class);
        // Unlike the other lookups, this one only requires the view to exist and checks no class,
        // so a view of any type under that id is accepted.
        target.imgShadow = Utils.findRequiredView(source, R.id.imgShadow, "field 'imgShadow'");
        target.listViewMemberCards = Utils.findRequiredViewAsType(source, R.id.listViewMemberCards, "field 'listViewMemberCards'", SlowRecyclerView.class);
        target.centerIndicator = Utils.findRequiredViewAsType(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
        target.linCards = Utils.findRequiredViewAsType(source, R.id.linCards, "field 'linCards'", LinearLayout.class);
        target.relPicture = Utils.findRequiredViewAsType(source, R.id.relPicture, "field 'relPicture'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading into a local first lets the check and the field clearing work on one reference
        // while this.target is being nulled.
        MemberShipCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeated call reaches the exception
        // above instead of nulling the fields again.
        this.target = null;

        // After this block the fragment holds no reference to any of the bound views, so reading
        // one of these fields yields null until the fragment is bound again.
        target.txtCheckInInfo = null;
        target.imgCross = null;
        target.profilePicture = null;
        target.txtLblWelcome = null;
        target.txtUserName = null;
        target.linTop = null;
        target.linContent = null;
        target.txtLine1 = null;
        target.txtLine2 = null;
        target.txtLine3 = null;
        target.txtLine4 = null;
        target.listMemberCards = null;
        target.imgEdit = null;
        target.prgImage = null;
        target.txtLine5 = null;
        target.btnCheckIn = null;
        target.relRightSide = null;
        target.imgShadow = null;
        target.listViewMemberCards = null;
        target.centerIndicator = null;
        target.linCards = null;
        target.relPicture = null;
    }
}
