/*
 * Prints, rather than asserts, what a first launch shows. It prints the Application class, the
 * type of view holding the category list and each row's icon resource name. It then prints the
 * activity opened on first launch and every text that activity shows when started with the same
 * intent.
 */
package com.galrifen.lesson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does and prints what the screens show (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup categories = (ViewGroup) main.findViewById(R.id.mainLayout);
        ViewGroup list = (ViewGroup) categories.getChildAt(0);
        System.out.println("MainActivity: " + list.getClass().getSimpleName() + " of the category icons shown:");
        // Only rows the RecyclerView has laid out are its children, so the printout covers the
        // rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.bg);
            int resId = shadowOf(icon.getDrawable()).getCreatedFromResId();
            System.out.println("  row " + i + ": " + main.getResources().getResourceEntryName(resId));
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        System.out.println("Opened on first launch: " + opened.getComponent().getShortClassName());
        // Building the screen from the opened intent gives it the same extras the launch passed.
        Activity enable = Robolectric.buildActivity(DailyLessonEnableActivity.class, opened).setup().get();
        printTexts(enable.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints each TextView's text, buttons included since they
     * extend TextView; other leaf views print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
