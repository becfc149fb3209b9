/*
 * Holds one playlist entry built by YoutubeHelper from the four string fields of a JSON element.
 * The player activity uses only key, which it passes to cueVideo.
 */
package com.developer.quran.ui.components.libraries.youtubePlayer;

public class YoutubeVideo {
    private String pageNumber;
    private String name;
    private String url;
    private String key;

    public YoutubeVideo(String pageNumber, String name, String url, String key) {
        this.pageNumber = pageNumber;
        this.name = name;
        this.url = url;
        this.key = key;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
