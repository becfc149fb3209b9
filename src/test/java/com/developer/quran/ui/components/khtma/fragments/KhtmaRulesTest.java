/*
 * Checks how the plan screens reckon pages and days on the sample moshaf of 32 pages: the adding
 * screen's two ways of setting a pace, how empty or zero entries are corrected on the adding and
 * following screens, and how pages beyond what remains are refused. Each test opens the plans
 * list, then the adding or following screen, through KhtmaJobsTest's static helpers, which also
 * store plans and read view texts. The last test sends a finished plan's result back to the plans
 * list and reads the plan's row there.
 */
package com.developer.quran.ui.components.khtma.fragments;

import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.enterAndConfirm;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.idle;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.openAdding;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.openFollowing;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.openPlans;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.pagerPage;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.rows;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.store;
import static com.developer.quran.ui.components.khtma.KhtmaJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.developer.quran.R;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.khtma.KhtmaJobsTest;
import com.developer.quran.ui.components.khtma.activities.KhtmaActivity;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reckoning of the adding and following screens, against the sample moshaf's 32 pages.
 */
@RunWith(RobolectricTestRunner.class)
public class KhtmaRulesTest {

    /**
     * The plans list's controller; the adding and following screens, and the rows, are all reached
     * through its activity.
     */
    private ActivityController<KhtmaActivity> plans;

    @Before
    public void setUp() throws Exception {
        // Every test begins from KhtmaJobsTest's fresh start, so no plan from an earlier test is
        // listed.
        KhtmaJobsTest.freshStart();
    }

    @Test
    public void pagesADayFromDurationAndDaysFromPagesADay() {
        plans = openPlans();
        Activity adding = openAdding(plans.get()).get();
        ((TabLayout) adding.findViewById(R.id.tab_layout)).getTabAt(0).select();
        idle();
        // A month is 30 days, so 32 / 30 ≈ 1.07 pages a day, which rounds up to 2.
        View byDuration = pagerPage(adding, R.id.segDuration);
        // the first choice shown is a month; the pages a day are rounded up
        assertEquals("2 pages a day for 30 days", text(byDuration, R.id.tvResult));
        byDuration.findViewById(R.id.rbtnThreeMonths).performClick();
        // 32 / 90 ≈ 0.36, which rounds up to 1 page a day.
        assertEquals("1 pages a day for 90 days", text(byDuration, R.id.tvResult));
        byDuration.findViewById(R.id.rbtnTwoWeek).performClick();
        // 32 / 14 ≈ 2.29, which rounds up to 3 pages a day.
        assertEquals("3 pages a day for 14 days", text(byDuration, R.id.tvResult));

        View byPages = pagerPage(adding, R.id.etExpectedPages);
        EditText pagesADay = byPages.findViewById(R.id.etExpectedPages);
        pagesADay.setText("5");
        // 32 / 5 = 6.4, which rounds up to 7 days.
        assertEquals("You will finish in 7 days", text(byPages, R.id.tvResult));
        // more than the moshaf holds is cut down to its pages
        pagesADay.setText("40");
        assertEquals("32", pagesADay.getText().toString());
        // The entry is cut from 40 to 32, so 32 / 32 gives 1 day.
        assertEquals("You will finish in 1 days", text(byPages, R.id.tvResult));
        pagesADay.setText("");
        // An empty field is reckoned as one page a day, which gives all 32 pages in 32 days.
        assertEquals("You will finish in 32 days", text(byPages, R.id.tvResult));
    }

    @Test
    public void emptyOrZeroEntryBecomesOneWithoutAsking() {
        plans = openPlans();
        Activity adding = openAdding(plans.get()).get();
        View byPages = pagerPage(adding, R.id.etExpectedPages);
        EditText pagesADay = byPages.findViewById(R.id.etExpectedPages);
        // Both entries are corrected to "1" when start is pressed; the field is read straight
        // back, and no dialog is expected.
        for (String entry : new String[]{"", "0"}) {
            pagesADay.setText(entry);
            byPages.findViewById(R.id.btnStartKhtma).performClick();
            assertEquals("1", pagesADay.getText().toString());
        }

        // A stored plan with nothing done, so the following screen's fields can be tried.
        store("Plan", 30, 0);
        plans = openPlans();
        Activity following = openFollowing(plans.get(), 0);
        // Each pair is an entry field and the button that applies it, for the added pages and for
        // the expected pages.
        for (int[] field : new int[][]{{R.id.etAddPages, R.id.btnAddPages}, {R.id.etEditExpectedPages, R.id.btnEditExpectedPages}}) {
            for (String entry : new String[]{"", "0"}) {
                ((EditText) following.findViewById(field[0])).setText(entry);
                following.findViewById(field[1]).performClick();
                assertEquals("1", text(following, field[0]));
            }
        }
        // No dialog was raised for any of the four entries, and the done pages are still 0, so the
        // corrected entries added nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, KhtmaPersistor.getKhtmas(following).get(0).getDonePages());
    }

    @Test
    public void pagesBeyondWhatRemainsAreRefusedAndTheLastPageCompletes() {
        // 30 pages already done leaves 2 of the 32, so 3 is more than remains and 2 finishes the
        // plan.
        Khtma khtma = store("Plan", 30, 30);
        // The start is moved back three days and one minute, so the elapsed time holds three whole
        // days when the last page lands.
        khtma.setDateStarting(new Date(System.currentTimeMillis() - 3 * 86400000L - 60000));
        // The new start date is written back so that the following screen reads it.
        KhtmaPersistor.update(RuntimeEnvironment.getApplication(), khtma);
        plans = openPlans();
        Activity following = openFollowing(plans.get(), 0);

        ((EditText) following.findViewById(R.id.etAddPages)).setText("3");
        following.findViewById(R.id.btnAddPages).performClick();
        // With 3 > 2 the entry is refused by a toast alone: no confirmation dialog opens and the
        // completion view stays hidden.
        assertEquals("You cannot add more pages than are left.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, following.findViewById(R.id.view_follow_khtma_complete_all_pages).getVisibility());

        // The two remaining pages bring the count to 32, which sets the plan's end date and shows
        // the duaa button.
        enterAndConfirm(following, R.id.etAddPages, "2", R.id.btnAddPages);
        Khtma stored = KhtmaPersistor.getKhtma(following, khtma.getId());
        assertEquals(32, stored.getDonePages());
        assertNotNull(stored.getDateEnd());
        assertTrue(following.findViewById(R.id.btnDuaa).isShown());

        // a finished plan's row tells the days it took
        following.onBackPressed();
        // Hands the following screen's result to the plans list so that its rows are rebuilt with
        // the finished plan.
        KhtmaJobsTest.returnResult(plans.get(), following);
        View row = rows(plans.get()).get(0);
        assertEquals("100%", text(row, R.id.tvKhtmaPercentage));
        assertEquals("3 days", text(row, R.id.tvKhtmaDuration));
    }
}
