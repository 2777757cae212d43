/*
 * Declares the display operations for the same multi-reservation tee-time screen, extending
 * BaseViewOperations. These include showing and hiding parts of the layout, refreshing the golfer
 * list, opening dialogs and pickers, and navigating back. Every method is void. The dialog methods
 * receive OnItemClickCallback or OnReceivedCallBack objects, so the user's choice travels back
 * through whichever callback the caller supplied.
 */
package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

import java.util.ArrayList;

public interface TeeTimeVOps  extends BaseViewOperations {

	void showResourcesPicker(String[] resources);

	/**
	 * Overload of the method above that adds the index of the item to show as selected. The
	 * resources array and that index must refer to the same list.
	 */
	void showResourcesPicker(String[] resources, int selectedItem);

	void loadReservations(ArrayList<ReservationTeeTimeExtended> reservations);

	void share(ConciergeReservation conciergeReservation);

	void refreshGolfers();

	/**
	 * Refreshes one position, while the next method covers a span given by start and end player
	 * types. Both are narrower than refreshGolfers.
	 */
	void refreshGolfersAt(int position);

	void refreshGolfersRange(int startPlayerType, int endPlayerType);

	void loadGuestSearched(ArrayList<MemberBuddy> memberBuddies);

	void editExternalMember(MemberBuddy selectedPlayerBuddyForEdit);

	void enableCommentsBox();

	void disableCommentBox();

	void showCommentsLabel(String comments);

	void hideMemberSearch();

	void show18Holes();

	void show9Holes();

	void hide18Holes();

	void hide9Holes();

	void clearPlayers();

	void showMemberSearch();

	void hideLastPlayButton();

	void syncToCalendar();

	/**
	 * The reservations to list and the handler for the user's pick travel together, so the dialog
	 * needs no other source of data.
	 */
	void showTeeTimeLastReservationsDialog(ArrayList<ReservationTeeTimeExtended> reservations, OnReceivedCallBack onReceivedCallBack);

	void hideBreakLink();

	void showBreakLink();

	void hideLottery();

	void showLotteryView();

	void showDialogWithSingleCallBack(String message, String title, String buttonTitle, OnItemClickCallback onItemClickCallback);

	void hideReserveButton();

	/**
	 * Takes two button titles but three separate callbacks, so callers can attach a different
	 * handler to each outcome.
	 */
	void showInfoDialogWithCallBack(String title, String message, String buttonTitle, String button2Title, OnItemClickCallback okCallback, OnItemClickCallback cancelCallback, OnItemClickCallback addCallback);

	/**
	 * Each inner list holds the Integer values of one group. The flag decides whether the group
	 * view is shown at all.
	 */
	void loadGroupInformations(ArrayList<ArrayList<Integer>> groupsList, boolean showGroupView);

	void showLinkGroup();

	void showLinkGroupView();

	void disablePlayer(int position);

	void disableReserveButton();

	void enableReserveButton();

	void setReserveNowText(String text);

	/**
	 * Has the same signature as setMembersLoaded in TeeTimePOps. A single class implementing both
	 * interfaces would satisfy both with one method body.
	 */
	void setMembersLoaded(boolean isLoaded);

	void showMultiReservations(ArrayList<MultiReservationViewable> multiReservationViewables);

	void loadSheetRequestHeader(SheetRequestHeader sheetRequestHeader);

	void showInformationDialog(String message, OnItemClickCallback onItemClickCallback);

	void showInformationDialogWithSingleButton(String message, OnItemClickCallback onItemClickCallback);

	void showNoOfGolfers();

	void showMemberMinimumRule(int minimumMembersCount);

	/**
	 * Receives the players list together with the properties and reservation they belong to, so
	 * the view has what it needs to lay them out without asking back.
	 */
	void addTeeTimePlayers(int type, ArrayList<Member> sorteMembers, int holesViewPlayerIndex, TeeTimeProperties teeTimeProperties, ReservationTeeTimeExtended reservationTeeTimeExtended, boolean isMainView);

	void showCancellationButton();

	void showCourseTimingInfo(String courseTimings);

	void hideCrossOver();

	void showCrossOver(String title, String message);

	void hideGlobalGolfers();

	void showDefaultNoOfGolfer(int noOfGolfers, int hasGuestOfGuest);

	void showCountDownTimer(String time);

	void showWholeView();

	void hideHoleView();

	void showDisabledView();

	void mark18Holes(int holesViewPlayerIndex);

	void mark9Holes(int holesViewPlayerIndex);

	void showTitleText(String titleText);

	void showEarliestAndLatestDialog(LotteryTime lotteryTime, int type, boolean isFromGuestOfGuest, String earliestTime, String latestTime);

	void showCancelReservationButton(ConciergeReservation conciergeReservation);

	void showCourseName(String courseName);

	void showDate(String date);

	void showLotteryTimings(String nearestTeeTime);

	/**
	 * TeeTimeVOpsExtended adds an overload of this method with three more parameters. Because the
	 * parameter lists differ it does not replace this one, and implementers of the extended
	 * interface must provide both.
	 */
	void navigateToAlternateTimings(ArrayList<LotteryTimeModel> lotteryTimeModels, LotteryTime lotteryTime, TimeSlotTeeTime selectedTimeSlot, boolean isGuestOfGuest);

	void hideKeyBoard();

	void showReservationButton();

	void showReservationNote(String reservationNotes);

	void showOnGlobalGolferSelected(int position, int noOfGolfers);

	void navigateBack();
}
