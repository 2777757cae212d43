/*
 * Presenter for the buddy picker that answers getBuddies by building a list of 21 Buddy objects in
 * memory and handing it to the view between the view's loader calls. The two selection handlers
 * only reject null arguments, because Kotlin's Intrinsics check throws on null.
 */
package com.normevo.ccreakta.customviews.nsbuddypicker;

import android.content.Context;

import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BuddyPickerPImpl implements BuddyPickerPOperations {
    private final Context context;
    private final BuddyPickerVOperations viewOperations;

    public BuddyPickerPImpl(Context context, BuddyPickerVOperations viewOperations) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewOperations, "viewOperations");
        this.context = context;
        this.viewOperations = viewOperations;
    }

    @Override
    public void manageBuddySelected(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
    }

    @Override
    public void manageBuddyUnSelected(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
    }

    @Override
    public void getBuddies(int memberId) {
        viewOperations.showLoaders();
        ArrayList<Buddy> buddies = new ArrayList<>();
        int i = 0;
        // The bound is inclusive, so ids 0 through 20 give 21 buddies, each named "Buddy Name :"
        // followed by its id.
        while (i<=20) {
            Buddy buddy = new Buddy(i, "Buddy Name :"+i, new ImageInfoNS(), false);
            buddies.add(buddy);
            i++;
        }
        // The list is built synchronously, so the loader is hidden just before the view receives
        // the buddies.
        viewOperations.hideLoaders();
        viewOperations.showBuddies(buddies);
    }
}
