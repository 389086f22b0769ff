/*
 * Upsell screen whose buy button passes this activity and the pro in-app product id to the
 * application's purchase method; the skip button just closes. Both taps are logged.
 */
package com.galrifen.lesson;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import util.AppContext;
import util.AppUtils;

public class PremiumActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // Tapping buy does not close the screen; only skip calls finish.
        TextView enableButton = findViewById(R.id.enable_button);
        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Premium_Buy_Premium_Clicked");
                ((LessonApplication)AppContext.get()).purchase(PremiumActivity.this, BuildConfig.SKU_PRO_INAPP);
            }
        });
        TextView skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Premium_Close_Clicked");
                finish();
            }
        });
        // Both buttons get the same bold font, which AppUtils loads from the given path.
        enableButton.setTypeface(AppUtils.loadTypeface("fonts/TradeGothicLTStd-Bold.otf", AppContext.get()));
        skipButton.setTypeface(AppUtils.loadTypeface("fonts/TradeGothicLTStd-Bold.otf", AppContext.get()));
    }
}
