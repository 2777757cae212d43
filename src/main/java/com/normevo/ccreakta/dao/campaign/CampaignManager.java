/*
 * Thin front over CampaignOperations. The constructor picks the implementation from Operations
 * once, and both methods forward their arguments and callback unchanged, so results arrive through
 * OnFetchData, not return values.
 */
package com.normevo.ccreakta.dao.campaign;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class CampaignManager {

    private final Context context;
    private CampaignOperations campaignOperations;

    public CampaignManager(Context mContext){
        this.context=mContext;
        // Resolved once here; every call on this instance goes to this same operations object.
        campaignOperations= Operations.getCampaignOperations();
    }

    public void getCampaignCategories(int campaignId, OnFetchData onFetchData){
        campaignOperations.getCampaignCategories(campaignId,onFetchData);
    }

    public void updateCampaignCategory(CampaignCategory data, OnFetchData onFetchData){
        campaignOperations.updateCampaignCategories(data,onFetchData);
    }
}
