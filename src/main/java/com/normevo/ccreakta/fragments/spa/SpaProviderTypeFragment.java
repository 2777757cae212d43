/*
 * Reuses the whole slot search of SpaSlotSearchFragment unchanged and only swaps in the
 * fragment_spa_slot_search_old layout, which the parent's onCreateView inflates through
 * getLayoutId.
 */
package com.normevo.ccreakta.fragments.spa;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

/**
 * Search by provider: the same search and slots as SpaSlotSearchFragment, in the layout without
 * the picker labels.
 */
public class SpaProviderTypeFragment extends SpaSlotSearchFragment {

    public static BaseFragment newInstance() {
        return new SpaProviderTypeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spa_slot_search_old;
    }
}
