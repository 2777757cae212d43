/*
 * Loads a member's profile settings and turns them into tab and section state on the profile view.
 * Both public fetch methods go through getMemberProperties, which differs only in request code
 * and, on a valid reply, stores the settings, passes them to the view and runs manageProperties.
 * manageProperties picks which sections appear and in which mode, then makes tab 1 current.
 * selectedType is shared with handleTabClick, which ignores a click on the current tab.
 */
package com.normevo.ccreakta.fragments.user.profile;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.model.MemberProfileProperties;

/**
 * This class implements ProfileBasePresenterOperations and handle all the business logic of
 * profile screen.
 *
 */

public class ProfilePresenterImpl implements ProfileBasePresenterOperations {

    //Member Variables
    private Context context;
    private ProfileBaseViewOperations viewOperations;
    private MemberProfileProperties profileProperties;

    private final MemberManager memberManager;
    private final LookUpManager lookUpManager;

    /**
     * Current tab number; it starts at 0, so before any load a click on any tab from 1 to 5 is
     * handled.
     */
    private int selectedType;

    public ProfilePresenterImpl(Context context, ProfileBaseViewOperations viewOperations, MemberManager memberManager, LookUpManager lookUpManager) {
        this.context = context;
        this.viewOperations = viewOperations;
        this.memberManager = memberManager;
        this.lookUpManager = lookUpManager;
    }

    private void getMemberProperties(final boolean isMemberRoster,int memberSysId){
        // Loaders go up before the asynchronous request, and the callback hides them first on both
        // branches, so any reply takes them down.
        viewOperations.showLoaders();
        int requestCode=isMemberRoster ?Constants.MEMBER_ROASTER:Constants.MEMBER_PROFILE;
        memberManager.getMemberSettings(memberSysId, requestCode, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                viewOperations.hideLoaders();
                // Both a valid flag and a non-null payload are required; the payload is then cast,
                // so this request must return MemberProfileProperties.
                if(response.isValid() && response.getResponse()!=null){
                    viewOperations.showMainView();
                    profileProperties=(MemberProfileProperties)response.getResponse();
                    viewOperations.loadMemberProperties(profileProperties);
                    manageProperties(profileProperties);
                }else{
                    // On failure the stored profileProperties keeps its previous value while the
                    // view shows a message and hides its sections.
                    viewOperations.showMessage("Unable to load properties");
                    viewOperations.hideAllViews();
                }
            }
        });
    }

    @Override
    public void getMemberProfileProperties(int memberSysId) {
        getMemberProperties(false,memberSysId);
    }

    @Override
    public void getMemberProfilePropertiesRoster(int memberSysId) {
        getMemberProperties(true,memberSysId);
    }

    @Override
    public void handleTabClick(int selectedType) {
        // A click on the current tab returns with no view calls. The field is set before the
        // switch, so an unknown number such as 7 is stored though the default branch makes no view
        // call.
        if(this.selectedType!=selectedType){
            this.selectedType=selectedType;
            // Each case selects one tab and unselects the other four: 1 profile, 2 dependants, 3
            // addresses, 4 committees, 5 education.
            switch(selectedType) {
                case 1:
                    viewOperations.selectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.unSelectEducation();
                    break;
                case 2:
                    viewOperations.unSelectProfile();
                    viewOperations.selectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.unSelectEducation();
                    break;
                case 3:
                    viewOperations.unSelectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.selectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.unSelectEducation();
                    break;
                case 4:
                    viewOperations.unSelectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.selectCommittee();
                    viewOperations.unSelectEducation();
                    break;
                case 5:
                    viewOperations.unSelectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.selectEduction();
                    break;
                default:
                    return;
            }
            viewOperations.showTabClick(selectedType);

        }
    }

    /**
     * Counts the enabled optional sections, from 0 to 4; the profile section is not counted
     * because manageProperties always shows it.
     */
    private int calculateVisibility(MemberProfileProperties profileProperties){
        int total=0;
        if(profileProperties.isShowDependents())
            ++total;
        if(profileProperties.isShowAddress())
            ++total;
        if(profileProperties.isShowMemberCommittee())
            ++total;
        if(profileProperties.isShowMemberEducation())
            ++total;
        return total;

    }

    @Override
    public void manageProperties(MemberProfileProperties profileProperties){
        /* Hide Tab Description first */
        viewOperations.hideTabDescription();
        // Example: dependants, addresses and committees on with education off gives 3, so manage
        // is true; with only two on it stays false.
        int getAbsent=calculateVisibility(profileProperties);
        boolean manage=false;
        if(getAbsent>=3)
            manage=true;
        // Because the description was hidden first, it ends visible only in manage mode.
        if(manage)
            viewOperations.showTabDescription();
        if(manage)
            viewOperations.showProfile(true);
        else
            viewOperations.showProfile(false);

        // Each optional section is shown in the shared mode when enabled and hidden otherwise, so
        // a reload also hides sections switched off since the last one.
        if(profileProperties.isShowDependents()){
            if(manage)
                viewOperations.showDependants(true);
            else
                viewOperations.showDependants(false);
        }else{
            viewOperations.hideDependants();
        }

        if(profileProperties.isShowAddress()){
            if(manage)
                viewOperations.showAddresses(true);
            else
                viewOperations.showAddresses(false);
        }else{
            viewOperations.hideAddresses();
        }
        if(profileProperties.isShowMemberCommittee()){
            if(manage)
                viewOperations.showCommittees(true);
            else
                viewOperations.showCommittees(false);
        }else{
            viewOperations.hideCommittees();

        }
        if(profileProperties.isShowMemberEducation()){
            if(manage)
                viewOperations.showEducation(true);
            else
                viewOperations.showEducation(false);
        }else{
            viewOperations.hideEducation();
        }

        // The field is set directly rather than through handleTabClick, so a following click on
        // tab 1 is ignored; only selectProfile runs here, none of the unselect methods.
        this.selectedType=1;

        viewOperations.selectProfile();
        viewOperations.showTabClick(1);

    }
}
