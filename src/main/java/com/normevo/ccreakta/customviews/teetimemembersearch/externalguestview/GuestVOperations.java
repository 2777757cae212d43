/*
 * View contract for the external-guest view: showing member type names and applying tee-time
 * properties. applyProperties is overloaded with and without a TeeTimeProperties argument.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch.externalguestview;

import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

public interface GuestVOperations extends BaseViewOperations {
    void showMemberTypes(String[] memberTypes);

    void applyProperties(TeeTimeProperties properties);

    void applyProperties();

}
