/*
 * Builds the external-storage paths for tafsir PDFs and checks whether one is on disk. Files sit
 * in a Tafsir folder under the external storage root, and each name is "smallSample0" plus the
 * page number, so page 12 gives smallSample012.pdf.
 */
package com.developer.quran.logic.download.download;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Locale;

public class PdfFileManager {

    public static boolean isPdfDownloaded(Context context, int pageId) {
        File pdfFile = new File(getLocalTafsirPdfFile(context, pageId));
        // isFile() already requires the file to exist, so the result is true only for an existing
        // regular file.
        return pdfFile.isFile() && pdfFile.exists();
    }

    public static String getLocalTafsirPdfFile(Context context, int pageId) {
        String localFile = String.format(Locale.ENGLISH, "%s/%s", getTafsirPdfFolderPath(context), getPdfFileName(pageId));
        Log.d("debug",localFile);
        return localFile;
    }

    public static String getTafsirPdfFolderPath(Context context) {
        return String.format(Locale.ENGLISH, "%s/%s/Tafsir", Environment.getExternalStorageDirectory().getPath(), "مصحف");
    }

    private static String getPdfFileName(int pageId) {
        return String.format(Locale.ENGLISH, "%s","smallSample0"+pageId+".pdf");
    }
}
