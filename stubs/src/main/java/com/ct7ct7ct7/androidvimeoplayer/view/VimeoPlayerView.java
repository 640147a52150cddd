// Stand-in for androidvimeoplayer's VimeoPlayerView (not served by a registry): a plain view; with no
// Vimeo player here, a video never loads, so ready listeners hear onInitFailed.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener;

public class VimeoPlayerView extends FrameLayout implements DefaultLifecycleObserver {
    private final VimeoOptions defaultOptions = new VimeoOptions();
    private boolean initialized;

    public VimeoPlayerView(Context context) { super(context); }
    public VimeoPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public VimeoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public VimeoOptions getDefaultOptions() { return defaultOptions; }
    public void initialize(boolean hideControlsOnStart, int videoId) { initialized = true; }
    public void addReadyListener(VimeoPlayerReadyListener listener) { if (initialized) post(listener::onInitFailed); }
    public void play() {}
}
