// Stand-in for Firebase Instance ID (com.google.firebase.iid): there is no push service here, so
// the device has one fixed push token that the app hands to the club's services like a real one.
// Only the members the app calls.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String TOKEN = "local-push-token";

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The push token of this device. */
    public String getToken() {
        // Always the same fixed string and never null, unlike Firebase, whose token can be null
        // before registration ends.
        return TOKEN;
    }
}
