package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.common.Reservee;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTime;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeUtils;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {
    private final TeeTimeVOpsExtended vOps;

    private int minimumPlayers;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private ArrayList<PlayerTeeTime> playerTeeTimes;
    private ArrayList<PlayerTeeTime> playerTeeTimesDisabled;
    private ArrayList<ReservationTeeTimeExtended> lastReservations;
    private ReservationTeeTimeExtended reservationTeeTime;
    private MultiReservationViewable multiReservationViewableLottery;
    private TeeTimeProperties teeTimeProperties;
    private TeeSlot teeSlot;
    private Course course;
private int maxPlayers;
private int selectedHoles;
    int time;

    private boolean groupBlockSlot;
    private ArrayList<ArrayList<Integer>> groupIds;

    private ArrayList<Course> courses;



    private ArrayList<LotteryTimeModel> lotteryTimings;

    private String earlistTiming;
    private String latestTiming;

    private ArrayList<String> selectedTimings;

    private HashMap<Integer, ArrayList<LotteryTimeModel>> lotteryTimeModelHashMap;
    @Override
    public void handleAlternateTimingsEdit(final LotteryTime lotteryTime, LotteryReservationTeeTimeExtended lotteryReservationTeeTime, boolean isSaved) {
        try {
            if (lotteryTime != null && !lotteryTime.getTimings().isEmpty()) {
                // selectedTimings is a shared field, so it is emptied before the saved times are
                // loaded. Otherwise timings from an earlier edit would pile up.
                selectedTimings.clear();
                // A mandatory count of 0 is raised to 1, so at least the first timing is always
                // flagged mandatory. This changes the passed LotteryTime itself, not a copy.
                if(lotteryTime.getMandatoryNumberOfAlternateTimes()==0){
                    lotteryTime.setMandatoryNumberOfAlternateTimes(1);
                }
                int count = 0;
                lotteryTimings = new ArrayList<>();
                int mandatoryAlternateTimes = lotteryTime.getMandatoryNumberOfAlternateTimes();
                for(LotteryReservationTime time:lotteryReservationTeeTime.getTimes())
                {
                    selectedTimings.add(time.getRequestStartTime());
                    // The first mandatoryAlternateTimes timings are flagged mandatory and the rest
                    // optional. With a mandatory count of 2 and three saved times, the flags are
                    // true, true, false.
                    lotteryTimings.add(new LotteryTimeModel(count,time.getRequestStartTime(),count<mandatoryAlternateTimes));
                    count++;
                }
                // Key 0 always holds the timing models rebuilt from this reservation, replacing
                // whatever that key held before.
                lotteryTimeModelHashMap.put(0,lotteryTimings);
                StringBuilder stringBuilder = new StringBuilder();
                if (selectedTimings != null && !selectedTimings.isEmpty()) {
                    for (String timing : selectedTimings)
                        stringBuilder.append(timing + ", ");
                    String selected = stringBuilder.toString().trim();
                    // Joining with ", " and trimming leaves one trailing comma, which is cut here.
                    // For example, "7:00, 7:10, " trims to "7:00, 7:10," and then becomes "7:00,
                    // 7:10".
                    selected = selected.substring(0, selected.length() - 1);
                    vOps.showLotteryTimings(selected);
                }
                // This fills in missing course names by matching course ids against the known
                // courses. Names that are already set are never overwritten.
                for(LotteryRequestCourse requestCourse:lotteryReservationTeeTime.getLotteryCourses()){
                    for(Course course1:courses){
                        if(requestCourse.getCourseId()==course1.getCourseId()){
                            if(requestCourse.getCourseName()==null){
                                requestCourse.setCourseName(course1.getCourseName());
                                // The break leaves the inner loop only after a name has been
                                // filled in. If a match already has a name, the search goes on
                                // through the remaining courses.
                                break;
                            }
                        }
                    }
                }
            }else{
                // This message is shown when lotteryTime is null or has no timings. In that case
                // none of the fields are touched.
                vOps.showMessage("Lottery alternate timings not found");
            }
        }catch (Exception e){
            Utilities.log(e);
        }

    }

    @Override
    public void handleBreakLink(boolean status) {
        // Only type 1 entries that carry a lottery reservation get the flag. The other entries are
        // left unchanged.
        if(reservationViewables!=null){
            for(MultiReservationViewable viewable:reservationViewables){
                if(viewable.getType()==1){
                    if(viewable.getLotteryReservationTeeTimeExtended()!=null){
                        viewable.getLotteryReservationTeeTimeExtended().setBreakLinkAllow(status);
                    }
                }
            }
        }
    }

    @Override
    public void handleEarliestAndLatestTimings(String start, String end,boolean isSaved) {
        // If either bound is null the call is ignored, and no message is shown.
        if(start==null || end==null){
            return;
        }
        try {

            // A saved range is applied to every type 1 lottery entry and stored in the
            // earliest/latest fields. An unsaved range only updates the single entry held in
            // multiReservationViewableLottery.
            if(isSaved){
                earlistTiming = start;
                latestTiming = end;
                String earliestTime = earlistTiming;
                String latestTime = latestTiming;
                vOps.showLotteryTimings("Earliest: " + earliestTime + " and Latest: " + latestTime);
                for(MultiReservationViewable reservationViewable:reservationViewables){
                    if(reservationViewable.getType()==1){
                        if(reservationViewable.getLotteryReservationTeeTimeExtended()!=null){
                            if(reservationViewable.getLotteryReservationTeeTimeExtended().getTimes()!=null){
                                reservationViewable.getLotteryReservationTeeTimeExtended().getTimes().clear();
                                ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
                                // All earlier requested times are replaced by one start-to-end
                                // range of type 2, so any list of alternate times is discarded.
                                lotteryReservationTimes.add(new LotteryReservationTime(start, end, 2));
                                reservationViewable.getLotteryReservationTeeTimeExtended().setTimes(lotteryReservationTimes);
                                // Each changed entry is refreshed by its parent index, so only the
                                // affected group is redrawn.
                                vOps.refreshGolfersAt(reservationViewable.getParentIndex());
                            }
                        }
                    }
                    for(LotteryRequestCourse requestCourse:reservationViewable.getLotteryReservationTeeTimeExtended().getLotteryCourses()){
                        for(Course course1:courses){
                            if(requestCourse.getCourseId()==course1.getCourseId()){
                                if(requestCourse.getCourseName()==null){
                                    requestCourse.setCourseName(course1.getCourseName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }else {
                if(multiReservationViewableLottery!=null){
                    if(multiReservationViewableLottery.getLotteryReservationTeeTimeExtended()!=null){
                        if(multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getTimes()!=null){
                            multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getTimes().clear();
                            ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
                            lotteryReservationTimes.add(new LotteryReservationTime(start, end, 2));
                            multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().setTimes(lotteryReservationTimes);
                            for(LotteryRequestCourse requestCourse:multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getLotteryCourses()){
                                for(Course course1:courses){
                                    if(requestCourse.getCourseId()==course1.getCourseId()){
                                        if(requestCourse.getCourseName()==null){
                                            requestCourse.setCourseName(course1.getCourseName());
                                            break;
                                        }
                                    }
                                }
                            }
                            vOps.refreshGolfersAt(multiReservationViewableLottery.getParentIndex());
                        }
                    }
                }
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void handleHoles(int holes) {
        try {
            switch (holes) {
                case 9:
                    vOps.mark9Holes(holes);
                    //this portion is done for individual holes property of reservations
                    if (teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                        if (reservationViewables != null) {

                            for (MultiReservationViewable viewable : reservationViewables) {
                                manageIndividualHoles(viewable,true);

                            }
                        }
                    }
                    break;
                case 18:
                    vOps.mark18Holes(holes);
                    break;
            }
            // The value is stored even when it is neither 9 nor 18. In that case the switch marks
            // nothing in the view, but reservations still receive the value.
            this.selectedHoles = holes;
            if (reservationTeeTimes != null) {
                for (ReservationTeeTimeExtended reservationTeeTime : reservationTeeTimes) {
                    // Only reservations whose available hole is 0 take the global choice. Within
                    // them, only players marked holes-editable are changed.
                    if (reservationTeeTime.getAvailableHole() == 0) {
                        reservationTeeTime.setHoles(selectedHoles);
                        if (reservationTeeTime.getPlayers() != null) {
                            for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                                if (playerTeeTime.isHolesEditable()) {
                                    playerTeeTime.setHoles(selectedHoles);
                                }
                            }
                        }
                    }
                }
            }
            vOps.refreshGolfers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void handleHolesIndividual(int hole, MultiReservationViewable viewable) {
        try {
            ReservationTeeTimeExtended recentReservation = viewable.getReservationTeeTime();
            // Picking the value the reservation already has flips it: a 9 becomes 18 and an 18
            // becomes 9. Any other value passes through unchanged.
            if (recentReservation.getHoles() == hole) {
                if (hole == 9) {
                    hole = 18;
                } else if (hole == 18) {
                    hole = 9;
                }
            }
            // Unlike the global handler, this sets every player's holes without checking whether
            // the player is holes-editable.
            if (recentReservation.getAvailableHole() == 0) {
                recentReservation.setHoles(hole);

                if (recentReservation.getPlayers() != null) {
                    for (PlayerTeeTime teeTimePlayer : recentReservation.getPlayers()) {
                        teeTimePlayer.setHoles(hole);

                    }
                }
            }
            vOps.refreshGolfers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void handleLastReservations(final int reservationIndex) {
        try{
            vOps.showTeeTimeLastReservationsDialog(lastReservations, new OnReceivedCallBack() {
                @Override

                public void onReceived(Object data, int data1) {
                    // The callback fires after the dialog closes, so reservationTeeTimes is
                    // checked again at that point.
                    if(reservationTeeTimes==null)
                    {
                        return;

                    }
                    try {
                        ReservationTeeTimeExtended reservationTeeTimeExtended = (ReservationTeeTimeExtended) data;
                        // A null selection or one with no players gets the same minimum-players
                        // message as a short list.
                        if (reservationTeeTimeExtended==null || reservationTeeTimeExtended.getPlayers() == null
                                || !checkForMinimumPlayerForLastReservations(reservationTeeTimeExtended.getPlayers())) {
                            vOps.showMessage("Member can't be less then "+minimumPlayers);
                            return;
                        }

                        if(groupBlockSlot){
                            if(groupIds!=null && !groupIds.isEmpty())
                            {
                                ArrayList<PlayerTeeTime> teeTimePlayerSlots = reservationTeeTimeExtended.getPlayers();
                                // Only the first group's ids are checked. Every player in the
                                // chosen reservation must appear in that group.
                                ArrayList<Integer> mainIds = groupIds.get(0);
                                for (Reservee teeTimePlayerSlot : teeTimePlayerSlots) {
                                    if (!mainIds.contains(teeTimePlayerSlot.getReferenceId())) {
                                        String displayName = teeTimePlayerSlot.getDisplayName();
                                        vOps.showMessage("Member "+displayName+" is not allowed in this group");
                                        return;
                                    }
                                }
                            }
                        }
                        if (reservationTeeTimes != null && !reservationTeeTimes.isEmpty()) {
                            Date date = Utilities.getDateFromCustomFormat(getCourseViewTeeTime().getDate(), "MM/dd/yyyy");
                            // When TBD is restricted for the reservation's date, one to-be-decided
                            // player is enough to reject the whole selection.
                            if (tbdRestricted(teeTimeProperties, date)) {
                                boolean temp = false;
                                for (PlayerTeeTime teeTimePlayerSlot : reservationTeeTimeExtended.getPlayers()) {
                                    if (teeTimePlayerSlot.isToBeDecided()) {
                                        vOps.showMessage("TBD reservation is restricted");
                                        temp = true;
                                        break;
                                    }
                                }
                                if (temp)
                                    return;
                            }

                            ArrayList<PlayerTeeTime> teeTimePlayerSlots = new ArrayList<>();
                            // An index of -1 copies the chosen players into every reservation, and
                            // the flat playerTeeTimes list is rebuilt from scratch.
                            if (reservationIndex == -1) {
                                playerTeeTimes.clear();
                                for (int i = 0; i < reservationTeeTimes.size(); i++) {
                                    teeTimePlayerSlots = new ArrayList<>();
                                    ArrayList<PlayerTeeTime> list = reservationTeeTimes.get(i).getPlayers();
                                    // Each reservation keeps its own slot count. If the counts are
                                    // equal, the players are copied one to one. If the chosen
                                    // reservation has more players, the extras are dropped. If it
                                    // has fewer, the remaining slots get blank players from
                                    // TeeTimeUtils. For example, 4 slots filled from 2 players
                                    // gives the 2 players plus 2 blanks.
                                    if (reservationTeeTimeExtended.getPlayers().size() == list.size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(i).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() < reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(i).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() > reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(i).getPlayers().size(); j++) {
                                            PlayerTeeTime teeTimePlayer;
                                            if (j < reservationTeeTimeExtended.getPlayers().size()) {
                                                teeTimePlayer = reservationTeeTimeExtended.getPlayers().get(j);
                                            } else {
                                                teeTimePlayer = TeeTimeUtils.getTeeTimePlayer();
                                                // A blank slot stays visible only when
                                                // getShowNumberOfGolfers() is 0. Otherwise it is
                                                // hidden.
                                                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                                    teeTimePlayer.setHidden(false);
                                                } else {
                                                    teeTimePlayer.setHidden(true);
                                                }
                                            }
                                            teeTimePlayerSlots.add(teeTimePlayer);
                                        }
                                    }
                                    handleIndividualHolesProperty(teeTimePlayerSlots);
                                    playerTeeTimes.addAll(teeTimePlayerSlots);
                                    reservationTeeTimes.get(i).setPlayers(teeTimePlayerSlots);
                                }
                            } else {
                                // With a single reservation, the flat list is cleared and the
                                // disabled players are kept.
                                if (reservationTeeTimes.size() == 1) {
                                    playerTeeTimes.clear();
                                    ArrayList<PlayerTeeTime> list = reservationTeeTimes.get(reservationIndex).getPlayers();
                                    if (reservationTeeTimeExtended.getPlayers().size() == list.size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() < reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() > reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            PlayerTeeTime teeTimePlayer;
                                            if (j < reservationTeeTimeExtended.getPlayers().size()) {
                                                teeTimePlayer = reservationTeeTimeExtended.getPlayers().get(j);
                                            } else {
                                                teeTimePlayer = TeeTimeUtils.getTeeTimePlayer();
                                                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                                    teeTimePlayer.setHidden(false);
                                                } else {
                                                    teeTimePlayer.setHidden(true);
                                                }
                                            }
                                            teeTimePlayerSlots.add(teeTimePlayer);
                                        }
                                    }
                                    //in case of one reservation
                                    if(playerTeeTimesDisabled!=null && !playerTeeTimesDisabled.isEmpty()){
                                        // The disabled players are put back at the front, so this
                                        // reservation can end up with more entries than its slot
                                        // count.
                                        teeTimePlayerSlots.addAll(0,playerTeeTimesDisabled);
                                    }
                                    handleIndividualHolesProperty(teeTimePlayerSlots);
                                    playerTeeTimes.addAll(teeTimePlayerSlots);
                                    reservationTeeTimes.get(reservationIndex).setPlayers(teeTimePlayerSlots);
                                } else {
                                    // With several reservations, only this reservation's old
                                    // players are removed from the flat list. The other
                                    // reservations' players stay in it, and the new ones are
                                    // appended at the end.
                                    ArrayList<PlayerTeeTime> list = reservationTeeTimes.get(reservationIndex).getPlayers();
                                    if(list!=null){
                                        if(playerTeeTimes!=null) {
                                            playerTeeTimes.removeAll(list);
                                        }
                                    }
                                    if (reservationTeeTimeExtended.getPlayers().size() == list.size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() < reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() > reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            PlayerTeeTime teeTimePlayer;
                                            if (j < reservationTeeTimeExtended.getPlayers().size()) {
                                                teeTimePlayer = reservationTeeTimeExtended.getPlayers().get(j);
                                            } else {
                                                teeTimePlayer = TeeTimeUtils.getTeeTimePlayer();
                                                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                                    teeTimePlayer.setHidden(false);
                                                } else {
                                                    teeTimePlayer.setHidden(true);
                                                }
                                            }
                                            teeTimePlayerSlots.add(teeTimePlayer);
                                        }
                                    }
                                    handleIndividualHolesProperty(teeTimePlayerSlots);
                                    playerTeeTimes.addAll(teeTimePlayerSlots);
                                    reservationTeeTimes.get(reservationIndex).setPlayers(teeTimePlayerSlots);

                                }
                            }
                            // The view's players are cleared before the entries are rebuilt from
                            // reservationTeeTimes. This keeps old rows from staying alongside the
                            // new ones.
                            vOps.clearPlayers();
                            convertReservationsToViewable(reservationTeeTimes,false);

                            if (reservationIndex != -1) {
                                // The golfer count is capped at maxPlayers. When
                                // getShowNumberOfGolfers() is 0 and the tee slot has player slots,
                                // the slot count is used instead. The value passed on is
                                // zero-based, so 3 players gives index 2.
                                int selectedPlayerIndex = reservationTeeTimeExtended.getPlayers().size();
                                if(selectedPlayerIndex>maxPlayers){
                                    selectedPlayerIndex = maxPlayers;
                                }
                                if(teeTimeProperties.getShowNumberOfGolfers()==0){
                                    if(teeSlot.getPlayerSlots()!=null) {
                                        selectedPlayerIndex = teeSlot.getPlayerSlots().size();
                                    }
                                }
                                // Only the first type 1 entry for the chosen reservation index is
                                // selected.
                                for(MultiReservationViewable viewable:reservationViewables){
                                    if(viewable.getType()==1){
                                        if(viewable.getReservationIndex()==reservationIndex){
                                            onSelectGolfer(viewable,selectedPlayerIndex-1);
                                            break;
                                        }
                                    }
                                }

                            } else {
                                int selectedPlayerIndex = reservationTeeTimeExtended.getPlayers().size();
                                if(selectedPlayerIndex>maxPlayers){
                                    selectedPlayerIndex = maxPlayers;
                                }
                                if(teeTimeProperties.getShowNumberOfGolfers()==0){
                                    if(teeSlot.getPlayerSlots()!=null) {
                                        selectedPlayerIndex = teeSlot.getPlayerSlots().size();
                                    }
                                }
                                // For -1, the same zero-based count is applied globally, both as
                                // the selected and as the shown golfer index.
                                onGlobalGolfer(selectedPlayerIndex-1,selectedPlayerIndex-1);
                            }
                        }
                    }catch (Exception e){
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }

            });
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
