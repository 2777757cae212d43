/*
 * Gives callers one entry point for filing bug reports, delegating to the BugReportOperations
 * implementation that Operations.getBugOperations supplies when the manager is built.
 */
package com.normevo.ccreakta.dao.bugreport;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class BugReportManager {

    private final Context context;
    private final BugReportOperations bugReportOperations;


    public BugReportManager(Context context) {
        this.context = context;
        // Fetched once per manager, so each instance keeps the implementation it got at
        // construction.
        bugReportOperations = Operations.getBugOperations();
    }

    /**
     * Passes both arguments through unchanged; the outcome reaches onFetchData through the
     * operations implementation.
     */
    public void fileBugReport(BugReport bugReport, OnFetchData onFetchData) {
        bugReportOperations.fileBugReport(bugReport, onFetchData);
    }


}
