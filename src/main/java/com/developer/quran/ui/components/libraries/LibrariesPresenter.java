/*
 * Keeps a reference to the libraries activity between bind and unbind and answers download
 * questions through PdfFileManager, using that activity as the context. downloadPdf asks the view
 * to show the PDF only when the file already exists.
 */
package com.developer.quran.ui.components.libraries;

import com.developer.quran.logic.download.download.PdfFileManager;

public class LibrariesPresenter implements Contract.Presenter {

    private LibrariesActivity view;

    @Override
    public void bind(LibrariesActivity view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public boolean isPdfDownloaded(int itemPosition) {
        return PdfFileManager.isPdfDownloaded(view, itemPosition);
    }

    @Override
    public void downloadPdf(int itemPosition) {
        if (PdfFileManager.isPdfDownloaded(view, itemPosition)) {
            view.showPDF(itemPosition);
        }
    }
}
