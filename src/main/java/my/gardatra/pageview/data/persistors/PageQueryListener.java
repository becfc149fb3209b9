/*
 * Callback that receives the page an async verse lookup finds.
 */
package my.gardatra.pageview.data.persistors;

import my.gardatra.pageview.data.model.Page;

public interface PageQueryListener {
    void onPageFound(Page page);
}
