/*
 * Callbacks the TBD presenter uses to drive the booking screen: showing or hiding the buttons,
 * listing buddies, showing messages, and writing a TBD name at a player slot index.
 */
package com.normevo.ccreakta.fragments.teetime;

import com.normevo.ccreakta.coredata.Member;

import java.util.ArrayList;

public interface TbdVOperations {
    void hideInviteBuddiesButton();

    void hideTbdButton();

    void loadTbdMembersForInvitation(ArrayList<Member> members);

    void showHideLastReservations(boolean show);

    void showInviteBuddiesButton();

    void showMessage(String message);

    void showTbdButton();

    void showTbdName(int index, String name);
}
