/*
 * Holds one entry for a multi-reservation view: the reservation shown, an optional player and
 * lottery reservation, player limits, indexes that place the entry among others, and a set of
 * display flags. It has no logic of its own. Callers build it through one of the two constructors,
 * adjust flags and indexes with setters, and then read them back. The constructors fill different
 * fields: the first sets a type and a player, and the second sets a reservation index while
 * leaving type at 1 and the player null.
 */
package com.normevo.ccreakta.dao.teetime;

public class MultiReservationViewable {
    /**
     * Defaults to 1. Only the first constructor or setType changes it, so an entry built with the
     * reservation-index constructor reports type 1 unless setType is called later.
     */
    private int type = 1;
    private PlayerTeeTime playerTeeTime;
    private ReservationTeeTimeExtended reservationTeeTime;
    /**
     * Neither constructor sets this field, so it stays null until
     * setLotteryReservationTeeTimeExtended is called.
     */
    private LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended;
    private int maxPlayer;
    /**
     * selectedIndex, parentIndex and reservationIndex are plain positions with no range checks.
     * parentIndex is set only through its setter and is 0 by default.
     */
    private int selectedIndex;
    private int parentIndex;
    private int reservationIndex;
    /**
     * imgCross, editable, showIndividualHeader, showLotteryPanel, tbdClickable and
     * showLastReservations start true, so a caller must clear each one explicitly to switch it
     * off.
     */
    private boolean imgCross = true;
    private boolean hidden;
    private boolean editable = true ;
    private  boolean showIndividualHeader = true;
    private  boolean showLotteryPanel = true;
    private  boolean tbdClickable = true;
    /**
     * freeSlots and minPlayer both start at 0. Neither is checked against maxPlayer, so a minimum
     * above the maximum is stored as given.
     */
    private  int freeSlots = 0;
    private  int minPlayer;
    private boolean showBackButton = false;
    private boolean showLastReservations = true;
    private boolean showCrossOverTime = false;
    private boolean lotteryReservation;
    private boolean showTryOtherCourse = false;


    /**
     * Sets type, player, reservation, maxPlayer and selectedIndex. reservationIndex and
     * parentIndex stay 0 and the lottery reservation stays null.
     */
    public MultiReservationViewable(int type, PlayerTeeTime playerTeeTime, ReservationTeeTimeExtended reservationTeeTime, int maxPlayer, int selectedIndex) {
        this.type = type;
        this.playerTeeTime = playerTeeTime;
        this.reservationTeeTime = reservationTeeTime;
        this.maxPlayer = maxPlayer;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Leaves playerTeeTime null and type at its default of 1, so anything calling getPlayerTeeTime
     * on an entry built this way must handle null.
     */
    public MultiReservationViewable(ReservationTeeTimeExtended reservationTeeTime, int maxPlayer, int selectedIndex, int reservationIndex) {
        this.reservationTeeTime = reservationTeeTime;
        this.maxPlayer = maxPlayer;
        this.selectedIndex = selectedIndex;
        this.reservationIndex = reservationIndex;
    }

    public int getFreeSlots() {
        return freeSlots;
    }

    public LotteryReservationTeeTimeExtended getLotteryReservationTeeTimeExtended() {
        return lotteryReservationTeeTimeExtended;
    }

    public int getMaxPlayer() {
        return maxPlayer;
    }

    public int getMinPlayer() {
        return minPlayer;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public PlayerTeeTime getPlayerTeeTime() {
        return playerTeeTime;
    }

    public int getReservationIndex() {
        return reservationIndex;
    }

    public ReservationTeeTimeExtended getReservationTeeTime() {
        return reservationTeeTime;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getType() {
        return type;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isImgCross() {
        return imgCross;
    }

    public boolean isLotteryReservation() {
        return lotteryReservation;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public boolean isShowCrossOverTime() {
        return showCrossOverTime;
    }

    public boolean isShowIndividualHeader() {
        return showIndividualHeader;
    }

    public boolean isShowLastReservations() {
        return showLastReservations;
    }

    public boolean isShowLotteryPanel() {
        return showLotteryPanel;
    }

    public boolean isShowTryOtherCourse() {
        return showTryOtherCourse;
    }

    public boolean isTbdClickable() {
        return tbdClickable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFreeSlots(int freeSlots) {
        this.freeSlots = freeSlots;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setImgCross(boolean imgCross) {
        this.imgCross = imgCross;
    }

    public void setLotteryReservation(boolean lotteryReservation) {
        this.lotteryReservation = lotteryReservation;
    }

    public void setLotteryReservationTeeTimeExtended(LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended) {
        this.lotteryReservationTeeTimeExtended = lotteryReservationTeeTimeExtended;
    }

    public void setMaxPlayer(int maxPlayer) {
        this.maxPlayer = maxPlayer;
    }

    public void setMinPlayer(int minPlayer) {
        this.minPlayer = minPlayer;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setPlayerTeeTime(PlayerTeeTime playerTeeTime) {
        this.playerTeeTime = playerTeeTime;
    }

    public void setReservationIndex(int reservationIndex) {
        this.reservationIndex = reservationIndex;
    }

    public void setReservationTeeTime(ReservationTeeTimeExtended reservationTeeTime) {
        this.reservationTeeTime = reservationTeeTime;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    public void setShowCrossOverTime(boolean showCrossOverTime) {
        this.showCrossOverTime = showCrossOverTime;
    }

    public void setShowIndividualHeader(boolean showIndividualHeader) {
        this.showIndividualHeader = showIndividualHeader;
    }

    public void setShowLastReservations(boolean showLastReservations) {
        this.showLastReservations = showLastReservations;
    }

    public void setShowLotteryPanel(boolean showLotteryPanel) {
        this.showLotteryPanel = showLotteryPanel;
    }

    public void setShowTryOtherCourse(boolean showTryOtherCourse) {
        this.showTryOtherCourse = showTryOtherCourse;
    }

    public void setTbdClickable(boolean tbdClickable) {
        this.tbdClickable = tbdClickable;
    }

    public void setType(int type) {
        this.type = type;
    }
}
