/*
 * Pairs one lottery time, kept as text and never parsed here, with a picked flag; the no-argument
 * constructor serves Jackson and the other builds an entry directly.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A requested lottery time and whether it is picked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryTimeData {
    private String time;
    private boolean selected;

    public LotteryTimeData() {
    }

    public LotteryTimeData(String time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
