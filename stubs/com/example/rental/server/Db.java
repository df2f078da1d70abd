// Part of the stand-in backend (see StubServer): its data, in memory, started from seed.json.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class Db {

    public static final long DAY = 24L * 3600 * 1000;

    /** Tables of JSON rows, by name: users, owners, houses, banners, coupons, notices, orders, ... */
    public final JsonObject data;
    /** SMS codes sent, by phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> seedPictures = new HashSet<>();
    private long lastId = 1000;

    public Db(JsonObject data) {
        this.data = data;
        collectPictures(data);
        datesFromDays(data);
    }

    /** A seed key "xAtDay": n becomes "x": the epoch-millisecond string of today plus n days. */
    private static void datesFromDays(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                datesFromDays(item);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new HashSet<>(object.keySet())) {
                if (key.endsWith("AtDay")) {
                    long day = object.remove(key).getAsLong();
                    object.addProperty(key.substring(0, key.length() - 5), String.valueOf(today() + day * DAY));
                } else {
                    datesFromDays(object.get(key));
                }
            }
        }
    }

    public static Db seeded() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                Files.newInputStream(Paths.get("stubs/com/example/rental/server/seed.json")), StandardCharsets.UTF_8)) {
            return new Db(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose key holds the value (compared as text), or null. */
    public JsonObject find(String table, String key, Object value) {
        for (JsonElement row : table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull()
                    && object.get(key).getAsString().equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Today at midnight, local time, in epoch milliseconds. */
    public static long today() {
        return dayOf(now());
    }

    /** Midnight, local time, of the day the epoch-millisecond time falls on. */
    public static long dayOf(long millis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A reply holding just the code (100 is success). */
    public static JsonObject code(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    public static long getLong(JsonObject object, String key, long fallback) {
        return object.has(key) && !object.get(key).isJsonNull() && !object.get(key).getAsString().isEmpty()
                ? object.get(key).getAsLong() : fallback;
    }

    public static String getString(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    public synchronized String saveFile(String originalName, byte[] bytes) {
        String ext = originalName.contains(".") ? originalName.substring(originalName.lastIndexOf('.')) : "";
        String name = "up" + nextId() + ext;
        files.put(name, bytes);
        return name;
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** An uploaded file, or a plain picture for a seed picture name, or null. */
    public synchronized byte[] file(String name) {
        if (files.containsKey(name)) {
            return files.get(name);
        }
        return seedPictures.contains(name) ? picture(name) : null;
    }

    private static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int color = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void collectPictures(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                collectPictures(entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectPictures(item);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().matches("[\\w-]+\\.(png|jpg)")) {
            seedPictures.add(element.getAsString());
        }
    }
}
