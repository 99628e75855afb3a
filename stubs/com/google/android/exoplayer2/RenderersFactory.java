// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served here): a plain player that keeps
// what it is given (media source, play-when-ready, scaling mode) and decodes nothing.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
