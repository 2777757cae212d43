/*
 * Declares the asynchronous activity operations that ActivitiesManager delegates to and
 * ActivitiesOperationsNorthStarJson implements. Each method takes its request data plus an
 * OnFetchData callback and returns nothing, so any result has to travel through the callback.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface ActivitiesOperationsProtocol {
	public void cancelReservation(
			ActivitiesReservationRequest reservationRequest,
			OnFetchData callback);

	public void checkCancellationRule(int id, OnFetchData callback);

	public void checkDurationAvailability(
			ActivitiesReservationRequest reservationRequestChecks,
			OnFetchData callback);

	public void getActivities(ActivitiesCriteria criteria, OnFetchData callback);

	/**
	 * Implementations receive the activity id first and the area id second. The JSON
	 * implementation sends them to its endpoint in the reverse order.
	 */
	public void getActivitiesProperties(int ActivityId, int AreaId,
			OnFetchData callback);

	public void getActivityAreasForTrainer(
			ActivitiesReservationRequest reservationRequest,
			OnFetchData callback);

	public void getActivityByActivityId(int activityId, int locationId,
			OnFetchData callback);

	/**
	 * Takes a single id; the JSON implementation sends it to the area lookup endpoint.
	 */
	public void getActivityByAreaId(int activityId, OnFetchData callback);

	public void getActivityResource(ActivityResourceSearchCriteria criteria,
			OnFetchData callback);

	public void getActivitySheetView(ActivitySheetViewSearchCriteria criteria,
			OnFetchData callback);

	public void getActivityView(ActivityViewSearchCriteria criteria,
			OnFetchData callback);

	public void getActivityWaivers(int activityId, OnFetchData callback);

	public void getProperties(Activity activity, OnFetchData callback);

	public void getReservationById(int reservationId, int clientId,
			OnFetchData callback);

	public void getScheduledTrainers(ScheduledTrainerCriteria criteria,
			OnFetchData callback);

	public void getSlotDurations(
			ActivitiesReservationRequest reservationRequestChecks,
			OnFetchData callback);

	public void getTrainerDurationList(
			ActivitiesReservationRequest reservationRequestChecks,
			OnFetchData callback);

	public void getTrainerView(TrainerViewSearchCriteria criteria,
			OnFetchData callback);

	public void loadTrainers(SportsReservationRequestTrainer criteria,
			OnFetchData callback);

	/**
	 * Implementations receive the reservation id first and the client id second.
	 */
	public void removeClient(int reservationId, int clientId,
			OnFetchData callback);

	/**
	 * Each implementation decides the payload type handed to callback; the JSON one decodes a
	 * TeeSheetReservationResponse.
	 */
	public void reserve(ActivitiesReservationRequest reservationRequest,
			OnFetchData callback);

}
