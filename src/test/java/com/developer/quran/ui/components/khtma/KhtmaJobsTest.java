/*
 * Drives the khatma screens as reached from the home screen: the plan list, the adding screen with
 * its two pager pages, the following screen and the du'a screen. Each next screen is built from
 * the intent its opener recorded. openFollowing and openAdding only peek at that intent, so it
 * stays queued until returnResult takes it and hands the finished screen's result back to the
 * list. Plans are stored through KhtmaPersistor, and freshStart resets the language, the database
 * and the static DAO before each test. Day and pages-a-day figures come from the 32-page sample,
 * rounded up.
 */
package com.developer.quran.ui.components.khtma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.artifex.mupdfdemo.database.PdfDatabaseHelper;
import com.developer.quran.R;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.DuaaPersistor;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.HomeActivity;
import com.developer.quran.ui.components.khtma.activities.KhtmaActivity;
import com.developer.quran.ui.components.khtma.activities.KhtmaAddingActivity;
import com.developer.quran.ui.components.khtma.activities.KhtmaDuaaActivity;
import com.developer.quran.ui.components.khtma.activities.KhtmaFollowingActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.languagehelperlib.Languages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The khatma plans as a user reaches them: from the home screen's khatma button, on the sample
 * moshaf (32 pages).
 */
@RunWith(RobolectricTestRunner.class)
public class KhtmaJobsTest {

    /**
     * English chosen at the first launch, and a fresh database, as a new process would have: the
     * helper and the DAO of an earlier test outlive its files.
     */
    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    public static void freshStart() throws Exception {
        // A throwaway activity carries the language change that the splash would make.
        LanguageHelper.changeLanguageFromSplash(Robolectric.buildActivity(Activity.class).setup().get(), new Languages("en"));
        // The database helper is set up again on this test's application.
        PdfDatabaseHelper.init(RuntimeEnvironment.getApplication());
        Field dao = Khtma.class.getDeclaredField("sDao");
        dao.setAccessible(true);
        // Clearing the static field makes the next Khtma access build its DAO again on the new
        // database.
        dao.set(null, null);
    }

    /**
     * Making plans: a plan by duration and one by pages a day are listed, and stay after a
     * recreation.
     */
    @Test
    public void listAndCreatePlans() {
        ActivityController<KhtmaActivity> plans = openPlans();
        // A fresh database starts with no plans.
        assertEquals(0, rows(plans.get()).size());

        // By duration: one week of the 32 pages
        ActivityController<KhtmaAddingActivity> adding = openAdding(plans.get());
        TabLayout tabs = adding.get().findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        idle();
        // pagerPage finds the page by a view that only that page holds.
        View byDuration = pagerPage(adding.get(), R.id.segDuration);
        byDuration.findViewById(R.id.rbtnOneWeek).performClick();
        // 32 pages over 7 days: 32 / 7 ≈ 4.57, rounded up to 5 pages a day.
        assertEquals("5 pages a day for 7 days", text(byDuration, R.id.tvResult));
        byDuration.findViewById(R.id.btnStartKhtma).performClick();
        // Starting asks for a name in a dialog; confirming saves the plan and finishes the adding
        // screen, whose result returnResult hands to the list.
        nameAndConfirm("Week plan");
        returnResult(plans.get(), adding.get());

        // By pages a day: 3 pages a day
        adding = openAdding(plans.get());
        // This page is used without selecting its tab; pagerPage finds it only if the pager
        // already has it attached.
        View byPages = pagerPage(adding.get(), R.id.etExpectedPages);
        ((EditText) byPages.findViewById(R.id.etExpectedPages)).setText("3");
        // 3 pages a day: 32 / 3 ≈ 10.67, rounded up to 11 days.
        assertEquals("You will finish in 11 days", text(byPages, R.id.tvResult));
        byPages.findViewById(R.id.btnStartKhtma).performClick();
        nameAndConfirm("Three a day");
        returnResult(plans.get(), adding.get());

        // After recreation the two rows have to come back from the store.
        plans.recreate();
        idle();
        // Start dates show as day-month-year in the app locale, and both plans start today.
        String today = new SimpleDateFormat("dd-MM-yyyy", LanguageHelper.getLocale(plans.get())).format(new Date());
        List<View> rows = rows(plans.get());
        assertEquals(2, rows.size());
        assertRow(rows.get(0), "Week plan", today, "0%", "7 days");
        assertRow(rows.get(1), "Three a day", today, "0%", "11 days");
    }

    /**
     * Following a plan: reading pages and changing the days update the plan; a finished plan shows
     * the du'a.
     */
    @Test
    public void followPlanToTheDuaa() {
        // 30 days gives ceil(32 / 30) = 2 expected pages.
        store("Ramadan", 30, 0);
        ActivityController<KhtmaActivity> plans = openPlans();
        Activity screen = openFollowing(plans.get(), 0);
        assertEquals("Ramadan", text(screen, R.id.tvKhtmaName));

        // 10 pages read, then the field set to 11: 32 − 10 = 22 pages remain, and 22 / 11 = 2
        // pages a day.
        enterAndConfirm(screen, R.id.etAddPages, "10", R.id.btnAddPages);
        enterAndConfirm(screen, R.id.etEditExpectedPages, "11", R.id.btnEditExpectedPages);
        assertEquals("22", text(screen, R.id.tvRemainingPagesCount));
        assertEquals("11", text(screen, R.id.tvRemainingDurationDaysCount));
        assertEquals("Read 2 pages a day to finish on time", text(screen, R.id.tvResult));

        // Back from the following screen reloads the list
        screen.onBackPressed();
        returnResult(plans.get(), screen);
        // 10 of 32 pages is 31.25%, shown as 31%.
        assertEquals("31%", text(rows(plans.get()).get(0), R.id.tvKhtmaPercentage));
        assertEquals("11 days", text(rows(plans.get()).get(0), R.id.tvKhtmaDuration));

        screen = openFollowing(plans.get(), 0);
        // Adding the other 22 pages completes all 32, so the add-pages area hides and the du'a
        // button shows.
        enterAndConfirm(screen, R.id.etAddPages, "22", R.id.btnAddPages);
        View duaaButton = screen.findViewById(R.id.btnDuaa);
        assertTrue(duaaButton.isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.view_follow_khtma_add_pages).getVisibility());
        duaaButton.performClick();
        Intent duaaIntent = shadowOf(screen).getNextStartedActivity();
        Activity duaa = Robolectric.buildActivity(KhtmaDuaaActivity.class, duaaIntent).setup().get();
        assertEquals(DuaaPersistor.getDuaa(duaa), text(duaa, R.id.tvText));
        assertTrue(text(duaa, R.id.tvText).startsWith("اللهم"));
    }

    /** Deleting a plan: a swiped plan leaves the list and the store; undo brings it back. */
    @Test
    public void swipeDeletesAndUndoRestores() {
        store("First", 30, 0);
        store("Second", 7, 0);
        ActivityController<KhtmaActivity> plans = openPlans();
        RecyclerView list = plans.get().findViewById(R.id.recyclerView);

        swipe(list, list.getChildAt(0));
        assertEquals(1, rows(plans.get()).size());
        assertEquals("Second", text(rows(plans.get()).get(0), R.id.tvKhtmaName));
        // The deletion reaches the store at once, not only the list.
        assertEquals(1, KhtmaPersistor.getKhtmas(plans.get()).size());

        // The undo action is the action view of the support Snackbar.
        View undo = plans.get().findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Undo", ((TextView) undo).getText().toString());
        undo.performClick();
        idle();
        assertEquals(2, rows(plans.get()).size());
        // Undo puts First back in its old first place.
        assertEquals("First", text(rows(plans.get()).get(0), R.id.tvKhtmaName));
        assertEquals(2, KhtmaPersistor.getKhtmas(plans.get()).size());
    }

    // --- the user's steps ---

    public static ActivityController<KhtmaActivity> openPlans() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homeKhatma).performClick();
        // getNextStartedActivity removes the home screen's intent, so the list's own starts are
        // the next ones queued.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<KhtmaActivity> plans = Robolectric.buildActivity(KhtmaActivity.class, intent).setup();
        idle();
        return plans;
    }

    public static Activity openFollowing(KhtmaActivity plans, int row) {
        rows(plans).get(row).performClick();
        // peekNextStartedActivity leaves the intent queued for returnResult.
        Intent intent = shadowOf(plans).peekNextStartedActivity();
        Activity following = Robolectric.buildActivity(KhtmaFollowingActivity.class, intent).setup().get();
        idle();
        return following;
    }

    public static ActivityController<KhtmaAddingActivity> openAdding(KhtmaActivity plans) {
        plans.findViewById(R.id.btnMenu).performClick();
        Intent intent = shadowOf(plans).peekNextStartedActivity();
        ActivityController<KhtmaAddingActivity> adding = Robolectric.buildActivity(KhtmaAddingActivity.class, intent).setup();
        idle();
        return adding;
    }

    /** Hands the finished screen's result to the list, as the host does. */
    public static void returnResult(KhtmaActivity plans, Activity finished) {
        // The finished screen must already be finishing; the started intent taken here is the one
        // its opener peeked at.
        assertTrue(finished.isFinishing());
        Intent started = shadowOf(plans).getNextStartedActivity();
        shadowOf(plans).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The page of the adding screen's pager that holds the given view. */
    public static View pagerPage(Activity adding, int viewId) {
        ViewGroup pager = adding.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(viewId) != null) return pager.getChildAt(i);
        }
        throw new AssertionError("no page with that view");
    }

    private static void nameAndConfirm(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is found by searching the dialog window's views.
        EditText field = findEditText((ViewGroup) dialog.getWindow().getDecorView());
        field.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText findEditText(ViewGroup group) {
        // Depth-first: the first EditText in child order is returned, and null when the tree has
        // none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void enterAndConfirm(Activity screen, int fieldId, String value, int buttonId) {
        ((EditText) screen.findViewById(fieldId)).setText(value);
        screen.findViewById(buttonId).performClick();
        // The button asks for confirmation in a dialog, which its positive button accepts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A finger dragged across the row, from its middle past the list's edge. */
    private static void swipe(RecyclerView list, View row) {
        long down = SystemClock.uptimeMillis();
        // The finger starts at mid-height, a quarter of the way in; ten moves of a tenth of the
        // width each take it to 1.25 widths, e.g. 180 px to 900 px on a 720 px row, past the right
        // edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getLeft() + row.getWidth() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Events are 10 ms apart, so the whole gesture lasts 110 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + step * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + row.getWidth(), y, 0));
        // Ten 100 ms idles give a second of looper time for the swipe animation and the removal
        // after it.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static Khtma store(String title, int days, int donePages) {
        Khtma khtma = new Khtma();
        khtma.setTitle(title);
        khtma.setDateStarting(new Date());
        khtma.setExpectedDurationDays(days);
        // Pages a day are rounded up over the 32 pages: 30 days gives 2 and 7 days gives 5; float
        // division keeps the fraction that ceil needs.
        khtma.setExpectedPages((int) Math.ceil(32f / days));
        khtma.setDonePages(donePages);
        // The plan is saved at once, so a list screen opened afterwards loads it.
        KhtmaPersistor.update(RuntimeEnvironment.getApplication(), khtma);
        return khtma;
    }

    public static List<View> rows(Activity plans) {
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        // Only attached children are seen, and only those holding a name view count as plan rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvKhtmaName) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void assertRow(View row, String name, String start, String percentage, String days) {
        assertEquals(name, text(row, R.id.tvKhtmaName));
        assertEquals(start, text(row, R.id.tvKhtmaStart));
        assertEquals(percentage, text(row, R.id.tvKhtmaPercentage));
        assertEquals(days, text(row, R.id.tvKhtmaDuration));
    }

    public static String text(View parent, int id) {
        // Fails with a cast or null error when the id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idle() {
        // Runs only the tasks due now and does not move the clock, unlike the 500 ms idle of the
        // navigation tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
