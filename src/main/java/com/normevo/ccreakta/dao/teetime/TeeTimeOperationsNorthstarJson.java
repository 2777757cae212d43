/*
 * Adapts the TeeTimeOperations calls onto the service object returned by
 * NetworkOperations.get(callback). Each method wraps the caller's callback in an inner OnFetchData
 * that converts the raw payload with NorthstarJSON into a typed model, or a list of one. That
 * converter writes the result back into the same Response and then forwards it. The request is
 * enqueued through getCallBack(onFetchData), so conversion runs only when the call completes, not
 * inside the calling method. This class holds no fields of its own; the only shared state it
 * touches is the static DockActivity.showingTimeoutDialog flag set by requestForUpdates.
 */
package com.normevo.ccreakta.dao.teetime;

import com.google.gson.Gson;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.event.Message;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Every method here has two steps: build a converter, then fetch the service from the base class
 * and enqueue the call with that converter. Converters mutate and reuse the incoming Response
 * instead of building a new one, except for the error path in loadCourseView.
 */
public class TeeTimeOperationsNorthstarJson extends NetworkOperations implements TeeTimeOperations {

	/**
	 * The Client goes to NetworkOperations unchanged; how it is used to reach the service is
	 * decided there.
	 */
	public TeeTimeOperationsNorthstarJson(Client client) {
		super(client);
	}

	@Override
	public void cancelLotteryRequests(String requestId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The payload is replaced in place with the parsed Boolean, so the caller reads
				// the typed value from the same Response object it would otherwise get raw.
				Boolean value = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
				response.setResponse(value);
				callback.receivedData(response);
			}
		};
		// When get returns null the request is not sent and the caller's callback never fires, so
		// callers must not wait on it unconditionally. Only some methods in this class carry this
		// guard; the others call get and use the result directly.
		if(super.get(callback)!=null) {
			super.get(callback).cancelLotteryRequests(requestId).enqueue(super.getCallBack(onFetchData));
		}
	}

	@Override
	public void cancelReservation(TeeTimeReservationRequest request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The body becomes a TeeSheetReservationResponse, the same type that reserve
				// produces, so callers can handle cancel and reserve results with one code path.
				response.setResponse((TeeSheetReservationResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeSheetReservationResponse.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).cancelTeeTimeReservation(request).enqueue(super.getCallBack(onFetchData));

	}

	@Override
	public void checkReservationLockAvailability(TeeTimeReservationRequest request, final OnFetchData callback) {
		// This outer try covers only building the converter and enqueuing; anything thrown there
		// is logged and the callback is not called.
		try {
			OnFetchData onFetchData = new OnFetchData() {
				@Override
				public void receivedData(Response response) {
					// The raw payload is read before parsing so a null body can skip conversion
					// entirely.
					Object resp = response.getResponse();
					try {
						if (resp != null) {
							resp = (NextAvailableSlot) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), NextAvailableSlot.class);
							response.setResponse(resp);
							callback.receivedData(response);
						} else if (response != null) {
							// A null payload is not parsed: the body stays null and the response
							// code is set to "00" before forwarding, so callers can tell this case
							// apart by that code.
							response.setResponseCode("00");
							callback.receivedData(response);
						}

					} catch (Exception e) {
						Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
					}

				}
			};
			if(super.get(callback)!=null) {
				super.get(callback).checkReservationLockAvailabilityNew(request).enqueue(super.getCallBack(onFetchData));
			}
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
	}

	@Override
	public void continueReservation(TeeTimeReservationRequest request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				Boolean value = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
				response.setResponse(value);
				callback.receivedData(response);
			}
		};
		super.get(callback).getContinueReservation(request).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void deleteGuestFromTeetime(MemberBuddy guest, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				Boolean value = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
				response.setResponse(value);
				callback.receivedData(response);
			}
		};
		// Only the member id of the guest reaches the service, so guest must be non-null; any
		// other fields on it are ignored by this call.
		super.get(callback).deleteGuestFromTeetime(guest.getMemberId()).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getAdvanceBookingTimer(final String memberId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The parsed value is kept as a plain String and passed on as-is; no further
				// interpretation of the timer happens here.
				String teeTimeFilters = (String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class);
				response.setResponse(teeTimeFilters);
				callback.receivedData(response);
			}
		};
		super.get(callback).getAdvanceBookingTimer(memberId).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getAvailablePlayersCountOnSlot(final int teetimeId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Assigning to an int unboxes the parsed Integer, so a null parse result would
				// throw NullPointerException inside the converter before the callback runs.
				int availbalePlayers = (Integer) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Integer.class);
				response.setResponse(availbalePlayers);
				callback.receivedData(response);
			}
		};
		// The id is sent as its decimal string, for example teetimeId 42 goes out as "42".
		super.get(callback).getAvailablePlayersCountOnSlot(Integer.toString(teetimeId)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getCaddieAllowed(CourseResourceSearchCriteriaSlotTime criteria, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				Boolean caddieAllowed = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
				// The cast to boolean unboxes the parsed value and setResponse boxes it again; a
				// null parse result would throw NullPointerException at this cast.
				response.setResponse((boolean) caddieAllowed);
				callback.receivedData(response);
			}
		};
		super.get(callback).getCaddieAllowed(criteria).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getCourseByCourseId(int courseId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((Course) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Course.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getCourseByCourseId(courseId).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getEarliestAndLatestTimings(LotteryCriteria criteria, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((LotteryTime) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), LotteryTime.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getEarliestAndLatestTimings(criteria).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getLotteryRequestById(int requestId, int lotteryId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((LotteryReservationTeeTimeExtended) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), LotteryReservationTeeTimeExtended.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getLotteryRequestById(requestId, lotteryId).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getLotteryRequests(int teeTimeId, OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The element class is passed to the helper and its result is cast to ArrayList;
				// Java checks only that the object is an ArrayList, not its element type, so a
				// wrong element type surfaces only when the caller reads elements.
				response.setResponse((ArrayList<ReservationTeeTimeExtended>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ReservationTeeTimeExtended.class));
				callback.receivedData(response);
			}
		};
		if(super.get(callback)!=null) {
			super.get(callback).getLotteryRequests(teeTimeId).enqueue(super.getCallBack(onFetchData));
		}
	}

	@Override
	public void getMaxPlayersMemberRule(final TeeTimeReservationRequest result, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				Integer bool = (Integer) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Integer.class);
				// The cast to int unboxes, so a null result throws here; the value is then boxed
				// again as an Integer body.
				response.setResponse((int) bool);
				callback.receivedData(response);
			}
		};
		if(super.get(callback)!=null) {
			super.get(callback).getMaxPlayersMemberRule(result).enqueue(super.getCallBack(onFetchData));
		}
	}

	@Override
	public void getMemberInterestCart(int teeTimeId, int clientId, String cartId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				callback.receivedData(response);
			}
		};
		// Unlike most ids in this class, these two ints are passed to the service without
		// converting them to strings.
		super.get(callback).getMemberInterestCart(teeTimeId, clientId, cartId).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getReservationTeeTime(TeeTimeReservationCriteria criteria, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((TeeTimeReservationRequestExtended) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeTimeReservationRequestExtended.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getReservationTeeTime(criteria).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getTeeSlot(int teeTimeId, int reservationId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((TeeSlot) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeSlot.class));
				callback.receivedData(response);
			}
		};
		if(super.get(callback)!=null) {
			// Both ids are converted to decimal strings, for example teeTimeId 7 and reservationId
			// 120 become "7" and "120".
			super.get(callback).getTeeSlot(Integer.toString(teeTimeId), Integer.toString(reservationId)).enqueue(super.getCallBack(onFetchData));
		}
	}

	@Override
	public void getTeeSlotCriteria(TeeSlotPropertyCriteria criteria, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// A parse failure here is logged and the caller's callback is skipped, so callers
				// get no reply for a payload that cannot be read as TeeSlotProperty.
				try {
					response.setResponse((ArrayList<TeeSlotProperty>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeSlotProperty.class));
					callback.receivedData(response);
				} catch (Exception e) {
					Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
				}

			}
		};
		super.get(callback).getTeeSlotCriteria(criteria).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getTeeTimeResources(final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((TeeTimeResources) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeTimeResources.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getTeeTimeResources().enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadCourseResources(CourseResourceSearchCriteria criteria, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The body becomes a list of ResourceTeeTime, built from the element class passed
				// to the helper.
				response.setResponse((ArrayList<ResourceTeeTime>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ResourceTeeTime.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getCourseResources(criteria).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadCourseView(CourseViewSearchCriteria criteria, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The payload is read once so the type check and the parse both see the same
				// object.
				Object data = response.getResponse();
				try {
					Utilities.log("Course View Tee Time:", new Gson().toString());
					// Only a map or string payload is parsed; any other type, or null, yields a
					// null body that is still forwarded to the caller.
					if (data!=null&&(data instanceof LinkedHashMap||data instanceof String)) {
						response.setResponse((CourseViewTeeTime) NorthstarJSON.getJsonEncodedObjectGson(data,CourseViewTeeTime.class));
					} else {
						response.setResponse(null);
					}
				} catch (Exception e) {
					Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
					// On failure the body becomes a nested Response carrying a network message, so
					// callers must check whether the body is a CourseViewTeeTime or a Response.
					response.setResponse(new Response("Network not connected. Please check your Internet Connection or try again"));
				}
				// The callback runs on every path through this converter, including the null and
				// error cases above.
				callback.receivedData(response);
			}
		};
		super.get(callback).getCourseView(criteria).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadCourses(final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The body becomes a list of Course, one entry per course in the payload.
				ArrayList<Course> objectSchedule = (ArrayList<Course>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Course.class);
				response.setResponse(objectSchedule);
				callback.receivedData(response);
			}
		};
		super.get(callback).getTeeTimeCourses().enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadLastThreeReservations(int memberId, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((ArrayList<ReservationTeeTime>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ReservationTeeTime.class));
				callback.receivedData(response);
			}
		};
		// The member id is sent as a decimal string, for example 1005 becomes "1005".
		super.get(callback).getLastThreeReservations(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadLotteryAlternateTimings(int reservationId, int courseId, String date, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((LotteryTime) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), LotteryTime.class));
				callback.receivedData(response);
			}
		};
		// Both ids are sent as decimal strings; date is forwarded unchanged, so its format is
		// whatever the caller supplies.
		super.get(callback).getLotteryAlternateTimings(Integer.toString(reservationId), Integer.toString(courseId), date).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadProperties(final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((TeeTimeProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeTimeProperties.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).getTeeTimeProperties().enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadReservationById(int requestId, int id, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((ReservationTeeTime) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ReservationTeeTime.class));
				callback.receivedData(response);
			}
		};
		// loadReservationByIdWithRequest takes the same two ids but asks a different endpoint and
		// parses into TeeTimeReservationRequestExtended instead.
		super.get(callback).getReservationById(Integer.toString(requestId), Integer.toString(id)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadReservationByIdWithRequest(int requestId, int id, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((TeeTimeReservationRequestExtended) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeTimeReservationRequestExtended.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).loadReservationByIdWithRequest(Integer.toString(requestId), Integer.toString(id)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void loadTeeTimeData(TeeTimeDataCriteria dataCriteria, final OnFetchData callback) {
		// This try covers only building the converter and enqueuing; an exception inside the
		// converter happens later, when the call completes, and is not caught here.
		try {
			OnFetchData onFetchData = new OnFetchData() {
				@Override
				public void receivedData(Response response) {
					response.setResponse((TeeTimeData) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeTimeData.class));
					callback.receivedData(response);
				}
			};
			super.get(callback).loadTeeTimeData(dataCriteria).enqueue(super.getCallBack(onFetchData));
		} catch (Exception e) {
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
	}

	@Override
	public void lockForReservation(TeeTimeReservationRequest request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// NorthstarJSON.getBool converts the payload rather than a Gson parse to Boolean;
				// the three unlock methods below use the same conversion.
				response.setResponse(NorthstarJSON.getBool(response.getResponse()));
				callback.receivedData(response);
			}
		};
		super.get(callback).lockForReservation(request).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void removeClientID(int clientId, int teeTimeId, final OnFetchData callback) {
		// Logged before the request is built, so the entry appears even when the service call
		// fails.
		Utilities.log(TeeTimeOperationsNorthstarJson.class.getSimpleName(), "Removing Client");
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The server message is logged before the body is converted to a Message.
				Utilities.log(TeeTimeOperationsNorthstarJson.class.getSimpleName(), response.getResponseMessage());
				response.setResponse((Message) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Message.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).removeClientId(clientId, teeTimeId).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void requestForUpdates(SheetRequestHeader header, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Only a non-null, valid response is parsed; anything else skips conversion.
				if(response!=null&&response.isValid()) {
					Object payload = response.getResponse();
					try {
						// The payload is first read as a list of PushedData; if that throws, the
						// same payload is read as a TeeSheetBlockDTO, so the body ends up as one
						// of two types and callers must check which one they got.
						ArrayList<PushedData> pushedData = (ArrayList<PushedData>) NorthstarJSON.getJsonEncodedObjectGson(payload, PushedData.class);
						response.setResponse(pushedData);
					} catch (Exception e) {
						TeeSheetBlockDTO teeSheetBlockDTO = (TeeSheetBlockDTO) NorthstarJSON.getJsonEncodedObjectGson(payload, TeeSheetBlockDTO.class);
						response.setResponse(teeSheetBlockDTO);
					}
				}else{
					// An invalid or null response sets this static flag to true; nothing here
					// resets it, and the response is still forwarded unchanged, possibly as null.
					DockActivity.showingTimeoutDialog=true;
				}
				callback.receivedData(response);
				// Logged after the callback returns, so the serialized Response reflects any
				// changes the callback made to it.
				Utilities.log(TeeTimeOperationsNorthstarJson.class.getSimpleName()+"+++",new Gson().toJson(response));
			}
		};
		if(super.get(callback)!=null) {
			super.get(callback).requestForUpdates(header).enqueue(super.getCallBack(onFetchData));
		}
	}

	@Override
	public void requestLotteries(LotteryReservationRequest request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The body becomes a list of Message for a batch request, whereas requestLottery
				// below yields a single Message.
				response.setResponse((ArrayList<Message>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Message.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).requestLotteries(request).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void requestLottery(LotteryReservationTeeTime request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((Message) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Message.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).requestLottery(request).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void reserve(TeeTimeReservationRequest result, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse((TeeSheetReservationResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeSheetReservationResponse.class));
				callback.receivedData(response);
			}
		};
		super.get(callback).reserve(result).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void reserveNewTeeTime(TeeTimeMultiReservationRequest result, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// A multi-reservation request yields a list of TeeSheetReservationResponse, one
				// per entry in the payload, unlike reserve, which yields one.
				ArrayList<TeeSheetReservationResponse> responseObject = (ArrayList<TeeSheetReservationResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeSheetReservationResponse.class);
				response.setResponse(responseObject);
				callback.receivedData(response);
			}
		};
		super.get(callback).reserveNewTeeTime(result).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void unlockForReservation(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse(NorthstarJSON.getBool(response.getResponse()));
				callback.receivedData(response);
			}
		};
		super.get(callback).unlockForReservation(teeTimeMultiReservationRequest).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void unlockForReservation(TeeTimeReservationRequest request, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse(NorthstarJSON.getBool(response.getResponse()));
				callback.receivedData(response);
			}
		};
		super.get(callback).unlockForReservation(request).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void unlockForReservationForTeeTime(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				response.setResponse(NorthstarJSON.getBool(response.getResponse()));
				callback.receivedData(response);
			}
		};
		super.get(callback).unlockForReservationForTeeTime(teeTimeMultiReservationRequest).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void updateExternalGuest(final MemberBuddy guest, final OnFetchData callback) {
		OnFetchData onFetchData = new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// The parsed Boolean is stored as the body; the guest object itself is sent to the
				// service whole, unlike deleteGuestFromTeetime, which sends only the member id.
				Boolean value = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
				response.setResponse(value);
				callback.receivedData(response);
			}
		};
		super.get(callback).updateExternalGuest(guest).enqueue(super.getCallBack(onFetchData));
	}

}
