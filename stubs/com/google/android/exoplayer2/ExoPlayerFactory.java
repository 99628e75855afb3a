// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory (ExoPlayer 2, not served here).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // Ignores every argument, unlike ExoPlayer, which builds renderers from them.
        return new SimpleExoPlayer();
    }
}
