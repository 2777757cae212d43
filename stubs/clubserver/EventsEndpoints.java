/*
 * Part of the club server stand-in (see ClubServer): the events part's endpoints. Upcoming events
 * and their search, an event's details with its sessions (schedules and seatings), the event
 * portal properties, quick select (the member's family), attendee validation with add-on charges,
 * saving, changing and cancelling a registration, the reservations list of an event, the club
 * calendar (its types, the days with events and the events of a period), and the member's email
 * campaign categories. Paths and payloads follow dao/api/retrofit/WebServices and the models that
 * EventOperationsNorthStarJsonExtended, CalendarOperationNorthStarJson and
 * CampaignOperationsImplJson parse.
 *
 * Seed: seed/events.json (events, their sessions and items, properties; schedules carry a
 * dayOffset from today instead of a date, so the events are always ahead, and "thisMonth" keeps
 * one in this month's calendar) and
 * seed/campaign.json. What the app saves is kept in events.json's "reservations" for the run:
 * the seats left, the member's upcoming events, the event details and the calendar read it back.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class EventsEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final String SAVED = "Your event reservation has been saved.";
    static final String UPDATED = "Your event reservation has been updated.";
    static final String FULL = "The selected session does not have enough seats for this reservation.";
    static final String NOT_OPEN = "This event is not open for reservations.";

    /** Event status as the app's dao.Constants reads it. */
    static final int OPEN = 1;

    private EventsEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- upcoming events
        s.club("GET", "app-configuration/get-upcoming-event-properties", c -> c.seed().object("events").get("upcomingProperties"));
        s.club("GET", "events-reservation/get-upcoming-events-with-member-reservations/{memberId}",
                c -> upcoming(c, c.intParam("memberId", 0), new JsonObject()));
        s.club("POST", "events-reservation/get-upcoming-event-by-criteria", c -> upcoming(c, intOf(c.jsonObject(), "memberId"), c.jsonObject()));
        s.club("GET", "events/get-event-types/{memberId}", c -> c.seed().array("events", "eventTypes"));
        s.club("GET", "location/get-event-locations-for-search", c -> c.seed().array("events", "locations"));

        // ---- an event and its registration
        s.club("GET", "events-reservation/get-event/{memberId}/{eventId}", c -> eventReply(c, c.intParam("memberId", 0), c.intParam("eventId", 0)));
        s.club("GET", "events-reservation/get-events-properties/{siteId}", c -> c.seed().object("events").get("properties"));
        s.club("GET", "events-reservation/get-quick-select-of-event/{siteId}/{memberId}", EventsEndpoints::quickSelect);
        s.club("POST", "member/get-event-members", EventsEndpoints::eventMembers);
        s.club("POST", "events-reservation/get-validated-attendee-addoncharge", EventsEndpoints::validateAttendee);
        s.club("POST", "events-reservation/get-add-on-charges", c -> addOnCharge(c, c.jsonObject()));
        s.club("POST", "events-reservation/save-reservation", EventsEndpoints::save);
        s.club("GET", "events-reservation/cancel-reservation/{memberId}/{reservationId}", EventsEndpoints::cancel);
        s.club("POST", "events-reservation/get-reservations-list", EventsEndpoints::reservationsList);
        s.club("GET", "events-reservation/get-event-by-reservation-id/{memberId}/{reservationId}", EventsEndpoints::eventByReservation);

        // ---- club calendar
        s.club("GET", "app-configuration/get-calendar-properties", c -> c.seed().object("events").get("calendarProperties"));
        s.club("GET", "calendar/get-calendar-event-types/{memberId}", c -> c.seed().array("events", "calendarTypes"));
        s.club("POST", "calendar/get-calendar-event-dates", EventsEndpoints::calendarDates);
        s.club("POST", "calendar/get-calendar-events", EventsEndpoints::calendarEvents);

        // ---- email campaign categories (Settings > Campaigns)
        s.club("GET", "campaign/get-campaign-catagories/{memberId}", EventsEndpoints::campaignCategories);
        s.club("POST", "campaign/update-campaign-category-association", EventsEndpoints::updateCampaignCategory);
        s.club("POST", "member/save-member", EventsEndpoints::saveMember);
    }

    // ------------------------------------------------------------------ events

    private static JsonArray events(Call c) {
        return c.seed().array("events", "events");
    }

    private static JsonArray reservations(Call c) {
        return c.seed().array("events", "reservations");
    }

    private static JsonObject eventById(Call c, int eventId) {
        return Seed.find(events(c), "eventId", eventId);
    }

    static String day(int offset) {
        return day(offset, false);
    }

    /** Today plus offset days; with thisMonth, no later than this month's last day (so this month's calendar always has it). */
    static String day(int offset, boolean thisMonth) {
        LocalDate date = LocalDate.now().plusDays(offset);
        LocalDate monthEnd = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        return (thisMonth && date.isAfter(monthEnd) ? monthEnd : date).format(DAY);
    }

    static LocalDate parseDay(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The event as the app reads it (EventExtended): dates filled in from the day offsets, the
     * seats left after the kept reservations, and on each seating the given member's own
     * reservations (memberId 0: none).
     */
    static JsonObject eventForApp(Call c, JsonObject seedEvent, int memberId) {
        JsonObject event = seedEvent.deepCopy();
        String first = null;
        String last = null;
        for (JsonElement s : event.getAsJsonArray("schedules")) {
            JsonObject schedule = s.getAsJsonObject();
            String date = day(intOf(schedule, "dayOffset"), schedule.has("thisMonth") && schedule.get("thisMonth").getAsBoolean());
            schedule.addProperty("eventDate", date);
            first = first == null ? date : first;
            last = date;
            for (JsonElement t : schedule.getAsJsonArray("seatings")) {
                JsonObject seating = t.getAsJsonObject();
                int reserved = 0;
                int waiting = 0;
                JsonArray own = new JsonArray();
                for (JsonElement r : reservations(c)) {
                    JsonObject reservation = r.getAsJsonObject();
                    if (!ids(reservation, "seatingIds").contains(intOf(seating, "seatingId"))) {
                        continue;
                    }
                    int count = reservation.getAsJsonArray("attendees").size();
                    if ("Waiting".equals(CoreEndpoints.text(reservation, "status"))) {
                        waiting += count;
                    } else {
                        reserved += count;
                    }
                    if (memberId > 0 && intOf(reservation, "memberId") == memberId) {
                        JsonObject copy = reservation.deepCopy();
                        copy.addProperty("seatingNumber", intOf(seating, "seatingNumber"));
                        answersAsNames(event, copy);
                        for (JsonElement a : arrayOf(copy, "attendees")) {
                            answersAsNames(event, a.getAsJsonObject());
                        }
                        own.add(copy);
                    }
                }
                seating.addProperty("totalReservedGuests", reserved);
                seating.addProperty("totalWaitingGuests", waiting);
                seating.addProperty("totalAvailableGuests", Math.max(0, intOf(seating, "capacity") - reserved));
                seating.add("reservations", own);
            }
        }
        event.addProperty("date", first);
        JsonObject publish = event.getAsJsonObject("publishSchedule");
        publish.addProperty("publishStartDate", day(-10));
        publish.addProperty("publishEndDate", last);
        publish.addProperty("cancellationDate", last);
        event.addProperty("memberResCount", countOwn(c, intOf(event, "eventId"), memberId));
        return event;
    }

    /**
     * The app posts a choice question's answer as its option ids ("4" or "4,7") and reads kept
     * answers back by option name: the kept answers go out as names.
     */
    private static void answersAsNames(JsonObject event, JsonObject holder) {
        JsonElement map = holder.get("questionIdAndAnswerMap");
        if (map != null && map.isJsonObject()) {
            for (String id : map.getAsJsonObject().keySet()) {
                String names = optionNames(event, id, CoreEndpoints.text(map.getAsJsonObject(), id));
                if (names != null) {
                    map.getAsJsonObject().addProperty(id, names);
                }
            }
        }
        for (JsonElement a : arrayOf(holder, "questionAnswersList")) {
            JsonObject answer = a.getAsJsonObject();
            String names = optionNames(event, CoreEndpoints.text(answer, "questionId"), CoreEndpoints.text(answer, "answer"));
            if (names != null) {
                answer.addProperty("answer", names);
            }
        }
    }

    /** The option names for a choice question's answer of option ids; null for other questions. */
    private static String optionNames(JsonObject event, String questionId, String optionIds) {
        JsonObject question = Seed.find(arrayOf(event, "questions"), "questionId", questionId);
        String type = CoreEndpoints.text(question, "questionType");
        if (question == null || !(type.equals("singleSelect") || type.equals("multiSelect"))) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (String optionId : optionIds.split(",")) {
            JsonObject option = Seed.find(arrayOf(question, "optionList"), "id", optionId.trim());
            if (option != null) {
                names.add(CoreEndpoints.text(option, "name"));
            }
        }
        return String.join(",", names);
    }

    private static int countOwn(Call c, int eventId, int memberId) {
        int count = 0;
        for (JsonObject reservation : ownReservations(c, eventId, memberId)) {
            count += reservation.getAsJsonArray("attendees").size();
        }
        return count;
    }

    private static List<JsonObject> ownReservations(Call c, int eventId, int memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : reservations(c)) {
            JsonObject reservation = r.getAsJsonObject();
            if (intOf(reservation, "eventId") == eventId && intOf(reservation, "memberId") == memberId) {
                out.add(reservation);
            }
        }
        return out;
    }

    private static Object eventReply(Call c, int memberId, int eventId) {
        JsonObject event = eventById(c, eventId);
        if (event == null) {
            return Reply.error("The event was not found.");
        }
        return eventForApp(c, event, memberId);
    }

    /** UpcomingEvent rows: events from today on within noOfDays, filtered by the search criteria. */
    private static Object upcoming(Call c, int memberId, JsonObject criteria) {
        int days = intOf(c.seed().object("events").getAsJsonObject("upcomingProperties"), "noOfDays");
        LocalDate from = parseDay(CoreEndpoints.text(criteria, "fromDate"));
        LocalDate to = parseDay(CoreEndpoints.text(criteria, "toDate"));
        String title = CoreEndpoints.text(criteria, "eventTitle").trim().toLowerCase(Locale.US);
        int type = intOf(criteria, "eventType");
        int location = intOf(criteria, "eventLocationId");
        JsonArray out = new JsonArray();
        for (JsonElement e : events(c)) {
            JsonObject event = eventForApp(c, e.getAsJsonObject(), memberId);
            LocalDate date = parseDay(CoreEndpoints.text(event, "date"));
            if (date == null || date.isBefore(LocalDate.now()) || date.isAfter(LocalDate.now().plusDays(days))
                    || (from != null && date.isBefore(from)) || (to != null && date.isAfter(to))
                    || (!title.isEmpty() && !CoreEndpoints.text(event, "name").toLowerCase(Locale.US).contains(title))
                    || (type > 0 && intOf(event, "eventTypeId") != type)
                    || (location > 0 && intOf(event, "locationId") != location)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("eventId", event.get("eventId"));
            row.add("siteId", event.get("siteId"));
            row.add("name", event.get("name"));
            row.add("description", event.get("description"));
            row.add("date", event.get("date"));
            row.add("locationName", event.get("locationName"));
            row.add("imageInfo", event.get("imageInfo"));
            row.addProperty("scheduleDescription", scheduleDescription(event));
            List<JsonObject> own = ownReservations(c, intOf(event, "eventId"), memberId);
            int count = countOwn(c, intOf(event, "eventId"), memberId);
            row.addProperty("reservationCount", count);
            row.addProperty("reservationStatus", own.isEmpty() ? "" : CoreEndpoints.text(own.get(0), "status") + ": " + count);
            out.add(row);
        }
        return out;
    }

    /** "Friday, Mar 08 at 06:00 PM", or "Friday, Mar 08 - Sunday, Mar 10" for several days. */
    private static String scheduleDescription(JsonObject event) {
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("EEEE, MMM dd", Locale.US);
        JsonArray schedules = event.getAsJsonArray("schedules");
        JsonObject first = schedules.get(0).getAsJsonObject();
        JsonObject last = schedules.get(schedules.size() - 1).getAsJsonObject();
        String text = parseDay(CoreEndpoints.text(first, "eventDate")).format(shown);
        if (schedules.size() > 1) {
            return text + " - " + parseDay(CoreEndpoints.text(last, "eventDate")).format(shown);
        }
        JsonArray seatings = first.getAsJsonArray("seatings");
        return seatings.size() == 1 ? text + " at " + CoreEndpoints.text(seatings.get(0).getAsJsonObject(), "startTime") : text;
    }

    // ------------------------------------------------------------------ attendees

    /** A member of the club as an event attendee (model/event/Attendee). */
    static JsonObject attendeeOf(JsonObject member) {
        JsonObject a = new JsonObject();
        a.add("memberId", member.get("memberId"));
        a.add("firstName", member.get("firstName"));
        a.add("lastName", member.get("lastName"));
        a.add("displayName", member.get("displayName"));
        a.add("memberNumber", member.get("memberNumber"));
        a.add("memberTypeId", member.get("memberTypeId"));
        a.addProperty("systemMember", true);
        a.addProperty("isImagePresent", false);
        a.addProperty("guestStatus", "U");
        a.addProperty("type", 1);
        a.addProperty("comments", "");
        return a;
    }

    private static Object quickSelect(Call c) {
        JsonArray out = new JsonArray();
        JsonObject quick = c.seed().object("events").getAsJsonObject("quickSelect");
        JsonElement ids = quick == null ? null : quick.get(c.param("memberId"));
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject member = CoreEndpoints.memberById(c, id.getAsString());
                if (member != null) {
                    out.add(attendeeOf(member));
                }
            }
        }
        return out;
    }

    /** Members for the attendee search (EventMemberSearchExtended: query, pageNumber, numberOfRecords). */
    private static Object eventMembers(Call c) {
        JsonObject body = c.jsonObject();
        String query = CoreEndpoints.text(body, "query").trim().toLowerCase(Locale.US);
        int page = Math.max(0, intOf(body, "pageNumber"));
        int size = intOf(body, "numberOfRecords") > 0 ? intOf(body, "numberOfRecords") : 20;
        JsonArray matches = new JsonArray();
        for (JsonElement m : c.seed().array("members")) {
            JsonObject member = m.getAsJsonObject();
            String name = (CoreEndpoints.text(member, "displayName") + " " + CoreEndpoints.text(member, "memberNumber")).toLowerCase(Locale.US);
            if (query.isEmpty() || name.contains(query)) {
                matches.add(CoreEndpoints.memberForApp(c, member));
            }
        }
        JsonArray out = new JsonArray();
        // pages count from 0 or 1 alike: both give the first page
        int start = Math.max(0, page - 1) * size;
        for (int i = start; i < Math.min(matches.size(), start + size); i++) {
            out.add(matches.get(i));
        }
        return out;
    }

    /** The event's sales items as an attendee's item lines (ItemDetail); head-count items start selected. */
    private static JsonArray itemsFor(JsonObject event) {
        JsonArray items = new JsonArray();
        for (JsonElement s : event.getAsJsonArray("salesItems")) {
            JsonObject sale = s.getAsJsonObject();
            boolean head = sale.get("headCount").getAsBoolean();
            JsonObject item = new JsonObject();
            item.add("saleItemId", sale.get("saleItemId"));
            item.add("saleItemName", sale.get("saleItemName"));
            item.add("price", sale.get("price"));
            item.addProperty("discount", 0.0);
            item.add("discountedAmount", sale.get("price"));
            item.addProperty("headCount", head);
            item.addProperty("quantity", head ? 1 : 0);
            item.addProperty("selected", head);
            item.addProperty("salesItemChargeId", intOf(sale.getAsJsonArray("salesItemCharges").get(0).getAsJsonObject(), "salesItemChargeId"));
            items.add(item);
        }
        return items;
    }

    /**
     * Checks the attendee the app is about to add (the last of the party it sends) and answers
     * EventAttendeeWrapperExtended: the attendee with its item lines, a message (type 0: add it)
     * and the party's add-on charge.
     */
    private static Object validateAttendee(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject event = eventById(c, intOf(body, "eventId"));
        if (event == null) {
            return Reply.error("The event was not found.");
        }
        JsonArray party = arrayOf(body, "attendees");
        JsonObject wrapper = new JsonObject();
        JsonObject message = new JsonObject();
        message.addProperty("messageType", 0);
        message.add("messages", new JsonArray());
        if (party.size() > 0) {
            JsonObject attendee = party.get(party.size() - 1).getAsJsonObject().deepCopy();
            if (!attendee.has("items") || attendee.get("items").isJsonNull() || attendee.getAsJsonArray("items").size() == 0) {
                attendee.add("items", itemsFor(event));
            }
            if (CoreEndpoints.text(attendee, "guestStatus").isEmpty()) {
                attendee.addProperty("guestStatus", "U");
            }
            attendee.addProperty("validatedAttendee", true);
            // the name the attendee rows show: tag name for members, display name for guests
            String name = (CoreEndpoints.text(attendee, "firstName") + " " + CoreEndpoints.text(attendee, "lastName")).trim();
            if (CoreEndpoints.text(attendee, "tagName").isEmpty()) {
                attendee.addProperty("tagName", name);
            }
            if (CoreEndpoints.text(attendee, "displayName").isEmpty()) {
                attendee.addProperty("displayName", name);
            }
            wrapper.add("attendee", attendee);
        }
        wrapper.add("message", message);
        wrapper.add("addonCharge", addOnCharge(c, body));
        return wrapper;
    }

    /** AddonCharge: the event's add-on charge for each attendee of the party (per day when it charges per day, the app multiplies). */
    private static JsonObject addOnCharge(Call c, JsonObject body) {
        JsonObject event = eventById(c, intOf(body, "eventId"));
        double each = event == null || !event.has("addOnChargePerAttendee") ? 0 : event.get("addOnChargePerAttendee").getAsDouble();
        JsonObject charge = new JsonObject();
        charge.addProperty("amount", each * arrayOf(body, "attendees").size());
        return charge;
    }

    // ------------------------------------------------------------------ save, change, cancel

    /**
     * Saves a new registration or changes a kept one (reservationId > 0): the party, its items and
     * answers, the chosen sessions. The seats of the chosen seatings must hold the party (the
     * seats it already held count when changing), unless the event keeps a waiting list: then it
     * is kept as "Waiting".
     */
    private static Object save(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject seedEvent = eventById(c, intOf(body, "eventId"));
        if (seedEvent == null) {
            return Reply.error("The event was not found.");
        }
        if (intOf(seedEvent, "status") != OPEN || !seedEvent.getAsJsonObject("publishSchedule").get("allowCreateReservation").getAsBoolean()) {
            return Reply.error(NOT_OPEN);
        }
        JsonArray attendees = arrayOf(body, "attendees");
        if (attendees.size() == 0) {
            return Reply.error("Please add at least one attendee.");
        }
        Set<Integer> seatingIds = ids(body, "seatingIds");
        if (seatingIds.isEmpty()) {
            return Reply.error("Please select a session.");
        }
        int reservationId = intOf(body, "reservationId");
        JsonObject kept = reservationId > 0 ? Seed.find(reservations(c), "reservationId", reservationId) : null;
        if (reservationId > 0 && (kept == null || intOf(kept, "memberId") != intOf(body, "memberId"))) {
            return Reply.error("The reservation was not found.");
        }
        JsonObject event = eventForApp(c, seedEvent, 0);
        String status = "Confirmed";
        for (JsonElement s : event.getAsJsonArray("schedules")) {
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("seatings")) {
                JsonObject seating = t.getAsJsonObject();
                if (!seatingIds.contains(intOf(seating, "seatingId"))) {
                    continue;
                }
                int held = kept != null && ids(kept, "seatingIds").contains(intOf(seating, "seatingId"))
                        && !"Waiting".equals(CoreEndpoints.text(kept, "status")) ? kept.getAsJsonArray("attendees").size() : 0;
                if (attendees.size() > intOf(seating, "totalAvailableGuests") + held) {
                    if (!event.getAsJsonObject("publishSchedule").get("allowWaitList").getAsBoolean()) {
                        return Reply.error(FULL);
                    }
                    status = "Waiting";
                }
            }
        }
        JsonObject reservation = body.deepCopy();
        reservation.remove("seating");
        reservation.remove("schedule");
        reservation.remove("subReservations");
        reservation.addProperty("status", status);
        reservation.addProperty("editableReservation", true);
        reservation.addProperty("allowCancelReservation", true);
        reservation.addProperty("reservationPublished", body.has("publishReservation") && body.get("publishReservation").getAsBoolean());
        reservation.add("addonCharge", addOnCharge(c, body));
        for (JsonElement a : attendees) {
            a.getAsJsonObject().addProperty("guestStatus", "Waiting".equals(status) ? "W" : "U");
        }
        reservation.add("attendees", attendees);
        reservation.addProperty("totalAmount", total(attendees));
        JsonArray list = reservations(c);
        if (kept != null) {
            reservation.add("reservationCreationDate", kept.get("reservationCreationDate"));
            reservation.add("reservationStartDate", kept.get("reservationStartDate"));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == kept) {
                    list.set(i, reservation);
                }
            }
        } else {
            reservationId = Seed.nextId(list, "reservationId", 3001);
            reservation.addProperty("reservationId", reservationId);
            reservation.addProperty("reservationCreationDate", LocalDate.now().format(DAY));
            list.add(reservation);
        }
        if (CoreEndpoints.text(reservation, "reservationStartDate").isEmpty()) {
            reservation.addProperty("reservationStartDate", startDateOf(event, seatingIds));
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("reservationId", reservationId);
        saved.add("event", eventForApp(c, seedEvent, intOf(body, "memberId")));
        String text = kept != null ? UPDATED : SAVED;
        return Reply.ok(saved, "Waiting".equals(status) ? text + " It is on the waiting list." : text);
    }

    private static String startDateOf(JsonObject event, Set<Integer> seatingIds) {
        for (JsonElement s : event.getAsJsonArray("schedules")) {
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("seatings")) {
                if (seatingIds.contains(intOf(t.getAsJsonObject(), "seatingId"))) {
                    return CoreEndpoints.text(s.getAsJsonObject(), "eventDate");
                }
            }
        }
        return "";
    }

    /** What the party's selected items cost (price times quantity; head-count items count once). */
    private static double total(JsonArray attendees) {
        double total = 0;
        for (JsonElement a : attendees) {
            for (JsonElement i : arrayOf(a.getAsJsonObject(), "items")) {
                JsonObject item = i.getAsJsonObject();
                if (item.has("selected") && item.get("selected").getAsBoolean()) {
                    double price = item.has("price") ? item.get("price").getAsDouble() : 0;
                    int quantity = Math.max(intOf(item, "quantity"), item.get("headCount").getAsBoolean() ? 1 : 0);
                    total += price * quantity;
                }
            }
        }
        return total;
    }

    private static Object cancel(Call c) {
        JsonObject kept = Seed.find(reservations(c), "reservationId", c.param("reservationId"));
        if (kept == null || intOf(kept, "memberId") != c.intParam("memberId", -1)) {
            return Reply.error("The reservation was not found.");
        }
        JsonObject event = eventById(c, intOf(kept, "eventId"));
        if (event != null && !event.getAsJsonObject("publishSchedule").get("allowReservationCancellation").getAsBoolean()) {
            return Reply.error("This reservation can no longer be cancelled.");
        }
        reservations(c).remove(kept);
        return Reply.ok(true, "Your event reservation has been cancelled.");
    }

    /** The published reservations (and the member's own) of the given seatings, as Reservation rows. */
    private static Object reservationsList(Call c) {
        JsonObject body = c.jsonObject();
        int memberId = intOf(body, "memberId");
        Set<Integer> seatings = ids(body, "seatingIds");
        JsonObject seedEvent = eventById(c, intOf(body, "eventId"));
        JsonArray out = new JsonArray();
        if (seedEvent == null) {
            return out;
        }
        for (JsonElement r : reservations(c)) {
            JsonObject reservation = r.getAsJsonObject();
            Set<Integer> held = ids(reservation, "seatingIds");
            held.retainAll(seatings);
            boolean visible = intOf(reservation, "memberId") == memberId
                    || (reservation.has("reservationPublished") && reservation.get("reservationPublished").getAsBoolean());
            if (intOf(reservation, "eventId") != intOf(seedEvent, "eventId") || held.isEmpty() || !visible) {
                continue;
            }
            JsonObject owner = CoreEndpoints.memberById(c, CoreEndpoints.text(reservation, "memberId"));
            JsonObject row = new JsonObject();
            row.add("resId", reservation.get("reservationId"));
            row.add("memberId", reservation.get("memberId"));
            row.addProperty("memberName", owner == null ? "" : CoreEndpoints.text(owner, "displayName"));
            row.add("name", seedEvent.get("name"));
            row.add("date", reservation.get("reservationStartDate"));
            row.add("status", reservation.get("status"));
            JsonArray details = new JsonArray();
            for (JsonElement a : reservation.getAsJsonArray("attendees")) {
                JsonObject attendee = a.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.addProperty("name", (CoreEndpoints.text(attendee, "firstName") + " " + CoreEndpoints.text(attendee, "lastName")).trim());
                detail.addProperty("status", "W".equals(CoreEndpoints.text(attendee, "guestStatus")) ? "Waiting" : "Confirmed");
                detail.addProperty("guest", !(attendee.has("systemMember") && attendee.get("systemMember").getAsBoolean()));
                details.add(detail);
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupNo", 1);
            group.add("details", details);
            JsonArray groups = new JsonArray();
            groups.add(group);
            row.add("subReservations", groups);
            out.add(row);
        }
        return out;
    }

    private static Object eventByReservation(Call c) {
        JsonObject kept = Seed.find(reservations(c), "reservationId", c.param("reservationId"));
        if (kept == null || intOf(kept, "memberId") != c.intParam("memberId", -1)) {
            return Reply.error("The reservation was not found.");
        }
        return eventReply(c, intOf(kept, "memberId"), intOf(kept, "eventId"));
    }

    // ------------------------------------------------------------------ calendar

    /**
     * The calendar's items of a period for a member (Publishable): each event day (reference
     * type 1, the event id) and each of the member's event registrations (type 2, the
     * reservation id), module 23 (events), narrowed by the selected types, title and location.
     */
    private static List<JsonObject> calendarItems(Call c, JsonObject body) {
        JsonObject criteria = body.has("publishableSearchCriteria") && body.get("publishableSearchCriteria").isJsonObject()
                ? body.getAsJsonObject("publishableSearchCriteria") : new JsonObject();
        int memberId = body.has("requestHeader") && body.get("requestHeader").isJsonObject()
                ? intOf(body.getAsJsonObject("requestHeader"), "memberId") : 0;
        LocalDate from = parseDay(CoreEndpoints.text(criteria, "startDate"));
        LocalDate to = parseDay(CoreEndpoints.text(criteria, "endDate"));
        String title = CoreEndpoints.text(criteria, "title").trim().toLowerCase(Locale.US);
        String location = CoreEndpoints.text(criteria, "locationName").trim();
        Set<String> types = new LinkedHashSet<>();
        JsonElement wanted = criteria.get("publishableTypes");
        if (wanted != null && wanted.isJsonArray()) {
            for (JsonElement t : wanted.getAsJsonArray()) {
                types.add(CoreEndpoints.text(t.getAsJsonObject(), "typeName"));
            }
        } else {
            types.add("Events");
            types.add("My Reservations");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : events(c)) {
            JsonObject event = eventForApp(c, e.getAsJsonObject(), memberId);
            if ((!title.isEmpty() && !CoreEndpoints.text(event, "name").toLowerCase(Locale.US).contains(title))
                    || (!location.isEmpty() && !location.equalsIgnoreCase(CoreEndpoints.text(event, "locationName")))) {
                continue;
            }
            List<JsonObject> own = ownReservations(c, intOf(event, "eventId"), memberId);
            for (JsonElement s : event.getAsJsonArray("schedules")) {
                JsonObject schedule = s.getAsJsonObject();
                LocalDate date = parseDay(CoreEndpoints.text(schedule, "eventDate"));
                if ((from != null && date.isBefore(from)) || (to != null && date.isAfter(to))) {
                    continue;
                }
                JsonObject seating = schedule.getAsJsonArray("seatings").get(0).getAsJsonObject();
                if (types.contains("Events")) {
                    out.add(publishable(event, date, seating, 1, intOf(event, "eventId"), CoreEndpoints.text(event, "name")));
                }
                if (types.contains("My Reservations")) {
                    for (JsonObject reservation : own) {
                        if (ids(reservation, "scheduleIds").contains(intOf(schedule, "scheduleId"))
                                || ids(reservation, "seatingIds").contains(intOf(seating, "seatingId"))) {
                            out.add(publishable(event, date, seating, 2, intOf(reservation, "reservationId"),
                                    CoreEndpoints.text(event, "name") + " (" + CoreEndpoints.text(reservation, "status") + ": "
                                            + reservation.getAsJsonArray("attendees").size() + ")"));
                        }
                    }
                }
            }
        }
        out.sort((a, b) -> parseDay(CoreEndpoints.text(a, "date")).compareTo(parseDay(CoreEndpoints.text(b, "date"))));
        return out;
    }

    private static JsonObject publishable(JsonObject event, LocalDate date, JsonObject seating, int referenceType, int referenceId, String title) {
        JsonObject p = new JsonObject();
        p.addProperty("date", date.format(DAY));
        p.add("startTime", seating.get("startTime"));
        p.add("endTime", seating.get("endTime"));
        p.addProperty("title", title);
        p.addProperty("moduleId", 23);
        p.addProperty("referenceType", referenceType);
        p.addProperty("referenceId", referenceId);
        p.add("picture", JsonNull.INSTANCE);
        p.add("locationName", event.get("locationName"));
        return p;
    }

    /** The days (MM/dd/yyyy) of the period that have calendar items. */
    private static Object calendarDates(Call c) {
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject item : calendarItems(c, c.jsonObject())) {
            days.add(CoreEndpoints.text(item, "date"));
        }
        JsonArray out = new JsonArray();
        days.forEach(out::add);
        return out;
    }

    /** CalendarPublishableWrapper: a page of items grouped by day, with the paging detail. */
    private static Object calendarEvents(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject criteria = body.has("publishableSearchCriteria") && body.get("publishableSearchCriteria").isJsonObject()
                ? body.getAsJsonObject("publishableSearchCriteria") : new JsonObject();
        List<JsonObject> items = calendarItems(c, body);
        int size = intOf(criteria, "pageSize") > 0 ? intOf(criteria, "pageSize") : intOf(c.seed().object("events"), "calendarPageSize");
        // page size 0 (a single day's search) asks for all of it
        if (CoreEndpoints.text(criteria, "pageSize").equals("0")) {
            size = Math.max(1, items.size());
        }
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int page = Math.min(Math.max(1, intOf(criteria, "pageNumber")), pages);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            JsonObject item = items.get(i);
            if (group == null || !CoreEndpoints.text(group, "date").equals(CoreEndpoints.text(item, "date"))) {
                group = new JsonObject();
                group.add("date", item.get("date"));
                group.add("publishables", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("publishables").add(item);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("currentPage", page);
        paging.addProperty("totalPages", pages);
        JsonObject wrapper = new JsonObject();
        wrapper.add("calendarEvents", groups);
        wrapper.add("pagingDetail", paging);
        return wrapper;
    }

    // ------------------------------------------------------------------ campaigns

    /**
     * One row a category and email address of the member (CampaignCategory), its status 1 when
     * subscribed. Category 0 stands for all the club's emails to that address. A member with no
     * address for campaigns gets the categories without addresses and a message asking for one.
     */
    private static Object campaignCategories(Call c) {
        JsonObject campaign = c.seed().object("campaign");
        JsonElement emails = campaign.getAsJsonObject("emails").get(c.param("memberId"));
        JsonObject subscriptions = campaign.getAsJsonObject("subscriptions");
        JsonArray out = new JsonArray();
        boolean any = emails != null && emails.isJsonArray() && emails.getAsJsonArray().size() > 0;
        for (JsonElement k : campaign.getAsJsonArray("categories")) {
            JsonObject category = k.getAsJsonObject();
            if (!any) {
                JsonObject row = category.deepCopy();
                row.addProperty("status", 0);
                out.add(row);
                continue;
            }
            for (JsonElement e : emails.getAsJsonArray()) {
                JsonObject email = e.getAsJsonObject();
                String address = CoreEndpoints.text(email, "emailAddress");
                JsonObject row = category.deepCopy();
                row.addProperty("emailAddress", address);
                row.add("emailType", email.get("emailType"));
                JsonObject status = subscriptions.has(address) ? subscriptions.getAsJsonObject(address) : new JsonObject();
                row.addProperty("status", status.has(CoreEndpoints.text(category, "categoryId"))
                        ? intOf(status, CoreEndpoints.text(category, "categoryId")) : 1);
                out.add(row);
            }
        }
        return any ? Reply.ok(out, "") : Reply.ok(out, CoreEndpoints.text(campaign, "noEmailMessage"));
    }

    private static Object updateCampaignCategory(Call c) {
        JsonObject body = c.jsonObject();
        String address = CoreEndpoints.text(body, "emailAddress");
        if (address.isEmpty()) {
            return Reply.error("An email address is needed to subscribe.");
        }
        JsonObject subscriptions = c.seed().object("campaign").getAsJsonObject("subscriptions");
        if (!subscriptions.has(address)) {
            subscriptions.add(address, new JsonObject());
        }
        int status = intOf(body, "status") == 1 ? 1 : 0;
        subscriptions.getAsJsonObject(address).addProperty(CoreEndpoints.text(body, "categoryId"), status);
        return Reply.ok(true, (status == 1 ? "Subscribed to " : "Unsubscribed from ") + CoreEndpoints.text(body, "categoryName") + ".");
    }

    /** A member's changed details (MemberRequest) go to the club office for approval: kept, not applied. */
    private static Object saveMember(Call c) {
        c.seed().array("campaign", "pendingMemberChanges").add(c.json());
        return Reply.ok(true, "Changes submitted for approval.");
    }

    // ------------------------------------------------------------------ JSON helpers

    static int intOf(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arrayOf(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static Set<Integer> ids(JsonObject object, String field) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement id : arrayOf(object, field)) {
            if (id.isJsonPrimitive()) {
                out.add((int) id.getAsDouble());
            }
        }
        return out;
    }
}
