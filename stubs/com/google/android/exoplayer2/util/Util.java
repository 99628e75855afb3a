// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served here): a plain player that
// keeps its source, position and play-when-ready state and decodes nothing.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + android.os.Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
