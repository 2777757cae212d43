/*
 * Holds one club member's profile, loaded from JSON through Jackson and also kept by Java
 * serialization, and turns it into the records that booking screens need. The player method fills
 * a Player that the caller passes in; activityPlayer and teetimePlayer hand it a PlayerActivity or
 * a PlayerTeeTime and cast the same object back. dinningGuest, eventAttendeeNew, fillReservee and
 * getMemberCd copy chosen fields into a dining detail, an event attendee, a reservee or a
 * MemberCD. Several of these read names through getDisplayName and getFullName, which compute
 * their values from other fields rather than only returning a stored one. itsMe compares this
 * member with the member held by Configuration.instance.
 */
package com.normevo.ccreakta.coredata;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.Player;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.common.Reservee;
import com.normevo.ccreakta.dao.dining.model.DiningReservationDetail;
import com.normevo.ccreakta.dao.member.model.MemberSite;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.image.ImageInfoNS;
import com.normevo.ccreakta.utils.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson skips each listed property both when reading and when writing JSON. A value such as
 * picture or selected can therefore only come from its setter or from Java serialization.
 */
@JsonIgnoreProperties({
        "validEmail",
        "memberUK",
        "phone",
        "clientId",
        "fullName",
        "nameOfTeeSheet",
        "isGuest",
        "selected",
        "indexAdded",
        "picture",
        "deleteAble",
        "showInviteButton",
        "useNewService",
        "memberCD"})
@Keep
public class Member implements Serializable {

    private Integer employerId;
    private String businessPhone;
    private int businessPhoneExt;
    private String cellPhone;
    private int memberId;

    // Starts at 2; getDevice and setDevice also pin it to 2, so no caller can change what this
    // object reports.
    private Integer device = 2;
    private String firstName;
    private int clientId;
    // Defaults to 1. copy does not carry it, so a copy always has 1 here.
    private int companyId = 1;
    private String lastName;
    private String memberUK;
    private String gender;
    private String maritalStatus;
    private String middleName;
    private String occupation;
    private String occupationName;
    private String primaryEmail;
    private String name;
    private String memberStatus;
    private String pictureImageURL;
    private String onlinePictureImageURL;
    private String faxPhone;
    private String dateOfBirth;
    private String dependentTypeString;

    private String memberTypeName;
    private String memberDescription;
    private String email;
    private String phone;
    // Only setNameOfTeeSheet writes this field, and getNameOfTeeSheet never reads it; that method
    // builds its result from the tee-time settings or from the name fields.
    private String nameOfTeeSheet = "";
    private String onlineName;
    private String employerName;
    private String memberSinceDate;
    private String memberNumber;
    private String pictureImageBase64DataURI;
    private String defaultTeeTimeResource;
    private MemberProfileProperties memberProfileProperties;
    private Integer memberTypeId;
    // Kept by Java serialization, so a restored Member still reports its guest reference type in
    // player and fillReservee.
    private int isGuest;
    // Defaults to 1 and, like companyId, is not carried by copy.
    private int siteId = 1;
    private boolean employee;
    private boolean useNewService;
    private int billToMemberId;
    private ImageInfoNS pictureImage;
    // Read only by getMemberCd, which passes it on to the MemberCD it builds.
    private String password;
    private ArrayList<MemberSite> allowedSites;
    // getFullName ignores this stored value and always composes "Last, First" from lastName and
    // firstName.
    private String fullName = "";
    private boolean selected = false;
    private int type;
    private String deviceToken;
    private int deviceTokenId;
    private String deviceUniqueId;
    // Starts at -1 and changes only through setIndexAdded.
    private int indexAdded = -1;
    private String homePhone;
    // Stays false unless setValidEmail is called; nothing in this class computes it from the email
    // text.
    private boolean validEmail = false;
    private int vaccinationStatus;
    private String displayName;
    private boolean externalGuest = false;
    private String prefixName;
    private String prefix;

    private String suffixName;
    private String suffix;
    private ImageInfoNS picture;
    // Members are deletable by default; only setDeleteAble clears it.
    private boolean deleteAble = true;
    // An int flag that starts at 1 and is only changed through setShowInviteButton.
    private int showInviteButton = 1;
    private String rosterFullName;
    private String encryptedMemberId;


    // The cast holds because player returns the very object it was given, here a new
    // PlayerActivity.
    public PlayerActivity activityPlayer() {
        PlayerActivity playerActivity = (PlayerActivity) player(new PlayerActivity());
        return playerActivity;
    }

    // Builds a new Member that holds only the fields set below. pictureImage and
    // memberProfileProperties are shared by reference, not duplicated. Fields such as
    // memberNumber, password, encryptedMemberId, allowedSites, siteId and companyId keep their
    // defaults in the copy. setDisplayName receives getDisplayName(), so a null displayName
    // arrives in the copy as name.
    public Member copy() {
        Member member = new Member();
        member.setMemberId(getMemberId());
        member.setFirstName(getFirstName());
        member.setMiddleName(getMiddleName());
        member.setLastName(getLastName());
        member.setDisplayName(getDisplayName());
        member.setMiddleName(getMiddleName());
        member.setMemberSinceDate(getMemberSinceDate());

        member.setBusinessPhone(getBusinessPhone());
        member.setCellPhone(getCellPhone());
        member.setHomePhone(getHomePhone());
        member.setOccupation(getOccupation());
        member.setOccupationName(getOccupationName());

        member.setGender(getGender());
        member.setMaritalStatus(getMaritalStatus());
        member.setPrimaryEmail(getPrimaryEmail());
        member.setDateOfBirth(getDateOfBirth());

        member.setClientId(getClientId());
        member.setPictureImageURL(getPictureImageURL());
        member.setIsGuest(getIsGuest());
        member.setMemberTypeId(getMemberTypeId());

        member.setEmail(getEmail());
        member.setPhone(getPhone());
        member.setOnlineName(getOnlineName());

        member.setPictureImageBase64DataURI(getPictureImageBase64DataURI());
        member.setPictureImage(getPictureImage());
        member.setMemberProfileProperties(getMemberProfileProperties());
        member.setName(getName());
        member.setDefaultTeeTimeResource(getDefaultTeeTimeResource());
        member.setEmployee(isEmployee());
        member.setUseNewService(isUseNewService());
        member.setBillToMemberId(getBillToMemberId());
        member.setDeviceTokenId(getDeviceTokenId());
        member.setVaccinationStatus(getVaccinationStatus());
        member.setDependentTypeString(getDependentTypeString());
        return member;
    }

    // Writes each listed field back from its own getter. For most of them that leaves the value
    // unchanged. displayName is the exception: when it is null, getDisplayName returns name, so
    // the call stores name in displayName. For example, displayName null and name "Jo Ames" gives
    // displayName "Jo Ames" afterwards.
    public void copyValues() {
        setMemberId(getMemberId());
        setFirstName(getFirstName());

        setLastName(getLastName());
        setDisplayName(getDisplayName());
        setMemberSinceDate(getMemberSinceDate());

        setBusinessPhone(getBusinessPhone());
        setCellPhone(getCellPhone());
        setHomePhone(getHomePhone());
        setOccupation(getOccupation());
        setOccupationName(getOccupationName());

        setGender(getGender());
        setMaritalStatus(getMaritalStatus());
        setPrimaryEmail(getPrimaryEmail());
        setDateOfBirth(getDateOfBirth());

        setClientId(getClientId());
        setPictureImageURL(getPictureImageURL());
        setIsGuest(getIsGuest());
        setMemberTypeId(getMemberTypeId());

        setEmail(getEmail());
        setPhone(getPhone());
        setOnlineName(getOnlineName());

        setPictureImageBase64DataURI(getPictureImageBase64DataURI());
    }

    // Builds a new dining detail. The name comes from getFullName, for example lastName "Ames" and
    // firstName null give "Ames, ". Phone falls back from phone to homePhone, and email falls back
    // from email to primaryEmail. The image uses onlinePictureImageURL, not pictureImageURL.
    public DiningReservationDetail dinningGuest() {
        DiningReservationDetail diningReservationDetail = new DiningReservationDetail();
        diningReservationDetail.setMemberId(getMemberId());
        diningReservationDetail.setName(getFullName());
        diningReservationDetail.setPhoneNumber(getPhone() == null ? getHomePhone() : getPhone());
        diningReservationDetail.setEmail(getEmail() == null ? getPrimaryEmail() : getEmail());
        diningReservationDetail.setFirstName(getFirstName());
        diningReservationDetail.setLastName(getLastName());
        diningReservationDetail.setMemberImgUrl(getOnlinePictureImageURL());
        return diningReservationDetail;
    }

    public ArrayList<MemberSite> getAllowedSites() {
        return allowedSites;
    }

    public int getBillToMemberId() {
        return billToMemberId;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public int getBusinessPhoneExt() {
        return businessPhoneExt;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public int getClientId() {
        return clientId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDefaultTeeTimeResource() {
        return defaultTeeTimeResource;
    }

    public String getDependentTypeString() {
        return dependentTypeString;
    }

    // Returns the constant 2 and does not read the device field.
    public Integer getDevice() {
        return 2;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceTokenId() {
        return deviceTokenId;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    // Falls back to name only when displayName is null; an empty displayName is returned as it is.
    public String getDisplayName() {
        return displayName == null ? name : displayName;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getEncryptedMemberId() {
        return encryptedMemberId;
    }

    public String getFaxPhone() {
        return faxPhone;
    }

    public String getFirstName() {
        return firstName;
    }

    // String concatenation turns a null lastName into the text "null". For example, lastName null
    // and firstName "Jo" give "null, Jo". A null firstName becomes the empty string, and the
    // result is never null.
    public String getFullName() {
        return lastName + ", " + (firstName == null ? "" : firstName);
    }

    public String getGender() {
        return gender;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public int getIndexAdded() {
        return indexAdded;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    // Builds a fresh MemberCD on each call. memberCDUK is clientId as decimal text.
    // encryptedMemberId falls back to the numeric id as text, so memberId 42 with no encrypted id
    // gives "42".
    public MemberCD getMemberCd() {
        MemberCD memberCd = new MemberCD();
        memberCd.setMemberCDUK(Integer.toString(getClientId()));
        memberCd.setMemberId(getMemberId());
        memberCd.setMemberNumber(getMemberNumber());
        memberCd.setPassword(getPassword());
        memberCd.setClientId(getClientId());
        memberCd.setPrimaryEmail(getPrimaryEmail());

        memberCd.setEncryptedMemberId(getEncryptedMemberId()==null?Integer.toString(getMemberId()):getEncryptedMemberId());
        return memberCd;
    }

    public String getMemberDescription() {
        return memberDescription;
    }

    // Boxes the int field, so the result is never null; itsMe depends on this when it calls equals
    // on it.
    public Integer getMemberId() {
        return memberId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public MemberProfileProperties getMemberProfileProperties() {
        return memberProfileProperties;
    }

    public String getMemberSinceDate() {
        return memberSinceDate;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public Integer getMemberTypeId() {
        return memberTypeId;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getName() {
        return name;
    }

    // A non-empty formatted name from the tee-time settings wins. Otherwise the result is "Last
    // First". A null lastName or firstName is skipped. An empty or null
    // lastName gives " First" with a leading space.
    public String getNameOfTeeSheet(TeeTimeProperties teeTimeProperties) {
        if (teeTimeProperties != null && teeTimeProperties.getTeetimeFormattedMemberName() != null && !teeTimeProperties.getTeetimeFormattedMemberName().isEmpty()) {
            return teeTimeProperties.getTeetimeFormattedMemberName();
        } else {
            String nameOfTeeSheet = "";
            if (lastName != null && !lastName.equalsIgnoreCase(""))
                nameOfTeeSheet = lastName;
            if (firstName != null && !firstName.equalsIgnoreCase("")) {
                nameOfTeeSheet = nameOfTeeSheet + " " + firstName;
            }
            return nameOfTeeSheet;
        }
    }

    // Only a non-empty formatted name from the settings is used. Otherwise the first non-null of
    // display name, name and online name wins, and the fallback is "", so the result is never
    // null. The display name itself already falls back to name.
    public String getNameOfTeeSheetForPrimaryMember(TeeTimeProperties teeTimeProperties) {
        if (teeTimeProperties != null && teeTimeProperties.getTeetimeFormattedMemberName() != null && !teeTimeProperties.getTeetimeFormattedMemberName().isEmpty()) {
            return teeTimeProperties.getTeetimeFormattedMemberName();
        } else if (getDisplayName() != null) {
            return getDisplayName();
        } else if (getName() != null) {
            return getName();
        } else if (getOnlineName() != null) {
            return getOnlineName();
        } else {
            return "";
        }
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public String getOnlinePictureImageURL() {
        return onlinePictureImageURL;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public ImageInfoNS getPictureImage() {
        return pictureImage;
    }

    public String getPictureImageBase64DataURI() {
        return pictureImageBase64DataURI;
    }

    public String getPictureImageURL() {
        return pictureImageURL;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getRosterFullName() {
        return rosterFullName;
    }

    public int getShowInviteButton() {
        return showInviteButton;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public int getType() {
        return type;
    }

    public int getVaccinationStatus() {
        return vaccinationStatus;
    }

    public boolean isDeleteAble() {
        return deleteAble;
    }

    public boolean isEmployee() {
        return employee;
    }

    public boolean isExternalGuest() {
        return externalGuest;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isUseNewService() {
        return useNewService;
    }

    public boolean isValidEmail() {
        return validEmail;
    }

    // Compares the boxed ids by value. Any exception thrown while reading the current member from
    // Configuration is logged and gives false.
    public boolean itsMe() {
        try {
            return getMemberId().equals(Configuration.instance.getMember().getMemberId());
        } catch (Exception ex) {
            Utilities.log(ex);
            return false;
        }
    }

    // Fills the given player in place and returns the same instance. The reference type is 3 when
    // memberTypeId is null. When memberTypeId is 0, or when the player reports itsMe after its
    // reference id is set above, it is 2 for isGuest 1 and 1 otherwise. In every other case
    // memberTypeId itself is used, so type 5 for someone else gives 5.
    public Player player(Player player) {
        player.setReferenceId(getMemberId());
        if (getMemberTypeId() != null) {
            if (getMemberTypeId() == 0 || player.itsMe()) {
                player.setReferenceType(getIsGuest() == 1 ? 2 : 1);
            } else {
                player.setReferenceType(getMemberTypeId());
            }
        } else {
            player.setReferenceType(3);
        }

        // An empty or null displayName falls through to name and then to getFullName. Because
        // getFullName never returns null, the chain stops there, at worst with text such as "null,
        // ".
        player.setDisplayName(getDisplayName() != null && !getDisplayName().isEmpty() ? getDisplayName() : (getName() != null ? getName() : (getFullName() != null ? getFullName() : getOnlineName())));

        // The name is copied only when present, so the player keeps whatever name it already had.
        if (getName() != null)
            player.setName(getName());

        // Prefers phone, then homePhone; email below prefers email, then primaryEmail.
        player.setPhone(getPhone() == null ? getHomePhone() : getPhone());
        player.setEmail(getEmail() == null ? getPrimaryEmail() : getEmail());
        player.setPictureImageURL(getPictureImageURL());

        player.setPictureImage(getPictureImage());
        // Every player built here starts with the status text "Reserved".
        player.setStatusText("Reserved");
        player.setExternalGuest(isExternalGuest());
        // A failure here is logged by its message only, and the fields after it are still filled.
        try {
            player.setMemberTypeId(getMemberTypeId());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        player.setFirstName(getFirstName());
        player.setLastName(getLastName());
        player.setVaccinationStatus(getVaccinationStatus());
        return player;
    }

    public void setAllowedSites(ArrayList<MemberSite> allowedSites) {
        this.allowedSites = allowedSites;
    }

    public void setBillToMemberId(int billToMemberId) {
        this.billToMemberId = billToMemberId;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setBusinessPhoneExt(int businessPhoneExt) {
        this.businessPhoneExt = businessPhoneExt;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDefaultTeeTimeResource(String defaultTeeTimeResource) {
        this.defaultTeeTimeResource = defaultTeeTimeResource;
    }

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    public void setDependentTypeString(String dependentTypeString) {
        this.dependentTypeString = dependentTypeString;
    }

    // Ignores its argument and always stores 2.
    public void setDevice(Integer device) {
        this.device = 2;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceTokenId(int deviceTokenId) {
        this.deviceTokenId = deviceTokenId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployee(boolean employee) {
        this.employee = employee;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setEncryptedMemberId(String encryptedMemberId) {
        this.encryptedMemberId = encryptedMemberId;
    }

    public void setExternalGuest(boolean externalGuest) {
        this.externalGuest = externalGuest;
    }

    public void setFaxPhone(String faxPhone) {
        this.faxPhone = faxPhone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    // Stores a value that getFullName never reads.
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setIndexAdded(int indexAdded) {
        this.indexAdded = indexAdded;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMemberDescription(String memberDescription) {
        this.memberDescription = memberDescription;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMemberProfileProperties(MemberProfileProperties memberProfileProperties) {
        this.memberProfileProperties = memberProfileProperties;
    }

    public void setMemberSinceDate(String memberSinceDate) {
        this.memberSinceDate = memberSinceDate;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberTypeId(Integer memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public void setMemberUK(String memberUK) {
        this.memberUK = memberUK;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameOfTeeSheet(String nameOfTeeSheet) {
        this.nameOfTeeSheet = nameOfTeeSheet;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public void setOnlinePictureImageURL(String onlinePictureImageURL) {
        this.onlinePictureImageURL = onlinePictureImageURL;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }

    public void setPictureImage(ImageInfoNS pictureImage) {
        this.pictureImage = pictureImage;
    }

    public void setPictureImageBase64DataURI(String pictureImageBase64DataURI) {
        this.pictureImageBase64DataURI = pictureImageBase64DataURI;
    }

    public void setPictureImageURL(String pictureImageURL) {
        this.pictureImageURL = pictureImageURL;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setRosterFullName(String rosterFullName) {
        this.rosterFullName = rosterFullName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowInviteButton(int showInviteButton) {
        this.showInviteButton = showInviteButton;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseNewService(boolean useNewService) {
        this.useNewService = useNewService;
    }

    public void setVaccinationStatus(int vaccinationStatus) {
        this.vaccinationStatus = vaccinationStatus;
    }

    public void setValidEmail(boolean validEmail) {
        this.validEmail = validEmail;
    }

    // Same pattern as activityPlayer; the cast works because player returns the new PlayerTeeTime
    // it was given.
    public PlayerTeeTime teetimePlayer() {
        PlayerTeeTime playerTeeTime = (PlayerTeeTime) player(new PlayerTeeTime());
        return playerTeeTime;
    }

    // Comments start as "". The attendee type is 2 only when gender equals "Child" exactly, case
    // included, and 1 for any other gender. A null gender leaves the type as the Attendee default.
    // memberTypeId is copied only when it is non-null.
    public Attendee eventAttendeeNew() {
        Attendee attendee = new Attendee();
        attendee.setMemberId(getMemberId());
        attendee.setFirstName(getFirstName());
        attendee.setLastName(getLastName());
        attendee.setComments("");
        attendee.setPictureImage(getPictureImage());
        if (getGender() != null) {
            attendee.setType(getGender().equals("Child") ? 2 : 1);
        }
        if (getMemberTypeId() != null) {
            attendee.setMemberTypeId(getMemberTypeId());
        }
        return attendee;
    }

    // Uses only the guest flag for the reference type, 2 for isGuest 1 and 1 otherwise, and skips
    // the memberTypeId rule that player applies. Email is written only when present, so a
    // reservee's existing email survives a null. There is no fallback to primaryEmail.
    public void fillReservee(Reservee reservee) {
        reservee.setReferenceType(getIsGuest() == 1 ? 2 : 1);
        reservee.setReferenceId(getMemberId());
        reservee.setDisplayName(getDisplayName());
        if (getEmail() != null) {
            reservee.setEmail(getEmail());
        }
    }
}
