/*
 * Same web page screen as WebPageFragment, inflated from fragment_web_page_external; the layout
 * chosen through getLayoutId is its only difference.
 */
package com.normevo.ccreakta.fragments;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

/**
 * The web page screen on the layout of the full-screen web view (no progress bar): the same page,
 * history arrows and link handling as WebPageFragment.
 */
public class WebPageFragmentExternal extends WebPageFragment {

    public static BaseFragment newInstance() {
        return new WebPageFragmentExternal();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_page_external;
    }
}
