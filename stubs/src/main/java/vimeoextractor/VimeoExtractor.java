// Stand-in for vimeoextractor (not served by a registry): Vimeo can't be reached here, so every fetch
// fails on a background thread as an offline extractor would.
package vimeoextractor;

import java.io.IOException;

public class VimeoExtractor {
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    public static VimeoExtractor getInstance() { return INSTANCE; }

    public void fetchVideoWithURL(String videoURL, String password, OnVimeoExtractionListener listener) {
        new Thread(() -> listener.onFailure(new IOException("Vimeo is not reachable: " + videoURL))).start();
    }
}
