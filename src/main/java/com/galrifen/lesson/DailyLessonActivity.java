/*
 * Shows one pushed lesson text full screen with fade transitions. The text comes from the
 * launching intent's extras in loadRiddle, which runs on creation and again whenever a new intent
 * arrives. The buttons close the screen or open the main screen. A third button, after a
 * confirmation dialog, turns off daily pushes by clearing the download-enabled preference that the
 * application's scheduled work checks. If the extras are absent, the screen closes itself.
 */
package com.galrifen.lesson;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import util.Ads;
import util.AppContext;
import util.AppUtils;

import lesson.tips.AppPrefs;

public class DailyLessonActivity extends Activity {

    private TextView riddleTextView;
    private String riddle;
    private String answer;

    /**
     * Set on the first finish call, so later calls (for example a button tap followed by a failed
     * load) return before finishing or running the fade-out again.
     */
    boolean finishRequested;
    @Override
    public void finish() {
        if (finishRequested)
            return;
        finishRequested = true;
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested only below API 26; on newer devices the orientation is left as the
        // manifest or system sets it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        overridePendingTransition(R.anim.fade_in, 0);
        setContentView(R.layout.activity_dailyriddle);
        riddleTextView = findViewById(R.id.riddle_text_view);
        riddleTextView.setTypeface(AppUtils.loadTypeface("fonts/Bitter-Bold.ttf", AppContext.get()));
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppUtils.logEvent("Daily_Fact_Close_Clicked");
            }
        });
        findViewById(R.id.disable_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Disable_Clicked");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DailyLessonActivity.this);
                dialogBuilder.setMessage("Are you sure you want to disable Daily Life Quote Lesson?")
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppUtils.logEvent("Disable_Alert_No_Clicked");
                            }
                        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the flag that LessonApplication.doWork checks before pushing, so
                        // no more lessons are pushed until DailyLessonEnableActivity sets it
                        // again.
                        AppPrefs.setDownloadEnabled(false);
                        AppUtils.logEvent("Disable_Alert_Disable_Clicked");
                    }
                });
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
            }
        });
        findViewById(R.id.view_answer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Daily_Tip_View_More_Clicked");
                Intent intent = new Intent(DailyLessonActivity.this, MainActivity.class);
                // MainActivity.checkDailyFactOpen reads this extra to log the open, and CLEAR_TOP
                // removes any activities stacked above an existing MainActivity in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("is_open_from_daily_fact", true);
                startActivity(intent);
                finish();
            }
        });
        loadRiddle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.getInstance().release(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets loadRiddle read the new extras; getIntent would
        // otherwise keep returning the first one.
        setIntent(intent);
        loadRiddle();
    }

    void loadRiddle() {
        //Load
        try {
            // A missing extras bundle throws here, and the catch closes the screen instead of
            // leaving it without a lesson.
            riddle = getIntent().getExtras().getString("EXTRA_KEY_RIDDLE");
            answer = getIntent().getExtras().getString("EXTRA_KEY_ANSWER");
            //Show
            riddleTextView.setText(riddle);
        } catch (Exception e) {
            finish();
        }
    }
}
