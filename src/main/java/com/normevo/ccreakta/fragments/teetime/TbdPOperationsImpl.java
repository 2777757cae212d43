/*
 * Presenter logic for marking tee-time player slots as TBD and for loading buddies to invite; it
 * decides which buttons the view shows and reports results through TbdVOperations. Buddy lists are
 * requested through MemberManager callbacks and cached in the buddies field, and a later call
 * reuses any cached list. The two-argument getTeeTimerProperties stores the selected date that
 * markAllAsTbd later compares with today, so it must run first. Exceptions are logged with
 * Utilities.log and not passed on to the view.
 */
package com.normevo.ccreakta.fragments.teetime;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearch;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TbdPOperationsImpl implements TbdPresenterOperations {
    /**
     * Cached invitation list. Null means nothing is cached yet; an empty list still counts as
     * cached in both getBuddies overloads.
     */
    private ArrayList<Member> buddies;
    private final Context context;
    private final TeeTimeProperties teeTimeProperties;
    private final TbdVOperations vOperations;
    /**
     * The display name written into a slot when it is marked TBD, and also passed to showTbdName.
     */
    private String TBD = "TBD";
    /**
     * Set only by the two-argument getTeeTimerProperties; markAllAsTbd reads it.
     */
    private Date selectedDate = null;

    public TbdPOperationsImpl(Context context, TbdVOperations vOperations, TeeTimeProperties teeTimeProperties) {
        this.context = context;
        this.vOperations = vOperations;
        this.teeTimeProperties = teeTimeProperties;
    }

    /**
     * Merges three buddy groups in a fixed order: module-and-type matches, then module matches,
     * then all others. A null or empty group is skipped. Duplicates across groups are kept. If any
     * step throws, the error is logged and null is returned.
     */
    private ArrayList<Member> getBuddiesFromSearch(ModuleBuddiesSearch search) {
        try {
            ArrayList<Member> buddies = new ArrayList<>();
            if (search.getModuleAndTypeMatchingBuddies() != null && !search.getModuleAndTypeMatchingBuddies().isEmpty()) {
                buddies.addAll(search.getModuleAndTypeMatchingBuddies());
            }
            if (search.getModuleMatchingBuddies() != null && !search.getModuleMatchingBuddies().isEmpty()) {
                buddies.addAll(search.getModuleMatchingBuddies());
            }
            if (search.getOtherBuddies() != null && !search.getOtherBuddies().isEmpty()) {
                buddies.addAll(search.getOtherBuddies());
            }
            return buddies;
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            return null;
        }
    }

    public ArrayList<Member> getBuddies() {
        return this.buddies;
    }

    /**
     * Storing a list here makes both getBuddies overloads use it instead of sending a request.
     */
    public void setBuddies(ArrayList<Member> buddies) {
        this.buddies = buddies;
    }

    @Override
    public void getBuddies(int memberId, int scheduleId, int maxGolfers) {
        try {
            if (getBuddies() != null) {
                this.vOperations.loadTbdMembersForInvitation(getBuddies());
                return;
            }
            BuddiesRequestForReservation buddiesRequest = new BuddiesRequestForReservation(scheduleId, memberId, maxGolfers);
            MemberManager mm = new MemberManager(this.context);
            mm.getBuddiesForReservation(buddiesRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // If the response is invalid or the search is null, the cache is left as it
                    // was, so the next call asks again.
                    if (response.isValid()) {
                        ModuleBuddiesSearch search = (ModuleBuddiesSearch) response.getResponse();
                        if (search != null) {
                            // When merging fails and returns null, the cache becomes null again,
                            // and the view is updated only when the list is non-empty.
                            TbdPOperationsImpl.this.buddies = TbdPOperationsImpl.this.getBuddiesFromSearch(search);
                            if (TbdPOperationsImpl.this.buddies != null && !TbdPOperationsImpl.this.buddies.isEmpty()) {
                                TbdPOperationsImpl.this.vOperations.loadTbdMembersForInvitation(TbdPOperationsImpl.this.buddies);
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void getBuddies(int memberId, ReservationTeeTimeMemberSearch reservationSearch) {
        if (getBuddies() != null) {
            if (!getBuddies().isEmpty()) {
                this.vOperations.loadTbdMembersForInvitation(getBuddies());
                return;
            }
            return;
        }
        reservationSearch.setMemberId(memberId);
        MemberManager mm = new MemberManager(this.context);
        mm.loadMembersForTeeTimeReservationBuddy(reservationSearch, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Only a valid, non-null response that is a List is used. Anything else leaves the
                // cache unchanged.
                if (response.isValid() && response.getResponse() != null && (response.getResponse() instanceof List)) {
                    ArrayList<Member> membersList = (ArrayList<Member>) response.getResponse();
                    if (membersList != null) {
                        TbdPOperationsImpl.this.buddies = membersList;
                        if (TbdPOperationsImpl.this.buddies != null && !TbdPOperationsImpl.this.buddies.isEmpty()) {
                            // Drop the placeholder TBD member from the invitation list
                            Iterator<Member> it = TbdPOperationsImpl.this.buddies.iterator();
                            // Only the first member whose id equals Constants.TBD_ID is removed.
                            // The loop breaks right after list.remove because removing through the
                            // list, not the iterator, makes any further it.next() throw
                            // ConcurrentModificationException.
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Member member = it.next();
                                if (member.getMemberId().intValue() == Constants.TBD_ID) {
                                    TbdPOperationsImpl.this.buddies.remove(member);
                                    break;
                                }
                            }
                            TbdPOperationsImpl.this.vOperations.loadTbdMembersForInvitation(TbdPOperationsImpl.this.buddies);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getTeeTimerProperties(TeeTimeProperties tm) {
        if (tm != null) {
            if (tm.getAllowToMakeTBDAfterDay() >= 0) {
                this.vOperations.hideTbdButton();
            } else if (tm.getMakeEmptyRowsTBDorAdditionalGuestOnline() != 1) {
                this.vOperations.showInviteBuddiesButton();
                this.vOperations.hideTbdButton();
                return;
            } else {
                this.vOperations.showTbdButton();
            }
            this.vOperations.hideInviteBuddiesButton();
        }
    }

    @Override
    public void getTeeTimerProperties(TeeTimeProperties tm, Date date) {
        if (tm != null) {
            // The date is stored before the checks, so markAllAsTbd has it whichever branch runs.
            this.selectedDate = date;
            Date currentDate = Calendar.getInstance().getTime();
            if (Utilities.computeDaysBetweenDates(Utilities.getDateFromCustomFormat(currentDate, "MM/dd/yyyy"), date) <= tm.getAllowToMakeTBDAfterDay()) {
                this.vOperations.hideTbdButton();
            } else if (tm.getMakeEmptyRowsTBDorAdditionalGuestOnline() != 1 || tm.isMemberOrGuestMandatoryForReservation()) {
                this.vOperations.showInviteBuddiesButton();
                this.vOperations.hideTbdButton();
                return;
            } else {
                this.vOperations.showTbdButton();
            }
            this.vOperations.hideInviteBuddiesButton();
        }
    }

    @Override
    public void manageLastButton(ArrayList<ReservationTeeTime> tmSchedules) {
        try {
            // Keep only reservations that contain at least one TBD player
            Iterator<ReservationTeeTime> iterator = tmSchedules.iterator();
            while (iterator.hasNext()) {
                boolean isValidTeeTime = false;
                Iterator<PlayerTeeTime> it = iterator.next().getPlayers().iterator();
                while (it.hasNext()) {
                    PlayerTeeTime tm = it.next();
                    if (tm.isToBeDecided()) {
                        isValidTeeTime = true;
                        break;
                    }
                }
                if (!isValidTeeTime) {
                    // The iterator's own remove is used, so the list can be changed during the
                    // walk.
                    iterator.remove();
                }
            }
            if (!tmSchedules.isEmpty()) {
                this.vOperations.showHideLastReservations(true);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageTbd(int teeTimesCounter, ArrayList<PlayerTeeTime> homePlayerTeeTime) {
        try {
            if (homePlayerTeeTime != null && !homePlayerTeeTime.isEmpty()) {
                boolean tbdAppliedOnSource = false;
                int i = 0;
                while (true) {
                    if (i >= teeTimesCounter) {
                        break;
                    }
                    PlayerTeeTime tm = homePlayerTeeTime.get(i);
                    if (tm == null || tm.getReferenceId() != 0 || tm.isToBeDecided()) {
                        i++;
                    } else {
                        tm.setToBeDecided(true);
                        tm.setDisplayName(this.TBD);
                        this.vOperations.showTbdName(i, this.TBD);
                        tbdAppliedOnSource = true;
                        break;
                    }
                }
                // When no free slot is found, a message is shown, and with a single tee time the
                // invite button is also hidden.
                if (!tbdAppliedOnSource) {
                    this.vOperations.showMessage("No empty player slot exist to make it TBD");
                    if (teeTimesCounter == 1) {
                        this.vOperations.hideInviteBuddiesButton();
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void markAllAsTbd(int teeTimesCounter, ArrayList<PlayerTeeTime> homePlayerTeeTime) {
        try {
            Date currentDate = Calendar.getInstance().getTime();
            if (Utilities.computeDaysBetweenDates(Utilities.getDateFromCustomFormat(currentDate, "MM/dd/yyyy"), this.selectedDate) > this.teeTimeProperties.getAllowToMakeTBDAfterDay() && homePlayerTeeTime != null && !homePlayerTeeTime.isEmpty()) {
                boolean markedAsTbd = false;
                for (int i = 0; i < teeTimesCounter; i++) {
                    PlayerTeeTime tm = homePlayerTeeTime.get(i);
                    // equalsIgnoreCase with "" matches only an empty name, so any named slot is
                    // left alone.
                    if (tm != null && tm.getReferenceId() == 0 && tm.getDisplayName().equalsIgnoreCase("") && !tm.isToBeDecided()) {
                        tm.setToBeDecided(true);
                        tm.setDisplayName(this.TBD);
                        this.vOperations.showTbdName(i, this.TBD);
                        markedAsTbd = true;
                    }
                }
                if (markedAsTbd) {
                    this.vOperations.showInviteBuddiesButton();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
