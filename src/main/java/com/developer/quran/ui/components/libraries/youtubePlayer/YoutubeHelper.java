/*
 * Loads a playlist of videos from a JSON array stored in the app's assets and turns each array
 * element into a YoutubeVideo. The one-argument overload passes a fixed asset name to the
 * two-argument overload, which does the work. A read or parse failure is printed and the method
 * returns whatever was built so far, so the list may be empty but is never null.
 */
package com.developer.quran.ui.components.libraries.youtubePlayer;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeHelper {
    static List<YoutubeVideo> prepareYoutubePlaylist(Context context) {
        return prepareYoutubePlaylist(context, "youtube_playlist.json");
    }

    static List<YoutubeVideo> prepareYoutubePlaylist(Context context, String playListFileName) {
        String json = null;
        try {
            InputStream is;
            is = context.getAssets().open(playListFileName);

            BufferedInputStream bis = new BufferedInputStream(is);
            // The buffer is sized from available() and filled with a single read call, then
            // decoded as UTF-8.
            int size = bis.available();
            byte[] buffer = new byte[size];
            bis.read(buffer);
            bis.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        List<YoutubeVideo> youtubeVideoList = new ArrayList<>(0);

        // If the read failed, json stays null and the list comes back empty.
        if (json != null && !json.isEmpty()) {
            try {
                JSONArray arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    // Each element needs all four string fields. A missing field throws
                    // JSONException, which ends the loop but keeps the videos already added.
                    final JSONObject obj = arr.getJSONObject(i);
                    final String pageNumber = obj.getString("pageNumber");
                    final String name = obj.getString("name");
                    final String url = obj.getString("url");
                    final String key = obj.getString("key");
                    youtubeVideoList.add(new YoutubeVideo(pageNumber, name, url, key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return youtubeVideoList;
    }
}
