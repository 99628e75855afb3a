/*
 * Receives one call per change between the four device orientations.
 */
package app.util2

interface OrientationCallback {

  fun onPortrait()

  fun onReversePortrait()

  fun onLandscape()

  fun onReverseLandscape()

}
