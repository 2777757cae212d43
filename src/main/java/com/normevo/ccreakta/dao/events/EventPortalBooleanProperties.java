/*
 * Holds eleven on/off switches for the event portal, each with a plain getter and setter and no
 * logic between them. The constructor gives every switch a value, seven true and four false, so an
 * instance made with it has a defined setting for each switch before anything else is applied.
 * EventPropertiesDetails carries one of these among the properties that loadEventProperties
 * converts from a server reply.
 */
package com.normevo.ccreakta.dao.events;

public class EventPortalBooleanProperties {
    /**
     * Fields are declared in alphabetical order, not grouped by feature, and their default values
     * are set in the constructor rather than on these declarations.
     */
    private boolean allowChangeTimingsInExistingReservation;
    private boolean autoFillFirstMemberOnAddingNewAttendee;
    private boolean autofillFirstMemberOnPartySizeIncrement;
    private boolean concatenateGuestOrChildWithMember;
    private boolean showAlertIfMemberHasAlreadyReservation;
    private boolean showAutocompleteOnMemberField;
    private boolean showAvailableSeatsCount;
    private boolean showCommentFieldMandatory;
    private boolean showMemberIconInMemberField;
    private boolean showSaleItemTooltipIcon;
    private boolean suggestTagNameInAutocomplete;

    /**
     * Sets every field explicitly, including the four false ones that Java would leave false
     * anyway. True by default: member icon, member autocomplete, guest or child concatenation,
     * available seat count, existing-reservation alert, party-size autofill and sale item tooltip.
     * False by default: mandatory comment, tag name suggestion, autofill on new attendee and
     * changing timings in an existing reservation.
     */
    public EventPortalBooleanProperties() {
        this.showMemberIconInMemberField = true;
        this.showAutocompleteOnMemberField = true;
        this.concatenateGuestOrChildWithMember = true;
        this.showAvailableSeatsCount = true;
        this.showAlertIfMemberHasAlreadyReservation = true;
        // Off by default, so the comment field is not mandatory unless a setter turns this on.
        this.showCommentFieldMandatory = false;
        this.autofillFirstMemberOnPartySizeIncrement = true;
        this.showSaleItemTooltipIcon = true;
        this.suggestTagNameInAutocomplete = false;
        this.autoFillFirstMemberOnAddingNewAttendee = false;
        // Off by default; it stays false unless setAllowChangeTimingsInExistingReservation is
        // called with true.
        this.allowChangeTimingsInExistingReservation = false;
    }

    public boolean isAllowChangeTimingsInExistingReservation() {
        return allowChangeTimingsInExistingReservation;
    }

    public boolean isAutoFillFirstMemberOnAddingNewAttendee() {
        return autoFillFirstMemberOnAddingNewAttendee;
    }

    public boolean isAutofillFirstMemberOnPartySizeIncrement() {
        return autofillFirstMemberOnPartySizeIncrement;
    }

    public boolean isConcatenateGuestOrChildWithMember() {
        return concatenateGuestOrChildWithMember;
    }

    public boolean isShowAlertIfMemberHasAlreadyReservation() {
        return showAlertIfMemberHasAlreadyReservation;
    }

    public boolean isShowAutocompleteOnMemberField() {
        return showAutocompleteOnMemberField;
    }

    public boolean isShowAvailableSeatsCount() {
        return showAvailableSeatsCount;
    }

    public boolean isShowCommentFieldMandatory() {
        return showCommentFieldMandatory;
    }

    public boolean isShowMemberIconInMemberField() {
        return showMemberIconInMemberField;
    }

    public boolean isShowSaleItemTooltipIcon() {
        return showSaleItemTooltipIcon;
    }

    public boolean isSuggestTagNameInAutocomplete() {
        return suggestTagNameInAutocomplete;
    }

    /**
     * Setters only store the value and check no combinations, so for example both autofill
     * switches can be on at once.
     */
    public void setAllowChangeTimingsInExistingReservation(boolean allowChangeTimingsInExistingReservation) {
        this.allowChangeTimingsInExistingReservation = allowChangeTimingsInExistingReservation;
    }

    public void setAutoFillFirstMemberOnAddingNewAttendee(boolean autoFillFirstMemberOnAddingNewAttendee) {
        this.autoFillFirstMemberOnAddingNewAttendee = autoFillFirstMemberOnAddingNewAttendee;
    }

    public void setAutofillFirstMemberOnPartySizeIncrement(boolean autofillFirstMemberOnPartySizeIncrement) {
        this.autofillFirstMemberOnPartySizeIncrement = autofillFirstMemberOnPartySizeIncrement;
    }

    public void setConcatenateGuestOrChildWithMember(boolean concatenateGuestOrChildWithMember) {
        this.concatenateGuestOrChildWithMember = concatenateGuestOrChildWithMember;
    }

    public void setShowAlertIfMemberHasAlreadyReservation(boolean showAlertIfMemberHasAlreadyReservation) {
        this.showAlertIfMemberHasAlreadyReservation = showAlertIfMemberHasAlreadyReservation;
    }

    public void setShowAutocompleteOnMemberField(boolean showAutocompleteOnMemberField) {
        this.showAutocompleteOnMemberField = showAutocompleteOnMemberField;
    }

    public void setShowAvailableSeatsCount(boolean showAvailableSeatsCount) {
        this.showAvailableSeatsCount = showAvailableSeatsCount;
    }

    public void setShowCommentFieldMandatory(boolean showCommentFieldMandatory) {
        this.showCommentFieldMandatory = showCommentFieldMandatory;
    }

    public void setShowMemberIconInMemberField(boolean showMemberIconInMemberField) {
        this.showMemberIconInMemberField = showMemberIconInMemberField;
    }

    public void setShowSaleItemTooltipIcon(boolean showSaleItemTooltipIcon) {
        this.showSaleItemTooltipIcon = showSaleItemTooltipIcon;
    }

    public void setSuggestTagNameInAutocomplete(boolean suggestTagNameInAutocomplete) {
        this.suggestTagNameInAutocomplete = suggestTagNameInAutocomplete;
    }
}
