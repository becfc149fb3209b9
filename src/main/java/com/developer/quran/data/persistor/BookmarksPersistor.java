/*
 * Keeps the bookmarked page indexes as a single JSON array string under one key in a private
 * SharedPreferences file. Every call reads and parses the whole set. Add and remove change it in
 * memory and then write the whole set back. Parse and write failures are logged and rethrown as
 * RuntimeException.
 */
package com.developer.quran.data.persistor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.developer.quran.logic.json.JacksonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BookmarksPersistor {
    public static final String TAG = BookmarksPersistor.class.getSimpleName();
    public static final String BOOKMARKS_DATABASE_NAME = "bookmarksPrefs";
    public static final String BOOKMARKS_KEY = "bookmarks";

    public static boolean isBookmark(Context context, int pageIndex) {
        // Reads and parses the full stored set on every check, so the result always reflects the
        // latest write.
        Set<Integer> bookmarks = getAll(context);
        return bookmarks.contains(pageIndex);
    }

    public static void addBookmark(Context context, int pageIndex) {
        Set<Integer> bookmarks = getAll(context);
        // Adding an index that is already there leaves the set unchanged, but store still rewrites
        // it.
        bookmarks.add(pageIndex);
        store(context, bookmarks);
    }

    public static void removeBookmark(Context context, int pageIndex) {
        Set<Integer> bookmarks = getAll(context);
        // Removing an absent index is harmless and still triggers a full rewrite.
        bookmarks.remove(pageIndex);
        store(context, bookmarks);
    }

    public static Set<Integer> getAll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BOOKMARKS_DATABASE_NAME,
                Context.MODE_PRIVATE);

        String bookmarksString = sharedPreferences.getString(BOOKMARKS_KEY, null);
        Set<Integer> bookmarks;
        try {
            // Nothing stored yet gives an empty set. A stored "[3,10]" is parsed to the set {3,
            // 10}.
            if (bookmarksString == null)
                bookmarks = new HashSet<>();
            else {
                Integer[] bookmarksSet = JacksonParser.getInstance().readJson(bookmarksString,
                        Integer[].class);
                // Covers a stored JSON null, which parses to null rather than an array.
                if (bookmarksSet == null)
                    bookmarks = new HashSet<>();
                else bookmarks = new HashSet<>(Arrays.asList(bookmarksSet));
            }
        } catch (IOException e) {
            Log.e(TAG, "error at reading bookmarks", e);
            throw new RuntimeException("error at reading bookmarks");
        }
        return bookmarks;
    }

    private static void clear(Context context) {
        context.getSharedPreferences(BOOKMARKS_DATABASE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
    private static void store(Context context, Set<Integer> bookmarks) {
        // Clearing removes every key in the bookmarks file, so after the put only BOOKMARKS_KEY
        // remains.
        clear(context);
        String bookmarksString;
        try {
            // The set becomes a JSON array; HashSet order is not fixed, so the stored order of
            // indexes can vary between writes.
            bookmarksString = JacksonParser.getInstance().writeJson(bookmarks);

        } catch (JsonProcessingException e) {
            Log.e(TAG, "error at writing bookmarks", e);
            throw new RuntimeException("error at writing bookmarks");
        }
        context.getSharedPreferences(BOOKMARKS_DATABASE_NAME, Context.MODE_PRIVATE).edit()
                .putString(BOOKMARKS_KEY, bookmarksString).apply();
    }
}
