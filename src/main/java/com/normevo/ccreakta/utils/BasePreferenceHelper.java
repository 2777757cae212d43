/*
 * Stores the app's session state and cached data in one private SharedPreferences file named by
 * FILENAME, through the read, write and remove calls inherited from PreferenceHelper. Flags, ints
 * and plain strings are written directly. Objects and lists are turned into JSON with Gson on
 * write and parsed back on read, each under its own fixed key constant. Most keys come as
 * put/get/remove groups, and a get only sees what the matching put last wrote under the same key.
 * Nothing is cached in memory: every getter re-reads the string and builds a fresh object, and
 * list getters replace a null parse with an empty list.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.estimote.sdk.eddystone.Eddystone;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.member.model.Beacon;
import com.normevo.ccreakta.dao.member.model.MemberBeacon;
import com.normevo.ccreakta.dao.member.model.MemberLocationProperties;
import com.normevo.ccreakta.dao.parking.Parking;
import com.normevo.ccreakta.dao.shuttledriver.Shuttle;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.calendar.CalendarProperties;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.model.newdesign.home.GlanceResponse;
import com.normevo.ccreakta.theme.Font;
import com.normevo.ccreakta.theme.Theme;

import java.util.ArrayList;

/**
 * Extension to preference helper - This helper provides custom wrapper to store / retrieve objects from shared preferences.
 */

public class BasePreferenceHelper extends PreferenceHelper {

    /**
     * Key of the guest flag, written by setGuest and read by isGuest.
     */
    public static String KEY_GUEST = "isguest";
    /**
     * This class only reads this key, in getDeviceToken. Because the constant is public, a caller
     * can write it with putString, which targets the same file.
     */
    public static final String KEY_DEV_TOKEN = "gcmKey";
    public static String PROPERTY_APP_VERSION = "gcmProperty";
    protected static final String KEY_LOGIN_STATUS = "islogin";
    protected static final String KEY_CHECKIN_NOTIFICATION = "check_in_notification";
    protected static final String KEY_NOTIFICATION = "isNotify";
    protected static final String KEY_NEWTRIP_FLAG = "newtripflag";
    protected static final String KEY_CLIENT_FONT_FAMILY = "client_font_family";

    /**
     * Holds every status message as one JSON array of strings, which addStatusToList rewrites in
     * full on each call.
     */
    protected static final String KEY_STATUS = "status";
    protected static final String KEY_LOCATION_PROPERTIES = "location_properties";
    protected static final String KEY_MEMBER_SETTINGS = "member_settings";
    protected static final String KEY_MEMBER = "member";
    protected static final String KEY_SHUTTLE = "shuttle";
    protected static final String KEY_MEMBER_PARKINGS = "member_parkings";
    protected static final String KEY_CALENDAR_EVENTS_PROPERTIES = "calendar_events_properties";
    protected static final String KEY_RECENT_CHATS = "recent_chats";
    protected static final String KEY_EVENT_EDIT = "current_event_edit";
    protected static final String KEY_THEME = "app_theme";
    protected static final String KEY_MENU_ITEMS = "key_menu_items";
    protected static final String KEY_UPCOMING_EVENTS_PROPERTIES = "upcoming_events_properties";
    protected static final String KEY_CLIENT = "client";
    protected static final String KEY_SHOW_DOT = "key_show_dot";

    /**
     * Every accessor here passes this one name, so all the keys below share a single namespace.
     * Two constants with the same string would overwrite each other's values.
     */
    private static final String FILENAME = "preferences";
    protected static final String KEY_BUDDIES = "buddies";
    protected static final String KEY_BUDDY_GROUPS = "buddy_groups";
    protected static final String KEY_MEMBER_BEACONS = "member_beacons";
    /**
     * Kept apart from KEY_MEMBER_BEACONS because the two lists hold different element types:
     * Beacon here and MemberBeacon there. Each key must be read back with the same TypeToken
     * element type its writer used.
     */
    protected static final String KEY_MEMBER_BEACONS_NEW = "member_beacons_NEW";
    protected static final String KEY_LAST_BEACON = "eddy_stone_beacon";
    protected static final String KEY_BEACON_ID = "beacon_id";
    protected static final String KEY_DEFAULT_TONE = "default_tone";
    protected static final String KEY_GLANCE_RESPONSE = "key_glance_response";
    protected static final String KEY_PROFILE_EMPLOYERS = "profile_employers";
    protected static final String KEY_CALENDAR_SYNC_STATUS = "KEY_CALENDAR_SYNC_STATUS";
    protected static final String KEY_WEB_VIEW_SESSION_ENABLE = "key_web_view_session";
    protected static final String KEY_LOAD_EVENT = "key_load_event";
    /**
     * Held for the object's lifetime and passed to every inherited preference call, so each
     * accessor works on the same file.
     */
    private Context context;

    public BasePreferenceHelper(Context context) {
        this.context = context;
    }

    /**
     * Falls back to def only when the stored value comes back null. A stored empty string is
     * returned as it is, not replaced by def.
     */
    public String getStringValue(String key, String def)
    {

        String value = getStringPreference(context, FILENAME,key);
        return value != null ? value : def;

    }

    /**
     * Opens the file with the same FILENAME and private mode. This gives callers direct access,
     * for example to an editor or a listener, on the file name that the typed accessors pass to
     * PreferenceHelper.
     */
    public SharedPreferences getSharedPreferences()
    {
       return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * Unlike getStringValue, no fallback is applied here, so the raw result of getStringPreference
     * reaches the caller.
     */
    public String getDeviceToken() {
        return getStringPreference(context, FILENAME, KEY_DEV_TOKEN);
    }

    /**
     * Gson writes the client's fields as JSON. A null client becomes the text "null", which
     * getClient parses back to null.
     */
    public void putClient(Client client) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(client);
        putStringPreference(context, FILENAME, KEY_CLIENT, json);
    }

    /**
     * There is no fallback object. Gson's result, which is null for a null or empty string, is
     * returned directly, so callers must handle a missing client.
     */
    public Client getClient() {
        Client client = null;
        String json = getStringPreference(context, FILENAME, KEY_CLIENT);
        Gson gson = new GsonBuilder().create();
        client = gson.fromJson(json, Client.class);
        return client;
    }

    /**
     * After removal, getClient parses whatever getStringPreference returns for an absent key.
     */
    public void removeClient()
    {
        removePreference(context, FILENAME, KEY_CLIENT);
    }

    /**
     * The login, load-event and guest flags each live under their own key, so setting one never
     * changes the others.
     */
    public void setLoginStatus(boolean loginStatus) {
        putBooleanPreference(context, FILENAME, KEY_LOGIN_STATUS, loginStatus);
    }


    public boolean getLoginStatus() {
        return getBooleanPreference(context, FILENAME, KEY_LOGIN_STATUS);
    }


    /**
     * Writes only KEY_LOAD_EVENT, so getLoginStatus is unaffected by this call.
     */
    public void setLoadEvent(boolean loginStatus) {
        putBooleanPreference(context, FILENAME, KEY_LOAD_EVENT, loginStatus);
    }

    public boolean getLoadEvent() {
        return getBooleanPreference(context, FILENAME, KEY_LOAD_EVENT);
    }

    public void setGuest(boolean loginStatus) {
        putBooleanPreference(context, FILENAME, KEY_GUEST, loginStatus);
    }


    public boolean isGuest() {
        return getBooleanPreference(context, FILENAME, KEY_GUEST);
    }

    /**
     * Appends a status message, dropping the oldest one once more than ten are stored.
     */
    public void addStatusToList(String statusMessage) {
        // getStatusList never returns null, so size() is safe even before any status has been
        // stored.
        ArrayList<String> status= getStatusList();
        // The check runs before the add. With 10 stored, nothing is dropped and 11 are saved. With
        // 11 stored, index 0, the oldest entry, is dropped and 11 are saved again. The list
        // therefore settles at eleven entries.
        if(status.size()>10)
        {
            status.remove(0);

        }
        status.add(statusMessage);
        Gson gson = new GsonBuilder().create();
        // The whole list is re-encoded and replaces the earlier string. The TypeToken gives Gson
        // the full ArrayList<String> type.
        String json = gson.toJson(status, new TypeToken<ArrayList<String>>() {
        }.getType());
        putStringPreference(context, FILENAME, KEY_STATUS, json);
    }

    /**
     * The caller chooses the key, so passing a key constant that a typed accessor here also uses
     * would overwrite that accessor's stored value.
     */
    public void putString(String key ,String value)
    {
        putStringPreference(context, FILENAME, key, value);
    }

    public void putInt(String key ,int value)
    {
        putIntegerPreference(context, FILENAME, key, value);

    }

    /**
     * No default can be passed, unlike getStringValue, so an absent key yields whatever
     * getIntegerPreference returns for it.
     */
    public int getIntValue(String key)
    {
        return getIntegerPreference(context, FILENAME, key);
    }

    public ArrayList<String> getStatusList() {
        ArrayList<String> status = null;
        String strStatus = getStringPreference(context, FILENAME, KEY_STATUS);
        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose. Without it, Gson could not tell that the list holds strings.
        status = gson.fromJson(strStatus, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Covers a null or empty stored string, for which Gson returns null. Callers therefore
        // always get a list they can append to.
        if (status == null)
            status = new ArrayList<String>();
        return status;
    }

    public void setNotificationStatus(boolean status) {
        putBooleanPreference(context, FILENAME, KEY_NOTIFICATION, status);
    }

    public boolean getNotificationStatus() {
        return getBooleanPreference(context, FILENAME, KEY_NOTIFICATION);
    }

    public void setNewTripFlag(boolean status) {
        putBooleanPreference(context, FILENAME, KEY_NEWTRIP_FLAG, status);
    }

    public boolean hasNewTrip() {
        return getBooleanPreference(context, FILENAME, KEY_NEWTRIP_FLAG);
    }


    /**
     * Location, settings, member and shuttle all follow the client pattern: Gson JSON on write, a
     * direct Gson parse on read, and null passed through without a fallback.
     */
    public void putMemberLocationProperties(MemberLocationProperties location) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(location);
        putStringPreference(context, FILENAME, KEY_LOCATION_PROPERTIES, json);
    }

    public MemberLocationProperties getMemberLocationProperties() {
        MemberLocationProperties location = null;
        // Reads the same key that putMemberLocationProperties writes, so the JSON layout must
        // match the MemberLocationProperties fields on both sides.
        String json = getStringPreference(context, FILENAME, KEY_LOCATION_PROPERTIES);
        Gson gson = new GsonBuilder().create();
        location = gson.fromJson(json, MemberLocationProperties.class);
        return location;
    }

    public void putSettingsConfiguration(SettingsConfiguration settings) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(settings);
        putStringPreference(context, FILENAME, KEY_MEMBER_SETTINGS, json);
    }

    public SettingsConfiguration getSettingsConfiguration() {
        SettingsConfiguration settings = null;
        String json = getStringPreference(context, FILENAME, KEY_MEMBER_SETTINGS);
        Gson gson = new GsonBuilder().create();
        settings = gson.fromJson(json, SettingsConfiguration.class);
        return settings;
    }

    /**
     * Deletes only the settings key. Member, client and the other cached objects stay until they
     * are removed separately.
     */
    public void removeSettingsConfiguration() {
        removePreference(context, FILENAME, KEY_MEMBER_SETTINGS);
    }

    public void putMember(Member member) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(member);
        putStringPreference(context, FILENAME, KEY_MEMBER, json);
    }

    public Member getMember() {
        Member member = null;
        String json = getStringPreference(context, FILENAME, KEY_MEMBER);
        Gson gson = new GsonBuilder().create();
        // Each call builds a new Member from the stored JSON, so changes to the returned object
        // are not saved until putMember is called with it.
        member = gson.fromJson(json, Member.class);
        return member;
    }

    public void removeMember() {
        removePreference(context, FILENAME, KEY_MEMBER);
    }


    /**
     * Stored as a plain int rather than JSON. getBeaconId returns whatever getIntegerPreference
     * gives when nothing has been put.
     */
    public void putBeaconId(int beaconId) {
        putIntegerPreference(context, FILENAME, KEY_BEACON_ID, beaconId);
    }

    public int getBeaconId() {
        return getIntegerPreference(context, FILENAME, KEY_BEACON_ID);
    }

    public void putShuttle(Shuttle shuttle) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(shuttle);
        putStringPreference(context, FILENAME, KEY_SHUTTLE, json);
    }

    public Shuttle getShuttle() {
        Shuttle shuttle = null;
        String json = getStringPreference(context, FILENAME, KEY_SHUTTLE);
        Gson gson = new GsonBuilder().create();
        shuttle = gson.fromJson(json, Shuttle.class);
        return shuttle;
    }

    public void removeShuttle() {
        removePreference(context, FILENAME, KEY_SHUTTLE);
    }

    /**
     * An empty list is stored as "[]" and a null list as "null". getParkings reads both back as an
     * empty list: the first parses to an empty ArrayList, and the second parses to null and is
     * then replaced.
     */
    public void putParkings(ArrayList<Parking> parkingList) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(parkingList);
        putStringPreference(context, FILENAME, KEY_MEMBER_PARKINGS, json);
    }

    /**
     * Each call parses the JSON anew, so changing the returned list does not touch the stored copy
     * until putParkings is called with it.
     */
    public ArrayList<Parking> getParkings() {
        ArrayList<Parking> parkingList = null;
        String json = getStringPreference(context, FILENAME, KEY_MEMBER_PARKINGS);
        Gson gson = new GsonBuilder().create();
        parkingList = gson.fromJson(json, new TypeToken<ArrayList<Parking>>() {
        }.getType());
        if (parkingList == null) {
            parkingList = new ArrayList<Parking>();
        }
        return parkingList;
    }

    public void removeParkings() {
        removePreference(context, FILENAME, KEY_MEMBER_PARKINGS);
    }

    /**
     * Writes only the _NEW key, leaving the MemberBeacon list under KEY_MEMBER_BEACONS untouched.
     */
    public void putMemberBeaconsNew(ArrayList<Beacon> memberBeacons) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(memberBeacons);
        putStringPreference(context, FILENAME, KEY_MEMBER_BEACONS_NEW, json);
    }

    public ArrayList<Beacon> getMemberBeaconsNew() {
        ArrayList<Beacon> memberBeaconsList = null;
        String json = getStringPreference(context, FILENAME, KEY_MEMBER_BEACONS_NEW);
        Gson gson = new GsonBuilder().create();
        memberBeaconsList = gson.fromJson(json, new TypeToken<ArrayList<Beacon>>() {
        }.getType());
        if (memberBeaconsList == null) {
            memberBeaconsList = new ArrayList<Beacon>();
        }
        return memberBeaconsList;
    }

    /**
     * Deletes only KEY_MEMBER_BEACONS, the list written by putMemberBeacons. The Beacon list under
     * KEY_MEMBER_BEACONS_NEW stays in place.
     */
    public void removeMemberBeacons() {
        removePreference(context, FILENAME, KEY_MEMBER_BEACONS);
    }

    public void putMemberBeacons(ArrayList<MemberBeacon> memberBeacons) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(memberBeacons);
        putStringPreference(context, FILENAME, KEY_MEMBER_BEACONS, json);
    }

    /**
     * Uses the MemberBeacon TypeToken to match putMemberBeacons, and falls back to an empty list
     * when the parse yields null.
     */
    public ArrayList<MemberBeacon> getMemberBeacons() {
        ArrayList<MemberBeacon> memberBeaconsList = null;
        String json = getStringPreference(context, FILENAME, KEY_MEMBER_BEACONS);
        Gson gson = new GsonBuilder().create();
        memberBeaconsList = gson.fromJson(json, new TypeToken<ArrayList<MemberBeacon>>() {
        }.getType());
        if (memberBeaconsList == null) {
            memberBeaconsList = new ArrayList<MemberBeacon>();
        }
        return memberBeaconsList;
    }

    /**
     * getTheme reads this back through the same KEY_THEME key, even though the two method names
     * differ.
     */
    public void putAppTheme(Theme theme) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(theme);
        putStringPreference(context, FILENAME, KEY_THEME, json);
    }

    /**
     * Returns Gson's parse directly, so the result is null when the stored string is null or
     * empty.
     */
    public Theme getTheme() {
        Theme theme = null;
        String json = getStringPreference(context, FILENAME, KEY_THEME);
        Gson gson = new GsonBuilder().create();
        theme = gson.fromJson(json, Theme.class);
        return theme;
    }

    /**
     * The upcoming-events properties are kept as one JSON object under their own key, separate
     * from the calendar properties below.
     */
    public void putUpComingEventsProperties(UpComingEventsProperties event) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(event);
        putStringPreference(context, FILENAME, KEY_UPCOMING_EVENTS_PROPERTIES, json);
    }

    public UpComingEventsProperties getUpComingEventsProperties() {
        UpComingEventsProperties event = null;
        String json = getStringPreference(context, FILENAME, KEY_UPCOMING_EVENTS_PROPERTIES);
        Gson gson = new GsonBuilder().create();
        event = gson.fromJson(json, UpComingEventsProperties.class);
        return event;
    }

    /**
     * Deletes the key, so the next getUpComingEventsProperties gets Gson's result for whatever
     * string an absent key yields.
     */
    public void removeUpComingEventsProperties() {
        removePreference(context, FILENAME, KEY_UPCOMING_EVENTS_PROPERTIES);
    }

    /**
     * This method only ever stores true. The unset state is shown by the key's absence, and
     * getMenuDot then returns whatever getBooleanPreference gives for a missing key.
     */
    public void putMenuDot() {
        putBooleanPreference(context, FILENAME, KEY_SHOW_DOT, true);
    }

    public void removeMenuDot() {
        removePreference(context, FILENAME, KEY_SHOW_DOT);
    }


    public boolean getMenuDot() {
        return getBooleanPreference(context, FILENAME, KEY_SHOW_DOT);
    }

    /**
     * Serialised with Gson like the other objects; reading it back depends on Eddystone's fields staying
     * the same.
     */
    public void putLastBeacon(Eddystone location) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(location);
        putStringPreference(context, FILENAME, KEY_LAST_BEACON, json);
    }

    /**
     * Mirrors putLastBeacon: Gson rebuilds an Eddystone from the stored JSON by reflection, and
     * yields null for a null or empty string.
     */
    public Eddystone getLastBeacon() {
        Eddystone location = null;
        String json = getStringPreference(context, FILENAME, KEY_LAST_BEACON);
        Gson gson = new GsonBuilder().create();
        location = gson.fromJson(json, Eddystone.class);
        return location;
    }

    public void removeLastBeacon() {
        removePreference(context, FILENAME, KEY_LAST_BEACON);
    }

    /**
     * The whole side-menu list is replaced on every put, so the stored list holds exactly the
     * entries passed last.
     */
    public void putMenuItems(ArrayList<SideMenuItem> menuItems) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(menuItems);
        putStringPreference(context, FILENAME, KEY_MENU_ITEMS, json);
    }

    public ArrayList<SideMenuItem> getMenuItems() {
        ArrayList<SideMenuItem> menuItems = null;
        String json = getStringPreference(context, FILENAME, KEY_MENU_ITEMS);
        Gson gson = new GsonBuilder().create();
        // Parses with the ArrayList<SideMenuItem> TypeToken, so each element comes back as a
        // SideMenuItem rather than a generic map.
        menuItems = gson.fromJson(json, new TypeToken<ArrayList<SideMenuItem>>() {
        }.getType());
        if (menuItems == null) {
            menuItems = new ArrayList<SideMenuItem>();
        }
        return menuItems;
    }

    /**
     * Calendar properties are kept as one JSON object, read back by getCalendarProperties and
     * cleared by removeCalendarProperties.
     */
    public void putCalendarProperties(CalendarProperties event) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(event);
        putStringPreference(context, FILENAME, KEY_CALENDAR_EVENTS_PROPERTIES, json);
    }

    public CalendarProperties getCalendarProperties() {
        CalendarProperties event = null;
        String json = getStringPreference(context, FILENAME, KEY_CALENDAR_EVENTS_PROPERTIES);
        Gson gson = new GsonBuilder().create();
        event = gson.fromJson(json, CalendarProperties.class);
        return event;
    }

    public void removeCalendarProperties() {
        removePreference(context, FILENAME, KEY_CALENDAR_EVENTS_PROPERTIES);
    }

    /**
     * Buddies, groups and recent chats each use their own key, so removing one of these lists
     * leaves the other two.
     */
    public void putBuddies(ArrayList<BuddyResponse> buddies) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(buddies);
        putStringPreference(context, FILENAME, KEY_BUDDIES, json);
    }

    /**
     * Falls back to an empty list, so callers can iterate the result without a null check even
     * before putBuddies has run.
     */
    public ArrayList<BuddyResponse> getBuddies() {
        ArrayList<BuddyResponse> buddies = null;
        String json = getStringPreference(context, FILENAME, KEY_BUDDIES);
        Gson gson = new GsonBuilder().create();
        buddies = gson.fromJson(json, new TypeToken<ArrayList<BuddyResponse>>() {
        }.getType());
        if (buddies == null) {
            buddies = new ArrayList<BuddyResponse>();
        }
        return buddies;
    }

    public void removBuddies() {
        removePreference(context, FILENAME, KEY_BUDDIES);
    }

    public void putGroups(ArrayList<GroupResponse> groups) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(groups);
        putStringPreference(context, FILENAME, KEY_BUDDY_GROUPS, json);
    }

    /**
     * Like the buddy list, the group list is rebuilt from JSON on every call and is never null.
     */
    public ArrayList<GroupResponse> getGroups() {
        ArrayList<GroupResponse> groups = null;
        String json = getStringPreference(context, FILENAME, KEY_BUDDY_GROUPS);
        Gson gson = new GsonBuilder().create();
        groups = gson.fromJson(json, new TypeToken<ArrayList<GroupResponse>>() {
        }.getType());
        if (groups == null) {
            groups = new ArrayList<GroupResponse>();
        }
        return groups;
    }

    public void removeGroups() {
        removePreference(context, FILENAME, KEY_BUDDY_GROUPS);
    }

    public void putRecentChats(ArrayList<RecentMessage> messages) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(messages);
        putStringPreference(context, FILENAME, KEY_RECENT_CHATS, json);
    }

    /**
     * The recent chats come back in the order they were stored, since the whole JSON array is
     * written and parsed as one list.
     */
    public ArrayList<RecentMessage> getRecentChats() {
        ArrayList<RecentMessage> messages = null;
        String json = getStringPreference(context, FILENAME, KEY_RECENT_CHATS);
        Gson gson = new GsonBuilder().create();
        messages = gson.fromJson(json, new TypeToken<ArrayList<RecentMessage>>() {
        }.getType());
        if (messages == null) {
            messages = new ArrayList<RecentMessage>();
        }
        return messages;
    }

    public void removeRecentChats() {
        removePreference(context, FILENAME, KEY_RECENT_CHATS);
    }

    /**
     * The tone alias is stored as a raw string, without JSON. getChatNotificationTone returns it
     * with no default, unlike getStringValue.
     */
    public void putChatNotificationTone(String toneAlias) {
        putStringPreference(context, FILENAME, KEY_DEFAULT_TONE, toneAlias);
    }

    public String getChatNotificationTone() {
        return getStringPreference(context, FILENAME, KEY_DEFAULT_TONE);
    }

    /**
     * As with the menu dot, the check-in flag is only set to true and is cleared by removing the
     * key.
     */
    public void putCheckInNotification()
    {
        putBooleanPreference(context, FILENAME, KEY_CHECKIN_NOTIFICATION, true);
    }

    public void removeCheckInNotification()
    {
        removePreference(context, FILENAME, KEY_CHECKIN_NOTIFICATION);
    }

    /**
     * Returns the result of getBooleanPreference boxed as a Boolean.
     */
    public Boolean getCheckInNotification()
    {
        return getBooleanPreference(context, FILENAME, KEY_CHECKIN_NOTIFICATION);
    }

    /**
     * The fonts are stored as a JSON list under KEY_CLIENT_FONT_FAMILY, and getClientFontFamily
     * reads them back with an ArrayList<Font> TypeToken.
     */
    public void putClientFontFamily(ArrayList<Font> memberBeacons) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(memberBeacons);
        putStringPreference(context, FILENAME, KEY_CLIENT_FONT_FAMILY, json);
    }

    public ArrayList<Font> getClientFontFamily() {
        ArrayList<Font> fontList = null;
        String json = getStringPreference(context, FILENAME, KEY_CLIENT_FONT_FAMILY);
        Gson gson = new GsonBuilder().create();
        fontList = gson.fromJson(json, new TypeToken<ArrayList<Font>>() {
        }.getType());
        if (fontList == null) {
            fontList = new ArrayList<Font>();
        }
        return fontList;
    }

    /**
     * The glance response is cached as one JSON object, read by getGlanceResponse and cleared by
     * removeGlanceResponse.
     */
    public void putGlanceResponse(GlanceResponse glanceResponse) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(glanceResponse);
        putStringPreference(context, FILENAME, KEY_GLANCE_RESPONSE, json);
    }

    public GlanceResponse getGlanceResponse() {
        GlanceResponse response = null;
        String json = getStringPreference(context, FILENAME, KEY_GLANCE_RESPONSE);
        Gson gson = new GsonBuilder().create();
        response = gson.fromJson(json, GlanceResponse.class);
        return response;
    }

    public void removeGlanceResponse()
    {
        removePreference(context, FILENAME, KEY_GLANCE_RESPONSE);
    }

    /**
     * The employer list is replaced whole on each put, under its own key.
     */
    public void putMemberProfileEmployers(ArrayList<Employer> elements) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(elements);
        putStringPreference(context, FILENAME, KEY_PROFILE_EMPLOYERS, json);
    }

    public ArrayList<Employer> getMemberProfileEmployers() {
        ArrayList<Employer> response = null;
        String json = getStringPreference(context, FILENAME, KEY_PROFILE_EMPLOYERS);
        Gson gson = new GsonBuilder().create();
        response = gson.fromJson(json, new TypeToken<ArrayList<Employer>>() {
        }.getType());

        // The empty-list fallback is applied when the stored string is null or empty, so callers
        // always receive a list.
        if (response == null) {
            response = new ArrayList<Employer>();
        }
        return response;
    }

    /**
     * Clears KEY_EVENT_EDIT from the shared file.
     */
    public void removeEventEdit() {
        removePreference(context, FILENAME, KEY_EVENT_EDIT);
    }

    //Key is used to sync calendar items

    public void putSyncCalendarStatus() {
        // Stores true. putSyncCalendarStatusDisabled stores false under the same key, and
        // removeSyncCalendarStatus deletes it, so the key has three distinct stored states.
        putBooleanPreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS, true);
    }

    public void putSyncCalendarStatusDisabled() {
        putBooleanPreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS, false);
    }

    public void removeSyncCalendarStatus() {
        removePreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS);
    }

    /**
     * The absent state is folded into getBooleanPreference's missing-key result, so a caller
     * cannot tell "never set" apart from whichever value that default matches.
     */
    public boolean getSyncCalendarStatus() {
        return getBooleanPreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS);
    }

    /**
     * Only ever set to true. It is cleared by removeWebViewSession, which deletes the key rather
     * than writing false.
     */
    public void putWebViewSessionLoaded() {
        putBooleanPreference(context, FILENAME, KEY_WEB_VIEW_SESSION_ENABLE, true);
    }

    public boolean getWebViewSessionLoaded() {
        return getBooleanPreference(context, FILENAME, KEY_WEB_VIEW_SESSION_ENABLE);
    }

    public void removeWebViewSession() {
        removePreference(context, FILENAME, KEY_WEB_VIEW_SESSION_ENABLE);
    }

}
