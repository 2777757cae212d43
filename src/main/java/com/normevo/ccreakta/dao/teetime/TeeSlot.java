/*
 * Holds the state of one tee slot as a mutable bean: its heading, tee-off label and value, status,
 * type, free player slot count, player slots, lottery and group data, cross-over slot, and several
 * view flags. Every accessor only stores or returns its field, with no checks and no derived
 * values. Counts such as noOfFreePlayerSlots are therefore not kept in line with the playerSlots
 * list by this class. The Jackson annotation drops eight properties from JSON in both directions,
 * so those fields carry only values set in code.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.model.event.EventExtended;

import java.util.ArrayList;

/**
 * Jackson skips these eight properties on both write and read. A deserialized slot therefore keeps
 * the field defaults for them (lotteryId 0, the four view flags and loading false, position 0,
 * playerSlots null), whatever the JSON holds. The lottery, lotterySlot and lotteryReservations
 * properties are not listed, so they still travel in JSON.
 */
@JsonIgnoreProperties({"lotteryId", "longTapEnabled", "showFragment", "addSingleReservation", "showReservations", "position", "loading", "playerSlots"})
public class TeeSlot {
    private String heading;
    private String teeOffLabel;
    private int status;
    private int teeOff;
    // Type and type text start as the pair 1 and "Normal". Their setters are independent, so
    // changing one leaves the other as it was.
    private int teeSlotType=1;
    private String teeSlotTypeText="Normal";
    // Stored exactly as set; nothing here derives it from playerSlots, so the two agree only if
    // callers update both.
    private  int noOfFreePlayerSlots=0;
    private ArrayList<PlayerSlot> playerSlots;
    private String availability="";
    private int lotteryId = 0;
    private int timeIntervalOrder = 1;
    private boolean addedInView=false;
    // Boxed so that a slot with no hole value can hold null, apart from any real hole number.
    // Unboxing it to int while it is null throws NullPointerException.
    private Integer availableHole=null;
    public String getAvailability() {
        return availability;
    }
    public boolean isAddedInView() {
        return addedInView;
    }
    public void setAddedInView(boolean addedInView) {
        this.addedInView = addedInView;
    }
    public void setAvailability(String availability) {
        this.availability = availability;
    }
    public String getHeading() {
        return heading;
    }
    public void setHeading(String heading) {
        this.heading = heading;
    }
    public String getTeeOffLabel() {
        return teeOffLabel;
    }
    public void setTeeOffLabel(String teeOffLabel) {
        this.teeOffLabel = teeOffLabel;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getTeeOff() {
        return teeOff;
    }
    public void setTeeOff(int teeOff) {
        this.teeOff = teeOff;
    }
    public int getTeeSlotType() {
        return teeSlotType;
    }
    public void setTeeSlotType(int teeSlotType) {
        this.teeSlotType = teeSlotType;
    }
    public  int getNoOfFreePlayerSlots() {
        return noOfFreePlayerSlots;
    }
    public void setNoOfFreePlayerSlots( int noOfFreePlayerSlots) {
        this.noOfFreePlayerSlots = noOfFreePlayerSlots;
    }
    // Returns the stored list itself, so edits made through it change this slot. It is null until
    // setPlayerSlots is called, and JSON never fills it because the property is ignored.
    public ArrayList<PlayerSlot> getPlayerSlots() {
        return playerSlots;
    }
    public void setPlayerSlots(ArrayList<PlayerSlot> playerSlots) {
        this.playerSlots = playerSlots;
    }
    public int getLotteryId() {
        return lotteryId;
    }
    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public int getTimeIntervalOrder() {
        return timeIntervalOrder;
    }

    public void setTimeIntervalOrder(int timeIntervalOrder) {
        this.timeIntervalOrder = timeIntervalOrder;
    }
    public EventExtended getEvent() {
        return event;
    }

    public void setEvent(EventExtended event) {
        this.event = event;
    }
    private EventExtended event;

    public String getTeeSlotTypeText() {
        return teeSlotTypeText;
    }

    public void setTeeSlotTypeText(String teeSlotTypeText) {
        this.teeSlotTypeText = teeSlotTypeText;
    }
    public Integer getAvailableHole() {
        return availableHole;
    }

    public void setAvailableHole(Integer availableHole) {
        this.availableHole = availableHole;
    }
    public GroupBlock getGroupBlock() {
        return groupBlock;
    }

    public void setGroupBlock(GroupBlock groupBlock) {
        this.groupBlock = groupBlock;
    }

    private GroupBlock groupBlock;


    public boolean isLongTapEnabled() {
        return longTapEnabled;
    }

    public void setLongTapEnabled(boolean longTapEnabled) {
        this.longTapEnabled = longTapEnabled;
    }

    private boolean longTapEnabled=false;

    public boolean isShowFragment() {
        return showFragment;
    }

    public void setShowFragment(boolean showFragment) {
        this.showFragment = showFragment;
    }

    public boolean isAddSingleReservation() {
        return addSingleReservation;
    }

    public void setAddSingleReservation(boolean addSingleReservation) {
        this.addSingleReservation = addSingleReservation;
    }

    public boolean isShowReservations() {
        return showReservations;
    }

    public void setShowReservations(boolean showReservations) {
        this.showReservations = showReservations;
    }

    // Three view flags share one declaration; each starts false and each is excluded from JSON by
    // the class annotation.
    private boolean showFragment=false,addSingleReservation=false,showReservations=false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    public Lottery getLottery() {
        return lottery;
    }

    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    private Lottery lottery;

    public boolean isLotterySlot() {
        return lotterySlot;
    }

    public void setLotterySlot(boolean lotterySlot) {
        this.lotterySlot = lotterySlot;
    }

    // Unlike lotteryId, this flag is not in the ignore list, so it is read from and written to
    // JSON; it starts false.
    private  boolean lotterySlot;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private boolean loading=false;

    // Returns the stored list, which is null until set; unlike playerSlots, this list is
    // serialized to JSON.
    public ArrayList<LotteryReservationTeeTimeExtended> getLotteryReservations() {
        return lotteryReservations;
    }

    public void setLotteryReservations(ArrayList<LotteryReservationTeeTimeExtended> lotteryReservations) {
        this.lotteryReservations = lotteryReservations;
    }

    private ArrayList<LotteryReservationTeeTimeExtended> lotteryReservations;

    public CrossOverTimeSlot getCrossOverTimeSlot() {
        return crossOverTimeSlot;
    }

    public void setCrossOverTimeSlot(CrossOverTimeSlot crossOverTimeSlot) {
        this.crossOverTimeSlot = crossOverTimeSlot;
    }

    private CrossOverTimeSlot crossOverTimeSlot;

}
