/*
 * Static accessors over the shared Prefs store for a download flag, a download show time, a
 * rate-shown flag and an answer click counter, each kept under its own fixed key.
 */
package lesson.tips;

import util.Prefs;

public abstract class AppPrefs {
    public static boolean isDownloadEnabled() {
        return Prefs.getInstance().getBoolean("dl_e", false);
    }

    public static void setDownloadEnabled(boolean downloadEnabled) {
        Prefs.getInstance().putBoolean("dl_e", downloadEnabled);
    }

    public static long getDownloadShowTime() {
        // The first read stores the current time, so later reads return that first-read time
        // rather than the 0 default until setDownloadShowTime overwrites it.
        if (!Prefs.getInstance().contains("dl_show_time")) {
            Prefs.getInstance().putLong("dl_show_time", System.currentTimeMillis());
        }
        return Prefs.getInstance().getLong("dl_show_time", 0L);
    }

    public static void setDownloadShowTime(long downloadShowTime) {
        Prefs.getInstance().putLong("dl_show_time", downloadShowTime);
    }

    public static boolean isRateShown() {
        return Prefs.getInstance().getBoolean("PREF_KEY_RATE_HAS_SHOWN", false);
    }

    public static void markRateShown() {
        Prefs.getInstance().putBoolean("PREF_KEY_RATE_HAS_SHOWN", true);
    }

    public static void incrementAnswerClickCount() {
        // Read-then-write with no locking; with the default of 1, the first increment stores 2.
        Prefs.getInstance().putInt("PREF_KEY_ANSWER_CLICKED_COUNT", getAnswerClickCount() + 1);
    }

    public static int getAnswerClickCount() {
        // Defaults to 1, not 0, when nothing has been stored yet.
        return Prefs.getInstance().getInt("PREF_KEY_ANSWER_CLICKED_COUNT", 1);
    }
}
