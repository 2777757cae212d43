/*
 * Callback with a single no-argument notification that something was received.
 */
package com.normevo.ccreakta.callbacks;

public interface GcmCallBack
{
	void received();
}
