/*
 * Part of the club server stand-in (see ClubServer): the venues part's endpoints. Spa sites, spa
 * types with their services, providers, free time slots, reservations; dining properties, sites,
 * locations, free slots, reservations; the member's reservations of all modules (concierge list);
 * valet parking status, requests and feedback; parking areas and lots; shuttles (a driver takes
 * and gives back a shuttle, their positions); concierge request areas, types, new requests and the
 * member's requests. Seed data: seed/venues.json. What the app books is
 * kept in the seed tree for the run, so it shows in the member's reservations and a booked slot is
 * no longer offered. Paths and payloads follow dao/api/retrofit/WebServices,
 * newdesign/retrofit/RetrofitWebServices and the models the operations classes parse.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VenuesEndpoints {

    static final String SLOT_TAKEN = "Sorry, this time is no longer available. Please choose another time.";
    static final String NO_TICKET = "Please enter your valet ticket number.";

    /** Module ids, as in the side menu and ConciergeReservation.activityType. */
    static final int SPA = 29;
    static final int DINING = 32;

    private VenuesEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- spa
        s.club("GET", "spa/get-sites", c -> c.seed().array("venues", "spaSites"));
        s.club("GET", "site/get-module-sites/{memberId}", c -> c.seed().array("venues", "spaSites"));
        s.club("GET", "spa/get-spa-types-by-member/{memberId}", c -> c.seed().array("venues", "spaTypes"));
        s.club("GET", "spa/get-spa-types-by-site-by-member/{siteId}/{memberId}", VenuesEndpoints::spaTypesOfSite);
        s.club("POST", "spa/get-providers", VenuesEndpoints::providers);
        s.club("POST", "spa/get-service-available-slots", VenuesEndpoints::spaSlots);
        s.club("POST", "spa/save-spa-reservation", VenuesEndpoints::saveSpa);
        s.club("GET", "spa/get-reservation/{reservationId}", VenuesEndpoints::spaReservation);
        s.club("POST", "spa/cancel-reservation-app/", VenuesEndpoints::cancelSpa);

        // ---- dining
        s.club("GET", "dining/get-properties", c -> c.seed().object("venues").get("diningProperties"));
        s.club("GET", "dining/get-sites", c -> c.seed().array("venues", "diningSites"));
        s.club("GET", "dining/get-dining-locations", c -> diningLocations(c, null));
        s.club("GET", "dining/get-dining-locations-by-site/{siteId}", VenuesEndpoints::diningLocationsOfSite);
        s.club("POST", "dining/get-unreserved-dining-slot", VenuesEndpoints::diningSlots);
        s.club("POST", "dining/reserve-dining", VenuesEndpoints::reserveDining);
        s.club("GET", "dining/get-reservation-by-id/{memberId}/{reservationId}", VenuesEndpoints::diningReservation);
        s.club("POST", "dining/cancel-reservation", VenuesEndpoints::cancelDining);
        s.club("POST", "member/get-dining-members", VenuesEndpoints::diningMembers);

        // ---- the member's reservations (My Reservations)
        s.club("GET", "concierge/get-reservations/{memberId}", VenuesEndpoints::memberReservations);

        // ---- valet parking
        s.club("GET", "valet-parking/get-status/{memberId}", VenuesEndpoints::valetStatus);
        s.club("POST", "valet-parking/add-request", VenuesEndpoints::valetRequest);
        s.club("POST", "valet-parking/add-member-experience", VenuesEndpoints::valetFeedback);

        // ---- parking areas and their lots (the parking map), the member's device entering one
        s.club("GET", "parking/get-parkings/{memberId}", VenuesEndpoints::parkings);
        s.club("POST", "parking/wave-member-towards-parking", VenuesEndpoints::memberNearParking);

        // ---- shuttles: the driver's settings (take or give back a shuttle), where they are
        s.club("GET", "shuttle/get-shuttles/{memberId}", c -> c.seed().array("venues", "shuttles"));
        s.club("POST", "shuttle/acquire-shuttle", VenuesEndpoints::acquireShuttle);
        s.club("POST", "shuttle/leaveGroup-shuttle", VenuesEndpoints::leaveShuttle);
        s.club("GET", "shuttle/get-shuttle-locations/{memberId}", VenuesEndpoints::shuttleLocations);
        s.club("POST", "shuttle/update-shuttle-location", VenuesEndpoints::updateShuttleLocation);

        // ---- concierge requests
        s.club("GET", "concierge-request/get-request-area", c -> c.seed().array("venues", "requestAreas"));
        s.club("POST", "concierge-request/get-request-types", c -> c.seed().array("venues", "requestTypes"));
        s.club("POST", "concierge-request/create-service-request", VenuesEndpoints::createConciergeRequest);
        s.club("POST", "concierge-request/get-request-list", VenuesEndpoints::conciergeRequests);
    }

    // ------------------------------------------------------------------ spa

    private static JsonArray spaTypesOfSite(Call c) {
        // Either path part may carry the site: SpaManager sends the member id first.
        JsonArray out = new JsonArray();
        for (JsonElement e : c.seed().array("venues", "spaTypes")) {
            String site = text(e.getAsJsonObject(), "siteId");
            if (site.equals(c.param("siteId")) || site.equals(c.param("memberId"))) {
                out.add(e);
            }
        }
        return out;
    }

    private static boolean offers(JsonObject provider, int serviceId) {
        for (JsonElement id : provider.getAsJsonArray("serviceIds")) {
            if (id.getAsInt() == serviceId) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray providers(Call c) {
        int serviceId = intOf(c.jsonObject(), "serviceId");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.seed().array("venues", "spaProviders")) {
            if (serviceId == 0 || offers(e.getAsJsonObject(), serviceId)) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("serviceIds");
                out.add(p);
            }
        }
        return out;
    }

    private static boolean spaTaken(Call c, int providerId, String date, String start) {
        for (JsonElement e : c.seed().array("venues", "spaReservations")) {
            JsonObject r = e.getAsJsonObject();
            if (date.equals(text(r, "reservationDate")) && start.equalsIgnoreCase(text(r, "startTime"))
                    && providerId == intOf(r, "providerId")) {
                return true;
            }
        }
        return false;
    }

    /** Free slots of the service on the day: each seed time, with the asked provider or the first free one. */
    private static Object spaSlots(Call c) {
        JsonObject criteria = c.jsonObject();
        int serviceId = intOf(criteria, "serviceId");
        int providerId = intOf(criteria, "providerId");
        String date = text(criteria, "scheduleDate");
        JsonObject service = findService(c, serviceId);
        if (service == null) {
            return Reply.error("This service is not offered.");
        }
        int duration = Math.max(15, intOf(service, "duration"));
        JsonArray out = new JsonArray();
        for (JsonElement t : c.seed().array("venues", "spaSlotTimes")) {
            String start = t.getAsString();
            for (JsonElement e : c.seed().array("venues", "spaProviders")) {
                JsonObject p = e.getAsJsonObject();
                int id = intOf(p, "providerId");
                if ((providerId != 0 && id != providerId) || !offers(p, serviceId) || spaTaken(c, id, date, to12(start))) {
                    continue;
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("startTime", start);
                slot.addProperty("endTime", plusMinutes(start, duration));
                slot.addProperty("fromTime", start);
                slot.addProperty("toTime", plusMinutes(start, duration));
                slot.addProperty("providerId", id);
                slot.addProperty("providerName", text(p, "firstName"));
                out.add(slot);
                break;
            }
        }
        return out;
    }

    private static JsonObject findService(Call c, int serviceId) {
        for (JsonElement e : c.seed().array("venues", "spaTypes")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("serviceList")) {
                if (intOf(s.getAsJsonObject(), "serviceId") == serviceId) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Object saveSpa(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject spa = body.getAsJsonObject("spaReservation");
        int memberId = intOf(body.getAsJsonObject("requestHeader"), "memberId");
        if (spa == null || memberId == 0) {
            return Reply.error("The reservation could not be read.");
        }
        JsonObject provider = spa.has("provider") && spa.get("provider").isJsonObject() ? spa.getAsJsonObject("provider") : new JsonObject();
        int providerId = intOf(provider, "providerId");
        String date = text(spa, "reservationDate");
        String start = text(spa, "reservationStartTime");
        int existing = intOf(spa, "reservationId");
        if (existing == 0 && spaTaken(c, providerId, date, start)) {
            return Reply.error(SLOT_TAKEN);
        }
        JsonObject clash = existing == 0 ? memberSpaAt(c, memberId, date, start, text(spa, "reservationEndTime")) : null;
        if (clash != null) {
            return Reply.error("You already have a spa appointment at " + text(clash, "reservationStartTime") + " on " + date + ".");
        }
        JsonArray kept = c.seed().array("venues", "spaReservations");
        int id = existing != 0 ? existing : Seed.nextId(c.seed().array("venues", "reservations"), "reservationId", 9001);
        JsonObject stored = spa.deepCopy();
        stored.addProperty("reservationId", id);
        stored.addProperty("memberId", memberId);
        stored.addProperty("providerId", providerId);
        stored.addProperty("startTime", start);
        removeById(kept, id);
        kept.add(stored);
        String message = text(spa, "serviceName") + " with " + text(provider, "firstName") + " on " + date + " at " + start;
        // the member's list shows each day's date above its reservations: the row leaves it out
        addReservation(c, id, SPA, memberId, date, start, "Spa: " + text(spa, "serviceName") + " with " + text(provider, "firstName") + " at " + start, text(spa, "serviceName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("reservationId", id);
        return Reply.ok(answer, "Your spa reservation is confirmed: " + message + ".");
    }

    /** The member's spa reservation on the day whose time overlaps start to end ("hh:mm a"), if any. */
    private static JsonObject memberSpaAt(Call c, int memberId, String date, String start, String end) {
        int from = minutes(start);
        int to = end.isEmpty() ? from + 1 : minutes(end);
        for (JsonElement e : c.seed().array("venues", "spaReservations")) {
            JsonObject r = e.getAsJsonObject();
            if (intOf(r, "memberId") == memberId && date.equals(text(r, "reservationDate"))) {
                int rFrom = minutes(text(r, "reservationStartTime"));
                int rTo = text(r, "reservationEndTime").isEmpty() ? rFrom + 1 : minutes(text(r, "reservationEndTime"));
                if (from < rTo && rFrom < to) {
                    return r;
                }
            }
        }
        return null;
    }

    /** "01:30 PM" as minutes of the day. */
    private static int minutes(String hhmmAmPm) {
        try {
            java.util.Calendar time = java.util.Calendar.getInstance();
            time.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(hhmmAmPm.trim()));
            return time.get(java.util.Calendar.HOUR_OF_DAY) * 60 + time.get(java.util.Calendar.MINUTE);
        } catch (java.text.ParseException | RuntimeException e) {
            return -1;
        }
    }

    private static Object spaReservation(Call c) {
        JsonObject r = Seed.find(c.seed().array("venues", "spaReservations"), "reservationId", c.param("reservationId"));
        return r != null ? r : Reply.error("This reservation was not found.");
    }

    private static Object cancelSpa(Call c) {
        JsonObject spa = c.jsonObject().getAsJsonObject("spaReservation");
        int id = spa != null ? intOf(spa, "reservationId") : 0;
        if (!removeById(c.seed().array("venues", "spaReservations"), id)) {
            return Reply.error("This reservation was not found.");
        }
        removeById(c.seed().array("venues", "reservations"), id);
        return Reply.ok(true, "Your spa reservation has been cancelled.");
    }

    // ------------------------------------------------------------------ dining

    private static JsonArray diningLocationsOfSite(Call c) {
        return diningLocations(c, c.param("siteId"));
    }

    /**
     * The dining locations (of one site, or all): as the app's DiningLocation reads them, which
     * knows no site id (the app's Jackson parse fails on a field it does not know).
     */
    private static JsonArray diningLocations(Call c, String siteId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.seed().array("venues", "diningLocations")) {
            if (siteId == null || text(e.getAsJsonObject(), "siteId").equals(siteId)) {
                JsonObject location = e.getAsJsonObject().deepCopy();
                location.remove("siteId");
                out.add(location);
            }
        }
        return out;
    }

    private static boolean diningTaken(Call c, int locationId, String date, String start) {
        for (JsonElement e : c.seed().array("venues", "diningReservations")) {
            JsonObject r = e.getAsJsonObject();
            if (intOf(r, "locationId") == locationId && date.equals(text(r, "date")) && start.equalsIgnoreCase(text(r, "startTime"))) {
                return true;
            }
        }
        return false;
    }

    /** Free times of the location on the day; a party the location cannot seat gets none. */
    private static Object diningSlots(Call c) {
        JsonObject criteria = c.jsonObject();
        int locationId = intOf(criteria, "locationId");
        JsonObject location = Seed.find(c.seed().array("venues", "diningLocations"), "locationId", locationId);
        if (location == null) {
            return Reply.error("This dining location was not found.");
        }
        JsonArray out = new JsonArray();
        int party = intOf(criteria, "partyOf");
        if (party > 0 && (party < intOf(location, "minCapacity") || party > intOf(location, "maxCapacity"))) {
            return out;
        }
        for (JsonElement t : c.seed().array("venues", "diningSlotTimes")) {
            String start = t.getAsString();
            if (diningTaken(c, locationId, text(criteria, "date"), start)) {
                continue;
            }
            JsonObject slot = new JsonObject();
            slot.addProperty("locationName", text(location, "locationName"));
            slot.addProperty("startTime", start);
            slot.addProperty("minCapacity", intOf(location, "minCapacity"));
            slot.addProperty("maxCapacity", intOf(location, "maxCapacity"));
            out.add(slot);
        }
        return out;
    }

    private static Object reserveDining(Call c) {
        JsonObject body = c.jsonObject();
        int memberId = intOf(body, "memberId");
        int locationId = intOf(body, "locationId");
        String date = text(body, "date");
        String start = text(body, "startTime");
        int party = intOf(body, "partySize");
        JsonObject location = Seed.find(c.seed().array("venues", "diningLocations"), "locationId", locationId);
        if (location == null || memberId == 0) {
            return Reply.error("This dining location was not found.");
        }
        if (party < intOf(location, "minCapacity") || party > intOf(location, "maxCapacity")) {
            return Reply.error(text(location, "locationName") + " seats parties of " + intOf(location, "minCapacity") + " to " + intOf(location, "maxCapacity") + ".");
        }
        if (diningTaken(c, locationId, date, start)) {
            return Reply.error(SLOT_TAKEN);
        }
        int id = Seed.nextId(c.seed().array("venues", "reservations"), "reservationId", 9001);
        JsonObject stored = body.deepCopy();
        stored.addProperty("reservationId", id);
        stored.addProperty("locationName", text(location, "locationName"));
        stored.addProperty("reservationOwnerName", text(body, "memberName"));
        c.seed().array("venues", "diningReservations").add(stored);
        String message = text(location, "locationName") + ", party of " + party + " on " + date + " at " + start;
        JsonObject listed = addReservation(c, id, DINING, memberId, date, start, "Dining: " + text(location, "locationName") + ", party of " + party + " at " + start, text(location, "locationName"));
        listed.addProperty("locationId", locationId);
        return Reply.ok(listed, "Your table is reserved: " + message + ".");
    }

    /**
     * Members to seat at a dining reservation: by name or member number, a page of
     * numberOfRecords at a time (pageNumber from 0), the member who books left out.
     */
    private static JsonArray diningMembers(Call c) {
        JsonObject search = c.jsonObject();
        String text = text(search, "query").trim().toLowerCase(Locale.ROOT);
        int size = intOf(search, "numberOfRecords") > 0 ? intOf(search, "numberOfRecords") : 20;
        int page = Math.max(0, intOf(search, "pageNumber"));
        JsonArray found = new JsonArray();
        for (JsonElement e : c.seed().array("members")) {
            JsonObject member = e.getAsJsonObject();
            String name = (text(member, "firstName") + " " + text(member, "lastName") + " " + text(member, "memberNumber")).toLowerCase(Locale.ROOT);
            if (intOf(member, "memberId") != intOf(search, "memberId") && (text.isEmpty() || name.contains(text))) {
                found.add(CoreEndpoints.memberForApp(c, member));
            }
        }
        JsonArray out = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            out.add(found.get(i));
        }
        return out;
    }

    private static Object diningReservation(Call c) {
        JsonObject r = Seed.find(c.seed().array("venues", "diningReservations"), "reservationId", c.param("reservationId"));
        return r != null ? r : Reply.error("This reservation was not found.");
    }

    private static Object cancelDining(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject dining = body.has("diningReservation") ? body.getAsJsonObject("diningReservation") : body;
        int id = intOf(dining, "reservationId");
        JsonObject r = Seed.find(c.seed().array("venues", "diningReservations"), "reservationId", id);
        if (r == null) {
            return Reply.error("This reservation was not found.");
        }
        removeById(c.seed().array("venues", "diningReservations"), id);
        removeById(c.seed().array("venues", "reservations"), id);
        return Reply.ok(r, "Your dining reservation has been cancelled.");
    }

    // ------------------------------------------------------------------ reservations

    private static JsonObject addReservation(Call c, int id, int module, int memberId, String date, String time, String message, String location) {
        JsonArray list = c.seed().array("venues", "reservations");
        removeById(list, id);
        JsonObject r = new JsonObject();
        r.addProperty("reservationId", id);
        r.addProperty("activityType", module);
        r.addProperty("memberId", memberId);
        r.addProperty("date", date);
        r.addProperty("time", time);
        r.addProperty("locationName", location);
        r.addProperty("displayMessage", message);
        r.addProperty("allowCancelReservation", true);
        r.addProperty("editableReservation", false);
        list.add(r);
        return r;
    }

    private static JsonArray memberReservations(Call c) {
        String memberId = c.param("memberId");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.seed().array("venues", "reservations")) {
            if (text(e.getAsJsonObject(), "memberId").equals(memberId)) {
                out.add(e);
            }
        }
        // the activities part's reservations (activity type 210)
        out.addAll(ActivitiesEndpoints.conciergeReservations(c, memberId));
        // the tee time part's tee times and lottery requests (activity type 21)
        out.addAll(TeetimeEndpoints.conciergeReservations(c, memberId));
        return out;
    }

    // ------------------------------------------------------------------ valet

    /** The member's valet record; status 0 when the member has none. */
    private static JsonObject valetOf(Call c, int memberId) {
        JsonObject v = Seed.find(c.seed().array("venues", "valet"), "memberId", memberId);
        if (v == null) {
            v = new JsonObject();
            v.addProperty("memberId", memberId);
            v.addProperty("parkingId", 0);
            v.addProperty("status", 0);
            v.addProperty("receiptNumber", "");
            v.addProperty("arrivedTime", "");
            v.addProperty("receivedFeedback", false);
        }
        return v;
    }

    /**
     * The member's valet status. The valet desk brings a requested car round by the time the app
     * next asks (the screen asks again every half minute while the car is on its way).
     */
    private static JsonObject valetStatus(Call c) {
        int memberId = c.intParam("memberId", 0);
        JsonObject v = valetOf(c, memberId);
        if (intOf(v, "status") == 1) {
            carArrived(c.server(), memberId);
        }
        return v;
    }

    private static Object valetRequest(Call c) {
        JsonObject body = c.jsonObject();
        int memberId = intOf(body, "memberId");
        String ticket = text(body, "receiptNumber").trim();
        if (ticket.isEmpty()) {
            return Reply.error(NO_TICKET);
        }
        JsonArray list = c.seed().array("venues", "valet");
        JsonObject v = Seed.find(list, "memberId", memberId);
        if (v == null) {
            v = valetOf(c, memberId);
            list.add(v);
        }
        v.addProperty("parkingId", Seed.nextId(list, "parkingId", 7001));
        v.addProperty("receiptNumber", ticket);
        v.addProperty("status", 1);
        v.addProperty("receivedFeedback", false);
        v.addProperty("requestedAt", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date()));
        return Reply.ok(v, "Your car has been requested. Ticket " + ticket + ".");
    }

    /**
     * The valet desk marks the member's car as brought round (at the member's next status check,
     * or by a test or by hand): status 2 with the arrival time.
     */
    public static void carArrived(ClubServer s, int memberId) {
        JsonObject v = Seed.find(s.seed().array("venues", "valet"), "memberId", memberId);
        if (v != null) {
            v.addProperty("status", 2);
            v.addProperty("arrivedTime", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date()));
        }
    }

    private static Object valetFeedback(Call c) {
        JsonObject body = c.jsonObject();
        int parkingId = intOf(body, "referenceId");
        JsonObject v = Seed.find(c.seed().array("venues", "valet"), "parkingId", parkingId);
        if (v == null) {
            return Reply.error("This valet ticket was not found.");
        }
        c.seed().array("venues", "valetFeedback").add(body);
        v.addProperty("receivedFeedback", true);
        return Reply.ok(v, "Thank you for your feedback.");
    }

    // ------------------------------------------------------------------ parking

    /**
     * The club's parking areas with their lots; each lot's colour and status text follow its free
     * share: 50% or more free is green, 20% or more amber, less red, none "Full".
     */
    private static JsonArray parkings(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.seed().array("venues", "parkings")) {
            JsonObject parking = e.getAsJsonObject().deepCopy();
            for (JsonElement l : parking.getAsJsonArray("parkingLots")) {
                JsonObject lot = l.getAsJsonObject();
                int free = intOf(lot, "availablePercentage");
                lot.addProperty("color", free >= 50 ? "#2E7D32" : free >= 20 ? "#F9A825" : "#C62828");
                lot.addProperty("parkingStatus", free == 0 ? "Full" : free >= 50 ? "Plenty of spaces: " + free + "% free"
                        : free >= 20 ? "Filling up: " + free + "% free" : "Almost full: " + free + "% free");
            }
            out.add(parking);
        }
        return out;
    }

    /** The member's device reports being at (or leaving) a parking area: kept for the run. */
    private static Object memberNearParking(Call c) {
        JsonObject body = c.jsonObject();
        if (Seed.find(c.seed().array("venues", "parkings"), "parkingId", intOf(body, "parkingId")) == null) {
            return Reply.error("This parking area was not found.");
        }
        c.seed().array("venues", "parkingVisits").add(body);
        return true;
    }

    // ------------------------------------------------------------------ shuttles

    private static JsonObject shuttleOf(Call c, JsonObject body) {
        JsonObject shuttle = body.has("shuttle") && body.get("shuttle").isJsonObject() ? body.getAsJsonObject("shuttle") : new JsonObject();
        return Seed.find(c.seed().array("venues", "shuttles"), "shuttleId", intOf(shuttle, "shuttleId"));
    }

    private static int driverOf(JsonObject body) {
        return intOf(body.has("requestHeader") && body.get("requestHeader").isJsonObject() ? body.getAsJsonObject("requestHeader") : null, "memberId");
    }

    /** The driver takes a free shuttle (status Reserved, held by the driver); one another driver holds is refused. */
    private static Object acquireShuttle(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject shuttle = shuttleOf(c, body);
        int driver = driverOf(body);
        if (shuttle == null || driver == 0) {
            return Reply.error("This shuttle was not found.");
        }
        if ("Reserved".equalsIgnoreCase(text(shuttle, "status")) && intOf(shuttle, "memberId") != driver) {
            return Reply.error(text(shuttle, "shuttleName") + " is in use by another driver.");
        }
        shuttle.addProperty("status", "Reserved");
        shuttle.addProperty("memberId", driver);
        return text(shuttle, "shuttleName") + " is now yours.";
    }

    /** The driver gives the shuttle back: it is Available and held by no one. */
    private static Object leaveShuttle(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject shuttle = shuttleOf(c, body);
        int driver = driverOf(body);
        if (shuttle == null) {
            return Reply.error("This shuttle was not found.");
        }
        if (intOf(shuttle, "memberId") != driver) {
            return Reply.error(text(shuttle, "shuttleName") + " is not yours to give back.");
        }
        shuttle.addProperty("status", "Available");
        shuttle.add("memberId", null);
        return text(shuttle, "shuttleName") + " has been given back.";
    }

    /** Where the shuttles in service (held by a driver) were last reported. */
    private static JsonArray shuttleLocations(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.seed().array("venues", "shuttles")) {
            JsonObject shuttle = e.getAsJsonObject();
            JsonObject at = Seed.find(c.seed().array("venues", "shuttlePositions"), "shuttleId", intOf(shuttle, "shuttleId"));
            if ("Reserved".equalsIgnoreCase(text(shuttle, "status")) && at != null) {
                JsonObject location = new JsonObject();
                location.add("shuttle", shuttle.deepCopy());
                location.addProperty("latitude", at.get("latitude").getAsDouble());
                location.addProperty("longitude", at.get("longitude").getAsDouble());
                out.add(location);
            }
        }
        return out;
    }

    /** The driver's device reports the shuttle's position. */
    private static Object updateShuttleLocation(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject location = body.has("shuttleLocation") && body.get("shuttleLocation").isJsonObject() ? body.getAsJsonObject("shuttleLocation") : null;
        JsonObject shuttle = location == null ? null : shuttleOf(c, location);
        if (shuttle == null) {
            return Reply.error("This shuttle was not found.");
        }
        JsonArray positions = c.seed().array("venues", "shuttlePositions");
        JsonObject at = Seed.find(positions, "shuttleId", intOf(shuttle, "shuttleId"));
        if (at == null) {
            at = new JsonObject();
            at.addProperty("shuttleId", intOf(shuttle, "shuttleId"));
            positions.add(at);
        }
        at.add("latitude", location.get("latitude"));
        at.add("longitude", location.get("longitude"));
        return "Location updated.";
    }

    // ------------------------------------------------------------------ concierge requests

    /** A member's request to the concierge: kept with status Open, newest first in the member's list. */
    private static Object createConciergeRequest(Call c) {
        JsonObject body = c.jsonObject();
        int memberId = intOf(body, "memberId");
        JsonObject type = body.has("requestType") && body.get("requestType").isJsonObject() ? body.getAsJsonObject("requestType") : null;
        JsonObject known = type == null ? null : Seed.find(c.seed().array("venues", "requestTypes"), "requestTypeId", intOf(type, "requestTypeId"));
        if (memberId == 0 || known == null) {
            return Reply.error("Please choose what your request is about.");
        }
        JsonArray kept = c.seed().array("venues", "conciergeRequests");
        JsonObject stored = body.deepCopy();
        stored.addProperty("requestId", Seed.nextId(kept, "requestId", 4001));
        String text = text(body, "requestedText").trim();
        stored.addProperty("conciergeMessage", text(known, "name") + (text.isEmpty() ? "" : ": " + text));
        stored.addProperty("lifeCycleStatusText", "Open");
        kept.add(stored);
        return "Your " + text(known, "name") + " request has been sent to the concierge.";
    }

    private static JsonArray conciergeRequests(Call c) {
        int memberId = intOf(c.jsonObject(), "memberId");
        JsonArray out = new JsonArray();
        JsonArray kept = c.seed().array("venues", "conciergeRequests");
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject request = kept.get(i).getAsJsonObject();
            if (intOf(request, "memberId") == memberId) {
                JsonObject row = request.deepCopy();
                row.remove("images");
                out.add(row);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private static boolean removeById(JsonArray array, int id) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).isJsonObject() && intOf(array.get(i).getAsJsonObject(), "reservationId") == id) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    static String text(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String plusMinutes(String hhmm, int minutes) {
        String[] p = hhmm.split(":");
        int total = Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]) + minutes;
        return String.format(Locale.ENGLISH, "%02d:%02d", (total / 60) % 24, total % 60);
    }

    /** "13:00" as the app shows and sends it back: "01:00 PM". */
    private static String to12(String hhmm) {
        String[] p = hhmm.split(":");
        int h = Integer.parseInt(p[0]);
        return String.format(Locale.ENGLISH, "%02d:%s %s", h % 12 == 0 ? 12 : h % 12, p[1], h < 12 ? "AM" : "PM");
    }
}
