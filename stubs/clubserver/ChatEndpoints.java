/*
 * Part of the club server stand-in (see ClubServer): the chat part. On the club's services root:
 * the chat web socket's address (wsconnection/connect, for the member of the memberSession
 * header), the chat configurations (buddy/get-buddy-properties), the chat roster, a buddy's info,
 * the older buddy-groups list and the assistant chat's shared items; on the web root the chat
 * bucket (files/BUCKET/KEY, where the app's TransferUtility stand-in puts and gets chat files, as
 * base64 text up and bytes down). On the chat socket (ChatSocketServer) the actions of
 * model/chat/SocketActions: buddies (2xxx), invitations (1xxx), groups (4xxx), messages (3xxx) and
 * status (5xxx). Each answer is a SocketResponse {action, response, senderId, recipientId,
 * referenceId, referenceType, boolResponse, error, message}; what one member does reaches the
 * other members concerned as well. State lives in seed/chat.json for the run: messages keep the
 * app's text as it came (the app encrypts it with the club key); seed messages are written as
 * "text" and encrypted with the key of settings.json when first read. Frames the app sends
 * encrypted (its WebSocketListener with encryption on) are answered encrypted. A feed post, an
 * event registration, a tee time or an activity reservation shared into a chat gets, as the
 * club's server gives it, the name, description and image the chat shows, from the feed
 * (seed/newdesign.json), the event and registration (seed/events.json) or the tee time
 * (seed/teetime.json) or activity reservation (seed/activities.json) kept for the run.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ChatEndpoints implements ChatSocketServer.Listener {
    private static final int BUDDY = 7;
    private static final int GROUP = 8;

    private final ClubServer server;
    private final ChatSocketServer sockets = new ChatSocketServer(this);

    private ChatEndpoints(ClubServer server) {
        this.server = server;
    }

    public static void register(ClubServer s) {
        ChatEndpoints chat = new ChatEndpoints(s);
        s.onStop(chat.sockets::stop);
        s.club("GET", "wsconnection/connect", chat::connect);
        s.club("GET", "buddy/get-buddy-properties", c -> chat.state().get("configurations"));
        s.club("POST", "buddy/get-member-roster", chat::roster);
        s.club("GET", "buddy/get-buddy-info/{buddyId}", chat::buddyInfo);
        s.club("GET", "buddy/get-tags", c -> chat.state().get("tags"));
        s.club("GET", "buddy/get-groups-and-buddies/{memberId}", chat::groupsAndBuddies);
        s.club("POST", "buddy/get-shared-publishable", c -> new JsonArray());
        s.club("POST", "buddy/shared-to-unshared", c -> true);
        s.site("PUT", "files/{bucket}/{folder}/{name}", chat::putFile);
        s.site("GET", "files/{bucket}/{folder}/{name}", chat::getFile);
    }

    // ------------------------------------------------------------------ HTTP

    private Object connect(Call c) throws Exception {
        int memberId = sessionMemberId(c);
        if (memberId == 0) {
            return Reply.error("Sign in to chat.");
        }
        return "ws://" + ClubServer.HOST + ":" + sockets.start() + "/chat/" + memberId;
    }

    /** The member of the app's memberSession header (JSON with memberId). */
    private static int sessionMemberId(Call c) {
        try {
            return JsonParser.parseString(c.header("memberSession")).getAsJsonObject().get("memberId").getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Club members the signed-in member can invite as buddies (all but the member). */
    private Object roster(Call c) {
        int me = sessionMemberId(c);
        String query = CoreEndpoints.text(c.jsonObject(), "query").trim().toLowerCase();
        JsonArray items = new JsonArray();
        for (JsonObject member : allMembers()) {
            if (member.get("memberId").getAsInt() != me && name(member).toLowerCase().contains(query)) {
                JsonObject item = CoreEndpoints.memberForApp(c, member);
                relation(item, me, member.get("memberId").getAsInt());
                items.add(item);
            }
        }
        // One page holds the whole roster.
        int page = c.jsonObject().has("pageNumber") ? c.jsonObject().get("pageNumber").getAsInt() : 1;
        JsonObject list = new JsonObject();
        list.add("memberRosterItems", page > 1 ? new JsonArray() : items);
        return list;
    }

    /**
     * The roster row's button (viewbinders/BuddiesMemberBinder): referenceType 0 add, 1 remove
     * (referenceId the buddyId), 2 unblock (buddyId), 3 cancel the invitation sent, 4 accept the
     * invitation received (referenceId the invitationId).
     */
    private void relation(JsonObject item, int me, int other) {
        JsonObject buddy = buddyBetween(me, other);
        int type = 0;
        int reference = other;
        if (buddy != null) {
            type = ids(buddy.getAsJsonArray("blockedBy")).contains(me) ? 2 : 1;
            reference = buddy.get("buddyId").getAsInt();
        } else {
            for (JsonElement element : state().getAsJsonArray("invitations")) {
                JsonObject invitation = element.getAsJsonObject();
                if (num(invitation, "groupId") == 0 && num(invitation, "senderId") == me && num(invitation, "recipientId") == other) {
                    type = 3;
                    reference = num(invitation, "invitationId");
                } else if (num(invitation, "groupId") == 0 && num(invitation, "senderId") == other && num(invitation, "recipientId") == me) {
                    type = 4;
                    reference = num(invitation, "invitationId");
                }
            }
        }
        item.addProperty("referenceType", type);
        item.addProperty("referenceId", reference);
    }

    private Object buddyInfo(Call c) {
        int me = sessionMemberId(c);
        int other = c.intParam("buddyId", 0);
        JsonObject buddy = Seed.find(state().getAsJsonArray("buddies"), "buddyId", other);
        int friend = buddy == null ? other : otherOf(buddy, me);
        JsonArray common = new JsonArray();
        for (JsonElement group : state().getAsJsonArray("groups")) {
            if (participants(group.getAsJsonObject()).contains(me) && participants(group.getAsJsonObject()).contains(friend)) {
                common.add(groupFor(group.getAsJsonObject(), me));
            }
        }
        JsonObject info = new JsonObject();
        info.add("buddyTags", new JsonArray());
        info.add("commonGroups", common);
        return info;
    }

    /** The older buddy-groups screen: the member's groups (with creatorId) and buddies. */
    private Object groupsAndBuddies(Call c) {
        int me = c.intParam("memberId", 0);
        JsonArray out = new JsonArray();
        for (JsonElement element : state().getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            if (participants(group).contains(me)) {
                JsonObject item = new JsonObject();
                item.addProperty("creatorId", group.get("createdBy").getAsInt());
                item.addProperty("name", group.get("groupName").getAsString());
                item.addProperty("referenceId", group.get("groupId").getAsInt());
                item.addProperty("referenceType", GROUP);
                JsonArray members = new JsonArray();
                for (int id : participants(group)) {
                    JsonObject member = memberOf(id);
                    JsonObject participant = new JsonObject();
                    participant.addProperty("memberId", id);
                    participant.addProperty("firstName", text(member, "firstName"));
                    participant.addProperty("lastName", text(member, "lastName"));
                    participant.addProperty("participantStatus", id == group.get("createdBy").getAsInt() ? 1 : 2);
                    members.add(participant);
                }
                item.add("participants", members);
                out.add(item);
            }
        }
        for (int friend : buddiesOf(me)) {
            JsonObject member = memberOf(friend).deepCopy();
            member.remove("password");
            member.addProperty("referenceId", friend);
            member.addProperty("referenceType", BUDDY);
            out.add(member);
        }
        return out;
    }

    private Object putFile(Call c) {
        JsonObject files = state().getAsJsonObject("files");
        files.addProperty(c.param("bucket") + "/" + c.param("folder") + "/" + c.param("name"), c.body().trim());
        return true;
    }

    private Object getFile(Call c) {
        JsonElement data = state().getAsJsonObject("files").get(c.param("bucket") + "/" + c.param("folder") + "/" + c.param("name"));
        if (data == null) {
            return Reply.error("No such file in the chat bucket.");
        }
        return Reply.bytes("application/octet-stream", Base64.getMimeDecoder().decode(data.getAsString()));
    }

    // ------------------------------------------------------------------ socket

    @Override
    public void onOpen(ChatSocketServer.Connection connection) {
        synchronized (server.seed()) {
            for (int buddy : buddiesOf(connection.memberId)) {
                sendTo(buddy, answer(5002, null, connection.memberId, buddy, 0, BUDDY));
            }
        }
    }

    @Override
    public void onClose(ChatSocketServer.Connection connection) {
        synchronized (server.seed()) {
            if (!online(connection.memberId)) {
                for (int buddy : buddiesOf(connection.memberId)) {
                    sendTo(buddy, answer(5003, null, connection.memberId, buddy, 0, BUDDY));
                }
            }
        }
    }

    @Override
    public void onText(ChatSocketServer.Connection connection, String text) {
        String json = text.trim();
        if (!json.startsWith("{")) {
            json = crypt(Cipher.DECRYPT_MODE, json);
            connection.encrypted = true;
        }
        synchronized (server.seed()) {
            try {
                handle(connection, JsonParser.parseString(json).getAsJsonObject());
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject error = answer(0, null, 0, connection.memberId, 0, BUDDY);
                error.addProperty("error", true);
                error.addProperty("message", "The chat could not do that: " + e.getMessage());
                send(connection, error);
            }
        }
    }

    private void handle(ChatSocketServer.Connection from, JsonObject event) {
        int me = from.memberId;
        int action = event.get("action").getAsInt();
        JsonObject state = state();
        switch (action) {
            case 2001:
                send(from, answer(action, buddyList(me), 0, me, 0, BUDDY));
                break;
            case 2002:
            case 2003:
            case 2004: {
                JsonObject buddy = Seed.find(state.getAsJsonArray("buddies"), "buddyId", num(event, "buddyId"));
                if (buddy == null) {
                    send(from, error(action, "This member is not your buddy."));
                    break;
                }
                int friend = otherOf(buddy, me);
                if (action == 2002) {
                    state.getAsJsonArray("buddies").remove(buddy);
                } else {
                    toggle(buddy.getAsJsonArray("blockedBy"), me, action == 2003);
                }
                sendTo(me, answer(action, true, me, friend, 0, BUDDY));
                sendTo(friend, answer(action, true, me, friend, 0, BUDDY));
                break;
            }
            case 2006:
            case 1001:
                invite(from, event);
                break;
            case 1005:
                send(from, answer(action, invitationsFor(me), 0, me, 0, BUDDY));
                break;
            case 1002:
            case 1003:
            case 1004:
                answerInvitation(from, action, num(event, "invitationId"));
                break;
            case 3001:
                sendMessage(from, event);
                break;
            case 3002:
                send(from, answer(action, history(me, num(event, "recipientId"), bool(event, "isGroupMsg"),
                        num(event, "startCount"), num(event, "endCount")), 0, me, num(event, "recipientId"), BUDDY));
                break;
            case 3004:
                send(from, answer(action, recent(me), 0, me, 0, BUDDY));
                break;
            case 3005:
                updateStatus(me, event);
                break;
            case 3006: {
                int reference = num(event, "referenceId");
                boolean group = num(event, "referenceType") == GROUP;
                JsonArray messages = state.getAsJsonArray("messages");
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (inChat(messages.get(i).getAsJsonObject(), me, reference, group)) {
                        messages.remove(i);
                    }
                }
                send(from, answer(action, true, me, reference, reference, group ? GROUP : BUDDY));
                break;
            }
            case 4001:
                addGroup(me, event);
                break;
            case 4002:
            case 4003:
            case 4006:
            case 4008:
                changeGroup(from, action, event);
                break;
            case 4004: {
                JsonObject group = group(num(event, "groupId"));
                send(from, answer(action, group == null ? new JsonArray() : recipients(group), 0, me, num(event, "groupId"), GROUP));
                break;
            }
            case 4005: {
                JsonObject group = group(num(event, "groupId"));
                if (group != null) {
                    toggle(group.getAsJsonArray("participants"), num(event, "groupRecipientId"), false);
                    notifyGroup(group, answer(action, groupFor(group, me), me, 0, group.get("groupId").getAsInt(), GROUP), num(event, "groupRecipientId"));
                }
                break;
            }
            case 4007:
                send(from, answer(action, groupsOf(me), 0, me, 0, GROUP));
                break;
            case 5001: {
                boolean group = num(event, "referenceType") == GROUP;
                JsonObject target = group ? group(num(event, "referenceId"))
                        : Seed.find(state.getAsJsonArray("buddies"), "buddyId", num(event, "referenceId"));
                if (target != null) {
                    toggle(target.getAsJsonArray("mutedBy"), me, !bool(event, "isNotify"));
                }
                send(from, answer(action, true, me, 0, num(event, "referenceId"), group ? GROUP : BUDDY));
                break;
            }
            case 5004:
                typing(me, event);
                break;
            default:
                // 2007 tags, 5006 online setting, 5007/5008 notifications: taken as they come.
                send(from, answer(action, true, me, 0, 0, BUDDY));
                break;
        }
    }

    // ------------------------------------------------------------------ buddies and invitations

    private JsonArray buddyList(int me) {
        JsonArray out = new JsonArray();
        for (JsonElement element : state().getAsJsonArray("buddies")) {
            JsonObject buddy = element.getAsJsonObject();
            if (memberIds(buddy).contains(me)) {
                out.add(buddyFor(buddy, me));
            }
        }
        return out;
    }

    private JsonObject buddyFor(JsonObject buddy, int me) {
        int friend = otherOf(buddy, me);
        JsonObject member = memberOf(friend);
        JsonObject out = new JsonObject();
        out.addProperty("buddyId", buddy.get("buddyId").getAsInt());
        out.addProperty("memberId", friend);
        out.addProperty("firstName", text(member, "firstName"));
        out.addProperty("lastName", text(member, "lastName"));
        out.addProperty("name", name(member));
        out.addProperty("memberNumber", text(member, "memberNumber"));
        out.addProperty("friendSince", buddy.get("since").getAsLong());
        out.addProperty("notify", !ids(buddy.getAsJsonArray("mutedBy")).contains(me));
        out.add("picture", picture(friend));
        out.addProperty("youBlockedBuddy", ids(buddy.getAsJsonArray("blockedBy")).contains(me));
        out.addProperty("buddyBlockedYou", ids(buddy.getAsJsonArray("blockedBy")).contains(friend));
        out.addProperty("online", online(friend));
        return out;
    }

    private void invite(ChatSocketServer.Connection from, JsonObject event) {
        int me = from.memberId;
        int recipient = num(event, "recipientId");
        int groupId = num(event, "groupId");
        if (recipient == me || memberOf(recipient) == null) {
            send(from, error(num(event, "action"), "Choose another club member to invite."));
            return;
        }
        if (groupId == 0 && buddiesOf(me).contains(recipient)) {
            send(from, error(num(event, "action"), name(memberOf(recipient)) + " is already your buddy."));
            return;
        }
        JsonArray invitations = state().getAsJsonArray("invitations");
        for (JsonElement element : invitations) {
            JsonObject invitation = element.getAsJsonObject();
            if (num(invitation, "groupId") == groupId && (num(invitation, "senderId") == me && num(invitation, "recipientId") == recipient
                    || num(invitation, "senderId") == recipient && num(invitation, "recipientId") == me)) {
                send(from, error(num(event, "action"), "An invitation with " + name(memberOf(recipient)) + " is already waiting."));
                return;
            }
        }
        JsonObject invitation = new JsonObject();
        invitation.addProperty("invitationId", Seed.nextId(invitations, "invitationId", 1));
        invitation.addProperty("senderId", me);
        invitation.addProperty("recipientId", recipient);
        invitation.addProperty("groupId", groupId);
        invitations.add(invitation);
        // The roster reads the invitation id from the first item of the list answered.
        JsonArray sent = new JsonArray();
        sent.add(invitationFor(invitation));
        sendTo(me, answer(1001, sent, me, recipient, 0, BUDDY));
        sendTo(recipient, answer(1006, invitationFor(invitation), me, recipient, 0, BUDDY));
    }

    private JsonArray invitationsFor(int me) {
        JsonArray out = new JsonArray();
        for (JsonElement element : state().getAsJsonArray("invitations")) {
            if (num(element.getAsJsonObject(), "recipientId") == me) {
                out.add(invitationFor(element.getAsJsonObject()));
            }
        }
        return out;
    }

    private JsonObject invitationFor(JsonObject invitation) {
        JsonObject out = new JsonObject();
        int sender = num(invitation, "senderId");
        out.addProperty("invitationId", num(invitation, "invitationId"));
        out.addProperty("senderName", name(memberOf(sender)));
        out.add("senderPicture", picture(sender));
        out.addProperty("groupId", num(invitation, "groupId"));
        JsonObject group = group(num(invitation, "groupId"));
        out.addProperty("groupName", group == null ? "" : group.get("groupName").getAsString());
        return out;
    }

    /** 1002 approve, 1003 reject (the invited member), 1004 cancel (the one who invited). */
    private void answerInvitation(ChatSocketServer.Connection from, int action, int invitationId) {
        int me = from.memberId;
        JsonArray invitations = state().getAsJsonArray("invitations");
        JsonObject invitation = Seed.find(invitations, "invitationId", invitationId);
        boolean mine = invitation != null && (action == 1004 ? num(invitation, "senderId") : num(invitation, "recipientId")) == me;
        if (!mine) {
            send(from, error(action, "This invitation is no longer open."));
            return;
        }
        invitations.remove(invitation);
        int sender = num(invitation, "senderId");
        if (action == 1002) {
            JsonObject group = group(num(invitation, "groupId"));
            if (group != null) {
                toggle(group.getAsJsonArray("participants"), me, true);
            } else {
                JsonArray buddies = state().getAsJsonArray("buddies");
                JsonObject buddy = new JsonObject();
                buddy.addProperty("buddyId", Seed.nextId(buddies, "buddyId", 1));
                JsonArray members = new JsonArray();
                members.add(sender);
                members.add(me);
                buddy.add("members", members);
                buddy.addProperty("since", chatNow());
                buddy.add("blockedBy", new JsonArray());
                buddy.add("mutedBy", new JsonArray());
                buddies.add(buddy);
            }
            sendTo(sender, answer(1007, true, me, sender, 0, BUDDY));
        } else {
            sendTo(action == 1004 ? num(invitation, "recipientId") : sender, answer(action, true, me, 0, 0, BUDDY));
        }
        sendTo(me, answer(action, true, me, sender, 0, BUDDY));
    }

    // ------------------------------------------------------------------ groups

    private JsonArray groupsOf(int me) {
        JsonArray out = new JsonArray();
        for (JsonElement element : state().getAsJsonArray("groups")) {
            if (participants(element.getAsJsonObject()).contains(me)) {
                out.add(groupFor(element.getAsJsonObject(), me));
            }
        }
        return out;
    }

    private JsonObject groupFor(JsonObject group, int me) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"groupId", "groupName", "groupPicture", "createdBy", "createdDate", "adminGroup"}) {
            out.add(field, group.get(field));
        }
        out.addProperty("notify", !ids(group.getAsJsonArray("mutedBy")).contains(me));
        out.addProperty("recipientStatus", participants(group).contains(me) ? 1 : 2);
        out.addProperty("status", 1);
        return out;
    }

    private JsonArray recipients(JsonObject group) {
        JsonArray out = new JsonArray();
        for (int id : participants(group)) {
            // model/chat/GroupRecipient: one row a participant, its id the member's here.
            JsonObject recipient = new JsonObject();
            recipient.addProperty("groupRecipientId", id);
            recipient.addProperty("recipientId", id);
            recipient.addProperty("recipientName", name(memberOf(id)));
            recipient.add("recipientPicture", picture(id));
            recipient.addProperty("since", group.get("createdDate").getAsLong());
            recipient.addProperty("status", 1);
            out.add(recipient);
        }
        return out;
    }

    private void addGroup(int me, JsonObject event) {
        String name = text(event, "groupName").trim();
        if (name.isEmpty()) {
            sendTo(me, error(4001, "Enter a name for the group."));
            return;
        }
        JsonArray groups = state().getAsJsonArray("groups");
        JsonObject group = new JsonObject();
        group.addProperty("groupId", Seed.nextId(groups, "groupId", 1));
        group.addProperty("groupName", name);
        group.add("groupPicture", event.has("groupPicture") ? event.get("groupPicture") : JsonNull.INSTANCE);
        group.addProperty("createdBy", me);
        group.addProperty("createdDate", chatNow());
        group.addProperty("adminGroup", bool(event, "adminGroup"));
        JsonArray participants = new JsonArray();
        participants.add(me);
        for (int id : ids(event.getAsJsonArray("memberIds"))) {
            if (id != me) {
                participants.add(id);
            }
        }
        group.add("participants", participants);
        group.add("mutedBy", new JsonArray());
        groups.add(group);
        JsonObject created = answer(4001, groupFor(group, me), me, 0, group.get("groupId").getAsInt(), GROUP);
        // The app shows this message to the one who created the group.
        created.addProperty("message", "The group " + name + " is created.");
        notifyGroup(group, created, 0);
    }

    /** 4002 rename, 4003 delete, 4006 leave, 4008 add participants. */
    private void changeGroup(ChatSocketServer.Connection from, int action, JsonObject event) {
        int me = from.memberId;
        JsonObject group = group(num(event, "groupId"));
        if (group == null || !participants(group).contains(me)) {
            send(from, error(action, "You are not in this group."));
            return;
        }
        int groupId = group.get("groupId").getAsInt();
        JsonObject news = answer(action, groupFor(group, me), me, 0, groupId, GROUP);
        if (action == 4002) {
            group.addProperty("groupName", text(event, "groupName").isEmpty() ? group.get("groupName").getAsString() : text(event, "groupName"));
            if (event.has("groupPicture") && !event.get("groupPicture").isJsonNull()) {
                group.add("groupPicture", event.get("groupPicture"));
            }
            news.add("response", groupFor(group, me));
            notifyGroup(group, news, 0);
        } else if (action == 4003) {
            notifyGroup(group, news, 0);
            state().getAsJsonArray("groups").remove(group);
        } else if (action == 4006) {
            notifyGroup(group, news, 0);
            toggle(group.getAsJsonArray("participants"), me, false);
        } else {
            for (int id : ids(event.getAsJsonArray("recipientIds"))) {
                toggle(group.getAsJsonArray("participants"), id, true);
            }
            notifyGroup(group, news, 0);
        }
    }

    private void notifyGroup(JsonObject group, JsonObject answer, int alsoMember) {
        Set<Integer> to = new LinkedHashSet<>(participants(group));
        if (alsoMember != 0) {
            to.add(alsoMember);
        }
        for (int id : to) {
            sendTo(id, answer);
        }
    }

    // ------------------------------------------------------------------ messages

    private void sendMessage(ChatSocketServer.Connection from, JsonObject event) {
        int me = from.memberId;
        int recipient = num(event, "recipientId");
        boolean group = bool(event, "isGroupMsg");
        JsonObject groupObject = group ? group(recipient) : null;
        if (group ? groupObject == null || !participants(groupObject).contains(me) : !buddiesOf(me).contains(recipient)) {
            send(from, error(3001, group ? "You are no longer in this group." : "You can only chat with your buddies."));
            return;
        }
        if (!group && blocked(me, recipient)) {
            send(from, error(3001, "This chat is blocked."));
            return;
        }
        JsonObject message = store(me, recipient, group, shared(num(event, "messageType"), text(event, "message")), num(event, "messageType"));
        deliver(message);
        JsonElement autoReply = state().getAsJsonObject("autoReplies").get(Integer.toString(recipient));
        if (!group && autoReply != null && !online(recipient)) {
            deliver(store(recipient, me, false, crypt(Cipher.ENCRYPT_MODE, autoReply.getAsString()), 1));
        }
    }

    /**
     * A shared item (model/event/EventChat as JSON: a feed post, type 6, by its feedId; an event
     * registration, type 23, by its eventId and reservationId; a tee time, type 21, or an activity
     * reservation, type 210, by its reservationId) with the name, description and image that the
     * chat bubble shows, filled from the feed, the event and registration or the reservation kept.
     */
    private String shared(int type, String message) {
        if (type != 6 && type != 21 && type != 23 && type != 210) {
            return message;
        }
        JsonObject chat;
        try {
            chat = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return message;
        }
        if (type == 6) {
            JsonObject feed = Seed.find(server.seed().array(NewdesignEndpoints.SEED, "feeds"), "feedId", num(chat, "feedId"));
            if (feed == null) {
                return message;
            }
            chat.addProperty("name", text(feed, "title"));
            chat.addProperty("description", text(feed, "shortDesc").isEmpty() ? text(feed, "content") : text(feed, "shortDesc"));
        } else if (type == 21) {
            JsonObject kept = Seed.find(server.seed().array(TeetimeEndpoints.SEED, "reservations"), "reservationId", num(chat, "reservationId"));
            if (kept == null) {
                return message;
            }
            JsonObject course = Seed.find(server.seed().object(TeetimeEndpoints.SEED).getAsJsonArray("courses"), "courseId", num(kept, "courseId"));
            chat.addProperty("name", "Tee time at " + text(course, "courseName"));
            chat.addProperty("description", text(kept, "reservationDate") + " " + text(kept, "time") + ", Tee " + num(kept, "teeOff"));
        } else if (type == 210) {
            JsonObject kept = Seed.find(server.seed().array(ActivitiesEndpoints.SEED, "reservations"), "reservationId", num(chat, "reservationId"));
            if (kept == null) {
                return message;
            }
            JsonObject activity = Seed.find(server.seed().array(ActivitiesEndpoints.SEED, "activities"), "activityId", text(kept, "activityId"));
            JsonObject area = activity == null ? null : Seed.find(activity.getAsJsonArray("activityAreas"), "areaId", text(kept, "areaId"));
            chat.addProperty("name", text(activity, "activityName"));
            chat.addProperty("description", text(kept, "reservationDate") + " " + text(kept, "reservationStartTime") + " - "
                    + text(kept, "reservationEndTime") + ", " + text(area, "areaName"));
        } else {
            JsonObject kept = Seed.find(server.seed().array("events", "events"), "eventId", num(chat, "eventId"));
            JsonObject reservation = Seed.find(server.seed().array("events", "reservations"), "reservationId", num(chat, "reservationId"));
            if (kept == null || reservation == null) {
                return message;
            }
            List<Integer> seatingIds = ids(reservation.getAsJsonArray("seatingIds"));
            String when = text(reservation, "reservationStartDate");
            for (JsonElement schedule : kept.getAsJsonArray("schedules")) {
                for (JsonElement seating : schedule.getAsJsonObject().getAsJsonArray("seatings")) {
                    if (seatingIds.contains(num(seating.getAsJsonObject(), "seatingId"))) {
                        when += " " + text(seating.getAsJsonObject(), "startTime") + " - " + text(seating.getAsJsonObject(), "endTime");
                    }
                }
            }
            chat.addProperty("name", text(kept, "name"));
            chat.addProperty("description", when.trim() + ", " + text(kept, "locationName"));
            if (kept.has("imageInfo") && kept.get("imageInfo").isJsonObject()) {
                chat.add("image", kept.get("imageInfo"));
            }
        }
        return chat.toString();
    }

    private JsonObject store(int sender, int recipient, boolean group, String text, int type) {
        JsonArray messages = state().getAsJsonArray("messages");
        JsonObject message = new JsonObject();
        message.addProperty("messageId", Seed.nextId(messages, "messageId", 1));
        message.addProperty("senderId", sender);
        message.addProperty("recipientId", recipient);
        message.addProperty("isGroupMsg", group);
        message.addProperty("message", text);
        message.addProperty("messageType", type == 0 ? 1 : type);
        message.addProperty("status", 1);
        message.addProperty("sentDate", chatNow());
        message.addProperty("groupMsgSenderName", name(memberOf(sender)));
        messages.add(message);
        return message;
    }

    /** The stored message to its sender (3001) and to the buddy or the group's other members (3003). */
    private void deliver(JsonObject message) {
        int sender = num(message, "senderId");
        int recipient = num(message, "recipientId");
        boolean group = bool(message, "isGroupMsg");
        sendTo(sender, answer(3001, message, sender, recipient, recipient, group ? GROUP : BUDDY));
        List<Integer> others = new ArrayList<>();
        if (group) {
            others.addAll(participants(group(recipient)));
            others.remove(Integer.valueOf(sender));
        } else {
            others.add(recipient);
        }
        for (int other : others) {
            sendTo(other, answer(3003, message, sender, other, recipient, group ? GROUP : BUDDY));
        }
    }

    private boolean inChat(JsonObject message, int me, int other, boolean group) {
        if (bool(message, "isGroupMsg") != group) {
            return false;
        }
        if (group) {
            return num(message, "recipientId") == other;
        }
        int sender = num(message, "senderId");
        int recipient = num(message, "recipientId");
        return sender == me && recipient == other || sender == other && recipient == me;
    }

    /** Messages start..end counted from the newest, returned oldest first. */
    private JsonArray history(int me, int other, boolean group, int start, int end) {
        List<JsonObject> chat = new ArrayList<>();
        for (JsonElement element : state().getAsJsonArray("messages")) {
            if (inChat(element.getAsJsonObject(), me, other, group)) {
                chat.add(element.getAsJsonObject());
            }
        }
        JsonArray page = new JsonArray();
        int from = Math.max(0, chat.size() - Math.max(end, start));
        int to = Math.max(0, chat.size() - start);
        for (int i = from; i < to; i++) {
            page.add(chat.get(i));
        }
        return page;
    }

    private JsonArray recent(int me) {
        List<JsonObject> entries = new ArrayList<>();
        for (int friend : buddiesOf(me)) {
            JsonObject last = lastMessage(me, friend, false);
            if (last != null) {
                JsonObject entry = new JsonObject();
                entry.add("message", last);
                entry.add("buddy", buddyFor(buddyBetween(me, friend), me));
                entry.addProperty("unreadMsgCount", unread(me, friend, false));
                entries.add(entry);
            }
        }
        for (JsonElement element : groupsOf(me)) {
            int groupId = num(element.getAsJsonObject(), "groupId");
            JsonObject last = lastMessage(me, groupId, true);
            if (last != null) {
                JsonObject entry = new JsonObject();
                entry.add("message", last);
                entry.add("group", element);
                entry.addProperty("unreadMsgCount", unread(me, groupId, true));
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> Long.compare(b.getAsJsonObject("message").get("sentDate").getAsLong(),
                a.getAsJsonObject("message").get("sentDate").getAsLong()));
        JsonArray out = new JsonArray();
        entries.forEach(out::add);
        return out;
    }

    private JsonObject lastMessage(int me, int other, boolean group) {
        JsonObject last = null;
        for (JsonElement element : state().getAsJsonArray("messages")) {
            if (inChat(element.getAsJsonObject(), me, other, group)) {
                last = element.getAsJsonObject();
            }
        }
        return last;
    }

    private int unread(int me, int other, boolean group) {
        int count = 0;
        for (JsonElement element : state().getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (inChat(message, me, other, group) && num(message, "senderId") != me && num(message, "status") < 2) {
                count++;
            }
        }
        return count;
    }

    /** 3005: 2 read (by the other side), 7 deleted for everyone (by the sender). */
    private void updateStatus(int me, JsonObject event) {
        int status = num(event, "status");
        for (int id : ids(event.getAsJsonArray("messageIds"))) {
            JsonObject message = Seed.find(state().getAsJsonArray("messages"), "messageId", id);
            if (message == null || (status >= 7 ? num(message, "senderId") != me : num(message, "senderId") == me)) {
                continue;
            }
            message.addProperty("status", status);
            JsonObject answer = answer(3005, message, me, num(message, "recipientId"), num(message, "recipientId"),
                    bool(message, "isGroupMsg") ? GROUP : BUDDY);
            if (bool(message, "isGroupMsg")) {
                notifyGroup(group(num(message, "recipientId")), answer, 0);
            } else {
                sendTo(num(message, "senderId"), answer);
                sendTo(num(message, "recipientId"), answer);
            }
        }
    }

    private void typing(int me, JsonObject event) {
        int reference = num(event, "referenceId");
        boolean group = num(event, "referenceType") == GROUP;
        JsonObject answer = answer(5004, null, me, reference, reference, group ? GROUP : BUDDY);
        answer.addProperty("boolResponse", bool(event, "isTyping"));
        answer.addProperty("message", name(memberOf(me)) + " is typing...");
        if (group) {
            JsonObject groupObject = group(reference);
            if (groupObject != null) {
                for (int id : participants(groupObject)) {
                    if (id != me) {
                        sendTo(id, answer);
                    }
                }
            }
        } else {
            sendTo(reference, answer);
        }
    }

    // ------------------------------------------------------------------ state and helpers

    /**
     * Now, as the chat sends its times (sent, buddy since, group created): the app adds the phone's
     * zone offset (raw and daylight savings) to a date it reads (NorthstarJSON), so the time is sent
     * less that offset.
     */
    private static long chatNow() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        return System.currentTimeMillis() - zone.getRawOffset() - zone.getDSTSavings();
    }

    /** seed/chat.json, its seed messages encrypted with the club key on first use. */
    private JsonObject state() {
        JsonObject state = server.seed().object("chat");
        for (String list : new String[]{"members", "buddies", "invitations", "groups", "messages", "tags"}) {
            server.seed().array("chat", list);
        }
        if (!state.has("files")) {
            state.add("files", new JsonObject());
            state.add("autoReplies", state.has("autoReplies") ? state.get("autoReplies") : new JsonObject());
            long now = chatNow();
            for (JsonElement element : state.getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject();
                if (message.has("text")) {
                    message.addProperty("message", crypt(Cipher.ENCRYPT_MODE, message.remove("text").getAsString()));
                }
                if (message.has("minutesAgo")) {
                    message.addProperty("sentDate", now - 60000L * message.remove("minutesAgo").getAsLong());
                }
                message.addProperty("groupMsgSenderName", name(memberOf(num(message, "senderId"))));
            }
            for (String list : new String[]{"buddies", "groups"}) {
                for (JsonElement element : state.getAsJsonArray(list)) {
                    JsonObject item = element.getAsJsonObject();
                    String date = list.equals("buddies") ? "since" : "createdDate";
                    if (!item.has(date)) {
                        item.addProperty(date, now - 86400000L * 30);
                    }
                    for (String ids : new String[]{"blockedBy", "mutedBy"}) {
                        if (!item.has(ids)) {
                            item.add(ids, new JsonArray());
                        }
                    }
                }
            }
        }
        return state;
    }

    private List<JsonObject> allMembers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : server.seed().array("members")) {
            out.add(element.getAsJsonObject());
        }
        for (JsonElement element : state().getAsJsonArray("members")) {
            out.add(element.getAsJsonObject());
        }
        return out;
    }

    private JsonObject memberOf(int memberId) {
        for (JsonObject member : allMembers()) {
            if (member.get("memberId").getAsInt() == memberId) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject picture(int memberId) {
        JsonObject picture = new JsonObject();
        picture.addProperty("referenceType", 1);
        picture.addProperty("referenceId", memberId);
        picture.addProperty("imageType", 2);
        return picture;
    }

    private List<Integer> buddiesOf(int me) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement element : state().getAsJsonArray("buddies")) {
            if (memberIds(element.getAsJsonObject()).contains(me)) {
                out.add(otherOf(element.getAsJsonObject(), me));
            }
        }
        return out;
    }

    private JsonObject buddyBetween(int me, int friend) {
        for (JsonElement element : state().getAsJsonArray("buddies")) {
            List<Integer> members = memberIds(element.getAsJsonObject());
            if (members.contains(me) && members.contains(friend)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean blocked(int me, int friend) {
        JsonObject buddy = buddyBetween(me, friend);
        return buddy != null && buddy.getAsJsonArray("blockedBy").size() > 0;
    }

    private static List<Integer> memberIds(JsonObject buddy) {
        return ids(buddy.getAsJsonArray("members"));
    }

    private static int otherOf(JsonObject buddy, int me) {
        List<Integer> members = memberIds(buddy);
        return members.get(0) == me ? members.get(1) : members.get(0);
    }

    private JsonObject group(int groupId) {
        return Seed.find(state().getAsJsonArray("groups"), "groupId", groupId);
    }

    private static List<Integer> participants(JsonObject group) {
        return ids(group.getAsJsonArray("participants"));
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                out.add(element.getAsInt());
            }
        }
        return out;
    }

    private static void toggle(JsonArray ids, int id, boolean present) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsInt() == id) {
                ids.remove(i);
            }
        }
        if (present) {
            ids.add(id);
        }
    }

    private boolean online(int memberId) {
        for (ChatSocketServer.Connection connection : sockets.connections()) {
            if (connection.memberId == memberId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject answer(int action, Object response, int senderId, int recipientId, int referenceId, int referenceType) {
        JsonObject out = new JsonObject();
        out.addProperty("action", action);
        out.add("response", ClubServer.GSON.toJsonTree(response));
        out.addProperty("senderId", senderId);
        out.addProperty("recipientId", recipientId);
        out.addProperty("referenceId", referenceId);
        out.addProperty("referenceType", referenceType);
        out.addProperty("error", false);
        out.addProperty("message", "");
        out.addProperty("boolResponse", true);
        return out;
    }

    private static JsonObject error(int action, String message) {
        JsonObject out = answer(action, null, 0, 0, 0, BUDDY);
        out.addProperty("error", true);
        out.addProperty("message", message);
        return out;
    }

    private void sendTo(int memberId, JsonObject answer) {
        for (ChatSocketServer.Connection connection : sockets.connections()) {
            if (connection.memberId == memberId) {
                send(connection, answer);
            }
        }
    }

    private void send(ChatSocketServer.Connection connection, JsonObject answer) {
        String text = server.fill(ClubServer.GSON.toJson(answer));
        connection.send(connection.encrypted ? crypt(Cipher.ENCRYPT_MODE, text) : text);
    }

    /** The app's EncryptionDecryption (DESede, ECB, PKCS#7 = PKCS#5 on 8-byte blocks, base64) with the club key. */
    private String crypt(int mode, String text) {
        try {
            byte[] key = Base64.getDecoder().decode(text(server.seed().object("settings"), "nskey"));
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "DESede"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    private static String name(JsonObject member) {
        return member == null ? "" : (text(member, "firstName") + " " + text(member, "lastName")).trim();
    }

    private static String text(JsonObject object, String field) {
        return object == null ? "" : CoreEndpoints.text(object, field);
    }

    private static int num(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsInt() : 0;
    }

    private static boolean bool(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsBoolean();
    }
}
