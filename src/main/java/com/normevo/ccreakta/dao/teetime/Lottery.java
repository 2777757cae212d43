/*
 * Holds a lottery id and its status as plain text from JSON; the status is not checked against any
 * set of values here, and unknown JSON properties are skipped.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The lottery a tee slot belongs to, and its status text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Lottery {
    private int lotteryId;
    private String status;

    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
