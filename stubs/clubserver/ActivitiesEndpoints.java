/*
 * Part of the club server stand-in (see ClubServer): the activities part's endpoints. The club's
 * activities (areas, trainers, reservation types), their properties, the activity sheet (every
 * area at every time of a date), one area's or trainer's slots, durations, equipment, waivers,
 * reserving, the reservation lock of the sports services, cancelling, and the club activity
 * screens (members at the club's venues and a member's club activity reservations). What the app
 * reserves or cancels is kept in seed/activities.json's "reservations" for the run, so it shows on
 * the sheet and in the member's reservations when the app reads them back. Paths and payloads
 * follow dao/api/retrofit/WebServices and the models ActivitiesOperationsNorthStarJson and
 * SportsReservationsNorthStarJSON parse.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ActivitiesEndpoints {

    /**
     * Name of the seed section every helper here reads: seed(c) returns its object and
     * reservations(c) its "reservations" array.
     */
    static final String SEED = "activities";
    /** Module id of the activities in the app's reservations and sheet headers. */
    static final int MODULE_ACTIVITIES = 210;
    /**
     * Texts sent back through Reply.error, Reply.ok and Reply.warning. The two with %d are filled
     * by String.format with Locale.US: TOO_MANY_PLAYERS with maxPlayers, LATE_CANCEL with
     * cancellationNoticeHours.
     */
    static final String SLOT_TAKEN = "This slot has already been reserved. Please choose another time.";
    static final String TOO_MANY_PLAYERS = "A reservation can have at most %d players.";
    static final String PAST_SLOT = "You can not reserve a slot in the past.";
    static final String NOT_FOUND = "The reservation was not found.";
    static final String NOT_YOURS = "Only the member who made the reservation can cancel it.";
    static final String LATE_CANCEL = "This reservation starts in less than %d hours; cancelling it now may be charged. Do you want to cancel it?";
    static final String CANCELLED = "Your reservation has been cancelled.";
    static final String RESERVED = "Your reservation has been confirmed.";
    static final String LOCKED = "Another member is reserving this slot right now.";

    /** Slots being reserved: "areaId_date_startTime" to the member holding it. */
    private static final Map<String, Integer> LOCKS = new HashMap<>();

    private ActivitiesEndpoints() {
    }

    /**
     * Binds each path to a handler through s.club; a handler takes the Call and returns a JSON
     * value, a Boolean or a Reply. Path parts in braces are read back with c.param or c.intParam,
     * and here a missing or unparseable id becomes 0.
     */
    public static void register(ClubServer s) {
        // ---- activities and their properties
        s.club("POST", "activities/get-activities", c -> seed(c).get("activities"));
        // Both properties routes return the seed's whole properties list; the member and activity
        // in the path are not used.
        s.club("GET", "activities/get-properties/{memberId}/{activityId}", c -> seed(c).get("properties"));
        s.club("POST", "activities/get-activities-properties", c -> seed(c).get("properties"));
        // activity(...) is returned as Seed.find gives it, so no Reply.error is built for an
        // unknown id here, unlike sheetView.
        s.club("GET", "activities/get-activty-by-activty-id/{activityId}", c -> activity(c, c.intParam("activityId", 0)));
        s.club("GET", "activities/get-activty-by-area-id/{areaId}", c -> activityOfArea(c, c.intParam("areaId", 0)));
        s.club("GET", "activities/get-activity-waivers/{activityId}", c -> waiversOf(c, c.intParam("activityId", 0)));

        // ---- sheets
        s.club("POST", "activities/get-activity-sheet-view", ActivitiesEndpoints::sheetView);
        s.club("POST", "activities/get-activity-view", ActivitiesEndpoints::areaView);
        s.club("POST", "activities/get-trainer-view", ActivitiesEndpoints::trainerView);
        // Scheduled and available trainers are the same list: the activity's trainers, or every
        // activity's trainers when activityId matches none.
        s.club("POST", "activities/get-scheduled-trainers", c -> trainersOf(c, CoreEndpoints.text(c.jsonObject(), "activityId")));
        s.club("POST", "activities/get-available-trainers", c -> trainersOf(c, CoreEndpoints.text(c.jsonObject(), "activityId")));
        s.club("POST", "activities/get-areas-for-trainer", ActivitiesEndpoints::areasForTrainer);

        // ---- the reservation screen
        s.club("POST", "member/get-activities-members", ActivitiesEndpoints::membersFor);
        // Durations come straight from the seed lists; reservationView takes the first entry of
        // each as its default.
        s.club("POST", "activities/get-durations", c -> seed(c).get("durations"));
        s.club("POST", "activities/get-trainer-durations", c -> seed(c).get("trainerDurations"));
        s.club("POST", "activities/is-reservation-duration-available", ActivitiesEndpoints::durationAvailable);
        s.club("POST", "activities/get-area-equipments", c -> seed(c).get("resourceTypes"));
        s.club("POST", "activities/get-activity-reservation-view", ActivitiesEndpoints::reservationView);
        s.club("POST", "activities/reserve", ActivitiesEndpoints::reserve);
        s.club("POST", "activities/unlock-for-reservation", ActivitiesEndpoints::unlock);
        s.club("GET", "activities/get-reservation-by-id/{memberId}/{reservationId}", ActivitiesEndpoints::reservationById);

        // ---- cancelling
        s.club("GET", "activities/check-cancellation-rule/{reservationId}", ActivitiesEndpoints::cancellationRule);
        s.club("POST", "activities/cancel-reservation", ActivitiesEndpoints::cancel);

        // ---- the sports services: lock, continue, updates
        s.club("POST", "sports/reservation-lock-available", c -> !lockedByOther(c));
        s.club("POST", "sports/lock-for-reservation", ActivitiesEndpoints::lock);
        // True only when the caller is the member recorded in LOCKS for the posted slot;
        // Integer.equals gives false for a slot nobody holds, where LOCKS.get returns null.
        s.club("POST", "sports/continue-reservation", c -> lockOf(c) != null && Integer.valueOf(memberOf(c)).equals(LOCKS.get(lockOf(c))));
        s.club("POST", "sports/unlock-for-reservation", ActivitiesEndpoints::unlock);
        // No updates are ever queued, so polling always gets an empty array; removing a client
        // only answers with a type-4 message.
        s.club("POST", "sports/request-updates", c -> new JsonArray());
        s.club("GET", "sports/remove-client-id/{clientId}/{moduleId}", c -> message("Client removed."));

        // ---- club activity: members at the club and their club activity reservations
        s.club("GET", "member-tracker/get-venues", c -> seed(c).get("venues"));
        s.club("POST", "member-tracker/get-member-location", ActivitiesEndpoints::memberLocations);
        s.club("GET", "concierge/get-club-activity-reservations/{memberId}", c -> conciergeReservations(c, c.param("memberId")));
    }

    // ------------------------------------------------------------------ seed

    static JsonObject seed(Call c) {
        return c.seed().object(SEED);
    }

    static JsonArray reservations(Call c) {
        // reserve adds new objects to this array and cancel flags objects in it; nothing is ever
        // removed, so every reader skips entries that have "cancelled".
        return c.seed().array(SEED, "reservations");
    }

    private static JsonObject activity(Call c, int activityId) {
        // Null when no activity has that id; callers either answer with Reply.error or fall back
        // to empty arrays.
        return Seed.find(seed(c).getAsJsonArray("activities"), "activityId", activityId);
    }

    /** The waivers a member agrees to before reserving the activity. */
    private static JsonArray waiversOf(Call c, int activityId) {
        // Every waiver needs a numeric activityId, since getAsInt is called on it unchecked; no
        // match gives an empty array.
        JsonArray out = new JsonArray();
        for (JsonElement element : seed(c).getAsJsonArray("waivers")) {
            if (element.getAsJsonObject().get("activityId").getAsInt() == activityId) {
                out.add(element);
            }
        }
        return out;
    }

    private static JsonObject activityOfArea(Call c, int areaId) {
        // Returns the first activity that lists the area, so an area id shared by two activities
        // always resolves to the earlier one.
        for (JsonElement element : seed(c).getAsJsonArray("activities")) {
            if (Seed.find(element.getAsJsonObject().getAsJsonArray("activityAreas"), "areaId", areaId) != null) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject area(Call c, int areaId) {
        JsonObject activity = activityOfArea(c, areaId);
        // The area is looked up twice: first to find its activity, then inside that activity's
        // activityAreas for the area object itself.
        return activity == null ? null : Seed.find(activity.getAsJsonArray("activityAreas"), "areaId", areaId);
    }

    private static JsonArray trainersOf(Call c, String activityId) {
        // An activityId that is empty or not a number parses to 0; if no activity has that id,
        // every activity's trainers are joined into one new array.
        JsonObject activity = activity(c, parse(activityId, 0));
        if (activity == null) {
            JsonArray all = new JsonArray();
            for (JsonElement element : seed(c).getAsJsonArray("activities")) {
                all.addAll(element.getAsJsonObject().getAsJsonArray("trainers"));
            }
            return all;
        }
        return activity.getAsJsonArray("trainers");
    }

    private static JsonObject trainer(Call c, int trainerId) {
        // Passing an empty activityId makes trainersOf search all activities, so a trainer is
        // found whichever activity lists it.
        return Seed.find(trainersOf(c, ""), "trainerId", trainerId);
    }

    // ------------------------------------------------------------------ sheets

    /** Every area (or trainer) of an activity at every time of the date: slots keyed "id_time". */
    private static Object sheetView(Call c) {
        // activityId is read as text, so a string or a number both work; a missing or unknown one
        // gives the not-found error.
        JsonObject criteria = c.jsonObject();
        JsonObject activity = activity(c, parse(CoreEndpoints.text(criteria, "activityId"), 0));
        if (activity == null) {
            return Reply.error("This activity was not found.");
        }
        String date = dateOf(criteria);
        // requestForTrainerSheet switches the columns from areas to trainers. slotsOf gets 0 for
        // the unused id, so a trainer sheet never shows club events, which eventAt ties to areas.
        boolean trainers = criteria.has("requestForTrainerSheet") && criteria.get("requestForTrainerSheet").getAsBoolean();
        JsonObject slots = new JsonObject();
        JsonArray ids = trainers ? activity.getAsJsonArray("trainers") : activity.getAsJsonArray("activityAreas");
        for (JsonElement element : ids) {
            JsonObject owner = element.getAsJsonObject();
            int id = owner.get(trainers ? "trainerId" : "areaId").getAsInt();
            JsonArray ownSlots = slotsOf(c, trainers ? 0 : id, trainers ? id : 0, date, memberOf(c));
            for (JsonElement slot : ownSlots) {
                // The key is owner id, an underscore, then start time: area 12 at "09:00 AM" gives
                // "12_09:00 AM".
                slots.add(id + "_" + slot.getAsJsonObject().get("startTime").getAsString(), slot);
            }
        }
        JsonObject view = new JsonObject();
        view.add("activity", activity);
        view.add("slots", slots);
        view.add("timeIntervals", seed(c).get("timeIntervals"));
        // activitySlots stays empty in this view; the per-owner slots travel in slots instead.
        view.add("activitySlots", new JsonArray());
        view.addProperty("date", date);
        view.add("sheetRequestHeader", header(c, criteria));
        return view;
    }

    /** One area's slots of a date. */
    private static Object areaView(Call c) {
        JsonObject criteria = c.jsonObject();
        // An activityAreaId that does not parse becomes 0, and area(c, 0) is null unless some area
        // really has id 0, giving the not-found error.
        int areaId = parse(CoreEndpoints.text(criteria, "activityAreaId"), 0);
        JsonObject area = area(c, areaId);
        if (area == null) {
            return Reply.error("This area was not found.");
        }
        String date = dateOf(criteria);
        JsonObject view = new JsonObject();
        view.add("activityArea", area);
        view.add("activitySlots", slotsOf(c, areaId, 0, date, memberOf(c)));
        view.addProperty("date", date);
        view.add("sheetRequestHeader", header(c, criteria));
        // Both booking-rule flags are always false in this view.
        view.addProperty("restrictBookingTimeApplicable", false);
        view.addProperty("advanceBookingRuleApplicable", false);
        return view;
    }

    /** One trainer's slots of a date. */
    private static Object trainerView(Call c) {
        JsonObject criteria = c.jsonObject();
        // trainerId is tried first; when it is missing or not a number, activityAreaId is used as
        // the trainer id, and 0 if neither parses.
        int trainerId = parse(CoreEndpoints.text(criteria, "trainerId"), parse(CoreEndpoints.text(criteria, "activityAreaId"), 0));
        JsonObject trainer = trainer(c, trainerId);
        if (trainer == null) {
            return Reply.error("This trainer was not found.");
        }
        String date = dateOf(criteria);
        JsonObject view = new JsonObject();
        view.add("activityTrainer", trainer);
        view.add("activitySlots", slotsOf(c, 0, trainerId, date, memberOf(c)));
        view.addProperty("date", date);
        view.add("sheetRequestHeader", header(c, criteria));
        return view;
    }

    private static JsonArray areasForTrainer(Call c) {
        // The trainer asked about is not used: every area of the reservation's activity is
        // returned, or an empty array if the activity is unknown.
        JsonObject reservation = reservationOf(c.jsonObject());
        JsonObject activity = activity(c, parse(CoreEndpoints.text(reservation, "activityId"), 0));
        return activity != null ? activity.getAsJsonArray("activityAreas") : new JsonArray();
    }

    /**
     * The slots of an area or trainer on a date, one a time interval: type 1 free, type 2 held by a
     * reservation (the member's own is editable), type 7 held by a club event.
     */
    static JsonArray slotsOf(Call c, int areaId, int trainerId, String date, int memberId) {
        JsonArray out = new JsonArray();
        // slotMinutes sets every slot's length. For example, 30 turns start "09:00 AM" into end
        // "09:30 AM"; endTime comes from addMinutes, not from the next interval.
        int minutes = seed(c).get("slotMinutes").getAsInt();
        int position = 0;
        for (JsonElement element : seed(c).getAsJsonArray("timeIntervals")) {
            String start = element.getAsString();
            JsonObject slot = new JsonObject();
            slot.addProperty("startTime", start);
            slot.addProperty("endTime", addMinutes(start, minutes));
            // Positions count from 0 in timeIntervals order, one per interval.
            slot.addProperty("position", position++);
            slot.addProperty("eventId", 0);
            // A reservation wins over a club event at the same time: type 7 is used only when no
            // reservation covers the slot.
            JsonObject reservation = reservationAt(c, areaId, trainerId, date, start);
            JsonObject event = eventAt(c, areaId, start);
            if (reservation == null && event != null) {
                slot.addProperty("slotType", 7);
                slot.addProperty("slotTypeText", CoreEndpoints.text(event, "eventName"));
                slot.addProperty("availability", "Event");
                slot.add("eventId", event.get("eventId"));
            } else if (reservation == null) {
                slot.addProperty("slotType", 1);
                slot.addProperty("slotTypeText", "Available");
                slot.addProperty("availability", "Available");
            } else {
                // The reservation is copied so the editable flag goes only into the answer and is
                // never stored on the seed reservation.
                JsonObject shown = reservation.deepCopy();
                // Editable when the reservation's memberId text equals the caller's id written as
                // a decimal int.
                shown.addProperty("editable", CoreEndpoints.text(reservation, "memberId").equals(Integer.toString(memberId)));
                slot.addProperty("slotType", 2);
                slot.addProperty("slotTypeText", "Reserved");
                slot.addProperty("availability", "Reserved");
                slot.add("reservationActivities", shown);
            }
            out.add(slot);
        }
        return out;
    }

    /** The club event that holds an area at the time every day (seed "eventSlots"), or null. */
    private static JsonObject eventAt(Call c, int areaId, String time) {
        // Events only hold areas, so a trainer query (areaId 0) and a seed without eventSlots both
        // give null.
        if (areaId == 0 || !seed(c).has("eventSlots")) {
            return null;
        }
        for (JsonElement element : seed(c).getAsJsonArray("eventSlots")) {
            JsonObject event = element.getAsJsonObject();
            // Matched by area and start time only, ignoring case and date, so an event holds that
            // slot on every date.
            if (event.get("areaId").getAsInt() == areaId && CoreEndpoints.text(event, "startTime").equalsIgnoreCase(time)) {
                return event;
            }
        }
        return null;
    }

    /** The live reservation of an area (or trainer) that covers the time on the date, or null. */
    private static JsonObject reservationAt(Call c, int areaId, int trainerId, String date, String time) {
        // time() yields a time of day only, so the date is matched separately, as exact text, and
        // differently padded dates never match.
        Date at = time(time);
        for (JsonElement element : reservations(c)) {
            JsonObject reservation = element.getAsJsonObject();
            if (reservation.has("cancelled") || !CoreEndpoints.text(reservation, "reservationDate").equals(date)) {
                continue;
            }
            // Area queries match areaId; trainer queries (areaId 0) match the trainerId inside the
            // reservation's trainer object, and a reservation without one never matches.
            boolean sameOwner = areaId != 0
                    ? CoreEndpoints.text(reservation, "areaId").equals(Integer.toString(areaId))
                    : reservation.has("trainer") && reservation.get("trainer").isJsonObject()
                    && CoreEndpoints.text(reservation.getAsJsonObject("trainer"), "trainerId").equals(Integer.toString(trainerId));
            Date start = time(CoreEndpoints.text(reservation, "reservationStartTime"));
            Date end = time(CoreEndpoints.text(reservation, "reservationEndTime"));
            // A slot is covered when start <= time < end. A 09:00 AM to 10:00 AM reservation holds
            // the 09:00 and 09:30 slots but leaves 10:00 free. A time that fails to parse leaves
            // the slot free.
            if (sameOwner && at != null && start != null && end != null && !at.before(start) && at.before(end)) {
                return reservation;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ the reservation screen

    /**
     * The members a player can be added from: first or last name containing the query (all when it
     * is empty); the member reserving is left out unless allowMemberIncludeInSearch.
     */
    private static JsonArray membersFor(Call c) {
        JsonObject body = c.jsonObject();
        // A missing or non-object search becomes an empty one, so query and referenceId are empty
        // and every member is returned.
        JsonObject search = body.has("resActivitiesMemberSearch") && body.get("resActivitiesMemberSearch").isJsonObject()
                ? body.getAsJsonObject("resActivitiesMemberSearch") : new JsonObject();
        String query = CoreEndpoints.text(search, "query").trim().toLowerCase(Locale.US);
        boolean includeSelf = search.has("allowMemberIncludeInSearch") && search.get("allowMemberIncludeInSearch").getAsBoolean();
        String self = CoreEndpoints.text(search, "referenceId");
        JsonArray out = new JsonArray();
        for (JsonElement element : c.seed().array("members")) {
            JsonObject member = element.getAsJsonObject();
            // Matching is on first and last name joined by a space and lowercased with Locale.US,
            // so the query "ann s" finds "Joanna Smith" and an empty query matches everyone.
            String name = (CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName")).toLowerCase(Locale.US);
            // The caller is dropped when referenceId equals their memberId text, unless
            // allowMemberIncludeInSearch is true.
            if ((!includeSelf && CoreEndpoints.text(member, "memberId").equals(self)) || !name.contains(query)) {
                continue;
            }
            out.add(CoreEndpoints.memberForApp(c, member));
        }
        return out;
    }

    private static Object durationAvailable(Call c) {
        JsonObject reservation = reservationOf(c.jsonObject());
        // Answers a bare Boolean: true when no live reservation of the same area or trainer
        // overlaps the posted times.
        return clash(c, reservation) == null;
    }

    private static Object reservationView(Call c) {
        JsonObject criteria = c.jsonObject();
        JsonObject activity = activity(c, parse(CoreEndpoints.text(criteria, "activityId"), 0));
        JsonObject view = new JsonObject();
        view.add("resourceTypes", seed(c).get("resourceTypes"));
        view.add("activityAreas", activity != null ? activity.getAsJsonArray("activityAreas") : new JsonArray());
        view.add("trainers", activity != null ? activity.getAsJsonArray("trainers") : new JsonArray());
        view.add("durationList", seed(c).get("durations"));
        view.add("trainerDurationList", seed(c).get("trainerDurations"));
        view.add("availableTimes", availableTimes(c, criteria));
        // Both defaults are the first seed entries; an empty durations or trainerDurations list
        // makes get(0) throw.
        view.addProperty("defaultReservationDuration", seed(c).getAsJsonArray("durations").get(0).getAsInt());
        view.addProperty("defaultTrainerDuration", seed(c).getAsJsonArray("trainerDurations").get(0).getAsInt());
        view.addProperty("multipleOverrideTimes", false);
        return view;
    }

    /**
     * The start times the screen offers for the criteria's area (and trainer) on its date: every
     * slot that is free, or held by the reservation being changed.
     */
    private static JsonArray availableTimes(Call c, JsonObject criteria) {
        // An id that is missing or 0 skips that side; with only an area, rows carry just startTime
        // and endTime.
        int areaId = parse(CoreEndpoints.text(criteria, "areaId"), 0);
        int trainerId = parse(CoreEndpoints.text(criteria, "trainerId"), 0);
        // Slots held by this reservationId count as free, so a booking being changed can keep its
        // own time.
        String own = CoreEndpoints.text(criteria, "reservationId");
        String date = CoreEndpoints.text(criteria, "forDate");
        JsonArray out = new JsonArray();
        JsonArray areaSlots = areaId > 0 ? slotsOf(c, areaId, 0, date, memberOf(c)) : new JsonArray();
        JsonArray trainerSlots = trainerId > 0 ? slotsOf(c, 0, trainerId, date, memberOf(c)) : new JsonArray();
        // Both lists are built from the same timeIntervals, so index i is the same start time in
        // each. A row is kept when the area, the trainer or both are free then, and empty rows are
        // dropped.
        for (int i = 0; i < Math.max(areaSlots.size(), trainerSlots.size()); i++) {
            JsonObject time = new JsonObject();
            if (i < areaSlots.size() && free(areaSlots.get(i).getAsJsonObject(), own)) {
                time.add("startTime", areaSlots.get(i).getAsJsonObject().get("startTime"));
                time.add("endTime", areaSlots.get(i).getAsJsonObject().get("endTime"));
            }
            if (i < trainerSlots.size() && free(trainerSlots.get(i).getAsJsonObject(), own)) {
                time.add("trainerStartTime", trainerSlots.get(i).getAsJsonObject().get("startTime"));
                time.add("trainerEndTime", trainerSlots.get(i).getAsJsonObject().get("endTime"));
            }
            if (time.size() > 0) {
                out.add(time);
            }
        }
        return out;
    }

    private static boolean free(JsonObject slot, String ownReservationId) {
        // A slot is free when it is not an event and holds no reservation, or when the reservation
        // it holds is the one being changed.
        return slot.get("slotType").getAsInt() != 7 && !slot.has("reservationActivities")
                || CoreEndpoints.text(slot.getAsJsonObject("reservationActivities"), "reservationId").equals(ownReservationId);
    }

    /**
     * Books (or, with a reservationId, changes) a reservation: the slot must be free for its whole
     * duration, in the future, and have at most maxPlayers players. The answer's message type 4
     * with the reservation id as the response message is the app's "confirmed".
     */
    private static Object reserve(Call c) {
        // Checks run in this order: player count, start in the past, then overlap. The first that
        // fails returns its Reply.error, and nothing is stored.
        JsonObject request = c.jsonObject();
        JsonObject posted = reservationOf(request);
        int memberId = memberOf(c);
        int maxPlayers = seed(c).get("maxPlayers").getAsInt();
        // Only a posted players array is counted; with none, the check passes and the caller alone
        // is added further down.
        if (posted.has("players") && posted.get("players").isJsonArray() && posted.getAsJsonArray("players").size() > maxPlayers) {
            return Reply.error(String.format(Locale.US, TOO_MANY_PLAYERS, maxPlayers));
        }
        // Date and start time are parsed together as "MM/dd/yyyy hh:mm a". A start in another
        // pattern, such as "14:00", gives null, and the past check is skipped.
        Date start = dateTime(CoreEndpoints.text(posted, "reservationDate"), CoreEndpoints.text(posted, "reservationStartTime"));
        if (start != null && start.before(new Date())) {
            return Reply.error(PAST_SLOT);
        }
        if (clash(c, posted) != null) {
            return Reply.error(SLOT_TAKEN);
        }
        int reservationId = parse(CoreEndpoints.text(posted, "reservationId"), 0);
        // A posted reservationId that is found is changed in place; an id that is 0, missing or
        // unknown makes a new entry with an id from Seed.nextId.
        JsonObject kept = reservationId > 0 ? Seed.find(reservations(c), "reservationId", reservationId) : null;
        if (kept == null) {
            kept = new JsonObject();
            reservationId = Seed.nextId(reservations(c), "reservationId", 5001);
            reservations(c).add(kept);
        }
        // Every posted field overwrites the stored one and fields not posted keep their old
        // values, so a change need only send what moved.
        for (Map.Entry<String, JsonElement> entry : posted.entrySet()) {
            kept.add(entry.getKey(), entry.getValue());
        }
        kept.addProperty("reservationId", reservationId);
        // memberId is always the caller, whatever the body says; cancel checks ownership against
        // this field.
        kept.addProperty("memberId", memberId);
        kept.addProperty("statusText", "Confirmed");
        // A saved reservation never has an empty players list: the caller is added as the only
        // player when none were posted.
        if (!kept.has("players") || !kept.get("players").isJsonArray() || kept.getAsJsonArray("players").size() == 0) {
            JsonArray players = new JsonArray();
            players.add(playerOf(c, memberId));
            kept.add("players", players);
        }
        // Releases the lock for this area, date and start time whoever held it, since the key is
        // built from the saved reservation.
        LOCKS.remove(lockKey(kept));
        JsonObject answer = new JsonObject();
        answer.addProperty("messageType", 4);
        answer.addProperty("message", RESERVED);
        JsonArray messages = new JsonArray();
        messages.add(RESERVED);
        answer.add("messages", messages);
        // The reservation id goes as the response message, as text.
        return Reply.ok(answer, Integer.toString(reservationId));
    }

    private static Object reservationById(Call c) {
        // The path's reservationId is passed as text; a cancelled reservation is still returned,
        // unlike in cancellationRule and cancel.
        JsonObject reservation = Seed.find(reservations(c), "reservationId", c.param("reservationId"));
        return reservation != null ? reservation : Reply.error(NOT_FOUND);
    }

    /** Another live reservation of the same area or trainer that overlaps the posted one. */
    private static JsonObject clash(Call c, JsonObject posted) {
        // Only the first overlapping reservation is returned. A posted start that is missing or
        // unparseable gives null, so such a body never clashes.
        Date start = time(CoreEndpoints.text(posted, "reservationStartTime"));
        Date end = time(CoreEndpoints.text(posted, "reservationEndTime"));
        if (start == null) {
            return null;
        }
        // A missing end, or one not after the start, is taken as one minute after start, so a bare
        // start still clashes with a reservation covering it.
        if (end == null || !end.after(start)) {
            end = new Date(start.getTime() + 60000L);
        }
        String area = CoreEndpoints.text(posted, "areaId");
        String trainer = posted.has("trainer") && posted.get("trainer").isJsonObject() ? CoreEndpoints.text(posted.getAsJsonObject("trainer"), "trainerId") : "";
        for (JsonElement element : reservations(c)) {
            JsonObject other = element.getAsJsonObject();
            // The reservation being changed is never its own clash, because an entry with the same
            // reservationId text is skipped.
            if (other.has("cancelled") || CoreEndpoints.text(other, "reservationId").equals(CoreEndpoints.text(posted, "reservationId"))
                    || !CoreEndpoints.text(other, "reservationDate").equals(CoreEndpoints.text(posted, "reservationDate"))) {
                continue;
            }
            // An empty or "0" area or trainer id never matches, so a trainer-only booking is
            // checked against the trainer alone.
            boolean sameArea = !area.isEmpty() && !area.equals("0") && area.equals(CoreEndpoints.text(other, "areaId"));
            boolean sameTrainer = !trainer.isEmpty() && !trainer.equals("0") && other.has("trainer") && other.get("trainer").isJsonObject()
                    && trainer.equals(CoreEndpoints.text(other.getAsJsonObject("trainer"), "trainerId"));
            Date otherStart = time(CoreEndpoints.text(other, "reservationStartTime"));
            Date otherEnd = time(CoreEndpoints.text(other, "reservationEndTime"));
            // Half-open overlap: posted 09:00–10:00 against 09:30–10:30 clashes (9:00 < 10:30 and
            // 9:30 < 10:00), but against 10:00–11:00 it does not, since 10:00 is not before 10:00.
            if ((sameArea || sameTrainer) && otherStart != null && otherEnd != null && start.before(otherEnd) && otherStart.before(end)) {
                return other;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ cancelling

    /**
     * The club's cancellation rule: only the member who made it may cancel; closer than
     * cancellationNoticeHours to its start the member is warned (message type 1) first.
     */
    private static Object cancellationRule(Call c) {
        // Runs the same late check as cancel but only reports it: type 1 with the warning, or type
        // 4 when the start is far enough away. Nothing is changed.
        JsonObject reservation = Seed.find(reservations(c), "reservationId", c.param("reservationId"));
        if (reservation == null || reservation.has("cancelled")) {
            return Reply.error(NOT_FOUND);
        }
        String warning = lateWarning(c, reservation);
        JsonObject message = new JsonObject();
        message.addProperty("messageType", warning != null ? 1 : 4);
        JsonArray messages = new JsonArray();
        messages.add(warning != null ? warning : "This reservation can be cancelled.");
        message.add("messages", messages);
        return message;
    }

    private static Object cancel(Call c) {
        JsonObject request = c.jsonObject();
        JsonObject posted = reservationOf(request);
        JsonObject reservation = Seed.find(reservations(c), "reservationId", CoreEndpoints.text(posted, "reservationId"));
        if (reservation == null || reservation.has("cancelled")) {
            return Reply.error(NOT_FOUND);
        }
        // Compares the stored memberId text with the caller's id; reserve always stores the
        // booking member there.
        if (!CoreEndpoints.text(reservation, "memberId").equals(Integer.toString(memberOf(c)))) {
            return Reply.error(NOT_YOURS);
        }
        // A late cancel goes through only when ignoreWarning is true; otherwise the warning comes
        // back as a Reply.warning and nothing changes.
        boolean ignoreWarning = posted.has("ignoreWarning") && posted.get("ignoreWarning").getAsBoolean();
        String warning = lateWarning(c, reservation);
        JsonObject message = new JsonObject();
        JsonArray messages = new JsonArray();
        if (warning != null && !ignoreWarning) {
            message.addProperty("messageType", 1);
            messages.add(warning);
            message.add("messages", messages);
            return Reply.warning(message, warning);
        }
        // The entry stays in the list, flagged; from then on clash and slotsOf ignore it, so its
        // slots become free.
        reservation.addProperty("cancelled", true);
        reservation.addProperty("statusText", "Cancelled");
        reservation.addProperty("cancelReservationText", CoreEndpoints.text(posted, "cancelReservationText"));
        message.addProperty("messageType", 4);
        messages.add(CANCELLED);
        message.add("messages", messages);
        return Reply.ok(message, CANCELLED);
    }

    private static String lateWarning(Call c, JsonObject reservation) {
        // With cancellationNoticeHours 24, a start 10 hours away is under 24 * 3600000 ms and
        // warns. A start already past also warns, since the difference is negative. An unparseable
        // date or time gives no warning.
        int hours = seed(c).get("cancellationNoticeHours").getAsInt();
        Date start = dateTime(CoreEndpoints.text(reservation, "reservationDate"), CoreEndpoints.text(reservation, "reservationStartTime"));
        if (start != null && start.getTime() - System.currentTimeMillis() < hours * 3600000L) {
            return String.format(Locale.US, LATE_CANCEL, hours);
        }
        return null;
    }

    // ------------------------------------------------------------------ lock

    private static Object lock(Call c) {
        // With no start time in the body there is no key, and the answer is a plain false.
        // Otherwise the slot goes to the caller unless a different member holds it, and the same
        // member may lock again.
        String key = lockOf(c);
        if (key == null) {
            return false;
        }
        Integer holder = LOCKS.get(key);
        // holder is unboxed here to compare with the int from memberOf.
        if (holder != null && holder != memberOf(c)) {
            return Reply.error(LOCKED);
        }
        // LOCKS is one static map shared by every request for the life of the process. Entries
        // leave only through unlock or a saved reserve, so a lock never released stays.
        LOCKS.put(key, memberOf(c));
        return true;
    }

    private static boolean lockedByOther(Call c) {
        String key = lockOf(c);
        Integer holder = key == null ? null : LOCKS.get(key);
        return holder != null && holder != memberOf(c);
    }

    private static Object unlock(Call c) {
        String key = lockOf(c);
        // Only the holder's own unlock removes the entry; anyone else's, or one for a slot not
        // locked, is ignored and still answers true.
        if (key != null && Integer.valueOf(memberOf(c)).equals(LOCKS.get(key))) {
            LOCKS.remove(key);
        }
        return true;
    }

    private static String lockOf(Call c) {
        JsonObject reservation = reservationOf(c.jsonObject());
        // A body without reservationStartTime has no key, and lock, continue and unlock then act
        // as if no slot were named.
        return reservation.has("reservationStartTime") ? lockKey(reservation) : null;
    }

    private static String lockKey(JsonObject reservation) {
        // Keyed by area, date and start time only; the trainer is not part of it, so trainer-only
        // bookings with no area share one key per date and time.
        return CoreEndpoints.text(reservation, "areaId") + "_" + CoreEndpoints.text(reservation, "reservationDate") + "_"
                + CoreEndpoints.text(reservation, "reservationStartTime");
    }

    // ------------------------------------------------------------------ club activity

    /** Members at the club, with their venue and their club activity reservations of today. */
    private static Object memberLocations(Call c) {
        JsonObject criteria = c.jsonObject();
        // A venueId of 0 or one that is missing lists members at every venue; location entries
        // whose member is not found are left out.
        int venueId = parse(CoreEndpoints.text(criteria, "venueId"), 0);
        JsonArray out = new JsonArray();
        for (JsonElement element : seed(c).getAsJsonArray("memberLocations")) {
            JsonObject location = element.getAsJsonObject();
            if (venueId != 0 && location.get("venueId").getAsInt() != venueId) {
                continue;
            }
            JsonObject member = CoreEndpoints.memberById(c, CoreEndpoints.text(location, "memberId"));
            if (member == null) {
                continue;
            }
            JsonObject shown = new JsonObject();
            shown.add("member", CoreEndpoints.memberForApp(c, member));
            shown.add("venue", Seed.find(seed(c).getAsJsonArray("venues"), "venueId", location.get("venueId").getAsInt()));
            shown.add("timeAtClub", location.get("timeAtClub"));
            shown.add("timeAtCurrentLocation", location.get("timeAtCurrentLocation"));
            // Each member carries all of their live activity reservations, from
            // conciergeReservations; no date filter is applied here.
            shown.add("reservations", conciergeReservations(c, CoreEndpoints.text(location, "memberId")));
            out.add(shown);
        }
        return out;
    }

    /**
     * The member's live activity reservations as the app's ConciergeReservation (activity type
     * 210): what "My Reservations" and the club activity screens list. Other parts may add these to
     * their reservation lists.
     */
    public static JsonArray conciergeReservations(Call c, String memberId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : reservations(c)) {
            JsonObject reservation = element.getAsJsonObject();
            // memberId is compared as text, so it must be written as reserve stored it: the
            // caller's id as a plain decimal int.
            if (reservation.has("cancelled") || !CoreEndpoints.text(reservation, "memberId").equals(memberId)) {
                continue;
            }
            JsonObject activity = activity(c, parse(CoreEndpoints.text(reservation, "activityId"), 0));
            JsonObject area = area(c, parse(CoreEndpoints.text(reservation, "areaId"), 0));
            // A reservation whose activity or area no longer resolves is still listed, named
            // "Activity" and with an empty location.
            String activityName = activity != null ? CoreEndpoints.text(activity, "activityName") : "Activity";
            String areaName = area != null ? CoreEndpoints.text(area, "areaName") : "";
            JsonObject shown = new JsonObject();
            shown.addProperty("reservationId", reservation.get("reservationId").getAsInt());
            shown.addProperty("activityType", MODULE_ACTIVITIES);
            shown.addProperty("activityName", activityName);
            shown.addProperty("locationName", areaName);
            shown.addProperty("date", CoreEndpoints.text(reservation, "reservationDate"));
            shown.addProperty("time", CoreEndpoints.text(reservation, "reservationStartTime"));
            shown.addProperty("endTime", CoreEndpoints.text(reservation, "reservationEndTime"));
            shown.addProperty("statusText", CoreEndpoints.text(reservation, "statusText"));
            shown.addProperty("memberId", parse(memberId, 0));
            // Every listed reservation is offered as cancellable and editable; cancellationRule
            // and cancel apply the real checks.
            shown.addProperty("allowCancelReservation", true);
            shown.addProperty("editableReservation", true);
            // For activity "Tennis" on area "Court 1" this reads "Tennis at Court 1, " followed by
            // the date and start time.
            shown.addProperty("clubActivityText", activityName + " at " + areaName + ", " + CoreEndpoints.text(reservation, "reservationDate")
                    + " " + CoreEndpoints.text(reservation, "reservationStartTime"));
            shown.addProperty("displayMessage", activityName + " - " + areaName);
            out.add(shown);
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    /** The reservation of a request: its reservationActivities, else the body itself. */
    static JsonObject reservationOf(JsonObject request) {
        // Accepts either a wrapping reservationActivities object or a flat body, so every handler
        // reads reservation fields through this.
        if (request.has("reservationActivities") && request.get("reservationActivities").isJsonObject()) {
            return request.getAsJsonObject("reservationActivities");
        }
        return request;
    }

    /** The signed-in member: from the request's sheet header, else the app's member-id header. */
    static int memberOf(Call c) {
        // The first non-zero id wins: sheet header memberId, body memberId, path memberId, then
        // the memberId request header; 0 when none gives one.
        JsonObject body = c.jsonObject();
        if (body.has("sheetRequestHeader") && body.get("sheetRequestHeader").isJsonObject()) {
            int id = parse(CoreEndpoints.text(body.getAsJsonObject("sheetRequestHeader"), "memberId"), 0);
            if (id != 0) {
                return id;
            }
        }
        if (body.has("memberId")) {
            int id = parse(CoreEndpoints.text(body, "memberId"), 0);
            if (id != 0) {
                return id;
            }
        }
        int fromPath = c.intParam("memberId", 0);
        return fromPath != 0 ? fromPath : parse(c.header("memberId"), 0);
    }

    private static JsonObject playerOf(Call c, int memberId) {
        JsonObject member = CoreEndpoints.memberById(c, Integer.toString(memberId));
        JsonObject player = new JsonObject();
        player.addProperty("playerId", memberId);
        player.addProperty("firstName", member != null ? CoreEndpoints.text(member, "firstName") : "");
        player.addProperty("lastName", member != null ? CoreEndpoints.text(member, "lastName") : "");
        player.addProperty("memberTypeId", 1);
        player.addProperty("statusText", "Member");
        return player;
    }

    private static JsonObject header(Call c, JsonObject criteria) {
        // The header is copied so the answer gets moduleId 210 and a clientId without changing the
        // request body.
        JsonObject header = criteria.has("sheetRequestHeader") && criteria.get("sheetRequestHeader").isJsonObject()
                ? criteria.getAsJsonObject("sheetRequestHeader").deepCopy() : new JsonObject();
        header.addProperty("moduleId", MODULE_ACTIVITIES);
        if (parse(CoreEndpoints.text(header, "clientId"), 0) == 0) {
            // A missing or 0 clientId becomes 7000 plus the size of the server's requests() list,
            // so 7003 after three requests.
            header.addProperty("clientId", 7000 + c.server().requests().size());
        }
        return header;
    }

    private static String dateOf(JsonObject criteria) {
        // Takes date, then the sheet header's date, then today as "MM/dd/yyyy" in the default time
        // zone; the text is passed on unchecked.
        String date = CoreEndpoints.text(criteria, "date");
        if (date.isEmpty() && criteria.has("sheetRequestHeader") && criteria.get("sheetRequestHeader").isJsonObject()) {
            date = CoreEndpoints.text(criteria.getAsJsonObject("sheetRequestHeader"), "date");
        }
        return date.isEmpty() ? new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()) : date;
    }

    private static Object message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("messageType", 4);
        return message;
    }

    static int parse(String text, int fallback) {
        try {
            // Trims before parsing; null text or anything Integer.parseInt rejects gives the
            // fallback, since both throw RuntimeException subclasses.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Date time(String time) {
        // Tries the 12-hour "hh:mm a" (as in "09:30 AM") first, then 24-hour "HH:mm". The result
        // is a time of day on one fixed day, so compare it only with other time() results. Null
        // text or neither pattern gives null.
        for (String format : new String[]{"hh:mm a", "HH:mm"}) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(time.trim());
            } catch (ParseException | RuntimeException ignored) {
            }
        }
        return null;
    }

    private static Date dateTime(String date, String time) {
        try {
            // Needs the 12-hour form with AM/PM; a 24-hour time fails and gives null, which
            // reserve and lateWarning treat as no check.
            return new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).parse(date.trim() + " " + time.trim());
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private static String addMinutes(String time, int minutes) {
        Date date = time(time);
        if (date == null) {
            // An unparseable start is returned unchanged as the end time.
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        // Always formats as 12-hour and drops the day, so "11:30 PM" plus 60 gives "12:30 AM".
        return new SimpleDateFormat("hh:mm a", Locale.US).format(calendar.getTime());
    }

    static JsonPrimitive text(String value) {
        return new JsonPrimitive(value);
    }
}
