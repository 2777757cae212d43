package com.estimote.sdk.service.scanner;

import com.estimote.sdk.service.scan.filter.FilterSpec;

/**
 * Abstracts the pre-Lollipop and Lollipop BLE scanning APIs.
 */
public interface Scanner {

    /**
     * Both shown implementations reset by stopping the scan.
     */
    void reset();

    /**
     * Flushes the batch scanning results of given scan callback.
     */
    void flush();

    /**
     * Configures filters of BLE hardware for scanning.
     */
    void setFilters(FilterSpec filters);

    /**
     * Updates the settings of scanner
     */
    void updateSettings(RangingWindow scanPeriods, boolean callBackAvailable, boolean isInAnyRegion);

    /**
     * Starts BLE scanning.
     *
     * @return true if scan started successfully, false otherwise
     */
    boolean start();

    /**
     * Stops BLE scanning.
     */
    void stop();
}
