/*
 * Screen updates the presenter can ask the fragment for: button label and style, arrival text, the
 * blocking overlay, receipt field content, hint, border and lock, and starting a QR scan.
 */
package com.normevo.ccreakta.newdesign.front.valetparking;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

public interface ValetParkingVOps extends BaseViewOperations {
    void showSubmitButtonText(String message);
    /**
     * In the fragment, type 2 selects the arrived button style, and any other value resets the
     * screen.
     */
    void setSubmitButtonType(int type);
    void showArrivedTime(String message);
    void hideArrivedTime();
    void checkForTopBar();
    void hideDisabledView();
    void showDisabledView();
    void loadDefaultEdtBackground();
    void loadRedCorneredEdtBackground();
    void setReceiptNo(String edtMessage);
    void setReceiptHint(String hintMessage);
    void disableSearchView();
    void enabledSearchView();
    void resetFeedBackScreen();
    void showHappyClicked();
    void showSadClicked();
    void scanQrCode();


}
