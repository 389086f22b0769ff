package l5;

import android.app.Activity;
import android.app.Application;

import j5.AppContext;
import j5.Billing;

/**
 * Base of the app's Application: makes itself the application context and offers purchases.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
    }

    public void purchase(Activity activity, String sku) {
        Billing.purchase(activity, sku);
    }
}
