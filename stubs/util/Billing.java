package util;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing service, which can't be reached here: a purchase is only logged and
 * the user stays unpaid. Only a test's own call to setPremiumForTest makes the user premium.
 */
public class Billing {
    private static boolean premium;

    public static boolean isPremium() {
        return premium;
    }

    public static void purchase(Activity activity, String sku) {
        Log.i("Billing", "purchase unavailable: " + sku);
    }

    public static void setPremiumForTest(boolean paid) {
        premium = paid;
    }
}
