/*
 * Part of the club server stand-in (see ClubServer): the tee time part's endpoints. The club's
 * tee time properties and courses, the tee sheet of a course on a date (every time with its tee
 * and player places), the booking form's data (the slot lock, the course's transport resources,
 * the member's last reservations, lottery times), booking one or several slots, changing and
 * cancelling a reservation, lottery requests with preferred and alternate times, and the tee time
 * player search (members, buddies, guests). What the app books or requests is kept in
 * seed/teetime.json's "reservations" and "lotteryRequests" for the run, so it shows on the sheet
 * and among the member's reservations (concierge/get-reservations, see VenuesEndpoints) when the
 * app reads them back. Paths and payloads follow dao/api/retrofit/WebServices and the models
 * TeeTimeOperationsNorthstarJson parses.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TeetimeEndpoints {

    static final String SEED = "teetime";
    /** Module id of tee times in the app's reservations and sheet headers. */
    static final int MODULE_TEETIME = 21;
    static final String SLOT_TAKEN = "The %s tee time has just been taken by another member. Please choose another time.";
    static final String TOO_MANY_PLAYERS = "A tee time can have at most %d players.";
    static final String PAST_SLOT = "You can not book a tee time in the past.";
    static final String TOO_FAR = "Tee times can be booked at most %d days ahead.";
    static final String DOUBLE_BOOKED = "%s already plays at %s on this date.";
    static final String NOT_FOUND = "The reservation was not found.";
    static final String NOT_YOURS = "Only the member who made the reservation can change or cancel it.";
    static final String RESERVED = "Your tee time on %s at %s is confirmed.";
    static final String RESERVED_SEVERAL = "Your %d tee times on %s at %s are confirmed.";
    static final String UPDATED = "Your tee time on %s at %s has been updated.";
    static final String CANCELLED = "Your tee time has been cancelled.";
    static final String LOTTERY_REQUESTED = "Your lottery request for %s has been received. You will be told the result once the lottery is drawn.";
    static final String LOTTERY_UPDATED = "Your lottery request for %s has been updated.";
    static final String LOTTERY_CLOSED = "This lottery is closed for requests.";
    static final String LOTTERY_NO_TIME = "Please choose a preferred time for the lottery request.";
    static final String LOTTERY_DRAWN = "The lottery of this day has been drawn; it takes no more requests.";
    static final String PENDING = "Pending";
    static final String GRANTED = "Granted %s";
    static final String NOT_GRANTED = "Not granted";
    static final String LOTTERY_CANCELLED = "Your lottery request has been withdrawn.";

    private static final String DATE = "MM/dd/yyyy";
    private static final String TIME = "hh:mm a";

    private TeetimeEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- properties, courses, resources
        s.club("GET", "teetime/get-teetime-properties", TeetimeEndpoints::properties);
        s.club("GET", "teetime/get-courses", c -> seed(c).get("courses"));
        s.club("GET", "teetime/get-course/{courseId}", c -> course(c, c.intParam("courseId", 0)));
        s.club("GET", "teetime/get-teetime-resources", TeetimeEndpoints::teeTimeResources);
        s.club("POST", "teetime/get-course-resources", c -> seed(c).get("resources"));
        s.club("GET", "teetime/get-member-cart-interest-field/{memberId}/{courseId}/{reservationDate}", c -> "");
        // the app sends the reservation date as it is; an empty one leaves the last segment out
        s.club("GET", "teetime/get-member-cart-interest-field/{memberId}/{courseId}", c -> "");
        s.club("GET", "teetime/get-advance-booking-timer/{time}", c -> "");

        // ---- the sheet
        s.club("POST", "teetime/get-course-view", TeetimeEndpoints::courseView);
        s.club("POST", "teetime/request-updates", c -> new JsonArray());

        // ---- the booking form
        s.club("POST", "teetime/get-tee-time-data", TeetimeEndpoints::teeTimeData);
        s.club("POST", "teetime/get-slot-properties", TeetimeEndpoints::slotProperties);
        s.club("POST", "teetime/max-players-by-member-rule", c -> course(c, 1).get("maxParticipantsPerSlot").getAsInt());
        s.club("POST", "teetime/is-caddie-allowed", c -> false);
        s.club("GET", "teetime/get-available-players-count-on-slot/{reservationId}", TeetimeEndpoints::freePlayersOfReservation);
        s.club("GET", "teetime/get-last-three-reservations/{memberId}", c -> lastThree(c, c.intParam("memberId", 0)));
        s.club("POST", "teetime/reservation-lock-available", c -> true);
        s.club("POST", "teetime/reservation-slot-available", c -> Reply.ok(null));
        s.club("POST", "teetime/lock-for-reservation", c -> true);
        s.club("POST", "teetime/continue-reservation", c -> true);
        s.club("POST", "teetime/unlock-for-reservation", c -> true);

        // ---- booking, changing, cancelling
        s.club("POST", "teetime/bookTeeTimes", TeetimeEndpoints::bookTeeTimes);
        s.club("POST", "teetime/reserve", TeetimeEndpoints::reserveOne);
        s.club("POST", "teetime/cancel", TeetimeEndpoints::cancel);
        s.club("GET", "teetime/get-reservation-by-id/{memberId}/{reservationId}", c -> reservationForApp(c, reservation(c, c.intParam("reservationId", 0)), c.intParam("memberId", 0)));
        s.club("GET", "teetime/get-reservation-by-id-with-request/{memberId}/{reservationId}", TeetimeEndpoints::reservationWithRequest);
        s.club("GET", "teetime/get-reservation-slot/{memberId}/{reservationId}", TeetimeEndpoints::reservationSlot);
        s.club("POST", "teetime/get-member-reservation", TeetimeEndpoints::memberReservation);

        // ---- lotteries
        s.club("POST", "teetime/get-lottery-timings", TeetimeEndpoints::lotteryTimings);
        s.club("GET", "teetime/get-lottery-alternate-timings/{memberId}/{lotteryId}/{selectedTime}", TeetimeEndpoints::lotteryAlternateTimings);
        s.club("POST", "teetime/request-lottery", c -> {
            JsonArray messages = requestLotteries(c, single(c.jsonObject()));
            return messages.get(0).getAsJsonObject().get("messageType").getAsInt() == 0
                    ? Reply.error(CoreEndpoints.text(messages.get(0).getAsJsonObject(), "message")) : messages.get(0);
        });
        s.club("POST", "teetime/lotteries-request", c -> {
            JsonObject body = c.jsonObject();
            JsonArray requests = body.has("lotteryRequests") && body.get("lotteryRequests").isJsonArray() ? body.getAsJsonArray("lotteryRequests") : new JsonArray();
            JsonArray messages = requestLotteries(c, requests);
            for (JsonElement m : messages) {
                if (m.getAsJsonObject().get("messageType").getAsInt() == 0) {
                    return Reply.error(CoreEndpoints.text(m.getAsJsonObject(), "message"));
                }
            }
            return messages;
        });
        s.club("GET", "teetime/cancel-lottery-requests/{requestIds}", TeetimeEndpoints::cancelLotteries);
        s.club("GET", "teetime/get-lottery-requests/{memberId}", c -> lotteryRequestsOf(c, c.intParam("memberId", 0)));
        s.club("GET", "teetime/get-request-by-id/{memberId}/{requestId}", c -> lotteryRequestForApp(c, lotteryRequest(c, c.intParam("requestId", 0))));

        // ---- the tee time player search: members, buddies and the member's guests
        s.club("POST", "member/get-tee-time-members", c -> searchMembers(c, false));
        s.club("POST", "member/get-buddies", c -> searchMembers(c, true));
        s.club("POST", "member/get-tee-time-member-list", TeetimeEndpoints::searchPlayers);
        s.club("POST", "buddy/get-buddies-for-reservation", TeetimeEndpoints::buddiesForReservation);
        s.club("GET", "member/get-member-preferences/{memberId}", c -> new JsonArray());
    }

    // ------------------------------------------------------------------ seed

    static JsonObject seed(Call c) {
        return c.seed().object(SEED);
    }

    /** The kept reservations; the seed's sample reservations are placed on their dates once. */
    static JsonArray reservations(Call c) {
        JsonObject seed = seed(c);
        JsonArray kept = c.seed().array(SEED, "reservations");
        if (!seed.has("samplesPlaced")) {
            seed.addProperty("samplesPlaced", true);
            for (JsonElement element : seed.getAsJsonArray("sampleReservations")) {
                JsonObject sample = element.getAsJsonObject();
                JsonObject reservation = new JsonObject();
                reservation.addProperty("reservationId", Seed.nextId(kept, "reservationId", 8001));
                reservation.addProperty("memberId", sample.get("memberId").getAsInt());
                reservation.addProperty("courseId", sample.get("courseId").getAsInt());
                reservation.addProperty("reservationDate", day(sample.get("dayOffset").getAsInt()));
                reservation.addProperty("time", CoreEndpoints.text(sample, "time"));
                reservation.addProperty("teeOff", sample.get("teeOff").getAsInt());
                reservation.addProperty("holes", sample.get("holes").getAsInt());
                reservation.addProperty("reservationNote", "");
                JsonArray players = new JsonArray();
                for (JsonElement id : sample.getAsJsonArray("players")) {
                    players.add(memberPlayer(c, id.getAsInt(), sample.get("holes").getAsInt()));
                }
                reservation.add("players", players);
                kept.add(reservation);
            }
        }
        return kept;
    }

    /** The kept lottery requests; the seed's sample requests are placed on their dates once. */
    static JsonArray lotteryRequests(Call c) {
        JsonObject seed = seed(c);
        JsonArray kept = c.seed().array(SEED, "lotteryRequests");
        if (!seed.has("sampleRequestsPlaced") && seed.has("sampleLotteryRequests")) {
            seed.addProperty("sampleRequestsPlaced", true);
            for (JsonElement element : seed.getAsJsonArray("sampleLotteryRequests")) {
                JsonObject sample = element.getAsJsonObject();
                JsonObject request = new JsonObject();
                request.addProperty("reservationId", Seed.nextId(kept, "reservationId", 6001));
                request.addProperty("memberId", sample.get("memberId").getAsInt());
                request.addProperty("lotteryId", sample.get("lotteryId").getAsInt());
                request.addProperty("courseId", sample.get("courseId").getAsInt());
                request.addProperty("reservationDate", day(sample.get("dayOffset").getAsInt()));
                request.addProperty("time", CoreEndpoints.text(sample.getAsJsonArray("times").get(0).getAsJsonObject(), "requestStartTime"));
                request.addProperty("teeOff", 1);
                request.addProperty("holes", sample.get("holes").getAsInt());
                request.addProperty("reservationNote", "");
                request.add("times", sample.get("times").deepCopy());
                JsonArray players = new JsonArray();
                for (JsonElement id : sample.getAsJsonArray("players")) {
                    players.add(memberPlayer(c, id.getAsInt(), sample.get("holes").getAsInt()));
                }
                request.add("players", players);
                request.addProperty("statusText", PENDING);
                kept.add(request);
            }
        }
        return kept;
    }

    /** The lottery of a course and date is drawn (the club drew it): no more requests. */
    static boolean drawn(JsonObject lottery, String date) {
        if (lottery == null || !lottery.has("drawnDays")) {
            return false;
        }
        int offset = daysFromToday(date);
        for (JsonElement day : lottery.getAsJsonArray("drawnDays")) {
            if (day.getAsInt() == offset) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result of drawn lotteries: each pending request of a drawn day gets its first requested
     * time (by priority: the preferred, then the alternates) that is still free, as a tee time for
     * its member and players; a request none of whose times is free is not granted.
     */
    static void draw(Call c) {
        for (JsonElement element : lotteryRequests(c)) {
            JsonObject request = element.getAsJsonObject();
            String date = CoreEndpoints.text(request, "reservationDate");
            if (request.has("cancelled") || !PENDING.equals(CoreEndpoints.text(request, "statusText"))
                    || !drawn(lottery(c, request.get("lotteryId").getAsInt()), date)) {
                continue;
            }
            int courseId = request.get("courseId").getAsInt();
            java.util.List<JsonObject> times = new java.util.ArrayList<>();
            for (JsonElement time : request.getAsJsonArray("times")) {
                times.add(time.getAsJsonObject());
            }
            times.sort(java.util.Comparator.comparingInt(t -> ActivitiesEndpoints.parse(CoreEndpoints.text(t, "priority"), 99)));
            request.addProperty("statusText", NOT_GRANTED);
            for (JsonObject time : times) {
                String at = CoreEndpoints.text(time, "requestStartTime");
                if (reservationAt(c, courseId, date, at, 1) == null) {
                    JsonObject reservation = new JsonObject();
                    reservation.addProperty("reservationId", Seed.nextId(reservations(c), "reservationId", 8001));
                    reservation.addProperty("memberId", request.get("memberId").getAsInt());
                    reservation.addProperty("courseId", courseId);
                    reservation.addProperty("reservationDate", date);
                    reservation.addProperty("time", at);
                    reservation.addProperty("teeOff", 1);
                    reservation.addProperty("holes", ActivitiesEndpoints.parse(CoreEndpoints.text(request, "holes"), 18));
                    reservation.addProperty("reservationNote", CoreEndpoints.text(request, "reservationNote"));
                    JsonArray players = request.getAsJsonArray("players").size() > 0 ? request.getAsJsonArray("players").deepCopy() : new JsonArray();
                    if (players.size() == 0) {
                        players.add(memberPlayer(c, request.get("memberId").getAsInt(), 18));
                    }
                    reservation.add("players", players);
                    reservations(c).add(reservation);
                    request.addProperty("statusText", String.format(Locale.US, GRANTED, at));
                    request.addProperty("grantedReservationId", reservation.get("reservationId").getAsInt());
                    break;
                }
            }
        }
    }

    static JsonObject course(Call c, int courseId) {
        return Seed.find(seed(c).getAsJsonArray("courses"), "courseId", courseId);
    }

    private static JsonObject teeTimeResources(Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("siteId", 1);
        out.add("teeTimeResources", seed(c).get("resources"));
        return out;
    }

    /** The lottery a course holds at a time, or null. */
    private static JsonObject lotteryAt(Call c, int courseId, String time) {
        Date at = time(time);
        for (JsonElement element : seed(c).getAsJsonArray("lotteries")) {
            JsonObject lottery = element.getAsJsonObject();
            if (lottery.get("courseId").getAsInt() == courseId && at != null
                    && !at.before(time(CoreEndpoints.text(lottery, "from"))) && !at.after(time(CoreEndpoints.text(lottery, "to")))) {
                return lottery;
            }
        }
        return null;
    }

    private static JsonObject lottery(Call c, int lotteryId) {
        return Seed.find(seed(c).getAsJsonArray("lotteries"), "lotteryId", lotteryId);
    }

    /** The live reservation of a course, date, time and tee, or null. */
    private static JsonObject reservationAt(Call c, int courseId, String date, String time, int teeOff) {
        for (JsonElement element : reservations(c)) {
            JsonObject r = element.getAsJsonObject();
            if (!r.has("cancelled") && r.get("courseId").getAsInt() == courseId && CoreEndpoints.text(r, "reservationDate").equals(date)
                    && sameTime(CoreEndpoints.text(r, "time"), time) && teeOf(r) == teeOff) {
                return r;
            }
        }
        return null;
    }

    static JsonObject reservation(Call c, int reservationId) {
        JsonObject r = Seed.find(reservations(c), "reservationId", reservationId);
        return r == null || r.has("cancelled") ? null : r;
    }

    private static JsonObject lotteryRequest(Call c, int requestId) {
        JsonObject r = Seed.find(lotteryRequests(c), "reservationId", requestId);
        return r == null || r.has("cancelled") ? null : r;
    }

    // ------------------------------------------------------------------ the sheet

    /** Every time of the course on the date (within the time period asked for), one tee each. */
    private static Object courseView(Call c) {
        JsonObject criteria = c.jsonObject();
        int courseId = ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "courseId"), 0);
        JsonObject course = course(c, courseId);
        if (course == null) {
            return Reply.error("This course was not found.");
        }
        String date = CoreEndpoints.text(criteria, "date");
        if (date.isEmpty()) {
            date = today();
        }
        int viewer = memberOf(c);
        draw(c);
        // the app sends the part of the day as timePeriod (1 morning, 2 afternoon; its start and
        // end times are not sent): the club's properties hold their hours
        int period = ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "timePeriod"), 0);
        JsonObject properties = seed(c).getAsJsonObject("properties");
        Date from = period == 1 ? time(CoreEndpoints.text(properties, "morningStartTime"))
                : period == 2 ? time(CoreEndpoints.text(properties, "afternoonStartTime")) : null;
        Date to = period == 1 ? time(CoreEndpoints.text(properties, "morningEndTime"))
                : period == 2 ? time(CoreEndpoints.text(properties, "afternoonEndTime")) : null;
        JsonArray slots = new JsonArray();
        for (JsonElement element : seed(c).getAsJsonArray("times")) {
            String time = element.getAsString();
            Date at = time(time);
            if ((from != null && at.before(from)) || (to != null && at.after(to))) {
                continue;
            }
            slots.add(timeSlot(c, course, date, time, viewer));
        }
        JsonObject view = new JsonObject();
        view.add("course", course);
        view.addProperty("date", date);
        view.addProperty("availability", "Available");
        view.addProperty("viewBlocked", false);
        view.addProperty("hideBookingStartTimer", true);
        int days = daysFromToday(date);
        if (days > course.get("advanceBookingDays").getAsInt()) {
            view.addProperty("advanceBookingMessage", String.format(Locale.US, TOO_FAR, course.get("advanceBookingDays").getAsInt()));
        }
        view.add("timeSlotsTeeTime", slots);
        view.add("requestHeader", header(c, criteria, courseId, date));
        return view;
    }

    private static JsonObject timeSlot(Call c, JsonObject course, String date, String time, int viewer) {
        JsonObject slot = new JsonObject();
        slot.addProperty("time", time);
        slot.addProperty("teeOffType", 1);
        slot.addProperty("teeOffTypeText", "Single Tee");
        slot.addProperty("status", 1);
        slot.addProperty("onlineAcivityAllowed", true);
        JsonArray tees = new JsonArray();
        tees.add(teeSlot(c, course, date, time, 1, viewer));
        slot.add("tees", tees);
        return slot;
    }

    /** One tee of a time: its player places, free or held by a reservation; a lottery's slots. */
    static JsonObject teeSlot(Call c, JsonObject course, String date, String time, int teeOff, int viewer) {
        int courseId = course.get("courseId").getAsInt();
        int places = course.get("maxParticipantsPerSlot").getAsInt();
        JsonObject reservation = reservationAt(c, courseId, date, time, teeOff);
        JsonObject lottery = lotteryAt(c, courseId, time);
        JsonObject tee = new JsonObject();
        tee.addProperty("teeOff", teeOff);
        tee.addProperty("teeOffLabel", "Tee " + teeOff);
        tee.addProperty("heading", "");
        tee.addProperty("status", 1);
        tee.addProperty("timeIntervalOrder", 1);
        JsonArray playerSlots = new JsonArray();
        int free = places;
        JsonArray players = reservation != null ? reservation.getAsJsonArray("players") : new JsonArray();
        for (int i = 0; i < places; i++) {
            JsonObject place = new JsonObject();
            place.addProperty("position", i);
            if (i < players.size()) {
                place.addProperty("status", 2);
                place.add("player", players.get(i));
                place.add("reservationTeeTime", reservationForApp(c, reservation, viewer));
                free--;
            } else {
                place.addProperty("status", 0);
                place.add("player", JsonNull.INSTANCE);
            }
            playerSlots.add(place);
        }
        tee.add("playerSlots", playerSlots);
        tee.addProperty("noOfFreePlayerSlots", free);
        tee.addProperty("availability", free > 0 ? "Available" : "Booked");
        if (lottery != null && reservation == null && !drawn(lottery, date)) {
            tee.addProperty("teeSlotType", 7);
            tee.addProperty("teeSlotTypeText", "Lottery");
            tee.addProperty("lotterySlot", true);
            tee.addProperty("lotteryId", lottery.get("lotteryId").getAsInt());
            JsonObject shown = new JsonObject();
            shown.addProperty("lotteryId", lottery.get("lotteryId").getAsInt());
            shown.addProperty("status", CoreEndpoints.text(lottery, "status"));
            tee.add("lottery", shown);
            JsonArray requests = new JsonArray();
            for (JsonElement element : lotteryRequests(c)) {
                JsonObject request = element.getAsJsonObject();
                if (!request.has("cancelled") && request.get("courseId").getAsInt() == courseId
                        && CoreEndpoints.text(request, "reservationDate").equals(date) && sameTime(preferredTime(request), time)) {
                    requests.add(lotteryRequestForApp(c, request));
                }
            }
            tee.add("lotteryReservations", requests);
        } else {
            tee.addProperty("teeSlotType", 1);
            tee.addProperty("teeSlotTypeText", "Normal");
        }
        return tee;
    }

    // ------------------------------------------------------------------ the booking form

    /**
     * What the booking form needs for its slot: the slot held for the member (always free to hold
     * here unless every place is taken), the course's resources, the member's last reservations,
     * the reservation being changed and a lottery's preferred and alternate times.
     */
    private static Object teeTimeData(Call c) {
        JsonObject criteria = c.jsonObject();
        int memberId = ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "memberId"), memberOf(c));
        JsonObject data = new JsonObject();
        JsonObject tee = criteria.has("selectedTee") && criteria.get("selectedTee").isJsonObject() ? criteria.getAsJsonObject("selectedTee") : null;
        boolean fresh = !criteria.has("freshSlot") || criteria.get("freshSlot").getAsBoolean();
        int reservationId = ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "reservationId"), 0);
        boolean locked = reservationId > 0 || tee == null || !fresh || ActivitiesEndpoints.parse(CoreEndpoints.text(tee, "noOfFreePlayerSlots"), 1) > 0;
        data.addProperty("slotLocked", locked);
        data.add("courseResources", seed(c).get("resources"));
        data.add("threeLatestReservations", lastThree(c, memberId));
        data.add("caddieAvailableTimings", new JsonArray());
        data.addProperty("populatedNearestSlot", false);
        data.addProperty("showConsecutiveSlotsConfirmationPoup", false);
        data.addProperty("isMemberActivityAllowed", true);
        if (reservationId > 0 && reservation(c, reservationId) != null) {
            data.add("reservation", reservationForApp(c, reservation(c, reservationId), memberId));
        }
        if (criteria.has("populateLotteryData") && criteria.get("populateLotteryData").getAsBoolean()
                && criteria.has("lotteryCriterias") && criteria.get("lotteryCriterias").isJsonArray()) {
            JsonArray times = new JsonArray();
            for (JsonElement element : criteria.getAsJsonArray("lotteryCriterias")) {
                JsonObject lotteryCriteria = element.getAsJsonObject();
                times.add(lotteryTime(c, lottery(c, ActivitiesEndpoints.parse(CoreEndpoints.text(lotteryCriteria, "lotteryId"), 0)),
                        CoreEndpoints.text(lotteryCriteria, "requestedTime")));
            }
            data.add("lotteryTimes", times);
            data.add("lotteryLinkedCourseIds", new JsonArray());
        }
        return data;
    }

    /** The least and most players of each asked slot time. */
    private static JsonArray slotProperties(Call c) {
        JsonObject criteria = c.jsonObject();
        JsonObject course = course(c, ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "courseId"), 1));
        int places = course != null ? course.get("maxParticipantsPerSlot").getAsInt() : 4;
        JsonArray out = new JsonArray();
        JsonArray times = criteria.has("slotTimes") && criteria.get("slotTimes").isJsonArray() ? criteria.getAsJsonArray("slotTimes") : new JsonArray();
        for (JsonElement time : times) {
            JsonObject property = new JsonObject();
            property.add("slotTime", time);
            property.addProperty("minPlayers", seed(c).get("minPlayers").getAsInt());
            property.addProperty("maxPlayers", places);
            property.addProperty("totalPlayers", places);
            property.addProperty("freePlayers", places);
            property.addProperty("caddieAllow", false);
            out.add(property);
        }
        return out;
    }

    private static Object freePlayersOfReservation(Call c) {
        JsonObject r = reservation(c, c.intParam("reservationId", 0));
        if (r == null) {
            return Reply.error(NOT_FOUND);
        }
        return course(c, r.get("courseId").getAsInt()).get("maxParticipantsPerSlot").getAsInt() - r.getAsJsonArray("players").size();
    }

    /** The member's latest three reservations, newest first, as ReservationTeeTime. */
    private static JsonArray lastThree(Call c, int memberId) {
        JsonArray out = new JsonArray();
        JsonArray all = reservations(c);
        for (int i = all.size() - 1; i >= 0 && out.size() < 3; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (!r.has("cancelled") && r.get("memberId").getAsInt() == memberId) {
                out.add(reservationForApp(c, r, memberId));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ booking

    /**
     * Books (or, with a reservation id, changes) one tee time per reservation sent. Each answer
     * is a TeeSheetReservationResponse: message type 4 confirmed; when any fails nothing is kept
     * and the failing one's message comes back as an error. The response message is the first
     * reservation's id (the app shares it).
     */
    private static Object bookTeeTimes(Call c) {
        JsonObject body = c.jsonObject();
        JsonArray sent = body.has("teeTimeReservations") && body.get("teeTimeReservations").isJsonArray()
                ? body.getAsJsonArray("teeTimeReservations") : new JsonArray();
        if (sent.size() == 0) {
            return Reply.error("No tee time was sent.");
        }
        int memberId = memberOf(c);
        for (int i = 0; i < sent.size(); i++) {
            String problem = problemOf(c, sent.get(i).getAsJsonObject(), memberId, sent, i);
            if (problem != null) {
                return Reply.error(problem);
            }
        }
        JsonArray answers = new JsonArray();
        int firstId = 0;
        for (JsonElement element : sent) {
            JsonObject kept = keep(c, element.getAsJsonObject(), memberId);
            firstId = firstId == 0 ? kept.get("reservationId").getAsInt() : firstId;
            JsonObject answer = new JsonObject();
            answer.addProperty("message", String.format(Locale.US, element.getAsJsonObject().has("reservationId")
                            && ActivitiesEndpoints.parse(CoreEndpoints.text(element.getAsJsonObject(), "reservationId"), 0) > 0 ? UPDATED : RESERVED,
                    longDate(CoreEndpoints.text(kept, "reservationDate")), CoreEndpoints.text(kept, "time")));
            answer.addProperty("messageType", 4);
            answer.add("messages", new JsonArray());
            answers.add(answer);
        }
        if (answers.size() > 1) {
            // the app shows the first answer's message: it tells of every tee time booked
            StringBuilder times = new StringBuilder();
            for (JsonElement element : sent) {
                times.append(times.length() > 0 ? ", " : "").append(CoreEndpoints.text(element.getAsJsonObject(), "time"));
            }
            answers.get(0).getAsJsonObject().addProperty("message", String.format(Locale.US, RESERVED_SEVERAL, answers.size(),
                    longDate(firstFilled(CoreEndpoints.text(sent.get(0).getAsJsonObject(), "reservationDate"), CoreEndpoints.text(sent.get(0).getAsJsonObject(), "date"))), times));
        }
        return Reply.ok(answers, Integer.toString(firstId));
    }

    /** The single-reservation form of booking (TeeTimeReservationRequest). */
    private static Object reserveOne(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject sent = body.has("reservationTeeTime") && body.get("reservationTeeTime").isJsonObject() ? body.getAsJsonObject("reservationTeeTime") : body;
        JsonArray all = new JsonArray();
        all.add(sent);
        String problem = problemOf(c, sent, memberOf(c), all, 0);
        if (problem != null) {
            return Reply.error(problem);
        }
        JsonObject kept = keep(c, sent, memberOf(c));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", String.format(Locale.US, RESERVED, longDate(CoreEndpoints.text(kept, "reservationDate")), CoreEndpoints.text(kept, "time")));
        answer.addProperty("messageType", 4);
        return Reply.ok(answer, kept.get("reservationId").getAsString());
    }

    /** Why a sent reservation can't be kept, or null: the club's rules on tee times. */
    private static String problemOf(Call c, JsonObject sent, int memberId, JsonArray all, int index) {
        int courseId = ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "courseId"), 0);
        JsonObject course = course(c, courseId);
        if (course == null) {
            return "This course was not found.";
        }
        String date = firstFilled(CoreEndpoints.text(sent, "reservationDate"), CoreEndpoints.text(sent, "date"));
        String time = CoreEndpoints.text(sent, "time");
        int reservationId = ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "reservationId"), 0);
        if (reservationId > 0) {
            JsonObject old = reservation(c, reservationId);
            if (old == null) {
                return NOT_FOUND;
            }
            if (old.get("memberId").getAsInt() != memberId) {
                return NOT_YOURS;
            }
        }
        Date start = dateTime(date, time);
        if (start == null || start.before(new Date())) {
            return PAST_SLOT;
        }
        if (daysFromToday(date) > course.get("advanceBookingDays").getAsInt()) {
            return String.format(Locale.US, TOO_FAR, course.get("advanceBookingDays").getAsInt());
        }
        JsonArray players = playersOf(sent);
        int places = course.get("maxParticipantsPerSlot").getAsInt();
        if (players.size() > places) {
            return String.format(Locale.US, TOO_MANY_PLAYERS, places);
        }
        JsonObject there = reservationAt(c, courseId, date, time, teeOf(sent));
        if (there != null && there.get("reservationId").getAsInt() != reservationId) {
            return String.format(Locale.US, SLOT_TAKEN, time);
        }
        // a member plays once at a time of a day, on any course
        for (JsonElement element : players) {
            JsonObject player = element.getAsJsonObject();
            int playerMember = playerMemberId(player);
            if (playerMember <= 0) {
                continue;
            }
            for (JsonElement other : reservations(c)) {
                JsonObject r = other.getAsJsonObject();
                if (r.has("cancelled") || r.get("reservationId").getAsInt() == reservationId
                        || !CoreEndpoints.text(r, "reservationDate").equals(date) || !sameTime(CoreEndpoints.text(r, "time"), time)) {
                    continue;
                }
                for (JsonElement p : r.getAsJsonArray("players")) {
                    if (playerMemberId(p.getAsJsonObject()) == playerMember) {
                        return String.format(Locale.US, DOUBLE_BOOKED, displayName(player), time);
                    }
                }
            }
        }
        return null;
    }

    /** Stores a sent reservation (new, or in place of the one it changes); returns the kept one. */
    private static JsonObject keep(Call c, JsonObject sent, int memberId) {
        int reservationId = ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "reservationId"), 0);
        JsonObject kept = reservationId > 0 ? reservation(c, reservationId) : null;
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("reservationId", Seed.nextId(reservations(c), "reservationId", 8001));
            kept.addProperty("memberId", memberId);
            reservations(c).add(kept);
        }
        kept.addProperty("courseId", ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "courseId"), 0));
        kept.addProperty("reservationDate", firstFilled(CoreEndpoints.text(sent, "reservationDate"), CoreEndpoints.text(sent, "date")));
        kept.addProperty("time", CoreEndpoints.text(sent, "time"));
        kept.addProperty("teeOff", teeOf(sent));
        kept.addProperty("holes", ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "holes"), 18));
        kept.addProperty("reservationNote", CoreEndpoints.text(sent, "reservationNote"));
        JsonArray players = new JsonArray();
        for (JsonElement element : playersOf(sent)) {
            JsonObject player = element.getAsJsonObject().deepCopy();
            if (CoreEndpoints.text(player, "displayName").isEmpty()) {
                player.addProperty("displayName", displayName(player));
            }
            player.addProperty("statusText", "Reserved");
            players.add(player);
        }
        kept.add("players", players);
        if (sent.has("memberBuddyIds") && sent.get("memberBuddyIds").isJsonArray()) {
            kept.add("memberBuddyIds", sent.get("memberBuddyIds"));
        }
        return kept;
    }

    /** The players that take a place: not removed, not hidden, with a name or marked TBD. */
    private static JsonArray playersOf(JsonObject sent) {
        JsonArray out = new JsonArray();
        if (sent.has("players") && sent.get("players").isJsonArray()) {
            for (JsonElement element : sent.getAsJsonArray("players")) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject player = element.getAsJsonObject();
                boolean gone = flag(player, "hidden") || flag(player, "removedLocally") || player.has("reservationPart") && !flag(player, "reservationPart");
                boolean named = !displayName(player).isEmpty() || flag(player, "toBeDecided");
                if (!gone && named) {
                    out.add(player);
                }
            }
        }
        return out;
    }

    private static Object cancel(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject sent = body.has("reservationTeeTime") && body.get("reservationTeeTime").isJsonObject() ? body.getAsJsonObject("reservationTeeTime") : body;
        JsonObject r = reservation(c, ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "reservationId"), 0));
        if (r == null) {
            return Reply.error(NOT_FOUND);
        }
        int memberId = memberOf(c);
        boolean forMeOnly = flag(body, "cancelForMeOnly");
        if (r.get("memberId").getAsInt() != memberId && !forMeOnly) {
            return Reply.error(NOT_YOURS);
        }
        if (forMeOnly && r.get("memberId").getAsInt() != memberId) {
            JsonArray left = new JsonArray();
            for (JsonElement p : r.getAsJsonArray("players")) {
                if (playerMemberId(p.getAsJsonObject()) != memberId) {
                    left.add(p);
                }
            }
            r.add("players", left);
        } else {
            r.addProperty("cancelled", true);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", CANCELLED);
        answer.addProperty("messageType", 4);
        return Reply.ok(answer, CANCELLED);
    }

    /** A reservation with the sheet's time slot it stands on (TeeTimeReservationRequestExtended). */
    private static Object reservationWithRequest(Call c) {
        int viewer = c.intParam("memberId", 0);
        JsonObject r = reservation(c, c.intParam("reservationId", 0));
        if (r == null) {
            return Reply.error(NOT_FOUND);
        }
        JsonObject out = new JsonObject();
        out.add("reservationTeeTime", reservationForApp(c, r, viewer));
        JsonArray slots = new JsonArray();
        slots.add(timeSlot(c, course(c, r.get("courseId").getAsInt()), CoreEndpoints.text(r, "reservationDate"), CoreEndpoints.text(r, "time"), viewer));
        out.add("timeSlotsTeeTime", slots);
        return out;
    }

    private static Object reservationSlot(Call c) {
        JsonObject r = reservation(c, c.intParam("reservationId", 0));
        if (r == null) {
            return Reply.error(NOT_FOUND);
        }
        return teeSlot(c, course(c, r.get("courseId").getAsInt()), CoreEndpoints.text(r, "reservationDate"), CoreEndpoints.text(r, "time"), teeOf(r), c.intParam("memberId", 0));
    }

    private static Object memberReservation(Call c) {
        JsonObject criteria = c.jsonObject();
        JsonObject r = reservation(c, ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "reservationId"), 0));
        if (r == null) {
            return Reply.error(NOT_FOUND);
        }
        JsonObject out = new JsonObject();
        out.add("reservationTeeTime", reservationForApp(c, r, memberOf(c)));
        return out;
    }

    /** A kept reservation as the app's ReservationTeeTimeExtended, seen by the viewer. */
    static JsonObject reservationForApp(Call c, JsonObject r, int viewer) {
        if (r == null) {
            return null;
        }
        JsonObject course = course(c, r.get("courseId").getAsInt());
        JsonObject out = r.deepCopy();
        out.remove("cancelled");
        out.addProperty("date", CoreEndpoints.text(r, "reservationDate"));
        out.addProperty("reservationStartTime", CoreEndpoints.text(r, "time"));
        out.addProperty("teeOffLabel", "Tee " + teeOf(r));
        out.addProperty("statusText", "Reserved");
        out.add("course", course);
        boolean owner = r.get("memberId").getAsInt() == viewer;
        out.addProperty("reservationOwner", owner);
        out.addProperty("viewerReservation", owner);
        out.addProperty("viewerMemberId", viewer);
        out.addProperty("editable", owner);
        out.addProperty("allowCancelReservation", owner);
        out.addProperty("cancelReservationText", "Cancel Tee Time");
        out.addProperty("noOfFreePlayerSlots", course.get("maxParticipantsPerSlot").getAsInt() - r.getAsJsonArray("players").size());
        out.addProperty("displayMessage", "Tee time at " + CoreEndpoints.text(course, "courseName") + ", " + CoreEndpoints.text(r, "reservationDate") + " " + CoreEndpoints.text(r, "time"));
        return out;
    }

    // ------------------------------------------------------------------ lotteries

    /** The preferred and alternate times a lottery offers around the requested time. */
    private static JsonObject lotteryTime(Call c, JsonObject lottery, String requested) {
        JsonObject out = new JsonObject();
        JsonArray timings = new JsonArray();
        JsonArray data = new JsonArray();
        if (lottery != null) {
            Date from = time(CoreEndpoints.text(lottery, "from"));
            Date to = time(CoreEndpoints.text(lottery, "to"));
            for (JsonElement element : seed(c).getAsJsonArray("times")) {
                Date at = time(element.getAsString());
                if (!at.before(from) && !at.after(to)) {
                    timings.add(element.getAsString());
                    JsonObject time = new JsonObject();
                    time.addProperty("time", element.getAsString());
                    time.addProperty("selected", sameTime(element.getAsString(), requested));
                    data.add(time);
                }
            }
            out.addProperty("mandatoryNumberOfAlternateTimes", lottery.get("mandatoryNumberOfAlternateTimes").getAsInt());
            out.addProperty("totalNumberOfAlternateTimes", lottery.get("totalNumberOfAlternateTimes").getAsInt());
        }
        out.add("timings", timings);
        out.add("earliestTimings", timings);
        out.add("latestTimings", timings);
        out.add("lotteryTimeDatas", data);
        out.addProperty("earliestRequestedTime", requested == null ? "" : requested);
        out.addProperty("latestRequestedTime", requested == null ? "" : requested);
        out.addProperty("timeInRange", true);
        return out;
    }

    private static Object lotteryTimings(Call c) {
        JsonObject criteria = c.jsonObject();
        JsonObject lottery = lottery(c, ActivitiesEndpoints.parse(CoreEndpoints.text(criteria, "lotteryId"), 0));
        if (lottery == null) {
            return Reply.error(LOTTERY_CLOSED);
        }
        return lotteryTime(c, lottery, CoreEndpoints.text(criteria, "requestedTime"));
    }

    private static Object lotteryAlternateTimings(Call c) {
        JsonObject lottery = lottery(c, c.intParam("lotteryId", 0));
        if (lottery == null) {
            return Reply.error(LOTTERY_CLOSED);
        }
        return lotteryTime(c, lottery, c.param("selectedTime"));
    }

    private static JsonArray single(JsonObject request) {
        JsonArray out = new JsonArray();
        out.add(request);
        return out;
    }

    /**
     * Keeps (or, with a reservation id, changes) lottery requests: the lottery must be open and
     * each request have a preferred time. Each gets a Message; type 4 kept, type 0 refused.
     */
    static JsonArray requestLotteries(Call c, JsonArray requests) {
        int memberId = memberOf(c);
        JsonArray messages = new JsonArray();
        for (JsonElement element : requests) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject message = new JsonObject();
            JsonObject lottery = lottery(c, ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "lotteryId"), 0));
            String date = firstFilled(CoreEndpoints.text(sent, "reservationDate"), CoreEndpoints.text(sent, "date"));
            if (lottery == null || !"Open".equalsIgnoreCase(CoreEndpoints.text(lottery, "status"))) {
                message.addProperty("message", LOTTERY_CLOSED);
                message.addProperty("messageType", 0);
            } else if (drawn(lottery, date)) {
                message.addProperty("message", LOTTERY_DRAWN);
                message.addProperty("messageType", 0);
            } else if (preferredTime(sent).isEmpty() && CoreEndpoints.text(sent, "time").isEmpty()) {
                message.addProperty("message", LOTTERY_NO_TIME);
                message.addProperty("messageType", 0);
            } else {
                int requestId = ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "reservationId"), 0);
                JsonObject kept = requestId > 0 ? lotteryRequest(c, requestId) : null;
                boolean update = kept != null;
                if (kept == null) {
                    kept = new JsonObject();
                    kept.addProperty("reservationId", Seed.nextId(lotteryRequests(c), "reservationId", 6001));
                    kept.addProperty("memberId", memberId);
                    lotteryRequests(c).add(kept);
                }
                kept.addProperty("lotteryId", lottery.get("lotteryId").getAsInt());
                kept.addProperty("courseId", ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "courseId"), lottery.get("courseId").getAsInt()));
                kept.addProperty("reservationDate", date);
                kept.addProperty("time", CoreEndpoints.text(sent, "time"));
                kept.addProperty("teeOff", teeOf(sent));
                kept.addProperty("holes", ActivitiesEndpoints.parse(CoreEndpoints.text(sent, "holes"), 18));
                kept.addProperty("reservationNote", CoreEndpoints.text(sent, "reservationNote"));
                kept.add("times", sent.has("times") && sent.get("times").isJsonArray() ? sent.get("times") : new JsonArray());
                kept.add("players", playersOf(sent));
                kept.addProperty("tryOtherCourses", flag(sent, "tryOtherCourses"));
                kept.addProperty("statusText", PENDING);
                message.addProperty("message", String.format(Locale.US, update ? LOTTERY_UPDATED : LOTTERY_REQUESTED, longDate(date)));
                message.addProperty("messageType", 4);
            }
            messages.add(message);
        }
        return messages;
    }

    /** The first-priority requested time of a lottery request, else its slot time. */
    static String preferredTime(JsonObject request) {
        if (request.has("times") && request.get("times").isJsonArray()) {
            String best = "";
            int priority = Integer.MAX_VALUE;
            for (JsonElement element : request.getAsJsonArray("times")) {
                JsonObject time = element.getAsJsonObject();
                int p = ActivitiesEndpoints.parse(CoreEndpoints.text(time, "priority"), 99);
                if (p < priority && !CoreEndpoints.text(time, "requestStartTime").isEmpty()) {
                    priority = p;
                    best = CoreEndpoints.text(time, "requestStartTime");
                }
            }
            if (!best.isEmpty()) {
                return best;
            }
        }
        return CoreEndpoints.text(request, "time");
    }

    static JsonArray lotteryRequestsOf(Call c, int memberId) {
        draw(c);
        JsonArray out = new JsonArray();
        for (JsonElement element : lotteryRequests(c)) {
            JsonObject request = element.getAsJsonObject();
            if (!request.has("cancelled") && request.get("memberId").getAsInt() == memberId) {
                out.add(lotteryRequestForApp(c, request));
            }
        }
        return out;
    }

    /** A kept lottery request as the app's LotteryReservationTeeTimeExtended. */
    static JsonObject lotteryRequestForApp(Call c, JsonObject request) {
        if (request == null) {
            return null;
        }
        JsonObject course = course(c, request.get("courseId").getAsInt());
        JsonObject out = request.deepCopy();
        out.remove("cancelled");
        out.addProperty("date", CoreEndpoints.text(request, "reservationDate"));
        out.addProperty("teeOffLabel", "Tee " + teeOf(request));
        out.add("course", course);
        out.addProperty("reservationOwner", true);
        out.addProperty("editable", true);
        out.addProperty("allowCancelReservation", true);
        out.addProperty("courseSelection", false);
        out.addProperty("linkGroups", false);
        out.addProperty("breakLinkAllow", false);
        JsonArray names = new JsonArray();
        names.add(CoreEndpoints.text(course, "courseName"));
        out.add("coursesNames", names);
        out.addProperty("displayMessage", "Lottery request at " + CoreEndpoints.text(course, "courseName") + ", " + CoreEndpoints.text(request, "reservationDate")
                + " " + preferredTime(request) + " (" + CoreEndpoints.text(request, "statusText") + ")");
        return out;
    }

    // ------------------------------------------------------------------ the member's reservations

    /**
     * The member's live tee times and lottery requests as the app's ConciergeReservation
     * (activity type 21): what "My Reservations" lists, lottery requests under their own tab.
     */
    public static JsonArray conciergeReservations(Call c, String memberId) {
        draw(c);
        int member = ActivitiesEndpoints.parse(memberId, 0);
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> byTime = new java.util.ArrayList<>();
        for (JsonElement element : reservations(c)) {
            byTime.add(element.getAsJsonObject());
        }
        // soonest first, as the member's reservations read
        byTime.sort(java.util.Comparator.comparing(r -> dateTime(CoreEndpoints.text(r, "reservationDate"), CoreEndpoints.text(r, "time")),
                java.util.Comparator.nullsLast(java.util.Comparator.naturalOrder())));
        for (JsonObject element : byTime) {
            JsonObject r = element.getAsJsonObject();
            if (r.has("cancelled") || !playsIn(r, member)) {
                continue;
            }
            JsonObject shown = reservationForApp(c, r, member);
            JsonObject row = new JsonObject();
            row.addProperty("reservationId", r.get("reservationId").getAsInt());
            row.addProperty("activityType", MODULE_TEETIME);
            row.addProperty("activityName", "Tee Time");
            row.addProperty("locationName", CoreEndpoints.text(shown.getAsJsonObject("course"), "courseName"));
            row.addProperty("date", CoreEndpoints.text(r, "reservationDate"));
            row.addProperty("time", CoreEndpoints.text(r, "time"));
            row.addProperty("endTime", addMinutes(CoreEndpoints.text(r, "time"), seed(c).get("slotMinutes").getAsInt()));
            row.addProperty("statusText", "Reserved");
            row.addProperty("memberId", member);
            boolean owner = r.get("memberId").getAsInt() == member;
            row.addProperty("allowCancelReservation", true);
            row.addProperty("editableReservation", owner);
            row.addProperty("deleteForMeEnabled", !owner);
            row.addProperty("lotteryRequest", false);
            row.addProperty("displayMessage", CoreEndpoints.text(shown, "displayMessage") + ", " + r.getAsJsonArray("players").size()
                    + (r.getAsJsonArray("players").size() == 1 ? " player" : " players"));
            row.addProperty("clubActivityText", CoreEndpoints.text(shown, "displayMessage"));
            out.add(row);
        }
        java.util.List<JsonObject> requests = new java.util.ArrayList<>();
        for (JsonElement element : lotteryRequests(c)) {
            requests.add(element.getAsJsonObject());
        }
        requests.sort(java.util.Comparator.comparing(r -> dateTime(CoreEndpoints.text(r, "reservationDate"), preferredTime(r)),
                java.util.Comparator.nullsLast(java.util.Comparator.naturalOrder())));
        for (JsonObject request : requests) {
            if (request.has("cancelled") || request.get("memberId").getAsInt() != member) {
                continue;
            }
            JsonObject shown = lotteryRequestForApp(c, request);
            JsonObject row = new JsonObject();
            row.addProperty("reservationId", request.get("reservationId").getAsInt());
            row.addProperty("activityType", MODULE_TEETIME);
            row.addProperty("activityName", "Lottery Request");
            row.addProperty("locationName", CoreEndpoints.text(shown.getAsJsonObject("course"), "courseName"));
            row.addProperty("date", CoreEndpoints.text(request, "reservationDate"));
            row.addProperty("time", preferredTime(request));
            row.addProperty("statusText", CoreEndpoints.text(request, "statusText"));
            row.addProperty("memberId", member);
            row.addProperty("lotteryId", request.get("lotteryId").getAsInt());
            row.addProperty("allowCancelReservation", true);
            row.addProperty("editableReservation", true);
            row.addProperty("lotteryRequest", true);
            row.add("lotteryReservation", shown);
            row.addProperty("displayMessage", CoreEndpoints.text(shown, "displayMessage"));
            out.add(row);
        }
        return out;
    }

    private static boolean playsIn(JsonObject r, int member) {
        if (r.get("memberId").getAsInt() == member) {
            return true;
        }
        for (JsonElement p : r.getAsJsonArray("players")) {
            if (playerMemberId(p.getAsJsonObject()) == member) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ player search

    /**
     * Members whose name or member number has the query in it (the signed-in member left out);
     * for buddies, the member's buddies (the chat part's buddy list) and the club's guests.
     */
    private static JsonArray searchMembers(Call c, boolean buddies) {
        JsonObject body = c.jsonObject();
        String query = CoreEndpoints.text(body, "query").trim().toLowerCase(Locale.US);
        int memberId = memberOf(c);
        JsonArray out = new JsonArray();
        for (JsonObject member : allMembers(c)) {
            if (member.get("memberId").getAsInt() == memberId || buddies && !buddiesOf(c, memberId).contains(member.get("memberId").getAsInt())) {
                continue;
            }
            String name = (CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName")).toLowerCase(Locale.US);
            if (query.isEmpty() || name.contains(query) || CoreEndpoints.text(member, "memberNumber").toLowerCase(Locale.US).contains(query)) {
                JsonObject shown = CoreEndpoints.memberForApp(c, member);
                shown.addProperty("memberTypeId", member.has("memberTypeId") ? member.get("memberTypeId").getAsInt() : 1);
                shown.addProperty("displayName", CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName"));
                shown.addProperty("name", CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName"));
                shown.addProperty("fullName", CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName"));
                shown.addProperty("referenceId", member.get("memberId").getAsInt());
                // the buddy relation: 1 a buddy of the member, 0 not (yet) one
                shown.addProperty("referenceType", buddiesOf(c, memberId).contains(member.get("memberId").getAsInt()) ? 1 : 0);
                out.add(shown);
            }
        }
        if (buddies) {
            for (JsonElement element : seed(c).getAsJsonArray("guests")) {
                JsonObject guest = element.getAsJsonObject().deepCopy();
                String name = CoreEndpoints.text(guest, "firstName") + " " + CoreEndpoints.text(guest, "lastName");
                if (query.isEmpty() || name.toLowerCase(Locale.US).contains(query)) {
                    guest.addProperty("displayName", name);
                    guest.addProperty("name", name);
                    guest.addProperty("fullName", name);
                    guest.addProperty("referenceId", guest.get("memberId").getAsInt());
                    guest.addProperty("referenceType", 0);
                    out.add(guest);
                }
            }
        }
        return out;
    }

    /** Every member the club knows: the core seed's and the chat part's. */
    private static java.util.List<JsonObject> allMembers(Call c) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        JsonArray chatMembers = c.seed().object("chat").has("members") ? c.seed().object("chat").getAsJsonArray("members") : new JsonArray();
        for (JsonArray list : new JsonArray[]{c.seed().array("members"), chatMembers}) {
            for (JsonElement element : list) {
                JsonObject member = element.getAsJsonObject();
                if (seen.add(member.get("memberId").getAsInt())) {
                    out.add(member);
                }
            }
        }
        return out;
    }

    /** The member ids a member is buddies with (the chat part's buddy pairs). */
    private static java.util.Set<Integer> buddiesOf(Call c, int memberId) {
        java.util.Set<Integer> out = new java.util.LinkedHashSet<>();
        JsonObject chat = c.seed().object("chat");
        if (chat.has("buddies")) {
            for (JsonElement element : chat.getAsJsonArray("buddies")) {
                JsonArray pair = element.getAsJsonObject().getAsJsonArray("members");
                boolean mine = false;
                for (JsonElement id : pair) {
                    mine |= id.getAsInt() == memberId;
                }
                for (JsonElement id : pair) {
                    if (mine && id.getAsInt() != memberId) {
                        out.add(id.getAsInt());
                    }
                }
            }
        }
        return out;
    }

    /** The member's buddies for a reservation (ModuleBuddiesSearchTeeTime), all as other buddies. */
    private static JsonObject buddiesForReservation(Call c) {
        int memberId = memberOf(c);
        JsonArray others = new JsonArray();
        for (JsonObject member : allMembers(c)) {
            if (buddiesOf(c, memberId).contains(member.get("memberId").getAsInt())) {
                JsonObject shown = CoreEndpoints.memberForApp(c, member);
                String name = CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName");
                shown.addProperty("displayName", name);
                shown.addProperty("name", name);
                shown.addProperty("fullName", name);
                shown.addProperty("memberTypeId", member.has("memberTypeId") ? member.get("memberTypeId").getAsInt() : 1);
                shown.addProperty("referenceType", 1);
                shown.addProperty("referenceId", member.get("memberId").getAsInt());
                shown.addProperty("showInviteButton", 0);
                others.add(shown);
            }
        }
        JsonObject out = new JsonObject();
        out.add("moduleAndTypeMatchingBuddies", new JsonArray());
        out.add("moduleMatchingBuddies", others);
        out.add("otherBuddies", new JsonArray());
        return out;
    }

    /** The player search of the booking form: members and, when asked, the member's guests. */
    private static JsonArray searchPlayers(Call c) {
        JsonObject body = c.jsonObject();
        boolean members = !body.has("showMembers") || flag(body, "showMembers");
        boolean guests = flag(body, "showGuests");
        JsonArray all = searchMembers(c, guests);
        JsonArray out = new JsonArray();
        for (JsonElement element : all) {
            boolean guest = flag(element.getAsJsonObject(), "externalGuest");
            if (guest || members) {
                out.add(element);
            }
        }
        return out;
    }

    /** Withdraws lottery requests; the ids come in one path segment, joined by commas. */
    private static Object cancelLotteries(Call c) {
        int memberId = memberOf(c);
        int done = 0;
        for (String id : c.param("requestIds").split("[,;\\s]+")) {
            JsonObject request = lotteryRequest(c, ActivitiesEndpoints.parse(id, 0));
            if (request == null) {
                continue;
            }
            if (memberId != 0 && request.get("memberId").getAsInt() != memberId) {
                return Reply.error(NOT_YOURS);
            }
            request.addProperty("cancelled", true);
            done++;
        }
        return done == 0 ? Reply.error(NOT_FOUND) : Reply.ok(true, LOTTERY_CANCELLED);
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject memberPlayer(Call c, int memberId, int holes) {
        JsonObject member = CoreEndpoints.memberById(c, Integer.toString(memberId));
        String first = member != null ? CoreEndpoints.text(member, "firstName") : "";
        String last = member != null ? CoreEndpoints.text(member, "lastName") : "";
        JsonObject player = new JsonObject();
        player.addProperty("playerId", memberId);
        player.addProperty("memberId", memberId);
        player.addProperty("referenceId", memberId);
        player.addProperty("referenceType", 1);
        player.addProperty("firstName", first);
        player.addProperty("lastName", last);
        player.addProperty("name", first + " " + last);
        player.addProperty("displayName", first + " " + last);
        player.addProperty("fieldName", first + " " + last);
        player.addProperty("memberTypeId", member != null ? member.get("memberTypeId").getAsInt() : 1);
        player.addProperty("holes", holes);
        player.addProperty("statusText", "Reserved");
        return player;
    }

    private static int playerMemberId(JsonObject player) {
        int id = ActivitiesEndpoints.parse(CoreEndpoints.text(player, "referenceId"), 0);
        if (id <= 0) {
            id = ActivitiesEndpoints.parse(CoreEndpoints.text(player, "memberId"), 0);
        }
        return flag(player, "externalGuest") || flag(player, "toBeDecided") ? 0 : id;
    }

    private static String displayName(JsonObject player) {
        String name = CoreEndpoints.text(player, "displayName").trim();
        if (name.isEmpty()) {
            name = (CoreEndpoints.text(player, "firstName") + " " + CoreEndpoints.text(player, "lastName")).trim();
        }
        return name.isEmpty() && flag(player, "toBeDecided") ? "TBD" : name;
    }

    private static int teeOf(JsonObject r) {
        int tee = ActivitiesEndpoints.parse(CoreEndpoints.text(r, "teeOff"), 1);
        return tee <= 0 ? 1 : tee;
    }

    private static boolean flag(JsonObject object, String field) {
        return object.has(field) && object.get(field).isJsonPrimitive() && object.get(field).getAsBoolean();
    }

    /**
     * The signed-in member: the sheet header's, else the body's, else the path's member id, else
     * the one in the app's memberSession header (sent with every call).
     */
    static int memberOf(Call c) {
        int id = ActivitiesEndpoints.memberOf(c);
        if (id == 0 && c.header("memberSession") != null) {
            try {
                id = ActivitiesEndpoints.parse(CoreEndpoints.text(com.google.gson.JsonParser.parseString(c.header("memberSession")).getAsJsonObject(), "memberId"), 0);
            } catch (RuntimeException notJson) {
                id = 0;
            }
        }
        return id;
    }

    /** The club's tee time properties, with the signed-in member's name as the tee sheet shows it. */
    private static JsonObject properties(Call c) {
        JsonObject properties = seed(c).getAsJsonObject("properties").deepCopy();
        JsonObject member = CoreEndpoints.memberById(c, Integer.toString(memberOf(c)));
        if (member != null) {
            properties.addProperty("teetimeFormattedMemberName", CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName"));
        }
        return properties;
    }

    private static JsonObject header(Call c, JsonObject criteria, int courseId, String date) {
        JsonObject header = criteria.has("sheetRequestHeader") && criteria.get("sheetRequestHeader").isJsonObject()
                ? criteria.getAsJsonObject("sheetRequestHeader").deepCopy() : new JsonObject();
        header.addProperty("moduleId", MODULE_TEETIME);
        header.addProperty("courseId", courseId);
        header.addProperty("date", date);
        header.addProperty("memberId", memberOf(c));
        if (ActivitiesEndpoints.parse(CoreEndpoints.text(header, "clientId"), 0) == 0) {
            header.addProperty("clientId", 9000 + c.server().requests().size());
        }
        return header;
    }

    private static String firstFilled(String a, String b) {
        return a != null && !a.trim().isEmpty() ? a.trim() : b == null ? "" : b.trim();
    }

    static String today() {
        return day(0);
    }

    /** The date offset days from today, as the app writes dates (MM/dd/yyyy). */
    public static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(DATE, Locale.US).format(calendar.getTime());
    }

    private static int daysFromToday(String date) {
        try {
            Date day = new SimpleDateFormat(DATE, Locale.US).parse(date);
            Date today = new SimpleDateFormat(DATE, Locale.US).parse(today());
            return (int) Math.round((day.getTime() - today.getTime()) / 86_400_000.0);
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    private static String longDate(String date) {
        try {
            return new SimpleDateFormat("EEE, MMM dd yyyy", Locale.US).format(new SimpleDateFormat(DATE, Locale.US).parse(date));
        } catch (ParseException | RuntimeException e) {
            return date;
        }
    }

    static boolean sameTime(String a, String b) {
        Date x = time(a);
        Date y = time(b);
        return x != null && x.equals(y);
    }

    static Date time(String time) {
        if (time == null) {
            return null;
        }
        for (String format : new String[]{TIME, "HH:mm"}) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(time.trim());
            } catch (ParseException | RuntimeException ignored) {
            }
        }
        return null;
    }

    private static Date dateTime(String date, String time) {
        try {
            return new SimpleDateFormat(DATE + " " + TIME, Locale.US).parse(date.trim() + " " + time.trim());
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private static String addMinutes(String time, int minutes) {
        Date date = time(time);
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat(TIME, Locale.US).format(calendar.getTime());
    }
}
