// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2, not served here).
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
