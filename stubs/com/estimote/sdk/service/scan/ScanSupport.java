// Stand-in for the Estimote SDK's ScanSupport (not in the first commit): the SDK's table of which
// phones' Bluetooth chips batch and filter scans reliably. That is a property of the device's radio,
// which this build does not have; this stand-in answers as a phone without batching whose hardware
// filters work, so results arrive one by one as Robolectric's Bluetooth shadows deliver them.
package com.estimote.sdk.service.scan;

public class ScanSupport {

    public static boolean isBatchSupported() {
        return false;
    }

    public static boolean isFilteringSupported() {
        return true;
    }
}
