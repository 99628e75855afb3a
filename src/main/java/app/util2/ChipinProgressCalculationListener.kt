/*
 * Receives a progress ratio, its bar position and the formatted percentage text.
 */
package app.util2

interface ChipinProgressCalculationListener {

  fun onProgressCalculated(progress: Double, progressTick: Float, percentage: String)

}
