// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served here): a plain player that keeps
// what it is given (media source, play-when-ready, scaling mode) and decodes nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {
    private boolean playWhenReady;
    private int videoScalingMode;
    private MediaSource mediaSource;
    private boolean released;

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    @Override
    public void setPlayWhenReady
(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void prepare(MediaSource mediaSource) {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
        this.mediaSource = mediaSource;
    }

    public void stop() {
        mediaSource = null;
    }

    public void release() {
        stop();
        released = true;
    }
}
