/*
 * Contract for submitting a BugReport and reporting the outcome through an OnFetchData callback.
 */
package com.normevo.ccreakta.dao.bugreport;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface BugReportOperations {

    void fileBugReport(BugReport bugReport, OnFetchData onFetchData);


}
