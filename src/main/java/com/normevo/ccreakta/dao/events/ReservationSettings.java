/*
 * Holds four reservation policy switches with defaults in their initializers, read and written
 * through plain accessors. By default, partial waiting reservations are off, keeping an event in
 * the waiting list once it is full is on, auto-populating the member is on, and marking non-system
 * members as TBD is off. The class enforces no link between these flags.
 */
package com.normevo.ccreakta.dao.events;

public class ReservationSettings {
	private boolean allowPartialWaitingReservation = false;
	private boolean keepEventInWaitingListOnceCapacityFull = true;
	private boolean autoPopulateMemberForNewReservation = true;
	private boolean markNonSystemMemberAsTBD = false;

	public boolean isAllowPartialWaitingReservation() {
		return allowPartialWaitingReservation;
	}

	public boolean isAutoPopulateMemberForNewReservation() {
		return autoPopulateMemberForNewReservation;
	}

	public boolean isKeepEventInWaitingListOnceCapacityFull() {
		return keepEventInWaitingListOnceCapacityFull;
	}

	public boolean isMarkNonSystemMemberAsTBD() {
		return markNonSystemMemberAsTBD;
	}

	public void setAllowPartialWaitingReservation(boolean allowPartialWaitingReservation) {
		this.allowPartialWaitingReservation = allowPartialWaitingReservation;
	}

	public void setAutoPopulateMemberForNewReservation(boolean autoPopulateMemberForNewReservation) {
		this.autoPopulateMemberForNewReservation = autoPopulateMemberForNewReservation;
	}

	public void setKeepEventInWaitingListOnceCapacityFull(boolean keepEventInWaitingListOnceCapacityFull) {
		this.keepEventInWaitingListOnceCapacityFull = keepEventInWaitingListOnceCapacityFull;
	}

	public void setMarkNonSystemMemberAsTBD(boolean markNonSystemMemberAsTBD) {
		this.markNonSystemMemberAsTBD = markNonSystemMemberAsTBD;
	}

}
