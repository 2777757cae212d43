/*
 * Copies field values between chat, buddy, tee-time, lottery-reservation and announcement model
 * objects through static conversion methods that keep no state of their own. Most methods build
 * and return a new target object. copyMessage fills a caller-supplied destination, and the
 * tee-time method updates and returns the TeeTimeProperties instance it is given. The announcement
 * conversion also reads the client's services root from the Configuration singleton to turn
 * relative image paths into full URLs.
 */
package com.normevo.ccreakta.utils;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseTeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.event.ClubAnnouncement;
import com.normevo.ccreakta.model.event.EventExtended;

import java.net.URI;
import java.net.URISyntaxException;

public class Mapper {
	/**
	 * Overwrites each listed field of dest with the matching value from source, so dest keeps its
	 * own identity but ends up mirroring source's message state.
	 */
	public static void copyMessage(MessageResponse dest,MessageResponse source){
		try {

			// Selection is never carried over: the copy always starts unselected, whatever source
			// holds.
			dest.setSelected(false);
			dest.setStatus(source.getStatus());
			dest.setTyping(source.getTyping());
			dest.setSenderId(source.getSenderId());
			dest.setSentDate(source.getSentDate());
			dest.setClientId(source.getClientId());
			dest.setLoginMemberId(source.getLoginMemberId());
			dest.setMessageId(source.getMessageId());
			dest.setMessageType(source.getMessageType());
			dest.setSharedMsg(source.getSharedMsg());
			dest.setRecipientId(source.getRecipientId());
			dest.setReadDate(source.getReadDate());
            dest.setGroupMsg(source.isGroupMsg());
            dest.setGroupMsgSenderName(source.getGroupMsgSenderName());
            dest.setId(source.getId());
            dest.setFriendId(source.getFriendId());
		} catch (Exception e) {
			// Any exception, for example a null dest or source, is only logged. Setters that
			// already ran stay applied, so dest can be left partly updated.
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}

	}

	/**
	 * Builds a selectable buddy entry from a chat buddy response. Returns null when the input is
	 * null or any setter throws.
	 */
	public static MemberBuddy from(BuddyResponse buddyResponse) {
		if(buddyResponse!=null){
			try {
				MemberBuddy memberBuddy=new MemberBuddy();
				// The response's single name fills both the display name and the name.
				memberBuddy.setDisplayName(buddyResponse.getName());
				memberBuddy.setName(buddyResponse.getName());
				memberBuddy.setMemberId(buddyResponse.getMemberId());
				memberBuddy.setPicture(buddyResponse.getPicture());
				// New entries start selected, unlike copyMessage, which clears selection.
				memberBuddy.setSelected(true);
				return memberBuddy;
			} catch (Exception e) {
				Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
			}
			
		}
		return null;
	}
	
	/**
	 * Wraps a member as a Buddy whose id is the member id and whose buddy flag is false. A null
	 * member gives null.
	 */
	private static Buddy from(Member member){
		if(member!=null){
			Buddy buddy=new Buddy();
			buddy.setId(member.getMemberId());
			buddy.setBuddy(false);
			buddy.setImage(member.getPictureImage());
			return buddy;
		}
		return null;
	}

    /**
     * Copies the course's tee-time settings onto the given object and returns that same instance,
     * not a copy. When course or its settings are null, the object comes back unchanged.
     * teeTimeProperties must be non-null whenever course settings exist.
     */
    public static TeeTimeProperties from(TeeTimeProperties teeTimeProperties,Course course){
		if(course!=null && course.getCourseTeeTimeProperties()!=null){
			CourseTeeTimeProperties courseTeeTimeProperties=course.getCourseTeeTimeProperties();
			teeTimeProperties.setActivityAllowed(courseTeeTimeProperties.isActivityAllowed());
			teeTimeProperties.setHoldTime(courseTeeTimeProperties.getHoldTime());
			teeTimeProperties.setResourceLabel(courseTeeTimeProperties.getResourceLabel());
			teeTimeProperties.setNotesLabel(courseTeeTimeProperties.getNotesLabel());
			teeTimeProperties.setAllowedMemberTypeIds(courseTeeTimeProperties.getAllowedMemberTypeIds());
			teeTimeProperties.setOtherMembersVisible(courseTeeTimeProperties.isOtherMembersVisible());
			teeTimeProperties.setLastBillToReservee(courseTeeTimeProperties.isLastBillToReservee());
			teeTimeProperties.setShowPlayersResource(courseTeeTimeProperties.isShowPlayersResource());
			teeTimeProperties.setAllowReservationWithoutOwner(courseTeeTimeProperties.isAllowReservationWithoutOwner());
			teeTimeProperties.setReservationDeadline(courseTeeTimeProperties.getReservationDeadline());
			teeTimeProperties.setHoldReservation(courseTeeTimeProperties.isHoldReservation());
			teeTimeProperties.setRemoveUnselectedPlayersFromRequest(courseTeeTimeProperties.isRemoveUnselectedPlayersFromRequest());
			teeTimeProperties.setRemoveUnselectedPlayersFromReservation(courseTeeTimeProperties.isRemoveUnselectedPlayersFromReservation());
			teeTimeProperties.setAllowEarliestAndLatestTimeInRequest(courseTeeTimeProperties.isAllowEarliestAndLatestTimeInRequest());
			teeTimeProperties.setAllowMultipleTimesInALotteryRequest(courseTeeTimeProperties.isAllowMultipleTimesInALotteryRequest());
			teeTimeProperties.setMaxPlayersMemberRuleExist(courseTeeTimeProperties.isMaxPlayersMemberRuleExist());
			// TBD day values are shifted by one
			teeTimeProperties.setAllowToMakeTBDOnRequestAfterDay(courseTeeTimeProperties.getAllowToMakeTBDOnRequestAfterDay()+1);
			// Same shift as the previous line: a stored 2 is set as 3. The hours value on the next
			// line is copied without any shift.
			teeTimeProperties.setAllowToMakeTBDAfterDay(courseTeeTimeProperties.getAllowToMakeTBDAfterDay()+1);
			teeTimeProperties.setAllowToMakeTBDAfterHours(courseTeeTimeProperties.getAllowToMakeTBDAfterHours());
			teeTimeProperties.setMakeEmptyRowsTBDorAdditionalGuestOnline(courseTeeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline());
			teeTimeProperties.setAllowedInviteBuddies(courseTeeTimeProperties.getAllowedInviteBuddies());
			teeTimeProperties.setViewSheetBeyondAdvanceBookingDays(courseTeeTimeProperties.getViewSheetBeyondAdvanceBookingDays());
			teeTimeProperties.setHolesSelectionAllowedForIndividualPlayers(courseTeeTimeProperties.isHolesSelectionAllowedForIndividualPlayers());

			teeTimeProperties.setShowConsecutiveSlotsSelectionOption(courseTeeTimeProperties.isShowConsecutiveSlotsSelectionOption());
			teeTimeProperties.setMaximumNumberOfConsecutiveSlotsAllowed(courseTeeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed());

            teeTimeProperties.setLinkLotteryRequestGroups(courseTeeTimeProperties.getLinkLotteryRequestGroups());
            teeTimeProperties.setShowNumberOfGolfers(courseTeeTimeProperties.getShowNumberOfGolfers());
            teeTimeProperties.setNoOfSelectableSlots(courseTeeTimeProperties.getNoOfSelectableSlots());
            teeTimeProperties.setMemberOrGuestMandatoryForReservation(courseTeeTimeProperties.isMemberOrGuestMandatoryForReservation());
            teeTimeProperties.setMakeEmptyRowsAs(courseTeeTimeProperties.getMakeEmptyRowsAs());
            teeTimeProperties.setGuestTypes(courseTeeTimeProperties.getGuestTypes());

            teeTimeProperties.setHidePreferredTimesForLotteryRequest(courseTeeTimeProperties.isHidePreferredTimesForLotteryRequest());
            teeTimeProperties.setMemberOrGuestMandatoryForLotteryRequest(courseTeeTimeProperties.isMemberOrGuestMandatoryForLotteryRequest());
            teeTimeProperties.setMakeEmptyRowsAdditionalGuestOrRemoveRows(courseTeeTimeProperties.getMakeEmptyRowsAdditionalGuestOrRemoveRows());

            teeTimeProperties.setShowResourcesLegends(courseTeeTimeProperties.isShowResourcesLegends());
			teeTimeProperties.setTeetimeFormattedMemberName(courseTeeTimeProperties.getTeetimeFormattedMemberName());
			teeTimeProperties.setShowPlayersEmail(courseTeeTimeProperties.isShowPlayersEmail());
			teeTimeProperties.setShowPlayersPhone(courseTeeTimeProperties.isShowPlayersPhone());
			teeTimeProperties.setDefaultGuestTypeId(courseTeeTimeProperties.getDefaultGuestTypeId());

		}
		return teeTimeProperties;

	}
	/**
	 * Wraps a lottery tee-time reservation as a concierge reservation flagged as a lottery
	 * request. The input must be non-null, because its getters are called without a check.
	 */
	public static ConciergeReservation from(LotteryReservationTeeTimeExtended lotteryReservationTeeTime){
		ConciergeReservation conciergeReservation=new ConciergeReservation();
		conciergeReservation.setReservationId(lotteryReservationTeeTime.getReservationId());
		conciergeReservation.setDisplayMessage(lotteryReservationTeeTime.getDisplayMessage());
		conciergeReservation.setSection(false);
		conciergeReservation.setAllowCancelReservation(lotteryReservationTeeTime.isAllowCancelReservation());
		conciergeReservation.setAllowPartialCancelReservation(false);
		// The activity type, section flag and partial-cancel flag are fixed values here, not read
		// from the source.
		conciergeReservation.setActivityType(21);
		conciergeReservation.setDate(lotteryReservationTeeTime.getReservationDate());
		conciergeReservation.setLotteryRequest(true);
		conciergeReservation.setPopupMessage(lotteryReservationTeeTime.getPopupMessage());
		conciergeReservation.setLotteryId(lotteryReservationTeeTime.getLotteryId());
		// Stores a reference to the source object itself, so later changes to it are visible
		// through the concierge reservation.
		conciergeReservation.setLotteryReservation(lotteryReservationTeeTime);
		return conciergeReservation;
	}

    /**
     * Turns a club announcement into an event entry, mapping id to event id, value to description
     * and title to name. A null announcement gives null.
     */
    public static EventExtended from(ClubAnnouncement announcement){
        if(announcement!=null){
            EventExtended eventExtended = new EventExtended();
            eventExtended.setEventId(announcement.getAnnouncementId());
            eventExtended.setEventTypeId(announcement.getAnnouncementType());
            eventExtended.setDate(announcement.getEventDate());
            eventExtended.setDescription(announcement.getValue());
            eventExtended.setImageInfo(announcement.getImageInfo());
            eventExtended.setName(announcement.getTitle());
            eventExtended.setConnectPageInURL(announcement.isConnectPageInURL());
            // The event type is a fixed value for every announcement converted here.
            eventExtended.setType(2);
            // A non-empty image string is parsed as a URI to decide whether it is already
            // absolute.
            if(announcement.getImage()!=null && !announcement.getImage().isEmpty()){
                try {
                    URI testUrl = new URI(announcement.getImage());
                    // A URI with no host counts as a relative path. The services root is prefixed
                    // and the first character is dropped, so a root R and an image "/img/a.png"
                    // give R followed by "img/a.png".
                    if (testUrl.getHost() == null) {
                        eventExtended.setImageUrl(Configuration.getInstance().getClient().getServicesRoot()+
                                (announcement.getImage()).substring(1));
                    }else{
                        eventExtended.setImageUrl(announcement.getImage());
                    }
                } catch (URISyntaxException e) {
                    // If the image string is not a valid URI, the image URL stays unset, but the
                    // event is still returned.
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }else{
                // A null or empty image is copied as it is.
                eventExtended.setImageUrl(announcement.getImage());
            }
            return eventExtended;
        }
        return null;

    }
}
