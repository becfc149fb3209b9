/*
 * Describes one PDF book by looking up its record in PDFBooksPersister by id on each call,
 * returning "na" for the name and URLs when the record is missing. Download state is kept in the
 * persister, and PDF books take no part in selection.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;

import my.gardatra.pageview.data.model.pdfBooks;
import my.gardatra.pageview.data.persistors.PDFBooksPersister;

public class PDFItem extends LibraryItem {


    public PDFItem(Context context, int id) {
        super(context, id, LibraryContentType.PDF_BOOK);
    }

    @Override
    String getName() {
        pdfBooks book = PDFBooksPersister.getBook(getId());
        return book == null ? "na" : book.getShortname();
    }

    @Override
    public String getDownloadUrl() {
        pdfBooks book = PDFBooksPersister.getBook(getId());
        return book == null ? "na" : book.getDownloadingurl();
    }

    @Override
    String getCoverImageUrl() {
        pdfBooks book = PDFBooksPersister.getBook(getId());
        return book == null ? "na" : book.getImageurl();
    }

    @Override
    public boolean isDownloaded() {
        return PDFBooksPersister.isDownloaded(getId());
    }

    @Override
    String getTitle() {
        return PDFBooksPersister.getTitleTranslation(getId(), getLanguageCode());
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        PDFBooksPersister.setDownloaded(getId(), downloaded);
    }

    @Override
    boolean isSelected() {
        return false;
    }

    @Override
    void setSelected() {

    }

    @Override
    String getConfirmDefaultMessage() {
        return "";
    }
}
