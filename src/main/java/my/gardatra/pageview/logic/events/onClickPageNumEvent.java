/*
 * Immutable value object carrying one page number, fixed at construction.
 */
package my.gardatra.pageview.logic.events;

public class onClickPageNumEvent {
    private final int pageNumber;

    public onClickPageNumEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
