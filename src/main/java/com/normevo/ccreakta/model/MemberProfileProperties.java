/*
 * Holds per-field switches for a member profile screen: which items to show and which edits to
 * allow. The items cover name parts, contact details, dates, picture, dependents and member data.
 * The class only stores values through getters and setters, and no flag reads or overrides
 * another, so section switches such as showContactInformation do not change the item flags inside
 * them. Defaults vary by field: most boolean show flags start true, every edit flag starts false,
 * and fields with no initializer start false by Java's rule.
 */
package com.normevo.ccreakta.model;

public class MemberProfileProperties {

    /**
     * With no initializer, name-with-prefix and name-with-suffix start false, while showPrefix and
     * showSuffix further down start true. The two pairs are separate settings, and either can be
     * on without the other.
     */
    private boolean showPrefixWithName;
    private boolean showSuffixWithName;
    /**
     * The identity and contact items from here through showAddress start true, so a new instance
     * shows them until a setter turns them off.
     */
    private boolean showName = true;
    private boolean showDateOfBirth = true;
    private boolean showPicture = true;
    private boolean showGender = true;
    private boolean showMaritalStatus = true;
    private boolean showOccupation = true;
    private boolean showBusinessPhone = true;
    private boolean showCellPhone = true;
    private boolean showHomePhone = true;
    private boolean showEmail = true;
    private boolean showAddress = true;

    private boolean showMemberType = true;
    private boolean showSinceDate = true;
    /**
     * Every edit permission starts false, here and in editProfileImage below, so a fresh object
     * allows no edits until each is set; turning on editProfile does not turn on editAddress or
     * editDependents.
     */
    private boolean editProfile = false;
    private boolean editAddress = false;
    private boolean editDependents = false;
    /**
     * Fax, employer, title and member description start hidden by an explicit false; showType gets
     * the same false because it has no initializer.
     */
    private boolean showFax = false;
    private boolean showEmployer = false;
    private boolean showTitle = false;
    private boolean showType;
    private boolean showMemberDescription = false;
    private boolean showMemberNumber = true;
    /**
     * The only string setting; it starts as a fixed label, and the setter accepts null or any text
     * without checks.
     */
    private String dependentLabel = "Dependants";
    private boolean showUploadProfilePictureBtn = true;
    private boolean showPrefix = true;
    private boolean showSuffix = true;
    private boolean showContactInformation = true;
    private boolean showDependents = true;
    private boolean showOtherInformation = true;
    /**
     * Like showType, the GHIN number, education, committee and secondary email flags have no
     * initializer and so start false.
     */
    private boolean showGhinNumber;
    private boolean showMemberStatus=true;
    private boolean showPersonalInformation=true;
    /**
     * Separate from showUploadProfilePictureBtn above; one can be true while the other is false.
     */
    private boolean editProfileImage=false;
    private boolean showMemberEducation;
    private boolean showMemberCommittee;
    /**
     * Starts false and is independent of showDateOfBirth, which starts true.
     */
    private boolean showYearDOB=false;
    private boolean showSecondaryEmail;
    /**
     * An int, not a boolean, starting at 1; the setter stores any value without range checks, so
     * callers that read it must handle whatever numbers are set.
     */
    private int showPhone=1;
    private boolean showTeeTimeResource=true;

    /**
     * Returns the stored label, which is the initial text unless setDependentLabel replaced it,
     * possibly with null.
     */
    public String getDependentLabel() {
        return dependentLabel;
    }

    /**
     * Returns the raw int as stored, with no mapping to a boolean.
     */
    public int getShowPhone() {
        return showPhone;
    }

    public boolean isEditAddress() {
        return editAddress;
    }

    public boolean isEditDependents() {
        return editDependents;
    }

    /**
     * Reflects only its own flag; editAddress, editDependents and editProfileImage each need their
     * own setter.
     */
    public boolean isEditProfile() {
        return editProfile;
    }

    public boolean isEditProfileImage() {
        return editProfileImage;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public boolean isShowBusinessPhone() {
        return showBusinessPhone;
    }

    public boolean isShowCellPhone() {
        return showCellPhone;
    }

    /**
     * Reports the section switch only; it does not combine with showEmail, showCellPhone or the
     * other contact item flags.
     */
    public boolean isShowContactInformation() {
        return showContactInformation;
    }

    public boolean isShowDateOfBirth() {
        return showDateOfBirth;
    }

    public boolean isShowDependents() {
        return showDependents;
    }

    public boolean isShowEmail() {
        return showEmail;
    }

    public boolean isShowEmployer() {
        return showEmployer;
    }

    public boolean isShowFax() {
        return showFax;
    }

    public boolean isShowGender() {
        return showGender;
    }

    public boolean isShowGhinNumber() {
        return showGhinNumber;
    }

    public boolean isShowHomePhone() {
        return showHomePhone;
    }

    public boolean isShowMaritalStatus() {
        return showMaritalStatus;
    }

    public boolean isShowMemberCommittee() {
        return showMemberCommittee;
    }

    public boolean isShowMemberDescription() {
        return showMemberDescription;
    }

    public boolean isShowMemberEducation() {
        return showMemberEducation;
    }

    public boolean isShowMemberNumber() {
        return showMemberNumber;
    }

    public boolean isShowMemberStatus() {
        return showMemberStatus;
    }

    public boolean isShowMemberType() {
        return showMemberType;
    }

    public boolean isShowName() {
        return showName;
    }

    public boolean isShowOccupation() {
        return showOccupation;
    }

    public boolean isShowOtherInformation() {
        return showOtherInformation;
    }

    /**
     * Like the contact section switch, this flag stands alone and is not derived from
     * showDateOfBirth, showGender or the other item flags.
     */
    public boolean isShowPersonalInformation() {
        return showPersonalInformation;
    }

    public boolean isShowPicture() {
        return showPicture;
    }

    public boolean isShowPrefix() {
        return showPrefix;
    }

    /**
     * True only after setShowPrefixWithName(true), since the field starts false; showPrefix is
     * read through its own getter.
     */
    public boolean isShowPrefixWithName() {
        return showPrefixWithName;
    }

    public boolean isShowSecondaryEmail() {
        return showSecondaryEmail;
    }

    public boolean isShowSinceDate() {
        return showSinceDate;
    }

    public boolean isShowSuffix() {
        return showSuffix;
    }

    public boolean isShowSuffixWithName() {
        return showSuffixWithName;
    }

    public boolean isShowTeeTimeResource() {
        return showTeeTimeResource;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    /**
     * Returns false on a new instance because the field has no initializer.
     */
    public boolean isShowType() {
        return showType;
    }

    public boolean isShowUploadProfilePictureBtn() {
        return showUploadProfilePictureBtn;
    }

    public boolean isShowYearDOB() {
        return showYearDOB;
    }

    /**
     * Stores the argument as is; an empty or null label replaces the initial text.
     */
    public void setDependentLabel(String dependentLabel) {
        this.dependentLabel = dependentLabel;
    }

    public void setEditAddress(boolean editAddress) {
        this.editAddress = editAddress;
    }

    public void setEditDependents(boolean editDependents) {
        this.editDependents = editDependents;
    }

    public void setEditProfile(boolean editProfile) {
        this.editProfile = editProfile;
    }

    public void setEditProfileImage(boolean editProfileImage) {
        this.editProfileImage = editProfileImage;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public void setShowBusinessPhone(boolean showBusinessPhone) {
        this.showBusinessPhone = showBusinessPhone;
    }

    public void setShowCellPhone(boolean showCellPhone) {
        this.showCellPhone = showCellPhone;
    }

    public void setShowContactInformation(boolean showContactInformation) {
        this.showContactInformation = showContactInformation;
    }

    public void setShowDateOfBirth(boolean showDateOfBirth) {
        this.showDateOfBirth = showDateOfBirth;
    }

    public void setShowDependents(boolean showDependents) {
        this.showDependents = showDependents;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    public void setShowEmployer(boolean showEmployer) {
        this.showEmployer = showEmployer;
    }

    public void setShowFax(boolean showFax) {
        this.showFax = showFax;
    }

    public void setShowGender(boolean showGender) {
        this.showGender = showGender;
    }

    public void setShowGhinNumber(boolean showGhinNumber) {
        this.showGhinNumber = showGhinNumber;
    }

    public void setShowHomePhone(boolean showHomePhone) {
        this.showHomePhone = showHomePhone;
    }

    public void setShowMaritalStatus(boolean showMaritalStatus) {
        this.showMaritalStatus = showMaritalStatus;
    }

    public void setShowMemberCommittee(boolean showMemberCommittee) {
        this.showMemberCommittee = showMemberCommittee;
    }

    public void setShowMemberDescription(boolean showMemberDescription) {
        this.showMemberDescription = showMemberDescription;
    }

    public void setShowMemberEducation(boolean showMemberEducation) {
        this.showMemberEducation = showMemberEducation;
    }

    public void setShowMemberNumber(boolean showMemberNumber) {
        this.showMemberNumber = showMemberNumber;
    }

    public void setShowMemberStatus(boolean showMemberStatus) {
        this.showMemberStatus = showMemberStatus;
    }

    public void setShowMemberType(boolean showMemberType) {
        this.showMemberType = showMemberType;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public void setShowOccupation(boolean showOccupation) {
        this.showOccupation = showOccupation;
    }

    public void setShowOtherInformation(boolean showOtherInformation) {
        this.showOtherInformation = showOtherInformation;
    }

    public void setShowPersonalInformation(boolean showPersonalInformation) {
        this.showPersonalInformation = showPersonalInformation;
    }

    /**
     * Any int is accepted; for example, setShowPhone(0) followed by getShowPhone() returns 0,
     * since no value is mapped or clamped.
     */
    public void setShowPhone(int showPhone) {
        this.showPhone = showPhone;
    }

    public void setShowPicture(boolean showPicture) {
        this.showPicture = showPicture;
    }

    public void setShowPrefix(boolean showPrefix) {
        this.showPrefix = showPrefix;
    }

    public void setShowPrefixWithName(boolean showPrefixWithName) {
        this.showPrefixWithName = showPrefixWithName;
    }

    public void setShowSecondaryEmail(boolean showSecondaryEmail) {
        this.showSecondaryEmail = showSecondaryEmail;
    }

    public void setShowSinceDate(boolean showSinceDate) {
        this.showSinceDate = showSinceDate;
    }

    public void setShowSuffix(boolean showSuffix) {
        this.showSuffix = showSuffix;
    }

    public void setShowSuffixWithName(boolean showSuffixWithName) {
        this.showSuffixWithName = showSuffixWithName;
    }

    /**
     * Overrides the true default; no other setter changes this field.
     */
    public void setShowTeeTimeResource(boolean showTeeTimeResource) {
        this.showTeeTimeResource = showTeeTimeResource;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    public void setShowUploadProfilePictureBtn(boolean showUploadProfilePictureBtn) {
        this.showUploadProfilePictureBtn = showUploadProfilePictureBtn;
    }

    /**
     * Changes only the year flag; setShowDateOfBirth must be called separately.
     */
    public void setShowYearDOB(boolean showYearDOB) {
        this.showYearDOB = showYearDOB;
    }
}
