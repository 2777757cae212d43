/*
 * Part of the club server stand-in (see ClubServer): the seed data and the state of one run.
 * Seed files are read from the file system, stubs/clubserver/seed/NAME.json relative to the
 * project folder (the working directory of mvn and of the README's commands), or from the folder
 * named by the System property clubserver.seed.dir; when neither has the file, the class path
 * resource clubserver/seed/NAME.json is tried. Each file is read once per server and then kept
 * in memory: handlers change these JSON trees in place, so what the app posts shows up when it
 * reads it back, until the server is made anew. A name with no file starts empty.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class Seed {
    private final Path dir;
    private final Map<String, JsonElement> loaded = new HashMap<>();

    public Seed(Path dir) {
        this.dir = dir;
    }

    public static Seed load() {
        String property = System.getProperty("clubserver.seed.dir");
        return new Seed(property != null ? Paths.get(property) : Paths.get("stubs", "clubserver", "seed"));
    }

    public Path dir() {
        return dir.toAbsolutePath();
    }

    /** The kept tree of NAME.json, or null when there is no such file. */
    public synchronized JsonElement get(String name) {
        if (!loaded.containsKey(name)) {
            loaded.put(name, read(name));
        }
        return loaded.get(name);
    }

    /** NAME.json as an object; an empty object (kept for the run) when there is no file. */
    public synchronized JsonObject object(String name) {
        JsonElement element = get(name);
        if (element == null || !element.isJsonObject()) {
            element = new JsonObject();
            loaded.put(name, element);
        }
        return element.getAsJsonObject();
    }

    /** NAME.json as an array; an empty array (kept for the run) when there is no file. */
    public synchronized JsonArray array(String name) {
        JsonElement element = get(name);
        if (element == null || !element.isJsonArray()) {
            element = new JsonArray();
            loaded.put(name, element);
        }
        return element.getAsJsonArray();
    }

    /** The array under key in NAME.json's object; created empty when missing. */
    public synchronized JsonArray array(String name, String key) {
        JsonObject object = object(name);
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The first object of the array whose field equals value (numbers and text compared as text). */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                JsonElement got = element.getAsJsonObject().get(field);
                if (got != null && got.isJsonPrimitive() && text(got).equalsIgnoreCase(String.valueOf(value))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** One more than the largest number in field over the array (at least start). */
    public static int nextId(JsonArray array, String field, int start) {
        int next = start;
        for (JsonElement element : array) {
            if (element.isJsonObject() && element.getAsJsonObject().has(field)) {
                try {
                    next = Math.max(next, element.getAsJsonObject().get(field).getAsInt() + 1);
                } catch (RuntimeException ignored) {
                    // not a number
                }
            }
        }
        return next;
    }

    private static String text(JsonElement primitive) {
        if (primitive.getAsJsonPrimitive().isNumber()) {
            double number = primitive.getAsDouble();
            if (number == Math.rint(number)) {
                return Long.toString((long) number);
            }
        }
        return primitive.getAsString();
    }

    private JsonElement read(String name) {
        Path file = dir.resolve(name + ".json");
        try {
            if (Files.isRegularFile(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader);
                }
            }
            InputStream in = Seed.class.getClassLoader().getResourceAsStream("clubserver/seed/" + name + ".json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader);
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Club server seed " + name + ".json cannot be read: " + e, e);
        }
        return null;
    }
}
