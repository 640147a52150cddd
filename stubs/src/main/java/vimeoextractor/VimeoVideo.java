// Stand-in for vimeoextractor's VimeoVideo: a title and its streams by quality.
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {
    private final String title;
    private final Map<String, String> streams;

    public VimeoVideo(String title, Map<String, String> streams) { this.title = title; this.streams = streams; }

    public String getTitle() { return title; }
    public Map<String, String> getStreams() { return streams; }
}
