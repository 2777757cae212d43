/*
 * Picks and builds the data-access object for each feature area. It reads the client from the
 * Configuration singleton at call time, or takes one from the caller. Most getters check that the
 * client is present and has data source type 1; both outcomes build the same JSON-backed class,
 * passing the configured client when the check holds and a new Client when it does not. Only the
 * client, member and member-extended getters can produce a core-data implementation, built from an
 * Android Context when the client's type is 3. Nothing is cached, so every call constructs a new
 * object unless it returns null.
 */
package com.normevo.ccreakta.dao;

import android.content.Context;

import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.activities.ActivitiesOperationsNorthStarJson;
import com.normevo.ccreakta.dao.activities.ActivitiesOperationsProtocol;
import com.normevo.ccreakta.dao.announcements.AnnouncementOperationsProtocol;
import com.normevo.ccreakta.dao.announcements.AnnouncementsOperationsNorthStartJSON;
import com.normevo.ccreakta.dao.appconfigurations.AppConfigurationsNorthstarJSON;
import com.normevo.ccreakta.dao.autocomplete.AutoCompleteOperations;
import com.normevo.ccreakta.dao.autocomplete.AutocompleteOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.buddy.BuddyNetworkOperations;
import com.normevo.ccreakta.dao.buddy.BuddyNetworkOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.bugreport.BugReportOperations;
import com.normevo.ccreakta.dao.bugreport.BugReportOperationsJson;
import com.normevo.ccreakta.dao.calendar.CalendarOperationNorthStarJson;
import com.normevo.ccreakta.dao.calendar.CalendarOperations;
import com.normevo.ccreakta.dao.campaign.CampaignOperations;
import com.normevo.ccreakta.dao.campaign.CampaignOperationsImplJson;
import com.normevo.ccreakta.dao.client.ClientOperations;
import com.normevo.ccreakta.dao.client.ClientOperationsCoreData;
import com.normevo.ccreakta.dao.client.ClientOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.concierge.ConciergeOperations;
import com.normevo.ccreakta.dao.concierge.ConciergeOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequestNorthStarJson;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequestsOperations;
import com.normevo.ccreakta.dao.dining.DiningOperations;
import com.normevo.ccreakta.dao.dining.DiningOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.events.EventOperationsNorthStarJsonExtended;
import com.normevo.ccreakta.dao.events.EventsOperationsProtocolExtended;
import com.normevo.ccreakta.dao.locations.LocationOperationsNorthStarJson;
import com.normevo.ccreakta.dao.locations.LocationOperationsProtocol;
import com.normevo.ccreakta.dao.lookup.LookUpOperationsProtocol;
import com.normevo.ccreakta.dao.lookup.LookupOperationsNorthStartJSON;
import com.normevo.ccreakta.dao.member.MemberOperationsCoreData;
import com.normevo.ccreakta.dao.member.MemberOperationsCoreDataExtended;
import com.normevo.ccreakta.dao.member.MemberOperationsNorthstarJson;
import com.normevo.ccreakta.dao.member.MemberOperationsProtocol;
import com.normevo.ccreakta.dao.member.MemberOperationsProtocolExtended;
import com.normevo.ccreakta.dao.notification.NotificationOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.notification.NotificationOperationsProtocol;
import com.normevo.ccreakta.dao.parking.ParkingOperations;
import com.normevo.ccreakta.dao.parking.ParkingOperationsJson;
import com.normevo.ccreakta.dao.payment.PaymentOperations;
import com.normevo.ccreakta.dao.payment.PaymentOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleDriverNorthStarJson;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleDriverOperations;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemOperationsNorthsStarJson;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemOperationsProtocol;
import com.normevo.ccreakta.dao.spa.SpaOperationsNorthStarJson;
import com.normevo.ccreakta.dao.spa.SpaOperationsProtocol;
import com.normevo.ccreakta.dao.sports.SportsOperations;
import com.normevo.ccreakta.dao.sports.SportsReservationsNorthStarJSON;
import com.normevo.ccreakta.dao.statement.StatementOperations;
import com.normevo.ccreakta.dao.statement.StatementOperationsNorthstarJSON;
import com.normevo.ccreakta.dao.teetime.TeeTimeOperations;
import com.normevo.ccreakta.dao.teetime.TeeTimeOperationsNorthstarJson;
import com.normevo.ccreakta.model.newdesign.feed.FeedOperationsNorthsStarJson;
import com.normevo.ccreakta.model.newdesign.feed.FeedOperationsProtocol;
import com.normevo.ccreakta.model.newdesign.openchecks.ChecksOperationsNorthsStarJson;
import com.normevo.ccreakta.model.newdesign.openchecks.OpenCheckOperationsProtocol;
import com.normevo.ccreakta.model.newdesign.valetparking.ValetParkingOperationsNorthsStarJson;
import com.normevo.ccreakta.model.newdesign.valetparking.ValetParkingOperationsProtocol;

/**
 * Holds only constants and static getters, so callers use it without an instance, and calls share
 * no state beyond the configuration they read.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class Operations {

    // Codes matched against Client.getDataSourceType(). Type 1 selects the configured client in
    // most getters, type 2 is tested only by the two-argument client getter and the sports getter,
    // and type 3 selects the core-data implementations.
    public static final int DATA_SOURCE_TYPE_NORTHSTAR_JSON = 1;
    public static final int DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON = 2;
    public static final int DATA_SOURCE_TYPE_CORE_DATA = 3;

    // Always returns the JSON activities class; a configured client of type 1 is passed in, while
    // a null client or another type, for example 3, gets a new Client instead.
    public static ActivitiesOperationsProtocol getActivtiesOperations() {
        ActivitiesOperationsProtocol activitiesOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        // The && short-circuits, so getDataSourceType() is never called when no client is
        // configured.
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            activitiesOperations = new ActivitiesOperationsNorthStarJson(client);
        } else {
            // The fallback builds the same class, bound to a Client made with its no-argument
            // constructor rather than the configured one.
            activitiesOperations = new ActivitiesOperationsNorthStarJson(new Client());
        }
        return activitiesOperations;
    }

    // Same selection as the activities getter, so callers never get null here: a type-1 configured
    // client is passed through and anything else is replaced by a new Client.
    public static AnnouncementOperationsProtocol getAnnouncementOperations() {
        AnnouncementOperationsProtocol announcementsOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            announcementsOperations = new AnnouncementsOperationsNorthStartJSON(client);
        } else {
            announcementsOperations = new AnnouncementsOperationsNorthStartJSON(new Client());
        }
        return announcementsOperations;
    }

    // Declared to return the concrete JSON class rather than an interface, so callers are tied to
    // that class; the client choice follows the usual type-1 test.
    public static AppConfigurationsNorthstarJSON getAppConfigurationOperations() {
        AppConfigurationsNorthstarJSON configurationOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            configurationOperations = new AppConfigurationsNorthstarJSON(client);
        } else {
            configurationOperations = new AppConfigurationsNorthstarJSON(new Client());
        }
        return configurationOperations;
    }

    // Skips the configuration and the type test entirely: the caller's client goes straight to the
    // JSON class, even when it is null or of type 3.
    public static AutoCompleteOperations getAutocompleteOperations(final Client client) {
        return new AutocompleteOperationsNorthstarJSON(client);
    }

    // Returns from each branch rather than through a local, with the usual rule: the configured
    // client if it is of type 1, otherwise a new Client.
    public static BuddyNetworkOperations getBuddyNetworkOperations() {
        Client client = Configuration.getInstance()
                .getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            return new BuddyNetworkOperationsNorthstarJSON(client);
        } else {
            return new BuddyNetworkOperationsNorthstarJSON(new Client());
        }

    }

    // Bug reports always use the JSON class; for example, a configured client of type 2 fails the
    // test, so the report object is built with a new Client, not with that client.
    public static BugReportOperations getBugOperations() {
        BugReportOperations sendBugReportOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            sendBugReportOperations = new BugReportOperationsJson(client);
        } else {
            sendBugReportOperations = new BugReportOperationsJson(new Client());
        }
        return sendBugReportOperations;
    }

    // Calendar access uses the JSON class, given the configured client only when it is present and
    // of type 1.
    public static CalendarOperations getCalendarOperations() {
        CalendarOperations calendarOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            calendarOperations = new CalendarOperationNorthStarJson(client);
        } else {
            calendarOperations = new CalendarOperationNorthStarJson(new Client());
        }
        return calendarOperations;
    }

    // Campaign access follows the same rule; a missing client and a client of another type end up
    // alike, both replaced by a new Client.
    public static CampaignOperations getCampaignOperations() {
        CampaignOperations campaignOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            campaignOperations = new CampaignOperationsImplJson(client);
        } else {
            campaignOperations = new CampaignOperationsImplJson(new Client());
        }
        return campaignOperations;
    }

    // Reads the central server from the configuration, not the client the other getters use, and
    // passes it with the context to the two-argument overload. With no central server, the context
    // is ignored and the JSON class gets a new Client.
    public static ClientOperations getClientOperations(Context context) {
        if (Configuration.getInstance()
                .getCentralServer() != null) {
            return getClientOperations(Configuration.getInstance()
                    .getCentralServer(), context);
        } else {
            return new ClientOperationsNorthstarJSON(new Client());
        }
    }

    // The client must not be null, as its type is read without a check. Types 2 and 3 are tested,
    // and every type other than 3 ends in the JSON class with the given client; for example, type
    // 1 fails both tests and reaches the last branch. Type 3 yields the core-data class, built
    // from the context alone.
    public static ClientOperations getClientOperations(Client client, Context context) {
        if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON) {
            return new ClientOperationsNorthstarJSON(client);
        } else if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_CORE_DATA) {
            return new ClientOperationsCoreData(context);
        } else {
            return new ClientOperationsNorthstarJSON(client);
        }
    }

    // Concierge access: the configured client when present and of type 1, otherwise a new Client,
    // in the same JSON class.
    public static ConciergeOperations getConciergeOperations() {
        ConciergeOperations conciergeOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            conciergeOperations = new ConciergeOperationsNorthstarJSON(client);
        } else {
            conciergeOperations = new ConciergeOperationsNorthstarJSON(new Client());
        }
        return conciergeOperations;
    }

    // Concierge requests follow the same test; no branch returns null, so callers can use the
    // result without checking.
    public static ConciergeRequestsOperations getConciergeRequestOperations() {
        ConciergeRequestsOperations conciergeRequestsOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            conciergeRequestsOperations = new ConciergeRequestNorthStarJson(client);
        } else {
            conciergeRequestsOperations = new ConciergeRequestNorthStarJson(new Client());
        }
        return conciergeRequestsOperations;
    }

    // The usual type-1 test decides whether the dining object gets the configured client or a new
    // Client.
    public static DiningOperations getDiningOperations() {
        DiningOperations diningOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            // Fetches the client from the configuration again rather than passing the local
            // already checked above.
            diningOperations = new DiningOperationsNorthstarJSON(Configuration.getInstance()
                    .getClient());
        } else {
            diningOperations = new DiningOperationsNorthstarJSON(new Client());
        }
        return diningOperations;
    }

    // Returns the extended events protocol, built by the JSON class with the configured type-1
    // client or else a new Client.
    public static EventsOperationsProtocolExtended getEventOperationsExtended() {
        EventsOperationsProtocolExtended eventOperationsExtended;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            eventOperationsExtended = new EventOperationsNorthStarJsonExtended(client);
        } else {
            eventOperationsExtended = new EventOperationsNorthStarJsonExtended(new Client());
        }
        return eventOperationsExtended;
    }

    // Feed access follows the same rule; a client whose type is 2 or 3 is dropped in favour of a
    // new Client.
    public static FeedOperationsProtocol getFeedOperations() {
        FeedOperationsProtocol feedOperationsProtocol;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            feedOperationsProtocol = new FeedOperationsNorthsStarJson(client);
        } else {
            feedOperationsProtocol = new FeedOperationsNorthsStarJson(new Client());
        }
        return feedOperationsProtocol;
    }

    // Location access: the configured client only when it exists and has type 1, otherwise a new
    // Client.
    public static LocationOperationsProtocol getLocationOperations() {
        LocationOperationsProtocol locationOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            locationOperations = new LocationOperationsNorthStarJson(client);
        } else {
            locationOperations = new LocationOperationsNorthStarJson(new Client());
        }
        return locationOperations;
    }

    // Lookup access uses the same two-way choice and always returns a non-null JSON lookup object.
    public static LookUpOperationsProtocol getLookUpOperations() {
        LookUpOperationsProtocol lookupOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            lookupOperations = new LookupOperationsNorthStartJSON(client);
        } else {
            lookupOperations = new LookupOperationsNorthStartJSON(new Client());
        }

        return lookupOperations;
    }

    // Only checks that a client is configured and leaves the type decision to the two-argument
    // overload; the check is needed because that overload reads the type without guarding against
    // null. With no client, the JSON class gets a new Client.
    public static MemberOperationsProtocol getMemberOperations(Context context) {

        if (Configuration.getInstance()
                .getClient() != null) {
            // Reads the client from the configuration a second time for the call instead of
            // reusing the value just checked.
            return getMemberOperations(Configuration.getInstance()
                    .getClient(), context);
        } else {
            return new MemberOperationsNorthstarJson(new Client());
        }
    }

    // Requires a non-null client. Type 1 keeps the given client, and type 3 switches to the
    // core-data class built from the context. For example, a type-2 client falls to the last
    // branch, and the JSON class gets a new Client rather than that client.
    public static MemberOperationsProtocol getMemberOperations(Client client, Context context) {
        if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            return new MemberOperationsNorthstarJson(client);
        } else if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_CORE_DATA) {
            return new MemberOperationsCoreData(context);
        } else {
        /*
        * If invalid data source type is given then it should by default also return northstar
        * Implementation
        * */
            return new MemberOperationsNorthstarJson(new Client());
        }
    }

    // Only a type-3 client gives an object, the extended core-data class built from the context;
    // any other type returns null, so callers must check the result. The client must be non-null,
    // since its type is read directly.
    public static MemberOperationsProtocolExtended getMemberOperationsExtended(Client client, Context
            context) {
        if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_CORE_DATA) {
            return new MemberOperationsCoreDataExtended(context);
        } else {
            return null;
        }
    }

    // Notification access with the usual type-1 test, always returning a JSON-backed object.
    public static NotificationOperationsProtocol getNotificationOperations() {
        NotificationOperationsProtocol notificationOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            // The empty braces create an anonymous subclass with no overrides. This branch's
            // object therefore behaves like the class itself, but unlike the fallback branch its
            // getClass() is not NotificationOperationsNorthstarJSON.class.
            notificationOperations = new NotificationOperationsNorthstarJSON(client) {
            };
        } else {
            notificationOperations = new NotificationOperationsNorthstarJSON(new Client());
        }
        return notificationOperations;
    }

    // Open checks follow the same rule: the configured client when present and of type 1, a new
    // Client otherwise.
    public static OpenCheckOperationsProtocol getOpenChecksOperations() {
        OpenCheckOperationsProtocol openCheckOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            openCheckOperations = new ChecksOperationsNorthsStarJson(client);
        } else {
            openCheckOperations = new ChecksOperationsNorthsStarJson(new Client());
        }
        return openCheckOperations;
    }

    // Parking without arguments reads the configured client; a missing or non-type-1 client is
    // replaced by a new Client.
    public static ParkingOperations getParkingOperations() {
        ParkingOperations parkingOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            parkingOperations = new ParkingOperationsJson(client);
        } else {
            parkingOperations = new ParkingOperationsJson(new Client());
        }
        return parkingOperations;
    }

    // Takes the client from the caller and requires it to be non-null. Only type 1 keeps that
    // client; type 3 and every other type give the JSON class with a new Client, so no core-data
    // parking object is built and the context is not read.
    public static ParkingOperations getParkingOperations(Client client, Context context) {
        if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            return new ParkingOperationsJson(client);
        } else if (client.getDataSourceType() == Operations.DATA_SOURCE_TYPE_CORE_DATA) {
            return new ParkingOperationsJson(new Client());
        } else {
            return new ParkingOperationsJson(new Client());
        }
    }

    // Payments follow the usual type-1 test, so a configured type-3 client still yields the JSON
    // payment class, but with a new Client.
    public static PaymentOperations getPaymentOperations() {
        PaymentOperations paymentOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            paymentOperations = new PaymentOperationsNorthstarJSON(client);
        } else {
            paymentOperations = new PaymentOperationsNorthstarJSON(new Client());
        }
        return paymentOperations;
    }

    // Shuttle-driver access from the configured client, with the same test and fallback as the
    // other getters.
    public static ShuttleDriverOperations getShuttleDriverOperations() {
        ShuttleDriverOperations shuttleDriverOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            shuttleDriverOperations = new ShuttleDriverNorthStarJson(client);
        } else {
            shuttleDriverOperations = new ShuttleDriverNorthStarJson(new Client());
        }
        return shuttleDriverOperations;
    }

    // Applies the same null and type-1 test to a caller's client instead of the configured one, so
    // a null argument is accepted and replaced by a new Client.
    public static ShuttleDriverOperations getShuttleDriverOperations(Client client) {
        ShuttleDriverOperations shuttleDriverOperations;
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            shuttleDriverOperations = new ShuttleDriverNorthStarJson(client);
        } else {
            shuttleDriverOperations = new ShuttleDriverNorthStarJson(new Client());
        }
        return shuttleDriverOperations;
    }

    // Side-menu access: the configured type-1 client or a new Client, in the JSON class either
    // way.
    public static SideMenuItemOperationsProtocol getSideMenuOperations() {
        SideMenuItemOperationsProtocol sideMenuOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            sideMenuOperations = new SideMenuItemOperationsNorthsStarJson(client);
        } else {
            sideMenuOperations = new SideMenuItemOperationsNorthsStarJson(new Client());
        }
        return sideMenuOperations;
    }

    // Spa access follows the same two-way rule and never returns null.
    public static SpaOperationsProtocol getSpaOperations() {
        SpaOperationsProtocol spaOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            spaOperations = new SpaOperationsNorthStarJson(client);
        } else {
            spaOperations = new SpaOperationsNorthStarJson(new Client());
        }
        return spaOperations;
    }

    // Both branches pass the configured client itself when one is set; a missing client is
    // replaced with a new Client.
    public static SportsOperations getSportsOperations() {
        SportsOperations sportsOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        // This getter tests for type 2 where its neighbours test type 1. A type-1 client fails it
        // and goes to the else branch, where it is still passed on because it is non-null.
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON) {
            sportsOperations = new SportsReservationsNorthStarJSON(client);
        } else {
            sportsOperations = new SportsReservationsNorthStarJSON(client != null ? client : new Client());
        }
        return sportsOperations;
    }

    // Statements use the usual test; a configured client of type 2 is swapped for a new Client.
    public static StatementOperations getStatementOperations() {
        StatementOperations statementOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            statementOperations = new StatementOperationsNorthstarJSON(client);
        } else {
            statementOperations = new StatementOperationsNorthstarJSON(new Client());
        }
        return statementOperations;
    }

    // Tee times follow the same rule, building the JSON class with the configured type-1 client or
    // a new Client.
    public static TeeTimeOperations getTeeTimeOperations() {
        TeeTimeOperations teeTimeOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            teeTimeOperations = new TeeTimeOperationsNorthstarJson(client);
        } else {
            teeTimeOperations = new TeeTimeOperationsNorthstarJson(new Client());
        }
        return teeTimeOperations;
    }

    // Valet parking follows the same rule: the configured type-1 client, otherwise a new Client.
    public static ValetParkingOperationsProtocol getValetParkingOperations() {
        ValetParkingOperationsProtocol valetParkingOperations;
        Configuration configuration = Configuration.getInstance();
        Client client = configuration.getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            valetParkingOperations = new ValetParkingOperationsNorthsStarJson(client);
        } else {
            valetParkingOperations = new ValetParkingOperationsNorthsStarJson(new Client());
        }
        return valetParkingOperations;
    }

}
