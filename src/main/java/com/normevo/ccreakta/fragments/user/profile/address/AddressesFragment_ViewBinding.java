/*
 * Butter Knife binding for the address fragment: the constructor fills seven view fields from the
 * inflated layout, and unbind sets them back to null.
 */
package com.normevo.ccreakta.fragments.user.profile.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.SlowRecyclerView;

public class AddressesFragment_ViewBinding implements Unbinder {
    private AddressesFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has a different view
     * type, so every field here must exist in that layout.
     */
    public AddressesFragment_ViewBinding(AddressesFragment target, View source) {
        this.target = target;

        target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
        target.centerIndicator = Utils.findRequiredViewAsType(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
        target.listViewAddress = Utils.findRequiredViewAsType(source, R.id.listViewAddress, "field 'listViewAddress'", SlowRecyclerView.class);
        target.linAddressViewGroup = Utils.findRequiredViewAsType(source, R.id.linAddressViewGroup, "field 'linAddressViewGroup'", LinearLayout.class);
        target.linAddress = Utils.findRequiredViewAsType(source, R.id.linAddress, "field 'linAddress'", LinearLayout.class);
        target.linEditAddressViewGroup = Utils.findRequiredViewAsType(source, R.id.linEditAddressViewGroup, "field 'linEditAddressViewGroup'", LinearLayout.class);
        target.linEditAddress = Utils.findRequiredViewAsType(source, R.id.linEditAddress, "field 'linEditAddress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddressesFragment target = this.target;
        // unbind works only once: target is cleared right after this check, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linRoot = null;
        target.centerIndicator = null;
        target.listViewAddress = null;
        target.linAddressViewGroup = null;
        target.linAddress = null;
        target.linEditAddressViewGroup = null;
        target.linEditAddress = null;
    }
}
