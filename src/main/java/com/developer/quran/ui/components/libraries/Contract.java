/*
 * Declares the libraries screen's view and presenter roles: the view opens PDFs and shows
 * messages, and the presenter checks and handles PDF downloads.
 */
package com.developer.quran.ui.components.libraries;

public interface Contract {

    interface View {
        void showPDF(int itemPosition);

        void showMessage(String msg);

        void showMessage(int resourceStringId);
    }

    interface Presenter {

        void bind(LibrariesActivity view);

        void unbind();

        boolean isPdfDownloaded(int itemPosition);

        void downloadPdf(int itemPosition);
    }
}
