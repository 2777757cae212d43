/*
 * Extends the activity view with a single trainer. The inherited constructor builds the request
 * header from the configured member's id.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivityTrainerView
        extends ActivityView {

    private Trainer activityTrainer;

    public ActivityTrainerView() {
    }

    public Trainer getActivityTrainer() {
        return this.activityTrainer;
    }

    public void setActivityTrainer(Trainer activityTrainer) {
        this.activityTrainer = activityTrainer;
    }
}
