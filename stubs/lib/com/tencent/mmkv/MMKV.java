/*
 * Stand-in for MMKV (com.tencent.mmkv): the library is served, but its native library does not
 * load on a JVM. A small key-value store with the members the app calls: each id is one
 * properties file under the root dir that initialize sets, written again on every change, so a
 * store opened later in the process or after a restart reads the same values.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static String rootDir;
    /** One open store per file, so every caller of an id shares its values. */
    private static final Map<String, MMKV> opened = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /**
     * Sets the root dir to "mmkv" under the app's files dir and returns it.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        synchronized (opened) {
            rootDir = dir.getAbsolutePath();
            opened.clear();
        }
        return rootDir;
    }

    /**
     * The mode argument is ignored in this stub. The real MMKV uses MULTI_PROCESS_MODE to lock the
     * store across processes. Here a store is shared only inside this process, through the opened
     * map keyed by file path.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (opened) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File file = new File(rootDir, mmapID + ".properties");
            MMKV kv = opened.get(file.getPath());
            if (kv == null) {
                kv = new MMKV(file);
                opened.put(file.getPath(), kv);
            }
            return kv;
        }
    }

    public synchronized String getString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        String value = values.getProperty(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public synchronized long getLong(String key, long defValue) {
        String value = values.getProperty(key);
        try {
            return value == null ? defValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * A null value removes the key.
     */
    public MMKV putString(String key, String value) {
        return put(key, value);
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public MMKV putLong(String key, long value) {
        return put(key, String.valueOf(value));
    }

    /**
     * Every change rewrites the whole properties file through a temporary file and a rename. The
     * real MMKV instead appends the change to its memory-mapped file.
     */
    private synchronized MMKV put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("cannot write " + file);
        }
        return this;
    }
}
