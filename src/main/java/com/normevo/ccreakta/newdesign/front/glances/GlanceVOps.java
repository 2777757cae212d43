/*
 * View side of the glance screen: it loads the top and bottom glance lists, shows the greeting,
 * name and picture, hides the picture, and passes the reordered glances back for saving.
 */
package com.normevo.ccreakta.newdesign.front.glances;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.newdesign.home.MemberGlance;

import java.util.ArrayList;

public interface GlanceVOps extends BaseViewOperations {
    void loadTopGlances(ArrayList<MemberGlance> topGlances);

    void loadBottomGlances(ArrayList<MemberGlance> bottomGlances);

    void showGreetingMessage(String greetingMsg);

    void showMemberName(String onlineName);

    void showMemberPicture(String pictureImage);
    void saveGlances(ArrayList<MemberGlance> newGlances);
    void hideMemberPicture();
}
