/*
 * Static factories for PlayerTeeTime: the three no-argument ones each build a new player marked
 * with Constants.PLAYER_STATUS_RESERVED and reference type 3, differing in which of the edit and
 * delete flags they set. A fourth method updates an existing player in place.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

public class TeeTimeUtils {

	public static PlayerTeeTime getTeeTimePlayer() {
		PlayerTeeTime playerTeeTime = new PlayerTeeTime();
		playerTeeTime.setStatusText(Constants.PLAYER_STATUS_RESERVED);
		playerTeeTime.setReferenceType(3);
		playerTeeTime.setEditable(true);
		playerTeeTime.setDeletable(true);
		// Only this factory sets holes to 18; the other two leave holes at whatever PlayerTeeTime
		// starts with.
		playerTeeTime.setHoles(18);
		return playerTeeTime;
	}

	public static PlayerTeeTime getTeeTimePlayerDeletable() {
		PlayerTeeTime playerTeeTime = new PlayerTeeTime();
		playerTeeTime.setStatusText(Constants.PLAYER_STATUS_RESERVED);
		playerTeeTime.setReferenceType(3);
		playerTeeTime.setDeletable(true);
		playerTeeTime.setEditable(false);
		return playerTeeTime;
	}

	public static PlayerTeeTime getTeeTimePlayerEditable() {
		PlayerTeeTime playerTeeTime = new PlayerTeeTime();
		playerTeeTime.setStatusText(Constants.PLAYER_STATUS_RESERVED);
		playerTeeTime.setReferenceType(3);
		playerTeeTime.setDeletable(false);
		playerTeeTime.setEditable(true);
		return playerTeeTime;
	}

	/**
	 * Changes and returns the same item, marking its comment editable only when a caddie comment
	 * is present. A null item throws inside the try; the exception is logged and null is returned.
	 */
	public static PlayerTeeTime getTeeTimePlayerEditable(PlayerTeeTime item) {
		try {
			if (item.getCaddieComment() != null) {
				item.setCommentEditable(true);
			}
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
		return item;
	}
}
