/*
 * Single no-argument callback notifying the receiver that a fragment overlapped.
 */
package com.normevo.ccreakta.callbacks;

public interface OnFragmentOverlaped
{
	void onFragmentOverLapped();
}
