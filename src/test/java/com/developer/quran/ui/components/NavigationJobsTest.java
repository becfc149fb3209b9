/*
 * Each test opens the viewer on the sample data, clicks a button of its overlay bar, builds the
 * screen that click started from the recorded intent, and works its lists as a user would. back
 * then hands the finished screen's result to the viewer, and the viewer's current page is checked.
 * The static helpers at the end lay out a list so its rows exist, flatten a row's visible texts
 * with "|" after each, write numbers with the app language's digits and run the main looper.
 * Several of them are public for use by other tests.
 */
package com.developer.quran.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.ui.components.index.IndexActivity;
import com.developer.quran.ui.components.search.SearchActivity;
import com.developer.quran.ui.components.userAnnotations.AnnotationsActivity;
import com.developer.quran.ui.viewer.QuranActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * The navigation jobs from the viewer's own buttons, on the sample data: the index, search (the
 * search screen and the overlay's search box) and the annotations, each ending on the viewer's
 * page of the chosen verse.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {

    @Test
    public void indexListsSurahsAndPartsFiltersByNameAndJumpsToTheVersePage() {
        QuranActivity viewer = startViewer();
        ShadowActivity.IntentForResult opened = click(viewer, R.id.viewerOverlayBarIndex);
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class, opened.intent).setup();
        // idle lets the pager create its pages, whose lists childList then looks up by position.
        idle();

        RecyclerView surahs = childList(index.get(), "position", 0, R.id.index_recycler_view);
        RecyclerView parts = childList(index.get(), "position", 1, R.id.index_recycler_view);
        // The sample data has 28 surahs and all 30 parts.
        assertEquals(28, surahs.getAdapter().getItemCount());
        assertEquals(30, parts.getAdapter().getItemCount());
        // Row 1 is part 2, which starts at Al-Baqarah 142; numbers go through n so their digits
        // match the app language.
        assertEquals("Part " + n(viewer, 2) + "|سورة البقرة " + n(viewer, 142) + "|", texts(row(parts, 1)));

        ((EditText) index.get().findViewById(R.id.inputSearch)).setText("البقرة");
        // Typing the surah name filters the surah list down to one row.
        assertEquals(1, surahs.getAdapter().getItemCount());
        // A surah row reads its number and name, then the part it starts in.
        assertEquals(n(viewer, 2) + " سورة البقرة|Part " + n(viewer, 1) + "|", texts(row(surahs, 0)));

        // Choosing the row finishes the index with a result; back passes it to the viewer, which
        // turns to page 2.
        row(surahs, 0).performClick();
        back(viewer, opened, index);
        assertEquals(2, viewer.getCurrentPage());
    }

    @Test
    public void searchScreenListsNumberAndWordMatchesAndJumpsToThePage() {
        QuranActivity viewer = startViewer();
        ShadowActivity.IntentForResult opened = click(viewer, R.id.viewerOverlayBarSearch);
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, opened.intent).setup();
        EditText box = search.get().findViewById(R.id.inputSearch);
        RecyclerView results = search.get().findViewById(R.id.recyclerView);

        box.setText("3");
        // surah 3, page 3, part 3 and the one quarter of hizb 3
        assertEquals(4, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, results.getVisibility());

        box.setText("الكتاب");
        // Three verses contain the word; row 1 is the one checked.
        assertEquals(3, results.getAdapter().getItemCount());
        TextView verse = row(results, 1).findViewById(R.id.tvSearchText);
        assertEquals("الر تلك آيات الكتاب وقرآن مبين", verse.getText().toString());
        // The coloured span covers exactly the searched word.
        assertEquals("الكتاب", highlighted(verse));

        row(results, 1).performClick();
        back(viewer, opened, search);
        // That verse is on page 16 of the sample data.
        assertEquals(16, viewer.getCurrentPage());
    }

    @Test
    public void overlaySearchBoxListsMatchesAndJumpsToThePage() {
        QuranActivity viewer = startViewer();
        EditText box = viewer.findViewById(R.id.inputSearch);
        RecyclerView results = viewer.findViewById(R.id.rv_searchResults);

        // The overlay's own box searches without opening another screen.
        box.setText("3");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(4, results.getAdapter().getItemCount());
        // the quarter of hizb 3 starts at Al-Baqarah 142, on page 4
        assertEquals("سورة البقرة|" + n(viewer, 142) + "|Page " + n(viewer, 4) + "|سيقول السفهاء من الناس ما ولاهم عن قبلتهم التي كانوا عليها …|",
                texts(row(results, 3)));

        // Choosing a result turns the viewer itself, then empties the box and hides the list.
        row(results, 3).performClick();
        idle();
        assertEquals(4, viewer.getCurrentPage());
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void annotationsListTheMarkedVersesJumpToThemAndSaveAnEditedNote() {
        QuranActivity viewer = startViewer();
        // as the verse options do: Al-Baqarah 142 favourite and bookmarked, a note on Al-Fatihah 2
        VersePersister.toggleFavourite(15, viewer.getResources().getBoolean(R.bool.has_single_favourite_verse));
        VersePersister.bookmarkVerse(15, 1);
        VersePersister.createOrUpdateVerseNote(VersePersister.getVerse(2), "a note");

        ShadowActivity.IntentForResult opened = click(viewer, R.id.viewerOverlayBarBookmark);
        ActivityController<AnnotationsActivity> annotations = Robolectric.buildActivity(AnnotationsActivity.class, opened.intent).setup();
        // Al-Baqarah 142 is both favourite and bookmarked, so those two lists show this same row.
        String baqarah142 = "سورة البقرة: |" + n(viewer, 142) + "|Page " + n(viewer, 4) + "|سيقول السفهاء من الناس ما ولاهم عن قبلتهم التي كانوا عليها …|";
        RecyclerView bookmarks = annotationsTab(annotations.get(), 2);
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        assertEquals(baqarah142, texts(row(bookmarks, 0)));
        RecyclerView notes = annotationsTab(annotations.get(), 1);
        assertEquals(1, notes.getAdapter().getItemCount());
        assertEquals("سورة الفاتحة: |" + n(viewer, 2) + "|Page " + n(viewer, 1) + "|a note|", texts(row(notes, 0)));
        RecyclerView favourites = annotationsTab(annotations.get(), 0);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(baqarah142, texts(row(favourites, 0)));

        // Choosing the favourite sends the viewer to its page, 4.
        row(favourites, 0).performClick();
        back(viewer, opened, annotations);
        assertEquals(4, viewer.getCurrentPage());

        opened = click(viewer, R.id.viewerOverlayBarBookmark);
        annotations = Robolectric.buildActivity(AnnotationsActivity.class, opened.intent).setup();
        // Item 0 of the note's menu edits it: the screen finishes, the viewer turns to
        // Al-Fatihah's page 1, and the note dialog is the latest one shown.
        chooseFromMenu(row(annotationsTab(annotations.get(), 1), 0), 0 /* edit */);
        back(viewer, opened, annotations);
        assertEquals(1, viewer.getCurrentPage());
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.etAddNoteText)).setText("an edited note");
        note.findViewById(R.id.btnSave).performClick();
        // Save writes the edited text into verse 2's note.
        assertEquals("an edited note", VersePersister.getVerse(2).getNotes());
    }

    // ---------------------------------------------------------------------------------------------

    private static QuranActivity startViewer() {
        Application app = RuntimeEnvironment.getApplication();
        HostServices.bindSoundService(app);
        QuranActivity viewer = Robolectric.buildActivity(QuranActivity.class, new Intent(app, QuranActivity.class)).setup().get();
        // idle runs what the viewer posts during setup before the test touches it.
        idle();
        return viewer;
    }

    /**
     * Clicks a view and takes the start-for-result it caused off the shadow's queue; the result is
     * null when the click started nothing that way.
     */
    private static ShadowActivity.IntentForResult click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Hands the finished screen's result to the viewer, as the host does, and lets the viewer act on it. */
    private static void back(Activity viewer, ShadowActivity.IntentForResult opened, ActivityController<? extends Activity> screen) {
        Activity activity = screen.get();
        assertTrue(activity.isFinishing());
        shadowOf(viewer).receiveResult(opened.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The finished screen is taken through the rest of its lifecycle before idle runs the
        // viewer's reaction to the result.
        screen.pause().stop().destroy();
        idle();
    }

    /** The list of the pager page whose fragment has the given position argument. */
    private static RecyclerView childList(Activity activity, String argument, int position, int listId) {
        // The activity's first support fragment holds the pager; its child fragments are the
        // pages, matched by an int argument. A page without a view is skipped, and no match fails
        // the test.
        Fragment pages = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        for (Fragment fragment : pages.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt(argument) == position && fragment.getView() != null)
                return fragment.getView().findViewById(listId);
        }
        throw new AssertionError("no page " + position);
    }

    /** Selects the tab of an annotation list (0 favourites, 1 notes, 2 bookmarks), as a user would, and returns its list. */
    public static RecyclerView annotationsTab(AnnotationsActivity activity, int kind) {
        TabLayout tabs = activity.findViewById(R.id.favourites_fixedTab);
        // kind indexes the title array, so only 0 to 2 are valid; a tab is picked by its shown
        // title, not by its place, and its list is then found by the page_position argument.
        String title = activity.getString(new int[]{R.string.favourites_title, R.string.menu_titles_notes, R.string.title_bookmark}[kind]);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        idle();
        return childList(activity, "page_position", kind, R.id.favourites_RecyclerView);
    }

    /** Opens a row's item menu and picks the item at the given place. */
    public static void chooseFromMenu(View row, int item) {
        row.findViewById(R.id.itemMenuButton_ImageView).performClick();
        // The menu is a popup window whose content is a ListView; the application's latest popup
        // is taken.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The same number is passed as position and as id, and no item view is passed.
        items.performItemClick(null, item, item);
        idle();
    }

    /** The row at a list position, after the list has laid out its rows. */
    public static View row(RecyclerView list, int position) {
        idle();
        // A fixed 720 × 5000 px frame makes the list bind holders for the rows that fit; without a
        // layout pass findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of a row, each followed by "|". */
    public static String texts(View view) {
        // A TextView adds its text and "|" only when it is visible and not empty; a group adds its
        // children's texts in order, so a row holding a name and a number reads "name|number|";
        // any other view adds nothing.
        if (view instanceof TextView)
            return view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "|" : "";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String highlighted(TextView view) {
        Spanned text = (Spanned) view.getText();
        // The first foreground colour span is taken; a text with none fails on the empty array.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** A number in the app language's digits. */
    public static String n(Activity activity, long number) {
        // The number is formatted with the locale the app's language helper reports, so its digits
        // match the ones the views show.
        return String.format(LanguageHelper.getLocale(activity), "%d", number);
    }

    public static void idle() {
        // Runs the main looper 500 ms ahead, so tasks posted with short delays run too, not only
        // those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
