/*
 * Same three actions as OnClickListener, but okay also passes an untyped Object.
 */
package com.normevo.ccreakta.callbacks;

public interface OnClickListenerWithData
{
	public void onOkayPressed(Object data);

	public void onCancelledPressed();

	public void onCrossClicked();
}
