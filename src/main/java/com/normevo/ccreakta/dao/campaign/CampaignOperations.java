/*
 * Contract for loading a campaign's categories and saving one category, each reporting back
 * through an OnFetchData callback.
 */
package com.normevo.ccreakta.dao.campaign;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface CampaignOperations {

    void getCampaignCategories(int campaignId, OnFetchData onFetchData);

    void updateCampaignCategories(CampaignCategory type, OnFetchData onFetchData);
}
