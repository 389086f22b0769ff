/*
 * Sets itself as the app context on creation and forwards purchases to Billing.
 */
package util;

import android.app.Activity;
import android.app.Application;

/**
 * Base of the app's Application: makes itself the application context and offers purchases.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Prefs reaches its storage through this context.
        AppContext.set(this);
    }

    public void purchase(Activity activity, String sku) {
        Billing.purchase(activity, sku);
    }
}
