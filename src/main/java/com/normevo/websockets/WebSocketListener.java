/*
 * Keeps one OkHttp WebSocket connection and bridges it to the EventBus in both directions.
 * Creating an instance with a non-empty host opens the socket with this object as its listener and
 * subscribes the object to WebSocketEvent posts. The socket handle is stored only once onOpen
 * fires. Incoming text is decrypted with nsKey when encryption is on and reposted as RECEIVED,
 * while SEND and DISCONNECT events drive outgoing traffic. On close or failure, resetClient tears
 * the connection down and clears the static instance, so the next getInstance call builds a fresh
 * connection.
 */
package com.normevo.websockets;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;
import com.normevo.websockets.utils.EncryptionDecryption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Instrumented
public class WebSocketListener extends okhttp3.WebSocketListener implements WebSocketOperations {
    private String TAG = WebSocketListener.class.getSimpleName();
    private final String KEY_PACKAGE = WebSocketListener.class.getSimpleName();
    private OkHttpClient client;
    private Request request;
    /**
     * Shared single instance: getInstance fills it and resetClient clears it, and clearing it is
     * the only way a new connection gets made.
     */
    public static WebSocketListener instance;
    private boolean encryptionEnabled = false;
    private String nsKey;
    /**
     * Set in onOpen and cleared in onClosed; whether it is set is what isConnected reports.
     */
    private WebSocket webSocket;

    public WebSocketListener(String host) {
        try {
            // With a null or empty host nothing connects and the object never registers on
            // EventBus, yet getInstance still caches it.
            if (host != null && !host.isEmpty()) {
                client = new OkHttpClient();
                request = OkHttp3Instrumentation.build(new Request.Builder().url(host));
                client.newWebSocket(request, this);
                EventBus.getDefault().register(this);
            }
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    public WebSocketListener(String host, boolean encryptionEnabled, String nsKey) {
        try {
            if (host != null && !host.isEmpty()) {
                client = new OkHttpClient();
                request = OkHttp3Instrumentation.build(new Request.Builder().url(host));
                // The socket opens asynchronously; until onOpen runs, isConnected stays false and
                // sendMessage does nothing.
                client.newWebSocket(request, this);
                EventBus.getDefault().register(this);
                this.encryptionEnabled = encryptionEnabled;
                this.nsKey = nsKey;
            }
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    /**
     * The arguments are used only on the first call, while instance is null; later calls return
     * the cached object whatever host they pass.
     */
    public static WebSocketListener getInstance(String host) {
        if (instance == null) {
            instance = new WebSocketListener(host);
        }
        return instance;
    }
    public static WebSocketListener getInstance(String host, boolean encryptionEnabled, String nsKey) {
        if (instance == null) {
            instance = new WebSocketListener(host, encryptionEnabled, nsKey);
        }
        return instance;
    }
    /**
     * Posts CONNECTION_DISCONNECTED before unregistering, so this object also receives that event,
     * where it matches no switch case. Cancelling the dispatcher and nulling client makes
     * sendMessage a no-op, and nulling instance lets getInstance create a new connection.
     */
    private void resetClient() {
        try {
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.CONNECTION_DISCONNECTED, null));
            EventBus.getDefault().unregister(this);
            client.dispatcher().cancelAll();
            client = null;
            instance = null;
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    private void writeLog(String message) {
    }
    /**
     * Uses the normal closure code 1000; if no socket is open, the null dereference is caught and
     * only logged.
     */
    public void disconnect() {
        try {
            webSocket.close(1000, "App killed");
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    public boolean isConnected() {
        return webSocket != null;
    }
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        try {
            this.webSocket = null;
            writeLog("Closed: " + reason);
            resetClient();
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Answers the peer's close frame with code 1000 so the close handshake completes and
        // onClosed can follow.
        webSocket.close(1000, null);
        writeLog("Closing: " + reason);
    }
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        writeLog("Failure: " + response);
        // Resets before posting the error, so subscribers see CONNECTION_DISCONNECTED first and
        // then ERROR. With a null response the text reads "Unable to connectnull".
        resetClient();
        onMessageError("Unable to connect" + response);
    }
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        onMessageReceived(text);
        writeLog("OnMessage received: " + text);
    }

    /**
     * Binary frames are not forwarded to subscribers.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }
    public void onMessageError(String message) {
        try {
            String result = message;
            // Decryption runs only when encryption is enabled and a key is set; if decryption
            // fails, the failure is logged and no event is posted.
            if (encryptionEnabled && nsKey != null) {
                result = EncryptionDecryption.decrypt(message, nsKey);
            }
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.ERROR, result));
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    @Subscribe
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event.getMessage() != null) {
                // The message type is logged at error level no matter what its type is.
                Log.e(TAG, String.valueOf(event.getMessageType()));
            }
            if (isConnected()) {
                // This subscriber also receives the RECEIVED, ERROR and connection events this
                // class posts itself; they match no case and are ignored. Commands arriving while
                // no socket is open are dropped, so a SEND posted before onOpen is lost.
                switch (event.getMessageType()) {
                    case DISCONNECT:
                        disconnect();
                        break;
                    case SEND:
                        sendMessage(event.getMessage());
                        break;
                }
            }
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    public void onMessageInfo(String response) {
        try {
            String result = response;
            if (encryptionEnabled && nsKey != null) {
                result = EncryptionDecryption.decrypt(response, nsKey);
            }
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.CONNECTION_OPENED, result));
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    public void onMessageReceived(String response) {
        try {
            String result = response;
            if (encryptionEnabled && nsKey != null) {
                result = EncryptionDecryption.decrypt(response, nsKey);
            }
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.RECEIVED, result));
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        try {
            this.webSocket = webSocket;
            // The payload is the HTTP status message of the upgrade response, and it is not
            // decrypted.
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.CONNECTION_OPENED, response.message()));
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
    public void sendMessage(String message) {
        try {
            // Null or empty messages, and calls made while client or socket is null, are ignored
            // without any log.
            if (message != null && !message.isEmpty()) {
                if (client != null && webSocket != null) {
                    String result = message;
                    if (encryptionEnabled && nsKey != null) {
                        result = EncryptionDecryption.encrypt(message, nsKey);
                    }
                    // The possibly encrypted text goes out as a text frame; the boolean that send
                    // returns is not checked.
                    webSocket.send(result);
                    writeLog(result);
                }
            }
        } catch (Exception ex) {
            Log.e(KEY_PACKAGE, ex.getMessage());
        }
    }
}
