/*
 * Drives the lesson app under Robolectric. It launches activities, clicks their views, and checks
 * the screens started, the events logged under the Event tag and the stored settings. Helpers move
 * the default time zone and the stored show time to put the daily push inside or outside its
 * window, and set category levels to lock or use up tips. The main looper is idled by hand after
 * launches and clicks, so posted fragment changes take effect before the checks.
 */
package com.galrifen.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ht.commons.reminder.ReminderManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import util.AppContext;
import util.Billing;

import lesson.tips.AppPrefs;
import lesson.tips.TipCategory;
import lesson.tips.TipRepository;
import lesson.tips.TipsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LessonAppTest {
    private static final long MINUTE = 60 * 1000;
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        // The time zone and premium state are process-wide, so they are reset here to keep one
        // test's hour or purchase out of the next.
        TimeZone.setDefault(defaultZone);
        Billing.setPremiumForTest(false);
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // AppUtils.logEvent writes under this tag, so the messages are event names with any
        // parameters.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Event")) {
            events.add(item.msg);
        }
        return events;
    }

    private static void idle() {
        // Runs tasks already due without moving the clock, so delayed posts such as the reminder
        // tick stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest started intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Sets the default time zone so that the local hour now is the given one. */
    private static void localHour(int hour) {
        // E.g. wanting hour 12 at 20 UTC gives -8; at 3 UTC it gives 9.
        int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Adding 36 keeps the operand positive for %. So -8 gives 28 % 24 - 12 = -8, 9 gives 45 %
        // 24 - 12 = 9, and 12 at midnight UTC gives -12, which is still local noon.
        offset = (offset + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /**
     * 421 and 419 minutes fall on either side of the interval the tests expect the push to wait
     * between shows.
     */
    private static void pushDue(int minutesAgo) {
        AppPrefs.setDownloadEnabled(true);
        AppPrefs.setDownloadShowTime(System.currentTimeMillis() - minutesAgo * MINUTE);
    }

    /**
     * The tests treat level 2 as used up: no tip comes from such a category.
     */
    private static void useUpAllCategories() {
        for (Object category : TipRepository.getInstance().getCategories()) {
            ((TipCategory) category).setLevel(2);
        }
    }

    private static TipCategory category(int index) {
        return (TipCategory) TipRepository.getInstance().getCategories().get(index);
    }

    /**
     * The idle lets the fragment transactions posted during setup complete.
     */
    private static MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static RecyclerView categoryList(MainActivity main) {
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.mainLayout)).getChildAt(0);
    }

    /**
     * getChildAt counts attached rows, so only rows laid out on screen are reachable; bg is the
     * row's icon ImageView.
     */
    private static View categoryRow(MainActivity main, int index) {
        return categoryList(main).getChildAt(index).findViewById(R.id.bg);
    }

    /**
     * The application is LessonApplication, with 36 categories of three tips each. Advancing one
     * reminder period fires the tick, whose last event is expected to start with Do_Work.
     */
    @Test
    public void appStartLoadsTheTipsAndStartsTheReminder() {
        assertTrue(AppContext.get() instanceof LessonApplication);
        List categories = TipRepository.getInstance().getCategories();
        assertEquals(36, categories.size());
        for (Object category : categories) {
            assertEquals(3, TipRepository.getInstance().getTipsFor(((TipCategory) category).getIdString()).size());
        }
        assertEquals("Life tip 1: a placeholder lesson about life.",
                TipRepository.getInstance().getTipsFor("1").get(0).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReminderManager.PERIOD_MILLIS));
        assertTrue(events().get(events().size() - 1).startsWith("Do_Work"));
    }

    /**
     * A first launch shows the list and opens the enable screen. A launch from the daily card
     * opens nothing and logs Open_From_Daily once per delivered intent, the second time through
     * newIntent.
     */
    @Test
    public void mainScreenShowsCategoriesAndOpensTheEnableScreenOnce() {
        MainActivity main = launchMain();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.mainLayout) instanceof TipsFragment);
        assertEquals(36, categoryList(main).getAdapter().getItemCount());
        int icon = shadowOf(((ImageView) categoryRow(main, 0)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.package_1, icon);
        assertEquals(DailyLessonEnableActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(events().contains("Open_From_Daily"));

        Intent fromDaily = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("is_open_from_daily_fact", true);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, fromDaily).setup();
        // The enable intent was already taken above, so null shows this launch started nothing.
        assertNull(nextStarted());
        assertEquals(1, countEvents("Open_From_Daily"));
        again.newIntent(fromDaily);
        assertEquals(2, countEvents("Open_From_Daily"));
    }

    /**
     * Counts exact matches only, so events with parameters are not counted.
     */
    private static int countEvents(String name) {
        int count = 0;
        for (String event : events()) {
            if (event.equals(name)) {
                count++;
            }
        }
        return count;
    }

    /** Robolectric's Activity.onBackPressed only finishes; Android's pops the fragment back stack first. */
    @Implements(Activity.class)
    public static class ShadowFrameworkBack extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        @Override
        protected void onBackPressed() {
            // directlyOn runs the real Activity.onBackPressed past this shadow, so the fragment
            // back stack is popped before the activity could finish.
            Shadow.directlyOn(activity, Activity.class, "onBackPressed");
        }
    }

    /**
     * Free row 1 opens a TipsFragment for index 1, whose ScrollView holds three QuoteTipArea rows.
     * Back restores the argument-less list and leaves the activity running.
     */
    @Test
    @Config(shadows = ShadowFrameworkBack.class)
    public void freeCategoryOpensItsTipsAndBackReturnsToTheList() {
        MainActivity main = launchMain();
        categoryRow(main, 1).performClick();
        idle();
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.mainLayout);
        assertEquals(1, shown.getArguments().getInt("category_index"));
        ViewGroup tips = (ViewGroup) ((ViewGroup) shown.getView()).getChildAt(0);
        assertEquals(3, tips.getChildCount());
        assertTrue(tips.getChildAt(0) instanceof QuoteTipArea);
        assertEquals("Yourself tip 2: a placeholder lesson about yourself.",
                ((TextView) tips.getChildAt(1).findViewById(R.id.questionTextView)).getText().toString());

        main.onBackPressed();
        idle();
        assertNull(main.getFragmentManager().findFragmentById(R.id.mainLayout).getArguments());
        assertFalse(main.isFinishing());
    }

    /**
     * While unpaid, row 3 opens PremiumActivity and keeps the list. After premium is set, the same
     * row view, bound while unpaid, opens index 3's tips, so the click checks premium when it
     * happens.
     */
    @Test
    public void premiumCategoryIsLockedUntilPaid() {
        MainActivity main = launchMain();
        // Discards the enable screen opened by the first launch.
        nextStarted();
        ImageView locked = (ImageView) categoryRow(main, 3);
        assertEquals(R.drawable.package_4_premium, shadowOf(locked.getDrawable()).getCreatedFromResId());
        locked.performClick();
        idle();
        assertEquals(PremiumActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(main.getFragmentManager().findFragmentById(R.id.mainLayout).getArguments());

        Billing.setPremiumForTest(true);
        assertEquals(R.drawable.package_4, category(3).getImageResource());
        locked.performClick();
        idle();
        assertNull(nextStarted());
        assertEquals(3, main.getFragmentManager().findFragmentById(R.id.mainLayout).getArguments().getInt("category_index"));
    }

    /**
     * Buy only logs under Billing that the purchase is unavailable and leaves the user unpaid;
     * skip finishes the screen.
     */
    @Test
    public void premiumScreenBuyStaysUnpaidAndSkipCloses() {
        Activity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        premium.findViewById(R.id.enable_button).performClick();
        assertEquals("purchase unavailable: " + BuildConfig.SKU_PRO_INAPP, ShadowLog.getLogsForTag("Billing").get(0).msg);
        assertFalse(Billing.isPremium());
        assertFalse(premium.isFinishing());
        premium.findViewById(R.id.skip_button).performClick();
        assertTrue(premium.isFinishing());
    }

    /**
     * Skip runs first, so the false check cannot be a leftover of enable.
     */
    @Test
    public void enableScreenTurnsThePushOnOrLeavesIt() {
        Activity skip = Robolectric.buildActivity(DailyLessonEnableActivity.class).setup().get();
        skip.findViewById(R.id.skip_button).performClick();
        assertTrue(skip.isFinishing());
        assertFalse(AppPrefs.isDownloadEnabled());

        Activity enable = Robolectric.buildActivity(DailyLessonEnableActivity.class).setup().get();
        enable.findViewById(R.id.enable_button).performClick();
        assertTrue(enable.isFinishing());
        assertTrue(AppPrefs.isDownloadEnabled());
    }

    /**
     * At local noon, with the last show 421 minutes back, doWork starts the card. Its tip is
     * expected to be a tip 2 that does not come from the four categories named in the regex, and
     * the show time moves to now.
     */
    @Test
    public void dailyPushStartsTheCardWithAnUnlockedTip() {
        localHour(12);
        pushDue(421);
        LessonApplication.getInstance().doWork();
        idle();
        Intent card = nextStarted();
        assertEquals(DailyLessonActivity.class.getName(), card.getComponent().getClassName());
        String text = card.getStringExtra("EXTRA_KEY_RIDDLE");
        assertTrue(text, text.matches(".* tip 2: .*"));
        assertFalse(text.matches("(Goal|Stay Strong Through Failures|Power|Happiness) .*"));
        assertTrue(AppPrefs.getDownloadShowTime() > System.currentTimeMillis() - MINUTE);
    }

    /**
     * Each doWork misses one condition: 419 minutes is too soon, hours 7 and 22 are outside the
     * push hours, and the switch is off. One null check covers all four, since nextStarted would
     * return any intent they started. Then a background restriction blocks a push that is
     * otherwise due.
     */
    @Test
    public void dailyPushWaitsForItsHoursIntervalAndSwitch() {
        localHour(12);
        pushDue(419);
        LessonApplication.getInstance().doWork();
        localHour(7);
        pushDue(421);
        LessonApplication.getInstance().doWork();
        // The show time from the hour-7 call is still 421 minutes back, since nothing was shown.
        localHour(22);
        LessonApplication.getInstance().doWork();
        localHour(12);
        AppPrefs.setDownloadEnabled(false);
        LessonApplication.getInstance().doWork();
        idle();
        assertNull(nextStarted());

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                .setBackgroundRestricted(true);
        pushDue(421);
        LessonApplication.getInstance().doWork();
        idle();
        assertNull(nextStarted());
    }

    /**
     * With every category used up, a due push starts nothing and logs No_Tips_To_Push.
     */
    @Test
    public void dailyPushLogsWhenNoTipIsLeft() {
        localHour(12);
        pushDue(421);
        useUpAllCategories();
        LessonApplication.getInstance().doWork();
        idle();
        assertNull(nextStarted());
        assertTrue(events().contains("No_Tips_To_Push"));
    }

    /**
     * With even indices used up, twenty picks all return a tip and leave even and premium
     * categories unchanged. They raise the free odd levels by 20 in all, so each pick advances
     * exactly one category by one.
     */
    @Test
    public void pickRandomTipSkipsLockedAndUsedUpCategories() {
        int categories = TipRepository.getInstance().getCategories().size();
        for (int index = 0; index < categories; index += 2) {
            category(index).setLevel(2);
        }
        for (int pick = 0; pick < 20; pick++) {
            assertNotNull(TipRepository.getInstance().pickRandomTip());
        }
        int picked = 0;
        for (int index = 0; index < categories; index++) {
            TipCategory category = category(index);
            if (index % 2 == 0) {
                assertEquals(2, category.getLevel());
            } else if (category.isPremium()) {
                assertEquals(0, category.getLevel());
            } else {
                picked += category.getLevel();
            }
        }
        assertEquals(20, picked);

        // With only 3, 8, 11 and 24 at level 0 and premium on, the pick must be tip 2 of one of
        // the four named categories.
        useUpAllCategories();
        for (int index : new int[] {3, 8, 11, 24}) {
            category(index).setLevel(0);
        }
        Billing.setPremiumForTest(true);
        assertTrue(TipRepository.getInstance().pickRandomTip().getText().matches(
                "(Goal|Stay Strong Through Failures|Power|Happiness) tip 2: .*"));
    }

    /**
     * The card shows the intent's tip and swaps it on a new intent. The disable dialog's negative
     * button keeps the push on, and its positive one turns it off without closing the card. The
     * answer button opens MainActivity marked as coming from the daily card and finishes the card;
     * close logs its event.
     */
    @Test
    public void dailyCardShowsTheTipAndItsButtonsWork() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyLessonActivity.class)
                .putExtra("EXTRA_KEY_RIDDLE", "first");
        ActivityController<DailyLessonActivity> controller = Robolectric.buildActivity(DailyLessonActivity.class, intent).setup();
        DailyLessonActivity card = controller.get();
        TextView text = card.findViewById(R.id.riddle_text_view);
        assertEquals("first", text.getText().toString());
        controller.newIntent(new Intent().putExtra("EXTRA_KEY_RIDDLE", "second"));
        assertEquals("second", text.getText().toString());

        AppPrefs.setDownloadEnabled(true);
        card.findViewById(R.id.disable_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(AppPrefs.isDownloadEnabled());
        card.findViewById(R.id.disable_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(AppPrefs.isDownloadEnabled());
        assertFalse(card.isFinishing());

        card.findViewById(R.id.view_answer_button).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_open_from_daily_fact", false));
        assertTrue(card.isFinishing());
        // Close still logs even though the card is already finishing.
        card.findViewById(R.id.close_button).performClick();
        assertEquals(1, countEvents("Daily_Fact_Close_Clicked"));
    }

    /**
     * Without the tip extra, the card finishes during setup.
     */
    @Test
    public void dailyCardClosesWithoutExtras() {
        assertTrue(Robolectric.buildActivity(DailyLessonActivity.class).setup().get().isFinishing());
    }

    /**
     * The settings land under the prefs file's keys: dl_e for the switch and 4_level for category
     * 3's level. The answer click count, which starts at 1, is stored as
     * PREF_KEY_ANSWER_CLICKED_COUNT, and the rate flag as PREF_KEY_RATE_HAS_SHOWN.
     */
    @Test
    public void settingsAreStoredUnderTheirKeys() {
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        long firstRead = AppPrefs.getDownloadShowTime();
        assertEquals(firstRead, stored.getLong("dl_show_time", 0));
        AppPrefs.setDownloadEnabled(true);
        category(3).setLevel(2);
        assertEquals(1, AppPrefs.getAnswerClickCount());
        AppPrefs.incrementAnswerClickCount();
        AppPrefs.markRateShown();
        assertTrue(stored.getBoolean("dl_e", false));
        assertEquals(2, stored.getInt("4_level", 0));
        assertEquals(2, stored.getInt("PREF_KEY_ANSWER_CLICKED_COUNT", 0));
        assertTrue(stored.getBoolean("PREF_KEY_RATE_HAS_SHOWN", false));
    }
}
