/*
 * Maps the sensor's degree readings onto four orientations and notifies the callback only when the
 * detected orientation differs from the last one.
 */
package app.util2

import android.content.Context
import android.view.OrientationEventListener

class OrientationChangeDetector(context: Context, private val callback: OrientationCallback) : OrientationEventListener(context) {

  /**
   * Starts at 0, which matches none of the four values, so the first reading inside any range
   * fires.
   */
  private var lastOrientation = 0

  private val portraitOrientation = 1

  private val reverseLandscapeOrientation = 2

  private val reversePortraitOrientation = 3

  private val landscapeOrientation = 4

  override fun onOrientationChanged(orientation: Int) {
    // Readings in the gaps between ranges, such as 40 or 130, and the unknown value -1, change
    // nothing.
    if (((orientation >= 0 && orientation < 35) || orientation > 325) && lastOrientation != portraitOrientation) {
      lastOrientation = portraitOrientation
      callback.onPortrait()
    } else if (orientation >= 146 && orientation <= 214 && lastOrientation != reversePortraitOrientation) {
      lastOrientation = reversePortraitOrientation
      callback.onReversePortrait()
    } else if (orientation >= 56 && orientation <= 124 && lastOrientation != landscapeOrientation) {
      lastOrientation = landscapeOrientation
      callback.onLandscape()
    } else if (orientation >= 236 && orientation <= 304 && lastOrientation != reverseLandscapeOrientation) {
      lastOrientation = reverseLandscapeOrientation
      callback.onReverseLandscape()
    }
  }

}
