/*
 * Holds the display texts for an event reservation screen: button captions, longer "Click to ..."
 * hover sentences, column headings, field placeholders, and error, warning and confirmation
 * messages. Each text is a private String field with a default, read and written through its own
 * getter and setter pair. No method touches any field but its own, so calls can come in any order.
 * A new instance carries the defaults, and a setter overrides one text for that instance only.
 * Some defaults hold brace tokens that the class keeps verbatim, and two fields start as null.
 */
package com.normevo.ccreakta.dao.events;

/**
 * The class declares no constructor, so Java's implicit no-argument constructor runs the field
 * initializers below. Every new instance therefore starts with the same texts, and a change made
 * through a setter stays on that one object.
 */
public class EventPortalLabels {

	/**
	 * Most captions come in pairs: a ...Label field holds the short text and a ...Title field
	 * holds a longer sentence. Each field is stored separately, so editing one half of a pair
	 * never updates the other.
	 */
	private String addAnotherReservationButtonLabel = "Add Another Reservation";
	private String addAnotherReservationButtonTitle = "Click to add another reservation";
	/**
	 * Both texts are stored defaults only. Nothing in this class checks whether an item is
	 * selected, so choosing between these and other texts happens wherever the getters are read.
	 */
	private String addChargesLabelWhenNoItemSelected = "Add Charges";
	private String addChargesTitleLabelWhenNoItemSelected = "Click To Add/Update Charges";
	/**
	 * Going by its default value, this field holds a prompt sentence rather than a button caption,
	 * despite the short property name addCreditCard that its getter and setter expose.
	 */
	private String addCreditCard = "Please select Credit Card";
	/**
	 * The add-child and add-guest label and title start as empty strings rather than null, so
	 * their getters return a non-null value even before any setter runs.
	 */
	private String addChildButtonLabel = "";
	private String addChildButtonTitle = "";
	private String addGuestButtonLabel = "";
	private String addGuestButtonTitle = "";
	/**
	 * The label and title both default to "Add More Guest/Member". They are still two independent
	 * fields, so keeping them equal after a change takes two setter calls.
	 */
	private String addMoreGuestButtonLabel = "Add More Guest/Member";
	private String addMoreGuestButtonTitle = "Add More Guest/Member";
	private String addOnChargeLabel = "Add On Charges";
	private String addReservationComments = "Add Comments";
	/**
	 * These two fields drop the Label suffix that most captions use. The accessors mirror the
	 * field names exactly, so any code that binds by property name must use addToCartButton and
	 * addToCartButtonTitle.
	 */
	private String addToCartButton = "Add To Cart";
	private String addToCartButtonTitle = "Click to add Reservation to Shopping Cart";
	private String addToWaitingListButtonLabel = "Add To Waiting List";
	/**
	 * This title defaults to an empty string, as do the cancel, create-reservation,
	 * proceed-to-checkout and update-reservation titles further down, while their matching labels
	 * have visible text.
	 */
	private String addToWaitingListButtonTitle = "";
	private String adultChildrenOrGuestCheckBox = "Adults and Children / Guest";
	/**
	 * Three variants of the attendee-missing message sit side by side: an alert text, a
	 * public-mode alert text and an icon title text. Each one is set and read on its own.
	 */
	private String attendeeNotSelectedErrorMessageInAlertBox ="Please select Attendee to make reservation.";
	private String attendeeNotSelectedErrorMessageInAlertBoxPublicMode ="Please enter name to make reservation";
	private String attendeeNotSelectedErrorMessageOnIconTitle ="Attendee is not selected. Please select Attendee to make reservation.";
	private String availableCountLabel ="Available";
	/**
	 * The {$:SEATING LABEL} token is plain characters to this class. getAvailableCountTitleLabel
	 * returns it unchanged, and a replacement passed to the setter is stored exactly as given,
	 * token or not.
	 */
	private String availableCountTitleLabel ="Available capacity for {$:SEATING LABEL}";
	private String bookFor ="Book For";
	private String cancelReservationButtonLabel ="Cancel Reservation";
	private String cancelReservationButtonTitle ="";
	/**
	 * The trailing colon belongs to the stored text, not to the getter. The value returned is
	 * "Items (Click to Add/Edit Items):" character for character.
	 */
	private String clickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel ="Items (Click to Add/Edit Items):";
	private String closeButtonLabel ="Close";
	/**
	 * This property name is the only one that uses the shortened Err. Accessors must be called as
	 * get/setCommentsFieldCompulsoryErrMessage.
	 */
	private String commentsFieldCompulsoryErrMessage="Please enter Comments to make reservation";
	/**
	 * The spelling Reservaton is part of the property name in the field, getter and setter alike.
	 * JavaBeans tools pair accessors by matching names, so renaming only one of them breaks that
	 * pairing.
	 */
	private String createAnotherReservatonButtonInExistingReservationPopup ="Create Another Reservation";
	private String createReservationButtonLabel ="Create Reservation";
	private String createReservationButtonTitle ="";
	/**
	 * This message and the two popup button texts nearby (create-another and view-existing) are
	 * separate fields. Changing the message leaves the button captions as they were.
	 */
	private String existingReservationPopupMessage="You already have a reservation for this Event.";
	private String headingCommentContactLabel ="Comments / Contact";
	private String itemsColumnHeading ="Items";
	/**
	 * The default ends with a space after the colon. Any text placed right after the value is
	 * separated from "Items For:" by that one stored space.
	 */
	private String itemsForInItemsPopupHeading ="Items For: ";
	private String memberAttendeeColumnHeading ="Member";
	/**
	 * Both the first-row and other-row member placeholders default to "Please select attendee".
	 * The spelling Frist in this name carries through to its getter and setter.
	 */
	private String memberFieldPlaceHolderExceptFristRow ="Please select attendee";
	private String memberFieldPlaceHolderOnFirstRow ="Please select attendee";
	/**
	 * The public-mode placeholders differ by row: the first row asks for the user's own name, and
	 * later rows ask for an additional guest name.
	 */
	private String memberFieldPublicModePlaceHolderExceptFirstRow ="Enter Additional Guest Name";
	private String memberFieldPublicModePlaceHolderOnFirstRow ="Enter Your Name";
	private String noRegistrationRequiredMessage = "No Registration is Required for this Event";
	private String proceedToCheckOutButtonLabel ="Proceed To Check Out";
	private String proceedToCheckOutButtonTitle ="";
	private String registerButton ="Register";
	private String registerButtonTitle ="Click here to register for this Reservation";
	private String reservationDatesMultiDayDropdown = "Reservation Dates";
	private String reservationDatesNotSelectedErrorMessage = "Please select Reservation Dates.";
	private String reservationListButtonLink = "Reservation List";
	/**
	 * This default also embeds {$:SEATING LABEL}. Like every other field, it is returned as
	 * stored, with the token unresolved.
	 */
	private String selectTimeForYourReservationOnSeatingTimeTitle ="Select {$:SEATING LABEL} time for your reservation";
	private String selfCheckBox ="Self";
	/**
	 * The heading is the single character "#". It is still an ordinary String and can be replaced
	 * with any text through its setter.
	 */
	private String serialNumberColumnHeading ="#";
	/**
	 * The embedded token here is {$:SEATING START TIME}, a different token from the seating-label
	 * one above. The class treats both as literal text.
	 */
	private String sessionTimePassedErrorMessage ="Session Time {$:SEATING START TIME} has been passed.";
	/**
	 * The spelling Reservatoin appears in both this field and the next, and in their accessors.
	 * Code that reads these properties by name must match that spelling exactly.
	 */
	private String successfulyReservatoinCreatedMessage ="Event Reservation added successfully.";
	private String successfulyReservatoinUpdatedMessage ="Event Reservation updated successfully.";
	private String totalChargesColumnHeading ="Total";
	/**
	 * The three totals texts each end in a colon that is part of the stored value: total charges,
	 * sub-total with discount, and discount.
	 */
	private String totalReservationCharges = "Total Reservation Charges:";
	private String totalReservationChargesWithDiscount ="Sub-Total Charges:";
	private String totalReservationDiscount ="Discount:";
	private String typeColumnHeading ="Type";
	private String unsavedChangesMessageOnProceedToCheckOutButton ="You have unsaved changes; which will not reflect if you Proceed to checkout. Do you want to update reservation in cart?";
	private String updateInCartButtonLabel ="Update In Cart";
	private String updateInCartButtonTitle ="Click to Update Reservation in Shopping Cart";
	private String updateReservationButtonLabel ="Update Reservation";
	private String updateReservationButtonTitle ="";
	private String viewExistingReservatonButtonInExistingReservationPopup ="View Existing Reservation";
	/**
	 * This token joins its words with underscores, while the seating tokens use spaces. The class
	 * does not normalise either style, so each token's spelling stays exactly as written in the
	 * default or setter argument.
	 */
	private String waitingMessageAfterReservationCreation="{$:RESERVATION_WAITING_COUNT} Guest added in waiting list due to capacity full. Do you want to keep waiting reservation?";
	private String waiverAgreeLabel = "I agree with ";
	private String waiverErrorMessage = "Agree on Waiver Statement is compulsory";
	private String waiverStatementLabel = "Waiver & Consent to Treat Statement";

	/**
	 * The question and answer fields are declared after the alphabetical run above. Their getters
	 * and setters still appear in alphabetical order among the rest.
	 */
	private String questionAndAnswerLabel = "Questions / Answers";
	private String mandatoryQuestionInformationMessage = "Please fill in all mandatory fields marked with *";
	/**
	 * This field starts as null, one of only two that do. getQuestionAndAnswerCloseButtonLabel
	 * returns null until a setter assigns a value.
	 */
	private String questionAndAnswerCloseButtonLabel = null;

	/**
	 * The other null default: getTotalReservedCountOnReservationListLabel returns null on a fresh
	 * instance, so a caller needs to handle a missing value here.
	 */
	private String totalReservedCountOnReservationListLabel=null;

	/**
	 * Each getter returns the stored reference directly. Java Strings are immutable, so a caller
	 * cannot change this object's text through the returned value.
	 */
	public String getAddAnotherReservationButtonLabel() {
		return addAnotherReservationButtonLabel;
	}

	public String getAddAnotherReservationButtonTitle() {
		return addAnotherReservationButtonTitle;
	}

	public String getAddChargesLabelWhenNoItemSelected() {
		return addChargesLabelWhenNoItemSelected;
	}

	public String getAddChargesTitleLabelWhenNoItemSelected() {
		return addChargesTitleLabelWhenNoItemSelected;
	}

	/**
	 * Returns the empty-string default unless setAddChildButtonLabel has been called. The same
	 * holds for the add-child title and both add-guest getters.
	 */
	public String getAddChildButtonLabel() {
		return addChildButtonLabel;
	}

	public String getAddChildButtonTitle() {
		return addChildButtonTitle;
	}

	/**
	 * From here on the getters run in alphabetical order of property name, which is not always the
	 * order the fields are declared in.
	 */
	public String getAddCreditCard() {
		return addCreditCard;
	}

	public String getAddGuestButtonLabel() {
		return addGuestButtonLabel;
	}

	public String getAddGuestButtonTitle() {
		return addGuestButtonTitle;
	}

	public String getAddMoreGuestButtonLabel() {
		return addMoreGuestButtonLabel;
	}

	public String getAddMoreGuestButtonTitle() {
		return addMoreGuestButtonTitle;
	}

	public String getAddOnChargeLabel() {
		return addOnChargeLabel;
	}

	public String getAddReservationComments() {
		return addReservationComments;
	}

	/**
	 * The property name is addToCartButton, with no Label suffix, matching the field declared
	 * earlier.
	 */
	public String getAddToCartButton() {
		return addToCartButton;
	}

	public String getAddToCartButtonTitle() {
		return addToCartButtonTitle;
	}

	public String getAddToWaitingListButtonLabel() {
		return addToWaitingListButtonLabel;
	}

	public String getAddToWaitingListButtonTitle() {
		return addToWaitingListButtonTitle;
	}

	public String getAdultChildrenOrGuestCheckBox() {
		return adultChildrenOrGuestCheckBox;
	}

	public String getAttendeeNotSelectedErrorMessageInAlertBox() {
		return attendeeNotSelectedErrorMessageInAlertBox;
	}

	public String getAttendeeNotSelectedErrorMessageInAlertBoxPublicMode() {
		return attendeeNotSelectedErrorMessageInAlertBoxPublicMode;
	}

	public String getAttendeeNotSelectedErrorMessageOnIconTitle() {
		return attendeeNotSelectedErrorMessageOnIconTitle;
	}

	public String getAvailableCountLabel() {
		return availableCountLabel;
	}

	/**
	 * Returns the text with {$:SEATING LABEL} still in it, because no method here performs any
	 * replacement.
	 */
	public String getAvailableCountTitleLabel() {
		return availableCountTitleLabel;
	}

	public String getBookFor() {
		return bookFor;
	}

	public String getCancelReservationButtonLabel() {
		return cancelReservationButtonLabel;
	}

	public String getCancelReservationButtonTitle() {
		return cancelReservationButtonTitle;
	}

	public String getClickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel() {
		return clickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel;
	}

	public String getCloseButtonLabel() {
		return closeButtonLabel;
	}

	public String getCommentsFieldCompulsoryErrMessage() {
		return commentsFieldCompulsoryErrMessage;
	}

	/**
	 * The accessor keeps the Reservaton spelling of its field, so a caller must use that exact
	 * name.
	 */
	public String getCreateAnotherReservatonButtonInExistingReservationPopup() {
		return createAnotherReservatonButtonInExistingReservationPopup;
	}

	public String getCreateReservationButtonLabel() {
		return createReservationButtonLabel;
	}

	public String getCreateReservationButtonTitle() {
		return createReservationButtonTitle;
	}

	public String getExistingReservationPopupMessage() {
		return existingReservationPopupMessage;
	}

	public String getHeadingCommentContactLabel() {
		return headingCommentContactLabel;
	}

	public String getItemsColumnHeading() {
		return itemsColumnHeading;
	}

	public String getItemsForInItemsPopupHeading() {
		return itemsForInItemsPopupHeading;
	}

	/**
	 * Declared with the later question and answer fields but placed here in alphabetical order. It
	 * returns the mandatory-fields notice, which ends with an asterisk.
	 */
	public String getMandatoryQuestionInformationMessage() {
		return mandatoryQuestionInformationMessage;
	}

	public String getMemberAttendeeColumnHeading() {
		return memberAttendeeColumnHeading;
	}

	/**
	 * Keeps the Frist spelling of its field. This is a different property from
	 * getMemberFieldPublicModePlaceHolderExceptFirstRow, which uses First.
	 */
	public String getMemberFieldPlaceHolderExceptFristRow() {
		return memberFieldPlaceHolderExceptFristRow;
	}

	public String getMemberFieldPlaceHolderOnFirstRow() {
		return memberFieldPlaceHolderOnFirstRow;
	}

	public String getMemberFieldPublicModePlaceHolderExceptFirstRow() {
		return memberFieldPublicModePlaceHolderExceptFirstRow;
	}

	public String getMemberFieldPublicModePlaceHolderOnFirstRow() {
		return memberFieldPublicModePlaceHolderOnFirstRow;
	}

	public String getNoRegistrationRequiredMessage() {
		return noRegistrationRequiredMessage;
	}

	public String getProceedToCheckOutButtonLabel() {
		return proceedToCheckOutButtonLabel;
	}

	public String getProceedToCheckOutButtonTitle() {
		return proceedToCheckOutButtonTitle;
	}

	/**
	 * May return null: the field has no default, so only a prior setter call gives it text.
	 */
	public String getQuestionAndAnswerCloseButtonLabel() {
		return questionAndAnswerCloseButtonLabel;
	}

	public String getQuestionAndAnswerLabel() {
		return questionAndAnswerLabel;
	}

	public String getRegisterButton() {
		return registerButton;
	}

	public String getRegisterButtonTitle() {
		return registerButtonTitle;
	}

	public String getReservationDatesMultiDayDropdown() {
		return reservationDatesMultiDayDropdown;
	}

	public String getReservationDatesNotSelectedErrorMessage() {
		return reservationDatesNotSelectedErrorMessage;
	}

	public String getReservationListButtonLink() {
		return reservationListButtonLink;
	}

	/**
	 * Returns the seating-time title with its token unresolved, exactly like the available-count
	 * title.
	 */
	public String getSelectTimeForYourReservationOnSeatingTimeTitle() {
		return selectTimeForYourReservationOnSeatingTimeTitle;
	}

	public String getSelfCheckBox() {
		return selfCheckBox;
	}

	public String getSerialNumberColumnHeading() {
		return serialNumberColumnHeading;
	}

	/**
	 * Returns the session-passed message with {$:SEATING START TIME} still embedded in it.
	 */
	public String getSessionTimePassedErrorMessage() {
		return sessionTimePassedErrorMessage;
	}

	/**
	 * Uses the Reservatoin spelling, as does the updated-message getter below.
	 */
	public String getSuccessfulyReservatoinCreatedMessage() {
		return successfulyReservatoinCreatedMessage;
	}

	public String getSuccessfulyReservatoinUpdatedMessage() {
		return successfulyReservatoinUpdatedMessage;
	}

	public String getTotalChargesColumnHeading() {
		return totalChargesColumnHeading;
	}

	public String getTotalReservationCharges() {
		return totalReservationCharges;
	}

	public String getTotalReservationChargesWithDiscount() {
		return totalReservationChargesWithDiscount;
	}

	public String getTotalReservationDiscount() {
		return totalReservationDiscount;
	}

	/**
	 * Returns null on a new instance. A caller that expects text must check for null or call the
	 * setter first.
	 */
	public String getTotalReservedCountOnReservationListLabel() {
		return totalReservedCountOnReservationListLabel;
	}

	public String getTypeColumnHeading() {
		return typeColumnHeading;
	}

	public String getUnsavedChangesMessageOnProceedToCheckOutButton() {
		return unsavedChangesMessageOnProceedToCheckOutButton;
	}

	public String getUpdateInCartButtonLabel() {
		return updateInCartButtonLabel;
	}

	public String getUpdateInCartButtonTitle() {
		return updateInCartButtonTitle;
	}

	public String getUpdateReservationButtonLabel() {
		return updateReservationButtonLabel;
	}

	public String getUpdateReservationButtonTitle() {
		return updateReservationButtonTitle;
	}

	public String getViewExistingReservatonButtonInExistingReservationPopup() {
		return viewExistingReservatonButtonInExistingReservationPopup;
	}

	/**
	 * Returns the waiting-list message starting with the {$:RESERVATION_WAITING_COUNT} token as
	 * stored.
	 */
	public String getWaitingMessageAfterReservationCreation() {
		return waitingMessageAfterReservationCreation;
	}

	public String getWaiverAgreeLabel() {
		return waiverAgreeLabel;
	}

	public String getWaiverErrorMessage() {
		return waiverErrorMessage;
	}

	public String getWaiverStatementLabel() {
		return waiverStatementLabel;
	}

	/**
	 * Each setter assigns its argument as given, with no null check, trimming or validation.
	 * Passing null makes the matching getter return null, even for fields that started with text.
	 */
	public void setAddAnotherReservationButtonLabel(String addAnotherReservationButtonLabel) {
		this.addAnotherReservationButtonLabel = addAnotherReservationButtonLabel;
	}

	public void setAddAnotherReservationButtonTitle(String addAnotherReservationButtonTitle) {
		this.addAnotherReservationButtonTitle = addAnotherReservationButtonTitle;
	}

	public void setAddChargesLabelWhenNoItemSelected(String addChargesLabelWhenNoItemSelected) {
		this.addChargesLabelWhenNoItemSelected = addChargesLabelWhenNoItemSelected;
	}

	public void setAddChargesTitleLabelWhenNoItemSelected(String addChargesTitleLabelWhenNoItemSelected) {
		this.addChargesTitleLabelWhenNoItemSelected = addChargesTitleLabelWhenNoItemSelected;
	}

	/**
	 * Any value is accepted here, the empty string included. This restores the field to its
	 * starting state, since it began as an empty string.
	 */
	public void setAddChildButtonLabel(String addChildButtonLabel) {
		this.addChildButtonLabel = addChildButtonLabel;
	}

	public void setAddChildButtonTitle(String addChildButtonTitle) {
		this.addChildButtonTitle = addChildButtonTitle;
	}

	public void setAddCreditCard(String addCreditCard) {
		this.addCreditCard = addCreditCard;
	}

	public void setAddGuestButtonLabel(String addGuestButtonLabel) {
		this.addGuestButtonLabel = addGuestButtonLabel;
	}

	public void setAddGuestButtonTitle(String addGuestButtonTitle) {
		this.addGuestButtonTitle = addGuestButtonTitle;
	}

	public void setAddMoreGuestButtonLabel(String addMoreGuestButtonLabel) {
		this.addMoreGuestButtonLabel = addMoreGuestButtonLabel;
	}

	public void setAddMoreGuestButtonTitle(String addMoreGuestButtonTitle) {
		this.addMoreGuestButtonTitle = addMoreGuestButtonTitle;
	}

	public void setAddOnChargeLabel(String addOnChargeLabel) {
		this.addOnChargeLabel = addOnChargeLabel;
	}

	public void setAddReservationComments(String addReservationComments) {
		this.addReservationComments = addReservationComments;
	}

	/**
	 * Sets the add-to-cart caption under the property name addToCartButton. There is no
	 * setAddToCartButtonLabel.
	 */
	public void setAddToCartButton(String addToCartButton) {
		this.addToCartButton = addToCartButton;
	}

	public void setAddToCartButtonTitle(String addToCartButtonTitle) {
		this.addToCartButtonTitle = addToCartButtonTitle;
	}

	public void setAddToWaitingListButtonLabel(String addToWaitingListButtonLabel) {
		this.addToWaitingListButtonLabel = addToWaitingListButtonLabel;
	}

	public void setAddToWaitingListButtonTitle(String addToWaitingListButtonTitle) {
		this.addToWaitingListButtonTitle = addToWaitingListButtonTitle;
	}

	public void setAdultChildrenOrGuestCheckBox(String adultChildrenOrGuestCheckBox) {
		this.adultChildrenOrGuestCheckBox = adultChildrenOrGuestCheckBox;
	}

	public void setAttendeeNotSelectedErrorMessageInAlertBox(String attendeeNotSelectedErrorMessageInAlertBox) {
		this.attendeeNotSelectedErrorMessageInAlertBox = attendeeNotSelectedErrorMessageInAlertBox;
	}

	public void setAttendeeNotSelectedErrorMessageInAlertBoxPublicMode(String attendeeNotSelectedErrorMessageInAlertBoxPublicMode) {
		this.attendeeNotSelectedErrorMessageInAlertBoxPublicMode = attendeeNotSelectedErrorMessageInAlertBoxPublicMode;
	}

	public void setAttendeeNotSelectedErrorMessageOnIconTitle(String attendeeNotSelectedErrorMessageOnIconTitle) {
		this.attendeeNotSelectedErrorMessageOnIconTitle = attendeeNotSelectedErrorMessageOnIconTitle;
	}

	public void setAvailableCountLabel(String availableCountLabel) {
		this.availableCountLabel = availableCountLabel;
	}

	/**
	 * The new text replaces the default whole. If it has no {$:SEATING LABEL} token, the getter
	 * simply returns text without one.
	 */
	public void setAvailableCountTitleLabel(String availableCountTitleLabel) {
		this.availableCountTitleLabel = availableCountTitleLabel;
	}

	public void setBookFor(String bookFor) {
		this.bookFor = bookFor;
	}

	public void setCancelReservationButtonLabel(String cancelReservationButtonLabel) {
		this.cancelReservationButtonLabel = cancelReservationButtonLabel;
	}

	public void setCancelReservationButtonTitle(String cancelReservationButtonTitle) {
		this.cancelReservationButtonTitle = cancelReservationButtonTitle;
	}

	public void setClickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel(String clickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel) {
		this.clickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel = clickToEditOrViewItemDetailsOnMouseOverWithTotalChargesLabel;
	}

	public void setCloseButtonLabel(String closeButtonLabel) {
		this.closeButtonLabel = closeButtonLabel;
	}

	public void setCommentsFieldCompulsoryErrMessage(String commentsFieldCompulsoryErrMessage) {
		this.commentsFieldCompulsoryErrMessage = commentsFieldCompulsoryErrMessage;
	}

	/**
	 * The setter name keeps the Reservaton spelling, matching its getter so JavaBeans tools pair
	 * them.
	 */
	public void setCreateAnotherReservatonButtonInExistingReservationPopup(String createAnotherReservatonButtonInExistingReservationPopup) {
		this.createAnotherReservatonButtonInExistingReservationPopup = createAnotherReservatonButtonInExistingReservationPopup;
	}

	public void setCreateReservationButtonLabel(String createReservationButtonLabel) {
		this.createReservationButtonLabel = createReservationButtonLabel;
	}

	public void setCreateReservationButtonTitle(String createReservationButtonTitle) {
		this.createReservationButtonTitle = createReservationButtonTitle;
	}

	public void setExistingReservationPopupMessage(String existingReservationPopupMessage) {
		this.existingReservationPopupMessage = existingReservationPopupMessage;
	}

	public void setHeadingCommentContactLabel(String headingCommentContactLabel) {
		this.headingCommentContactLabel = headingCommentContactLabel;
	}

	public void setItemsColumnHeading(String itemsColumnHeading) {
		this.itemsColumnHeading = itemsColumnHeading;
	}

	public void setItemsForInItemsPopupHeading(String itemsForInItemsPopupHeading) {
		this.itemsForInItemsPopupHeading = itemsForInItemsPopupHeading;
	}

	public void setMandatoryQuestionInformationMessage(String mandatoryQuestionInformationMessage) {
		this.mandatoryQuestionInformationMessage = mandatoryQuestionInformationMessage;
	}

	public void setMemberAttendeeColumnHeading(String memberAttendeeColumnHeading) {
		this.memberAttendeeColumnHeading = memberAttendeeColumnHeading;
	}

	/**
	 * Keeps the Frist spelling so it pairs with getMemberFieldPlaceHolderExceptFristRow. It
	 * changes only the non-first-row placeholder; the first-row placeholder stays as it was.
	 */
	public void setMemberFieldPlaceHolderExceptFristRow(String memberFieldPlaceHolderExceptFristRow) {
		this.memberFieldPlaceHolderExceptFristRow = memberFieldPlaceHolderExceptFristRow;
	}

	public void setMemberFieldPlaceHolderOnFirstRow(String memberFieldPlaceHolderOnFirstRow) {
		this.memberFieldPlaceHolderOnFirstRow = memberFieldPlaceHolderOnFirstRow;
	}

	public void setMemberFieldPublicModePlaceHolderExceptFirstRow(String memberFieldPublicModePlaceHolderExceptFirstRow) {
		this.memberFieldPublicModePlaceHolderExceptFirstRow = memberFieldPublicModePlaceHolderExceptFirstRow;
	}

	public void setMemberFieldPublicModePlaceHolderOnFirstRow(String memberFieldPublicModePlaceHolderOnFirstRow) {
		this.memberFieldPublicModePlaceHolderOnFirstRow = memberFieldPublicModePlaceHolderOnFirstRow;
	}

	public void setNoRegistrationRequiredMessage(String noRegistrationRequiredMessage) {
		this.noRegistrationRequiredMessage = noRegistrationRequiredMessage;
	}

	public void setProceedToCheckOutButtonLabel(String proceedToCheckOutButtonLabel) {
		this.proceedToCheckOutButtonLabel = proceedToCheckOutButtonLabel;
	}

	public void setProceedToCheckOutButtonTitle(String proceedToCheckOutButtonTitle) {
		this.proceedToCheckOutButtonTitle = proceedToCheckOutButtonTitle;
	}

	/**
	 * Passing null here puts the field back to its starting value, since it began as null.
	 */
	public void setQuestionAndAnswerCloseButtonLabel(String questionAndAnswerCloseButtonLabel) {
		this.questionAndAnswerCloseButtonLabel = questionAndAnswerCloseButtonLabel;
	}

	public void setQuestionAndAnswerLabel(String questionAndAnswerLabel) {
		this.questionAndAnswerLabel = questionAndAnswerLabel;
	}

	public void setRegisterButton(String registerButton) {
		this.registerButton = registerButton;
	}

	public void setRegisterButtonTitle(String registerButtonTitle) {
		this.registerButtonTitle = registerButtonTitle;
	}

	public void setReservationDatesMultiDayDropdown(String reservationDatesMultiDayDropdown) {
		this.reservationDatesMultiDayDropdown = reservationDatesMultiDayDropdown;
	}

	public void setReservationDatesNotSelectedErrorMessage(String reservationDatesNotSelectedErrorMessage) {
		this.reservationDatesNotSelectedErrorMessage = reservationDatesNotSelectedErrorMessage;
	}

	public void setReservationListButtonLink(String reservationListButtonLink) {
		this.reservationListButtonLink = reservationListButtonLink;
	}

	public void setSelectTimeForYourReservationOnSeatingTimeTitle(String selectTimeForYourReservationOnSeatingTimeTitle) {
		this.selectTimeForYourReservationOnSeatingTimeTitle = selectTimeForYourReservationOnSeatingTimeTitle;
	}

	public void setSelfCheckBox(String selfCheckBox) {
		this.selfCheckBox = selfCheckBox;
	}

	public void setSerialNumberColumnHeading(String serialNumberColumnHeading) {
		this.serialNumberColumnHeading = serialNumberColumnHeading;
	}

	/**
	 * The argument replaces the whole message, token included. The class does not check that
	 * {$:SEATING START TIME} is still present.
	 */
	public void setSessionTimePassedErrorMessage(String sessionTimePassedErrorMessage) {
		this.sessionTimePassedErrorMessage = sessionTimePassedErrorMessage;
	}

	/**
	 * Uses the Reservatoin spelling, paired with getSuccessfulyReservatoinCreatedMessage.
	 */
	public void setSuccessfulyReservatoinCreatedMessage(String successfulyReservatoinCreatedMessage) {
		this.successfulyReservatoinCreatedMessage = successfulyReservatoinCreatedMessage;
	}

	public void setSuccessfulyReservatoinUpdatedMessage(String successfulyReservatoinUpdatedMessage) {
		this.successfulyReservatoinUpdatedMessage = successfulyReservatoinUpdatedMessage;
	}

	public void setTotalChargesColumnHeading(String totalChargesColumnHeading) {
		this.totalChargesColumnHeading = totalChargesColumnHeading;
	}

	public void setTotalReservationCharges(String totalReservationCharges) {
		this.totalReservationCharges = totalReservationCharges;
	}

	public void setTotalReservationChargesWithDiscount(String totalReservationChargesWithDiscount) {
		this.totalReservationChargesWithDiscount = totalReservationChargesWithDiscount;
	}

	public void setTotalReservationDiscount(String totalReservationDiscount) {
		this.totalReservationDiscount = totalReservationDiscount;
	}

	/**
	 * Setting a value here gives the second null-default field text. After that, its getter
	 * returns this argument instead of null.
	 */
	public void setTotalReservedCountOnReservationListLabel(String totalReservedCountOnReservationListLabel) {
		this.totalReservedCountOnReservationListLabel = totalReservedCountOnReservationListLabel;
	}

	public void setTypeColumnHeading(String typeColumnHeading) {
		this.typeColumnHeading = typeColumnHeading;
	}

	public void setUnsavedChangesMessageOnProceedToCheckOutButton(String unsavedChangesMessageOnProceedToCheckOutButton) {
		this.unsavedChangesMessageOnProceedToCheckOutButton = unsavedChangesMessageOnProceedToCheckOutButton;
	}

	public void setUpdateInCartButtonLabel(String updateInCartButtonLabel) {
		this.updateInCartButtonLabel = updateInCartButtonLabel;
	}

	public void setUpdateInCartButtonTitle(String updateInCartButtonTitle) {
		this.updateInCartButtonTitle = updateInCartButtonTitle;
	}

	public void setUpdateReservationButtonLabel(String updateReservationButtonLabel) {
		this.updateReservationButtonLabel = updateReservationButtonLabel;
	}

	public void setUpdateReservationButtonTitle(String updateReservationButtonTitle) {
		this.updateReservationButtonTitle = updateReservationButtonTitle;
	}

	public void setViewExistingReservatonButtonInExistingReservationPopup(String viewExistingReservatonButtonInExistingReservationPopup) {
		this.viewExistingReservatonButtonInExistingReservationPopup = viewExistingReservatonButtonInExistingReservationPopup;
	}

	/**
	 * The stored text may hold any token or none at all. The getter returns it exactly as passed.
	 */
	public void setWaitingMessageAfterReservationCreation(String waitingMessageAfterReservationCreation) {
		this.waitingMessageAfterReservationCreation = waitingMessageAfterReservationCreation;
	}

	public void setWaiverAgreeLabel(String waiverAgreeLabel) {
		this.waiverAgreeLabel = waiverAgreeLabel;
	}

	public void setWaiverErrorMessage(String waiverErrorMessage) {
		this.waiverErrorMessage = waiverErrorMessage;
	}

	/**
	 * The last setter follows the same rule as the rest. It overwrites one field on this instance
	 * only, and the other instances keep their own waiver statement text.
	 */
	public void setWaiverStatementLabel(String waiverStatementLabel) {
		this.waiverStatementLabel = waiverStatementLabel;
	}

}
