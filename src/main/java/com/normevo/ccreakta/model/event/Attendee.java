/*
 * Carries one event attendee's data: names, guest and member ids, status strings, picture,
 * question answers and the lists of items and sales items, all behind plain getters and setters.
 * Three getters derive a value instead of returning a field: getDisplayName joins lastName and
 * firstName, getDisplayStatus maps guestStatus to a label, and priceFromSalesItems totals the
 * selected entries of salesItems. Each derived result therefore follows whatever the setters last
 * stored. Jackson skips the five properties named in the class annotation, while Gson writes
 * imagePresent under the key isImagePresent.
 */
package com.normevo.ccreakta.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.QuestionAnswer;
import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.ArrayList;
import java.util.Map;

/**
 * Jackson neither writes nor reads these five properties, so JSON handled by Jackson never carries
 * them, and attendeeId, memberNumber and indexAdded must be filled through their setters.
 */
@JsonIgnoreProperties({"displayStatus", "indexAdded", "attendeeId", "memberNumber", "displayName"})
public class Attendee {
	private Integer attendeeId;
	private String comments;
	private String displayName;
	private String firstName;
	private int guestId;
	private String guestStatus;
	// The JSON key for Gson is isImagePresent, while the Java accessors are named
	// getIsImagePresent and setImagePresent.
	@SerializedName("isImagePresent")
	private boolean imagePresent;
	private boolean isTBD;
	private ArrayList<ItemDetail> items;
	private String lastName;
	private String memberNumber;
	private int memberStatusIdForEvent;
	private int memberTypeIdForEvent;
	private ImageInfoNS pictureImage;
	private String pictureURL;
	private ArrayList<QuestionAnswer> questionAnswersList;
	private Map<Integer, String> questionIdAndAnswerMap;
	private Integer reservationDetailId;
	private String status;
	private boolean systemMember;
	private String tagName;
	private int type;
	private boolean validatedAttendee;

	// Starts at 0 rather than null, so getMemberId returns 0 until setMemberId is called, whereas
	// memberTypeId stays null until it is set.
	private Integer memberId = 0;
	private Integer memberTypeId = null;
	private boolean isGuest = false;
	private boolean isChild = false;
	private boolean isBillMember = false;
	// Null until setSalesItems is called; priceFromSalesItems treats null as no items and returns
	// 0.
	private ArrayList<SalesItem> salesItems = null;
	// Stays -1 until setIndexAdded stores a value; Jackson ignores this property.
	private int indexAdded = -1;

	public Integer getAttendeeId() {
		return attendeeId;
	}

	public String getComments() {
		return comments;
	}

	// Built on every call from lastName and firstName; the displayName field set by setDisplayName
	// is not read here. A null firstName becomes an empty string, so lastName Lee gives "Lee, ",
	// while a null lastName is rendered by string concatenation as the text null.
	public String getDisplayName() {
		return getLastName() + ", " + (getFirstName() == null ? "" : getFirstName());
	}

	// Compares guestStatus case-insensitively with the guest status constants in order and returns
	// the label of the first match; a null or unmatched status yields an empty string.
	public String getDisplayStatus() {
		String displayStatus = "";
		if (guestStatus != null) {
			if (guestStatus.equalsIgnoreCase(Constants.GUEST_STATUS_UNCHECKED)) {
				displayStatus = "Reserved";
			} else if (guestStatus.equalsIgnoreCase(Constants.GUEST_STATUS_WAITING)) {
				displayStatus = "Waiting";
			} else if (guestStatus.equalsIgnoreCase(Constants.GUEST_STATUS_CHECKED_IN)) {
				displayStatus = "Checked In";
			} else if (guestStatus.equalsIgnoreCase(Constants.GUEST_STATUS_CANCELLED)) {
				displayStatus = "Cancelled";
			} else if (guestStatus.equalsIgnoreCase(Constants.GUEST_STATUS_NOSHOW)) {
				displayStatus = "No Show";
			}
		}
		return displayStatus;
	}

	public String getFirstName() {
		return firstName;
	}

	public int getGuestId() {
		return guestId;
	}

	public String getGuestStatus() {
		return guestStatus;
	}

	public int getIndexAdded() {
		return indexAdded;
	}

	public boolean getIsBillMember() {
		return isBillMember;
	}

	public boolean getIsChild() {
		return isChild;
	}

	public boolean getIsGuest() {
		return isGuest;
	}

	public boolean getIsImagePresent() {
		return imagePresent;
	}

	public ArrayList<ItemDetail> getItems() {
		return items;
	}

	public String getLastName() {
		return lastName;
	}

	public Integer getMemberId() {
		return memberId;
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public int getMemberStatusIdForEvent() {
		return memberStatusIdForEvent;
	}

	public Integer getMemberTypeId() {
		return memberTypeId;
	}

	public int getMemberTypeIdForEvent() {
		return memberTypeIdForEvent;
	}

	public ImageInfoNS getPictureImage() {
		return pictureImage;
	}

	public String getPictureURL() {
		return pictureURL;
	}

	public ArrayList<QuestionAnswer> getQuestionAnswersList() {
		return questionAnswersList;
	}

	public Map<Integer, String> getQuestionIdAndAnswerMap() {
		return questionIdAndAnswerMap;
	}

	public Integer getReservationDetailId() {
		return reservationDetailId;
	}

	public ArrayList<SalesItem> getSalesItems() {
		return salesItems;
	}

	public String getStatus() {
		return status;
	}

	public String getTagName() {
		return tagName;
	}

	public int getType() {
		return type;
	}

	public boolean isSystemMember() {
		return systemMember;
	}

	public boolean isTBD() {
		return isTBD;
	}

	public boolean isValidatedAttendee() {
		return validatedAttendee;
	}

	// Totals the selected sales items: each priced item's unit price minus its discount is added
	// once for a head-count item and multiplied by its quantity otherwise. Example: price 10,
	// discount 2, quantity 3 gives 24 for an ordinary item but 8 for a head-count item. Returns 0
	// when salesItems is null or empty or nothing is selected.
	public double priceFromSalesItems() {
		double sum = 0;

		if (null != this.salesItems) {
			for (SalesItem item : this.salesItems) {

				if (item.isSelected()) {
					// Items without a price add nothing, even when a discount or quantity is
					// present; a null discount counts as no discount.
					if (item.getPrice() != null) {
						double price = item.getPrice();
						if (item.getDiscount() != null) {
							price = price - item.getDiscount();
						}
						if (item.getIsHeadCountItem()) {
							sum += price;
						} else {
							sum += (item.getQuantity() * price);
						}
					}
				}
			}
		}
		return sum;
	}

	public void setAttendeeId(Integer attendeeId) {
		this.attendeeId = attendeeId;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGuestId(int guestId) {
		this.guestId = guestId;
	}

	// getDisplayStatus reads this value on each call, so changing it changes the label with no
	// other update needed.
	public void setGuestStatus(String guestStatus) {
		this.guestStatus = guestStatus;
	}

	public void setImagePresent(boolean imagePresent) {
		this.imagePresent = imagePresent;
	}

	public void setIndexAdded(int indexAdded) {
		this.indexAdded = indexAdded;
	}

	public void setIsBillMember(boolean isBillMember) {
		this.isBillMember = isBillMember;
	}

	public void setIsChild(boolean isChild) {
		this.isChild = isChild;
	}

	public void setIsGuest(boolean isGuest) {
		this.isGuest = isGuest;
	}

	public void setItems(ArrayList<ItemDetail> items) {
		this.items = items;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

	public void setMemberStatusIdForEvent(int memberStatusIdForEvent) {
		this.memberStatusIdForEvent = memberStatusIdForEvent;
	}

	public void setMemberTypeId(Integer memberTypeId) {
		this.memberTypeId = memberTypeId;
	}

	public void setMemberTypeIdForEvent(int memberTypeIdForEvent) {
		this.memberTypeIdForEvent = memberTypeIdForEvent;
	}

	public void setPictureImage(ImageInfoNS pictureImage) {
		this.pictureImage = pictureImage;
	}

	public void setPictureURL(String pictureURL) {
		this.pictureURL = pictureURL;
	}

	public void setQuestionAnswersList(ArrayList<QuestionAnswer> questionAnswersList) {
		this.questionAnswersList = questionAnswersList;
	}

	public void setQuestionIdAndAnswerMap(Map<Integer, String> questionIdAndAnswerMap) {
		this.questionIdAndAnswerMap = questionIdAndAnswerMap;
	}

	public void setReservationDetailId(Integer reservationDetailId) {
		this.reservationDetailId = reservationDetailId;
	}

	// Stores the list reference itself, so later changes to that list change what
	// priceFromSalesItems sums.
	public void setSalesItems(ArrayList<SalesItem> salesItems) {
		this.salesItems = salesItems;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSystemMember(boolean systemMember) {
		this.systemMember = systemMember;
	}

	public void setTBD(boolean isTBD) {
		this.isTBD = isTBD;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValidatedAttendee(boolean validatedAttendee) {
		this.validatedAttendee = validatedAttendee;
	}

}
