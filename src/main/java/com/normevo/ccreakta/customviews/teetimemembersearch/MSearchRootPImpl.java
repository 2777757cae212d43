/*
 * Member-search presenter that stores the context, the tee-time reservation view and the search
 * view given to its protected constructor. It adds no methods of its own.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch;

import android.content.Context;

import com.normevo.ccreakta.fragments.teetime.multireservationteetime.TeeTimeVOps;

public class MSearchRootPImpl implements MSearchPOps {
    private final TeeTimeVOps reservationVOps;
    private final MSearchVOps vOps;
    private final Context context;


    protected MSearchRootPImpl(Context context, TeeTimeVOps reservationVOps, MSearchVOps vOps) {
        this.context = context;
        this.reservationVOps = reservationVOps;
        this.vOps = vOps;
    }
}
