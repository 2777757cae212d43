/*
 * Holds boolean switches that their names group into search-by, filter, exclude and show options,
 * plus addressTypes and orderBy. Every field is a primitive boolean with no initializer, so a new
 * instance has every switch off until a setter turns it on. The class has no logic and no rules
 * across fields: each is- getter returns its field and each setter overwrites it, so any
 * dependency between switches is up to the caller.
 */
package com.normevo.ccreakta.dao.member.model;

public class MemberRoasterProperties {

	/**
	 * addressTypes and orderBy are plain flags like the rest. The class stores no list of types
	 * and no sort field, only whether each option is on.
	 */
	private boolean addressTypes;

	/**
	 * The exclude flags only record that exclusion is switched on; which statuses or types to
	 * exclude is not stored here.
	 */
	private boolean excludeMemberStatuses;

	private boolean excludeMemberTypes;

	/**
	 * The filter flags are set through setters whose parameters are named includeByEmployer,
	 * includeByOccupation and includeDependents. Each value goes straight into the matching filter
	 * field, without inversion.
	 */
	private boolean filterByEmployer;

	private boolean filterByOccupation;

	private boolean filterDependents;

	private boolean orderBy;

	/**
	 * The search-by flags are independent of each other. Turning one on does not clear another, so
	 * several can be true at once.
	 */
	private boolean searchByAlphabet;

	private boolean searchByCity;

	private boolean searchByDependents;

	private boolean searchByEmployer;

	private boolean searchByGender;

	private boolean searchByName;

	private boolean searchByOccupation;

	private boolean searchByState;

	/**
	 * The show flags are independent too, and nothing here ties them to the search or filter
	 * flags. For example, showSpouseName may be true while showSpouse is false.
	 */
	private boolean showAddress;

	private boolean showBusinessPhone;

	private boolean showCellPhone;

	private boolean showChildren;

	private boolean showDateOfBirth;

	private boolean showEmail;

	private boolean showGender;

	private boolean showHomePhone;

	private boolean showMaritalStatus;

	private boolean showMemberType;

	private boolean showName;

	private boolean showOccupation;

	private boolean showOthers;

	private boolean showPicture;

	private boolean showSinceDate;

	private boolean showSpouse;

	private boolean showSpouseName;

	/**
	 * The getters use the is- prefix, the JavaBeans form for boolean properties, so bean
	 * introspection reports each field as a readable boolean property.
	 */
	public boolean isAddressTypes() {
		return addressTypes;
	}

	public boolean isExcludeMemberStatuses() {
		return excludeMemberStatuses;
	}

	public boolean isExcludeMemberTypes() {
		return excludeMemberTypes;
	}

	public boolean isFilterByEmployer() {
		return filterByEmployer;
	}

	public boolean isFilterByOccupation() {
		return filterByOccupation;
	}

	public boolean isFilterDependents() {
		return filterDependents;
	}

	public boolean isOrderBy() {
		return orderBy;
	}

	public boolean isSearchByAlphabet() {
		return searchByAlphabet;
	}

	public boolean isSearchByCity() {
		return searchByCity;
	}

	public boolean isSearchByDependents() {
		return searchByDependents;
	}

	public boolean isSearchByEmployer() {
		return searchByEmployer;
	}

	public boolean isSearchByGender() {
		return searchByGender;
	}

	public boolean isSearchByName() {
		return searchByName;
	}

	public boolean isSearchByOccupation() {
		return searchByOccupation;
	}

	public boolean isSearchByState() {
		return searchByState;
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

	public boolean isShowChildren() {
		return showChildren;
	}

	public boolean isShowDateOfBirth() {
		return showDateOfBirth;
	}

	public boolean isShowEmail() {
		return showEmail;
	}

	public boolean isShowGender() {
		return showGender;
	}

	public boolean isShowHomePhone() {
		return showHomePhone;
	}

	public boolean isShowMaritalStatus() {
		return showMaritalStatus;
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

	public boolean isShowOthers() {
		return showOthers;
	}

	public boolean isShowPicture() {
		return showPicture;
	}

	public boolean isShowSinceDate() {
		return showSinceDate;
	}

	public boolean isShowSpouse() {
		return showSpouse;
	}

	public boolean isShowSpouseName() {
		return showSpouseName;
	}

	/**
	 * Each setter stores its argument as given, with no validation and no change notification.
	 */
	public void setAddressTypes(boolean addressTypes) {
		this.addressTypes = addressTypes;
	}

	public void setExcludeMemberStatuses(boolean excludeMemberStatuses) {
		this.excludeMemberStatuses = excludeMemberStatuses;
	}

	public void setExcludeMemberTypes(boolean excludeMemberTypes) {
		this.excludeMemberTypes = excludeMemberTypes;
	}

	public void setFilterByEmployer(boolean includeByEmployer) {
		this.filterByEmployer = includeByEmployer;
	}

	public void setFilterByOccupation(boolean includeByOccupation) {
		this.filterByOccupation = includeByOccupation;
	}

	public void setFilterDependents(boolean includeDependents) {
		this.filterDependents = includeDependents;
	}

	public void setOrderBy(boolean orderBy) {
		this.orderBy = orderBy;
	}

	public void setSearchByAlphabet(boolean searchByAlphabet) {
		this.searchByAlphabet = searchByAlphabet;
	}

	public void setSearchByCity(boolean searchByCity) {
		this.searchByCity = searchByCity;
	}

	public void setSearchByDependents(boolean searchByDependents) {
		this.searchByDependents = searchByDependents;
	}

	/**
	 * This setter takes a parameter named includeEmployer and stores it in searchByEmployer, which
	 * is separate from filterByEmployer. The two employer flags can therefore hold different
	 * values.
	 */
	public void setSearchByEmployer(boolean includeEmployer) {
		this.searchByEmployer = includeEmployer;
	}

	public void setSearchByGender(boolean searchByGender) {
		this.searchByGender = searchByGender;
	}

	public void setSearchByName(boolean searchByName) {
		this.searchByName = searchByName;
	}

	public void setSearchByOccupation(boolean searchByOccupation) {
		this.searchByOccupation = searchByOccupation;
	}

	public void setSearchByState(boolean searchByState) {
		this.searchByState = searchByState;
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

	public void setShowChildren(boolean showChildren) {
		this.showChildren = showChildren;
	}

	public void setShowDateOfBirth(boolean showDateOfBirth) {
		this.showDateOfBirth = showDateOfBirth;
	}

	public void setShowEmail(boolean showEmail) {
		this.showEmail = showEmail;
	}

	public void setShowGender(boolean showGender) {
		this.showGender = showGender;
	}

	public void setShowHomePhone(boolean showHomePhone) {
		this.showHomePhone = showHomePhone;
	}

	public void setShowMaritalStatus(boolean showMaritalStatus) {
		this.showMaritalStatus = showMaritalStatus;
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

	public void setShowOthers(boolean showOthers) {
		this.showOthers = showOthers;
	}

	public void setShowPicture(boolean showPicture) {
		this.showPicture = showPicture;
	}

	public void setShowSinceDate(boolean showSinceDate) {
		this.showSinceDate = showSinceDate;
	}

	public void setShowSpouse(boolean showSpouse) {
		this.showSpouse = showSpouse;
	}

	public void setShowSpouseName(boolean showSpouseName) {
		this.showSpouseName = showSpouseName;
	}
}
