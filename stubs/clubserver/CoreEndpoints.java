/*
 * Part of the club server stand-in (see ClubServer): the core part's endpoints. The central
 * server's club lookup, and on the club's services root: ping, app info, app configuration
 * settings, theme and fonts, side menu / guest links / home tiles, home data, member sign-in,
 * device id, sign-out, forgot password, guest registration and its lookups; on the club's web
 * root: pictures, the guest link pages and the forgot-password page. Paths, methods and payloads
 * follow dao/api/retrofit/WebServices and the models the *OperationsNorthstarJSON classes parse.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class CoreEndpoints {

    /** What the app's WebViewActivity looks for on the forgot-password page, and what it shows. */
    static final String RESET_SENT = "A password reset link has been sent to your email.";
    static final String WRONG_SIGN_IN = "The user name or password you entered is incorrect.";
    static final String NO_USER_NAME = "Please enter your member number or email address.";
    static final String UNKNOWN_USER = "No member was found with this member number or email address.";

    private CoreEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- central server: finds the club by the id typed on the splash or settings screen
        s.central("GET", "client/get-client-by-unique-id/{uniqueId}", c -> findClub(c, c.param("uniqueId")));
        s.central("GET", "client/get-client", c -> findClub(c, c.param("clientId")));
        s.central("GET", "ping/simple", c -> true);

        // ---- club services root: start-up
        s.club("GET", "ping/simple", c -> true);
        // Boolean: true would make the app use member/authenticate with encrypted passwords.
        s.club("GET", "app-views/get-app-info", c -> c.seed().object("app-info").get("useNewService").getAsBoolean());
        s.club("GET", "app-configuration/get-configuration-settings", c -> c.seed().object("settings"));
        s.club("GET", "theme/get-mobile-app-theme/{themeType}", c -> c.seed().object("theme"));
        s.club("GET", "theme/get-font-families/{typeId}", c -> c.seed().array("fonts"));

        // ---- menus and home
        s.club("GET", "app-configuration/get-menu-items", c -> menu(c, "sideMenu"));
        s.club("GET", "app-configuration/get-menu-items/{memberId}", c -> menu(c, "sideMenu"));
        s.club("GET", "app-configuration/get-guest-menu-items", c -> menu(c, "guestMenu"));
        s.club("GET", "app-configuration/get-home-page-menu-items", c -> menu(c, "homeTiles"));
        s.club("GET", "app-configuration/get-home-page-menu-items/{memberId}", c -> menu(c, "homeTiles"));
        s.club("GET", "app-configuration/get-app-menu-item/{referenceId}", CoreEndpoints::menuItem);
        s.club("GET", "app-views/get-home-view-data/{memberId}", CoreEndpoints::homeView);
        s.club("GET", "app-miscellaneous/get-member-home-properties/{memberId}", CoreEndpoints::homeInfo);

        // ---- member sign-in and out
        s.club("POST", "member/validate-member", CoreEndpoints::signIn);
        s.club("POST", "member/authenticate", CoreEndpoints::signIn);
        s.club("POST", "member/update-device-unique-id", c -> remember(c, "devices"));
        s.club("POST", "member/update-member-device-token", c -> remember(c, "device-tokens"));
        s.club("GET", "member/logout-from-app/{memberId}", c -> signOut(c));
        s.club("GET", "member/logout/{memberDeviceId}", c -> signOut(c));
        s.club("GET", "member/forgot-password/{companyId}/{userName}", CoreEndpoints::forgotPassword);

        // ---- sign-up (guest registration) and its lookups
        s.club("GET", "guest/get-guest-registration-properties", c -> c.seed().object("registration"));
        s.club("POST", "guest/add-new-member", CoreEndpoints::register);
        s.club("GET", "membertype/get-all-active-member-types", c -> c.seed().array("registration", "memberTypes"));
        s.club("GET", "lookup/get-genders-list", c -> c.seed().array("lookups", "genders"));
        s.club("GET", "lookup/get-countries", c -> c.seed().array("lookups", "countries"));
        s.club("GET", "lookup/get-prefixes-list", c -> c.seed().array("lookups", "prefixes"));
        s.club("GET", "lookup/get-suffixes-list", c -> c.seed().array("lookups", "suffixes"));
        s.club("GET", "lookup/get-marital-statuses", c -> c.seed().array("lookups", "maritalStatuses"));
        s.club("GET", "lookup/get-occupations", c -> c.seed().array("lookups", "occupations"));

        // ---- pictures (ImageInfoNS and Client picture addresses) and web pages
        s.club("GET", "common/get-image/{referenceType}/{referenceId}/{imageType}", c -> picture(c, "referenceType"));
        s.club("GET", "common/get-profile-image/{referenceType}/{referenceId}/{imageType}", c -> picture(c, "referenceId"));
        s.site("GET", "servlet/PictureServlet", c -> picture(c, "referenceId"));
        s.site("GET", "pages/{name}", CoreEndpoints::page);
        // ---- problem reports (Report a Problem): the club's help desk ticket address is
        // client.freshdeskURL + /api/v2/tickets; the tickets are kept for the run
        s.site("POST", "freshdesk/api/v2/tickets", CoreEndpoints::ticket);
        s.site("GET", "forgot-password", CoreEndpoints::forgotPasswordPage);
    }

    // ------------------------------------------------------------------ club

    private static Object findClub(Call c, String id) throws Exception {
        JsonObject club = c.seed().object("club");
        String wanted = id == null ? "" : id.trim();
        Object other = c.server().findOtherClub(c, wanted);
        if (other != null) {
            return other;
        }
        if (!wanted.isEmpty() && (wanted.equalsIgnoreCase(text(club, "uniqueId")) || wanted.equals(text(club, "clientId")))) {
            return clubForApp(c);
        }
        // A valid answer with no club: the app shows its own "Invalid Club Id" message.
        return Reply.ok(null, "");
    }

    /** The seed club, its services root pointed at this server (Client.getServicesRoot()). */
    static JsonObject clubForApp(Call c) {
        JsonObject club = c.seed().object("club").deepCopy();
        club.addProperty("protocol", "http");
        club.addProperty("clientServer", ClubServer.HOST);
        club.addProperty("clientServerPort", c.server().port());
        club.addProperty("applicationName", ClubServer.APP_NAME);
        club.addProperty("urlExt", ClubServer.URL_EXT);
        return club;
    }

    // ------------------------------------------------------------------ menus and home

    private static JsonArray menu(Call c, String list) {
        return c.seed().array("menu", list);
    }

    private static Object menuItem(Call c) {
        for (String list : new String[]{"sideMenu", "homeTiles", "guestMenu"}) {
            JsonObject item = Seed.find(menu(c, list), "appMenuItemId", c.param("referenceId"));
            if (item != null) {
                return item;
            }
        }
        return Reply.error("This menu item is not available.");
    }

    private static Object homeView(Call c) {
        JsonObject home = new JsonObject();
        home.add("homeViewTiles", menu(c, "homeTiles"));
        // the banner: the club's featured events (home bannerEventIds) as the events screens read them
        JsonArray banner = new JsonArray();
        for (JsonElement id : c.seed().object("home").getAsJsonArray("bannerEventIds")) {
            JsonObject event = Seed.find(c.seed().object("events").getAsJsonArray("events"), "eventId", id.getAsString());
            if (event != null) {
                banner.add(EventsEndpoints.eventForApp(c, event, c.intParam("memberId", 0)));
            }
        }
        JsonObject bannerEvents = new JsonObject();
        bannerEvents.add("events", banner);
        home.add("bannerEvents", bannerEvents);
        return home;
    }

    private static Object homeInfo(Call c) {
        JsonObject info = c.seed().object("home").deepCopy();
        info.remove("bannerEventIds");
        JsonObject member = memberById(c, c.param("memberId"));
        if (info.has("welcomeMessage")) {
            String firstName = member != null ? text(member, "firstName") : "";
            info.addProperty("welcomeMessage", text(info, "welcomeMessage").replace("{firstName}", firstName));
        }
        return info;
    }

    // ------------------------------------------------------------------ members

    private static Object signIn(Call c) {
        JsonObject body = c.jsonObject();
        String user = firstFilled(text(body, "memberNumber"), text(body, "primaryEmail"), text(body, "userName"), text(body, "email"));
        if (user.isEmpty()) {
            return Reply.error(NO_USER_NAME);
        }
        JsonObject member = memberByUserName(c, user);
        if (member == null || !text(member, "password").equals(text(body, "password"))) {
            return Reply.error(WRONG_SIGN_IN);
        }
        JsonObject session = c.seed().object("session");
        session.addProperty("memberId", member.get("memberId").getAsInt());
        session.addProperty("signedIn", true);
        return memberForApp(c, member);
    }

    private static Object signOut(Call c) {
        c.seed().object("session").addProperty("signedIn", false);
        return true;
    }

    private static Object forgotPassword(Call c) {
        return resetPassword(c, c.param("userName"));
    }

    /** Keeps the reset request for the run; the payload is the text the app shows. */
    private static Reply resetPassword(Call c, String user) {
        JsonObject member = memberByUserName(c, user);
        if (member == null) {
            return Reply.error(UNKNOWN_USER);
        }
        JsonObject reset = new JsonObject();
        reset.add("memberId", member.get("memberId"));
        reset.addProperty("userName", user);
        c.seed().array("password-resets").add(reset);
        return Reply.ok(RESET_SENT, RESET_SENT);
    }

    /** A help desk ticket as the help desk creates it: kept for the run, answered as the new ticket. */
    private static Object ticket(Call c) {
        JsonArray tickets = c.seed().array("tickets");
        // The posted body is kept and answered as given, with no check of the API key or the
        // required fields, whereas the Freshdesk API turns down a ticket that names no requester
        // (email, phone, requester id or similar) with a validation error and creates nothing.
        JsonObject ticket = c.jsonObject().deepCopy();
        ticket.addProperty("id", tickets.size() + 1);
        ticket.addProperty("description_text", text(ticket, "description").replaceAll("<[^>]*>", " ").trim());
        // Every ticket gets source 2 here, whatever the app posted; Freshdesk keeps a posted
        // source and falls back to 2 only when none is sent.
        ticket.addProperty("source", 2);
        tickets.add(ticket);
        return ticket;
    }

    /** Keeps the posted body (device id, device token) under the given name for the run. */
    private static Object remember(Call c, String name) {
        c.seed().array(name).add(c.json());
        return true;
    }

    /** A member as the app's coredata.Member reads it: the seed entry without password and user name. */
    static JsonObject memberForApp(Call c, JsonObject member) {
        JsonObject out = member.deepCopy();
        out.remove("password");
        out.remove("userName");
        JsonObject club = c.seed().object("club");
        out.add("clientId", club.get("clientId"));
        out.add("companyId", club.get("companyId"));
        out.add("siteId", club.get("siteId"));
        return out;
    }

    /** Matches the seed's userName, memberNumber or primaryEmail, ignoring case. */
    public static JsonObject memberByUserName(Call c, String user) {
        if (user == null || user.trim().isEmpty()) {
            return null;
        }
        JsonArray members = c.seed().array("members");
        for (String field : new String[]{"userName", "memberNumber", "primaryEmail"}) {
            JsonObject member = Seed.find(members, field, user.trim());
            if (member != null) {
                return member;
            }
        }
        return null;
    }

    /** The member's one record: members.json, or for the members who only chat, seed/chat.json's members. */
    public static JsonObject memberById(Call c, String memberId) {
        if (memberId == null) {
            return null;
        }
        JsonObject member = Seed.find(c.seed().array("members"), "memberId", memberId.trim());
        return member != null ? member : Seed.find(c.seed().array("chat", "members"), "memberId", memberId.trim());
    }

    // ------------------------------------------------------------------ sign-up

    private static Object register(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject guest = body.has("guest") && body.get("guest").isJsonObject() ? body.getAsJsonObject("guest") : new JsonObject();
        String email = text(guest, "email");
        if (text(guest, "firstName").isEmpty() || text(guest, "lastName").isEmpty() || email.isEmpty()) {
            return Reply.error("Please enter your first name, last name and email address.");
        }
        JsonArray registrations = c.seed().array("registrations");
        if (Seed.find(c.seed().array("members"), "primaryEmail", email) != null || findGuestEmail(registrations, email)) {
            return Reply.error("This email address is already registered with the club.");
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("registrationId", registrations.size() + 1);
        registrations.add(kept);
        return Reply.ok(true, "Thank you for registering, " + text(guest, "firstName")
                + ". The club will email you when your membership request has been reviewed.");
    }

    private static boolean findGuestEmail(JsonArray registrations, String email) {
        for (JsonElement element : registrations) {
            JsonObject guest = element.getAsJsonObject().getAsJsonObject("guest");
            if (guest != null && text(guest, "email").equalsIgnoreCase(email)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ web root

    private static Object page(Call c) {
        JsonObject pages = c.seed().object("pages");
        String name = c.param("name");
        if (!pages.has(name)) {
            return Reply.html("<html><body><h2>Page not found</h2></body></html>");
        }
        return Reply.html(pages.get(name).getAsString());
    }

    private static Object forgotPasswordPage(Call c) {
        String user = c.param("userName");
        String club = text(c.seed().object("club"), "clientName");
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Forgot password</title></head>"
                + "<body style=\"font-family:sans-serif;color:#1B2A41;background:#F4F1E8;padding:16px\"><h2>" + club + "</h2>";
        if (user == null) {
            return Reply.html(head + "<p>Enter your member number or email address and we will email you a link to reset your password.</p>"
                    + "<form method=\"get\" action=\"${appRoot}/forgot-password\"><input name=\"userName\" placeholder=\"Member number or email\">"
                    + " <button type=\"submit\">Send reset link</button></form></body></html>");
        }
        return Reply.html(head + "<p>" + resetPassword(c, user).message + "</p></body></html>");
    }

    /** A small solid PNG; the colour follows the given parameter so pictures tell apart. */
    private static Object picture(Call c, String by) {
        int[] colours = {0x1F4E3D, 0xC9A227, 0x2E6B53, 0x5778B7, 0xDD6043, 0x4C9256};
        int pick = Math.floorMod(c.intParam(by, 0), colours.length);
        return Reply.bytes("image/png", png(64, 64, colours[pick]));
    }

    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ------------------------------------------------------------------ JSON helpers

    /** The field as text ("" when missing or null); whole numbers without ".0". */
    public static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            double number = value.getAsDouble();
            if (number == Math.rint(number)) {
                return Long.toString((long) number);
            }
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String firstFilled(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return "";
    }
}
