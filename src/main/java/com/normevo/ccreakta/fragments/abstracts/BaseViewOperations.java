/*
 * Lists the setup, loader and message callbacks a view must implement.
 */
package com.normevo.ccreakta.fragments.abstracts;

public interface BaseViewOperations {
    void getArgumentsData();
    void initPresenters();
    void showLoaders();
    void hideLoaders();
    void showMessage(String msg);
}
