/*
 * View callbacks that the trainer presenter drives: receiving fetched areas and durations, showing
 * them as string arrays, and resetting area or duration choices when there is nothing to show.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.dao.activities.ActivityArea;

import java.util.ArrayList;

public interface TrainerViewOperations extends ActivityViewOperations {

    void loadTrainerAreas(ArrayList<ActivityArea> activityAreas);
    void resetAreas();
    void showAreaDurations(String[] timeArray);

    void showTrainerAreas(String[] areaNames);

    void loadAreaDurations(ArrayList<Integer> integers);

    void resetAreaDurations();
}
