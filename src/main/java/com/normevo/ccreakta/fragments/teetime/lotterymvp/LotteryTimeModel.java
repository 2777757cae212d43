/*
 * Holds one row of the lottery time screen: its position, an optional id, a label hint, the chosen
 * value and whether the row must be filled. The fragment builds the label from the hint and index
 * + 1, writes picked text into value, and sets value back to null when the row is cleared.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

public class LotteryTimeModel {
    private int id;
    private int index;
    /**
     * Default label prefix, kept by the two shorter constructors; the five-argument constructor
     * overwrites it, even with null.
     */
    private String hint  = "Time ";
    private String value;
    private boolean mandatory;

    public LotteryTimeModel(int id, int index, String value, String hint, boolean mandatory) {
        this.id = id;
        this.index = index;
        this.value = value;
        this.mandatory = mandatory;
        this.hint = hint;
    }

    /**
     * Leaves id at 0 and keeps the default hint.
     */
    public LotteryTimeModel(int index, String value, boolean mandatory) {
        this.index = index;
        this.value = value;
        this.mandatory = mandatory;
    }

    public LotteryTimeModel(int index, boolean mandatory) {
        this.index = index;
        this.mandatory = mandatory;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
