package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import android.content.Context;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.LotteryReservationRequest;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTime;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.model.event.Message;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Collections;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {
    int time;
    private final Context context;
    private final TeeTimeVOpsExtended vOps;
    private final boolean editReservation;
    private ArrayList<ReservationTeeTimeExtended> reservationsToSend;
    private ArrayList<Member> buddies;
    private ArrayList<PlayerTeeTime> playersToSend;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<LotteryTime> alternateLotteryTimes;
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes;
    private boolean ignoreWarning;
    private TeeTimeProperties teeTimeProperties;
    private TeeTimeManager teeTimeManager;
    private ResourceTeeTime defaultResource;

    private void onRequestLottery() {
        try {
            if (validateReservation()) {
                ArrayList<LotteryReservationTeeTimeExtended> requestLotteries = new ArrayList<>();
                int count = 0;
                if (!editReservation) {
                    ArrayList<LotteryReservationTeeTimeExtended> reservationsLotteries = new ArrayList<>();
                    for (MultiReservationViewable reservation : reservationViewables) {
                        if (reservation.isLotteryReservation() && reservation.getLotteryReservationTeeTimeExtended() != null) {
                            reservationsLotteries.add(reservation.getLotteryReservationTeeTimeExtended());
                            // getReservationIndex must be a valid index into timeSlotTeeTimes, and
                            // the slot needs at least one tee with a lottery, otherwise this
                            // throws before any request is built.
                            TimeSlotTeeTime slot = timeSlotTeeTimes.get(reservation.getReservationIndex());
                            TeeSlot tSlot = slot.getTees().get(0);
                            reservation.getLotteryReservationTeeTimeExtended().setLotteryId(tSlot.getLottery().getLotteryId());
                            // Each lottery reservation gets its slot time as both earliest and
                            // latest with priority 1, so each pass through this method appends
                            // another copy to the same times list.
                            if (teeTimeProperties.isAllowEarliestAndLatestTimeInRequest() && timeSlotTeeTimes.get(reservation.getReservationIndex()) != null) {
                                LotteryReservationTime time = new LotteryReservationTime(slot.getTime(), slot.getTime(), 1);
                                reservation.getLotteryReservationTeeTimeExtended().getTimes().add(time);
                            }
                        }
                    }
                    if (!teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                        int count1 = 0;
                        for (LotteryReservationTeeTimeExtended l : reservationsLotteries) {
                            // alternateLotteryTimes is indexed in step with the collected
                            // lotteries, so it needs at least as many entries as there are lottery
                            // viewables; a shorter list throws and the outer catch only logs it.
                            if (l != null && l.getTimes() != null && l.getTimes().size() < alternateLotteryTimes.get(count1).getMandatoryNumberOfAlternateTimes()) {
                                vOps.showMessage(context.getString(R.string.str_all_mandatory_timings));
                                return;
                            }
                            count1++;
                        }
                    }
                    for (ReservationTeeTimeExtended reservation : reservationsToSend) {
                        LotteryReservationTeeTimeExtended lotteryTemp = new LotteryReservationTeeTimeExtended(reservation);
                        // Pairs reservations with lotteries by position, so reservationsToSend
                        // must be in the same order as the lottery viewables and no longer than
                        // reservationsLotteries; for example, 3 reservations with 2 lottery
                        // viewables throws on the third and the request is never sent.
                        LotteryReservationTeeTimeExtended lottery = reservationsLotteries.get(count);
                        lotteryTemp.setLotteryId(lottery.getLotteryId());
                        lotteryTemp.setBreakLinkAllow(lottery.isBreakLinkAllow());
                        lotteryTemp.setTimes(lottery.getTimes());
                        lotteryTemp.setLinkGroups(lottery.isLinkGroups());
                        lotteryTemp.setTryOtherCourses(lottery.isTryOtherCourses());
                        lotteryTemp.setLotteryCourses(lottery.getLotteryCourses());
                        lotteryTemp.setExecutionPreference(lottery.getExecutionPreference());
                        requestLotteries.add(lotteryTemp);
                        // A reservation id of 0 marks a reservation that does not exist yet, which
                        // is flagged as the viewer's own.
                        if (lotteryTemp.getReservationId() == 0) {
                            lotteryTemp.setViewerReservation(true);
                        }
                        count++;
                    }
                } else {
                    LotteryReservationTeeTimeExtended currentMemberLottery = null;
                    if (reservationViewables != null && !reservationViewables.isEmpty()
                            && reservationViewables.get(0).getLotteryReservationTeeTimeExtended() != null && reservationViewables.get(0).getType() == 1) {
                        currentMemberLottery = reservationViewables.get(0).getLotteryReservationTeeTimeExtended();
                    }
                    if (currentMemberLottery != null) {
                        for (ReservationTeeTimeExtended reservation : reservationsToSend) {
                            LotteryReservationTeeTimeExtended lotteryTemp = new LotteryReservationTeeTimeExtended(reservation);
                            // Every request in edit mode takes its lottery id, link settings and
                            // break-link flag from the reservation's lottery, but its times from
                            // the first viewable, which must be of type 1.
                            lotteryTemp.setLotteryId(getReservationLottery().getLotteryId());
                            lotteryTemp.setBreakLinkAllow(getReservationLottery().isBreakLinkAllow());
                            lotteryTemp.setTimes(currentMemberLottery.getTimes());
                            lotteryTemp.setLinkGroups(getReservationLottery().isLinkGroups());
                            requestLotteries.add(lotteryTemp);
                        }
                    }

                    if(getReservationLottery()!=null&&getReservationLottery().getTimes()!=null){
                        if (teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                            for (LotteryReservationTime reservationTime : getReservationLottery().getTimes()) {
                                if (reservationTime.getPriority() == 1) {
                                    // Adds only the first priority-1 time from the existing
                                    // reservation to the first request; requestLotteries is empty
                                    // when no current-member lottery was found, which throws and
                                    // is caught below.
                                    requestLotteries.get(0).getTimes().add(reservationTime);
                                    break;
                                }

                            }
                        }
                    }
                    if (!teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                        for (LotteryReservationTeeTimeExtended l : requestLotteries) {
                            // count is still 0 here in the edit path, because it is only advanced
                            // in the create path, so the first request is checked against the
                            // first alternate-times entry.
                            if (l != null && l.getTimes() != null && l.getTimes().size() < alternateLotteryTimes.get(count).getMandatoryNumberOfAlternateTimes()) {
                                vOps.showMessage(context.getString(R.string.str_all_mandatory_timings));
                                return;
                            }
                            count++;
                        }
                    }
                }


                // Loaders are shown only after every validation has passed, so an early return
                // above never leaves them spinning; the callback hides them before handling any
                // outcome.
                vOps.showLoadersForLotteryReservations();
                if (ignoreWarning) {
                    for (LotteryReservationTeeTimeExtended l : requestLotteries) {
                        l.setIgnoreWarning(true);
                    }
                }
                // With earliest/latest times enabled, each request's time list is reversed in
                // place before sending, so the list shared with the viewable is reordered too; a
                // second pass through this method (after confirming a warning) sees the reversed
                // order.
                if (teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                    for (LotteryReservationTeeTimeExtended l : requestLotteries) {
                        if (l.getTimes() != null && !l.getTimes().isEmpty()) {
                            Collections.reverse(l.getTimes());
                        }

                    }
                }
                teeTimeManager.requestLotteries(new LotteryReservationRequest(requestLotteries), new OnFetchData() {
                    @Override
                    public void receivedData(Response<?> response) {
                        vOps.hideLoadersForLotteryReservations();
                        if (response.isValid()) {
                            // Code "20" is treated as success: the first message, or the response
                            // message when there is none, is shown and closing it navigates back.
                            if (response.getResponseCode().equalsIgnoreCase("20")) {
                                ArrayList<Message> message = (ArrayList<Message>) response.getResponse();
                                if (message != null && !message.isEmpty()) {
                                    vOps.showInformationDialogWithSingleButton(message.get(0).getMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            vOps.navigateBack();
                                        }
                                    });
                                } else vOps.showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        vOps.navigateBack();
                                    }
                                });
                            } else if (response.getResponseCode().equalsIgnoreCase("10")) {
                                ArrayList<Message> messages = (ArrayList<Message>) response.getResponse();
                                if (messages == null) {
                                    return;
                                }
                                // Assumes a non-empty list when the code is "10"; an empty list
                                // throws here and is only logged by the outer catch, leaving the
                                // loaders already hidden and no dialog shown.
                                if (messages.get(0).getMessageType() == 2) {
                                    vOps.showInformationDialogWithSingleButton(messages.get(0).getMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            vOps.navigateBack();
                                        }
                                    });
                                } else {
                                    // The default text is the response message; a non-empty
                                    // sub-message list replaces it with one line per entry.
                                    String meg = response.getResponseMessage();
                                    if (messages.get(0).getMessages() != null && !messages.get(0).getMessages().isEmpty()) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (String s : messages.get(0).getMessages()) {
                                            stringBuilder.append(s);
                                            stringBuilder.append("\n");
                                        }
                                        meg = stringBuilder.toString();
                                    }
                                    vOps.showInfoDialogWithCallBack("", meg, "Yes", "No", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            // Confirming the warning sets ignoreWarning and reruns
                                            // the whole request, so every lottery in the new
                                            // request carries the ignore flag; the flag is never
                                            // reset here, so later requests from this instance
                                            // also ignore warnings.
                                            ignoreWarning = true;
                                            onRequestLottery();
                                        }
                                    }, new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {

                                        }
                                    }, null);
                                }
                            } else {
                                vOps.showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        vOps.navigateBack();
                                    }
                                });
                            }

                        } else vOps.showMessage(response.getResponseMessage());
                    }


                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void removeUnSelectedPlayers(String displayName) {
        try {
            for (PlayerTeeTime player : playersToSend) {
                // Hides every visible, decided player whose display name matches without regard to
                // case, so players sharing a name are all hidden; players still to be decided are
                // kept.
                if (!player.isHidden() && player.getDisplayName().equalsIgnoreCase(displayName) && !player.isToBeDecided()) {
                    player.setHidden(true);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void saveBuddies(ArrayList<Member> buddies) {
        // Both branches clear the stored list, so an empty argument empties the stored buddies
        // rather than keeping the old ones; the argument must not be the same list as
        // this.buddies, or clearing would empty it before the copy.
        if (!buddies.isEmpty()) {
            this.buddies.clear();
            this.buddies.addAll(buddies);
        } else this.buddies.clear();
    }

    private void setDefaultResourceForPlayer(PlayerTeeTime playerTeeTime, Member member) {
        try {
            // falls back to the default resource when the member's own resource is not found
            boolean shouldSetDefault = true;
            // Looks up the member's resource only when the current member has a non-empty default
            // resource and a resource list exists; resources without a name are skipped even when
            // the id matches.
            if (getMember().getDefaultTeeTimeResource() != null && !getMember().getDefaultTeeTimeResource().isEmpty()
                    && getResources() != null && member.getDefaultTeeTimeResource() != null) {
                int id = getResourceID(member);
                for (ResourceTeeTime resource : getResources()) {
                    if (resource.getResourceName() != null) {
                        if (id == resource.getResourceID()) {
                            playerTeeTime.setResource(resource);
                            shouldSetDefault = false;
                            break;
                        }
                    }
                }
            }
            if (shouldSetDefault) {
                playerTeeTime.setResource(defaultResource);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    private void showHidePlayerResources(ArrayList<PlayerTeeTime> participants) {

        try {
            for (PlayerTeeTime participant : participants) {
                // When player resources are hidden by the properties, each participant keeps its
                // current show flag.
                if (teeTimeProperties.isShowPlayersResource()) {
                    if (getResources() == null || getResources().isEmpty()) participant.setShowResource(false);
                    else participant.setShowResource(true);
                }
            }
            vOps.showWholeView();
            // The whole view is shown and the hold timer starts only after every participant is
            // updated; an exception while updating skips both.
            startTimer(getTeeTimeProperties().getHoldTime());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    private void showLastReservations() {
        try {
            if (reservationViewables != null && !reservationViewables.isEmpty()) {
                for (MultiReservationViewable viewable : reservationViewables) {
                    // Only viewables of type 1 get their last reservations shown, and the golfer
                    // list is refreshed once afterwards.
                    if (viewable.getType() == 1) {
                        viewable.setShowLastReservations(true);
                    }
                }
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


}
