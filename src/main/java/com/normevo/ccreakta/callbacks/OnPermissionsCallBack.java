/*
 * Reports whether the permission named by the string was granted.
 */
package com.normevo.ccreakta.callbacks;

public interface  OnPermissionsCallBack
{
	void onPermissionsGranted(boolean status, String permission);
}
