/*
 * Holds a fixed proximity UUID, an excluded UUID and a read-only set of further proximity UUIDs,
 * all built once when the class loads. It answers set membership either for a UUID or for a
 * beacon's proximity UUID.
 */
package com.estimote.sdk.util;

import com.estimote.sdk.BeaconIdentifier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Fixed proximity UUIDs used for membership checks.
 */
public class Constants {

    /**
     * Parsed during class initialization, so a malformed literal here would make the first use of
     * the class throw.
     */
    public static final UUID ESTIMOTE_UUID = UUID.fromString("B9407F30-F5F8-466E-AFF9-25556B57FE6D");

    /**
     * Contains exactly the 16 UUIDs added in the static block. ESTIMOTE_UUID is not one of them.
     */
    public static final Set<UUID> KNOWN_UUIDS;

    /**
     * Beacons with this proximity UUID are left out of analytics. It is not one of KNOWN_UUIDS.
     */
    public static final UUID EXCLUDED_PROXIMITY_UUID;

    static {
        // parsed, but not part of the known set
        EXCLUDED_PROXIMITY_UUID = UUID.fromString("8492E75F-4FD6-469D-B132-043FE94921D8");
        // Sized for the 16 entries added below.
        Set<UUID> foundUuids = new HashSet<UUID>(16);
        // Each add goes into a HashSet, so a repeated literal would leave fewer entries than
        // lines.
        foundUuids.add(UUID.fromString("701EB593-43BB-4158-AC1C-54D9A09133E0"));
        foundUuids.add(UUID.fromString("BD29BDE2-0F87-4A61-B951-725B78E64E41"));
        foundUuids.add(UUID.fromString("B3CE1172-59BE-4C8D-83C0-6856738AFC92"));
        foundUuids.add(UUID.fromString("DB960350-17FA-49C5-A9D2-CCD074CB5703"));
        foundUuids.add(UUID.fromString("7F8C3C55-B802-4553-B77B-8833288EE744"));
        foundUuids.add(UUID.fromString("E3D159EF-4C85-46A3-BD6F-9A8094781F05"));
        foundUuids.add(UUID.fromString("6AA2EE50-D6DC-4348-BA3E-C9BEB15B31E6"));
        foundUuids.add(UUID.fromString("D888D8FD-DB03-457B-842A-20A6D5E1EE37"));
        foundUuids.add(UUID.fromString("C2090197-F40D-42E9-96B7-814DC8C55E18"));
        foundUuids.add(UUID.fromString("EF8286AD-9969-404B-9909-9C2326AECC49"));
        foundUuids.add(UUID.fromString("52DDA4F4-913F-4F62-A1CA-F3868020C87A"));
        foundUuids.add(UUID.fromString("F8EF0630-F18F-4513-9A5D-FD5F3CE5142B"));
        foundUuids.add(UUID.fromString("6B77DE6F-9932-4F45-A800-77F80E3C523C"));
        foundUuids.add(UUID.fromString("B1A9D912-4846-4A6E-91F1-E78B4EDF941D"));
        foundUuids.add(UUID.fromString("4E5A3705-ABC0-46EF-BA23-7BA0539F77EE"));
        foundUuids.add(UUID.fromString("9DC38AD4-3CC8-4665-A775-70C7B6E6E97F"));

        // Wrapped as unmodifiable, so callers cannot change the set.
        KNOWN_UUIDS = Collections.unmodifiableSet(foundUuids);
    }

    /**
     * Only the proximity UUID is compared. The rest of the identifier does not affect the result.
     */
    public static boolean isKnownBeacon(BeaconIdentifier id) {
        // A null id throws NullPointerException at getProximityUUID; a null proximity UUID just
        // gives false.
        return KNOWN_UUIDS.contains(id.getProximityUUID());
    }

    public static boolean isKnownUuid(UUID uuid) {
        // The same lookup without a beacon; a null uuid gives false.
        return KNOWN_UUIDS.contains(uuid);
    }
}
