/*
 * Hosts the tips list in a TipsFragment and logs when the screen was opened from a daily lesson
 * push, both on creation and on later intents. On its first creation it also opens
 * DailyLessonEnableActivity, and a stored flag skips that prompt afterwards.
 */
package com.galrifen.lesson;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.ht.commons.v2.BSV2IronSourceActivity;

import util.AppUtils;

import lesson.tips.TipsFragment;

public class MainActivity extends BSV2IronSourceActivity {
    TipsFragment tipsFragment;

    /**
     * Reads the extra set by DailyLessonActivity's view-more button; with no extras it is a normal
     * launch and nothing is logged.
     */
    void checkDailyFactOpen() {
        if (getIntent().getExtras() == null)
            return;
        if (getIntent().getExtras().getBoolean("is_open_from_daily_fact", false))
            AppUtils.logEvent("Open_From_Daily");
    }

    public static String sharedKey = "p9eef9e@";
    @Override
    protected void onResume() {
        super.onResume();
    }





    @Override
    public void onBackPressed() {
        try {
            FragmentManager f = getFragmentManager();
            // With more than one entry, popping with null and INCLUSIVE empties the whole back
            // stack instead of leaving the activity.
            if ( f.getBackStackEntryCount() > 1 ){
                f.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else
                super.onBackPressed();
        } catch (Exception e) {
            AppUtils.logEvent("onBackPressed error");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tipsFragment = new TipsFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.mainLayout, tipsFragment);
        // Commits even if the activity state was already saved, accepting that this transaction
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
        AppUtils.logEvent("Main_View_Created");
        checkDailyFactOpen();
        if (AppUtils.isFlagSet("enable_daily_tips"))
            return;
        // The flag is set before the prompt starts, so the prompt is shown only once.
        AppUtils.setFlag("enable_daily_tips");
        startActivity(new Intent(this, DailyLessonEnableActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        checkDailyFactOpen();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
