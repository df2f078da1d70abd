/*
 * Stores each entry as one file under cacheDir/DataCache, named after the key's hash code. The
 * file holds an 8-byte expiry time in milliseconds (-1 for none), followed by the payload. Strings
 * are stored as UTF-8 bytes and other values through Java serialization. Every put goes through
 * write, and the getters go through read, which drops expired files. Instances are shared per
 * directory through get.
 */
package com.calrarel.guest.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small disk cache in the app's cache folder: strings and Serializable objects by key, each
 * with an optional lifetime in seconds, after which it reads as absent.
 */
public class DataCache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Holds one cache per directory path, so every caller for the same context folder shares one
     * instance.
     */
    private static final Map<String, DataCache> INSTANCES = new HashMap<>();
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        // Creates the folder if it is missing, so that later writes have somewhere to go.
        dir.mkdirs();
    }

    public static synchronized DataCache get(Context context) {
        File dir = new File(context.getCacheDir(), "DataCache");
        DataCache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new DataCache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // A String argument picks this overload over the Serializable one and skips serialization.
        // Such an entry must be read back with getAsString, because getAsObject cannot deserialize
        // raw bytes and returns null.
        write(key, value.getBytes(UTF8), -1);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * saveTime is in seconds; 0 or less means the entry never expires.
     */
    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // If serialization fails, nothing is written, so any earlier entry under the key
            // stays.
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when there was no file for the key.
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data, int saveTime) {
        // Example: saveTime 60 gives now + 60000 ms. The long multiplier keeps large values from
        // overflowing int.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expiry);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiry = in.readLong();
            // Only positive expiry times are checked, so -1 entries live until they are removed or
            // overwritten.
            if (expiry > 0 && System.currentTimeMillis() > expiry) {
                // The stream is closed before the delete so the file is no longer open. The try
                // block's later close has no further effect.
                in.close();
                file.delete();
                return null;
            }
            // The payload length is the file size minus the 8-byte header; for example, a 20-byte
            // file holds 12 bytes.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
