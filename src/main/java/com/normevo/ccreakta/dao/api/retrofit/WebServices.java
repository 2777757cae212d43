/*
 * Declares the HTTP endpoints the app calls on its server, grouped by feature: sports, activities,
 * concierge, events, buddies, dining, spa, member, tee times, payments and miscellaneous lookups.
 * Retrofit reads these annotations and generates the implementation. Each method maps one verb and
 * relative path to a Call whose reply is converted into the shared Response type. Path segments
 * come from @Path arguments, request bodies from @Body arguments, one query value from @Query, and
 * exactly two calls take a caller-supplied Authorization header. The interface holds no state and
 * sends nothing by itself: a caller gets a Call, then runs it once, either synchronously or
 * asynchronously.
 */
package com.normevo.ccreakta.dao.api.retrofit;

import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.dao.teetime.TeeTimeMultiReservationRequest;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.Url;

/**
 * Retrofit builds the implementation from these annotations at run time through a dynamic proxy.
 * No path starts with a slash, so each one resolves relative to the configured base URL and keeps
 * that URL's path prefix when the base URL ends in a slash. Each returned Call can run only once,
 * so clone it to retry the same request.
 */
public interface WebServices {

    /* Sports */
    @GET("sports/remove-client-id/{clientId}/{moduleId}")
    Call<Response> removeClientId(@Path(value = "clientId") int clientId, @Path(value = "moduleId") int moduleId);

    @POST("sports/reservation-lock-available")
    Call<Response> checkReservationLockAvailability(@Body Object body);

    @POST("sports/continue-reservation")
    Call<Response> continueReservation(@Body Object body);

    @POST("sports/lock-for-reservation")
    Call<Response> lockForReservation(@Body Object body);

    @POST("sports/update-system-guest")
    Call<Response> updateExternalGuest(@Body Object body);

    @POST("sports/request-updates")
    Call<Response> requestForUpdates(@Body Object body);

    /* End Sports */

    /* Activities */
    @POST("activities/cancel-reservation")
    Call<Response> cancelActivityReservation(@Body Object body);

    @GET("activities/check-cancellation-rule/{reservationId}")
    Call<Response> checkCancellationRule(@Path(value = "reservationId") int reservationId);

    @POST("activities/get-areas-for-trainer")
    Call<Response> getActivityAreasForTrainer(@Body Object body);

    /**
     * The path text is sent exactly as written, so its spelling must match the server route
     * character for character. Editing it, even to fix spelling, changes the URL that is
     * requested.
     */
    @GET("activities/get-activty-by-activty-id/{activityId}")
    Call<Response> getActivityByActivityId(@Path(value = "activityId") String activityId);

    @POST("activities/is-reservation-duration-available")
    Call<Response> getActivityDuration(@Body Object body);

    @POST("activities/get-activities-properties")
    Call<Response> getActivityProperties(@Body Object body);

    /**
     * Arguments fill the template by placeholder name, not by position. For example, memberId "7"
     * and activityId "12" give activities/get-properties/7/12.
     */
    @GET("activities/get-properties/{memberId}/{activityId}")
    Call<Response> getProperties(@Path(value = "memberId") String memberId, @Path(value = "activityId") String activityId);

    @GET("activities/get-reservation-by-id/{memberId}/{reservationId}")
    Call<Response> getActivityReservationById(@Path(value = "memberId") String memberId, @Path(value = "reservationId") String reservationId);

    @POST("activities/get-activity-reservation-view")
    Call<Response> getActivityReservationView(@Body Object body);

    @GET("activities/get-activty-by-area-id/{areaId}")
    Call<Response> getActivityAreaByAreaId(@Path(value = "areaId") String areaId);

    @POST("activities/get-activity-sheet-view")
    Call<Response> getActivitySheetView(@Body Object body);

    @POST("activities/get-activity-view")
    Call<Response> getActivityView(@Body Object body);

    @GET("activities/get-activity-waivers/{activityId}")
    Call<Response> getActivityWaivers(@Path(value = "activityId") String activityId);

    @POST("activities/get-activities")
    Call<Response> getActivities(@Body Object body);

    @POST("activities/get-area-equipments")
    Call<Response> getActivitiesResources(@Body Object body);

    @POST("activities/get-available-trainers")
    Call<Response> loadTrainers(@Body Object object);

    @POST("activities/get-durations")
    Call<Response> getSlotDurations(@Body Object body);

    @POST("activities/get-initial-activity-sheet-view")
    Call<Response> getInitialSheetView(@Body Object body);

    @POST("activities/get-scheduled-trainers")
    Call<Response> getScheduledTrainers(@Body Object body);

    @POST("activities/get-trainer-durations")
    Call<Response> getTrainerDurationList(@Body Object body);

    @POST("activities/get-trainer-view")
    Call<Response> getTrainerView(@Body Object body);

    @POST("activities/reserve")
    Call<Response> reserveActivity(@Body Object body);

    @POST("activities/unlock-for-reservation")
    Call<Response> unlockForReservation(@Body Object body);

    /**
     * This call sits among the activity calls but posts to the member route. Only the annotation
     * decides the URL, so moving the declaration between sections has no effect.
     */
    @POST("member/get-activities-members")
    Call<Response> getActivitiesMemberSearch(@Body Object body);

    /* End Activities */

    /* Concierge */
    @POST("concierge/cancel-reservation")
    Call<Response> cancelConciergeReservation(@Body Object body);

    @GET("concierge/get-club-activity-reservations/{memberId}")
    Call<Response> getClubActivityReservations(@Path(value = "memberId") String memberId);

    @GET("concierge/get-reservations/{memberId}")
    Call<Response> getConciergeReservations(@Path(value = "memberId") String memberId);

    /**
     * Only memberId varies here. The two trailing segments are fixed at 0 in the template, so
     * memberId 42 always yields concierge/get-reservations-group/42/0/0 and no caller can change
     * those segments.
     */
    @GET("concierge/get-reservations-group/{memberId}/0/0")
    Call<Response> getConciergeReservationsNew(@Path(value = "memberId") int memberId);

    @GET("concierge/get-todays-reservations/{memberId}")
    Call<Response> getTodaysConciergeReservations(@Path(value = "memberId") String memberId);

    @POST("concierge-request/create-service-request")
    Call<Response> createConciergeRequest(@Body Object body);

    /**
     * The trailing slash is part of the template and goes out with the request, so the server sees
     * concierge-request/get-request-area/ rather than the bare path.
     */
    @GET("concierge-request/get-request-area/")
    Call<Response> getRequestAreas();

    @POST("concierge-request/get-request-types")
    Call<Response> getRequestTypes(@Body Object body);

    @POST("concierge-request/get-request-list")
    Call<Response> getRequests(@Body Object body);

    /* End Concierge */

    /* Events */
    @POST("events/cancel-reservation")
    Call<Response> cancelEventReservations(@Body Object body);

    @POST("events/delete-reservation")
    Call<Response> deleteEventReservations(@Body Object body);

    @GET("events/get-event-detail/{eventId}")
    Call<Response> getEventDetail(@Path(value = "eventId") String eventId);

    @GET("events/get-upcoming-events/{memberId}")
    Call<Response> getUpComingEvents(@Path(value = "memberId") String memberId);

    @POST("events/get-events")
    Call<Response> getEvents(@Body Object body);

    /**
     * This shares its name with the GET overload below that takes a String. Java binds any
     * argument whose static type is String to that more specific overload, so only non-String
     * bodies reach this POST route.
     */
    @POST("events/get-upcoming-event-by-criteria")
    Call<Response> getFilteredEvents(@Body Object body);

    @GET("events/get-event-reservations-of-member/{eventId}/{memberId}")
    Call<Response> getEventReservationsOfMember(@Path(value = "eventId") String eventId, @Path(value = "memberId") String memberId);

    @GET("events/get-quick-select-of-event/{siteId}/{memberId}")
    Call<Response> getQuickSelectOfEvent(@Path(value = "siteId") String siteId, @Path(value = "memberId") String memberId);

    /**
     * Three placeholders are filled by name. For example, eventId "5", seatingId "2" and memberId
     * "9" give events/get-published-reservations/5/2/9.
     */
    @GET("events/get-published-reservations/{eventId}/{seatingId}/{memberId}")
    Call<Response> getPublishedEventsReservations(@Path(value = "eventId") String eventId, @Path(value = "seatingId") String seatingId, @Path(value = "memberId") String memberId);

    @GET("events/get-filtered-events/{memberId}")
    Call<Response> getFilteredEvents(@Path(value = "memberId") String memberId);

    @POST("events/create-reservation")
    Call<Response> createEventReservation(@Body Object body);
    /**
     * This posts to the events-reservation route rather than events, so it and
     * createEventReservation reach different server paths even though both create a reservation.
     */
    @POST("events-reservation/save-reservation")
    Call<Response> createMemberEventReservation(@Body Object body);

    @GET("events/get-properties/{siteId}")
    Call<Response> getEventProperties(@Path(value = "siteId") String siteId);

    @GET("events/get-upcoming-events-with-member-reservations/{memberId}")
    Call<Response> getUpComingEventsWithMemberReservations(@Path(value = "memberId") String memberId);

    @GET("events/get-filtered-events-with-member-reservations/{memberId}")
    Call<Response> getFilteredEventsWithMemberReservations(@Path(value = "memberId") String memberId);

    @GET("events/get-event-types/{memberId}")
    Call<Response> getEventTypes(@Path(value = "memberId") String memberId);

    @GET("location/get-event-locations-for-search")
    Call<Response> getEventLocations();

    @POST("member/get-event-members")
    Call<Response> getEventReservationMembers(@Body Object body);

    @FormUrlEncoded
    @POST("events/delete-reservation")
    Call<Response> getValidatedAttendee(@Body Object body,@Field("eventId") String eventId );

    /**
     * This overloads the method above with the parameter types swapped. A call that passes two
     * Strings fits both overloads equally and does not compile, so cast one argument to choose the
     * variant you want.
     */
    @POST("events/get-validated-attendee/{eventId}")
    Call<Response> getValidatedAttendee(@Path(value = "eventId") String eventId, @Body Object body);

    @POST("events/get-validated-attendee")
    Call<Response> validateAttendee(@Body Object object);

    @GET("events/get-reservation-by-reservation-id/{reservationId}")
    Call<Response> getReservationByReservationId(@Path(value = "reservationId") String reservationId);

    @GET("app-configuration/get-upcoming-event-properties")
    Call<Response> getUpComingEventsProperties();

    @GET("calendar/get-calendar-event-types/{memberId}")
    Call<Response> getCalendarEventsType(@Path(value = "memberId") int memberId);

     @POST("calendar/get-calendar-events")
     Call<Response> loadCalendarEventsWith(@Body Object object);

    /**
     * memberId fills the first segment and siteId the second. For example, 3 and 1 give
     * ical/app-calendar/3/1.
     */
    @GET("ical/app-calendar/{memberId}/{siteId}")
    Call<Response> getIcalFile(@Path(value = "memberId") int memberId,@Path(value = "siteId") int siteId);


    @POST("calendar/get-calendar-event-dates")
    Call<Response> loadCalendarEventsDates(@Body Object object);

    @GET("events/get-event-detail/{memberId}/{eventId}")
    Call<Response> loadEventDetail(@Path(value = "eventId") int eventId);

    @GET("app-configuration/get-calendar-properties")
    Call<Response> getCalendarProperties();

    @POST("events-reservation/get-validated-attendee/{eventId}")
    Call<Response> getValidatedAttendeeCriteria(@Body Object object);

    /* End Events */

    /* Buddy */
    @POST("buddy/create-buddy-group")
    Call<Response> createBuddyGroup(@Body Object body);

    @POST("events-reservation/get-validated-attendee-addoncharge")
    Call<Response> getValidatedAttendeeAddOn(@Body Object object);

    @GET("buddy/get-groups-and-buddies/{memberId}")
    Call<Response> getBuddiesGroups(@Path(value = "memberId") int memberId);

    /**
     * This is the buddy roster route, distinct from member/get-member-roster, which
     * getMemberRoster reaches with a typed MemberRosterQuery body.
     */
    @POST("buddy/get-member-roster")
    Call<Response> getChatMemberRoster(@Body Object body);

    @POST("buddy/get-shared-publishable")
    Call<Response> getSocialEvents(@Body Object body);

    @POST("buddy/shared-to-unshared")
    Call<Response> markUnshared(@Body Object body);

    @GET("buddy/get-buddy-properties")
    Call<Response> getBuddyProperties();

    /**
     * buddyId is an int here, while most ids in this interface are passed as Strings. Callers
     * holding a String id must parse it first.
     */
    @GET("buddy/get-buddy-info/{buddyId}")
    Call<Response> getFriendInfo(@Path(value = "buddyId") int buddyId);

    @POST("buddy/get-buddies-for-reservation")
    Call<Response> getBuddiesForReservation(@Body Object body);

    @GET("buddy/get-tags")
    Call<Response> getBuddyTags();

    /* End Buddy */

    /* Dining */
    @POST("dining/cancel-reservation")
    Call<Response> cancelDiningReservations(@Body Object body);

    /**
     * locationId fills the first segment and siteId the second. Swapping the arguments still
     * compiles, because both are ints, but it requests a different URL.
     */
    @GET("dining/get-blocked-dates/{locationId}/{siteId}")
    Call<Response> getBlockedDates(@Path(value = "locationId") int locationId, @Path(value = "siteId") int siteId);

    @POST("dining/get-unreserved-dining-slot")
    Call<Response> loadUnReservedSlots(@Body Object object);

    @GET("dining/get-dining-locations-by-site/{siteId}")
    Call<Response> getDiningLocationsBySiteId(@Path(value = "siteId") String siteId);

    @GET("dining/get-properties")
    Call<Response> getDiningProperties();

    @GET("dining/get-reservation-by-id/{memberId}/{reservationId}")
    Call<Response> getDiningReservation(@Path(value = "memberId") String memberId, @Path(value = "reservationId") String reservationId);

    @GET("dining/get-sites")
    Call<Response> getSitesByModuleId();

    @POST("dining/reserve-dining")
    Call<Response> reserveDining(@Body Object body);

    @GET("dining/get-dining-locations")
    Call<Response> loadDiningLocations();

    /* End Dining */

    /* Spa */
    @GET("spa/get-all-providers/{memberId}")
    Call<Response> getProviders(@Path(value = "memberId") String memberId);

    @GET("spa/get-all-services/{memberId}")
    Call<Response> getServices(@Path(value = "memberId") String memberId);

    @GET("spa/get-sites")
    Call<Response> getAllSpaSites();

    /**
     * This shares its name with the GET getProviders(String) above. A String argument binds to
     * that overload and reaches spa/get-all-providers, never this POST route.
     */
    @POST("spa/get-providers")
    Call<Response> getProviders(@Body Object body);

    /**
     * Like getProviders, this has a GET twin taking a String. Only an argument whose static type
     * is not String is sent as a body to spa/get-services.
     */
    @POST("spa/get-services")
    Call<Response> getServices(@Body Object body);

    @GET("spa/get-spa-property")
    Call<Response> getSpaProperty();

    @GET("spa/get-reservation/{reservationId}")
    Call<Response> getSpaReservationById(@Path(value = "reservationId") String reservationId);

    /**
     * The trailing slash is part of the route as sent, so the request goes to
     * spa/cancel-reservation-app/ exactly.
     */
    @POST("spa/cancel-reservation-app/")
    Call<Response> cancelSpaReservation(@Body Object body);

    @POST("spa/get-service-available-slots")
    Call<Response> getTimeSlots(@Body Object body);


    @GET("spa/get-spa-types-by-site-by-member/{parkingId}")
    Call<Response> getParkingsForParkingSite(@Path(value = "parkingId") String parkingId);

    @GET("parking/get-parkings/{memberId}")
    Call<Response> getParkingsForFencing(@Path(value = "memberId") String memberId);

    @GET("spa/get-spa-types-by-member/{memberId}")
    Call<Response> getSpaTyperByMemberId(@Path(value = "memberId") String memberId);

    @GET("spa/get-spa-types-by-site-by-member/{siteId}/{memberId}")
    Call<Response> getSpaTypesBySiteId(@Path(value = "siteId") String siteId, @Path(value = "memberId") String memberId);


    /**
     * This reads the general site route, not spa/get-sites, which getAllSpaSites uses. The two
     * return lists from different server paths.
     */
    @GET("site/get-all-sites")
    Call<Response> getSpaSites();

    @POST("spa/save-spa-reservation")
    Call<Response> saveSpaReservation(@Body Object body);

    /**
     * This is keyed by memberId under the site route, even though the name mentions a module id.
     */
    @GET("site/get-module-sites/{memberId}")
    Call<Response> getSpaSitesByModuleId(@Path(value = "memberId") String memberId);

    /* End Spa */

    /* Member */

    @GET("member/get-member-settings/{memberId}")
    Call<Response> getMemberProperties(@Path(value = "memberId") String memberId);

    @GET("member/get-settings/{memberId}")
    Call<Response> getMemberSettings(@Path(value = "memberId") String memberId);

    @POST("member/update-setting")
    Call<Response> updateMemberSettings(@Body Object body);

    @GET("payment/get-payment-instruments/{memberId}")
    Call<Response> getPaymentInstruments(@Path(value = "memberId") String memberId);

    @GET("member/get-billing-address/{memberId}")
    Call<Response> getBillingAddress(@Path(value = "memberId") String memberId);

    @GET("member/get-member/{memberId}")
    Call<Response> getMember(@Path(value = "memberId") String memberId);

    @GET("member/get-notification-setting-categories/{memberId}")
    Call<Response> getNotificationSettingCategories(@Path(value = "memberId") String memberId);

    @POST("member/get-dining-members")
    Call<Response> getMembersForDiningReservation(@Body Object body);

    @POST("member/get-tee-time-members")
    Call<Response> getMembersForTeeTimeReservation(@Body Object body);

    @POST("member/get-tee-time-member-list")
    Call<Response> getMembersForTeeTimeReservationBuddies(@Body Object body);

    @POST("member/get-buddies")
    Call<Response> getMembersForTeeTimeReservationBuddy(@Body Object body);

    /**
     * This overloads the GET getMember(String) above. An argument typed as String goes to
     * member/get-member/{memberId}, and any other object is posted as the body of
     * member/get-member.
     */
    @POST("member/get-member")
    Call<Response> getMember(@Body Object body);

    @POST("member/save-member")
    Call<Response> saveMember(@Body Object body);

    @POST("member/validate-member")
    Call<Response> validateMemberLegacy(@Body Object body);

    /**
     * This posts to member/authenticate. The older member/validate-member route stays reachable
     * through validateMemberLegacy, and each takes its own untyped body.
     */
    @POST("member/authenticate")
    Call<Response> validateMember(@Body Object body);

    /**
     * This is the only PUT in this interface. Its body goes through the same converter as the POST
     * bodies; only the HTTP verb differs.
     */
    @PUT("member/update-member")
    Call<Response> updateMember(@Body Object body);

    @POST("member/update-member-picture-image")
    Call<Response> updateMemberPictureImage(@Body Object body);

    @POST("member/save-notification-settings")
    Call<Response> saveNotificationSettings(@Body Object body);

    @POST("member/update-member-device-token")
    Call<Response> updateDeviceToken(@Body Object body);

    @POST("member/update-device-unique-id")
    Call<Response> updateDeviceUniqueId(@Body Object body);

    /**
     * Both values become path segments, and Retrofit percent-encodes them. A user name containing
     * a space therefore goes out with %20 in place of the space.
     */
    @GET("member/forgot-password/{companyId}/{userName}")
    Call<Response> forgotPassword(@Path(value = "companyId") String companyId ,@Path(value = "userName") String userName);

    @GET("member/get-dependents/{memberId}/{context}")
    Call<Response> loadDependants(@Path(value = "memberId") String memberId, @Path(value = "context") String context);


    @POST("member/delete-member-dependant")
    Call<Response> deleteDependant(@Body Object object);

    @POST("member/delete-member-dependant/{dependantId}")
    Call<Response> deleteGuestFromTeetime(@Path(value = "dependantId") int dependantId);

    @GET("member/logout-from-app/{memberId}")
    Call<Response> logout(@Path(value = "memberId") String memberId);

    /**
     * This is keyed by the device id value rather than the member id that logout uses. Both are
     * GET requests under member/.
     */
    @GET("member/logout/{memberDeviceId}")
    Call<Response> logoutWithDeviceToken(@Path(value = "memberDeviceId") String memberDeviceId);
    @GET("member/get-member-preferences/{memberId}")
    Call<Response> getMemberCustomPreferences(@Path(value = "memberId") String memberId);
    /**
     * Going by the route, this reads member-card-preferences. The plain member-preferences route
     * is reached by getMemberCustomPreferences and, with a context segment, by
     * getMemberProfileProperties.
     */
    @GET("member/get-member-card-preferences/{memberId}")
    Call<Response> getMemberPreferences(@Path(value = "memberId") String memberId);

    @GET("member/get-member-preferences/{memberId}/{contextId}")
    Call<Response> getMemberProfileProperties(@Path(value = "memberId") String memberId, @Path(value = "contextId") String contextId);

    /**
     * This overloads the two-argument version above by arity. With no arguments it reaches
     * app-configuration/get-configuration-settings, which is a different route from the member
     * preferences one.
     */
    @GET("app-configuration/get-configuration-settings")
    Call<Response> getMemberProfileProperties();

    @GET("member/get-member-card-with-dependants/{memberId}")
    Call<Response> getMemberCard(@Path(value = "memberId") String memberId);

    @GET("app-configuration/get-member-profile-properties")
    Call<Response> getMemberPropertiesSelf();

    @GET("membertype/get-all-active-member-types")
    Call<Response> getMemberTypes();

    /* End Member */

    /* Announcement */

    @GET("announcement/get-today-announcements/{memberId}")
    Call<Response> getTodayAnnouncements(@Path(value = "memberId") String memberId);

    @GET("announcement/get-announcements/{memberId}")
    Call<Response> getAnnouncements(@Path(value = "memberId") String memberId);

    /* End Announcement */

    /* TeeTime */

    @POST("teetime/request-lottery")
    Call<Response> requestLottery(@Body Object body);

    @POST("teetime/lotteries-request")
    Call<Response> requestLotteries(@Body Object body);

    /**
     * This takes an untyped body. The multi-slot booking below takes a
     * TeeTimeMultiReservationRequest instead, so the fields of that class decide its request.
     */
    @POST("teetime/reserve")
    Call<Response> reserve(@Body Object body);

    //multiple teetime
    @POST("teetime/bookTeeTimes")
    Call<Response> reserveNewTeeTime(@Body TeeTimeMultiReservationRequest body);

    /**
     * time is a String segment and is sent as given, percent-encoded like any path value.
     */
    @GET("teetime/get-advance-booking-timer/{time}")
    Call<Response> getAdvanceBookingTimer(@Path(value = "time") String time);

    /**
     * All request ids travel in one String that fills a single path segment, so the caller must
     * join several ids into that one string before calling.
     */
    @GET("teetime/cancel-lottery-requests/{requestIds}")
    Call<Response> cancelLotteryRequests(@Path(value = "requestIds") String requestIds);

    @POST("teetime/cancel")
    Call<Response> cancelTeeTimeReservation(@Body Object body);

    @GET("teetime/get-available-players-count-on-slot/{reservationId}")
    Call<Response> getAvailablePlayersCountOnSlot(@Path(value = "reservationId") String reservationId);

    @GET("teetime/get-course/{courseId}")
    Call<Response> getCourseByCourseId(@Path(value = "courseId") int courseId);

    @POST("teetime/get-course-resources")
    Call<Response> getCourseResources(@Body Object body);

    @POST("teetime/get-course-view")
    Call<Response> getCourseView(@Body Object body);

    /**
     * This checks through teetime/reservation-slot-available, a separate route from
     * teetime/reservation-lock-available used by getReservationLockAvailable.
     */
    @POST("teetime/reservation-slot-available")
    Call<Response> checkReservationLockAvailabilityNew(@Body Object body);

    @POST("teetime/get-lottery-timings")
    Call<Response> getEarliestAndLatestTimings(@Body Object body);

    /**
     * Three String segments are filled in order memberId, lotteryId, selectedTime. For example,
     * "4", "11" and "0700" give teetime/get-lottery-alternate-timings/4/11/0700.
     */
    @GET("teetime/get-lottery-alternate-timings/{memberId}/{lotteryId}/{selectedTime}")
    Call<Response> getLotteryAlternateTimings(@Path(value = "memberId") String memberId, @Path(value = "lotteryId") String lotteryId, @Path(value = "selectedTime") String selectedTime);

    @GET("teetime/get-request-by-id/{memberId}/{requestId}")
    Call<Response> getLotteryRequestById(@Path(value = "memberId") int memberId, @Path(value = "requestId") int requestId);

    @GET("teetime/get-lottery-requests/{memberId}")
    Call<Response> getLotteryRequests(@Path(value = "memberId") int memberId);

    /**
     * memberId and courseId are ints, while reservationDate is a String placed into the last
     * segment as given.
     */
    @GET("teetime/get-member-cart-interest-field/{memberId}/{courseId}/{reservationDate}")
    Call<Response> getMemberInterestCart(@Path(value = "memberId") int memberId, @Path(value = "courseId") int courseId, @Path(value = "reservationDate") String reservationDate);

    @POST("teetime/get-slot-properties")
    Call<Response> getTeeSlotCriteria(@Body Object body);

    @GET("teetime/get-teetime-resources")
    Call<Response> getTeeTimeResources();

    @GET("teetime/get-courses")
    Call<Response> getTeeTimeCourses();

    @POST("teetime/get-member-reservation")
    Call<Response> getReservationTeeTime(@Body Object body);

    @POST("teetime/reservation-lock-available")
    Call<Response> getReservationLockAvailable(@Body Object body);

    @POST("teetime/lock-for-reservation")
    Call<Response> getLockForReservation(@Body Object body);

    @GET("teetime/get-teetime-properties")
    Call<Response> getTeeTimeProperties();


    @GET("teetime/get-last-three-reservations/{memberId}")
    Call<Response> getLastThreeReservations(@Path(value = "memberId") String memberId);

    @POST("teetime/continue-reservation")
    Call<Response> getContinueReservation(@Body Object body);

    /**
     * This is the same memberId/reservationId pair as getTeeSlot and
     * loadReservationByIdWithRequest. Only the route name after teetime/ differs among the three.
     */
    @GET("teetime/get-reservation-by-id/{memberId}/{reservationId}")
    Call<Response> getReservationById(@Path(value = "memberId") String memberId, @Path(value = "reservationId") String reservationId);

    @GET("teetime/get-reservation-slot/{memberId}/{reservationId}")
    Call<Response> getTeeSlot(@Path(value = "memberId") String memberId, @Path(value = "reservationId") String reservationId);

    @GET("teetime/get-reservation-by-id-with-request/{memberId}/{reservationId}")
    Call<Response> loadReservationByIdWithRequest(@Path(value = "memberId") String memberId, @Path(value = "reservationId") String reservationId);

    @POST("teetime/max-players-by-member-rule")
    Call<Response> getMaxPlayersMemberRule(@Body Object body);

    @POST("teetime/is-caddie-allowed")
    Call<Response> getCaddieAllowed(@Body Object body);

    @POST("teetime/get-tee-time-data")
    Call<Response> loadTeeTimeData(@Body Object body);

    @POST("teetime/unlock-for-reservation")
    Call<Response> unlockReservation(@Body Object body);

    /**
     * Marked deprecated, so the compiler warns at each use, but the route stays callable through
     * this method.
     */
    @Deprecated
    @POST("teetime/request-updates")
    Call<Response> requestUpdates(@Body Object body);


    /**
     * This posts to the same route as unlockReservation above with the same parameter type, so the
     * two send identical requests for the same body.
     */
    @POST("teetime/unlock-for-reservation")
    Call<Response> unlockForReservationForTeeTime(@Body Object body);

    /* End TeeTime */

    /* Payments */

    @GET("payment/get-credit-card-types/{memberId}")
    Call<Response> getCreditCardTypes(@Path(value = "memberId") String memberId);

    @GET("payment/get-bank-account-types")
    Call<Response> getBankAccountTypes();

    @POST("payment/create-ACH-eft-account")
    Call<Response> createAchEftAccount(@Body Object body);

    /**
     * The three account-creation calls differ only in their path, and each takes an untyped body
     * that must carry the fields its route expects.
     */
    @POST("payment/create-credit-card-eft-account")
    Call<Response> createCreditCardEftAccount(@Body Object body);

    @POST("payment/create-credit-card-account")
    Call<Response> createCreditCardAccount(@Body Object body);

    @POST("payment/process-payment")
    Call<Response> processPayments(@Body Object body);

    @GET("payment/get-payment-properties")
    Call<Response> getPaymentProperties();

    @GET("payment/get-payment/{referenceId}")
    Call<Response> getPayments(@Path(value = "referenceId") String referenceId);

    @GET("payment/get-automated-charge/{referenceId}")
    Call<Response> getAutomatedCharge(@Path(value = "referenceId") String referenceId);

    /**
     * Despite the get prefix, this is a POST that sends its body to payment/process-addon.
     */
    @POST("payment/process-addon")
    Call<Response> getSurcharges(@Body Object object);



    /* End Payments */

    /* Miscellaneous */
    @GET("client/get-client-by-unique-id/{uniqueId}")
    Call<Response> getClientbyUniqueID(@Path(value = "uniqueId") String uniqueId);

    @GET("app-miscellaneous/get-member-home-properties/{memberId}")
    Call<Response> getHomeInfo(@Path(value = "memberId") String memberId);
    @GET("theme/get-font-families/{typeId}")
    Call<Response> getClientFontFamily(@Path(value = "typeId") String typeId);
    /**
     * clientId goes into the query string, not the path. For example, "17" gives
     * client/get-client?clientId=17, and Retrofit leaves the parameter out entirely when the value
     * is null.
     */
    @GET("client/get-client")
    Call<Response> getClient(@Query("clientId") String clientId);

    @GET("address/get-addresses-with-pending-changes-context/{memberId}/{contextId}")
    Call<Response> getMemberAddresses(@Path(value = "memberId") String memberId, @Path(value = "contextId") String contextId);

    @GET("address/get-address-types")
    Call<Response> getAddressTypes();

    @POST("address/save-address")
    Call<Response> saveAddress(@Body Object object);

    @POST("address/delete-address")
    Call<Response> deleteAddress(@Body Object object);

    @GET("app-configuration/get-address-detail-properties/{memberId}/{contextId}")
    Call<Response> getAddressDetailProperties(@Path("memberId") String memberId, @Path("contextId") String contextId);

    @GET("notification/get-notifications/{memberId}")
    Call<Response> getNotifications(@Path(value = "memberId") String memberId);
    @GET("notification/get-unread-notifications/{memberId}")
    Call<Response> getUnReadNotifications(@Path(value = "memberId") String memberId);

    @GET("notification/get-notification/{notificationId}")
    Call<Response> getNotificationDetail(@Path(value = "notificationId") String notificationId);

    @GET("notification/notification-read-by-member/{notificationId}")
    Call<Response> readSingleNotification(@Path(value = "notificationId") String notificationId);

    @GET("notification/notifications-read/{memberId}")
    Call<Response> readAllNotifications(@Path(value = "memberId") String memberId);

    @POST("notification/notifications-read-by-member")
    Call<Response> readSpecificNotifications(@Body Object body);

    /**
     * notificationId fills the first segment and type the second. Both are Strings, so passing
     * them in the wrong order still compiles.
     */
    @GET("notification/delete-recipient-notification/{notificationId}/{type}")
    Call<Response> deleteNotification(@Path(value = "notificationId") String notificationId,@Path(value = "type") String type);

    @POST("notification/delete-notifications")
    Call<Response> deleteNotifications(@Body Object body);

    @GET("notification/delete-recipient-all-notification/{memberId}")
    Call<Response> deleteAllNotifications(@Path(value = "memberId") String memberId);

    /**
     * This hits the same route as getClientbyUniqueID but also sends the given string as the
     * Authorization header on this one request.
     */
    @GET("client/get-client-by-unique-id/{uniqueId}")
    Call<Response> dynamicCallGet(@Header("Authorization") String authHeader, @Path("uniqueId") String uniqueId);

    @POST
    Call<Response> dynamicCall(@Url String url, @Header("Authorization") String authHeader, @Body Object object);

    @GET("app-views/get-home-view-data/{memberId}")
    Call<Response> getHomeData(@Path("memberId") String memberId);
    @GET("app-views/get-nsconnect-event-description/{referenceId}")
    Call<Response> getNSConnectEventDescription(@Path("referenceId") String referenceId);
    @GET("shuttle/get-shuttle-locations/{memberId}")
    Call<Response> getShuttleLocations(@Path(value = "memberId") int memberId);
    @GET("shuttle/get-shuttles/{memberId}")
    Call<Response> getShuttles(@Path(value = "memberId") int memberId);
    @POST("shuttle/update-shuttle-location")
    Call<Response> updateShuttleLocation(@Body Object object);
    @POST("shuttle/acquire-shuttle")
    Call<Response> acquireShuttle(@Body Object object);
    @POST("shuttle/leaveGroup-shuttle")
    Call<Response> leaveShuttle(@Body Object object);


    @GET("app-configuration/get-home-page-menu-items/{memberId}")
    @Deprecated
    Call<Response> getBottomMenu(@Path("memberId") String memberId);

    @GET("app-views/get-app-info")
    Call<Response> getAppInfo();

    @GET("app-configuration/get-app-menu-item/{referenceId}")
    Call<Response> getSideMenuItem(@Path("referenceId") String referenceId);

    /**
     * This is the same route as the deprecated getBottomMenu, minus the memberId segment.
     */
    @GET("app-configuration/get-home-page-menu-items")
    Call<Response> getHomePageMenuItems();

    @GET("app-configuration/get-guest-menu-items")
    Call<Response> getGuestMenuItems();

    /**
     * The last segment is fixed at 2 in the template, so no argument can choose a different value
     * for it.
     */
    @GET("theme/get-mobile-app-theme/2")
    Call<Response> getAppTheme();

    @GET("interest/get-interests-by-member-id/{memberId}")
    Call<Response> getMemberInterests(@Path(value = "memberId") int memberId);

    @POST("interest/update-member-interests")
    Call<Response> updateInterests(@Body Object object);

    @GET("committee/get-committees-by-memberId/{memberId}")
    Call<Response> getMemberCommittees(@Path(value = "memberId") int memberId);

    @GET("member/get-school-affiliations-by-memberId/{memberId}")
    Call<Response> getMemberAffiliations(@Path(value = "memberId") int memberId);

    @GET("lookup/get-genders-list")
    Call<Response> getGenders();

    @GET("lookup/get-countries")
    Call<Response> getCountries();

    @GET("lookup/get-suffixes-list")
    Call<Response> getSuffixes();

    @GET("lookup/get-prefixes-list")
    Call<Response> getPrefixes();

    @GET("lookup/get-occupations")
    Call<Response> getOccupations();

    @POST("lookup/save-occupation")
    Call<Response> addNewOccupation(@Body Object object);

    @GET("member/get-privileges/{memberId}")
    Call<Response> getPrivilages(@Path("memberId") String memberId);

    @GET("lookup/get-marital-statuses")
    Call<Response> getMeritalStatus();

    @GET("guest/get-guest-registration-properties")
    Call<Response> getRegistrationProperties();

    @POST("employer/add-new-employer")
    Call<Response> addNewEmployer(@Body Object object);

    @GET("employer/get-all-employers/{memberId}")
    Call<Response> getEmployers(@Path("memberId") String memberId);

    @GET("member-tracker/get-member-beacons/{memberId}")
    Call<Response> getMemberBeacons(@Path(value = "memberId") String memberId);

    /**
     * This reads get-tracking-devices, a different route from the get-member-beacons read above,
     * for the same memberId segment.
     */
    @GET("member-tracker/get-tracking-devices/{memberId}")
    Call<Response> getMemberBeaconsNew(@Path(value = "memberId") String memberId);

    @GET("member-tracker/get-venues")
    Call<Response> getVenues();

    @POST("member-tracker/get-member-location")
    Call<Response> getMemberLocation(@Body Object object);

    /**
     * memberId fills the first segment and beaconId the second. checkInByMemberLocation below
     * takes the same pair on its own route.
     */
    @GET("member-tracker/update-member-location/{memberId}/{beaconId}")
    Call<Response> updateMemberLocation(@Path(value = "memberId") String memberId, @Path("beaconId") String beaconId);
    @GET("member-tracker/check-in-by-member-location/{memberId}/{beaconId}")
    Call<Response> checkInByMemberLocation(@Path(value = "memberId") String memberId, @Path("beaconId") String beaconId);

    @GET("app-configuration/get-member-location-properties")
    Call<Response> getMemberLocationProperties();

    @POST("guest/add-new-member")
    Call<Response> registerMember(@Body Object object);


    @POST("parking/wave-member-towards-parking")
    Call<Response> memberEnteredInParkingRegion(@Body Object object);


    @GET("app-configuration/get-announcements/{memberId}")
    Call<Response> getFeedAnnouncements(@Path("memberId") String memberId);

    @GET("app-configuration/get-menu-items/{memberId}")
    Call<Response> getMenuItems(@Path("memberId") String memberId);

    /**
     * This overloads the memberId version above by arity. With no arguments it requests
     * app-configuration/get-menu-items without a trailing segment.
     */
    @GET("app-configuration/get-menu-items")
    Call<Response> getMenuItems();

    @GET("statement/get-statement/{memberId}/{statementDate}")
    Call<Response> getStatement(@Path("memberId") String memberId, @Path("statementDate") String statementDate);

    @GET("statement/get-statement-dates/{memberId}")
    Call<Response> getStatementDates(@Path("memberId") String memberId);

    /**
     * This overloads the POST below by arity. Two Strings select this GET route, and a single
     * object selects statement/get-statement-pdf-bytes.
     */
    @GET("statement/get-statement-bytes/{memberId}/{statementDate}")
    Call<Response> getStatementsInBytes(@Path("memberId") String memberId, @Path("statementDate") String statementDate);

    @GET("payment/get-due-payments/{memberId}")
    Call<Response> getDuePayments(@Path("memberId") String memberId);

    @GET("app-configuration/get-statement-properties/{contextId}")
    Call<Response> getStatemenetProperties(@Path("contextId") String contextId);

    @POST("statement/get-statement-pdf-bytes")
    Call<Response> getStatementsInBytes(@Body Object object);

    @GET("statement/get-recent-activity/{memberId}")
    Call<Response> getRecentActivity(@Path("memberId") String memberId);

    @GET("statement/get-recent-minimums/{memberId}")
    Call<Response> getRecentMinimums(@Path("memberId") String memberId);

    /**
     * memberId is an int here, while getRecentActivity and the other statement calls above pass it
     * as a String.
     */
    @GET("campaign/get-campaign-catagories/{memberId}")
    Call<Response> getCampaignsCategories(@Path("memberId") int memberId);

    @POST("campaign/update-campaign-category-association")
    Call<Response> updateCampaignCategory(@Body Object object);

    @GET("pos/get-check-detail/{referenceId}")
    Call<Response> getCheckDetail(@Path("referenceId") String referenceId);


    @GET("app-configuration/get-member-roster-properties")
    Call<Response> getMemberRoasterProperties();

    /**
     * The body is typed as MemberRosterQuery, so the fields of that class define the request,
     * unlike the untyped buddy roster call.
     */
    @POST("member/get-member-roster")
    Call<Response> getMemberRoster(@Body MemberRosterQuery body);

    @GET("wsconnection/connect")
    Call<Response> getWebSocketUrl();

    @GET("ping/simple")
    Call<Response> ping();

    @POST("autocomplete/get-autocomplete-response")
    Call<Response> getAutoCompleteResponse(@Body Object object);

    @POST("creditBook/get-credit-books")
    Call<Response> getCreditBooks(@Body Object object);

    /**
     * This and the following get-by-deposit and get-by-folio-payment-id lookups each take one
     * referenceId segment. The route alone decides which record type is looked up, so one
     * referenceId can be sent to several of them.
     */
    @GET("marina/reservation/get-by-deposit/{referenceId}")
    Call<Response> getMarinaReservationByDeposit(@Path("referenceId") String referenceId);

    @GET("marina/reservation/get-by-folio-payment-id/{referenceId}")
    Call<Response> getFolioByPaymentId(@Path("referenceId") String referenceId);

    @GET("poa/assignment/get-by-deposit/{referenceId}")
    Call<Response> getPoAAssignmentByDeposit(@Path("referenceId") String referenceId);

    @GET("poa/assignment/get-by-folio-payment-id/{referenceId}")
    Call<Response> getAssignmentByFolioPaymentId(@Path("referenceId") String referenceId);

    @GET("rooms/reservation/get-by-deposit/{referenceId}")
    Call<Response> getRoomsReservationByDeposit(@Path("referenceId") String referenceId);

    @GET("rooms/reservation/get-by-folio-payment-id/{referenceId}")
    Call<Response> getRoomsReservationByFolioPaymentId(@Path("referenceId") String referenceId);

    @GET("banquet/function/get-by-deposit/{referenceId}")
    Call<Response> getBenquetByDeposit(@Path("referenceId") String referenceId);

    @GET("banquet/function/get-by-folio-payment-id/{referenceId}")
    Call<Response> getBenquetByFolioPaymentId(@Path("referenceId") String referenceId);

    @GET("charges/get-charge/{referenceId}")
    Call<Response> getCharge(@Path("referenceId") String referenceId);

    @GET("charges/get-finance-charge/{referenceId}")
    Call<Response> getFinanceCharge(@Path("referenceId") String referenceId);

    @GET("charges/get-adjustment/{referenceId}")
    Call<Response> getAdjustment(@Path("referenceId") String referenceId);

    @GET("charges/get-section-charge/{referenceId}")
    Call<Response> getSectionCharge(@Path("referenceId") String referenceId);

    /**
     * Both ints fill the path in order memberId, eventId. For example, 8 and 30 give
     * events-reservation/get-event/8/30.
     */
    @GET("events-reservation/get-event/{memberId}/{eventId}")
    Call<Response> loadEventDetailExtended(@Path(value = "memberId") int memberId,@Path(value = "eventId") int eventId);

    @GET("events-reservation/get-upcoming-events-with-member-reservations/{memberId}")
    Call<Response> getUpComingEventsWithMemberReservationsExtended(@Path(value = "memberId") String memberId);

    /**
     * Cancellation here is a GET with both ids in the path, unlike cancelEventReservations, which
     * posts a body to events/cancel-reservation.
     */
    @GET("events-reservation/cancel-reservation/{memberId}/{reservationId}")
    Call<Response> cancelReservationExtended(@Path(value = "memberId") int memberId,@Path(value = "reservationId") int reservationId);

    @POST("events-reservation/get-upcoming-event-by-criteria")
    Call<Response> getFilteredEventsExtended(@Body Object object);

    @POST("events-reservation/get-reservations-list")
    Call<Response> getReservationsList(@Body Object object);

    @GET("events-reservation/get-events-properties/{eventSiteId}")
    Call<Response> loadEventProperties(@Path(value = "eventSiteId") int eventSiteId);

    /**
     * This reaches the same route as loadEventProperties above. That method takes an int, which is
     * turned into text, and this one takes a String, so both can yield the same URL.
     */
    @GET("events-reservation/get-events-properties/{eventSiteId}")
    Call<Response> getEventPropertiesExtended(@Path(value = "eventSiteId") String eventSiteId);

    @POST("events-reservation/get-add-on-charges")
    Call<Response> getAddOnCharges(@Body Object object);

    @GET("events-reservation/get-quick-select-of-event/{siteId}/{memberId}")
    Call<Response> getQuickSelectOfEventExtended(@Path(value = "siteId") String siteId, @Path(value = "memberId") String memberId);

    /**
     * memberId fills the first segment and reservationId the second. Both are ints, so swapped
     * arguments still compile but request a different URL.
     */
    @GET("events-reservation/get-event-by-reservation-id/{memberId}/{reservationId}")
    Call<Response> getEventByReservationId(@Path(value = "memberId") int memberId, @Path(value = "reservationId") int reservationId);

}
