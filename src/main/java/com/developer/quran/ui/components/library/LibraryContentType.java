/*
 * Library categories, indexed by pager position through their declaration order.
 */
package com.developer.quran.ui.components.library;

enum LibraryContentType {
    MOSHAF,
    TAFSIR,
    TRANSLATION,
    PDF_BOOK
}
