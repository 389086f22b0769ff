/*
 * Sends debug messages under a tag the caller chooses, and errors under the fixed tag DebugLog, to
 * the system log.
 */
package util;

import android.util.Log;

/**
 * Debug logging to the system log.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String tag, String text) {
        Log.d(tag, text);
    }

    public static void e(String text) {
        Log.e(TAG, text);
    }
}
