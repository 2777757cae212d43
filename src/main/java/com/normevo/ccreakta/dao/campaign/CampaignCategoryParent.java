/*
 * Holds a category name with a mutable list of CampaignCategory entries; a plain container with
 * getters and setters and no checks.
 */
package com.normevo.ccreakta.dao.campaign;

import java.util.ArrayList;

public class CampaignCategoryParent {

    private String categoryName;
    /**
     * Starts as an empty list, so the getter returns non-null until a setter passes null; the
     * getter hands out this live list, so edits by callers change this object.
     */
    private ArrayList<CampaignCategory> campaignCategories = new ArrayList<>();

    public ArrayList<CampaignCategory> getCampaignCategories() {
        return campaignCategories;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCampaignCategories(ArrayList<CampaignCategory> campaignCategories) {
        this.campaignCategories = campaignCategories;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
