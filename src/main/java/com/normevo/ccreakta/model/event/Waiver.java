/*
 * Data holder for a waiver's id, name, status and note, plus a static generator of sample waivers.
 * getSampleWaivers asks numberOfWaiver for a random count and builds that many waivers, numbered
 * from 1, so each call can return a different number of items.
 */
package com.normevo.ccreakta.model.event;

import java.util.ArrayList;
import java.util.List;

public class Waiver {
    private String note;
    private int waiverId;
    private String waiverName;
    private int waiverStatus;

    /**
     * Returns between 1 and 5 waivers. Each call makes new objects whose ids run 1..n in order and
     * whose status is 1.
     */
    public static List<Waiver> getSampleWaivers() {
        List<Waiver> waivers = new ArrayList<>();
        int noOfWaiver = numberOfWaiver();
        int index = 0;
        while (index < noOfWaiver) {
            // The index is increased before use, so ids and text numbering start at 1, not 0.
            index++;
            Waiver waiver = new Waiver();
            waiver.setWaiverId(index);
            waiver.setWaiverStatus(1);
            waiver.setWaiverName("Waiver Name is : " + index);
            // The heading tag level follows the index, so waiver 2 gets a note that starts with
            // "<h2>Waiver Test </h2>".
            waiver.setNote("<h" + index + ">Waiver Test </h" + index + "> <br/> Note of the <b>Waiver <b>: " + index);
            waivers.add(waiver);
        }
        return waivers;
    }

    private static int numberOfWaiver() {
        // Math.random() is in [0, 1), so times 5 it is in [0, 5); the int cast truncates that to
        // 0..4 and adding 1 gives 1..5. For example, 0.73 gives 3.65, which becomes 3 and then 4.
        return ((int) (Math.random() * 5.0d)) + 1;
    }

    public String getNote() {
        return this.note;
    }

    public int getWaiverId() {
        return this.waiverId;
    }

    public String getWaiverName() {
        return this.waiverName;
    }

    public int getWaiverStatus() {
        return this.waiverStatus;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setWaiverId(int waiverId) {
        this.waiverId = waiverId;
    }

    public void setWaiverName(String waiverName) {
        this.waiverName = waiverName;
    }

    public void setWaiverStatus(int waiverStatus) {
        this.waiverStatus = waiverStatus;
    }

}
