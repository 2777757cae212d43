// Stand-in for the AWS S3 transfer utility (cloud upload, an outside service): the states a
// transfer reports.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Only three states, unlike the AWS SDK enum, which also has WAITING, PAUSED, CANCELED and others.
 */
public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
