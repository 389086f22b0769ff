/*
 * Registers itself with ReminderManager at startup and, each time the reminder calls doWork,
 * decides whether to push a daily lesson. A push needs the download-enabled preference, a local
 * hour from 8 to 21, and enough minutes since the last push. The lesson screen is then started on
 * the main thread with a random tip's text.
 */
package com.galrifen.lesson;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import util.AppContext;
import util.AppUtils;
import util.BaseApplication;
import util.DebugLog;
import util.RemoteConfig;

import java.util.Calendar;
import java.util.HashMap;

import com.ht.commons.reminder.ReminderManager;

import lesson.tips.AppPrefs;
import lesson.tips.Tip;
import lesson.tips.TipRepository;

public class LessonApplication extends BaseApplication implements ReminderManager.Callback {
    /**
     * Casts the shared application context, so it holds only while LessonApplication is the app's
     * Application class.
     */
    public static LessonApplication getInstance() {
        return (LessonApplication) AppContext.get();
    }

    @Override
    public void doWork() {
        //Log
        HashMap<String, String> params = new HashMap<>();
        params.put("OS_Version", "" + Build.VERSION.SDK_INT);
        AppUtils.logEventWithParams("Do_Work", params);
        //Check if download enabled
        if (AppPrefs.isDownloadEnabled()) {
            //Check time acceptable
            Calendar calendar = Calendar.getInstance();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            // && binds tighter than ||, so this returns outside 8:00 to 21:59, or when consent is
            // missing and background use is restricted.
            if (hours < 8 || hours > 21
                    || !AppUtils.hasConsent() && AppContext.isBackgroundRestricted())
                return;
            //Check interval
            long time = System.currentTimeMillis();
            long lastDownloadShowTime = AppPrefs.getDownloadShowTime();
            // The remote value is in minutes with a default of 420: 420 * 60 * 1000 = 25,200,000
            // ms, or seven hours, so a push last shown eight hours ago (28,800,000 ms) passes.
            if (time - lastDownloadShowTime > RemoteConfig.getInstance().getInt(420
                    , "Data", "DailyFactInterval") * 60*1000) {
                // Stamped before posting, so the interval restarts even when no tip is found or
                // the activity fails to start.
                AppPrefs.setDownloadShowTime(System.currentTimeMillis());
                //Show
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.d("reminder:", "reminder work start");
                        Intent intent = new Intent(AppContext.get(), DailyLessonActivity.class);
                        Tip tip = TipRepository.getInstance().pickRandomTip();
                        if (tip == null) {
                            DebugLog.d("dailyriddle", "riddle = null");
                            AppUtils.logEvent("No_Tips_To_Push");
                            return;
                        }
                        intent.putExtra("EXTRA_KEY_RIDDLE", tip.getText());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DebugLog.d("dailyriddle", "riddle = " + tip.getText());
                        try {
                            AppContext.get().startActivity(intent);
                            //Log
                            HashMap<String, String> params = new HashMap<>();
                            params.put("OS_Version", "" + Build.VERSION.SDK_INT);
                            AppUtils.logEventWithParams("Daily_Tips_Pushed_Work_Runtime", params);
                        } catch (Exception e) {
                            AppUtils.logEvent("Start_Activity_Failed");
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the tip repository singleton before the reminder is registered and started.
        TipRepository.getInstance();
        ReminderManager.getInstance().register(this).start();
    }
}
