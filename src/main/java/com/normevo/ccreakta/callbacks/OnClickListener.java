/*
 * Listener with three no-argument actions: okay, cancel and cross.
 */
package com.normevo.ccreakta.callbacks;

public interface OnClickListener
{
	public void onOkayPressed();

	public void onCancelledPressed();

	public void onCrossClicked();
}
