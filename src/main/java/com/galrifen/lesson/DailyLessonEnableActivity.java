/*
 * One-time prompt, started by MainActivity on first launch, that either turns on daily lesson
 * pushes or skips them; both buttons log an event and close the screen.
 */
package com.galrifen.lesson;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import util.AppUtils;

import lesson.tips.AppPrefs;

public class DailyLessonEnableActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_daily_quote);
        findViewById(R.id.enable_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Daily_Lesson_Enable_Clicked");
                // Sets the preference that LessonApplication.doWork requires before it pushes any
                // lesson.
                AppPrefs.setDownloadEnabled(true);
                finish();
            }
        });
        findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Daily_Lesson_Skip");
                finish();
            }
        });
    }
}
