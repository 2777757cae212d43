/*
 * Callback that hands over lottery timings as an untyped Object the receiver must cast.
 */
package com.normevo.ccreakta.callbacks;

public interface CallBackLotteryTimings
{
	void onLotteryTimingsReceived(Object timingsAvailable);
}
