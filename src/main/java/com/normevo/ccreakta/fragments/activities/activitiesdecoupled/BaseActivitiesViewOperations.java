/*
 * View contract that BaseActivitiesPresenterOperationsImp calls with resource types and waivers;
 * the loaders it also uses come from BaseViewOperations.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.event.Waiver;

import java.util.ArrayList;

public interface BaseActivitiesViewOperations extends BaseViewOperations {
    void loadActivityResourceType(ArrayList<ActivityResourceType> response);
    void hideResources();
    void showWaivers(ArrayList<Waiver> response);
}
