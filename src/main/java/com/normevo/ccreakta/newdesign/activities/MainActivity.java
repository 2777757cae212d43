/*
 * Subclass of the earlier main activity that changes only the first screen, so all of its bar,
 * frame and menu work is inherited.
 */
package com.normevo.ccreakta.newdesign.activities;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.newdesign.front.HomeAbstractFragment;

/**
 * The main screen of the new design, opened after sign-in when the club's settings select it: the
 * same top bar, content frame and menu handling as the earlier main screen, with the home, feed and
 * menu tabs (HomeAbstractFragment) as its first screen.
 */
public class MainActivity extends com.normevo.ccreakta.activities.MainActivity {

    /**
     * Filled by ButterKnife from R.id.relativeMain when this activity's views are bound.
     */
    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    /**
     * Called by the parent class to pick its first screen; here it returns the new home tabs,
     * built with false.
     */
    @Override
    protected Fragment homeScreen() {
        return HomeAbstractFragment.newInstance(false);
    }
}
