/*
 * Presenter between the campaign screen and the data managers. Each public operation first shows
 * the loader, starts an asynchronous request, and hides the loader in the callback. Category
 * results go through manageCampaignCategories, which groups them by name and picks the display
 * variant. Updates to a category or to the member's email report the server's outcome through
 * showMessage, and a master category (id 0) also triggers updatedCampaign.
 */
package com.normevo.ccreakta.fragments.compaign;

import android.content.Context;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.campaign.CampaignCategory;
import com.normevo.ccreakta.dao.campaign.CampaignManager;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CampaignPresenterImp implements CampaignPresenterOperations{
    Context context;
    CampaignManager campaignManager;
    CampaignViewOperations viewOperations;
    public CampaignPresenterImp(Context context, CampaignViewOperations viewOperations,CampaignManager campaignManager){
        this.context=context;
        this.campaignManager=campaignManager;
        this.viewOperations=viewOperations;
    }

    @Override
    public void getCampaignCategories(int memberId) {
        // The loader is hidden first thing in the callback, so it is cleared on every response,
        // valid or not.
        viewOperations.showLoaders();
        campaignManager.getCampaignCategories(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response campaignResponse) {
                viewOperations.hideLoaders();
                try {
                    if (campaignResponse.isValid()) {
                        // Unchecked cast of the generic payload; a payload of the wrong type
                        // throws, and the exception is logged by the catch below.
                        ArrayList<CampaignCategory> data = (ArrayList<CampaignCategory>) campaignResponse.getResponse();
                        if (data != null) {
                            // loadCampaigns runs before the grouped display, so the fragment
                            // already has the raw list when its rows are built.
                            viewOperations.loadCampaigns(data);
                            manageCampaignCategories(data, campaignResponse);
                        } else {
                            viewOperations.resetCampaigns();

                        }
                    } else {
                        viewOperations.resetCampaigns();
                    }
                }catch (Exception e) {
                    Utilities.log(e);
                }
            }
        });

    }

    /**
     * Groups by category name and keeps first-seen order. Example: [A(news), B(offers), C(news)]
     * gives {news:[A,C], offers:[B]}. isNoEmail stays true only when no category has a non-empty
     * email address, and that includes an empty list.
     */
    @Override
    public void manageCampaignCategories(ArrayList<CampaignCategory> campaignCategoryArrayList, Response campaignResponse) {
           LinkedHashMap<String,ArrayList<CampaignCategory>> campaignCategoriesWithGroup= new LinkedHashMap<>();
             boolean isNoEmail=true;
            for(CampaignCategory category:campaignCategoryArrayList){
                if(category.getEmailAddress()!=null&&!category.getEmailAddress().isEmpty()) {
                    isNoEmail=false;
                }
                if(campaignCategoriesWithGroup.containsKey(category.getCategoryName())){
                    campaignCategoriesWithGroup.get(category.getCategoryName()).add(category);}
                    else {
                    ArrayList<CampaignCategory> items=new ArrayList<>();
                    items.add(category);
                    campaignCategoriesWithGroup.put(category.getCategoryName(),items);
                }
            }
        // The message variant is chosen only when no category has an email and the response
        // carries a message; every other case shows the switch rows.
        if(isNoEmail&&campaignResponse.getResponseMessage()!=null){
            viewOperations.showCampaignsWithMessage(campaignCategoriesWithGroup, campaignResponse.getResponseMessage());
        }
        else{
            viewOperations.showCampaigns(campaignCategoriesWithGroup);
        }
    }

    @Override
    public void updateCampaignCategory(final CampaignCategory campaignCategory) {
        try{
            viewOperations.showLoaders();
            campaignManager.updateCampaignCategory(campaignCategory, new OnFetchData() {
                @Override
                public void receivedData(Response campaignCategoryResponse) {
                    viewOperations.hideLoaders();
                    // On an invalid response the loader is hidden and nothing else happens; the
                    // user sees no message.
                    if(campaignCategoryResponse.isValid()){
                        viewOperations.showMessage(campaignCategoryResponse.getResponseMessage());
                        // This is the same object the switch listener has already updated, so its
                        // new status is what gets pushed to the sibling switches.
                        if(campaignCategory!=null&&campaignCategory.getCategoryId()==0){
                            viewOperations.updatedCampaign(campaignCategory);
                        }
                    }
                }
            });
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            viewOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }

    @Override
    public void updateMemberEmailAddress(Member member) {
        try{
            viewOperations.showLoaders();
            // The header takes its member id from Configuration's current member, not from the
            // member passed in.
            RequestHeader requestHeader=new RequestHeader(Configuration.getInstance().getMember().getMemberId(),2);
            MemberRequest memberRequest=new MemberRequest(member,requestHeader);
            MemberManager memberManager=new MemberManager(context);
            memberManager.saveMember(memberRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    viewOperations.hideLoaders();
                    if(response.isValid()){
                        // Success shows fixed text rather than the server's message; a failure
                        // response shows nothing.
                        viewOperations.showMessage("Changes Submitted for Approval Successfully!");
                    }
                }
            });
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            viewOperations.showMessage("Please try again");
        }
    }
}
