// Stand-in for com.google.android.exoplayer2.Player (ExoPlayer 2, not served here): the player
// controls the app uses.
package com.google.android.exoplayer2;

public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void stop();

    void release();
}
