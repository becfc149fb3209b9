/*
 * Declares the callbacks that the Quran viewer's host offers to its overlays and pages: playback
 * control, page and mode switching, and verse actions such as sharing, bookmarking, favouriting,
 * notes, tafseer and translation. VerseOptionsOverlay casts its Context to this type, so any
 * context that builds an overlay must implement it.
 */
package com.developer.quran.ui.viewer;

import com.developer.quran.ui.PagesMode;

import my.gardatra.pageview.data.model.Verse;

public interface HomeInteractionListener {

    /**
     * VerseOptionsOverlay calls this with the selected verse index and a reciter id that is stored
     * in preferences, or with a default reciter when none is stored.
     */
    void playFrom(long verseIndex, long readerId);

    void updatePages();

    void changeMode(PagesMode mode);

    void openSideMenu();

    void redirectTo(int page);

    int getCurrentPage();

    void share(long verseIndex);

    void addVerseToFavourite(long verseIndex);

    void addVerseBookmark(long verseIndex);

    void openTfseer(long verseIndex);

    void openTranslation(long verseIndex);

    void hideSearch(Verse verse);

    void toggleBar();

    void pause();

    void PlayFromTime(int offset);

    void PlayToTime(int offset);

    void openSelectedAyaOptions(Verse verse,int action);

    void resume();

    /**
     * The repeat scope is given as a RepeatMode value: segment, verse or none.
     */
    void setRepeat(int visible, RepeatMode mode);

    void stop();

    void recitePreviousVerse();

    void reciteNextVerse();


    void selectVersePart1(Verse verse);

    void selectVersePart2(Verse verse);

    void selectVerse(Verse verse);

    boolean isPlayingMode();


    long getTimerRemaining();

    void startWithReciter(long readerId);

    Verse getCurrentVerse();

    void addNote(long verseIndex);

    void openSearch();

    void nightMode(boolean isChecked);

    boolean isRepeating();

    boolean isPlaying();

    boolean hasActiveTimer();

    void playFromSegmentStart();

    boolean isPaused();
    void playToAya(long verseIndex);
}
