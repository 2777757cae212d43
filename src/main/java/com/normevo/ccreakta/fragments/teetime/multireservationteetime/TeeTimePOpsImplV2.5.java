package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSlotProperty;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeUtils;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {

    private final boolean editReservation;
    private final TeeTimeVOpsExtended vOps;
    private int memberId;
    private PlayerTeeTime selectedPlayerTeeTime;
    private ArrayList<PlayerTeeTime> playerTeeTimesDisabled;
    private int selectedPlayerIndex;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private ArrayList<PlayerTeeTime> playerTeeTimes;
    private ResourceTeeTime defaultResource;
    private TeeTimeProperties teeTimeProperties;
    private Course course;

    private int maxPlayers;
    private final Member member;

    private ArrayList<MemberBuddy> buddiesSearched;
    private ArrayList<TeeSlotProperty> teeSlotProperties;
    private ArrayList<ReservationTeeTimeExtended> reservationsToSend;
    private ArrayList<PlayerTeeTime> playersToSend;
    private PlayerTeeTime billReservee;
    private ArrayList<MemberBuddy> memberGuests;
    private boolean membersloaded;
    private ArrayList<Member> buddies;
    private boolean editingAllowed;
    private int MENU_TYPE_MEMBER;
    private int MENU_TYPE_GUEST;
    private int MENU_TYPE_BUDDY;
    int time;

    /**
     * Validates the pending reservations before sending. It returns false after showing a message
     * when a rule fails. It also mutates reservationsToSend and playersToSend, dropping hidden and
     * non-reservation players and blanking type 3 rows, so calling it twice on the same lists is
     * not idempotent.
     */
    private boolean validateReservation() {
        boolean validate = true;
        try {
            if (teeSlotProperties != null) {
                // Slot rules are matched to reservations by index. Reservations beyond the number
                // of slot properties get no minimum-player check.
                for (int i = 0; i < reservationTeeTimes.size(); i++) {
                    if(i<teeSlotProperties.size()) {
                        if (teeSlotProperties.get(i).getMinPlayers() > 0) {
                            ReservationTeeTimeExtended reservationTeeTime = reservationTeeTimes.get(i);
                            int playersCount = 0;
                            if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                                for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                                    if (!playerTeeTime.isHidden()) {
                                        if (playerTeeTime.isReservationPart()) {
                                            // In mode 3, only named rows count toward the minimum.
                                            // In every other mode, a blank row that is part of the
                                            // reservation also counts.
                                            if(getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline() == 3){
                                                if(!playerTeeTime.getDisplayName().equalsIgnoreCase("") ){
                                                    playersCount++;
                                                }
                                            }else {
                                                playersCount++;
                                            }
                                        }
                                    }
                                }
                                // A failed minimum only clears validate. The loop keeps going, so
                                // several messages can be shown, and the later steps below are
                                // skipped because they run only while validate is true.
                                if(playersCount<teeSlotProperties.get(i).getMinPlayers()){
                                    vOps.showMessage("Minimum "+teeSlotProperties.get(i).getMinPlayers()+" players are necessary to create the reservation");
                                    validate = false;
                                }

                            }

                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        try {
            if(validate){

                // Backups are taken before the send lists are pruned below. The removals after
                // this point change reservationsToSend and playersToSend, not the backed-up
                // copies.
                makeBackup(reservationTeeTimes);
                makePlayerBackUp(playerTeeTimes);
                // With mode 3, a reservation counts as empty when none of its visible players has
                // a non-blank name and is not TBD. The scan stops at the first such reservation,
                // so count is only ever 0 or 1.
                if(getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline()==3){
                    if(checkForEmptyGuest()){
                        int count=0;
                        for(ReservationTeeTimeExtended reservationTeeTime:reservationsToSend){
                            if(reservationTeeTime.getPlayers()!=null && !reservationTeeTime.getPlayers().isEmpty()){
                                boolean flag=false;
                                for(PlayerTeeTime playerTeeTime:reservationTeeTime.getPlayers()){
                                    if(playerTeeTime!=null && !playerTeeTime.isHidden()){
                                        if(playerTeeTime.getDisplayName()!=null){
                                            if(!playerTeeTime.getDisplayName().equalsIgnoreCase("")){
                                                if(!playerTeeTime.isToBeDecided()){
                                                    flag=true;
                                                }
                                            }
                                        }

                                    }
                                }
                                if(!flag){
                                    count++;
                                    break;
                                }
                            }
                        }
                        if(count!=0){
                            vOps.showMessage("Please add at least one player for each reservation");
                            validate = false;
                            return validate;
                        }
                    }

                }
                Date date=Utilities.getDateFromCustomFormat(getCourseViewTeeTime().getDate(),"MM/dd/yyyy");
                // Empty non-TBD rows are hidden always in mode 3. In mode 2 this happens only when
                // TBD is restricted for the date and checkForEmptyGuest holds. Hiding them lets
                // the iterator pass below drop them.
                if(getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline() ==3 || (getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline()==2 && tbdRestricted(teeTimeProperties,date) && checkForEmptyGuest())){
                    removeUnSelectedPlayers("");
                    for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                        if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                            for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                                // empty rows that are not TBD are hidden so they get dropped below
                                if (playerTeeTime != null && !playerTeeTime.isHidden() && playerTeeTime.getDisplayName().equalsIgnoreCase("") && !playerTeeTime.isToBeDecided()) {
                                    playerTeeTime.setHidden(true);
                                }
                            }
                        }
                    }
                }

                // If there are no reservations to send, control falls through to the return false
                // at the end of this block.
                if (reservationsToSend != null && !reservationsToSend.isEmpty()) {
                    for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                        if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                            Iterator<PlayerTeeTime> iterator = reservationTeeTime.getPlayers().iterator();
                            while (iterator.hasNext()) {
                                PlayerTeeTime playerTeeTime = iterator.next();
                                if (playerTeeTime != null) {
                                    // The iterator's remove is used so that elements can be
                                    // deleted during traversal without a
                                    // ConcurrentModificationException.
                                    if (playerTeeTime.isHidden() || !playerTeeTime.isReservationPart()) {
                                        iterator.remove();
                                    }
                                }

                            }
                        }
                    }
                    if (playersToSend != null && !playersToSend.isEmpty()) {
                        Iterator<PlayerTeeTime> iterator = playersToSend.iterator();
                        while (iterator.hasNext()) {
                            PlayerTeeTime playerTeeTime = iterator.next();
                            if (playerTeeTime != null) {
                                if (playerTeeTime.isHidden() || !playerTeeTime.isReservationPart()) {
                                    iterator.remove();
                                }
                            }

                        }
                    }
                    // When editing an existing reservation (id > 0) and no player survives
                    // pruning, the whole reservation is cancelled instead. The method then returns
                    // false so the normal send does not also run.
                    if (editReservation && editingAllowed) {
                        if (reservationsToSend != null) {
                            if (reservationsToSend.get(0) != null) {
                                if (reservationsToSend.get(0).getReservationId() > 0) {
                                    if (playersToSend != null) {
                                        if (playersToSend.isEmpty()) {
                                            createCancelWholeReservation(reservationsToSend.get(0));
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (playersToSend != null) {
                        if (playersToSend.size() == 0) {
                            vOps.showMessage("Please add a player");
                            return false;
                        }
                    }


                    if (tbdRestricted(teeTimeProperties, date)) {
                        if (reservationsToSend != null) {
                            if (reservationsToSend.size() > 0) {
                                for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                                    if (Utilities.isObjectNullOrEmpty(reservationTeeTime.getPlayers())) {
                                        vOps.showMessage("Please add at least one player for each reservation");
                                        validate = false;
                                        return false;
                                    }
                                }
                            }
                        }
                    }

                    for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                        ArrayList<PlayerTeeTime> players = reservationTeeTime.getPlayers();

                        if (players != null) {
                            for (int i = 0; i < players.size(); i++) {
                                PlayerTeeTime displayPlayerTeeTime = players.get(i);
                                if (displayPlayerTeeTime != null) {
                                    // The bill reservee defaults to the first row of the same
                                    // reservation. For a type 3 row it may instead be replaced by
                                    // the nearest earlier non-type-3 row when isLastBillToReservee
                                    // is set. That backward scan stops at j > 0, so index 0 is
                                    // covered only by this default.
                                    billReservee = players.get(0);
                                    if (displayPlayerTeeTime.getReferenceType() == 3) {
                                        if (getTeeTimeProperties().isLastBillToReservee()) {
                                            for (int j = i - 1; j > 0; j--) {
                                                if (players.get(j) != null) {
                                                    if (players.get(j).getReferenceType() != 3) {
                                                        billReservee = players.get(j);
                                                        break;
                                                    }
                                                }
                                            }

                                        }
                                        // A reservee with reference id 0 is treated as having no
                                        // real owner, and the default reservee is used in its
                                        // place.
                                        if (billReservee == null || (billReservee != null && billReservee.getReferenceId() == 0)) {
                                            billReservee = getDefaultBillReservee();
                                        }
                                        displayPlayerTeeTime.setBillReservee(billReservee);
                                        // Type 3 rows are sent without any name. Their billing is
                                        // carried by the reservee set just above.
                                        displayPlayerTeeTime.setDisplayName("");
                                        displayPlayerTeeTime.setFirstName("");
                                        displayPlayerTeeTime.setLastName("");
                                    }
                                }
                            }
                        }

                    }

                    if (reservationsToSend != null && !reservationsToSend.isEmpty()) {
                        for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                            if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                                // The duplicate check compares every pair in the reservation. A
                                // player is reported when another non-TBD, non-guest row has the
                                // same nonzero reference id, other than -1. Guests of the member
                                // may repeat.
                                ArrayList<PlayerTeeTime> secondList = new ArrayList<PlayerTeeTime>(reservationTeeTime.getPlayers());
                                for (int i = 0; i < reservationTeeTime.getPlayers().size(); i++) {
                                    if (reservationTeeTime.getPlayers().get(i).getReferenceId() != 0) {
                                        if(!reservationTeeTime.getPlayers().get(i).isToBeDecided()) {
                                            for (int j = 0; j < secondList.size(); j++) {
                                                if (i != j) {
                                                    if (secondList.get(j).getReferenceId() == reservationTeeTime.getPlayers().get(i).getReferenceId()) {
                                                        if (secondList.get(j).getReferenceId() != -1) {
                                                            if (!secondList.get(j).isToBeDecided()) {
                                                                if (!secondList.get(j).isMyGuest()) {
                                                                    vOps.showMessage(secondList.get(j).getDisplayName() + " is already selected in reservation");
                                                                    return false;
                                                                }
                                                            }

                                                        }

                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                    if (getCourse().isResourceMandatory()) {
                        StringBuilder playerResourceErrorMessage = new StringBuilder();
                        ArrayList<String> resourceMessages = new ArrayList<String>();
                        boolean isTdbRestrcited = tbdRestricted(teeTimeProperties, date);
                        // For a mandatory resource, unnamed rows need one only in mode 1, or in
                        // mode 2 when TBD is not restricted. A named row without a resource always
                        // fails. Player numbers are 1-based positions in playersToSend, which can
                        // span all reservations.
                        for (int j = 0; j < playersToSend.size(); j++) {
                            if (playersToSend.get(j).getDisplayName() == null || playersToSend.get(j).getDisplayName().isEmpty()) {
                                if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1 || (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !isTdbRestrcited)) {
                                    if (playersToSend.get(j).getResource() == null) {
                                        String pattern = "Player " + (j + 1) + ", ";
                                        resourceMessages.add(pattern);
                                        validate = false;
                                    }
                                }

                            } else if (playersToSend.get(j).getResource() == null) {
                                String pattern = "Player " + (j + 1) + ", ";
                                resourceMessages.add(pattern);
                                validate = false;
                            }
                        }
                        if (!validate) {
                            String youHaveNotSelectedResourceString = getTeeTimeProperties().getResourceLabel();
                            // The message is built from parts. For three parts "Player 1, ",
                            // "Player 2, " and "Player 3, ", the second-to-last loses its comma
                            // and the last gains "& ", which gives "Player 1, Player 2 & Player
                            // 3". The substring then drops the trailing comma. The label is
                            // pluralised only when there is more than one part.
                            if (resourceMessages.size() > 1) {
                                youHaveNotSelectedResourceString = youHaveNotSelectedResourceString + "s";
                                resourceMessages.set(resourceMessages.size() - 2, resourceMessages.get(resourceMessages.size() - 2).replace(",", ""));
                                resourceMessages.set(resourceMessages.size() - 1, "& " + resourceMessages.get(resourceMessages.size() - 1));
                            }
                            for (String message : resourceMessages) {
                                playerResourceErrorMessage.append(message);
                            }
                            String requestString = playerResourceErrorMessage.toString().trim();
                            requestString = requestString.substring(0, requestString.length() - 1);
                            vOps.showMessage("Please select " + youHaveNotSelectedResourceString + " for " + requestString);
                        }
                    }
                    if (buddies != null) {
                        if (!buddies.isEmpty()) {
                            // This local array shadows the field. A buddy with a null id leaves a
                            // null at that position, so the array keeps one slot per buddy.
                            String[] buddies = new String[this.buddies.size()];
                            int i = 0;
                            for (Member buddy : this.buddies) {
                                if (buddy.getMemberId() != null) {
                                    buddies[i] = Integer.toString(buddy.getMemberId());
                                }
                                i++;
                            }
                            for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {

                                reservationTeeTime.setMemberBuddyIds(buddies);
                            }
                        }
                    }
                    return validate;
                }
                return false;
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            return false;
        }
        return validate;
    }

    /**
     * Returns true only when the player has a positive reference id that matches one of the given
     * guests' member ids. A null player or a null or empty list yields false.
     */
    private boolean verifyGuest(PlayerTeeTime playerTeeTime, ArrayList<MemberBuddy> memberGuests) {
        try {
            if (playerTeeTime != null) {
                if (playerTeeTime.getReferenceId() > 0) {
                    if (memberGuests != null && !memberGuests.isEmpty()) {
                        for (Member member : memberGuests) {
                            if (playerTeeTime.getReferenceId() == member.getMemberId()) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return false;
    }

    @Override
    public void addNewPlayersInReservation(ArrayList<ReservationTeeTimeExtended> newReservations) {
        try {
            if (newReservations != null && !newReservations.isEmpty()) {
                for (int j = 0; j < newReservations.size(); j++) {
                    ArrayList<PlayerTeeTime> players = new ArrayList<>();
                    if (playerTeeTimesDisabled != null && !playerTeeTimesDisabled.isEmpty()) {
                        for (PlayerTeeTime player : playerTeeTimesDisabled) {
                            makePlayerDisableWithBlock(player);
                            players.add(player);
                        }
                    }
                    for (int i = 0; i < maxPlayers; i++) {
                        PlayerTeeTime player;
                        if (j == 0 && i == 0) {
                            player = getMember().teetimePlayer();
                            if (teeTimeProperties != null) {
                                if (teeTimeProperties.getTeetimeFormattedMemberName() != null && !teeTimeProperties.getTeetimeFormattedMemberName().isEmpty()) {
                                    player.setDisplayName(getMember().getNameOfTeeSheetForPrimaryMember(teeTimeProperties));
                                    player.setFieldName(player.getDisplayName());
                                }
                            }
                            setDefaultResourceForPlayer(player, getMember());
                            getPrivateResource(player, getMember(), course, -1);
                            // Without allowReservationWithoutOwner, the owner row can be neither
                            // clicked nor deleted, so every new reservation keeps its owner.
                            if (teeTimeProperties.isAllowReservationWithoutOwner()) {
                                player.setDeletable(true);
                            } else {
                                player.setEnablePlayerClick(false);
                                player.setDeletable(false);
                            }
                        } else {
                            player = TeeTimeUtils.getTeeTimePlayer();
                            player.setResource(defaultResource);
                        }
                        players.add(player);
                        if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                            player.setAllowWholeDeletePlayer(false);
                        } else {
                            player.setAllowWholeDeletePlayer(true);
                        }
                        player.setShowResource(teeTimeProperties.isShowPlayersResource());
                        if (i >= selectedPlayerIndex) {
                            player.setHidden(true);
                        }

                    }
                    handleIndividualHolesProperty(players);
                    // The rows are added to the shared playerTeeTimes list as well.
                    // addPlayerTeeTime finds a row by its index in that list, so a row missing
                    // from it could not be selected.
                    playerTeeTimes.addAll(players);
                    newReservations.get(j).setPlayers(players);
                }
                convertReservationsToViewable(newReservations, true);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void addPlayerTeeTime(MultiReservationViewable multiReservationViewable) {
        try {
            if (membersloaded) {
                int playerTeeTimeIndex = playerTeeTimes.indexOf(multiReservationViewable.getPlayerTeeTime());
                if (playerTeeTimeIndex != -1) {
                    selectedPlayerTeeTime = multiReservationViewable.getPlayerTeeTime();

                    if (editReservation && editingAllowed) {
                        if (multiReservationViewable.getReservationTeeTime() != null) {
                            if (!selectedPlayerTeeTime.isToBeDecided()) {
                                // An invited-buddy viewer cannot open a row that is already filled
                                // with a known person (reference id > 0) and is not TBD.
                                if (multiReservationViewable.getReservationTeeTime().isViewerIsInvitedBuddy()) {
                                    if (selectedPlayerTeeTime.getReferenceId() > 0) {
                                        return;
                                    }
                                }

                            }
                        }
                    }
                    if (selectedPlayerTeeTime.isEditable()) {
                        selectedPlayerTeeTime.setSelected(true);
                    }
                    for (PlayerTeeTime player : playerTeeTimes) {
                        if (!player.equals(selectedPlayerTeeTime)) {
                            player.setSelected(false);
                        }
                    }
                    if (selectedPlayerTeeTime.getDisplayName() != null) {
                        vOps.setMemberSearchType(MENU_TYPE_MEMBER);
                        if (selectedPlayerTeeTime.isMyGuest()) {
                            vOps.setMemberSearchType(MENU_TYPE_GUEST);
                        } else {
                            if (!Utilities.isObjectNullOrEmpty(buddiesSearched)) {
                                // The buddy menu is chosen only when the row's reference id
                                // matches a searched buddy. With no match the type stays MEMBER,
                                // as set just above.
                                for (Member buddy : buddiesSearched) {
                                    if (buddy.getMemberId().intValue() == selectedPlayerTeeTime.getReferenceId()) {
                                        vOps.setMemberSearchType(MENU_TYPE_BUDDY);
                                        break;
                                    }
                                }
                            } else {
                                vOps.setMemberSearchType(MENU_TYPE_MEMBER);
                            }

                        }
                    } else {
                        vOps.setMemberSearchType(MENU_TYPE_MEMBER);
                    }
                    vOps.refreshGolfers();
                    vOps.showMemberSearch();
                    // The adapter position is the reservation header's index plus the row's
                    // 1-based position in that reservation. For example, a header at 4 and the
                    // third player give 4 + 3 = 7.
                    int reservationTeeTimeIndex = multiReservationViewable.getParentIndex() + (multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
                    multiReservationViewable.getPlayerTeeTime().setSelected(true);
                    vOps.refreshGolfersAt(reservationTeeTimeIndex);
                    vOps.scrollToPlayerPosition(reservationTeeTimeIndex);
                    MemberSearchHolder holder = new MemberSearchHolder(selectedPlayerTeeTime, playerTeeTimes, playerTeeTimeIndex, reservationTeeTimeIndex, null);
                    vOps.addPlayer(holder);
                    if (multiReservationViewable.getPlayerTeeTime() != null) {
                        if (multiReservationViewable.getPlayerTeeTime().getDisplayName() != null && !multiReservationViewable.getPlayerTeeTime().getDisplayName().isEmpty() && !multiReservationViewable.getPlayerTeeTime().isToBeDecided() && verifyGuest(multiReservationViewable.getPlayerTeeTime(), memberGuests)) {
                            vOps.editExternalMember(multiReservationViewable.getPlayerTeeTime().getMemberBuddy());
                        } else if (multiReservationViewable.getPlayerTeeTime().getReferenceType() == 2) {
                            vOps.editExternalMember(multiReservationViewable.getPlayerTeeTime().getMemberBuddy());
                        } else if (multiReservationViewable.getPlayerTeeTime().isMyGuest()) {
                            if (multiReservationViewable.getPlayerTeeTime().getReferenceId() == 0) {
                                vOps.editExternalMember(multiReservationViewable.getPlayerTeeTime().getMemberBuddy());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void applyTeeTimeProperties(TeeTimeProperties teeTimeProperties) {
        try {
            addOrEditPlayers();
            if (teeTimeProperties.getShowNumberOfGolfers() > 0) {
                if (reservationTeeTimes != null && reservationTeeTimes.size() > 1) {
                    vOps.showNoOfGolfers();
                } else {
                    vOps.hideNoOfGolfers();
                }
            } else {
                vOps.hideNoOfGolfers();
            }
            if (teeTimeProperties.isHidePreferredTimesForLotteryRequest()) {
                vOps.hideLottery();
            }
            // Buddies are fetched only in mode 2 when invites are allowed.
            if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2) {
                if (teeTimeProperties.getAllowedInviteBuddies() == 1) {
                    getBuddies(21, memberId, 0);
                }
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void checkForTdbPlayer(TeeTimeProperties teeTimeProperties, Date selectedDate, PlayerTeeTime player, MultiReservationViewable playerTeeTimeView) {
        if (teeTimeProperties != null) {
            if (!tbdRestricted(teeTimeProperties, selectedDate)) {
                if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1 || teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
                    if (player.getReferenceId() != getMemberId()) {
                        player.setShowTbd(true);
                    }
                } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
                    if (player.getReferenceId() != getMemberId()) {
                        player.setShowTbd(true);
                        player.setToBeDecided(true);
                        playerTeeTimeView.setTbdClickable(false);
                    }
                } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 3) {
                    if (player.getReferenceId() != getMemberId() && playerTeeTimeView.getReservationTeeTime().getPlayers().indexOf(player) != 0) {
                        player.setShowTbd(true);
                        player.setToBeDecided(false);
                    }
                } else {
                    return;
                }
                vOps.refreshGolfers();
            }
        }
    }




}
