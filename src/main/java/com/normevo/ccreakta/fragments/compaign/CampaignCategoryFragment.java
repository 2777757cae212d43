/*
 * Shows a member's campaign categories as a list of on/off switches, grouped under one header per
 * group. onCreate creates the CampaignManager, and onViewCreated then builds the presenter and
 * asks it for the member's categories. The presenter answers through the CampaignViewOperations
 * callbacks: loadCampaigns stores the raw list, and then either showCampaigns or
 * showCampaignsWithMessage builds the rows. A category with id 0 acts as a master for its email
 * type: its status decides whether the other switches of that type are enabled. When no category
 * carries an email address, tapping the info banner opens a prompt that saves a new email on the
 * member.
 */
package com.normevo.ccreakta.fragments.compaign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.campaign.CampaignCategory;
import com.normevo.ccreakta.dao.campaign.CampaignManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves as the view side of the campaign presenter; the touch listener always returns false, so
 * the views it is attached to never consume touch events.
 */
public class CampaignCategoryFragment extends BaseFragment implements CampaignViewOperations, View.OnClickListener, View.OnTouchListener {
    /**
     * Holds the layout inflated in onCreateView; showCampaignsWithMessage declares a local
     * variable with the same name that hides this field.
     */
    View view;
    CampaignPresenterImp presenter;
    /**
     * Created in onCreate and handed to the presenter in initPresenters, so onCreate must run
     * before initPresenters.
     */
    CampaignManager campaignManager;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    @BindView(R.id.linSectionInfo)
    LinearLayout linSectionInfo;
    /**
     * The last non-empty list passed to loadCampaigns; it stays null until such a list arrives.
     */
    private ArrayList<CampaignCategory> campaignCategories;
    /**
     * Every switch that showCampaigns builds, in display order; each switch's tag is its
     * CampaignCategory, which is how updatedCampaign finds master switches and their siblings.
     */
    private ArrayList<SwitchPlus> listSwitches=new ArrayList<>();
    public CampaignCategoryFragment() {
    }

    public static BaseFragment newInstance() {
        return new CampaignCategoryFragment();
    }

    /**
     * A null or empty entry closes the prompt without doing anything. An invalid address shows an
     * info dialog whose callback reopens this prompt, so the user stays in the loop until they
     * enter a valid address or cancel.
     */
    private void showAddNewEmail() {
        getMainActivity().showWarningWithEditText("Alert!", "Please add email address", "Email", "Cancel", "Save", new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object data) {
                // The dialog passes the entered text as an Object, so it is cast back to String
                // here.
                String email = (String) data;
                if (email != null && !email.isEmpty()) {
                    if (Utilities.isValidEmaill(email)) {
                        try {
                            // The same address is written to both the email and primary email
                            // fields before the member is sent. Any exception here is only logged,
                            // and the user is not told.
                            getMember().setEmail(email);
                            getMember().setPrimaryEmail(email);
                            presenter.updateMemberEmailAddress(getMember());
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    } else {
                        showInfoDialog("Invalid email address", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object item) {
                                showAddNewEmail();
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        // Themes the info banner that showCampaignsWithMessage fills and expands.
        themeManager.applySecondaryColor(linSectionInfo);
        themeManager.applyH2TextStyle(txtSection);
        themeManager.applySecondaryFontColor(txtSection);
    }

    @Override
    public void getArgumentsData() {

    }

    public ArrayList<CampaignCategory> getCampaignCategories() {
        return campaignCategories;
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void initPresenters() {
        // Needs campaignManager from onCreate; it is called from onViewCreated, before the first
        // request.
        presenter = new CampaignPresenterImp(getActivity(), this, campaignManager);
    }

    @Override
    public void loadCampaigns(ArrayList<CampaignCategory> categoryArrayList) {
        // A null or empty result is ignored, so campaignCategories keeps its earlier value.
        if (categoryArrayList != null && !categoryArrayList.isEmpty()) {
            setCampaignCategories(categoryArrayList);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campaignManager = new CampaignManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing attachToRoot as false leaves it to the fragment framework to add the returned
        // view to the container.
        view = inflater.inflate(R.layout.campaign_fragment, container, false);
        // Fills the @BindView fields. It must run before showCampaigns or applyFragmentTheme
        // touches them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter has to exist before the request on the next line; the order matters.
        initPresenters();
        presenter.getCampaignCategories(getMemberId());
    }

    @Override
    public void resetCampaigns() {

    }

    public void setCampaignCategories(ArrayList<CampaignCategory> campaignCategories) {
        this.campaignCategories = campaignCategories;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Clears the right-hand icons that another screen may have left on the shared top bar.
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Campaigns");
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void showCampaigns(LinkedHashMap<String, ArrayList<CampaignCategory>> campaignCategoriesWithGroup) {
        try {
            if (campaignCategoriesWithGroup != null && !campaignCategoriesWithGroup.isEmpty()) {
                // Groups are added in the map's iteration order; the presenter builds a
                // LinkedHashMap, so headers appear in the order their names were first seen.
                for (Map.Entry<String, ArrayList<CampaignCategory>> entry : campaignCategoriesWithGroup.entrySet()) {
                    // Relies on getActivity being non-null. If the fragment is detached, the
                    // exception is caught and logged, and the rows built so far remain.
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View header = inflater.inflate(R.layout.list_item_campaign_header, null);
                    rootView.addView(header);
                    LinearLayout linBackground = (LinearLayout) header.findViewById(R.id.linBackground);
                    linBackground.setOnTouchListener(this);
                    TextView txtCampaignHader = (TextView) header.findViewById(R.id.txtCampaignHeader);
                    txtCampaignHader.setOnTouchListener(this);
                    themeManager.applyH2TextStyle(txtCampaignHader);
                    themeManager.applySecondaryFontColor(txtCampaignHader);
                    themeManager.applySecondaryColor(linBackground);
                    txtCampaignHader.setText(entry.getKey());
                    ArrayList<CampaignCategory> items = entry.getValue();
                    if (items != null && !items.isEmpty()) {
                        for (CampaignCategory item : items) {
                            View child = inflater.inflate(R.layout.list_item_general_settings, null);
                            rootView.addView(child);
                            SwitchPlus switchPlus = (SwitchPlus) child.findViewById(R.id.switchGeneralSettings);
                            LinearLayout linParent = (LinearLayout) child.findViewById(R.id.linParentSection);
                            // Reuses the general settings row layout and hides its
                            // linParentSection, so only the switch shows.
                            linParent.setVisibility(View.GONE);
                            // Only a status of exactly 1 shows as checked; 0, or any other value
                            // such as 2, shows as unchecked.
                            switchPlus.setChecked(item.getStatus() == 1 ? true : false);
                            switchPlus.setText(item.getEmailAddress());
                            themeManager.applyBackgroundFontColor(switchPlus);
                            // The tag links the switch to its category object; both the listener
                            // and updatedCampaign read it back.
                            switchPlus.setTag(item);
                            listSwitches.add(switchPlus);
                            // The listener is attached after setChecked, so setting the initial
                            // state does not send an update request.
                            switchPlus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    CampaignCategory item = (CampaignCategory) buttonView.getTag();
                                    if (item != null) {
                                        // Changes the shared category object in place, so a later
                                        // updatedCampaign call sees the new status.
                                        item.setStatus(isChecked ? 1 : 0);
                                        presenter.updateCampaignCategory(item);
                                    }
                                }
                            });
                        }
                    }
                }
                // Runs once every row exists, so each master can set the enabled state of its
                // siblings from its starting status. Example: a master of type "A" with status 0
                // disables every non-master switch of type "A" before the user touches anything.
                if(listSwitches!=null&&!listSwitches.isEmpty()){
                    for (SwitchPlus mSwitch:listSwitches){
                        CampaignCategory campaignCategory = (CampaignCategory)mSwitch.getTag();
                        if(campaignCategory!=null&&campaignCategory.getCategoryId()==0){
                            updatedCampaign(campaignCategory);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void showCampaignsWithMessage(LinkedHashMap<String, ArrayList<CampaignCategory>> campaignCategoriesWithGroup, String message) {
        try {
            // The banner text comes from the server's response message; expanding the banner makes
            // it visible.
            txtSection.setText(Utilities.getSpannableString(message));
            expand(linSectionInfo);
            linSectionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the email prompt; a valid entry leads to updateMemberEmailAddress.
                    showAddNewEmail();
                }
            });
            // This path adds only a header for each group, with its divider themed; it adds no
            // switch rows.
            if (campaignCategoriesWithGroup != null && !campaignCategoriesWithGroup.isEmpty()) {
                for (Map.Entry<String, ArrayList<CampaignCategory>> entry : campaignCategoriesWithGroup.entrySet()) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View header = inflater.inflate(R.layout.list_item_campaign_header, null);
                    rootView.addView(header);
                    LinearLayout linBackground = (LinearLayout) header.findViewById(R.id.linBackground);
                    View view = header.findViewById(R.id.viewDivider);
                    TextView txtCampaignHader = (TextView) header.findViewById(R.id.txtCampaignHeader);
                    themeManager.applyH2TextStyle(txtCampaignHader);
                    themeManager.applySecondaryFontColor(txtCampaignHader);
                    themeManager.applySecondaryColor(linBackground);
                    themeManager.applyDividerColor(view);
                    txtCampaignHader.setText(entry.getKey());
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void updatedCampaign(CampaignCategory campaignCategory) {
        try {
            // A category with id 0 enables or disables the other switches of the same email type
            if(campaignCategory.getCategoryId()==0&&!listSwitches.isEmpty()){
                for (int i=0;i<listSwitches.size();i++) {
             CampaignCategory item = (CampaignCategory) listSwitches.get(i).getTag();
             if(item!=null&&item.getCategoryId()!=0){
                // Status 0 disables the matching switches; any other status enables them. Example:
                // master type "news" with status 1 enables every non-master "news" switch, while
                // "offers" switches are left as they are.
                if(campaignCategory.getStatus()==0){
                   if(campaignCategory.getEmailType().equalsIgnoreCase(item.getEmailType())){
                      listSwitches.get(i).setEnabled(false);
                   }
                }
                else{
                 if(campaignCategory.getEmailType().equalsIgnoreCase(item.getEmailType())){
                      listSwitches.get(i).setEnabled(true);
                   }
                }
             }
          }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }
}
