/*
 * Single no-argument callback raised when a drawer opens.
 */
package com.normevo.ccreakta.callbacks;

public interface OnDrawerOpen
{
	public void onDrawerOpen();
}
