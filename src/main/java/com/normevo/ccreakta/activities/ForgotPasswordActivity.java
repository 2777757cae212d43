/*
 * Ignores back-stack changes and reports 0 as its content frame id.
 */
package com.normevo.ccreakta.activities;

public class ForgotPasswordActivity extends DockActivity {

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public int getContentFrameId() {
        return 0;
    }


}
