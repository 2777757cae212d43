/*
 * Part of the club server stand-in (see ClubServer): what a handler answers. JSON replies go out
 * in the app's dao.Response wrapper; its codes are "20" success (information), "10" warning and
 * "00" error (isValid() is false only for "00" and "04"). Bytes and text go out as they are.
 */
package clubserver;

public final class Reply {
    public static final String SUCCESS = "20";
    public static final String WARNING = "10";
    public static final String ERROR = "00";

    final String code;
    final String message;
    final Object payload;
    final byte[] bytes;
    final String text;
    final String contentType;

    private Reply(String code, String message, Object payload, byte[] bytes, String text, String contentType) {
        this.code = code;
        this.message = message;
        this.payload = payload;
        this.bytes = bytes;
        this.text = text;
        this.contentType = contentType;
    }

    public static Reply ok(Object payload) {
        return ok(payload, "");
    }

    public static Reply ok(Object payload, String message) {
        return new Reply(SUCCESS, message, payload, null, null, null);
    }

    public static Reply warning(Object payload, String message) {
        return new Reply(WARNING, message, payload, null, null, null);
    }

    /** The app shows the message (response.getResponseMessage()) for an invalid response. */
    public static Reply error(String message) {
        return new Reply(ERROR, message, null, null, null, null);
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(null, null, null, data, null, contentType);
    }

    /** An HTML page; ${...} names are filled in as in JSON replies. */
    public static Reply html(String html) {
        return new Reply(null, null, null, null, html, "text/html; charset=utf-8");
    }
}
