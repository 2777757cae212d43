/*
 * Shows a member's profile screen: a header strip of up to five tab buttons (personal, dependants,
 * addresses, committees, education) above a frame where the chosen tab's child fragment is swapped
 * in. onCreate builds the two managers and resolves the member, either from arguments (a
 * gson-serialized Member plus a roster flag) or from the Configuration singleton. onViewCreated
 * builds ProfilePresenterImpl and asks it for the member's profile properties, using the roster
 * request when the flag is set. The presenter drives the screen back through the
 * ProfileBaseViewOperations methods here, showing, hiding, selecting tabs and storing properties.
 * Tab clicks are forwarded to presenter.handleTabClick as TAB_ constants, and showTabClick maps
 * the same constants to the manage methods that replace the child fragment.
 */
package com.normevo.ccreakta.fragments.user.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.profile.address.AddressesFragment;
import com.normevo.ccreakta.fragments.user.profile.dependants.DependantsFragment;
import com.normevo.ccreakta.fragments.user.profile.memberprofile.MemberProfileFragment;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Acts as the view side of ProfilePresenterImpl: the presenter receives this instance and calls
 * the interface methods, while this fragment owns every bound view and every child fragment swap.
 */
public class ProfileAbstractFragment extends BaseFragment implements ProfileBaseViewOperations, View.OnClickListener {

    /**
     * Set true by manageProfile and manageDependants and false by the other three manage methods;
     * it is only read through isTabbedProfile.
     */
    private boolean tabbedProfile=false;
    /**
     * Holds one of the TAB_ constants, written only by the select methods; the unSelect methods
     * hide markers but leave this value unchanged.
     */
    private int selectedTab;

    /**
     * These ints are what the tab click listeners pass to presenter.handleTabClick and what
     * showTabClick switches on; a value outside 1 to 5 matches no case and changes nothing.
     */
    public static final int TAB_PROFILE = 1;
    public static final int TAB_DEPENDANTS = 2;
    public static final int TAB_ADDRESSES = 3;
    public static final int TAB_COMMITEE = 4;
    public static final int TAB_EDUCATION = 5;
    /**
     * Both managers are created in onCreate, before onViewCreated hands them to the presenter, so
     * they are non-null whenever initPresenters runs.
     */
    public LookUpManager lookUpManager;
    public MemberManager memberManager;
    /**
     * Container whose id is the target of every replaceFragment call, so each tab's child fragment
     * replaces the previous one in the same frame.
     */
    @BindView(R.id.frameChildContent)
    FrameLayout frameChildContent;
    View view;
    public NextGenPicker nextGenPicker;
    private ProfilePresenterImpl presenter;
    @BindView(R.id.relPersonalTab)
    RelativeLayout relPersonalTab;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtPersonal)
    AnyTextView txtPersonal;
    @BindView(R.id.viewPerosonalTab)
    View viewPerosonalTab;
    @BindView(R.id.relDependantsTab)
    RelativeLayout relDependantsTab;
    @BindView(R.id.imgDependants)
    ImageView imgDependants;
    @BindView(R.id.txtDependants)
    AnyTextView txtDependants;
    @BindView(R.id.viewDependantsTab)
    View viewDependantsTab;
    @BindView(R.id.relAddresses)
    RelativeLayout relAddresses;
    @BindView(R.id.imgAddress)
    ImageView imgAddress;
    @BindView(R.id.txtAddress)
    AnyTextView txtAddress;
    @BindView(R.id.viewAddressTab)
    View viewAddressTab;
    @BindView(R.id.viewProfile)
    View viewProfile;
    /**
     * Header strip; initViews and hideAllViews set it to GONE and only showMainView makes it
     * visible again.
     */
    @BindView(R.id.linH1Bg)
    LinearLayout linH1Bg;
    @BindView(R.id.viewTab)
    View viewTab;
    /**
     * Title above the child content, rewritten by each manage method and by some show methods when
     * they run in tab mode.
     */
    @BindView(R.id.txtTabDescription)
    AnyTextView txtTabDescription;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;


    @BindView(R.id.imgEducation)
    ImageView imgEducation;
    @BindView(R.id.relEducation)
    RelativeLayout relEducation;
    @BindView(R.id.txtEducation)
    AnyTextView txtEducation;
    @BindView(R.id.viewEducations)
    View viewEducations;

    @BindView(R.id.relCommittees)
    RelativeLayout relCommittees;
    @BindView(R.id.imgCommittees)
    ImageView imgCommittees;
    @BindView(R.id.txtCommettees)
    AnyTextView txtCommettees;
    @BindView(R.id.viewCommittees)
    View viewCommittees;
    @BindView(R.id.viewDividerEducation)
    View viewDividerEducation;
    @BindView(R.id.viewDividerCommittees)
    View viewDividerCommittees;

    /**
     * Runs after initPresenters in onViewCreated, so a showMainView made synchronously inside that
     * call would be reset to GONE here.
     */
    private void initViews(){
        linH1Bg.setVisibility(View.GONE);
    }


    /**
     * Sets no arguments, so getArgumentsData takes the member from Configuration and fromRoaster
     * stays false.
     */
    public static BaseFragment newInstance() {
        return new ProfileAbstractFragment();
    }

    @BindView(R.id.pickerGeneral)
    public
    LinearLayout pickerGeneral;

    /**
     * Tints the arrow drawables with the background font colour and the five tab icons with the
     * secondary font colour, then colours the header, tab labels, dividers and the accent
     * underline markers.
     */
    @Override
    protected void applyFragmentTheme() {
        Drawable upArrow = getDrawable(R.drawable.ic_up_arrow);
        themeManager.getColoredDrawable(upArrow,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable downArrow = getDrawable(R.drawable.ic_down_arrow);
        themeManager.getColoredDrawable(downArrow,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable personalIcon = getDrawable(R.drawable.ic_personal);
        themeManager.getColoredDrawable(personalIcon,theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable familyIcon = getDrawable(R.drawable.ic_family);
        themeManager.getColoredDrawable(familyIcon,theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable addressIcon = getDrawable(R.drawable.ic_addresses);
        themeManager.getColoredDrawable(addressIcon,theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable commIcon = getDrawable(R.drawable.ic_commetee);
        themeManager.getColoredDrawable(commIcon,theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable eduIcon = getDrawable(R.drawable.ic_education);
        themeManager.getColoredDrawable(eduIcon,theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        themeManager.applySecondaryColor(linH1Bg);
        // The five tab labels are passed as one group so they all get the same secondary font
        // colour.
        ArrayList<Object> objectList=new ArrayList<>();
        objectList.add(txtPersonal);
        objectList.add(txtDependants);
        objectList.add(txtAddress);
        objectList.add(txtEducation);
        objectList.add(txtCommettees);
        themeManager.applyGroupSecondaryFontColor(objectList);
        themeManager.applyDividerColor(viewTab);
        themeManager.applyDividerColor(viewProfile);
        themeManager.applyDividerColor(viewDividerCommittees);
        themeManager.applyDividerColor(viewDividerEducation);
        themeManager.applyAccentColor(viewPerosonalTab);
        themeManager.applyAccentColor(viewDependantsTab);
        themeManager.applyAccentColor(viewAddressTab);
        themeManager.applyAccentColor(viewCommittees);
        themeManager.applyAccentColor(viewEducations);
        // The description text gets both the secondary font colour and the secondary colour.
        themeManager.applySecondaryFontColor(txtTabDescription);
        themeManager.applySecondaryColor(txtTabDescription);
    }

    /**
     * True only when arguments carry KEY_FROM_ROASTER as true; it picks the roster properties
     * request and is forwarded to MemberProfileFragment.
     */
    private boolean fromRoaster;
    /**
     * Filled in by getArgumentsData during onCreate; initPresenters reads its member id and
     * manageProfile serializes it for the child.
     */
    private MemberDetails member;

    /**
     * The presence of KEY_FROM_ROASTER, not its value, decides the source: with the key set to
     * false the member is still read from KEY_MEMBER, while without the key the Configuration
     * member is used.
     */
    @Override
    public void getArgumentsData() {
        Member localMember;

        if (getArguments() != null && getArguments().containsKey("KEY_FROM_ROASTER")) {
            fromRoaster = getArguments().getBoolean("KEY_FROM_ROASTER");
            localMember = gson.fromJson(getArguments().getString("KEY_MEMBER"), Member.class);
        } else {
            localMember = Configuration.getInstance().getMember();
        }

        // Both sources give a Member, which is converted here so the rest of the fragment works
        // only with MemberDetails.
        setMember(Utilities.converMemberToMemberDetails(localMember));
    }

    @Override
    public MemberDetails getMember() {
        return member;
    }

    public NextGenPicker getNextGenPicker() {
        return nextGenPicker;
    }

    public MemberProfileProperties getProperties() {
        return properties;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * The null check makes this a no-op before ButterKnife has bound the view, which matters
     * because it is also called from the address-types callback in showAddresses.
     */
    @Override
    public void hideAddresses() {
        if (relAddresses != null) {
            relAddresses.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the header strip; a failure here is logged instead of thrown.
     */
    @Override
    public void hideAllViews() {
        try {
            linH1Bg.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideCommittees() {
        try {
            relCommittees.setVisibility(View.GONE);
            viewDividerEducation.setVisibility(View.GONE);

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideDependants() {
        if (relDependantsTab != null) {
            relDependantsTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEducation() {
        try {
            relEducation.setVisibility(View.GONE);
            viewDividerEducation.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideProfile() {
        relPersonalTab.setVisibility(View.GONE);
    }

    @Override
    public void hideTabDescription() {
        try {
            txtTabDescription.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Must run after onCreate, since it needs both managers and getMember() for the member id.
     */
    @Override
    public void initPresenters() {
        presenter = new ProfilePresenterImpl(getActivity(), this,memberManager,lookUpManager);
        // Roster members use a separate properties request; both receive the same member id.
        if (!isFromRoaster()) {
            presenter.getMemberProfileProperties(getMember().getMemberId());
        } else {
            presenter.getMemberProfilePropertiesRoster(getMember().getMemberId());
        }
    }

    public boolean isFromRoaster() {
        return fromRoaster;
    }


    public boolean isTabbedProfile() {
        return tabbedProfile;
    }

    /**
     * Stores the properties that showDependants, manageDependants and manageProfile read later;
     * until this runs they see null.
     */
    @Override
    public void loadMemberProperties(MemberProfileProperties memberProfileProperties) {
        this.properties = memberProfileProperties;
    }

    /**
     * Sets the title, swaps in the addresses child and marks the profile as not tabbed.
     */
    @Override
    public void manageAddresses() {
        txtTabDescription.setText(getString(R.string.txt_address));
        replaceFragment(AddressesFragment.newInstance(), frameChildContent.getId(), false);
        setTabbedProfile(false);
    }

    @Override
    public void manageCommittee() {
        txtTabDescription.setText(getString(R.string.txt_commettee));
        replaceFragment(CommitteeFragment.newInstance(), frameChildContent.getId(), false);
        setTabbedProfile(false);
    }

    /**
     * Uses the configured dependant label when it is non-empty, for example "Family" becomes the
     * title, and falls back to the txt_dependants string when it is null or empty.
     */
    @Override
    public void manageDependants() {
        if (getProperties() != null && getProperties().getDependentLabel() != null && !getProperties().getDependentLabel().isEmpty()) {
            txtTabDescription.setText(getProperties().getDependentLabel());
        } else {
            txtTabDescription.setText(getString(R.string.txt_dependants));
        }
        replaceFragment(DependantsFragment.newInstance(), frameChildContent.getId(), false);
        setTabbedProfile(true);
    }

    @Override
    public void manageEducation() {
        txtTabDescription.setText(getString(R.string.str_education));
        replaceFragment(EducationFragment.newInstance(), frameChildContent.getId(), false);
        setTabbedProfile(false);
    }

    /**
     * Hands the child fragment JSON copies of the member and current properties plus the roster
     * flag; if anything throws, the error is logged and the previous child stays in place.
     */
    @Override
    public void manageProfile() {
        try {
            txtTabDescription.setText(getString(R.string.txt_personal));
            Fragment fragment = new MemberProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MEMBER", gson.toJson(member));
            bundle.putBoolean("KEY_FROM_ROASTER", fromRoaster);
            bundle.putString("key_member_profile_propertie", gson.toJson(properties));
            fragment.setArguments(bundle);
            replaceFragment(fragment, frameChildContent.getId(), false);
            setTabbedProfile(true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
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

    /**
     * Managers are built before getArgumentsData so that both they and the member are ready by the
     * time onViewCreated calls initPresenters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager=new MemberManager(getActivity());
        lookUpManager=new LookUpManager(getActivity());
        getArgumentsData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_base, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * On every resume the top bar is reconfigured and a refresh broadcast is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCustomTopBar(getCustomTopBar());
        sendRefreshBroadCast();

    }

    /**
     * initPresenters runs first so the presenter exists before any tab listener can call it, then
     * initViews hides the header.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenters();
        initViews();
    }

    /**
     * Records the tab and shows its underline; showing one marker does not hide the others, that
     * is done only by the unSelect methods.
     */
    @Override
    public void selectAddresses() {
        setSelectedTab(TAB_ADDRESSES);
        viewAddressTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectCommittee() {
        setSelectedTab(TAB_COMMITEE);
        viewCommittees.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectDependants() {
        setSelectedTab(TAB_DEPENDANTS);
        viewDependantsTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectEduction() {
        setSelectedTab(TAB_EDUCATION);
        viewEducations.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectProfile() {
        try {
            setSelectedTab(TAB_PROFILE);
            viewPerosonalTab.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it inside this process
     * get the refresh action; failures are logged.
     */
    public void sendRefreshBroadCast() {
        try {
            Intent intent = new Intent("com.ccreakta.refresh");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The right icon is always hidden; the title is replaced only when the main activity has a
     * non-null title, otherwise whatever the super call set remains.
     */
    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            topBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    protected void setEventListeners() {

    }

    public void setFromRoaster(boolean fromRoaster) {
        this.fromRoaster = fromRoaster;
    }

    public void setMember(MemberDetails member) {
        this.member = member;
    }

    public void setNextGenPicker(NextGenPicker nextGenPicker) {
        this.nextGenPicker = nextGenPicker;
    }

    public void setProperties(MemberProfileProperties properties) {
        this.properties = properties;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setTabbedProfile(boolean tabbedProfile) {
        this.tabbedProfile = tabbedProfile;
    }

    /**
     * In tab mode the icon replaces the text label and the title is set; in both modes the click
     * listener is attached and the address types are fetched.
     */
    @Override
    public void showAddresses(boolean isTab) {
        try {
            if (isTab) {
                imgAddress.setVisibility(View.VISIBLE);
                txtAddress.setVisibility(View.GONE);
                txtTabDescription.setText(getString(R.string.txt_address));
            }
            relAddresses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.handleTabClick(TAB_ADDRESSES);
                }
            });
            // the addresses tab is hidden when no address types are configured
            memberManager.getAddressTypes(new OnFetchData() {
                @Override
                public void receivedData(Response object) {
                    // The response is cast to a raw ArrayList, and only its null or empty state is
                    // checked.
                    ArrayList addressTypes=(ArrayList)object.getResponse();
                    if(addressTypes==null || addressTypes.isEmpty()){
                        hideAddresses();
                    }
                }})
                    ;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Same pattern as showAddresses without the remote check: icon instead of label in tab mode,
     * and a click forwards TAB_COMMITEE to the presenter.
     */
    @Override
    public void showCommittees(boolean isTab) {
        try {
            if (isTab) {
                imgCommittees.setVisibility(View.VISIBLE);
                txtCommettees.setVisibility(View.GONE);
                txtTabDescription.setText(getString(R.string.txt_commettee));
            }
            relCommittees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.handleTabClick(TAB_COMMITEE);
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The dependant label, when present, renames both the tab label and the title in either mode;
     * in tab mode that label is then hidden in favour of the icon.
     */
    @Override
    public void showDependants(boolean isTab) {
        try {
            if (getProperties() != null && getProperties().getDependentLabel() != null && !getProperties().getDependentLabel().isEmpty()) {
                txtDependants.setText(getProperties().getDependentLabel());
                txtTabDescription.setText(getProperties().getDependentLabel());
            }
            if (isTab) {
                imgDependants.setVisibility(View.VISIBLE);
                txtDependants.setVisibility(View.GONE);

            }
            relDependantsTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.handleTabClick(TAB_DEPENDANTS);
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * In tab mode the education icon replaces its label and the title is set; the click listener
     * forwards TAB_EDUCATION.
     */
    @Override
    public void showEducation(boolean isTab) {
        try {
            if (isTab) {
                imgEducation.setVisibility(View.VISIBLE);
                txtEducation.setVisibility(View.GONE);
                txtTabDescription.setText(getString(R.string.str_education));
            }
            relEducation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.handleTabClick(TAB_EDUCATION);
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMainView() {
        try {
            linH1Bg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    /**
     * Unlike the other show methods, tab mode here changes no title text; it only swaps the label
     * for the icon and attaches the listener.
     */
    @Override
    public void showProfile(boolean isTab) {
        try {
            if (isTab) {
                imgProfile.setVisibility(View.VISIBLE);
                txtPersonal.setVisibility(View.GONE);
            }
            relPersonalTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.handleTabClick(TAB_PROFILE);
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Maps each TAB_ constant to its manage method, which sets the title and replaces the child
     * fragment; any other value does nothing.
     */
    @Override
    public void showTabClick(int tabPosition) {
        switch (tabPosition) {
            case ProfileAbstractFragment.TAB_PROFILE:
                manageProfile();
                break;
            case ProfileAbstractFragment.TAB_DEPENDANTS:
                manageDependants();
                break;
            case ProfileAbstractFragment.TAB_ADDRESSES:
                manageAddresses();
                break;
            case ProfileAbstractFragment.TAB_COMMITEE:
                manageCommittee();
                break;
            case ProfileAbstractFragment.TAB_EDUCATION:
                manageEducation();
                break;
        }
    }

    /**
     * Not wrapped in try, so calling it before the view is bound throws, unlike
     * hideTabDescription.
     */
    @Override
    public void showTabDescription() {
        txtTabDescription.setVisibility(View.VISIBLE);
    }

    /**
     * The unSelect methods only hide the underline marker; selectedTab keeps its last value.
     */
    @Override
    public void unSelectAddresses() {
        viewAddressTab.setVisibility(View.GONE);
    }

    @Override
    public void unSelectCommittee() {
        viewCommittees.setVisibility(View.GONE);
    }

    @Override
    public void unSelectDependants() {
        viewDependantsTab.setVisibility(View.GONE);
    }

    @Override
    public void unSelectEducation() {
        viewEducations.setVisibility(View.GONE);
    }

    @Override
    public void unSelectProfile() {
        viewPerosonalTab.setVisibility(View.GONE);
    }


    /**
     * Null until loadMemberProperties or setProperties runs; the dependants paths check for null,
     * while manageProfile serializes whatever is stored.
     */
    private  MemberProfileProperties properties;

}
