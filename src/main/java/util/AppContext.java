/*
 * Keeps the application context in a static field for code that has none of its own; get returns
 * null until set runs.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Holds the application context, set when the application is created.
 */
public class AppContext {
    private static Context context;

    public static Context get() {
        return context;
    }

    public static void set(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Whether the user restricted the app's background work (Android 9 and later).
     */
    public static boolean isBackgroundRestricted() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The SDK check comes first, so isBackgroundRestricted is called only on Android 9 and
        // later; earlier versions answer false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && manager.isBackgroundRestricted();
    }
}
