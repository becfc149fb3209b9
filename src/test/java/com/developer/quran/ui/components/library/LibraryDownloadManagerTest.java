/*
 * Checks that a book download which fails is reported once on the event bus and leaves no trace of
 * progress or completion. The book's address is pointed at a file the sample server does not have.
 * The test then runs the main looper until the error event arrives or 20 seconds pass, and reads
 * the download manager's state and the stored flag.
 */
package com.developer.quran.ui.components.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.developer.quran.SampleServer;
import com.developer.quran.ui.components.library.events.DownloadErrorEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;
import my.gardatra.pageview.data.persistors.PDFBooksPersister;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadManagerTest {

    /** The download errors the library's rows are told of. */
    public static final class Errors {
        /**
         * Kept in a copy-on-write list because the event bus delivers on the posting thread, which
         * may not be the thread that reads the list.
         */
        final List<DownloadErrorEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(DownloadErrorEvent event) {
            events.add(event);
        }
    }

    @Test
    public void aFailedDownloadIsReportedAndTheItemIsNotMarkedDownloaded() throws Exception {
        Errors errors = new Errors();
        // Registered before the download starts so that no error event is missed; it is
        // unregistered in the finally block whatever the outcome.
        EventBus.getDefault().register(errors);
        try (SampleServer server = SampleServer.start()) {
            // Book 1's address is changed inside a Realm transaction to a path the sample server
            // does not serve.
            Realm.getDefaultInstance().executeTransaction(r -> PDFBooksPersister.getBook(1).setDownloadingurl(server.base + "books/missing.pdf"));
            PDFItem book = new PDFItem(RuntimeEnvironment.getApplication(), 1);

            LibraryDownloadManager.startDownload(book);
            // Polls for at most 20 seconds, running the main looper between short sleeps so that
            // work posted from the download thread gets done.
            long end = System.currentTimeMillis() + 20000;
            while (errors.events.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // One more run of the looper lets any work queued with the error finish before the
            // asserts.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, errors.events.size());
            // The event carries the very item passed to startDownload, not a copy of it.
            assertSame(book, errors.events.get(0).getLibraryItem());
            assertFalse(PDFBooksPersister.isDownloaded(1));
            assertFalse(LibraryDownloadManager.isProcessing(book));
            assertFalse(LibraryDownloadManager.isDownloading(book));
        } finally {
            // Unregistered so that the subscriber does not receive events from later tests.
            EventBus.getDefault().unregister(errors);
        }
    }
}
