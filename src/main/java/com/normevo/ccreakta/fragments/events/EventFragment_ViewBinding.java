/*
 * Butter Knife binding that finds txtShowSideMenu as a TextView in EventFragment's layout and
 * clears it on unbind.
 */
package com.normevo.ccreakta.fragments.events;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class EventFragment_ViewBinding implements Unbinder {

    private EventFragment target;

    public EventFragment_ViewBinding(EventFragment target, View source) {
        this.target = target;

        target.txtShowSideMenu = Utils.findRequiredViewAsType(source, R.id.txtShowSideMenu, "field 'txtShowSideMenu'", TextView.class);
    }

    @Override
    public void unbind() {

        EventFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtShowSideMenu = null;
    }
}
