// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2, not served here) over a
// plain stand-in of the video renderer: it keeps the prepared source, the play/pause state and the
// position, and renders no frames.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private long positionMs;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        checkNotReleased();
        this.mediaSource = mediaSource;
        positionMs = 0;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        checkNotReleased();
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        checkNotReleased();
        this.positionMs = positionMs;
    }

    @Override
    public long getCurrentPosition() {
        // Stays at the last seekTo or prepare value; ExoPlayer's position advances during
        // playback.
        return positionMs;
    }

    @Override
    public void stop() {
        playWhenReady = false;
        mediaSource = null;
    }

    @Override
    public void release() {
        stop();
        released = true;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
    }
}
