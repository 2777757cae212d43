/*
 * Callbacks the presenter uses to drive the campaign screen: pass the raw list, reset, show
 * grouped categories with or without a message, and apply a master category's state.
 */
package com.normevo.ccreakta.fragments.compaign;

import com.normevo.ccreakta.dao.campaign.CampaignCategory;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public interface CampaignViewOperations extends BaseViewOperations{
    void loadCampaigns(ArrayList<CampaignCategory> campaignCategoryArrayList);
    void resetCampaigns();
    void showCampaigns(LinkedHashMap<String,ArrayList<CampaignCategory>> campaignCategoriesWithGroup);
    void showCampaignsWithMessage(LinkedHashMap<String,ArrayList<CampaignCategory>> campaignCategoriesWithGroup,String message);
    void updatedCampaign(CampaignCategory campaignCategory);

}
