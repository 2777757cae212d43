/*
 * Implements the activity operations against a remote JSON service, and every method follows one
 * pattern. It builds a small OnFetchData adapter, asks the inherited get(callback) for the service
 * stub, calls the matching endpoint and enqueues it with getCallBack(adapter). When the response
 * comes back, the adapter decodes the raw payload with NorthstarJSON into the expected model type.
 * It then writes the decoded object back into the same Response and passes that Response to the
 * caller's callback, so the caller receives a typed payload instead of raw text. No state is kept
 * between calls; the constructor only passes the client on to NetworkOperations.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.TeeSheetReservationResponse;
import com.normevo.ccreakta.model.PopupMessage;
import com.normevo.ccreakta.model.event.Message;
import com.normevo.ccreakta.model.event.Waiver;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class ActivitiesOperationsNorthStarJson extends NetworkOperations
		implements ActivitiesOperationsProtocol {
	public ActivitiesOperationsNorthStarJson(Client client) {
		super(client);
	}

	@Override
	public void cancelReservation(
			ActivitiesReservationRequest reservationRequest,
			final OnFetchData callback) {
		// The adapter replaces the raw body with a decoded PopupMessage before handing the same
		// Response object to the caller's callback.
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				PopupMessage message = (PopupMessage) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								PopupMessage.class);
				response.setResponse(message);
				callback.receivedData(response);
			};
		};

		// The caller's callback goes to get and the adapter goes to getCallBack. The adapter is
		// referenced nowhere else, so decoding happens only if it is the callback handed to
		// getCallBack.
		super.get(callback).cancelActivityReservation(reservationRequest)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void checkCancellationRule(int id, final OnFetchData callback) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Decodes to PopupMessage, the same type as cancelReservation, so both calls
				// deliver the same payload type.
				PopupMessage message = (PopupMessage) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								PopupMessage.class);
				response.setResponse(message);
				callback.receivedData(response);
			};
		};
		super.get(callback).checkCancellationRule(id)
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void checkDurationAvailability(
			ActivitiesReservationRequest reservationRequestChecks,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The payload is decoded as a single Boolean rather than a model object.
				Boolean bResponse = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(
						response.getResponse(), Boolean.class);
				response.setResponse(bResponse);
				callBack.receivedData(response);

			};
		};
		super.get(callBack).getActivityDuration(reservationRequestChecks)
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getActivities(ActivitiesCriteria criteria,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The element class Activity is passed, but the result is cast to ArrayList, so
				// the helper must return a list for this payload. A single decoded object would
				// fail this cast with ClassCastException.
				ArrayList<Activity> activities = (ArrayList<Activity>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								Activity.class);
				response.setResponse(activities);
				callBack.receivedData(response);

			};
		};
		super.get(callBack).getActivities(criteria)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getActivitiesProperties(int ActivityId, int AreaId,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				ActivityProperties properties = (ActivityProperties) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								ActivityProperties.class);
				response.setResponse(properties);
				callBack.receivedData(response);

			};
		};
		// Area id is sent first and activity id second, both converted to decimal strings. Keep
		// this order in step with the stub's parameters.
		super.get(callBack).getProperties(
				Integer.toString(AreaId), Integer.toString(ActivityId))
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getActivityAreasForTrainer(
			ActivitiesReservationRequest reservationRequest,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Uses the same list decoding as getActivities, here with ActivityArea elements.
				ArrayList<ActivityArea> Areas = (ArrayList<ActivityArea>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								ActivityArea.class);
				response.setResponse(Areas);
				callBack.receivedData(response);

			};
		};
		super.get(callBack).getActivityAreasForTrainer(reservationRequest)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getActivityByActivityId(int activityId, int locationId,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				Activity Activities = (Activity) NorthstarJSON.getJsonEncodedObjectGson(
						response.getResponse(), Activity.class);
				response.setResponse(Activities);
				callBack.receivedData(response);

			};
		};

		super.get(callBack).getActivityByActivityId(
				Integer.toString(locationId))
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getActivityByAreaId(int activityId, final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				Activity Activities = (Activity) NorthstarJSON.getJsonEncodedObjectGson(
						response.getResponse(), Activity.class);
				response.setResponse(Activities);
				callBack.receivedData(response);

			};
		};
		// The id is sent as a string to getActivityAreaByAreaId, and the reply is decoded as one
		// Activity, the same type getActivityByActivityId produces.
		super.get(callBack).getActivityAreaByAreaId(
				Integer.toString(activityId))
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getActivityResource(ActivityResourceSearchCriteria criteria,
			final OnFetchData callback) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Each element is an ActivityResourceType, and the list is cast the same way as
				// the other list results.
				ArrayList<ActivityResourceType> resources = (ArrayList<ActivityResourceType>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								ActivityResourceType.class);
				response.setResponse(resources);
				callback.receivedData(response);

			};
		};
		super.get(callback).getActivitiesResources(criteria)
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getActivitySheetView(ActivitySheetViewSearchCriteria criteria,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The sheet view decodes to ActivitySheetView, while getActivityView decodes to
				// ActivityAreaView. Only the latter carries the markDirty logic for pushed slot
				// updates.
				ActivitySheetView view = (ActivitySheetView) NorthstarJSON.getJsonEncodedObjectGson(
						response.getResponse(),
						ActivitySheetView.class);
				response.setResponse(view);
				callBack.receivedData(response);

			};
		};

		super.get(callBack).getActivitySheetView(criteria)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getActivityView(ActivityViewSearchCriteria criteria,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				ActivityAreaView view = (ActivityAreaView) NorthstarJSON.getJsonEncodedObjectGson(
						response.getResponse(),
						ActivityAreaView.class);
				response.setResponse(view);
				callBack.receivedData(response);

			};
		};

		super.get(callBack).getActivityView(criteria)
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getActivityWaivers(int activityId, final OnFetchData callback) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Waivers come back as a list of the event model's Waiver, decoded like the other
				// list results.
				ArrayList<Waiver> waivers = (ArrayList<Waiver>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(), Waiver.class);
				response.setResponse(waivers);
				callback.receivedData(response);

			};
		};

		super.get(callback).getActivityWaivers(
				Integer.toString(activityId))
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getProperties(Activity activity, final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Decodes to ActivityProperties, the same type getActivitiesProperties produces,
				// so both property lookups hand the caller one payload type.
				ActivityProperties properties = (ActivityProperties) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								ActivityProperties.class);
				response.setResponse(properties);
				callBack.receivedData(response);

			};
		};

		super.get(callBack).getActivityProperties(activity)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getReservationById(int reservationId, int clientId,
			final OnFetchData callback) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				ActivityReservation res = (ActivityReservation) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								ActivityReservation.class);
				response.setResponse(res);
				callback.receivedData(response);

			};
		};

		// Both ids are converted to decimal strings, with the reservation id first.
		super.get(callback).getActivityReservationById(
				Integer.toString(reservationId), Integer.toString(clientId))
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getScheduledTrainers(ScheduledTrainerCriteria criteria,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Scheduled trainers and loadTrainers both decode to a list of Trainer.
				ArrayList<Trainer> trainers = (ArrayList<Trainer>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(), Trainer.class);
				response.setResponse(trainers);
				callBack.receivedData(response);

			};
		};

		super.get(callBack).getScheduledTrainers(criteria)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getSlotDurations(
			ActivitiesReservationRequest reservationRequestChecks,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Slot durations arrive as a list of Integer, the same shape
				// getTrainerDurationList decodes.
				ArrayList<Integer> slots = (ArrayList<Integer>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(), Integer.class);
				response.setResponse(slots);
				callBack.receivedData(response);

			};
		};
		super.get(callBack).getSlotDurations(reservationRequestChecks)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void getTrainerDurationList(
			ActivitiesReservationRequest reservationRequestChecks,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				ArrayList<Integer> trainerDurations = (ArrayList<Integer>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(), Integer.class);
				response.setResponse(trainerDurations);
				callBack.receivedData(response);

			};
		};

		super.get(callBack).getTrainerDurationList(reservationRequestChecks)
				.enqueue(super.getCallBack(o));
	}

	@Override
	public void getTrainerView(TrainerViewSearchCriteria criteria,
			final OnFetchData callBack) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The trainer view is decoded as one ActivityTrainerView object, not a list.
				ActivityTrainerView trainerView = (ActivityTrainerView) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								ActivityTrainerView.class);

				response.setResponse(trainerView);
				callBack.receivedData(response);

			};
		};
		super.get(callBack).getTrainerView(criteria)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void loadTrainers(SportsReservationRequestTrainer criteria,
			final OnFetchData callback) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				ArrayList<Trainer> trainers = (ArrayList<Trainer>) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(), Trainer.class);
				response.setResponse(trainers);
				callback.receivedData(response);

			};

		};
		super.get(callback).loadTrainers(criteria)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void removeClient(int reservationId, int clientId,
			final OnFetchData callback) {
		OnFetchData o = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Decodes a Message from the event model, unlike the PopupMessage the cancellation
				// calls use.
				Message msg = (Message) NorthstarJSON.getJsonEncodedObjectGson(
						response.getResponse(), Message.class);
				response.setResponse(msg);
				callback.receivedData(response);

			};

		};
		// The ids are passed as ints, without the string conversion the other id-based endpoints
		// apply.
		super.get(callback).removeClientId(reservationId, clientId)
				.enqueue(super.getCallBack(o));

	}

	@Override
	public void reserve(ActivitiesReservationRequest reservationRequest,
						final OnFetchData callBack) {
		
		OnFetchData o = new OnFetchData() {

			@Override
			public void receivedData(Response response) {
				// Booking results reuse TeeSheetReservationResponse from the tee time package, so
				// any change to that type also changes what activity bookings deliver.
				TeeSheetReservationResponse res = (TeeSheetReservationResponse) NorthstarJSON
						.getJsonEncodedObjectGson(
								response.getResponse(),
								TeeSheetReservationResponse.class);
				response.setResponse(res);
				callBack.receivedData(response);

			}

		};
		super.get(callBack).reserveActivity(reservationRequest)
				.enqueue(super.getCallBack(o));

	}
}
