/*
 * Part of the club server stand-in (see ClubServer): the newdesign part's endpoints. A second club,
 * Lakeside Golf Club (id 1002, served under the application name "club1002"), whose app settings
 * select the new design (clubNowVersion 2); its members and all other data are the seed club's.
 * On the club's services root: the member's glances (home figures, weather, open checks) and
 * saving their choice, the menu with categories, the feed (posts with paging, filters and banner
 * events, one post, post types, adding, editing and deleting a post with its picture, likes,
 * hides and shares) and the announcements; on the web root: the feed's pictures and the documents
 * its posts and announcements link to. Paths and
 * payloads follow newdesign/retrofit/RetrofitWebServices, dao/api/retrofit/WebServices and the
 * models the feed, glance and menu operations classes parse. Seed data: seed/newdesign.json;
 * what the app posts is kept there for the run. The balance and upcoming events glances are worked
 * out from the statements and events parts' data.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NewdesignEndpoints {

    static final String SEED = "newdesign";
    /** The new design's club: its unique id and the application name it is served under. */
    public static final String CLUB_ID = "1002";
    public static final String APP_NAME = "club1002";

    static final String POST_NEEDS_TEXT = "Please enter a title and a description for the post.";
    static final String STAFF_ONLY = "Only club staff can post to the feed.";
    static final String POST_NOT_FOUND = "This post is no longer available.";
    static final String GLANCES_COUNT = "Choose one to three glances for your home screen.";

    /** Dates as the app's posted-time text reads them (Utilities.convertToPostTime). */
    private static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a";

    private NewdesignEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- the new design's club: found on the central server, its own sign-in and settings
        s.otherClub(CLUB_ID, APP_NAME, NewdesignEndpoints::clubForApp);
        own(s, "GET", "app-configuration/get-configuration-settings", NewdesignEndpoints::settings);
        own(s, "POST", "member/validate-member", NewdesignEndpoints::signIn);
        own(s, "POST", "member/authenticate", NewdesignEndpoints::signIn);

        // ---- home glances and the menu with categories
        s.club("GET", "app-views/get-glance-view/{memberId}", NewdesignEndpoints::glanceView);
        s.club("POST", "app-views/add-member-glances", NewdesignEndpoints::saveGlances);
        s.club("GET", "app-configuration/get-menu-items-with-categories/{memberId}", NewdesignEndpoints::menuWithCategories);

        // ---- feed
        s.club("POST", "app-views/get-feed-view", NewdesignEndpoints::feedView);
        s.club("GET", "app-views/get-feed/{feedId}/{feedType}", NewdesignEndpoints::oneFeed);
        s.club("GET", "app-views/get-feed-post-types", c -> root(c).getAsJsonArray("postTypes"));
        s.club("POST", "app-views/add-feed", NewdesignEndpoints::addFeed);
        s.club("GET", "app-views/delete-feed/{feedId}", NewdesignEndpoints::deleteFeed);
        s.club("POST", "app-views/add-member-feed-preference", NewdesignEndpoints::feedPreference);
        s.club("GET", "app-configuration/get-announcements/{memberId}", NewdesignEndpoints::announcements);
        s.site("GET", "feed-images/{name}", NewdesignEndpoints::feedImage);
        s.site("GET", "feed-documents/{name}", NewdesignEndpoints::feedDocument);
    }

    /** A route of the new design's club only (the seed club keeps its own answer). */
    private static void own(ClubServer s, String method, String path, ClubServer.Handler handler) {
        s.central(method, APP_NAME + "/" + ClubServer.URL_EXT + "/" + path, handler);
    }

    static JsonObject root(Call c) {
        return c.seed().object(SEED);
    }

    // ------------------------------------------------------------------ club, settings, sign-in

    /** The club as the app's Client reads it, its services root pointed at this server. */
    private static Object clubForApp(Call c) {
        JsonObject club = root(c).getAsJsonObject("club").deepCopy();
        club.addProperty("protocol", "http");
        club.addProperty("clientServer", ClubServer.HOST);
        club.addProperty("clientServerPort", c.server().port());
        club.addProperty("applicationName", APP_NAME);
        club.addProperty("urlExt", ClubServer.URL_EXT);
        return club;
    }

    /** The seed club's settings with this club's own (the new design), and the server's time. */
    private static Object settings(Call c) {
        JsonObject settings = c.seed().object("settings").deepCopy();
        for (Map.Entry<String, JsonElement> entry : root(c).getAsJsonObject("settings").entrySet()) {
            settings.add(entry.getKey(), entry.getValue());
        }
        settings.addProperty("currentDateTime", format(System.currentTimeMillis()));
        return settings;
    }

    /** As the seed club's sign-in; members named in "employees" are this club's staff. */
    private static Object signIn(Call c) {
        JsonObject body = c.jsonObject();
        String user = "";
        for (String field : new String[]{"memberNumber", "primaryEmail", "userName", "email"}) {
            if (user.isEmpty()) {
                user = CoreEndpoints.text(body, field).trim();
            }
        }
        if (user.isEmpty()) {
            return Reply.error(CoreEndpoints.NO_USER_NAME);
        }
        JsonObject member = CoreEndpoints.memberByUserName(c, user);
        if (member == null || !CoreEndpoints.text(member, "password").equals(CoreEndpoints.text(body, "password"))) {
            return Reply.error(CoreEndpoints.WRONG_SIGN_IN);
        }
        JsonObject session = c.seed().object("session");
        session.addProperty("memberId", member.get("memberId").getAsInt());
        session.addProperty("signedIn", true);
        JsonObject out = CoreEndpoints.memberForApp(c, member);
        out.addProperty("clientId", Integer.parseInt(CLUB_ID));
        out.addProperty("employee", isEmployee(c, member));
        return out;
    }

    private static boolean isEmployee(Call c, JsonObject member) {
        for (JsonElement name : root(c).getAsJsonArray("employees")) {
            if (name.getAsString().equalsIgnoreCase(CoreEndpoints.text(member, "userName"))) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ glances

    /** The member's chosen glance type ids, in order (the club's default until they choose). */
    private static JsonArray chosenGlances(Call c, String memberId) {
        JsonObject chosen = root(c).getAsJsonObject("memberGlances");
        if (!chosen.has(memberId)) {
            chosen.add(memberId, root(c).getAsJsonArray("defaultGlances").deepCopy());
        }
        return chosen.getAsJsonArray(memberId);
    }

    private static JsonObject glanceType(Call c, int glanceTypeId) {
        return Seed.find(root(c).getAsJsonArray("glanceTypes"), "glanceTypeId", glanceTypeId);
    }

    private static Object glanceView(Call c) {
        String memberId = c.param("memberId");
        JsonObject view = new JsonObject();
        view.addProperty("notificationCount", unreadNotifications(c, memberId));
        view.addProperty("greetingMsg", CoreEndpoints.text(root(c), "greeting"));
        JsonArray chosen = chosenGlances(c, memberId);
        JsonArray memberGlances = new JsonArray();
        int order = 0;
        for (JsonElement element : root(c).getAsJsonArray("glanceTypes")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject memberGlance = new JsonObject();
            memberGlance.addProperty("memberGlanceId", type.get("glanceTypeId").getAsInt());
            memberGlance.addProperty("memberId", Integer.parseInt(memberId));
            memberGlance.add("appGlanceType", type.deepCopy());
            memberGlance.addProperty("glanceOrder", ++order);
            memberGlances.add(memberGlance);
        }
        JsonArray glances = new JsonArray();
        for (JsonElement id : chosen) {
            JsonObject type = glanceType(c, id.getAsInt());
            if (type == null) {
                continue;
            }
            JsonObject glance = new JsonObject();
            glance.addProperty("glanceType", CoreEndpoints.text(type, "name"));
            String referenceId = CoreEndpoints.text(type, "referenceId");
            glance.add("figure", figure(c, memberId, referenceId));
            glance.addProperty("referenceId", type.get("referenceId").getAsInt());
            glances.add(glance);
        }
        view.add("memberGlances", memberGlances);
        view.add("glances", glances);
        boolean checks = root(c).get("openChecksEnabled").getAsBoolean();
        view.addProperty("openChecksEnabled", checks);
        view.addProperty("unpaidCheckExist", checks && unpaidCheck(c, memberId));
        return view;
    }

    /**
     * A glance's figure for the member: the balance (reference 3) is what the member owes, the
     * statements part's amounts due; upcoming events (23) are as many as the member's upcoming
     * events list holds (the events part); the other glances' figures are the seed's.
     */
    private static JsonElement figure(Call c, String memberId, String referenceId) {
        if (referenceId.equals("3")) {
            double owed = 0;
            JsonObject members = c.seed().object("statements").getAsJsonObject("members");
            if (members != null && members.has(memberId) && members.getAsJsonObject(memberId).has("duePayments")) {
                for (JsonElement due : members.getAsJsonObject(memberId).getAsJsonArray("duePayments")) {
                    owed += number(due.getAsJsonObject(), "amount");
                }
            }
            return new JsonPrimitive(String.format(Locale.US, "%.2f", owed));
        }
        if (referenceId.equals("23")) {
            // As the upcoming events list (EventsEndpoints): events from today on within noOfDays.
            int days = c.seed().object("events").getAsJsonObject("upcomingProperties").get("noOfDays").getAsInt();
            int count = 0;
            for (JsonElement event : c.seed().array("events", "events")) {
                JsonObject shown = EventsEndpoints.eventForApp(c, event.getAsJsonObject(), Integer.parseInt(memberId));
                LocalDate date = EventsEndpoints.parseDay(CoreEndpoints.text(shown, "date"));
                if (date != null && !date.isBefore(LocalDate.now()) && !date.isAfter(LocalDate.now().plusDays(days))) {
                    count++;
                }
            }
            return new JsonPrimitive(Integer.toString(count));
        }
        JsonObject figures = root(c).getAsJsonObject("figures");
        return figures.has(referenceId) ? figures.get(referenceId) : JsonNull.INSTANCE;
    }

    /** The member's unread notifications (the member part's seed). */
    private static int unreadNotifications(Call c, String memberId) {
        int count = 0;
        for (JsonElement element : c.seed().array(MemberEndpoints.SEED, "notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (CoreEndpoints.text(notification, "memberId").equals(memberId) && !notification.has("deleted")
                    && notification.has("status") && notification.get("status").getAsInt() == 1) {
                count++;
            }
        }
        return count;
    }

    /** Whether one of the member's open checks (the statements part's seed) is not paid in full. */
    private static boolean unpaidCheck(Call c, String memberId) {
        JsonObject members = c.seed().object("statements").getAsJsonObject("members");
        if (members == null || !members.has(memberId) || !members.getAsJsonObject(memberId).has("openChecks")) {
            return false;
        }
        for (JsonElement element : members.getAsJsonObject(memberId).getAsJsonArray("openChecks")) {
            JsonObject check = element.getAsJsonObject();
            double paid = check.has("paidAmount") ? check.get("paidAmount").getAsDouble() : 0;
            if (paid < check.get("grandTotal").getAsDouble()) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the member's glances in the order sent; one to three, of the club's glance types. */
    private static Object saveGlances(Call c) {
        JsonObject body = c.jsonObject();
        String memberId = CoreEndpoints.text(body, "memberId");
        JsonArray sent = body.has("memberGlances") && body.get("memberGlances").isJsonArray() ? body.getAsJsonArray("memberGlances") : new JsonArray();
        if (sent.size() < 1 || sent.size() > 3) {
            return Reply.error(GLANCES_COUNT);
        }
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonElement element : sent) {
            ordered.add(element.getAsJsonObject());
        }
        ordered.sort((a, b) -> Integer.compare(a.has("glanceOrder") ? a.get("glanceOrder").getAsInt() : 0,
                b.has("glanceOrder") ? b.get("glanceOrder").getAsInt() : 0));
        JsonArray ids = new JsonArray();
        for (JsonObject memberGlance : ordered) {
            JsonObject type = memberGlance.getAsJsonObject("appGlanceType");
            int id = type == null || !type.has("glanceTypeId") ? 0 : type.get("glanceTypeId").getAsInt();
            if (glanceType(c, id) == null) {
                return Reply.error("This glance is not available.");
            }
            ids.add(id);
        }
        root(c).getAsJsonObject("memberGlances").add(memberId, ids);
        return true;
    }

    // ------------------------------------------------------------------ menu

    /** The side menu's items (menu.json) grouped into the club's categories. */
    private static Object menuWithCategories(Call c) {
        JsonArray sideMenu = c.seed().array("menu", "sideMenu");
        JsonArray out = new JsonArray();
        for (JsonElement element : root(c).getAsJsonArray("menuCategories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement id : category.getAsJsonArray("menuItemIds")) {
                JsonObject item = Seed.find(sideMenu, "appMenuItemId", id.getAsInt());
                if (item != null) {
                    items.add(item.deepCopy());
                }
            }
            category.remove("menuItemIds");
            category.add("menuItems", items);
            out.add(category);
        }
        return out;
    }

    // ------------------------------------------------------------------ feed

    private static String format(long time) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(time));
    }

    /** The club's feeds, each with its posting time (seed entries give "hoursAgo", set once). */
    private static JsonArray feeds(Call c) {
        JsonArray feeds = root(c).getAsJsonArray("feeds");
        long now = System.currentTimeMillis();
        for (JsonElement element : feeds) {
            JsonObject feed = element.getAsJsonObject();
            if (feed.has("hoursAgo")) {
                long time = now - (long) (feed.get("hoursAgo").getAsDouble() * 3600_000L);
                feed.remove("hoursAgo");
                feed.addProperty("modifiedDate", time);
                feed.addProperty("modifiedDateStr", format(time));
            }
        }
        return feeds;
    }

    /** The member's own marks on a feed (liked, hidden, shared), made when first asked for. */
    private static JsonObject marks(Call c, String memberId, String feedId) {
        JsonObject all = root(c).has("preferences") ? root(c).getAsJsonObject("preferences") : new JsonObject();
        root(c).add("preferences", all);
        if (!all.has(memberId)) {
            all.add(memberId, new JsonObject());
        }
        JsonObject member = all.getAsJsonObject(memberId);
        if (!member.has(feedId)) {
            member.add(feedId, new JsonObject());
        }
        return member.getAsJsonObject(feedId);
    }

    /** A feed as the member sees it: with their marks. */
    private static JsonObject forMember(Call c, JsonObject feed, String memberId) {
        JsonObject out = feed.deepCopy();
        JsonObject marks = marks(c, memberId, CoreEndpoints.text(feed, "feedId"));
        for (String mark : new String[]{"liked", "hidden", "shared"}) {
            out.addProperty(mark, marks.has(mark) && marks.get(mark).getAsBoolean());
        }
        return out;
    }

    /**
     * A page of the feed, newest first: posts of the chosen post types, statements and campaigns
     * when asked for, announcements always; after lastFeedDate when it is given; with the banner
     * events.
     */
    private static Object feedView(Call c) {
        JsonObject criteria = c.jsonObject();
        String memberId = CoreEndpoints.text(criteria, "memberId");
        JsonArray postTypes = criteria.has("feedPostTypes") && criteria.get("feedPostTypes").isJsonArray() ? criteria.getAsJsonArray("feedPostTypes") : null;
        boolean statements = !criteria.has("showStatements") || criteria.get("showStatements").getAsBoolean();
        boolean campaigns = !criteria.has("showCampaigns") || criteria.get("showCampaigns").getAsBoolean();
        Long lastFeedDate = criteria.has("lastFeedDate") && !criteria.get("lastFeedDate").isJsonNull() ? criteria.get("lastFeedDate").getAsLong() : null;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement element : feeds(c)) {
            JsonObject feed = element.getAsJsonObject();
            int type = feed.get("feedType").getAsInt();
            boolean wanted;
            if (type == 4) {
                wanted = statements;
            } else if (type == 6) {
                wanted = campaigns;
            } else if (type == 5) {
                wanted = true;
            } else {
                wanted = postTypes == null || postTypes.contains(feed.get("postTypeId"));
            }
            if (wanted && (lastFeedDate == null || feed.get("modifiedDate").getAsLong() < lastFeedDate)) {
                shown.add(feed);
            }
        }
        shown.sort((a, b) -> Long.compare(b.get("modifiedDate").getAsLong(), a.get("modifiedDate").getAsLong()));
        int pageSize = root(c).get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (JsonObject feed : shown.subList(0, Math.min(pageSize, shown.size()))) {
            page.add(forMember(c, feed, memberId));
        }
        JsonObject data = new JsonObject();
        data.add("feeds", page);
        data.add("bannerEvents", root(c).getAsJsonArray("bannerEvents"));
        return data;
    }

    private static JsonObject feedById(Call c, String feedId) {
        return feedId == null ? null : Seed.find(feeds(c), "feedId", feedId.trim());
    }

    private static Object oneFeed(Call c) {
        JsonObject feed = feedById(c, c.param("feedId"));
        if (feed == null) {
            return Reply.error(POST_NOT_FOUND);
        }
        JsonObject session = c.seed().object("session");
        return forMember(c, feed, session.has("memberId") ? session.get("memberId").getAsString() : "0");
    }

    private static Object announcements(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement element : feeds(c)) {
            if (element.getAsJsonObject().get("feedType").getAsInt() == 5) {
                out.add(forMember(c, element.getAsJsonObject(), c.param("memberId")));
            }
        }
        return out;
    }

    /**
     * Adds a post (feedId 0) or changes one of the poster's own; only the club's staff post. A
     * picture sent as a data URI is kept and served under feed-images/; an edit that sends the
     * post's picture path keeps it, and imageChanged with no picture takes it off.
     */
    private static Object addFeed(Call c) {
        JsonObject request = c.jsonObject();
        String title = CoreEndpoints.text(request, "title").trim();
        String content = CoreEndpoints.text(request, "content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return Reply.error(POST_NEEDS_TEXT);
        }
        JsonObject owner = CoreEndpoints.memberById(c, CoreEndpoints.text(request, "ownerId"));
        if (owner == null || !isEmployee(c, owner)) {
            return Reply.error(STAFF_ONLY);
        }
        JsonArray feeds = feeds(c);
        int feedId = (int) number(request, "feedId");
        JsonObject feed;
        if (feedId > 0) {
            feed = feedById(c, Integer.toString(feedId));
            if (feed == null || feed.get("ownerId").getAsInt() != owner.get("memberId").getAsInt()) {
                return Reply.error(POST_NOT_FOUND);
            }
        } else {
            feed = new JsonObject();
            feed.addProperty("feedId", Seed.nextId(feeds, "feedId", 1));
            feed.add("ownerId", owner.get("memberId"));
            feed.addProperty("ownerName", CoreEndpoints.text(owner, "firstName") + " " + CoreEndpoints.text(owner, "lastName"));
            feed.addProperty("ownerDesignation", "Club Staff");
            feed.addProperty("feedType", 3);
            feed.addProperty("filePath", "");
            feed.addProperty("likeCount", 0);
            feed.addProperty("sharedCount", 0);
            feeds.add(feed);
        }
        long now = System.currentTimeMillis();
        feed.addProperty("title", title);
        feed.addProperty("content", content);
        // A post sent without a type goes under the club's first post type.
        int postTypeId = (int) number(request, "postTypeId");
        feed.addProperty("postTypeId", postTypeId > 0 ? postTypeId : root(c).getAsJsonArray("postTypes").get(0).getAsJsonObject().get("postTypeId").getAsInt());
        feed.addProperty("modifiedDate", now);
        feed.addProperty("modifiedDateStr", format(now));
        String image = CoreEndpoints.text(request, "imgString");
        if (image.startsWith("data:")) {
            String name = "post-" + CoreEndpoints.text(feed, "feedId") + "-" + now + ".jpg";
            root(c).getAsJsonObject(uploads(c)).addProperty(name, image.substring(image.indexOf(',') + 1));
            feed.addProperty("filePath", "/feed-images/" + name);
        } else if (request.has("imageChanged") && request.get("imageChanged").getAsBoolean() && image.isEmpty()) {
            feed.addProperty("filePath", "");
        }
        return true;
    }

    private static String uploads(Call c) {
        if (!root(c).has("uploads")) {
            root(c).add("uploads", new JsonObject());
        }
        return "uploads";
    }

    private static Object deleteFeed(Call c) {
        JsonArray feeds = feeds(c);
        JsonObject feed = feedById(c, c.param("feedId"));
        if (feed == null) {
            return Reply.error(POST_NOT_FOUND);
        }
        feeds.remove(feed);
        return true;
    }

    /**
     * A member's like (1) or unlike (2), hide (3) or unhide (4), pin (5) or unpin (6), or share (7)
     * of a feed; the like and share counts follow.
     */
    private static Object feedPreference(Call c) {
        JsonObject request = c.jsonObject();
        JsonObject feed = feedById(c, CoreEndpoints.text(request, "feedId"));
        if (feed == null) {
            return Reply.error(POST_NOT_FOUND);
        }
        JsonObject marks = marks(c, CoreEndpoints.text(request, "memberId"), CoreEndpoints.text(feed, "feedId"));
        boolean liked = marks.has("liked") && marks.get("liked").getAsBoolean();
        switch ((int) number(request, "action")) {
            case 1:
                if (!liked) {
                    feed.addProperty("likeCount", feed.get("likeCount").getAsInt() + 1);
                }
                marks.addProperty("liked", true);
                break;
            case 2:
                if (liked) {
                    feed.addProperty("likeCount", Math.max(0, feed.get("likeCount").getAsInt() - 1));
                }
                marks.addProperty("liked", false);
                break;
            case 3:
                marks.addProperty("hidden", true);
                break;
            case 4:
                marks.addProperty("hidden", false);
                break;
            case 5:
                marks.addProperty("pinned", true);
                break;
            case 6:
                marks.addProperty("pinned", false);
                break;
            case 7:
                if (!marks.has("shared") || !marks.get("shared").getAsBoolean()) {
                    feed.addProperty("sharedCount", feed.get("sharedCount").getAsInt() + 1);
                }
                marks.addProperty("shared", true);
                break;
            default:
                return Reply.error("This action is not known.");
        }
        return true;
    }

    /** A picture of a post: one a member posted, else a plain one coloured after its name. */
    private static Object feedImage(Call c) {
        String name = c.param("name");
        JsonObject uploads = root(c).getAsJsonObject(uploads(c));
        if (uploads.has(name)) {
            return Reply.bytes("image/jpeg", Base64.getDecoder().decode(uploads.get(name).getAsString()));
        }
        int[] colours = {0x2E6B53, 0x5778B7, 0xC9A227, 0xDD6043, 0x4C9256};
        return Reply.bytes("image/png", CoreEndpoints.png(96, 64, colours[Math.floorMod(name.hashCode(), colours.length)]));
    }

    /**
     * A document that a post or an announcement links to (seed "documents"): an HTML page as it is
     * kept, a PDF made from its kept title and lines (one page, Helvetica).
     */
    private static Object feedDocument(Call c) {
        JsonObject documents = root(c).getAsJsonObject("documents");
        String name = c.param("name");
        if (documents == null || !documents.has(name)) {
            return Reply.html("<html><body><h2>Document not found</h2></body></html>");
        }
        if (documents.get(name).isJsonPrimitive()) {
            return Reply.html(documents.get(name).getAsString());
        }
        JsonObject document = documents.getAsJsonObject(name);
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 780 Td (" + pdfText(CoreEndpoints.text(document, "title")) + ") Tj /F1 12 Tf");
        for (JsonElement line : document.getAsJsonArray("lines")) {
            text.append(" 0 -24 Td (").append(pdfText(line.getAsString())).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Reply.bytes("application/pdf", pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    private static String pdfText(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static double number(JsonObject object, String field) {
        try {
            return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
