/*
 * Carries no data, so the type of the object is the whole message.
 */
package my.gardatra.pageview.logic.events;

public class onScrollEvent {
    public onScrollEvent() {

    }
}
