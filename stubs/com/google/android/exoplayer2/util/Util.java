// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served here): a plain player that keeps
// what it is given (media source, play-when-ready, scaling mode) and decodes nothing.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
