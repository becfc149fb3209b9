/*
 * Immutable value object carrying one page number, set once in the constructor.
 */
package my.gardatra.pageview.logic.events;

public class onSingleTapUpEvent {
    private final int pageNumber;

    public onSingleTapUpEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
