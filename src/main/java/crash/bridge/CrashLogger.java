/*
 * Writes the crash bridges' debug, info and warning messages to the system log through one shared
 * instance, all under the tag CrashBridge.
 */
package crash.bridge;

import android.util.Log;

/**
 * Logs the bridges' messages under one tag.
 */
public class CrashLogger {
    private static final String TAG = "CrashBridge";
    private static final CrashLogger LOGGER = new CrashLogger();

    public static CrashLogger getLogger() {
        return LOGGER;
    }

    public void debug(String text) {
        Log.d(TAG, text);
    }

    public void info(String text) {
        Log.i(TAG, text);
    }

    public void warn(String text) {
        Log.w(TAG, text);
    }
}
