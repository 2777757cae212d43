/*
 * Builds one TransferUtility on first use and keeps it in a static field, so every AWSUtil
 * instance returns the same one.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

/**
 * Gives the chat screens the transfer utility that moves chat files to and from the club's
 * cloud bucket; one is made on first use and shared.
 */
public class AWSUtil {
    private static TransferUtility transferUtility;

    public TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            // The application context is kept rather than the caller's, so the shared utility does
            // not hold on to an activity.
            transferUtility = new TransferUtility(context.getApplicationContext());
        }
        return transferUtility;
    }
}
