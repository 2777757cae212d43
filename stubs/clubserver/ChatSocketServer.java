/*
 * Part of the club server stand-in (see ClubServer): the chat web socket the app's
 * com.normevo.websockets.WebSocketListener (OkHttp) connects to, at ws://127.0.0.1:PORT/chat/MEMBER_ID
 * as the club's wsconnection/connect answer gives it. A plain ServerSocket with the RFC 6455
 * handshake and unfragmented text frames (what OkHttp sends), ping/pong and close; one daemon
 * thread a connection. What the frames mean is ChatEndpoints' business.
 */
package clubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChatSocketServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final Pattern PATH = Pattern.compile("^GET /chat/(\\d+)\\S* HTTP/1\\.1$");

    interface Listener {
        void onOpen(Connection connection);

        void onText(Connection connection, String text);

        void onClose(Connection connection);
    }

    /** One member's open socket. */
    static final class Connection {
        final int memberId;
        private final Socket socket;
        private final OutputStream out;
        /** Set when the app sends its frames encrypted; the answers then go out encrypted too. */
        volatile boolean encrypted;

        Connection(int memberId, Socket socket) throws IOException {
            this.memberId = memberId;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(String text) {
            try {
                writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close();
            }
        }

        private synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >>> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) ((long) payload.length >>> shift) & 0xFF);
                }
            }
            out.write(payload);
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private final Listener listener;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;

    ChatSocketServer(Listener listener) {
        this.listener = listener;
    }

    synchronized int start() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName(ClubServer.HOST));
            daemon("chat-socket-accept", this::accept);
        }
        return serverSocket.getLocalPort();
    }

    synchronized void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Connection connection : connections) {
            connection.close();
        }
    }

    List<Connection> connections() {
        return connections;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                daemon("chat-socket", () -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Connection connection = null;
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            Matcher path = PATH.matcher(requestLine);
            if (key == null || !path.matches()) {
                socket.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            connection = new Connection(Integer.parseInt(path.group(1)), socket);
            connections.add(connection);
            listener.onOpen(connection);
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int first = data.readUnsignedByte();
                int second = data.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) {
                    length = data.readUnsignedShort();
                } else if (length == 127) {
                    length = data.readLong();
                }
                byte[] mask = new byte[4];
                // An unmasked frame is read as it is, whereas RFC 6455 has a server close the
                // connection when any frame from a client is not masked.
                if ((second & 0x80) != 0) {
                    data.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Only the opcode is read from the first byte, so the FIN and reserved bits are
                // not checked. Only close, ping and text frames have an effect here, and
                // continuation and binary frames are read and dropped. RFC 6455 instead joins
                // continuation frames to the message they continue and fails the connection on
                // reserved bits set without an extension.
                int opcode = first & 0x0F;
                if (opcode == 0x8) {
                    connection.writeFrame(0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    connection.writeFrame(0xA, payload);
                } else if (opcode == 0x1) {
                    listener.onText(connection, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // the app went away: the connection ends below
        } finally {
            if (connection != null) {
                connections.remove(connection);
                connection.close();
                listener.onClose(connection);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    private static void daemon(String name, Runnable work) {
        Thread thread = new Thread(work, name);
        thread.setDaemon(true);
        thread.start();
    }
}
