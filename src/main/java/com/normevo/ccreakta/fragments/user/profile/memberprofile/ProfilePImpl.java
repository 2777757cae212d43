/*
 * Drives the member profile screen: it fetches a member and the lookup lists (genders, prefixes,
 * suffixes, marital statuses, occupations, employers) through MemberManager and LookUpManager, and
 * pushes each result to the ProfileVOperations view. Each lookup list is cached in a field after
 * its first non-null valid response, so later calls hand the cached list straight to the view
 * without a network request. Most requests follow one pattern: show loaders, hide them first thing
 * in the callback, then either forward the data or show the response message. The constructor
 * registers the object on the default EventBus, so onDestroy must be called to unregister it, and
 * REFRESH websocket events make the view reload member info.
 */
package com.normevo.ccreakta.fragments.user.profile.memberprofile;

import android.content.Context;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.MaritalStatus;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeResources;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.Occupation;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfilePImpl implements ProfilePOperations {
    private final Context context;
    private final ProfileVOperations vOperations;
    private final MemberManager memberManager;
    private final LookUpManager lookUpManager;
    private final MemberProfileProperties profileProperties;
    /**
     * Source of the settings configuration whose Nskey is passed to Utilities.decryptMember when a
     * member is stored.
     */
    private BasePreferenceHelper prefHelper;
    /**
     * The same object as context, cast once so its useNewService flag can be passed to
     * decryptMember.
     */
    private DockActivity mainActivity;
    /**
     * The lookup caches below use null to mean "not fetched yet"; each get* fetch method tests its
     * list for null to choose between a network call and an immediate view load.
     */
    private ArrayList<MemberPart> prefixesList;
    private ArrayList<MemberPart> suffixesList;
    private ArrayList<MemberPart> gendersList;
    private ArrayList<MaritalStatus> maritalStatuses;
    private ArrayList<Occupation> occupationsList;
    private ArrayList<Employer> employersList;
    /**
     * getTeeTimeResources only starts a request while this field is null.
     */
    private TeeTimeResources teeTimeResources;
    /**
     * Last member passed to setMember; getMemberInfo(MemberDetails, ...) shows it instead of
     * fetching, and updateMemberProfile reads its ids to reload after a save.
     */
    private MemberDetails member;

    public ProfilePImpl(Context context, ProfileVOperations vOperations, MemberManager memberManager, LookUpManager lookUpManager, MemberProfileProperties profileProperties) {
        this.context = context;
        this.vOperations = vOperations;
        this.memberManager = memberManager;
        this.lookUpManager = lookUpManager;
        this.profileProperties = profileProperties;
        prefHelper = new BasePreferenceHelper(context);
        // Throws ClassCastException unless the supplied context is a DockActivity.
        mainActivity = (DockActivity) context;
        // Registering here means websocket events can reach this object from construction until
        // onDestroy.
        registerEventBus();

        // Tee-time resources are requested eagerly only when the profile properties enable them;
        // the result goes to view.onResourcesLoaded, so the view must accept that call whenever
        // the response arrives.
        if(profileProperties.isShowTeeTimeResource())
        {
            getTeeTimeResources();
        }

    }

    @Override
    public void addNewEmployer(Employer employer) {
        try {
            vOperations.showLoaders();
            memberManager.addNewEmployer(employer, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        Employer employer = (Employer) response.getResponse();
                        if (employer != null) {
                            if (getEmployersList() != null) {
                                getEmployersList().add(0, employer);
                                vOperations.showNewEmployerAdded(getEmployersList());
                            }
                        }
                    } else {
                        if (response != null && response.getResponseCode().equals("00")) {
                            if (!response.getResponseMessage().isEmpty() && response.getResponseMessage().toLowerCase().contains("already exists")) {
                                vOperations.showMessage("Member Company with same name already exists,try a different name or ask the club to make it Active.");
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only logged, so loaders shown before the call stay visible if the request throws
            // before any callback runs.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void addNewOccupation(Occupation occupation) {
        try {
            vOperations.showLoaders();
            memberManager.addNewOccupation(occupation, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        Occupation occupation = (Occupation) response.getResponse();
                        if (occupation != null) {
                            if (getOccupationsList() != null) {
                                if (getOccupationsList() != null) {
                                    getOccupationsList().add(0, occupation);
                                    vOperations.showNewOccupationAdded(getOccupationsList());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getEditProfile(MemberDetails member, MemberProfileProperties profileProperties) {
        vOperations.showEditProfile(member, profileProperties);
    }

    @Override
    public void getEmployers(int type) {
        try {
            if (getEmployersList() == null) {
                vOperations.disableEditProfile();
                lookUpManager.getEmployers(type, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            // Raw cast; element types of the returned list are not checked here.
                            employersList = (ArrayList) response.getResponse();
                            if (employersList != null && !employersList.isEmpty()) {
                                vOperations.loadEmployers(employersList);
                            }
                            vOperations.enableEditProfile();
                        } else {
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                });
            } else {
                // Cached branch: loads the view synchronously and leaves the edit state as it is.
                vOperations.loadEmployers(employersList);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<Employer> getEmployersList() {
        return employersList;
    }

    @Override
    public void getGenders() {
        try {
            if (getGendersList() == null) {
                vOperations.showLoaders();
                lookUpManager.getGenders(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            setGendersList((ArrayList) response.getResponse());
                            if (getGendersList() != null) {
                                vOperations.loadGenders(getGendersList());
                            }
                        } else {
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadGenders(getGendersList());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<MemberPart> getGendersList() {
        return gendersList;
    }

    public LookUpManager getLookUpManager() {
        return lookUpManager;
    }

    @Override
    public void getMaritalStatus() {
        try {
            if (getMaritalStatuses() == null) {
                vOperations.showLoaders();
                lookUpManager.getMarialStatuses(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            setMaritalStatuses((ArrayList) response.getResponse());
                            if (getMaritalStatuses() != null) {
                                vOperations.loadMaritalStatus(getMaritalStatuses());
                            }
                        } else {
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadMaritalStatus(getMaritalStatuses());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<MaritalStatus> getMaritalStatuses() {
        return maritalStatuses;
    }

    public MemberDetails getMember() {
        return member;
    }

    @Override
    public void getMemberInfo(int memberID) {
        try {
            vOperations.showLoaders();
            memberManager.getMember(memberID, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        MemberDetails mbrorg = (MemberDetails) response.getResponse();
                        // This overload decrypts the member with the club's key before storing
                        // it; setMember then runs the same decryption on the already decrypted
                        // object.
                        MemberDetails mbrdec = Utilities.decryptMember(mbrorg, prefHelper.getSettingsConfiguration().getNskey(), mainActivity.useNewService);
                        setMember(mbrdec, getProfileProperties());
                        // The view receives the stored member rather than the raw response object.
                        vOperations.showMember(getMember(), getProfileProperties());
                    } else {
                        vOperations.showMessage("Unable to get member info");
                        vOperations.hideAllViews();
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            vOperations.showMessage(context.getString(R.string.str_some_thing_went_wrong));
            vOperations.hideAllViews();
        }
    }


    @Override
    public void getMemberInfo(MemberDetails memberDetails, MemberProfileProperties profileProperties) {

        if (getMember() != null && getProfileProperties() != null) {
            vOperations.showMember(getMember(), getProfileProperties());
        } else {
            getMemberInfo(memberDetails.getEncryptedMemberId());
        }
    }

    @Override
    public void getMemberInfo(String memberId) {
        try {
            vOperations.showLoaders();
            memberManager.getMember(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        setMember((MemberDetails) response.getResponse(), getProfileProperties());
                        vOperations.showMember((MemberDetails) response.getResponse(), getProfileProperties());
                    } else {
                        vOperations.showMessage("Unable to get member info");
                        vOperations.hideAllViews();
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            vOperations.showMessage(context.getString(R.string.str_some_thing_went_wrong));
            vOperations.hideAllViews();
        }
    }

    public MemberManager getMemberManager() {
        return memberManager;
    }

    @Override
    public void getOccupations() {
        try {
            if (getOccupationsList() == null) {
                vOperations.showLoaders();
                lookUpManager.getOccupations(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            setOccupationsList((ArrayList) response.getResponse());
                            if (getOccupationsList() != null) {
                                vOperations.loadOccupations(getOccupationsList());
                            }
                        } else {
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadOccupations(getOccupationsList());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<Occupation> getOccupationsList() {
        return occupationsList;
    }

    @Override
    public void getPrefixes() {
        try {
            if (getPrefixesList() == null) {
                vOperations.showLoaders();
                lookUpManager.getPrefixes(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            setPrefixesList((ArrayList) response.getResponse());
                            if (getPrefixesList() != null) {
                                vOperations.loadPrefixes(getPrefixesList());
                            }
                        } else {
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadPrefixes(getPrefixesList());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<MemberPart> getPrefixesList() {
        return prefixesList;
    }

    public MemberProfileProperties getProfileProperties() {
        return profileProperties;
    }

    @Override
    public void getSuffixes() {
        try {
            if (getSuffixesList() == null) {
                vOperations.showLoaders();
                lookUpManager.getSuffixes(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            setSuffixesList((ArrayList) response.getResponse());
                            if (getSuffixesList() != null) {
                                vOperations.loadSuffixes(getSuffixesList());
                            }
                        } else {
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                });
            } else {
                vOperations.loadSuffixes(getSuffixesList());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public ArrayList<MemberPart> getSuffixesList() {
        return suffixesList;
    }

    @Override
    public void getSupportedResources(int membertype) {
        try {
            if (profileProperties.isShowGender()) {
                getGenders();
            }

            if (profileProperties.isShowPrefix()) {
                getPrefixes();
            }

            if (profileProperties.isShowSuffix()) {
                getSuffixes();
            }

            if (profileProperties.isShowMaritalStatus()) {
                getMaritalStatus();
            }

            if (profileProperties.isShowOccupation()) {
                getOccupations();
            }

            if (profileProperties.isShowEmployer()) {
                getEmployers(membertype);
            } else {
                vOperations.enableEditProfile();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getTeeTimeResources() {

        try {
            if (teeTimeResources == null) {

                vOperations.showLoaders();
                new TeeTimeManager(context).getTeeTimeResources(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                    vOperations.hideLoaders();
                        if (response.isValid())
                        {
                            vOperations.onResourcesLoaded((TeeTimeResources) response.getResponse());
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * The owner must call this; EventBus keeps a reference to registered subscribers and keeps
     * delivering events to them until they are unregistered.
     */
    public void onDestroy() {
        unRegisterBus();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the Android main thread, so the view call below
     * runs there. Only REFRESH is handled; every other message type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent webSocketEvent) {
        try {
            if (webSocketEvent != null && webSocketEvent.getMessage() != null) {
                Utilities.log(AbstractChatPOpsImpl.class.getSimpleName(), String.valueOf(webSocketEvent.getMessageType()));
                if (webSocketEvent.getMessage() != null) {
                    switch (webSocketEvent.getMessageType()) {
                        case REFRESH:
                            vOperations.loadMemberInfo();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    public void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setEmployersList(ArrayList<Employer> employersList) {
        this.employersList = employersList;
    }

    public void setGendersList(ArrayList<MemberPart> gendersList) {
        this.gendersList = gendersList;
    }

    public void setMaritalStatuses(ArrayList<MaritalStatus> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;
    }

    /**
     * The memberProfileProperties argument is not used.
     */
    public void setMember(MemberDetails member, MemberProfileProperties memberProfileProperties) {
        this.member = Utilities.decryptMember(member, prefHelper.getSettingsConfiguration().getNskey(), mainActivity.useNewService);
        this.member = member;
    }

    public void setOccupationsList(ArrayList<Occupation> occupationsList) {
        this.occupationsList = occupationsList;
    }

    public void setPrefixesList(ArrayList<MemberPart> prefixesList) {
        this.prefixesList = prefixesList;
    }

    public void setSuffixesList(ArrayList<MemberPart> suffixesList) {
        this.suffixesList = suffixesList;
    }

    /**
     * The isRegistered check makes repeated calls do nothing after the first.
     */
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void updateMemberProfile(Member member) {

        try {
            RequestHeader request = new RequestHeader(Configuration.getInstance().getMember().getMemberId(), 2);
            vOperations.showLoaders();
            memberManager.saveMember(new MemberRequest(member, request), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        if (response.getResponseMessage() != null && !response.getResponseMessage().isEmpty()) {
                            vOperations.showMessage(response.getResponseMessage());
                            Member m = (Member) response.getResponse();

                            if(m != null && m.getDefaultTeeTimeResource() != null)
                            {
                                // Keeps the globally held member's default tee-time resource in
                                // step with the saved value, but only when the response carries
                                // one.
                                Configuration.getInstance().getMember().setDefaultTeeTimeResource(m.getDefaultTeeTimeResource());
                            }

                            // reload the profile, preferring the encrypted id when present
                            if (getMember().getEncryptedMemberId() != null) {
                                getMemberInfo(getMember().getEncryptedMemberId());
                            } else {
                                getMemberInfo(getMember().getMemberId());
                            }
                        }
                    } else {
                        vOperations.showMessage(response.getResponseMessage() != null ? response.getResponseMessage() : "Unable to update Member.");
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            // Exceptions thrown while building or sending the request are logged and answered with
            // a generic retry message.
            vOperations.showMessage("Please try again");
        }
    }
}
