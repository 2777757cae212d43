/*
 * Part of the club server stand-in (see ClubServer): the member part's endpoints. The member's
 * profile (read and update, picture), profile and roster properties, dependants, addresses,
 * committees, education, interests, employers and occupations, member settings, notification
 * settings, the members roster, and the notifications (list, details, read, delete). What the app
 * posts is kept in the seed trees (members.json, member-profile.json) for the run, so it shows up
 * when the app reads it back. Paths and payloads follow dao/api/retrofit/WebServices and the
 * models MemberOperationsNorthstarJson and NotificationOperationsNorthstarJSON parse.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Locale;

public final class MemberEndpoints {

    static final String SEED = "member-profile";
    static final String FIRST_NAME_REQUIRED = "First name and last name are required.";
    static final String INVALID_EMAIL = "Please enter a valid email address.";

    private MemberEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- the member and the profile screens' properties
        s.club("GET", "member/get-member/{memberId}", c -> member(c, c.param("memberId")));
        s.club("POST", "member/get-member", c -> member(c, CoreEndpoints.text(c.jsonObject(), "memberId")));
        s.club("PUT", "member/update-member", MemberEndpoints::updateMember);
        // The profile's save ({member, requestHeader}); the campaign screen's email change posts
        // here too. Registered before the events part's route of the same path, so this one answers.
        s.club("POST", "member/save-member", MemberEndpoints::saveMember);
        s.club("POST", "member/update-member-picture-image", MemberEndpoints::updatePicture);
        s.club("GET", "member/get-member-preferences/{memberId}/{contextId}", MemberEndpoints::profileProperties);
        s.club("GET", "member/get-member-settings/{memberId}", c -> profile(c).get("profileProperties"));
        s.club("GET", "app-configuration/get-member-profile-properties", c -> profile(c).get("profileProperties"));
        s.club("GET", "app-configuration/get-member-roster-properties", c -> profile(c).get("rosterProperties"));

        // ---- dependants
        s.club("GET", "member/get-dependents/{memberId}/{context}", MemberEndpoints::dependants);
        s.club("POST", "member/delete-member-dependant", MemberEndpoints::deleteDependant);

        // ---- addresses
        s.club("GET", "address/get-address-types", c -> profile(c).get("addressTypes"));
        s.club("GET", "app-configuration/get-address-detail-properties/{memberId}/{contextId}", c -> profile(c).get("addressDetailProperties"));
        s.club("GET", "address/get-addresses-with-pending-changes-context/{memberId}/{contextId}", MemberEndpoints::addresses);
        s.club("POST", "address/save-address", MemberEndpoints::saveAddress);
        s.club("POST", "address/delete-address", MemberEndpoints::deleteAddress);

        // ---- committees, education, interests
        s.club("GET", "committee/get-committees-by-memberId/{memberId}", c -> ofMember(c, "committees"));
        s.club("GET", "member/get-school-affiliations-by-memberId/{memberId}", c -> ofMember(c, "educations"));
        s.club("GET", "interest/get-interests-by-member-id/{memberId}", MemberEndpoints::interests);
        s.club("POST", "interest/update-member-interests", MemberEndpoints::updateInterests);

        // ---- employers and occupations the profile can add
        s.club("GET", "employer/get-all-employers/{memberId}", c -> profile(c).get("employers"));
        s.club("POST", "employer/add-new-employer", MemberEndpoints::addEmployer);
        s.club("POST", "lookup/save-occupation", MemberEndpoints::addOccupation);

        // ---- settings
        s.club("GET", "member/get-settings/{memberId}", MemberEndpoints::settings);
        s.club("POST", "member/update-setting", MemberEndpoints::updateSetting);
        s.club("GET", "member/get-notification-setting-categories/{memberId}", c -> profile(c).get("notificationCategories"));
        s.club("POST", "member/save-notification-settings", MemberEndpoints::saveNotificationSetting);

        // ---- members roster
        s.club("POST", "member/get-member-roster", MemberEndpoints::roster);

        // ---- notifications
        s.club("GET", "notification/get-notifications/{memberId}", c -> notifications(c, false));
        s.club("GET", "notification/get-unread-notifications/{memberId}", c -> notifications(c, true));
        s.club("GET", "notification/get-notification/{notificationId}", MemberEndpoints::notification);
        s.club("GET", "notification/notification-read-by-member/{notificationId}", MemberEndpoints::readNotification);
        s.club("GET", "notification/notifications-read/{memberId}", MemberEndpoints::readAll);
        s.club("POST", "notification/notifications-read-by-member", MemberEndpoints::readSome);
        s.club("GET", "notification/delete-recipient-notification/{notificationId}/{type}", MemberEndpoints::deleteNotification);
        s.club("POST", "notification/delete-notifications", MemberEndpoints::deleteSome);
        s.club("GET", "notification/delete-recipient-all-notification/{memberId}", MemberEndpoints::deleteAll);
    }

    static JsonObject profile(Call c) {
        return c.seed().object(SEED);
    }

    private static int signedInMemberId(Call c) {
        JsonObject session = c.seed().object("session");
        return session.has("memberId") ? session.get("memberId").getAsInt() : 0;
    }

    // ------------------------------------------------------------------ member

    private static Object member(Call c, String memberId) {
        JsonObject member = CoreEndpoints.memberById(c, memberId);
        if (member == null) {
            return Reply.error("No member was found with this id.");
        }
        return CoreEndpoints.memberForApp(c, member);
    }

    /** Fields of a member that the app never changes through the profile. */
    private static boolean kept(String field) {
        return field.equals("memberId") || field.equals("password") || field.equals("userName")
                || field.equals("clientId") || field.equals("companyId") || field.equals("siteId");
    }

    private static Object updateMember(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject posted = body.has("member") && body.get("member").isJsonObject() ? body.getAsJsonObject("member") : body;
        JsonObject member = CoreEndpoints.memberById(c, CoreEndpoints.text(posted, "memberId"));
        if (member == null) {
            return Reply.error("No member was found with this id.");
        }
        if (CoreEndpoints.text(posted, "firstName").trim().isEmpty() || CoreEndpoints.text(posted, "lastName").trim().isEmpty()) {
            return Reply.error(FIRST_NAME_REQUIRED);
        }
        for (String field : new String[]{"email", "primaryEmail", "secondaryEmail"}) {
            String email = CoreEndpoints.text(posted, field).trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(INVALID_EMAIL);
            }
        }
        for (String field : posted.keySet()) {
            JsonElement value = posted.get(field);
            if (!kept(field) && value != null && !value.isJsonNull()) {
                member.add(field, value.deepCopy());
            }
        }
        String first = CoreEndpoints.text(member, "firstName");
        String last = CoreEndpoints.text(member, "lastName");
        member.addProperty("name", first + " " + last);
        member.addProperty("displayName", first + " " + last);
        return Reply.ok(CoreEndpoints.memberForApp(c, member), "Your profile has been updated.");
    }

    /**
     * Applies the member's changes as update-member does, and keeps what was posted among the
     * changes sent for approval (seed campaign.json), where the campaign screen's change is read.
     */
    private static Object saveMember(Call c) {
        Object answer = updateMember(c);
        if (!(answer instanceof Reply) || !Reply.ERROR.equals(((Reply) answer).code)) {
            c.seed().array("campaign", "pendingMemberChanges").add(c.json());
        }
        return answer;
    }

    private static Object updatePicture(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject posted = body.has("member") && body.get("member").isJsonObject() ? body.getAsJsonObject("member") : body;
        JsonObject member = CoreEndpoints.memberById(c, CoreEndpoints.text(posted, "memberId"));
        if (member == null) {
            return Reply.error("No member was found with this id.");
        }
        if (CoreEndpoints.text(posted, "pictureImageBase64DataURI").isEmpty()) {
            return Reply.error("No picture was sent.");
        }
        int version = member.has("pictureVersion") ? member.get("pictureVersion").getAsInt() + 1 : 1;
        member.addProperty("pictureVersion", version);
        JsonObject picture = new JsonObject();
        picture.addProperty("referenceType", 1);
        picture.addProperty("referenceId", member.get("memberId").getAsInt() + version);
        picture.addProperty("imageType", 2);
        member.add("pictureImage", picture);
        return Reply.ok(CoreEndpoints.memberForApp(c, member), "Your picture has been updated.");
    }

    /** Context 1 is the member's own profile, any other a member seen from the roster. */
    private static Object profileProperties(Call c) {
        return "1".equals(c.param("contextId")) ? profile(c).get("profileProperties") : profile(c).get("rosterProperties");
    }

    // ------------------------------------------------------------------ dependants

    private static Object dependants(Call c) {
        String memberId = c.param("memberId");
        JsonArray out = new JsonArray();
        for (JsonElement element : c.seed().array("members")) {
            JsonObject member = element.getAsJsonObject();
            if (CoreEndpoints.text(member, "billToMemberId").equals(memberId) && !CoreEndpoints.text(member, "memberId").equals(memberId)
                    && !member.has("removedDependant")) {
                out.add(CoreEndpoints.memberForApp(c, member));
            }
        }
        return out;
    }

    private static Object deleteDependant(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject posted = body.has("member") && body.get("member").isJsonObject() ? body.getAsJsonObject("member") : body;
        JsonObject member = CoreEndpoints.memberById(c, CoreEndpoints.text(posted, "memberId"));
        if (member == null || member.has("removedDependant")) {
            return Reply.error("This dependant was not found.");
        }
        member.addProperty("removedDependant", true);
        return Reply.ok(true, "The dependant has been removed.");
    }

    // ------------------------------------------------------------------ addresses

    private static Object addresses(Call c) {
        return ofMember(c, "addresses");
    }

    private static JsonArray ofMember(Call c, String list) {
        String memberId = c.param("memberId");
        JsonArray out = new JsonArray();
        for (JsonElement element : profile(c).getAsJsonArray(list)) {
            if (CoreEndpoints.text(element.getAsJsonObject(), "memberId").equals(memberId)) {
                out.add(element);
            }
        }
        return out;
    }

    private static Object saveAddress(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject address = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address").deepCopy() : new JsonObject();
        JsonObject header = body.has("requestHeader") && body.get("requestHeader").isJsonObject() ? body.getAsJsonObject("requestHeader") : new JsonObject();
        if (CoreEndpoints.text(address, "addressLine1").trim().isEmpty()) {
            return Reply.error("Address line 1 is required.");
        }
        JsonArray addresses = profile(c).getAsJsonArray("addresses");
        String memberId = CoreEndpoints.text(header, "memberId");
        address.addProperty("memberId", memberId.isEmpty() ? signedInMemberId(c) : Integer.parseInt(memberId));
        JsonObject existing = CoreEndpoints.text(address, "addressId").isEmpty() ? null : Seed.find(addresses, "addressId", CoreEndpoints.text(address, "addressId"));
        if (existing != null) {
            for (String field : address.keySet()) {
                existing.add(field, address.get(field));
            }
        } else {
            address.addProperty("addressId", Integer.toString(nextAddressId(addresses)));
            addresses.add(address);
        }
        // The app reads the answer as the member's address list (MemberOperationsNorthstarJson).
        return Reply.ok(addressesOf(c, CoreEndpoints.text(address, "memberId")), "The address has been saved.");
    }

    private static JsonArray addressesOf(Call c, String memberId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : profile(c).getAsJsonArray("addresses")) {
            if (CoreEndpoints.text(element.getAsJsonObject(), "memberId").equals(memberId)) {
                out.add(element);
            }
        }
        return out;
    }

    private static int nextAddressId(JsonArray addresses) {
        int next = 1;
        for (JsonElement element : addresses) {
            try {
                next = Math.max(next, Integer.parseInt(CoreEndpoints.text(element.getAsJsonObject(), "addressId")) + 1);
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return next;
    }

    private static Object deleteAddress(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject address = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : body;
        String id = CoreEndpoints.text(address, "addressId");
        for (Iterator<JsonElement> it = profile(c).getAsJsonArray("addresses").iterator(); it.hasNext(); ) {
            JsonObject kept = it.next().getAsJsonObject();
            if (CoreEndpoints.text(kept, "addressId").equals(id)) {
                it.remove();
                return Reply.ok(addressesOf(c, CoreEndpoints.text(kept, "memberId")), "The address has been deleted.");
            }
        }
        return Reply.error("This address was not found.");
    }

    // ------------------------------------------------------------------ interests

    private static Object interests(Call c) {
        String memberId = c.param("memberId");
        JsonObject byMember = profile(c).has("memberInterests") ? profile(c).getAsJsonObject("memberInterests") : null;
        if (byMember != null && byMember.has(memberId)) {
            return byMember.get(memberId);
        }
        return profile(c).get("interests");
    }

    /** Keeps the posted group's answers as the member's interests. */
    private static Object updateInterests(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject header = body.has("requestHeader") && body.get("requestHeader").isJsonObject() ? body.getAsJsonObject("requestHeader") : new JsonObject();
        String memberId = CoreEndpoints.text(header, "memberId");
        if (memberId.isEmpty()) {
            memberId = Integer.toString(signedInMemberId(c));
        }
        JsonObject store = profile(c).has("memberInterests") ? profile(c).getAsJsonObject("memberInterests") : new JsonObject();
        profile(c).add("memberInterests", store);
        JsonArray current = store.has(memberId) ? store.getAsJsonArray(memberId) : profile(c).getAsJsonArray("interests").deepCopy();
        JsonArray posted = body.has("interests") && body.get("interests").isJsonArray() ? body.getAsJsonArray("interests") : new JsonArray();
        for (JsonElement element : posted) {
            JsonObject interest = element.getAsJsonObject();
            JsonObject old = Seed.find(current, "interestId", CoreEndpoints.text(interest, "interestId"));
            if (old != null) {
                current.remove(old);
            }
            current.add(interest.deepCopy());
        }
        store.add(memberId, current);
        return Reply.ok(current, "Your interests have been saved.");
    }

    // ------------------------------------------------------------------ employers, occupations

    private static Object addEmployer(Call c) {
        JsonObject employer = c.jsonObject().deepCopy();
        if (CoreEndpoints.text(employer, "name").trim().isEmpty()) {
            return Reply.error("Please enter the employer's name.");
        }
        JsonArray employers = profile(c).getAsJsonArray("employers");
        employer.addProperty("employerId", Seed.nextId(employers, "employerId", 1));
        employers.add(employer);
        return Reply.ok(employer, "The employer has been added.");
    }

    private static Object addOccupation(Call c) {
        JsonObject occupation = c.jsonObject().deepCopy();
        if (CoreEndpoints.text(occupation, "name").trim().isEmpty()) {
            return Reply.error("Please enter the occupation.");
        }
        JsonArray occupations = c.seed().array("lookups", "occupations");
        occupation.addProperty("id", Seed.nextId(occupations, "id", 1));
        occupations.add(occupation);
        return Reply.ok(occupation, "The occupation has been added.");
    }

    // ------------------------------------------------------------------ settings

    /**
     * The settings tree of the member (the seed tree, with the member's kept values): a group
     * (settingType 1) holds settings, any other type is a switch (settingValue 1 on, 0 off).
     */
    private static Object settings(Call c) {
        JsonObject root = new JsonObject();
        root.addProperty("settingId", ROOT_SETTING);
        root.addProperty("settingName", "Preferences");
        root.addProperty("settingType", 1);
        root.add("settings", profile(c).getAsJsonArray("settings"));
        return root;
    }

    private static final int ROOT_SETTING = 0;

    private static Object updateSetting(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject value = body.has("memberSettingValue") && body.get("memberSettingValue").isJsonObject() ? body.getAsJsonObject("memberSettingValue") : new JsonObject();
        JsonArray chain = value.has("settingKeyChain") && value.get("settingKeyChain").isJsonArray() ? value.getAsJsonArray("settingKeyChain") : new JsonArray();
        JsonArray level = profile(c).getAsJsonArray("settings");
        JsonObject setting = null;
        for (JsonElement key : chain) {
            if (setting == null && key.getAsInt() == ROOT_SETTING) {
                continue; // the chain starts at the tree's root
            }
            setting = Seed.find(level, "settingId", key.getAsString());
            if (setting == null) {
                break;
            }
            level = setting.has("settings") ? setting.getAsJsonArray("settings") : new JsonArray();
        }
        if (setting == null) {
            return Reply.error("This setting was not found.");
        }
        setting.add("settingValue", value.get("settingValue"));
        return Reply.ok(true, "Your setting has been saved.");
    }

    /** The app posts {notificationSettings: [one setting], requestHeader} (NorthstarJSON.getJSON). */
    private static Object saveNotificationSetting(Call c) {
        JsonObject body = c.jsonObject();
        JsonElement sent = body.get("notificationSettings");
        JsonArray posted = new JsonArray();
        if (sent != null && sent.isJsonArray()) {
            posted = sent.getAsJsonArray();
        } else if (sent != null && sent.isJsonObject()) {
            posted.add(sent);
        }
        if (posted.size() == 0) {
            return Reply.error("No notification setting was sent.");
        }
        for (JsonElement element : posted) {
            JsonObject setting = notificationSetting(c, element.getAsJsonObject());
            if (setting == null) {
                return Reply.error("This notification setting was not found.");
            }
            setting.add("status", element.getAsJsonObject().get("status"));
        }
        return Reply.ok(true, "Your notification setting has been saved.");
    }

    private static JsonObject notificationSetting(Call c, JsonObject posted) {
        for (JsonElement category : profile(c).getAsJsonArray("notificationCategories")) {
            for (JsonElement element : category.getAsJsonObject().getAsJsonArray("notificationsetting")) {
                JsonObject setting = element.getAsJsonObject();
                if (CoreEndpoints.text(setting, "moduleId").equals(CoreEndpoints.text(posted, "moduleId"))
                        && CoreEndpoints.text(setting, "notificationType").equals(CoreEndpoints.text(posted, "notificationType"))) {
                    return setting;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ roster

    /** Members whose name or member number holds the query, a page of pageSize from pageNumber (1 based, as MemberRosterQuery starts). */
    private static Object roster(Call c) {
        JsonObject query = c.jsonObject();
        String text = CoreEndpoints.text(query, "query").trim().toLowerCase(Locale.ROOT);
        int size = query.has("pageSize") && query.get("pageSize").getAsInt() > 0 ? query.get("pageSize").getAsInt() : 20;
        int page = query.has("pageNumber") ? Math.max(1, query.get("pageNumber").getAsInt()) - 1 : 0;
        JsonArray found = new JsonArray();
        for (JsonElement element : c.seed().array("members")) {
            JsonObject member = element.getAsJsonObject();
            String name = (CoreEndpoints.text(member, "firstName") + " " + CoreEndpoints.text(member, "lastName") + " "
                    + CoreEndpoints.text(member, "memberNumber")).toLowerCase(Locale.ROOT);
            if (text.isEmpty() || name.contains(text)) {
                found.add(CoreEndpoints.memberForApp(c, member));
            }
        }
        JsonArray items = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            items.add(found.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("memberRosterItems", items);
        return list;
    }

    // ------------------------------------------------------------------ notifications

    private static JsonArray allNotifications(Call c) {
        return profile(c).getAsJsonArray("notifications");
    }

    private static Object notifications(Call c, boolean unreadOnly) {
        String memberId = c.param("memberId");
        JsonArray out = new JsonArray();
        for (JsonElement element : allNotifications(c)) {
            JsonObject notification = element.getAsJsonObject();
            if (CoreEndpoints.text(notification, "memberId").equals(memberId) && !notification.has("deleted")
                    && (!unreadOnly || notification.get("status").getAsInt() == 1)) {
                out.add(notification);
            }
        }
        return out;
    }

    private static JsonObject notificationById(Call c, String id) {
        JsonObject notification = Seed.find(allNotifications(c), "id", id);
        return notification == null || notification.has("deleted") ? null : notification;
    }

    private static Object notification(Call c) {
        JsonObject notification = notificationById(c, c.param("notificationId"));
        return notification != null ? notification : Reply.error("This notification is no longer available.");
    }

    private static Object readNotification(Call c) {
        JsonObject notification = notificationById(c, c.param("notificationId"));
        if (notification == null) {
            return Reply.error("This notification is no longer available.");
        }
        notification.addProperty("status", 2);
        return notification;
    }

    private static Object readAll(Call c) {
        for (JsonElement element : (JsonArray) notifications(c, false)) {
            element.getAsJsonObject().addProperty("status", 2);
        }
        return "All notifications have been marked read.";
    }

    private static JsonArray posted(Call c) {
        JsonObject body = c.jsonObject();
        return body.has("notifications") && body.get("notifications").isJsonArray() ? body.getAsJsonArray("notifications") : new JsonArray();
    }

    private static Object readSome(Call c) {
        for (JsonElement element : posted(c)) {
            JsonObject notification = notificationById(c, CoreEndpoints.text(element.getAsJsonObject(), "id"));
            if (notification != null) {
                notification.addProperty("status", 2);
            }
        }
        return "The notifications have been marked read.";
    }

    private static Object deleteNotification(Call c) {
        JsonObject notification = notificationById(c, c.param("notificationId"));
        if (notification == null) {
            return Reply.error("This notification is no longer available.");
        }
        notification.addProperty("deleted", true);
        return "The notification has been deleted.";
    }

    private static Object deleteSome(Call c) {
        JsonArray list = posted(c);
        if (list.size() == 0) {
            return Reply.error("No notification was chosen.");
        }
        for (JsonElement element : list) {
            JsonObject notification = notificationById(c, CoreEndpoints.text(element.getAsJsonObject(), "id"));
            if (notification != null) {
                notification.addProperty("deleted", true);
            }
        }
        return "The notifications have been deleted.";
    }

    private static Object deleteAll(Call c) {
        for (JsonElement element : (JsonArray) notifications(c, false)) {
            element.getAsJsonObject().addProperty("deleted", true);
        }
        return "All notifications have been deleted.";
    }
}
