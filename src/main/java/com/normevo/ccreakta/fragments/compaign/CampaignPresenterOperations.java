/*
 * Operations the campaign fragment calls on its presenter: fetch a member's categories, group them
 * for display, save one category's status, and save a changed member email.
 */
package com.normevo.ccreakta.fragments.compaign;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.campaign.CampaignCategory;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;

public interface CampaignPresenterOperations extends BasePresenterOperations{
   void getCampaignCategories(int memberId);
   void manageCampaignCategories(ArrayList<CampaignCategory> campaignCategoryArrayList, Response response);
   void updateCampaignCategory(CampaignCategory campaignCategory);
   void updateMemberEmailAddress(Member member);
}
