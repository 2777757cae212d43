/*
 * Facade over the lookup operations chosen by the Operations factory at construction. Each public
 * method forwards its arguments and callback unchanged to the matching protocol method, and
 * results arrive through the callback rather than as return values.
 */
package com.normevo.ccreakta.dao.lookup;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class LookUpManager {


    private final LookUpOperationsProtocol lookUpOperationsProtocol;
    private final Context context;

    public LookUpManager(Context context) {
        this.context = context;
        lookUpOperationsProtocol = Operations.getLookUpOperations();
    }

    public void getCountries(OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getCountries(onFetchData);
    }

    /**
     * pageNo is passed on as an int; the network implementation turns it into a string for the
     * request.
     */
    public void getEmployers(int pageNo, OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getEmployers(pageNo, onFetchData);
    }

    public void getGenders(OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getGenders(onFetchData);
    }

    /**
     * The manager's name differs from the protocol method it calls, getMaritalStatus; callers use
     * this spelling.
     */
    public void getMarialStatuses(OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getMaritalStatus(onFetchData);
    }

    public void getOccupations(OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getOccupations(onFetchData);
    }

    public void getPrefixes(OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getPrefixes(onFetchData);
    }

    public void getSuffixes(OnFetchData onFetchData) {
        this.lookUpOperationsProtocol.getSuffixes(onFetchData);
    }
}
