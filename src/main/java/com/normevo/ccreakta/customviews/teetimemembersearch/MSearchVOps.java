/*
 * View contract for the tee-time member search. Presenters push searched members, guests, external
 * guests and a theme into the view, and read back its current lists, search holder, player tee
 * times, invitations and the member being edited. It also controls whether the search bar is
 * shown, its hint and its text, and opens menus keyed by a request code.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch;

import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface MSearchVOps extends BaseViewOperations {
    void showBackToListing(boolean show);

    void setTheme(TeeSheetNewTheme theme);

    void setMemberSearchHolder(MemberSearchHolder holder);

    void refreshPlayers(int position);

    void setExternalGuests(ArrayList<MemberBuddy> guestMembers);

    /**
     * Receives both the search results and the current player tee times.
     */
    void markSelected(ArrayList<MemberBuddy> searchedBuddies, ArrayList<PlayerTeeTime> playerTeeTimes);

    void markInvited(ArrayList<MemberBuddy> searchedBuddies, ArrayList<Integer> invitations, ArrayList<PlayerTeeTime> getPlayerTeeTimes);

    void setSearchedMembers(ArrayList<MemberBuddy> searchedMembers);

    ArrayList<MemberBuddy> getSearchedBuddies();

    void setGuestSearched(ArrayList<MemberBuddy> guestMembers);

    ArrayList<MemberBuddy> getSearchedMembers();

    MemberSearchHolder getMemberSearchHolder();

    ArrayList<MemberBuddy> getExternalGuests();

    ArrayList<PlayerTeeTime> getPlayerTeeTimes();

    MemberBuddy getEditableMember();

    ArrayList<Integer> getInvitations();

    void setSearchBarHintText(String string);

    void memberLoaded();

    /**
     * Overload of the no-argument showSearchBar below; this one takes a request code, as
     * showSelectedMenu does.
     */
    void showSearchBar(int requestCode);

    void addGuestMember();

    void showSelectedMenu(int requestCode);

    void showGuestSearchMenu();

    void hideSearchBar();

    void clearSearchText();

    void showSearchBar();

}
