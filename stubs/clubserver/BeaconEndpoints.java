/*
 * Part of the club server stand-in (see ClubServer): the beacons part's endpoints. The member
 * tracker: the club's tracking devices (Eddystone beacons, each at one of the club's venues) and
 * the location properties (beacon pairs) that the app's beacon service loads, and the sightings it
 * reports (update-member-location). A sighting is kept, and the member is then shown at that
 * beacon's venue where the club activity screen reads the members' locations (activities.json
 * memberLocations); a beacon that carries an intend (the front desk: check-in) answers with it.
 * (The location service's reports, parking entries and the shuttle's position, are the venues
 * part's: VenuesEndpoints.) Seed data: seed/beacons.json. Paths and payloads follow
 * dao/api/retrofit/WebServices and the models of dao/member/model (Beacon,
 * MemberLocationProperties, MemberIntend).
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BeaconEndpoints {

    static final String SEED = "beacons";
    static final String UNKNOWN_MEMBER = "No member was found with this id.";
    static final String UNKNOWN_BEACON = "This beacon is not one of the club's tracking devices.";

    private BeaconEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- member tracker: the beacon service's start-up and its sightings
        s.club("GET", "member-tracker/get-tracking-devices/{memberId}", BeaconEndpoints::trackingDevices);
        s.club("GET", "app-configuration/get-member-location-properties", BeaconEndpoints::locationProperties);
        s.club("GET", "member-tracker/update-member-location/{memberId}/{beaconId}", BeaconEndpoints::updateMemberLocation);
    }

    static JsonObject root(Call c) {
        return c.seed().object(SEED);
    }

    private static String now() {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
    }

    // ------------------------------------------------------------------ member tracker

    /** The club's tracking devices as the app's Beacon reads them (device id, name, type, key values). */
    private static Object trackingDevices(Call c) {
        if (CoreEndpoints.memberById(c, c.param("memberId")) == null) {
            return Reply.error(UNKNOWN_MEMBER);
        }
        JsonArray out = new JsonArray();
        for (JsonElement element : c.seed().array(SEED, "trackingDevices")) {
            JsonObject device = element.getAsJsonObject().deepCopy();
            device.remove("venueId");
            device.remove("intends");
            out.add(device);
        }
        return out;
    }

    /** MemberLocationProperties: each seed pair {pairId, frontBeaconId, rearBeaconId} as BeaconPair. */
    private static Object locationProperties(Call c) {
        JsonObject properties = root(c).getAsJsonObject("locationProperties").deepCopy();
        JsonArray pairs = new JsonArray();
        for (JsonElement element : properties.getAsJsonArray("beaconPairs")) {
            JsonObject seedPair = element.getAsJsonObject();
            JsonObject pair = new JsonObject();
            pair.add("pairId", seedPair.get("pairId"));
            pair.add("frontBeacon", memberBeacon(c, seedPair.get("frontBeaconId").getAsInt()));
            pair.add("rearBeacon", memberBeacon(c, seedPair.get("rearBeaconId").getAsInt()));
            pairs.add(pair);
        }
        properties.add("beaconPairs", pairs);
        return properties;
    }

    private static JsonObject memberBeacon(Call c, int deviceId) {
        JsonObject device = Seed.find(c.seed().array(SEED, "trackingDevices"), "deviceId", deviceId);
        JsonObject beacon = new JsonObject();
        beacon.addProperty("beaconId", deviceId);
        beacon.addProperty("beaconName", device != null ? CoreEndpoints.text(device, "deviceName") : "");
        return beacon;
    }

    /**
     * A sighting of one of the club's beacons: kept, the member is put at the beacon's venue, and
     * the answer is the MemberIntend with the beacon's intends (the front desk's check-in).
     */
    private static Object updateMemberLocation(Call c) {
        JsonObject member = CoreEndpoints.memberById(c, c.param("memberId"));
        if (member == null) {
            return Reply.error(UNKNOWN_MEMBER);
        }
        JsonObject device = Seed.find(c.seed().array(SEED, "trackingDevices"), "deviceId", c.param("beaconId"));
        if (device == null) {
            return Reply.error(UNKNOWN_BEACON);
        }
        int memberId = member.get("memberId").getAsInt();
        JsonObject sighting = new JsonObject();
        sighting.addProperty("memberId", memberId);
        sighting.addProperty("beaconId", device.get("deviceId").getAsInt());
        sighting.addProperty("beaconName", CoreEndpoints.text(device, "deviceName"));
        sighting.addProperty("time", now());
        c.seed().array(SEED, "sightings").add(sighting);
        placeMember(c, memberId, device.get("venueId").getAsInt());

        JsonObject memberIntend = new JsonObject();
        memberIntend.addProperty("memberId", memberId);
        JsonArray intends = new JsonArray();
        JsonObject names = root(c).getAsJsonObject("intendNames");
        for (JsonElement id : device.getAsJsonArray("intends")) {
            JsonObject intend = new JsonObject();
            intend.addProperty("intendId", id.getAsInt());
            intend.addProperty("intendDescription", names.has(id.getAsString()) ? names.get(id.getAsString()).getAsString() : "");
            intends.add(intend);
        }
        memberIntend.add("intends", intends);
        return memberIntend;
    }

    /** The member's entry in the club activity part's member locations: at this venue now. */
    private static void placeMember(Call c, int memberId, int venueId) {
        JsonArray locations = c.seed().array("activities", "memberLocations");
        JsonObject location = Seed.find(locations, "memberId", memberId);
        if (location == null) {
            location = new JsonObject();
            location.addProperty("memberId", memberId);
            location.addProperty("timeAtClub", "0 mins");
            locations.add(location);
        } else if (location.has("venueId") && location.get("venueId").getAsInt() == venueId) {
            return;
        }
        location.addProperty("venueId", venueId);
        location.addProperty("timeAtCurrentLocation", "0 mins");
    }
}
