/*
 * Like OnClickListenerWithData, plus a second okay action, onOkay1Pressed, that also takes an
 * Object.
 */
package com.normevo.ccreakta.callbacks;

public interface OnClickListenerWithDataExtended
{
	public void onOkayPressed(Object data);

	public void onOkay1Pressed(Object data);

	public void onCancelledPressed();

	public void onCrossClicked();
}
