/*
 * Callback delivering a Bitmap together with its URL, its File and an int request code.
 */
package com.normevo.ccreakta.callbacks;

import android.graphics.Bitmap;

import java.io.File;

public interface OnImageReceivedCallBack
{
	void onReceived(Bitmap bitmap,String url,File imageFile,int requestCode);
}
