/*
 * Simulates the phone around the app under Robolectric, with all state held in static fields, so
 * every test shares one phone until reset is called. pump drains the start and stop intents that
 * the shadow application recorded, and it creates, starts or destroys real service instances kept
 * in services by class name. service and push look instances up there too. Beacons added with
 * beacon stay in range until beaconGone. Each quarter-second step of stay delivers one scan result
 * per beacon to every registered scan callback, idles the main looper and then pumps services.
 * Location fixes, push messages and notification taps also go through the shadows and idle the
 * main looper, so the app reacts at once.
 */
package com.normevo.ccreakta;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The phone around the app under Robolectric, for the harness (AppDriver, StartApp) and the tests:
 * it runs the services the app starts (Robolectric records a started service but creates none) and
 * has bound services bound to the real ones; it is the Bluetooth radio (Eddystone beacons in range,
 * found through the Bluetooth LE scanner shadow), the location provider (fixes through the location
 * manager shadow) and the push channel (a message handed to the app's Firebase messaging service).
 * Time on the phone passes with {@link #stay}: scans, timers and fixes run on the phone's clock.
 */
public final class Device {

    /** Namespace of the Eddystone UID frames the beacons send (the club's, any 10 bytes). */
    public static final String NAMESPACE = "edd1ebeac04e5defa017";

    /**
     * Running services by fully qualified class name, in the order they were first created. pump
     * and push add entries, destroy removes them, and reset destroys them in this order.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Beacons in range by Eddystone instance: the advertisement and its signal. */
    private static final Map<String, Beacon> beacons = new LinkedHashMap<>();
    /**
     * Id counter for startCommand that reset never clears, so every start in the run gets a new,
     * higher id.
     */
    private static int startId;

    /**
     * One simulated beacon. Its address and advertisement are fixed when it first comes in range,
     * and later calls to beacon only change rssi.
     */
    private static final class Beacon {
        final String address;
        final byte[] advertisement;
        int rssi;

        Beacon(String address, byte[] advertisement, int rssi) {
            this.address = address;
            this.advertisement = advertisement;
            this.rssi = rssi;
        }
    }

    private Device() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A phone just switched on: no services running, Bluetooth LE on, no beacon around, the
     * microphone allowed.
     */
    public static void reset() {
        // Every controller is destroyed before the map is cleared. A destroy that throws is
        // swallowed, so one failing service cannot keep the others alive into the next test.
        for (ServiceController<? extends Service> controller : services.values()) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        services.clear();
        // Beacons leave without a final advertisement, and startId keeps counting.
        beacons.clear();
        // A bound service is the real one (BeaconManager binds the Estimote BeaconService).
        System.setProperty("robolectric.bindRealServices", "true");
        // The package manager reports the Bluetooth LE feature and the adapter reports itself
        // enabled, so a scanner is available to advertise.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The member has let the app use the microphone: the api.ai SDK's mic button checks it
        // before it starts the phone's speech recognizer (AppDriver.say speaks to that recognizer).
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the services the app started, stops those stopped; true when anything changed. */
    public static boolean pump() {
        // True as soon as one service was started or destroyed in this pass.
        boolean changed = false;
        Intent intent;
        // Started intents are drained until none remain. An intent without a component is consumed
        // and skipped.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            // Only the first start of a class builds and creates it with that intent. Later starts
            // reuse the instance, so onCreate runs once and onStartCommand runs once per start.
            if (controller == null) {
                controller = Robolectric.buildService(serviceClass(name), intent).create();
                services.put(name, controller);
            }
            // Each start passes flags 0 and the next startId.
            controller.withIntent(intent).startCommand(0, ++startId);
            changed = true;
        }
        // A stopService intent destroys the matching running service. An intent with no component,
        // or for a service that is not running, changes nothing.
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            changed |= destroy(intent.getComponent() == null ? null : intent.getComponent().getClassName());
        }
        // The key set is copied because destroy removes entries while the loop runs. Services that
        // called stopSelf are destroyed here.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                changed |= destroy(name);
            }
        }
        return changed;
    }

    private static boolean destroy(String name) {
        // A null name or an unknown name returns false without touching any service.
        ServiceController<? extends Service> controller = name == null ? null : services.remove(name);
        if (controller == null) {
            return false;
        }
        controller.destroy();
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            // Loads the class named in the intent or manifest. A missing class becomes an
            // IllegalStateException that wraps the ClassNotFoundException.
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running service of that class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> cls) {
        // The lookup uses the exact class name, so it only finds instances that pump or push
        // created for that very class.
        ServiceController<? extends Service> controller = services.get(cls.getName());
        return controller == null ? null : (T) controller.get();
    }

    // ------------------------------------------------------------------ Bluetooth beacons

    /** An Eddystone beacon (UID frame with that 6-byte instance, as hex) comes in range. */
    public static void beacon(String instance, int rssi) {
        // Instance keys are lowercased, so "ABC" and "abc" are the same beacon. A beacon already
        // in range only gets the new rssi.
        Beacon known = beacons.get(instance.toLowerCase());
        if (known != null) {
            known.rssi = rssi;
            return;
        }
        // The address comes from how many beacons are in range. With two already present, size 2
        // gives (2>>8)&0xFF = 0 and 2&0xFF = 2, so the address ends in 00:02.
        String address = String.format("C0:FF:EE:00:%02X:%02X", (beacons.size() >> 8) & 0xFF, beacons.size() & 0xFF);
        beacons.put(instance.toLowerCase(), new Beacon(address, eddystoneUid(NAMESPACE, instance), rssi));
    }

    /** The beacon goes out of range (or all of them, for null). */
    public static void beaconGone(String instance) {
        // Passing null clears every beacon. Otherwise the lowercased instance is removed, and an
        // unknown one is ignored.
        if (instance == null) {
            beacons.clear();
        } else {
            beacons.remove(instance.toLowerCase());
        }
    }

    /** The advertisement of an Eddystone UID frame: flags, the Eddystone service UUID and its data. */
    static byte[] eddystoneUid(String namespace, String instance) {
        // hex zero-pads or cuts the texts to exactly 10 and 6 bytes.
        byte[] ns = hex(namespace, 10);
        byte[] id = hex(instance, 6);
        // The array holds 31 bytes: three length-prefixed structures of 3, 4 and 24 bytes. Each
        // starts with a length byte that counts the bytes after it (2, 3 and 23).
        byte[] out = new byte[3 + 4 + 24];
        int i = 0;
        out[i++] = 2; out[i++] = 0x01; out[i++] = 0x06;
        out[i++] = 3; out[i++] = 0x03; out[i++] = (byte) 0xAA; out[i++] = (byte) 0xFE;
        out[i++] = 23; out[i++] = 0x16; out[i++] = (byte) 0xAA; out[i++] = (byte) 0xFE;
        out[i++] = 0x00; out[i++] = (byte) -59;
        // The namespace fills offsets 13 to 22 and the instance fills 23 to 28. The last two bytes
        // stay zero inside the 24-byte structure.
        System.arraycopy(ns, 0, out, i, 10);
        i += 10;
        System.arraycopy(id, 0, out, i, 6);
        return out;
    }

    /**
     * Reads two hex digits per byte from the start of the text. A short text leaves trailing
     * zeros, and a long text is cut. For example, "0a1" with length 6 gives 0x0A followed by
     * zeros, because the lone '1' has no pair. A non-hex pair throws NumberFormatException.
     */
    private static byte[] hex(String text, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length && 2 * i + 1 < text.length(); i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** One advertisement of every beacon in range to every running Bluetooth LE scan. */
    private static void advertise() {
        // With no beacon in range, nothing is delivered and no Bluetooth service is looked up.
        if (beacons.isEmpty()) {
            return;
        }
        BluetoothAdapter adapter = ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // The callbacks are copied, so a callback that starts or stops a scan while it handles a
        // result does not change the list being iterated.
        List<ScanCallback> callbacks = new ArrayList<>(shadowOf(scanner).getScanCallbacks());
        for (Beacon beacon : beacons.values()) {
            BluetoothDevice device = adapter.getRemoteDevice(beacon.address);
            // Each result is stamped with the current elapsedRealtimeNanos, so it carries the
            // phone's clock at this step. The same result object goes to every callback.
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(beacon.advertisement), beacon.rssi,
                    SystemClock.elapsedRealtimeNanos());
            for (ScanCallback callback : callbacks) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /**
     * The member stays where they are for millis of the phone's clock, in steps of a quarter second:
     * the beacons in range advertise, scan periods end, timers run and the app answers.
     */
    public static void stay(AppDriver app, long millis) {
        // millis is rounded up to whole quarter seconds. For example, 600 runs steps at 0, 250 and
        // 500, which is 750 ms of clock. Zero or a negative value runs no step but still settles.
        for (long passed = 0; passed < millis; passed += 250) {
            // Advertising comes before the idle, so results are handled within that quarter
            // second. pump comes after it, so services the app started in response run in the same
            // step.
            advertise();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            pump();
            try {
                // A real 10 ms sleep gives threads outside the main looper time to post their
                // work. The following idle then runs that work without moving the clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // An interrupt restores the thread's interrupt flag and returns at once, skipping the
            // final settle.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the last step, AppDriver.settle gets 1000 ms to let the app finish answering.
        app.settle(1000);
    }

    /**
     * The phone's clock reads the time of day ("10:00 AM") from now on: the phone's time zone is
     * set to the offset from UTC that makes it so (the club server here keeps the phone's zone).
     */
    public static void clock(String time) {
        // "10:00 AM" splits into 10, 00 and AM. The hour is taken modulo 12 and PM adds 720, so 12
        // AM is minute 0 and 12 PM is minute 720. Without AM or PM the hour counts as AM.
        String[] parts = time.trim().split("[: ]+");
        int wanted = Integer.parseInt(parts[0]) % 12 * 60 + Integer.parseInt(parts[1])
                + (parts.length > 2 && parts[2].equalsIgnoreCase("PM") ? 720 : 0);
        // The offset is the wanted minute of day minus the current UTC minute, folded into
        // -720..719. For example, wanting 600 at UTC 1380 gives floorMod(600-1380+720, 1440) =
        // 1380, minus 720 is 660, which is GMT+11:00. The seconds of the current minute are
        // ignored.
        int offset = Math.floorMod(wanted - (int) (System.currentTimeMillis() / 60000 % 1440) + 720, 1440) - 720;
        // A fixed GMT offset has no daylight saving and stays the JVM default for the rest of the
        // run. Locale.US keeps the digits ASCII.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(
                String.format(java.util.Locale.US, "GMT%c%02d:%02d", offset < 0 ? '-' : '+', Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    // ------------------------------------------------------------------ location

    /** The member lets the app use the phone's location (fine and coarse). */
    public static void allowLocation() {
        // Grants both permissions, then turns on location and the GPS and network providers.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** A fix from the phone's GPS at that place. */
    public static void location(double latitude, double longitude) {
        // The fix has 5 m accuracy and carries the current wall time and elapsed-realtime time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The shadow delivers the fix to registered listeners, and the idle runs the resulting
        // main looper work now.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ push messages

    /**
     * A push message with that data arrives: Firebase hands it to the app's messaging service (the
     * service the manifest names for com.google.firebase.MESSAGING_EVENT).
     */
    public static void push(Map<String, String> data) {
        // Resolves the app's own service for that action, limited to the app's package. If none is
        // declared, it throws instead of dropping the message.
        Intent filter = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        android.content.pm.ResolveInfo info = app().getPackageManager().resolveService(filter, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest names no service for com.google.firebase.MESSAGING_EVENT");
        }
        String name = info.serviceInfo.name;
        // Reuses a running instance or creates one without a start command. It joins services, so
        // reset destroys it like the others.
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService(serviceClass(name)).create();
            services.put(name, controller);
        }
        // onMessageReceived is called directly on the test thread. If the resolved service is not
        // a FirebaseMessagingService, the cast throws ClassCastException.
        RemoteMessage message = new RemoteMessage.Builder("club@fcm.googleapis.com").setData(data).build();
        ((com.google.firebase.messaging.FirebaseMessagingService) controller.get()).onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The data of a club push message as the app reads it (dao/notification/GCMNotification): the
     * text, a general reference (type and id 0), no parameters, and the badge count 1.
     */
    public static Map<String, String> pushData(String text) {
        // Insertion order is kept, and every value is a string.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", "1");
        data.put("message", text);
        data.put("referenceType", "0");
        data.put("referenceId", "0");
        data.put("parameters", "{}");
        data.put("badge", "1");
        return data;
    }

    /** The notifications showing, newest last. */
    public static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification the shadow manager holds, in its own order.
        return shadowOf(manager).getAllNotifications();
    }

    /** The newest notification that opens something when tapped, or null. */
    public static Notification newestNotification() {
        Notification newest = null;
        for (Notification notification : notifications()) {
            // Only notifications with a content intent count. Because the test uses >=, the later
            // one in the list wins a tie on when.
            if (notification.contentIntent != null && (newest == null || notification.when >= newest.when)) {
                newest = notification;
            }
        }
        return newest;
    }

    /** Each notification showing as "title: text". */
    public static List<String> describeNotifications() {
        List<String> out = new ArrayList<>();
        for (Notification notification : notifications()) {
            // A missing title or text prints as "null" through string concatenation.
            out.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return out;
    }

    /** The member taps the notification: its content intent is sent (the app opens its activity). */
    public static void tap(AppDriver app, Notification notification) {
        PendingIntent intent = notification.contentIntent;
        if (intent == null) {
            throw new AssertionError("the notification opens nothing");
        }
        // A notification's task stack opens its last activity; the parents come on back.
        List<Intent> saved = shadowOf(intent).getSavedIntents() == null ? null : java.util.Arrays.asList(shadowOf(intent).getSavedIntents());
        Intent top = saved == null || saved.isEmpty() ? shadowOf(intent).getSavedIntent() : saved.get(saved.size() - 1);
        // A copy of the intent gets FLAG_ACTIVITY_NEW_TASK because it is started from the
        // application context, not an activity. The app then settles for 1500 ms.
        app().startActivity(new Intent(top).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle(1500);
    }
}
