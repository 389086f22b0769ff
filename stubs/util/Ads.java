package util;

import android.app.Activity;

/**
 * Stand-in for the ad SDK, which is not part of this build: it shows no ads, so there is nothing
 * to release.
 */
public class Ads {
    private static final Ads INSTANCE = new Ads();

    public static Ads getInstance() {
        return INSTANCE;
    }

    public void release(Activity activity) {
    }
}
