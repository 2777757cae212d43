/*
 * Gives callers one entry point for activity bookings. Each public method hands its arguments and
 * an OnFetchData callback straight to an ActivitiesOperationsProtocol, which Operations supplies
 * when the manager is built, and then returns. No method transforms data or waits for a result.
 * The decoded payload reaches the caller only through the callback, so callers must act on results
 * there rather than after the call returns.
 */
package com.normevo.ccreakta.dao.activities;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class ActivitiesManager {

	private final Context context;
	/**
	 * Set once in the constructor. Every public method delegates to this instance, so the
	 * implementation Operations picked at construction serves the manager's whole lifetime.
	 */
	private ActivitiesOperationsProtocol activtiesOperationsProtocol;

	public ActivitiesManager(Context context) {
		this.context = context;
		activtiesOperationsProtocol = Operations.getActivtiesOperations();
	}

	public void cancelReservation(
			ActivitiesReservationRequest reservationRequest, OnFetchData callback) {
		activtiesOperationsProtocol
				.cancelReservation(reservationRequest, callback);
	}

	public void checkCancellationRule(int id, OnFetchData callback) {
		activtiesOperationsProtocol.checkCancellationRule(id, callback);
	}

	public void checkDurationAvailability(
			ActivitiesReservationRequest reservationRequestChecks,
			OnFetchData callback) {
		activtiesOperationsProtocol.checkDurationAvailability(
				reservationRequestChecks, callback);
	}

	public void getActivityAreasForTrainer(
			ActivitiesReservationRequest reservationRequest,
			OnFetchData callback) {
		activtiesOperationsProtocol.getActivityAreasForTrainer(
				reservationRequest, callback);
	}

	public void getActivityByActivityId(int activityId, int locationId,
			OnFetchData callback) {
		activtiesOperationsProtocol.getActivityByActivityId(activityId,
				locationId, callback);
	}

	/**
	 * The single id is forwarded unchanged to the protocol's getActivityByAreaId.
	 */
	public void getActivityByAreaId(int reservationId, OnFetchData callback) {
		activtiesOperationsProtocol.getActivityByAreaId(reservationId, callback);
	}

	public void getActivityWaivers(int activityId, OnFetchData callback) {
		activtiesOperationsProtocol.getActivityWaivers(activityId, callback);
	}

	/**
	 * Forwards to getActivityResource; the method name differs between the two layers.
	 */
	public void getAreaResource(ActivityResourceSearchCriteria criteria,
			OnFetchData callback) {
		activtiesOperationsProtocol.getActivityResource(criteria, callback);

	}

	public void getReservationById(int reservationId, int activityId,
			OnFetchData callback) {
		activtiesOperationsProtocol.getReservationById(reservationId,
				activityId, callback);
		
	}

	public void getSlotDurations(
			ActivitiesReservationRequest reservationRequestChecks,
			OnFetchData callback) {
		activtiesOperationsProtocol.getSlotDurations(reservationRequestChecks,
				callback);
	}

	public void getTrainerDurationList(
			ActivitiesReservationRequest reservationRequestChecks,
			OnFetchData callback) {
		activtiesOperationsProtocol.getTrainerDurationList(
				reservationRequestChecks, callback);
	}

	/**
	 * Criteria go to the protocol's getActivities, and with the JSON implementation the callback
	 * receives an ArrayList of Activity.
	 */
	public void loadActivities(ActivitiesCriteria criteria, OnFetchData callback) {
		activtiesOperationsProtocol.getActivities(criteria, callback);

	}

	public void loadActivitySheetView(ActivitySheetViewSearchCriteria criteria,
			OnFetchData callback) {
		activtiesOperationsProtocol.getActivitySheetView(criteria, callback);

	}

	public void loadActivityView(ActivityViewSearchCriteria criteria, OnFetchData callback) {
		activtiesOperationsProtocol.getActivityView(criteria, callback);

	}

	/**
	 * There are two overloads. This one looks properties up by activity and area ids through
	 * getActivitiesProperties, while the other sends a whole Activity through getProperties.
	 */
	public void loadProperties(int ActivityId, int AreaId,
			OnFetchData callback) {
		activtiesOperationsProtocol.getActivitiesProperties(ActivityId, AreaId,
				callback);
	}

	public void loadProperties(Activity activity, OnFetchData callback) {
		activtiesOperationsProtocol.getProperties(activity, callback);

	}

	public void loadScheduledTrainers(ScheduledTrainerCriteria criteria,
			OnFetchData callback) {
		activtiesOperationsProtocol.getScheduledTrainers(criteria, callback);

	}

	public void loadTrainerView(TrainerViewSearchCriteria criteria,
			OnFetchData callback) {
		activtiesOperationsProtocol.getTrainerView(criteria, callback);

	}

	public void loadTrainers(SportsReservationRequestTrainer criteria,
			OnFetchData callback) {
		activtiesOperationsProtocol.loadTrainers(criteria, callback);

	}

	public void removeClient(int dependentId, int reservationId,
			OnFetchData callback) {
		activtiesOperationsProtocol.removeClient(dependentId, reservationId,
				callback);
	}

	/**
	 * With the JSON implementation the request is enqueued, so this returns before the booking
	 * result arrives, and the result reaches the caller only through callback.
	 */
	public void reserve(ActivitiesReservationRequest reservationRequest,
			OnFetchData callback) {
		activtiesOperationsProtocol.reserve(reservationRequest, callback);
	}
}
