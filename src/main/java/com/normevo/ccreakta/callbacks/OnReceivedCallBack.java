/*
 * Generic result callback: an untyped Object plus a request code to tell calls apart.
 */
package com.normevo.ccreakta.callbacks;

public interface OnReceivedCallBack
{
	void onReceived(Object object, int requestCode);
}
