package com.artifex.mupdfdemo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodingManagerTest {

    @Test
    public void aQueryInPlainLettersIsAlsoSearchedShapedAndWithItsLigatures() {
        EncodingManager.init("book.pdf");
        List<String> possibilities = EncodingManager.instance().getEncodedPossibilities("السلام");
        assertEquals("السلام", possibilities.get(0));
        // The lam-alef ligatures of the table, alone and final.
        assertTrue(possibilities.contains("\u0627\u0644\u0633\uFEFB\u0645"));
        assertTrue(possibilities.contains("\u0627\u0644\u0633\uFEFC\u0645"));
        // The whole word shaped, as a word alone, after a joining letter and before one.
        assertTrue(possibilities.contains("\uFE8D\uFEDF\uFEB4\uFEFC\uFEE1"));
        assertTrue(possibilities.contains("\uFE8E\uFEDF\uFEB4\uFEFC\uFEE1"));
        assertTrue(possibilities.contains("\uFE8D\uFEDF\uFEB4\uFEFC\uFEE3"));
        assertEquals("السلام", EncodingManager.instance().unShapeArabicCharacters("\uFE8D\uFEDF\uFEB4\uFEFC\uFEE1"));
    }
}
