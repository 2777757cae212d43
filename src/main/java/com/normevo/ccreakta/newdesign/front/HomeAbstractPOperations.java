/*
 * Presenter contract: event-bus registration for the view's lifetime, and marking the tab at a
 * given position.
 */
package com.normevo.ccreakta.newdesign.front;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

public interface HomeAbstractPOperations extends BasePresenterOperations {

    void registerEventBus();

    void unRegisterBus();

    void manageBottomTab(int index);

}
