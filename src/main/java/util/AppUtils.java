/*
 * Gathers app-wide helpers that pass work on to other code. It writes events to the system log,
 * caches fonts, stores boolean flags through Prefs and builds the consent flag on them. Premium
 * state comes from Billing.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Events, fonts, stored flags, consent and premium state. Events go to the system log under
 * "Event": no analytics service is connected.
 */
public class AppUtils {
    private static final String EVENT_TAG = "Event";
    /**
     * Keyed by asset path and never emptied, so each font file is created at most once per
     * process.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static void logEvent(String name) {
        Log.i(EVENT_TAG, name);
    }

    /**
     * Writes the name, a space, then key=value, e.g. "Open id=3" for name Open, key id and value
     * 3.
     */
    public static void logEvent(String name, String key, String value) {
        Log.i(EVENT_TAG, name + " " + key + "=" + value);
    }

    public static void logEventWithParams(String name, Map<String, String> params) {
        // The map prints through its toString, giving e.g. "Name {k=v}".
        Log.i(EVENT_TAG, name + " " + params);
    }

    /**
     * Loads a font from the assets once; later calls for the same path return the cached one.
     */
    public static Typeface loadTypeface(String path, Context context) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }

    public static boolean isFlagSet(String flag) {
        // A flag that was never set reads false; setFlag only ever stores true.
        return Prefs.getInstance().getBoolean(flag, false);
    }

    public static void setFlag(String flag) {
        Prefs.getInstance().putBoolean(flag, true);
    }

    /**
     * Whether the user consented to background work; stored as the flag "consent".
     */
    public static boolean hasConsent() {
        return isFlagSet("consent");
    }

    public static boolean isPremiumUser() {
        return Billing.isPremium();
    }
}
