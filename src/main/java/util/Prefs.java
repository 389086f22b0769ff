/*
 * Reads and writes boolean, long and int settings in the shared preferences file named prefs. It
 * reaches the file through AppContext on every call, so AppContext.set must have run first.
 */
package util;

import android.content.SharedPreferences;

/**
 * The app's stored settings: one SharedPreferences file of the application context.
 */
public class Prefs {
    private static final Prefs INSTANCE = new Prefs();

    public static Prefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Looked up again on each call rather than cached; the tests open the same prefs file to
        // check stored keys.
        return AppContext.get().getSharedPreferences("prefs", 0);
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
