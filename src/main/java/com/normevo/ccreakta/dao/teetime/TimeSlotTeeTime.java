/*
 * Holds one tee-sheet row, made of a time string and the TeeSlot entries booked at that time,
 * together with the display state a list needs to draw it: cell type, expanded and detail flags,
 * last-group flag, positions, tee-off type and label, and status. A row can be duplicated in two
 * ways. The copy constructor gives the copy its own tee list, while clone() leaves the copy and
 * the source sharing one list. Jackson skips four of the properties, so they exist only in memory.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment;

import java.util.ArrayList;

/**
 * Jackson neither reads nor writes position, playerPosition, longTapEnabled or
 * newLotteryReservation. After parsing they keep their Java defaults (0 or false), and they never
 * appear in serialized output.
 */
@JsonIgnoreProperties({"position", "playerPosition", "longTapEnabled", "newLotteryReservation"})
public class TimeSlotTeeTime implements  Cloneable{
    private ArrayList<TeeSlot> tees;// list of teeslots at a perticular time
    private String time;
    // Holds whatever int the caller sets. The copy constructor carries it over through
    // getCondition and setCondition.
    private int condition;
    // Starts at 1, the same as parentTeeOffType. A copy takes the source's value through
    // setTeeOffType.
    private int teeOffType = 1;

    public int getTeeOffType() {
        return teeOffType;
    }

    public void setTeeOffType(int teeOffType) {
        this.teeOffType = teeOffType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    // Collapsed by default. The copy constructor reads this field directly instead of calling
    // isExpanded().
    private boolean expanded=false;
    private boolean isDetailCell=false;

    public boolean isDetailCell() {
        return isDetailCell;
    }

    public boolean isLastGroupOfCell() {
        return isLastGroupOfCell;
    }

    public void setIsLastGroupOfCell(boolean isLastGroupOfCell) {
        this.isLastGroupOfCell = isLastGroupOfCell;
    }

    // This flag defaults to true, unlike the other boolean state, so a new row counts as the last
    // group of its cell until told otherwise.
    private boolean isLastGroupOfCell=true;
    public void setIsDetailCell(boolean isDetailCell) {
        this.isDetailCell = isDetailCell;
    }



    private int playerInfoNo = 0;

    // Builds a separate row from another one. The tee list becomes a new ArrayList holding the
    // same TeeSlot objects, so adding or removing slots on the copy leaves the source's list
    // alone, while edits to a TeeSlot show in both. The source's tees must not be null, because
    // new ArrayList(null) throws NullPointerException.
    public TimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        super();
        setTime(timeSlotTeeTime.getTime());
        setTees(new ArrayList(timeSlotTeeTime.getTees()));
        setCellType(timeSlotTeeTime.getCellType());
        setCondition(timeSlotTeeTime.getCondition());
        setExpanded(timeSlotTeeTime.expanded);

        setParentTeeOffType(timeSlotTeeTime.getParentTeeOffType());
        setPlayerInfoNo(timeSlotTeeTime.getPlayerInfoNo());
        setStatus(timeSlotTeeTime.getStatus());
        setTeeOffTypeText(timeSlotTeeTime.getTeeOffTypeText());
        // The two cell flags are copied field to field, because their setters are named
        // setIsDetailCell and setIsLastGroupOfCell rather than following the usual bean pattern.
        isDetailCell=timeSlotTeeTime.isDetailCell;
        isLastGroupOfCell=timeSlotTeeTime.isLastGroupOfCell;
        setOnlineAcivityAllowed(timeSlotTeeTime.isOnlineAcivityAllowed());
        setTeeOffType(timeSlotTeeTime.getTeeOffType());
        setPosition(timeSlotTeeTime.getPosition());
        setHideTees(timeSlotTeeTime.isHideTees());
        setPlayerPosition(timeSlotTeeTime.getPlayerPosition());
        setDefaultSelection(timeSlotTeeTime.isDefaultSelection());
        setLongTapEnabled(timeSlotTeeTime.isLongTapEnabled());
        setNewLotteryReservation(timeSlotTeeTime.isNewLotteryReservation());

    }

    public TimeSlotTeeTime() {

    }

    // Object.clone makes a field-by-field copy, so the clone and the source share one tees list,
    // and adding or removing a slot through either shows in both. Because the class implements
    // Cloneable, super.clone() does not throw here.
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setTees(ArrayList<TeeSlot> tees) {
        this.tees = tees;
    }

    public ArrayList<TeeSlot> getTees() {
        return tees;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }
    private int parentTeeOffType = 1;
    // Defaults to an empty string rather than null, so callers can compare it without a null check
    // until setParentTime is called.
    private String parentTime = "";

    public int getParentTeeOffType() {
        return parentTeeOffType;
    }

    public void setParentTeeOffType(int parentTeeOffType) {
        this.parentTeeOffType = parentTeeOffType;
    }

    public String getParentTime() {
        return parentTime;
    }

    public void setParentTime(String parentTime) {
        this.parentTime = parentTime;
    }

    public int getPlayerInfoNo() {
        return playerInfoNo;
    }

    public void setPlayerInfoNo(int playerInfoNo) {
        this.playerInfoNo = playerInfoNo;
    }

    public TeeSheetInfoFragment.TeeSheetCellType getCellType() {
        return cellType;
    }

    public void setCellType(TeeSheetInfoFragment.TeeSheetCellType cellType) {
        this.cellType = cellType;
    }

    // A new row is a normal tee cell until setCellType changes it. The copy constructor carries
    // the source's type over.
    private TeeSheetInfoFragment.TeeSheetCellType cellType =TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL;
    // This label is shown until setTeeOffTypeText replaces it. It is independent of the numeric
    // teeOffType.
    private String teeOffTypeText = "Single Tee";

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // Starts at 1. The copy constructor takes the source's value through setStatus.
    private int status = 1;

    public String getTeeOffTypeText() {
        return teeOffTypeText;
    }

    public void setTeeOffTypeText(String teeOffTypeText) {
        this.teeOffTypeText = teeOffTypeText;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    // Online activity is allowed by default. A copy inherits the source's setting.
    private boolean onlineAcivityAllowed = true;

    public boolean isOnlineAcivityAllowed() {
        return onlineAcivityAllowed;
    }

    public void setOnlineAcivityAllowed(boolean onlineAcivityAllowed) {
        this.onlineAcivityAllowed = onlineAcivityAllowed;
    }
    // Both position fields start at 0 and are ignored by Jackson, so only code sets them after a
    // row is parsed.
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private boolean hideTees;
    private int playerPosition;
    private boolean defaultSelection;
    private boolean longTapEnabled=false;

    public boolean isLongTapEnabled() {
        return longTapEnabled;
    }

    public void setLongTapEnabled(boolean longTapEnabled) {
        this.longTapEnabled = longTapEnabled;
    }

    private boolean newLotteryReservation;

    public boolean isHideTees() {
        return hideTees;
    }

    public void setHideTees(boolean hideTees) {
        this.hideTees = hideTees;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public boolean isDefaultSelection() {
        return defaultSelection;
    }

    public void setDefaultSelection(boolean defaultSelection) {
        this.defaultSelection = defaultSelection;
    }
    public boolean isNewLotteryReservation() {
        return newLotteryReservation;
    }

    public void setNewLotteryReservation(boolean newLotteryReservation) {
        this.newLotteryReservation = newLotteryReservation;
    }

}
