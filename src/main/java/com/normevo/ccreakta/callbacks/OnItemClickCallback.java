/*
 * Callback passing the clicked item as an untyped Object the receiver must cast.
 */
package com.normevo.ccreakta.callbacks;

public interface OnItemClickCallback
{
	void onItemClicked(Object item);

}
