/*
 * View contract for the member interests screen, on top of the base view operations. The presenter
 * drives it: it shows each interest's name and one date, radio, picker or text widget per
 * attribute, and it loads or resets the whole list.
 */
package com.normevo.ccreakta.fragments.user.memberinterestsmvp;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.member.memberinterests.Interest;
import com.normevo.ccreakta.model.member.memberinterests.InterestAttribute;

import java.util.ArrayList;

public interface MemberInterestsViewOperations extends BaseViewOperations
{
    void showMemberInterest(Interest actInterest);

    void showTextTypeInterest(Interest interest);

    void showDateInterest(Interest interest, InterestAttribute attrib);

    void loadInterests(ArrayList<Interest> interests);

    void resetInterests();
    void showRadioButtonInterest(Interest interest, InterestAttribute attribute);

    void showPickerInterest(Interest interest, InterestAttribute att);

    void showInterestName(Interest interest);

    /**
     * The presenter passes the attribute's data type here, which is 3, 4 or 5.
     */
    void showSingleText(Interest interest, InterestAttribute attribute, int dataType);

}
