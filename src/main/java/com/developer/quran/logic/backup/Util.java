package com.developer.quran.logic.backup;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Finds the file behind a document the user picked, so that BackupHelper can read it by path.
 */
public class Util {

    private static final String EXTERNAL_STORAGE_DOCUMENTS = "com.android.externalstorage.documents";
    private static final String DOWNLOADS_DOCUMENTS = "com.android.providers.downloads.documents";

    /**
     * The file path of uri: a file URI's own path; for a document of the storage or downloads
     * providers, the file it stands for; for another content URI, the file its provider
     * records. Null when the file can't be told.
     */
    @Nullable
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            switch (uri.getAuthority()) {
                case EXTERNAL_STORAGE_DOCUMENTS: {
                    // "primary:Folder/file" is a file of the primary shared storage.
                    String[] split = documentId.split(":", 2);
                    if ("primary".equalsIgnoreCase(split[0]) && split.length == 2) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                }
                case DOWNLOADS_DOCUMENTS: {
                    // Newer providers give "raw:/path"; older ones the download's row id.
                    if (documentId.startsWith("raw:")) {
                        return documentId.substring("raw:".length());
                    }
                    if (TextUtils.isDigitsOnly(documentId)) {
                        return getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)));
                    }
                    return null;
                }
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        return null;
    }

    /**
     * The _data column, the file path, of the first row the query finds; null when there is none.
     */
    @Nullable
    private static String getDataColumn(Context context, Uri uri) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
