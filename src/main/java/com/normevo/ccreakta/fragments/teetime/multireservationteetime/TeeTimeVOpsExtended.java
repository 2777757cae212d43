/*
 * Widens TeeTimeVOps with further display operations. Any class implementing it must supply every
 * method of both interfaces, and it can be passed wherever a TeeTimeVOps is expected. It is the
 * only one of the three interfaces that imports an Android type, View, which the scroll methods
 * use.
 */
package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import android.view.View;

import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

import java.util.ArrayList;

public interface  TeeTimeVOpsExtended extends TeeTimeVOps {

	void hideTopView();

	void showTopView();

	void hideGuestView(boolean showAll);

	void hideMemberSearchOnly();

	void setMemberSearchType(int memberSearchType);

	void addPlayer(MemberSearchHolder memberSearchHolder);

	/**
	 * Scrolls using a View plus two offsets. The overload below takes only the View, and
	 * scrollToPlayerPosition locates the player by index instead.
	 */
	void scrollToPlayer(View viewByIds, int top, int y1);

	void hideCourseTimingsInfo();

	void scrollToPlayer(View viewById);

	void scrollToPlayerPosition(int playerIndex);

	/**
	 * Paired with the hide method below. Implementations showing these loaders should expect a
	 * matching hide call, as with the local loaders further down.
	 */
	void showLoadersForLotteryReservations();

	void hideLoadersForLotteryReservations();

	void markPlayerSelected(int playerIndex);

	void removePlayerFromSelection(int playerIndex);

	void loadinvitations(ArrayList<Integer> invitationIds);

	void showLoadersLocal();

	void hideLoadersLocal();

	void hideLinkGroupView();

	void hideNoOfGolfers();

	/**
	 * Overload of navigateToAlternateTimings that adds the booking's TeeTimeData, the course list
	 * and the lottery reservation. Callers that have this fuller context call this version
	 * instead.
	 */
	void navigateToAlternateTimings(ArrayList<LotteryTimeModel> lotteryTimeModels, LotteryTime lotteryTime, TimeSlotTeeTime selectedTimeSlot, boolean isGuestOfGuest, TeeTimeData reservationTeeTimeExtended, ArrayList<Course> courses, LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended);

	void handleCancellationDialog(ConciergeReservation conciergeReservation);

	void updateSheetRequestHeader(SheetRequestHeader sheetRequestHeader);

}
