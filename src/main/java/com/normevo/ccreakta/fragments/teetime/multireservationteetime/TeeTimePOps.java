/*
 * Declares the operations a class must supply to handle a multi-reservation tee-time booking
 * screen, on top of the contract it inherits from BasePresenterOperations. Its methods take whole
 * booking objects, such as MultiReservationViewable rows, ReservationTeeTimeExtended lists,
 * TeeTimeProperties, LotteryTime and BookTeeTimeDataHolder, rather than loose fields. Every method
 * is void, so any result has to reach the caller through side effects or through a callback, as
 * with the OnItemClickCallback passed to getMaxPlayersMemberRule. The interface itself imposes no
 * order of calls; any required sequence comes from the implementation.
 */
package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeSlotProperty;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;

import java.util.ArrayList;
import java.util.Date;

public interface TeeTimePOps  extends BasePresenterOperations {

	void handleHoles(int noOfHoles);

	void handleBreakLink(boolean isChecked);

	void handleLinkGroup(boolean isChecked);

	void handleLastReservations(int index);

	void manageMemberRules(ArrayList<TeeSlotProperty> teeSlotProperties);

	void addPlayerTeeTime(MultiReservationViewable multiReservationViewable);

	/**
	 * Takes the whole list along with the single entry. The variant below has exactly the same
	 * parameters, so a caller can choose between the two only by method name.
	 */
	void deletePlayerTeeTime(ArrayList<MultiReservationViewable> multiReservationViewables, MultiReservationViewable multiReservationViewable);

	void deletePlayerTeeTimeWithoutDecrease(ArrayList<MultiReservationViewable> multiReservationViewables, MultiReservationViewable multiReservationViewable);

	/**
	 * This variant works on one player and one row. The plural checkForTdbPlayers and
	 * checkForTdbPlayersForEdit take only properties and a date, so the players they look at must
	 * come from state the implementation already holds.
	 */
	void checkForTdbPlayer(TeeTimeProperties teeTimeProperties, Date selectedDate, PlayerTeeTime playerTeeTime, MultiReservationViewable multiReservationViewable);

	void applyTeeTimeProperties(TeeTimeProperties teeTimeProperties);

	/**
	 * Returns nothing, so the buddies for the given member and multi-reservation number must be
	 * delivered by some means other than a return value.
	 */
	void getBuddies(int memberId, int memberType, int multiReservationNo);

	void addNewPlayersInReservation(ArrayList<ReservationTeeTimeExtended> reservationTeeTimes);

	void editPlayersForEditReservation(ArrayList<ReservationTeeTimeExtended> reservationTeeTimes);

	void cleanDetails();

	/**
	 * Identifies the target by an int index. The edit variant below instead takes the
	 * LotteryReservationTeeTimeExtended itself.
	 */
	void handleAlternateTimings(LotteryTime lotteryTime, int index, boolean isBuddyPlayer);

	void handleAlternateTimingsEdit(LotteryTime lotteryTime, LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended, boolean isBuddyPlayer);

	void handleEarliestAndLatestTimings(String earliestTime, String latestTime, boolean isBuddyPlayer);

	void reserve();

	void manageNewReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder);

	void manageEditReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder);

	void handleResourcesPicker(MultiReservationViewable multiReservationViewable);

	void manageResourcePicker(int index, String resource);

	void hidePickers();

	void manageReservationData(TeeTimeData teeTimeData);

	void validateLotteryReservation();

	void onMemberRemoved(MemberSearchHolder memberSearchHolder);

	void onMemberReceived(MemberSearchHolder memberSearchHolder);

	void onSelectGolfer(MultiReservationViewable multiReservationViewable, int type);

	void setMembersLoaded(boolean isLoaded);

	/**
	 * The outcome is handed to the given callback rather than returned, so a caller must not
	 * expect it to be ready when this call returns.
	 */
	void getMaxPlayersMemberRule(OnItemClickCallback onItemClickCallback);

	void manageAddPlayers(boolean forGlobalView, int type);

	void manageTryOtherCourses(MultiReservationViewable multiReservationViewable);

	void getCaddieConfiguration(TimeSlotTeeTime timeSlotTeeTime, Course course, CourseViewTeeTime courseViewTeeTime);

	void manageExecutionPreference(MultiReservationViewable multiReservationViewable, int preference);

	void getTeeSlotCriteria(ArrayList<ReservationTeeTimeExtended> reservationTeeTimes);

	void manageLotteryGlobal();

	void manageLotteryIndividual(MultiReservationViewable multiReservationViewable);

	/**
	 * Overloaded with the next method. Java picks between them at compile time from the static
	 * type of the second argument (int versus boolean), so the two can never be confused.
	 */
	void manageIndividualHoles(MultiReservationViewable multiReservationViewable, int noOfHoles);

	void manageIndividualHoles(MultiReservationViewable multiReservationViewable, boolean isCheckedForHoles);

	/**
	 * Overloaded with the next method for a single Member versus a list. Both carry the same
	 * player index and main-view flag.
	 */
	void onPlayersReceived(Member member, int holesViewPlayerIndex, boolean isMainView);

	void onPlayersReceived(ArrayList<Member> sorteMembers, int holesViewPlayerIndex, boolean isMainView);

	void onGlobalGolfer(int position, int noOfGolfers);

	void prepareConsectiveReservation(TeeTimeData teeTimeData, CourseViewTeeTime selectedCourseViewTeeTime);

	void setGuests(ArrayList<MemberBuddy> guests);

	void setInvitationIds(ArrayList<Integer> invitationIds);

	void setReservationNotes(String reservationNotes);

	void manageCaddyRequired(MultiReservationViewable multiReservationViewable, boolean isChecked);

	void handleTbd(MultiReservationViewable multiReservationViewable);

	void handleHolesIndividual(int noOfHoles, MultiReservationViewable multiReservationViewable);

	/**
	 * The data is typed Object, so an implementation has to cast it to the type it expects. A
	 * mismatch surfaces only at run time, as a ClassCastException.
	 */
	void onLotteryTimingsReceived(Object data, boolean isLotteryGlobal);

	/**
	 * Receives the selected time slot, course and course view alongside the reservation list. The
	 * criteria are therefore built from arguments, not only from stored state.
	 */
	void createCriteria(TimeSlotTeeTime selectedTimeSlot, Course selectedCourse, ArrayList<ReservationTeeTimeExtended> reservationTeeTimes, CourseViewTeeTime selctedCourseviewCourseViewTeeTime);

	void checkForTdbPlayers(TeeTimeProperties teeTimeProperties, Date selectedDate);

	void checkForTdbPlayersForEdit(TeeTimeProperties teeTimeProperties, Date selectedDate);

	void unblockSingleReservation(ReservationTeeTimeExtended reservationTeeTimeExtended);

	void unBlockReservation();

	void deleteReservation(MultiReservationViewable multiReservationViewable);
}
