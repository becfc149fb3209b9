/*
 * Carries one Verse reference, stored as given and never changed afterwards.
 */
package my.gardatra.pageview.logic.events;

import my.gardatra.pageview.data.model.Verse;

public class onLongPressEvent {
    private final Verse verse;

    public onLongPressEvent(Verse v) {
        verse = v;
    }

    public Verse getVerse() {
        return verse;
    }
}
