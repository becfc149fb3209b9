/*
 * Reads the bundled asset duaa.txt line by line and returns its whole text, joining the lines with
 * '\n'. A read failure is logged and rethrown as a RuntimeException naming the file.
 */
package com.developer.quran.data.persistor;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DuaaPersistor {
    public static final String TAG = DuaaPersistor.class.getSimpleName();
    public static final String FILE_NAME = "duaa.txt";
    public static String getDuaa(Context context) {
        String commentayText;
        try {
            StringBuilder sb = new StringBuilder();
            InputStream fileInputStream = context.getAssets().open(FILE_NAME);

            BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream));
            String text;
            // The flag puts a separator only between lines, never after the last one; readLine
            // drops line endings, so "a\r\nb\n" comes back as "a\nb".
            boolean firstLine = true;
            while ((text = br.readLine()) != null) {
                if (firstLine) firstLine = false;
                else sb.append('\n');
                sb.append(text);
            }

            br.close();

            commentayText = String.valueOf(sb);
        } catch (IOException e) {
            Log.e(TAG, "Error asset duaa.txt");
            throw new RuntimeException("Error opening asset " + DuaaPersistor.FILE_NAME);
        }
        return commentayText;
    }
}
