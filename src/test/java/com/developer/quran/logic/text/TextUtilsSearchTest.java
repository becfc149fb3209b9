/*
 * Checks two static TextUtils methods on fixed strings: ClearSearchText, which gives a query its
 * normal form, and getMatchedSearchText, which wraps each match in a font tag of the given colour.
 */
package com.developer.quran.logic.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search rules of TextUtils: the query's normal form, and the highlight of its matches. */
@RunWith(RobolectricTestRunner.class)
public class TextUtilsSearchTest {

    @Test
    public void clearSearchTextFoldsLetterVariantsAndDropsMarks() {
        assertEquals("الارض امن ابراهيم", TextUtils.ClearSearchText("الأرض آمن إبراهيم"));
        assertEquals("رحمه هدي مومن قاري شيء", TextUtils.ClearSearchText("رحمة هدى مؤمن قارئ شيئء"));
        // Tatweel, hyphen and backtick are dropped, and the double space becomes one.
        assertEquals("الله ab c", TextUtils.ClearSearchText("الـلـه a-b`  c"));
    }

    @Test
    public void aMatchHighlightsTheWholeWordWhateverItsLetterVariantsAndANumberOnlyItsDigits() {
        // The ARGB colour 0xFFFF0000 appears in the tag as #ff0000, without its alpha byte.
        assertEquals("في <font color='#ff0000'>الأرض</font> مبين",
                TextUtils.getMatchedSearchText("في الأرض مبين", "الارض", 0xFFFF0000));
        // each matching word keeps its own letters
        assertEquals("<font color='#ff0000'>السماوات</font> <font color='#ff0000'>والسماء</font>",
                TextUtils.getMatchedSearchText("السماوات والسماء", "السما", 0xFFFF0000));
        assertEquals("142 <font color='#ff0000'>3</font>",
                TextUtils.getMatchedSearchText("142 3", "3", 0xFFFF0000));
    }
}
