/*
 * Calls registered callbacks on the main thread every fifteen minutes through one shared instance.
 * register fills the list and start posts the repeating tick. Each tick runs the callbacks in
 * registration order, then reposts itself.
 */
package com.ht.commons.reminder;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls each registered callback's doWork once every period, the first time one period after
 * start.
 */
public class ReminderManager {
    /**
     * 15 * 60 * 1000 = 900000 ms; the tests advance the main looper by exactly this much to fire
     * one tick.
     */
    public static final long PERIOD_MILLIS = 15 * 60 * 1000;

    private static ReminderManager instance;

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (Callback callback : callbacks) {
                callback.doWork();
            }
            handler.postDelayed(this, PERIOD_MILLIS);
        }
    };

    public interface Callback {
        void doWork();
    }

    public static ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    public ReminderManager register(Callback callback) {
        // A callback already in the list (by equals) is skipped, so each callback runs at most
        // once per tick; returning this lets register calls chain.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return this;
    }

    /**
     * Starts the periods anew; calling it again does not add a second series.
     */
    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD_MILLIS);
    }
}
